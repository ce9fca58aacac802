/*
 * Connects GroupRtcMoreLinkFragment's annotated fields to the views found under a given root view,
 * and routes img_remote_scan clicks, debounced, to itemClick. unbind reverses both steps.
 */
package com.calnoria.chating.view.fragment.partner;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

import org.webrtc.sdk.SophonSurfaceView;

public class GroupRtcMoreLinkFragment_ViewBinding implements Unbinder {
  private GroupRtcMoreLinkFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0a02db;

  public GroupRtcMoreLinkFragment_ViewBinding(final GroupRtcMoreLinkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in its
    // message.
    target.recyclerViewPlay = Utils.findRequiredViewAsType(source, R.id.recy_view_play, "field 'recyclerViewPlay'", RecyclerView.class);
    target.viewLeftEmpty = Utils.findRequiredView(source, R.id.view_left_empty, "field 'viewLeftEmpty'");
    target.viewRightEmpty = Utils.findRequiredView(source, R.id.view_right_empty, "field 'viewRightEmpty'");
    target.flBigModel = Utils.findRequiredViewAsType(source, R.id.fl_big_model, "field 'flBigModel'", FrameLayout.class);
    target.localView = Utils.findRequiredViewAsType(source, R.id.sophon_view, "field 'localView'", SophonSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.img_remote_scan, "field 'imgRemoteScan' and method 'itemClick'");
    target.imgRemoteScan = view;
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupRtcMoreLinkFragment target = this.target;
    // A second unbind call fails, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPlay = null;
    target.viewLeftEmpty = null;
    target.viewRightEmpty = null;
    target.flBigModel = null;
    target.localView = null;
    target.imgRemoteScan = null;

    // Removing the listener stops it from holding the fragment after unbinding.
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
  }
}
