/*
 * Collects a chat message with at most one attached picture in a bottom dialog. getInstance stores
 * a mode in the arguments, and initData reads it to set the mention label, hint and send-button
 * visibility, then opens the keyboard after a short delay. Tapping the picture area starts the
 * media picker; if the picker is cancelled, the camera screen opens instead. Either result goes to
 * showPicView, which records picFile and shows a thumbnail. sendClick runs from the send view or
 * the keyboard's send action, passes the text and picFile to the listener, and dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 聊天群里输入发言框
 */
public class InputMsgAndPicDialog extends BaseBottomDialog {

    /**
     * Request codes that let onActivityResult tell a picker result from a camera result, so the
     * two values must stay distinct.
     */
    private static final int INTENT_SELECT_IMG = 0xcf;
    private static final int Intent_Camera = 0xd0;

    /**
     * Mode read in initData: 0 hides the mention label, 1 and 3 show "@" plus the userName
     * argument with a private-chat hint, and 2 shows the label without changing the hint. Any
     * other value keeps the layout's defaults.
     */
    public int type;
    @BindView(R.id.tv_at_name)
    TextView tvAtName;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.fl_select_pic)
    View flSelectPic;
    @BindView(R.id.select_pic)
    View selectPic;
    @BindView(R.id.edt_input)
    EditText edtInput;
    /**
     * Path of the attached picture: null until one is picked, then "" after clearImgSelect.
     * sendClick treats both as no picture.
     */
    String picFile;
    MyAddress myAddress;

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Only "type" is put into the arguments here. For type 1 or 3, callers must also add a
     * "userName" string to the same bundle before the dialog is shown, because initData reads it
     * from there.
     */
    public static InputMsgAndPicDialog getInstance(int type) {
        InputMsgAndPicDialog dialog = new InputMsgAndPicDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        if (type == 0) {
            tvAtName.setVisibility(View.GONE);
            tvSend.setVisibility(View.INVISIBLE);
            edtInput.setHint("说点什么");
        } else if (type == 1 || type == 3) {
            tvAtName.setVisibility(View.VISIBLE);
            tvAtName.setText("@" + getArguments().getString("userName"));
            edtInput.setHint("「仅TA可见 私聊」");
            tvSend.setVisibility(View.INVISIBLE);
        } else if (type == 2){
            tvAtName.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.INVISIBLE);
        }
        // Turning off horizontal scrolling together with the 10-line limit lets long text wrap and
        // grow the field up to ten lines.
        edtInput.setHorizontallyScrolling(false);
        edtInput.setMaxLines(10);
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for every action consumes it; only IME_ACTION_SEND actually
                // sends.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendClick();
                }
                return true;
            }
        });
        // The keyboard is requested 200 ms after initData rather than at once.
        edtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(edtInput);
            }
        }, 200);

    }

    private void sendClick(){
        // Sending is blocked only when both the text and the picture are empty. For example, empty
        // text with a picked picture still sends "" together with the path.
        if (TextUtils.isEmpty(edtInput.getText()) && StringUtils.isEmpty(picFile)) {
            showToastMessage("请输入内容");
            return;
        }
        if (listener != null) {
            listener.onSendMsg(edtInput.getText().toString(), picFile);
        }
        // The dialog closes even when no listener is set, which drops the input.
        dismiss();
    }


    @OnClick({R.id.tv_send, R.id.img_del, R.id.img_select, R.id.select_pic})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendClick();
                break;
            case R.id.img_del:
                clearImgSelect();
                break;
            case R.id.img_select:
            case R.id.select_pic:
                goToSelectPic();
                break;
        }
    }

    /**
     * Restores the no-picture state that showPicView reverses: the thumbnail and delete button are
     * hidden, the placeholder is shown, and picFile becomes "".
     */
    public void clearImgSelect() {
        Glide.clear(imgSelect);
        imgSelect.setVisibility(View.GONE);
        imgDel.setVisibility(View.GONE);
        selectPic.setVisibility(View.VISIBLE);
        picFile = "";
        flSelectPic.setVisibility(View.GONE);
    }


    /**
     * The time window starts now and ends two hours later, for example 18:00 to 20:00, and is
     * passed with myAddress to a child dialog.
     */
    private void showSelectLocationAndTime() {
        Date sDate = new Date();
        Calendar calendarNext = Calendar.getInstance();
        calendarNext.setTime(sDate);
        calendarNext.add(Calendar.HOUR, 2);
        SelectEatTimeAndLocationDialog dialog2 = SelectEatTimeAndLocationDialog.getInstance(sDate, calendarNext.getTime(), myAddress);
        dialog2.show(getChildFragmentManager(), "location");
    }

    /**
     * 跳转到选择图片界面
     */
    private void goToSelectPic() {
        // The options limit the picker to a single item. Its result comes back under
        // INTENT_SELECT_IMG.
        MediaOptions.Builder builder = new MediaOptions.Builder()
                .canSelectMulti(false);
        builder.selectMode(0).setMaxSelectItem(1).setSelectOneBack(true);

        MediaOptions options = builder.build();
        // Started from this fragment, so the result arrives in this dialog's onActivityResult.
        startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), options), INTENT_SELECT_IMG, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_IMG:
                    List<MediaItem> selectedList = MediaPickerActivity.getMediaItemSelected(data);
                    // A cropped path is used when the item has a cropped URI; otherwise the
                    // original path is used. Each call overwrites picFile, so with several items
                    // the last one wins.
                    for (MediaItem item : selectedList) {
                        showPicView(item.getUriCropped() == null ? item.getPathOrigin(getContext()) : item.getPathCropped(getContext()));
                    }
                    break;
                case Intent_Camera:
                    // The camera screen returns its file path in the "filePath" extra.
                    String path = data.getStringExtra("filePath");
                    MyLog.i("test", "result:" + path);
                    showPicView(path);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // picker closed without a choice: fall back to the camera
            if (requestCode == INTENT_SELECT_IMG) {
                startActivityForResult(CameraNewCoreActivity.getCallingIntent(getContext(), "localPic", null), Intent_Camera);
            }
        }
    }

    private void showPicView(String path) {
        picFile = path;
        Glide.with(getContext())
                .load(picFile)
                .asBitmap()
                .transform(new CenterCrop(getContext()), new GlideCornersTransform(getContext()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgSelect);
        // These are the visibility changes of clearImgSelect in reverse: the thumbnail and delete
        // button are shown and the placeholder is hidden.
        imgSelect.setVisibility(View.VISIBLE);
        imgDel.setVisibility(View.VISIBLE);
        selectPic.setVisibility(View.GONE);
        flSelectPic.setVisibility(View.VISIBLE);
    }


    public interface OnItemClickListener {
        /**
         * text may be empty, and picPath may be null or "" when no picture is attached.
         */
        void onSendMsg(String text, String picPath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chatgroup_input;
    }
}
