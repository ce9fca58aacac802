/*
 * Shows the user's settings screen. Each time the screen resumes it loads the profile from the
 * server, shows a hint when nickname, profession, sex or age is empty, and turns three
 * certification status fields into one label. After that it loads the user's role and, for a
 * certified merchant, the free-meal switch state. Clicks open other pages or run multi-step flows:
 * version check with APK download, logout, account deletion, cache clearing, and certification
 * (type picker, face verification, then a server application). Logout finishes asynchronously: the
 * dialog sends a broadcast and sets isGotoLogin, and loginDown reacts when the result event
 * arrives over EventBus.
 */
package com.calnoria.chating.view.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.hw.ycshareelement.YcShareElement;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.BroadCastUtils;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.GlideTools.GlideCacheUtil;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.DownloadTask;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.AboutUsActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.user.MsgSettingActivity;
import com.calnoria.chating.view.freeEat.FreeEatSettingActivity;
import com.calnoria.chating.view.pay.PrivacyPolicyActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.AgentStoreTypeDialog;
import com.calnoria.chating.view.selfview.dialog.DelAccountDialog;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.service.AutoLoginService;
import com.calnoria.chating.view.setting.dialog.ForgetPwdDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.File;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseV4Activity {

    @BindView(androidx.fragment.R.id.top) RelativeLayout top;
    @BindView(R.id.ll_password) LinearLayout llPassWord;
    @BindView(R.id.tv_version) TextView tvVersion;
    @BindView(R.id.ll_check_update) LinearLayout llCheckUpdate;
    @BindView(R.id.top_title) TextView topTitle;
    @BindView(R.id.tv_food_state) TextView tvFoodState;
    @BindView(R.id.tv_info_tips) TextView tv_info_tips;
    @BindView(R.id.tv_free_eat_tips) TextView tv_free_eat_tips;
    /**
     * Last type chosen in AgentStoreTypeDialog, -1 before any choice; it is passed to the dialog
     * each time foodRegist opens it.
     */
    private int authStatus=-1;
    /**
     * Latest profile from getUserInfo; null until the first successful response, which is why
     * foodRegist returns early on null.
     */
    private UserInfoNew userInfoNew;
    /**
     * Written only as a side effect of getCurrentVersion; checkVersion compares against
     * getVersionCode instead.
     */
    private int versionCode;//当前版本号
    private IIndexModel iIndexModel;
    /**
     * Storage permissions checked before the update download writes the APK; if missing they are
     * requested with request code 0.
     */
    private final String[] NeedCheck_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};


    /**
     * Set to true by the logout dialog and by showCanotRegistFood; loginDown opens the login page
     * on a successful logout event only when this is true.
     */
    boolean isGotoLogin;

    /**
     * Builds a plain explicit intent for this screen with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @BindView(R.id.switch_audio)
    SwitchCompat switchAudio;

    public SettingsActivity() {
        // Created in the constructor so the model exists before any click can reach checkVersion
        // or delAccount.
        iIndexModel = new IndexModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and transitions are set up before setContentView, because
        // requestWindowFeature must be called before content is set.
        YcShareElement. setExitTransition(this, new Explode());
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar(); // 设置状态栏透明
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView so the @BindView fields and @OnClick methods resolve;
        // every view access below depends on it.
        ButterKnife.bind(this);
        topTitle.setText("我的设置");
        tvVersion.setText("当前版本" + getCurrentVersion());
        // Pairs with unregister in onDestroy; loginDown receives logout results only while
        // registered.
        EventBus.getDefault().register(this);
        // Looks the service up by its class name string and starts it only when it is not running,
        // so reopening settings does not issue a second start.
        boolean isRunning = Utils.isServiceWork(this, "com.calnoria.chating.view.service.AutoLoginService");
        if (!isRunning) {
            Log.i("test", "开启后台自动登陆服务");
            ActivityUtils.startService(this, new Intent(this, AutoLoginService.class));
        }
        // The stored value is applied before the listener is attached, so restoring the state
        // neither writes it back nor shows a toast.
        switchAudio.setChecked(SPManager.getIsAutoPlayPunch(this));
        switchAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPManager.setIsAutoPlayPunch(SettingsActivity.this,isChecked);
                SettingsActivity.this.showToastMessage(isChecked?"自动播放已开启":"自动播放已关闭");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from profile editing or certification pages
        // shows the new status.
        getUserInfo();
    }

    private void getUserInfo() {
        // Chain: profile request, then the views update, then getUserRole, and getShopNoAuth when
        // the merchant status is certified. Errors are only logged and leave the views unchanged.
        Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                Log.i(getLogTag(), "response:" + response);
                // State 0 is success; any other state is ignored silently and the previous labels
                // stay.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    // The hint is hidden only when all four fields are non-empty; one empty field
                    // shows it.
                    if (!TextUtils.isEmpty(userInfoNew.nickName) && !TextUtils.isEmpty(userInfoNew.professional)
                            && !TextUtils.isEmpty(userInfoNew.sex) && !TextUtils.isEmpty(userInfoNew.age)) {
                        tv_info_tips.setVisibility(View.GONE);
                    } else {
                        tv_info_tips.setVisibility(View.VISIBLE);
                    }

                    // Resets label, color and free-meal row first, because this runs on every
                    // resume and an earlier response may have changed them.
                    tvFoodState.setTextColor(Color.parseColor("#9CA0AB"));
                    tvFoodState.setText("立即认证");
                    ll_free_eat.setVisibility(View.GONE);
                    // The checks run in order and later ones overwrite the text, so merchant
                    // status beats experience status, which beats food-critic status. Example:
                    // status1=2 and status3=1 gives "商家身份审核中" in blue.
                    if (userInfoNew.status1 == 1) {
                        tvFoodState.setText("美食品鉴官审核中");
                        tvFoodState.setTextColor(Color.parseColor("#5F86FF"));
                    }
                    if (userInfoNew.status1 == 2) {
                        tvFoodState.setText("美食品鉴官已认证");
                    }
                    if (userInfoNew.status2 == 1) {
                        tvFoodState.setText("到店体验官审核中");
                        tvFoodState.setTextColor(Color.parseColor("#5F86FF"));
                    }
                    if (userInfoNew.status2 == 2) {
                        tvFoodState.setText("到店体验官已认证");
                    }
                    if (userInfoNew.status3 == 1) {
                        tvFoodState.setText("商家身份审核中");
                        tvFoodState.setTextColor(Color.parseColor("#5F86FF"));
                    }
                    // Only a certified merchant sees the free-meal row, and its state is then
                    // fetched using the user id as the shop id.
                    if (userInfoNew.status3 == 2) {
                        tvFoodState.setText("商家身份已认证");
                        ll_free_eat.setVisibility(View.VISIBLE);
                        getShopNoAuth(userInfoNew.userId);
                    }
                    // The failure label needs at least one status equal to 3 and none equal to 1
                    // or 2. Example: status1=3, status2=0, status3=0 shows "认证失败" in orange;
                    // status1=3, status2=2 keeps "到店体验官已认证".
                    if ((userInfoNew.status1 == 3 ||
                            userInfoNew.status2 == 3 ||
                            userInfoNew.status3 == 3) && userInfoNew.status1 != 1 && userInfoNew.status1 != 2 && userInfoNew.status2 != 1 && userInfoNew.status2 != 2
                            && userInfoNew.status3 != 1 && userInfoNew.status3 != 2) {
                        tvFoodState.setText("认证失败");
                        tvFoodState.setTextColor(Color.parseColor("#FD7C53"));
                    }
                    // The role request is chained here, so it runs only after a successful profile
                    // response.
                    getUserRole();
                }
            }
        });
    }

    @BindView(R.id.ll_free_eat) LinearLayout ll_free_eat;

    /**
     * An empty id returns without a request; errors are ignored, leaving the tip text unchanged.
     */
    private void getShopNoAuth(String shopId){
        if(StringUtils.isEmpty(shopId)){
            return;
        }
        Utils.getShopNoAuth(shopId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth","getShopNoAuth info:"+response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    ShopData data=JSONUtil.getData("data", response, ShopData.class);
                    // The tip reads "已开启" when the shop's freeOpen flag is true, otherwise "去开启".
                    if(data.freeOpen){
                        tv_free_eat_tips.setText("已开启");
                    }else{
                        tv_free_eat_tips.setText("去开启");
                    }
                }
            }
        });
    }

    private void getUserRole() {
        Utils.getUserRole(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getUserRole", "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    // Unlike the other callbacks, this parses the whole response rather than its
                    // "data" field, then stores the result in the UserManager singleton.
                    UserRoleData data = JSONUtil.getData(response, UserRoleData.class);
                    UserManager.getInstance().setUserRoleData(data);
                }
            }
        });
    }

    /**
     * Only changeType 6 (logout result) is handled; other change types fall through. A changeValue
     * of "1" means success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginDown(SomethingChangEvent event) {
        switch (event.changeType) {

            case 6:
                //1成功退出
                if ("1".equals(event.changeValue)) {

                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    // Navigates to login only when this screen started the logout, then closes
                    // itself through onBackPressed.
                    if (isGotoLogin) {
                        getNavigator().navigateToLoginPage(this, ActivityUtils.getTransitionExplodeBundle(this));
                    }
                    onBackPressed();
                } else {
                    // On failure the screen stays open and the loading dialog shows the error
                    // text.
                    if (loadingDialog != null)
                        loadingDialog.dismissFailMsg("退出账号失败");
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the onCreate setup; after unregistering, EventBus stops delivering events to this
        // destroyed activity.
        switchAudio.setOnCheckedChangeListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取当前应用的版本号
     *
     * @return 当前应用的版本号
     */
    public String getCurrentVersion() {
        // Returns an empty string if the package lookup throws; on success it also stores the
        // version code in versionCode.
        String verName = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_CONFIGURATIONS);
            int code = info.versionCode;
            versionCode = code;
            verName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }


    /**
     * 版本检查使用
     */
    private void checkVersion() {
        // Reads the server's attribute list. The required minimum code defaults to 1 when no
        // attribute name ends with "android_version_code" or its value is empty, and the last
        // match wins. Example: value "42" with installed code 40 opens the update dialog;
        // installed 42 shows the already-latest toast. Failure and parse errors give no feedback.
        iIndexModel.getVersionUpdate(this, new AfterRequestSuccessListener<VersionUpdateData>() {
            @Override
            public void success(VersionUpdateData data) {
                if (data != null) {
                    int app_min_version_update = 1;
                    for (VersionUpdateData.VersionUpdate update : data.data) {
                        if (update.attrName.endsWith("android_version_code")) {
                            if (!TextUtils.isEmpty(update.attrValue)) {
                                app_min_version_update = Integer.parseInt(update.attrValue);
                            }
                        }
                    }

                    if (app_min_version_update > getVersionCode(SettingsActivity.this)) {
                        String fileVersion = "";
                        for (VersionUpdateData.VersionUpdate update : data.data) {
                            // endsWith("android_version") does not match "android_version_code",
                            // so this picks only the display version.
                            if (update.attrName.endsWith("android_version")) {
                                fileVersion = update.attrValue;
                            }
                            if (update.attrName.endsWith("android_detail")) {
                                String up_grade_mark = update.attrValue;
                            }
                            if (update.attrName.endsWith("android_url")) {
                                // Kept in a field because the update dialog's button reads it
                                // later, after this callback has returned.
                                fileUrl = update.attrValue;
                            }
                        }
                        showUpDataDialog(fileVersion);
                    } else {
                        showToastMessage("已是最新版本" + getCurrentVersion());
                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String errorMsg) {

            }
        });

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Reads the installed version code with flags 0; checkVersion compares the server minimum
        // against this value.
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionCode;
    }

    private String fileUrl;

    /**
     * The update action is on the negative button and cancel is on the positive one. The dialog is
     * cancelable, so back or an outside tap also dismisses it.
     */
    public void showUpDataDialog(String fileVersion) {
        String msg = "已检测到最新版本:" + fileVersion;
        CustomDialog dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage(msg)
                .setNegativeButton("去更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // An empty download URL is shown as "already latest" instead of starting a
                        // download.
                        if (StringUtils.isEmpty(fileUrl)) {
                            showToastMessage("已是最新版本" + getCurrentVersion());
                        } else {
                            if (PremissionNewUtils.permissionCheck(getBaseContext(), NeedCheck_PERMISSIONS)) {
                                //如果有权限了
                                startUpData();
                            } else {
                                // Only asks for the permissions; this click does not start the
                                // download.
                                PremissionNewUtils.getPermissinoPower(SettingsActivity.this, NeedCheck_PERMISSIONS, 0);
                            }
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.show();
    }


    private void startUpData() {
        // Makes sure the download folder exists and removes an old lw.apk, so DownloadTask writes
        // a fresh file. The task receives the URL and the target path in that order.
        FileUtils.creatFileDown(Constants.SAVED_FILE_DOWNAPK);
        //删除可能存在的的apk
        FileUtils.deleteFile(Constants.SAVED_FILE_DOWNAPK + "/lw.apk");
        DownloadTask mTask = new DownloadTask(SettingsActivity.this);
        mTask.execute(new String[]{fileUrl, Constants.SAVED_FILE_DOWNAPK + "/lw.apk"});
    }

    /**
     * On confirm, it broadcasts the logout, clears the stored user id and name right away, and
     * shows a loading dialog. loginDown later closes that dialog when the result event arrives.
     */
    public void showQuitLoginDialog() {
        String msg = "退出当前账号";
        CustomDialog dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BroadCastUtils.sendLoginOutBroadCasst(SettingsActivity.this);
                        isGotoLogin = true;
                        SPManager.setCurrentUserId(getApplicationContext(), "");
                        SPManager.setCurrentUserName(getApplicationContext(), "");
                        dialog.dismiss();
                        loadingDialog = LoadingDialog.show(SettingsActivity.this, "退出中", true, null);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.show();
    }

    @OnClick({R.id.ll_user_info, R.id.tv_del_account,R.id.ll_food_regist, R.id.tv_exit, R.id.line_tel})
    void itemClickDelay(View view) {
        if (TimeUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_user_info:
                new Navigator().navigateToEditProfilePage(this, true,null);
                break;
            case R.id.line_tel:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000")));
                break;
            case R.id.tv_del_account:
                delAccount();
                break;
            case R.id.ll_food_regist:
                foodRegist();
                break;
            case R.id.tv_exit:
                showQuitLoginDialog();
                break;

        }
    }

    /**
     * Tells a merchant account that food-critic certification needs another account. Confirming
     * sends the logout broadcast and sets isGotoLogin, so a successful logout event opens the
     * login page.
     */
    private void showCanotRegistFood(){
        new CustomDialog.Builder(this)
                .setMessage("你已认证商家身份,认证美食家需切换账号")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("登录其他账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BroadCastUtils.sendLoginOutBroadCasst(SettingsActivity.this);
                        isGotoLogin = true;
                    }
                }).create().show();
    }

    /**
     * Checks run in order: no profile, certified critic, certified experience officer, critic
     * pending, then merchant power, which goes straight to the menu editor. Only users passing all
     * of these see the type picker.
     */
    private void foodRegist() {
        if (userInfoNew == null) {
            MyLog.i("test", "userDetaileinfo is null");
            return;
        }
        if (2 == userInfoNew.status1) {
            showToastMessage("美食家已认证");
            return;
        }
        if (2 == userInfoNew.status2) {
            showToastMessage("体验官已认证");
            return;
        }

        if (1 == userInfoNew.status1) {
            showToastMessage("美食家认证申请中");
            return;
        }
        if(userInfoNew.isSellerPower()||userInfoNew.isPassingSellerPower()){
            new Navigator().navigateToMenuBookEdit(this, null);
            return;
        }
        AgentStoreTypeDialog dialog = new AgentStoreTypeDialog();
        // Type 2 (merchant) opens the menu editor. Other types are refused while merchant status
        // is pending or certified. After that, users with aliAuth go to profile editing with the
        // type, and the rest start face verification.
        dialog.setData(authStatus,authStatus -> {
            this.authStatus = authStatus;
            if(authStatus==2){
                //商家
                new Navigator().navigateToMenuBookEdit(this, null);
                }else{
                    //美食家
                    if(userInfoNew!=null){
                        if(userInfoNew.status3==1){
                            showToastMessage("商家身份审核中");
                            return;
                        }
                        if(userInfoNew.status3==2){
                            showToastMessage("您已经是商家身份，无法认证其他身份");
                            return;
                        }
                    }
                    if(UserRoleData.aliAuth()){
                        new Navigator().navigateToEditProfilePage(this, authStatus+"");
                    }else{
                        toRegistAli(authStatus);
                    }
            }
        });
        dialog.show(getSupportFragmentManager(),"storyTypeDialog");
    }

    /**
     * Shows a non-cancelable face dialog; only a successful result submits the certification
     * application for the given type, and a failure does nothing.
     */
    private void openRealCheck(int type){
        RequestAliFaceDialog dialog = new RequestAliFaceDialog();
        dialog.setCancelable(false);
        dialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean success) {
                if(success)
                    addShopAuth(type);
            }
        });
        dialog.show(getSupportFragmentManager(),"aliFace"); // 验证身份
    }

    /**
     * On success it re-runs getUserInfo so the label switches to the pending state. On error it
     * shows a retry toast, but only while the screen is active.
     */
    public void addShopAuth(int type) {
        Utils.addShopAuth(type, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) {
                    return;
                }
                showToastMessage("申请失败，请重试");
            }
            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "addShopAuth:" + response);
                Log.i(getLogTag(), "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    showToastMessage("已申请");
                    getUserInfo();
                } else {
                    // The server's own message is shown for a non-zero state.
                    showToastMessage(Utils.getRestObjectFromString(response).getMessage());
                }
            }
        });
    }

    /**
     * Confirm opens one face dialog; its success calls openRealCheck, which shows a second face
     * dialog whose success finally calls addShopAuth.
     */
    private void toRegistAli(int type){
        new CustomDialog.Builder(this).setMessage("请先完成实人认证").setNegativeButton("暂不验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RequestAliFaceDialog faceDialog = new RequestAliFaceDialog();
                faceDialog.setCancelable(false);
                faceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                    @Override
                    public void onFaceEnd(boolean success) {
                        if(success)
                            openRealCheck(type);
                    }
                });
                faceDialog.show(getSupportFragmentManager(),"aliFace");
            }
        }).create().show();
    }

    /**
     * The listener is attached right after the dialog is shown. Any selection starts deletion, and
     * the index and text are ignored. On a successful result it dismisses the loading dialog,
     * broadcasts the logout and finishes this screen.
     */
    private void delAccount() {
        DelAccountDialog dialog = new DelAccountDialog();
        dialog.show(getSupportFragmentManager(), "delAccount");
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int index, String str) {
                loadingDialog = LoadingDialog.show(SettingsActivity.this, "注销中", true, null);
                iIndexModel.delUser(SettingsActivity.this, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if(data.isSuccess()){
                            loadingDialog.dismiss();
                            ToastUtils.showToast(SettingsActivity.this, "账号注销成功！");
                            BroadCastUtils.sendLoginOutBroadCasst(SettingsActivity.this);
                            finish();
                        }
                    }

                    @Override
                    public void failure() {
                        // The failure message is shown only while the screen is still active.
                        if (thisViewActive()) loadingDialog.dismissFailMsg("账号注销失败");
                    }

                    @Override
                    public void parsingError(String errorMsg) {
                        if (thisViewActive()) loadingDialog.dismissFailMsg("账号注销失败");
                    }
                });
            }
        });
    }

    /**
     * Adds user_id and chat_type "6" to the caller's map in place, serializes it with fastjson,
     * and posts it on EventBus as a ChatMqttSendMsg for the chat sender.
     */
    public void sendLiveMqttMsg(Map msgMap) {
        msgMap.put("user_id", SPManager.getUserRegistInfo(this).getUserId());
        msgMap.put("chat_type", "6");
        String msg = JSON.toJSONString(msgMap);

        ChatMqttSendMsg socketMsg = new ChatMqttSendMsg();
        socketMsg.sendMsgJson = msg;

        EventBus.getDefault().post(socketMsg);// 发送聊天消息
    }

    @OnClick(2131362988)
    public void showLogoutView() {
        // Same quit-confirmation flow as the tv_exit row, with its own fast-click guard.
        if (TimeUtils.isFastClick()) {
            return;
        }
        showQuitLoginDialog();
    }

    @OnClick(R.id.ll_password)
    public void updatePwd() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        // Opens the password flow through the inherited navigator with null arguments.
        getNavigator().navigateToForgetBeforPage(this, null, null);
    }

    /**
     * Prompts the user to complete the profile; confirming opens profile editing with the flag
     * false, whereas the user-info row passes true.
     */
    private void showCompUserInfoDialog() {
        CustomDialog dialog = new CustomDialog.Builder(this).setMessage("请完善个人资料").setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("去完善", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new Navigator().navigateToEditProfilePage(SettingsActivity.this, false,null);
            }
        }).create();

        dialog.show();
    }

    @OnClick(R.id.ll_check_update)
    public void OnUpdateClick() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        // Version checking runs only on tap, not on screen open.
        checkVersion();
    }

    @OnClick(R.id.tv_change_account)
    public void OnChangeAccountClick() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        // Opens the login page in change-account mode without the logout broadcast used by the
        // quit dialog.
        new Navigator().navigateToLoginPageFromChangeAccount(this);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void OnForgetPwdClick() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        ForgetPwdDialog dialog = new ForgetPwdDialog();
        dialog.show(getSupportFragmentManager(), "forgetPwdDialog");
    }

    @OnClick(R.id.top_back)
    public void backToLast() {
        onBackPressed();
    }


    @OnClick(R.id.ll_msg_setting)
    void goSettingMsg() {
        if (TimeUtils.isFastClick()) return;
        // Uses the same transition bundle type 2 as the about page.
        startActivity(new Intent(this,MsgSettingActivity.class), getTransitionAnimationBundle(2));
    }

    @OnClick(R.id.ll_about)
    void naviToAbout() {
        if (TimeUtils.isFastClick()) return;
        AboutUsActivity.getCallingIntent(this,getTransitionAnimationBundle(2));
    }

    @OnClick(R.id.ll_app_rule)
    void llAppRule() {
        if (TimeUtils.isFastClick()) return;
        startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
    }

    //清除图片缓存
    @OnClick(R.id.ll_clear_memory)
    void clearMemory() {
        // Unlike the other rows, this has no fast-click guard. On confirm it clears the Glide
        // caches and the Fresco memory and disk caches, then deletes the audio, large-picture and
        // background-music folders. The toast appears after these calls return.
        new CustomDialog.Builder(this).setMessage("清理全部缓存").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //刷新glide图片缓存
                GlideCacheUtil.getInstance().clearImageAllCache(SettingsActivity.this);
                //刷新fresco图片缓存
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.clearMemoryCaches();
                imagePipeline.clearDiskCaches();
                imagePipeline.clearCaches();
                //清除音频缓存
                FileUtils.deleteAllFiles(new File(Constants.SAVED_FILE_PATH_AUDIO));
                //清除大图缓存
                FileUtils.deleteAllFiles(new File(Constants.SAVED_FILE_PAHT_PIC_CONNECT));
                //清除小图主题背景音乐文件夹!!
                FileUtils.deleteAllFiles(new File(Constants.SAVED_FILE_PATH_BGMUSIC));

                ToastUtils.showToast(getApplicationContext(),"已清理缓存");
            }
        }).create().show();
    }

    @OnClick(R.id.ll_free_eat)
    void freeEatSetting(){
        if (TimeUtils.isFastClick()) return;
        FreeEatSettingActivity.jumpActivity(this);
    }

    @OnClick(R.id.ll_punch)
    void punchSwitch(){
        if (TimeUtils.isFastClick()) return;
        // Toggling the switch fires its listener, so tapping the row and tapping the switch share
        // one save-and-toast path.
        switchAudio.setChecked(!switchAudio.isChecked());
    }

    @OnClick(R.id.top_menu)
    void moneyBagClick(){
        if (TimeUtils.isFastClick()) return;
        // The top menu button opens the wallet page with no arguments.
        new Navigator().navigateToMoneyBagPage(this,null);
    }
}
