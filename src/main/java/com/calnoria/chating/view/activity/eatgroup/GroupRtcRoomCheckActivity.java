/*
 * Acts as a pass-through step before the group call screen. It reads a user id from its launch
 * intent, or falls back to an address id when none is given. If that id is the current user's own,
 * it first requests audio and camera permissions. Once they are granted, or straight away for
 * anyone else's id, goRoom forwards the intent's dialog and scroll extras to GroupRtcRoomActivity
 * and finishes itself. When a GroupRtcRoomActivity already exists, an event is posted on the
 * default EventBus before forwarding. The permission callback re-enters the same check, so
 * getData, checkPayLoading and goRoom form the main path out.
 */
package com.calnoria.chating.view.activity.eatgroup;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupRtcRoomCheckActivity extends BaseActivity{

    /**可滑动切换的聊天室列表*/
    public static List<MsgManageNew> groupliveList = new ArrayList<>();
    /**
     * Room id that is forwarded. It comes from the intent, or from addressId when the intent has
     * no usable userId.
     */
    String userId;
    /**
     * When false, goRoom shows a notice toast but still forwards to the room.
     */
    boolean roomOnline = true;
    /**
     * Read from the intent with a default of false and passed unchanged to GroupRtcRoomActivity.
     */
    boolean canScroll;
    UserDetailInfo2 info;
    String addressId;

    /**
     * Request codes matched in onActivityResult.
     */
    private final int RequestCode_OpenRoom = 0x113;
    private final int RequestCode_JoinRoom = 0x114;
    /**
     * Request code for the permission prompt; onRequestPermissionsResult reacts only to this
     * value.
     */
    private final int RequestCode_Camera = 0x115;
    /**
     * Both permissions are checked and requested together. The callback closes the activity
     * whenever the result check fails.
     */
    private final String[] NeedCheck_Camera = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };

    /**
     * userInfo goes into a separate Bundle only when info is non-null, so a null info leaves that
     * extra absent.
     */
    public static Intent getCallingIntent(Context context, String userId, UserDetailInfo2 info, boolean needAsk) {
        Intent intent = new Intent(context, GroupRtcRoomCheckActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("needAsk", needAsk);
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", info);
            intent.putExtras(bundle);
        }
        return intent;
    }


    /**
     * Minimal form. With no openInputDialog, isH5 or scrollJson extras, goRoom reads false, false
     * and null.
     */
    public static Intent getCallingIntent(Context context, String userId) {
        Intent intent = new Intent(context, GroupRtcRoomCheckActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    public static Intent getCallingIntent(Context context, String userId, UserDetailInfo2 info, boolean needAsk, boolean openInputDialog) {
        Intent intent = new Intent(context, GroupRtcRoomCheckActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("needAsk", needAsk);
        intent.putExtra("openInputDialog", openInputDialog);
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", info);
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent getCallingIntent(Context context, String userId, UserDetailInfo2 info, boolean needAsk,
                                          boolean openInputDialog, boolean isH5) {
        Intent intent = new Intent(context, GroupRtcRoomCheckActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("needAsk", needAsk);
        intent.putExtra("openInputDialog", openInputDialog);
        intent.putExtra("isH5", isH5);
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", info);
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Scrollable-list form. It fixes needAsk to true and openInputDialog and isH5 to false, and
     * carries scrollJson, which goRoom forwards as is.
     */
    public static Intent getCallingIntent(Context context, String userId, String scrollJson,
                                          boolean canScroll) {
        Intent intent = new Intent(context, GroupRtcRoomCheckActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("needAsk", true);
        intent.putExtra("openInputDialog", false);
        intent.putExtra("isH5", false);
        intent.putExtra("canScroll", canScroll);
        intent.putExtra("scrollJson", scrollJson);
        return intent;
    }

    /**
     * Sets no userId, so getData takes the getUserId_2 branch and uses addressId as the room id.
     */
    public static Intent getAddressCallingIntent(Context context, String addressId, String scrollJson,
                                          boolean canScroll) {
        Intent intent = new Intent(context, GroupRtcRoomCheckActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("canScroll", canScroll);
        intent.putExtra("scrollJson", scrollJson);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_translat;
    }

    @Override
    protected void initIntent() {
        // Only these three extras become fields; goRoom reads openInputDialog, isH5 and scrollJson
        // from the intent itself when it forwards.
        addressId = getIntent().getStringExtra("addressId");
        userId = getIntent().getStringExtra("userId");
        canScroll = getIntent().getBooleanExtra("canScroll", false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        // StringUtils.isEmpty treats both null and "" as empty, so either one sends control to the
        // addressId fallback.
        if (!StringUtils.isEmpty(userId)) {
            if (ActivityUtils.isExistActivity(this, GroupRtcRoomActivity.class)) {
                //已经在多人电话中，发消息通知
                EventBus.getDefault().post(new SomethingChangEvent(123, ""));
            }
            // Runs whether or not the event was posted, so an existing call screen is notified and
            // a room screen is still launched.
            checkPayLoading();
        }
        else {
            getUserId_2();
        }

    }

    private void getUserId_2() {
        // 没有 userId 时用 addressId 代替
        if (!StringUtils.isEmpty(addressId)){
            // After this assignment the re-entered getData sees a non-empty userId, so the
            // recursion goes only one level deep. With an empty addressId, nothing is started from
            // here.
            userId = addressId;
            getData();
        }
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    //自己开团时先检查录音和相机权限，再进入团号页面
    private void checkPayLoading() {
        // Only an id equal to the stored current-user id needs the permission check; every other
        // id goes straight to goRoom.
        if (StringUtils.equals(userId, SPManager.getCurrentUserId(this))){ //自己开团
            if (PremissionNewUtils.permissionCheck(this, NeedCheck_Camera)) {
                //权限通过
                if (!SPManager.getMyGroupRoomOpen(this)){
                    goRoom(false, false);
                }else { //直接进行团号页面
                    goRoom(false, false);
                }
            }else {
                // The request is asynchronous. The answer arrives in onRequestPermissionsResult,
                // which calls this method again so the same check decides.
                PremissionNewUtils.getPermissinoPower(this, NeedCheck_Camera, RequestCode_Camera);
            }

        }else {
            goRoom(false, false);
        }
    }

    /**
     * The dialog's only button both dismisses it and closes this activity.
     */
    private void showDelConfirmDialog(String msg) {
        new ConfirmDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Passes userId, isCreate, the intent's openInputDialog, isH5 and scrollJson extras, and
     * canScroll. It then finishes, so this step does not stay on the back stack.
     */
    private void goRoom(boolean needAsk, boolean isCreate) {
        if (!roomOnline) {
            showToastMessage("主人已离开饭团号 有事您说话");
        }
        boolean openInputDialog = getIntent().getBooleanExtra("openInputDialog", false);
        boolean isH5 = getIntent().getBooleanExtra("isH5", false);
        Intent intenCall = GroupRtcRoomActivity.getCallingIntent(this, userId, isCreate,
                openInputDialog, isH5, "", getIntent().getStringExtra("scrollJson"),
                canScroll);
        intenCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intenCall, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the
        // activity open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode_JoinRoom: {
                    // Reads the raw userId extra rather than the field, so after an addressId
                    // launch the event carries null.
                    SomethingChangEvent changEvent = new SomethingChangEvent(108,
                            getIntent().getStringExtra("userId"));
                    EventBus.getDefault().post(changEvent);
                    goRoom(false, false);
                }
                break;
                case RequestCode_OpenRoom:{
                    showToastMessage("已开启饭团号");
                    goRoom(false, false);
                }
                break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case RequestCode_Camera:{
                // On grant, checkPayLoading runs again and repeats its permission test; on
                // refusal, the activity just closes.
                if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)){
                    checkPayLoading();
                }else {
                    finish();
                }
            }
        }
    }
}
