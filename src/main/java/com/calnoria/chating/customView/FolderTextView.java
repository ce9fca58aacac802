/*
 * A text view that starts folded and switches between a two-line ellipsized view and the full text
 * each time it is clicked.
 */
package com.calnoria.chating.customView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文字：默认最多显示 FOLD_LINES 行，点击展开全部，再点击收起
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 2;
    /**
     * Starts as true, so the applyFold call in the constructor shows the folded form.
     */
    private boolean isFold = true;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFold();
        // The view installs its own click listener. Calling setOnClickListener from outside
        // replaces it and stops the toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isFold = !isFold;
                applyFold();
            }
        });
    }

    private void applyFold() {
        if (isFold) {
            setMaxLines(FOLD_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            // Integer.MAX_VALUE removes the line limit.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }

    public boolean isFold() {
        return isFold;
    }
}
