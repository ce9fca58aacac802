/*
 * Attaches GroupRoomChatRecordFragment's views to its fields, routes clicks on two views to its
 * itemMsgClick method, and reverses this in unbind. The only constructor takes an explicit source
 * view, so the caller must pass the fragment's inflated root. unbind may run once, and a second
 * call throws.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomChatRecordFragment_ViewBinding implements Unbinder {
  private GroupRoomChatRecordFragment target;

  private View viewInputTxt;

  private View viewImgSwitchAudio;

  public GroupRoomChatRecordFragment_ViewBinding(final GroupRoomChatRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // lnKeyBoard is looked up without a type check, so no cast error can arise for it here.
    target.lnKeyBoard = Utils.findRequiredView(source, R.id.ln_keyboard, "field 'lnKeyBoard'");
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    // input_txt and img_switch_audio share itemMsgClick, which must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.input_txt, "method 'itemMsgClick'");
    viewInputTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemMsgClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_audio, "method 'itemMsgClick'");
    viewImgSwitchAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemMsgClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GroupRoomChatRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnKeyBoard = null;
    target.tvInput = null;
    target.recyclerView = null;
    target.tvEmptyCenter = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment through target.
    viewInputTxt.setOnClickListener(null);
    viewInputTxt = null;
    viewImgSwitchAudio.setOnClickListener(null);
    viewImgSwitchAudio = null;
  }
}
