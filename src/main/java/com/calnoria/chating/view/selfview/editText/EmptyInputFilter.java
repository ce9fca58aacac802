/*
 * Input filter that drops an insertion equal to the single-space string; returning null keeps
 * every other input unchanged.
 */
package com.calnoria.chating.view.selfview.editText;

import android.text.InputFilter;
import android.text.Spanned;

public class EmptyInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".equals(source)){
            return "";
        }
        return null;
    }
}
