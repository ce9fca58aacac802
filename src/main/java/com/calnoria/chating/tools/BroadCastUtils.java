/*
 * Starts, ends and reports login flows by writing credentials to the jue_login_info preferences
 * and then sending a local broadcast whose action names the flow. Each credential method stores
 * ACCOUNT, LOGINTYPE and DEVICETYPE, plus keys specific to its flow, before sending. The
 * no-argument sendAutoLoginBroadCast reads LOGINTYPE back to pick the matching action, so the
 * three login kinds share one storage layout. Broadcasts go through LocalBroadcastManager, so only
 * receivers in this app process get them, and logging out also posts a ChatRtcModel on the default
 * EventBus.
 */
package com.calnoria.chating.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calnoria.chating.model.partner.ChatRtcModel;

import org.greenrobot.eventbus.EventBus;

public class BroadCastUtils extends Utils {

    public static void sendAutoLoginBroadCast(Context context, String account, String  password){
        Intent intent;
        Log.i("test","account:"+account);
        SharedPreferences sp = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ACCOUNT", account);
        editor.putString("LOGINTYPE", "0");
        // Only the digest from MD5.GetMD5Code is stored, not the password as given; LOGINTYPE "0"
        // is the value the no-argument overload maps to the StartLogin action.
        editor.putString("PASSWORD", MD5.GetMD5Code(password));
        editor.putString("DEVICETYPE", "2");
        // commit writes synchronously, so the values are stored before the broadcast below goes
        // out and a handler reading jue_login_info sees them.
        editor.commit();

        intent = new Intent();
        intent.setAction("com.calnoria.chating.view.service.StartLogin");
        // Only the credential methods put isAuto, always as false; the no-argument overload sends
        // no extras.
        intent.putExtra("isAuto", false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    public static void sendAutoLoginBroadCast(Context context){

        Intent intent;
        SharedPreferences sp = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        // LOGINTYPE defaults to "0" when nothing is stored, so a first run takes the StartLogin
        // action; any value other than "0", "1" or "2" sends an intent with no action set.
        String loginType = sp.getString("LOGINTYPE", "0");
        intent = new Intent();
        if (loginType.equals("0")) {
            intent.setAction("com.calnoria.chating.view.service.StartLogin");
        } else if (loginType.equals("1")) {
            intent.setAction("com.calnoria.chating.view.service.third.autoLogin");
        } else if (loginType.equals("2")) {
            intent.setAction("com.calnoria.chating.view.service.phonecode.autoLogin");
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    public static void sendPhoneCodeBroadCast(Context context, String phone, String code, String areaCode){
        Intent intent;
        SharedPreferences sp = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ACCOUNT", phone);
        editor.putString("LOGINTYPE", "2");
        editor.putString("DEVICETYPE", "2");
        editor.putString("LOGINNATION", areaCode);//国家电话区号.
        editor.commit();
        intent = new Intent();
        intent.setAction("com.calnoria.chating.view.service.phonecode.autoLogin");
        intent.putExtra("isAuto", false);
        // The code is carried only in the intent extra and is never written to preferences, so the
        // no-argument overload cannot send it again.
        intent.putExtra("phoneCode", code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * 第三方登录新增或注册.
     */
    public static void sendThirdPartNewBroadCast(Context context, String uid, int thirdPartType,String jsession){
        Intent intent;
        SharedPreferences sp = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        // Third-party logins also store the session string under USERID in jue_JSESSIONID_INFO;
        // both files are committed before the broadcast.
        SharedPreferences sessionSp = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        SharedPreferences.Editor sessionEditor = sessionSp.edit();
        editor.putString("ACCOUNT", uid);
        editor.putString("LOGINTYPE", "1");
        editor.putString("DEVICETYPE", "2");
        // THIRDPARTTYPE is stored as an int, unlike the string values around it, so it must be
        // read back with getInt.
        editor.putInt("THIRDPARTTYPE",thirdPartType);
        editor.commit();
        sessionEditor.putString("USERID",jsession);
        sessionEditor.commit();
        intent = new Intent();
        intent.setAction("com.calnoria.chating.view.service.third.autoLogin");
        intent.putExtra("isAuto", false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * Sends the DownLogin action locally and also posts a ChatRtcModel with type 2 on the default
     * EventBus, so EventBus subscribers are told as well.
     */
    public static void sendLoginOutBroadCasst(Context context){
        Intent intent;
        intent = new Intent();
        intent.setAction("com.calnoria.chating.view.service.DownLogin");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        ChatRtcModel model = new ChatRtcModel();
        model.type = 2;
        EventBus.getDefault().post(model);
    }


    public static void sendWatchLiveClose(Context context){
        Intent intent;
        intent = new Intent();
        intent.setAction("com.calnoria.chating.view.activity.LiveClose");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    public static void sendLoginSuccess(Context context){
        Intent intent;
        intent = new Intent();
        intent.setAction("com.calnoria.chating.view.service.login.success");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
