/*
 * Shows a network-error dialog that blocks the back key and closes itself when
 * Utils.getNetworkType reports anything other than 3. show allows at most one launch per five
 * seconds and skips launching while an instance exists, which it tracks through the static
 * isCreated flag set in onCreate and cleared in onDestroy. While the dialog is open, a
 * connectivity receiver posts a SomethingChangEvent with changeType 13 and finishes when the type
 * is no longer 3, and onResume makes the same check. Every destroy sends the auto-login broadcast.
 */
package com.calnoria.chating.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.R;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.BroadCastUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络断开时弹出警告框
 */

public class NetWorkErrorActivity extends AppCompatActivity {


    /**
     * This is read and written under the class lock. It is true from onCreate until onDestroy, so
     * it does not cover the gap between startActivityForResult and onCreate.
     */
    public static volatile boolean isCreated;
    private static final String TAG = "NetworkError";

    public static final int TIME_INTERVAL = 5000; // 多少时间间隔内准许创新创建实例: 毫秒
    /**
     * This is set by each show call that passes the time check, even when the isCreated check then
     * stops the launch.
     */
    private static long mLastClickTime; //上次开启对话框时间


    /**
     * For example, calls at t and at t+3000 ms launch only once, since 3000 is less than 5000. A
     * call at t+6000 passes the throttle and launches unless an instance is still alive. Request
     * code 20 comes back to the calling activity's onActivityResult.
     */
    public static void show(AppCompatActivity appCompatActivity) {
        // 防止连续调用
        if (System.currentTimeMillis() - mLastClickTime < TIME_INTERVAL)
            return;
        else
            mLastClickTime = System.currentTimeMillis();
        synchronized (NetWorkErrorActivity.class) {
            if (isCreated) {
                return;
            }
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(appCompatActivity, NetWorkErrorActivity.class);
            appCompatActivity.startActivityForResult(intent, 20);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The type is checked on each resume as well as in the receiver, so returning from the
        // settings screen with a network type other than 3 closes the dialog right away.
        if (Utils.getNetworkType(this) != 3) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_network);
        ButterKnife.bind(this);
        MyLog.i("NetworkReceiver","已启动dialog");
        // The flag is set under the same class lock that show uses; the receiver registered next
        // is removed again in onDestroy.
        synchronized (NetWorkErrorActivity.class) {
            isCreated = true;
        }

        //注册广播接收者，监听网络变化
        registerReceiver(receiver, new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // The broadcast goes out on every destroy, whether the network came back or the user
        // pressed the positive button. Unregistering pairs with the registration in onCreate, and
        // the flag is cleared last, after which show may launch again.
        BroadCastUtils.sendAutoLoginBroadCast(NetWorkErrorActivity.this);
        unregisterReceiver(receiver);//注销监听
        super.onDestroy();
        synchronized (NetWorkErrorActivity.class) {
            isCreated = false;
        }
    }

    /**
     * This is an instance field, so it already exists when onCreate registers it. On a
     * connectivity change that leaves a type other than 3, it posts the changeType 13 event to the
     * default EventBus before finishing the dialog.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
            {
                Log.i("test","监听到有网广播:"+Utils.getNetworkType(context));
                if (Utils.getNetworkType(context) != 3) {
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 13;
                    EventBus.getDefault().post(event);
                    NetWorkErrorActivity.this.finish();
                }
            }
        }
    };

    @OnClick({R.id.positiveButton, R.id.negativeButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.negativeButton:
                // 跳转到系统的网络设置界面
                Intent intent = null;
                // 先判断当前系统版本
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) { // 3.0以上
                    // Above API 10 this opens the Wi-Fi settings screen through the public action,
                    // while older releases name the settings component directly. The dialog stays
                    // open underneath, and onResume checks the network again on return.
                    intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                } else {
                    intent = new Intent();
                    intent.setClassName("com.android.settings",
                            "com.android.settings.WirelessSettings");
                }
                startActivity(intent);
                break;
            case R.id.positiveButton:
                try {
                    // A failure inside finish is logged rather than thrown.
                    finish();
                } catch (Exception e) {
                    Log.e(TAG, "onClick: ",e);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK consumes the key, so back never closes this dialog;
        // other keys go to the default handling.
        switch (keyCode) {
            //点击返回键时
            case KeyEvent.KEYCODE_BACK:
                // 不接受back点击事件
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
