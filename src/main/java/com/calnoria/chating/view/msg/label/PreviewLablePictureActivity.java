/*
 * Shows one user's photo wall: full-size media in a swipe pager, a one-row thumbnail grid, like
 * and comment counts, and a scrolling barrage of impression labels. On the owner's own wall it
 * also adds media, deletes an item, sets an item as avatar and edits the description. Both
 * adapters share fileUrlsEntityList, and currentPos tracks which item the menu actions apply to.
 * New media go into entityMediaList and are uploaded one object at a time through upLoadNext.
 * After the last upload, a single update request sends them, and getPhoto(true) rebuilds the list
 * from the server. Each action that succeeds on the server reloads the wall through getPhoto.
 */
package com.calnoria.chating.view.msg.label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.Base.rxbus.RxBusReact;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.customView.FolderTextView;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.ClipPictureActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.VideoPlayer.PlayRegistVideoActivity;
import com.calnoria.chating.view.adapter.partner.ScanMediaAdapter;
import com.calnoria.chating.view.dialog.LabelPictureMoreDialog;
import com.calnoria.chating.view.msg.label.data.LabelPhotoData;
import com.calnoria.chating.view.msg.label.data.YxCardData;
import com.calnoria.chating.view.msg.label.photo.LabelPhotoLikeActivity;
import com.calnoria.chating.view.selfview.Barrage.Barrage;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingProgressDialog;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CreateTextDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 照片墙
 */
public class PreviewLablePictureActivity extends BaseV4Activity{

