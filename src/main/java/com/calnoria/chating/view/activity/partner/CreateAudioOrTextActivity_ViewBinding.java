/*
 * Binds CreateAudioOrTextActivity's views to its fields, wires five clickable views to its
 * viewClick method, and undoes all of it in unbind. The constructor looks up each view by id under
 * the source view and casts it into the activity's field. For each clickable view it also keeps a
 * private reference so that unbind can later detach the listener. Every click, from whichever
 * view, reaches the same viewClick method, which must tell the views apart by the one passed in.
 * unbind can follow construction only once, because a second call throws.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NoScrollViewPager;

public class CreateAudioOrTextActivity_ViewBinding implements Unbinder {
  private CreateAudioOrTextActivity target;

  private View viewTvMusicSelectTip;

  private View viewLlSelectAudio;

  private View viewTopPlane;

  private View viewTvRecordStart;

  private View viewTvTextStart;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs or the required lookups fail.
   */
  public CreateAudioOrTextActivity_ViewBinding(CreateAudioOrTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAudioOrTextActivity_ViewBinding(final CreateAudioOrTextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the cast variants throw if the
    // view has another type, so a layout change fails here at bind time rather than as a later
    // null.
    target.createViewPage = Utils.findRequiredViewAsType(source, R.id.create_view_pager, "field 'createViewPage'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_musicselect_tip, "field 'tvMusicSelectTips' and method 'viewClick'");
    target.tvMusicSelectTips = Utils.castView(view, R.id.tv_musicselect_tip, "field 'tvMusicSelectTips'", TextView.class);
    // The raw view is kept apart from the activity field so that unbind can still clear its
    // listener after the field is nulled.
    viewTvMusicSelectTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    target.imgSelectMusic = Utils.findRequiredViewAsType(source, R.id.img_slect_music, "field 'imgSelectMusic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_audio, "field 'llSelectAudio' and method 'viewClick'");
    target.llSelectAudio = Utils.castView(view, R.id.ll_select_audio, "field 'llSelectAudio'", LinearLayout.class);
    viewLlSelectAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    // top_plane, tv_record_start and tv_text_start get a click listener but no field, so these
    // private references are the only handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'viewClick'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_start, "method 'viewClick'");
    viewTvRecordStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_start, "method 'viewClick'");
    viewTvTextStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAudioOrTextActivity target = this.target;
    // A repeat call ends here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createViewPage = null;
    target.tvMusicSelectTips = null;
    target.imgSelectMusic = null;
    target.llSelectAudio = null;
    target.llSelectType = null;

    // Each anonymous listener holds the activity through target, so removing them stops the views
    // from keeping the activity reachable.
    viewTvMusicSelectTip.setOnClickListener(null);
    viewTvMusicSelectTip = null;
    viewLlSelectAudio.setOnClickListener(null);
    viewLlSelectAudio = null;
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
    viewTvRecordStart.setOnClickListener(null);
    viewTvRecordStart = null;
    viewTvTextStart.setOnClickListener(null);
    viewTvTextStart = null;
  }
}
