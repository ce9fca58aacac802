/*
 * Connects PzMediaScollMixLandActivity's views to its fields and click handlers through
 * ButterKnife. The constructor finds each required id under a root view and assigns it to an
 * activity field. It attaches debounced click listeners to thirteen views: back and
 * iv_share_weixin call itemClick(View), and the other eleven call itemClickDelay(View). The
 * clickable views are also held in this binding's own fields, so unbind() can remove their
 * listeners after clearing the thirty-six activity fields. The activity's layout must be in place
 * before binding, because a missing id or a wrong view class throws, and unbind() is allowed once.
 */
package com.calnoria.chating.view.pz;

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
import com.calnoria.chating.customView.FolderTextView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.GifView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;

public class PzMediaScollMixLandActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() clears it first and uses null here to reject a repeated call.
   */
  private PzMediaScollMixLandActivity target;

  /**
   * Views with click listeners, kept for unbind(). For iv_share_weixin, fl_room, iv_pz_detail,
   * fl_dan, rl_good, rl_more, tv_comment and fl_share they are the only references, since the
   * activity has no field for those eight.
   */
  private View imgHeadView;

  private View flRewardView;

  private View flDiancaiView;

  private View backView;

  private View backLandView;

  private View ivShareWeixinView;

  private View flRoomView;

  private View ivPzDetailView;

  private View flDanView;

  private View rlGoodView;

  private View rlMoreView;

  private View tvCommentView;

  private View flShareView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the first lookup throws.
   */
  public PzMediaScollMixLandActivity_ViewBinding(PzMediaScollMixLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first missing id throws at once and leaves the activity partly
   * bound, with the fields after that point still null.
   */
  public PzMediaScollMixLandActivity_ViewBinding(final PzMediaScollMixLandActivity target, View source) {
    this.target = target;

    // The untyped findRequiredView only checks that the id exists, so llHanderTouch,
    // llBottomVideo, viewAnim, viewStub, llTopBack, tvRewardView, back and backLand accept any
    // View class.
    target.llHanderTouch = Utils.findRequiredView(source, R.id.ll_hander_touch, "field 'llHanderTouch'");
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", VerticalViewPage.class);
    target.seekBarPro = Utils.findRequiredViewAsType(source, R.id.seek_bar_pro, "field 'seekBarPro'", SeekBar.class);
    target.basePlayFullFl1 = Utils.findRequiredViewAsType(source, R.id.base_player_full_fl1, "field 'basePlayFullFl1'", FrameLayout.class);
    target.basePlayFullFl2 = Utils.findRequiredViewAsType(source, R.id.base_player_full_fl2, "field 'basePlayFullFl2'", FrameLayout.class);
    // Several field names differ from their ids (blurLayout from img_blue_layout, mPro from
    // rl_pro, llTopBack from ll_top_black, indicatorView from indicatir_view), so look in the
    // layout under the id in the call.
    target.blurLayout = Utils.findRequiredViewAsType(source, R.id.img_blue_layout, "field 'blurLayout'", ImageView.class);
    target.mPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'mPro'", RelativeLayout.class);
    target.llBottomVideo = Utils.findRequiredView(source, R.id.ll_bottom_video, "field 'llBottomVideo'");
    target.tvTitleLand = Utils.findRequiredViewAsType(source, R.id.tv_title_land, "field 'tvTitleLand'", TextView.class);
    target.mLand = Utils.findRequiredViewAsType(source, R.id.rl_land, "field 'mLand'", FrameLayout.class);
    target.seekBarLand = Utils.findRequiredViewAsType(source, R.id.video_land_progress_bar, "field 'seekBarLand'", SeekBar.class);
    target.hintTips = Utils.findRequiredViewAsType(source, R.id.hint_tips, "field 'hintTips'", TextView.class);
    target.landTime = Utils.findRequiredViewAsType(source, R.id.video_land_progress_time, "field 'landTime'", TextView.class);
    View view;
    // The same View is cast to RoundedImageView for the activity's imgHead field and stored
    // untyped in imgHeadView for unbind(); a different class under img_head makes castView throw.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClickDelay'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    imgHeadView = view;
    // All listeners here share one debounce flag that is re-enabled by a post to the view; a tap
    // on img_head followed at once by a tap on back runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    // Custom view classes must match the layout exactly or by subclass, otherwise the typed lookup
    // throws IllegalStateException.
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.tvDanNum = Utils.findRequiredViewAsType(source, R.id.tv_dan_num, "field 'tvDanNum'", NumPeopleTextView.class);
    target.imgFavAnimo = Utils.findRequiredViewAsType(source, R.id.img_fav_animo, "field 'imgFavAnimo'", GifView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FolderTextView.class);
    target.viewAnim = Utils.findRequiredView(source, R.id.view_anim, "field 'viewAnim'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", BarrageView.class);
    target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_fresh, "field 'tvFresh'", TextView.class);
    // The id fl_reward fills the activity field tvRewardView with no cast, so any view class under
    // that id binds.
    view = Utils.findRequiredView(source, R.id.fl_reward, "field 'tvRewardView' and method 'itemClickDelay'");
    target.tvRewardView = view;
    flRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    target.viewStub = Utils.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopBack = Utils.findRequiredView(source, R.id.ll_top_black, "field 'llTopBack'");
    // Unlike fl_reward, this one is cast to RelativeLayout, so changing its class in the layout
    // breaks binding.
    view = Utils.findRequiredView(source, R.id.fl_diancai, "field 'fl_diancai' and method 'itemClickDelay'");
    target.fl_diancai = Utils.castView(view, R.id.fl_diancai, "field 'fl_diancai'", RelativeLayout.class);
    flDiancaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    target.barrageView2 = Utils.findRequiredViewAsType(source, R.id.barrageView2, "field 'barrageView2'", BarrageView.class);
    target.fl_focus = Utils.findRequiredViewAsType(source, R.id.fl_focus, "field 'fl_focus'", RelativeLayout.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.iv_focus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'iv_focus'", ImageView.class);
    // back goes to itemClick while back_land goes to itemClickDelay; both handlers receive the
    // clicked view and must branch on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'itemClick'");
    target.back = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_land, "field 'backLand' and method 'itemClickDelay'");
    target.backLand = view;
    backLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatir_view, "field 'indicatorView'", PageIndicatorView.class);
    target.top_right = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'top_right'", TextView.class);
    // This view has no activity field and, like back, is routed to itemClick rather than
    // itemClickDelay.
    view = Utils.findRequiredView(source, R.id.iv_share_weixin, "method 'itemClick'");
    ivShareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // The seven views from fl_room to fl_share bind only a click to itemClickDelay. The activity
    // never holds them, so it can identify them only from the View argument.
    view = Utils.findRequiredView(source, R.id.fl_room, "method 'itemClickDelay'");
    flRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pz_detail, "method 'itemClickDelay'");
    ivPzDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dan, "method 'itemClickDelay'");
    flDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'itemClickDelay'");
    rlGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'itemClickDelay'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'itemClickDelay'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'itemClickDelay'");
    flShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickDelay(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, because the field is cleared before the activity's
    // fields are nulled.
    PzMediaScollMixLandActivity target = this.target;
    // Throws on a second call because the first call cleared target, so unbind() pairs exactly
    // once with construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbinding.
    target.llHanderTouch = null;
    target.viewPage = null;
    target.seekBarPro = null;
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
    target.barrageView2 = null;
    target.fl_focus = null;
    target.tv_focus = null;
    target.iv_focus = null;
    target.back = null;
    target.backLand = null;
    target.indicatorView = null;
    target.top_right = null;

    // Listeners are removed through this binding's own references, which cover the eight views the
    // activity never held. Each listener captures target, so leaving one set would keep the
    // activity reachable from that view.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    flRewardView.setOnClickListener(null);
    flRewardView = null;
    flDiancaiView.setOnClickListener(null);
    flDiancaiView = null;
    backView.setOnClickListener(null);
    backView = null;
    backLandView.setOnClickListener(null);
    backLandView = null;
    ivShareWeixinView.setOnClickListener(null);
    ivShareWeixinView = null;
    flRoomView.setOnClickListener(null);
    flRoomView = null;
    ivPzDetailView.setOnClickListener(null);
    ivPzDetailView = null;
    flDanView.setOnClickListener(null);
    flDanView = null;
    rlGoodView.setOnClickListener(null);
    rlGoodView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    // Once the last reference is dropped, this binding itself holds neither the activity nor any
    // view.
    flShareView.setOnClickListener(null);
    flShareView = null;
  }
}
