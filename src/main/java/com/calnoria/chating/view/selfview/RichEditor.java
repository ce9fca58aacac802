/*
 * Edit text that mixes text with image spans and converts its content to and from a small HTML
 * form. setHtml parses HTML with an image getter that turns every image into a light grey block,
 * while the span keeps the image address. getHtml walks the spans to write those addresses back.
 * After every text change, including those made by setHtml and insertImage, the listener receives
 * the whole content as HTML.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 图文编辑框：文字和图片混排，内容以 HTML 读写；图片以占位块显示，HTML 里保留图片地址
 */
public class RichEditor extends AppCompatEditText {

    private OnTextChangeListener listener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(getHtml());
                }
            }
        });
    }

    /**
     * Ignores the source and returns a fresh placeholder for each image.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            return placeholder();
        }
    };

    private Drawable placeholder() {
        Drawable drawable = new ColorDrawable(Color.LTGRAY);
        // At least 200 dp wide, which also covers a view not yet laid out with width 0; the height
        // is half the width.
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), (int) (200 * getResources().getDisplayMetrics().density));
        drawable.setBounds(0, 0, width, width / 2);
        return drawable;
    }

    public void setEditorFontSize(int size) {
        setTextSize(size);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void focusEditor() {
        requestFocus();
        setSelection(getText() == null ? 0 : getText().length());
    }

    public void setHtml(String html) {
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }

    /** 文字照原样，换行为 &lt;br&gt;，图片为 &lt;img src&gt;；只转义 &lt; &gt; &amp;，setHtml 可读回 */
    public String getHtml() {
        Editable text = getText();
        StringBuilder html = new StringBuilder();
        for (int i = 0, next; text != null && i < text.length(); i = next) {
            // Splits the text wherever an image span starts or ends, so each piece is either one
            // image or plain text.
            next = text.nextSpanTransition(i, text.length(), ImageSpan.class);
            ImageSpan[] images = text.getSpans(i, next, ImageSpan.class);
            // & is replaced first so the & in the later &lt; and &gt; is not escaped again. For
            // example, "a<b" followed by a newline becomes a&lt;b<br>.
            html.append(images.length > 0 ? "<img src=\"" + images[0].getSource() + "\">" : text.subSequence(i, next).toString()
                    .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>"));
        }
        return html.toString();
    }

    /** 在光标处插入一张图片（另起一行） */
    public void insertImage(String url, String alt) {
        Editable text = getText();
        if (text == null) return;
        // The image gets its own line. An empty alt becomes a space because the span needs at
        // least one character to cover.
        SpannableStringBuilder image = new SpannableStringBuilder("\n" + (alt == null || alt.isEmpty() ? " " : alt) + "\n");
        // The span covers only the alt text between the two newlines.
        image.setSpan(new ImageSpan(placeholder(), url), 1, image.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getSelectionStart is -1 without a cursor, and that case inserts at the start.
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, image);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