    @BindView(R.id.tv_title) FolderTextView tvTitle;
    @BindView(R.id.tv_photo_like) TextView tv_photo_like;
    @BindView(R.id.tv_photo_comment) TextView tv_photo_comment;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.view_pager_images) DiscreteScrollView viewPagerImages;
    @BindView(R.id.indicatir_view) PageIndicatorView indicatorView;
    @BindView(R.id.top) View viewTop;
    @BindView(R.id.img_play_video) FrameLayout imgPlayVideo;
    @BindView(R.id.tv_yx_num) TextView tv_yx_num;
    @BindView(R.id.rl_more) RelativeLayout rl_more;
    @BindView(R.id.top_title) TextView top_title;
    @BindView(R.id.top_right) TextView top_right;
    @BindView(R.id.img_good) ImageView imgGood;
    /**
     * Receives the label texts that getUserLable loads, each added through addDMList.
     */
    @BindView(R.id.barrageView2) BarrageView barrageView2;

    private final String TAG = "testPreviewPicture";
    /**
     * Pager adapter for full-size media; a tap on an item toggles the top bar and a long press
     * opens the more-menu, the latter only for the owner.
     */
    ScanMediaAdapter scanPicAdapter;

    /**
     * The one list behind both the pager and the thumbnail grid. getPhoto(true) clears and refills
     * this same instance, so the adapters keep their reference, and currentPos and pager indexes
     * always point into it.
     */
    private List<FileUrlsEntity> fileUrlsEntityList = new ArrayList<>();
    LabelPictureSmallAdapter smallAdapter;
    /**
     * Start index taken from the intent, 0 when absent; it also drives the counter text set in
     * initData.
     */
    private int initPosition;

    /**
     * Handed back to the caller through setResult in finishThisActivity, together with the current
     * list, but only when it is non-empty.
     */
    List<FileUrlsEntity> deleteImages = new ArrayList<>();

    /**
     * Starts as the signed-in user's icon. For someone else's wall it is replaced by that user's
     * icon, and after a successful avatar change by the new URL. The rl_more case compares it with
     * the current item.
     */
    private String headUrl;
    private String userId;
    /**
     * Index the more-menu's delete and set-avatar actions act on; kept in step by pager scrolls
     * and thumbnail taps.
     */
    private int currentPos;
    /**
     * Written inside doInBackground of getUserLable and read in its post-execute step, which shows
     * it as the label count.
     */
    int totalLabelNum = 0;
    private IPzModel iPzModel = new PzModel();
    /**
     * Raw server media entries; on a full reload they are copied field by field (id, url, type)
     * into fileUrlsEntityList.
     */
    private List<LabelPhotoData.UmsMediaVoList> umsMediaVoList = new ArrayList<>();
    /**
     * Last description loaded from the server. It prefills the input dialog, and updateLablePhoto
     * sends it again so that a media update keeps the existing text.
     */
    private String description;
    /**
     * Mirrors the server like flag. photoLike flips it for its toast, and the getPhoto(false) that
     * follows overwrites it with the server value.
     */
    boolean isLike = false;

    /**
     * These two codes tell the media-picker result apart from the crop result in onActivityResult.
     */
    public final int RequestCode_AddLocal = 0x1002;
    private final int RequestCode_ClipPic = 0x0208;

    /**
     * True only when the intent's userId is non-empty and equals the signed-in id. It gates the
     * more-menu, the long press and the owner-avatar fallback in initData.
     */
    private boolean isMy;

    /**
     * The list travels as a Serializable extra under "data", and onCreate reads it back with the
     * position and user id.
     */
    public static Intent getCallingIntent(Context context, ArrayList<FileUrlsEntity> fileUrlList, int position, String userId) {
        Intent intent = new Intent(context, PreviewLablePictureActivity.class);
        intent.putExtra("data", fileUrlList);
        intent.putExtra("initPosition", position);
        intent.putExtra("userId", userId);
        return intent;
    }

    /**
     * Starts the screen with no list, so onCreate finds it empty and loads everything through
     * getPhoto(true).
     */
    public static void jumpActivity(Context mContext, String userId){
        Intent intent = new Intent(mContext, PreviewLablePictureActivity.class);
        intent.putExtra("userId", userId);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_preview_label_picture);
        ButterKnife.bind(this);
        // Registers cameraDone for RxBus delivery; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        userId = getIntent().getStringExtra("userId");
        initPosition  = getIntent().getIntExtra("initPosition",0);
        // Null when the screen was opened through jumpActivity; this is replaced by an empty list
        // further down, after initView.
        fileUrlsEntityList = (List<FileUrlsEntity>) getIntent().getSerializableExtra("data");
        headUrl = UserManager.getInstance().getUserInfoNew().icon;
        // A null or empty userId counts as someone else's wall.
        if(!TextUtils.isEmpty(userId) && userId.equals(SPManager.getCurrentUserId(this))){
            isMy = true;
        }else {
            isMy = false;
        }
        // The title text is the same in both branches; only the visibility of the more button
        // differs.
        if(isMy){
            rl_more.setVisibility(View.VISIBLE);
            top_title.setText("大家的印象");
        } else {
            rl_more.setVisibility(View.GONE);
            top_title.setText("大家的印象");
        }
        // initView must run before initData, because initData passes data to scanPicAdapter, which
        // initView creates.
        initView();

        if (fileUrlsEntityList==null){
            fileUrlsEntityList = new ArrayList<>();
        }
        // A non-empty intent list is shown at once. Otherwise the full server load runs; onResume
        // also calls getPhoto(false), which only refreshes counts and the description.
        if(!CommonUtil.isListEmpty(fileUrlsEntityList)){
            initData();
        } else {
            getPhoto(true);
        }
    }

    /**
     * 使自由切换头部可见
     */
    public void showTopView() {
        // The visibility check keeps showView from running again on a bar that is already shown.
        if (viewTop.getVisibility() == View.GONE) {
            showView(viewTop);
        }
    }

    /**
     * 隐藏头部
     */
    public void hindTopView() {
        // Same guard as showTopView, so hindView runs only on a visible bar.
        if (viewTop.getVisibility() == View.VISIBLE) {
            hindView(viewTop);
        }
    }

    /**
     * Called by a single tap on a pager item to flip the top bar between shown and hidden.
     */
    public void switchViewShow(){
        if (viewTop.getVisibility() == View.VISIBLE) {
            hindTopView();
        }else {
            showTopView();
        }
    }

    private void initView() {

        // currentPos is seeded from the start index so the more-menu acts on the first visible
        // item before any scroll.
        currentPos = initPosition;
        scanPicAdapter = new ScanMediaAdapter(this,getScreenRealWidth(),getScreenRealHeight());
        scanPicAdapter.setOnItemClickListener(new ScanMediaAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                switchViewShow();
            }
        });
        scanPicAdapter.setOnItemLongClickListener(new ScanMediaAdapter.OnItemLongClickListener() {
            @Override
            public void OnItemLongClickListener(int position) {
                // performClick sends the long press through onClick's rl_more case, so it opens
                // the same dialog as the button.
                if(isMy){
                    rl_more.performClick();
                }
            }
        });
        viewPagerImages.setAdapter(scanPicAdapter);
        // Fires once the pager settles on a page. It indexes fileUrlsEntityList with the adapter
        // position, so the list and the adapter data must always have the same length.
        viewPagerImages.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                indicatorView.setSelectedPage(adapterPosition);
                FileUrlsEntity fileUrlsEntity = fileUrlsEntityList.get(adapterPosition);
                MyLog.i(TAG, "fileurl:" + fileUrlsEntity.fileUrl + "\ncoverUrl:" + fileUrlsEntity.coverUrl + " id:" + fileUrlsEntity.getFileId());
                // The play overlay appears only for video items; its click handler plays the
                // pager's current item.
                if(fileUrlsEntity.isVideo()){
                    imgPlayVideo.setVisibility(View.VISIBLE);
                }else {
                    imgPlayVideo.setVisibility(View.GONE);
                }
                showTopView();
                // The counter is 1-based: adapterPosition 0 in a list of 5 shows "1/5".
                top_right.setText((adapterPosition+1)+"/"+fileUrlsEntityList.size());
                currentPos = adapterPosition;
            }
        });
    }

    private void initData() {
        // Reached with an empty list, for example from the user-info callback in getPhoto after an
        // empty server reply. It inserts the owner's own icon as a single photo item (type "0") so
        // the wall has something to show.
        if (fileUrlsEntityList != null && fileUrlsEntityList.size() == 0 && isMy) {
            if(UserManager.getInstance().getUserInfoNew() != null){
                FileUrlsEntity entity = new FileUrlsEntity();
                entity.fileUrl = UserManager.getInstance().getUserInfoNew().icon;
                entity.fileType = "0";
                fileUrlsEntityList.add(entity);
                headUrl = UserManager.getInstance().getUserInfoNew().icon;
            }
        }
        // Uses initPosition, not currentPos, so each rebuild resets the counter to the start
        // index.
        top_right.setText((initPosition+1)+"/"+fileUrlsEntityList.size());
        scanPicAdapter.setData(fileUrlsEntityList);
        indicatorView.initIndicator(fileUrlsEntityList.size());
        // The pager already starts at 0, so it only scrolls, and the indicator only moves, for a
        // later start item.
        if(initPosition>0){
            viewPagerImages.scrollToPosition(initPosition);
            indicatorView.setSelectedPage(initPosition);
        }


        // A fresh thumbnail adapter is built on every call and shares the same list object as the
        // pager.
        smallAdapter = new LabelPictureSmallAdapter(this,fileUrlsEntityList);
        smallAdapter.setItemClickListener(new LabelPictureSmallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A thumbnail tap moves currentPos, the counter, the pager and the indicator
                // together to that index.
                currentPos = position;
                top_right.setText((currentPos+1)+"/"+fileUrlsEntityList.size());
                viewPagerImages.scrollToPosition(currentPos);
                indicatorView.setSelectedPage(currentPos);
            }
        });
        recyclerView.setAdapter(smallAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // The span count equals the item count, so every thumbnail sits in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, fileUrlsEntityList.size()));
        smallAdapter.notifyDataSetChanged();
    }

    private void finishThisActivity(){
        MyLog.i("testPreviewPic","deleteImages size:"+deleteImages.size());
        // Without any deleted images no result is set, and the caller gets the default cancelled
        // result.
        if(deleteImages.size()>0){
            Intent intent = getIntent();
            intent.putExtra("deleteImages", (Serializable)deleteImages);
            intent.putExtra("defalutImages", (Serializable)fileUrlsEntityList);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @OnClick({R.id.top_plane,R.id.fl_comment,R.id.fl_yx,R.id.img_play_video,R.id.rl_input,R.id.rl_more,R.id.rl_good})
    public void onClick(View view) {
        // The pager's current item is used only by the video case; the menu actions use currentPos
        // instead.
        int currentItem = viewPagerImages.getCurrentItem();
        switch (view.getId()) {
            case R.id.fl_yx:
                OtherUserLabelMoreActivity.jumpActivity(view.getContext(), userId);
                break;
            case R.id.top_plane:
                finishThisActivity();
                break;
            case R.id.fl_comment:
                new Navigator().navigateToPhotoCommentSimpleActivity(this, userId);
                break;
            case R.id.img_play_video:
                ArrayList<String> videos = new ArrayList<>();
                // Gathers every video URL in wall order so the player can move between them,
                // starting from the current item's URL.
                for(FileUrlsEntity entity : fileUrlsEntityList){
                    if(entity.isVideo()){
                        videos.add(entity.fileUrl);
                    }
                }
                String url = fileUrlsEntityList.get(currentItem).fileUrl;
                startActivity(new PlayRegistVideoActivity.Builder()
                        .setVideoUrl(url)
                        .setVideoUrls(videos)
                        .setTransAnimView(viewPagerImages)
                        .getIntent(this));
                break;
            case R.id.rl_input:
                // The owner edits the description here; anyone else is sent to the comments
                // screen.
                if(!TextUtils.isEmpty(userId) && userId.equals(SPManager.getCurrentUserId(this))) {
                    showDescriptionInputDialog();
                }else {
                    new Navigator().navigateToPhotoCommentSimpleActivity(this, userId);
                }
                break;
            case R.id.rl_more:
                // isHead ends up true only for the owner when the current item's URL differs from
                // headUrl or headUrl is empty. It stays false for other users' walls and for the
                // item that already is the avatar.
                boolean isHead = false;
                if(isMy && fileUrlsEntityList.size()>0){
                    if(!TextUtils.isEmpty(headUrl) && headUrl.equals(fileUrlsEntityList.get(currentPos).fileUrl)){
                        isHead = false;
                    }else {
                        isHead = true;
                    }
                }
                LabelPictureMoreDialog labelPictureMoreDialog = new LabelPictureMoreDialog();
                labelPictureMoreDialog.setListener(new LabelPictureMoreDialog.MoreListener() {
                    @Override
                    public void onAdd() {
                        goPicSelectPage();
                    }

                    @Override
                    public void onDelete() {
                        String tips = "";
                        // fileType "0" is a photo and "1" a video; any other type gets an empty
                        // prompt.
                        if(fileUrlsEntityList.get(currentPos).fileType.equals("0")){
                            tips = "是否删除该照片";
                        } else if(fileUrlsEntityList.get(currentPos).fileType.equals("1")){
                            tips = "是否删除该视频";
                        }else {
                            tips = "";
                        }
                        CustomDialog.Builder builder = new CustomDialog.Builder(PreviewLablePictureActivity.this);
                        builder.setMessage(tips).setNegativeButton("再想想～",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(android.content.DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("删除",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(android.content.DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The item is queued before the request. deleteLablePhoto
                                        // sends the whole queue and clears it only on success, so
                                        // a failed delete stays queued and is also sent by the
                                        // next updateLablePhoto.
                                        entityDelMediaList.add(fileUrlsEntityList.get(currentPos));
                                        deleteLablePhoto();
                                    }
                                }).create().show();
                    }

                    @Override
                    public void onSetHead() {
                        CustomDialog.Builder builder = new CustomDialog.Builder(PreviewLablePictureActivity.this);
                        builder.setMessage("是否将该照片设为头像").setNegativeButton("再想想～",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(android.content.DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确认",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(android.content.DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The item's fileUrl is sent as is, so it has to be a
                                        // server URL and not a local path.
                                        saveHeadToService(fileUrlsEntityList.get(currentPos).fileUrl);
                                    }
                                }).create().show();
                    }
                }, userId, isHead);
                labelPictureMoreDialog.show(getSupportFragmentManager(), "moreDialog");
                break;
            case R.id.rl_good:
                // The owner opens the list of people who liked the wall; others toggle their own
                // like.
                if(!TextUtils.isEmpty(userId) && userId.equals(SPManager.getCurrentUserId(this))){
                    LabelPhotoLikeActivity.jumpActivity(this, userId);
                }else {
                    photoLike();
                }
                break;
        }
    }

    /**
     * The raw reply is parsed off the main thread by MyAsyncTask, and the post-execute step is
     * skipped once thisViewActive reports false. Request errors are ignored.
     */
    private void getUserLable() {
        Utils.getUserLabelPage(userId, new ResultCallback<String>() {

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "getLable:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<YxCardData>>() {
                    @Override
                    public List<YxCardData> doInBackground(IPublishProgress<Void> publishProgressListener, String... strings) {
                        List<YxCardData> myTagList = null;
                        // Only a code of 0 fills the list. For any other code the list stays null,
                        // and post-execute still shows the earlier totalLabelNum.
                        String code = JSONUtil.getJSONString("code", strings[0]);
                        if(Utils.getIntStr(code) == 0){
                            String data = JSONUtil.getJSONString("data", strings[0]);
                            String total = JSONUtil.getJSONString("total", data);
                            totalLabelNum = Integer.parseInt(total);
                            myTagList = JSONUtil.getList("records", data, YxCardData.class);
                        }
                        return myTagList;
                    }
                }).setPostExecute(new IPostExecute<List<YxCardData>>() {
                    @Override
                    public void onPostExecute(List<YxCardData> myTagList) {
                        // The count is set even when no list came back.
                        tv_yx_num.setText("" + totalLabelNum);
                        /**大家的印象滚动字幕*/
                        if(myTagList != null){
                            for(YxCardData cardData : myTagList){
                                if(!TextUtils.isEmpty(cardData.label)){
                                    // Empty labels are skipped, and each label is given one pass
                                    // across the barrage.
                                    addDMList(cardData.label, 1);
                                }
                            }
                        }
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
     * 描述输入框
     */
    private void showDescriptionInputDialog() {
        // The dialog starts with the description from the last getPhoto.
        String inputData = description;
        CreateTextDialog createTextDialog = CreateTextDialog.getInstance(null, inputData,"请输入描述", "", 100);
        createTextDialog.setShowInputNum(true);
        createTextDialog.setOnChangeCommitListener(new CreateTextDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String text) {
                // Only the description is sent, through updateLablePhotoDesc, which reloads the
                // wall on success.
                updateLablePhotoDesc(text);
            }
        });
        createTextDialog.show(getSupportFragmentManager(), "showRuleInputDialog");
    }

    @Override
    public void onBackPressed() {
        // finishThisActivity sets any result before the default back handling runs.
        finishThisActivity();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after every return to the screen. It refreshes counts, the like
        // state and the description without rebuilding the list, and reloads the labels.
        getPhoto(false);
        getUserLable();
    }

    /**
     * With isUpdatePhoto true, the server media replace the whole list and user info is fetched
     * for the avatar entry. With false, only the header values and the like icon change.
     */
    private void getPhoto(boolean isUpdatePhoto) {
        iPzModel.getPhoto(userId, new AfterRequestSuccessListener<LabelPhotoData>() {
            @Override
            public void success(LabelPhotoData labelPhotoData) {
                if(labelPhotoData != null && labelPhotoData.data != null){
                    description = labelPhotoData.data.description;
                    // An empty description leaves the title's previous text and visibility
                    // untouched.
                    if (!StringUtils.isEmpty(description)){
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
                        tvTitle.setText(description);
                    }
                    // Zero counts are shown as blank text instead of "0".
                    if(labelPhotoData.data.likeNum > 0){
                        tv_photo_like.setText("" + labelPhotoData.data.likeNum);
                    }else {
                        tv_photo_like.setText(null);
                    }
                    if(labelPhotoData.data.commentNum > 0){
                        tv_photo_comment.setText("" + labelPhotoData.data.commentNum);
                    }else {
                        tv_photo_comment.setText(null);
                    }
                    isLike = labelPhotoData.data.isLike;
                    if(isLike){
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_greated_livestream));
                    } else {
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_great_livestream));
                    }
                    if(isUpdatePhoto){
                        // Cleared and refilled in place rather than replaced, so
                        // fileUrlsEntityList and its adapters keep the same list objects.
                        umsMediaVoList.clear();
                        umsMediaVoList.addAll(labelPhotoData.data.umsMediaVoList);
                        fileUrlsEntityList.clear();
                        for(LabelPhotoData.UmsMediaVoList entity : umsMediaVoList){
                            FileUrlsEntity urlsEntity = new FileUrlsEntity();
                            urlsEntity.id = entity.id;
                            urlsEntity.fileUrl = entity.fileUrl;
                            urlsEntity.fileType = entity.fileType;
                            fileUrlsEntityList.add(urlsEntity);
                        }

                        // The first initData shows the server items right away; the user-info
                        // callback below calls it again.
                        if(!CommonUtil.isListEmpty(fileUrlsEntityList)){
                            initData();
                        }

                        /**获取个人信息*/
                        Utils.getUserInfo(userId, new ResultCallback<String>() {

                            @Override
                            public void onError(Request request, Exception e) {}

                            @Override
                            public void onResponse(String response) {
                                if (!thisViewActive())
                                    return;

                                MyLog.i("testUserInfo", "userMenu info:" + response);
                                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                                if (restObjectModel.getState() == 0) {
                                    UserInfoNew userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                                    // On someone else's wall their avatar is appended after all
                                    // media as a photo item. For the owner, an avatar item is
                                    // added only by initData when the list is empty.
                                    if(!isMy){
                                        FileUrlsEntity urlsEntity = new FileUrlsEntity();
                                        urlsEntity.fileUrl = userInfoNew.icon;
                                        urlsEntity.fileType = "0";
                                        fileUrlsEntityList.add(urlsEntity);
                                        headUrl = userInfoNew.icon;
                                    }
                                    // This rebuilds the adapters, counter and indicator so they
                                    // include the appended avatar item. It is skipped when the
                                    // user-info state is non-zero.
                                    initData();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String errorMsg) {

            }
        });
    }

    /**
     * The server toggles the like. On an OK reply the local flag is flipped for the toast, and
     * getPhoto(false) then reloads the counts and the icon.
     */
    private void photoLike() {
        Utils.photoLike(userId, new ResultCallback<String>() {

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "photoLike:" + response);

                if (!thisViewActive())
                    return;
                RestObjectModel localObjectModel = Utils.getRestObjectFromString(response);
                if(localObjectModel.isOk()) {
                    isLike = !isLike;
                    if(isLike) {
                        ToastUtils.showToast(PreviewLablePictureActivity.this, "已点赞");
                    } else {
                        ToastUtils.showToast(PreviewLablePictureActivity.this, "已取消点赞");
                    }
                    getPhoto(false);
                }
            }
        });
    }

    public void goPicSelectPage() {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        builder.canSelectMulti(false);
        int maxSeletNum = 9;
        // The wall holds at most 27 items and one pick at most 9. With 20 items 27-20=7 ≤ 9, so
        // the limit is 7; with 10 items 17 > 9, so it stays 9; with 27 items it is 0 and the toast
        // stops here.
        if ((27-fileUrlsEntityList.size())<=9) {
            maxSeletNum = 27-fileUrlsEntityList.size();
        }
        if(maxSeletNum<=0){
            showToastMessage("最多上传27张照片");
            return;
        }
        // At most one video per pick, and the camera is offered as a source.
        builder.setMaxSelectVideo(1)
               .setMaxSelectItem(maxSeletNum)
               .setCanGoCamera(true)
               .setShowCreateAudio(false)
               .setShowLocalAudio(false)
               .setCommitText("完 成");
        builder.selectMode(2)
               .setShowLocalAudio(false)
               .setShowSelectFile(false).setTopText("上传照片墙");
        MediaPickerActivity.open(this, RequestCode_AddLocal, builder.build(), ActivityUtils.getTransitionExplodeBundle(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i("testResult","result:"+resultCode+" requestCode:"+requestCode);
        // Any result other than OK is ignored, including a cancelled crop.
        if(resultCode!= RESULT_OK) return;

        if(requestCode == RequestCode_ClipPic) {
            String path = data.getStringExtra("filepath");
            if (!TextUtils.isEmpty(path)) {
                FileUrlsEntity fileUrlsEntity = new FileUrlsEntity(path, null,0,null,false);
                fileUrlsEntity.fileType = "0";
                entityMediaList.add(fileUrlsEntity);
                saveMediaList();
            }
        }else if (requestCode == RequestCode_AddLocal) {
            if(data==null)
                return;
            ArrayList<MediaItem>  mediaSelectList = MediaPickerActivity.getMediaItemSelected(data);
            // A single photo goes through the crop screen first. Its output comes back under
            // RequestCode_ClipPic and is queued as a photo there.
            if(mediaSelectList!=null&&mediaSelectList.size()==1&&mediaSelectList.get(0).isPhoto()){
                MediaItem mediaItem = mediaSelectList.get(0);
                toCutPic(mediaItem.getPathOrigin(PreviewLablePictureActivity.this));
            } else {
                if(mediaSelectList==null) return;
                for (MediaItem mediaItem : mediaSelectList) {
                    // The cropped file is used when the item has a cropped URI, otherwise the
                    // original path.
                    String filePaht = mediaItem.getUriCropped()==null? mediaItem.getPathOrigin(PreviewLablePictureActivity.this):mediaItem.getPathCropped(PreviewLablePictureActivity.this);
                    MyLog.i("test","filePaht:"+filePaht+"  type:"+mediaItem.getType());
                    // Items that are neither video nor photo are not queued.
                    if(mediaItem.isVideo()){
                        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity(filePaht, null,0,null,false);
                        fileUrlsEntity.fileType = "1";
                        entityMediaList.add(fileUrlsEntity);
                    } else if(mediaItem.isPhoto()){
                        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity(filePaht, null,0,null,false);
                        fileUrlsEntity.fileType = "0";
                        entityMediaList.add(fileUrlsEntity);
                    }
                }
                // Uploads everything queued, including any items left from before.
                saveMediaList();
            }
        }
    }

    private void toCutPic(String filePath) {
        startActivityForResult(ClipPictureActivity.getCallingIntent(this, filePath), RequestCode_ClipPic);
    }

    /**图片对象集合*/
    ArrayList<FileUrlsEntity> entityMediaList = new ArrayList<>();
    LoadingProgressDialog loadingProgressDialog ;
    /**
     * Items marked for deletion by server id; a successful update or delete request clears it.
     */
    ArrayList<FileUrlsEntity> entityDelMediaList = new ArrayList<>();
    /**
     * Index of the item being uploaded; when it equals the queue size, the batch is finished.
     */
    int currentUpLoadNum = 0;
    int allNeedUp = 0;
    CustomDialog stopCustomDialog;
    OSSUpLoadUtils ossUtils;
    /**
     * Resets the index and both flags, shows a loading dialog whose close button asks to cancel,
     * and starts the chain. Batches share these fields, so a second batch must not start while one
     * is running.
     */
    private void saveMediaList() {
        currentUpLoadNum = 0;
        taskIsCancel = false;
        taskOver = false;
        allNeedUp = entityMediaList.size();
        loadingProgressDialog = LoadingProgressDialog.show(this, "保存中...", false, null);
        loadingProgressDialog.showCloseView(true);
        loadingProgressDialog.setCloseListener(new LoadingProgressDialog.CloseListener() {
            @Override
            public void stopTaskAction() {
                showStopTaskDialog();
            }
        });
        upLoadNext();
    }

    private void showStopTaskDialog() {
        // No cancel prompt once every upload has finished.
        if(taskOver) return;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        stopCustomDialog = builder.setMessage("取消上传").setNegativeButton("取 消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确 认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Checked again because the uploads may have finished while the prompt was
                        // open.
                        if(taskOver) return;
                        cancelUpLoading();
                        dialog.dismiss();

                    }
                }).create();
        stopCustomDialog.show();
    }

    /**
     * Each successful upload calls back into this method, so objects go up strictly one after
     * another in queue order.
     */
    private void upLoadNext() {
        MyLog.i("test","upLoadsize:"+currentUpLoadNum);
        // When the last item is done, a cancelled batch stops here and sends nothing to the
        // server.
        if(entityMediaList.size() == currentUpLoadNum){
            if(stopCustomDialog != null){
                stopCustomDialog.dismiss();
            }
            if(taskIsCancel){
                return;
            }

            taskOver = true;
            upLoadOver();
        } else {
            if(entityMediaList.get(currentUpLoadNum).isVideo()){
                // The object name is userId, an underscore, the current time, then the queue index
                // with no separator. User "42" at time T with index 2 gives
                // "power/video/42_T2.mp4". webUrl is the storage host plus this name, and
                // upLoadOver later sends it.
                String path = "power/video/"+SPManager.getCurrentUserId(PreviewLablePictureActivity.this)+"_"+ TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".mp4";
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://res.media-store.example/")+path;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, path,"","");
            }else if(entityMediaList.get(currentUpLoadNum).isPic()){
                String path = "power/pic/"+SPManager.getCurrentUserId(PreviewLablePictureActivity.this)+"_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".png";
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://res.media-store.example/")+path;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, path,"","");
            }else if(entityMediaList.get(currentUpLoadNum).isAudio()){
                String path = "power/audio/"+SPManager.getCurrentUserId(PreviewLablePictureActivity.this)+"_"+ TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".aac";
                String coverPath = "";
                if(!StringUtils.isEmpty( entityMediaList.get(currentUpLoadNum).coverUrl)){
                    coverPath = "power/audio/"+SPManager.getCurrentUserId(PreviewLablePictureActivity.this)+"_"+ TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".png";
                }
                if( entityMediaList.get(currentUpLoadNum).fileUrl.startsWith("http")){
                    entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://res.media-store.example/")+coverPath;
                    upLoadingFile(entityMediaList.get(currentUpLoadNum).coverUrl, coverPath,"","");
                } else {
                    entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://res.media-store.example/")+path;
                    if(!StringUtils.isEmpty(coverPath))
                        entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://res.media-store.example/")+coverPath;
                    upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, path,entityMediaList.get(currentUpLoadNum).coverUrl, coverPath);
                }
            } else {
                // Other files take their extension from FileUtils.getContentType.
                String expand = FileUtils.getContentType(entityMediaList.get(currentUpLoadNum).fileUrl);
                String path = "power/file/"+SPManager.getCurrentUserId(PreviewLablePictureActivity.this)+"_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+"."+expand;
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://res.media-store.example/")+path;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, path,"","");
            }
        }
    }

    /**
     * Builds new entities that carry only server URLs and type codes: "1" for video with its cover
     * URL, "0" for photo with the cover set to its own URL, "2" for audio with cover and duration,
     * and "5" for anything else.
     */
    private void upLoadOver() {
        if(loadingProgressDialog != null)
            loadingProgressDialog.dismiss();
        ArrayList<FileUrlsEntity> entityArrayList = new ArrayList<>();
        for(int i=0;i<entityMediaList.size();i++){
            FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
            if(!StringUtils.isEmpty(entityMediaList.get(i).webUrl)){
                fileUrlsEntity.fileUrl = entityMediaList.get(i).webUrl;
            }
            if(entityMediaList.get(i).isVideo()){
                fileUrlsEntity.fileType = "1";
                fileUrlsEntity.coverUrl = entityMediaList.get(i).coverWebUrl;
            }else if(entityMediaList.get(i).isPic()){
                fileUrlsEntity.fileType = "0";
                fileUrlsEntity.coverUrl = fileUrlsEntity.fileUrl;
            }else if(entityMediaList.get(i).isAudio()){
                fileUrlsEntity.fileType = "2";
                fileUrlsEntity.coverUrl = entityMediaList.get(i).coverWebUrl;
                fileUrlsEntity.duration = entityMediaList.get(i).duration;
            }else {
                fileUrlsEntity.fileType = "5";
            }
            entityArrayList.add(fileUrlsEntity);
        }
        // uploaded items must not be sent again with the next selection
        entityMediaList.clear();
        // isOpt true makes a successful request show the upload toast and rebuild the wall with
        // getPhoto(true).
        updateLablePhoto(entityArrayList, true);
    }

    boolean taskIsCancel;// 是否取消任务
    boolean taskOver;// 上传任务是否完成
    /**
     * Holds only the main object's task; the separate cover upload is not tracked, so cancel does
     * not reach it.
     */
    OSSAsyncTask currentTask;

    /**
     *
     * @param path
     * @param realObjectName
     * @param videoCover  封面的本地路径
     * @param coverObjectName
     */
    private void upLoadingFile(String path, String realObjectName,String videoCover,String coverObjectName) {

        if(ossUtils==null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }

        if(taskIsCancel) {
            return;
        }
        currentTask = ossUtils.asynPutObject(this, realObjectName, path, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                // Callbacks that arrive after a cancel neither advance the index nor start the
                // next upload.
                if(taskIsCancel) {
                    return;
                }
                currentUpLoadNum++;
                upLoadNext();
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                if(taskIsCancel) {
                    return;
                }
                MyLog.i("test","upLoadingFaile");
                // The same request is submitted again with this listener, so the chain continues
                // once a retry succeeds; no retry limit is set here.
                ossUtils.reUpLoadingFile(putObjectRequest,this);
            }

            @Override
            public void onProgress(float progress) {
            }
        });
        // The cover goes up alongside the main file with no listener, so the chain does not wait
        // for it.
        if(!StringUtils.isEmpty(videoCover)){
            ossUtils.asynPutObject(this, coverObjectName, videoCover, null);
        }
    }

    /**
     * Sets the cancel flag first, so in-flight callbacks return early, then stops the current task
     * and empties the queue. onDestroy also calls it so no upload chain continues after the screen
     * is gone.
     */
    private void cancelUpLoading() {
        taskIsCancel = true;
        if(currentTask!=null){
            MyLog.i("testTask","currentTask cancel:");
            currentTask.cancel();
        }else {
            MyLog.i("testTask","currentTask null:");
        }
        entityMediaList.clear();

        if(loadingProgressDialog != null)
            loadingProgressDialog.dismiss();
    }

    /**
     * New items and the queued deletions go out as one array under "umsMediaFormList", together
     * with the current description.
     */
    private void updateLablePhoto(List<FileUrlsEntity> umsMediaVoList, boolean isOpt) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for(int i=0;i<umsMediaVoList.size();i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("fileType", umsMediaVoList.get(i).fileType);
                json.put("fileUrl", umsMediaVoList.get(i).fileUrl);
                json.put("duration", umsMediaVoList.get(i).duration);
                // Sort values run downward: three new items get 3, 2 and 1, so the first picked
                // item has the highest value.
                json.put("sort", umsMediaVoList.size() - i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }

        // Each deletion is an entry holding only the id and delFlag "1".
        for(int i=0;i<entityDelMediaList.size();i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("id", entityDelMediaList.get(i).id);
                json.put("delFlag","1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }

        try {
            jsonObject.put("description", description);
            if(umsMediaVoList != null) {
                jsonObject.put("umsMediaFormList", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        iPzModel.updateLablePhotoV2(jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData error) {
                if(error != null && error.isSuccess()) {
                    // The deletion queue is cleared only after a successful reply; a failure keeps
                    // it for the next request.
                    entityDelMediaList.clear();
                    if(isOpt) {
                        showToastMessage("上传成功");
                        getPhoto(true);
                    }
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String errorMsg) {

            }
        });
    }

    /**
     * Sends only the new description; a successful reply reloads the wall through getPhoto(true).
     */
    private void updateLablePhotoDesc(String new_description) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("description", new_description);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        iPzModel.updateLablePhotoV2(jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData error) {
                if(error != null && error.isSuccess()) {
                    showToastMessage("添加成功");
                    getPhoto(true);
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String errorMsg) {

            }
        });
    }

    /**
     * Sends the queued deletions as a bare array through updateLablePhoto instead of the V2 call,
     * then reloads the wall on success.
     */
    private void deleteLablePhoto() {

        JSONArray jsonArray = new JSONArray();
        for(int i=0;i<entityDelMediaList.size();i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("id", entityDelMediaList.get(i).id);
                json.put("delFlag","1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }

        iPzModel.updateLablePhoto(jsonArray, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData error) {
                if(error != null && error.isSuccess()) {
                    entityDelMediaList.clear();
                    showToastMessage("已删除");
                    getPhoto(true);
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String errorMsg) {

            }
        });
    }

    /**
     * State 0 stores the new avatar URL and posts a SomethingChangEvent with type 105 and that URL
     * on EventBus. State 500 shows the server message through the inherited loadingDialog, and any
     * other state just dismisses it.
     */
    private void saveHeadToService(final String path) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("icon", path);
        paramsMap.put("userId", SPManager.getCurrentUserId(PreviewLablePictureActivity.this));

        Utils.updatePersonInfo(paramsMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if(loadingDialog != null) loadingDialog.dismiss();

            }

            @Override
            public void onResponse(String s) {
                MyLog.i("saveHeadToService", "resp:" + s);

                if (!thisViewActive())
                    return;

                RestObjectModel commonResponse = Utils.getRestObjectFromString(s);
                if (commonResponse.getState() == 0) {
                    headUrl = path;
                    showToastMessage("已设为头像");
                    if (loadingDialog != null) loadingDialog.dismiss();
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 105;
                    somethingChangEvent.changeValue = headUrl;
                    EventBus.getDefault().post(somethingChangEvent);
                } else if (500 == commonResponse.getState()) {
                    if (loadingDialog != null) loadingDialog.dismissFailMsg(commonResponse.getMessage());

                } else {
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }
        });
    }

    private List<CommentData> getDetailComment(List<CommentData> commentData){
        List<CommentData> data = new ArrayList<>();
        for(int i=0;i<commentData.size();i++){
            data.add(commentData.get(i));
            Map chirderMap = (Map)commentData.get(i).commentVoPage;
            if(chirderMap!=null){
                int chirdTotal = Utils.getIntStr(chirderMap.get("total")+"") ;
                if(chirdTotal>0){
                    String children = chirderMap.get("records")+"";
                    List<CommentData> chirderData = JSONUtil.getList(children, CommentData.class);
                    for(int j=0;j<chirderData.size();j++){
                        chirderData.get(j).isChilder = 1;
                    }
                    data.addAll(chirderData);
                    int total = Utils.getIntStr(chirderMap.get("total")+"") ;
                    if(total>3){
                        CommentData commentData1 = new CommentData();
                        commentData1.id = commentData.get(i).id;
                        commentData1.likeNum = Utils.getIntStr(chirderMap.get("total")+"");
                        commentData1.isChilder = 2;
                        data.add(commentData1);
                    }
                }
            }
        }
        return data;
    }

    /**
     * 添加滚动字幕
     *
     * @param text   字幕内容
     * @param showTimes 字幕显示的轮数
     */
    protected void addDMList(String text, int showTimes) {
        //第二个参数为字幕颜色
        Barrage barrage = new Barrage(text, R.color.white, true);
        // The caller passes 1, so getUserLable's labels make one pass each.
        barrage.setShowTimes(showTimes);
        barrageView2.addBarrage(barrage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Stops any running upload when the screen is destroyed.
        cancelUpLoading();
    }

    /**
     * A "CAMERA_DONE" RxBus event carrying a path sends the image to the crop screen, whose result
     * is handled under RequestCode_ClipPic.
     */
    @RxBusReact(clazz = String.class, tag = "CAMERA_DONE")
    public void cameraDone(String path, String description){
        if(!TextUtils.isEmpty(path)){
            toCutPic(path);
        }
    }
}
