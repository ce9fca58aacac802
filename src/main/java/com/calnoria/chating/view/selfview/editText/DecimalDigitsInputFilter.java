/*
 * Rejects an edit when the text it would produce holds a second '.' or more than digits characters
 * after the first one; otherwise the edit is kept unchanged.
 */
package com.calnoria.chating.view.selfview.editText;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后最多 digits 位的输入过滤器
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();
        int dot = result.indexOf('.');
        if (dot >= 0) {
            // With digits 2, typing "1" after "3.14" gives "3.141": length 5, dot at 1, so 5-1-1=3
            // > 2 and the input is dropped.
            if (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits) {
                return "";
            }
        }
        return null;
    }
}
