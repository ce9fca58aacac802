/*
 * Binds the three views of SystemMessageFragment by looking them up by id in its inflated layout
 * and assigning them to its package-private fields. unbind clears those fields again and can run
 * only once per binding.
 */
package com.calnoria.chating.view.activity.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SystemMessageFragment_ViewBinding implements Unbinder {
  private SystemMessageFragment target;

  @UiThread
  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageFragment target = this.target;
    // A second unbind throws, because the target reference was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
