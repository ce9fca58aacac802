/*
 * Handles the string result of a join request from PzOrderAdapter. Either outcome first closes the
 * adapter's loading dialog. A state of 0 then shows a pending-review toast and posts two EventBus
 * events carrying the clock id, while any other state shows the server's message.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class JoinCallback extends ResultCallback<String> {
    /**
     * Held so this callback can dismiss the adapter's loading dialog when the request finishes.
     */
    final PzOrderAdapter adapter;

    final Context context;
    /**
     * Sent as the value or entity id in both posted events.
     */
    final String clockId;

    JoinCallback(PzOrderAdapter adapter, Context context, String clockId) {
        this.adapter = adapter;
        this.context = context;
        this.clockId = clockId;
    }

    @Override
    public void onError(Request call, Exception e) {
        // The null check lets the callback finish when no dialog was shown.
        if (adapter.loadingDialog != null) {
            adapter.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response) {
        RestObjectModel object = Utils.getRestObjectFromString(response);
        if (adapter.loadingDialog != null) {
            adapter.loadingDialog.dismiss();
        }
        // Only state 0 counts as joined; for example, state 1 takes the else branch.
        if (object.getState() == 0) {
            ToastUtils.showToast(context, "已加入，等待发起人审核");
            SomethingChangEvent someChangeEvent = new SomethingChangEvent();
            // Subscribers that filter on change type 32 receive the clock id as changeValue.
            someChangeEvent.changeType = 32;
            someChangeEvent.changeValue = this.clockId;
            EventBus.getDefault().post(someChangeEvent);
            // The second event pairs type 2 and the same id with the current user's stored
            // details.
            MqttModel model = new MqttModel();
            model.type = 2;
            model.entityId = this.clockId;
            model.setUserInfo(SPManager.getCurrentUserDetailInfo(context));
            EventBus.getDefault().post(model);
            punchPerson punchPerson = new punchPerson();
            punchPerson.setBuyerVo(SPManager.getUserRegistInfo(context));
        } else {
            ToastUtils.showToast(context, object.getMessage());
        }
    }
}
