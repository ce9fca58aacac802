/*
 * Connects the topic comment fragment to the views under a root it supplies. Eight fields are
 * filled, and clicks on three views are routed into the fragment's single itemClick handler, which
 * receives the clicked view. unbind reverses both steps and throws if it runs a second time.
 */
package com.calnoria.chating.view.pz.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.GifView;

public class PzTopicCommentFragment_ViewBinding implements Unbinder {
  private PzTopicCommentFragment target;

  private View view7f0a02e0;

  private View view7f0a090a;

  private View view7f0a02f2;

  /**
   * There is only a two-argument form: the caller must pass the fragment's inflated root view,
   * since no window is used as a fallback root.
   */
  public PzTopicCommentFragment_ViewBinding(final PzTopicCommentFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCommentTarget = Utils.findRequiredViewAsType(source, R.id.tv_comment_target, "field 'tvCommentTarget'", TextView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    // lnKeyBoard and viewTopLine are stored as plain View, so no cast check runs and any view type
    // with these ids is accepted.
    target.lnKeyBoard = Utils.findRequiredView(source, R.id.ln_keyboard, "field 'lnKeyBoard'");
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'itemClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view7f0a02e0 = view;
    // Every handler passes p0 through, so itemClick must tell img_select, tv_input and
    // img_switch_audio apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.imgFavAnimo = Utils.findRequiredViewAsType(source, R.id.img_fav_animo, "field 'imgFavAnimo'", GifView.class);
    // tv_input and img_switch_audio have no fields on the fragment; only the views kept here let
    // unbind detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'itemClick'");
    view7f0a090a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_audio, "method 'itemClick'");
    view7f0a02f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzTopicCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvCommentTarget = null;
    target.tvEmptyCenter = null;
    target.lnKeyBoard = null;
    target.imgSelect = null;
    target.viewTopLine = null;
    target.imgFavAnimo = null;

    // Detaching the three listeners drops their captured reference to the fragment before the kept
    // views themselves are released.
    view7f0a02e0.setOnClickListener(null);
    view7f0a02e0 = null;
    view7f0a090a.setOnClickListener(null);
    view7f0a090a = null;
    view7f0a02f2.setOnClickListener(null);
    view7f0a02f2 = null;
  }
}
