/*
 * Connects a PhotoCommentFragment's view fields and click handling to a given root view, and
 * removes that wiring again. The constructor finds each required view by id inside source, stores
 * it in the fragment's fields, and attaches debouncing listeners that send four views' clicks to
 * the fragment's single itemClick method. Those four clicked views are also kept in this object's
 * own fields so unbind can detach their listeners later. unbind works once: it nulls target, so a
 * second call throws.
 */
package com.calnoria.chating.view.msg.label.photo.comment;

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

public class PhotoCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PhotoCommentFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The next three view fields serve
   * the same purpose for their views.
   */
  private View view2131367047;

  private View view2131364623;

  private View view2131367050;

  private View view2131365739;

  public PhotoCommentFragment_ViewBinding(final PhotoCommentFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCommentTarget = Utils.findRequiredViewAsType(source, R.id.tv_comment_target, "field 'tvCommentTarget'", TextView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.lnKeyBoard = Utils.findRequiredView(source, R.id.ln_keyboard, "field 'lnKeyBoard'");
    // img_select is both a field and a click source, so it is found once as a plain View and then
    // cast. The field and the listener therefore share one instance.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'itemClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view2131367047 = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks, so a quick double
    // tap does not call itemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.imgFavAnimo = Utils.findRequiredViewAsType(source, R.id.img_fav_animo, "field 'imgFavAnimo'", GifView.class);
    // tv_input has no field, only its click is bound. All four handlers call the same itemClick,
    // which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'itemClick'");
    view2131364623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'itemClick'");
    view2131367050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_audio, "method 'itemClick'");
    view2131365739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCommentFragment target = this.target;
    // Precondition: the bindings must still be live.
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

    // Clearing the listeners stops these views from holding references back to the fragment after
    // unbind.
    view2131367047.setOnClickListener(null);
    view2131367047 = null;
    view2131364623.setOnClickListener(null);
    view2131364623 = null;
    view2131367050.setOnClickListener(null);
    view2131367050 = null;
    view2131365739.setOnClickListener(null);
    view2131365739 = null;
  }
}
