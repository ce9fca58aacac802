/*
 * Loads the user's four notification flags from the server into four check boxes and saves all
 * four whenever any box changes. getSetting fetches the user info, caches it in UserManager and
 * sets the boxes. The shared listener calls saveSet, which sends every flag; after a save fails or
 * reports state 0, saveSet calls getSetting again so the boxes match the server. The settingLoaded
 * flag keeps the box updates inside getSetting from being saved.
 */
package com.calnoria.chating.view.activity.user;

import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.Map;

public class MsgSettingActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.switch_book)
    CheckBox switchBook;
    @BindView(R.id.switch_reward)
    CheckBox switchReward;
    @BindView(R.id.switch_voice)
    CheckBox switchVoice;
    @BindView(R.id.switch_at)
    CheckBox switch_at;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_msg_setting;
    }

    @Override
    protected void initIntent() {

    }

    boolean isInitData = false;
    /**
     * Stays false until getSetting first applies server values, and is briefly false again each
     * time it applies them.
     */
    boolean settingLoaded = false;
    /**
     * Shared by all four boxes. saveSet runs on every user change, even when no toast is shown. Changes
     * made by setChecked in getSetting also land here but are not saved.
     */
    CompoundButton.OnCheckedChangeListener listener = (compoundButton, b) -> {
        if (isInitData) {
            if (b) {
                showToastMessage("有声通知模式");
            } else {
                showToastMessage("静音通知模式");
            }
        }
        if (!settingLoaded) {
            return;
        }
        saveSet();
    };


    @Override
    protected void initView() {
        topTitle.setText("通知静音设置");
        // The request is asynchronous, so the listeners below are already attached when its values
        // arrive. getSetting holds off saving while it applies them, and nothing is saved until
        // the settings have been loaded once.
        getSetting();
        switchVoice.setOnCheckedChangeListener(listener);
        switchBook.setOnCheckedChangeListener(listener);
        switchReward.setOnCheckedChangeListener(listener);
        switch_at.setOnCheckedChangeListener(listener);
    }

    /**
     * On a state-0 reply the parsed user info is both stored in UserManager and shown in the
     * boxes. An error shows a toast if the view is active and leaves the boxes unchanged.
     */
    private void getSetting() {
        Utils.getUserInfo(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    showToastMessage("获取设置失败");
                }
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    UserInfoNew userInfo = JSONUtil.getData("data", response, UserInfoNew.class);
                    UserManager.getInstance().setUserInfoNew(userInfo);
                    // Cleared around the four setChecked calls so that the listener does not save
                    // these changes, then set so that later taps are saved.
                    settingLoaded = false;
                    switchVoice.setChecked(userInfo.notify1);
                    switchBook.setChecked(userInfo.notify2);
                    switchReward.setChecked(userInfo.notify3);
                    switch_at.setChecked(userInfo.notify4);
                    settingLoaded = true;
                }

            }
        });
    }

    /**
     * Sends all four flags, not only the one that changed, as notify1 to notify4 in the same box
     * order getSetting uses. For example, toggling switchBook sends notify2 with its new value and
     * the other three unchanged.
     */
    public void saveSet() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("notify1", switchVoice.isChecked());
        map.put("notify2", switchBook.isChecked());
        map.put("notify3", switchReward.isChecked());
        map.put("notify4", switch_at.isChecked());

        Utils.updateUserInfo(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    showToastMessage("保存失败");
                    // Reloads from the server so that the boxes drop the change that was not
                    // saved.
                    getSetting();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // A state-0 save refreshes the boxes from the server; any other state leaves them
                // as they are and shows no message.
                if (restObjectModel.getState() == 0) {
                    getSetting();
                }

            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        // Only top_plane is bound to this method, so its single case goes back.
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }
}
