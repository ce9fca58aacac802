/*
 * Connects PlayRegistVideoActivity to its views: the constructor finds the hint, seek bar, play
 * icon and time label by id in the source view and stores them in the activity's fields. It routes
 * back-button clicks to the activity's itemClick through a debouncing listener. unbind reverses
 * all of this and may run only once.
 */
package com.calnoria.chating.view.activity.VideoPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PlayRegistVideoActivity_ViewBinding implements Unbinder {
  private PlayRegistVideoActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f0a0276;

  public PlayRegistVideoActivity_ViewBinding(PlayRegistVideoActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlayRegistVideoActivity_ViewBinding(final PlayRegistVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.hint = Utils.findRequiredViewAsType(source, R.id.playshot_hint, "field 'hint'", TextView.class);
    target.seekBarPro = Utils.findRequiredViewAsType(source, R.id.seek_bar_pro, "field 'seekBarPro'", SeekBar.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvTimePro = Utils.findRequiredViewAsType(source, R.id.tv_time_pro, "field 'tvTimePro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    view7f0a0276 = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlayRegistVideoActivity target = this.target;
    // target doubles as the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint = null;
    target.seekBarPro = null;
    target.imgPlay = null;
    target.tvTimePro = null;

    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
  }
}
