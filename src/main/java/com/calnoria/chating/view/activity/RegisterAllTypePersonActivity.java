/*
 * Hosts the member registration and update screen, which shows RegisterMemberSimpleFragment chosen
 * by an int "type" extra set by the static factories. onCreate configures the window, binds the
 * views, runs initView and registers a local broadcast receiver. initView reads the extras, places
 * the fragment in frml_show_regist and starts AutoLoginService if it is not running. A
 * login-success broadcast that arrives while loadingDialog exists dismisses the dialog, opens the
 * partner main page and finishes the activity. Image results are kept in fileKey and fileUrl.
 * onDestroy deletes the file at fileUrl and unregisters the receiver.
 */
package com.calnoria.chating.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.R;
import com.calnoria.chating.model.ThirdPartLogin;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.fragment.RegisterMemberSimpleFragment;
import com.calnoria.chating.view.service.AutoLoginService;

import org.apache.commons.lang.StringUtils;

public class RegisterAllTypePersonActivity extends BaseV4Activity {

    /**
     * Request codes that onActivityResult tells apart: 1 returns a "fileKey" extra and 2 returns a
     * "file_url" extra.
     */
    private final int RequestImgCode = 1;
    private final int UpdateImgCode = 2;


    @BindView(R.id.register_title)
    TextView titleText;
    @BindView(R.id.tv_forget_password)
    TextView forgetPasswordText;
    LocalBroadcastManager localBroadcastManager;
    private int type;

    /**
     * Type 0 without ThirdPartLogin data, so initView builds the fragment with null.
     */
    public static Intent getRegistMemberIntent(Context context) {
        Intent intent = new Intent(context, RegisterAllTypePersonActivity.class);
        intent.putExtra("type", 0);
        return intent;
    }

    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * Type 0 with a ThirdPartLogin object, which initView passes on to the fragment.
     */
    public static Intent getRegistMemberIntent(Context context, ThirdPartLogin thirdPartLogin) {
        Intent intent = new Intent(context, RegisterAllTypePersonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ThirdPartLogin", thirdPartLogin);
        intent.putExtras(bundle);
        intent.putExtra("type", 0);
        return intent;
    }

    /**
     * Type 4, the only factory that sets "userId"; with the other factories getStringExtra makes
     * userId null.
     */
    public static Intent getUpdateMemberIntent(Context context, String userId) {
        Intent intent = new Intent(context, RegisterAllTypePersonActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", 4);
        return intent;
    }

    /**
     * initView's switch handles only types 0 and 4, so with type 1 no fragment is added.
     */
    public static Intent getRegistPubVideoIntent(Context context) {
        Intent intent = new Intent(context, RegisterAllTypePersonActivity.class);
        intent.putExtra("type", 1);
        return intent;
    }

    public static Intent getRegistCompanyIntent(Context context) {
        Intent intent = new Intent(context, RegisterAllTypePersonActivity.class);
        intent.putExtra("type", 2);
        return intent;
    }

    public static Intent getRegistUpPersonIntent(Context context) {
        Intent intent = new Intent(context, RegisterAllTypePersonActivity.class);
        intent.putExtra("type", 3);
        return intent;
    }

    /**
     * These are final ints with constant initializers, which is what lets initView use them as
     * switch case labels; the values match those the factories put.
     */
    public final int REG_TYPE_NORMAL_USER = 0;
    public final int REG_TYPE_PUB_VIDEO_USER = 1;
    public final int REG_TYPE_COMPANY = 2;
    public final int REG_TYPE_UPDATEPERSON = 3;
    public final int REG_TYPE_UPDATENOR = 4;


    @OnClick(R.id.top_plane)
    void closeActivity() {
        onBackPressed();
    }

    @OnClick(R.id.ll_bg)
    void closeKeyBroad() {
        KeyBordUtils.closeKeyBord(this);
    }

    @OnClick(R.id.tv_forget_password)
    void skipForgetPassword() {
        getNavigator().navigateToForgetBeforPage(this, "", getTransitionAnimationBundle(2));
    }

    Fragment showDetailFragment;
    private boolean isRegister;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_register_all);
        // Binding must follow setContentView, because initView uses titleText and
        // forgetPasswordText right after.
        ButterKnife.bind(this);
        initView();
        // The receiver registered here is removed in onDestroy.
        registBroadCaset();
    }


