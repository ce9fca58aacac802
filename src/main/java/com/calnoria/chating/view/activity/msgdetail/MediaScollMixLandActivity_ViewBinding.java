/*
 * Butter Knife binding for MediaScollMixLandActivity. The constructor resolves 33 activity fields
 * under a root view and attaches debouncing click listeners to ten views. Nine of them forward to
 * itemClickDelay and only back forwards to itemClick. unbind reverses all of this once: it nulls
 * every field, then detaches each listener, and a second call throws. Any missing id or mismatched
 * type makes binding fail.
 */
package com.calnoria.chating.view.activity.msgdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.GifView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;

public class MediaScollMixLandActivity_ViewBinding implements Unbinder {

  private MediaScollMixLandActivity target;

  /**
   * Keeps the rl_good view for unbind; each of the ten view fields keeps one click target so that
   * unbind can remove its listener.
   */
  private View view7f0a0688;

  private View view7f0a08d5;

  private View view7f0a01fb;

  private View view7f0a01da;

  private View view7f0a0087;

  private View view7f0a0088;

  private View view7f0a01fe;

  private View view7f0a01d7;

  private View view7f0a0698;

  private View view7f0a0867;

  public MediaScollMixLandActivity_ViewBinding(MediaScollMixLandActivity target) {
    // The decor view is used as the root so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public MediaScollMixLandActivity_ViewBinding(final MediaScollMixLandActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain findRequiredView with no cast, so this field receives the View as found; the same
    // holds for llBottomVideo, viewAnim, viewStub and llTopBack.
    target.llHanderTouch = Utils.findRequiredView(source, R.id.ll_hander_touch, "field 'llHanderTouch'");
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", VerticalViewPage.class);
    target.seekBarPro = Utils.findRequiredViewAsType(source, R.id.seek_bar_pro, "field 'seekBarPro'", SeekBar.class);
    // rlGood gets the untyped view directly, and its click goes to itemClickDelay.
    view = Utils.findRequiredView(source, R.id.rl_good, "field 'rlGood' and method 'itemClickDelay'");
    target.rlGood = view;
    view7f0a0688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // Typed lookups check the view's class and fail at bind time on a mismatch, rather than later
    // at use.
    target.basePlayFullFl1 = Utils.findRequiredViewAsType(source, R.id.base_player_full_fl1, "field 'basePlayFullFl1'", FrameLayout.class);
    target.basePlayFullFl2 = Utils.findRequiredViewAsType(source, R.id.base_player_full_fl2, "field 'basePlayFullFl2'", FrameLayout.class);
    target.blurLayout = Utils.findRequiredViewAsType(source, R.id.img_blue_layout, "field 'blurLayout'", ImageView.class);
    target.mPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'mPro'", RelativeLayout.class);
    target.llBottomVideo = Utils.findRequiredView(source, R.id.ll_bottom_video, "field 'llBottomVideo'");
    target.tvTitleLand = Utils.findRequiredViewAsType(source, R.id.tv_title_land, "field 'tvTitleLand'", TextView.class);
    target.mLand = Utils.findRequiredViewAsType(source, R.id.rl_land, "field 'mLand'", FrameLayout.class);
    target.seekBarLand = Utils.findRequiredViewAsType(source, R.id.video_land_progress_bar, "field 'seekBarLand'", SeekBar.class);
    target.hintTips = Utils.findRequiredViewAsType(source, R.id.hint_tips, "field 'hintTips'", TextView.class);
    target.landTime = Utils.findRequiredViewAsType(source, R.id.video_land_progress_time, "field 'landTime'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.tvDanNum = Utils.findRequiredViewAsType(source, R.id.tv_dan_num, "field 'tvDanNum'", NumPeopleTextView.class);
    // focusText is cast to TextView, and its clicks also go to itemClickDelay.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'focusText' and method 'itemClickDelay'");
    target.focusText = Utils.castView(view, R.id.tv_focus, "field 'focusText'", TextView.class);
    view7f0a08d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.imgFavAnimo = Utils.findRequiredViewAsType(source, R.id.img_fav_animo, "field 'imgFavAnimo'", GifView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewAnim = Utils.findRequiredView(source, R.id.view_anim, "field 'viewAnim'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", BarrageView.class);
    target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_fresh, "field 'tvFresh'", TextView.class);
    // The field tvRewardView is filled from the fl_reward id, uncast.
    view = Utils.findRequiredView(source, R.id.fl_reward, "field 'tvRewardView' and method 'itemClickDelay'");
    target.tvRewardView = view;
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.viewStub = Utils.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopBack = Utils.findRequiredView(source, R.id.ll_top_black, "field 'llTopBack'");
    // fl_diancai is cast to RelativeLayout; if the layout's view type changes, this cast fails.
    view = Utils.findRequiredView(source, R.id.fl_diancai, "field 'fl_diancai' and method 'itemClickDelay'");
    target.fl_diancai = Utils.castView(view, R.id.fl_diancai, "field 'fl_diancai'", RelativeLayout.class);
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // back is the only view wired to itemClick, so changes to itemClickDelay's handling do not
    // reach it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'itemClick'");
    target.back = view;
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // back_land, unlike back, goes through itemClickDelay.
    view = Utils.findRequiredView(source, R.id.back_land, "field 'backLand' and method 'itemClickDelay'");
    target.backLand = view;
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatir_view, "field 'indicatorView'", PageIndicatorView.class);
    // fl_room, fl_dan, rl_more and tv_comment have no field and are bound only for clicks;
    // itemClickDelay can tell them apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.fl_room, "method 'itemClickDelay'");
    view7f0a01fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dan, "method 'itemClickDelay'");
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'itemClickDelay'");
    view7f0a0698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'itemClickDelay'");
    view7f0a0867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaScollMixLandActivity target = this.target;
    // Clearing this.target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are nulled before the listeners are detached; the listeners are reached through
    // this binding's own view fields, not the activity's.
    target.llHanderTouch = null;
    target.viewPage = null;
    target.seekBarPro = null;
    target.rlGood = null;
    target.basePlayFullFl1 = null;
    target.basePlayFullFl2 = null;
    target.blurLayout = null;
    target.mPro = null;
    target.llBottomVideo = null;
    target.tvTitleLand = null;
    target.mLand = null;
    target.seekBarLand = null;
    target.hintTips = null;
    target.landTime = null;
    target.imgHead = null;
    target.imgGood = null;
    target.tvGoodNum = null;
    target.tvDanNum = null;
    target.focusText = null;
    target.imgFavAnimo = null;
    target.tvTitle = null;
    target.viewAnim = null;
    target.tvEmpty = null;
    target.barrageView = null;
    target.tvFresh = null;
    target.tvRewardView = null;
    target.viewStub = null;
    target.tvTopTitle = null;
    target.llTopBack = null;
    target.fl_diancai = null;
    target.back = null;
    target.backLand = null;
    target.indicatorView = null;

    // Each listener is an anonymous class holding the activity, so removing it stops a surviving
    // view from keeping the activity reachable.
    view7f0a0688.setOnClickListener(null);
    view7f0a0688 = null;
    view7f0a08d5.setOnClickListener(null);
    view7f0a08d5 = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
    view7f0a0698.setOnClickListener(null);
    view7f0a0698 = null;
    view7f0a0867.setOnClickListener(null);
    view7f0a0867 = null;
  }
}
