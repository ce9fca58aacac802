/*
 * Binds the views of one RecordMusicDraftAdapter.Viewholder row to the holder's fields and routes
 * clicks on four of them into the holder's itemClick. The constructor looks up each required view
 * by id in the row view and keeps the four clickable views in its own fields. unbind later uses
 * those fields to detach the listeners after the holder's fields have been cleared. A second
 * unbind throws, because target is nulled on the first.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RangeSeekBar;

public class RecordMusicDraftAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private RecordMusicDraftAdapter.Viewholder target;

  /**
   * Kept only so unbind can detach the click listener, since the holder's own field is nulled
   * before listeners are removed.
   */
  private View tvMusicNameView;

  private View imgPlayStateView;

  private View tvUseStateView;

  private View tvDelView;

  public RecordMusicDraftAdapter$Viewholder_ViewBinding(RecordMusicDraftAdapter.Viewholder target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is missing from the row view, so every id
    // listed here must exist in the inflated row layout.
    target.tvSumTime = Utils.findRequiredViewAsType(source, R.id.tv_sum_time, "field 'tvSumTime'", TextView.class);
    target.tvCutTime = Utils.findRequiredViewAsType(source, R.id.tv_cut_time, "field 'tvCutTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_music_name, "field 'tvMusicName' and method 'itemClick'");
    target.tvMusicName = Utils.castView(view, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    tvMusicNameView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
    // one's reset has run; itemClick adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemClick(clickedView);
      }
    });
    target.tv_master = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tv_master'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_play_state, "field 'imgPlayState' and method 'itemClick'");
    target.imgPlayState = Utils.castView(view, R.id.img_play_state, "field 'imgPlayState'", ImageView.class);
    imgPlayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_state, "field 'tvUseState' and method 'itemClick'");
    target.tvUseState = Utils.castView(view, R.id.tv_use_state, "field 'tvUseState'", TextView.class);
    tvUseStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemClick(clickedView);
      }
    });
    target.viewSeekBg = Utils.findRequiredView(source, R.id.view_seek_bg, "field 'viewSeekBg'");
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", ImageView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemClick(clickedView);
      }
    });
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    RecordMusicDraftAdapter.Viewholder target = this.target;
    // Guard against double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSumTime = null;
    target.tvCutTime = null;
    target.tvMusicName = null;
    target.tv_master = null;
    target.imgPlayState = null;
    target.tvUseState = null;
    target.viewSeekBg = null;
    target.tvDel = null;
    target.rangeSeekBar = null;
    target.viewLine = null;

    // Listeners are detached through the stored views because the matching holder fields were just
    // set to null.
    tvMusicNameView.setOnClickListener(null);
    tvMusicNameView = null;
    imgPlayStateView.setOnClickListener(null);
    imgPlayStateView = null;
    tvUseStateView.setOnClickListener(null);
    tvUseStateView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
