/*
 * A ButterKnife binding: the constructor looks up four required views by id and stores them in the
 * fragment's fields, and unbind sets them back to null. unbind also clears target, so a second
 * call throws IllegalStateException.
 */
package com.calnoria.chating.view.fragment.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MyFriendFragment_ViewBinding implements Unbinder {
  private MyFriendFragment target;

  public MyFriendFragment_ViewBinding(MyFriendFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.aahRecycler = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'aahRecycler'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_fans, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.aahRecycler = null;
    target.emptyText = null;
    target.emptyLayout = null;
  }
}
