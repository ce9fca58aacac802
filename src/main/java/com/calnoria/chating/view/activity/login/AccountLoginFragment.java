/*
 * Runs the phone-and-password login screen. `login` hashes the password with MD5 and sends it with
 * the device token to `Utils.login`. On state 0, `loginCallBack` fetches the user's details and
 * stores them with the session in private preferences. It then sets `SessionStatic.sessionId`,
 * broadcasts login success, starts `LocationService`, opens the main page and finishes the
 * activity. `onCreateView` must run first, since it binds the views and loads the token that
 * `login` requires.
 */
package com.calnoria.chating.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.UserDetailInfo;
import com.calnoria.chating.tools.BroadCastUtils;
import com.calnoria.chating.tools.MD5;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.service.LocationService;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AccountLoginFragment extends BaseV4Fragment {

    /**
     * Loaded from `SPManager` in `onCreateView`; if it is null, `login` shows a toast and sends no
     * request.
     */
    public String token;
    /**
     * Sent with the login request and saved under DEVICETYPE in jue_login_info.
     */
    public final String deviceType = "2";
    /**
     * Created by `login` just before the request; both `loginCallBack` paths dismiss it if
     * non-null.
     */
    LoadingDialog loadingDialog;

    @BindView(R.id.edt_phone)
    EditText   edtPhone;
    @BindView(R.id.edt_password)
    EditText   edtPassword;

    /**
     * Set by `login` before the request and read by `onResponse` to save them; `password` holds
     * the MD5 hash, not the typed text.
     */
    private String account, password;

    public void setOnSwitchClick(OnSwitchClick listener) {
        this.listener = listener;
    }

    /**
     * Nulled in `onDestroyView`; `ViewClick` checks for null before calling `onSwitch`.
     */
    public OnSwitchClick listener;

    public interface OnSwitchClick {
        void onSwitch();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_account, null);
        ButterKnife.bind(this, view);
        token = SPManager.getDeviceToken(getActivity());
        // This is the phone saved by an earlier `login` call, so the field comes prefilled after
        // any attempt, even a failed one.
        String phone = SPManager.getLoginPhone(getContext());
        if (!StringUtils.isEmpty(phone)){
            edtPhone.setText(phone);
        }
        return view;
    }

    @OnClick({R.id.tv_login, R.id.tv_switch})
    void ViewClick(View view){
        switch (view.getId()) {
            case R.id.tv_login:
                KeyBordUtils.closeKeyBord(getActivity());
                login();
                break;
            case R.id.tv_switch:
                KeyBordUtils.closeKeyBord(getActivity());
                if (listener != null) {
                    listener.onSwitch();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        listener = null;
        super.onDestroyView();
    }

    /**
     * Does nothing remote when either field is empty; for example, a phone with an empty password
     * only shows the prompt toast.
     */
    public void login(){
        final String phone = edtPhone.getText().toString();
        final String psw = edtPassword.getText().toString();

        if (!phone.isEmpty() && !psw.isEmpty()){

            // The hash and both fields are set before the token check, so a null token still
            // leaves `account` and `password` updated.
            String pwd = MD5.GetMD5Code(psw);
            this.account = phone;
            this.password = pwd;
            if (token == null){
                showToastMessage("当前网络不可用");
                return;
            }
            // The phone is saved before the request, so it is kept whatever the server answers.
            SPManager.setLoginPhone(getContext(), edtPhone.getText().toString());
            loadingDialog = LoadingDialog.show(getActivity(),"请稍后...",false,null);
            Log.i("test","登录页面token");
            // The reply goes to `loginCallBack`.
            Utils.login(phone, pwd, deviceType, token, "1", loginCallBack);
        }else {
            showToastMessage("请输入手机号和密码");
        }
    }

    private ResultCallback loginCallBack = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            // The dialog is dismissed on both error and response, so it cannot stay on screen.
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
            showTipsDialog(getResources().getString(R.string.network_busy_tips));

        }

        @Override
        public void onResponse(String response) {
            final RestObjectModel model = Utils.getRestObjectFromString(response);
            Log.i("test", "主动登陆response");
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
            // Everything after this needs the activity, so a fragment detached while the request
            // ran drops the reply.
            if (getActivity() == null) {
                return;
            }

            if (model.getState() == 0) {
                // The casts expect `data` to be a map with a String `session_id`, a boxed Double
                // `time_out` and a String `user_id`.
                Map<String, Object> map = (Map<String, Object>) model.getData();
                final String sessionId = (String) map.get("session_id");
                final double timeOut = (double) map.get("time_out");
                final String userId = (String) map.get("user_id");

                // A second request; the session is saved only once the user details also come back
                // with state 0.
                Utils.getUserInfo(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() == null) {
                            return;
                        }
                        showTipsDialog(getResources().getString(R.string.network_busy_tips));
                    }

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) {
                            return;
                        }
                        RestObjectModel model = Utils.getRestObjectFromString(response);
                        // Any other state is ignored silently: no dialog is shown and the screen
                        // stays open.
                        if (model.getState() == 0) {
                            UserDetailInfo userDetailInfo = JSONUtil.getData("data", response, UserDetailInfo.class);

                            SharedPreferences mSharedPreferences2 = getActivity().getSharedPreferences("jue_JSESSIONID_INFO",
                                    Context.MODE_PRIVATE);
                            Editor editor2 = mSharedPreferences2.edit();
                            editor2.putString("JSESSIONID", sessionId);
                            editor2.putLong("JSESSIONID_UPDATE_TIME", System.currentTimeMillis());
                            // The double timeout is truncated to a long, for example 1800.0
                            // becomes 1800.
                            editor2.putLong("JSESSIONID_TIME_OUT", ((Double) timeOut).longValue());
                            editor2.putString("USERID", userId);
                            editor2.putString("USERNEWTYPE", userDetailInfo.getUser_new_type());
                            editor2.putString("USER_NAME", userDetailInfo.getNick_name());
                            editor2.putString("USER_AVATAR", userDetailInfo.getAvatar_url());
                            editor2.putString("USER_SEX", userDetailInfo.getSex());
                            editor2.putString("FunnestId", userDetailInfo.getUuid());
                            editor2.putBoolean("user_pub_black", userDetailInfo.isPub_black());
                            editor2.putString("user_power_ali", userDetailInfo.getStatus_code());
                            // The in-memory session is set before `apply`, which writes to disk
                            // asynchronously.
                            SessionStatic.sessionId = sessionId;
                            editor2.apply();


                            // The order is broadcast, start the location service, navigate, then
                            // finish this activity last.
                            BroadCastUtils.sendLoginSuccess(getActivity());

                            startLocationService();


                            getNavigator().navigateToMainPage(getActivity());
                            getActivity().finish();

                        }
                    }
                });
                // This runs right after the user-info request is issued, not after it completes,
                // and `commit` writes synchronously.
                SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("jue_login_info",
                        Context.MODE_PRIVATE);
                Editor editor = mSharedPreferences.edit();
                editor.putString("ACCOUNT", account);
                editor.putString("PASSWORD", password);
                editor.putString("DEVICETYPE", deviceType);
                editor.commit();

            } else {
                // State 500 shows the server message to the user; any other non-zero state is only
                // logged.
                if (500 == model.getState()) {
                    showToastMessage(model.getMessage());
                } else {
                    Log.e("test", model.getMessage() + "");
                }
            }
        }
    };

    /**
     * 启动后台定位服务
     */
    private void startLocationService() {
        // Started with the host activity as context; `getActivity()` must be non-null here.
        final Intent locationService = new Intent(getActivity(), LocationService.class);
        getActivity().startService(locationService);
    }

    private void loginEase(final String phone, String psw) {
        // Logs the phone and the given password under tag "test" and does nothing else.
        Log.i("test", "USERINFO:" + phone + " " + psw);
    }
}
