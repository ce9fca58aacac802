/*
 * Shows a centred, transparent-backed privacy notice that cannot be closed by tapping outside. Its
 * text holds two tappable agreement titles. Each title builds an intent through
 * LearnLaywerWebActivity.getCallingIntent and starts it with a web address and a title. The
 * decline button reports 0 and the accept button reports 1 through OnSelectListener.onSelect, then
 * the dialog closes.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.view.activity.LearnLaywerWebActivity;
import com.calnoria.chating.view.activity.R;

public class YSTipsDialog extends BaseCenterDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    OnSelectListener listener;

    @Override
    protected void initStart() {
        // Needs the dialog to exist already. The window is centred, wraps its content, and gets a
        // transparent background so the layout's own shape shows.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        // Outside taps are ignored, so the notice is closed through one of its two buttons.
        getDialog().setCanceledOnTouchOutside(false);
        SpannableString spannableString = new SpannableString("更多隐私条款请你阅读完整《示例店用户服务协议》《隐私政策》");
        // 两段协议标题分别可点击并着色
        spannableString.setSpan(new MyClickableSpan2(), 12, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Start and end are character indices into the notice text, so they must be recounted
        // whenever the text changes.
        spannableString.setSpan(new MyClickableSpan(), 24, 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A foreground colour over the whole title area; the clickable spans also set their own
        // colour in updateDrawState.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FCE150)), 12, 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_ys;
    }

    @OnClick({R.id.tv_disok, R.id.tv_ok})
    void itemClick(View view) {
        // The first onSelect argument says which button was pressed (0 declines, 1 accepts); the
        // second is always an empty string.
        switch (view.getId()) {
            case R.id.tv_disok:
                if (listener != null) {
                    listener.onSelect(0, "");
                }
                dismiss();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onSelect(1, "");
                }
                dismiss();
                break;
        }
    }


    /**
     * Clickable span over the first title; it opens the user service agreement page.
     */
    class MyClickableSpan2 extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = LearnLaywerWebActivity.getCallingIntent(getContext(), "https://res.sample-app.example/001/service/userservice.html", "示例店用户服务协议", 0);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link drawing, then replaces the colour and removes the underline.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.text_bule));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Clickable span over the second title; it opens the privacy policy page with the same
     * styling.
     */
    class MyClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = LearnLaywerWebActivity.getCallingIntent(getContext(), "https://res.sample-app.example/001/service/privacy.html", "示例店隐私政策", 0);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.text_bule));
            ds.setUnderlineText(false);
        }
    }
}
