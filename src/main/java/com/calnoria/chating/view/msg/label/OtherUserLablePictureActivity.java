/*
 * Shows one user's photo wall and profile header, with a pager of their media, the labels others
 * gave them, a count of label posts, and their comments playing as a barrage. onCreate reads the
 * target userId and builds the pager, then fires separate requests for the profile, the photos,
 * the labels and the comments. Most responses are parsed off the main thread with MyAsyncTask and
 * checked against thisViewActive. fileUrlsEntityList is shared by the photo fetch, the profile
 * fetch, the pager listener and the video button. Picked media is uploaded one item at a time,
 * then the photo list is saved and reloaded.
 */
package com.calnoria.chating.view.msg.label;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.VideoPlayer.PlayRegistVideoActivity;
import com.calnoria.chating.view.adapter.partner.ScanMediaAdapter;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.msg.label.data.LabelPhotoData;
import com.calnoria.chating.view.msg.label.data.YxCardData;
import com.calnoria.chating.view.msg.label.dialog.PostLableDialog2;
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
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherUserLablePictureActivity extends BaseV4Activity{
    /**
     * Log tag used only by the pager's item-change listener; the other logs use their own literal
     * tags.
     */
    private final String TAG = "testPreviewPicture";

    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.tv_photo_like)
    TextView tv_photo_like;
    @BindView(R.id.tv_photo_comment)
    TextView tv_photo_comment;
    @BindView(R.id.tags_user)
    TagFlowLayout tags_user;

    /**
     * Page dots; initData sets their count and the pager listener moves the selection.
     */
    @BindView(R.id.indicatir_view)
    PageIndicatorView indicatorView;
    /**
     * Play button over the pager, shown only while the current item is a video; its click opens
     * the player.
     */
    @BindView(R.id.img_play_video)
    FrameLayout imgPlayVideo;

    /**
     * Horizontal pager whose current index is used directly as an index into fileUrlsEntityList.
     */
    @BindView(R.id.view_pager_images)
    DiscreteScrollView viewPagerImages;


    /**
     * Created lazily the first time initUserYx has labels to show, from the tag layout's context.
     */
    private LayoutInflater mInflater;


    /**
     * Position counter in the form "current/total", written by initData and the pager listener.
     */
    @BindView(R.id.top_right)
    TextView top_right;

    @BindView(R.id.top_title)
    TextView top_title;

    /**
     * Target user from the launch intent; it is compared with the signed-in user id to pick the
     * title, the like action and the follow icon, and it is passed to every request.
     */
    private String userId;
    /**
     * Items shown in the pager. getPhoto(true) clears and rebuilds it, and initData adds the
     * profile avatar as a single picture item whenever it is still empty once the profile has
     * loaded.
     */
    private List<FileUrlsEntity> fileUrlsEntityList = new ArrayList<>();
    /**
     * If it holds anything when the screen closes, finishThisActivity returns it together with
     * fileUrlsEntityList as the activity result.
     */
    List<FileUrlsEntity> deleteImages = new ArrayList<>();
    ScanMediaAdapter scanPicAdapter;


    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uuid)
    TextView tvUUid;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.iv_focus_on_pz)
    ImageView favImage;
    @BindView(R.id.tv_person_professional)
    TextView professionalText;
    /**
     * Null until getUserBaseInfo gets a state-0 response; the follow click does nothing while it
     * is null.
     */
    UserInfoNew userInfoNew;

    //标签语录
    List<LabelData> userYxList = new ArrayList<>();
    /**
     * Total label count from the label response, written in the background step and shown on the
     * trailing "more" chip.
     */
    private int totalUserLabelNum = 0;

    /**
     * Top bar whose visibility showTopView, hindTopView and switchViewShow toggle.
     */
    @BindView(com.mobile.auth.R.id.top)
    View viewTop;

    /**
     * Receives one barrage item for each comment loaded by getPhotoCommentLog.
     */
    @BindView(R.id.barrageView2)
    BarrageView barrageView2;

    /**
     * Network model used for fetching the photo wall and for saving added or deleted media.
     */
    private IPzModel iPzModel = new PzModel();



    /**
     * Raw media records from the last full photo fetch, copied field by field into
     * fileUrlsEntityList.
     */
    private List<LabelPhotoData.UmsMediaVoList> umsMediaVoList = new ArrayList<>();

    /**
     * Local copy of the server's like flag; photoLike flips it on success to choose the toast,
     * then getPhoto(false) reloads the real value.
     */
    boolean isLike = false;

    /**
     * 打开此页面
     */
    public static void jumpActivity(Context activity, String userId) {
        // The userId extra must not be null, because onCreate calls equals on it straight away.
        Intent intent = new Intent(activity, OtherUserLablePictureActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_other_user_label_picture);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        // The title shows one text for the signed-in user's own page and another for anyone
        // else's.
        if(userId.equals(SPManager.getCurrentUserId(this))){
            top_title.setText("我的印象");
        }else{
            top_title.setText("TA的印象");
        }
        // initView must run first, because initData (called from the profile and photo responses)
        // pushes data into the adapter created there.
        initView();

        // The label list is still empty here, so this hides the tag layout until getUserLable
        // fills it.
        initUserYx();
        getUserBaseInfo(userId);
        // Full load that rebuilds the pager items; onResume then also calls getPhoto(false), which
        // only refreshes the counters.
        getPhoto(true);
        getUserLable();
        getPhotoCommentLog();
    }

    /**
     * Shows the label chips when userYxList has entries and hides the layout otherwise. Each chip
     * is either a label with a "+num" count or the trailing "more" chip showing totalUserLabelNum
     * with an arrow, and tapping any chip opens the full label list for userId.
     */
    private void initUserYx() {
        if(userYxList.size()>0) {
            tags_user.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(tags_user.getContext());
            }

            // The adapter reads userYxList by position at render time, so the list must not change
            // between setting the adapter and drawing.
            TagAdapter tagAdapter = new TagAdapter<LabelData>(userYxList) {
                @Override
                public View getView(FlowLayout parent, int position, LabelData recorder) {
                    View view = mInflater.inflate(R.layout.tags_flowlayout_num_item, tags_user, false);
                    TextView tv_yx = view.findViewById(R.id.tv_yx);
                    TextView tvNum = view.findViewById(R.id.tv_num);
                    // The isMore entry is the marker that getUserLable appends after the first
                    // three labels; it has no label text of its own.
                    if(userYxList.get(position).isMore) {
                        tv_yx.setText(totalUserLabelNum + "");
                        tvNum.setVisibility(View.INVISIBLE);
                        // Arrow drawable on the right side only, with intrinsic bounds so no
                        // manual sizing is needed.
                        tv_yx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_arrow_right_stroke, null), null);
                    }else{
                        tv_yx.setText(userYxList.get(position).label);
                        tvNum.setText("+" + userYxList.get(position).num);
                        tvNum.setVisibility(View.VISIBLE);
                    }
                    tv_yx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OtherUserLabelMoreActivity.jumpActivity(tv_yx.getContext(), userId);
                        }
                    });
                    return view;
                }
            };
            tags_user.setAdapter(tagAdapter);
        }else{
            tags_user.setVisibility(View.GONE);
        }
    }
    /**
     * Loads the labels given to the user, keeps at most three for the chips, then starts
     * getUserLabelPage. Network errors are ignored, so the chips keep their last state.
     */
    private void getUserLable(){
        Utils.getLable(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(),"getLable:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<LabelData>>() {
                            @Override
                            public List<LabelData> doInBackground(IPublishProgress<Void> publishProgress, String... param) {
                                // A code of 0 means success; any other code yields null, which
                                // post-execute treats as no labels.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", param[0]))==0) {
                                    String data = JSONUtil.getJSONString("data", param[0]);
                                    // Set in the background step before the list is returned, so
                                    // the "more" chip built later in post-execute already reads
                                    // the new total.
                                    totalUserLabelNum = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                    return JSONUtil.getList("records", data, LabelData.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<LabelData>>() {
                            @Override
                            public void onPostExecute(List<LabelData> labelData) {
                                // Cleared before refilling, so a reload after posting a label
                                // replaces the chips instead of adding to them.
                                userYxList.clear();
                                if(labelData!=null&&labelData.size()>0) {
                                    // With 5 labels the chips become the first 3 plus one "more"
                                    // chip, 4 in all. Exactly 3 labels also get the "more" chip,
                                    // while 2 labels show just those 2.
                                    if(labelData!=null&&labelData.size()>=3) {
                                        userYxList.addAll(labelData.subList(0,3));
                                        LabelData d = new LabelData();
                                        d.isMore = true;
                                        userYxList.add(d);
                                    }
                                    else {
                                        userYxList.addAll(labelData);
                                    }
                                }
                                initUserYx();
                                // The label-post page is requested only after a label response has
                                // been handled, so the two requests run in sequence.
                                getUserLabelPage();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                // Gives the task the activity's liveness check.
                                return thisViewActive();
                            }
                        })
                        .start(response);
            }
        });
    }

    /**
     * Loads the label-post records, each pairing a label with the user who posted it, and passes
     * any non-empty result to parseLabelList. Network errors and non-zero codes leave the post
     * counter unchanged.
     */
    private void getUserLabelPage(){
        Utils.getUserLabelPage(userId,
                new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i(getLogTag(),"getUserLabelPage:" + response);
                        MyAsyncTask.newBuilder()
                                .setDoInBackground(new IDoInBackground<String, Void, List<YxCardData>>() {
                                    @Override
                                    public List<YxCardData> doInBackground(IPublishProgress<Void> publishProgress, String... param) {
                                        // Same code-0 convention as the label request: anything
                                        // else yields null, and post-execute skips it.
                                        if (Utils.getIntStr(JSONUtil.getJSONString("code", param[0]))==0) {
                                            String data = JSONUtil.getJSONString("data", param[0]);
                                            return JSONUtil.getList("records", data, YxCardData.class);
                                        }
                                        return null;
                                    }
                                })
                                .setPostExecute(new IPostExecute<List<YxCardData>>() {
                                    @Override
                                    public void onPostExecute(List<YxCardData> labelPupUserDataList) {
                                        if(labelPupUserDataList!=null&&labelPupUserDataList.size()>0) {
                                            parseLabelList(labelPupUserDataList);
                                        }
                                    }
                                })
                                .setViewActive(new IIsViewActive() {
                                    @Override
                                    public boolean isViewActive() {
                                        return thisViewActive();
                                    }
                                })
                                .start(response);


                    }
                });
    }
    /**
     * Groups records by posting user and joins each user's labels into one comma-separated string.
     * For example, records (A,"x"), (B,"y"), (A,"z") give two entries, A with "x,z" and B with
     * "y". The user, date and likeNum of each entry come from that user's first record. Every
     * record must have a non-null userVo with a non-null userId, because they are dereferenced
     * without checks.
     */
    private void parseLabelList(List<YxCardData> labelPupUserDataList){
        List<YxCardData> userData = new ArrayList<>();
        if (labelPupUserDataList != null) {
            for (YxCardData recordsBeanXes: labelPupUserDataList)
            {
                // Becomes true when a user already collected in userData has the same userId as
                // the current record, so that record adds no new entry.
                boolean isExistNamPairs = false;
                for (YxCardData item: userData)
                {
                    if (item != null && item.userVo!= null && item.userVo.userId.equals(recordsBeanXes.userVo.userId))
                    {
                        isExistNamPairs = true;
                        continue;
                    }
                }
                if (!isExistNamPairs)
                {
                    YxCardData newItem = new YxCardData();
                    newItem.userVo = recordsBeanXes.userVo;
                    newItem.createDate = recordsBeanXes.createDate;
                    newItem.likeNum = recordsBeanXes.likeNum;
                    userData.add(newItem);
                }
            }
            // Second pass that builds each grouped entry's label string from all raw records with
            // a matching userId.
            for (YxCardData labelPupUserRecorder:userData) {
                labelPupUserRecorder.label = "";
                for (YxCardData recordsBeanXes:labelPupUserDataList) {
                    if (labelPupUserRecorder.userVo.userId.equals(recordsBeanXes.userVo.userId)) {
                        labelPupUserRecorder.label += recordsBeanXes.label + ",";
                    }
                }
                // Each label is appended with a trailing comma, so a matched entry always ends
                // with one; this drops it, turning "x,z," into "x,z".
                if(!TextUtils.isEmpty(labelPupUserRecorder.label)){
                    if(labelPupUserRecorder.label.contains(","))
                         labelPupUserRecorder.label = labelPupUserRecorder.label.substring(0,labelPupUserRecorder.label.length() - 1);
                }
            }


            // Counts raw records, not distinct users. 120 records show the capped "100+" text, and
            // 7 show the count 7 followed by the suffix.
            if(labelPupUserDataList.size() >= 100)
                tv_tags_user_num.setText("100+贴");
            else
                tv_tags_user_num.setText(labelPupUserDataList.size()+"贴");
        }

    }

    /**
     * Post-count text written by parseLabelList.
     */
    @BindView(R.id.tv_tags_user_num)
    TextView tv_tags_user_num;
    /**
     * Fetches the profile for the header and the follow icon, and is called again after a follow
     * toggle to refresh isCollect. Responses are dropped once the activity is inactive, and only
     * state 0 with parsable data updates anything.
     */
    private void getUserBaseInfo(String userId){
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String result) {
                if(!thisViewActive())
                    return;
                MyLog.i("testUserInfo","userMenu info:" + result);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(result);
                if (restObjectModel.getState() == 0 )
                {
                    userInfoNew = JSONUtil.getData("data", result, UserInfoNew.class);
                    if (userInfoNew != null )
                    {
                        // Runs before the header is filled so the avatar fallback is in place. If
                        // the profile arrives first while the photo list is empty, the avatar
                        // becomes the only pager item, and a later getPhoto(true) clears and
                        // replaces it. If the photos arrive first with no media, initData adds
                        // nothing because userInfoNew is still null, so this call supplies the
                        // avatar.
                        initData();
                        UiUtils.loadImage(imgHead, userInfoNew.icon,imgHead.getContext());
                        imgUserTag.setImageDrawable(userInfoNew.getUserDrawable(imgUserTag.getContext()));
                        tvName.setText(Utils.getSimpleString(userInfoNew.nickName));
                        // The invite code is shown after a fixed prefix.
                        tvUUid.setText("番号 "+userInfoNew.inviteCode);
                        if (!TextUtils.isEmpty(userInfoNew.ageTag)){
                            tv_age.setVisibility(View.VISIBLE);
                            tv_age.setText(userInfoNew.ageTag);
                        }else{
                            tv_age.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(userInfoNew.professional)){
                            professionalText.setVisibility(View.GONE);
                        }else{
                            professionalText.setVisibility(View.VISIBLE);
                            professionalText.setText(userInfoNew.professional);
                        }
                        // Uses the activity's userId field, not the parameter, though both hold
                        // the same value on every call in this class. The follow icon is hidden on
                        // the signed-in user's own page, and for other users it shows the
                        // unsubscribe or subscribe image according to isCollect.
                        if (!OtherUserLablePictureActivity.this.userId.equals(SPManager.getCurrentUserId(OtherUserLablePictureActivity.this))) {
                            favImage.setVisibility(View.VISIBLE);
                            favImage.setImageResource(userInfoNew.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                        }else{
                            favImage.setVisibility(View.GONE);
                        }
                    }

                    return;
                }

            }
        });
    }

    /**
     * Single handler for the bound clicks; the pager position is read up front but used only by
     * the video case.
     */
    @OnClick({R.id.img_play_video, R.id.top_plane, R.id.iv_tie, R.id.fl_comment, R.id.rl_good, R.id.iv_focus_on_pz})
    public void onClick(View v)
    {
        int position = viewPagerImages.getCurrentItem();
        switch (v.getId()){

            case R.id.img_play_video:
                // Collects every video in pager order as the player's playlist, and passes the
                // current item's URL as the one to start with. The button is only visible while
                // the current item is a video, so position points at one.
                ArrayList<String> videoUrls = new ArrayList<>();
                for (FileUrlsEntity fileUrlsEntity : fileUrlsEntityList) {
                    if (fileUrlsEntity.isVideo())
                        videoUrls.add(fileUrlsEntity.fileUrl);

                }
                String videoUrl = fileUrlsEntityList.get(position).fileUrl;
                Intent intent = new PlayRegistVideoActivity.Builder()
                        .setVideoUrl(videoUrl)
                        .setVideoUrls(videoUrls)
                        .setTransAnimView(viewPagerImages)
                        .getIntent(this);
                startActivity(intent);
                break;
            // Leaves through finishThisActivity so any deletion result is set first.
            case R.id.top_plane:
                finishThisActivity();
                break;
            case R.id.iv_tie:
                //标签贴
                OtherUserLabelMoreActivity.jumpActivity(v.getContext(), userId);
                break;
            case R.id.fl_comment:
                // 留言
                new Navigator().navigateToPhotoCommentSimpleActivity(this,userId);
                break;

            case R.id.rl_good:
                // 点赞
                if (!TextUtils.isEmpty(userId)&&userId.equals(SPManager.getCurrentUserId(this))){
                    LabelPhotoLikeActivity.jumpActivity(this,userId);
                } else {
                    photoLike();
                }
                break;
            case R.id.iv_focus_on_pz:
                // Passes the current follow state so onFavUser can choose its toast.
                if (userInfoNew != null)
                    onFavUser(userInfoNew.isCollect, userId);
                break;
        }
    }
    /**
     * Opens the label-posting dialog for this user, and after a successful post reloads the
     * labels, which in turn reloads the post count.
     */
    public void showPostLableDialog(){
        PostLableDialog2 postLableDialog = new PostLableDialog2();
        postLableDialog.setData(userId,new PostLableDialog2.CheckListListener() {
            @Override
            public void onSuccess() {
                getUserLable();
            }
        });
        postLableDialog.show(getSupportFragmentManager(),"showPostLableDialog");
    }
    @Override
    public void onBackPressed() {
        // Sets the optional result and finishes before the default back handling runs.
        finishThisActivity();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only the like count, comment count and like icon, leaving the pager items and
        // position as they are.
        getPhoto(false);

    }

    /**
     * Fetches the photo wall. The like count shows blank when it is 0, but the comment count is
     * always shown, even when it is 0. Only when isInit is true are the pager items rebuilt from
     * the returned media. Failures and parse errors are ignored.
     */
    private void getPhoto(boolean isInit){
        iPzModel.getPhoto(userId,
                new AfterRequestSuccessListener<LabelPhotoData>() {
                    @Override
                    public void success(LabelPhotoData labelPhotoData) {
                        if(labelPhotoData!=null&&labelPhotoData.data!=null){
                            if(labelPhotoData.data.likeNum>0)
                                tv_photo_like.setText(labelPhotoData.data.likeNum+"");
                            else
                                tv_photo_like.setText(null);
                            tv_photo_comment.setText(""+labelPhotoData.data.commentNum);
                            isLike = labelPhotoData.data.isLike;
                            // Picks the filled or outline like icon from the server flag.
                            if(isLike)
                            imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_greated_livestream));
                            else
                                imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_great_livestream_white));
                            if(isInit)
                            {
                                umsMediaVoList.clear();
                                // The returned media list must be non-null, because it is added to
                                // the list without a check.
                                umsMediaVoList.addAll(labelPhotoData.data.umsMediaVoList);
                                fileUrlsEntityList.clear();
                                for (LabelPhotoData.UmsMediaVoList labelPhotoDataUmsMediaVoList:umsMediaVoList) {
                                    FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                                    fileUrlsEntity.id = labelPhotoDataUmsMediaVoList.id;
                                    fileUrlsEntity.fileUrl = labelPhotoDataUmsMediaVoList.fileUrl;
                                    fileUrlsEntity.fileType = labelPhotoDataUmsMediaVoList.fileType;
                                    fileUrlsEntityList.add(fileUrlsEntity);
                                }
                                // Pushes the rebuilt list to the adapter, counter and indicator;
                                // with zero returned media and a loaded profile it also inserts
                                // the avatar item.
                                initData();
                            }

                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String msg) {

                    }
                });
    }
    /**
     * Toggles the like on the server. On success it flips isLike to pick the toast, then calls
     * getPhoto(false) so the icon and count come from the server. Errors and inactive views are
     * ignored.
     */
    private void photoLike(){
        Utils.photoLike(userId,
                new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i(getLogTag(),"photoLike:" + response);
                        if(!thisViewActive())
                            return;
                        RestObjectModel model = Utils.getRestObjectFromString(response);
                        if (model.isOk()) {
                            isLike = !isLike;
                            if(isLike)
                                ToastUtils.showToast(OtherUserLablePictureActivity.this, "已点赞");
                            else
                                ToastUtils.showToast(OtherUserLablePictureActivity.this, "已取消点赞");
                            getPhoto(false);
                        }

                    }
                });
    }
    /**
     * Toggles following of targetUserId. isFav is the state before the call, so true leads to the
     * unfollow toast and false to the follow toast. On success the profile is refetched to update
     * the icon; on failure the server's message is shown.
     */
    public void onFavUser(boolean isFav, String targetUserId){
		Utils.collectUser(targetUserId,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(String response) {
						if(!thisViewActive())
							return;
						RestObjectModel model = Utils.getRestObjectFromString(response);
						if (model.isOk())
						{
							if(isFav)
								showToastMessage("已取消关注");
							else
								showToastMessage("已关注");
							getUserBaseInfo(targetUserId);

						}
						else{
							showToastMessage(model.getMessage());
						}

					}
				});
    }

    /**
     * Acts only when the bar is GONE, so an INVISIBLE bar is left alone.
     */
    public void showTopView()
    {
        if (viewTop.getVisibility() == View.GONE)
            showView(viewTop);
    }

    /**
     * Acts only when the bar is VISIBLE.
     */
    public void hindTopView()
    {
        if (viewTop.getVisibility() == View.VISIBLE)
            hindView(viewTop);

    }
    /**
     * Called when a pager item is tapped, to flip the top bar.
     */
    public void switchViewShow(){
        if (viewTop.getVisibility()==View.VISIBLE)
            hindTopView();
        else showTopView();
    }

    /**
     * Creates the adapter sized to the real screen, with item taps toggling the top bar. On each
     * page change it moves the indicator, shows the play button only for videos, reveals the bar
     * and updates the counter; position 0 of 3 items reads "1/3".
     */
    private void initView()   {
        scanPicAdapter = new ScanMediaAdapter(this ,getScreenRealWidth(),getScreenRealHeight());
        scanPicAdapter.setOnItemClickListener(new ScanMediaAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                switchViewShow();
            }
        });
        viewPagerImages.setAdapter(scanPicAdapter);
        viewPagerImages.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder,int position) {
                // The indicator is moved before the range check, so it follows the pager even for
                // positions the list does not cover.
                indicatorView.setSelectedPage(position);
                // Guards against positions outside the current list, so the get below never goes
                // out of range.
                if (position >= fileUrlsEntityList.size())
                    return;
                FileUrlsEntity entity = fileUrlsEntityList.get(position);
                MyLog.i(TAG,"fileurl:"+entity.fileUrl+"\ncoverUrl:"+entity.coverUrl+" id:"+entity.getFileId());
                imgPlayVideo.setVisibility(entity.isVideo()?View.VISIBLE:View.GONE);
                showTopView();
                top_right.setText((position + 1) + "/" + fileUrlsEntityList.size());
            }
        });
    }

    /**
     * Supplies the avatar as a single picture item (type "0") when the list is empty and the
     * profile is loaded. It then resets the counter to the first item and pushes the list to the
     * adapter and the indicator.
     */
    private void initData() {
        if (fileUrlsEntityList != null && fileUrlsEntityList.size() == 0 && userInfoNew != null) {
            FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
            fileUrlsEntity.fileUrl = userInfoNew.icon;
            fileUrlsEntity.fileType = "0";
            fileUrlsEntityList.add(fileUrlsEntity);
        }
        top_right.setText("1/" + fileUrlsEntityList.size());
        scanPicAdapter.setData(fileUrlsEntityList);
        indicatorView.initIndicator(fileUrlsEntityList.size());
    }



    /**
     * Returns a result only when deleteImages is non-empty, putting both lists on the launching
     * intent as Serializable extras. Otherwise it finishes without setting a result.
     */
    private void finishThisActivity(){

        MyLog.i("testPreviewPic","deleteImages size:"+deleteImages.size());
        if (deleteImages.size() > 0) {
            Intent data = getIntent();
            data.putExtra("deleteImages", (Serializable) deleteImages);
            data.putExtra("defalutImages", (Serializable) fileUrlsEntityList);
            setResult(RESULT_OK, data);
        }
        finish();
    }





    /**
     * Request code for the media picker, matched in onActivityResult.
     */
    public final int RequestCode_AddLocal = 0x1002;
    /**
     * Opens the media picker in single-select mode, allowing one video, with the item cap set to
     * 27 minus the items already shown; with 5 items shown the cap is 22.
     */
    public void goPicSelectPage() {
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectVideo(1).setMaxSelectItem(27 -fileUrlsEntityList.size()).setCanGoCamera(false).setShowCreateAudio(false).setShowLocalAudio(false).setCommitText("完 成");
        builder.selectMode(2).setShowLocalAudio(false).setShowSelectFile(false).setTopText("上传照片墙");
        MediaPickerActivity.open(this, RequestCode_AddLocal, builder.build(),
                ActivityUtils.getTransitionExplodeBundle(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLog.i("testResult","result:" +resultCode +" requestCode:" + requestCode);

        if (resultCode != RESULT_OK)
            return ;
        if (requestCode == RequestCode_AddLocal) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            entityMediaList.clear();
            for (MediaItem item : mediaItems) {
                // The cropped path is preferred whenever the item has a crop URI; otherwise the
                // original path is used.
                String filePaht = item.getUriCropped() == null ? item.getPathOrigin(this) : item.getPathCropped(this);
                MyLog.i("test","filePaht:"+ filePaht+"  type:"+item.getType());
                if (item.isVideo()){
                    FileUrlsEntity fileUrlsEntity = new FileUrlsEntity(filePaht,null,0,null,false);
                    fileUrlsEntity.fileType = "1";
                    entityMediaList.add(fileUrlsEntity);
                    continue;
                }
                if (item.isPhoto()){
                    FileUrlsEntity fileUrlsEntity = new FileUrlsEntity(filePaht,null,0,null,false);
                    fileUrlsEntity.fileType = "0";
                    entityMediaList.add(fileUrlsEntity);

                }
            }
            // The upload starts right after the picked items are queued. entityMediaList is
            // cleared first, so it holds only the items from this pick.
            saveMediaList();
        }
    }

    /**
     * Items added here are sent in updateLablePhoto as deletion records carrying only an id and
     * delFlag "1".
     */
    ArrayList<FileUrlsEntity> entityDelMediaList = new ArrayList<>();
    /**
     * Upload queue for the current run; upLoadNext reads it by currentUpLoadNum.
     */
    ArrayList<FileUrlsEntity> entityMediaList = new ArrayList<>();
    /**
     * The most recent main-file upload, which cancelUpLoading cancels; cover uploads are not
     * stored here.
     */
    OSSAsyncTask currentTask;
    OSSUpLoadUtils ossUtils;
    /**
     * Index of the item now uploading; it advances only after a successful upload.
     */
    int currentUpLoadNum = 0;
    /**
     * Set to the queue size at the start of each run.
     */
    int allNeedUp = 0;
    LoadingProgressDialog loadingProgressDialog;
    CustomDialog stopCustomDialog;
    /**
     * Set by cancelUpLoading; every upload callback and upLoadNext checks it, so the chain stops
     * at the next step.
     */
    boolean taskIsCancel;
    /**
     * Set once every item has uploaded; it stops the cancel dialog from opening or taking effect.
     */
    boolean taskOver;
    /**
     * Resets the counters and flags for a new run, shows a progress dialog whose close button asks
     * for confirmation before cancelling, and starts the first upload.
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

    private void showStopTaskDialog(){
        // No cancel prompt once every item has uploaded.
        if (taskOver)
            return;
        stopCustomDialog = new CustomDialog.Builder(this)
                .setMessage("取消上传")
                .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })
                .setPositiveButton("确 认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again on confirm because the last upload may finish while the
                        // dialog is open.
                        if (taskOver)
                            return;
                        cancelUpLoading();
                        dialog.dismiss();
                    }

                }).create();
        stopCustomDialog.show();
    }

    /**
     * Uploads the item at currentUpLoadNum, or finishes when the index reaches the queue size. An
     * empty queue finishes straight away and still saves, sending only deletion records. Each
     * object key is a type folder, the signed-in user id, "_", the current time string, the item
     * index and an extension. The index keeps keys from one run apart when the time string
     * repeats. The web URL is recorded on the item before the upload starts.
     */
    private void upLoadNext(){

        MyLog.i("test","upLoadsize:"+currentUpLoadNum);
        if (entityMediaList.size() == currentUpLoadNum) {

            // The cancel prompt is closed on completion so it cannot be confirmed afterwards.
            if(stopCustomDialog!=null)
                stopCustomDialog.dismiss();
            // After a cancellation the run stops here without saving.
            if (taskIsCancel)return;
            taskOver = true;
            upLoadOver();
            return;
        }
        else if (entityMediaList.get(currentUpLoadNum).isVideo()) {
            String objectKey = "power/video/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + ".mp4";
            entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.example/") + objectKey;
            upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, objectKey, "", "");
        }
        else if (entityMediaList.get(currentUpLoadNum).isPic())
        {
            String objectKey = "power/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum+".png";
            entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.example/") + objectKey;
            upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl,objectKey,"","");
        }
        else if (entityMediaList.get(currentUpLoadNum).isAudio()){
            String objectKey= "power/audio/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum+".aac";
            String objectKeyCover = "";
            if (!StringUtils.isEmpty(entityMediaList.get(currentUpLoadNum).coverUrl))
                objectKeyCover = "power/audio/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum+".png";
            // An audio item whose path already starts with "http" is already on the server, so
            // only its cover is uploaded and its webUrl is left unset.
            if (entityMediaList.get(currentUpLoadNum).fileUrl.startsWith("http")){// 已经上传的
                entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media.example/") + objectKeyCover;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).coverUrl,objectKeyCover,"","");
            }else{
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.example/") + objectKey;
                if(!StringUtils.isEmpty(objectKeyCover))
                    entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media.example/") + objectKeyCover;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl,objectKey,entityMediaList.get(currentUpLoadNum).coverUrl,objectKeyCover);
            }
        }
        else{
            // Other files take their extension from FileUtils.getContentType on the local path.
            String type = FileUtils.getContentType(entityMediaList.get(currentUpLoadNum).fileUrl);
            String objectKey = "power/file/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum+"."+type;
            entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.example/") + objectKey;
            upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl,objectKey,"","");
        }
    }
    /**
     * Builds the list to save: each entry's fileUrl is the item's webUrl when one was set. Videos
     * get type "1" and their cover web URL, pictures get "0" with the file URL doubling as the
     * cover, audio gets "2" with its cover and duration, and anything else gets "5".
     */
    private void upLoadOver(){
        if(loadingProgressDialog!=null)
        loadingProgressDialog.dismiss();
        ArrayList<FileUrlsEntity> dateList = new ArrayList<>();
        for (int i = 0; i < entityMediaList.size(); i++) {
            FileUrlsEntity entityMedia = new FileUrlsEntity();
            if(!StringUtils.isEmpty(entityMediaList.get(i).webUrl))
                entityMedia.fileUrl = entityMediaList.get(i).webUrl;

            if (entityMediaList.get(i).isVideo())
            {
                entityMedia.fileType = "1";
                entityMedia.coverUrl = entityMediaList.get(i).coverWebUrl;
            }
            else if (entityMediaList.get(i).isPic())
            {
                entityMedia.fileType = "0";
                entityMedia.coverUrl = entityMedia.fileUrl;// 图片的封面地址就是文件地址
            }
            else if (entityMediaList.get(i).isAudio())
            {
                entityMedia.fileType = "2";
                entityMedia.coverUrl = entityMediaList.get(i).coverWebUrl;
                entityMedia.duration = entityMediaList.get(i).duration;
            }
            else
                entityMedia.fileType = "5";
            dateList.add(entityMedia);
        }
        // The save result triggers a full photo reload, so the pager shows the new items.
        updateLablePhoto(dateList,true);
    }
    /**
     * Starts the upload of local_url to the object key web_url. Success advances the queue, and a
     * failure is retried through reUpLoadingFile with this same listener, so a successful retry
     * also advances it. A non-empty cover is uploaded in parallel with no listener, so the queue
     * never waits for it.
     */
    private void upLoadingFile(String local_url, String web_url, String cover_local_url, String cover_web_url)
    {
        // The shared uploader instance is fetched once and reused for the rest of the activity.
        if (ossUtils == null)
            ossUtils = OSSUpLoadUtils.getInstance();
        // Once cancelled, no new upload is started, including the cover.
        if (taskIsCancel) return;
        currentTask = ossUtils.asynPutObject(this, web_url, local_url, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String object) {
                if (taskIsCancel)return;
                currentUpLoadNum++;
                upLoadNext();
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                if (taskIsCancel)return;
                MyLog.i("test","upLoadingFaile");
                ossUtils.reUpLoadingFile(putObjectRequest,this);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
        // 语音封面图也用此接口上传
        if (!StringUtils.isEmpty(cover_local_url))
            ossUtils.asynPutObject(this, cover_web_url, cover_local_url, null);
    }
    /**
     * Sets the cancel flag before cancelling the task, so its callbacks return without advancing.
     * Then it dismisses the progress dialog. It is safe to call when no upload has started, in
     * which case it only logs.
     */
    private void cancelUpLoading(){
        taskIsCancel = true;
        if (currentTask != null){
            MyLog.i("testTask","currentTask cancel:");
            currentTask.cancel();
        }else{
            MyLog.i("testTask","currentTask null:");
        }
        if(loadingProgressDialog!=null)
            loadingProgressDialog.dismiss();
    }

    /**
     * Sends one JSON array holding a record for each new item and a deletion record for each entry
     * in entityDelMediaList. sort is size minus index, so the first item gets the highest value; 3
     * items get 3, 2, 1. On success with isAdd, a toast is shown and the pager is rebuilt from a
     * full reload. Failures are ignored.
     */
    private void updateLablePhoto(List<FileUrlsEntity> dateList , boolean isAdd) {
        JSONArray mVuleList = new JSONArray();
        for (int i = 0; i < dateList.size(); i++) {
            JSONObject jsonObjectRecords = new JSONObject();
            try {
                jsonObjectRecords.put("fileType", dateList.get(i).fileType );
                jsonObjectRecords.put("fileUrl", dateList.get(i).fileUrl);
                jsonObjectRecords.put("duration", dateList.get(i).duration);
                jsonObjectRecords.put("sort", dateList.size() - i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mVuleList.put(jsonObjectRecords);
        }
        for (int i = 0; i < entityDelMediaList.size(); i++) {
            JSONObject jsonObjectRecords = new JSONObject();
            try {
                jsonObjectRecords.put("id",entityDelMediaList.get(i).id );
                jsonObjectRecords.put("delFlag", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mVuleList.put(jsonObjectRecords);
        }
        iPzModel.updateLablePhoto(mVuleList,
                new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData commonResultData) {
                        if(commonResultData!=null&&commonResultData.isSuccess()){
                            if(isAdd){
                                showToastMessage("上传成功");
                                getPhoto(true);
                            }
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String msg) {

                    }
                });
    }

    /**
     * Loads the first page of up to 200 comments for this user, flattens replies with
     * getDetailComment in the background, and adds each resulting message to the barrage once.
     */
    private void getPhotoCommentLog() {

        Map<String, String> params = new ArrayMap<>();
        params.put("pageSize", "200");
        params.put("pageNum", "1");
        params.put("targetId", userId);
		Utils.getPhotoCommentLog(params,new ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				MyLog.e("test", "response" + e.getMessage());
			}

			@Override
			public void onResponse(String response) {
				MyLog.i("test", "getPhotoCommentLog response" + response);
				MyAsyncTask.newBuilder()
						.setDoInBackground(new IDoInBackground<String, Void,
								List<CommentData>>() {
							@Override
							public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress,
																	String... param) {
								if (Utils.getIntStr(JSONUtil.getJSONString("code", param[0])) == 0) {
									String data = JSONUtil.getJSONString("data", param[0]);
									List<CommentData> list = JSONUtil.getList("records", data, CommentData.class);
									return getDetailComment(list);
								} else
									return null;
							}
						}).setPostExecute(new IPostExecute<List<CommentData>>() {
					@Override
					public void onPostExecute(List<CommentData> commentDataList) {
						if(commentDataList!=null&&commentDataList.size()>0){
							for (CommentData commentData : commentDataList) {
								addDMList(commentData.msg, 1);
							}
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
     * Returns each comment followed by its replies, which are marked isChilder 1, whenever its
     * commentVoPage map has a positive total. A total above 3 adds a marker entry, isChilder 2,
     * holding the parent id with the total in likeNum. For a comment whose map has total 5 and 3
     * records, the output is the comment, 3 replies, then a marker with likeNum 5.
     */
    private List<CommentData> getDetailComment(List<CommentData> list) {

        List<CommentData> newList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            newList.add(list.get(i));
            // The reply page arrives as a generic map, not a typed object, so its fields are read
            // by key.
            Map map = (Map) list.get(i).commentVoPage;
            if (map == null)
                continue;

            if (Utils.getIntStr("" + map.get("total")) <= 0)
                continue;
            // The nested records value is turned into its string form and parsed again into typed
            // comments.
            List<CommentData> childerList = JSONUtil.getList("" + map.get("records"), CommentData.class);

            for (int j = 0; j < childerList.size(); j++) {
                childerList.get(j).isChilder = 1;
            }
            newList.addAll(childerList);
            if (Utils.getIntStr("" + map.get("total")) > 3) {
                CommentData data = new CommentData();
                data.id = list.get(i).id;
                data.likeNum = Utils.getIntStr("" + map.get("total"));
                data.isChilder = 2;
                newList.add(data);
            }

        }

        return newList;
    }

    protected void addDMList(String msg, int showTimes) {

        // Each barrage item uses the white colour resource.
        Barrage barrage = new Barrage(msg, R.color.white, true);
        // showTimes is passed as the number of times the barrage item is shown.
        barrage.setShowTimes(showTimes);
        barrageView2.addBarrage(barrage);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running upload chain and closes its dialog, so upload callbacks do not
        // continue after the activity is destroyed.
        cancelUpLoading();
    }


}
