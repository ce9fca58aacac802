/*
 * Looks up the views of a media preview screen, stores them in the activity's fields and attaches
 * click listeners that forward to the activity's onClick or editClick handlers. The constructor
 * does all lookups in one pass against a single root view. A required view that is missing, or
 * that has the wrong type, makes it throw at once. Each view that gets a listener is also kept in
 * a field of this class, so unbind can later detach the listener and null every reference.
 * Construction must follow the layout being in place, and unbind may run only once.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.customView.FolderTextView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PreviewBusinessMediaActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handles the clicks. unbind sets it to null, and that null
   * is how a second unbind call is detected.
   */
  private PreviewBusinessMediaActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners. The edit
   * buttons and several other clickable views have no matching field on the activity, so these are
   * their only references here.
   */
  private View playVideoClickView;
  private View addClickView;
  private View backEditClickView;
  private View focusClickView;
  private View diancaiClickView;
  private View doodleClickView;
  private View textClickView;
  private View mosaicClickView;
  private View clipClickView;
  private View topPlaneClickView;
  private View commentClickView;
  private View danClickView;
  private View goodClickView;
  private View rewardClickView;
  private View moreClickView;
  private View roomClickView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the first required lookup throws.
   */
  public PreviewBusinessMediaActivity_ViewBinding(PreviewBusinessMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each listener's anonymous class captures it. The text passed with each
   * lookup names the field or method, and it appears in the exception thrown when the view is
   * absent or has another type.
   */
  public PreviewBusinessMediaActivity_ViewBinding(final PreviewBusinessMediaActivity target,
      View source) {
    this.target = target;

    target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'viewPagerImages'", DiscreteScrollView.class);
    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, then stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.img_play_video, "field 'imgPlayVideo' and method 'onClick'");
    target.imgPlayVideo = Utils.castView(view, R.id.img_play_video, "field 'imgPlayVideo'", FrameLayout.class);
    playVideoClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click on any debounced
    // listener is still pending. A fast double tap across these buttons therefore reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llEdit, tvBackEdit, viewTop and flEdit are stored as plain View, so no type check is made
    // for them.
    target.llEdit = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    view = Utils.findRequiredView(source, R.id.tv_back_edit, "field 'tvBackEdit' and method 'onClick'");
    target.tvBackEdit = view;
    backEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener. findRequiredViewAsType both finds and casts, and it throws if
    // the layout's view is not of the named class, here PageIndicatorView.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatir_view, "field 'indicatorView'", PageIndicatorView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'focusText' and method 'onClick'");
    target.focusText = Utils.castView(view, R.id.tv_focus, "field 'focusText'", TextView.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    // Both counters must be NumPeopleTextView in the layout. A plain TextView with the same id
    // would fail the cast at bind time rather than later.
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.tvDanNum = Utils.findRequiredViewAsType(source, R.id.tv_dan_num, "field 'tvDanNum'", NumPeopleTextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.iv_rice = Utils.findRequiredViewAsType(source, R.id.iv_rice, "field 'iv_rice'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FolderTextView.class);
    target.top_right = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'top_right'", TextView.class);
    target.seekBarPro = Utils.findRequiredViewAsType(source, R.id.seek_bar_pro, "field 'seekBarPro'", SeekBar.class);
    // fl_diancai is cast to RelativeLayout, so the layout must declare that container type under
    // this id.
    view = Utils.findRequiredView(source, R.id.fl_diancai, "field 'fl_diancai' and method 'onClick'");
    target.fl_diancai = Utils.castView(view, R.id.fl_diancai, "field 'fl_diancai'", RelativeLayout.class);
    diancaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom_video = Utils.findRequiredViewAsType(source, R.id.ll_bottom_video, "field 'll_bottom_video'", LinearLayout.class);
    // This id is taken from the com.mobile.auth R class rather than the app's own. The lookup
    // depends on a view with that id being present in this layout.
    target.viewTop = Utils.findRequiredView(source, com.mobile.auth.R.id.top, "field 'viewTop'");
    target.flEdit = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit'");
    // The four edit buttons from here on go to editClick instead of onClick. editClick tells them
    // apart only by the view it is passed.
    view = Utils.findRequiredView(source, R.id.ib_doodle, "method 'editClick'");
    doodleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_text, "method 'editClick'");
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_mosaic, "method 'editClick'");
    mosaicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clip, "method 'editClick'");
    clipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    // The remaining buttons all share onClick with the views bound earlier. The clicked view
    // passed in is the only thing that distinguishes them.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    topPlaneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dan, "method 'onClick'");
    danClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onClick'");
    goodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_reward, "method 'onClick'");
    rewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup. If any earlier lookup threw, this object was never finished, and unbind
    // cannot be reached through it.
    view = Utils.findRequiredView(source, R.id.fl_room, "method 'onClick'");
    roomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewBusinessMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // itself lives on.
    target.viewPagerImages = null;
    target.imgPlayVideo = null;
    target.tvAdd = null;
    target.llEdit = null;
    target.tvBackEdit = null;
    target.indicatorView = null;
    target.imgHead = null;
    target.tvTopTitle = null;
    target.focusText = null;
    target.imgGood = null;
    target.tvGoodNum = null;
    target.tvDanNum = null;
    target.tv_room = null;
    target.iv_rice = null;
    target.tvTitle = null;
    target.top_right = null;
    target.seekBarPro = null;
    target.fl_diancai = null;
    target.ll_bottom_video = null;
    target.viewTop = null;
    target.flEdit = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable. Every click-view field is assumed non-null, which the fully run
    // constructor guarantees.
    playVideoClickView.setOnClickListener(null);
    playVideoClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    backEditClickView.setOnClickListener(null);
    backEditClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    diancaiClickView.setOnClickListener(null);
    diancaiClickView = null;
    doodleClickView.setOnClickListener(null);
    doodleClickView = null;
    textClickView.setOnClickListener(null);
    textClickView = null;
    mosaicClickView.setOnClickListener(null);
    mosaicClickView = null;
    clipClickView.setOnClickListener(null);
    clipClickView = null;
    topPlaneClickView.setOnClickListener(null);
    topPlaneClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    danClickView.setOnClickListener(null);
    danClickView = null;
    goodClickView.setOnClickListener(null);
    goodClickView = null;
    rewardClickView.setOnClickListener(null);
    rewardClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    roomClickView.setOnClickListener(null);
    roomClickView = null;
  }
}
