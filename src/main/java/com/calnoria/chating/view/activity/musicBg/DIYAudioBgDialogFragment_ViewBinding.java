/*
 * Binds the fragment's annotated fields to views in its inflated layout and routes clicks on the
 * record, send and back views to its onClick. Each required lookup fails with a message naming the
 * field or method when no view with that id exists or it has the wrong type. unbind clears the
 * fields and the click listeners and can run only once.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class DIYAudioBgDialogFragment_ViewBinding implements Unbinder {
    private DIYAudioBgDialogFragment target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View view7f0a05e1;
    private View view7f0a05e2;
    private View view7f0a05e0;

    public DIYAudioBgDialogFragment_ViewBinding(final DIYAudioBgDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mEditDesc = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_edit_desc, "field 'mEditDesc'", EditText.class);
        // The record view is looked up once and serves both as the mBtnRecord field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.partner_recordaudio_btn_record, "field 'mBtnRecord' and method 'onClick'");
        target.mBtnRecord = Utils.castView(view, R.id.partner_recordaudio_btn_record, "field 'mBtnRecord'", Button.class);
        view7f0a05e1 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so rapid taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.partner_recordaudio_btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = Utils.castView(view, R.id.partner_recordaudio_btn_send, "field 'mBtnSend'", Button.class);
        view7f0a05e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImgRecorder = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_img_recorder, "field 'mImgRecorder'", ImageView.class);
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_tv_timer, "field 'mTvTimer'", TextView.class);
        target.tvRecordMessage = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecordMessage'", TextView.class);
        target.mLlDesc = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_ll_desc, "field 'mLlDesc'", LinearLayout.class);
        // The back view gets only a click binding and no field.
        view = Utils.findRequiredView(source, R.id.partner_recordaudio_back, "method 'onClick'");
        view7f0a05e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DIYAudioBgDialogFragment target = this.target;
        // A second unbind throws, because the target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditDesc = null;
        target.mBtnRecord = null;
        target.mBtnSend = null;
        target.mImgRecorder = null;
        target.mTvTimer = null;
        target.tvRecordMessage = null;
        target.mLlDesc = null;

        // Removing the listeners drops their references to the target fragment.
        view7f0a05e1.setOnClickListener(null);
        view7f0a05e1 = null;
        view7f0a05e2.setOnClickListener(null);
        view7f0a05e2 = null;
        view7f0a05e0.setOnClickListener(null);
        view7f0a05e0 = null;
    }
}
