/*
 * Shows a vertically swiped feed of media posts (image, video or audio) in a full-screen player
 * with a portrait and a landscape overlay. The feed comes from the launching intent: a list of
 * posts converted to MainVideoModel by searchData, walked with two indexes, one for the post and
 * one for the media item inside it. The ViewPager always holds three pages: previous cover,
 * player, next cover. A swipe onto an outer page moves the indexes in playAnimationBefore, snaps
 * back to the middle page without animation, and playAnimationAfter refreshes both covers and
 * schedules playback. Gesture helpers, seek bars, a polling progress runnable and EventBus events
 * all act on the shared currentModel and index fields.
 */
package com.calnoria.chating.view.activity.msgdetail;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.CommentSimple;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.model.publish.BlogTipsPub;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DownloadFileTask;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PrdownloaderDialog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.VideoPlayer.MainTouchHelper;
import com.calnoria.chating.utils.VideoPlayer.MediaPlayerTouchHelper;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.blog.BlogIndexFragment;
import com.calnoria.chating.view.dialog.MediaMoreDialog;
import com.calnoria.chating.view.fragment.main.VideoImageFragment;
import com.calnoria.chating.view.fragment.main.VideoPlayFragment;
import com.calnoria.chating.view.pay.paydialogActivity;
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

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Serves as the player fragment's event listener, as the portrait gesture helper's callback target
 * and as the source of shared-element transition info.
 */
public class MediaScollMixLandActivity extends BaseActivity implements VideoPlayFragment.EventListener, MainTouchHelper.OnControlChangeListener,IShareElements {
    /**
     * mediaType values pick which intent list searchData reads and which entity type getEntityType
     * reports; a deep-link launch forces mediaType_Bolg.
     */
    public static final int mediaType_Bolg = 0;
    public static final int mediaType_Issue =1;

