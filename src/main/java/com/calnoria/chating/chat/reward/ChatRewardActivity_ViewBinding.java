/*
 * Connects a ChatRewardActivity to its view tree. The constructor finds seven required views by id
 * and stores them in the activity's fields. It then attaches debounced click listeners to two more
 * views, and both of them forward the tapped view to the activity's itemClick. unbind reverses
 * this by nulling the activity fields, detaching both listeners and dropping its own references.
 * It can succeed once per binding.
 */
package com.calnoria.chating.chat.reward;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatRewardActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private ChatRewardActivity target;

  /**
   * Kept only so that unbind can remove the top_plane click listener.
   */
  private View view7f0a07b3;

  private View view7f0a02de;

  @UiThread
  public ChatRewardActivity_ViewBinding(ChatRewardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardActivity_ViewBinding(final ChatRewardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted string names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rv_chat_history = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rv_chat_history'", RecyclerView.class);
    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Both top_plane and the search icon call the same itemClick, so the activity must tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // This id comes from the citypicker library's R class, so the activity layout must contain a
    // view carrying that library id.
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "method 'itemClick'");
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRewardActivity target = this.target;
    // Calling unbind a second time throws here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.rv_chat_history = null;
    target.rv_follow = null;
    target.rv_search = null;
    target.ll_no_search = null;
    target.ll_search = null;
    target.et_search = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}
