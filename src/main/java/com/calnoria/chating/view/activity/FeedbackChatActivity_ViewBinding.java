/*
 * Connects FeedbackChatActivity's fields to views under a given root view, and routes clicks on
 * five views to its itemClick method. The one-argument constructor uses the window's decor view as
 * that root. The input text and the keyboard and audio switch images are both stored fields and
 * click sources. The title, touch button, refresh layout and list are fields only, while top_plane
 * and rl_shoot are click sources only. Missing or mistyped views make the lookup throw with a
 * message naming the field or method. unbind nulls the seven fields, removes the five listeners
 * and throws if called a second time.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class FeedbackChatActivity_ViewBinding implements Unbinder {
  private FeedbackChatActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener; all five share
   * one itemClick handler.
   */
  private View view7f0a031e;

  private View view7f0a02f3;

  private View view7f0a02f2;

  private View view7f0a07b3;

  private View view7f0a06b3;

  @UiThread
  public FeedbackChatActivity_ViewBinding(FeedbackChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackChatActivity_ViewBinding(final FeedbackChatActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because this view serves both as the inputText field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.input_txt, "field 'inputText' and method 'itemClick'");
    target.inputText = Utils.castView(view, R.id.input_txt, "field 'inputText'", TextView.class);
    view7f0a031e = view;
    // Each debouncing listener ignores a repeat click that arrives while the previous one is still
    // being handled, so a fast double tap on the same control reaches itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // btnTouch, topTitle, swipeRefreshLayout and recyclerView get no click listener here, so any
    // touch or refresh handling for them must be set up by the activity itself.
    target.btnTouch = Utils.findRequiredViewAsType(source, R.id.btn_touch, "field 'btnTouch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_switch_keyboard, "field 'imgKeyBoard' and method 'itemClick'");
    target.imgKeyBoard = Utils.castView(view, R.id.img_switch_keyboard, "field 'imgKeyBoard'", ImageView.class);
    view7f0a02f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_audio, "field 'imgAudio' and method 'itemClick'");
    target.imgAudio = Utils.castView(view, R.id.img_switch_audio, "field 'imgAudio'", ImageView.class);
    view7f0a02f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    // These last two views are click-only, so they are looked up but not stored in any field of
    // the activity.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shoot, "method 'itemClick'");
    view7f0a06b3 = view;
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
    FeedbackChatActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputText = null;
    target.btnTouch = null;
    target.imgKeyBoard = null;
    target.imgAudio = null;
    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed after the fields are cleared, and each held view reference is then
    // dropped so the views can be released with the activity.
    view7f0a031e.setOnClickListener(null);
    view7f0a031e = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a02f2.setOnClickListener(null);
    view7f0a02f2 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a06b3.setOnClickListener(null);
    view7f0a06b3 = null;
  }
}
