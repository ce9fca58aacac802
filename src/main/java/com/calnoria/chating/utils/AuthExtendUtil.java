/*
 * Decides, from the session and identity type saved locally, whether to send the user to login,
 * show a verification prompt, or check their verification status with the server. switchIdentity
 * is the entry point. It either shows a dialog at once or calls getNewUserInfo, which fetches user
 * info behind a loading dialog and branches on the returned is_passed value. When the server
 * reports -1, switchIdentity2 reads the stored type again to pick the prompt text and action code.
 * showAuthDialog is shared by all these paths and maps its final int to the screen opened from the
 * action button.
 */
package com.calnoria.chating.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;

import org.apache.commons.lang.StringUtils;

public class AuthExtendUtil {

    private BaseV4Activity mActivity;
    private Context mContext;

    //请求type
    public static int FORWARD_DUE_TO_LIVE = 1;//因为开直播要跳转
    public static int FORWARD_DUE_TO_USERTYPE = 0;//因为高级用户身份入口


    public AuthExtendUtil(BaseV4Activity activity, Context ctx) {
        this.mActivity = activity;
        this.mContext = ctx;
    }

    /**
     * 切换身份
     *
     * @param type 1 如果是因为直播跳转，0 直接因为用户身份跳转
     */
    public void switchIdentity(int type) {
        String userType = SPManager.getCurrentUserNewType(mContext);
        // An empty session id means nobody is signed in, so login opens and no server request is
        // made; the stored type is only parsed after this check.
        if (StringUtils.isEmpty(SPManager.getSessionId(mContext))) {
            mActivity.getNavigator().navigateToLoginPage(mActivity.getBaseContext());
            return;
        }

        //身份 0.vip 1.企业 2.普通 3.一代 4.二代
        switch (Integer.parseInt(userType)) {
            case 0:
                getNewUserInfo(0);
                break;
            case 1:
                // Only a company user starting a live stream gets a prompt without a server check;
                // its action code 3 opens profile editing.
                if (type == FORWARD_DUE_TO_LIVE) {
                    showAuthDialog(mContext.getResources().getString(R.string.company_live_tip),
                            mContext.getResources().getString(R.string.auth_ignore),
                            mContext.getResources().getString(R.string.auth_now), 3);
                } else {
                    getNewUserInfo(1);
                }
                break;
            case 2:
                // Type 2 is checked with the server only while the stored publish permission is
                // false; otherwise the call does nothing.
                if (!SPManager.getCanPubvideo(mContext)) {
                    getNewUserInfo(2);
                }
                break;
            case 3:
                getNewUserInfo(3);
                break;
            case 4:
                getNewUserInfo(4);
                break;
        }
    }


    /**
     * positiveText labels the button that only dismisses, and negativeText labels the one that
     * acts on type. Code 0 opens the camera screen with "updatePerson", codes 1 to 3 open profile
     * editing, and any other value only dismisses. Callers pass the ignore text first and the
     * act-now text second.
     */
    private void showAuthDialog(String msg, String positiveText, String negativeText, final int type) {
        Dialog authDialog = new CustomDialog.Builder(mActivity)
                .setMessage(msg)
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (type == 0) {
                            CameraNewCoreActivity.StartPic(mActivity, "updatePerson", null, true);
                        } else if (type == 1) {
                            mActivity.getNavigator().navigateToEditProfilePage(mActivity, true);
                        } else if (type == 2) {
                            mActivity.getNavigator().navigateToEditProfilePage(mActivity, true);
                        } else if (type == 3) {
                            mActivity.getNavigator().navigateToEditProfilePage(mActivity, true);
                        }
                    }
                })
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Not cancelable, so back or an outside touch cannot close it; one of the two buttons has
        // to be pressed.
        authDialog.setCancelable(false);
        authDialog.show();
    }


    /**
     * 0.vip 3.一代 4.二代
     */
    public void switchIdentity2() {
        String userType = SPManager.getCurrentUserNewType(mContext);
        // Only stored types 0, 3 and 4 show a prompt; for other types, reached from getNewUserInfo
        // with is_passed -1, the loading dialog is already closed and nothing else appears.
        switch (Integer.parseInt(userType)) {
            case 0:
                showAuthDialog(mContext.getResources().getString(R.string.vip_live_tip),
                        mContext.getResources().getString(R.string.auth_ignore),
                        mContext.getResources().getString(R.string.auth_now), 0);//因为vip跳转
                break;
            case 3:
                showAuthDialog(mContext.getResources().getString(R.string.third_shortcut_live_tip),
                        mContext.getResources().getString(R.string.auth_ignore),
                        mContext.getResources().getString(R.string.auth_now), 1);//因为一代三方登录发起直播跳转
                break;
            case 4:
                showAuthDialog(mContext.getResources().getString(R.string.third_shortcut_live_tip),
                        mContext.getResources().getString(R.string.auth_ignore),
                        mContext.getResources().getString(R.string.auth_now), 2);//因为二代三方登录发起直播跳转
                break;
        }
    }

    /**
     * userType is only consulted for is_passed 2 and 3; the -1 branch ignores it and
     * switchIdentity2 rereads the stored type.
     */
    private void getNewUserInfo(final int userType) {
        final LoadingDialog loadingDialog = LoadingDialog.show(mActivity);
        Utils.getUserInfo(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("test", "onError: ", e);
                loadingDialog.dismissFailMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The response must carry a numeric state; 0 means success, and any other value
                // closes the loader with a generic retry message.
                if (Integer.parseInt(JSONUtil.getJSONString("state", response)) == 0) {
                    String data = JSONUtil.getJSONString("data", response);
                    // is_passed comes from the nested data object: -1 leads to the type-specific
                    // prompt, 0 shows the under-review tip, 1 just closes, 2 offers a re-upload
                    // prompt and 3 shows a frozen message.
                    int is_passed = Integer.parseInt(JSONUtil.getJSONString("is_passed", data));

                    switch (is_passed) {
                        case -1:
                            loadingDialog.dismiss();
                            switchIdentity2();
                            break;
                        case 0:
                            loadingDialog.dismissFailMsg(mContext.getResources().getString(R.string.anchor_checking_tip), 3000);
                            break;
                        case 1:
                            //认证成功

                            loadingDialog.dismiss();
                            break;
                        case 2:
                            //认证未通过
                            if (userType == 1) {
                                Log.i("test", "目前品牌商认证不通过不能登录，所以不提示了");
                                loadingDialog.dismiss();
                            } else {
                                loadingDialog.dismiss();
                                showAuthDialog(mContext.getResources().getString(R.string.anchor_no_pass),
                                        "忽略", "重新上传", 0);
                            }

                            break;
                        case 3:
                            //屏蔽状态

                            if (userType == 1) {
                                loadingDialog.dismissFailMsg(mContext.getResources().getString(R.string.conpany_freeze), 3000);
                            } else {
                                loadingDialog.dismissFailMsg(mContext.getResources().getString(R.string.anchor_freeze), 3000);
                            }
                            break;
                    }
                } else {
                    loadingDialog.dismissFailMsg("请稍后重试");
                }
            }
        });
    }


}
