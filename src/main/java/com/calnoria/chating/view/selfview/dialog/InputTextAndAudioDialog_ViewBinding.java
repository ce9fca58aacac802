/*
 * Binds InputTextAndAudioDialog's annotated fields and its itemClick handler to the views of an
 * inflated layout. The constructor looks up each required view by id, assigns it to the dialog's
 * field, and forwards clicks on the six clickable views to itemClick. unbind reverses this once by
 * clearing the fields and removing the listeners.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InputTextAndAudioDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog. unbind sets it to null to mark the bindings as cleared.
   */
  private InputTextAndAudioDialog target;

  /**
   * Each clickable view is kept here so that unbind can remove its click listener after the
   * dialog's own fields are cleared.
   */
  private View audioSelectView;

  private View tvEmojView;

  private View tvGifView;

  private View imgSelectView;

  private View imgSelectEmojiView;

  private View imgSendView;

  public InputTextAndAudioDialog_ViewBinding(InputTextAndAudioDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType fails with an exception naming the field if the id is
    // missing from the layout or has another type.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.tvAudioNum = Utils.findRequiredViewAsType(source, R.id.tv_audio_num, "field 'tvAudioNum'", TextView.class);
    target.rv_emoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rv_emoji'", RecyclerView.class);
    target.recyclerViewGif = Utils.findRequiredViewAsType(source, R.id.recy_view_gif, "field 'recyclerViewGif'", RecyclerView.class);
    // audio_select is both a bound field and a click target, so it is looked up once, then cast
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.audio_select, "field 'audioSelect' and method 'itemClick'");
    target.audioSelect = Utils.castView(view, R.id.audio_select, "field 'audioSelect'", ImageView.class);
    audioSelectView = view;
    // A debouncing listener that drops repeated rapid clicks before they reach itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emoj, "field 'tvEmoj' and method 'itemClick'");
    target.tvEmoj = Utils.castView(view, R.id.tv_emoj, "field 'tvEmoj'", TextView.class);
    tvEmojView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif, "field 'tvGif' and method 'itemClick'");
    target.tvGif = Utils.castView(view, R.id.tv_gif, "field 'tvGif'", TextView.class);
    tvGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // img_select, img_select_emoji and img_send have no field in the dialog; they are looked up
    // only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_select, "method 'itemClick'");
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_emoji, "method 'itemClick'");
    imgSelectEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "method 'itemClick'");
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputTextAndAudioDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the dialog so it keeps no references to the layout.
    target.edtInput = null;
    target.tvPicNum = null;
    target.tvAudioNum = null;
    target.rv_emoji = null;
    target.recyclerViewGif = null;
    target.audioSelect = null;
    target.tvEmoj = null;
    target.tvGif = null;

    // Removes each listener before dropping the stored view, so those views no longer call back
    // into the dialog.
    audioSelectView.setOnClickListener(null);
    audioSelectView = null;
    tvEmojView.setOnClickListener(null);
    tvEmojView = null;
    tvGifView.setOnClickListener(null);
    tvGifView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    imgSelectEmojiView.setOnClickListener(null);
    imgSelectEmojiView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
