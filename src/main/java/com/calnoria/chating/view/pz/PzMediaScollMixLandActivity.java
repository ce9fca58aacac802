/*
 * Full-screen viewer that steps through a list of posts, where each post holds one or more media
 * items (picture, video or audio, told apart by the file-type strings "0", "1" and "2"). It offers
 * portrait and landscape controls plus likes, follow, comments, sharing, download and bullet
 * comments. Browsing uses a three-page vertical pager: the middle page is the one player fragment,
 * and the outer pages only show the previous and next covers. Reaching an outer page moves the
 * index pair currentPayPosition (post) and currentPayUrlPosition (media within that post), snaps
 * the pager back to the middle without animation, and reloads. Posts come from
 * PzVpFragment.mediaDataList through searchData, initCurrentModel and initDataForCurrentModel,
 * while getPzById fills issueOrder, which like, follow and share depend on. EventBus is registered
 * in initListener and unregistered in unBindListener, so those two must stay paired.
 */
package com.calnoria.chating.view.pz;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.hw.ycshareelement.transition.IShareElements;
import com.hw.ycshareelement.transition.ShareElementInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.customView.FolderTextView;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.CommentSimple;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.model.publish.BlogTipsPub;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.share.CreatePzSharePicDialog;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DownLoadFileHelper;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PrdownloaderDialog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.VideoPlayer.MainTouchHelper;
import com.calnoria.chating.utils.VideoPlayer.MediaPlayerTouchHelper;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.dialog.MediaMoreDialog;
import com.calnoria.chating.view.fragment.main.VideoImageFragment;
import com.calnoria.chating.view.fragment.main.VideoPlayFragment;
import com.calnoria.chating.view.pay.paydialogActivity;
import com.calnoria.chating.view.pz.business.SharePzBusinessActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.selfview.Barrage.Barrage;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.GifView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.viewPage.VerticalPageTransformer;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the player fragment's event listener, the portrait touch helper's control listener and
 * the shared-element supplier for the enter and return transitions.
 */
public class PzMediaScollMixLandActivity extends BaseActivity implements VideoPlayFragment.EventListener, MainTouchHelper.OnControlChangeListener , IShareElements {

