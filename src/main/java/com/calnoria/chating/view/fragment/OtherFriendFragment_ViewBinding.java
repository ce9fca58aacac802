/*
 * Connects OtherFriendFragment's four view fields to the views with matching ids in its layout and
 * clears them on unbind. findRequiredViewAsType fails when a view is missing or of another type,
 * naming the field in its message. unbind works only once: it drops its target first, so a second
 * call throws IllegalStateException.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class OtherFriendFragment_ViewBinding implements Unbinder {
  private OtherFriendFragment target;

  public OtherFriendFragment_ViewBinding(OtherFriendFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_fans, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvEmptyCenter = null;
    target.emptyLayout = null;
  }
}
