/*
 * An AppCompatEditText that clears IME_FLAG_NO_ENTER_ACTION from the editor info it reports to the
 * input method. With the flag cleared, the keyboard's enter key can show and trigger the field's
 * IME action instead of only inserting a newline, even in multi-line fields.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (outAttrs != null) {
            // Only that one bit is removed with AND-NOT; all other imeOptions bits, such as the
            // action id, stay as super set them.
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }
}
