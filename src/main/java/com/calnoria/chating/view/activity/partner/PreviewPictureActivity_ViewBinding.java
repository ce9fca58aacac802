/*
 * Binds a PreviewPictureActivity's layout views to its fields and click handlers, then undoes that
 * binding. The two-argument constructor looks up each view by resource id inside a source view,
 * casts it where the field needs a specific type, and stores it on the activity. For each
 * clickable view it keeps a private reference and installs a debouncing listener that forwards to
 * the activity's onClick or editClick. unbind may run only once; it nulls the activity's fields
 * and detaches every listener the constructor installed.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private PreviewPictureActivity target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can remove that
   * listener even though some of these views are never stored on the activity.
   */
  private View view2131296684;

  private View view2131296121;

  private View view2131296697;

  private View view2131296917;

  private View view2131296916;

  private View view2131296365;

  private View view2131296383;

  private View view2131296392;

  private View view2131296378;

  private View view2131296701;

  /**
   * Binds against the window's decor view, so every id must be findable anywhere in the activity's
   * current content.
   */
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source, and the cast variants throw if the view
   * has the wrong type, so the layout must contain all fourteen ids.
   */
  public PreviewPictureActivity_ViewBinding(final PreviewPictureActivity target, View source) {
    this.target = target;

    View view;
    target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'viewPagerImages'", DiscreteScrollView.class);
    // The description string names both the field and the handler, so a lookup failure message
    // shows what the view was needed for.
    view = Utils.findRequiredView(source, R.id.top_right, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.top_right, "field 'tvDelete'", TextView.class);
    view2131296684 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // quick double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_video, "field 'imgPlayVideo' and method 'onClick'");
    target.imgPlayVideo = Utils.castView(view, R.id.img_play_video, "field 'imgPlayVideo'", FrameLayout.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llEdit, indicatorView, viewTop and flEdit are stored without listeners, so unbind only
    // clears their fields.
    target.llEdit = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    view = Utils.findRequiredView(source, R.id.tv_back_edit, "field 'tvBackEdit' and method 'onClick'");
    target.tvBackEdit = view;
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = view;
    view2131296121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatir_view, "field 'indicatorView'", PageIndicatorView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.top, "field 'viewTop'");
    target.flEdit = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit'");
    // The four edit tools below are not stored on the activity; editClick receives the clicked
    // view and must tell them apart itself, for example by its id.
    view = Utils.findRequiredView(source, R.id.ib_doodle, "method 'editClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_text, "method 'editClick'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_mosaic, "method 'editClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clip, "method 'editClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    // top_plane shares onClick with tvDelete, imgPlayVideo, tvAdd, tvBackEdit and tvEdit, so
    // onClick must also branch on the view passed in.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewPictureActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    target.viewPagerImages = null;
    target.tvDelete = null;
    target.imgPlayVideo = null;
    target.tvAdd = null;
    target.llEdit = null;
    target.tvBackEdit = null;
    target.tvEdit = null;
    target.indicatorView = null;
    target.viewTop = null;
    target.flEdit = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so a view that
    // outlives the activity cannot call into it.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296121.setOnClickListener(null);
    view2131296121 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
