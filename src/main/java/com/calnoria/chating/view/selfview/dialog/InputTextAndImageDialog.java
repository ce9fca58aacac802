/*
 * A bottom dialog for entering text with at most one optional picture. The picture comes from
 * MediaPickerActivity through startActivityForResult and is shown as a center-cropped preview. The
 * keyboard's send action requires non-blank text and reports the text and the picture's local path
 * to OnItemTextImageSelect. localFilePath is null until a picture is picked and becomes an empty
 * string after the delete button is used, and that value is what commit receives.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Activity;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class InputTextAndImageDialog extends BaseBottomDialog {

    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.img_del)
    ImageView imgDel;
    /**
     * Request code that links onActivityResult to the picker launched by goPicSelectPage.
     */
    private final int INTENT_SELECT_IMG = 257;
    String localFilePath;
    OnItemTextImageSelect listener;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_text_img;
    }

    public void setOnItemTextImageSelect(OnItemTextImageSelect listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        // Turning off horizontal scrolling lets the text wrap, with at most three visible lines.
        edtInput.setHorizontallyScrolling(false);
        edtInput.setMaxLines(3);
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Text that is empty or only whitespace returns false, leaving the action
                    // unconsumed and the dialog open; a picture alone is not enough.
                    if (TextUtils.isEmpty(edtInput.getText())
                            || "".equals(edtInput.getText().toString().trim())) return false;
                    // Here the listener is notified before the dialog is dismissed.
                    if (listener != null) {
                        listener.commit(edtInput.getText().toString(), localFilePath);
                    }
                    dismiss();
                }
                return true;
            }
        });


        // Opens the keyboard on the next pass of the input's message queue, after initData
        // returns.
        edtInput.post(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(edtInput);
            }
        });
    }

    @OnClick({R.id.img_select, R.id.img_del})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.img_select:
                goPicSelectPage();
                break;
            case R.id.img_del:
                hindImageView();
                break;
        }
    }

    private void goPicSelectPage() {
        // Single selection with a maximum of one item and no camera entry, so the result holds at
        // most one picture.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        // select mode 0: images only
        builder.setMaxSelectItem(1)
                .selectMode(0)
                .setCanGoCamera(false);
        MediaOptions options = builder.build();
        Intent intent = MediaPickerActivity.getCallingIntent(getContext(), options);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results and other request codes are ignored. The code assumes the returned
        // list has at least one item.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTENT_SELECT_IMG) {
                ArrayList<MediaItem> mediaItemList = MediaPickerActivity.getMediaItemSelected(intent);
                MediaItem mediaItem = mediaItemList.get(0);
                // If the picked item is a video, localFilePath and the preview stay unchanged.
                if (!mediaItem.isVideo()) {
                    // Converts the media item to a FileUrlsEntity and keeps only the first entry's
                    // file URL as the local path.
                    List<FileUrlsEntity> list = FileUtils.MediaItem2FielUrlEntity(getContext(), mediaItemList);
                    FileUrlsEntity fileUrlsEntity = list.get(0);
                    localFilePath = fileUrlsEntity.getFileUrl();
                    showImage();
                }
            }
        }
    }

    private void showImage() {
        imgView.setVisibility(View.VISIBLE);
        imgDel.setVisibility(View.VISIBLE);
        // Loads the local path into the preview, center-cropped to the view's bounds.
        Glide.with(getContext()).load(localFilePath).transform(new BitmapTransformation[]{new CenterCrop(getContext())})
                .into(imgView);
    }

    private void hindImageView() {
        imgView.setVisibility(View.GONE);
        imgDel.setVisibility(View.GONE);
        // An empty string, not null, marks the removed picture, so a later commit passes "" as the
        // path.
        localFilePath = "";
    }

    /**
     * Called with the trimmed-check-passed text and the current localFilePath, which may be null
     * or "".
     */
    public interface OnItemTextImageSelect {
        void commit(String txt, String filePath);
    }


}
