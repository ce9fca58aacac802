/*
 * Butter Knife binding for CommentsMessageFragment: the constructor finds six required views in
 * source and assigns them to the fragment's fields, and unbind sets those fields back to null.
 * Calling unbind a second time throws, because the target reference is cleared on the first call.
 */
package com.calnoria.chating.view.activity.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.GifView;

public class CommentsMessageFragment_ViewBinding implements Unbinder {
  private CommentsMessageFragment target;

  public CommentsMessageFragment_ViewBinding(CommentsMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws and names the field if the view is missing or has a different
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'emptyView'", TextView.class);
    target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
    target.imgFavAnimo = Utils.findRequiredViewAsType(source, R.id.img_fav_animo, "field 'imgFavAnimo'", GifView.class);
  }

  @Override
  public void unbind() {
    CommentsMessageFragment target = this.target;
    // this.target is set to null on the next line, so a repeated unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.ll_empty_search = null;
    target.emptyView = null;
    target.iv_empty_icon = null;
    target.imgFavAnimo = null;
  }
}