    public void initView() {
        // -1 is the value when no factory was used; it matches no case, so no fragment is shown.
        type = getIntent().getIntExtra("type", -1);
        userId = getIntent().getStringExtra("userId");
        // None of the factories here set "isRegister", so it is false unless a caller adds it.
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        if (isRegister) {
            titleText.setText(getString(R.string.register));
            forgetPasswordText.setVisibility(View.GONE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case REG_TYPE_UPDATENOR:
                showDetailFragment = RegisterMemberSimpleFragment.getInstance(null, isRegister);
                break;
            case REG_TYPE_NORMAL_USER:
                // getExtras is non-null on this path because every factory puts "type".
                Bundle bundle = getIntent().getExtras();
                if (!Utils.isNullOrBlank(bundle.get("ThirdPartLogin"))) {
                    Log.i("test", "thirdPartLogin no null");
                    showDetailFragment = RegisterMemberSimpleFragment.getInstance((ThirdPartLogin) bundle.get("ThirdPartLogin"), isRegister);

                } else {
                    Log.i("test", "ThirdPartLogin is null");
                    showDetailFragment = RegisterMemberSimpleFragment.getInstance(null, isRegister);
                }
                break;

        }
        // showDetailFragment stays null when type matches no case, and an empty transaction is
        // never committed.
        if (showDetailFragment != null) {
            transaction.replace(R.id.frml_show_regist, showDetailFragment);
            transaction.commit();
        }

        // The service check uses this class-name string, so it must stay equal to
        // AutoLoginService's full name; otherwise the check never matches and a start is issued
        // each time.
        if (!Utils.isServiceWork(this,"com.calnoria.chating.view.service.AutoLoginService")){
            Log.i("test", "开启后台自动登陆服务");
            Intent intent = new Intent(this, AutoLoginService.class);
            ActivityUtils.startService(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLog.i("testRegist", "onActivityResult activity");
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave fileKey and fileUrl as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestImgCode:
                    fileKey = data.getStringExtra("fileKey");
                    if (StringUtils.isNotBlank(fileKey)) {
                    }
                    break;
                case UpdateImgCode:
                    fileUrl = data.getStringExtra("file_url");
                    Log.i("test", "file_url:" + fileUrl);
                    if (StringUtils.isNotBlank(fileUrl)) {
                    }
                    break;
            }
        }
    }

    /**
     * getFileId returns "" until a RequestImgCode result arrives.
     */
    String fileKey = "";
    String userId = "";
    String fileUrl = "";

    public String getFileId() {
        return fileKey;
    }

    public String getUserId_2() {
        return userId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isNotBlank skips null, empty and whitespace-only values, so only a real path is deleted.
        if (StringUtils.isNotBlank(fileUrl)) {
            FileUtils.deleteFile(fileUrl);
        }
        unRegistBroadCast();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter registers only this action; the string must match the one the sender
            // broadcasts.
            if (intent.getAction().equals("com.calnoria.chating.view.service.login.success")) {
                //登录成功 跳转到交易商主页
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    getNavigator().navigateToPartnerMain(RegisterAllTypePersonActivity.this);
                    finish();
                }
            }
        }
    };

    private void registBroadCaset() {
        IntentFilter intentFilter = new IntentFilter();
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        //接收的广播的类型
        intentFilter.addAction("com.calnoria.chating.view.service.login.success");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * 取消注册广播
     */
    private void unRegistBroadCast() {

        // The guard avoids unregistering when registration never ran.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);//注销广播
        }

    }
}
