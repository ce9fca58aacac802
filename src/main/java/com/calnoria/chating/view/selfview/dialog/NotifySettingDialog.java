/*
 * A bottom dialog with three switches. It loads the user's notification subscriptions from
 * /entity/getNotifyForUser and writes them back to /entity/setNotifyForUser when the dialog is
 * dismissed. isInitData gates both directions: until a load succeeds, toggling shows no toast and
 * dismissing sends nothing. The switches map to server keys as follows: switchBook to
 * blogVideoSubs, switchReward to blogArticleSubs, switchVoice to blogAudioSubs. One shared
 * listener is attached in initData and removed in onDismiss.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.util.ArrayMap;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.Map;

public class NotifySettingDialog extends BaseBottomDialog {


    @BindView(R.id.switch_book)
    SwitchCompat switchBook;

    @BindView(R.id.switch_reward)
    SwitchCompat switchReward;

    @BindView(R.id.switch_voice)
    SwitchCompat switchVoice;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notify_setting;
    }

    /**
     * Stays false if the request fails or the response is not ok, so a dialog that never loaded
     * cannot overwrite the server values with layout defaults.
     */
    boolean isInitData = false;

    @Override
    public void initData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("android", "1");
        Utils.GetDefaultMapRequestGet(params, "/entity/getNotifyForUser", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "respose:" + response);
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                if (restObject.isOk()) {
                    Map<String, Object> map = (Map<String, Object>) restObject.getData();
                    // A switch is only ever unchecked here, and only when its value parses to 0;
                    // for any other value the switch keeps the checked state from the layout.
                    if (Utils.getIntStr(map.get("blogVideoSubs") + "") == 0) {
                        switchBook.setChecked(false);
                    }
                    if (Utils.getIntStr(map.get("blogArticleSubs") + "") == 0) {
                        switchReward.setChecked(false);
                    }
                    if (Utils.getIntStr(map.get("blogAudioSubs") + "") == 0) {
                        switchVoice.setChecked(false);
                    }
                    // Set last: if the listeners are attached by now, the setChecked calls above
                    // reach them while the flag is still false, so loading produces no toasts.
                    isInitData = true;
                }
            }
        });

        switchVoice.setOnCheckedChangeListener(listener);

        switchBook.setOnCheckedChangeListener(listener);

        switchReward.setOnCheckedChangeListener(listener);
    }

    /**
     * The toast depends only on the new state, not on which switch changed; nothing is sent to the
     * server until dismissal.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isInitData) {
                return;
            }
            if (isChecked){
                showToastMessage("有声通知模式");
            }else {
                showToastMessage("静音通知模式");
            }
        }
    };

    /**
     * Sends all three states as "1"/"0" on every close once the server values were applied, even if
     * none changed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (isInitData) {
            Map<String, String> params = new ArrayMap<>();
            params.put("blogVideoSubs", switchBook.isChecked() ? "1" : "0");
            params.put("blogArticleSubs", switchReward.isChecked() ? "1" : "0");
            params.put("blogAudioSubs", switchVoice.isChecked() ? "1" : "0");
            Utils.GetDefaultMapJsonRequest(params, "/entity/setNotifyForUser", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "response:" + response);

                }
            });
        }
        // Detached after the states were read above, so changes made while the dialog tears down
        // no longer show toasts.
        switchVoice.setOnCheckedChangeListener(null);

        switchBook.setOnCheckedChangeListener(null);

        switchReward.setOnCheckedChangeListener(null);
        super.onDismiss(dialog);
    }
}
