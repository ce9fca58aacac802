/*
 * Finds views by resource id in an inflated layout, assigns them to a GroupRtcRoomFragment's
 * fields, and attaches click handlers; unbind later reverses all of this. The constructor does
 * every lookup in one pass. A view with a narrower field type is cast first. Each clickable view
 * gets a debouncing listener that calls a method on the fragment, and the view is also kept in a
 * private field. unbind may be called once, after construction: it nulls the fragment's view
 * fields, removes every listener it attached, and drops its own references, so this object no
 * longer holds the fragment or its views.
 */
package com.calnoria.chating.view.fragment.partner;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.heartlayout.widget.HeartLayout;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.RoundProgressBar;

/**
 * Implements ButterKnife's Unbinder, so the owner releases these bindings through the single
 * unbind call rather than touching the fields itself.
 */
public class GroupRtcRoomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; set by the constructor and nulled by unbind, where null means
   * the bindings were already released.
   */
  private GroupRtcRoomFragment target;

  /**
   * This field and each View field after it keep one clickable view only so that unbind can later
   * remove its listener; nothing else in this class reads them.
   */
  private View view1777;

  private View view906;

  private View view36b;

  private View view36c;

  private View view678;

  private View view9cd;

  private View view8a5;

  private View view8a6;

  private View view8a7;

  private View view799;

  private View view6f6;

  private View view7bd;

  private View view5f0;

  private View view1831;

  private View view176f;

  private View view16fb;

  private View view917;

  private View view1785;

  private View view1875;

  private View view9d3;

  private View view1307;

  private View view1748;

  private View view197f;

  private View view36a;

  private View view36f;

  private View view352;

  private View view10a5;

  private View view435;

  private View view8e7;

  /**
   * source must contain every id listed below. A missing id makes findRequiredView throw
   * IllegalStateException, and a view of another class makes the cast helpers throw, so binding
   * fails outright instead of leaving a field null.
   */
  public GroupRtcRoomFragment_ViewBinding(GroupRtcRoomFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched into it once, then stored on the
    // fragment, saved in its own field and given a listener, so all three refer to the same
    // instance.
    View view;
    // The quoted description is used only for the exception message when the lookup fails, naming
    // the field that needed this id.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusBar'");
    // findRequiredViewAsType does the lookup and the cast in one call; fields filled by plain
    // findRequiredView, such as viewStatusBar above, take the untyped View because no cast is
    // needed.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.musicTitle = Utils.findRequiredViewAsType(source, R.id.music_title, "field 'musicTitle'", TextView.class);
    // When a view also drives a handler, its description names both the field and the method, so a
    // missing id reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.ll_link_voice_close, "field 'llLinkVoiceClose' and method 'itemCick'");
    // The uncast view is assigned directly, which compiles only because this field is typed as
    // View; views with typed fields go through castView instead.
    target.llLinkVoiceClose = view;
    view1777 = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts to the main thread
    // re-enables clicking. A quick double tap therefore runs the handler once, and the flag is
    // shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed in, so one handler on the fragment serves many different
        // views and must tell them apart from this argument.
        target.itemCick(p0);
      }
    });
    // The description mentions both tvOrder and itemCick because this single lookup serves the
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'itemCick'");
    // castView returns the same instance it was given, so view906 and tvOrder refer to one object,
    // and unbind's listener removal affects the view the fragment used.
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.tvOrderPoint = Utils.findRequiredViewAsType(source, R.id.tv_order_point, "field 'tvOrderPoint'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    // The topic container, not a child label, receives the click, so the whole LinearLayout area
    // is tappable.
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'topicLayout' and method 'itemCick'");
    target.topicLayout = Utils.castView(view, R.id.ll_topic, "field 'topicLayout'", LinearLayout.class);
    view36b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gife, "field 'tvGife' and method 'itemCick'");
    target.tvGife = view;
    view36c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.tvWaitLoading = Utils.findRequiredViewAsType(source, R.id.tv_wait_loading, "field 'tvWaitLoading'", TextView.class);
    target.tvVoiceStateOpen = Utils.findRequiredViewAsType(source, R.id.tv_voice_state_open, "field 'tvVoiceStateOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_link_voice_open, "field 'llLinkVoiceOpen' and method 'itemCick'");
    target.llLinkVoiceOpen = view;
    view678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.tvVoiceStateClose = Utils.findRequiredViewAsType(source, R.id.tv_voice_state_close, "field 'tvVoiceStateClose'", ImageView.class);
    // flRight has no listener and is typed only as View, so any view class at fl_right is
    // accepted.
    target.flRight = Utils.findRequiredView(source, R.id.fl_right, "field 'flRight'");
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    target.tvLiveModel = Utils.findRequiredViewAsType(source, R.id.tv_live_model, "field 'tvLiveModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'itemCick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", ImageView.class);
    view9cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.tvInputTxt = Utils.findRequiredViewAsType(source, R.id.tv_input_txt, "field 'tvInputTxt'", TextView.class);
    target.ivMenuTip = Utils.findRequiredViewAsType(source, R.id.iv_menu_tip, "field 'ivMenuTip'", ImageView.class);
    // Both surfaces must be SurfaceView or a subclass; any other class at either id makes the cast
    // fail during binding.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.player_surface, "field 'surfaceView'", SurfaceView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SurfaceView.class);
    target.chatRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view_chat, "field 'chatRecyView'", RecyclerView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userLayout'", LinearLayout.class);
    // iv_user_head and tv_user_name both call onUserPage with no argument, so tapping either one
    // triggers the same action, and the handler cannot tell which was tapped.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'headImage' and method 'onUserPage'");
    target.headImage = Utils.castView(view, R.id.iv_user_head, "field 'headImage'", ImageView.class);
    view8a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPage();
      }
    });
    // A second listener instance for the same handler; each view needs its own, since unbind
    // detaches them separately through view8a5 and view8a6.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'nameText' and method 'onUserPage'");
    target.nameText = Utils.castView(view, R.id.tv_user_name, "field 'nameText'", TextView.class);
    view8a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_collect, "field 'collectText' and method 'itemCick'");
    target.collectText = Utils.castView(view, R.id.tv_user_collect, "field 'collectText'", TextView.class);
    view8a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_number_person, "field 'numberText'", TextView.class);
    // The fragment receives the custom DiscussionAvatarView type; a layout declaring a plain view
    // at this id would fail the cast here.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.flow_join_layout, "field 'avatarView'", DiscussionAvatarView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'orderLayout'", FrameLayout.class);
    target.joinText = Utils.findRequiredViewAsType(source, R.id.tv_number_join, "field 'joinText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_music, "field 'musicImage' and method 'itemCick'");
    target.musicImage = Utils.castView(view, R.id.img_music, "field 'musicImage'", ImageView.class);
    view799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    // Clickable containers such as this one are cast to FrameLayout before being stored, so the
    // layout must declare a FrameLayout or a subclass at these ids.
    view = Utils.findRequiredView(source, R.id.tv_food_more, "field 'tv_food_more' and method 'itemCick'");
    target.tv_food_more = Utils.castView(view, R.id.tv_food_more, "field 'tv_food_more'", FrameLayout.class);
    view6f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'itemCick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", FrameLayout.class);
    view7bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    // The danmaku container is bound without a listener; only its reference is handed to the
    // fragment.
    target.mDanMuContainerBroadcast = Utils.findRequiredViewAsType(source, R.id.danmaku_container_broadcast, "field 'mDanMuContainerBroadcast'", DanMuView.class);
    target.ll_live_start = Utils.findRequiredViewAsType(source, R.id.ll_live_start, "field 'll_live_start'", FrameLayout.class);
    target.ll_live_start_ready = Utils.findRequiredViewAsType(source, R.id.ll_live_start_ready, "field 'll_live_start_ready'", RelativeLayout.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.round_process_bar, "field 'roundProgressBar'", RoundProgressBar.class);
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    // Each of the three tab containers calls its own no-argument handler instead of itemCick, so
    // tab taps never pass through the shared click path.
    view = Utils.findRequiredView(source, R.id.ll_tab_shipin, "field 'll_tab_shipin' and method 'tabShipin'");
    target.ll_tab_shipin = Utils.castView(view, R.id.ll_tab_shipin, "field 'll_tab_shipin'", LinearLayout.class);
    view5f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabShipin();
      }
    });
    // The tab's label and indicator view are bound without listeners; only the enclosing
    // ll_tab_shipin reacts to taps.
    target.tv_tab_shipin = Utils.findRequiredViewAsType(source, R.id.tv_tab_shipin, "field 'tv_tab_shipin'", TextView.class);
    target.view_tab_shipin = Utils.findRequiredView(source, R.id.view_tab_shipin, "field 'view_tab_shipin'");
    view = Utils.findRequiredView(source, R.id.ll_tab_chunliao, "field 'll_tab_chunliao' and method 'tabChunliao'");
    target.ll_tab_chunliao = Utils.castView(view, R.id.ll_tab_chunliao, "field 'll_tab_chunliao'", LinearLayout.class);
    view1831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabChunliao();
      }
    });
    target.tv_tab_chunliao = Utils.findRequiredViewAsType(source, R.id.tv_tab_chunliao, "field 'tv_tab_chunliao'", TextView.class);
    target.view_tab_chunliao = Utils.findRequiredView(source, R.id.view_tab_chunliao, "field 'view_tab_chunliao'");
    // The same pattern as the two tabs above: a clickable container, then its label and indicator
    // view.
    view = Utils.findRequiredView(source, R.id.ll_tab_yuyin, "field 'll_tab_yuyin' and method 'tabYuyin'");
    target.ll_tab_yuyin = Utils.castView(view, R.id.ll_tab_yuyin, "field 'll_tab_yuyin'", LinearLayout.class);
    view176f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabYuyin();
      }
    });
    target.tv_tab_yuyin = Utils.findRequiredViewAsType(source, R.id.tv_tab_yuyin, "field 'tv_tab_yuyin'", TextView.class);
    target.view_tab_yuyin = Utils.findRequiredView(source, R.id.view_tab_yuyin, "field 'view_tab_yuyin'");
    target.ll_tab_ready = Utils.findRequiredViewAsType(source, R.id.ll_tab_ready, "field 'll_tab_ready'", LinearLayout.class);
    target.ll_member_right = Utils.findRequiredViewAsType(source, R.id.ll_member_right, "field 'll_member_right'", LinearLayout.class);
    target.ll_member_right2 = Utils.findRequiredViewAsType(source, R.id.ll_member_right2, "field 'll_member_right2'", LinearLayout.class);
    target.joinText2 = Utils.findRequiredViewAsType(source, R.id.tv_number_join2, "field 'joinText2'", TextView.class);
    target.avatarView2 = Utils.findRequiredViewAsType(source, R.id.flow_join_layout2, "field 'avatarView2'", DiscussionAvatarView.class);
    target.numberText2 = Utils.findRequiredViewAsType(source, R.id.tv_number_person2, "field 'numberText2'", TextView.class);
    target.giftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'giftParent'", LinearLayout.class);
    // llModel takes the raw view without a cast, like the other View-typed clickable fields.
    view = Utils.findRequiredView(source, R.id.ll_model, "field 'llModel' and method 'itemCick'");
    target.llModel = view;
    view16fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.flSurface = Utils.findRequiredViewAsType(source, R.id.fl_surface, "field 'flSurface'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'itemCick'");
    target.tvLink = view;
    view917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_vlog, "field 'tvWatchVlog' and method 'itemCick'");
    target.tvWatchVlog = view;
    view1785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tv_menu' and method 'itemCick'");
    target.tv_menu = view;
    view1875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    // Like the danmaku view, this barrage view is bound for the fragment's use only and gets no
    // listener.
    target.barrageView2 = Utils.findRequiredViewAsType(source, R.id.barrageView2, "field 'barrageView2'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'itemCick'");
    target.tvCreate = view;
    view9d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.tvMenuTip = Utils.findRequiredViewAsType(source, R.id.tv_menu_tip, "field 'tvMenuTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_switch_audio, "field 'imgAudio' and method 'itemCick'");
    target.imgAudio = view;
    view1307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    // input_txt is both a field and a click target; its tap goes to itemCick, not to a separate
    // input handler.
    view = Utils.findRequiredView(source, R.id.input_txt, "field 'inputText' and method 'itemCick'");
    target.inputText = view;
    view1748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    // tvSwitch gets no listener of its own; of the two switch views, only ll_switch_camera below
    // reacts to clicks.
    target.tvSwitch = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'");
    view = Utils.findRequiredView(source, R.id.ll_switch_camera, "field 'switchLayout' and method 'itemCick'");
    target.switchLayout = Utils.castView(view, R.id.ll_switch_camera, "field 'switchLayout'", LinearLayout.class);
    view197f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.viewClear2 = Utils.findRequiredView(source, R.id.view_clear2, "field 'viewClear2'");
    target.viewClear3 = Utils.findRequiredView(source, R.id.view_clear3, "field 'viewClear3'");
    target.llTopView = Utils.findRequiredView(source, R.id.ll_top_view, "field 'llTopView'");
    target.llTheme = Utils.findRequiredView(source, R.id.ll_theme, "field 'llTheme'");
    view = Utils.findRequiredView(source, R.id.ll_effect, "field 'llEffect' and method 'itemCick'");
    target.llEffect = view;
    view36a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.viewAnim = Utils.findRequiredView(source, R.id.view_anim, "field 'viewAnim'");
    // layout_music is the only view wired to itemClickDrag, and like the tab handlers it receives
    // no view argument.
    view = Utils.findRequiredView(source, R.id.layout_music, "field 'layout_music' and method 'itemClickDrag'");
    target.layout_music = view;
    view36f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDrag();
      }
    });
    // This view and the three after it get listeners but no fragment field. These private fields
    // are the only references to them, which unbind needs to detach the listeners.
    view = Utils.findRequiredView(source, R.id.ll_join_bg, "method 'itemCick'");
    view352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_bg2, "method 'itemCick'");
    view10a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    // tv_food_menu also routes to itemCick, so itemCick must handle it alongside the views that do
    // have fragment fields.
    view = Utils.findRequiredView(source, R.id.tv_food_menu, "method 'itemCick'");
    view435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCick(p0);
      }
    });
    // tv_setting2 is the only view that calls exitReady, a different handler from tv_setting's
    // itemCick.
    view = Utils.findRequiredView(source, R.id.tv_setting2, "method 'exitReady'");
    view8e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitReady();
      }
    });
  }

  /**
   * May be called once per instance; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is nulled right below, and the remaining clearing
    // goes through this local.
    GroupRtcRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so that if any later step throws, a second unbind still
    // fails at the null check instead of repeating part of the release.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected even while the
    // fragment object lives on. This list has one entry per field the constructor filled; the four
    // views bound only for a listener have no field to clear.
    target.viewStatusBar = null;
    target.imgBg = null;
    target.musicTitle = null;
    target.llLinkVoiceClose = null;
    target.tvOrder = null;
    target.tvOrderPoint = null;
    target.tvTheme = null;
    target.topicLayout = null;
    target.tvGife = null;
    target.tvWaitLoading = null;
    target.tvVoiceStateOpen = null;
    target.llLinkVoiceOpen = null;
    target.tvVoiceStateClose = null;
    target.flRight = null;
    target.heartLayout = null;
    target.tvLiveModel = null;
    target.tvSetting = null;
    target.tvInputTxt = null;
    target.ivMenuTip = null;
    target.surfaceView = null;
    target.videoView = null;
    target.chatRecyView = null;
    target.userLayout = null;
    target.headImage = null;
    target.nameText = null;
    target.collectText = null;
    target.numberText = null;
    target.avatarView = null;
    target.orderLayout = null;
    target.joinText = null;
    target.musicImage = null;
    target.tv_food_more = null;
    target.tv_share = null;
    target.mDanMuContainerBroadcast = null;
    target.ll_live_start = null;
    target.ll_live_start_ready = null;
    target.roundProgressBar = null;
    target.tv_countdown = null;
    target.ll_tab_shipin = null;
    target.tv_tab_shipin = null;
    target.view_tab_shipin = null;
    target.ll_tab_chunliao = null;
    target.tv_tab_chunliao = null;
    target.view_tab_chunliao = null;
    target.ll_tab_yuyin = null;
    target.tv_tab_yuyin = null;
    target.view_tab_yuyin = null;
    target.ll_tab_ready = null;
    target.ll_member_right = null;
    target.ll_member_right2 = null;
    target.joinText2 = null;
    target.avatarView2 = null;
    target.numberText2 = null;
    target.giftParent = null;
    target.llModel = null;
    target.flSurface = null;
    target.tvLink = null;
    target.tvWatchVlog = null;
    target.tv_menu = null;
    target.barrageView2 = null;
    target.tvCreate = null;
    target.tvMenuTip = null;
    target.imgAudio = null;
    target.inputText = null;
    target.tvSwitch = null;
    target.switchLayout = null;
    target.viewClear2 = null;
    target.viewClear3 = null;
    target.llTopView = null;
    target.llTheme = null;
    target.llEffect = null;
    target.llBg = null;
    target.viewAnim = null;
    target.layout_music = null;

    // Removing each listener drops the anonymous class, which captured both the fragment and this
    // binding. The views then no longer keep either reachable, and nulling the field makes this
    // object let go of the view too.
    view1777.setOnClickListener(null);
    view1777 = null;
    view906.setOnClickListener(null);
    view906 = null;
    view36b.setOnClickListener(null);
    view36b = null;
    view36c.setOnClickListener(null);
    view36c = null;
    view678.setOnClickListener(null);
    view678 = null;
    view9cd.setOnClickListener(null);
    view9cd = null;
    view8a5.setOnClickListener(null);
    view8a5 = null;
    view8a6.setOnClickListener(null);
    view8a6 = null;
    view8a7.setOnClickListener(null);
    view8a7 = null;
    view799.setOnClickListener(null);
    view799 = null;
    view6f6.setOnClickListener(null);
    view6f6 = null;
    view7bd.setOnClickListener(null);
    view7bd = null;
    view5f0.setOnClickListener(null);
    view5f0 = null;
    view1831.setOnClickListener(null);
    view1831 = null;
    view176f.setOnClickListener(null);
    view176f = null;
    view16fb.setOnClickListener(null);
    view16fb = null;
    view917.setOnClickListener(null);
    view917 = null;
    view1785.setOnClickListener(null);
    view1785 = null;
    view1875.setOnClickListener(null);
    view1875 = null;
    view9d3.setOnClickListener(null);
    view9d3 = null;
    view1307.setOnClickListener(null);
    view1307 = null;
    view1748.setOnClickListener(null);
    view1748 = null;
    view197f.setOnClickListener(null);
    view197f = null;
    view36a.setOnClickListener(null);
    view36a = null;
    view36f.setOnClickListener(null);
    view36f = null;
    view352.setOnClickListener(null);
    view352 = null;
    view10a5.setOnClickListener(null);
    view10a5 = null;
    view435.setOnClickListener(null);
    view435 = null;
    // Each pair touches only its own view, so the order of these removals carries no dependency;
    // every view given a listener in the constructor is detached here.
    view8e7.setOnClickListener(null);
    view8e7 = null;
  }
}
