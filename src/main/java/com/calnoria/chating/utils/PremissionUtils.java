/*
 * Static permission helpers built around one request code. The class holds groups of permission
 * names, a check that requests the whole group when any permission is missing, three handlers that
 * judge the grant results, and a settings-action chooser that tests each candidate with
 * isIntentExisting. permissionCheck sends requests with PERMISSION_REQUEST_CODE. The result
 * handlers return true only for that same code, so callers pass their onRequestPermissionsResult
 * arguments straight through.
 */
package com.calnoria.chating.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import org.apache.commons.lang.StringUtils;

import java.util.List;

/**
 * 权限工具类
 */
public class PremissionUtils {
    /**
     * Shared by permissionCheck and every result method. A result that arrives with any other code
     * is treated as not granted.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;//权限请求码
    /**
     * Camera, audio and both storage permissions, requested together for flows that record media.
     */
    public static final String[] PERMISSIONS_RECORD_CAMERA_AUDIO ={
            Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    //存储空间权限
    public static final String[] PERMISSIONS_READ = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    //手机状态权限
    public static final String[] PERMISSIONS_PHONE = {
            Manifest.permission.READ_PHONE_STATE};
    //录音、存储
    public static final String[] PERMISSIONS_CAMERA_READ={
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * 判断是否有可以响应某个Intent的Activity
     * @param context
     * @param action
     * @return
     */
    public static boolean isIntentExisting(Context context, String action) {

        Intent intent = new Intent(action);

        // True when at least one activity that accepts the default category can handle the action.
        List<ResolveInfo> list = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
    /**
     * 获取对应操作系统的设置默认app页面Action
     * @param context
     * @return
     */
    public static String getDefaultAppSettingAction(Context context) {

        String action;
        // On API 24 and up the default-apps screen is tried first, then app details, the app list
        // and top-level settings. PremissionNewUtils instead starts with the overlay screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && isIntentExisting(context,Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
        {
            action = Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS;
        } else if (isIntentExisting(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
        {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        } else if (isIntentExisting(context, Settings.ACTION_APPLICATION_SETTINGS))
        {
            action = Settings.ACTION_APPLICATION_SETTINGS;
        } else if (isIntentExisting(context, Settings.ACTION_SETTINGS))
        {
            action = Settings.ACTION_SETTINGS;
        } else {
            // 都不存在时回退到应用详情页
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        }
        return action;
    }
    /**
     * 动态获取权限
     *
     * @param activity            当前act
     * @param permissions         哪些权限
     * @return
     */
    public static boolean permissionCheck(Activity activity,
                                          String[] permissions) {
        int permission = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : permissions) {
                // PermissionChecker also reports a permission blocked through app ops as not
                // granted, so this check can fail even when the runtime permission is held.
                if(PermissionChecker.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED){
                    permission = PackageManager.PERMISSION_DENIED;
                }
            }
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // If any entry is missing, the whole array is requested again, including
                // permissions already granted, and the method returns false at once. The outcome
                // arrives later in onRequestPermissionsResult with code 1.
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
                return false;
            } else {
                return true;
            }
        }
        // Below API 23 permissions are granted at install time, so the check passes without
        // asking.
        return true;
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @return
     */
    public static boolean onRequestPermissionLocalResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean flag = false;
        if (PERMISSION_REQUEST_CODE == requestCode) {
            if (permissions.length > 0) {
                flag = true;
                for (int i = 0; i < permissions.length; i++) {
                    // Only a denied WRITE_EXTERNAL_STORAGE sets a tip and so clears the flag. For
                    // example, CAMERA denied with storage granted still returns true.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        String permissionTips = "";
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                            permissionTips = "没有读写文件权限";
                        }
                        // The tip text is never shown; it only marks that this denial counts.
                        // StringUtils.isEmpty treats both null and "" as empty.
                        if (!StringUtils.isEmpty(permissionTips)) {
                            flag = false;
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @return
     */
    public static boolean onRequestPermissionsCameraAndAudioResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean flag = false;
        if (PERMISSION_REQUEST_CODE == requestCode) {
            if (permissions.length > 0) {
                flag = true;
                for (int i = 0; i < permissions.length; i++) {
                    // A denied CAMERA, RECORD_AUDIO or WRITE_EXTERNAL_STORAGE makes the result
                    // false. A denied READ_EXTERNAL_STORAGE or location permission leaves it
                    // unchanged.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        String permissionTips = "";
                        if (Manifest.permission.CAMERA.equals(permissions[i])) {
                            permissionTips = "没有权限使用摄像头，请开启摄像头权限";
                        } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                            permissionTips = "没有权限使用录音，请开启录音权限";
                        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                            permissionTips = "没有读写文件权限";
                        }
                        if (!StringUtils.isEmpty(permissionTips)) {
                            flag = false;
                        }
                    }
                }
            }
        }
        return flag;
    }
    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @return
     */
    public static boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Same rules as onRequestPermissionsCameraAndAudioResult. It returns false for another
        // request code, an empty permissions array, or a denied camera, audio or write-storage
        // permission.
        boolean flag = false;
        if (PERMISSION_REQUEST_CODE == requestCode) {
            if (permissions.length > 0) {
                flag = true;
                for (int i = 0; i < permissions.length; i++) {
                    // grantResults is read at the same index as permissions, so it must be at
                    // least as long.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        String permissionTips = "";
                        if (Manifest.permission.CAMERA.equals(permissions[i])) {
                            permissionTips = "没有权限使用摄像头，请开启摄像头权限";
                        } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                            permissionTips = "没有权限使用录音，请开启录音权限";
                        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                            permissionTips = "没有读写文件权限";
                        }
                        if (!StringUtils.isEmpty(permissionTips)) {
                            flag = false;
                        }
                    }
                }
            }
        }
        return flag;
    }
}
