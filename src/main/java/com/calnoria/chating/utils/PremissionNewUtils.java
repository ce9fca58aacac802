/*
 * Static helpers for Android runtime permissions and location. They check whether permissions are
 * granted, request them, read grant results, and pick a settings-screen action that some activity
 * can handle. They also test whether GPS or network location is switched on.
 * getDefaultAppSettingAction uses isIntentExisting to test each candidate action, and isOPen runs
 * the array form of permissionCheck before asking LocationManager. The class is marked deprecated.
 */
package com.calnoria.chating.utils;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.List;

@Deprecated
public class PremissionNewUtils {
  /**
   * 判断是否有可以响应某个Intent的Activity
   *
   * @param context
   * @param action
   * @return
   */
  public static boolean isIntentExisting(Context context, String action) {
    // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, the same
    // ones an implicit startActivity would reach. Returns true when at least one matches.
    Intent intent = new Intent(action);
    List<ResolveInfo> list = context.getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    return list.size() > 0;
  }
  /**
   * 获取对应操作系统的设置默认app页面Action
   *
   * @param context
   * @return
   */
  public static String getDefaultAppSettingAction(Context context) {
    String action;
    // SDK_INT > M means API 24 and up. Screens are tried in order: overlay permission, app
    // details, app list, top-level settings.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && isIntentExisting(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
    {
      action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
    }
    else if (isIntentExisting(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
    {
      action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
    }
    else if (isIntentExisting(context, Settings.ACTION_APPLICATION_SETTINGS))
    {
      action = Settings.ACTION_APPLICATION_SETTINGS;
    }
    else if (isIntentExisting(context, Settings.ACTION_SETTINGS))
    {
      action = Settings.ACTION_SETTINGS;
    }
    else {
      // 都不存在时回退到应用详情页
      action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
    }
    return action;
  }
  /**
   * 用于定位授权
   *
   * @param context
   */
  public static void StartSettingPage(Activity context) {
     // Delegates to PermissionPageUtils, built with the given activity.
     new PermissionPageUtils(context).jumpPermissionPage();
  }

  /**
   * 动态申请定位 是android 6.0之后的 动态处理
   *
   * @param context
   * @param PERMISSIONS
   * @return
   */
  public static boolean permissionCheck(Context context,
                                        String[] PERMISSIONS) {
    int permission = PackageManager.PERMISSION_GRANTED;
    // A null context returns false before any check.
    if (context == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Checks every entry without stopping early, so one entry that is not granted is enough for
      // false: {granted, denied} gives false. An empty array returns true, and so does any device
      // below API 23.
      for (String s : PERMISSIONS) {
        int permission1 = ActivityCompat.checkSelfPermission(context, s);
        if (permission1 != PackageManager.PERMISSION_GRANTED) {
          permission = PackageManager.PERMISSION_DENIED;
        }
      }
      // permission stays PERMISSION_GRANTED unless some check failed.
      if (permission != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * 动态申请权限
   *
   * @param context
   * @param permission
   * @return
   */
  public static boolean permissionCheck(Context context,
                                        String permission) {
    // Unlike the array form, this has no null check and no SDK_INT guard; the result follows
    // checkSelfPermission directly.
    int permission1 = ActivityCompat.checkSelfPermission(context, permission);
    if (permission1 != PackageManager.PERMISSION_GRANTED) {
      return false;
    }
    return true;
  }

  /**
   * 获取各自权限
   *
   * @param context             上下文
   * @param permissionsAry      权限数组
   * @param permissionsRequstor 请求码，便于onRequestPermissionsResult 判断
   */
  public static void getPermissinoPower(Activity context, String[] permissionsAry, int
      permissionsRequstor) {
    // Results arrive later in the activity's onRequestPermissionsResult, carrying the same request
    // code.
    ActivityCompat.requestPermissions(context, permissionsAry, permissionsRequstor);
  }

  /**
   * 动态申请权限回调
   *
   * @param permissions  权限
   * @param grantResults 权限结果
   * @return true ：权限全部授权  false：权限部份未授权
   */
  public static boolean onRequestPermissionsResult(String[] permissions, int[] grantResults) {
    // An empty permissions array gives false. grantResults must be at least as long as
    // permissions.
    boolean isGranted = false;
    if (permissions.length > 0) {
      isGranted = true;
      for (int i = 0; i < permissions.length; i++) {
        // Only PERMISSION_DENIED clears the flag. For two permissions, grantResults {0, -1} gives
        // false and {0, 0} gives true.
        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
          isGranted = false;
        }
      }
    }
    return isGranted;
  }
  /**
   * 再次确认是否再次去授权
   *
   * @param context
   * @param permissionsName
   * @return
   */
  public static boolean shouldShowRequestPermissionRationale(Activity context, String
      permissionsName) {
    // True when the user has denied the permission before without choosing not to be asked again,
    // so an explanation can be shown before requesting.
    return ActivityCompat.shouldShowRequestPermissionRationale(context, permissionsName);
  }
  /**
   * 判断当前是否包含GPS或是Network定位功能
   *
   * @param context 上下文
   * @return true:可用  false:不可用
   */
  public static boolean isOPen(Context context) {
    //定位权限判断
    String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    // Without fine location granted, this reports false even when a provider is enabled.
    if (!permissionCheck(context, PERMISSIONS)) {
      return false;
    }
    LocationManager locationManager
        = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    // One enabled provider, GPS or network, is enough.
    if (gps || network) {
      return true;
    }
    return false;

  }

  /**
   * 定位服务是否开启（不判断定位权限）
   */
  public static boolean isOPen2(Context context) {
    // Same provider test as isOPen, without the permission check.
    LocationManager locationManager
        = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  public static void openGPS(boolean open, Context context) {

      // Builds an explicit broadcast to the settings app's widget provider with category
      // ALTERNATIVE and the given data Uri, then sends it through a PendingIntent.
      Intent intent1 = new Intent();
      intent1.setClassName("com.android.settings","com.android.settings.widget.SettingsAppWidgetProvider");
      intent1.addCategory("android.intent.category.ALTERNATIVE");
      intent1.setData(Uri.parse("custom:3"));
      try {
        // A CanceledException from send is printed and otherwise ignored.
        PendingIntent.getBroadcast(context, 0, intent1, 0).send();
      } catch (PendingIntent.CanceledException e) {
        e.printStackTrace();
      }
  }
}