    public static final int mediaType_Evndince =2;
    public static final int mediaType_BolgX=3;
    /**
     * Page 0 of the ViewPager, showing the cover of the item before the current one, or nothing
     * when there is none.
     */
    private VideoImageFragment videoImageFragment1;
    @BindView(R.id.img_blue_layout)
    ImageView blurLayout;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_pro)
    RelativeLayout mPro;
    @BindView(R.id.rl_land)
    FrameLayout mLand;
    @BindView(R.id.barrageView)
    BarrageView barrageView;
    @BindView(R.id.tv_good_num)
    NumPeopleTextView tvGoodNum;
    @BindView(R.id.video_land_progress_time)
    TextView landTime;
    @BindView(R.id.hint_tips)
    TextView hintTips;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;
    @BindView(R.id.seek_bar_pro)
    SeekBar seekBarPro;
    @BindView(R.id.video_land_progress_bar)
    SeekBar seekBarLand;
    @BindView(R.id.ll_top_black)
    View llTopBack;
    @BindView(R.id.ll_bottom_video)
    View llBottomVideo;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_good)
    View rlGood;
    @BindView(R.id.tv_dan_num)
    NumPeopleTextView tvDanNum;
    @BindView(R.id.tv_title_land)
    TextView tvTitleLand;
    @BindView(R.id.back_land)
    View backLand;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_anim)
    View viewAnim;
    @BindView(R.id.view_stub)
    View viewStub;
    @BindView(R.id.ll_hander_touch)
    View llHanderTouch;
    @BindView(R.id.indicatir_view)
    PageIndicatorView indicatorView;
    @BindView(R.id.tv_focus)
    TextView focusText;
    @BindView(R.id.base_player_full_fl1)
    FrameLayout basePlayFullFl1;
    @BindView(R.id.base_player_full_fl2)
    FrameLayout basePlayFullFl2;
    @BindView(R.id.view_page)
    VerticalViewPage viewPage;
    @BindView(R.id.fl_diancai)
    RelativeLayout fl_diancai;
    @BindView(R.id.fl_reward)
    View tvRewardView;
    /**
     * Page 1, the only page that plays media; the pager is moved back to it after every swipe.
     */
    private VideoPlayFragment videoPlayFragment;
    /**
     * Page 2, showing the cover of the item after the current one, wrapping to the first post at
     * the end of the list.
     */
    private VideoImageFragment videoImageFragment2;
    /**
     * Adapter source in fixed order previous, player, next; the index arithmetic in the page
     * listener relies on this order.
     */
    private List<Fragment> fragments;
    /**
     * Posts in display order; each post's getUrls() list is walked item by item before moving to
     * the next post.
     */
    private List<MainVideoModel> models;
    /**
     * The post being shown, always models.get(currentPayPosition) once set; most handlers return
     * early while it is null.
     */
    private MainVideoModel currentModel;
    BlogTipsPub tipsPub;
    private final String TAG="testScollVideo";
    ObjectAnimator animator;
    /**
     * True while a page request is in flight; playAnimationBefore and searchData refuse to move or
     * fetch while it is set.
     */
    private boolean isLoading=false;
    /**
     * Page requested by the next paging call; it starts at 1 and is raised when the user nears the
     * end of a long list.
     */
    private int pageNumber=1;
    /**
     * Makes the data callback replace models with the first result instead of appending to it.
     */
    private boolean isFirst=true;
    private int totalNumber=1;
    /**
     * Set when the first page returns fewer than 20 records, meaning there is no further page to
     * fetch.
     */
    private boolean isAllMost=false;
    boolean animatorNeedSart;
    boolean isScolling=false;
    /**
     * Index of the current post in models; the intent extra "position" seeds it.
     */
    private int currentPayPosition=0;
    /**
     * Index of the media item inside the current post; seeded from "initPosition" and reset to 0
     * whenever the post changes.
     */
    private int currentPayUrlPosition=0;
    private List<Blog> modelsData=new ArrayList<>();
    int totalCommentSize=0;
    String userId;
    boolean showComment=false;
    /**
     * Records which of hindTopView and showTopView ran last.
     */
    boolean isHindTop=true;
    int mediaType;
    private boolean isOpenComment;
    boolean evidenceHaveFile;
    private MainTouchHelper mainTouchHelper;
    private MediaPlayerTouchHelper mMediaPlayerTouchHelper;

    /**
     * Type code of the current media item ("0" image, "1" video, "2" audio) behind isPic, isVideo
     * and isAudio; taken from the intent first, then from each item shown.
     */
    String currentFileType;
    private GestureDetector gestureDetector;
    private GestureDetector gestureDetectorLand;

    /**
     * Parses a paged list response off the main thread, then merges it into models on the main
     * thread.
     */
    private ResultCallback<String> dataCallBack=new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            MyLog.e(getLogTag(),"error:"+e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            MyLog.i(getLogTag(),"response:"+response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<MainVideoModel>>() {
                @Override
                public List<MainVideoModel> doInBackground(IPublishProgress<Void> progress, String... params) {
                    // Only state 0 is handled; any other state yields null, which the post-execute
                    // step ignores on a first load.
                    if (Integer.parseInt(JSONUtil.getJSONString("state",params[0]))==0){
                        String data = JSONUtil.getJSONString("data", params[0]);
                        MyLog.i(getLogTag(),""+JSONUtil.getJSONString("pages",data));
                        // Stores the total page count reported by the server, read from the
                        // "pages" field of the data object.
                        totalNumber=Integer.parseInt(JSONUtil.getJSONString("pages",data));
                        List<MainVideoModel> list=JSONUtil.getList("records",data,MainVideoModel.class);
                        List<MainVideoModel> issueList=new ArrayList<>();
                        if (list!=null){
                            for (int i = 0; i < list.size(); i++) {
                                List<IssueDetailDataUrls> urlsList=new ArrayList<>();
                                if (list.get(i).entityMediaVoList!=null&&list.get(i).entityMediaVoList.size()>0){
                                    for (int j = 0; j < list.get(i).entityMediaVoList.size(); j++) {
                                        IssueDetailDataUrls urls=list.get(i).entityMediaVoList.get(j);
                                        // Keeps only media items for which isFileType() is false,
                                        // copying five fields into a new object; for example, a
                                        // record with items [file, image, video] keeps just the
                                        // image and video.
                                        if (!urls.isFileType()){
                                            IssueDetailDataUrls newUrls=new IssueDetailDataUrls();
                                            newUrls.id=urls.id;
                                            newUrls.fileType=urls.fileType;
                                            newUrls.fileUrl=urls.fileUrl;
                                            newUrls.coverUrl=urls.coverUrl;
                                            newUrls.duration=urls.duration;
                                            urlsList.add(newUrls);
                                        }
                                    }
                                    // Records left with no kept items are dropped; the rest are
                                    // tagged entityType "5" so later delete and reward logic
                                    // treats them as blog posts.
                                    if (urlsList.size()>0){
                                        list.get(i).entityMediaVoList=urlsList;
                                        list.get(i).entityType="5";
                                        issueList.add(list.get(i));
                                    }
                                }
                            }
                        }
                        MyLog.i(getLogTag(),"issueNew:"+issueList.size());
                        return issueList;
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<MainVideoModel>>() {
                @Override
                public void onPostExecute(List<MainVideoModel> result) {
                    // The activity may have been destroyed while parsing ran, so results are
                    // discarded once its views are gone.
                    if (!thisViewActive()){
                        return;
                    }
                    if (isFirst){
                        if (result==null){
                            return;
                        }
                        models=result;
                        // A first page shorter than 20 records is taken to be the whole feed, so
                        // no further page is requested.
                        if (result.size()<20){
                            isAllMost=true;
                        }
                        initCurrentModel();
                    }else{
                        models.addAll(result);
                    }
                    // Cleared only after a non-null first result or an append, so a failed first
                    // load leaves isLoading unchanged.
                    isLoading=false;
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(new String[]{response});
        }
    };

    /**
     * Builds a launch for a list of Blog posts; "initPosition" picks the media item, and no
     * "position" extra is set, so the post index starts at 0.
     */
    public static Intent getCallingBlogIntent(Context context, String id, int mediaType, boolean isOpenComment, String fileType, String coverUrl, int initPosition, List<Blog> models, boolean showDel){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("isOpenComment",isOpenComment);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("models",(Serializable) models);
        intent.putExtra("showDel",showDel);
        return intent;
    }

    /**
     * Same extras as the Blog variant, but "models" carries punchMainInfo items, which searchData
     * reads when mediaType is mediaType_Issue.
     */
    public static Intent getCallingIntent(Context context, String id, int mediaType, boolean isOpenComment, String fileType, String coverUrl, int initPosition, List<punchMainInfo> models, boolean showDel){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("isOpenComment",isOpenComment);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("models",(Serializable) models);
        intent.putExtra("showDel",showDel);
        return intent;
    }

    /**
     * Blog launch that also selects the starting post through "position" and passes the author id
     * used by the recipe button.
     */
    public static Intent getCallingBlogIntent(Context context, String id, int mediaType, boolean isOpenComment, String fileType, String coverUrl, int initPosition, List<Blog> models, boolean showDel, String userId, int position){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("isOpenComment",isOpenComment);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("position",position);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("models",(Serializable) models);
        intent.putExtra("showDel",showDel);
        intent.putExtra("userId",userId);
        return intent;
    }

    /**
     * mediaType_BolgX launch with MediaData items; no "id" extra is set, so msgId stays null for
     * this path.
     */
    public static Intent getCallingBlogXIntent(Context context, int mediaType, String fileType, String coverUrl, int initPosition, List<MediaData> models, boolean showDel, String userId, int position){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("position",position);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("models",(Serializable) models);
        intent.putExtra("showDel",showDel);
        intent.putExtra("userId",userId);
        return intent;
    }

    /**
     * Same as getCallingBlogXIntent plus "isOnlyView", which is handed on to the more-options
     * dialog.
     */
    public static Intent getCallingBlogXIntentOnlyView(Context context, int mediaType, String fileType, String coverUrl, int initPosition, List<MediaData> models, boolean showDel, String userId, int position, boolean isOnlyView){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("position",position);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("models",(Serializable) models);
        intent.putExtra("showDel",showDel);
        intent.putExtra("userId",userId);
        intent.putExtra("isOnlyView",isOnlyView);
        return intent;
    }

    /**
     * Omits "models"; for mediaType_BolgX, searchData then falls back to the static list in
     * BlogIndexFragment.
     */
    public static Intent getCallingBlogXIntentOnlyView(Context context, int mediaType, String fileType, String coverUrl, int initPosition, boolean showDel, String userId, int position, boolean isOnlyView){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("position",position);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("showDel",showDel);
        intent.putExtra("userId",userId);
        intent.putExtra("isOnlyView",isOnlyView);
        return intent;
    }

    /**
     * Sets "showComment", which makes initCurrentModel open the comment page as soon as the first
     * post is ready.
     */
    public static Intent getCallingBlogXIntentComment(Context context, int mediaType, String fileType, String coverUrl, int initPosition, int position, List<MediaData> models, boolean showComment){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("position",position);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("models",(Serializable) models);
        intent.putExtra("showComment",showComment);
        return intent;
    }

    /**
     * Only-view launch that also carries a ClockBean under "clockBean".
     */
    public static Intent getCallingBlogXIntentOnlyView(Context context, int mediaType, String fileType, String coverUrl, int initPosition, List<MediaData> models, boolean showDel, String userId, int position, boolean isOnlyView, ClockBean clockBean){
        Intent intent=new Intent(context,MediaScollMixLandActivity.class);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("fileType",fileType);
        intent.putExtra("initPosition",initPosition);
        intent.putExtra("position",position);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("models",(Serializable) models);
        intent.putExtra("showDel",showDel);
        intent.putExtra("userId",userId);
        intent.putExtra("isOnlyView",isOnlyView);
        intent.putExtra("clockBean",clockBean);
        return intent;
    }

    @Override
    protected void initIntent() {
        setTransparenceStateBar();
        // Posted so it runs after layout, when the placeholder's LinearLayout params exist; it
        // sizes the placeholder to the status-bar height so content starts below the transparent
        // bar.
        viewStub.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = getStatusBarHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStub.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height=statusBarHeight;
                viewStub.setLayoutParams(layoutParams);
            }
        });
        // A launch carrying a data URI reads the post id from its entity_id query parameter and
        // always uses blog mode; other launches read the id, type, user and comment flag from
        // extras.
        if (getIntent().getData()!=null){
            MyLog.i(getLogTag(),"浏览器打开");
            msgId=getIntent().getData().getQueryParameter("entity_id");
            mediaType=mediaType_Bolg;
        }else {
            MyLog.i(getLogTag(),"不是浏览器打开");
            MyLog.i(getLogTag(),"msgId:"+getIntent().getStringExtra("entityId"));
            mediaType = getIntent().getIntExtra("mediaType", mediaType_Bolg);
            msgId = getIntent().getStringExtra("id");
            userId = getIntent().getStringExtra("userId");
            isOpenComment = getIntent().getBooleanExtra("isOpenComment", false);
        }
        currentPayUrlPosition=getIntent().getIntExtra("initPosition", 0);
        currentPayPosition=getIntent().getIntExtra("position", 0);
        currentFileType=getIntent().getStringExtra("fileType");
        // Issue feeds need a session; without one, the login page opens and this screen closes
        // before any view setup runs.
        if (StringUtils.isEmpty(SPManager.getSessionId(MediaScollMixLandActivity.this))&&mediaType==mediaType_Issue){
            new Navigator().navigateToLoginPage(MediaScollMixLandActivity.this);
            onBackPressed();
            return;
        }

        // Audio launches configure the top bar before the first item loads.
        if (StringUtils.equals(currentFileType,"2")){
            MyLog.i("testHintTop","pre audio");
            hindTopView();
        }
        MyLog.i("testShow","showLoading 1");
        onShowLoading();
        // Only blog launches keep the raw Blog list here; BolgX and Issue lists are read again in
        // searchData with their own element types.
        if (mediaType != mediaType_BolgX&&mediaType!=mediaType_Issue) {
            modelsData = (List<Blog>) getIntent().getSerializableExtra("models");
        }
        showComment=getIntent().getBooleanExtra("showComment",false);
    }

    @Override
    protected void initView() {
        // Long titles scroll inside the TextView; showMsgContent later turns this off for some
        // post types.
        tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        models =new ArrayList<>();
        fragments=new ArrayList<>();
        videoImageFragment1=new VideoImageFragment();
        videoPlayFragment=new VideoPlayFragment();
        // Player callbacks come back to this activity through EventListener; share, comment and
        // reward taps from the audio controls go to the matching handlers here.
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
            public boolean showReward() {
                return true;
            }

            @Override
            public void onBookUser() {

            }
        });
        Bundle bundle=new Bundle();
        MyLog.i("testaudio","isAudio:"+currentFileType);
        // The launch file type and cover let the player fragment show the first cover before any
        // post has loaded.
        bundle.putString("fileType",currentFileType);
        bundle.putString("coverUrl",getIntent().getStringExtra("coverUrl"));

        videoPlayFragment.setArguments(bundle);
        videoImageFragment2=new VideoImageFragment();
        fragments.add(videoImageFragment1);
        fragments.add(videoPlayFragment);
        fragments.add(videoImageFragment2);
        viewPage.setPageTransformer(true, new VerticalPageTransformer());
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
        // With three pages and a limit of 3, all fragments stay attached, so the player is never
        // recreated during swipes.
        viewPage.setOffscreenPageLimit(3);
        // Starts on the middle page so both a previous and a next swipe are possible.
        viewPage.setCurrentItem(1);
        seekBarPro.setPadding(5,0,5,0);

    }
    protected void onTouchDown() {
    }
    /**
     * Removes the brightness or volume hint when the finger lifts.
     */
    protected void onTouchUp() {
        hintTips.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // Portrait gestures go through MainTouchHelper, which calls back into this activity's
        // OnControlChangeListener methods.
        gestureDetector = new GestureDetector(this, mainTouchHelper=new MainTouchHelper(this,this));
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
                        // GestureDetector has no callback for a finger lifting after a scroll, so
                        // ACTION_UP is forwarded to the helper to end its gesture.
                        mainTouchHelper.onUp();
                        break;
                    default:
                        break;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });


        seekBarLand.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds; the label is formatted from seconds, so 12500 is
                // passed as 12.5.
                landTime.setText(TimeUtils.getPlayerFormatTime((double)progress/1000d));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while dragging and seeks once on release instead of on every
                // progress change.
                pausePlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            videoPlayFragment.seekTo(seekBar.getProgress());
            }
        });
        // Landscape gestures use a separate helper with its own listener: vertical drags change
        // brightness or volume, horizontal drags seek, a double tap likes, and a single tap
        // toggles chrome or playback.
        gestureDetectorLand = new GestureDetector(this, mMediaPlayerTouchHelper=new MediaPlayerTouchHelper(this, new MediaPlayerTouchHelper.OnControlChangeListener() {
            @Override
            public void onBrightChange(float bright) {
                hintTips.setVisibility(View.VISIBLE);
                // Brightness arrives as a fraction, shown as a rounded percentage: 0.456 shows 46.
                hintTips.setText("亮度："+Math.round(bright*100)+"%");
            }

            @Override
            public void onProgressChange(int progress) {
                scollProgress(progress);
            }

            @Override
            public void onVolChange(int vol) {
                hintTips.setVisibility(View.VISIBLE);
                hintTips.setText("音量："+Math.round(vol)+"%");
            }

            @Override
            public boolean onDoubleTap() {
                goodClick();
                return true;
            }

            @Override
            public boolean onSingleTap() {
                // For an image item a tap toggles the top and bottom bars; for video and audio it
                // toggles playback.
                if ((currentModel!=null&&currentModel.getUrls()!=null&&currentModel.getUrls().get(currentPayUrlPosition).isPic())){
                    if (llTopBack.getVisibility()==View.VISIBLE){
                        MyLog.i("testHintTop","pre onSingleTap");
                        hindTopView();
                    }else{
                        showTopView();
                    }
                }else{
                    startOrStopVideo();
                }

                return true;
            }

            @Override
            public void onSocllStartLeft(int state) {
                MyLog.i(TAG,"边缘手势Left："+state);
            }

            @Override
            public void onSocllStartRight(int state) {

            }

            @Override
            public void onUpHandState() {

            }
        }));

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
                    default:
                        break;
                }
                return gestureDetectorLand.onTouchEvent(event);
            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position 2 means the next page is fully in view; after 40 ms the indexes
                // advance, and 50 ms later the pager jumps back to the middle page without
                // animation and the neighbouring covers are refreshed.
                if(position==2){
                    //加载下一页状态
                    viewPage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playAnimationBefore(true);
                            viewPage.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.i(TAG,"开始变回中间");
                                    viewPage.setCurrentItem(1,false);
                                    playAnimationAfter(true);
                                }
                            },50);
                        }
                    },40);
                }else if (position==0&&positionOffset==0){
                    playAnimationBefore(false);
                    viewPage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPage.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.i(TAG,"开始变回中间");
                                    viewPage.setCurrentItem(1,false);
                                    playAnimationAfter(false);
                                }
                            },50);
                        }
                    },40);

                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Cancelling the pending play task stops the item that was just left from
                // starting playback after the user has moved on.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//手指滑动时
                    blurLayout.setVisibility(View.GONE);
                    if (task!=null){
                        task.cancel();
                    }
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {//滑动结束时
                }else if (state==ViewPager.SCROLL_STATE_SETTLING){
                    blurLayout.setVisibility(View.GONE);
                    if (task!=null){
                        task.cancel();
                    }
                }
            }
        });
        // Paired with the unregister in unBindListener; SomthingChange receives events only
        // between the two calls.
        EventBus.getDefault().register(this);

    }
    /**
     * Despite the flag it sets, the result depends on currentFileType: video shows both bars,
     * audio keeps the top bar with no backgrounds, and an image hides both bars.
     */
    private void hindTopView(){
        isHindTop=true;

        if (isVideo()){
            MyLog.i("testHintTop","video");
            showView(llBottomVideo);
        showView(llTopBack );
        }else if (isAudio()){
            MyLog.i("testHintTop","audio");
            llTopBack.setBackground(null);
            llBottomVideo.setBackground(null);
            llTopBack.setVisibility(View.VISIBLE);
        }else if (isPic()){
            MyLog.i("testHintTop","pic");
            hindView(llTopBack);
            hindView(llBottomVideo);
        }
    }

    /**
     * Unlike hindTopView, this reads the type from the current item itself; when no model is
     * loaded, only the top bar is shown.
     */
    private void showTopView(){
        isHindTop=false;
        showView(llTopBack);

        if (currentModel!=null&&currentModel.getUrls().get(currentPayUrlPosition).isVideo()){
            MyLog.i("testShowTop","video");
            showView(llBottomVideo);
        }else if (currentModel!=null&&currentModel.getUrls().get(currentPayUrlPosition).isAudio()){
            MyLog.i("testShowTop","audio");
            hindView(llBottomVideo);
            llTopBack.setVisibility(View.VISIBLE);
            showView(llTopBack);
        }else if (currentModel!=null&&currentModel.getUrls().get(currentPayUrlPosition).isPic()){
            MyLog.i("testShowTop","pic");
            showView(llBottomVideo);
        }
    }



    /**
     * Reacts to app-wide change events on the main thread, matching each one against the current
     * post's author or entity id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SomthingChange(SomethingChangEvent event) {
        switch (event.changeType){
            case 13:
                // Type 13 restarts playback only if something is already playing.
                if (videoPlayFragment!=null&&videoPlayFragment.isPlaying()){
                    videoPlayFragment.reloadStart();
                }
                break;
            // Type 129 closes the screen when the shown post's author is the account named in the
            // event.
            case 129:
                if (currentModel!=null&&StringUtils.equals(currentModel.getUser_id(),event.changeValue)){
                    showToastMessage("该用户账号已注销");
                finish();
                }
                break;
            case 109:
                if (currentModel!=null&&StringUtils.equals(currentModel.getEntity_id(),event.changeValue)&&tipsPub!=null){
                    tipsPub.setVideoCollect(event.extra);
                }
                break;
            case 113:
                if (currentModel!=null&&StringUtils.equals(currentModel.getEntity_id(),event.changeValue)&&tipsPub!=null) {
                    tipsPub.delVideoCollect();
                }
                break;
            // Type 40 marks the author's follow info as collected, stores the collect id and
            // raises the count; type 41 reverses this. favUserClick posts these same types with
            // the author's user id.
            case 40:
                if (currentModel!=null&&StringUtils.equals(currentModel.getUser_id(),event.changeValue)){
                    if (currentModel.getOwner_collect_info()==null){
                        Collect collect=new Collect();
                        collect.collect_id=event.extra;
                        collect.is_collected=true;
                        collect.collect_num=1;
                    }else{
                        currentModel.getOwner_collect_info().is_collected=true;
                        currentModel.getOwner_collect_info().collect_id=event.extra;
                        currentModel.getOwner_collect_info().collect_num++;
                    }
                    setTipsView();
                }
                break;

            case 41:
                if (currentModel!=null&&StringUtils.equals(currentModel.getUser_id(),event.changeValue)&&currentModel.getOwner_collect_info()!=null){
                    currentModel.getOwner_collect_info().is_collected=false;
                    currentModel.getOwner_collect_info().collect_num--;
                    setTipsView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void unBindListener() {
        // Tears down in reverse of setup: barrage, gesture and pager listeners, the progress
        // polling runnable, the scheduled play timer, then the event subscription.
        reSetDMData();
        // A null seekBarLand means the views were never bound, so the listeners to detach were
        // never set.
        if (seekBarLand!=null) {
            seekBarLand.setOnSeekBarChangeListener(null);
            mLand.setOnTouchListener(null);
            viewPage.clearOnPageChangeListeners();
            mainTouchHelper.unBindListener();
            mMediaPlayerTouchHelper.unBindListener();
            seekBarPro.removeCallbacks(updateTimeRunnable);
        }
        // Cancelling the timer also drops any play task still waiting, so nothing starts playing
        // after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getData() {
        searchData(1);
    }

    public void startOrStopVideo(){
        // Uses the fragment's button state, not isPlaying, so a tap while buffering counts as a
        // pause.
        if (videoPlayFragment.btnIsOpen()){
            pausePlayer();
        }else{
            start();
        }
    }

    private void start(){
        if (currentModel!=null){
            blurLayout.setVisibility(View.GONE);
            // Images have no playback chrome to reset; for video and audio the bars are rearranged
            // before playing.
            if (!isPic()) {
            hindTopView();
        }
            videoPlayFragment.start();
            MyLog.e(TAG, "start");
            startUpDateTime();
        }
        // In landscape the back button and title hide while playing; pausePlayer shows them again.
        if (isLandView()){
            backLand.setVisibility(View.GONE);
            tvTitleLand.setVisibility(View.GONE);
        }
    }

    public boolean isLandView() {
        return mLand.getVisibility()==View.VISIBLE;
    }


    private Runnable updateTimeRunnable=new Runnable() {
        @Override
        public void run() {
            updateTimeView();
        }
    };
    /**
     * Removing first keeps a single polling chain alive even if playback is started twice.
     */
    private void startUpDateTime(){
        MyLog.e(TAG, "开启计算时间线程 "+"startUpDateTime");
        seekBarPro.removeCallbacks(updateTimeRunnable);
        seekBarPro.postDelayed(updateTimeRunnable,100);
    }

    /**
     * While playing it updates both seek bars, the time label and the audio progress, then polls
     * again in 200 ms; once playback stops, the chain ends.
     */
    protected void updateTimeView(){
        if (videoPlayFragment.isPlaying()){
            // A max of 0, set by reSetProgress when the item changes, is the sign to read the new
            // duration; a 65000 ms clip sets every max to 65000.
            if (seekBarPro.getMax()==0){
                seekBarPro.setMax((int)videoPlayFragment.getDuration());
                seekBarLand.setMax((int)videoPlayFragment.getDuration());
                videoPlayFragment.setAudioProgressMax((int)videoPlayFragment.getDuration());
            }
            seekBarPro.setProgress((int)videoPlayFragment.getCurrentPosition());
            seekBarLand.setProgress((int)videoPlayFragment.getCurrentPosition());
            seekBarPro.postDelayed(updateTimeRunnable,200);
            String timeString = TimeUtils.getPlayerFormatTime((double)videoPlayFragment.getCurrentPosition()/1000d);
            landTime.setText(timeString);
            videoPlayFragment.setAudioProgress((int)videoPlayFragment.getCurrentPosition());
        }else{
            MyLog.i("testVideoPlay2","no playing");
            // Button on but nothing playing means the player is buffering, so the loading pulse is
            // shown.
            if (videoPlayFragment!=null&&videoPlayFragment.btnIsOpen()&&!videoPlayFragment.isPlaying()){
                MyLog.i("testShow","showLoading 2");
                onShowLoading();
            }
        }

    }

    protected void pausePlayer(){
        // A null blurLayout means the views are unbound, so there is nothing to update.
        if (blurLayout==null){
            return;
        }
        if (videoPlayFragment!=null) {
            // The blur only covers a paused video; image and audio pauses leave the layer hidden.
            if (currentModel!=null&&currentModel.getUrls().get(currentPayUrlPosition).isVideo()){
                blurLayout.setVisibility(View.VISIBLE);
            }
            videoPlayFragment.pausePlayer();
        }
        // A paused landscape view shows its back button and title; portrait brings back the bars
        // through showTopView.
        if (mLand.getVisibility()==View.VISIBLE){
            backLand.setVisibility(View.VISIBLE);
            tvTitleLand.setVisibility(View.VISIBLE);
        }else{
            showTopView();
        }
    }

    public boolean isAudio(){
        return StringUtils.equals(currentFileType,"2");
    }

    public boolean isPic(){
        return StringUtils.equals(currentFileType,"0");
    }


    public boolean isVideo(){
        return StringUtils.equals(currentFileType,"1");
    }

    /**
     * time is in milliseconds; audio moves only the fragment's bar, while other types move both
     * seek bars and the label.
     */
    public void updataViewData(float time){
        if (isAudio()){
            videoPlayFragment.setAudioProgress((int)time);
        }else{
            seekBarLand.setProgress(Math.round(time));
            seekBarPro.setProgress(Math.round(time));
            String timeString = TimeUtils.getPlayerFormatTime((double)time/1000d);
            landTime.setText(timeString);
        }
    }

    /**
     * Seek target of a horizontal drag in milliseconds, kept between callbacks from gesture start
     * to gesture end.
     */
    float currentTime=0;
    /**
     * State 1 starts a drag, 2 and 3 move 500 ms forward or back, and 4 seeks to the result.
     */
    private void scollProgress(int state){
        if (videoPlayFragment==null){
            return;
        }
        switch (state){
            case 1:
                // The start position is captured only when playing, so a drag that starts while
                // paused continues from the last stored value.
                if (videoPlayFragment.isPlaying()){
                    Log.w(TAG, "onScroll: 滑动开始，停止播放" );
                    currentTime=this.videoPlayFragment.getCurrentPosition();
                    pausePlayer();
                }
                break;
            case 2:
                currentTime+=500;
                if (currentTime<0){
                    currentTime=0;
                }
                // Clamped to the clip: at 59800 ms of a 60000 ms clip, one forward step gives
                // 60300, clamped to 60000.
                if (currentTime>videoPlayFragment.getDuration()){
                    currentTime=this.videoPlayFragment.getDuration();
                }
                Log.i(TAG,"Right:"+currentTime+" seek to"+Math.round(currentTime));
                updataViewData(currentTime);
                break;
            case 3:
                currentTime-=500;
                if (currentTime<0){
                    currentTime=0;
                }
                if (currentTime>videoPlayFragment.getDuration()){
                    currentTime=this.videoPlayFragment.getDuration();
                }
                Log.i(TAG,"left:"+currentTime+" seek to"+Math.round(currentTime));
                updataViewData(currentTime);
                break;
            case 4:
                Log.w(TAG, "onScroll: 滑动结束，开始播放"+currentTime );
                // Seeks without calling start; playback resumes only if the player does so on its
                // own after the seek.
                this.videoPlayFragment.seekTo(Math.round(currentTime));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the recipe button only for authors whose profile grants seller power; a non-zero state
     * or a failed request leaves it as it was.
     */
    private void getUserBaseInfo(String targetUserId){
        Utils.getUserInfo(targetUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()){
                    return;
                }
                MyLog.i("testUserInfo","userMenu info:"+response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState()==0){
                    UserInfoNew userInfoNew= JSONUtil.getData("data",response, UserInfoNew.class);
                    if (userInfoNew!=null&&userInfoNew.isSellerPower()){
                        fl_diancai.setVisibility(View.VISIBLE);
                    }else{
                        fl_diancai.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fetches the post's details and then triggers, in order, the text, counters, comment total
     * and author profile lookups.
     */
    private void getBlog(){
        if (currentModel == null){
            return;
        }
        String blogId="";
        // The post id is used when present; otherwise an image item's own id; otherwise the
        // request goes out with an empty id.
        if (!TextUtils.isEmpty(currentModel.id)){
            blogId=currentModel.id;
        }else if (currentModel!=null&& currentModel.getUrls().get(currentPayUrlPosition).isPic()){
            blogId=currentModel.getUrls().get(currentPayUrlPosition).id;
        }

        String id=blogId;

        Utils.getBlog(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(TAG,"getBlog response："+response);
                if (!thisViewActive()){
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                   // Only these fields are copied onto the existing model, so the media list and
                   // indexes are left as they are.
                   MainVideoModel newData= JSONUtil.getData("data",response,MainVideoModel.class);
                   currentModel.msg=newData.msg;
                   currentModel.isLike=newData.isLike;
                   currentModel.likeNum=newData.likeNum;
                   currentModel.userId=newData.userId;
                   currentModel.targetId=newData.targetId;
                   // Kept in the activity field because the recipe button opens the author taken
                   // from the latest response.
                   MediaScollMixLandActivity.this.userId=newData.userId;
                    tvTopTitle.setText(Utils.getSimpleString(currentModel.getNick_name())+"的笔记");
                           // Requests a 150-pixel-wide avatar through a query suffix on the icon
                           // URL and skips the disk cache.
                           Glide.with(MediaScollMixLandActivity.this)
                                   .load(currentModel.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0"
                                   ).asBitmap()
                                   .placeholder(R.drawable.ic_launcher)
                                   .diskCacheStrategy(DiskCacheStrategy.NONE)
                                   .into(imgHead);
                    showMsgContent();
                    setTipsView();
                    getComment();
                    // Runs after the userId field is updated so the profile lookup uses this
                    // post's author.
                    getUserBaseInfo(MediaScollMixLandActivity.this.userId);

                }
            }
        });
    }

    /**
     * Both branches call the same toggle endpoint; only the local outcome differs, flipping isLike
     * and moving the count by one on state 0.
     */
    private void goodClick(){
        if (currentModel!=null)
        {
            if (currentModel.isLike) {
                Utils.blogLike(currentModel.id, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i(TAG,"点赞："+response);
                        if (!thisViewActive()){
                            return;
                        }
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                        if (restObjectModel.getState() == 0) {
                            currentModel.isLike=false;
                            currentModel.setLike_num(currentModel.getLike_num() - 1);
                            showToastMessage("已取消点赞");
                            setTipsView();
                        }
                    }
                });
            }else{
                Utils.blogLike(currentModel.id, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (!thisViewActive()){
                            return;
                        }
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                        if (restObjectModel.getState() == 0) {
                            currentModel.isLike=true;
                            currentModel.setLike_num(currentModel.getLike_num() + 1);
                            showToastMessage("已点赞");
                            setTipsView();
                        }
                        MyLog.i(TAG,"点赞："+response);

                    }
                });
            }
            // The blog event is posted right after the request is sent, so its extra holds the
            // like count as it is before the server answers.
            if (mediaType==mediaType_Bolg||mediaType==mediaType_BolgX){
                 SomethingChangEvent changEvent=new SomethingChangEvent(127,currentModel.getEntity_id());
                changEvent.extra=String.valueOf(currentModel.getLike_num());
                 EventBus.getDefault().post(changEvent);
             }
        }else{
            MyLog.i("test","tipsPub is null");
        }
    }

    /**
     * Redraws the like, share and follow controls from currentModel; call it after any change to
     * those fields.
     */
    private void setTipsView(){
        if (currentModel==null){
            return;
        }
        if (tipsPub!=null&&videoPlayFragment!=null){
            MyLog.i("test","tipsPub not null");
            videoPlayFragment.setAudioTipsView(tipsPub);
        }
        // A count of 0 hides the number instead of showing "0".
        if (currentModel.likeNum>0)
        {
            tvGoodNum.setNumber(currentModel.likeNum);
            tvGoodNum.setVisibility(View.VISIBLE);
        }else{
            tvGoodNum.setVisibility(View.GONE);
        }
        if (currentModel.isLike){
            imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_greated_livestream));
        }else{
            imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_great_livestream));
        }
        setShareNum(currentModel.forwardNum);
        // The follow button is hidden on the user's own posts; for other posts it shows followed
        // or not followed, and it reads userVo without a null check.
        if (currentModel.isMine()){
            focusText.setVisibility(View.GONE);
        }else {
            focusText.setVisibility(View.VISIBLE);
            if (currentModel.userVo.isCollect) {
                focusText.setText("已关注");
                focusText.setBackgroundResource(R.drawable.solid_radius_dfc84d_10);

            } else {
                MyLog.i("test","show favview");
                focusText.setText("关注");
                focusText.setBackgroundResource(R.drawable.solid_radius_fce150_10);

            }
        }

    }

    /**
     * Plays the like GIF for 3 seconds and then hides it; the null check covers a screen closed
     * before the delay ends.
     */
    private void startGoodAnimation(){
        showToastMessage("已点赞");
        imgFavAnimo.setVisibility(View.VISIBLE);
        imgFavAnimo.setMovieResource(R.drawable.gif_fav_anim);
        imgFavAnimo.setMaxTime(3000);
        imgFavAnimo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imgFavAnimo!=null){
                    imgFavAnimo.setVisibility(View.GONE);
                }

            }
        },3000);
    }

    /**
     * Moves the post and item indexes one step and loads the new current post; playAnimationAfter
     * then fills the neighbouring pages.
     */
    private void playAnimationBefore(boolean isNext) {
        if (isLoading){
            return;
        }
        videoPlayFragment.pausePlayer();
        // With nothing loaded, a swipe retries the first load instead of moving.
        if (currentModel == null) {
            searchData(1);
            return;
        }
        if (isNext) {
            currentPayUrlPosition++;
            // Steps through items, then posts: a post with 3 items at item 2 moves to the next
            // post at item 0.
            if (currentPayUrlPosition >= currentModel.getUrls().size()) {
                currentPayPosition++;
                currentPayUrlPosition = 0;
            }
            if (currentPayPosition < models.size()) {
                    // Near the end of a list of 20 or more, for example at post 20 of 25, the page
                    // number is raised; searchData returns at once for any page above 1.
                    if (models.size() > 19&&models.size() -5== currentPayPosition) {
                      if (isLoading){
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
            currentPayUrlPosition--;
            // Stepping back from item 0 lands on item 0 of the previous post, not its last item.
            if (currentPayUrlPosition <= -1) {
                currentPayPosition--;
                currentPayUrlPosition = 0;
            }
            // Stepping back from the first item of the first post clears the list and rebuilds it
            // from the intent extras.
            if (currentPayPosition < 0) {
                currentPayPosition = 0;
                currentPayUrlPosition = 0;
                reSetProgress();
                models.clear();
                searchData(1);
                showFrashSuccess();
                return;
            }
        }
        // Barrage and progress are reset before the model changes, so the next item starts from an
        // empty bar.
        if (models.size() > currentPayPosition&&currentPayPosition>=0) {
            reSetDMData();
            reSetProgress();
            currentModel = models.get(currentPayPosition);
            MyLog.i(TAG,"设置中间的图形");
            initDataForCurrentModel();
        }
    }

    /**
     * Refreshes both neighbour covers for the new indexes, then schedules playback of the current
     * item after 500 ms.
     */
    private void playAnimationAfter(boolean isNext){
        if (models == null || models.size() == 0) {
            return;
        }
        int nextPayPosition=currentPayPosition;
        int nextPayUrlPosition=currentPayUrlPosition+1;
        int size=models.get(nextPayPosition).getUrls().size();
        // Next neighbour: a post with 2 items at item 1 gives the next post at item 0; past the
        // last post, the first post's first item is shown.
        if (nextPayUrlPosition >= size){
            nextPayPosition++;
            nextPayUrlPosition=0;
        }
        MyLog.i("testnext","nextPayPosition:"+nextPayPosition+" nextPayUrlPosition:"+nextPayUrlPosition+" modelSize:"+models.size());
        if (nextPayPosition<models.size()&&models.get(nextPayPosition).getUrls().size()>0){
            videoImageFragment2.setImageView(models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition),models.get(nextPayPosition).getUrls().get(nextPayUrlPosition).fileType);

        }else if (models.get(0).getUrls().size()>0){
            // A first post without media (a repost) has no cover to wrap to.
            videoImageFragment2.setImageView(models.get(0).getPositionCoverUrl(0),models.get(0).getUrls().get(0).fileType);
        }
        int lastPayPosition=currentPayPosition;
        int lastPayUrlPosition=currentPayUrlPosition-1;
        // Previous neighbour: at item 0 it is the last item of the previous post, so moving from
        // post 2 item 0 gives post 1 at its final index.
        if (lastPayUrlPosition>=0){

        }else{
            lastPayPosition--;
            if (lastPayPosition>=0){
                lastPayUrlPosition=models.get(lastPayPosition).entityMediaVoList.size()-1;
            }else{
                lastPayUrlPosition=0;
                lastPayPosition=-1;
            }
        }

        // A post without media (a repost) has no cover to show before.
        if (lastPayPosition>=0&&models.get(lastPayPosition).getUrls() != null && lastPayUrlPosition >= 0 && lastPayUrlPosition < models.get(lastPayPosition).getUrls().size()){
            videoImageFragment1.setImageView(models.get(lastPayPosition).getPositionCoverUrl(lastPayUrlPosition),models.get(lastPayPosition).getUrls().get(lastPayUrlPosition).fileType);
        }else {
            videoImageFragment1.clearImage();
        }
        MyLog.i("testShow", "showLoading 3");
        onShowLoading();
        // Runs on the timer's background thread and hops to the UI thread before touching the
        // player; cancelling it when a new drag starts stops an item the user has left from
        // playing.
        task=new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getTipsInfo();
                        // A post without media (a repost) has nothing to play.
                        if (currentModel.getUrls() != null && currentPayUrlPosition >= 0 && currentPayUrlPosition < currentModel.getUrls().size()) {
                        videoPlayFragment.play(currentModel.getUrls().get(currentPayUrlPosition).fileUrl,currentModel.getUrls().get(currentPayUrlPosition).fileType);
                        }
                    }
                });
            }
        };
        // A single timer is created on first use and reused for every item until unBindListener
        // cancels it.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(task, 500);
        // Audio items keep their top controls visible during playback.
        if (currentModel!=null&&isAudio()){
           showTopView();
        }
    }
    TimerTask task;
    Timer timer;

    /**
     * Zeroing the max makes updateTimeView and onPrepare read the next item's duration.
     */
    private void reSetProgress(){
        seekBarPro.setProgress(0);
        seekBarLand.setProgress(0);
        seekBarPro.setMax(0);
        seekBarLand.setMax(0);
        videoPlayFragment.setAudioProgressMax(0);
        videoPlayFragment.setAudioProgress(0);
    }

    private void showFrashSuccess(){
    }
    /**
     * Holds the id of the last post counted, so repeated items of one post count once; going A, B,
     * A counts A twice.
     */
    String watchTimesId="";
    private void addWatchTimes(){
        if (currentModel!=null&&!StringUtils.equals(watchTimesId,currentModel.id)){
            currentModel.addWatchTimes();
            watchTimesId=currentModel.id;
        }
    }

    String beforeName="";
    /**
     * Shows the post text in the portrait title, the landscape title and the player fragment, or
     * hides and clears them when there is none.
     */
    private void showMsgContent(){
        if (currentModel==null||null==tvTitle){
            return;
        }
        if (!StringUtils.isEmpty(currentModel.getShowTitle())){
            tvTitle.setVisibility(View.VISIBLE);
            // Posts of type "0" or "1" get a non-scrolling title; other types can scroll long
            // text.
            if (StringUtils.equals("0",currentModel.type)||StringUtils.equals("1",currentModel.type)){
                tvTitle.setMovementMethod(null);
            }else{
                tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            tvTitle.setText(currentModel.getShowTitle());
            tvTitleLand.setText(currentModel.getShowTitle());
            if (videoPlayFragment!=null){
                videoPlayFragment.showMsgContent(currentModel.getShowTitle());
            }
        }else{
            tvTitle.setVisibility(View.GONE);
            tvTitleLand.setText("");
            if (videoPlayFragment!=null){
                videoPlayFragment.showMsgContent("");
            }
        }
    }

    /**
     * Applies the current post and item to every view; it must run after currentModel and the
     * indexes are set.
     */
    private void initDataForCurrentModel(){
        // A post with no media cannot be shown, so the screen closes with a toast.
        if (currentModel==null||currentModel.getUrls()==null||currentModel.getUrls().size()==0){
            showToastMessage("该文件已删除");
            finish();
            return;
        }
        if (!thisViewActive()){
            return;
        }
        addWatchTimes();
        // Guards an item index carried over from a longer post: index 3 on a 2-item post becomes
        // 0.
        if (currentPayUrlPosition>currentModel.getUrls().size()-1){
            currentPayUrlPosition=0;
        }
        // Every later type check (isAudio, isPic, isVideo) reads this value.
        currentFileType=currentModel.getUrls().get(currentPayUrlPosition).fileType;
        notifyDicatirView(models.get(currentPayPosition).getUrls().size(),currentPayUrlPosition);
        MyLog.i("testinit","isAudio:"+currentFileType+" userId:"+currentModel.getUser_id()+" myId:"+SPManager.getCurrentUserId(MediaScollMixLandActivity.this)+" showDel:"+getIntent().getBooleanExtra("showDel",false));
        changeOrientationForModel();
        getBlog();
        if (videoPlayFragment.locanIsPortrait()){
            seekBarPro.setVisibility(View.VISIBLE);
        }
        // Audio uses the fragment's own controls, so the shared seek bar, bottom bar and touch
        // layer are hidden; images load their file URL directly, and video shows its cover until
        // play starts.
        if ((isAudio())){
            videoPlayFragment.setAudioData(currentModel,currentPayUrlPosition);
            seekBarPro.setVisibility(View.GONE);
            llBottomVideo.setVisibility(View.GONE);
            llHanderTouch.setVisibility(View.GONE);
        }else if(isPic()){
            llHanderTouch.setVisibility(View.VISIBLE);
            llBottomVideo.setVisibility(View.VISIBLE);
            videoPlayFragment.setImageData(currentModel.getUrls().get(currentPayUrlPosition).fileUrl);
        } else{
            llHanderTouch.setVisibility(View.VISIBLE);
            llBottomVideo.setVisibility(View.VISIBLE);
            videoPlayFragment.setImageView(currentModel.getPositionCoverUrl(currentPayUrlPosition));
        }
    }
    public void setShareNum(int shareNum){
        if (videoPlayFragment!=null){
            videoPlayFragment.setShareNum(shareNum);
        }
    }


    /**
     * Fills models from the intent extras instead of the network; pages above 1 and calls made
     * during a load return at once.
     */
    private void searchData(int pageNum) {
        if (isLoading||pageNum>1){
            return;
        }
        if (getIntent().getSerializableExtra("models")!=null&&mediaType==mediaType_BolgX){
       }

        MyLog.i(getLogTag(),"msgId:"+msgId);
        // Blog mode needs a post id and a Blog list; either missing leaves the feed empty.
        if (mediaType == mediaType_Bolg) {
            if (StringUtils.isEmpty(msgId)) {
                return;
            }
           if(getIntent().getSerializableExtra("models")!=null){
               List<Blog> bolgDatas = (List<Blog>) getIntent().getSerializableExtra("models");
               if (models==null){
                   models=new ArrayList<>();
               }
               for (int i = 0; i < bolgDatas.size(); i++) {
                   MainVideoModel mainVideoModel = bolgDatas.get(i).getMainVideoModel();
                   models.add(mainVideoModel);
               }
               // The 300 ms delay lets views settle before the first post is applied; the active
               // check covers a screen closed in between.
               tvDanNum.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       if (!thisViewActive()){
                           return;
                       }
                       initCurrentModel();
                   }
               },300);
           }
        } else if (mediaType == mediaType_BolgX) {
            List<MediaData> bolgDatas = (List<MediaData>) getIntent().getSerializableExtra("models");
            if (models==null){
                models=new ArrayList<>();
            }
            // A BolgX launch without a list reuses the static list held by BlogIndexFragment.
            if (bolgDatas==null&&BlogIndexFragment.datas!=null){
                bolgDatas=BlogIndexFragment.datas;
            }
            for (int i = 0; i < bolgDatas.size(); i++) {
                MainVideoModel mainVideoModel = bolgDatas.get(i).getMainVideoModel();
                models.add(mainVideoModel);
            }
            tvDanNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!thisViewActive()){
                        return;
                    }
                    initCurrentModel();
                }
            },300);
        } else if (mediaType == mediaType_Issue) {
            List<punchMainInfo> bolgDatas = (List<punchMainInfo>) getIntent().getSerializableExtra("models");
            if (models==null){
                models=new ArrayList<>();
            }
            for (int i = 0; i < bolgDatas.size(); i++) {
                MainVideoModel mainVideoModel = bolgDatas.get(i).getMainVideoModel();
                models.add(mainVideoModel);
            }
            tvDanNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!thisViewActive()){
                        return;
                    }
                    initCurrentModel();
                }
            },300);
        }
    }


    @Override
    public void onProgressChange(int state) {
        if (currentModel!=null&&currentModel.getUrls().get(currentPayUrlPosition).isPic()){
            switch ( state){
                case MainTouchHelper.STATE_START:
                    isScrollNext=0;
                    break;
                case MainTouchHelper.STATE_CHANGE_NEXT:
                    isScrollNext++;
                    break;
                case MainTouchHelper.STATE_CHANGE_PRE:
                    isScrollNext--;
                    break;
                case MainTouchHelper.STATE_END:
                    MyLog.i("test","scroll:"+isScrollNext);
                    // The net count of steps in one drag decides the page: 3 forward and 1 back
                    // gives +2 and page 0, a net of 0 stays put.
                    if (isScrollNext>0){
                        viewPage.setCurrentItem(0);
                    }else if (isScrollNext<0){
                        viewPage.setCurrentItem(2);
                    }
                    break;
            }
        }else{
            scollProgress(state);
        }

    }
    /**
     * Net count of drag steps in the current gesture; positive sends the pager to page 0, negative
     * to page 2.
     */
    int isScrollNext;

    @Override
    public boolean onDoubleTap() {
        goodClick();
        return false;
    }

    @Override
    public boolean onSingleTap() {
        if ((currentModel!=null&&currentModel.getUrls().get(currentPayUrlPosition).isPic())){
            if (llTopBack.getVisibility()==View.VISIBLE){
            hindTopView();
        }else{
            showTopView();
        }
        }else{
            startOrStopVideo();
        }

        return false;
    }

    /**
     * STATE_END is the end of the gesture: swiping up goes to the next page and swiping down goes
     * to the previous page.
     */
    @Override
    public void onSocllStartUp(int state) {
        if (state==MainTouchHelper.STATE_END){
            viewPage.setCurrentItem(2);
        }
    }

    @Override
    public void onSocllStartDown(int state) {
        if (state==MainTouchHelper.STATE_END){
            viewPage.setCurrentItem(0);
        }
    }

    /**
     * An edge drag from either side pauses playback as soon as it starts.
     */
    @Override
    public void onSocllStartLeft(int state) {
        MyLog.i(TAG,"onSocllStartLeft state:"+state);
        MyLog.i(TAG,"边缘手势Left："+state);
        switch (state){
            case MainTouchHelper.STATE_START:
                pausePlayer();
                break;
        }
    }

    @Override
    public void onSocllStartRight(int state) {
        switch (state){
            case MainTouchHelper.STATE_START:
                pausePlayer();
                break;
            case MainTouchHelper.STATE_CHANGE_NEXT:

                break;
        }
    }

    @Override
    public void onUpHandState() {

    }

    @Override
    public void onGoToSendCamera() {

    }

    @Override
    public void onTouchLeft() {

    }

    /**
     * Shows the loading pulse only if loading is still on after 500 ms, so short loads never flash
     * it; the flag also blocks repeated calls.
     */
    @Override
    public void onShowLoading(){
        if (animatorNeedSart){
            return;
        }
        animatorNeedSart=true;
        seekBarPro.setProgress(0);
        seekBarLand.setProgress(0);
        blurLayout.setVisibility(View.GONE);
        seekBarLand.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animatorNeedSart){
                    if (viewAnim!=null ){
                        startLoadingAnimation();
                    }

                }
            }
        },500);
    }

    @Override
    public void onHindLoading() {
        // Nothing to close unless onShowLoading set the flag.
        if (!animatorNeedSart){
            return;
        }
        if (!isPic()) {
        MyLog.i("testHintTop","pre hindLoading");
            hindTopView();
        }
        closeLoadingAnimation();
    }

    /**
     * Sets the seek bars' range from the duration once the player reports it is ready.
     */
    @Override
    public void onPrepare() {
        seekBarPro.setMax((int)videoPlayFragment.getDuration());
        seekBarLand.setMax((int)videoPlayFragment.getDuration());
        videoPlayFragment.setAudioProgressMax((int)videoPlayFragment.getDuration());
    }

    @Override
    public void onStartOrStop() {
        startOrStopVideo();
    }

    /**
     * Completion may arrive off the main thread; the item rewinds to 0 and stays paused rather
     * than moving to the next post.
     */
    @Override
    public void onCompletion() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null seekBarPro means the views are unbound, so the reset is skipped.
                if (seekBarPro==null){
                    return;
                }
                seekBarPro.setProgress(0);
                seekBarLand.setProgress(0);
                videoPlayFragment.setAudioProgress(0);
                videoPlayFragment.pausePlayer();
                videoPlayFragment.seekTo(0);
            }
        });
    }

    @Override
    public void onShowView() {

    }

    @Override
    public void onPauseVideo() {
        pausePlayer();
    }

    @Override
    public void onStartTimeRunnable() {
        blurLayout.setVisibility(View.GONE);
        MyLog.e("testScollVideo", "onStartTimeRunnable");
        startUpDateTime();
    }

    /**
     * Pulses viewAnim's horizontal scale 1 to 0.2 to 1 every second. The repeat count is
     * INFINITE, so it runs until cancelled. The animator is reused while it exists;
     * closeLoadingAnimation nulls it.
     */
    private void startLoadingAnimation(){
        // A visible view means the pulse is already running, so it is not restarted.
        if (viewAnim.getVisibility()==View.VISIBLE){
            return;
        }
        viewAnim.setVisibility(View.VISIBLE);


        if (animator==null){
          animator =ObjectAnimator.ofFloat(viewAnim,"scaleX",1.0f,0.2f,1.0f);
        }
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();

    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_scoll_mixland;
    }

    private void closeLoadingAnimation(){
        // Cleared first so a pending delayed start from onShowLoading sees false and does nothing.
        animatorNeedSart=false;

        if (viewAnim!=null){
            viewAnim.setVisibility(View.GONE);
            viewAnim.clearAnimation();
        }
        if (animator!=null){
            animator.cancel();
            animator=null;
        }
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    public void onSocallUp() {
        viewPage.setCurrentItem(2);
    }

    @Override
    public void onSocallDown() {
        viewPage.setCurrentItem(0);
    }
    @Override
    public void onGoodLike() {
       goodClick();
    }

    @Override
    public void onUserRoom() {
        goUserGroupRoom();
    }

    @Override
    public void onCollectUser() {
      favUserClick();
    }

    @Override
    public ShareElementInfo[] getShareElements() {
        return videoPlayFragment.getShareElement();
    }

    public void goUserGroupRoom() {
        // Opens the author's room page with the author's user id and profile.
        new Navigator().navigateToGroupRtcRoomPage(MediaScollMixLandActivity.this, currentModel.getUser_id(), currentModel.userVo, null);
    }


    @Override
    public void onBackPressed() {

        // The player shows the cover again before the screen closes.
        if (videoPlayFragment!=null){
            videoPlayFragment.showVideoCover();
        }
        super.onBackPressed();
    }


    /**
     * Pauses while the confirm dialog is open; cancelling resumes playback.
     */
    private void showDelDialog(){
        pausePlayer();
        CustomDialog.Builder dialog = new CustomDialog.Builder(this);
        dialog.setMessage("删除这条数据").setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                start();
            }
            }).setPositiveButton("删 除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String  id = "";
                // An id is found only for blog items; other modes send an empty id.
                if (mediaType == mediaType_Bolg||(mediaType==mediaType_BolgX&&StringUtils.equals(models.get(currentPayPosition).entityType,"5"))) {
                    if (!TextUtils.isEmpty(currentModel.id)){
                        id=currentModel.id;
                    }else if (currentModel!=null&&currentModel.getUrls().get(currentPayUrlPosition).isPic()){
                        id=currentModel.getUrls().get(currentPayUrlPosition).id;
                    }
                }
                Utils.GetDefaultMapRequestGet(java.util.Collections.singletonMap("id", id), "/other/blog/del", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyLog.e(getLogTag(),"error:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!thisViewActive()){
                            return;
                        }
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                        if (restObjectModel.isOk()){
                            showToastMessage("该数据已删除");
                            // After removal the index is clamped: deleting post 2 of 3 shows the
                            // new post 2 at its first item, and deleting the last remaining post
                            // closes the screen.
                            models.remove(currentPayPosition);
                            if (models.size()==0){
                                MediaScollMixLandActivity.this.onBackPressed();
                                return;
                            }
                            if (currentPayPosition>=models.size()){
                                currentPayPosition=models.size()-1;
                            }
                            currentPayUrlPosition=0;
                            initCurrentModel();
                        }else{
                            showToastMessage(restObjectModel.getMessage());
                        }
                    }
                });
                dialog.dismiss();
                }
        }).create().show();
    }


    /**
     * Marks one media item of the current post with delFlag "1" through a JSON update, then
     * removes it locally.
     */
    private void delCurrentEvicence(){
       Map map=new ArrayMap();
        if (!StringUtils.isEmpty(models.get(currentPayPosition).id)){
            map.put("id",models.get(currentPayPosition).id);
        }
       List mapList=new ArrayList();
      Map itemMap=new ArrayMap();
      itemMap.put("id",models.get(currentPayPosition).entityMediaVoList.get(currentPayUrlPosition).id);
      itemMap.put("delFlag","1");
      mapList.add(itemMap);
      map.put("entityMediaFormList",mapList);
        Utils.GetDefaultMapJsonRequest(map, "/law/updateEvidence", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test","error:"+e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test","response:"+response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()){
                    SomethingChangEvent somethingChangEvent=new SomethingChangEvent();
                    somethingChangEvent.changeType=162;
                    // The event reads the item id before the item is removed from the list.
                    somethingChangEvent.changeValue=models.get(currentPayPosition).entityMediaVoList.get(currentPayUrlPosition).id;
                    EventBus.getDefault().post(somethingChangEvent);
                    showToastMessage("已删除该数据");
                    models.get(currentPayPosition).entityMediaVoList.remove(currentPayUrlPosition);
                    if (models.get(currentPayPosition).entityMediaVoList.size()==0) {
                        MediaScollMixLandActivity.this.onBackPressed();
                        return;
                    }
                    // Deleting the last item moves the index back by one: from item 2 of 3, two
                    // items remain and item 1 is shown.
                    if (models.get(currentPayPosition).entityMediaVoList.size()>currentPayUrlPosition){
                    }else{
                        currentPayUrlPosition--;
                    }
                    initCurrentModel();
                }else{
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Back is bound separately from the throttled buttons, so it reacts to every tap.
     */
    @OnClick(R.id.back)
    void itemClick(View view){
        if (view.getId()==R.id.back){
            onBackPressed();
        }
    }
    @OnClick({R.id.fl_dan, R.id.fl_reward,R.id.fl_room, R.id.rl_more,R.id.rl_good,R.id.tv_focus,R.id.back_land,R.id.tv_comment,R.id.fl_diancai})
    void itemClickDelay(View view){
        // Fast repeat taps are ignored, and no button acts before a post is loaded.
        if (TimeUtils.isFastClick()){
            return;
        }
        if (currentModel==null){
            return;
        }
        switch (view.getId()) {
            case R.id.fl_dan:
            case R.id.tv_comment:
            toCommentData();
            break;
            case R.id.fl_reward:
                if (!checkLogin()){
                    return;
                }
                showRewardDialog();
                break;
            case R.id.fl_room:
                goUserGroupRoom();
                break;
            case R.id.rl_more:
                // The more dialog always offers download; its delete option depends on the author
                // id, the showDel extra and the isOnlyView extra.
                MediaMoreDialog dialog=new MediaMoreDialog();
                dialog.setCanDownLoad(true);
                dialog.setListener(new MediaMoreDialog.MoreListener() {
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
                        if (currentModel != null) {
                            new Navigator().navigateToComplaintPage(getApplicationContext(), Utils.getIntStr(getEntityType()), currentModel.id);
                            MyLog.i("test", "click go");
                        }
                    }

                    @Override
                    public void onDownLoad() {
                        download();
                    }
                }, currentModel.getUser_id(), getIntent().getBooleanExtra("showDel", false),getIntent().getBooleanExtra("isOnlyView", false));
                dialog.show(getSupportFragmentManager(), "moreDialog");
                break;
            case R.id.rl_good:
                goodClick();
             break;
            case R.id.fl_diancai:
                startActivity(UserRecipeActivity.getCallingIntent(this,userId,""));
                break;
            case R.id.tv_focus:
                favUserClick();
                break;
            case R.id.back_land:
                onBackPressed();
                break;

        }
    }

    /**
     * Asks for storage access, then downloads the current item: videos through PrdownloaderDialog,
     * other types into DCIM/Camera under a time-based name.
     */
    private void download() {
        RxPermissions rxPermissions = new RxPermissions(MediaScollMixLandActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (isVideo()){
                       PrdownloaderDialog.commonCenterDialog(MediaScollMixLandActivity.this,currentModel.getUrls().get(currentPayUrlPosition).fileUrl);
                    }else{
                            String pathUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + FileUtils.getTimeFileName();
                            MediaScollMixLandActivity.createDirectory("/DCIM/Camera/");
                            DownloadFileTask downLoadTask = new DownloadFileTask(MediaScollMixLandActivity.this);
                            downLoadTask.execute(currentModel.getUrls().get(currentPayUrlPosition).fileUrl, pathUrl);
                            downLoadTask.setDownFileListener(new DownloadFileTask.downFileListener() {
                                @Override
                                public void onSuccess() {
                                    showToastMessage("下载成功");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                    }
                } else  {
                    // On a refusal, when either permission no longer shows a rationale, the app's
                    // settings page opens so the user can grant it there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(MediaScollMixLandActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    || !ActivityCompat.shouldShowRequestPermissionRationale(MediaScollMixLandActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            ) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 在外部存储目录下创建文件夹
     * @param pathUrl
     */
    public static boolean createDirectory(String pathUrl) {
        // success is set for any non-empty path; an empty path returns false without touching
        // storage.
        boolean success = false;
        if (!pathUrl.equals("")) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            String path = sdCardDir.toString() + pathUrl;

            File dirs = new File(path);
            dirs.mkdirs();
            success = true;
        }
        return success;
    }



    /**
     * Opens the payment screen for a reward after checking that a post is loaded, that it belongs
     * to someone else, and that its author can receive support.
     */
    private void showRewardDialog(){

        if (currentModel==null||currentModel.userVo==null){
            return;
        }
        if (StringUtils.equals(currentModel.getUser_id(), SPManager.getCurrentUserId(MediaScollMixLandActivity.this))){
            showToastMessage("不能赞助自己");
            return;
        }

       if ( !currentModel.userVo.canBeSupport()){
            showToastMessage("赞助权限审核中");
            return;
        }

        // Blog posts are rewarded by their own id; BolgX items of type "22" are rewarded by their
        // blogId. Both use payment type 5.
        if (mediaType==mediaType_Bolg||(mediaType==mediaType_BolgX&&StringUtils.equals("5",currentModel.entityType))){
        startActivity(paydialogActivity.getRewardDefaultIntent(this, 0, currentModel.id, 5,currentModel.getNick_name() ,currentModel.getIcon_url()));
        }else if (mediaType==mediaType_BolgX&&StringUtils.equals("22",currentModel.entityType)){
        startActivity(paydialogActivity.getRewardDefaultIntent(this, 0, currentModel.blogId, 5,currentModel.getNick_name() ,currentModel.getIcon_url()));
        }
    }

    /**
     * Opens the login page and returns false when there is no session id.
     */
    private boolean checkLogin(){
        if (StringUtils.isEmpty(SPManager.getSessionId(this))){
            new Navigator().navigateToLoginPage(MediaScollMixLandActivity.this);
            return false;
        }
        return true;
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void changeOrientationForModel(){

    }

    /**
     * Audio and landscape place the barrage 80 dp from the top; portrait video places it 110 dp
     * above the bottom.
     */
    private void setBarrageParam(boolean isAudio) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) barrageView.getLayoutParams();
        if (isAudio){
            params.topMargin = Utils.dip2px(this,80);
            params.gravity = Gravity.TOP;
        }else  if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.topMargin = Utils.dip2px(this,80);
            params.gravity = Gravity.TOP;
        }else {
            params.bottomMargin = Utils.dip2px(this,110);
            params.gravity = Gravity.BOTTOM;
        }

        barrageView.setLayoutParams(params);

    }


    /**
     * Shares the current post as entity type 5, after login, a loaded post and a network check.
     */
    private void toShareData(){
        if (!checkLogin()) {
            return;
        }
        if (currentModel == null) {
            return;
        }
        if (isNoNetWork()){
            return;
        }
        ShareModel shareModel = new ShareModel();
        shareModel.currentModel = models.get(currentPayPosition);
        shareModel.entityId = shareModel.currentModel.id;
        shareModel.entityType = String.valueOf(5);
        new Navigator().navigateToSharePage(MediaScollMixLandActivity.this, shareModel, null);
    }

    /**
     * Pauses before opening the comments page for the current post with this screen's entity type.
     */
    private void toCommentData(){
        if (!checkLogin()){
            return;
        }
        pausePlayer();
        new Navigator().navigateToCommentsSimplePage(MediaScollMixLandActivity.this,currentModel.getUser_id(),currentModel.getNick_name(),currentModel.id, getEntityType(), false, null);
    }

    /**
     * Requests the first 20 comments, but only the reported total is used, to set the comment
     * counter.
     */
    private void getComment(){
        Utils.getCommentByEntityID(currentModel.id,null, "",20,1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test","response"+e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test","getCommentByEntityID response"+response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                    @Override
                    public List<CommentData> doInBackground(IPublishProgress<Void> progress, String... params) {
                        // If code is non-zero, totalCommentSize keeps its previous value and the
                        // counter shows that.
                        int code = Utils.getIntStr(JSONUtil.getJSONString("code",params[0]));
                        if (code==0){
                            String data = JSONUtil.getJSONString("data", params[0]);
                            totalCommentSize = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                        }
                        return null;
                    }

                }).setPostExecute(new IPostExecute<List<CommentData>>() {

                    @Override
                    public void onPostExecute(List<CommentData> result) {
                         tvDanNum.setNumber(totalCommentSize);
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(new String[]{response});
            }
        });
    }

    /**
     * Hides the dots for a single item; otherwise it rebuilds them when the count shrinks, or
     * grows while the view is not full, then selects the current one.
     */
    public void notifyDicatirView(int allPostion,int currentPosition){
        MyLog.i("testDic","max:"+allPostion+" select:"+currentPosition);
        if (allPostion==1){
            indicatorView.setVisibility(View.GONE);
        }else{
            indicatorView.setVisibility(View.VISIBLE);
            if (allPostion<indicatorView.getAllPosition()||(allPostion>indicatorView.getAllPosition()&&!indicatorView.isFullView())){
                indicatorView.initIndicator(allPostion);
            }
            indicatorView.setSelectedPage(currentPosition);
        }

    }

    /**
     * mediaType_Bolg maps to "5", mediaType_Issue to "22", and BolgX to the model's own entityType;
     * any other value gives "".
     */
    public String getEntityType(){
        // mediaType_Bolg and mediaType_Issue give fixed codes; for mediaType_BolgX the code comes
        // from currentModel, which must be set.
        if (mediaType==mediaType_Bolg){
            return String.valueOf(5);
        }
        if (mediaType==mediaType_Issue){
            return "22";
        }
        if (mediaType==mediaType_BolgX){
            return currentModel.entityType;
        }
        return "";
    }

    /**
     * Loads the post at currentPayPosition into every view and fills the neighbour covers; it is
     * called after the first load and after deletes.
     */
    private  void initCurrentModel() {

        if (tvEmpty==null||models==null||models.size()==0){
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        currentModel=models.get(currentPayPosition);

        initDataForCurrentModel();
        // initDataForCurrentModel may have closed the screen for a post without media; later steps
        // would touch a closing screen.
        if (isFinishing()) return;
        setBarrageParam(isAudio());
        if ( haveNext()) {
            int nextPayPosition=currentPayPosition;
            int nextPayUrlPosition=currentPayUrlPosition+1;
            if (nextPayUrlPosition < currentModel.entityMediaVoList.size()) {

            }else{
                nextPayPosition=currentPayPosition+1;
                nextPayUrlPosition=0;
                // Past the last post, the next cover wraps to the first post.
                if (nextPayPosition>=models.size()){
                    nextPayPosition=0;
                }
            }
            // A post without media (a repost) has no cover to show next.
            if (models.get(nextPayPosition).getUrls() != null && nextPayUrlPosition < models.get(nextPayPosition).getUrls().size()) {
            MyLog.i("testPsoition","next:"+nextPayPosition+" urlP:"+nextPayUrlPosition+"  urls:"+models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition));
            videoImageFragment2.setImageView(models.get(nextPayPosition).getPositionCoverUrl(nextPayUrlPosition),models.get(nextPayPosition).getUrls().get(nextPayUrlPosition).fileType);
            }
        }

        if (haveBefore()){
            int lastPayPosition=currentPayPosition;
            int lastPayUrlPosition=currentPayUrlPosition-1;

            if (lastPayUrlPosition>=0){
            }else{
                lastPayPosition=currentPayPosition-1;
                if (lastPayPosition>=0){
                    lastPayUrlPosition=models.get(lastPayPosition).entityMediaVoList.size()-1;
                }else{
                    // Before the first post, both indexes fall back to 0.
                    lastPayUrlPosition=0;
                    lastPayPosition=0;
                }
            }
            if (models.get(lastPayPosition).getUrls() != null && lastPayUrlPosition >= 0 && lastPayUrlPosition < models.get(lastPayPosition).getUrls().size()) {
            videoImageFragment1.setImageView(models.get(lastPayPosition).getPositionCoverUrl(lastPayUrlPosition), models.get(lastPayPosition).getUrls().get(lastPayUrlPosition).fileType);
            }
        }else{
            videoImageFragment1.clearImage();
        }
        rlGood.setVisibility(View.VISIBLE);
        videoPlayFragment.setEntityType(getEntityType());

        // Playback starts 500 ms later, reading the current indexes when the delay ends.
        tvDanNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoPlayFragment!=null){
                    videoPlayFragment.play(currentModel.getUrls().get(currentPayUrlPosition).fileUrl,currentModel.getUrls().get(currentPayUrlPosition).fileType);
                }
            }
        },500);
        getTipsInfo();
        // A launch flagged with showComment opens the comment page as each post is initialised.
        if (showComment){
            toCommentData();
        }
    }


    public boolean haveNext(){
        // True while a later post exists, or while currentPayUrlPosition is a valid index into the
        // current post's media list.
        if (models!=null&&currentPayPosition<models.size()-1){
            return true;
        }
        if (currentModel!=null&&currentModel.entityMediaVoList!=null&&currentPayUrlPosition<currentModel.entityMediaVoList.size()){
            return true;
        }
        return false;
    }
    public boolean haveBefore(){
        // True when a post or an item lies before the current position.
        if (models!=null&&currentPayPosition>0){
            return true;
        }
        if (currentModel!=null&&currentPayUrlPosition>0){
            return true;
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();


        // Clears the barrage on return so getTipsInfo finds it empty and runs getDanInfo.
        reSetDMData();
        getTipsInfo();
    }

    /**
     * Cancels the earlier tagged request and, when the barrage is empty, moves on to getDanInfo.
     */
    private void getTipsInfo(){
        if (currentModel==null){
            return;
        }

        if (request != null) {
            OkHttpClientManager.getInstance().cancelTag(request);
        }

        if (barrageView!=null){
            if (barrageView.isClear()){
                getDanInfo();
            }
        }

    }

     String msgId;
     Request request;
     Request danRequest;
     /**
      * Cancels any pending barrage request tagged by danRequest.
      */
     public void getDanInfo() {
         if (danRequest!=null){
             OkHttpClientManager.getInstance().cancelTag(danRequest);
         }
    }


    protected void addDMList(String message){
        barrageView.addBarrage(new Barrage(message));
    }

    /**
     * Turns comments into barrage items, adding a hint shown 3 times on the first call in the
     * process; a null list or view gets only the hint.
     */
    protected void setDMList(List<CommentSimple> commentSimples) {
        if (barrageView==null||commentSimples==null){
            // Constants.isFirstDan is a process-wide flag, so the hint appears once no matter how
            // many screens open.
            if (Constants.isFirstDan){
                List<Barrage> barrages = new ArrayList<>();
                Barrage barrage = new Barrage("番外食提示：下滑观看更多视频");
                barrage.setShowTimes(3);
                barrages.add(barrage);
                Constants.isFirstDan=false;
                if (barrageView!=null){
                barrageView.setBarrages(barrages);
                }
            }
             return;
        }
            List<Barrage> barrages = new ArrayList<>();
            for (int i = 0; i < commentSimples.size(); i++) {
                barrages.add(new Barrage(commentSimples.get(i).getMsg()));
            }
       if (Constants.isFirstDan){
           Barrage barrage = new Barrage("番外食提示：下滑观看更多视频");
           barrage.setShowTimes(3);
           barrages.add(barrage);
           Constants.isFirstDan=false;
       }
            barrageView.setBarrages(barrages);
    }

    protected void reSetDMData(){
        if (barrageView!=null){
        // destroy empties the barrage view, which getTipsInfo then reads as clear.
        barrageView.destroy();
        }
    }
    /**
     * Toggles following of the current author; the follow button is disabled until the request
     * finishes, so repeated taps cannot send a second request.
     */
    private void favUserClick() {
        if (!checkLogin()) {
            return;
        }
        if (currentModel == null) {
            MyLog.i("test", "tipsPub is null");
            return;
        }

        if (StringUtils.equals(currentModel.getUser_id(), SPManager.getCurrentUserId(this))) {
            showToastMessage("不能关注自己");
            return;
        }
        if (focusText == null) {
            return;
        }

        focusText.setEnabled(false);
        Utils.collectUser(currentModel.getUserVoId(), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()){
                    return;
                }
                focusText.setEnabled(true);
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (!thisViewActive()){
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                focusText.setEnabled(true);
                // On success the local follow state flips, the button redraws, and an event is
                // posted; this screen's own SomthingChange receives it too and updates the collect
                // info.
                if (restObjectModel.getState() == 0) {
                    if (currentModel.userVo.isCollect) {
                        currentModel.userVo.isCollect = false;
                        setTipsView();
                        ToastUtils.showToast(MediaScollMixLandActivity.this.getApplicationContext(), getResources().getString(R.string.cancel_fav_success));

                        SomethingChangEvent somethingChangEvent=new SomethingChangEvent(41,currentModel.getUser_id());
                        EventBus.getDefault().post(somethingChangEvent);

                    } else {
                        currentModel.userVo.isCollect = true;
                        setTipsView();
                        ToastUtils.showToast(MediaScollMixLandActivity.this.getApplicationContext(), getResources().getString(R.string.fav_success));
                        SomethingChangEvent somethingChangEvent=new SomethingChangEvent(40,currentModel.getUser_id());
                        EventBus.getDefault().post(somethingChangEvent);
                    }

                }
            }
        });
    }

}
