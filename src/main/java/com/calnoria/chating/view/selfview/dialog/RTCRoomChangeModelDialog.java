/*
 * A bottom dialog that lets the user switch a room between three modes: 0 video, 1 audio and 2
 * group chat. getInstance stores the starting mode in the arguments, and initData reads it back
 * and highlights the matching row. A tap on the video or audio row switches only when
 * UserRoleData.aliAuth() passes. Otherwise a prompt can start RequestAliFaceDialog, and on success
 * it refreshes the stored role data so a later tap can pass the check. A successful switch updates
 * openModel, repaints the rows, tells the listener and closes the dialog.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;

public class RTCRoomChangeModelDialog extends BaseBottomDialog {

    @BindView(R.id.cb_chat)
    ImageView cbChat;
    @BindView(R.id.cb_video)
    ImageView cbVideo;
    @BindView(R.id.cb_audio)
    ImageView cbAudio;

    @BindView(R.id.tv_video_tip)
    TextView tvVideoTip;
    @BindView(R.id.tv_audio_tip)
    TextView tvAudioTip;
    @BindView(R.id.tv_chat_tip)
    TextView tvChatTip;

    /**
     * freeCheck and time1Check change only in selectFeeType, and isInitData is set once initData
     * runs.
     */
    boolean freeCheck = true, time1Check, isInitData;

    /**
     * May be null, so changeSelectModel checks it before calling.
     */
    MySettingListener listener;
    private int openModel;//0视频模式, 1音频模式，2 群聊模式

    /**
     * Fragments are rebuilt through this no-argument constructor, so the state lives in the
     * arguments rather than in constructor parameters.
     */
    public RTCRoomChangeModelDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rtcroom_change_model;
    }

    /**
     * Receives the mode value 0, 1 or 2 after a switch, before the dialog is dismissed.
     */
    public interface MySettingListener {
        void itemChangeModel(int openModel);
    }

    public void setOnSelectListener(MySettingListener listener) {
        this.listener = listener;
    }

    /***
     * 获取dialog
     *
     * @param openModel
     */
    public static RTCRoomChangeModelDialog getInstance(int openModel) {
        RTCRoomChangeModelDialog dialog = new RTCRoomChangeModelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("openModel", openModel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        isInitData = true;
        // getArguments() is read without a null check, so the dialog must be built through
        // getInstance.
        int model = getArguments().getInt("openModel");
        //默认切换到哪一个模式
        this.openModel = model;
        // Any value other than 0 or 1, for example 5, falls to the group chat branch.
        if (model == 1) {
            //音频模式
            selectLiveModel(1);
        } else if (model == 0) {
            //视频模式
            selectLiveModel(0);
        } else {
            selectLiveModel(2);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.i("testdialog", "onSaveInstance");
        // Writing the current mode back into the arguments means a recreated dialog's initData
        // starts from the latest mode, not the one first passed to getInstance.
        getArguments().putInt("openModel", openModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick({R.id.ll_base, R.id.fl_video, R.id.fl_audio, R.id.fl_chat})
    void itemClick(View view) {

        // Rapid repeat taps are dropped here, on top of the debouncing done by the binding class.
        if (TimeUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_base://点击空白处关闭键盘
                if (getActivity() != null) {
                    KeyBordUtils.closeKeyBord(getActivity());
                }
                break;
            case R.id.fl_video://视频模式
                // Tapping the mode already active does nothing, and the dialog stays open.
                if (openModel == 0) {
                    break;
                }

                MyLog.i("test", "groupOpen: " + true);

                // Without aliAuth the mode stays unchanged and only the verification prompt
                // appears.
                if (UserRoleData.aliAuth()) {
                    this.openModel = 0;
                    selectLiveModel(0);
                    showToastMessage("已切换为视频模式");
                    // openModel is set before the listener runs, so the listener gets the new
                    // value, and dismiss comes last.
                    changeSelectModel();
                    dismiss();
                } else {
                    openAliFace();
                }

                break;
            case R.id.fl_audio://音频模式
                if (openModel == 1) {
                    break;
                }
                if (UserRoleData.aliAuth()) {
                    this.openModel = 1;
                    selectLiveModel(1);
                    showToastMessage("已切换为音频模式");
                    changeSelectModel();
                    dismiss();
                } else {
                    openAliFace();
                }
                break;
            case R.id.fl_chat://聊天模式
                // Chat mode needs no auth check and acts only from mode 0 or 1, so a tap while
                // already in mode 2 is ignored.
                if (openModel == 0 || openModel == 1) {
                    this.openModel = 2;
                    selectLiveModel(2);
                    showToastMessage("已切换为群聊模式");
                    changeSelectModel();
                    dismiss();
                    break;
                }
                break;
        }
    }

    private void changeSelectModel() {
        if (listener != null) {
            listener.itemChangeModel(openModel);
        }
    }

    /***
     * 初始化文字提示
     *
     * @param bean
     */
    private void initTipsText(UserDetailInfo2 bean) {
        // The labels are fixed strings, and selectLiveModel calls this before setting their
        // colors.
        tvVideoTip.setText("视频直播模式");
        tvAudioTip.setText("音频直播模式");
        tvChatTip.setText("文本纯聊模式");
    }

    /***
     * 选择直播方式
     *
     * @param liveModel
     */
    private void selectLiveModel(int liveModel) {
        // Exactly one row gets its "moded" icon and color_161A2A, and the other two get plain
        // icons and color_9CA0AB. A value that is neither 0 nor 1 highlights chat.
        initTipsText(SPManager.getUserRegistInfo(getContext()));
        if (liveModel == 0) {
            cbVideo.setImageResource(R.mipmap.icon_video_moded_live_stream);
            cbAudio.setImageResource(R.mipmap.icon_audio_mode_live_stream);
            cbChat.setImageResource(R.mipmap.icon_chat_mode_live_stream);
            tvVideoTip.setTextColor(getResources().getColor(R.color.color_161A2A));
            tvAudioTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvChatTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        } else if (liveModel == 1) {
            cbVideo.setImageResource(R.mipmap.icon_video_mode_live_stream);
            cbAudio.setImageResource(R.mipmap.icon_audio_moded_live_stream);
            cbChat.setImageResource(R.mipmap.icon_chat_mode_live_stream);
            tvVideoTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvAudioTip.setTextColor(getResources().getColor(R.color.color_161A2A));
            tvChatTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        } else {//纯聊模式
            cbVideo.setImageResource(R.mipmap.icon_video_mode_live_stream);
            cbAudio.setImageResource(R.mipmap.icon_audio_mode_live_stream);
            cbChat.setImageResource(R.mipmap.icon_chat_moded_live_stream);
            tvVideoTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvAudioTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvChatTip.setTextColor(getResources().getColor(R.color.color_161A2A));
        }

    }

    /***
     * 切换金额选项
     *
     * @param type
     */
    private void selectFeeType(String type) {
        // "0" means free, and any other string, including null, selects time1.
        if ("0".equals(type)) {//选择免费
            freeCheck = true;
            time1Check = false;
        } else {  //选择按分钟
            freeCheck = false;
            time1Check = true;
        }

    }

    private void openAliFace() {
        // A two-button prompt: the negative button only closes it, and the positive button starts
        // face verification and then closes it.
        new CustomDialog.Builder(getContext())
                .setMessage("直播权限已开通，还需要完成实人验证")
                .setNegativeButton("暂不验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startFace();
                        dialog.dismiss();
                    }
                }).create().show();


    }

    private void startFace() {
        /***
         * 打开阿里云face
         */
        RequestAliFaceDialog dialog = new RequestAliFaceDialog();
        // Back presses and outside taps cannot dismiss the verification dialog.
        dialog.setCancelable(false);
        dialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {

            @Override
            public void onFaceEnd(boolean isSuccess) {
                // A failed verification leaves the role data untouched.
                if (isSuccess) {
                    getUserRole(SPManager.getCurrentUserId(getContext()));
                }
            }
        });
        // The child fragment manager ties the verification dialog to this dialog's lifetime.
        dialog.show(getChildFragmentManager(), "aliFace");
    }

    private void getUserRole(String userId) {
        Utils.getUserRole(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both callbacks return early when thisViewActive() is false, so no toast is shown
                // once the view is gone.
                if (!thisViewActive()) return;
                Log.i("getUserRole", "error:" + e);
                showToastMessage("获取权限信息失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                Log.i("getUserRole", "response:" + response);
                // A state of 0 counts as success, and only then is the parsed role stored in
                // UserManager. The mode itself is not switched here, so the user has to tap the
                // row again.
                if (Utils.getRestObjectFromString(response).getState() == 0) {//判定成功
                    UserRoleData bean = JSONUtil.getData(response, UserRoleData.class);
                    UserManager.getInstance().setUserRoleData(bean);
                }

            }
        });
    }

}
