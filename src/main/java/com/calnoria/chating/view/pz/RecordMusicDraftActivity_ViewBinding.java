/*
 * Assigns RecordMusicDraftActivity's topTitle, recyDataList and ll_empty from views found under a
 * root view, and routes taps on top_plane to itemClick through a DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears those
 * fields and the click listener.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RecordMusicDraftActivity_ViewBinding implements Unbinder {
  private RecordMusicDraftActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewTopPlane;

  public RecordMusicDraftActivity_ViewBinding(RecordMusicDraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordMusicDraftActivity_ViewBinding(final RecordMusicDraftActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyDataList = Utils.findRequiredViewAsType(source, R.id.recy_data_list, "field 'recyDataList'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecordMusicDraftActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyDataList = null;
    target.ll_empty = null;

    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
  }
}
