/*
 * Bottom-sheet dialog with a drawing canvas, a brush-width seek bar and a color bar; the drawing
 * is returned as a Bitmap. initData connects the seek bar and color bar to the PaintView and
 * starts it in pen mode with black paint. Save passes the canvas image to the listener only after
 * something has been drawn. dismiss detaches every listener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.ColorBar;

import zhanglei.com.paintview.DrawTypeEnum;
import zhanglei.com.paintview.PaintView;

public class CreateTextDrawBgDialog extends BaseBottomDialog {
    @BindView(R.id.seek_bar_pan)
    SeekBar seekBarPan;
    @BindView(R.id.tv_seek_charge)
    TextView tvSeekCharge;
    @BindView(R.id.pain_view)
    PaintView paintView;
    @BindView(R.id.color_bar)
    ColorBar colorBar;

    /**
     * Set to null in dismiss, so a reused instance needs the listener set again.
     */
    CreateBitmapListener listener;

    public void setCreateBitmapListener(CreateBitmapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_draw;
    }

    @Override
    public void initData() {
        seekBarPan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the thumb while dragging, but the pen width changes only when
                // the drag ends.
                tvSeekCharge.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvSeekCharge.setText(String.valueOf(seekBar.getProgress()));
                // Example: releasing the thumb at progress 12 sets the pen width to 12.
                paintView.setPaintWidth(seekBar.getProgress());
            }
        });
        colorBar.setOnColorChangerListener(new ColorBar.ColorChangeListener() {
            @Override
            public void colorChange(int color) {
                paintView.setPaintColor(color);
            }
        });
        paintView.setDrawType(DrawTypeEnum.PEN);
        paintView.setPaintColor(Color.BLACK);
    }

    @OnClick({R.id.img_cancel, R.id.tv_save})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                // Without an edit, a toast is shown and the dialog stays open. The listener has to
                // be called before dismiss, because dismiss sets it to null.
                if (paintView.isEdit()) {
                    if (listener != null) {
                        listener.getBitmap(paintView.getPaintViewScreen());
                    }
                    dismiss();
                } else {
                    showToastMessage("请先编辑");
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        seekBarPan.setOnSeekBarChangeListener(null);
        colorBar.setOnColorChangerListener(null);
        listener = null;
        super.dismiss();
    }

    public interface CreateBitmapListener {

        void getBitmap(Bitmap bitmap);
    }
}