    private final String TAG = "testScollVideo";
    /**
     * Portrait gesture detector; it is fed from touches on basePlayFullFl2 and reports through
     * mainTouchHelper to this activity's MainTouchHelper callbacks.
     */
    private GestureDetector gestureDetector;
    /**
     * Landscape gesture detector; it is fed from touches on mLand and reports through
     * mMediaPlayerTouchHelper, whose anonymous listener drives brightness, volume and scrub
     * feedback.
     */
    private GestureDetector gestureDetectorLand;
    @BindView(R.id.ll_hander_touch)
    View llHanderTouch;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.back_land)
    View backLand;
    @BindView(R.id.view_anim)
    View viewAnim;
    @BindView(R.id.view_stub)
    View viewStub;
    @BindView(R.id.hint_tips)
    TextView hintTips;
    @BindView(R.id.img_blue_layout)
    ImageView blurLayout;
    /**
     * Created lazily in startLoadingAnimation and cancelled and nulled in closeLoadingAnimation,
     * so each loading cycle builds a fresh animator.
     */
    ObjectAnimator animator;

    /**
     * True from onShowLoading until closeLoadingAnimation. It turns repeated onShowLoading calls
     * into no-ops and lets the delayed animation start be skipped when loading ended within 500
     * ms.
     */
    boolean animatorNeedSart;
    @BindView(R.id.rl_pro)
    RelativeLayout mPro;
    @BindView(R.id.rl_land)
    FrameLayout mLand;
    @BindView(R.id.seek_bar_pro)
    SeekBar seekBarPro;
    @BindView(R.id.top_right)
    TextView top_right;
    @BindView(R.id.indicatir_view)
    PageIndicatorView indicatorView;

    @BindView(R.id.view_page)
    VerticalViewPage viewPage;


    /**
     * Holds exactly three pages in pager order: previous cover, player, next cover. The pager
     * never grows beyond these; browsing is done by changing indices, not pages.
     */
    private List<Fragment> fragments;
    private VideoPlayFragment videoPlayFragment;
    private VideoImageFragment videoImageFragment1;
    private VideoImageFragment videoImageFragment2;
    private List<MainVideoModel> models;
    /**
     * Guards searchData and playAnimationBefore so no new load or index move starts while a load
     * is in progress.
     */
    private boolean isLoading = false;     //是否已经加载过数据
    private int pageNumber = 1;
    /**
     * Index into models of the post being shown. It is seeded from the "position" extra, wraps to
     * 0 past the end when moving forward, and triggers a full reload when moving back past 0.
     */
    private int currentPayPosition = 0;
    /**
     * Index into the current post's media list, seeded from the "initPosition" extra.
     * initDataForCurrentModel clamps it to 0 when it is beyond the list.
     */
    private int currentPayUrlPosition = 0;
    /**
     * The post at models[currentPayPosition]. Most handlers return early while it is null, and the
     * delayed play tasks read it when they run, not when they are scheduled.
     */
    private MainVideoModel currentModel;

    @BindView(R.id.ll_bottom_video)
    View llBottomVideo;
    @BindView(R.id.video_land_progress_bar)
    SeekBar seekBarLand;
    @BindView(R.id.video_land_progress_time)
    TextView landTime;
    @BindView(R.id.tv_title_land)
    TextView tvTitleLand;

    @BindView(R.id.ll_top_black)
    View llTopBack;
    @BindView(R.id.tv_good_num)
    NumPeopleTextView tvGoodNum;
    @BindView(R.id.tv_dan_num)
    NumPeopleTextView tvDanNum;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    @BindView(R.id.barrageView2)
    BarrageView barrageView2;
    @BindView(R.id.barrageView)
    BarrageView barrageView;

    @BindView(R.id.img_good)
    ImageView imgGood;

    @BindView(R.id.fl_diancai)
    RelativeLayout fl_diancai;
    @BindView(R.id.base_player_full_fl1)
    FrameLayout basePlayFullFl1;
    @BindView(R.id.base_player_full_fl2)
    FrameLayout basePlayFullFl2;

    @BindView(R.id.fl_reward)
    View tvRewardView;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.img_head)
    RoundedImageView imgHead;

    @BindView(R.id.tv_title)
    FolderTextView tvTitle;
    /**
     * Detail of the current post from getPzById. It is null until the first successful response
     * and set to null when parsing fails. Like, share and the share-picture button all return
     * early while it is null.
     */
    punchMainInfo issueOrder;

    @BindView(R.id.fl_focus)
    RelativeLayout fl_focus;
    @BindView(R.id.iv_focus)
    ImageView iv_focus;
    @BindView(R.id.tv_focus)
    TextView tv_focus;

    String msgId;
    /**
     * Seeded from the intent, then overwritten by getPzById with the post author's id. The avatar
     * and fl_diancai clicks navigate with it.
     */
    String userId;

    /**
     * Both requests are only cancelled by tag in this class: request in getTipsInfo and danRequest
     * in getDanInfo.
     */
    Request request;
    Request danRequest;
    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;

    /**
     * The task plays the current media 500 ms after a page change. Dragging the pager cancels it.
     * The timer is created once and reused; unBindListener cancels it and sets it to null so a
     * later schedule builds a new one, because a cancelled Timer rejects new tasks.
     */
    TimerTask task;
    Timer timer;
    BlogTipsPub tipsPub;
    @Override
    protected int getContentViewID() {
        return R.layout.activity_pz_scoll_mixland;
    }

    int mediaType;
    /**
     * Net count of vertical steps during one picture gesture. onProgressChange resets it at
     * STATE_START and reads its sign at STATE_END.
     */
    int isScrollNext;
    /**
     * Set true by hindTopView and false by showTopView; it records which bar state was applied
     * last.
     */
    boolean isHindTop = true;

    private int tabType = 0;
    private MainTouchHelper mainTouchHelper;
    private MediaPlayerTouchHelper mMediaPlayerTouchHelper;

    /**
     * "initPosition" carries position and "position" carries activityCategoty. initIntent reads
     * them back as the media index (currentPayUrlPosition) and the post index
     * (currentPayPosition), so the second number selects the post and the first selects the media
     * inside it.
     */
    public static Intent getCallingPzIntentOnlyView(Context context, String fileType, String coverUrl, int position, boolean showDel, String userId, int activityCategoty, boolean isOnlyView) {
        Intent callingIntent = new Intent(context, PzMediaScollMixLandActivity.class);
        callingIntent.putExtra("fileType", fileType);
        callingIntent.putExtra("initPosition", position);
        callingIntent.putExtra("position", activityCategoty);
        callingIntent.putExtra("coverUrl", coverUrl);
        callingIntent.putExtra("showDel", showDel);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("isOnlyView", isOnlyView);
        return callingIntent;
    }

    /**
     * Same extras as the plain builder, plus mediaType, which initIntent reads only when the
     * screen is not opened from a link.
     */
    public static Intent getCallingBlogXIntentOnlyView(Context context, int mediaType, String entityId, String coverUrl, int position, boolean showDel, String userId, int activityCategoty, boolean isOnlyView) {
        Intent callingIntent = new Intent(context, PzMediaScollMixLandActivity.class);
        callingIntent.putExtra("mediaType", mediaType);
        callingIntent.putExtra("fileType", entityId);
        callingIntent.putExtra("initPosition", position);
        callingIntent.putExtra("position", activityCategoty);
        callingIntent.putExtra("coverUrl", coverUrl);
        callingIntent.putExtra("showDel", showDel);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("isOnlyView", isOnlyView);
        return callingIntent;
    }

    /**
     * The media list is cast to Serializable, so a list class that does not implement it throws
     * ClassCastException here. showComment makes initCurrentModel open the comment page once the
     * first item is built.
     */
    public static Intent getCallingBlogXIntentComment(Context context, int mediaType, String fileType, String coverUrl, int position, int activityCategoty, List<MediaData> mediaList, boolean showComment) {
        Intent callingIntent = new Intent(context, PzMediaScollMixLandActivity.class);
        callingIntent.putExtra("mediaType", mediaType);
        callingIntent.putExtra("fileType", fileType);
        callingIntent.putExtra("initPosition", position);
        callingIntent.putExtra("position", activityCategoty);
        callingIntent.putExtra("coverUrl", coverUrl);
        callingIntent.putExtra("models", (Serializable) mediaList);
        callingIntent.putExtra("showComment", showComment);
        return callingIntent;
    }


    /**
     * Leaves out the index extras, so initIntent falls back to 0 for both and viewing starts at
     * the first media of the first post.
     */
    public static Intent getCallingBlogXIntentComment(Context context, int mediaType, String fileType, List<MediaData> mediaList, boolean showComment) {
        Intent callingIntent = new Intent(context, PzMediaScollMixLandActivity.class);
        callingIntent.putExtra("mediaType", mediaType);
        callingIntent.putExtra("fileType", fileType);
        callingIntent.putExtra("models", (Serializable) mediaList);
        callingIntent.putExtra("showComment", showComment);
        return callingIntent;
    }

    /**
     * Adds clockBean as an extra; this compiles only because ClockBean is accepted by one of the
     * putExtra overloads, such as Serializable or Parcelable.
     */
    public static Intent getCallingBlogXIntentOnlyView(Context context, int mediaType, String entityId, String coverUrl, int position, List<MediaData> mediaList, boolean showDel, String userId, int activityCategoty, boolean isOnlyView,ClockBean clockBean) {
        Intent callingIntent = new Intent(context, PzMediaScollMixLandActivity.class);
        callingIntent.putExtra("mediaType", mediaType);
        callingIntent.putExtra("fileType", entityId);
        callingIntent.putExtra("initPosition", position);
        callingIntent.putExtra("position", activityCategoty);
        callingIntent.putExtra("coverUrl", coverUrl);
        callingIntent.putExtra("models", (Serializable) mediaList);
        callingIntent.putExtra("showDel", showDel);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("isOnlyView", isOnlyView);
        callingIntent.putExtra("clockBean", clockBean);
        return callingIntent;
    }


    @Override
    protected void initIntent() {
        // The status bar is made transparent, so viewStub is sized to the status bar height as a
        // spacer. The post defers this until the view is laid out and its LinearLayout params
        // exist.
        setTransparenceStateBar();
        viewStub.post(new Runnable() {
            @Override
            public void run() {
                int height = getStatusBarHeight();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewStub.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = height;
                viewStub.setLayoutParams(lp);
            }
        });

        // A launch with a data URI (a link) takes the post id from its entity_id query parameter
        // and forces mediaType 0. Otherwise id, mediaType and userId come from extras.
        if (getIntent().getData() != null) {
            MyLog.i(getLogTag(), "浏览器打开");
            msgId = getIntent().getData().getQueryParameter("entity_id");
            mediaType = 0;
        } else {
            MyLog.i(getLogTag(), "不是浏览器打开");
            MyLog.i(getLogTag(), "msgId:" + getIntent().getStringExtra("entityId"));
            mediaType = getIntent().getIntExtra("mediaType", 0);
            msgId = getIntent().getStringExtra("id");
            userId = getIntent().getStringExtra("userId");
        }
        currentPayUrlPosition = getIntent().getIntExtra("initPosition", 0);
        currentPayPosition = getIntent().getIntExtra("position", 0);
        currentFileType = getIntent().getStringExtra("fileType");
        // For audio the top bar is set up before any data arrives, because the audio layout keeps
        // the top bar visible with no background.
        if (StringUtils.equals(currentFileType,"2")){
            MyLog.i("testHintTop","pre audio");
            hindTopView();
        }
        MyLog.i("testShow", "showLoading 1");
        // Raises the loading flag at once; the animation itself appears only if loading is still
        // pending 500 ms later.
        onShowLoading();
        showComment = getIntent().getBooleanExtra("showComment", false);
    }

    @Override
    protected void initView() {
        tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        models = new ArrayList<>();
        fragments = new ArrayList<>();
        videoImageFragment1 = new VideoImageFragment();
        // The single player fragment gets its type and cover as arguments before it is attached.
        // The audio action listener routes its buttons to the activity's share, comment and reward
        // flows.
        videoPlayFragment = new VideoPlayFragment();
        videoPlayFragment.setEventListener(this);
        videoPlayFragment.setAudioActionListener(new VideoPlayFragment.AudioActionListener() {
            @Override
            public void onShareData() {
                toShareData();
            }

            @Override
            public void onCommentData() {
                toCommentData();
            }

            @Override
            public void onReward() {
                showRewardDialog();
            }

            @Override
            public void onBookUser() {

            }

            @Override
            public boolean showReward() {
                return true;
            }
        });
        Bundle bundle = new Bundle();
        MyLog.i("testaudio", "isAudio:" + currentFileType);
        bundle.putString("fileType", currentFileType);
        bundle.putString("coverUrl", getIntent().getStringExtra("coverUrl"));
        videoPlayFragment.setArguments(bundle);
        videoImageFragment2 = new VideoImageFragment();

        fragments.add(videoImageFragment1);
        fragments.add(videoPlayFragment);
        fragments.add(videoImageFragment2);
        // Passing true draws pages in reverse order, as the vertical transformer needs for
        // overlapping slides.
        viewPage.setPageTransformer(true,new VerticalPageTransformer());

        viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 3 covers every page of this three-page pager, so none of the fragments is
        // destroyed while paging.
        viewPage.setOffscreenPageLimit(3);
        // Starts on the middle page, the player, so there is a page to scroll to in both
        // directions.
        viewPage.setCurrentItem(1);
        seekBarPro.setPadding(5, 0, 5, 0);
    }

    @Override
    protected void initListener() {
        mainTouchHelper = new MainTouchHelper(this, this);
        gestureDetector = new GestureDetector(this, mainTouchHelper);
        // ACTION_UP clears the hint and tells the helper that the finger lifted before the event
        // reaches the detector. Returning the detector's result makes the view claim only the
        // gestures it recognized.
        basePlayFullFl2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        onTouchDown();
                        break;
                    case MotionEvent.ACTION_UP:
                        onTouchUp();
                        mainTouchHelper.onUp();
                        break;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
        //进度条拖动事件
        seekBarLand.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds; for example, 65000 is passed to the formatter as
                // 65.0 seconds.
                landTime.setText(TimeUtils.getPlayerFormatTime(progress / 1000.0));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is dragged. Releasing seeks to the final
                // progress but does not restart playback here.
                pausePlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoPlayFragment.seekTo(seekBar.getProgress());
            }
        });
        mMediaPlayerTouchHelper = new MediaPlayerTouchHelper(this, new MediaPlayerTouchHelper.OnControlChangeListener() {
            @Override
            public void onBrightChange(float bright) {
                hintTips.setVisibility(View.VISIBLE);
                // Brightness arrives as a fraction; 0.42 is shown as 42 percent.
                hintTips.setText("亮度：" + Math.round(bright * 100) + "%");
            }

            @Override
            public void onProgressChange(int state) {
                scollProgress(state);
            }

            @Override
            public void onVolChange(int vol) {
                hintTips.setVisibility(View.VISIBLE);
                hintTips.setText("音量：" + Math.round(vol) + "%");
            }

            @Override
            public boolean onDoubleTap() {
                // Double tap in landscape only likes (needSame true), so a second double tap on a
                // liked post shows a toast instead of unliking.
                shareTablesLike(true);
                return true;
            }

            @Override
            public boolean onSingleTap() {
                return true;
            }

            @Override
            public void onSocllStartLeft(int state) {
                MyLog.i(TAG, "边缘手势Left：" + state);
            }

            @Override
            public void onSocllStartRight(int state) {

            }

            @Override
            public void onUpHandState() {

            }
        });
        gestureDetectorLand = new GestureDetector(this, mMediaPlayerTouchHelper);
        mLand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        onTouchDown();
                        break;
                    case MotionEvent.ACTION_UP:
                        onTouchUp();
                        mMediaPlayerTouchHelper.onUp();
                        break;
                }
                return gestureDetectorLand.onTouchEvent(event);
            }
        });

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With three pages, a first position of 2 means the pager sits on the last page.
                // After 40 ms the indices advance; 50 ms later the pager snaps back to the middle
                // without animation, and playAnimationAfter rebuilds the neighbour covers and
                // schedules playback.
                if (position == 2) {
                    viewPage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playAnimationBefore(true);
                            viewPage.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.i(TAG, "开始变回中间");
                                    viewPage.setCurrentItem(1, false);  //取消动画
                                    playAnimationAfter(true);
                                }
                            }, 50);
                        }
                    }, 40);
                } else if (position == 0 && positionOffset == 0) {
                    playAnimationBefore(false);
                    viewPage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPage.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.i(TAG, "开始变回中间");
                                    viewPage.setCurrentItem(1, false);  //取消动画
                                    playAnimationAfter(false);
                                }
                            }, 50);
                        }
                    }, 40);

                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging or settling hides the blurred cover and cancels a pending play task, so
                // a quick second swipe does not start playback of the item that was just left.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    blurLayout.setVisibility(View.GONE);
                    if (task != null) {
                        task.cancel();
                    }
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    blurLayout.setVisibility(View.GONE);
                    if (task != null) {
                        task.cancel();
                    }
                }
            }
        });

        // Registration is paired with the unregister in unBindListener; SomthingChange receives
        // events from then on.
        EventBus.getDefault().register(this);
    }

    /**
     * Chooses bar visibility by the current file type: video shows both the bottom controls and
     * the top bar, audio keeps the top bar visible without a background, and pictures hide both.
     */
    private void hindTopView() {
        isHindTop = true;
        if (isVideo()) {
            MyLog.i("testHintTop", "video");
            showView(llBottomVideo);
            showView(llTopBack);
        } else if (isAudio()) {
            MyLog.i("testHintTop", "audio");
            llTopBack.setBackground(null);
            llTopBack.setVisibility(View.VISIBLE);
        } else if (isPic()) {
            MyLog.i("testHintTop", "pic");
            hindView(llTopBack);
            hindView(llBottomVideo);
        }
    }

    boolean showComment;

    /**
     * Reads the type from the current media rather than from currentFileType, so
     * currentPayUrlPosition must be within the current post's media list when this runs.
     */
    private void showTopView() {
        isHindTop = false;
        showView(llTopBack);
        if (currentModel != null && currentModel.getUrls().get(currentPayUrlPosition).isVideo()) {
            MyLog.i("testShowTop", "video");
            showView(llBottomVideo);
        } else if (currentModel != null && currentModel.getUrls().get(currentPayUrlPosition).isAudio()) {
            MyLog.i("testShowTop", "audio");
            llTopBack.setVisibility(View.VISIBLE);
            showView(llTopBack);
        } else if (currentModel != null && currentModel.getUrls().get(currentPayUrlPosition).isPic()) {
            MyLog.i("testShowTop", "pic");
            showView(llBottomVideo);
        }
    }

    /**
     * Delivered on the main thread. Each case acts only when the event's changeValue matches the
     * current post's entity id or its author's user id, and events for other posts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SomthingChange(SomethingChangEvent somethingChangEvent) {
        switch (somethingChangEvent.changeType) {
            // Restarts playback only when the player is already playing.
            case 13:
                if (videoPlayFragment != null && videoPlayFragment.isPlaying()) {
                    videoPlayFragment.reloadStart();
                }
                break;
            case 109:
                if (currentModel != null && StringUtils.equals(currentModel.getEntity_id(), somethingChangEvent.changeValue)) {
                    tipsPub.setVideoCollect(somethingChangEvent.extra);
                }
                break;
            case 113:
                if (currentModel != null && StringUtils.equals(currentModel.getEntity_id(), somethingChangEvent.changeValue)) {
                    tipsPub.delVideoCollect();
                }
                break;
            // When the author's collect info exists it is marked collected, takes the new id from
            // extra, and its count goes up by one; the tips view is refreshed afterwards.
            case 40:
                if (currentModel != null && StringUtils.equals(currentModel.getUser_id(), somethingChangEvent.changeValue)) {
                    if (currentModel.getOwner_collect_info() == null) {
                        Collect collect = new Collect();
                        collect.collect_id = somethingChangEvent.extra;
                        collect.is_collected = true;
                        collect.collect_num = 1;
                    } else {
                        currentModel.getOwner_collect_info().is_collected = true;
                        currentModel.getOwner_collect_info().collect_id = somethingChangEvent.extra;
                        currentModel.getOwner_collect_info().collect_num++;
                    }
                    setTipsView();
                }
                break;
            // Undoes the collected state and lowers the count only when collect info already
            // exists.
            case 41:
                if (currentModel != null && StringUtils.equals(currentModel.getUser_id(), somethingChangEvent.changeValue)
                        && currentModel.getOwner_collect_info() != null) {
                    currentModel.getOwner_collect_info().is_collected = false;
                    currentModel.getOwner_collect_info().collect_num--;
                    setTipsView();
                }
                break;
            // Closes the viewer when the event names the current post's author.
            case 129:
                if (currentModel != null && StringUtils.equals(currentModel.getUser_id(), somethingChangEvent.changeValue)) {
                    showToastMessage("该用户账号已注销");
                    finish();
                }
                break;
        }
    }

    @Override
    protected void unBindListener() {
        // The seekBarLand check tells whether views are still bound before listeners are detached.
        // Removing updateTimeRunnable stops the progress polling chain, and cancelling the timer
        // drops any pending play task.
        reSetDMData();
        if (seekBarLand != null) {
            seekBarLand.setOnSeekBarChangeListener(null);
            mLand.setOnTouchListener(null);
            viewPage.clearOnPageChangeListeners();
            mainTouchHelper.unBindListener();
            mMediaPlayerTouchHelper.unBindListener();
            seekBarPro.removeCallbacks(updateTimeRunnable);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShowView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void getData() {
        searchData(1);
    }

    /**
     * The fragment's button state stands for the intended play state, so this toggles between
     * pausePlayer and start.
     */
    public void startOrStopVideo() {
        if (videoPlayFragment.btnIsOpen()) {
            pausePlayer();
        } else {
            start();
        }
    }

    protected void onTouchDown() {
    }

    /**
     * Hides the brightness or volume hint shown during a landscape gesture once the finger lifts.
     */
    protected void onTouchUp() {
        hintTips.setVisibility(View.GONE);
    }

    @Override
    public void onTouchLeft() {

    }

    @Override
    public void onUpHandState() {

    }

    /**
     * Does nothing to playback without a current model. Otherwise it hides the blurred cover,
     * restores the bars for non-pictures, starts the player and begins progress polling. Landscape
     * overlays are hidden in either case.
     */
    private void start() {
        if (currentModel != null) {
            blurLayout.setVisibility(View.GONE);
            if (!isPic()) {
                hindTopView();
            }
            videoPlayFragment.start();
            MyLog.e("testScollVideo", "start");
            startUpDateTime();
        }

        if (isLandView()) {
            backLand.setVisibility(View.GONE);
            tvTitleLand.setVisibility(View.GONE);
        }

    }

    /**
     * Landscape is judged by the visibility of the mLand layout, not by the device configuration.
     */
    public boolean isLandView() {
        return mLand.getVisibility() == View.VISIBLE;
    }

    private Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimeView();
        }
    };

    /**
     * Any queued tick is removed first, so at most one polling chain runs; the first tick comes
     * 100 ms later.
     */
    private void startUpDateTime() {
        MyLog.e(TAG, "开启计算时间线程 startUpDateTime");
        seekBarPro.removeCallbacks(updateTimeRunnable);
        seekBarPro.postDelayed(updateTimeRunnable, 100);
    }

    /**
     * Position in milliseconds tracked by the scrub gesture between its start and end states.
     */
    float currentTime = 0;

    /**
     * While playing, a max of 0 (set by reSetProgress on every item change) makes the first tick
     * read the duration. Each tick reposts itself without delay, so the chain runs until the
     * player stops. When the player is not playing but its button says it should be, this is
     * treated as buffering: loading is shown and no further tick is posted.
     */
    protected void updateTimeView() {
        if (videoPlayFragment.isPlaying()) {
            if (seekBarPro.getMax() == 0) {
                seekBarPro.setMax((int) videoPlayFragment.getDuration());
                seekBarLand.setMax((int) videoPlayFragment.getDuration());
                videoPlayFragment.setAudioProgressMax((int) videoPlayFragment.getDuration());

            }
            seekBarPro.setProgress((int) videoPlayFragment.getCurrentPosition(), true);
            seekBarLand.setProgress((int) videoPlayFragment.getCurrentPosition(), true);
            seekBarPro.post(updateTimeRunnable);
            String propressStr = TimeUtils.getPlayerFormatTime(videoPlayFragment.getCurrentPosition() / 1000.0);
            landTime.setText(propressStr);
            videoPlayFragment.setAudioProgress((int) videoPlayFragment.getCurrentPosition());
        } else {
            MyLog.i("testVideoPlay2", "no playing");
            if (videoPlayFragment != null && videoPlayFragment.btnIsOpen() && !videoPlayFragment.isPlaying()) {
                MyLog.i("testShow", "showLoading 2");
                onShowLoading();
            }
        }
    }

    /**
     * A null blurLayout means views are unbound, so nothing is touched. The blurred cover is shown
     * only for video. Landscape shows its back button and title, while portrait restores the top
     * bars.
     */
    protected void pausePlayer() {
        if (blurLayout == null) {
            return;
        }
        //如果为图片则不显示封面

        if (videoPlayFragment != null) {
            if (currentModel != null && currentModel.getUrls().get(currentPayUrlPosition).isVideo()) {
                blurLayout.setVisibility(View.VISIBLE);
            }
            videoPlayFragment.pausePlayer();
        }

        if (mLand.getVisibility() == View.VISIBLE) {  //当前视图为横屏
            backLand.setVisibility(View.VISIBLE);
            tvTitleLand.setVisibility(View.VISIBLE);
        } else {
            showTopView();
        }
    }

    /**
     * The three type checks compare currentFileType, which initDataForCurrentModel sets from the
     * current media; while it is null all three return false.
     */
    public boolean isAudio() {
        return StringUtils.equals(currentFileType, "2");
    }

    public boolean isPic() {
        return StringUtils.equals(currentFileType, "0");
    }

    public boolean isVideo() {
        return StringUtils.equals(currentFileType, "1");
    }

    /**
     * Audio progress lives in the fragment's own bar; other types update both seek bars and the
     * landscape time label.
     */
    public void updataViewData(float currentTime) {
        if (isAudio()) {
            videoPlayFragment.setAudioProgress((int) currentTime);
        } else {
            seekBarLand.setProgress(Math.round(currentTime));
            seekBarPro.setProgress(Math.round(currentTime));
            String propressStr = TimeUtils.getPlayerFormatTime(currentTime / 1000.0);
            landTime.setText(propressStr);
        }
    }

    /**
     * Gesture states: 1 start, 2 right, 3 left, 4 end. Each right or left step moves the position
     * 500 ms and clamps it to [0, duration]; for example, from 10,000 ms three right steps give
     * 11,500 ms. Start captures the position only if playing, so a scrub begun while paused
     * continues from the last stored value. End seeks to the rounded value.
     */
    private void scollProgress(int state) {
        if (videoPlayFragment == null) {
            return;
        }
        switch (state) {
            case 1:  //滑动开始
                if (videoPlayFragment.isPlaying()) {
                    Log.w(TAG, "onScroll: 滑动开始，停止播放");
                    currentTime = (float) videoPlayFragment.getCurrentPosition();
                    pausePlayer();
                }
                break;
            case 2:  //向右
                currentTime += 500;
                if (currentTime < 0) {
                    currentTime = 0;
                }
                if (currentTime > videoPlayFragment.getDuration()) {
                    currentTime = videoPlayFragment.getDuration();
                }

                Log.i(TAG, "Right:" + currentTime + " seek to" + Math.round(currentTime));
                updataViewData(currentTime);
                break;
            case 3:  //向左
                currentTime -= 500;
                if (currentTime < 0) {
                    currentTime = 0;
                }
                if (currentTime > videoPlayFragment.getDuration()) {
                    currentTime = videoPlayFragment.getDuration();
                }
                Log.i(TAG, "left:" + currentTime + " seek to" + Math.round(currentTime));
                updataViewData(currentTime);
                break;
            case 4:  //滑动结束
                Log.w(TAG, "onScroll: 滑动结束，开始播放" + currentTime);
                videoPlayFragment.seekTo(Math.round(currentTime));
                break;
        }
    }


    /**
     * With needSame true (double tap) an already-liked post only shows a toast; otherwise the call
     * toggles the like. The toast reads isLike before the refresh, so a post that was liked
     * reports the like as removed, and then getPzById reloads the real state.
     */
    private void shareTablesLike(boolean needSame) {
        if (issueOrder == null){
            return;
        }
        if (needSame && issueOrder.isLike) {
            showToastMessage("已点赞");
            return;
        }
        Utils.shareTablesLike(currentModel.entityId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "photoLike:" + response);
                // The response can arrive after the screen is gone, so the view-active check comes
                // before any UI work.
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restModel = Utils.getRestObjectFromString(response);
                if (restModel.isOk()) {
                    if (issueOrder.isLike) {
                        showToastMessage("已取消点赞");
                    } else {
                        showToastMessage("已点赞");
                    }
                    getPzById(currentModel.entityId);
                }
            }
        });
    }

    /**
     * Pushes the tips data to the player fragment when both exist and refreshes the share count
     * from the current model's forwardNum.
     */
    private void setTipsView() {
        if (currentModel != null) {
            if (tipsPub != null) {
                if (videoPlayFragment != null) {
                    MyLog.i("test", "tipsPub not null");
                    videoPlayFragment.setAudioTipsView(tipsPub);
                }
            }
            setShareNum(currentModel.forwardNum);
        }
    }

    /**
     * Pauses the player and moves the index pair. Example with two posts holding 3 and 1 media:
     * going next from (0,2) gives (1,0); going next from (1,0) passes the end and wraps to (0,0).
     * Going back from media 0 of a post lands on media 0 of the previous post, and going back from
     * post 0 resets to (0,0), clears models and reloads page 1.
     */
    private void playAnimationBefore(boolean scollNext) {
        if (isLoading) {
            return;
        }
        videoPlayFragment.pausePlayer();
        if (currentModel == null) {
            searchData(1);
            return;
        }
        if (scollNext) {
            if (++currentPayUrlPosition >= currentModel.getUrls().size()) {
                currentPayPosition++;
                currentPayUrlPosition = 0;
            }

            if (currentPayPosition < models.size()) {
                // Asks for another page when the list has more than 19 posts and the current post
                // is the fifth from the end, for example post 15 of 20.
                if (models.size() > 19 && models.size() - 5 == currentPayPosition) {
                    if (isLoading) {
                        return;
                    }
                    pageNumber++;
                    searchData(pageNumber);
                }
            } else {
                currentPayPosition = 0;
                currentPayUrlPosition = 0;
            }
        } else {
            if (--currentPayUrlPosition <= -1) {
                currentPayPosition--;
                currentPayUrlPosition = 0;
            }
            if (currentPayPosition < 0) {   //刷新,接口重新获取当前列表数据，从头播放
                currentPayPosition = 0;
                currentPayUrlPosition = 0;
                reSetProgress();
                models.clear();
                searchData(1);
                showFrashSuccess();
                return;
            }

        }
        // The range check keeps models.get in bounds; barrage and progress are reset before the
        // new post is built so nothing from the previous item carries over.
        if (models.size() > currentPayPosition && currentPayPosition >= 0) {
            reSetDMData();
            reSetProgress();
            currentModel = models.get(currentPayPosition);
            initDataForCurrentModel();
        }
    }


    /**
     * Runs after the pager has snapped back to the middle. The next cover is the following media,
     * or media 0 of the next post, or the first cover of post 0 after the last post.
     * currentPayPosition must index models here, because its media count is read before any check.
     */
    private void playAnimationAfter(boolean scolldown) {
        int nextPayPosition = currentPayPosition;
        int nextPayUrlPosition = currentPayUrlPosition + 1;

        if (models == null || models.size() == 0) {
            return;
        }
        int curModelIndexSize = models.get(nextPayPosition).getUrls().size();
        if (nextPayUrlPosition >= curModelIndexSize) {
            nextPayPosition++;
            nextPayUrlPosition = 0;
        }
        MyLog.i("testnext", "nextPayPosition:" + nextPayPosition + " nextPayUrlPosition:" + nextPayUrlPosition + " modelSize:" + models.size());
        if (nextPayPosition < models.size() && models.get(nextPayPosition).getUrls().size() > 0) {
            //下一张视图
            videoImageFragment2.setImageView(models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition), models.get(nextPayPosition).getUrls().get(nextPayUrlPosition).fileType);
        } else {
            videoImageFragment2.setImageView(models.get(0).getPositionCoverUrl(0), models.get(0).getUrls().get(0).fileType);
        }


        nextPayPosition = currentPayPosition;
        nextPayUrlPosition = currentPayUrlPosition - 1;
        // Previous cover: one media back, or the last media of the previous item when the url
        // index is 0. Before item 0 there is none; page 0 is cleared instead.
        if (nextPayUrlPosition < 0) {
            nextPayPosition--;
            if (nextPayPosition >= 0) {
                nextPayUrlPosition = models.get(nextPayPosition).entityMediaVoList.size() - 1;
            } else {
                nextPayUrlPosition = 0;
            }
        }

        if (nextPayPosition >= 0) {
            videoImageFragment1.setImageView(models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition), models.get(nextPayPosition).getUrls().get(nextPayUrlPosition).fileType);
        } else {
            videoImageFragment1.clearImage();
        }
        MyLog.i("testShow", "showLoading 3");
        // Loading is shown before the delayed play. The task reads currentModel and the indices
        // when it runs, 500 ms later, and plays on the UI thread. A new TimerTask is built on each
        // call, because a task that was already scheduled cannot be scheduled again.
        onShowLoading();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getTipsInfo();
                        videoPlayFragment.play(currentModel.getUrls().get(currentPayUrlPosition).fileUrl, currentModel.getUrls().get(currentPayUrlPosition).fileType);
                    }
                });

            }
        };
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(task, 500);
        // Audio keeps its top bar shown after each change of item.
        if (currentModel != null && isAudio()) {
            showTopView();
        }
    }

    /**
     * Zeroing the max makes updateTimeView and onPrepare read the new duration on the next item.
     */
    private void reSetProgress() {
        seekBarPro.setProgress(0);
        seekBarLand.setProgress(0);
        seekBarPro.setMax(0);
        seekBarLand.setMax(0);
        videoPlayFragment.setAudioProgressMax(0);
        videoPlayFragment.setAudioProgress(0);
    }

    String currentFileType;

    /**
     * The title scrolls inside its view for every post type except "0" and "1". The same text is
     * copied to the landscape title and the player fragment, and an empty title hides the portrait
     * view and blanks the others.
     */
    private void showMsgContent() {
        if (currentModel != null && tvTitle != null) {
            if (!StringUtils.isEmpty(currentModel.getShowTitle())) {
                tvTitle.setVisibility(View.VISIBLE);
                if (!StringUtils.equals("0", currentModel.type) && !StringUtils.equals("1", currentModel.type)) {
                    tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
                } else {
                    tvTitle.setMovementMethod(null);
                }
                tvTitle.setText(currentModel.getShowTitle());
                tvTitleLand.setText(currentModel.getShowTitle());
                if (videoPlayFragment != null) {
                    videoPlayFragment.showMsgContent(currentModel.getShowTitle());
                }
            } else {
                tvTitle.setVisibility(View.GONE);
                tvTitleLand.setText("");
                if (videoPlayFragment != null) {
                    videoPlayFragment.showMsgContent("");
                }

            }
        }
    }

    private void initDataForCurrentModel() {
        // A post with no media cannot be shown, so the screen closes with a toast.
        if (currentModel == null || currentModel.getUrls() == null || currentModel.getUrls().size() == 0) {
            showToastMessage("该文件已删除");
            finish();
            return;
        }
        if (!thisViewActive()) {
            return;
        }
        // A media index past the end, possible after a deletion or a backward step, restarts at 0.
        if (currentPayUrlPosition > currentModel.getUrls().size() - 1) {
            currentPayUrlPosition = 0;
        }
        currentFileType = currentModel.getUrls().get(currentPayUrlPosition).fileType;


        // The indicator counts media within the current post, so post changes resize it and media
        // changes move its selection.
        notifyDicatirView(models.get(currentPayPosition).getUrls().size(), currentPayUrlPosition);
        MyLog.i("testinit", "isAudio:" + currentFileType + " stId:" + currentModel.entityId + " myId:" + SPManager.getCurrentUserId(this));
        getPzById(currentModel.entityId);
        // The portrait seek bar is first shown when the fragment is in portrait, then the per-type
        // branches below override its visibility.
        if (videoPlayFragment.locanIsPortrait()) {
            seekBarPro.setVisibility(View.VISIBLE);
        }

        if (isAudio()) {

            videoPlayFragment.setAudioData(currentModel, currentPayUrlPosition);
            seekBarPro.setVisibility(View.GONE);
            llHanderTouch.setVisibility(View.GONE);
        } else if (isPic()) {
            seekBarPro.setVisibility(View.GONE);
            llHanderTouch.setVisibility(View.VISIBLE);
            llBottomVideo.setVisibility(View.VISIBLE);
            videoPlayFragment.setImageData(currentModel.getUrls().get(currentPayUrlPosition).fileUrl);
        } else if (isVideo()) {
            seekBarPro.setVisibility(View.VISIBLE);
            llHanderTouch.setVisibility(View.VISIBLE);
            llBottomVideo.setVisibility(View.VISIBLE);
            // A video without its own cover gets a frame image from a processing query appended to
            // the video URL.
            if (!TextUtils.isEmpty(currentModel.getUrls().get(currentPayUrlPosition).coverUrl)) {
                videoPlayFragment.setImageView(currentModel.getUrls().get(currentPayUrlPosition).coverUrl);
            } else {
                videoPlayFragment.setImageView(currentModel.getUrls().get(currentPayUrlPosition).fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0");
            }
        } else {
            // Unknown types fall back to video-like controls with the post's cover for this media
            // index.
            seekBarPro.setVisibility(View.VISIBLE);
            llHanderTouch.setVisibility(View.VISIBLE);
            llBottomVideo.setVisibility(View.VISIBLE);
            videoPlayFragment.setImageView(currentModel.getPositionCoverUrl(currentPayUrlPosition));
        }
    }

    /**
     * State 0 means success. On success the author header, avatar (resized through a query, not
     * disk-cached), follow state and like count are filled, key fields are copied onto
     * currentModel, and the comment barrage is loaded.
     */
    public void getPzById(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder == null) {
                        return;
                    }
                    tvTopTitle.setText(Utils.getSimpleString(issueOrder.userVo.nickName) + "");
                    Glide.with(PzMediaScollMixLandActivity.this).load(issueOrder.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().placeholder(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgHead);
                    tvTitle.setText(issueOrder.description);
                    iv_focus.setImageDrawable(issueOrder.userVo.isCollect ? getResources().getDrawable(R.mipmap.icon_attentionto_livestream) : getResources().getDrawable(R.mipmap.icon_attention_livestream));
                    tv_focus.setText(issueOrder.userVo.isCollect ? "已关注" : "关注");
                    // The follow button is hidden only when the logged-in user is the author;
                    // without user info it stays visible.
                    if (UserManager.getInstance().getUserInfoNew() != null) {
                        if (StringUtils.equals(issueOrder.userVo.userId, UserManager.getInstance().getUserInfoNew().userId)) {
                            fl_focus.setVisibility(View.GONE);
                        } else {
                            fl_focus.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fl_focus.setVisibility(View.VISIBLE);
                    }
                    fl_focus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unfollowing asks for confirmation first, while following calls
                            // collectUser straight away; both paths use the same toggle call.
                            if (issueOrder.userVo.isCollect) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(PzMediaScollMixLandActivity.this);
                                builder.setMessage("确认取消关注吗？").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        collectUser();
                                    }
                                }).create().show();
                            } else {
                                collectUser();
                            }
                        }
                    });
                    // These copies keep the list model in line with the detail, so later reads of
                    // currentModel see the fresh like and author data.
                    currentModel.msg = issueOrder.description;
                    currentModel.isLike = issueOrder.isLike;
                    currentModel.likeNum = issueOrder.likeNum;
                    currentModel.userId = issueOrder.userVo.userId;
                    userId = issueOrder.userVo.userId;
                    if (issueOrder.likeNum > 0) {
                        tvGoodNum.setNumber(issueOrder.likeNum);
                        tvGoodNum.setVisibility(View.VISIBLE);
                    } else {
                        tvGoodNum.setVisibility(View.GONE);
                    }
                    if (issueOrder.isLike) {
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_greated_livestream));
                    } else {
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_great_livestream));
                    }
                    // Runs after the description was put into tvTitle, so the title text that
                    // remains is the one showMsgContent writes.
                    showMsgContent();
                    getComment();
                }
            }
        });
    }

    /**
     * The same call both follows and unfollows. On success the local flag is flipped and the icon,
     * label and toast follow the new value.
     */
    private void collectUser() {
        Utils.collectUser(issueOrder.userVo.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder.userVo.isCollect = !issueOrder.userVo.isCollect;
                    iv_focus.setImageDrawable(issueOrder.userVo.isCollect ? getResources().getDrawable(R.mipmap.icon_attentionto_livestream) : getResources().getDrawable(R.mipmap.icon_attention_livestream));
                    tv_focus.setText(issueOrder.userVo.isCollect ? "已关注" : "关注");
                    if (issueOrder.userVo.isCollect) {
                        ToastUtils.showToast(PzMediaScollMixLandActivity.this, "已关注");
                    } else {
                        ToastUtils.showToast(PzMediaScollMixLandActivity.this, "已取消关注");
                    }
                }
            }
        });
    }

    /**
     * For pictures the same gesture pages instead of seeking. Steps are counted between STATE_START
     * and STATE_END. A positive net count goes to page 0 (previous), a negative one to page 2
     * (next), and zero does nothing.
     */
    @Override
    public void onProgressChange(int state) {
        //图片时上下滑动用于翻页
        if (currentModel != null && currentModel.getUrls().get(currentPayUrlPosition).isPic()) {
            switch (state) {
                case MainTouchHelper.STATE_START:
                    isScrollNext = 0;
                    break;
                case MainTouchHelper.STATE_CHANGE_NEXT:
                    isScrollNext++;
                    break;
                case MainTouchHelper.STATE_CHANGE_PRE:
                    isScrollNext--;
                    break;
                case MainTouchHelper.STATE_END:
                    MyLog.i("test", "scroll:" + isScrollNext);
                    if (isScrollNext > 0) {
                        viewPage.setCurrentItem(0);
                    } else if (isScrollNext < 0) {
                        viewPage.setCurrentItem(2);
                    }
                    break;
            }
            return;
        }
        scollProgress(state);
    }

    /**
     * Portrait double tap only adds a like and returns false so the gesture is not marked as
     * consumed.
     */
    @Override
    public boolean onDoubleTap() {
        shareTablesLike(true);
        return false;
    }

    /**
     * Single tap toggles playback for video and audio; for pictures it does nothing.
     */
    @Override
    public boolean onSingleTap() {
        if (currentModel == null || !currentModel.getUrls().get(currentPayUrlPosition).isPic()) {
            startOrStopVideo();
        }
        return false;
    }

    /**
     * STATE_END is the gesture end. Swiping up goes to the next page (2); swiping down goes to the
     * previous page (0).
     */
    @Override
    public void onSocllStartUp(int state) {
        if (state == MainTouchHelper.STATE_END) {
            viewPage.setCurrentItem(2);
        }
    }

    @Override
    public void onSocllStartDown(int state) {
        if (state == MainTouchHelper.STATE_END) {
            viewPage.setCurrentItem(0);
        }
    }

    /**
     * Both edge swipes pause at gesture start; later states are ignored.
     */
    @Override
    public void onSocllStartLeft(int state) {
        MyLog.i(TAG, "onSocllStartLeft state:" + state);
        MyLog.i(TAG, "边缘手势Left：" + state);
        if (state == MainTouchHelper.STATE_START) {
            pausePlayer();
        }
    }

    @Override
    public void onSocllStartRight(int state) {
        if (state == MainTouchHelper.STATE_START) {
            pausePlayer();
        }
    }

    /**
     * Bars are reset and the cover hidden right away, but the animation waits 500 ms and starts
     * only if the flag is still set, so a load that finishes quickly shows no animation.
     */
    @Override
    public void onShowLoading() {
        if (animatorNeedSart) {
            return;
        }
        animatorNeedSart = true;
        seekBarPro.setProgress(0);
        seekBarLand.setProgress(0);
        blurLayout.setVisibility(View.GONE);
        seekBarLand.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animatorNeedSart && viewAnim != null) {
                    startLoadingAnimation();
                }
            }
        }, 500);
    }

    /**
     * Does nothing unless loading was flagged. Non-picture types get their bars set back before
     * the animation is closed.
     */
    @Override
    public void onHindLoading() {
        if (!animatorNeedSart) {
            return;
        }
        if (!isPic()) {
            MyLog.i("testHintTop", "pre hindLoading");
            hindTopView();
        }
        closeLoadingAnimation();
    }


    /**
     * The visibility check keeps an animation that is already running from restarting. The view
     * pulses horizontally from full width to a fifth and back every second until cancelled.
     */
    private void startLoadingAnimation() {
        if (viewAnim.getVisibility() == View.VISIBLE) {
            return;
        }
        viewAnim.setVisibility(View.VISIBLE);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(viewAnim, "scaleX", 1f, 0.2f, 1f);
        }
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }


    private void closeLoadingAnimation() {
        animatorNeedSart = false;
        if (viewAnim != null) {
            viewAnim.setVisibility(View.GONE);
            viewAnim.clearAnimation();
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // One second later the player is paused again if the activity is in the background, so
        // loading that finished while paused does not leave playback running.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPause) {
                    pausePlayer();
                }
            }
        }, 1000);
    }

    /**
     * Sets all three progress maxima from the duration once the media is prepared, without waiting
     * for the first polling tick.
     */
    @Override
    public void onPrepare() {
        seekBarPro.setMax((int) videoPlayFragment.getDuration());
        seekBarLand.setMax((int) videoPlayFragment.getDuration());
        videoPlayFragment.setAudioProgressMax((int) videoPlayFragment.getDuration());
    }

    @Override
    public void onStartOrStop() {
        startOrStopVideo();
    }


    @Override
    public void onCompletion() {
        // Work is moved to the UI thread; a null seek bar means views are unbound. The media is
        // rewound and restarted, so completion loops the same item instead of moving to the next.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seekBarPro == null) {
                    return;
                }
                seekBarPro.setProgress(0);
                seekBarLand.setProgress(0);
                videoPlayFragment.setAudioProgress(0);
                videoPlayFragment.pausePlayer();
                videoPlayFragment.seekTo(0);
                start();
            }
        });
    }

    /**
     * Set by toCommentData so the pause that follows opening the comment page skips pausePlayer;
     * onPauseVideo clears it after one use.
     */
    boolean isShowComment = false;

    @Override
    public void onGoodLike() {

    }

    @Override
    public void onPauseVideo() {
        if (!isShowComment) {
            pausePlayer();
        }
        isShowComment = false;
    }

    /**
     * Hides the cover and restarts progress polling when the fragment reports that playback has
     * begun.
     */
    @Override
    public void onStartTimeRunnable() {
        blurLayout.setVisibility(View.GONE);
        MyLog.e("testScollVideo", "onStartTimeRunnable");
        startUpDateTime();
    }

    @Override
    public void onGoToSendCamera() {

    }

    /**
     * Moving to an outer page triggers the page-change flow that advances or steps back and then
     * returns to the middle.
     */
    @Override
    public void onSocallUp() {
        viewPage.setCurrentItem(2);
    }

    @Override
    public void onSocallDown() {
        viewPage.setCurrentItem(0);
    }

    @Override
    public void onCollectUser() {

    }

    @Override
    public void onUserRoom() {
        goUserGroupRoom();
    }

    @Override
    public ShareElementInfo[] getShareElements() {
        return videoPlayFragment.getShareElement();
    }

    /**
     * Refills models with the items held by PzVpFragment.mediaDataList. The current item is built
     * 300 ms later, after checking the screen is still active.
     */
    private void searchData(final int pageNumber) {
        // Returns while a load is running and for any page above 1, so only page-1 calls refill
        // models.
        if (isLoading || pageNumber > 1) {
            return;
        }
        MyLog.i(getLogTag(), "msgId:" + msgId);
        if (models == null) {
            models = new ArrayList<MainVideoModel>();
        }
        // Replaces models with the posts from the shared list; a null shared list leaves models
        // unchanged.
        if (PzVpFragment.mediaDataList != null) {
            models.clear();
            for (int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                MainVideoModel model = PzVpFragment.mediaDataList.get(i).getMPzModel();
                models.add(model);
            }
        }
        // The 300 ms delay runs on the view's handler, and the active check stops work on a closed
        // screen.
        tvDanNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!thisViewActive()) {
                    return;
                }
                initCurrentModel();
            }
        }, 300);
    }

    private void initCurrentModel() {
        // Returns when views are unbound or there are no posts; currentPayPosition from the intent
        // must index models.
        if (tvEmpty == null || models == null || models.size() == 0) {
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        currentModel = models.get(currentPayPosition);
        initDataForCurrentModel();
        setBarrageParam(isAudio());
        // The next cover is the next media, or media 0 of the following post, wrapping to post 0
        // after the last post.
        if (haveNext()) {
            int nextPayPosition = currentPayPosition;
            int nextPayUrlPosition = currentPayUrlPosition + 1;
            if (nextPayUrlPosition >= currentModel.entityMediaVoList.size()) {
                nextPayPosition++;
                if (nextPayPosition >= models.size()) {
                    nextPayPosition = 0;
                }
                nextPayUrlPosition = 0;
            }
            MyLog.i("testPsoition", "next:" + nextPayPosition + " urlP:" + nextPayUrlPosition + "  urls:" + models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition));
            videoImageFragment2.setImageView(models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition), models.get(nextPayPosition).getUrls().get(nextPayUrlPosition).fileType);
        }
        if (haveBefore()) {
            int nextPayPosition = currentPayPosition;
            int nextPayUrlPosition = currentPayUrlPosition - 1;
            // With url index 0 this moves to the previous item's last media. Below item 0 it
            // shows item 0's first cover.
            if (nextPayUrlPosition < 0) {
                nextPayPosition--;
                if (nextPayPosition < 0) {
                    nextPayPosition = 0;
                    nextPayUrlPosition = 0;
                } else {
                    nextPayUrlPosition = models.get(nextPayPosition).entityMediaVoList.size() - 1;
                }
            }
            videoImageFragment1.setImageView(models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition), models.get(nextPayPosition).getUrls().get(nextPayUrlPosition).fileType);
        } else {
            videoImageFragment1.clearImage();
        }
        // Playback starts 500 ms later through the view's handler and reads the indices at that
        // time. When showComment is set, the comment page opens each time this runs, including
        // after a deletion.
        tvDanNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoPlayFragment != null) {
                    videoPlayFragment.play(currentModel.getUrls().get(currentPayUrlPosition).fileUrl, currentModel.getUrls().get(currentPayUrlPosition).fileType);
                }
            }
        }, 500);
        getTipsInfo();
        if (showComment) {
            toCommentData();
        }
    }

    /**
     * True when a later post exists, or when the url index is below the current post's media
     * count; any index in range passes the second test, so a post with a media list reports a next
     * item even at its end.
     */
    public boolean haveNext() {
        if (models != null && currentPayPosition < models.size() - 1) {
            return true;
        }

        if (currentModel != null && currentModel.entityMediaVoList != null && currentPayUrlPosition < currentModel.entityMediaVoList.size()) {
            return true;
        }
        return false;
    }

    /**
     * True when there is an earlier post or an earlier media in this post; false only at media 0
     * of post 0, where the previous cover is cleared.
     */
    public boolean haveBefore() {
        if (models != null && currentPayPosition > 0) {
            return true;
        }

        if (currentModel != null && currentPayUrlPosition > 0) {
            return true;
        }
        return false;
    }

    /** true while the activity is paused; closeLoadingAnimation reads it */
    private boolean isPause;

    /**
     * Returning to the screen clears the barrage and asks for tips data again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        reSetDMData();
        getTipsInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Cancels the outstanding tips request by tag and refills bullet comments only when the
     * barrage is empty.
     */
    private void getTipsInfo() {
        if (currentModel == null) {
            return;
        }
        if (request != null) {
            OkHttpClientManager.getInstance().cancelTag(request);
        }
        if (barrageView != null && barrageView.isClear()) {
            getDanInfo();
        }
    }

    /**
     * Cancels a pending bullet-comment request by tag; it sends no request itself.
     */
    public void getDanInfo() {

        if (danRequest != null) {
            OkHttpClientManager.getInstance().cancelTag(danRequest);
        }
    }

    /**
     * Comment messages with a show count go to barrageView2 in white; the single-argument overload
     * below uses barrageView with default styling.
     */
    protected void addDMList(String msg, int showTimes) {
        Barrage barrage = new Barrage(msg, R.color.white, true);
        barrage.setShowTimes(showTimes);
        barrageView2.addBarrage(barrage);
    }

    protected void addDMList(String msg) {
        barrageView.addBarrage(new Barrage(msg));
    }

    /**
     * The scroll hint is added once per process through Constants.isFirstDan, shown three times,
     * and is still set when the list is null.
     */
    protected void setDMList(List<CommentSimple> commetList) {
        if (barrageView != null && commetList != null) {
            List<Barrage> barrageList = new ArrayList<Barrage>();
            for (int i = 0; i < commetList.size(); i++) {
                Barrage barrage = new Barrage(commetList.get(i).getMsg());
                barrageList.add(barrage);
            }
            if (Constants.isFirstDan) {
                Barrage barrage = new Barrage("番外食提示：下滑观看更多视频");
                barrage.setShowTimes(3);
                barrageList.add(barrage);
                Constants.isFirstDan = false;
            }
            barrageView.setBarrages(barrageList);
        } else if (Constants.isFirstDan) {
            List<Barrage> barrageList = new ArrayList<Barrage>();
            Barrage barrage = new Barrage("番外食提示：下滑观看更多视频");
            barrage.setShowTimes(3);
            barrageList.add(barrage);
            Constants.isFirstDan = false;
            if (barrageView != null) {
                barrageView.setBarrages(barrageList);
            }
        }

    }

    protected void reSetDMData() {
        if (barrageView != null) {
            barrageView.destroy();
        }
    }

    /**
     * The fragment shows its cover before the activity finishes, so the exit transition shows a
     * still image.
     */
    @Override
    public void onBackPressed() {
        if (videoPlayFragment != null) {
            videoPlayFragment.showVideoCover();
        }
        super.onBackPressed();
    }

    /**
     * Playback pauses while the dialog is open; cancelling resumes it, deleting hands over to
     * delBlog.
     */
    private void showDelDialog() {
        pausePlayer();
        CustomDialog.Builder builder = new CustomDialog.Builder(PzMediaScollMixLandActivity.this);
        builder.setMessage("删除笔记").setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                start();
            }
        }).setPositiveButton("删 除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delBlog();
                dialog.dismiss();
            }
        })
                .create().show();
    }

    /**
     * Deletes the current media by its id with a GET request. On success the change event reads
     * the id before the entry is removed, because after removal the same index points at the next
     * media.
     */
    private void delBlog() {
        Map<String, String> maps = new ArrayMap<>();
        maps.put("id", models.get(currentPayPosition).entityMediaVoList.get(currentPayUrlPosition).id);
        Utils.GetDefaultMapRequestGet(maps, "/other/blog/del", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "error:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("delBlog", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 149;
                    somethingChangEvent.changeValue = models.get(currentPayPosition).entityMediaVoList.get(currentPayUrlPosition).id;
                    EventBus.getDefault().post(somethingChangEvent);
                    showToastMessage("已删除该数据");
                    models.get(currentPayPosition).entityMediaVoList.remove(currentPayUrlPosition);
                    // An emptied post closes the screen. Otherwise an index past the new end steps
                    // back one: deleting media 2 of 3 leaves 2 items and index 1.
                    if (models.get(currentPayPosition).entityMediaVoList.size() == 0) {
                        onBackPressed();
                    } else {
                        if (models.get(currentPayPosition).entityMediaVoList.size() <= currentPayUrlPosition) {
                            currentPayUrlPosition--;
                        }
                        initCurrentModel();
                    }
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    public void goUserGroupRoom() {
        Navigator navigator = new Navigator();
        navigator.navigateToGroupRtcRoomPage(this, currentModel.getUser_id(), currentModel.userVo, null);
    }

    /**
     * Storage permissions checked before sharing a picture; 257 is the request code passed with
     * the request.
     */
    String[] downPermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final int Request_Premission = 257;

    @OnClick({R.id.back, R.id.iv_share_weixin})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share_weixin:
                if (issueOrder == null) {
                    return;
                }
                // Without permission it asks for it, shows a toast and returns, so the user must
                // tap again after granting.
                if (!PremissionNewUtils.permissionCheck(this, downPermissionList)) {
                    PremissionNewUtils.getPermissinoPower(this, downPermissionList, Request_Premission);
                    showToastMessage("请开启读取权限");
                    return;
                }

                // Business posts (stType "1") open the business share page; others build a share
                // picture and send it as an image to the WEIXIN platform when the dialog reports
                // selection 0.
                if (currentModel.pzOrderBean != null && !TextUtils.isEmpty(currentModel.pzOrderBean.stType) && currentModel.pzOrderBean.stType.equals("1")) {
                    jumpPzBusinessDetailActivity(this);
                    return;
                } else {
                    ShareModel shareModel = new ShareModel();
                    shareModel.issueOrder = issueOrder;
                    shareModel.entityType = String.valueOf(43);
                    CreatePzSharePicDialog dialog = CreatePzSharePicDialog.getCallingIntent(shareModel.issueOrder);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String value) {
                            if (position == 0) {
                                dialog.dismiss();
                                shareModel.shareImgFile = value;
                                UMImage image = new UMImage(PzMediaScollMixLandActivity.this, new File(shareModel.shareImgFile));
                                new ShareAction(PzMediaScollMixLandActivity.this).withMedia(image)
                                        .setPlatform(SHARE_MEDIA.WEIXIN).share();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "bigBg");
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_comment, R.id.fl_share, R.id.rl_good, R.id.fl_dan, R.id.img_head, R.id.iv_pz_detail, R.id.fl_reward, R.id.fl_room, R.id.back_land, R.id.rl_more, R.id.fl_diancai})
    void itemClickDelay(View v) {
        // Fast repeated taps are dropped, and every action here needs a current model.
        if (TimeUtils.isFastClick()) {
            return;
        }
        if (currentModel == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_land:
                onBackPressed();
                break;
            case R.id.rl_more:
                // Downloads are offered for every type except audio media.
                boolean canDownLoad = currentModel == null || !currentModel.getUrls().get(currentPayUrlPosition).isAudio();
                MediaMoreDialog mediaMoreDialog = new MediaMoreDialog();
                mediaMoreDialog.setCanDownLoad(canDownLoad);
                mediaMoreDialog.setListener2(new MediaMoreDialog.MoreListener() {
                    @Override
                    public void onShare() {
                        toShareData();
                    }

                    @Override
                    public void onDelete() {
                        showDelDialog();
                    }

                    @Override
                    public void onUnpinned() {
                        if (currentModel == null) {
                            return;
                        }
                        Navigator navigator = new Navigator();
                        navigator.navigateToComplaintPage(getApplicationContext(), 0, currentModel.id);
                        MyLog.i("test", "click go");
                    }

                    @Override
                    public void onDownLoad() {
                        download();
                    }

                    @Override
                    public void onDanmu(boolean isOpenDanmu) {
                        // The toggle is stored so the next dialog opens with the same state;
                        // switching on refills barrageView2 from comments.
                        PzMediaScollMixLandActivity.this.isOpenDanmu = isOpenDanmu;
                        if (PzMediaScollMixLandActivity.this.isOpenDanmu) {
                            barrageView2.setVisibility(View.VISIBLE);
                            getComment();
                        } else {
                            barrageView2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onReward() {
                        if (!checkLogin()) {
                            return;
                        }
                        showRewardDialog();
                    }
                }, currentModel.getUser_id(), false, getIntent().getBooleanExtra("isOnlyView", false), isOpenDanmu, true);
                mediaMoreDialog.show(getSupportFragmentManager(), "moreDialog");
                break;
            case R.id.iv_pz_detail:
                showDialog();
                break;
            case R.id.img_head:
                Navigator navigator = new Navigator();
                navigator.navigateToUserMenuPage(this, userId, null, null);
                break;
            case R.id.fl_reward:
                if (!checkLogin()) {
                    return;
                }
                showRewardDialog();
                break;
            case R.id.fl_room:
                goUserGroupRoom();
                break;
            case R.id.fl_diancai:
                startActivity(UserRecipeActivity.getCallingIntent(this, userId, ""));
                break;
            case R.id.rl_good:
                shareTablesLike(false);
                break;
            case R.id.fl_share:
                toShareData();
                break;
            case R.id.fl_dan:
            case R.id.tv_comment:
                toCommentData();
                break;
        }
    }

    /**
     * Needs login and a current model; business posts (stType "1") get the business detail dialog,
     * others the regular one, both fed the post's order bean.
     */
    private void showDialog() {
        if (!checkLogin()) {
            return;
        }
        if (currentModel == null) {
            return;
        }
        if (currentModel.pzOrderBean != null && !TextUtils.isEmpty(currentModel.pzOrderBean.stType) && currentModel.pzOrderBean.stType.equals("1")) {
            PzBusinessDetailDialog dialog = new PzBusinessDetailDialog();
            dialog.setPzOrderBean(currentModel.pzOrderBean);
            dialog.show(getSupportFragmentManager(), "pzBusinessDetailDialog");
        } else {
            PzDetailDialog dialog = new PzDetailDialog();
            dialog.setPzOrderBean(currentModel.pzOrderBean);
            dialog.show(getSupportFragmentManager(), "pzDetailDialog");
        }
    }

    /**
     * Video goes through the download dialog; other types go through the image helper. If
     * permission is refused and either storage permission no longer shows a rationale,
     * the app settings page opens.
     */
    private void download() {
        new RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                if (isVideo()) {
                    PrdownloaderDialog.commonCenterDialog(this, currentModel.getUrls().get(currentPayUrlPosition).fileUrl);
                } else {
                    DownLoadFileHelper.downloadImage(this, currentModel.getUrls().get(currentPayUrlPosition).fileUrl);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean w = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean d = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!w || !d) {
                        //跳转到应用设置页
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Uses userVoNew as the payee, refuses the logged-in user's own post, and opens the pay screen
     * with an initial amount of 0.0.
     */
    private void showRewardDialog() {
        if (currentModel == null || currentModel.userVoNew == null) {
            return;
        }
        if (StringUtils.equals(currentModel.userVoNew.userId, SPManager.getCurrentUserId(this))) {
            showToastMessage("不能赞助自己");
            return;
        }
        startActivity(paydialogActivity.getRewardGroupPersonIntent(this, 0.0, currentModel.userVoNew.userId, currentModel.userVoNew.nickName, currentModel.userVoNew.icon, currentModel.id));
    }

    /**
     * An empty session id counts as logged out and sends the user to the login page.
     */
    private boolean checkLogin() {
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            Navigator navigator = new Navigator();
            navigator.navigateToLoginPage(this);
            return false;
        }
        return true;
    }

    /**
     * Audio and landscape pin the barrage 80 dp from the top; portrait pins it 110 dp above the
     * bottom. Only the margin for the chosen edge is set, so the other margin keeps its earlier
     * value.
     */
    private void setBarrageParam(boolean isAudio) {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) barrageView.getLayoutParams();

        if (isAudio) {
            frameLayoutParams.topMargin = Utils.dip2px(this, 80.0f);
            frameLayoutParams.gravity = Gravity.TOP;
        } else if (Configuration.ORIENTATION_LANDSCAPE
                == getResources().getConfiguration().orientation) {
            frameLayoutParams.topMargin = Utils.dip2px(this, 80.0f);
            frameLayoutParams.gravity = Gravity.TOP;
        } else {
            frameLayoutParams.bottomMargin = Utils.dip2px(this, 110.0f);
            frameLayoutParams.gravity = Gravity.BOTTOM;
        }
        barrageView.setLayoutParams(frameLayoutParams);
    }

    /**
     * Needs login, loaded detail and network; business posts open their own share page, others the
     * general share page.
     */
    private void toShareData() {
        if (!checkLogin()) {
            return;
        }

        if (issueOrder == null) {
            return;
        }
        if (isNoNetWork()) {
            return;
        }
        if (currentModel.pzOrderBean != null && !TextUtils.isEmpty(currentModel.pzOrderBean.stType) && currentModel.pzOrderBean.stType.equals("1")) {
            jumpPzBusinessDetailActivity(this);
        } else {
            ShareModel shareModel = new ShareModel();
            shareModel.issueOrder = issueOrder;
            shareModel.entityType = String.valueOf(43);
            Navigator navigator = new Navigator();
            navigator.navigateToSharePage(this, shareModel, null);
        }
    }

    /**
     * Builds the business share data from issueOrder. The nickname comes from the logged-in user's
     * info, which must exist. Shop name and address come from umsShopVo when present, else from
     * the flat fields.
     */
    private void jumpPzBusinessDetailActivity(Context context) {
        if (issueOrder == null) {
            return;
        }
        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = issueOrder.getDescription();
        data.desc = issueOrder.introduce;
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), issueOrder.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), issueOrder.endDate);
        if (issueOrder.umsShopVo != null) {
            data.shopName = issueOrder.umsShopVo.name;

            data.province = issueOrder.umsShopVo.province;
            data.city = issueOrder.umsShopVo.city;
            data.town = issueOrder.umsShopVo.town;
            data.address = issueOrder.umsShopVo.address;
        } else {
            data.shopName = issueOrder.shopName;

            data.province = issueOrder.province;
            data.city = issueOrder.city;
            data.town = issueOrder.town;
            data.address = issueOrder.address;
        }
        if (issueOrder.umsShopVo1 != null) {
            data.shopName1 = issueOrder.umsShopVo1.name;
        }
        if (!TextUtils.isEmpty(issueOrder.startDate1) && !TextUtils.isEmpty(issueOrder.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), issueOrder.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), issueOrder.endDate1);
        }
        data.money = issueOrder.money;
        data.tags = issueOrder.tags;
        data.collectInfo = issueOrder.collectInfo;
        data.auth = issueOrder.auth + "";
        // memberNum is parsed only when non-empty and free of "_": "5" gives 5, "2_5" is skipped,
        // and any other non-numeric text makes parseInt throw.
        if (!TextUtils.isEmpty(issueOrder.memberNum) && !issueOrder.memberNum.contains("_")) {
            data.take_personal_num = Integer.parseInt(issueOrder.memberNum);
        }
        data.remark = issueOrder.remark;
        // The flow list prefers smsStFlowVoList and falls back to smsStFlowFormList when the first
        // is missing or empty.
        if (issueOrder.smsStFlowVoList != null && issueOrder.smsStFlowVoList.size() > 0) {
            data.smsShareTablesMediaFormList = issueOrder.smsStFlowVoList;
        } else if (issueOrder.smsStFlowFormList != null && issueOrder.smsStFlowFormList.size() > 0) {
            data.smsShareTablesMediaFormList = issueOrder.smsStFlowFormList;
        }
        data.userId = issueOrder.userVo.userId;
        data.stId = issueOrder.id;
        data.id = issueOrder.id;
        data.isOpen = issueOrder.isOpen;
        if (!TextUtils.isEmpty(issueOrder.startDate1) && !TextUtils.isEmpty(issueOrder.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), issueOrder.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), issueOrder.endDate1);
        }
        data.isOpen = issueOrder.isOpen;
        SharePzBusinessActivity.jumpActivity(context, data);
    }

    /**
     * Needs login and an order bean. isShowComment is set before leaving so the pause caused by
     * the new page skips pausePlayer.
     */
    private void toCommentData() {
        if (!checkLogin()) {
            return;
        }
        if (currentModel.pzOrderBean == null){
            return;
        }
        isShowComment = true;

        Navigator navigator = new Navigator();
        navigator.navigateToPzTopicCommentSimpleActivity(this,currentModel.pzOrderBean);
    }

    /**
     * Flattens one level of replies. Each top-level comment is followed by its reply records
     * marked isChilder 1, and when its reply total exceeds 3, a marker with isChilder 2 is added,
     * carrying the parent id and the total in likeNum. Example: total 5 with 3 records gives the
     * parent, 3 replies and one marker with likeNum 5.
     */
    private List<CommentData> getDetailComment(List<CommentData> list) {
        List<CommentData> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            newList.add(list.get(i));
            Map vo = (Map) list.get(i).commentVoPage;
            if (vo != null && Utils.getIntStr(vo.get("total") + "") > 0) {
                List<CommentData> childerList = JSONUtil.getList(vo.get("records") + "", CommentData.class);
                for (int k = 0; k < childerList.size(); k++) {
                    childerList.get(k).isChilder = 1;
                }
                newList.addAll(childerList);
                if (Utils.getIntStr(vo.get("total") + "") > 3) {
                    CommentData childerData = new CommentData();
                    childerData.id = list.get(i).id;
                    childerData.likeNum = Utils.getIntStr(vo.get("total") + "");
                    childerData.isChilder = 2;
                    newList.add(childerData);
                }
            }
        }
        return newList;
    }

    /**
     * Written by the background parse and read in post-execute to set the comment count.
     */
    int totalCommentSize = 0;

    /**
     * Fetches page 1 with 20 records for the current post and parses it in the background. Code 0
     * means success; any other code returns null and adds no bullets.
     */
    private void getComment() {
        Utils.getShareTablesComment("", currentModel.id, 20, 1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test", "response" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getCommentByEntityID response" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {

                    @Override
                    public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        String response = params[0];
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", response)) == 0) {
                            String data = JSONUtil.getJSONString("data", response);
                            totalCommentSize = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                            List<CommentData> list = JSONUtil.getList("records", data, CommentData.class);
                            return getDetailComment(list);
                        }
                        return null;
                    }

                }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> result) {
                        // The count is set even when no records came back; each message is posted
                        // to the main thread and shown once in barrageView2.
                        tvDanNum.setNumber(totalCommentSize);
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        for (CommentData data : result) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    addDMList(data.msg, 1);
                                }
                            });
                        }

                    }

                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    /**
     * A post with one media hides the indicator and counter. The indicator is rebuilt when the
     * count shrinks, or grows while it is not full. Selection 1 of 5 shows "2/5".
     */
    public void notifyDicatirView(int max, int position) {
        MyLog.i("testDic", "max:" + max + " select:" + position);
        if (max == 1) {
            indicatorView.setVisibility(View.GONE);
            top_right.setVisibility(View.GONE);
        } else {
            indicatorView.setVisibility(View.VISIBLE);
            top_right.setVisibility(View.VISIBLE);
            if (max < indicatorView.getAllPosition() || (max > indicatorView.getAllPosition() && !indicatorView.isFullView())) {
                indicatorView.initIndicator(max);
            }
            top_right.setText((position + 1) + "/" + max);
            indicatorView.setSelectedPage(position);
        }
    }

    /**
     * Share counts are shown by the player fragment, so this only forwards the value when the
     * fragment exists.
     */
    public void setShareNum(int num) {
        if (videoPlayFragment != null) {
            videoPlayFragment.setShareNum(num);
        }
    }

    private void showFrashSuccess(){
    }

    /**
     * Bullet-comment state passed to the more dialog; starts on and changes through its onDanmu
     * callback.
     */
    boolean isOpenDanmu = true;

}
