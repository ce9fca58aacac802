/*
 * Collects pictures, or a single video in mode 7, in a draggable three-column grid, together with
 * a description of up to 500 characters and two toggles, then hands everything to
 * ChatUploadBulider and closes. Picks come back from MediaPickerActivity in onActivityResult:
 * photos are added at once, and videos only after MyWebpMuxerUtil has produced a cover. Send()
 * chooses the post type from the files present, not from mode. Share and top-post state live in
 * isShare and isItem, and showPower() redraws them after each toggle.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.partner.ChatUploadBulider;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.muxer.MyWebpMuxerUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.SendChatPicAdapter;
import com.calnoria.chating.view.selfview.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 发布动态：选图片或视频(mode 2 图片，7 视频)，写描述，交给 UploadIntentService 上传并发布。
 * 传入：mode、blogType、maxSize、userId，可选 data(已选文件)与 desc(描述)。
 */
public class SendChatPicActivity extends BaseV4Activity {

    /**
     * Request code passed to MediaPickerActivity.open.
     */
    private static final int RequestCode_AddLocal = 0x101;
    /**
     * Description limit, enforced by the LengthFilter and shown in the counter as n/500.
     */
    private static final int MAX_INPUT = 500;

    @BindView(R.id.top_title)
    TextView titleText;
    @BindView(R.id.sendChatPic_send)
    TextView sendChatPicSendBtn;
    @BindView(R.id.sendChatPic_description)
    EditText sendChatPicDescriptionEt;
    @BindView(R.id.sendChatPic_recyclerview)
    RecyclerView sendChatPicRecyclerview;
    @BindView(R.id.sendChatPic_singlePic)
    SimpleDraweeView sendChatPic_singlePic;
    @BindView(R.id.sendChatPic_single_playBtn)
    FrameLayout sendChatPic_single_playBtn;
    @BindView(R.id.sendChatPic_drag_hint)
    TextView sendChatPicDragHint;
    @BindView(R.id.img_big_del)
    ImageView imgBigDel;
    @BindView(R.id.ll_img_less)
    View llImgLess;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.recy_view_link)
    RecyclerView recyViewLink;
    @BindView(R.id.ll_blog_tag)
    View llBlogTag;
    @BindView(R.id.rg_blog_type)
    RadioGroup rgBlogType;
    @BindView(R.id.cv_audio_voice)
    View cvAudioVoice;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_audio_time)
    TextView tvAudioTime;
    @BindView(R.id.img_audio_play)
    ImageView imgAudioPlay;
    @BindView(R.id.round_process_bar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R.id.tv_power_address)
    TextView tvPowerAddress;
    @BindView(R.id.ll_power_address)
    View llPowerAddress;
    @BindView(R.id.ll_limit)
    View llLimit;
    @BindView(R.id.tv_power_rate_commit)
    TextView powerRateSwitch;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.ll_right)
    View imgRight;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;

    private SendChatPicAdapter adapter;
    /**
     * Created in onCreate from ItemTouch(adapter) and attached to the grid; here only
     * onItemStartDrag uses it.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * 2 图片动态，7 视频动态；与 ChatUploadBulider 的消息类型一致。
     */
    private int mode;
    /**
     * Picture limit from the maxSize extra, 9 by default; mode 7 uses 1 in its place wherever a
     * limit is set.
     */
    private int maxSize;
    /**
     * 1 同步到朋友动态，0 不同步。
     */
    private int isShare = 1;
    /**
     * "1" 置顶，"0" 不置顶。
     */
    private String isItem = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setContentView(R.layout.activity_send_chat_pic);
        ButterKnife.bind(this);
        mode = getIntent().getIntExtra("mode", 2);
        maxSize = getIntent().getIntExtra("maxSize", 9);
        titleText.setText(mode == 7 ? "发布视频" : "发布动态");
        int blogType = getIntent().getIntExtra("blogType", 0);
        RadioButton[] types = {rb1, rb2, rb3};
        // blogType picks rb1, rb2 or rb3 by index 0 to 2; any other value checks none of them
        // here.
        if (blogType >= 0 && blogType < types.length) {
            types[blogType].setChecked(true);
        }
        // 语音、链接、单张大图和上传进度在此页不用
        llBlogTag.setVisibility(View.GONE);
        cvAudioVoice.setVisibility(View.GONE);
        recyViewLink.setVisibility(View.GONE);
        roundProgressBar.setVisibility(View.GONE);
        // Starts in list mode, with the big-image area hidden and the grid and drag hint shown.
        showSingle(false);

        sendChatPicDescriptionEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT)});
        // Registered before the description is filled in below, so the counter already shows the
        // length of a passed-in desc, for example 12/500.
        sendChatPicDescriptionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInputNum.setText(s.length() + "/" + MAX_INPUT);
            }
        });
        String desc = getIntent().getStringExtra("desc");
        sendChatPicDescriptionEt.setText(desc == null ? "" : desc);

        sendChatPicRecyclerview.setHasFixedSize(true);
        sendChatPicRecyclerview.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // adapter is assigned inline here because the listener below and ItemTouch both use it.
        sendChatPicRecyclerview.setAdapter(adapter = new SendChatPicAdapter());
        adapter.setOnItemClickListener(new SendChatPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FileUrlsEntity item, int index) {
                // The preview opens at the tapped index and covers the whole file list.
                startActivity(PreviewPictureActivity.getCallingIntent(SendChatPicActivity.this, adapter.getDatas(), false, index));
            }

            @Override
            public void onItemStartDrag(RecyclerView.ViewHolder vh) {
                // Drag callbacks arrive only after onCreate has returned, and by then
                // mItemTouchHelper has been created below.
                mItemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemDel(int pos) {
                adapter.onItemDismiss(pos);
            }

            @Override
            public void onItemAdd() {
                goPicSelectPage();
            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouch(adapter));
        mItemTouchHelper.attachToRecyclerView(sendChatPicRecyclerview);
        adapter.setShowAdd(true);
        adapter.setMaxSize(mode == 7 ? 1 : maxSize);
        adapter.setData((ArrayList<FileUrlsEntity>) getIntent().getSerializableExtra("data"));

        // Fills the toggle labels and the address line once at start; addressClick is reused for
        // the address.
        showPower();
        addressClick();
    }

    private void showPower() {
        tvPowerLimit.setText(isShare == 1 ? "同步到朋友动态" : "不同步到朋友动态");
        powerRateSwitch.setText("1".equals(isItem) ? "置顶" : "不置顶");
    }

    /**
     * 单张大图区域：只在已有文件且列表隐藏时显示。
     */
    private void showSingle(boolean show) {
        // The big-image area and the grid are always shown opposite each other, and the drag hint
        // follows the grid.
        llImgLess.setVisibility(show ? View.VISIBLE : View.GONE);
        sendChatPicRecyclerview.setVisibility(show ? View.GONE : View.VISIBLE);
        sendChatPicDragHint.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void goPicSelectPage() {
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        // Videos are allowed only in mode 7. The item limit is what remains of the cap, never
        // below 1: maxSize 9 with 4 already chosen gives 5, and mode 7 with its one video already
        // chosen still gives 1.
        builder.setMaxSelectVideo(mode == 7 ? 1 : 0)
                .setMaxSelectItem(Math.max(1, (mode == 7 ? 1 : maxSize) - adapter.getDatas().size()))
                .setCanGoCamera(false)
                .setShowCreateAudio(false)
                .setShowLocalAudio(false)
                .setCommitText("完 成");
        builder.selectMode(0).setShowSelectFile(false).setTopText(mode == 7 ? "选择视频" : "选择图片");
        MediaPickerActivity.open(this, RequestCode_AddLocal, builder.build(), ActivityUtils.getTransitionExplodeBundle(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent intent) {
        super.onActivityResult(requestCode, result, intent);
        // Cancelled picks and results for other requests are dropped.
        if (result != RESULT_OK || requestCode != RequestCode_AddLocal) {
            return;
        }
        List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(intent);
        if (mediaItems == null) {
            return;
        }
        for (final MediaItem mediaItem : mediaItems) {
            String filePaht = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(this) : mediaItem.getPathCropped(this);
            MyLog.i("test", "filePaht:" + filePaht + "  type:" + mediaItem.getType());
            if (mediaItem.isVideo()) {
                // 视频先取封面再加入
                MyWebpMuxerUtil.muexVideo2Webp(filePaht, new MyWebpMuxerUtil.MuxListener() {
                    @Override
                    public void muxSuccess(String s, String s1) {
                        FileUrlsEntity urlsEntity = new FileUrlsEntity();
                        // The entry stores the original video path; the cropped path, when
                        // present, was used only to build the cover.
                        urlsEntity.fileUrl = mediaItem.getPathOrigin(SendChatPicActivity.this);
                        // The cover is the first mux result, or the second when the first is
                        // empty.
                        urlsEntity.coverUrl = StringUtils.isEmpty(s) ? s1 : s;
                        urlsEntity.fileType = ChatUploadBulider.FileType_Video;
                        urlsEntity.duration = "" + mediaItem.getDurationSecond();
                        // Videos are added only here, so a video whose cover fails never enters
                        // the grid.
                        adapter.addData(urlsEntity);
                    }

                    @Override
                    public void muxFail(String s) {
                        // A failure only shows a toast, which is posted to the UI thread.
                        runOnUiThread(() -> showToastMessage("视频封面获取失败"));
                    }
                });
            } else if (mediaItem.isPhoto() && mode != 7) {
                // Outside mode 7, photos are added directly with no cover; in mode 7 they are
                // skipped.
                FileUrlsEntity urlsEntity = new FileUrlsEntity(filePaht, null, 0, null, false);
                urlsEntity.fileType = ChatUploadBulider.FileType_Pic;
                adapter.addData(urlsEntity);
            }
        }
    }

    /**
     * 发布：有视频时按视频动态(7)发，否则按图片动态(2)发。
     */
    @OnClick(R.id.sendChatPic_send)
    void Send() {
        // A repeat tap inside the fast-click window returns here, so one tap posts once.
        if (TimeUtils.isFastClick()) {
            return;
        }
        ArrayList<FileUrlsEntity> files = adapter.getDatas();
        if (files.isEmpty()) {
            showToastMessage(mode == 7 ? "请选择视频" : "请选择图片");
            return;
        }
        boolean haveVideo = false;
        for (FileUrlsEntity file : files) {
            if (file.isVideo()) {
                haveVideo = true;
            }
        }
        ArrayList<FileUrlsEntity> sendFiles = new ArrayList<>();
        for (FileUrlsEntity file : files) {
            // Example: two pictures and one video set haveVideo, so only the video is sent, as
            // type 7; with three pictures, all three go as type 2.
            if (file.isVideo() == haveVideo) {
                sendFiles.add(file);
            }
        }
        // The share and top-post flags are sent exactly as last toggled on screen.
        ChatUploadBulider.getInstance()
                .setFilePath(sendFiles)
                .setMsg(sendChatPicDescriptionEt.getText().toString())
                .setIs_share(isShare)
                .setIs_item(isItem)
                .setISDynamicMsg(true)
                .setMsgType(haveVideo ? 7 : 2)
                .Send(this);
        // The activity closes right after the hand-off, so RESULT_OK only says that a post was
        // started, not that it succeeded.
        showToastMessage("正在发布");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.top_plane)
    void cancel() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * 单张大图：打开预览。
     */
    @OnClick({R.id.sendChatPic_singlePic, R.id.ll_img_less})
    void toPreview() {
        // With nothing chosen, the tap opens the picker instead of an empty preview.
        if (adapter.getDatas().isEmpty()) {
            goPicSelectPage();
        } else {
            startActivity(PreviewPictureActivity.getCallingIntent(this, adapter.getDatas(), false, 0));
        }
    }

    /**
     * 删除单张大图，回到选择列表。
     */
    @OnClick(R.id.img_big_del)
    void delBigImg() {
        adapter.removeAll();
        adapter.setData(null);
        showSingle(false);
    }

    /**
     * 此页不带语音，语音条始终隐藏。
     */
    @OnClick(R.id.cv_audio_voice)
    void itemAudioClick() {
        cvAudioVoice.setVisibility(View.GONE);
    }

    /**
     * 切换是否同步到朋友动态。
     */
    @OnClick(R.id.tv_power_limit)
    void powerChange() {
        isShare = isShare == 1 ? 0 : 1;
        showPower();
    }

    /**
     * 发布时带上的位置取自当前定位(见 UploadIntentService)，这里显示它。
     */
    @OnClick(R.id.ll_power_address)
    void addressClick() {
        // Falls back from the stored POI to the stored city; only the label changes, and nothing
        // is saved.
        String address = SPManager.getCurrentUserPoi(this);
        if (StringUtils.isEmpty(address)) {
            address = SPManager.getCurrentUserCity(this);
        }
        tvPowerAddress.setText(StringUtils.isEmpty(address) ? "未获取到位置" : address);
    }

    /**
     * 切换是否置顶。
     */
    @OnClick(R.id.tv_power_rate_commit)
    void powerRateClick() {
        // Any value other than "1" becomes "1", so the flag alternates between "0" and "1".
        isItem = "1".equals(isItem) ? "0" : "1";
        showPower();
    }
}
