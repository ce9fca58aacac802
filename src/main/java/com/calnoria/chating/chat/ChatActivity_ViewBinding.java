/*
 * Binds ChatActivity's views and click handling using the ButterKnife Unbinder pattern. The
 * constructor looks up each required view under the given root and stores it in the activity's
 * fields. Clicks on eight of those views are routed to the single itemClick method through
 * debouncing listeners. The same eight views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind may run only once: it clears the activity's
 * fields and listeners, and a second call throws.
 */
package com.calnoria.chating.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Only views that received a click listener are kept in fields like this one, so unbind can
   * remove the listener; views bound without a click handler are not held here.
   */
  private View view7f0a039c;

  private View view7f0a090b;

  private View view7f0a09da;

  private View view7f0a0831;

  private View view7f0a093c;

  private View view7f0a0a2a;

  private View view7f0a07b3;

  private View view7f0a0347;

  /**
   * Uses the activity window's decor view as the root, so every lookup searches the whole window
   * content.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type, so layout changes must keep these ids and types.
    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", KeyboardLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImage'", ImageView.class);
    // Clickable views are first found as a plain View and then cast, so one reference serves both
    // the activity field and the listener field.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'itemClick'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    view7f0a039c = view;
    // The debouncing listener guards against repeated rapid clicks. Every clickable view shares
    // itemClick, which must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_message, "field 'tv_input_message' and method 'itemClick'");
    target.tv_input_message = Utils.castView(view, R.id.tv_input_message, "field 'tv_input_message'", TextView.class);
    view7f0a090b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // iv_add, and tv_call further down, are bound without a listener, so taps on them never reach
    // itemClick.
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullRecyclerView.class);
    target.layout_bottom_more = Utils.findRequiredViewAsType(source, R.id.layout_bottom_more, "field 'layout_bottom_more'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'itemClick'");
    target.tv_photo = Utils.castView(view, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    view7f0a09da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tv_camera' and method 'itemClick'");
    target.tv_camera = Utils.castView(view, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    view7f0a0831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loc, "field 'tv_loc' and method 'itemClick'");
    target.tv_loc = Utils.castView(view, R.id.tv_loc, "field 'tv_loc'", TextView.class);
    view7f0a093c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redpkg, "field 'tv_redpkg' and method 'itemClick'");
    target.tv_redpkg = Utils.castView(view, R.id.tv_redpkg, "field 'tv_redpkg'", TextView.class);
    view7f0a0a2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.rv_emoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rv_emoji'", RecyclerView.class);
    // top_plane and iv_emoji have no activity field; only their listener is installed, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'itemClick'");
    view7f0a0347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind call fail fast instead of
    // touching already-cleared fields.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the binding put into the activity.
    target.main_ll = null;
    target.topTitle = null;
    target.rightImage = null;
    target.iv_voice = null;
    target.tv_input_message = null;
    target.iv_add = null;
    target.recyclerView = null;
    target.layout_bottom_more = null;
    target.tv_photo = null;
    target.tv_camera = null;
    target.tv_call = null;
    target.tv_loc = null;
    target.tv_redpkg = null;
    target.rv_emoji = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the activity.
    view7f0a039c.setOnClickListener(null);
    view7f0a039c = null;
    view7f0a090b.setOnClickListener(null);
    view7f0a090b = null;
    view7f0a09da.setOnClickListener(null);
    view7f0a09da = null;
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
    view7f0a093c.setOnClickListener(null);
    view7f0a093c = null;
    view7f0a0a2a.setOnClickListener(null);
    view7f0a0a2a = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0347.setOnClickListener(null);
    view7f0a0347 = null;
  }
}
