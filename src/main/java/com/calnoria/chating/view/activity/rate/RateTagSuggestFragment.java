/*
 * Shows a paged list of comments on one entity, which is a food item or a blog depending on
 * isFood, and lets the user post text, emoji, picture and audio comments, reply to a comment,
 * like, delete and follow. Loading runs getData or reloadData into searchData(page); the network
 * callback parses the JSON inside a MyAsyncTask, getDetailComment flattens replies into the list,
 * and onPostExecute either replaces or appends adapter data. Posting gathers a draft in
 * foodSaveMaps, editTextString and gifs through the input, picker and record dialogs. sendSuggest
 * then turns each attachment into an upload key, upLoadNext uploads the attachments one after
 * another, and sendMsgOver posts the comment. After a successful post, the draft is cleared, an
 * EventBus event goes out and the list reloads. The reply target fields are shared by every send
 * path, and initCommentId resets them before each top-level action.
 */
package com.calnoria.chating.view.activity.rate;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.event.CommentTimesEvent;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.user.UserRateSuggestAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.GifView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.blog.BlogModel;
import com.calnoria.network.api.blog.IBlogModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback target for three sources: page requests from MyRecyScollListener, recording
 * results from RecordAudioDialogFragment, and row actions from UserRateSuggestAdapter.
 */
