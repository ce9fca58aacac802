/*
 * Runs a feedback chat screen where the current user reads their past feedback as a paged list and
 * sends new text, picture, video or recorded-audio feedback. searchRecord fetches pages from the
 * feedback endpoint and parses them off the main thread. The first page replaces the adapter data
 * and later pages are appended, with MyRecyScollListener tracking page state and calling
 * onLoadMore. Pictures and videos are inserted as local rows, uploaded through OSSUpLoadUtils with
 * progress pushed to those rows, and then posted with Utils.sendFeedBackMsg; text is posted first
 * and shown only once the server accepts it, while audio is uploaded and then posted through
 * sendMsg. Camera results, picker results, the input dialog and an EventBus event all hand files
 * to sendFile; the EventBus registration made in initListener is undone in unBindListener, which
 * also releases the send-sound player and the audio playback helper.
 */
package com.calnoria.chating.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.R;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.VideoPlayer.PlayRegistVideoActivity;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.user.FeedbackChatAdapter2;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.InputMsgAndPicDialog;
import com.calnoria.chating.view.selfview.recyView.ScollLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the recording dialog's listener, the adapter's click listener and the scroll listener's
 * callback target, so recording results, row taps and page requests all come back into this
 * activity.
 */
public class FeedbackChatActivity extends BaseActivity implements RecordAudioDialogFragment.RecordStateListener, FeedbackChatAdapter2.OnItemClickListener, MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.input_txt)
    TextView inputText;
    @BindView(R.id.img_switch_audio)
    ImageView imgAudio;
    @BindView(R.id.img_switch_keyboard)
    ImageView imgKeyBoard;
    @BindView(R.id.btn_touch)
    TextView btnTouch;

    /**
     * Holds paging state. It is reset before every page-1 load (pull-to-refresh, reloadData,
     * clearAllData), and its isFirst result decides whether a loaded page replaces the list or is
     * appended to it.
     */
    MyRecyScollListener listener;
    FeedbackChatAdapter2 mAdapter;
    /**
     * Created only by recordAudioStart, so it stays null until the first recording; that is why
     * unBindListener checks it before removing the listener.
     */
    private RecordAudioDialogFragment recordAudioDialog;
    /**
     * Request code for the camera screen; onActivityResult routes both its OK and its cancelled
     * results by this value.
     */
    private static final int SHOOT_RESULT = 200;

    /**
     * Shown only by sendAudio. The other send paths dismiss it only when it is non-null, so they
     * act on whatever dialog sendAudio last left here.
     */
    LoadingDialog loadingDialog;

    private final int RequestCode_AudioAndFile = 207;   //音频+文件
    private static final int INTENT_SELECT_IMG = 206;   //相册

    boolean canAddMore = false;


    //动态权限：麦克风，文件
    private final String[] NeedCheck_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getContentViewID() {
        // Window features must be requested before any content is added, which is why this runs in
        // the method that supplies the layout id rather than in initView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //透明状态栏，实现沉侵式  需在setContentView 之前
        setTransparenceStateBar();
        //6.0以上修改 状态栏颜色
        setStatusBarLightMode(true);

        return R.layout.activity_feedback_chat;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initView() {
        topTitle.setText("反馈");
        inputText.setHint("说说对APP的建议吧～");

        mAdapter = new FeedbackChatAdapter2();
        mAdapter.setOnItemClickListener(this);
        RecyclerView.LayoutManager mLayoutManager = new ScollLinearLayoutManager(this, 0.2F);
        recyclerView.setLayoutManager(mLayoutManager);
        // Moves and inserts animate over 500 ms; sendVideoMsg waits the same 500 ms before it
        // starts uploading.
        recyclerView.getItemAnimator().setMoveDuration(500);
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.setAdapter(mAdapter);

        // The listener receives this activity as its MyScollStateListener, so its page requests
        // arrive in onLoadMore and its state changes in onScrolledState.
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);

        Utils.resetEntitySubs("6", null);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh resets the paging state before requesting page 1, so the response is
        // treated as a first load and replaces the list instead of being appended.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (null != listener) {
                listener.reSetData();
            }
            searchRecord(1);                    //执行刷新操作
        });

        //最多3行
        inputText.setHorizontallyScrolling(false);
        // Turning off horizontal scrolling lets the text wrap, which is what makes the three-line
        // limit take effect.
        inputText.setMaxLines(3);

        // 注册
        EventBus.getDefault().register(this);
    }

    // 优先级90     线程类型POSTING
    @Subscribe(priority = 90, threadMode = ThreadMode.POSTING)
    public void messageEventBus(FileUrlsEntity bean) {
        // Wraps the single posted entity in a list and sends it with no accompanying text, the
        // same way the camera result is sent.
        MyLog.i("test", "反馈得到返回的数据");
        ArrayList<FileUrlsEntity> selectMediaItems = new ArrayList<>();
        selectMediaItems.add(bean);
        sendFile(selectMediaItems, "");

        // Cancelling is only allowed from a POSTING-mode subscriber. It stops subscribers with a
        // lower priority than 90 from also receiving, and sending, the same file.
        EventBus.getDefault().cancelEventDelivery(bean);
    }

    //滑动到底部
    public void scollEnd() {
        // New rows are inserted at adapter position 0, so scrolling to position 0 brings the
        // newest row into view. With two items or fewer nothing scrolls.
        if (mAdapter.getItemCount() > 2 && null != recyclerView) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void unBindListener() {
        inputText.setOnClickListener(null);
        inputText.setOnFocusChangeListener(null);
        inputText.addTextChangedListener(null);
        inputText.setOnEditorActionListener(null);

        // Detaches this activity from the recording dialog so that a recording finishing after
        // teardown does not call back into it.
        if (null != recordAudioDialog) recordAudioDialog.removeListener();
        btnTouch.setOnTouchListener(null);
        // Stops the send-sound thread and player before the audio playback helper is unbound.
        releaseMusic();
        if (null != audioPlayUtils) audioPlayUtils.unBindData();

        //解除注册
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void getData() {
        // The initial load always asks for page 1; later pages come only through onLoadMore.
        searchRecord(1);
    }

    /**
     * 外部调用刷新数据
     */
    public void reloadData() {
        // Resets paging before reloading so that page 1 replaces the current rows rather than
        // being appended to them.
        if (null != listener) {
            listener.reSetData();
        }
        getData();
    }

    /**
     * Empties the adapter locally without any request; showEmptyView has an empty body in this
     * class, so only the cleared list is visible.
     */
    public void clearAllData() {
        if (null != listener) {
            listener.reSetData();
        }
        if (null != mAdapter) mAdapter.removeAll();
        showEmptyView();
    }

    // 显示空View
    @Override
    protected void showEmptyView() {
    }

    //隐藏空View
    @Override
    protected void hindEmptyView() {
    }

    /**
     * 加载数据   查看所有反馈数据列表
     */
    private void searchRecord(final int pageNum) {
        // Request body for one page: the page number, a fixed page size of 20 and the current
        // user's id. For example, onLoadMore(3) sends pageNum "3", pageSize "20".
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "20");
        map.put("userId", SPManager.getCurrentUserId(this));

        Utils.GetDefaultMapJsonRequest(map, "/third-party/config/feedback/page", new ResultCallback<String>() {
            @Override
            public void onResponse(final String response) {
                MyLog.i("test", "feedback response:" + response);
                // Parsing runs in MyAsyncTask's background step and the UI update in its
                // post-execute step; start passes the raw response as params[0].
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<ChatRedBag>>() {
                            @Override
                            public List<ChatRedBag> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // Only a response code of 0 counts as success; any other code
                                // makes the background step return null.
                                int retnCode = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (retnCode == 0) {
                                    String resultData = JSONUtil.getJSONString("data", params[0]);
                                    // The total page count from the response is handed to the
                                    // scroll listener, which uses it to decide about further
                                    // loads; for example, pages 3 with pageSize 20 means up to 60
                                    // records.
                                    int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", resultData));
                                    if (null != listener) {
                                        listener.setTotalNum(pages);
                                    }

                                    // The records array of the data object becomes ChatRedBag
                                    // rows, the same type that addMsgToView builds for locally
                                    // sent messages.
                                    return JSONUtil.getList("records", resultData, ChatRedBag.class);
                                }
                                // A null result is handled like an empty page in onPostExecute:
                                // the empty view on a first load, or an "all shown" toast
                                // afterwards.
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<ChatRedBag>>() {
                            @Override
                            public void onPostExecute(List<ChatRedBag> list) {
                                // A first load replaces the adapter data with setData. An empty
                                // first page only calls showEmptyView, which does nothing here, so
                                // any rows already shown remain.
                                if (listener.isFirst()) {
                                    if (Utils.isNullOrBlank(list) || (list.size() <= 0)) {
                                        //设置空View
                                        showEmptyView();
                                    } else {
                                        //隐藏空View
                                        hindEmptyView();
                                        //首次加载，滑动到底部
                                        mAdapter.setData(list);

                                        // Scrolls only for more than one loaded row, and scollEnd
                                        // itself also needs more than two adapter items.
                                        if (list.size() > 1) scollEnd();
                                    }
                                } else {
                                    if (Utils.isNullOrBlank(list) || (list.size() <= 0)) {
                                        // On a later page, an empty result means there are no
                                        // older messages, so the toast tells the user all messages
                                        // are shown.
                                        showToastMessage("已显示所有消息");
                                    } else {
                                        mAdapter.addAll(list);
                                    }
                                }
                                // Runs on every parsed response, empty or not, so the refresh
                                // spinner always stops and the scroll listener learns that the
                                // load has finished.
                                addDataComple();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                // Gives the task the activity's liveness check.
                                return thisViewActive();
                            }
                        })
                        .start(new String[]{response});
            }

            @Override
            public void onError(Request request, Exception e) {
                // On a failed request the spinner and paging state are settled only while the
                // screen is still active.
                if (thisViewActive())
                    addDataComple();
            }
        });
    }

    // 显示数据
    private void addDataComple() {
        // Stops the pull-to-refresh spinner, then reports the finished load to the scroll
        // listener.
        swipeRefreshLayout.setRefreshing(false);
        if (null != listener) listener.addDataCompare();
    }

    // 发送文字msg  建议反馈文本
    private void sendTextMsg(String txtMsg) {
        // A text message carries only "msg". It has no msgType or file keys, and unlike pictures
        // and videos it is added to the list only after sendMsg gets state 0.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("msg", txtMsg);
        sendMsg(arrayMap);
    }

    //反馈输入监听
    @OnClick({R.id.input_txt, R.id.img_switch_keyboard, R.id.img_switch_audio, R.id.top_plane, R.id.rl_shoot})
    void itemClick(View view) {
        // 快速点击过滤
        if (TimeUtils.isFastClick()) return;
        // Clicks closer together than TimeUtils.isFastClick allows are dropped before this switch
        // runs.
        switch (view.getId()) {
            case R.id.input_txt:
                showInputDialog();
                break;
            case R.id.img_switch_keyboard:             //切换到键盘输入
                // Switching to the keyboard shows the text field and the audio icon and hides the
                // touch button and the keyboard icon.
                imgKeyBoard.setVisibility(View.GONE);
                imgAudio.setVisibility(View.VISIBLE);
                btnTouch.setVisibility(View.GONE);
                inputText.setVisibility(View.VISIBLE);
                break;
            case R.id.img_switch_audio:               //录音
                // The keyboard is closed before recording starts or the permission request
                // appears.
                KeyBordUtils.closeKeyBord(this);
                // 1.检查麦克风和文件存储权限
                if (PremissionNewUtils.permissionCheck(this, NeedCheck_PERMISSIONS)) {
                    recordAudioStart();
                } else {
                    startAudioPower();
                }
                break;
            case R.id.rl_shoot:                     //图片（文件）发送
                goPicSelectPage();
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    //弹出输入框
    private void showInputDialog() {
        // The dialog reports either text alone, with imgUrl null, or a picture path together with
        // optional text.
        InputMsgAndPicDialog inputdialog = InputMsgAndPicDialog.getInstance(0);
        inputdialog.setOnItemClickListener(new InputMsgAndPicDialog.OnItemClickListener() {
            @Override
            public void onSendMsg(String input, String imgUrl) {
                // A picture path sends the text along with the picture through sendFile; no path
                // sends plain text through sendTextMsg.
                if (null != imgUrl) {
                    ArrayList<FileUrlsEntity> mediaItems = new ArrayList<>();
                    FileUrlsEntity mediaItem = new FileUrlsEntity();
                    mediaItem.fileUrl = imgUrl;
                    mediaItems.add(mediaItem);
                    sendFile(mediaItems, input);
                } else {
                    sendTextMsg(input);
                }
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        inputdialog.show(fm, "msgInput");

    }

    //开启文件，声音权限
    private void startAudioPower() {
        // Uses request code 207 so that onRequestPermissionsResult can tell this request apart.
        PremissionNewUtils.getPermissinoPower(this, NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 权限回调
        PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
        // Only the audio-and-file request is handled here; the result check before it runs for
        // every request code.
        if (requestCode == RequestCode_AudioAndFile) {
            if (!PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                // Only the rationale flag of the first permission, RECORD_AUDIO, decides whether
                // the dialog asks again or opens the settings page.
                boolean canAsk = PremissionNewUtils.shouldShowRequestPermissionRationale(this, NeedCheck_PERMISSIONS[0]);
                showAudioTipsDialog(canAsk, "番外食需麦克风和文件存储权限");
            } else {
                // A successful grant only shows a toast; the user has to tap the audio button
                // again to start recording.
                showToastMessage("权限已开启");
            }
        }
    }

    //显示提示框
    private void showAudioTipsDialog(final boolean canAsk, String massage) {
        // The negative button only closes the dialog. The positive button either requests the
        // permissions again or, when asking is no longer possible, opens the system settings page.
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage(massage)
                .setNegativeButton("忽 略",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("去开启",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (canAsk) {
                                    startAudioPower();
                                } else {
                                    PremissionNewUtils.StartSettingPage(FeedbackChatActivity.this);
                                }
                            }
                        });
        customBuilder.create().show();
    }

    private void goPicSelectPage() {
        // The picker allows a single item, which is why onActivityResult only checks the first
        // selected item for being a video.
        MediaOptions.Builder builder1 = new MediaOptions.Builder().
                canSelectMulti(false);
        int maxPickSize;
        maxPickSize = 1;
        builder1.setMaxSelectItem(maxPickSize).setFirstShowPic(0).
                setCommitText("发送").selectMode(0);
        // The picker's result comes back in onActivityResult under INTENT_SELECT_IMG.
        startActivityForResult(MediaPickerActivity.getCallingIntent(this, builder1.build()), INTENT_SELECT_IMG);
    }

    //开启照相机  图片预览界面再封装
    private void goCameraPage() {
        // The camera screen gets an empty title, and its result returns under SHOOT_RESULT.
        Bundle bd = new Bundle();
        bd.putString("title", "");
        CameraNewCoreActivity.StartPicForResult(this, "localPic", bd, SHOOT_RESULT, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is used; an OK result without data is ignored.
        if ((resultCode == Activity.RESULT_OK) && (null != data)) {
            switch (requestCode) {
                case SHOOT_RESULT:
                    Log.i("test", "拍照回调!!!!!!!!!!");
                    // The camera hands back the captured files as a FileUrlsEntity list in the
                    // "data" extra, and they are sent with no text.
                    ArrayList<FileUrlsEntity> selectMediaItems = (ArrayList<FileUrlsEntity>) data.getExtras().get("data");
                    sendFile(selectMediaItems, "");
                    break;
                case INTENT_SELECT_IMG:     //照片选择
                    // With a maximum of one item, checking element 0 covers the whole selection; a
                    // video pick sends nothing.
                    ArrayList<MediaItem> selectMediaItems1 = MediaPickerActivity.getMediaItemSelected(data);
                    // 视频暂不发送
                    if (!selectMediaItems1.get(0).isVideo()) {
                        sendFile(FileUtils.MediaItem2FielUrlEntity(this, selectMediaItems1), "");
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case SHOOT_RESULT:     //拍照
                    if (null != data && data.getBooleanExtra("goSelect", false)) {
                        goPicSelectPage();
                    }
                    break;
                case INTENT_SELECT_IMG:    //相册
                    if (null != data) {
                        if (data.getBooleanExtra("goCamera", false)) {
                            goCameraPage();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 发送文本,音频消息
     */
    public void sendMsg(final ArrayMap map) {
        // Used for text and audio messages; pictures and videos call Utils.sendFeedBackMsg
        // directly after uploading.
        Utils.sendFeedBackMsg(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error closes the loading dialog and shows a failure toast, so no row
                // is added for unsent text or audio.
                MyLog.e("testFeedBack", "response:" + e.getMessage());
                if (null != loadingDialog) loadingDialog.dismiss();
                showToastMessage("发送失败");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testFeedBack", "response:" + response);
                //解析
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                // State 500 closes the loading dialog and shows the server's message, and state 0
                // means accepted. Any other state turns the loading dialog into a failure message.
                if (restObject.getState() == 500) {
                    if (null != loadingDialog) loadingDialog.dismiss();
                    showToastMessage(restObject.getMessage());
                } else if (restObject.getState() == 0) {
                    if (null != loadingDialog) loadingDialog.dismiss();
                    // The row is built from the same map that was sent; for audio that map's
                    // fileUrl is already the remote URL.
                    addMsgToView(map);
                    showToastMessage("已发送");
                } else {
                    if (null != loadingDialog) loadingDialog.dismissFailMsg("发送失败");
                }
            }
        });
    }

    /**
     * The send-sound thread and player are shared between openSendMusic, which sets them, and
     * releaseMusic, which stops them.
     */
    Thread mediaThread;
    MediaPlayer player = null;
    private AssetManager assetManager;

    /**
     * Splits the files into pictures and videos and sends the pictures first. For example, with
     * two pictures and one video, the pictures get positions 0 and 1 and the video gets offset 2;
     * the text goes only with the pictures.
     */
    public void sendFile(ArrayList<FileUrlsEntity> mediaItems, String txtMsg) {
        List<FileUrlsEntity> imgArray = new ArrayList<>();
        List<FileUrlsEntity> videoArray = new ArrayList<>();
        for (int i = 0; i < mediaItems.size(); i++) {
            if (!mediaItems.get(i).isVideo()) imgArray.add(mediaItems.get(i));
        }
        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i).isVideo()) videoArray.add(mediaItems.get(i));
        }
        if (imgArray.size() > 0) sendPicMsg(imgArray, txtMsg, 0);
        if (videoArray.size() > 0) sendVideoMsg(videoArray, imgArray.size() + 0);
    }

    /**
     * For each picture a row is added at once from the local path, then the file is uploaded and
     * the message is posted only after the upload succeeds.
     */
    protected void sendPicMsg(List<FileUrlsEntity> urls, String txtMsg, int offset) {
        //发送消息
        for (int i = 0; i < urls.size(); i++) {
            FileUrlsEntity mediaItem = urls.get(i);
            ArrayMap<String, Object> map = new ArrayMap<>();
            // fileType "0" marks a picture; the map has no msgType.
            map.put("fileType", "0");
            if (!StringUtils.isEmpty(txtMsg)) {
                map.put("msg", txtMsg);
            }
            // The loop index is put before the timestamp so that pictures uploaded in the same
            // millisecond get different keys: index 0 at time T gives "issue/pic/0T".
            final String fileKey = "issue/pic/" + i + new Date().getTime();
            map.put("localFile", mediaItem.getFileUrl());
            // fileUrl starts out as the local path so that the row built next can show the picture
            // before the upload finishes.
            map.put("fileUrl", mediaItem.getFileUrl());
            addMsgToView(map);

            // The position handed to onProgressLoad for this picture's progress updates.
            final int currentPosition = offset + i;
            upLoadingToOss(fileKey, mediaItem.getFileUrl(), new OSSUpLoadUtils.OnLoadingListener() {
                //上传图片成功 发送图片消息到服务端
                @Override
                public void onSuccess(String url) {
                    onProgressLoad(100.0f, currentPosition);

                    // The row was built from the map before this put, so it keeps the local path,
                    // while the message posted next carries the uploaded location.
                    map.put("fileUrl", ApiPaths.host("https://media-storage.example/") + url);
                    Utils.sendFeedBackMsg(map, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            //解析
                            RestObjectModel restObject = Utils.getRestObjectFromString(response);
                            // State 500 shows the server message without closing any loading
                            // dialog; state 0 closes it and any other state shows a failure
                            // message in it.
                            if (restObject.getState() == 500) {
                                showToastMessage(restObject.getMessage());
                            } else if (restObject.getState() == 0) {
                                if (null != loadingDialog) loadingDialog.dismiss();
                            } else {
                                if (null != loadingDialog) loadingDialog.dismissFailMsg("发送失败");
                            }
                        }
                    });
                }

                @Override
                public void onFail(PutObjectRequest request) {
                }

                @Override
                public void onProgress(float currProgress) {
                    onProgressLoad(currProgress, currentPosition);
                }
            });
        }
    }

    AudioPlayUtils audioPlayUtils;
    OSSUpLoadUtils ossUtils;

    private void upLoadingToOss(String fileKey, String localFile, OSSUpLoadUtils.OnLoadingListener loadingListener) {
        // The upload helper is fetched lazily on first use and reused for every later upload from
        // this screen.
        if (null == ossUtils)
            ossUtils = OSSUpLoadUtils.getInstance();
        ossUtils.asynPutObject(this, fileKey, localFile, 200, loadingListener);
    }

    /**
     * Upload progress may be reported off the main thread, so the row update is posted to the UI
     * thread, and nothing happens once the screen is inactive.
     */
    protected void onProgressLoad(final float present, final int position) {
        if (!thisViewActive()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // findViewHolderForAdapterPosition returns null when the row is not laid out, and
                // that value is passed to the adapter as it is.
                final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                mAdapter.referProgress(present, holder);
                // Successful uploads report exactly 100.0f, so exact float equality matches that
                // final call.
                if (present == 100f) {
                    scollEnd();
                }
            }
        });
    }

    /**
     * Like sendPicMsg, each video gets a row at once, but it also carries a media descriptor and
     * its cover, and after posting it receives the server id.
     */
    protected void sendVideoMsg(List<FileUrlsEntity> videoArray, int offset) {
        //发送消息
        for (int i = 0; i < videoArray.size(); i++) {
            final FileUrlsEntity mediaItem = videoArray.get(i);

            final ArrayMap map = new ArrayMap<>();
            map.put("msgType", "7");

            // The timestamp comes before the index here, so index 0 at time T gives
            // "issue/video/T0.mp4" and "issue/pic/T0.png" for the cover.
            final String uploadFileUrl = "issue/video/" + new Date().getTime() + i + ".mp4";
            final String uploadCoverUrl = "issue/pic/" + new Date().getTime() + i + ".png";
            Map param = new ArrayMap<>();
            param.put("fileUrl", uploadFileUrl);
            param.put("coverUrl", uploadCoverUrl);
            param.put("sequence", 0);
            param.put("fileType", "1");
            // The width and height sent for the video are read from its cover image.
            int[] whs = FileUtils.getImageWidthHeight(mediaItem.getCoverUrl());
            param.put("videoW" , whs[0]);
            param.put("videoH" , whs[1]);

            // The server receives the media as a one-element list, the same structure sendAudio
            // uses.
            List list = new ArrayList();
            list.add(param);
            map.put("entityMediaFormList", list);

            // The upload keys and local paths are kept on the map as well; the row built next
            // takes localFile from here and gets a null fileUrl.
            map.put("fileKey", uploadFileUrl);
            map.put("localFile", mediaItem.getFileUrl());
            map.put("coverKey", uploadCoverUrl);
            map.put("localCover", mediaItem.getCoverUrl());
            addMsgToView(map);
            final int currentPosition = offset + i;

            //延迟操作确保下面列表创建了消息
            inputText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //1.上传封面
                    upLoadingToOss(uploadCoverUrl, mediaItem.getCoverUrl(), null);

                    // Runs 500 ms after the row is added. The cover upload starts first with no
                    // listener, so its outcome is never observed. Only the video upload's success
                    // leads to posting the message.
                    upLoadingToOss(uploadFileUrl, mediaItem.getFileUrl(), new OSSUpLoadUtils.OnLoadingListener() {
                        //上传视频成功 发送视频消息到服务端
                        @Override
                        public void onSuccess(String url) {
                            onProgressLoad(100.0f, currentPosition);

                            //发送消息
                            Utils.sendFeedBackMsg(map, new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    MyLog.e("test", "response:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "response:" + response);
                                    //解析
                                    RestObjectModel restObject = Utils.getRestObjectFromString(response);
                                    if (restObject.getState() == 500) {
                                        showToastMessage(restObject.getMessage());
                                    } else if (restObject.getState() == 0) {
                                        if (null != loadingDialog) loadingDialog.dismiss();
                                        // On state 0 the id the server assigned is written into
                                        // the row at currentPosition.
                                        Map data_new = (Map) restObject.getData();
                                        mAdapter.notifyMsgId("" + data_new.get("id"), currentPosition);
                                    } else {
                                        if (null != loadingDialog)
                                            loadingDialog.dismissFailMsg("发送失败");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(PutObjectRequest request) {
                        }

                        @Override
                        public void onProgress(float currProgress) {
                            onProgressLoad(currProgress, currentPosition);
                        }
                    });
                }
            } , 500);
        }
    }

    /**
     * Turns a message map into a ChatRedBag marked as the user's own, stamped with the current
     * time, the avatar and name from SPManager and the profile from UserManager. It inserts the
     * row at position 0 and scrolls to it.
     */
    public void addMsgToView(final Map map) {
        hindEmptyView();
        ChatRedBag msgEntity = new ChatRedBag();
        MyLog.i("test", "send MsgId:" + map.get("id") + "  头像：" + SPManager.getCurrentUserImg(this));
        // String concatenation turns an absent key into the text "null". Picture maps carry no
        // msgType, and text maps carry no localFile; a picture row shows its local file.
        msgEntity.setMsg((String) map.get("msg"));
        msgEntity.setMsg_type("" + map.get("msgType"));
        msgEntity.fileType = (String) map.get("fileType");
        msgEntity.fileUrl = (String) map.get("fileUrl");
        msgEntity.duration = (String) map.get("duration");

        // The avatar and nickname are set twice: once from SPManager on the entity itself, and
        // again from UserManager's profile on userVo.
        msgEntity.setIcon_url(SPManager.getCurrentUserImg(this));
        msgEntity.setCreate_date(TimeUtils.getCurrentTimeFormat(new Date()));

        msgEntity.setMine(true);
        msgEntity.localFile = "" + map.get("localFile");
        msgEntity.setNick_name(SPManager.getCurrentUserName(this));
        //用户头像昵称
        UserInfoNew userInfo = UserManager.getInstance().getUserInfoNew();
        msgEntity.userVo = new UserVo();
        msgEntity.userVo.nickName = userInfo.nickName;
        msgEntity.userVo.icon = userInfo.icon;

        // Inserting at index 0 places new messages where scollEnd scrolls to.
        mAdapter.addData(msgEntity, 0);
        scollEnd();
    }

    //发送语音信息
    public void sendAudio(String name, String timems, String fileUrl) {
        // msgType "1" marks the message; the descriptor's fileUrl is built from the upload key
        // before the upload starts, so the url passed to onSuccess is not read.
        final ArrayMap map = new ArrayMap<>();
        map.put("msgType", "1");

        // The audio key has only a timestamp and no file extension.
        String uploadFileUrl = "issue/audio/" + new Date().getTime();

        Map audio = new ArrayMap<>();
        // The server-facing URL uses the host prefix plus the key, unlike the video descriptor,
        // which sends the bare key.
        audio.put("fileUrl", ApiPaths.host("https://media-storage.example/") + uploadFileUrl);
        audio.put("sequence", 0);
        audio.put("fileType", "2");
        audio.put("duration", timems);

        List list = new ArrayList();
        list.add(audio);
        map.put("entityMediaFormList", list);
        // The list shows a row from these top-level fields: fileType 1 is 录音.
        map.put("fileType", "1");
        map.put("fileUrl", audio.get("fileUrl"));
        map.put("duration", timems);

        // The loading dialog stays up through the upload and is closed by sendMsg's response
        // handling, or with a failure message when the upload fails.
        loadingDialog = LoadingDialog.show(this, "发送中", false, null);
        // On success the send sound plays and the message is posted; on failure the loading dialog
        // shows a failure message. Both steps are posted through topTitle so that they run on the
        // UI thread.
        upLoadingToOss(uploadFileUrl, fileUrl, new OSSUpLoadUtils.OnLoadingListener() {
            //上传录音成功 发送语音消息到服务端
            @Override
            public void onSuccess(String url) {
                topTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        openSendMusic();
                        sendMsg(map);
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request) {
                topTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != loadingDialog) loadingDialog.dismissFailMsg("发送失败");
                    }
                });
            }

            @Override
            public void onProgress(float currProgress) {
            }
        });
    }

    /**
     * Interrupts the send-sound thread if it is still running, then stops and releases the last
     * player. The IllegalStateException is caught because stop throws when the player never
     * reached a playable state.
     */
    public void releaseMusic() {
        if (mediaThread != null && mediaThread.isAlive()) {
            mediaThread.interrupt();
        }
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Each call starts a new thread and a new MediaPlayer and overwrites the shared player field,
     * so releaseMusic only reaches the most recent one.
     */
    public void openSendMusic() {
        mediaThread = new Thread(new Runnable() {
            public void run() {
                try {
                    player = new MediaPlayer();
                    assetManager = getAssets();
                    AssetFileDescriptor fd = assetManager.openFd("send_audio_msg.mp3");
                    player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    // The asset descriptor is closed once setDataSource has taken it, before
                    // prepare runs.
                    fd.close();
                    player.prepare();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.start();
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        mediaThread.start();
    }

    /**
     * A finished recording is uploaded and sent through sendAudio, and then the dialog is closed.
     */
    @Override
    public void onRecordComplete(String name, String timems, String filePath) {
        //录音返回
        sendAudio(name, timems, filePath);
        recordAudioDialog.dismiss();
    }

    @Override
    public void onRecordDismiss(){
    }

    private void recordAudioStart() {
        // Any playing audio message is stopped first so that playback and recording do not
        // overlap.
        stopAudioPlay();
        recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        //判断是否已经显示了
        if (!recordAudioDialog.isAdded()) {
            //设置参数
            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText("发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            // The recording dialog is capped at 30 * 60 * 1000 = 1,800,000 ms, which is 30
            // minutes.
            recordAudioDialog.setmEditLength(30);
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);

            recordAudioDialog.show(getSupportFragmentManager(), "audioDialog");
        } else {
            // Calling this while the dialog is already added closes it, so the audio button
            // toggles the dialog.
            recordAudioDialog.dismiss();
        }
    }

    /**
     * 跳转播放
     */
    @Override
    public void onItemClicked(int pos, ChatRedBag chatRedBag) {
        // The video branch reads getUrls().get(0); a picture row keeps its file in fileUrl.
        MyLog.i("test", "isPic:" + chatRedBag.IsPicMsg() + " url:" + chatRedBag.fileUrl);
        // Video rows play in PlayRegistVideoActivity as a one-item playlist starting at time 0.
        if (chatRedBag.isVideo()) {
            List<String> videoUrls = new ArrayList<>();
            videoUrls.add(chatRedBag.getUrls().get(0).fileUrl);
            Intent intent = new PlayRegistVideoActivity.Builder().setVideoUrl(chatRedBag.getUrls().get(0).fileUrl).setVideoUrls(videoUrls).setTimePosition(0).getIntent(this);
            startActivity(intent);
        } else if (chatRedBag.IsPicMsg()) {
            // Picture rows open the preview screen with a one-item list built from fileUrl.
            String imgUrl = chatRedBag.fileUrl;
            ArrayList<FileUrlsEntity> fileUrlsEntities = new ArrayList<>();
            FileUrlsEntity fileData = new FileUrlsEntity();
            fileData.fileUrl = imgUrl;
            fileUrlsEntities.add(fileData);
            startActivity(PreviewPictureActivity.getCallingIntent(this, fileUrlsEntities, false));
        }
    }

    String currentPlayMsgId;

    @Override
    public void onAudioStopClicked() {
        // A stop tap is handled the same way as stopping before recording: the helper stops and
        // the adapter clears its playing state.
        stopAudioPlay();
    }

    public void stopAudioPlay() {
        // When no audio has been played yet there is no helper, so nothing is stopped and the
        // adapter is not touched either.
        if (null != audioPlayUtils) {
            audioPlayUtils.stopPlay();
            mAdapter.stopAudioPlay();
        }
    }

    @Override
    public void onAudioStartClicked(final int position, final ChatRedBag session) {
        // For audio messages fileUrl is the file to play.
        final String filename = session.fileUrl;
        currentPlayMsgId = session.id;
        MyLog.i("test", "播放音频 url:" + filename);
        // Once the helper exists, later taps set the new path and start playback at once.
        if (null != audioPlayUtils) {
            audioPlayUtils.setPlayFilePath(filename);
            audioPlayUtils.startPlay();
        } else {
            // The first tap only creates the helper and sets the path. Playback starts when the
            // helper calls onConnectionWell, and completion or an error resets the adapter's
            // playing state.
            audioPlayUtils = new AudioPlayUtils(this, new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPrepare(MediaPlayer mediaPlayer) {
                }

                @Override
                public void onPublish(int percent) {
                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mAdapter.stopAudioPlay();
                }

                @Override
                public void onStopPlay() {

                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {
                    mAdapter.stopAudioPlay();
                }
            });
            audioPlayUtils.setPlayFilePath(filename);
        }
    }

    @Override
    public void onUserIconClicked(boolean isDefault){

    }

    @Override
    public void onScrolledState(int state) {

    }

    /**
     * The scroll listener supplies the page number; since isFirst is then false, the page is
     * appended, or an empty page shows the "all shown" toast.
     */
    @Override
    public void onLoadMore(int currentPageNum) {
        searchRecord(currentPageNum);
    }
}
