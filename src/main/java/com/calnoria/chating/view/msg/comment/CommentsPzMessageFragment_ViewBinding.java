/*
 * Butter Knife view binding for CommentsPzMessageFragment. The constructor looks up five required
 * views in the inflated layout and assigns them to the fragment's fields. unbind later sets those
 * fields back to null so the fragment stops holding its views.
 */
package com.calnoria.chating.view.msg.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CommentsPzMessageFragment_ViewBinding implements Unbinder {
  private CommentsPzMessageFragment target;

  public CommentsPzMessageFragment_ViewBinding(CommentsPzMessageFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'emptyView'", TextView.class);
    target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsPzMessageFragment target = this.target;
    // The first unbind clears target, so a second call finds null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.ll_empty_search = null;
    target.emptyView = null;
    target.iv_empty_icon = null;
  }
}
