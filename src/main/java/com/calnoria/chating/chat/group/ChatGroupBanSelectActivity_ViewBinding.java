/*
 * Wires ChatGroupBanSelectActivity to its layout. It looks up five views into the activity's
 * fields and attaches debounced click listeners to tv_unban, top_plane and tv_ban, each forwarding
 * to target.itemClick. The three view fields keep those clicked views so unbind can detach their
 * listeners. unbind may be called only once.
 */
package com.calnoria.chating.chat.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupBanSelectActivity_ViewBinding implements Unbinder {
  private ChatGroupBanSelectActivity target;

  /**
   * Holds the tv_unban view. The other two fields keep top_plane and tv_ban, which the activity
   * has no field for, so they are the only references unbind can use to clear those listeners.
   */
  private View view7f0a0b24;

  private View view7f0a07b3;

  private View view7f0a0808;

  /**
   * Uses the decor view as the root, so the activity's content view must be set before binding or
   * the lookups throw.
   */
  @UiThread
  public ChatGroupBanSelectActivity_ViewBinding(ChatGroupBanSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupBanSelectActivity_ViewBinding(final ChatGroupBanSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.ll_bottom_ban = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ban, "field 'll_bottom_ban'", LinearLayout.class);
    // tv_unban is both a field and a click target, so it is fetched once and cast for the field,
    // and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_unban, "field 'tv_unban' and method 'itemClick'");
    target.tv_unban = Utils.castView(view, R.id.tv_unban, "field 'tv_unban'", TextView.class);
    view7f0a0b24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // tv_ban is bound for clicks only; through itemClick, its listener is how the ban button
    // reaches banSend(true).
    view = Utils.findRequiredView(source, R.id.tv_ban, "method 'itemClick'");
    view7f0a0808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the first call clears target before
   * resetting the fields. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatGroupBanSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.ll_bottom_ban = null;
    target.tv_unban = null;
    target.rl_search = null;
    target.rv_persons = null;

    // Listeners are detached because each one captures target, which would keep the activity
    // reachable from these views after unbind.
    view7f0a0b24.setOnClickListener(null);
    view7f0a0b24 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0808.setOnClickListener(null);
    view7f0a0808 = null;
  }
}
