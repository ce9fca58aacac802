/*
 * Connects CameraNewCoreActivity to the views in its inflated layout and routes their clicks back
 * into it. The constructor looks up each view by id, casts it to the type the activity's field
 * expects, and stores it in that field. For every clickable view it also keeps the view in a
 * private field of this class and attaches a debounced listener that calls the activity's single
 * onClick(View). unbind() reverses all of this once: it clears the activity's fields, detaches
 * each listener and drops the stored views.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.selfview.CameraStopBtn;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind() when
 * it is torn down. Between construction and unbind() the activity's view fields stay non-null;
 * after unbind() they are all null again.
 */
public class CameraNewCoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared at the start of unbind() so that a second call can detect it and
   * fail.
   */
  private CameraNewCoreActivity target;

  /**
   * The 27 view fields below each hold one clickable view whose listener was set in the
   * constructor. unbind() needs them to detach those listeners, because the activity's own fields
   * do not cover every clickable view.
   */
  private View view7f0a0213;

  private View view7f0a05fd;

  private View view7f0a039f;

  private View view7f0a0139;

  private View view7f0a09db;

  private View view7f0a02fb;

  private View view7f0a0b34;

  private View view7f0a0a3d;

  private View view7f0a00ba;

  private View view7f0a00bb;

  private View view7f0a0a3e;

  private View view7f0a00b8;

  private View view7f0a07a7;

  private View view7f0a0228;

  private View view7f0a0282;

  private View view7f0a05d4;

  private View view7f0a06bb;

  private View view7f0a097a;

  private View view7f0a083b;

  private View view7f0a02a4;

  private View view7f0a00b9;

  private View view7f0a070b;

  private View view7f0a070c;

  private View view7f0a00eb;

  private View view7f0a0690;

  private View view7f0a02c1;

  private View view7f0a0bc8;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view. Before that, the first required lookup finds nothing and throws.
   */
  public CameraNewCoreActivity_ViewBinding(CameraNewCoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the activity's layout. Each assignment writes
   * straight into a field of target, so those fields cannot be private. If one lookup throws
   * partway through, the fields and listeners set before it stay in place.
   */
  public CameraNewCoreActivity_ViewBinding(final CameraNewCoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts the result. It throws
    // IllegalStateException when the view is missing or has another class, and the quoted field
    // description becomes part of that message.
    target.camerapicSurfaceView = Utils.findRequiredViewAsType(source, R.id.camerapic_surfaceview, "field 'camerapicSurfaceView'", CameraRecordGLSurfaceView.class);
    target.camerapicGifHint = Utils.findRequiredViewAsType(source, R.id.camerapic_gif_hint, "field 'camerapicGifHint'", TextView.class);
    target.camerapicProgress = Utils.findRequiredViewAsType(source, R.id.camerapic_progress, "field 'camerapicProgress'", TextView.class);
    target.camerapicLoading = Utils.findRequiredViewAsType(source, R.id.camerapic_loading, "field 'camerapicLoading'", FrameLayout.class);
    target.imgView1 = Utils.findRequiredViewAsType(source, R.id.img_view1, "field 'imgView1'", RoundedImageView.class);
    target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", RoundedImageView.class);
    target.imgView3 = Utils.findRequiredViewAsType(source, R.id.img_view3, "field 'imgView3'", RoundedImageView.class);
    target.currentNumText = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNumText'", TextView.class);
    target.maxNumText = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'maxNumText'", TextView.class);
    // Clickable views with a field take four steps: a required lookup whose message names both the
    // field and onClick, a cast into the activity's field, storage here for unbind(), then the
    // listener. The view is cast once but stored as the plain View.
    view = Utils.findRequiredView(source, R.id.flash_switch, "field 'imgFlashSwitch' and method 'onClick'");
    target.imgFlashSwitch = Utils.castView(view, R.id.flash_switch, "field 'imgFlashSwitch'", ImageView.class);
    view7f0a0213 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and sets it again
    // by posting to the main thread. A second tap on any of these views before that post runs is
    // dropped, not only a repeat on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same target.onClick, which must therefore
        // tell the sources apart, for example by v.getId(). Each anonymous listener also captures
        // target, so the activity stays reachable from the view until unbind() clears the
        // listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.porit_size, "field 'poritSize' and method 'onClick'");
    target.poritSize = Utils.castView(view, R.id.porit_size, "field 'poritSize'", TextView.class);
    view7f0a05fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.land_size, "field 'landSize' and method 'onClick'");
    target.landSize = Utils.castView(view, R.id.land_size, "field 'landSize'", TextView.class);
    view7f0a039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_size, "field 'defaultSize' and method 'onClick'");
    target.defaultSize = Utils.castView(view, R.id.default_size, "field 'defaultSize'", TextView.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onClick'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    view7f0a09db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_to_video, "field 'imgToVideo' and method 'onClick'");
    target.imgToVideo = Utils.castView(view, R.id.img_to_video, "field 'imgToVideo'", TextView.class);
    view7f0a02fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view7f0a0b34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retake_pic, "field 'tvRetakePic' and method 'onClick'");
    target.tvRetakePic = Utils.castView(view, R.id.tv_retake_pic, "field 'tvRetakePic'", TextView.class);
    view7f0a0a3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, like the other findRequiredViewAsType fields; clicks on it are not
    // routed to onClick from here.
    target.imgBigShow = Utils.findRequiredViewAsType(source, R.id.img_big_show, "field 'imgBigShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camerapic_capture, "field 'cameraClickBtn' and method 'onClick'");
    // Cast to the project's CameraStopBtn. A layout that puts any other view class under this id
    // fails here at bind time rather than later in the activity.
    target.cameraClickBtn = Utils.castView(view, R.id.camerapic_capture, "field 'cameraClickBtn'", CameraStopBtn.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.camerapic_capture_btn, "field 'imgCameraBtn' and method 'onClick'");
    // Assigned without a cast, so the activity's field takes any View and no type check happens
    // for this id.
    target.imgCameraBtn = view;
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView with no type argument: only presence is checked, and the field receives a
    // plain View.
    target.topHint = Utils.findRequiredView(source, R.id.top_hint, "field 'topHint'");
    view = Utils.findRequiredView(source, R.id.tv_retake_video, "field 'tvReTakeVideo' and method 'onClick'");
    target.tvReTakeVideo = Utils.castView(view, R.id.tv_retake_video, "field 'tvReTakeVideo'", TextView.class);
    view7f0a0a3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top, "field 'topView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_top_clear, "field 'cameraTopClear' and method 'onClick'");
    target.cameraTopClear = Utils.castView(view, R.id.camera_top_clear, "field 'cameraTopClear'", TextView.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.llselect_time, "field 'llSelectTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.selectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'selectTime'", TextView.class);
    target.videoTimeNum = Utils.findRequiredViewAsType(source, R.id.videotime_num, "field 'videoTimeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_set, "field 'clockSet' and method 'onClick'");
    target.clockSet = Utils.castView(view, R.id.time_set, "field 'clockSet'", ImageView.class);
    view7f0a07a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_local_video, "field 'getLocalVideo' and method 'onClick'");
    target.getLocalVideo = Utils.castView(view, R.id.get_local_video, "field 'getLocalVideo'", ImageView.class);
    view7f0a0228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera_switch, "field 'imgCameraSwitch' and method 'onClick'");
    target.imgCameraSwitch = Utils.castView(view, R.id.img_camera_switch, "field 'imgCameraSwitch'", ImageView.class);
    view7f0a0282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCameraSwitch = Utils.findRequiredViewAsType(source, R.id.tv_camera_switch, "field 'tvCameraSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.over_job, "field 'overJob' and method 'onClick'");
    target.overJob = Utils.castView(view, R.id.over_job, "field 'overJob'", TextView.class);
    view7f0a05d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_touch, "field 'rlTouch' and method 'onClick'");
    target.rlTouch = Utils.castView(view, R.id.rl_touch, "field 'rlTouch'", RelativeLayout.class);
    view7f0a06bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShowImg = Utils.findRequiredViewAsType(source, R.id.ll_show_img, "field 'llShowImg'", LinearLayout.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.llPositionTips = Utils.findRequiredViewAsType(source, R.id.ll_position_tip, "field 'llPositionTips'", LinearLayout.class);
    // Plain View lookup with no listener. Its id still has to exist in the layout, or binding
    // stops here with an exception.
    target.imgTakePause = Utils.findRequiredView(source, R.id.img_take_pause, "field 'imgTakePause'");
    target.llMusic = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'llMusic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_music_del, "field 'tvMusicDel' and method 'onClick'");
    target.tvMusicDel = Utils.castView(view, R.id.tv_music_del, "field 'tvMusicDel'", TextView.class);
    view7f0a097a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.tvRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_record_tips, "field 'tvRecordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_record, "field 'tvCancelRecord' and method 'onClick'");
    target.tvCancelRecord = Utils.castView(view, R.id.tv_cancel_record, "field 'tvCancelRecord'", TextView.class);
    view7f0a083b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_flite, "field 'imgFlite' and method 'onClick'");
    target.imgFlite = Utils.castView(view, R.id.img_flite, "field 'imgFlite'", TextView.class);
    view7f0a02a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGetLocalVideo = Utils.findRequiredViewAsType(source, R.id.get_local_video_tv, "field 'tvGetLocalVideo'", TextView.class);
    target.llBottomLine = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'llBottomLine'", RelativeLayout.class);
    target.tvTakePause = Utils.findRequiredViewAsType(source, R.id.tv_take_pause, "field 'tvTakePause'", TextView.class);
    target.llRightParent = Utils.findRequiredViewAsType(source, R.id.ll_right_parent, "field 'llRightParent'", LinearLayout.class);
    target.rlBottomParent = Utils.findRequiredViewAsType(source, R.id.rl_bottom_parent, "field 'rlBottomParent'", RelativeLayout.class);
    target.imgCircleOval = Utils.findRequiredViewAsType(source, R.id.img_circle_oval, "field 'imgCircleOval'", ImageView.class);
    // From here on the views only need a click handler and have no activity field, so the lookup
    // message names only the method. The private fields of this class are the only references kept
    // to them.
    view = Utils.findRequiredView(source, R.id.camera_top_plane, "method 'onClick'");
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_type1, "method 'onClick'");
    view7f0a070b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_type2, "method 'onClick'");
    view7f0a070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_time, "method 'onClick'");
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_list, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required like the rest: removing this id from the layout breaks binding of the whole screen,
    // not just this one button.
    view = Utils.findRequiredView(source, R.id.img_music_select, "method 'onClick'");
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the 27 listener bindings. Each listener registered here needs a matching
    // setOnClickListener(null) in unbind(), or its view keeps the activity reachable through the
    // captured target.
    view = Utils.findRequiredView(source, R.id.view_touch, "method 'onClick'");
    view7f0a0bc8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once per binding. It runs in three phases: guard and clear target, null
   * every activity field the constructor set, then detach and drop each stored clickable view.
   */
  @Override
  public void unbind() {
    CameraNewCoreActivity target = this.target;
    // A second call sees the null target saved by the first call and throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the guard even if the clean-up
    // below throws partway.
    this.target = null;

    // Nulling these fields lets the views be collected while the activity object lives on. Any
    // activity code that runs after unbind() and touches them gets a NullPointerException.
    target.camerapicSurfaceView = null;
    target.camerapicGifHint = null;
    target.camerapicProgress = null;
    target.camerapicLoading = null;
    target.imgView1 = null;
    target.imgView2 = null;
    target.imgView3 = null;
    target.currentNumText = null;
    target.maxNumText = null;
    target.imgFlashSwitch = null;
    target.poritSize = null;
    target.landSize = null;
    target.defaultSize = null;
    target.tvPic = null;
    target.imgToVideo = null;
    target.tvVideo = null;
    target.tvRetakePic = null;
    target.imgBigShow = null;
    target.cameraClickBtn = null;
    target.imgCameraBtn = null;
    target.topHint = null;
    target.tvReTakeVideo = null;
    target.topView = null;
    target.cameraTopClear = null;
    target.llSelectTime = null;
    target.tvTime = null;
    target.selectTime = null;
    target.videoTimeNum = null;
    target.clockSet = null;
    target.getLocalVideo = null;
    target.imgCameraSwitch = null;
    target.tvCameraSwitch = null;
    target.overJob = null;
    target.rlTouch = null;
    target.llShowImg = null;
    target.niceVideoPlayer = null;
    target.llPositionTips = null;
    target.imgTakePause = null;
    target.llMusic = null;
    target.tvMusicDel = null;
    target.tvMusicTitle = null;
    target.tvRecordTips = null;
    target.tvCancelRecord = null;
    target.imgFlite = null;
    target.tvGetLocalVideo = null;
    target.llBottomLine = null;
    target.tvTakePause = null;
    target.llRightParent = null;
    target.rlBottomParent = null;
    target.imgCircleOval = null;

    // Detaching each listener removes the view's reference to the anonymous listener and, through
    // it, to the activity. Nulling the field then drops this object's own reference to the view.
    // The order within each pair matters, because the view must be reached through the field
    // before the field is cleared.
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
    view7f0a05fd.setOnClickListener(null);
    view7f0a05fd = null;
    view7f0a039f.setOnClickListener(null);
    view7f0a039f = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a09db.setOnClickListener(null);
    view7f0a09db = null;
    view7f0a02fb.setOnClickListener(null);
    view7f0a02fb = null;
    view7f0a0b34.setOnClickListener(null);
    view7f0a0b34 = null;
    view7f0a0a3d.setOnClickListener(null);
    view7f0a0a3d = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a0a3e.setOnClickListener(null);
    view7f0a0a3e = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a07a7.setOnClickListener(null);
    view7f0a07a7 = null;
    view7f0a0228.setOnClickListener(null);
    view7f0a0228 = null;
    view7f0a0282.setOnClickListener(null);
    view7f0a0282 = null;
    view7f0a05d4.setOnClickListener(null);
    view7f0a05d4 = null;
    view7f0a06bb.setOnClickListener(null);
    view7f0a06bb = null;
    view7f0a097a.setOnClickListener(null);
    view7f0a097a = null;
    view7f0a083b.setOnClickListener(null);
    view7f0a083b = null;
    view7f0a02a4.setOnClickListener(null);
    view7f0a02a4 = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a070b.setOnClickListener(null);
    view7f0a070b = null;
    view7f0a070c.setOnClickListener(null);
    view7f0a070c = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
    // The field is nulled only after its listener is cleared. Because the constructor completed,
    // none of these fields is null here; a binding whose constructor threw is never returned, so
    // unbind() cannot be reached for it.
    view7f0a0bc8.setOnClickListener(null);
    view7f0a0bc8 = null;
  }
}
