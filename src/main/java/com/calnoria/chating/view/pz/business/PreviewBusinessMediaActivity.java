/*
 * Shows a swipeable pager of one shared-table post's images and videos, with the poster's header,
 * like and comment counts, and a "join" flow for the business event behind it. The caller passes
 * the media list, a start index and an `stId`. `initData` kicks off two independent requests for
 * that `stId`: `getPzById` fills `issueOrder`, which drives the header and social buttons, and
 * `getShareTables` fills `pzOrderBean` and `isOpen`, which the join flow and menu button need.
 * Image edits go through `EditPictureFragment`: `editFileOver` swaps the edited file into `data`
 * (uploading to OSS when the original has a file id) and records replaced entries in
 * `deleteImages`. Those entries are returned to the caller when the activity closes.
 */
package com.calnoria.chating.view.pz.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Interface.EditPictureListener;
import com.calnoria.chating.chat.group.ChatGroupActivity;
import com.calnoria.chating.chat.group.ChatGroupCompaintActivity;
import com.calnoria.chating.customView.FolderTextView;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DownLoadFileHelper;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PrdownloaderDialog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.VideoPlayer.PlayRegistVideoActivity;
import com.calnoria.chating.view.adapter.partner.ScanPicAdapter;
import com.calnoria.chating.view.dialog.MediaMoreDialog;
import com.calnoria.chating.view.fragment.EditPictureFragment;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.business.diancai.BusinessShowAllFoodListForWatch;
import com.calnoria.chating.view.pz.business.join.JoinBusinessPzActivity;
import com.calnoria.chating.view.pz.business.join.PayJoinPzBusinessDialogActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PreviewBusinessMediaActivity extends BaseV4Activity {

    @BindView(R.id.indicatir_view)
    PageIndicatorView indicatorView;
    @BindView(R.id.view_pager_images)
    DiscreteScrollView viewPagerImages;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_title)
    FolderTextView tvTitle;
    @BindView(R.id.tv_back_edit)
    View tvBackEdit;
    @BindView(R.id.top)
    View viewTop;
    @BindView(R.id.top_right)
    TextView top_right;
    @BindView(R.id.img_play_video)
    FrameLayout imgPlayVideo;
    @BindView(R.id.iv_rice)
    ImageView iv_rice;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_focus)
    TextView focusText;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.tv_good_num)
    NumPeopleTextView tvGoodNum;
    @BindView(R.id.tv_dan_num)
    NumPeopleTextView tvDanNum;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.ll_bottom_video)
    LinearLayout ll_bottom_video;
    @BindView(R.id.seek_bar_pro)
    SeekBar seekBarPro;
    @BindView(R.id.ll_edit)
    View llEdit;
    @BindView(R.id.fl_edit)
    View flEdit;
    @BindView(R.id.fl_diancai)
    RelativeLayout fl_diancai;
    /**
     * Editing panel added into `fl_edit` in `initView`; `onBackPressed` checks it before deciding
     * whether back closes the panel or the screen.
     */
    EditPictureFragment fragment;

    /**
     * Whether the event accepts new members, copied from `pzOrderBean.isOpen` once
     * `getShareTables` succeeds; it stays false until then, so every join path shows the "paused"
     * toast if tapped before the response.
     */
    boolean isOpen;
    /**
     * Shared-table id taken from the intent in `initData`; every network call here (post details,
     * table details, likes, member list, join payment) is keyed by it.
     */
    private String stId;

    /**
     * The extras written here are read back in `initView` and `initData`; `urllist` must be
     * non-null because `initData` calls `size()` on it directly.
     */
    public static Intent getCallingIntent(Context context, ArrayList<FileUrlsEntity> urllist, int startPoint, String stId) {
        Intent intent = new Intent(context, PreviewBusinessMediaActivity.class);
        intent.putExtra("data", urllist);
        intent.putExtra("initPosition", startPoint);
        intent.putExtra("stId", stId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife must bind before `initView` touches views, and `initView`
        // must run before `initData`, because it creates `scanPicAdapter` and reads
        // `initPosition`, both of which `initData` uses.
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_preview_business_media);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * Calls `showView` only from GONE, so a top bar that is already visible (or INVISIBLE) is left
     * alone.
     */
    public void showTopView() {
        if (viewTop.getVisibility() == View.GONE)
            showView(viewTop);
    }

    /**
     * Mirror of `showTopView`: only a VISIBLE bar is handed to `hindView`.
     */
    public void hindTopView() {
        if (viewTop.getVisibility() == View.VISIBLE)
            hindView(viewTop);
    }

    /**
     * Bound to taps on any pager item through the adapter's click listener, so tapping the media
     * toggles the top bar.
     */
    public void switchViewShow() {
        if (viewTop.getVisibility() == View.VISIBLE) {
            hindTopView();
        } else {
            showTopView();
        }
    }

    /**
     * Receives plain URL strings built in `initData`, not the `FileUrlsEntity` list, so its
     * positions must stay aligned with `data`.
     */
    ScanPicAdapter scanPicAdapter;

    /**
     * Start index from the intent, default 0; used for the initial scroll, the counter text and
     * the first value of `currentPayUrlPosition`.
     */
    private int initPosition;
    /**
     * Business-table details from `getShareTables`; null until that request succeeds, and the
     * food-list button and the join flow do nothing while it is null.
     */
    private PzOrderBean pzOrderBean;

    private void initView() {
        // The fragment is added once here and later shown or hidden only through the visibility of
        // its container `fl_edit`.
        fragment = new EditPictureFragment();
        fragment.setEditPictureListener(eidtPicListener);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_edit, fragment).commit();
        initPosition = getIntent().getIntExtra("initPosition", 0);
        // Optional extras default to a hidden add button; `addString` replaces its label only when
        // non-empty.
        boolean showAdd = getIntent().getBooleanExtra("showAdd", false);
        tvAdd.setVisibility(showAdd ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("addString")))
            tvAdd.setText(getIntent().getStringExtra("addString"));
        // Built with the real screen size so the adapter can fit each picture to the full display.
        scanPicAdapter = new ScanPicAdapter(this, getScreenRealWidth(), getScreenRealHeight());
        scanPicAdapter.setOnItemClickListener(new ScanPicAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                switchViewShow();
            }
        });
        viewPagerImages.setAdapter(scanPicAdapter);
        viewPagerImages.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder currentItemHolder, int currentPayUrlPosition) {
                // The position is stored before anything else in this callback because `isVideo()`
                // below reads `currentPayUrlPosition`; doing it later would size the seek bar for
                // the previous item.
                PreviewBusinessMediaActivity.this.currentPayUrlPosition = currentPayUrlPosition;
                indicatorView.setSelectedPage(currentPayUrlPosition);
                // One-based counter, e.g. index 2 of 5 items shows "3/5".
                top_right.setText((currentPayUrlPosition + 1) + "/" + data.size());

                FileUrlsEntity fileUrlsEntity = data.get(currentPayUrlPosition);
                MyLog.i(TAG, "fileurl:" + fileUrlsEntity.fileUrl);
                // The play button uses the entity's own `isVideo()`, while the seek bar below uses
                // the activity's `isVideo()`, which compares `fileType` with "1".
                imgPlayVideo.setVisibility(fileUrlsEntity.isVideo() ? View.VISIBLE : View.GONE);
                showTopView();

                if (isVideo()) {
                    seekBarPro.setVisibility(View.VISIBLE);
                } else {
                    seekBarPro.setVisibility(View.GONE);
                }
            }
        });
        // Fixed label and icon for the bottom "contacts circle" button that `getMemberPage`
        // handles.
        tv_room.setText("人脉圈");
        iv_rice.setImageResource(R.mipmap.icon_media_renmaiquan);
    }


    /**
     * Current media list in pager order; edits replace entries in place, so index i here always
     * maps to adapter position i once an edit has finished.
     */
    private List<FileUrlsEntity> data = new ArrayList<>();

    private void initData() {
        stId = getIntent().getStringExtra("stId");
        // Replaces the empty initial list with the caller's list; a missing extra would leave it
        // null and the loop below would throw.
        data = (List<FileUrlsEntity>) getIntent().getSerializableExtra("data");
        List<String> dataStr = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isVideo()) {
                // Videos are given an OSS video-snapshot processing suffix so the image adapter
                // gets a still frame; images keep their URL unchanged.
                dataStr.add(data.get(i).fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0");
            } else {
                dataStr.add(data.get(i).fileUrl);
            }
        }
        scanPicAdapter.setData(dataStr);
        indicatorView.initIndicator(data.size());
        // Position 0 is the pager's default, so a scroll is only issued for later items.
        if (initPosition > 0) {
            viewPagerImages.scrollToPosition(initPosition);
            indicatorView.setSelectedPage(initPosition);
        }
        top_right.setText((initPosition + 1) + "/" + data.size());
        // Seeded here because the item-changed listener has not necessarily fired yet, and
        // `isVideo()` on the next line depends on it.
        currentPayUrlPosition = initPosition;
        if (isVideo()) {
            seekBarPro.setVisibility(View.VISIBLE);
        } else {
            seekBarPro.setVisibility(View.GONE);
        }
        // The two requests run independently and in any order; `issueOrder` and `pzOrderBean` may
        // each be null for a while after the screen opens.
        getPzById();
        getShareTables();
    }

    private void initUserView() {
        // Runs each time `getPzById` succeeds, i.e. on open and again after every successful like.
        if (issueOrder != null) {
            // When the post comes without a user, the logged-in user's name, icon and id are used
            // so the header and the comparison below have values.
            if (issueOrder.userVo == null) {
                issueOrder.userVo = new UserDetailInfo2();
                if (UserManager.getInstance().getUserInfoNew() != null) {
                    issueOrder.userVo.nickName = UserManager.getInstance().getUserInfoNew().nickName;
                    issueOrder.userVo.icon = UserManager.getInstance().getUserInfoNew().icon;
                    issueOrder.userVo.userId = UserManager.getInstance().getUserInfoNew().userId;
                }
            }
            tvTopTitle.setText(Utils.getSimpleString(issueOrder.userVo.nickName));
            Glide.with(this)
                    .load(issueOrder.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .placeholder(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 设置缓存
                    .into(imgHead);
            // The follow button is hidden on the viewer's own post; otherwise its text and
            // background reflect `isCollect`.
            if (issueOrder.userVo.userId.equals(SPManager.getCurrentUserId(this))) {
                focusText.setVisibility(View.GONE);
            } else {
                focusText.setVisibility(View.VISIBLE);
                if (issueOrder.userVo.isCollect) {
                    focusText.setText("已关注");
                    focusText.setBackgroundResource(R.drawable.solid_radius_dfc84d_10);
                } else {
                    focusText.setText("关注");
                    focusText.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                }
            }

            // Counts of zero hide the number rather than showing "0"; the same rule applies to
            // comments below.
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
            if (issueOrder.commentNum > 0) {
                tvDanNum.setNumber(issueOrder.commentNum);
                tvDanNum.setVisibility(View.VISIBLE);
            } else {
                tvDanNum.setVisibility(View.GONE);
            }
            tvTitle.setText(issueOrder.description);
            // The bottom action bar appears only when a table id was supplied.
            if (!TextUtils.isEmpty(stId)) {
                ll_bottom_video.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_video.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Original entries replaced by edits, in edit order; an entry is removed again if its upload
     * fails, so only completed replacements are reported back.
     */
    List<FileUrlsEntity> deleteImages = new ArrayList<>();

    private void finishThisActivity() {
        MyLog.i("testPreviewPic", "deleteImages size:" + deleteImages.size());
        // The result is only set when something was edited; otherwise the caller receives whatever
        // result was set before, if any. `defalutImages` carries the current list, including the
        // edited replacements.
        if (deleteImages.size() > 0) {
            Intent intent = getIntent();
            intent.putExtra("deleteImages", (Serializable) deleteImages);
            intent.putExtra("defalutImages", (Serializable) data);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Maps each toolbar button to the edit mode number handed to the fragment: mosaic 2, clip 3,
     * text 1, doodle 0.
     */
    @OnClick({R.id.ib_mosaic, R.id.ib_clip, R.id.im_text, R.id.ib_doodle})
    void editClick(View view) {
        switch (view.getId()) {
            case R.id.ib_mosaic:
                editCurrentImg(2);
                break;
            case R.id.ib_clip:
                editCurrentImg(3);
                break;
            case R.id.im_text:
                editCurrentImg(1);
                break;
            case R.id.ib_doodle:
                editCurrentImg(0);
                break;
        }
    }

    private void editCurrentImg(int type) {
        // Reads the pager's current item directly rather than `currentPayUrlPosition`; the
        // fragment edits the entity's URL, which may be a remote or a local path.
        int currentItem = viewPagerImages.getCurrentItem();
        FileUrlsEntity fileUrlEntity = data.get(currentItem);
        MyLog.i("test", "fileUrlEntity:" + fileUrlEntity.getFileId() + " url:" + fileUrlEntity.fileUrl);
        fragment.initShowView(fileUrlEntity.fileUrl, type);
        flEdit.setVisibility(View.VISIBLE);
    }

    private void hindEditFragment() {
        flEdit.setVisibility(View.GONE);
    }


    @OnClick({R.id.top_plane, R.id.tv_comment, R.id.tv_add, R.id.tv_back_edit, R.id.tv_focus, R.id.fl_room, R.id.img_play_video, R.id.fl_diancai,
            R.id.rl_good, R.id.fl_dan, R.id.fl_reward, R.id.rl_more})
    public void onClick(View view) {
        // Read once up front; only the video case uses it.
        int currentItem = viewPagerImages.getCurrentItem();
        switch (view.getId()) {
            case R.id.rl_good:
                shareTablesLike();
                break;
            case R.id.fl_room:
                getMemberPage();
                break;
            case R.id.fl_dan:
            case R.id.tv_comment:
                toCommentData();
                break;
            case R.id.fl_diancai:
                // Needs the table details from `getShareTables`; a tap before they arrive is
                // ignored.
                if (pzOrderBean == null) {
                    return;
                }
                startActivity(BusinessShowAllFoodListForWatch.getCallingIntent(PreviewBusinessMediaActivity.this, pzOrderBean.id, pzOrderBean));
                break;
            case R.id.fl_reward:
                showToastMessage("功能开发中");
                break;
            case R.id.top_plane:
                finishThisActivity();
                break;
            case R.id.tv_add:
                // Reuses the launching intent as the result so the caller gets its own extras
                // back, plus `add=true` and any replaced images; unlike `finishThisActivity`, the
                // current list is not included.
                Intent intent = getIntent();
                if (deleteImages.size() > 0) {
                    intent.putExtra("deleteImages", (Serializable) deleteImages);
                }
                intent.putExtra("add", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.img_play_video:
                ArrayList<String> videoList = new ArrayList<>();
                // Collects every video URL in the post so the player can move between them, then
                // starts at the one currently shown.
                for (FileUrlsEntity fileUrlsEntity : data) {
                    if (fileUrlsEntity.isVideo()) {
                        videoList.add(fileUrlsEntity.fileUrl);
                    }
                }
                String url = data.get(currentItem).fileUrl;
                startActivity(new PlayRegistVideoActivity.Builder().setVideoUrl(url).setVideoUrls(videoList).getIntent(this));
                break;
            case R.id.tv_back_edit:
                backCurrentEdit();
                break;
            case R.id.tv_focus:
                favUserClick();
                break;
            case R.id.rl_more:
                // The menu needs `issueOrder` for the poster's id, so it cannot open until
                // `getPzById` has succeeded.
                if (issueOrder == null) {
                    return;
                }
                MediaMoreDialog moreDialog = new MediaMoreDialog();
                moreDialog.setCanDownLoad(true);
                moreDialog.setListener(new MediaMoreDialog.MoreListener() {
                    @Override
                    public void onShare() {
                        if (issueOrder == null) {
                            return;
                        }
                        ShareModel shareModel = new ShareModel();
                        shareModel.issueOrder = issueOrder;
                        // Shares the post details loaded by `getPzById` with entity type 43.
                        shareModel.entityType = String.valueOf(43);
                        new Navigator().navigateToSharePage(PreviewBusinessMediaActivity.this, shareModel, null);
                    }

                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onUnpinned() {
                        // Opens the complaint screen for this post's id with type 2.
                        ChatGroupCompaintActivity.jumpActivity(PreviewBusinessMediaActivity.this, issueOrder.id, 2);
                    }

                    @Override
                    public void onDownLoad() {
                        download();
                    }

                    @Override
                    public void onReward() {
                        showToastMessage("功能开发中");
                    }

                    @Override
                    public void onDanmu(boolean isDanmu) {

                    }

                }, issueOrder.userId, getIntent().getBooleanExtra("showDel", false), getIntent().getBooleanExtra("isOnlyView", false));
                // Whether delete is offered and whether the view is read-only come from optional
                // intent extras that default to false.
                moreDialog.show(getSupportFragmentManager(), "moreDialog");
                break;
        }
    }

    public void getMemberPage() {
        // When table details are missing, a reload is started but not awaited; the member request
        // below proceeds at once, so the decision may still see a null `pzOrderBean`, in which
        // case `jumpJoinBusinessPzActivity` returns without action.
        if (pzOrderBean == null) {
            getShareTables();
        }
        Map<String, Object> map = new ArrayMap<>();
        // Fetches the first page with a page size of 1000, so effectively the whole member list in
        // one call.
        map.put("pageNum", 1);
        map.put("pageSize", "1000");
        map.put("returnUser", "1");
        map.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                new issueCallBackTask().execute(response);
            }
        });
    }

    private class issueCallBackTask extends AsyncTask<String, Void, java.util.List<punchPerson>> {
        @Override
        protected java.util.List<punchPerson> doInBackground(String... params) {
            // The response's `code` is parsed as an integer; only 0 yields the `records` array
            // under `data`, and any other code yields null, which `onPostExecute` treats as "do
            // nothing".
            int state = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
            if (state == 0) {
                String data = JSONUtil.getJSONString("data", params[0]);
                return JSONUtil.getList("records", data, punchPerson.class);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            String currentUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            boolean isMySelfin = false;
            String memberStatus = "";
            String status = "";
            String orgUserId = "";
            boolean isGrade = false;
            // The table's `status` and `isGrade` come from the first record that has a non-empty
            // status; the loop stops at the viewer's own record and keeps that `memberStatus`.
            for (punchPerson person : result) {
                if (TextUtils.isEmpty(status)) {
                    status = person.status;
                    isGrade = person.isGrade;
                }
                if (TextUtils.isEmpty(orgUserId) && person.buyer != null) {
                    orgUserId = person.buyer.userId;
                }
                // A record matches only when its buyer is present and the buyer id equals the
                // logged-in user id.
                if (person.buyer != null && person.buyer.userId.equals(currentUserId)) {
                    isMySelfin = true;
                    memberStatus = person.memberStatus;
                    break;
                }
            }
            // For the viewer's own record: "1" opens the group chat, "0" reports a pending
            // request, and any other value restarts the join flow provided `isOpen` is true.
            if (isMySelfin) {
                //已参加
                if (memberStatus.equals("1")) {
                    //进入群聊界面
                    ChatGroupActivity.jumpChatActivity(PreviewBusinessMediaActivity.this, stId);
                } else if (memberStatus.equals("0")) {
                    showToastMessage("企业活动加入申请中...");
                } else {//未参加
                    //第一个    如果活动开启
                    if (!isOpen) {
                        showToastMessage("拼桌已暂停，暂时无法加入");
                        return;
                    }
                    jumpJoinBusinessPzActivity(pzOrderBean);
                }
                // A second pass adds the toast for statuses 2, 3 and 4 after the join flow has
                // been started, e.g. status "3" opens the join flow and then shows the "you left"
                // toast.
                if (memberStatus.equals("0")) {
                    //已在上方提示
                } else if (memberStatus.equals("1")) {
                    //无事发生
                } else if (memberStatus.equals("2")) {
                    showToastMessage("企业活动申请未通过");
                } else if (memberStatus.equals("3")) {
                    showToastMessage("你已退出企业活动");
                } else if (memberStatus.equals("4")) {
                    showToastMessage("你已被移除企业活动人脉圈");
                }
            } else {
                // Viewer not in the list: status "0" or "1", or "8" on graded tables, counts as
                // joinable; "5", "6", or "7" on graded tables means dissolved; anything else,
                // including an empty list where `status` stays empty, goes to the last branch.
                if (status.equals("0") || status.equals("1") || (isGrade && status.equals("8"))) {
                    if (memberStatus.equals("1")) {
                        //进入群聊界面
                        ChatGroupActivity.jumpChatActivity(PreviewBusinessMediaActivity.this, stId);
                    } else {

                        //第一个    如果活动开启
                        if (!isOpen) {
                            showToastMessage("拼桌已暂停，暂时无法加入");
                            return;
                        }
                        jumpJoinBusinessPzActivity(pzOrderBean);

                        if (memberStatus.equals("0")) {
                            showToastMessage("企业活动加入申请中...");
                        } else if (memberStatus.equals("1")) {
                            //无事发生
                        } else if (memberStatus.equals("2")) {
                            showToastMessage("企业活动申请未通过");
                        } else if (memberStatus.equals("3")) {
                            showToastMessage("你已退出企业活动");
                        } else if (pzOrderBean != null && pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                            showToastMessage("你已被移除企业活动人脉圈");
                        }
                    }
                } else if (status.equals("5") || status.equals("6") || (isGrade && status.equals("7"))) {
                    // No navigation here; a dissolved table only shows a toast.
                    showToastMessage("企业活动已解散");
                } else {
                    // The removed-member check relies on `pzOrderBean.omsOrderVo.memberStatus`
                    // being "4"; otherwise a non-paused table proceeds to the join flow.
                    if (pzOrderBean != null && pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        showToastMessage("你已被移除企业活动人脉圈");
                    } else {
                        //第一个    如果活动开启
                        if (!isOpen) {
                            showToastMessage("拼桌已暂停，暂时无法加入");
                            return;
                        }
                        jumpJoinBusinessPzActivity(pzOrderBean);
                    }
                }
            }
        }
    }

    private void jumpJoinBusinessPzActivity(PzOrderBean tables) {
        // Reached with `pzOrderBean`, which may still be null if `getShareTables` has not
        // succeeded; in that case nothing happens.
        if (tables == null) {
            return;
        }
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = tables.getDescription();
        sharePzBusinessData.desc = tables.introduce;
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), tables.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), tables.endDate);
        if (tables.umsShopVo != null)
            sharePzBusinessData.shopName = tables.umsShopVo.name;
        if (tables.umsShopVo1 != null)
            sharePzBusinessData.shopName1 = tables.umsShopVo1.name;
        sharePzBusinessData.money = tables.money;
        sharePzBusinessData.tags = tables.tags;
        sharePzBusinessData.collectInfo = tables.collectInfo;
        sharePzBusinessData.auth = tables.auth;
        // Only a plain number is parsed; an empty value or one containing "_" leaves
        // `take_personal_num` at its default.
        if (!TextUtils.isEmpty(tables.memberNum) && !tables.memberNum.contains("_"))
            sharePzBusinessData.take_personal_num = Integer.parseInt(tables.memberNum);
        sharePzBusinessData.remark = tables.remark;
        sharePzBusinessData.smsShareTablesMediaFormList = tables.smsStFlowFormList;
        sharePzBusinessData.userId = tables.userVo.userId;
        sharePzBusinessData.stId = stId;
        sharePzBusinessData.isOpen = isOpen;
        if (!TextUtils.isEmpty(tables.startDate1) && !TextUtils.isEmpty(tables.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), tables.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), tables.endDate1);
        }
        if (!TextUtils.isEmpty(tables.startDate1) && !TextUtils.isEmpty(tables.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), tables.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), tables.endDate1);
        }

        // Free, no-info join: with `collectInfo` false, `money` 0 and a head count of 0 or -1, a
        // confirm dialog is shown and the join goes straight to `payShareTables`, e.g. memberNum
        // "-1" and money 0. Every other case takes the else branch.
        if (!sharePzBusinessData.collectInfo && ((sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money == 0) || (sharePzBusinessData.take_personal_num == -1 && sharePzBusinessData.money == 0))) {//不收集信息且加入不需要钱
            new CustomDialog.Builder(PreviewBusinessMediaActivity.this)
                    .setMessage("确认加入该活动吗？")
                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("加入", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // If the table requires authentication and the user has not passed it, face
                    // verification runs first; `false` tells `openRealCheck` there is nothing to
                    // pay.
                    if (sharePzBusinessData.isAuth() && !UserRoleData.aliAuth()) {//需要实名验证
                        openRealCheck(sharePzBusinessData, false);
                    } else {
                        payShareTables(sharePzBusinessData.stId);
                    }
                }
            }).create().show();
        } else {
            // Pay-per-entry: no info to collect, head count 0 and a positive price open the
            // payment dialog activity with quantity 1.
            if (!sharePzBusinessData.collectInfo && sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money > 0) {//按次计费
                Intent intent = PayJoinPzBusinessDialogActivity.getIntent(this, sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
                startActivity(intent);
            } else {
                // Everything else, e.g. `collectInfo` true or memberNum "3", goes to the full join
                // form, which receives all the fields filled above.
                JoinBusinessPzActivity.jumpActivity(PreviewBusinessMediaActivity.this, sharePzBusinessData);
            }
        }
    }


    //打开实名验证
    private void openRealCheck(SharePzBusinessData sharePzBusinessData, boolean isHaveMoney) {
        // Not cancelable, so the user must finish or dismiss the flow through the dialog's own
        // controls; the continuation runs only when `isHaveFace` is true.
        RequestAliFaceDialog requestAliFaceDialog = new RequestAliFaceDialog();
        requestAliFaceDialog.setCancelable(false);
        requestAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean isHaveFace) {
                // With `isHaveMoney` the payment screen opens, otherwise the free join request is
                // sent directly; a failed or skipped verification does nothing.
                if (isHaveFace) {//做了实名验证
                    if (isHaveMoney) {//有钱
                        Intent intent = PayJoinPzBusinessDialogActivity.getIntent(PreviewBusinessMediaActivity.this, sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
                        startActivity(intent);
                    } else {//没钱
                        payShareTables(sharePzBusinessData.stId);
                    }
                }
            }
        });
        requestAliFaceDialog.show(getSupportFragmentManager(), "aliFace");
    }


    /**
     * Sends a join request for one place with the given table id; the parameter shadows the field
     * of the same name, though callers here pass the same value.
     */
    public void payShareTables(String stId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appType", "2");
        map.put("payType", "0");
        map.put("stId", stId);
        map.put("num", 1);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.i("test", "加入企业活动：" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // On state 0 the toast says the join awaits the organizer's approval; two
                // `SomethingChangEvent`s are posted (change type 32 carrying the table id, and a
                // named success event) before this screen closes.
                if (restObjectModel.getState() == 0) {
                    showToastMessage("已加入，等待发起人审核");
                    // Subscribers receive the table id in `changeValue`, so they can refresh the
                    // matching entry.
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 32;
                    event.changeValue = stId;
                    EventBus.getDefault().post(event);
                    EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));
                    finish();
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }


    /**
     * Hides the loading dialog on both outcomes; on a non-zero state `pzOrderBean` and `isOpen`
     * keep their previous values.
     */
    private void getShareTables() {
        Utils.getShareTables(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "getShareTables:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getShareTables", "onResponse:" + response);
                hindLoadingDialog();
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                // `isOpen` is copied right away because the join paths read the field, not
                // `pzOrderBean`.
                if (restObjectFromString.getState() == 0) {
                    pzOrderBean = JSONUtil.getData("data", response, PzOrderBean.class);
                    isOpen = pzOrderBean.isOpen;
                }
            }
        });
    }


    // 是否是视频
    public boolean isVideo() {
        // A null `fileType` counts as not a video, since commons-lang `StringUtils.equals` is
        // null-safe; the index must be within `data`.
        return StringUtils.equals(data.get(currentPayUrlPosition).fileType, "1");
    }

    // 当前下标
    private int currentPayUrlPosition;


    private void download() {
        // Asks for both storage permissions; RxPermissions emits true only when all requested
        // permissions are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // Videos go through the download dialog and images through the image helper,
                    // both using the original `fileUrl` rather than the snapshot URL the pager
                    // shows.
                    if (granted) {
                        //下载
                        if (isVideo()) {
                            PrdownloaderDialog.commonCenterDialog(PreviewBusinessMediaActivity.this, data.get(currentPayUrlPosition).fileUrl);
                        } else {
                            DownLoadFileHelper.downloadImage(PreviewBusinessMediaActivity.this, data.get(currentPayUrlPosition).fileUrl);
                        }
                    } else {//权限拒绝了
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // shouldShowRequestPermissionRationale returns false when the user
                            // chose not to be asked again. If that holds for either of the two
                            // permissions, the app settings page opens instead, since a new
                            // request would not show a prompt.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(PreviewBusinessMediaActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    || !ActivityCompat.shouldShowRequestPermissionRationale(PreviewBusinessMediaActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the like request; the new count and icon are not computed locally but reloaded with
     * `getPzById`, which re-renders the header through `initUserView`.
     */
    private void shareTablesLike() {
        Utils.shareTablesLike(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "photoLike:" + response);
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // The `thisViewActive()` check above prevents reloading and redrawing views after
                // the activity has gone.
                if (restObjectModel.isOk()) {
                    getPzById();
                }
            }
        });
    }


    private punchMainInfo issueOrder;

    /**
     * The comment screen expects a `PzOrderBean`, so a fresh one is assembled from the loaded post
     * and its user; the local variable shadows the field of the same name.
     */
    private void toCommentData() {
        if (issueOrder == null) {
            return;
        }
        // Only the table id, user fields, score and description are copied; other fields of the
        // new bean keep their defaults.
        PzOrderBean pzOrderBean = new PzOrderBean();
        pzOrderBean.stId = stId;
        pzOrderBean.userVo = new UserVo();
        pzOrderBean.userVo.userId = issueOrder.userVo.userId;
        pzOrderBean.userVo.icon = issueOrder.userVo.icon;
        pzOrderBean.userVo.nickName = issueOrder.userVo.nickName;
        pzOrderBean.userVo.isCollect = issueOrder.userVo.isCollect;
        pzOrderBean.userVo.status1 = issueOrder.userVo.status1;
        pzOrderBean.userVo.status2 = issueOrder.userVo.status2;
        pzOrderBean.userVo.status3 = issueOrder.userVo.status3;
        pzOrderBean.userVo.status4 = issueOrder.userVo.status4;
        pzOrderBean.userVo.status5 = issueOrder.userVo.status5;
        pzOrderBean.userVo.status7 = issueOrder.userVo.status7;
        pzOrderBean.score = issueOrder.score;
        pzOrderBean.description = issueOrder.description;
        new Navigator().navigateToPzTopicCommentSimpleActivity(this, pzOrderBean);
    }

    private static final String TAG = "testPreviewPicture";

    /**
     * Called at start and after a like; each success replaces `issueOrder` and redraws every
     * header view, while a failed request leaves the previous state.
     */
    public void getPzById() {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMember", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    // A successful response always triggers a full redraw, including the follow
                    // and like state.
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    initUserView();
                }
            }
        });
    }

    /**
     * Toggles following the post's author; own posts are refused with a toast before any request
     * is made.
     */
    private void favUserClick() {
        punchMainInfo tps = issueOrder;
        if (tps == null) {
            MyLog.i("test", "tipsPub is null");
            return;
        }
        if (StringUtils.equals(tps.userVo.userId, SPManager.getCurrentUserId(this))) {
            showToastMessage("不能关注自己");
            return;
        }
        if (this.focusText == null) {
            return;
        }
        // The button is disabled while the request is in flight so repeated taps cannot send
        // overlapping toggles, and it is re-enabled on both failure and response.
        this.focusText.setEnabled(false);
        Utils.collectUser(tps.userVo.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) {
                    return;
                }
                focusText.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (!thisViewActive()) {
                    return;
                }
                focusText.setEnabled(true);
                // On success `isCollect` is flipped locally instead of reloading the post, and the
                // button is redrawn from the new value, matching what `initUserView` draws.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    if (issueOrder.userVo.isCollect) {
                        issueOrder.userVo.isCollect = false;
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.cancel_fav_success));
                    } else {
                        issueOrder.userVo.isCollect = true;
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.fav_success));
                    }
                    if (issueOrder.userVo.isCollect) {
                        focusText.setText("已关注");
                        focusText.setBackgroundResource(R.drawable.solid_radius_dfc84d_10);
                    } else {
                        focusText.setText("关注");
                        focusText.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    }
                }
            }
        });

    }


    /**
     * Reverts the current edited image: its entry is replaced by one whose URL drops "_copy", e.g.
     * ".../a_copy.jpg" becomes ".../a.jpg"; `deleteImages` is left as it is.
     */
    private void backCurrentEdit() {
        showLoadingDialog("还原中", false, null);

        int position = viewPagerImages.getCurrentItem();
        // Replacement happens at the same index so pager positions stay aligned with `data`.
        FileUrlsEntity fileUrlsEntity = data.remove(position);
        //去掉_copy后缀，换回原图

        final FileUrlsEntity fileNew = new FileUrlsEntity();
        fileNew.fileType = "0";
        fileNew.fileUrl = fileUrlsEntity.fileUrl.replace("_copy", "");
        fileNew.setFileId("");
        fileNew.webUrl = fileUrlsEntity.fileUrl.replace("_copy", "");
        data.add(position, fileNew);

        tvBackEdit.setVisibility(View.GONE);

        // The adapter is told about the restored URL only after one second, and the loading dialog
        // is closed with a success message in the same step.
        tvBackEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanPicAdapter.notifyFile(fileNew.fileUrl, position);
                // 提示已还原
                getLoadingDialog().dismissSuccessMsg("已还原");
            }
        }, 1000);
    }

    /**
     * Request code checked in `onActivityResult`; an edit result arriving with it is handled the
     * same way as the fragment's `actionDown`.
     */
    private final int RequestCode_edit = 257;

    /**
     * Fragment callbacks: finishing an edit hands over the saved file path, cancelling only hides
     * the panel.
     */
    EditPictureListener eidtPicListener = new EditPictureListener() {
        @Override
        public void actionDown(String fileName) {
            editFileOver(fileName);
        }

        @Override
        public void actionCancel() {
            hindEditFragment();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, and the edited file path is read
        // from the `fileName` extra.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode_edit) {
            String fileName = data.getStringExtra("fileName");
            editFileOver(fileName);
        }
    }

    /**
     * Replaces the current item with the edited file. The position is read from the pager before
     * anything changes, so the insertion goes back to the same index.
     */
    private void editFileOver(String fileName) {

        int currentItem = viewPagerImages.getCurrentItem();
        // Between this removal and the upload's result, data holds one item fewer than the
        // adapter; onFail puts the entry back.
        FileUrlsEntity fileUrlsEntity = data.remove(currentItem);
        deleteImages.add(fileUrlsEntity);
        MyLog.i("test", "fileId:" + fileUrlsEntity.getFileId());
        //不是oss图片 则直接换成本地编辑后的文件
        if (StringUtils.isEmpty(fileUrlsEntity.getFileId())) {
            // Entities without a file id are treated as local: the edited file path is used as is
            // and shown immediately, with the revert button made visible.
            FileUrlsEntity fileEntity = new FileUrlsEntity();
            fileEntity.fileType = "0";
            fileEntity.fileUrl = fileName;
            MyLog.i("test", "fileName:" + fileName);
            data.add(currentItem, fileEntity);
            scanPicAdapter.notifyFile(fileName, currentItem);
            tvBackEdit.setVisibility(View.VISIBLE);
        } else {
            //上传到oss
            saveToOss(fileUrlsEntity, fileName, currentItem);
        }
    }

    OSSUpLoadUtils ossUpLoadUtils;

    private void saveToOss(final FileUrlsEntity fileUrlsEntity, final String fileName, final int position) {
        // The uploader singleton is fetched on first use and kept for later edits.
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        MyLog.i("test", "filUrl:" + fileUrlsEntity.fileUrl + "  fileName:" + fileName);
        // The object key is the URL with the resource host prefix removed, e.g. a URL ending
        // "img/a.jpg" gives the key "img/a.jpg".
        String objKey = fileUrlsEntity.fileUrl.replace(ApiPaths.host("https://res.app.example/"), "");
        MyLog.i("test", "objKey:" + objKey);
        //文件名不含copy 则添加一个copy
        if (!objKey.contains("_copy")) {
            MyLog.i("test", "subs:" + objKey.substring(0, objKey.lastIndexOf(".")) + "  sub2:" + objKey.substring(objKey.lastIndexOf(".") + 1));
            // Inserts "_copy" before the last extension, e.g. "img/a.jpg" becomes
            // "img/a_copy.jpg"; keys already containing "_copy" are kept, so later edits overwrite
            // the same object. The key must contain a dot for these substrings.
            objKey = objKey.substring(0, objKey.lastIndexOf(".")) + "_copy" + "." + objKey.substring(objKey.lastIndexOf(".") + 1);
        }
        MyLog.i("test", "saveObj:" + objKey);
        ossUpLoadUtils.asynPutObject(this, objKey, fileName, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float proress) {
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // Upload failure restores the original entry at its index and drops it from
                // `deleteImages`, so the caller is not told about a replacement that never
                // happened.
                data.add(position, fileUrlsEntity);
                deleteImages.remove(fileUrlsEntity);
            }

            @Override
            public void onSuccess(String fileUrL) {
                //存到图片网络存储
                FileUrlsEntity fileEntity = new FileUrlsEntity();
                fileEntity.fileType = "0";
                // The stored entity points at the uploaded object, built from the host prefix plus
                // the returned key, and has an empty file id so a later revert or edit treats it
                // as already copied.
                fileEntity.fileUrl = ApiPaths.host("https://res.app.example/")+fileUrL;
                fileEntity.setFileId("");
                fileEntity.webUrl = ApiPaths.host("https://res.app.example/")+fileUrL;
                data.add(position, fileEntity);
                // The adapter is given the local edited file, so the picture appears at once,
                // while `data` holds the remote URL that is returned to the caller.
                scanPicAdapter.notifyFile(fileName, position);
                tvBackEdit.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // While the edit panel is showing, back only closes the panel; otherwise the screen closes
        // through `finishThisActivity`, so edits are still reported as the result.
        if (fragment != null && flEdit.getVisibility() == View.VISIBLE) {
            hindEditFragment();
            return;
        }
        finishThisActivity();
        super.onBackPressed();
    }
}
