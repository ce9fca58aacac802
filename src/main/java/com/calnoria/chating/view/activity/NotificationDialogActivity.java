/*
 * A dialog screen that prompts the user to turn on push notifications: the ignore image just
 * closes it, and the open image launches the system settings screen and then closes it.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.R;

/**
 * 描述:提示打开推送
 */

public class NotificationDialogActivity extends BaseV4Activity {

    /////////////////////////////////////////////////////////////////////
    //  ui
    @BindView(R.id.img_open_notification)
    ImageView imgOpenNotification;
    @BindView(R.id.img_ignore)
    ImageView imgIgnore;
    /////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////
    // lifecycle


    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, NotificationDialogActivity.class);
        // A repeat launch while this screen is on top is delivered to the existing instance
        // through onNewIntent instead.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//已在栈顶时不重复创建
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_dialog);
        ButterKnife.bind(this);
    }

    /**
     * 忽略
     */
    @OnClick(R.id.img_ignore)
    void dismiss() {
        finish();
    }

    /**
     * 打开推送
     */
    @OnClick(R.id.img_open_notification)
    void openNotification() {
        openSetting();
    }

    /**
     * 打开系统设置界面
     */
    private void openSetting() {
        // This opens the general settings screen, not a notification-specific page, and finishes
        // at once, so returning from settings lands on the screen beneath this dialog rather than
        // on the prompt.
        startActivity(new Intent(Settings.ACTION_SETTINGS));
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
