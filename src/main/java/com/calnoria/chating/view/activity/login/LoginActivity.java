/*
 * Runs the sign-in screen, which offers SMS-code login, password login and third-party login
 * through the Umeng social SDK. Phone login and code requests go through the base-class methods
 * startLoginByPhone and startGetVerfiyCode, and the screen reacts to outcomes in its overrides of
 * getVerfiyCodeEnd, loginFail and loginSuccess. Third-party login runs from startFastLogin to
 * umAuthListener, then sendLoginInfo and thirdPartCallBack, which stores the returned session
 * before calling loginSuccess. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, moves to the main page when a login-success broadcast arrives. Every path shows or
 * dismisses the shared loadingDialog field, and the agreement checkbox gates login() and the QQ,
 * Weibo and WeChat buttons.
 */
package com.calnoria.chating.view.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseLoginActivity;
import com.calnoria.chating.Interface.AgreementListener;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.ThirdPartLogin;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.BroadCastUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.SendMsgTimeCount;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.MsgQuen.Config;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.YSTipsDialog;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;
import com.calnoria.chating.view.service.AutoLoginService;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseLoginActivity {
    /**
     * Device token passed to every phone login; login() reloads it from SPManager if it is still
     * empty at that point.
     */
    public String token;
    private LocalBroadcastManager localBroadcastManager;//本地广播
    private LoadingDialog loadingDialog;
    /**
     * Read from the intent in initView; when true, the auto-login loading dialog is not shown on
     * entry.
     */
    private boolean isChangeAccount;//是否为切换帐号
    /**
     * Platform chosen in startFastLogin; startShare reads it, so it must be set before
     * checkPermission runs.
     */
    private SHARE_MEDIA share_media; // 第三方登录标记
    private UMShareAPI umShareAPI;
    /**
     * Filled in umAuthListener.onComplete; startAutoLogin reads its uid and type, so it must be
     * non-null before that call.
     */
    private ThirdPartLogin thirdPartLogin;
    private final int permissionRequst = 1012;
    /**
     * Fixed country code sent with both the code request and the phone login.
     */
    private String CountryCode = "86";
    /**
     * Countdown for the code button, created lazily in startCountTime and reused after that;
     * onDestroy cancels it.
     */
    SendMsgTimeCount cartCount;
    /**
     * Set when a code request starts and cleared on failure or when the countdown ends; while
     * true, taps on tv_code are ignored.
     */
    boolean hasSendVerfiyCode = false;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.ll_pro)
    View llPro;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_forget_password)
    View tvForgetPassWord;
    @BindView(R.id.tv_switch_type)
    TextView tvSwitchType;
    @BindView(R.id.rl_login)
    RelativeLayout llPhone;
    @BindView(R.id.ll_password)
    LinearLayout passwordLayout;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.ll_login_start)
    LinearLayout ll_login_start;
    @BindView(R.id.ll_login_input)
    LinearLayout ll_login_input;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.layout_pass_login)
    LinearLayout layout_pass_login;
    @BindView(R.id.img_hint_password)
    ImageView imgHintPwd;

    @BindView(R.id.tv_agreement)
    TextView agreementText;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Adds the isChangeAccount extra that initView reads to decide whether to show the auto-login
     * dialog.
     */
    public static Intent getCallingIntent(Context context, boolean isChange) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isChangeAccount", isChange);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_new_login2);
        token = SPManager.getDeviceToken(this);
        // Binding must follow setContentView and come before initView and showLoginTypeView, which
        // use the bound views.
        ButterKnife.bind(this);
        registerBroadCast();
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts in code mode, so the first showLoginTypeView shows the phone-and-code layout.
        isSecretLogin = false;
        showLoginTypeView();
        // The block is visible only when Config.isDebug is set; in other builds it is hidden.
        if (Config.isDebug) {
            layout_pass_login.setVisibility(View.VISIBLE);
        } else {
            layout_pass_login.setVisibility(View.GONE);
        }
    }

    /**
     * 显示不同登录方式view
     */
    private void showLoginTypeView() {
        // Fades the layout change under llPhone instead of switching views instantly.
        TransitionManager.beginDelayedTransition(llPhone, new Fade());
        // In password mode the switch label offers code login, and in code mode it offers password
        // login; focus moves to the field that mode uses.
        if (isSecretLogin) {
            tvSwitchType.setText("验证码登录");
            llPhone.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            edtPassword.requestFocus();
        } else {
            tvSwitchType.setText("密码登录");
            llPhone.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);
            edtCode.requestFocus();
        }
    }

    public void initView() {
        if (getIntent() != null && getIntent().getExtras() != null)
            isChangeAccount = getIntent().getExtras().getBoolean("isChangeAccount");
        String phone = SPManager.getLoginPhone(this);
        if (!StringUtils.isEmpty(phone)) {
            edtPhone.setText(phone);
        }

        edtPassword.setFilters(new InputFilter[]{new EmptyInputFilter()});
        // Starts AutoLoginService only if Utils.isServiceWork reports that it is not already
        // running, so reopening the screen does not start it twice.
        if (!Utils.isServiceWork(this, "com.calnoria.chating.view.service.AutoLoginService")) {
            // 开启后台自动登陆服务
            Log.i("test", "开启后台自动登陆服务");
            ActivityUtils.startService(this, new Intent(LoginActivity.this, AutoLoginService.class));
        }

        // Ticking the box records that the agreement tips need not show again and initializes
        // Umeng sharing; unticking changes nothing stored.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPManager.setLoginTipsShow(LoginActivity.this, false);
                    UiUtils.initUMShare(LoginActivity.this);
                }
            }
        });
        // If the tips still have to be shown, the agreement dialog opens instead. Otherwise, when
        // a user id is stored and this is not an account switch, a loading dialog waits until the
        // login.success broadcast dismisses it.
        if (SPManager.getLoginTipsShowr(this)) {
            showYSTipsDialog();
        } else {
            if (!isChangeAccount && !StringUtils.isEmpty(SPManager.getCurrentUserId(this)))
                loadingDialog = LoadingDialog.show(this, "登录中...", true, null);
        }
        UiUtils.setAgreementText(getApplicationContext(),agreementText, new AgreementListener() {
            @Override
            public void onClickPrivacy() {
                // The policy links open only after the agreement is ticked; until then they reopen
                // the agreement dialog.
                if (!checkBox.isChecked()) {
                    showYSTipsDialog();
                } else {
                    Navigator navigator = new Navigator();
                    navigator.navigateToProtocolpage2(LoginActivity.this, null);
                }
            }

            @Override
            public void onClickService() {
                if (!checkBox.isChecked()) {
                    showYSTipsDialog();
                } else {
                    getNavigator().navigateToProtocolpage(LoginActivity.this, null);
                }
            }
        });

        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submits as soon as the code field holds exactly 4 characters. Typing the fourth
                // digit logs in, and so does deleting one character from a 5-character code, but
                // pasting 6 characters does not.
                if (s.length() == 4) {
                    login();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showYSTipsDialog() {
        // Unticks the box first, so only choosing option 1 in the dialog ticks it again and saves
        // that the tips were accepted.
        checkBox.setChecked(false);
        YSTipsDialog dialog = new YSTipsDialog();
        dialog.show(getSupportFragmentManager(), "ysDialog");
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (position == 1) {
                    SPManager.setLoginTipsShow(LoginActivity.this, false);
                    checkBox.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to Umeng so its third-party authorization can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Only request code 1011 with RESULT_OK leads on to the main page and closes this
            // screen.
            if (requestCode == 1011) {
                Log.i("test", "第三方激活回调");
                gotoMainPage();
                finish();
            }
        }
    }

    private void checkPermission() {
        // Moves straight to the Umeng authorization; no permission check is done here.
        startShare();
    }

    private void startShare() {
        UMShareConfig config = new UMShareConfig();
        // Asks Umeng to authorize before it fetches user info; getPlatformInfo then reports
        // through umAuthListener.
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(this, share_media, umAuthListener);
    }

    // 注册本地广播
    private void registerBroadCast() {
        // 创建意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // 给意图过滤器添加广播
        intentFilter.addAction("com.calnoria.chating.view.service.StartLogin");
        intentFilter.addAction("com.calnoria.chating.view.service.login.success");
        intentFilter.addAction("com.calnoria.chating.view.service.third.autoLogin");
        // 注册广播
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    private void closeReceiverBroad() {
        // Guarded because the manager is set only in registerBroadCast.
        if (localBroadcastManager != null)
            localBroadcastManager.unregisterReceiver(receiver);
    }

    private void sendLoginInfo(final ThirdPartLogin user) {
        // Reuses a dialog that is already showing, for example the one umAuthListener.onStart
        // opened, so two dialogs never stack.
        if (loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = LoadingDialog.show(this, getResources().getString(R.string.loading), false, null);
        Log.i("test", "uId:" + user.getUid() + "第三方类型：" + user.getType());
        SharedPreferences sp = getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        String phoneType = sp.getString("DEVICETYPE", "2");
        String token = SPManager.getDeviceToken(this);
        // Sends only the uid and the numeric platform type; the reply arrives in
        // thirdPartCallBack.
        Utils.ThirdPartLogin(user.getUid(), user.getType(), thirdPartCallBack);
    }

    /**
     * 获取第三方登录返回
     */
    private ResultCallback thirdPartCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // Only when the screen is still active, and only when a dialog exists, is it dismissed
            // and the network toast shown.
            if (thisViewActive()) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    showToastMessage("请检查网络设置");
                }
            }
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "response received");
            RestObjectModel restObj = Utils.getRestObjectFromString(response);
            if (restObj.isOk()) {
                // The response data is cast to a string map; its refresh_token value is saved as
                // the session id and userId as the user id.
                Map<String, String> map = (Map<String, String>) restObj.getData();
                String JSESSIONID = map.get("refresh_token");
                String userId = map.get("userId");

                SharedPreferences sp = getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor infoEditor = sp.edit();
                // commit writes the login-type preferences synchronously before the session is
                // saved.
                infoEditor.putString("DEVICETYPE", "2");
                infoEditor.putString("LOGINTYPE", "2");
                infoEditor.commit();

                SharedPreferences sharedPreferences = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor mEditor = sharedPreferences.edit();
                mEditor.putString("JSESSIONID", JSESSIONID); // 保存 session 到本地
                mEditor.putLong("JSESSIONID_UPDATE_TIME", System.currentTimeMillis());
                mEditor.putString("USERID", userId);
                // Sets the in-memory session id too, so it holds the new value before the
                // asynchronous apply reaches the preferences file.
                SessionStatic.sessionId = JSESSIONID;
                mEditor.apply();

                // Success broadcasts, opens the main page and finishes; a failure only dismisses
                // the dialog and shows the server message.
                loginSuccess();
            } else {
                loginFail(restObj.getMessage());
            }
        }
    };

    /**
     * 第三方授权回调
     */
    UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Opens the loading dialog as authorization begins; sendLoginInfo later reuses it
            // while it is showing.
            loadingDialog = LoadingDialog.show(LoginActivity.this, getResources().getString(R.string.loading), false, null);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.i("test", "onComplete");
            String temp = "";
            // Collects the returned keys only for logging.
            for (String key : data.keySet()) {
                temp += key + "\n";
            }
            Log.i("test", "temp" + temp);
            thirdPartLogin = new ThirdPartLogin();
            thirdPartLogin.setNickName(data.get("name"));
            thirdPartLogin.setImgUrl(data.get("iconurl"));
            thirdPartLogin.setSex(data.get("gender"));//性别
            thirdPartLogin.setUid(data.get("uid"));
            // Maps the platform to a numeric type: QQ 0, WeChat 1, Weibo 2, Facebook 3, Twitter 4.
            // For any other platform, setType is not called.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                thirdPartLogin.setType(0);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                thirdPartLogin.setType(1);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                thirdPartLogin.setType(2);
            } else if (platform.equals(SHARE_MEDIA.FACEBOOK)) {
                thirdPartLogin.setType(3);
            } else if (platform.equals(SHARE_MEDIA.TWITTER)) {
                thirdPartLogin.setType(4);
            }
            Log.i("test", "nickName:" + thirdPartLogin.getNickName() + " sex:"
                    + thirdPartLogin.getSex() + " uid:" + thirdPartLogin.getUid());

            sendLoginInfo(thirdPartLogin);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("test", "onError" + action + " t:" + t.getMessage());
            if (thisViewActive()) {
                // The error toast appears only while the screen is active and a dialog exists.
                if (loadingDialog != null) {
                    showToastMessage("身份识别失效，请重试");
                    loadingDialog.dismiss();
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i("test", "onCancel");
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registError(SomethingChangEvent event) {
        // Only events with changeType 128 are handled; the dialog shows event.extra and the phone
        // field is filled with event.changeValue.
        if (event.changeType == 128) {
            showTipsDialog(event.extra);
            edtPhone.setText(event.changeValue);
        }
    }

    @Override
    protected void onDestroy() {
        closeReceiverBroad();
        if (cartCount != null)
            cartCount.cancel();
        // Unregisters from EventBus to match the registration in onCreate.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        // Cleared after Umeng is released, so later callbacks cannot reach this activity through
        // the field.
        umAuthListener = null;
        super.onDestroy();
    }


    /**
     * 第三方登录
     */
    public void startFastLogin(SHARE_MEDIA type) {
        // The platform is stored before the config is set, because startShare reads share_media
        // when it calls getPlatformInfo.
        share_media = type;
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        checkPermission();
    }

    private void goToRegistThirdActivity(ThirdPartLogin user) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        getNavigator().navigateToRegMemberPage(this, user);
    }

    private void startAutoLogin(String platform) {
        // Reuses a showing dialog and only changes its text; otherwise it opens a new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage("登录中...");
        } else {
            loadingDialog = LoadingDialog.show(this, "登录中...", false, null);
        }
        // Hands the third-party uid, type and platform name to a broadcast instead of logging in
        // here.
        BroadCastUtils.sendThirdPartNewBroadCast(this, thirdPartLogin.getUid(),
                thirdPartLogin.getType(), platform);
    }

    // 跳转主页面
    private void gotoMainPage() {
        // Needs both the IS_NOTICE flag and extras. The launch_data intent then names its target
        // class under Go_Activity and passes all its extras on; without that data, the partner
        // main page opens.
        if (getIntent().getBooleanExtra("IS_NOTICE", false) && getIntent().getExtras() != null) {
            MyLog.i("test", "goMainPage 1");
            Intent i = getIntent().getExtras().getParcelable("launch_data");
            if (i != null && i.getExtras() != null) {
                Intent intent = new Intent(this, (Class<?>) i.getExtras().getSerializable("Go_Activity"));
                intent.putExtras(i.getExtras());
                startActivity(intent);
            } else {
                getNavigator().navigateToPartnerMain(this);
            }
        } else {
            MyLog.i("test", "goMainPage 2");
            getNavigator().navigateToPartnerMain(this);
        }
    }

    // 广播接收器
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            // Broadcasts that arrive while the screen is inactive or finishing are dropped.
            if (thisViewActive() && !isFinishing()) {
                if (intent.getAction().equals("com.calnoria.chating.view.service.StartLogin")
                        || intent.getAction().equals("com.calnoria.chating.view.service.third.autoLogin")) {
                    // isAuto defaults to true, so only a broadcast that explicitly sets it to
                    // false shows a loading dialog. A new dialog opens only if none exists or the
                    // current one is hidden.
                    boolean isAuto = intent.getBooleanExtra("isAuto", true);
                    if (!isAuto) {
                        Log.i("testBroad", "主动登录完成，跳转页面");
                        if (loadingDialog != null) {
                            if (!loadingDialog.isShowing())
                                loadingDialog = LoadingDialog.show(LoginActivity.this, "", true, null);
                        } else {
                            loadingDialog = LoadingDialog.show(LoginActivity.this, "", true, null);
                        }
                    }
                } else if (intent.getAction().equals("com.calnoria.chating.view.service.login.success")) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    // Opens the main page first, then leaves this screen through the back
                    // handling.
                    gotoMainPage();
                    onBackPressed();
                }
            }
        }
    };

    public void RePassword(String phone) {
        getNavigator().navigateToForgetBeforPage(this, phone, getTransitionAnimationBundle(2));
    }

    public void registerAccount() {
        getNavigator().navigateToRegMemberPage(this, getTransitionAnimationBundle(2), true);
    }

    // 密码显示切换及登录方式切换
    @OnClick({R.id.img_hint_password, R.id.tv_switch_type})
    void itemClcik(View v) {
        switch (v.getId()) {
            case R.id.img_hint_password:
                switchHintPassward();
                break;
            case R.id.tv_switch_type:
                // Flips between code and password mode. The login button is visible only in
                // password mode, because code mode submits on its own at 4 characters.
                isSecretLogin = !isSecretLogin;
                if (isSecretLogin) {
                    tv_login.setVisibility(View.VISIBLE);
                } else {
                    tv_login.setVisibility(View.GONE);
                }
                showLoginTypeView();
                break;
        }
    }

    /**
     * 是否隐藏密码
     */
    boolean isHintPwd = true;

    private void switchHintPassward() {
        isHintPwd = !isHintPwd;
        if (isHintPwd) {
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imgHintPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_close));
        } else {
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgHintPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_open));
        }
        // Puts the cursor back at the end of the text after the input type changes.
        edtPassword.setSelection(edtPassword.getText().toString().length());//光标置于缓存后
    }

    /**
     * //邦定按钮
     */

    @OnClick({R.id.ll_pro, R.id.tv_forget_password, R.id.top_plane,
            R.id.tv_register, R.id.tv_login, R.id.img_qq,
            R.id.img_weibo, R.id.ll_login_wx, R.id.ll_login_phone,R.id.ll_bg, R.id.tv_code})
    void ViewClick(View v) {
        // Taps that come too soon after the previous one are dropped before any case runs.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_bg:
                KeyBordUtils.closeKeyBord(this);
                break;
            case R.id.ll_pro:
                if (!checkBox.isChecked()) {
                    showYSTipsDialog();
                }
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_forget_password: // 忘记密码
                RePassword(edtPhone.getText().toString());
                break;
            case R.id.tv_register: // 注册
                registerAccount();
                break;
            case R.id.tv_code: // 获取验证码
                if (hasSendVerfiyCode) {
                    return;
                }
                // Disables the button until getVerfiyCodeEnd re-enables it; hasSendVerfiyCode
                // blocks repeat taps until the countdown ends.
                tvCode.setEnabled(false);
                getVerfiyCode();
                break;
            case R.id.tv_login: // 登录
                login();
                break;
            case R.id.img_qq: // QQ
                // Third-party login needs the agreement ticked and the app installed; otherwise a
                // dialog or toast appears and nothing starts.
                if (!checkStatus()) {
                    return;
                }
                if (ActivityUtils.IsInstanceQQ(this)) {
                    startFastLogin(SHARE_MEDIA.QQ);
                } else {
                    showToastMessage("请安装QQ客户端");
                }
                break;
            case R.id.img_weibo: // 微博
                if (!checkStatus()) {
                    return;
                }
                if (ActivityUtils.IsInstanceBlog(this)) {
                    startFastLogin(SHARE_MEDIA.SINA);
                } else {
                    showToastMessage("请安装微博客户端");
                }
                break;
            case R.id.ll_login_wx: // 微信
                if (!checkStatus()) {
                    return;
                }
                if (ActivityUtils.IsInstanceWeChat(this)) {
                    startFastLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    showToastMessage("请安装微信客户端");
                }
                break;
            case R.id.ll_login_phone: // 手机
                // Swaps the start panel for the phone input panel; the agreement is checked later,
                // in login().
                ll_login_start.setVisibility(View.GONE);
                ll_login_input.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public boolean checkStatus() {
        // Agreeing in the dialog only ticks the box; it does not resume the third-party login, so
        // the user has to tap again.
        if (!checkBox.isChecked()) {
            showTipsDialog("请同意《番外食用户服务协议》及隐私政策",
                    (dialog, which) -> {
                        checkBox.setChecked(true);
                        dialog.dismiss();
                    });
            return false;
        } else {
            return true;
        }
    }

    /**
     * 登录
     */
    public void login() {
        // If the box is unticked, agreeing in the dialog ticks it and calls login() again, which
        // then passes this check.
        if (!checkBox.isChecked()) {
            showTipsDialog("请同意《番外食用户服务协议》及隐私政策",
                    (dialog, which) -> {
                        checkBox.setChecked(true);
                        dialog.dismiss();
                        login();
                    });
            return;
        }
        if (StringUtils.isEmpty(token))
            token = SPManager.getDeviceToken(this);
        loadingDialog = LoadingDialog.show(this, "登录中...", false, null);
        // Password mode sends the password lowercased, so uppercase letters typed by the user are
        // never sent.
        if (isSecretLogin)
            startLoginByPhone(edtPhone.getText().toString(), edtPassword.getText().toString().toLowerCase(), CountryCode, token);
        else {
            startLoginByPhone(edtPhone.getText().toString(), edtCode.getText().toString(), CountryCode, token);
        }
    }

    private void startCountTime() {
        // Built once, with 2 * 60 * 1000 = 120000 ms total and a tick every 1000 ms, which is 120
        // ticks. Later calls reset the remaining time to 120 and restart it.
        if (cartCount == null)
            cartCount = new SendMsgTimeCount(120, tvCode, 2 * 60 * 1000, 1000, new SendMsgTimeCount.OnFinishListener() {
                @Override
                public void onFinish() {
                    // When the countdown ends, it clears the sent flag and restores the button, so
                    // a new code can be requested.
                    if (tvCode != null) {
                        hasSendVerfiyCode = false;
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                    }
                }
            });
        cartCount.setLeftTime(120);
        cartCount.start();
    }

    //请求验证码回调
    @Override
    public void getVerfiyCodeEnd(boolean isSuccess, String info) {
        tvCode.setEnabled(true);
        if (tvCode == null)
            return;
        // A success starts the 120-second countdown; a failure allows an immediate retry and shows
        // any message that came back.
        if (isSuccess) {
            startCountTime();
        } else {
            hasSendVerfiyCode = false;
            if (!StringUtils.isEmpty(info))
                showToastMessage(info);
        }
    }

    //登录失败
    @Override
    public void loginFail(String mgs) {
        // Dismisses any open dialog; the toast appears only when the message is not empty.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (!StringUtils.isEmpty(mgs))
            showToastMessage(mgs);
    }

    //登录成功
    @Override
    public void loginSuccess() {
        // Broadcasts, opens the next page, and only then dismisses the dialog and finishes this
        // activity.
        BroadCastUtils.sendAutoLoginBroadCast(this);
        gotoMainPage();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        finish();
    }

    //获取验证码
    public void getVerfiyCode() {
        MyLog.i("test1", "getVerfiyCode");
        MyLog.i("test1", "phone:" + edtPhone.getText().toString() + " countryCode:" + CountryCode);
        // Set before the request so taps made while it runs are ignored.
        hasSendVerfiyCode = true;
        showLoadingDialog("数据加载中...", true, null);
        startGetVerfiyCode(edtPhone.getText().toString(), CountryCode);
    }
}
