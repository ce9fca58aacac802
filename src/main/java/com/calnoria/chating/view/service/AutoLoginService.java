/*
 * Keeps the user's server session alive by logging in again with stored credentials. Startup
 * registers a local receiver for four login/logout actions and a connectivity receiver. It tries a
 * login at once if a user id is stored, then runs a session check after one minute and every ten
 * minutes after. Startup, periodic checks, network changes and retries all call sendAutoLogin,
 * which broadcasts the action for the stored login type back to this service's own receiver. That
 * receiver runs one login at a time under the isLogining flag, and the shared callback stores the
 * new session or clears it on rejection.
 */
package com.calnoria.chating.view.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.BroadCastUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.MainActivity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AutoLoginService extends Service {
    AutoLoginReceiver receiver;
    NetChangeReceiver netReiver;
    /**
     * Single-flight lock for logins, set when a login branch starts a request. It is cleared by
     * the login callback, by a branch that finds no credentials, by logOut and by onDestroy. While
     * it is set, further login broadcasts are dropped, not queued.
     */
    private boolean isLogining = false;

    private LocalBroadcastManager localBroadcastManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // receiver is non-null only between inItData and onDestroy, so it doubles as the flag that
        // this instance is already set up.
        if (receiver == null) {
            inItData();
        }
        // START_STICKY asks the system to restart the service after it is killed. That restart
        // is a new instance, so initialization runs again; a repeated start of a running instance
        // skips it.
        return START_STICKY;
    }

    public void inItData() {
        Log.e("test", "initData");
        receiver = new AutoLoginReceiver();
        netReiver = new NetChangeReceiver();
        // Local broadcasts reach only receivers in this app; sendAutoLogin sends the same login
        // actions through this manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calnoria.chating.view.service.StartLogin");
        intentFilter.addAction("com.calnoria.chating.view.service.third.autoLogin");
        intentFilter.addAction("com.calnoria.chating.view.service.phonecode.autoLogin");
        intentFilter.addAction("com.calnoria.chating.view.service.DownLogin");
        //注册本地广播
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity changes arrive as a system broadcast, so this receiver is registered on the
        // context itself and unregistered in onDestroy.
        registerReceiver(netReiver, intentFilter1);
        // Attempts a login at startup whenever a user id is stored, regardless of how much session
        // time is left.
        checkLink();
        // The first periodic check runs after 60,000 ms; checker then reschedules itself every
        // 600,000 ms until onDestroy removes it.
        mHandler.postDelayed(checker, 1 * 60 * 1000);
    }

    public void checkLink() {
        Log.e("test", "Linkcheck");
        SharedPreferences prefs = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences prefs1 = getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);

        // LOGINTYPE selects the login action in sendAutoLogin; a missing value counts as "0", the
        // account/password path.
        String loginType = prefs1.getString("LOGINTYPE", "0");
        String userId = prefs.getString("USERID", "");
        if (!StringUtils.isEmpty(userId)) {
            Log.e("test", "Session 存在");
            long lastSession = prefs.getLong("JSESSIONID_UPDATE_TIME", 0);
            // Whole days since the last session refresh, by integer division: an update 36 hours
            // ago gives 129,600,000 / 86,400,000 = 1. The value is only logged.
            long daySession = (System.currentTimeMillis() - lastSession) / (24 * 60 * 60 * 1000);
            Log.e("test", System.currentTimeMillis() + "当前session未登录时间为：" + daySession + "天");
            sendAutoLogin(loginType);

        } else {
            Log.e("test", "Session 不存在");
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so
     * checker and the retry runnables run on that thread.
     */
    Handler mHandler = new Handler();
    //检查session
    Runnable checker = new Runnable() {
        public void run() {
            // Periodic checks are not immediate, so they log in only when the session is close to
            // expiry.
            checkSession(false);
            mHandler.postDelayed(this, 10 * 60 * 1000);
        }
    };

    /**
     * Becomes true after this instance's first successful login and stays true; until then each
     * failed login schedules a retry after 3 seconds.
     */
    private boolean isHaveLoginFirst = false;
    //重新检查session


    public void checkSession(boolean isImDiate) {
        SharedPreferences prefs = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences prefs1 = getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        String loginType = prefs1.getString("LOGINTYPE", "0");
        String userId = prefs.getString("USERID", "");
        if (!StringUtils.isEmpty(userId)) {
            //session有效期
            long timeOut = prefs.getLong("JSESSIONID_TIME_OUT", 0);
            //session更新时间
            long lastSession = prefs.getLong("JSESSIONID_UPDATE_TIME", 0);
            // With a stored timeout of 3,600,000 ms (60 min) refreshed at time T, expiry is T + 60
            // min and the condition below holds from T + 45 min on. A missing timeout reads as 0,
            // so expiry equals the update time and any later check logs in.
            long exprieTime = timeOut + lastSession;
            //当前session剩余有效时间（分钟）
            long runSession = (exprieTime - System.currentTimeMillis()) / (60 * 1000);
            Log.e("test", System.currentTimeMillis() + "当前session有效时间为：" + runSession + "分");
            if (isImDiate || System.currentTimeMillis() >= exprieTime - 15 * 60 * 1000)   //session时间只剩15分钟的时候做自动登录处理
            {
                Log.e("test", "session 快过期，自动登录");
                sendAutoLogin(loginType);
            }
        } else {
            MyLog.e("test", "userId isNull");
        }
    }


    public void logOut() {
        // Releasing the lock here means a login requested after logout is not dropped.
        isLogining = false;
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder().url(ApiPaths.host("https://chat-api.example") + "/login/logout");
        builder.get(logOutCallBack);
    }

    private void initOpenIM() {
        Log.e("test", "IM开始设置监听");
        if (!Utils.isAppOnForeground(this)) {
        }
    }

    private void LogOutEaseIM() {
    }

    private void registIM(String username, String pwd) {
    }


    /**
     * Reports the logout outcome as change type 6: value "1" when the server state is 0, "0" for
     * any other state or a request error.
     */
    private ResultCallback logOutCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

            SomethingChangEvent someThingChange = new SomethingChangEvent();
            someThingChange.changeType = 6;
            someThingChange.changeValue = "0";
            EventBus.getDefault().post(someThingChange);


        }

        @Override
        public void onResponse(String response) {
            SomethingChangEvent someThingChange = new SomethingChangEvent();
            someThingChange.changeType = 6;
            RestObjectModel dateObj = Utils.getRestObjectFromString(response);
            if (dateObj.getState() == 0) {
                someThingChange.changeValue = "1";
                EventBus.getDefault().post(someThingChange);
            } else {
                someThingChange.changeValue = "0";
                EventBus.getDefault().post(someThingChange);
            }
        }
    };

    /**
     * Wipes both the persisted session and the in-memory session id; any exception is printed and
     * swallowed, so callers carry on.
     */
    private void delSessionIdInfo() {
        try {
            SPManager.ClearSession(this);
            SessionStatic.sessionId = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored login type to a login action: "0" account/password, "1" third-party, "2"
     * phone-code token. Any other value sends nothing, so no login happens. The broadcast lands in
     * this service's own AutoLoginReceiver.
     */
    private void sendAutoLogin(String loginType) {
        //发送登录广播
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        if (loginType.equals("0")) {
            Intent intent = new Intent();
            intent.setAction("com.calnoria.chating.view.service.StartLogin");
            broadcastManager.sendBroadcast(intent);
        } else if (loginType.equals("1")) {
            Intent intent = new Intent();
            intent.setAction("com.calnoria.chating.view.service.third.autoLogin");
            broadcastManager.sendBroadcast(intent);
        } else if (loginType.equals("2")) {
            Intent intent = new Intent();
            intent.setAction("com.calnoria.chating.view.service.phonecode.autoLogin");
            broadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        //自动登录服务关闭
        Log.e("testAutoDestroy", "自动登录服务关闭");
        // Releases both receivers and the periodic checker, then posts change type 7 so listeners
        // learn the service has stopped.
        isLogining = false;
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        receiver = null;
        if (netReiver != null) {
            unregisterReceiver(netReiver);
        }
        netReiver = null;
        mHandler.removeCallbacks(checker);
        LogOutEaseIM();
        SomethingChangEvent someThingChange = new SomethingChangEvent();
        someThingChange.changeType = 7;
        EventBus.getDefault().post(someThingChange);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding returns no binder.
        return null;
    }

    /**
     * Handles the four local actions. Each login branch takes the isLogining lock before issuing a
     * request and relies on loginCallBack to release it.
     */
    class AutoLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //注册登录
            if (intent.getAction().equals("com.calnoria.chating.view.service.StartLogin")) {
                Log.e("test", "接受到自动登陆广播");
                SharedPreferences prefs;
                SharedPreferences prefs1;
                //判断是否处于在登录过程中,其他的登录请求就不做处理
                if (isLogining) {
                    Log.e("test", "已在登录中。。。。");
                    return;
                } else {
                    isLogining = true;
                }

                // A missing extra means an automatic login, which is what sendAutoLogin sends;
                // only a sender passing isAuto=false reaches the explicit login below.
                boolean isAuto = intent.getBooleanExtra("isAuto", true);

                prefs = getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
                String account = prefs.getString("ACCOUNT", "");
                String password = prefs.getString("PASSWORD", "");
                String deviceType = prefs.getString("DEVICETYPE", "");
                prefs1 = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
                String userId = prefs1.getString("USERID", "");
                String pushToken = SPManager.getDeviceToken(getApplicationContext());
                Log.e("testlogin_auto", "登陆广播：account:" + account + " deviceType:" + deviceType + " token:" + pushToken + " isAuto:" + isAuto);
                if (isAuto) {
                    // An automatic login needs both a stored account and password; without them
                    // the lock is released at once and no request is sent.
                    if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(password)) {
                        Log.e("test", "userId:" + userId);
                        Utils.login(account, password, deviceType, pushToken, "0", userId, loginCallBack);
                    } else {
                        isLogining = false;
                    }
                } else {

                    // The explicit login passes "1" where the automatic path passes "0", omits the
                    // stored user id and does not check for empty credentials.
                    Utils.login(account, password, deviceType, pushToken, "1", loginCallBack);
                }

            } else if (intent.getAction().equals("com.calnoria.chating.view.service.phonecode.autoLogin")) {
                //手机验证码登录
                Log.e("test", "接受手机验证码自动登陆广播");
                if (isLogining) {
                    Log.e("test", "已在登录中。。。。");
                    return;
                } else {
                    isLogining = true;
                }
                SharedPreferences prefs;
                prefs = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
                // Logs in with the token saved under JSESSIONID, which loginCallBack fills from
                // refresh_token. This branch reads no isAuto extra and does not check for an empty
                // token.
                String refrashToken = prefs.getString("JSESSIONID", "");
                Utils.autoLoginByRefreshToken(refrashToken, loginCallBack);
            } else if (intent.getAction().equals("com.calnoria.chating.view.service.third.autoLogin")) {
                //第三方登录
                Log.e("test", "接受第三方自动登陆广播");
                SharedPreferences prefs;
                SharedPreferences prefs1;
                //判断是否处于在登录过程中,其他的登录请求就不做处理
                if (isLogining) {
                    Log.e("test", "已在登录中。。。。");
                    return;
                } else {
                    isLogining = true;
                }
                boolean isAuto = intent.getBooleanExtra("isAuto", true);
                prefs = getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
                String account = prefs.getString("ACCOUNT", "");
                String deviceType = prefs.getString("DEVICETYPE", "");
                // Stored provider code for third-party login; 0 when none was saved.
                int thirdpart = prefs.getInt("THIRDPARTTYPE", 0);
                prefs1 = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
                String userId = prefs1.getString("USERID", "");
                String pushToken = SPManager.getDeviceToken(getApplicationContext());
                Log.e("test", "自动登陆广播：account:" + account + " isAuto:" + isAuto + "thirdPart:" + thirdpart);
                if (isAuto) {
                    // Only the account is checked here, since this path reads no password.
                    if (!StringUtils.isEmpty(account)) {
                        Log.e("test", "userId:" + userId);
                        Utils.ThirdPartLogin(account, thirdpart, "0", deviceType, pushToken, userId, loginCallBack);
                    } else {
                        isLogining = false;
                    }
                } else {
                    //非自动登录，第三方登录，先退出
                    LogOutEaseIM();
                    Utils.ThirdPartLogin(account, thirdpart, loginCallBack);
                }
            } else if (intent.getAction().equals("com.calnoria.chating.view.service.DownLogin")) {
                //注销登录
                LogOutEaseIM();
                // Reports the logged-out state (type 6, value "1") before contacting the server.
                // It then sends the logout request and clears the local session at once, without
                // waiting for the response; logOutCallBack later posts a second type-6 event with
                // the server's result.
                SomethingChangEvent someThingChange = new SomethingChangEvent();
                someThingChange.changeType = 6;
                someThingChange.changeValue = "1";
                EventBus.getDefault().post(someThingChange);
                Log.e("test", "退出后台");
                logOut();
                delSessionIdInfo();
                Log.e("test", "清空session");
            }
        }


        /**
         * Shared by all three login branches; both outcomes release isLogining first, so the next
         * login broadcast is accepted.
         */
        private ResultCallback loginCallBack = new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                isLogining = false;  //解除登录锁
                Log.e("test", "自动登陆失败：继续登录" + request);

                if (Utils.getNetworkType(AutoLoginService.this) == 3) {
                    Log.e("test", "没网");
                }
                // Before any success in this instance, a failure schedules checkSession(true) in
                // 3,000 ms. That call broadcasts the login again while a user id is stored, so
                // logins retry every few seconds until one succeeds. After a success, failures
                // wait for the ten-minute checker or a network change.
                if (!isHaveLoginFirst) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkSession(true);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onResponse(String response) {
                isLogining = false;
                Log.e("testNotify", "自动登陆成功：" + response);
                RestObjectModel dataObj = Utils.getRestObjectFromString(response);
                // A null parse result leaves the stored session untouched.
                if (dataObj == null) {
                    return;
                }
                if (dataObj.getState() == 0) {
                    isHaveLoginFirst = true;
                    //保存用户信息
                    Map<String, Object> userInfo = (Map<String, Object>) dataObj.getData();
                    // The server's refresh_token becomes the stored JSESSIONID that the phone-code
                    // path reuses, and the response's userId is stored as USERID. Resetting the
                    // update time restarts the expiry countdown in checkSession.
                    // JSESSIONID_TIME_OUT is not rewritten here, so the timeout stored earlier
                    // still applies.
                    String refreshtoken = (String) userInfo.get("refresh_token");
                    String accessToken = (String) userInfo.get("userId");
                    SharedPreferences prefs = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("JSESSIONID", refreshtoken);
                    editor.putLong("JSESSIONID_UPDATE_TIME", System.currentTimeMillis());
                    editor.putString("USERID", accessToken);
                    SessionStatic.sessionId = refreshtoken;
                    editor.apply();
                    MyLog.i("testNotify", "发出登录成功广播123");
                     Utils.getUserInfo(new ResultCallback<String>() {
                         @Override
                         public void onError(Request request, Exception e) {

                         }

                         @Override
                         public void onResponse(String response) {
                             MyLog.i("testUserInfo"," service getUserInfo:" + response);
                             RestObjectModel dataObj = Utils.getRestObjectFromString(response);
                             // Login success is broadcast, and the profile saved, only when this
                             // profile request also returns state 0; a failed profile request
                             // sends nothing.
                             if(dataObj.getState() == 0){
                                 BroadCastUtils.sendLoginSuccess(AutoLoginService.this);

                                 UserDetailInfo2 userDetailInfo = JSONUtil.getData("data",response,UserDetailInfo2.class);
                                 SPManager.setUserRegistInfo(AutoLoginService.this,userDetailInfo);
                             }

                         }
                     });

                    registIM(accessToken, accessToken);
                } else {
                    // A rejected login shows the server's message and clears the stored session
                    // through delSessionIdInfo.
                    Toast.makeText(AutoLoginService.this, dataObj.getMessage(), Toast.LENGTH_SHORT).show();
                    delSessionIdInfo();
                }
            }
        };
    }

    /**
     * Wi-Fi or mobile connections force an immediate session check, which logs in whenever a user
     * id is stored; Ethernet only logs. Any connection posts change type 13, and a loss posts type
     * 124.
     */
    class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        Log.e("test", "已连接WiFi");
                        //刷新session有效期
                        checkSession(true);
                    } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        Log.e("test", "已连接有线网络");
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        //刷新session有效期
                        checkSession(true);
                        Log.e("test", "已连接3G网络");
                    }
                    //网络已连接
                    EventBus.getDefault().post(new SomethingChangEvent(13, ""));
                } else {
                    Log.e("test", "网络连接已断开");
                    //网络已断开
                    EventBus.getDefault().post(new SomethingChangEvent(124, ""));

                    if (Navigator.isExsitMianActivity(context, MainActivity.class)) {
                        ActivityUtils.isBackground(context);
                    }
                }
            }
        }
    }


}
