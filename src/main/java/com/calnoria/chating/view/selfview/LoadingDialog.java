/*
 * Modal loading indicator that spins an animated image beside a message and an optional tip, and
 * can switch to a success or failure icon before closing itself after a delay. The static show
 * overloads build the dialog with the customDialog style and the dialog_loading layout, then apply
 * cancelability and the dismiss listener and show it. create builds it without showing. The view
 * fields are filled only in show(), so setMessage and dismissSuccessMsg need show to have run
 * first. dismissFailMsg calls show itself when the dialog is hidden. A countdown field can replace
 * the tip after 60 s and is cancelled on every dismiss.
 */
package com.calnoria.chating.view.selfview;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

public class LoadingDialog extends Dialog {

    private TextView message;
    private ImageView progress;
    private ImageView image;
    private Animation animation;
    /**
     * Defaults to empty, so create() and the two-argument constructor show a blank message.
     */
    private CharSequence msg = "";
    private String tips = "";
    private TextView tvTips;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Loads the spin animation that show() starts on the progress image.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
    }

    public LoadingDialog(Context context, int themeResId, CharSequence msg) {
        super(context, themeResId);
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        this.msg = msg;
    }

    public LoadingDialog(Context context, int themeResId, CharSequence msg, String tips) {
        super(context, themeResId);
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        this.msg = msg;
        this.tips = tips;
    }

    /**
     * Delegates with a dialog that cannot be cancelled and has no dismiss listener.
     */
    public static LoadingDialog show(Context context, CharSequence msg) {
        return show(context, msg, false, null);
    }

    /**
     * Resolves the string resource first, then takes the CharSequence path.
     */
    public static LoadingDialog show(Context context, int msg) {
        String msgContext = context.getString(msg);
        return show(context, msgContext, false, null);
    }

    public static LoadingDialog show(Context context, CharSequence msg,
                                     boolean cancelable, OnDismissListener onDismissListener) {
        // The content view is set before show() so that the lookups in show() find their views.
        LoadingDialog dialog = new LoadingDialog(context, R.style.customDialog, msg);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * 增加错误提示
     */
    public static LoadingDialog show(Context context, CharSequence msg, String tips,
                                     boolean cancelable, OnDismissListener onDismissListener) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.customDialog, msg, tips);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * Does not show the dialog and leaves cancelability at the Dialog default.
     */
    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_loading);
        return dialog;
    }

    @Override
    public void show() {
        // super.show() runs first so the content is created before the view lookups that follow.
        super.show();
        message = findViewById(R.id.loading_hint);
        image = findViewById(R.id.loading_image_hint);
        progress = findViewById(R.id.iv_loading);
        tvTips = findViewById(R.id.tv_tips);

        if (message != null) {
            message.setText(msg);
        }
        // StringUtils.isEmpty is true for both null and "". In either case the tip view keeps the
        // visibility its layout gives it.
        if (tvTips != null && !StringUtils.isEmpty(tips)) {
            tvTips.setText(tips);
            tvTips.setVisibility(View.VISIBLE);
        }
        progress.startAnimation(animation);
    }

    CountDownTimer timer2;

    private void startTimeDownTask() {
        // Runs 60 000 ms with 1000 ms ticks. onTick does nothing, so only onFinish has an effect.
        timer2 = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Checks isShowing so that a countdown ending after the dialog closed changes
                // nothing.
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
     * Passes a null message, which the message view shows as empty text.
     */
    public static LoadingDialog show(Context context) {
        return show(context, null, false, null);
    }

    /**
     * 关闭加载框，显示成功
     */
    public void dismissSuccessMsg(String msgStr) {
        // Needs show() to have run, because message, progress and image are null until then.
        message.setText(msgStr);
        progress.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.search_menu_split_check);
        progress.clearAnimation();
        stopTimeDownTask();
        // The task fires once after 2000 ms. Cancelling the timer inside run ends the timer's
        // thread after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                dismiss();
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
        // Showing first fills the view fields, so a failure can be reported even from a hidden
        // dialog.
        if (!isShowing()) {
            show();
        }
        stopTimeDownTask();
        message.setText(msgStr);
        progress.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        progress.clearAnimation();
        image.setImageResource(R.drawable.comment_del_2);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                dismiss();
            }
        }, delayTime);
    }

    @Override
    public void dismiss() {
        // The countdown is stopped before closing so that a pending slow-network text cannot
        // arrive later.
        stopTimeDownTask();
        super.dismiss();
    }
}