public class RateTagSuggestFragment extends BaseFragment
        implements MyRecyScollListener.MyScollStateListener, RecordAudioDialogFragment.RecordStateListener
        ,UserRateSuggestAdapter.OnItemClickListener {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;

    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;

    @BindView(R.id.tv_comment_target)
    TextView tvCommentTarget;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ln_keyboard)
    View lnKeyBoard;

    /**
     * currentUserId is the page owner passed as masterUserId; it is compared with the logged-in
     * user to set isMaster. The entity id and type choose what gets loaded. Type "2" changes the
     * empty and success wording and adds a chat message after each post.
     */
    private String currentUserId, currentEntityId, currentEntityType;

    /**
     * Reply target. It is empty for a top-level comment, filled by onCommentThis, and cleared by
     * initCommentId and by every post response. currentToCommentEntityId is sent as "replyId" and
     * currentToCommentId as "commentId".
     */
    private String currentToCommentEntityType;
    private String currentToCommentEntityId;
    private String currentToCommentId;//所在主评论ID
    private String currentToCommentEntityOwner;
    /**
     * Request codes that tell apart the permission request, the media picker result and the
     * picture preview result in the result callbacks.
     */
    private final int RequestCode_AudioAndFile = 207;
    private final int INTENT_SELECT_IMG = 208;
    private final int RequestCode_UpDate = 209;
    UserRateSuggestAdapter mAdapter ;
    MyRecyScollListener listener;
    private boolean isDarkBg = false;
    private RecordAudioDialogFragment recordAudioDialog;
    private OSSUpLoadUtils ossUpLoadUtils;
    /**
     * Last selection returned by the picker. selectImage hands it back as preselected items while
     * draft attachments exist, and a successful post clears it.
     */
    ArrayList<MediaItem> mMediaSelectedList;
    /**
     * Draft attachments, one map per file, with keys fileUrl, fileType ("0" picture, "2" audio),
     * optional duration and, after sendSuggest, localFileUrl. sendAudio removes any earlier audio
     * entry, so the list holds at most one audio entry. A new picker result replaces all picture
     * entries.
     */
    List<Map> foodSaveMaps;
    /**
     * Unsent text from the input dialog. It is kept when the dialog closes to pick images or
     * record, so the text reappears when showInputDialog reopens it, and it is emptied after a
     * successful post.
     */
    String editTextString;
    /**
     * Default label for tvCommentTarget. initView sets it, and initCommentId restores it whenever
     * the reply target is cleared.
     */
    private String hitString = "";
    /**
     * Gif list last handed back by the input dialog. sendMsgOver appends it to the posted files,
     * and a successful post clears it.
     */
    ArrayList<String> gifs;
    private boolean isFood = false ;
    private final String[] NeedCheck_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean isMaster ;
    /**
     * True when recording was started from the input dialog: the clip is stored in the draft and
     * the dialog reopens. False when recording was started from the audio button: sendAudio posts
     * the clip at once. The recording dialog's button label follows this flag.
     */
    boolean recordAudioSave = true;//录制语音发送还是保存

    /**
     * Registers the receiver for the comment total; it is called once for each page response that
     * parses with code 0.
     */
    public void setOnLoadingSizeChangeListener(OnLoadingSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    OnLoadingSizeChangeListener sizeChangeListener ;

    /**
     * Receives the "total" value from each successful page response, from inside the parse task's
     * doInBackground.
     */
    public interface OnLoadingSizeChangeListener{
        public void getTotalNum(int totalNum);
    }

    AudioPlayUtils audioPlayUtils;
    /**
     * Index in foodSaveMaps of the next attachment to upload. sendSuggest resets it to 0 and each
     * successful upload increases it by one.
     */
    private int currentUpSize = 0;//当前上传文件位置
    private IBlogModel iBlogModel = new BlogModel();

    /**
     * Factory that stores all arguments in a Bundle; initView reads them back, so the fragment
     * must be created here for getArguments to hold these keys.
     */
    public static RateTagSuggestFragment getInstance(String masterUserId,String masterUserName,String entityId,String entityType,boolean isDarkBg,boolean isFood) {
        RateTagSuggestFragment fragment = new RateTagSuggestFragment();
        Bundle b = new Bundle();
        b.putString("masterUserId", masterUserId);
        b.putString("masterUserName", masterUserName);
        b.putString("entityId", entityId);
        b.putString("entityType", entityType);
        b.putBoolean("isDarkBg", isDarkBg);
        b.putBoolean("isFood", isFood);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ratetag_suggest;
    }

    @Override
    protected void initView() {
        // Reads the factory arguments and fills the entity and owner fields. Everything below,
        // including the adapter and the empty-view text, depends on them.
        isFood = getArguments().getBoolean("isFood");
        isDarkBg = getArguments().getBoolean("isDarkBg");
        currentUserId =  getArguments().getString("masterUserId");
        currentEntityId = getArguments().getString("entityId");
        currentEntityType = getArguments().getString("entityType");
        hitString = "不客气,说点好听的,语音更有趣";
        // isMaster is true only when the page owner id equals the logged-in user id.
        isMaster = StringUtils.equals(currentUserId,SPManager.getCurrentUserId(getContext()));
        // Runs after the views are bound, because initCommentId writes the hint text into
        // tvCommentTarget.
        initCommentId();
        tvEmptyCenter.setText(StringUtils.equals(currentEntityType,"2")?"暂无印象":"暂无评论");
        // The adapter receives both the logged-in user id and the owner id, plus the dark flag, so
        // it can style and label rows.
        mAdapter = new UserRateSuggestAdapter(SPManager.getCurrentUserId(getContext()),currentUserId,isDarkBg,0);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initBgView();
        MyLog.i("test","currentEntityId:"+currentEntityId+" currentEntityType:"+currentEntityType);
    }

    /**
     * Chooses the input bar and divider colors from isDarkBg so the bar matches the dark or light
     * host screen.
     */
    private void initBgView() {
        if (isDarkBg){
            lnKeyBoard.setBackgroundColor(getResources().getColor(R.color.commit_black_bg));
            viewTopLine.setBackgroundColor(getResources().getColor(R.color.white10));
        }else {
            lnKeyBoard.setBackgroundColor(getResources().getColor(R.color.white));
            viewTopLine.setBackgroundColor(getResources().getColor(R.color.gray_line));
        }
    }

    @Override
    protected void initListener() {
        // The scroll listener drives paging: it calls onLoadMore(page) on this fragment, and its
        // end callback makes the adapter add its footer view through addFoodView.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(listener);
        // Pull-to-refresh restarts at page 1 through reloadData, which also resets the listener's
        // paging state.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
    }

    /**
     * Detaches and nulls the scroll listener and stops playback. Callbacks that check listener for
     * null then skip paging bookkeeping for responses that arrive later.
     */
    @Override
    protected void unBindListener() {
        if (listener != null){
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null ;
        }
        stopAudioPlay();
    }

    @Override
    protected void getData() {
        searchData(1);
    }

    /**
     * An empty first page also opens the input dialog, which prompts the user to write the first
     * comment.
     */
    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
        showInputDialog();
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    /**
     * 处理接口数据
     */
    private List<CommentData> getDetailComment(List<CommentData> listCommentDataList){
        // Flattens each top-level comment into one row, followed by its reply rows (isChilder 1)
        // taken from commentVoPage. When "total" is above 3, a marker row (isChilder 2) follows as
        // well. Example: a parent with total 5 and 3 records gives five rows: parent, three
        // replies, then a marker whose likeNum is 5. A parent with total 2 gives the parent and
        // two replies, with no marker. A null map or a total of 0 leaves only the parent.
        List<CommentData> listCommentDataFormList = new ArrayList<>();
        for (int i = 0; i < listCommentDataList.size(); i++) {
            listCommentDataFormList.add(listCommentDataList.get(i));
            Map map = (Map) listCommentDataList.get(i).commentVoPage;
            if (map != null){
                if (Utils.getIntStr(""+map.get("total")) > 0){
                    // The "records" value is turned into a string and parsed again as a
                    // CommentData list, and each parsed reply is then flagged as a child row.
                    List childComment = JSONUtil.getList(""+map.get("records"),CommentData.class);
                    for (int y = 0; y < childComment.size(); y++) {
                        ((CommentData)childComment.get(y)).isChilder = 1;
                    }
                    listCommentDataFormList.addAll(childComment);
                    if (Utils.getIntStr(""+map.get("total")) > 3){
                        CommentData data = new CommentData();
                        data.id = listCommentDataList.get(i).id;
                        // The marker row reuses likeNum to carry the full reply count and id to
                        // carry the parent id, so the adapter can show how many replies remain.
                        data.likeNum = Utils.getIntStr(""+map.get("total"));
                        data.isChilder = 2;//剩余评论UI
                        listCommentDataFormList.add(data);
                    }
                }
            }
        }
        return listCommentDataFormList;
    }

    /**
     * Loads page i with 20 comments per page. It uses the food endpoint when isFood is set and the
     * comment endpoint otherwise; the two branches differ only in that call. The response must
     * have "code" 0 and a "data" object holding "pages", "total" and "records".
     */
    private void searchData(int i) {
        if (isFood){
            Utils.getFoodCommentByEntityID(currentEntityId, null,"", 20, i, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    MyLog.e("test","response"+e.getMessage());
                    addDataCompat();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test","getCommentByEntityID response"+response);
                    MyAsyncTask.newBuilder()
                            .setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>(){
                                @Override
                                public List<CommentData> doInBackground(IPublishProgress<Void> publish, String... params) {
                                    // Any code other than 0 returns null. On the first page,
                                    // onPostExecute treats that the same as an empty list and
                                    // shows the empty view.
                                    if (Utils.getIntStr(JSONUtil.getJSONString("code",params[0])) == 0){
                                        String strData = JSONUtil.getJSONString("data",params[0]);
                                        if (listener != null){
                                            // "pages" tells the scroll listener how many pages
                                            // exist so it can stop asking for more, and "total"
                                            // goes to the outside size listener. Both updates are
                                            // skipped once the scroll listener has been unbound.
                                            listener.setTotalNum(Utils.getIntStr(JSONUtil.getJSONString("pages",strData)));
                                            if (sizeChangeListener != null){
                                                sizeChangeListener.getTotalNum(Utils.getIntStr(JSONUtil.getJSONString("total",strData)));
                                            }
                                        }
                                        List<CommentData> listCommentDataList = JSONUtil.getList("records",strData,CommentData.class);
                                        return getDetailComment(listCommentDataList);
                                    }
                                    return null ;
                                }
                            }).setPostExecute(new IPostExecute<List<CommentData>>() {
                        @Override
                        public void onPostExecute(List<CommentData> s) {
                            // isFirst separates the first page, which replaces the adapter data,
                            // from later pages, which are appended.
                            if (listener.isFirst()){
                                if (s == null || s.size() == 0){
                                    showEmptyView();
                                }else {
                                    mAdapter.setData(s);
                                    hindEmptyView();
                                }
                            }else {
                                mAdapter.addAll(s);
                            }
                            // Runs on both the success and the error path, so the refresh spinner
                            // stops and the listener can accept the next page.
                            addDataCompat();
                        }
                    }).setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            // Passed to the task so it can check whether this fragment's view is
                            // still active before delivering the result.
                            return thisViewActive();
                        }
                    }).start(response);
                }
            });
        }else {
            // Same flow as the food branch, against the comment endpoint for blogs.
            Utils.getCommentByEntityID(currentEntityId, null,"", 20, i, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    MyLog.e("test","response"+e.getMessage());
                    addDataCompat();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test","getCommentByEntityID response"+response);
                    MyAsyncTask.newBuilder()
                            .setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>(){
                                @Override
                                public List<CommentData> doInBackground(IPublishProgress<Void> publish, String... params) {
                                    if (Utils.getIntStr(JSONUtil.getJSONString("code",params[0])) == 0){
                                        String strData = JSONUtil.getJSONString("data",params[0]);
                                        if (listener != null){
                                            listener.setTotalNum(Utils.getIntStr(JSONUtil.getJSONString("pages",strData)));
                                            if (sizeChangeListener != null){
                                                sizeChangeListener.getTotalNum(Utils.getIntStr(JSONUtil.getJSONString("total",strData)));
                                            }
                                        }
                                        List<CommentData> listCommentDataList = JSONUtil.getList("records",strData,CommentData.class);
                                        return getDetailComment(listCommentDataList);
                                    }
                                    return null ;
                                }
                            }).setPostExecute(new IPostExecute<List<CommentData>>() {
                        @Override
                        public void onPostExecute(List<CommentData> s) {
                            if (listener.isFirst()){
                                if (s == null || s.size() == 0){
                                    showEmptyView();
                                }else {
                                    mAdapter.setData(s);
                                    hindEmptyView();
                                }
                            }else {
                                mAdapter.addAll(s);
                            }
                            addDataCompat();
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
    }

    /**
     * Tells the listener that the load has finished and stops the refresh spinner. Every load
     * outcome must call it, or the spinner keeps running.
     */
    private void addDataCompat() {
        if (listener != null)
            listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each entry button clears the reply target first, so these paths always post a top-level
     * comment. The audio button records in send mode, so the clip is posted straight away.
     */
    @OnClick({R.id.tv_input,R.id.img_select,R.id.img_switch_audio})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.tv_input:
                initCommentId();
                showInputDialog();
                break;
            case R.id.img_select:
                initCommentId();
                selectImage();
                break;
            case R.id.img_switch_audio:
                initCommentId();
                recordAudio(false);
                break;
        }
    }

    /**
     * Posts one emoji as a file comment of type "0", with no text and no upload step, and adds
     * reply ids only when they are set. On success it clears the same draft state as sendMsgOver
     * and sends an event with an empty message.
     */
    private void sendEmojiMsg(String emoji){
        Map<String, Object> params = new ArrayMap<>();
        params.put("fileUrl",emoji);
        params.put("fileType","0");
        if (!StringUtils.isEmpty(currentToCommentEntityId)){
            params.put("replyId",currentToCommentEntityId);
        }
        if (!StringUtils.isEmpty(currentToCommentId)){
            params.put("commentId",currentToCommentId);
        }
        // Food comments carry the entity as "foodId" and go to the food endpoint; other comments
        // carry it as "blogId".
        if (isFood){
            params.put("foodId",currentEntityId);
            Utils.pubFoodCommentInfo(params, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hindLoadingDialog();

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test","评论："+response);
                    hindLoadingDialog();
                    // The reply target is cleared on every response before state is checked, so a
                    // rejected post also drops the reply target.
                    currentToCommentEntityId = "";
                    currentToCommentId = "";
                    RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                    // State 0 means the server accepted the comment. Any other state only shows
                    // the server message and keeps the draft.
                    if (objectModel.getState() == 0){
                        showToastMessage(StringUtils.equals(currentEntityType,"2")?"印象已发布":"评论已发送");
                        editTextString = "";
                        if(foodSaveMaps != null){
                            foodSaveMaps.clear();
                        }
                        if (mMediaSelectedList != null){
                            mMediaSelectedList.clear();
                        }
                        if (gifs != null){
                            gifs.clear();
                        }
                        sendCommenEvent("","");
                        if (listener != null){
                            reloadData();
                        }
                    }else {
                        showToastMessage(objectModel.getMessage());
                    }
                }
            });
        }else {
            params.put("blogId",currentEntityId);
            Utils.pubCommentInfo(params, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hindLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test","评论："+response);
                    hindLoadingDialog();
                    currentToCommentEntityId = "";
                    currentToCommentId = "";
                    RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                    if (objectModel.getState() == 0){
                        showToastMessage(StringUtils.equals(currentEntityType,"2")?"印象已发布":"评论已发送");
                        editTextString = "";
                        if(foodSaveMaps != null){
                            foodSaveMaps.clear();
                        }
                        if (mMediaSelectedList != null){
                            mMediaSelectedList.clear();
                        }
                        if (gifs != null){
                            gifs.clear();
                        }
                        sendCommenEvent("","");
                        if (listener != null){
                            reloadData();
                        }
                    }else {
                        showToastMessage(objectModel.getMessage());
                    }
                }
            });
        }

    }

    /**
     * Opens the media picker with camera off. The earlier selection is passed back only while
     * draft attachments exist, so the picker opens clean after a post has cleared the draft.
     */
    private void selectImage(){
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectItem(9).selectMode(0).setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0){
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions MediaOptions =  builder.build();
        Intent intent = MediaPickerActivity.getCallingIntent(getContext(), MediaOptions);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    /**
     * Stores the save-or-send mode before checking permissions. If a permission is missing,
     * onRequestPermissionsResult later calls this again with the stored mode.
     */
    private void recordAudio(boolean isFinish){
        recordAudioSave = isFinish;
        if (!PremissionNewUtils.permissionCheck(getContext(),NeedCheck_PERMISSIONS)){
            startAudioPower();
        }else {
            recordAudioStart();
        }
    }

    /**
     * Splits the draft into a picture list (every entry whose type is not "2") and one audio
     * entity (the last type "2" entry wins). It opens the input dialog with the current label
     * text, saved text and gifs. The dialog callback then sends, records in save mode, opens the
     * picker, sends an emoji, or on dismissal (-1) just keeps the typed text.
     */
    private void showInputDialog() {
        ArrayList<FileUrlsEntity> urlsEntities = null ;
        FileUrlsEntity fileUrlsEntity = null ;//音频
        if (foodSaveMaps != null && foodSaveMaps.size() > 0){
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                // fileType is compared through its string form because map values are untyped
                // Objects.
                if (StringUtils.equals("2",""+ foodSaveMaps.get(i).get("fileType"))){
                    fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileType = "2";
                    fileUrlsEntity.fileUrl = ""+foodSaveMaps.get(i).get("fileUrl");
                    fileUrlsEntity.duration = ""+foodSaveMaps.get(i).get("duration");
                }else {
                    // urlsEntities stays null when the draft has no pictures.
                    if (urlsEntities == null){
                        urlsEntities = new ArrayList<>();
                    }
                    FileUrlsEntity urlsEntity = new FileUrlsEntity();
                    urlsEntity.fileUrl=(""+foodSaveMaps.get(i).get("fileUrl"));
                    urlsEntity.fileType="0";
                    urlsEntities.add(urlsEntity);
                }
            }
        }
        InputTextAndAudioDialog dialog = InputTextAndAudioDialog.getInstance(tvCommentTarget.getText().toString(),
                urlsEntities,fileUrlsEntity,editTextString,gifs);
        dialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int func, String content,ArrayList<String> gifs) {
                // Replaces the gif field on every callback, dismissal included, so the next send
                // uses the dialog's latest gifs.
                RateTagSuggestFragment.this.gifs = gifs;
                if (func == commit){
                    // Passes null for gifs; sendMsgOver reads the gif field set just above
                    // instead.
                    sendSuggest(content,null);
                }else if (func == selectAudio){//语音编辑
                    editTextString = content;
                    recordAudio(true);
                }else if (func == selectImg){//图片编辑
                    editTextString = content;
                    selectImage();
                }else if(func == selectEmoj){
                    sendEmojiMsg(content);
                }else if (func == -1){//dismiss
                    editTextString = content;
                }
            }
        });
        dialog.show(getChildFragmentManager(),"textandimg");
    }

    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(getActivity(),NeedCheck_PERMISSIONS,RequestCode_AudioAndFile);
    }

    /**
     * Stops playback before recording. The dialog is created once and reused, and a second call
     * while it is showing closes it. With a draft audio clip, the dialog opens on that file
     * without auto-recording; without one, it starts recording at once with an empty path and
     * duration "0".
     */
    private void recordAudioStart() {
        stopAudioPlay();

        if (recordAudioDialog == null){
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        }

        if (recordAudioDialog.isAdded()){//已显示则关闭
            recordAudioDialog.dismiss();
        }else {
            FileUrlsEntity fileUrlsEntity = null ;//音频
            if (foodSaveMaps != null && foodSaveMaps.size() > 0){
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2",""+ foodSaveMaps.get(i).get("fileType"))){
                        fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileType = "2";
                        fileUrlsEntity.fileUrl = ""+foodSaveMaps.get(i).get("fileUrl");
                        fileUrlsEntity.duration = ""+foodSaveMaps.get(i).get("duration");
                    }
                }
            }
            if (fileUrlsEntity !=null){
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntity.fileUrl,fileUrlsEntity.duration);
            }else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("","0");
            }

            recordAudioDialog.setMentionText("");

            // The button label follows the mode: save while editing a draft, send from the audio
            // button. 30 * 60 * 1000 ms = 1,800,000 ms caps a recording at 30 minutes.
            recordAudioDialog.setSendText(recordAudioSave ?"保 存" : "发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            recordAudioDialog.setmEditLength(30);
            recordAudioDialog.setMaxTime(30 * 60 * 1000);//最多30min
            recordAudioDialog.setEditDescEnable(false);
            // Deleting the clip in the dialog removes every audio entry from the draft, and in
            // save mode returns the user to the input dialog.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave){
                        showInputDialog();
                    }
                }
            });
            recordAudioDialog.show(getChildFragmentManager(), "audioDialog");
        }
    }

    /**
     * Turns each draft entry into an upload job. The local path moves to localFileUrl, and fileUrl
     * becomes the key "issue/pic/<userId>/user_<millis>_<index>" plus ".aac" for audio or ".png"
     * otherwise. Example: for user 42 at millis 1000, the second entry, a picture, gets
     * "issue/pic/42/user_1000_1.png". Uploading then starts at index 0. With no attachments, the
     * comment is posted at once.
     */
    private void sendSuggest(String content,List<String> gifs) {
        if (foodSaveMaps != null && foodSaveMaps.size() > 0){
            if (foodSaveMaps != null){
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String url = "issue/pic/"+ SPManager.getCurrentUserId(getContext())+"/user_"+new Date().getTime();
                    boolean isVoice = StringUtils.equals("2",""+foodSaveMaps.get(i).get("fileType"));
                    url = url + "_" + i + (isVoice?".aac":".png");
                    // localFileUrl is only written when missing. On a second send of the same
                    // draft, fileUrl already holds the key, and copying it would overwrite the
                    // real local path.
                    if (foodSaveMaps.get(i).get("localFileUrl") == null)
                        foodSaveMaps.get(i).put("localFileUrl",foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl",url);
                    foodSaveMaps.get(i).put("duration",foodSaveMaps.get(i).get("duration"));
                }
            }
            currentUpSize = 0;
            upLoadNext(content,currentUpSize);
        }else {
            sendMsgOver(content,null);
        }
    }

    /**
     * Uploads the attachments one at a time: each success increases currentUpSize and calls this
     * method again. When the index reaches the list size, the comment is posted with the whole
     * list. Items are looked up with the field currentUpSize, which every caller passes as
     * currentSize. A failure resubmits the same request with the same listener, so the index does
     * not move.
     */
    private void upLoadNext(String content,int currentSize) {
        if (currentSize == foodSaveMaps.size()){
            sendMsgOver(content,foodSaveMaps);
        }else {
            // The upload helper is fetched from OSSUpLoadUtils.getInstance on first use and kept
            // for later uploads.
            if (ossUpLoadUtils == null){
                ossUpLoadUtils = OSSUpLoadUtils.getInstance();
            }
            ossUpLoadUtils.asynPutObject(getContext(),"" + foodSaveMaps.get(currentUpSize).get("fileUrl"), ""+foodSaveMaps.get(currentUpSize).get("localFileUrl"), new OSSUpLoadUtils.OnLoadingListener() {
                @Override
                public void onSuccess(String url) {
                    MyLog.i("test","over:https://video-bucket.example/"+url);
                    currentUpSize ++ ;
                    upLoadNext(content,currentUpSize);
                }

                @Override
                public void onProgress(float progress) {

                }

                @Override
                public void onFail(PutObjectRequest request) {
                    ossUpLoadUtils.reUpLoadingFile(request,this);
                    MyLog.e("test","上传失败，正重新上传");
                }
            });
        }
    }

    /**
     * Uploads a single object and, once it succeeds, posts the current draft list. A failed upload
     * is resubmitted the same way as in upLoadNext.
     */
    private void asynPutObject(String content,String objectKey,String locapPath) {
        if (ossUpLoadUtils == null){
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        ossUpLoadUtils.asynPutObject(getContext(),objectKey, locapPath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                sendMsgOver(content, foodSaveMaps);
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFail(PutObjectRequest request) {
                ossUpLoadUtils.reUpLoadingFile(request,this);
                MyLog.e("test","上传失败，正重新上传");
            }
        });
    }

    /**
     * Clears all four reply target fields and restores the default label, so the next post is a
     * top-level comment.
     */
    private void initCommentId() {
        currentToCommentEntityId = "";
        currentToCommentId = "";
        currentToCommentEntityOwner = "";
        currentToCommentEntityType = "";
        tvCommentTarget.setText(hitString);
    }

    /**
     * Builds and posts the comment. Gifs are appended as type "0" entries to a copy of fileList,
     * so they never land in the draft list passed in after uploads.
     */
    private void sendMsgOver(String content, List<Map> fileList) {
        // "msg" is only sent when the text is non-empty. If gifs exist, they are appended before
        // the file list is built.
        Map<String, Object> params = new ArrayMap<>();
        if (!StringUtils.isEmpty(content)) {
            params.put("msg", content);
        }
        if (gifs != null && gifs.size() > 0){
            fileList = fileList == null ? new ArrayList<Map>() : new ArrayList<Map>(fileList);
            for (int i = 0; i < gifs.size(); i++) {
                Map<String, Object> gifMap = new ArrayMap<>();
                gifMap.put("fileType","0");
                gifMap.put("fileUrl",gifs.get(i));
                fileList.add(gifMap);
            }
        }
        // With files, "fileUrl" is all keys joined by commas, and "fileType" and "duration" come
        // from the first entry. Example: keys a and b plus gif g give "a,b,g" with type "0".
        // Without files, the type is "3".
        if (fileList != null && fileList.size() > 0){
            //获取url
            String u = "";
            for (Map listUrls :fileList) {
                u += listUrls.get("fileUrl")+",";
            }
            // Drops the trailing comma. The list is known to be non-empty here, so u has at least
            // one character.
            params.put("fileUrl",u.substring(0,u.length() - 1));//数组转String
            params.put("fileType",fileList.get(0).get("fileType"));
            params.put("duration",fileList.get(0).get("duration"));
            // From here on, content is only the event message: a picture or voice placeholder
            // chosen by the first file's type. The real text was already put into "msg".
            content = StringUtils.equals(""+fileList.get(0).get("fileType"),"0")?"[图片]":"[语音]";
        }else {
            params.put("fileType","3");
        }
        if (!StringUtils.isEmpty(currentToCommentEntityId)){
            params.put("replyId",currentToCommentEntityId);
        }
        if (!StringUtils.isEmpty(currentToCommentId)){
            params.put("commentId",currentToCommentId);
        }
        if (isFood){
            params.put("foodId",currentEntityId);
            // Copies content into a variable the anonymous callback can capture, because content
            // was reassigned above.
            String showMsgStatic = content ;
            Utils.pubFoodCommentInfo(params, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hindLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test","评论："+response);
                    hindLoadingDialog();
                    currentToCommentEntityId = "";
                    currentToCommentId = "";
                    RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                    if (objectModel.getState() == 0){
                        showToastMessage(StringUtils.equals(currentEntityType,"2")?"印象已发布":"评论已发送");
                        editTextString = "";
                        // A successful post clears the draft attachments, picker selection, gifs
                        // and text, so the next dialog opens empty.
                        if(foodSaveMaps != null){
                            foodSaveMaps.clear();
                        }
                        if (mMediaSelectedList != null){
                            mMediaSelectedList.clear();
                        }
                        if (gifs != null){
                            gifs.clear();
                        }
                        // The event carries the typed text, or the placeholder when files were
                        // attached.
                        sendCommenEvent(showMsgStatic,"");
                        if (listener != null){
                            reloadData();
                        }
                    }else {
                        showToastMessage(objectModel.getMessage());
                    }
                }
            });
        }else {
            params.put("blogId",currentEntityId);
            String showMsgStatic = content ;
            Utils.pubCommentInfo(params, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hindLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test","评论："+response);
                    hindLoadingDialog();
                    currentToCommentEntityId = "";
                    currentToCommentId = "";
                    RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                    if (objectModel.getState() == 0){
                        showToastMessage(StringUtils.equals(currentEntityType,"2")?"印象已发布":"评论已发送");
                        editTextString = "";
                        if(foodSaveMaps != null){
                            foodSaveMaps.clear();
                        }
                        if (mMediaSelectedList != null){
                            mMediaSelectedList.clear();
                        }
                        if (gifs != null){
                            gifs.clear();
                        }
                        sendCommenEvent(showMsgStatic,"");
                        if (listener != null){
                            reloadData();
                        }
                    }else {
                        showToastMessage(objectModel.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Sends the same event type as a post, with an empty message and the deleted comment's id.
     */
    private void sendDelCommentEvent(String commentId) {
        CommentTimesEvent event = new CommentTimesEvent();
        event.entityId = currentEntityId;
        event.entityType = currentEntityType;
        event.msg = "";
        event.commentId = commentId;
        EventBus.getDefault().post(event);
    }

    /**
     * Posts a CommentTimesEvent with the entity, message and comment id. For entity type "2", it
     * also posts a ChatMqttSendMsg addressed to the page owner, whose JSON holds chat_type "9",
     * type "1" and the sender's user id.
     */
    private void sendCommenEvent(String msg,String commentId) {
        CommentTimesEvent event = new CommentTimesEvent();
        event.entityId = currentEntityId;
        event.entityType = currentEntityType;
        event.msg = msg;
        event.commentId = commentId;
        EventBus.getDefault().post(event);

        if (StringUtils.equals(currentEntityType,"2")){
            Map<String, Object> params = new ArrayMap<>();
            params.put("chat_type","9");
            params.put("type","1");
            params.put("userId",SPManager.getCurrentUserId(getContext()));
            String chat_json = JSON.toJSONString(params);
            ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
            mqttSendMsg.sendMsgJson = chat_json;
            mqttSendMsg.userId = currentUserId;
            EventBus.getDefault().post(mqttSendMsg);
        }
    }

    /**
     * Stops audio that is playing, resets the listener's paging state, shows the spinner and loads
     * page 1 again.
     */
    private void reloadData(){
        if (audioPlayUtils != null && audioPlayUtils.isPlaying())
            stopAudioPlay();
        if (listener != null)
            listener.reSetData();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    /**
     * Called by the scroll listener with the next page number to fetch.
     */
    @Override
    public void onLoadMore(int page) {
        searchData(page);
    }

    /**
     * Only a granted result for the audio request code restarts recording, using the mode stored
     * before the permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestCode_AudioAndFile && PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
            recordAudio(recordAudioSave);
        }
    }

    /**
     * Adds the finished clip to the draft, or posts it, depending on the mode, and then closes the
     * recording dialog.
     */
    @Override
    public void onRecordComplete(String recordName, String duration, String audioUrl) {
        sendAudio(duration,audioUrl);
        recordAudioDialog.dismiss();
    }

    @Override
    public void onRecordDismiss() {
    }
    /**
     * Removes every audio entry. It walks backwards so that remove(i) never shifts an entry that
     * has not been checked yet.
     */
    private void delAudioForMap() {
        if(foodSaveMaps != null){
            for (int i = foodSaveMaps.size()-1; i > -1; i--) {
                if (StringUtils.equals("2",""+foodSaveMaps.get(i).get("fileType"))){
                    foodSaveMaps.remove(i);
                }
            }
        }
    }

    /**
     * Creates the draft list on first use, or else drops the old clip, so the draft holds only
     * this recording. It then either reopens the input dialog (save mode) or posts the clip with
     * no text (send mode).
     */
    private void sendAudio(String duration,String audioUrl) {
        if (foodSaveMaps == null){
            foodSaveMaps = new ArrayList<>();
        }else {
            delAudioForMap();
        }
        Map<String, Object> maps = new ArrayMap<>();
        maps.put("fileUrl",audioUrl);
        maps.put("fileType","2");
        maps.put("sequence","0");
        maps.put("duration",duration);
        foodSaveMaps.add(maps);
        if (recordAudioSave){
            showInputDialog();
        }else {
            sendSuggest("",null);
        }
    }

    @Override
    public void onAudioStopClicked() {
        if (audioPlayUtils != null)
            audioPlayUtils.stopPlay();
    }

    @Override
    public void onAudioStartClicked(int item,String path) {
        startPlayUrl(path);
    }

    /**
     * Keeps only entries that are pictures and not marked deleted. A position outside that
     * filtered list falls back to 0; for example, position 3 with three pictures opens the first
     * one. The row index is stored so the preview result can be matched to this row.
     */
    @Override
    public void showPicDetail(List<FileUrlsEntity> urlArrayList, int position, int currentPositon, boolean isMine) {
        this.currentPositon = currentPositon;
        ArrayList<FileUrlsEntity> uploadList = new ArrayList<>();
        for (int i = 0; i < urlArrayList.size(); i++) {
            if (urlArrayList.get(i).isPic() && !urlArrayList.get(i).isDel()){
                uploadList.add(urlArrayList.get(i));
            }
        }
        if (position > uploadList.size() || position == uploadList.size()){
            position = 0;
        }
        Intent i = PreviewPictureActivity.getCallingIntent(getContext(),uploadList,isMine, position);
        startActivityForResult(i,RequestCode_UpDate);
    }

    /**
     * Asks for confirmation first. START_TYPE holds the comment id, and delItem sends it as "id".
     */
    @Override
    public void onDelItemData(String START_TYPE, int position) {
        new CustomDialog.Builder(getContext())
                .setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delItem(START_TYPE,position);
                    }
                }).create().show();
    }

    /**
     * One endpoint handles both directions. status true means the comment is already liked, so a
     * successful call removes a like; otherwise it adds one. Network failure is silent, and a
     * parse error is shown as a toast.
     */
    @Override
    public void onGoodLikeClick(boolean status, String id, int position) {
        iBlogModel.blogCommentLike(getContext(), id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonDatas) {
                if (commonDatas != null && commonDatas.isSuccess()) {
                    if (!status){
                        mAdapter.addLikeStaus(position);
                    }else {
                        mAdapter.delLikeTimes(position);
                    }
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String error) {
                showToastMessage(error);
            }
        });
    }

    @Override
    public void onWatchMore(CommentData data) {
    }

    /**
     * Sets the reply ids and, when a target name is given, prefixes it into the label, which the
     * input dialog shows as its title. The type field is set to 13, not to the incoming type
     * argument.
     */
    @Override
    public void onCommentThis(String currentToCommentEntityType, String currentToCommentEntityId, String currentToCommentId, String target, int position) {
        this.currentToCommentEntityId = currentToCommentEntityId;
        this.currentToCommentEntityType = String.valueOf(13);
        this.currentToCommentId = currentToCommentId;
        if (!StringUtils.isEmpty(target)){
            tvCommentTarget.setText(new StringBuilder("回复").append(target));
        }
        showInputDialog();
    }

    @Override
    public void onHeadClick(UserDetailInfo2 userDetailInfo2) {
        new Navigator().navigateToUserMenuPage(getContext(), userDetailInfo2, null);
    }

    @Override
    public void onShowError(String error) {
        showToastMessage(error);
    }

    @Override
    public void onUserRoomClick(UserDetailInfo2 data) {
        new Navigator().navigateToGroupRtcRoomPage(getContext(), data.getUserId(), data, true, null);
    }

    /**
     * Asks for confirmation before deleting one media item of a comment. If the item is audio,
     * playback is stopped once the delete request has been sent.
     */
    @Override
    public void onDelMediaSingle(String commentId, String itemImgId, boolean isAudio, int picPosition, int position) {
        new CustomDialog.Builder(getContext())
                .setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delMediaItem(commentId,itemImgId,picPosition,position);
                        if (isAudio){
                            stopAudioPlay();
                        }
                    }
                }).create().show();
    }

    /**
     * Following yourself is refused before any request is made. converted true means the user was
     * already followed, so success shows the unfollow message, and the adapter flips that row's
     * follow state.
     */
    @Override
    public void onFavUser(UserDetailInfo2 info, boolean converted, int position) {
        if (StringUtils.equals(info.getUserId(), SPManager.getCurrentUserId(getContext()))){
            showToastMessage("不能关注自己");
            return;
        }
        Utils.collectUser(info.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (thisViewActive()){
                    RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                    if (objectModel.isOk()){
                        if (converted){
                            showToastMessage("已取消关注");
                        }else {
                            showToastMessage("已关注");
                        }
                        mAdapter.switchCollect(position);
                    }else {
                        showToastMessage(objectModel.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends an update for the comment whose media list holds one entry with delFlag "1" and the
     * item id. Only an accepted response removes the item from the adapter row.
     */
    private void delMediaItem(String commentId, String itemImgId, int picPosition, int position) {
        Map<String, Object> objectMap = new ArrayMap<>();
        objectMap.put("id",commentId);
        Map<String, Object> mediaMap = new ArrayMap<>();
        mediaMap.put("delFlag","1");
        mediaMap.put("id",itemImgId);
        List<Map> delList = new ArrayList<>();
        delList.add(mediaMap);
        objectMap.put("entityMediaFormList",delList);
        Utils.GetDefaultMapJsonRequest(objectMap, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response1) {
                MyLog.i("test", "delComment:" + response1);
                if (thisViewActive()) {
                    RestObjectModel objectModel = Utils.getRestObjectFromString(response1);
                    if (objectModel.isOk()) {
                        showToastMessage("已删除");
                        mAdapter.delMediaData(position,itemImgId);
                    } else {
                        showToastMessage(objectModel.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Deletes the comment through a GET with its id, using the food or blog path. On success it
     * removes the row and posts the delete event.
     */
    private void delItem(String START_TYPE, int position) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id",START_TYPE);
        if (isFood){
            Utils.GetDefaultMapRequestGet(params, "/product/food/comment/del", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response1) {
                    MyLog.i("test", "delComment:" + response1);
                    if (thisViewActive()) {
                        RestObjectModel objectModel = Utils.getRestObjectFromString(response1);
                        if (objectModel.isOk()) {
                            showToastMessage("已删除");
                            mAdapter.delData(position);
                            sendDelCommentEvent(START_TYPE);
                        } else {
                            showToastMessage(objectModel.getMessage());
                        }
                    }
                }
            });
        }else {
            Utils.GetDefaultMapRequestGet(params, "/other/blog/comment/del", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response1) {
                    MyLog.i("test", "delComment:" + response1);
                    if (thisViewActive()) {
                        RestObjectModel objectModel = Utils.getRestObjectFromString(response1);
                        if (objectModel.isOk()) {
                            showToastMessage("已删除");
                            mAdapter.delData(position);
                            sendDelCommentEvent(START_TYPE);
                        } else {
                            showToastMessage(objectModel.getMessage());
                        }
                    }
                }
            });
        }

    }

    private void stopAudioPlay() {
        if (audioPlayUtils != null){
            audioPlayUtils.stopPlay();
        }
    }
    /**
     * Called when playback finishes or is stopped, so the adapter resets its playing indicators.
     */
    public void notifyAdapterPlay(){
        mAdapter.stopAudioPlayWithout(-1);
    }
    /**
     * The first call creates the player and only sets the path; playback starts when the listener
     * reports onConnectionWell. Later calls reuse the player, set the new path and open it.
     */
    private void startPlayUrl(String path) {
        if (audioPlayUtils == null){
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPrepare(MediaPlayer mediaPlayer) {

                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    notifyAdapterPlay();
                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }

                @Override
                public void onPublish(int i) {

                }
            });
            audioPlayUtils.setPlayFilePath(path);
        }else {
            audioPlayUtils.setPlayFilePath(path);
            audioPlayUtils.startPlayOpen();
        }
    }

    /**
     * Marks every listed media id as deleted for the comment in one update request. The response
     * is only logged.
     */
    private void delCurrentUrls(List<FileUrlsEntity> uploadList, String commentId) {
        Map<String, Object> params = new ArrayMap<>();
        List<Map> entityUrlsList = new ArrayList<>();
        params.put("id",commentId);
        for (int i = 0; i < uploadList.size(); i++) {
            Map<String,Object> map = new ArrayMap<>();
            map.put("delFlag","1");
            map.put("id",uploadList.get(i).id);
            entityUrlsList.add(map);
        }
        params.put("entityMediaFormList",entityUrlsList);
        Utils.GetDefaultMapJsonRequest(params, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onResponse(String response1) {
                MyLog.i("test","del:"+response1);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Adapter row whose pictures were opened in preview; the preview result uses it to find the
     * comment id.
     */
    int currentPositon ;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces all picture drafts (type "0") with the new selection and keeps
        // any audio clip. Each item uses its cropped path when a crop exists, otherwise the
        // original path, and the input dialog reopens afterwards. A preview result that lists
        // deleted images sends the deletion and updates the row at currentPositon.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == INTENT_SELECT_IMG){
                mMediaSelectedList =  MediaPickerActivity.getMediaItemSelected(data);
                if(foodSaveMaps != null){
                    for (int i = foodSaveMaps.size()-1; i > -1; i--) {
                        if (StringUtils.equals("0",""+foodSaveMaps.get(i).get("fileType"))){
                            foodSaveMaps.remove(i);
                        }
                    }
                }
                for (int i = 0; i < mMediaSelectedList.size(); i++) {
                    // 获取图片路径 url
                    MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(i).toString());
                    String url = mMediaSelectedList.get(i).getUriCropped() == null ?
                            mMediaSelectedList.get(i).getPathOrigin(getContext()) :
                            mMediaSelectedList.get(i).getPathCropped(getContext());

                    Map<String, Object> maps = new ArrayMap<>();
                    maps.put("fileUrl",url);
                    maps.put("fileType","0");
                    if(foodSaveMaps == null)
                    {
                        foodSaveMaps = new ArrayList<>();
                    }
                    foodSaveMaps.add(maps);
                }
                showInputDialog();
            }else if (requestCode == RequestCode_UpDate){
                List<FileUrlsEntity> uploadList = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
                if (uploadList != null){
                    delCurrentUrls(uploadList,mAdapter.getData().get(currentPositon).id);
                    mAdapter.delUrls(uploadList,currentPositon);
                }
            }
        }else {
            // For picker result code 1, the input dialog always reopens. A non-empty returned
            // selection leaves the draft unchanged; an empty or missing one first removes all
            // picture drafts.
            if (resultCode == 1){
                if(requestCode == INTENT_SELECT_IMG){
                    if (data != null && MediaPickerActivity.getMediaItemSelected(data)  != null && MediaPickerActivity.getMediaItemSelected(data).size() != 0) {
                        showInputDialog();
                    }else {
                        if(foodSaveMaps != null){
                            for (int i = foodSaveMaps.size()-1; i > -1; i--) {
                                if (StringUtils.equals("0",""+foodSaveMaps.get(i).get("fileType"))){
                                    foodSaveMaps.remove(i);
                                }
                            }
                        }
                        showInputDialog();
                    }
                }
            }
        }

    }

    /**
     * Shows the like gif for 3 * 1000 ms = 3 seconds, then hides it. The null check covers the
     * view being unbound before the delayed hide runs.
     */
    private void startLikeAnimation() {
        imgFavAnimo.setVisibility(View.VISIBLE);
        imgFavAnimo.setMovieResource(R.drawable.gif_fav_anim);
        imgFavAnimo.setMaxTime(3 * 1000);
        imgFavAnimo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imgFavAnimo != null)
                    imgFavAnimo.setVisibility(View.GONE);
            }
        },3 * 1000);
    }

    @Override
    public void onScrolledState(int dx) {
    }
}
