/*
 * Connects ChatGroupAccountActivity to its layout the ButterKnife way. The constructor looks up
 * each annotated view by id, assigns it to the matching field, then routes top_plane clicks to
 * cancel; unbind clears all of it.
 */
package com.calnoria.chating.chat.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupAccountActivity_ViewBinding implements Unbinder {
  private ChatGroupAccountActivity target;

  private View topPlaneView;

  public ChatGroupAccountActivity_ViewBinding(ChatGroupAccountActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupAccountActivity_ViewBinding(final ChatGroupAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'tvEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_toSeller = Utils.findRequiredViewAsType(source, R.id.tv_toSeller, "field 'tv_toSeller'", TextView.class);
    target.tv_toApp = Utils.findRequiredViewAsType(source, R.id.tv_toApp, "field 'tv_toApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'cancel'");
    topPlaneView = view;
    // ButterKnife's debouncing listener and cancel's own isFastClick check both filter quick
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupAccountActivity target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvEmpty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tv_toSeller = null;
    target.tv_toApp = null;

    // Removing the listener drops the view's reference to the click listener, which holds target.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
