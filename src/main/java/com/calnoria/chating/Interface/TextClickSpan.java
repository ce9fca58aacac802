/*
 * Clickable text span that forwards taps and paint styling to a listener; with a null listener it
 * keeps the default link look and ignores clicks.
 */
package com.calnoria.chating.Interface;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字
 */
public class TextClickSpan extends ClickableSpan {

    private final OnTextViewClickListener listener;

    public TextClickSpan(OnTextViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.clickTextView();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent's styling is applied first, so setStyle can override the link color and
        // underline on the same paint.
        super.updateDrawState(ds);
        if (listener != null) {
            listener.setStyle(ds);
        }
    }

    public interface OnTextViewClickListener {
        void clickTextView();

        void setStyle(TextPaint ds);
    }
}
