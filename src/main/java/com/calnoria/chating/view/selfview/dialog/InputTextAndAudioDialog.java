/*
 * A bottom dialog for writing a comment made of text plus attachments. getInstance puts the hint,
 * existing text, picked pictures, an audio entity and preselected GIF paths into the arguments,
 * and initData reads them back into the views and fields. initData also sets up the send key, a
 * fixed grid of twenty emoji images, and a GIF grid filled by a paged server request that is
 * parsed on a background task. Sending, picking pictures, picking audio and tapping an emoji each
 * dismiss the dialog first and then report to OnSelectListener with the typed text and the
 * selected GIF paths. The GIF grid caps pictures plus GIFs together at MAX_PIC.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.chat.redPkg.ChatEmojiAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.publish.GifSelectModel;
import com.calnoria.chating.model.publish.MusicGroupModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.PasterGifAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class InputTextAndAudioDialog extends BaseBottomDialog {

    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.tv_audio_num)
    TextView tvAudioNum;
    @BindView(R.id.rv_emoji)
    RecyclerView rv_emoji;
    @BindView(R.id.recy_view_gif)
    RecyclerView recyclerViewGif;
    @BindView(R.id.audio_select)
    ImageView audioSelect;
    @BindView(R.id.tv_emoj)
    TextView tvEmoj;
    @BindView(R.id.tv_gif)
    TextView tvGif;

    /**
     * Receives every outcome of the dialog; it may stay null, and each call site checks it before
     * use.
     */
    OnSelectListener listener;
    /**
     * Set only when the arguments carry an audio entry; the send checks treat a non-null value as
     * content.
     */
    FileUrlsEntity audioEntity;
    /**
     * Pictures the caller already picked, taken from the arguments. It may be null, and it counts
     * against MAX_PIC together with the selected GIFs.
     */
    ArrayList<FileUrlsEntity> pics;
    PasterGifAdapter pasterGifAdapter;
    /**
     * Starts at 9 but is always overwritten in initData from the maxPic argument.
     */
    private int MAX_PIC = 9;

    /**
     * Same as the overload below, but with the picture-and-GIF limit fixed at 9.
     */
    public static InputTextAndAudioDialog getInstance(String hintString, ArrayList<FileUrlsEntity> pics, FileUrlsEntity audio, String editText, ArrayList<String> gifList) {
        InputTextAndAudioDialog instance = new InputTextAndAudioDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hintString", hintString);
        bundle.putSerializable("audio", audio);
        bundle.putSerializable("pic", pics);
        bundle.putStringArrayList("gif", gifList);
        bundle.putString("editText", editText);
        instance.setArguments(bundle);
        bundle.putInt("maxPic", 9);
        return instance;
    }

    /**
     * Builds the dialog with all of its starting state in the arguments Bundle; max becomes
     * MAX_PIC.
     */
    public static InputTextAndAudioDialog getInstance(String hintString, ArrayList<FileUrlsEntity> pics, FileUrlsEntity audio, String editText, ArrayList<String> gifList,int max) {
        InputTextAndAudioDialog instance = new InputTextAndAudioDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hintString", hintString);
        bundle.putSerializable("audio", audio);
        bundle.putSerializable("pic", pics);
        bundle.putStringArrayList("gif", gifList);
        bundle.putString("editText", editText);
        instance.setArguments(bundle);
        bundle.putInt("maxPic", max);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_text_audio;
    }

    public void setOnItemSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }

    /**
     * Tracks the emoji panel only for the img_select_emoji toggle. The tv_emoj and tv_gif tabs
     * change visibility without updating it.
     */
    boolean showEmoji = false;

    @Override
    public void initData() {
        // Bundle.getInt gives 0 when maxPic is absent, so every GIF selection would then be
        // refused.
        MAX_PIC = getArguments().getInt("maxPic");
        if (getArguments() != null) {
            String hintString = getArguments().getString("hintString");
            edtInput.setHint(hintString);
            String editMsg = getArguments().getString("editText");
            if (!StringUtils.isEmpty(editMsg))
                edtInput.setText(editMsg);

        }

        if (getArguments().getSerializable("audio") != null) {
            audioEntity = (FileUrlsEntity) getArguments().getSerializable("audio");
            // The audio slot holds at most one entity, so the badge always reads +1.
            tvAudioNum.setText("+" + 1);
        }
        audioSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_voice_comment));

        if (getArguments().getSerializable("pic") != null) {
            pics = (ArrayList<FileUrlsEntity>) getArguments().getSerializable("pic");
            // The badge is set only for a non-empty list; an empty list leaves the layout's
            // default text.
            if (pics != null && pics.size() > 0) {
                tvPicNum.setText("+" + pics.size());
            }
        }
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Sending needs at least one of: text, audio, pictures, or a selected GIF.
                    // Returning false leaves the action unconsumed, and the dialog stays open.
                    if (TextUtils.isEmpty(edtInput.getText()) && audioEntity == null
                            && CommonUtil.isListEmpty(pics) && pasterGifAdapter.getSelectItems().size() == 0) {
                        showToastMessage("请输入点评信息");
                        return false;
                    }
                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already closing.
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(OnSelectListener.commit, edtInput.getText().toString(),
                                pasterGifAdapter.getSelectItems());
                    }
                }
                return true;
            }
        });


        // Opens the keyboard 200 ms later on the input's queue instead of immediately inside
        // initData.
        edtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(edtInput);
            }
        }, 200);

        List<String> emojiList = new ArrayList<>();
        // Builds 20 emoji URLs with file numbers 1 to 20, because the index is shifted by one.
        for (int i = 0; i < 20; i++) {
            String url = "https://res.emoji-cdn.example/web/emo/" + (i + 1) + ".png";
            emojiList.add(url);
        }


        ChatEmojiAdapter adapter = new ChatEmojiAdapter(rv_emoji.getContext(), emojiList);
        // An emoji tap sends the emoji URL in the text argument. The interface's default onSelect
        // then moves it into the emojiUrl argument.
        adapter.setItemCilckListener(new ChatEmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(OnSelectListener.selectEmoj, emojiList.get(position), null);
                }
            }
        });
        rv_emoji.setAdapter(adapter);
        rv_emoji.setFocusable(false);
        rv_emoji.setHasFixedSize(true);
        // Five columns, so the 20 emojis fill four rows.
        rv_emoji.setLayoutManager(new GridLayoutManager(rv_emoji.getContext(), 5));


        // Starts with no data; getGifData fills it asynchronously at the end of initData.
        pasterGifAdapter = new PasterGifAdapter(getContext(), null);
        pasterGifAdapter.setPasterItemSelectListener(new PasterGifAdapter.PasterItemSelectListener() {
            @Override
            public void pasterItemSelect(String path, int position, boolean islect) {
                // islect is the item's current state. Selecting is allowed only while pictures
                // plus GIFs are below MAX_PIC. For example, with MAX_PIC 9, six pictures and three
                // GIFs give 9, which is not below 9, so a toast is shown instead. Deselecting is
                // always allowed.
                if (!islect) {
                    if (getCurrentSelectNum() < MAX_PIC) {
                        pasterGifAdapter.selectItem(true, position);
                    } else {
                        showToastMessage("图片和GIF最多" + MAX_PIC + "张");
                    }
                } else {
                    pasterGifAdapter.selectItem(false, position);
                }
            }
        });

        recyclerViewGif.setAdapter(pasterGifAdapter);
        recyclerViewGif.setLayoutManager(new GridLayoutManager(getContext(), 4));
        getGifData();

    }

    /**
     * Requests page 1 with up to 100 GIF entries. onError does nothing, so a failed request leaves
     * the GIF grid empty.
     */
    private void getGifData() {
        Map<String, String> parms = new ArrayMap<>();
        parms.put("pageNum", "1");
        parms.put("pageSize", "100");
        Utils.GetDefaultMapRequestGet(parms, "/entity/pageTypeTagForGIF", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "gifs:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<GifSelectModel>>() {
                            @Override
                            public List<GifSelectModel> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {

                                // Only a state that parses to 0 yields models. Any other state
                                // returns null, and onPostExecute then returns without touching
                                // the adapter.
                                String state = JSONUtil.getJSONString("state", strings[0]);
                                if (Utils.getIntStr(state) == 0) {
                                    String data = JSONUtil.getJSONString("data", strings[0]);
                                    List<MusicGroupModel> recordsList = JSONUtil.getList("records", data, MusicGroupModel.class);
                                    List<GifSelectModel> selectModels = new ArrayList<>();
                                    // Each record's imgPath becomes a GifSelectModel's filePath;
                                    // no other record field is used.
                                    for (int i = 0; i < recordsList.size(); i++) {
                                        GifSelectModel model = new GifSelectModel();
                                        model.filePath = recordsList.get(i).imgPath;
                                        selectModels.add(model);
                                    }
                                    return selectModels;
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<List<GifSelectModel>>() {
                    @Override
                    public void onPostExecute(List<GifSelectModel> selectModels) {
                        if (selectModels == null) {
                            return;
                        }
                        MyLog.i("testGif", "sizes:" + selectModels.size());
                        pasterGifAdapter.setData(selectModels);
                        ArrayList<String> list = null;
                        // The preselected GIF paths from the arguments are applied after setData,
                        // so the items they refer to are already in the adapter.
                        if (getArguments().getStringArrayList("gif") != null) {
                            list = getArguments().getStringArrayList("gif");
                        }
                        if (list != null && list.size() > 0) {

                            pasterGifAdapter.setInitSelect(list);
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // Tells MyAsyncTask whether the fragment is still attached.
                        return !isDetached();
                    }
                }).start(response);
            }
        });
    }

    /**
     * Counts pictures from the arguments plus the currently selected GIFs, treating a null list as
     * zero. For example, 2 pictures and 3 GIFs give 5.
     */
    public int getCurrentSelectNum() {
        int size = 0;
        if (pics != null) {
            size = pics.size();
        }
        if (pasterGifAdapter.getSelectItems() != null) {
            size += pasterGifAdapter.getSelectItems().size();
        }

        return size;
    }

    /**
     * One handler for every clickable view in the dialog, dispatched by view id.
     */
    @OnClick({R.id.img_send, R.id.img_select, R.id.img_select_emoji, R.id.tv_emoj, R.id.tv_gif, R.id.audio_select})
    void itemClick(View view) {
        switch (view.getId()) {

            case R.id.img_select_emoji:
                if (showEmoji) {
                    rv_emoji.setVisibility(View.GONE);
                    showEmoji = false;
                } else {
                    showEmoji = true;
                    rv_emoji.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.img_send:
                // Uses the same content check as the keyboard's send action, but with a different
                // toast text.
                if (TextUtils.isEmpty(edtInput.getText()) && audioEntity == null
                        && CommonUtil.isListEmpty(pics) && pasterGifAdapter.getSelectItems().size() == 0) {
                    showToastMessage("请输入");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onSelect(OnSelectListener.commit, edtInput.getText().toString(),
                            pasterGifAdapter.getSelectItems());
                }
                break;
            case R.id.img_select:
                // Only the selected GIF count is compared here, and only for equality with
                // MAX_PIC. Existing pictures are not added in.
                if (pasterGifAdapter.getSelectItems() != null && pasterGifAdapter.getSelectItems().size() == MAX_PIC) {
                    showToastMessage("图片和GIF最多" + MAX_PIC + "张");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onSelect(OnSelectListener.selectImg, edtInput.getText().toString(),
                            pasterGifAdapter.getSelectItems());
                }
                break;
            case R.id.audio_select:
                // Passes along the current text and GIF selection with the audio request.
                dismiss();
                if (listener != null) {
                    listener.onSelect(OnSelectListener.selectAudio, edtInput.getText().toString(),
                            pasterGifAdapter.getSelectItems());
                }
                break;
            case R.id.tv_emoj:
                // The active tab gets the color_161A2A color and the other tab gets color_9CA0AB,
                // while the matching grid is shown.
                tvEmoj.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvGif.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                recyclerViewGif.setVisibility(View.GONE);
                rv_emoji.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_gif:
                tvEmoj.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                tvGif.setTextColor(getResources().getColor(R.color.color_161A2A));
                rv_emoji.setVisibility(View.GONE);
                recyclerViewGif.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The int constants are the selectType values passed to onSelect: 0 commit, 1 audio, 2
     * picture, 3 emoji.
     */
    public interface OnSelectListener {
        int commit = 0;
        int selectAudio = 1;
        int selectImg = 2;
        int selectEmoj = 3;

        /**
         * For selectEmoj, editText carries the emoji url. Pages that take that url apart implement
         * the four-argument form instead, which this one calls by default.
         */
        default void onSelect(int selectType, String editText, ArrayList<String> items) {
            if (selectType == selectEmoj) {
                onSelect(selectType, "", editText, items);
            } else {
                // For every type other than emoji, emojiUrl is passed as null and the text passes
                // through unchanged.
                onSelect(selectType, editText, null, items);
            }
        }

        /**
         * Empty by default, so an implementer overrides whichever of the two forms it needs.
         */
        default void onSelect(int selectType, String editText, String emojiUrl, ArrayList<String> items) {
        }
    }
}
