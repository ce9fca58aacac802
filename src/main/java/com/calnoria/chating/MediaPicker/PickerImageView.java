/*
 * Square-cropped thumbnail that remembers a checked flag and shows it as a color tint.
 */
package com.calnoria.chating.MediaPicker;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 媒体列表中的缩略图；选中时蒙上一层颜色。
 */
public class PickerImageView extends AppCompatImageView {
    private boolean checked;

    public PickerImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            // Alpha 120 of 255 keeps the thumbnail visible under the tint; unchecking removes the
            // filter entirely.
            setColorFilter(Color.argb(120, 253, 124, 83));
        } else {
            clearColorFilter();
        }
    }
}
