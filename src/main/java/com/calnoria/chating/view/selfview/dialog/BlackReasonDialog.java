/*
 * A centered confirmation dialog that asks whether to blacklist a user and then sends the request.
 * getInstance stores the user id in the fragment arguments, and initData fills in the message and
 * button labels. The negative button reports cancelBlack and closes the dialog. The positive
 * button starts a single blacklist request: on success it reports blackSuccess and closes, and
 * otherwise it restores the button so the user can try again. Dismissal cancels any pending
 * request and drops the listener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

public class BlackReasonDialog extends BaseCenterDialog {



    @BindView(R.id.message)
    TextView tvMsg;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    OkHttpRequest request,blankRequest;
    BlackListener listener;

    public void setBlackListener(BlackListener listener){
        this.listener = listener;
    }

    /**
     * Keeping the user id in the arguments, rather than in a constructor parameter, keeps it
     * available if the fragment is recreated.
     */
    public static BlackReasonDialog getInstance(String userId){
        BlackReasonDialog dialog = new BlackReasonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initStart() {

        // Centers the window at its content width; the transparent background leaves only the
        // layout's own drawing visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // 背景透明
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_black_reason;
    }

    @Override
    public void initData() {
        MyLog.i("test","userId:"+getArguments().getString("userId"));
        tvMsg.setText("拉黑Ta，双方的评论,聊天,关注,互动权限将限制");
        // Hides the progress bar and shows the negative button, whatever the layout declares for
        // them.
        progressBar.setVisibility(View.GONE);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText("原谅TA");
        positiveButton.setText("残忍拉黑");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling pending requests and clearing the listener here stops a late response from
        // calling back into a caller that has closed the dialog.
        if(request != null) {
            request.cancel();
        }
        if(blankRequest != null){
            blankRequest.cancel();
        }
        listener = null;
        super.onDismiss(dialog);
    }

    public interface BlackListener{

        void blackSuccess();

        void cancelBlack();

    }

    @OnClick({R.id.negativeButton, R.id.positiveButton})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.negativeButton:
                // cancelBlack is called before dismiss because dismissal clears the listener in
                // onDismiss.
                if(listener != null){
                    listener.cancelBlack();
                }
                dismiss();
                break;
            case R.id.positiveButton:
                blankUser(getArguments().getString("userId"));
                break;
        }
    }

    private void blankUser(String userId){
        // A non-null blankRequest means a request is already running, so repeated taps start no
        // second call. It is reset to null on failure, which allows a retry.
        if(blankRequest != null){
            return;
        }
        positiveButton.setText("拉黑中");
        blankRequest = Utils.setChatBlack(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Results that arrive after the fragment is detached are ignored, so views that
                // are no longer attached are not updated.
                if(isDetached()){
                    return;
                }
                blankRequest = null;
                positiveButton.setText("残忍拉黑");
            }

            @Override
            public void onResponse(String response) {
                if(isDetached()){
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // A state of 0 counts as success. Any other state shows the server's message and
                // makes the button usable again.
                if(restObjectModel.getState() == 0){
                    if(listener != null){
                        listener.blackSuccess();
                    }
                    showToastMessage("已拉黑");
                    dismiss();
                }else{
                    blankRequest = null;
                    positiveButton.setText("残忍拉黑");
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }
}
