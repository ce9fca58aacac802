/*
 * Makes sure fine location permission is held and device location is switched on, then starts
 * LocationService with CHECK_PRE set and finishes. getData is the decision point. If permission is
 * missing it requests it, and the permission callback re-runs getData on a grant. If location is
 * off it shows a LocationRequestDialog. Returning from the system location settings with
 * RequestCodeGPS also re-runs getData.
 */
package com.calnoria.chating.view.activity.Location;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.dialog.LocationRequestDialog;
import com.calnoria.chating.view.service.LocationService;

import org.apache.commons.lang.StringUtils;

public class LocationPowerRequestActivity extends BaseActivity {

    /**
     * Text shown to the user. When no text is given, initIntent substitutes a default prompt.
     */
    String reason;
    /**
     * Defaults to true when the extra is absent. It controls whether the dialogs can be dismissed
     * and whether an ignore button appears.
     */
    boolean cancelable;
    private int type;
    /**
     * These two codes tell the permission callback apart from the return from the settings page,
     * so they must differ.
     */
    private final int RequestCodeLocation = 1013;
    private final int RequestCodeGPS = 1014;
    protected String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected int getContentViewID() {
        return R.layout.activity_translat;
    }

    public static Intent getCallingIntent(Context context, String reason, boolean cancelable) {
        Intent intent = new Intent(context, LocationPowerRequestActivity.class);
        intent.putExtra("reason", reason);
        intent.putExtra("cancelable", cancelable);
        return intent;
    }

    public static Intent getCallingIntent(Context context, String reason, boolean cancelable, int type) {
        Intent intent = new Intent(context, LocationPowerRequestActivity.class);
        intent.putExtra("reason", reason);
        intent.putExtra("cancelable", cancelable);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void initIntent() {
        reason = getIntent().getStringExtra("reason");
        cancelable = getIntent().getBooleanExtra("cancelable", true);
        // type defaults to 0 when the caller uses the two-argument getCallingIntent.
        type = getIntent().getIntExtra("type", 0);
        if (StringUtils.isEmpty(reason)) {
            reason = "开启定位  发现附近更多美食";
        }
    }

    @Override
    protected void getData() {
        if (!PremissionNewUtils.permissionCheck(this, needPermissions)) {
            PremissionNewUtils.getPermissinoPower(this, needPermissions, RequestCodeLocation);
        } else {
            //检查GPS是否打开
            if (!PremissionNewUtils.isOPen(this)) {
                showDialogAskUser(false, null);
            } else {
                MyLog.i("testStartLocation", "MainActivity");
                startLocationService();
                // Finishing straight after starting the service closes the screen once both checks
                // pass.
                finish();
            }
        }
    }

    private void startLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        intent.putExtra(LocationService.CHECK_PRE, true);
        ActivityUtils.startService(this, intent);
    }

    @Override
    protected void initView() {

    }

    //从定位设置页返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeGPS) {
            getData();
        }
    }

    //授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestCodeLocation) {
            // The grant check is computed once for logging and again for the decision below.
            MyLog.i("test", "授权回调：" + PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults));
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                getData();
            } else {
                // When permission is denied, the rationale flag is passed along, but
                // showDialogAskUser shows the location dialog whatever its arguments are.
                showDialogAskUser(PremissionNewUtils.shouldShowRequestPermissionRationale(this, needPermissions[0]), null);
            }
        }
    }

    /**
     * Always delegates to showDialogAskGPS. Both parameters are ignored.
     */
    private void showDialogAskUser(boolean arunpremission, Intent intent) {
        showDialogAskGPS();
    }

    /**
     * Has three outcomes. If permission is missing and can be asked for, it asks again. If it is
     * missing and cannot be asked for, it opens the app settings page. If it is already held, it
     * opens the system location settings with RequestCodeGPS so the result re-runs getData.
     */
    private void showDialogAskPermission(boolean canAsk) {
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this)
                .setMessage(reason)
                .setCancelable(cancelable)
                .setPositiveButton("开启位置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //判断权限。
                        if (!PremissionNewUtils.permissionCheck(LocationPowerRequestActivity.this, needPermissions)) {
                            if (canAsk) {//ForceToGetPermission
                                PremissionNewUtils.getPermissinoPower(LocationPowerRequestActivity.this, needPermissions, RequestCodeLocation);
                                dialog.dismiss();
                            } else {//ForceToSetting
                                dialog.dismiss();
                                PremissionNewUtils.StartSettingPage(LocationPowerRequestActivity.this);
                            }
                        } else {
                            //这里可以再次到页面来请求GPS打开哦
                            Intent intents = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intents, RequestCodeGPS);
                            dialog.dismiss();
                        }
                    }
                });
        // The ignore button is added only for cancelable requests, and it finishes the activity.
        if (cancelable) {
            dialogBuilder.setNegativeButton("忽 略", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finish();
                    dialog.dismiss();
                }
            });
        }
        dialogBuilder.create().show();
    }

    private void showDialogAskGPS() {
        LocationRequestDialog locationRequestDialog = new LocationRequestDialog();
        // The dialog's cancelability follows the caller's flag.
        locationRequestDialog.setCancelable(cancelable);
        locationRequestDialog.setOnPowerListener(new LocationRequestDialog.OnPowerListener() {
            @Override
            public void getPowerSuccess() {
                // On success the service starts here. Closing the activity is left to the dismiss
                // callback.
                startLocationService();
                showToastMessage("位置信息已开启 快去发现美妙拼桌");
            }

            @Override
            public void dismiss() {
                MyLog.i("test", " dismiss finish");
                finish();
            }
        });
        locationRequestDialog.show(getSupportFragmentManager(), "location");
    }

    /**
     * Tapping the background closes the screen without starting the service.
     */
    @OnClick({R.id.ll_bg})
    void itemClick() {
        MyLog.i("test", " click finish");
        finish();
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }


}
