/*
 * Builds a compose screen for a post with a title, an HTML body, inline images and optional
 * background audio. getInstance packs the recipient arguments, onCreate reads them, and
 * onCreateView binds the views, attaches the text watchers and restores a draft held by the host
 * BaseV4Activity and SPManager. Images and audio come back through onActivityResult: picked images
 * are uploaded with OSSUpLoadUtils and their URLs are inserted into the RichEditor. Save, send,
 * clear and audio actions are passed to the TextStateListener set by the host. isNeedTips turns
 * true on any edit and false after restore, save or clear.
 */
package com.calnoria.chating.view.fragment.partner;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.RichEditor;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Listens to layout changes of the root layout to tell when the soft keyboard opens or closes.
 */
public class CreateTextFragment extends BaseV4Fragment implements View.OnLayoutChangeListener {
    /**
     * Bundle keys written by getInstance and read back in onCreate.
     */
    private static final String KEY_USERID = "userId";
    private static final String KEY_TARGETYPE = "targetType";
    private static final String KEY_TARGETNAME = "targetName";
    private static final String KEY_LENGTH = "length";
    @BindView(R.id.icon_music)
    ImageView iconMusic;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_edt_parent)
    RelativeLayout rlEdtParent;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_msg)
    RichEditor edtMsg;
    @BindView(R.id.imgbtn_clear)
    ImageButton imgBtnClear;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_addmusic)
    TextView tvAddMusic;
    @BindView(R.id.del_audio)
    TextView delAudio;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * One dialog field is shared by the clear-content and clear-audio dialogs; each button handler
     * dismisses whichever dialog was built last.
     */
    CustomDialog closeCommentDialog;
    String target;
    int targetType;
    String targetName;
    /**
     * Recipient count from the arguments; initView uses it to choose the send button label.
     */
    int length;
    int musicTime;
    /**
     * Unsaved-change flag: set by the title and body watchers, reset by initView, saveEditData and
     * the clear dialog.
     */
    boolean isNeedTips;
    /**
     * Height change that counts as the keyboard moving: one third of the screen height, set in
     * onCreate.
     */
    int keyHeight;
    /**
     * Background audio path; null or empty means no audio is attached, and the music buttons then
     * open the audio picker instead of playing.
     */
    String filePath;
    String musicTitle;
    /**
     * Created lazily, in onActivityResult or doOver, before the first upload.
     */
    OSSUpLoadUtils loadUtils;
    /**
     * Request codes that onActivityResult uses to route each result.
     */
    private final int RequestAudio = 0x101;
    private final int RequestImg = 0x102;
    private final int INTENT_SELECT_IMG = 0x103;
    private ObjectAnimator roateAnimator;
    private TextStateListener listener;
    /**
     * Restored from the host's draft in initView and passed unchanged to every save and send
     * callback.
     */
    private boolean isCreation = true;

    /**
     * Callbacks to the host; every call site checks for a null listener first.
     */
    public interface TextStateListener {
        void startOrStopAudio(String filePaht);

        void delAudioFile();

        void onTextSaveLocal(String title, String body, boolean isCreation, String audioPath, String BGMusicTitle, int musicTime);

        void onTextComplete(String title, String body, boolean isCreation, String audioPath, String BGMusicTitle, int musicTime);

        void clearAllData();
    }

    /**
     * The field initializer of screenHeight runs at construction, before this method, so the value
     * set here is not reset to 0. Example: a 1920 px display gives keyHeight 640.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            target = getArguments().getString(KEY_USERID);
            targetType = getArguments().getInt(KEY_TARGETYPE);
            targetName = getArguments().getString(KEY_TARGETNAME);
            length = getArguments().getInt(KEY_LENGTH);
        }
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;
    }

    /**
     * True when the title or body changed since the last restore, save or clear.
     */
    public boolean isNeedTips() {
        return isNeedTips;
    }

    int screenHeight = 0;
    private boolean keyOpen = false;

    /**
     * A drop in bottom larger than keyHeight counts as the keyboard opening. Example: with
     * keyHeight 640, oldBottom 1800 and bottom 1000 differ by 800, so the bottom bar is hidden.
     * Zero values come from the first layout pass, so they are skipped. Smaller shifts change
     * nothing.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MyLog.i("testCreate", "onLayoutChange oldBottom:" + oldBottom + " bottom:" + bottom + "  keyHeight:" + keyHeight);
        //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            llBottom.setVisibility(View.GONE);
            keyOpen = true;
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            // When the keyboard closes, the bar comes back.
            llBottom.setVisibility(View.VISIBLE);
            keyOpen = false;
        }
    }

    /**
     * Until this is set, save, send, playback and the audio delete confirmation do nothing.
     */
    public void setTextListener(TextStateListener listener) {
        this.listener = listener;
    }

    /**
     * Views must be bound before intEditListener and initView run, because both use the bound
     * fields right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_text, null, true);
        ButterKnife.bind(this, view);
        intEditListener();
        initView();
        return view;
    }

    /**
     * These setters change only the state sent with the next save or send; they do not refresh the
     * audio buttons.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public void setMusicTime(int musicTime) {
        this.musicTime = musicTime;
    }

    //时时监听用户没有保存的数据
    private void intEditListener() {
        llParent.addOnLayoutChangeListener(this);

        //限制标题长度只在50个字符
        edtTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmptyInputFilter()});
        // Keeps the tip showing how many of the 50 title characters are left.
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: a 12-character title shows "标题 | 38"; at the 50-character limit the
                // count is dropped.
                int length = editable.toString().length();
                if (length == 50) {
                    tvTip.setText("标题:");
                } else {
                    tvTip.setText("标题 | " + (50 - length));
                }
                isNeedTips = true;
            }
        });
    }

    /**
     * Sets up the body editor, then restores the draft title, body and audio from the host
     * activity and SPManager.
     */
    public void initView() {
        edtMsg.setEditorFontSize(15);
        edtMsg.setPadding(0, 14, 0, 50);
        edtMsg.setPlaceholder("输入正文");
        edtMsg.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                if (StringUtils.isEmpty(text) || text.length() == 0) {
                    MyLog.i("testCreate", "隐藏");
                    imgBtnClear.setVisibility(View.GONE);
                } else {
                    MyLog.i("testCreate", "length:" + text.length());
                    imgBtnClear.setVisibility(View.VISIBLE);
                }
                // Any body change, including the one caused by setHtml below, marks the draft as
                // changed.
                isNeedTips = true;
            }
        });

        String sessionCreateTextTitle = ((BaseV4Activity) getActivity()).getSessionCreateTextTitle();
        String sessionCreateTextMSG = ((BaseV4Activity) getActivity()).getSessionCreateTextMSG();
        boolean sessionCreateTextCreation = ((BaseV4Activity) getActivity()).getSessionCreateTextCreation();
        filePath = ((BaseV4Activity) getActivity()).getSessionCreateTextAudio();
        musicTitle = SPManager.getSessionCreateTextAudioMusicTitle(getContext());
        musicTime = SPManager.getSessionCreateTextAudioMusicTime(getContext());
        MyLog.i("test", "session filePath:" + filePath);

        edtTitle.setText(sessionCreateTextTitle);
        if (StringUtils.isEmpty(sessionCreateTextMSG)) {
            imgBtnClear.setVisibility(View.GONE);
        } else {
            imgBtnClear.setVisibility(View.VISIBLE);
            edtMsg.setHtml(sessionCreateTextMSG);
        }

        isCreation = sessionCreateTextCreation;
        // Label rule: 0 recipients shows share, more than 1 shows the count (3 gives "推送给3个粉丝"),
        // and any other value shows the target name.
        if (length == 0) {
            tvSend.setText("分 享");
        } else if (length > 1) {
            tvSend.setText("推送给" + length + "个粉丝");
        } else {
            tvSend.setText("推送给" + targetName);
        }

        if (!StringUtils.isEmpty(filePath)) {
            showAudioIcon();
        }
        // Reset last, because restoring the title and body above fires the watchers and sets the
        // flag to true.
        isNeedTips = false;
    }


    /**
     * Only RESULT_OK results are routed by request code. A cancelled picker result may ask to open
     * the camera instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i("test", "requestCode:" + requestCode + " resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestAudio:
                    if ((data != null)) {
                        filePath = data.getStringExtra("fileUrl");
                        musicTime = data.getIntExtra("time", 0);
                        musicTitle = data.getStringExtra("musicName");
                        // Waits 1 s before showing the audio buttons and asking the host to play.
                        // The check skips this if the view is gone by then.
                        tvSend.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (thisViewActive()) {
                                    showAudioIcon();
                                    if (listener != null)
                                        listener.startOrStopAudio(filePath);
                                }
                            }
                        }, 1000);
                        MyLog.i("test", "filePath:" + filePath);
                    } else {
                        MyLog.i("test", "filePath isnull");
                    }
                    break;
                case RequestImg:
                    if ((data != null)) {
                        // This local list hides the audio path field, so the field is not changed
                        // here. Each camera path gets the OSS resize query, which scales the image
                        // to width 500.
                        ArrayList<String> filePath = data.getStringArrayListExtra("filePaths");
                        for (int i = 0; i < filePath.size(); i++) {
                            edtMsg.insertImage(filePath.get(i) + "?x-oss-process=image/resize,w_500,limit_0", "图片");
                        }
                    } else {
                        MyLog.i("test", "filePath isnull");
                    }
                    break;
                case INTENT_SELECT_IMG: {
                    if (loadUtils == null)
                        loadUtils = OSSUpLoadUtils.getInstance();
                    ArrayList<MediaItem> selectedItems = MediaPickerActivity.getMediaItemSelected(data);
                    MyLog.i("test", "size:" + selectedItems.size());
                    for (int i = 0; i < selectedItems.size(); i++) {
                        // Uses the cropped file when the item has a cropped URI, otherwise the
                        // original; each file is uploaded on its own.
                        String fileUrl = selectedItems.get(i).getUriCropped() == null ? selectedItems.get(i).getPathOrigin(getContext()) : selectedItems.get(i).getPathCropped(getContext());
                        doOver(fileUrl, i);
                    }
                }
                break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data == null)
                return;
            if (requestCode == INTENT_SELECT_IMG) {
                boolean isGoCamera = data.getBooleanExtra("goCamera", false);
                if (isGoCamera)
                    goCameraPage();
            }
        }
    }

    /**
     * Uploads one local image and inserts its public URL into the body when the upload succeeds.
     * Key shape: "issue/pic/<userId>/img_<millis><index>.png". The index is added after the
     * timestamp so images picked in the same batch get different keys.
     */
    private void doOver(final String fileUrl, int index) {
        String objectKey = "issue/pic/" + getCurrentUserId();
        objectKey = objectKey + "/img_" + new Date().getTime() + index + ".png";
        MyLog.i("test", "compile key:" + objectKey + " fileurl:" + fileUrl);

        if (loadUtils == null) {
            loadUtils = OSSUpLoadUtils.getInstance();
        }

        loadUtils.asynPutObject(getContext(), objectKey, fileUrl, 150, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float persent) {

            }

            @Override
            public void onSuccess(String objectKey) {
                MyLog.i("test", "success ossPath :" + objectKey);
                // The insert is posted to the editor's view queue so it runs on the UI thread,
                // whichever thread the callback uses.
                edtMsg.post(new Runnable() {
                    @Override
                    public void run() {
                        edtMsg.insertImage(ApiPaths.host("https://media-bucket.example/") + objectKey + "?x-oss-process=image/resize,w_500,limit_0", "图片");
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request) {
                // Submits the failed request again with this same listener, so any later failure
                // retries again and a success still inserts the image.
                loadUtils.reUpLoadingFile(request, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }


    /**
     * Clears the host callback so delayed runnables and open dialogs cannot reach the host after
     * the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        listener = null;
        super.onDestroyView();
    }

    /**
     * Factory that passes the recipient id, type, name and count through the arguments Bundle, so
     * onCreate can read them back.
     */
    public static CreateTextFragment getInstance(String userId, int targetType, String targetName, int length) {
        CreateTextFragment fragment = new CreateTextFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USERID, userId);
        args.putInt(KEY_TARGETYPE, targetType);
        args.putString(KEY_TARGETNAME, targetName);
        args.putInt(KEY_LENGTH, length);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Used only before sending. It checks that the title is non-empty and at most 50 characters
     * and that the body HTML is non-empty, and shows a toast for the first failure. Saving a draft
     * skips these checks.
     */
    private boolean checkData() {
        String title = edtTitle.getText().toString();
        String bodyText = edtMsg.getHtml();
        MyLog.i("testText", "msg:" + bodyText);
        if (StringUtils.isEmpty(title)) {
            showToastMessage("请输入标题");
            return false;
        }
        if (title.length() > 50) {
            showToastMessage("标题文本过长");
            return false;
        }
        if (StringUtils.isEmpty(bodyText)) {
            showToastMessage("请输入正文");
            return false;
        }

        return true;
    }

    public void startFlash() {
        MyLog.i("test", "startFlash");
        // The animator is created once with a 10 s linear turn repeating forever. Later calls
        // resume it, or start it again where pause is unavailable.
        if (roateAnimator == null) {
            roateAnimator = ObjectAnimator.ofFloat(iconMusic, "rotation", 0.0f, 360f);//设置旋转的view
            roateAnimator.setDuration(10000);//设置动画时间
            roateAnimator.setInterpolator(new LinearInterpolator());//动画时间线性渐变
            roateAnimator.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数
            roateAnimator.start();//启动动画。
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            roateAnimator.resume();
        } else if (!roateAnimator.isStarted()) {
            roateAnimator.start();
        }
    }

    /**
     * On KITKAT and later, pause keeps the current angle so startFlash resumes from there. Older
     * versions cancel instead, so the next startFlash restarts from 0°.
     */
    public void stopFlash() {
        if (roateAnimator == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            roateAnimator.pause();
        } else {
            roateAnimator.cancel();
        }
    }

    /**
     * With audio attached, the add-music label becomes a preview button and the delete button
     * appears.
     */
    public void showAudioIcon() {
        delAudio.setVisibility(View.VISIBLE);
        tvAddMusic.setText(" 预听 ");
    }

    /**
     * Also stops the rotation, so a removed track does not leave the icon spinning.
     */
    public void hindAuidoIcon() {
        stopFlash();
        delAudio.setVisibility(View.GONE);
        tvAddMusic.setText(" 背景音乐");
    }

    /**
     * The negative button, labelled confirm, clears everything; the positive button, labelled
     * cancel, only dismisses.
     */
    private void showClearDialog() {
        closeCommentDialog = new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("清除创作内容")
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edtMsg.setHtml("");
                        closeCommentDialog.dismiss();
                        filePath = "";
                        hindAuidoIcon();
                        edtTitle.setText("");
                        if (listener != null)
                            listener.clearAllData();
                        // Reset after the setText calls, because those fire the watchers that set
                        // the flag to true.
                        isNeedTips = false;
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeCommentDialog.dismiss();
                    }
                }).create();
        closeCommentDialog.setCancelable(true);
        closeCommentDialog.show();
    }

    /**
     * Glide loads the bitmap without disk caching, only to wait until the image can be loaded; the
     * editor gets the original path, not the bitmap.
     */
    public void addImageToEditText(final String filePath) {
        Glide.with(getContext())
                .load(filePath)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        edtMsg.insertImage(filePath, "图片");
                    }
                });
    }

    private void showClearAudioDialog() {
        closeCommentDialog = new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("删除背景音乐")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion runs only when a listener is set; without one, tapping delete
                        // leaves the dialog open and the audio in place.
                        if (listener != null) {
                            listener.delAudioFile();
                            showToastMessage("删除成功");
                            filePath = "";
                            hindAuidoIcon();
                            closeCommentDialog.dismiss();
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeCommentDialog.dismiss();
                    }
                }).create();
        closeCommentDialog.setCancelable(true);
        closeCommentDialog.show();
    }

    /**
     * Hides the keyboard and gives the editor focus before opening the media picker. The result
     * returns as INTENT_SELECT_IMG.
     */
    private void goPicSelectPage() {
        KeyBordUtils.closeKeyBord(getActivity());
        edtMsg.setFocusableInTouchMode(true);
        edtMsg.setFocusable(true);
        edtMsg.focusEditor();

        int maxSelected = 12;

        MediaOptions.Builder builder = new MediaOptions.Builder()
                .canSelectMulti(false);

        builder.setMaxSelectItem(maxSelected)
                .selectMode(0);

        MediaOptions options = builder.build();
        startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), options), INTENT_SELECT_IMG);
    }

    /**
     * Starts the camera through the host activity with RequestImg. Its result is handled by the
     * RequestImg case, which inserts the returned paths.
     */
    private void goCameraPage() {
        CameraNewCoreActivity.StartPicForResult(getActivity(), "createWritting", RequestImg);
    }

    /**
     * The music icon and the add-music label behave the same way: with no audio they open the
     * picker with 60 as an argument; otherwise the host toggles playback. Send runs checkData
     * before calling the host.
     */
    @OnClick({R.id.icon_music, R.id.tv_save, R.id.imgbtn_clear, R.id.tv_addmusic, R.id.ll_addimg, R.id.del_audio, R.id.tv_send})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.del_audio:
                showClearAudioDialog();
                break;
            case R.id.ll_addimg:
                goPicSelectPage();
                break;
            case R.id.icon_music:
            case R.id.tv_addmusic:
                if (StringUtils.isEmpty(filePath)) {
                    startActivityForResult(CreateNewBGVideoActivity.getCallingIntent(getActivity(), null, 60), RequestAudio);
                } else {
                    if (listener != null)
                        listener.startOrStopAudio(filePath);
                }
                break;
            case R.id.tv_save:
                saveEditData();
                break;
            case R.id.imgbtn_clear:
                showClearDialog();
                break;
            case R.id.tv_send:
                if (checkData()) {
                    if (listener != null)
                        listener.onTextComplete(edtTitle.getText().toString(), edtMsg.getHtml(), isCreation, filePath, musicTitle, musicTime);
                }
                break;
        }
    }

    /**
     * Clears the unsaved flag even when no listener is set, and passes the body as HTML along with
     * the audio state.
     */
    public void saveEditData() {
        isNeedTips = false;
        if (listener != null)
            listener.onTextSaveLocal(edtTitle.getText().toString(), edtMsg.getHtml(), isCreation, filePath, musicTitle, musicTime);
    }
}
