/*
 * Connects a favorites row to its holder. Each view is found by id, checked against its declared
 * type and assigned to a holder field. Four clickable views (the video, writing and audio frames
 * plus the collect icon) get listeners that forward to the holder's itemClick. Their View
 * references are kept here because unbind must detach those listeners after clearing the holder
 * fields. Construction binds once, and a single unbind follows.
 */
package com.calnoria.chating.view.adapter.fav;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;

public class FavAllAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FavAllAdapter.ItemViewHolder target;

  /**
   * The four clickable views are held apart from target so unbind can still reach them after the
   * holder fields are nulled; the collect icon has no holder field at all.
   */
  private View flVideoView;

  private View flWrittingView;

  private View flAudioView;

  private View imgCollectView;

  @UiThread
  public FavAllAdapter$ItemViewHolder_ViewBinding(final FavAllAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The view is fetched once, so the same instance serves both the typed field, through
    // castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'itemClick'");
    target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    flVideoView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the reset posted after the current click, so a double tap fires itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.aah_video, "field 'imgVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_writting, "field 'flWritting' and method 'itemClick'");
    target.flWritting = Utils.castView(view, R.id.fl_writting, "field 'flWritting'", FrameLayout.class);
    flWrittingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.imgWritHead = Utils.findRequiredViewAsType(source, R.id.img_writ_head, "field 'imgWritHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_audio, "field 'flAudio' and method 'itemClick'");
    target.flAudio = Utils.castView(view, R.id.fl_audio, "field 'flAudio'", FrameLayout.class);
    flAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", NineGridlayout.class);
    target.onePic = Utils.findRequiredViewAsType(source, R.id.one_pic, "field 'onePic'", ImageView.class);
    // Only a listener is bound here; the description names just the method because the holder
    // declares no field for this id.
    view = Utils.findRequiredView(source, R.id.img_collect, "method 'itemClick'");
    imgCollectView = view;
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
    FavAllAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.flVideo = null;
    target.imgVideo = null;
    target.flWritting = null;
    target.imgWritHead = null;
    target.flAudio = null;
    target.imgAudio = null;
    target.llPic = null;
    target.ninePic = null;
    target.onePic = null;

    // Removing the listeners drops the anonymous classes' reference to the holder, so the row
    // views no longer keep it reachable.
    flVideoView.setOnClickListener(null);
    flVideoView = null;
    flWrittingView.setOnClickListener(null);
    flWrittingView = null;
    flAudioView.setOnClickListener(null);
    flAudioView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
  }
}
