/*
 * Shared login flow for activities. It requests a phone verification code, and it logs in by phone
 * with either a password or that code, chosen by isSecretLogin. Results reach the subclass through
 * getVerfiyCodeEnd, loginSuccess and loginFail; network results are delivered only while
 * thisViewActive holds. On success the account fields go to one SharedPreferences file, the
 * refresh token and user id go to another, and the token is also set as SessionStatic.sessionId.
 */
package com.calnoria.chating.Base;

import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.RSAUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MD5;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 登陆页面统一处理
 */

public abstract class BaseLoginActivity extends BaseV4Activity {

    /**
     * True: pass is a password sent as its MD5 hash with grantType "password". False: pass is the
     * verification code, sent as-is with grantType "mobile". It also selects the message shown for
     * an empty pass.
     */
    protected boolean isSecretLogin;

    /**
     * 开始获取验证码
     */
    protected  void startGetVerfiyCode(String phoneNum, String countryCode){

        MyLog.i("test","phone:"+phoneNum+" countryCode:"+countryCode);
        // An empty phone number ends with a failure before any request is made.
        if (StringUtils.isEmpty(phoneNum)) {
            getVerfiyCodeEnd(false, "请输入手机号码");
            return;
        }
        Map<String,String> param=new ArrayMap<>();
        param.put("phone",phoneNum);
        param.put("nation",countryCode);
        param.put("useTo","4");
        String timestamp=TimeUtils.getRSATimeFormat();
        param.put("timestamp", timestamp);
        // The signature is built from the same phone and timestamp values that are sent in the
        // request.
        param.put("sign", RSAUtils.getMySign(phoneNum,timestamp));
        String ur="/third-party/phoneCode/getuserage";
        Utils.GetDefaultMapJsonRequest(param, ur, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The loading dialog is hidden in both callbacks, even when the view is no longer
                // active.
                if (thisViewActive()){
                    getVerfiyCodeEnd(false,"连接失败 请重试");}
                hindLoadingDialog();
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("test","response:"+response);
                if (thisViewActive()) {
                    RestObjectModel dataModel=Utils.getRestObjectFromString(response);
                    // On success a toast is shown first, then getVerfiyCodeEnd(true, "") is
                    // called.
                    if (dataModel.isOk()){
                        ToastUtils.showToast(BaseLoginActivity.this, "已发送验证码");
                        getVerfiyCodeEnd(true,"");
                    }else{
                        getVerfiyCodeEnd(false,dataModel.getMessage());
                    }
                }
                hindLoadingDialog();
            }
        });
    }

    public abstract void getVerfiyCodeEnd(boolean isSuccess ,String msg);

    protected void startLoginByThird(){}
    /**
     * 手机号码登陆
     */
    protected  void startLoginByPhone(final String phone , String pass, String countryCode , String systemJson){
        if (StringUtils.isEmpty(phone)) {
            loginFail("请输入手机号");
            return;
        }
        if (isSecretLogin){
            if(StringUtils.isEmpty(pass)){
                loginFail("请输入密码");
                return;
            }
        }else{
            if(StringUtils.isEmpty(pass)){
                loginFail("请输入验证码");
                return;
            }
        }
        // The phone is saved before the request, so it is kept even if the login fails.
        SPManager.setLoginPhone(BaseLoginActivity.this,phone);

        Map<String,String> params = new ArrayMap<>();
        params.put("username",phone);
        params.put("systemJson", Utils.getSystemJson());
        if (isSecretLogin){
            params.put("password", MD5.getMD5Str(pass));
            params.put("grantType", "password");
        }else{
            params.put("password",pass);
            params.put("grantType", "mobile");
        }
        params.put("appType", "2");
        Utils.GetDefaultMapJsonRequest(params, "/authorization-server/login/login", new ResultCallback<String>() {
            @Override
            public void onResponse(String json) {

                if (thisViewActive()) {
                    RestObjectModel dataModel = Utils.getRestObjectFromString(json);
                    if (dataModel.isOk()){
                        // The response data is cast to a map of strings; the refresh_token and
                        // userId entries are read from it.
                        Map<String,String> map= (Map<String, String>) dataModel.getData();
                        // The refresh token is stored and used under the name JSESSIONID.
                        String JSESSIONID=map.get("refresh_token");
                        String userId=map.get("userId");
                        SharedPreferences preferences = getSharedPreferences("jue_login_info",  //存入数据
                                MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("ACCOUNT", phone);
                        editor.putString("DEVICETYPE", "2");
                        editor.putString("LOGINTYPE", "2");
                        // commit writes synchronously, whereas the session editor below uses apply
                        // and writes in the background.
                        editor.commit();

                        SharedPreferences JSESSIONID_INFO = getSharedPreferences("jue_JSESSIONID_INFO",
                                MODE_PRIVATE);
                        SharedPreferences.Editor JSESSIONID_EDITOR = JSESSIONID_INFO.edit();
                        JSESSIONID_EDITOR.putString("JSESSIONID", JSESSIONID);
                        JSESSIONID_EDITOR.putLong("JSESSIONID_UPDATE_TIME",
                                System.currentTimeMillis());
                        JSESSIONID_EDITOR.putString("USERID", userId);
                        // Setting the in-memory session before apply means later requests can use
                        // it at once, without waiting for the write.
                        SessionStatic.sessionId=JSESSIONID;
                        JSESSIONID_EDITOR.apply();
                        loginSuccess();
                    }else{
                        loginFail(dataModel.getMessage());
                    }
                }
            }

            // Network errors are reported through loginFail while the activity is still alive.
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    loginFail("连接失败 请重试");
                }
            }
        });
    }

    public abstract void loginSuccess();
    public  abstract void loginFail(String msg);
}
