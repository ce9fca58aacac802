/*
 * Shows a count as text in one of two compact formats chosen from XML attributes: a ten-thousands
 * form with one decimal digit and a ceiling of 999W+, or a form capped at 99+. getSource reads the
 * text type, format type and show-zero flag once at construction, and every setNumber overload
 * stores the raw value for getNumber before writing formatted text. A zero count shows as "0" or
 * as empty text, depending on the show-zero flag.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class NumPeopleTextView extends AppCompatTextView {

    /**
     * 0 picks a formatted display in setNumber(long); 1 shows the raw number unchanged.
     */
    int mTextType = 0;

    /**
     * 1 selects getNumforValue; any other value selects getNumforValuePlus.
     */
    int mFormatType = 0;

    boolean isShowZero = false;

    private long value = 0;

    public NumPeopleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSource(context, attrs);
    }

    public long getNumber() {
        return value;
    }

    private void getSource(Context context, AttributeSet attrs) {
        // Indices 0, 1 and 3 are read by position, so they must match the attribute order declared
        // for this styleable.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumPopleTextView, 0, 0);
        mTextType = mTypedArray.getInteger(1, 0);
        mFormatType = mTypedArray.getInteger(0, 1);
        isShowZero = mTypedArray.getBoolean(3, false);

        mTypedArray.recycle();
    }

    private String getNumforValuePlus(long value) {

        // For example, 150 gives "99+", 42 gives "42", and 0 gives "" unless isShowZero is set.
        if (value > 99) {
            return "99+";
        } else {
            if (value == 0) {
                if (isShowZero) {
                    return "0";
                }
                return "";
            }
            return String.valueOf(value);
        }
    }

    /**
     * 以“万”(W)为单位格式化数字
     *
     * @param number
     */
    private String getNumforValue(long number) {
        String result = number + "";

        if (number > 99999999) {
            return "999W+";
        }
        // Only values strictly above 10000 are shortened, so 10000 itself shows as "10000".
        if (number > 10000) {
            long wan = number / 10000;
            long remainder = number % 10000;
            // The single decimal digit is truncated, not rounded: 12345 gives "1.2W" and 10500
            // gives "1W", because 500 is below 1000.
            if (remainder >= 1000) {
                result = wan + "." + (remainder / 1000) + "W";
            } else {
                result = wan + "W";
            }

        } else {
            if (number == 0) {
                if (isShowZero) {
                    return "0";
                }
                return "";
            }
        }
        return result;
    }

    public void setNumber(long number) {
        value = number;
        // A text type other than 0 or 1 still updates value but leaves the shown text as it was.
        switch (mTextType) {
            case 0:
                String string = "";
                Log.i("test", "value:" + string);
                if (mFormatType == 1) {
                    setText(getNumforValue(number));
                } else {
                    setText(getNumforValuePlus(number));
                }
                break;
            case 1:
                string = "" + number;
                Log.i("test", "不需重画");
                this.setText(string);
                break;
        }
    }


    /**
     * The count is formatted by mFormatType alone and mTextType is ignored; with empty text this
     * falls back to setNumber(long).
     */
    public void setNumber(long number, String text) {
        value = number;
        if (StringUtils.isEmpty(text)) {
            setNumber(number);
            return;
        }
        String valueStr = "";

        if (mFormatType == 1) {
            valueStr = getNumforValue(number);
        } else {
            valueStr = getNumforValuePlus(number);
        }
        setText(valueStr + " " + text);
    }

    public void setNumber(String text, long number) {
        value = number;
        if (StringUtils.isEmpty(text)) {
            setNumber(number);
            return;
        }
        String valueStr = "";
        if (mFormatType == 1) {
            valueStr = getNumforValue(number);
        } else {
            valueStr = getNumforValuePlus(number);
        }
        // No separator is added here, unlike the number-first overload, so any spacing has to be
        // part of text.
        setText(text + valueStr);
    }

    public void setMyTextType(int type) {
        // Nothing is redrawn with the new type until setNumber is called again.
        mTextType = type;
        invalidate();
        requestLayout();

    }


}
