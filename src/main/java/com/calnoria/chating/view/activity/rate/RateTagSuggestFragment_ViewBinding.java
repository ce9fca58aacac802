/*
 * Connects RateTagSuggestFragment to its layout. The constructor looks up eight view fields and
 * attaches debounced click listeners to three views, all forwarding the tapped view to itemClick.
 * unbind nulls every field, detaches each listener, and throws if it runs a second time.
 */
package com.calnoria.chating.view.activity.rate;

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

public class RateTagSuggestFragment_ViewBinding implements Unbinder {
  private RateTagSuggestFragment target;

  private View view7f0a02e0;

  private View view7f0a090a;

  private View view7f0a02f2;

  public RateTagSuggestFragment_ViewBinding(final RateTagSuggestFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCommentTarget = Utils.findRequiredViewAsType(source, R.id.tv_comment_target, "field 'tvCommentTarget'", TextView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    // lnKeyBoard and viewTopLine are kept as plain View, so no typed cast is checked for them.
    target.lnKeyBoard = Utils.findRequiredView(source, R.id.ln_keyboard, "field 'lnKeyBoard'");
    // img_select is both the imgSelect field and a click source, so one lookup feeds the checked
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'itemClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view7f0a02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    // imgFavAnimo must be a GifView, or the cast check throws.
    target.imgFavAnimo = Utils.findRequiredViewAsType(source, R.id.img_fav_animo, "field 'imgFavAnimo'", GifView.class);
    // tv_input and img_switch_audio are bound only for clicks. The fragment keeps no field for
    // them, only these private references, so that unbind can detach their listeners.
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
    RateTagSuggestFragment target = this.target;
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

    // Clearing the listeners drops the anonymous listeners' hold on the fragment, which they reach
    // through target.
    view7f0a02e0.setOnClickListener(null);
    view7f0a02e0 = null;
    view7f0a090a.setOnClickListener(null);
    view7f0a090a = null;
    view7f0a02f2.setOnClickListener(null);
    view7f0a02f2 = null;
  }
}
