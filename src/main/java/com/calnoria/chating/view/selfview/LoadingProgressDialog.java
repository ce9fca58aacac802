/*
 * Modal progress dialog that shows a message and a circular bar with a percentage, plus a close
 * image that reports presses to a CloseListener. The static show overloads build it with the
 * customDialog style and the dialog_progress_loading layout, then set cancelability and the
 * dismiss listener and show it. create builds it without showing. The view fields are looked up
 * only in show(), so setProgressNum, setMessage and dismissSuccessMsg need show to have run first.
 * The success path ends at 100% with a check icon and the failure path ends at 0% with the bar
 * hidden. Both close after a delay and stop the countdown, as every dismiss does.
 */
package com.calnoria.chating.view.selfview;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnoria.chating.utils.CircleProgressBar;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

public class LoadingProgressDialog extends Dialog {

    private TextView message;
    private CircleProgressBar progress;
    private ImageView image;
    /**
     * Defaults to empty, so a dialog from create() shows a blank message.
     */
    private CharSequence msg = "";
    private String tips = "";
    private TextView tvTips;
    private ImageView imgClose;

    public LoadingProgressDialog(Context context) {
        super(context);
    }

    public LoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingProgressDialog(Context context, int themeResId, CharSequence msg) {
        super(context, themeResId);
        this.msg = msg;
    }

    public LoadingProgressDialog(Context context, int themeResId, CharSequence msg, String tips) {
        super(context, themeResId);
        this.msg = msg;
        this.tips = tips;
    }

    /**
     * Read at click time, so it may be set before or after show(). When it is null, a close press
     * does nothing.
     */
    CloseListener listener;

    public void setCloseListener(CloseListener listener) {
        this.listener = listener;
    }

    public static LoadingProgressDialog show(Context context, CharSequence msg) {
        return show(context, msg, false, null);
    }

    public static LoadingProgressDialog show(Context context, int msg) {
        String msgContext = context.getString(msg);
        return show(context, msgContext, false, null);
    }

    public static LoadingProgressDialog show(Context context, CharSequence msg,
                                             boolean cancelable, OnDismissListener onDismissListener) {
        // The content view is set before show() so that its lookups find the bar, the close image
        // and the text views.
        LoadingProgressDialog dialog = new LoadingProgressDialog(context, R.style.customDialog, msg);
        dialog.setContentView(R.layout.dialog_progress_loading);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * 增加错误提示
     */
    public static LoadingProgressDialog show(Context context, CharSequence msg, String tips,
                                             boolean cancelable, OnDismissListener onDismissListener) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(context, R.style.customDialog, msg, tips);
        dialog.setContentView(R.layout.dialog_progress_loading);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    public static LoadingProgressDialog create(Context context) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(context, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_progress_loading);
        return dialog;
    }

    @Override
    public void show() {
        // super.show() runs first so the view lookups that follow find the created content.
        super.show();
        message = findViewById(R.id.loading_hint);
        image = findViewById(R.id.loading_image_hint);
        progress = findViewById(R.id.progress_bar);
        imgClose = findViewById(R.id.img_close);
        tvTips = findViewById(R.id.tv_tips);

        if (message != null) {
            message.setText(msg);
        }
        // The tip is set only when non-empty, because StringUtils.isEmpty treats null and ""
        // alike.
        if (tvTips != null && !StringUtils.isEmpty(tips)) {
            tvTips.setText(tips);
            tvTips.setVisibility(View.VISIBLE);
        }
        // Registered on every show() call, replacing the previous listener. The press does not
        // dismiss the dialog; closing is left to stopTaskAction.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.stopTaskAction();
                }
            }
        });
    }

    CountDownTimer timer2;

    private void startTimeDownTask() {
        // Runs 60 000 ms with 1000 ms ticks. Only onFinish acts, and only while the dialog is
        // showing.
        timer2 = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (isShowing() && tvTips != null)
                    tvTips.setText("当前网络缓慢  请稍后");
            }
        };
        timer2.start();
    }

    /**
     * Does nothing when the countdown was never started.
     */
    private void stopTimeDownTask() {
        if (timer2 != null)
            timer2.cancel();
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }

    /**
     * 设置进度 0-100
     */
    public void setProgressNum(float progressNum) {
        MyLog.i("testProgress","进度+"+progressNum);
        // Clamps the value to 0..100, so 120 becomes 100 and -5 becomes 0.
        if (progressNum>100)
            progressNum=100;
        else if (progressNum<0)
            progressNum=0;


        // Shows the percentage only strictly between 0 and 100. For example 42.6 rounds to "43%",
        // while 0 and 100 clear the tip.
        if(progressNum<100&&progressNum>0){
            tvTips.setText(Math.round(progressNum)+"%");
        }else{
            tvTips.setText("");
        }

        // The bar and its label get the same rounded value, including at the two ends.
        progress.setAnimProgress(Math.round(progressNum));
        progress.setmText(Math.round(progressNum)+"%");
    }

    public static LoadingProgressDialog show(Context context) {
        return show(context, null, false, null);
    }

    /**
     * 显示关闭按钮
     */
    public void showCloseView(boolean isShow) {
        // Has no effect before show(), because imgClose is still null then.
        if (imgClose != null)
            imgClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 关闭加载框，显示成功
     */
    public void dismissSuccessMsg(String msgStr) {
        // Forces the bar to 100% and clears the tip. Unlike the failure path, the bar stays
        // visible beside the check icon.
        message.setText(msgStr);
        progress.setAnimProgress(100);
        progress.setmText("100%");
        tvTips.setText("");
        image.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.search_menu_split_check);
        stopTimeDownTask();
        // Fires once after 2000 ms. It dismisses and then cancels the timer so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                timer.cancel();
            }
        }, 2000);
    }

    /**
     * 关闭加载框，显示失败
     */
    public void dismissFailMsg(String msgStr) {
        dismissFailMsg(msgStr, 2000);
    }

    /**
     * 关闭加载框，显示失败
     */
    public void dismissFailMsg(String msgStr, int delayTime) {
        // Showing first fills the view fields, so a failure can be reported from a hidden dialog.
        if (!isShowing()) {
            show();
        }
        stopTimeDownTask();
        message.setText(msgStr);
        // Resets the bar to 0% before hiding it, so a later show starts from zero.
        progress.setAnimProgress(0);
        progress.setmText("0%");
        tvTips.setText("");
        progress.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.comment_del_2);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                timer.cancel();
            }
        }, delayTime);
    }

    @Override
    public void dismiss() {
        // The countdown is cancelled before closing so its slow-network text cannot be set after
        // the dialog is gone.
        stopTimeDownTask();
        super.dismiss();
    }

    /**
     * Raised only by a press on the close image. Implementations decide whether to stop work and
     * dismiss.
     */
    public interface CloseListener {
        void stopTaskAction();
    }
}
