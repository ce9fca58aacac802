/*
 * Binds the progress, empty, sliding and list views of ChatOrderDetailActivity by id and routes
 * taps on top_plane to closeActivity through a debouncing listener. The one-argument constructor
 * searches the activity's whole window. unbind clears the four view fields and detaches the click
 * listener. The clicked view is kept in its own field because the activity has no field for it.
 * Calling unbind twice throws IllegalStateException.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.SildingFinishLayoutLanscape;
import com.calnoria.chating.view.selfview.XRefresh.XRecyclerView;

public class ChatOrderDetailActivity_ViewBinding implements Unbinder {
  private ChatOrderDetailActivity target;

  private View topPlaneView;

  @UiThread
  public ChatOrderDetailActivity_ViewBinding(ChatOrderDetailActivity target) {
    // The decor view is the root for every lookup, so all ids must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatOrderDetailActivity_ViewBinding(final ChatOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // The empty-state field is bound to the rl_retry view.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlEmpty'", RelativeLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", SildingFinishLayoutLanscape.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'closeActivity'");
    topPlaneView = view;
    // The debouncing listener drops quick repeat taps, so closeActivity, and with it
    // onBackPressed, is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatOrderDetailActivity target = this.target;
    // The target is copied to a local before the field is cleared so its view fields can still be
    // nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.rlEmpty = null;
    target.baseLayout = null;
    target.recyView = null;

    // The listener is detached before the reference is dropped so the view stops calling back into
    // the activity.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
