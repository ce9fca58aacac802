/*
 * Connects a Viewholder to the views of a music row. The constructor looks up nine required views
 * by id and stores them in the holder. Four of them (the name, the play icon, the use-state label
 * and the delete icon) also get a click listener that calls the holder's itemClick. Those four
 * views are kept in fields so unbind can remove their listeners after clearing the holder's
 * references, and a second unbind throws.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RangeSeekBar;

public class MusicDataAdapter$Viewholder_ViewBinding implements Unbinder {
  private MusicDataAdapter.Viewholder target;

  private View tvMusicNameView;

  private View imgPlayStateView;

  private View tvUseStateView;

  private View tvDelView;

  public MusicDataAdapter$Viewholder_ViewBinding(final MusicDataAdapter.Viewholder target,
      View source) {
    this.target = target;

    View view;
    target.tvSumTime = Utils.findRequiredViewAsType(source, R.id.tv_sum_time, "field 'tvSumTime'", TextView.class);
    target.tvCutTime = Utils.findRequiredViewAsType(source, R.id.tv_cut_time, "field 'tvCutTime'", TextView.class);
    // For a view that is both a field and a click target, one lookup serves both. findRequiredView
    // throws if the id is absent from the row, then castView checks the view against the field's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_music_name, "field 'tvMusicName' and method 'itemClick'");
    target.tvMusicName = Utils.castView(view, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    tvMusicNameView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards them to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_state, "field 'imgPlayState' and method 'itemClick'");
    target.imgPlayState = Utils.castView(view, R.id.img_play_state, "field 'imgPlayState'", ImageView.class);
    imgPlayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_state, "field 'tvUseState' and method 'itemClick'");
    target.tvUseState = Utils.castView(view, R.id.tv_use_state, "field 'tvUseState'", TextView.class);
    tvUseStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // viewSeekBg and viewLine are plain View fields, so they are stored without a cast.
    target.viewSeekBg = Utils.findRequiredView(source, R.id.view_seek_bg, "field 'viewSeekBg'");
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", ImageView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MusicDataAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw instead of running twice.
    this.target = null;

    target.tvSumTime = null;
    target.tvCutTime = null;
    target.tvMusicName = null;
    target.imgPlayState = null;
    target.tvUseState = null;
    target.viewSeekBg = null;
    target.tvDel = null;
    target.rangeSeekBar = null;
    target.viewLine = null;

    // Listeners are removed through the views kept by this binding, because the holder's own
    // fields were already nulled above.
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
