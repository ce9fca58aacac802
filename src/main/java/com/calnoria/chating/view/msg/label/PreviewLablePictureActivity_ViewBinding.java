/*
 * Connects PreviewLablePictureActivity to its views. The constructor finds each required view
 * under a root, assigns fourteen activity fields, and attaches click listeners to seven views, all
 * of which call the activity's onClick(View). unbind undoes this once, nulling those fields and
 * removing the listeners. Lookups fail fast with an exception if an id is absent or a view has an
 * unexpected class.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.customView.FolderTextView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PreviewLablePictureActivity_ViewBinding implements Unbinder {
  private PreviewLablePictureActivity target;

  /**
   * Kept only so unbind can detach listeners. top_plane, rl_good, fl_comment, fl_yx and rl_input
   * have no activity field, so these are their only references.
   */
  private View imgPlayVideoView;
  private View rlMoreView;
  private View topPlaneView;
  private View rlGoodView;
  private View flCommentView;
  private View flYxView;
  private View rlInputView;

  public PreviewLablePictureActivity_ViewBinding(PreviewLablePictureActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewLablePictureActivity_ViewBinding(final PreviewLablePictureActivity target,
      View source) {
    this.target = target;

    View view;
    // The pager is cast to DiscreteScrollView, and the indicator, barrage and title views below
    // are cast to the app's own classes. The layout must declare those exact types or a subclass.
    target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'viewPagerImages'", DiscreteScrollView.class);
    target.top_right = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'top_right'", TextView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // img_play_video is both a FrameLayout field and a click target, so it is found once and cast,
    // and its View is kept in imgPlayVideoView for unbind.
    view = Utils.findRequiredView(source, R.id.img_play_video, "field 'imgPlayVideo' and method 'onClick'");
    target.imgPlayVideo = Utils.castView(view, R.id.img_play_video, "field 'imgPlayVideo'", FrameLayout.class);
    imgPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up R.id.indicatir_view, spelled as in the layout, which differs from the field name;
    // this line is the only thing that matches the two.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatir_view, "field 'indicatorView'", PageIndicatorView.class);
    target.tv_photo_like = Utils.findRequiredViewAsType(source, R.id.tv_photo_like, "field 'tv_photo_like'", TextView.class);
    target.tv_photo_comment = Utils.findRequiredViewAsType(source, R.id.tv_photo_comment, "field 'tv_photo_comment'", TextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tv_yx_num = Utils.findRequiredViewAsType(source, R.id.tv_yx_num, "field 'tv_yx_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onClick'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.barrageView2 = Utils.findRequiredViewAsType(source, R.id.barrageView2, "field 'barrageView2'", BarrageView.class);
    // It is cast to FolderTextView and throws if the view is another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FolderTextView.class);
    // viewTop is resolved through com.mobile.auth.R rather than the app's R, and it is kept as a
    // plain View with no cast.
    target.viewTop = Utils.findRequiredView(source, com.mobile.auth.R.id.top, "field 'viewTop'");
    // The five views from here on are click targets only, each routed to the same onClick, so the
    // activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onClick'");
    rlGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
    flCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_yx, "method 'onClick'");
    flYxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_input, "method 'onClick'");
    rlInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing makes a repeated unbind throw at the check below.
    PreviewLablePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerImages = null;
    target.top_right = null;
    target.top_title = null;
    target.imgPlayVideo = null;
    target.indicatorView = null;
    target.tv_photo_like = null;
    target.tv_photo_comment = null;
    target.imgGood = null;
    target.tv_yx_num = null;
    target.rl_more = null;
    target.recyclerView = null;
    target.barrageView2 = null;
    target.tvTitle = null;
    target.viewTop = null;

    // Detaching the listeners drops the reference to the activity that each one captured; the
    // saved views are then released.
    imgPlayVideoView.setOnClickListener(null);
    imgPlayVideoView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    rlGoodView.setOnClickListener(null);
    rlGoodView = null;
    flCommentView.setOnClickListener(null);
    flCommentView = null;
    flYxView.setOnClickListener(null);
    flYxView = null;
    rlInputView.setOnClickListener(null);
    rlInputView = null;
  }
}
