/*
 * Looks up the record dialog's views by id, assigns them to the fragment's fields, and wires the
 * record, send and back views to the fragment's onClick. The wiring uses debouncing listeners,
 * which drop rapid repeat clicks. A missing view or one of the wrong type fails at bind time. The
 * three clickable views are kept in view7f0a05e1, view7f0a05e2 and view7f0a05e0 so unbind can
 * detach their listeners after clearing the fields.
 */
package com.calnoria.chating.view.fragment;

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

public class RecordAudioWeChatDialogFragmnet_ViewBinding implements Unbinder {
  private RecordAudioWeChatDialogFragmnet target;

  private View view7f0a05e1;

  private View view7f0a05e2;

  private View view7f0a05e0;

  public RecordAudioWeChatDialogFragmnet_ViewBinding(
      final RecordAudioWeChatDialogFragmnet target, View source) {
    this.target = target;

    View view;
    target.mEditDesc = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_edit_desc, "field 'mEditDesc'", EditText.class);
    target.mTvMention = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_tv_mention, "field 'mTvMention'", TextView.class);
    // One lookup serves both the mBtnRecord field and its click listener, and the description
    // string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.partner_recordaudio_btn_record, "field 'mBtnRecord' and method 'onClick'");
    target.mBtnRecord = Utils.castView(view, R.id.partner_recordaudio_btn_record, "field 'mBtnRecord'", Button.class);
    view7f0a05e1 = view;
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
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.mLlDesc = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_ll_desc, "field 'mLlDesc'", LinearLayout.class);
    // The back view has no field and is looked up only to attach a click listener. All three
    // listeners call the same onClick, which switches on the view id.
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
    RecordAudioWeChatDialogFragmnet target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditDesc = null;
    target.mTvMention = null;
    target.mBtnRecord = null;
    target.mBtnSend = null;
    target.mImgRecorder = null;
    target.mTvTimer = null;
    target.tvTips = null;
    target.imgCancel = null;
    target.llRecord = null;
    target.mLlDesc = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer hold a reference to the fragment.
    view7f0a05e1.setOnClickListener(null);
    view7f0a05e1 = null;
    view7f0a05e2.setOnClickListener(null);
    view7f0a05e2 = null;
    view7f0a05e0.setOnClickListener(null);
    view7f0a05e0 = null;
  }
}
