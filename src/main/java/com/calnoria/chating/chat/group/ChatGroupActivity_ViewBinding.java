/*
 * Wires ChatGroupActivity to its layout. The constructor looks up each required view in the given
 * root and stores it in the activity's fields. It also attaches a click listener to ten of those
 * views, and each listener forwards the tapped view to target.itemClick. The ten view fields keep
 * references to exactly those clicked views so that unbind can detach their listeners later.
 * unbind may run only once; afterwards the activity's bound fields and this object's view fields
 * are all null.
 */
package com.calnoria.chating.chat.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.chat.KeyboardLayout;
import com.calnoria.chating.chat.PullRecyclerView;
import com.calnoria.chating.view.activity.R;

public class ChatGroupActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChatGroupActivity target;

  /**
   * Each of these ten fields keeps one view that got a click listener. Some of them, such as
   * top_plane or iv_emoji, have no matching activity field, so unbind can still clear their
   * listeners even though the activity never held those views.
   */
  private View view7f0a039c;

  private View view7f0a090b;

  private View view7f0a0347;

  private View view7f0a09da;

  private View view7f0a0831;

  private View view7f0a093c;

  private View view7f0a0a2a;

  private View view7f0a07b3;

  private View view7f0a0942;

  private View view7f0a07d0;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs or the required-view lookups throw.
   */
  @UiThread
  public ChatGroupActivity_ViewBinding(ChatGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails fast: findRequiredView and findRequiredViewAsType throw with the quoted field or method
   * name if the id is absent from source, and castView throws if the view has the wrong type.
   */
  @UiThread
  public ChatGroupActivity_ViewBinding(final ChatGroupActivity target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs a listener, so each lookup is saved into its
    // view field before the next assignment overwrites it.
    View view;
    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", KeyboardLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImage'", ImageView.class);
    target.ll_pop_menu_right = Utils.findRequiredViewAsType(source, R.id.ll_pop_menu_right, "field 'll_pop_menu_right'", LinearLayout.class);
    // iv_voice needs both a field and a listener, so it is looked up once as a plain View and cast
    // for the field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'itemClick'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    view7f0a039c = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first click has been
    // dispatched, so a quick double tap reaches itemClick once.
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
    // iv_add, and later tv_call, are bound as fields only; tapping them does not reach itemClick
    // through this binding.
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
    // From here on, views are bound only for clicks. The activity gets no field for top_plane,
    // iv_emoji, tv_manage_member or tv_account_income, so the stored view field is the only
    // reference to each of them.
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
    view = Utils.findRequiredView(source, R.id.tv_manage_member, "method 'itemClick'");
    view7f0a0942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_income, "method 'itemClick'");
    view7f0a07d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  /**
   * Overrides must call this (CallSuper). A second call throws because the first call sets target
   * to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any read of these activity fields gets null instead of a view from the old
    // layout.
    target.main_ll = null;
    target.topTitle = null;
    target.rightImage = null;
    target.ll_pop_menu_right = null;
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

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target and would otherwise keep the activity reachable from the view.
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
    view7f0a0942.setOnClickListener(null);
    view7f0a0942 = null;
    view7f0a07d0.setOnClickListener(null);
    view7f0a07d0 = null;
  }
}
