/*
 * Runs a face verification through the Alibaba real-identity SDK from a center dialog, then
 * refreshes the user's role. initData initialises the SDK and calls startFace, which fetches a
 * token for the current user id and starts the SDK with it. A result code of 1 leads to
 * successEnd, which marks the local state, saves the result on the server and then calls
 * getUserRole. The listener is called only from getUserRole and only with true; every failure path
 * just closes the dialog, so a caller gets no callback on failure.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.Map;

/**
 *  刷脸
 */
public class RequestAliFaceDialog extends BaseCenterDialog {

    @BindView(R.id.loading_image_hint)
    View loadingImag;
    /**
     * Set true once initData has run; it is only read in log output.
     */
    private boolean isInit = false;


    public void setOnRequestAliFaceListener(OnRequestAliFaceListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; its one call site checks for null first.
     */
    OnRequestAliFaceListener listener;

    public interface OnRequestAliFaceListener{
        void onFaceEnd(boolean success);
    }

    @Override
    public void initData() {
        MyLog.i("teststartFace", "isInit:" + isInit);
        // Taps outside must not close the dialog while verification runs. getDialog can be null,
        // hence the check.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        // The SDK is initialised before startFace, so RPVerify.start runs on an initialised SDK.
        RPVerify.init(getContext());
        startFace();
        isInit = true;
    }

    /**
     * Asks the server for a verification token for the current user. If the reply is not ok, its
     * message is shown and the dialog closes; a failed request closes it too.
     */
    private  void  startFace(){
        MyLog.i("teststartFace", "startFace:" + isInit);
        Map<String, String> params = new ArrayMap<>();
        String userId = SPManager.getCurrentUserId(getContext());
        params.put("userId", userId);
        Utils.GetDefaultMapRequestGet(params, "/third-party/ali/getAliAuthToken", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The reply can arrive after the dialog is detached, so closing is attempted only
                // while it is still added.
                if (isAdded())
                    dismissAllowingStateLoss();
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("teststartFace", "response:" + response);

                if(!isAdded()){
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // getData is turned into a String by concatenation, so a null token becomes the
                // text "null" rather than a NullPointerException.
                if (restObjectModel.isOk()) {
                    //启动认证
                    RPVerify.start(getContext(), restObjectModel.getData() + "", new RPEventListener() {

                        // 认证结束时回调
                        @Override
                        public void onFinish(RPResult rpResult, String token, String metaInfo) {
                            MyLog.i("teststartFace", "s:" + token +" s1:"+ metaInfo + " code:" + rpResult.code+ " msg:" + rpResult.message);

                            // Only code 1 goes on to save the result; any other code closes the
                            // dialog with no callback.
                            if (rpResult.code == 1) {
                                successEnd();
                            }else{
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                } else {
                    showToastMessage(restObjectModel.getMessage());
                    dismissAllowingStateLoss();
                }
            }
        });

    }


    // 获取用户最新的角色信息
    private void getUserRole(String userId) {
        Utils.getUserRole(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isAdded())
                    dismissAllowingStateLoss();
            }

            @Override
            public void onResponse(String response) {
                Log.i("getUserRole", "response:" + response);
                RestObjectModel resobj = Utils.getRestObjectFromString(response);
                // Only state 0 updates the role and notifies the listener. Any other state shows
                // its message, and the dialog closes either way.
                if (resobj.getState() == 0) {
                    // The role is parsed from the whole response text and stored in the
                    // UserManager singleton before the listener hears of it.
                    UserRoleData data = JSONUtil.getData(response, UserRoleData.class);
                    UserManager.getInstance().setUserRoleData(data);
                    if (listener!=null) {
                        listener.onFaceEnd(true);
                    }
                    dismissAllowingStateLoss();
                } else if (isAdded()) {
                    showToastMessage(resobj.getMessage());
                    dismissAllowingStateLoss();
                }
            }
        });

    }

    /***
     * 人脸识别成功后保存认证信息，再刷新用户角色
     */
    public void successEnd() {
        Map<String, String> params = new ArrayMap<>();
        String userId = SPManager.getCurrentUserId(getContext());
        params.put("userId", userId);
        // The local state code is written before the save request, so it stays set even when that
        // request fails.
        SPManager.setAliStateCode(getContext(), "1");
        Utils.GetDefaultMapRequestGet(params, "/third-party/ali/saveAliAuthInfo", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isAdded())
                    dismissAllowingStateLoss();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);

                // The save reply is not inspected: any response, ok or not, goes on to the role
                // refresh, which reads the user id again.
                getUserRole(SPManager.getCurrentUserId(getContext()));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ali_face;
    }

}
