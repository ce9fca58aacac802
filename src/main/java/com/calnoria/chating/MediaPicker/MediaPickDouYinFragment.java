/*
 * Lets the user pick photos, videos or audio from the device's MediaStore in up to three grids,
 * and also record audio or pick a document. Loaders 0 (images), 1 (video) and 4 (audio) deliver
 * cursors to onLoadFinished, which stores them and binds the one matching the select mode into the
 * grid chosen by isSelectBgPic2. Tab clicks set that index first and then call onMediaTypeClicked,
 * which swaps a stored cursor into an adapter. Each grid has its own adapter and paired selection
 * list; item clicks copy the adapter's selection into that list, update the quick-see hint and may
 * hand all three lists to MediaPickerActivity.returnBackData. Media is queried from onStart only
 * once storage permissions are granted, and the host activity must implement
 * MediaSelectedListener.
 */
package com.calnoria.chating.MediaPicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.event.RecordMusicContinueEvent;
import com.calnoria.chating.model.publish.MusicGroupModel;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PermissionPageUtils;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.SPUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.CustomMoreDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the loader callback for all three media loaders and as the item-click listener for all
 * three grid adapters, so both paths use isSelectBgPic2 to decide which grid and list they touch.
 */
public class MediaPickDouYinFragment extends BaseMediaFragment implements
        LoaderManager.LoaderCallbacks<Cursor>,
        MediaAdapter.onItemClickListener {

    /**
     * Bundle keys for the three selection lists; each list is written on save and read back in
     * onCreate under the same key.
     */
    private static final String KEY_MEDIA_SELECTED_LIST = "media_selected_list";
    private static final String KEY_MEDIA_SELECTED_LIST2= "media_selected_list2";
    private static final String KEY_MEDIA_SELECTED_LIST3= "media_selected_list3";

    private static final String KEY_MEDIA_TYPE = "media_type";
    private static final String KEY_GRID_STATE = "grid_state";

    /**
     * Keys that carry the content URI, as a string, and the column projection from requestMedia to
     * onCreateLoader.
     */
    private static final String LOADER_EXTRA_URI = "loader_extra_uri";
    private static final String LOADER_EXTRA_PROJECT = "loader_extra_project";
    /**
     * Set in onAttach by casting the host activity; it receives the has-selected, no-selected and
     * quick-see callbacks.
     */
    private MediaSelectedListener mMediaSelectedListener;
    /**
     * Comes from the fragment arguments on first creation, or from saved state; select mode,
     * isFirstShowPic and the tab flags are all read from it.
     */
    private MediaOptions mMediaOptions;

    /**
     * Three 4-column grids stacked in the layout; switchToData shows only the one that
     * isSelectBgPic2 points to.
     */
    private RecyclerView mGridView,mGridView2,mGridView3;

    private MediaAdapter mMediaAdapter,mMediaAdapter2,mMediaAdapter3;
    private TextView mNoItemView;

    private int mPhotoSize;
    private int mPhotoSpacing;
    // 0: grid, 1: grid2, 2: grid3
    int isSelectBgPic2=0;
    /**
     * Selection lists paired one-to-one with the three adapters; on first creation only the first
     * is seeded, from the options, and the other two stay null until their grid gets a click or a
     * restore.
     */
    private List<MediaItem> mMediaSelectedList,mMediaSelectedList2,mMediaSelectedList3;
    /**
     * Kept across saves: a restored bundle replaces it, and onSaveInstanceState writes into it and
     * copies it whole into outState, so keys present in the restored state are carried into the
     * next save too.
     */
    private Bundle mSavedInstanceState = new Bundle();
    private View mBtnQuickSee;
    private TextView mTvQuickSeeHint;


    /**
     * Stores the options under "extra_media_options", the key onCreate reads on first creation and
     * onSaveInstanceState writes later.
     */
    public static MediaPickDouYinFragment newInstance(MediaOptions options) {
        Bundle args = new Bundle();
        args.putParcelable("extra_media_options", options);
        MediaPickDouYinFragment fragment = new MediaPickDouYinFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement MediaSelectedListener.
        mMediaSelectedListener = (MediaSelectedListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for recordMusicContinueEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
        Log.i("testMediaPick", "onCreate");
        // On restore, all three selection lists and the options come from the saved bundle, and
        // that bundle is kept for the next save.
        if (savedInstanceState != null) {
            mMediaOptions = savedInstanceState.getParcelable("extra_media_options");
            mMediaSelectedList = savedInstanceState.getParcelableArrayList(KEY_MEDIA_SELECTED_LIST);
            mMediaSelectedList2 = savedInstanceState.getParcelableArrayList(KEY_MEDIA_SELECTED_LIST2);
            mMediaSelectedList3 = savedInstanceState.getParcelableArrayList(KEY_MEDIA_SELECTED_LIST3);
            mSavedInstanceState = savedInstanceState;
        } else {
            // On first creation only the first selection list is seeded.
            mMediaOptions = getArguments().getParcelable("extra_media_options");
            mMediaSelectedList = mMediaOptions.getMediaListSelected();
        }

        mPhotoSize = getResources().getDimensionPixelSize(R.dimen.picker_photo_size);
        mPhotoSpacing = getResources().getDimensionPixelSize(R.dimen.picker_photo_spacing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView reads mMediaOptions, so onCreate must have set it before the view is built.
        View view = inflater.inflate(R.layout.fragment_mediapicker_douyin, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("testMediaPick", "onSaveInstance");
        // Values are put into the retained bundle first and then merged into outState, so the
        // latest lists overwrite older entries under the same keys.
        mSavedInstanceState.putParcelable("extra_media_options", mMediaOptions);
        mSavedInstanceState.putParcelableArrayList(KEY_MEDIA_SELECTED_LIST, (ArrayList<? extends Parcelable>) mMediaSelectedList);
        mSavedInstanceState.putParcelableArrayList(KEY_MEDIA_SELECTED_LIST2, (ArrayList<? extends Parcelable>) mMediaSelectedList2);
        mSavedInstanceState.putParcelableArrayList(KEY_MEDIA_SELECTED_LIST3, (ArrayList<? extends Parcelable>) mMediaSelectedList3);

        outState.putAll(mSavedInstanceState);
    }

    /**
     * Starts the image, video and audio loaders with initLoader, so a loader that already has a
     * result hands it back instead of querying again.
     */
    private void requestMedia() {
        Log.i("testMediaPick","requestMedia");
        requestPhotos(false);
        requestVideos(false);
        requestFile(false);
        requestAudio(false);
    }
    /**
     * Latest cursor from each loader, kept so tab switches can swap them into adapters without a
     * new query; mixCursor holds the merged video and photo view.
     */
    private Cursor audioCursor;
    private Cursor photoCursor,videoCursor,mixCursor;
    /**
     * Loader id 4 is how onLoadFinished recognises audio results.
     */
    private void requestAudio(boolean restart) {
        requestMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaUtils.PROJECT_AUDIO,
                restart,
                4);
    }

    /**
     * Loader id 0 marks photo results in onLoadFinished.
     */
    private void requestPhotos(boolean restart) {
        requestMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaUtils.PROJECT_PHOTO,
                restart,
                0);

    }
    private void requestFile(boolean restart) {
    }
    /**
     * Loader id 1 marks video results in onLoadFinished.
     */
    private void requestVideos(boolean restart) {

        requestMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaUtils.PROJECT_VIDEO,
                restart,
                1);

    }
    /**
     * Packs the URI and projection into the loader args; restart drops any previous result for
     * that id, while init reuses an existing loader with the same id.
     */
    private void requestMedia(Uri uri, String[] project, boolean restart, int id) {
        Bundle args = new Bundle();
        args.putStringArray(LOADER_EXTRA_PROJECT, project);
        args.putString(LOADER_EXTRA_URI, uri.toString());
        if (restart) {
            getLoaderManager().restartLoader(id, args, this);
        } else {
            getLoaderManager().initLoader(id, args, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = Uri.parse(args.getString(LOADER_EXTRA_URI));
        String[] project = args.getStringArray(LOADER_EXTRA_PROJECT);
        CursorLoader cursorLoader = new CursorLoader(mContext, uri, project, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Ignores null loaders, null cursors and cursors with no columns, so a failed query leaves
        // any earlier cursor in place.
        if (loader == null || data == null || data.getColumnCount() == 0) return;
        Log.e("test","bindData: "+loader.getId());
        // Each result is stored by loader id, so later tab switches can pick it up from the
        // fields.
        if (loader.getId() == 1 ){
            videoCursor = data;
            data.moveToFirst();
        }else if (loader.getId() == 0){
            photoCursor = data;
            data.moveToFirst();
        }else if (loader.getId() == 4){
            audioCursor = data;
            data.moveToFirst();
        }

        // Once both photos and videos have arrived, they are merged and re-sorted by DATE_ADDED
        // into one cursor; this is rebuilt on every later load.
        if (photoCursor!=null && videoCursor!=null){
            MergeCursor mergeCursor = new MergeCursor(new Cursor[]{videoCursor,photoCursor});
            mixCursor = new SortCursor(mergeCursor, MediaStore.MediaColumns.DATE_ADDED);
            mixCursor.moveToFirst();
        }


        // Each finished loader binds the cursor for the current select mode, not necessarily the
        // one just loaded. Example: in mode 0, if the video loader finishes first, photoCursor is
        // still null, so bindData shows the empty view until the photo loader finishes and binds
        // real data.
        switch (mMediaOptions.getSelectMode()){
            case 0:  //照片
                bindData(photoCursor,loader.getId());
                break;
            case 1:
                bindData(videoCursor,loader.getId());
                break;
            case 2:
            case 3:
                // Modes 2 and 3 open on photos when isFirstShowPic is 0 and on videos for any
                // other value.
                if (mMediaOptions.isFirstShowPic()==0){
                    bindData(photoCursor,loader.getId());
                }else {
                    bindData(videoCursor,loader.getId());
                }
                break;
            case 4://音頻
                bindData(audioCursor,loader.getId());
                break;
            // Mode 5 binds nothing here, so its grids stay as they were.
            case 5:
                break;
            default:
                bindData(videoCursor,loader.getId());
                break;
        }
    }
    /**
     * Binds the cursor into the adapter of the grid chosen by isSelectBgPic2. The type argument is
     * only logged. Each branch seeds the adapter's selection from the list paired with it.
     */
    private void bindData(Cursor data,int type) {

        Log.e("test","数据id:"+type);
        // A missing or empty cursor shows the empty message instead of the grids.
        if (data == null || data.getCount() <= 0) {
            switchToError();
            return;
        }
        Log.e("test","有数据:"+data.getCount());
        switchToData();
        // The adapter gets the mode first, then the cursor, then its stored selection, so items
        // already chosen show as checked after a reload.
        if (isSelectBgPic2==1){
            mMediaAdapter2.setMediaType(mMediaOptions.getSelectMode());
            mMediaAdapter2.swapCursor(data);
            if (mMediaSelectedList2 != null) {
                mMediaAdapter2.setMediaSelectedList(mMediaSelectedList2);
            }
            mMediaAdapter2.notifyDataSetChanged();
        }else if (isSelectBgPic2==2){
            mMediaAdapter3.setMediaType(mMediaOptions.getSelectMode());
            mMediaAdapter3.swapCursor(data);
            if (mMediaSelectedList3 != null) {
                mMediaAdapter3.setMediaSelectedList(mMediaSelectedList3);
            }
            mMediaAdapter3.notifyDataSetChanged();
        }else {
            mMediaAdapter.setMediaType(mMediaOptions.getSelectMode());
            mMediaAdapter.swapCursor(data);
            if (mMediaSelectedList != null) {
                mMediaAdapter.setMediaSelectedList(mMediaSelectedList);
            }
            mMediaAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Clears the cursor from every adapter whenever any loader resets, so no grid keeps reading a
     * cursor the loader is about to release.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mMediaAdapter != null) {
            mMediaAdapter.swapCursor(null);
        }
        if (mMediaAdapter2 != null) {
            mMediaAdapter2.swapCursor(null);
        }
        if (mMediaAdapter3 != null) {
            mMediaAdapter3.swapCursor(null);
        }
    }

    @Override
    public void onItemClick(Uri uri, boolean isCheck, long imageSize, PickerImageView pickerImageView) {

        if (isSelectBgPic2==1){
            mMediaSelectedList2 = mMediaAdapter2.getMediaSelectedList();
            // The hint counts only the first item's kind: if it is a video every item is called a
            // video, otherwise every item is called a photo.
            if (mMediaSelectedList2.size()>0){
                mBtnQuickSee.setVisibility(View.VISIBLE);
                mTvQuickSeeHint.setVisibility(View.VISIBLE);
                if (mMediaSelectedList2.get(0).isVideo()){
                    mTvQuickSeeHint.setText("已选择"+mMediaSelectedList2.size()+"个视频");
                }else {
                    mTvQuickSeeHint.setText("已选择"+mMediaSelectedList2.size()+"张照片");
                }

                Log.i("test","size:"+mMediaSelectedList2.get(0).getSize()+"isNeed:"+ mMediaOptions.isVideoNeedCrop()+"  isVideo:"+mMediaSelectedList2.get(0).isVideo());
                // Grids 2 and 3 return at once for a single-video limit with a video first, for
                // select-one-back with any item type, or when the first item is audio.
                if (mMediaOptions.getMaxSelectVideo()==1&&mMediaSelectedList2.get(0).isVideo()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }else if (mMediaOptions.isSelectOneBack()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }else if (mMediaSelectedList2.get(0).isAudio()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }
            }else {
                mBtnQuickSee.setVisibility(View.GONE);
                mTvQuickSeeHint.setVisibility(View.GONE);
            }

            // The listener is told about the adapter's selection even when a return was triggered
            // above.
            if (mMediaAdapter2.hasSelected()) {
                mMediaSelectedListener.onHasSelected(mMediaAdapter2.getMediaSelectedList());
            } else {
                mMediaSelectedListener.onHasNoSelected();
            }

        }else if (isSelectBgPic2==2){
            mMediaSelectedList3 = mMediaAdapter3.getMediaSelectedList();
            if (mMediaSelectedList3.size()>0){
                mBtnQuickSee.setVisibility(View.VISIBLE);
                mTvQuickSeeHint.setVisibility(View.VISIBLE);
                if (mMediaSelectedList3.get(0).isVideo()){
                    mTvQuickSeeHint.setText("已选择"+mMediaSelectedList3.size()+"个视频");
                }else {
                    mTvQuickSeeHint.setText("已选择"+mMediaSelectedList3.size()+"张照片");
                }

                Log.i("test","size:"+mMediaSelectedList3.get(0).getSize()+"isNeed:"+ mMediaOptions.isVideoNeedCrop()+"  isVideo:"+mMediaSelectedList3.get(0).isVideo());
                if (mMediaOptions.getMaxSelectVideo()==1&&mMediaSelectedList3.get(0).isVideo()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }else if (mMediaOptions.isSelectOneBack()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }else if (mMediaSelectedList3.get(0).isAudio()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }
            }else {
                mBtnQuickSee.setVisibility(View.GONE);
                mTvQuickSeeHint.setVisibility(View.GONE);
            }

            if (mMediaAdapter3.hasSelected()) {
                mMediaSelectedListener.onHasSelected(mMediaAdapter3.getMediaSelectedList());
            } else {
                mMediaSelectedListener.onHasNoSelected();
            }

        }else {
            // The first grid, also used for video and audio, is stricter about returning than
            // grids 2 and 3.
            mMediaSelectedList = mMediaAdapter.getMediaSelectedList();
            if (mMediaSelectedList.size()>0){
                mBtnQuickSee.setVisibility(View.VISIBLE);
                mTvQuickSeeHint.setVisibility(View.VISIBLE);
                if (mMediaSelectedList.get(0).isVideo()){
                    mTvQuickSeeHint.setText("已选择"+mMediaSelectedList.size()+"个视频");
                }else {
                    mTvQuickSeeHint.setText("已选择"+mMediaSelectedList.size()+"张照片");
                }

                Log.i("test","size:"+mMediaSelectedList.get(0).getSize()+"isNeed:"+ mMediaOptions.isVideoNeedCrop()+"  isVideo:"+mMediaSelectedList.get(0).isVideo());
                if (mMediaOptions.getMaxSelectVideo()==1&&mMediaSelectedList.get(0).isVideo()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }else if (mMediaSelectedList.get(0).isVideo()&&mMediaOptions.isSelectOneBack()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }else if (mMediaSelectedList.get(0).isPhoto()&&mMediaOptions.isSelectOneBack()&&mMediaOptions.getMaxSelectItem()==1){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }else if (mMediaSelectedList.get(0).isAudio()){
                    ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
                }
            }else {
                mBtnQuickSee.setVisibility(View.GONE);
                mTvQuickSeeHint.setVisibility(View.GONE);
            }

            if (mMediaAdapter.hasSelected()) {
                mMediaSelectedListener.onHasSelected(mMediaAdapter.getMediaSelectedList());
            } else {
                mMediaSelectedListener.onHasNoSelected();
            }
        }
    }

    @Override
    public void showMaxSizeListener() {
        // Reached when the adapter rejects a video as too large; the dialog has a fixed message
        // and no buttons.
        new ConfirmDialog.Builder(getContext()).setMessage("视频文件超过300M").create().show();
    }

    @Override
    public void errorMsg(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * Joins the non-empty lists in grid order 1, 2, 3 into a new list; null or empty lists add
     * nothing, so the result is empty, never null.
     */
    public List<MediaItem> getMediaSelectedListAll() {
        List<MediaItem> mediaSelectedList = new ArrayList<>();
        if (mMediaSelectedList != null&&mMediaSelectedList.size()>0) {
            mediaSelectedList.addAll(mMediaSelectedList);
        }
        if (mMediaSelectedList2 != null&&mMediaSelectedList2.size()>0) {
            mediaSelectedList.addAll(mMediaSelectedList2);
        }
        if (mMediaSelectedList3 != null&&mMediaSelectedList3.size()>0) {
            mediaSelectedList.addAll(mMediaSelectedList3);
        }
        return mediaSelectedList;
    }
    /**
     * May be null on restore, or until something is selected.
     */
    public List<MediaItem> getMediaSelectedList() {
        return mMediaSelectedList;
    }

    public List<MediaItem> getMediaSelectedList2() {
        return mMediaSelectedList2;
    }
    public List<MediaItem> getMediaSelectedList3() {
        return mMediaSelectedList3;
    }
    /**
     * Looks only at the first grid's list; selections in grids 2 and 3 are not counted.
     */
    public boolean hasMediaSelected() {
        if (mMediaSelectedList != null && mMediaSelectedList.size() > 0) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordMusicContinueEvent(RecordMusicContinueEvent event) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showCreateAudio(event.model.url,event.model.duration);
            }
        },500);

    }

    @Override
    public void onDestroy() {
        // During a configuration change the cursors stay open; any other destroy closes the video,
        // audio and photo cursors before unregistering from the bus.
        boolean keepCursors = getActivity() != null && getActivity().isChangingConfigurations();
        if (videoCursor != null && !keepCursors) videoCursor.close();
        if (audioCursor != null && !keepCursors) audioCursor.close();
        if (photoCursor != null && !keepCursors) photoCursor.close();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private RecordAudioDialogFragment recordAudioDialog;

    private View line1, line2,line3,line4;
    private View llAudio,llLocalAudio,audioLocalLine,llFile,flBg3,flBg4;
    private TextView mBtnPic,mBtnPic3,mBtnPic4,mBtnAudio,mBtnVideo,goTake;
    private FrameLayout flVideo, flPic;
    private LinearLayout llContent;

    /**
     * Returns the select mode from the options.
     */
    public int getMediaType() {
        return mMediaOptions.getSelectMode();
    }

    /**
     * Hides the empty message and shows only the grid picked by isSelectBgPic2, hiding the other
     * two with GONE.
     */
    private void switchToData() {
        mNoItemView.setVisibility(View.GONE);
        mNoItemView.setText(null);
        if (isSelectBgPic2==1){
            mGridView2.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            mGridView3.setVisibility(View.GONE);
        }else if (isSelectBgPic2==2){
            mGridView2.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);
            mGridView3.setVisibility(View.VISIBLE);
        }else {
            mGridView.setVisibility(View.VISIBLE);
            mGridView2.setVisibility(View.GONE);
            mGridView3.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the empty message and makes all three grids INVISIBLE, so they keep their layout
     * space.
     */
    private void switchToError() {
        Log.e("test","数据 null");

        mNoItemView.setVisibility(View.VISIBLE);

        // The text depends on whether the video tab's underline is visible: the video message when
        // it is, the picture message otherwise, even for audio.
        if (line1.getVisibility()==View.VISIBLE){
            mNoItemView.setText("没有视频文件");
        }else {
            mNoItemView.setText("没有图片");
        }

        mGridView2.setVisibility(View.INVISIBLE);
        mGridView.setVisibility(View.INVISIBLE);
        mGridView3.setVisibility(View.INVISIBLE);
    }

    /**
     * Finds the views, sets tab labels and highlighting for the select mode, wires every click
     * handler, and builds the three 4-column grids; only the first adapter starts with the initial
     * selection.
     */
    private void initView(View view) {
        mBtnPic =  view.findViewById(R.id.type_pic);
        mBtnPic3 =  view.findViewById(R.id.type_pic_3);
        mBtnPic4 =  view.findViewById(R.id.type_pic_4);
        mBtnAudio =  view.findViewById(R.id.type_audio);
        mBtnVideo =  view.findViewById(R.id.type_video);
        line1 = view.findViewById(R.id.line_1);
        line2 = view.findViewById(R.id.line_2);
        line3 = view.findViewById(R.id.line_3);
        line4 = view.findViewById(R.id.line_4);
        llAudio = view.findViewById(R.id.fl_audio);
        llLocalAudio = view.findViewById(R.id.fl_audio_local);
        audioLocalLine =  view.findViewById(R.id.audio_local_line);
        llFile = view.findViewById(R.id.fl_file);
        flBg3 =  view.findViewById(R.id.fl_3);
        flBg4 =  view.findViewById(R.id.fl_4);
        flVideo =  view.findViewById(R.id.fl_video);
        flPic =  view.findViewById(R.id.fl_pic);
        goTake =  view.findViewById(R.id.go_take);
        llContent =  view.findViewById(R.id.ll_content);

        goTake.setEnabled(true);
        goTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fast repeated taps are dropped, and the button is then disabled so the activity
                // cannot be finished twice.
                if (TimeUtils.isFastClick()) return;

                goTake.setEnabled(false);
                Intent intent = new Intent();
                intent.putExtra("goCamera",true);
                // Finishes with RESULT_CANCELED and a goCamera=true extra, not with RESULT_OK.
                getActivity().setResult(Activity.RESULT_CANCELED,intent);
                getActivity().finish();
            }
        });

        Log.i("test","canGoCamera:"+mMediaOptions.isCanGoCamera());
        goTake.setVisibility(mMediaOptions.isCanGoCamera()?View.VISIBLE:View.GONE);

        //由哪个按钮进入
        switch (mMediaOptions.getSelectMode()){
            // Photo-only mode hides the video tab and its frame and highlights the picture tab
            // with its underline.
            case 0:
                mBtnVideo.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                mBtnPic.setTextColor(getResources().getColor(R.color.color_161A2A));
                setCheckDefault(mBtnPic);
                line2.setVisibility(View.VISIBLE);
                flVideo.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                break;
            // Video-only mode hides the picture frame and its underline.
            case 1:
                flPic.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                // Mixed modes starting on photos move the highlight and underline from the video
                // tab to the picture tab.
                if (mMediaOptions.isFirstShowPic()==0){
                    mBtnPic.setTextColor(getResources().getColor(R.color.color_161A2A));
                    mBtnVideo.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // The audio-record and local-audio entries are shown only when the options enable them.
        if (mMediaOptions.isShowCreateAudio()){
            llAudio.setVisibility(View.VISIBLE);
        }
        if (mMediaOptions.isShowLocalAudio()){
            llLocalAudio.setVisibility(View.VISIBLE);
        }
        if (mMediaOptions.isShowSelectFile()){
            llFile.setVisibility(View.VISIBLE);
        }
        llFile.setVisibility(View.GONE);

        // Label priority: slideshow mode first, then head-and-background mode, which also shows
        // the two extra picture tabs, and otherwise the caller's text.
        if (mMediaOptions.isImgToVideo()){
            mBtnPic.setText("幻灯片");
        }else if (mMediaOptions.isHeadAndBg()){
            mBtnPic.setText("主页头像");
            flBg3.setVisibility(View.VISIBLE);
            flBg4.setVisibility(View.VISIBLE);
            int isFirstShowPic = mMediaOptions.isFirstShowPic();
            // A value of 1 opens on the second grid and 2 on the third, each after 500 ms; any
            // other value stays on the first grid.
            if (isFirstShowPic==1){
                mBtnPic.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectBtnPic3();
                    }
                },500);
            }else if(isFirstShowPic==2){
                mBtnPic.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectBtnPic4();
                    }
                },500);
            }
        }else {
            mBtnPic.setText(mMediaOptions.getPicMsg());
        }

        mBtnQuickSee = view.findViewById(R.id.quickSee);
        mTvQuickSeeHint = view.findViewById(R.id.quickSee_hint);
        // Quick-see is hidden until the first click selects something, and after that it follows
        // the active grid.
        mBtnQuickSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick-see passes the list of the active grid.
                mMediaSelectedListener.onQuickSeeClick(isSelectBgPic2==1 ? mMediaSelectedList2 : isSelectBgPic2==2 ? mMediaSelectedList3 : mMediaSelectedList);
            }
        });
        // Fast repeated taps are dropped; opens the recorder with no preloaded URL.
        llAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TimeUtils.isFastClick()) return;

                showCreateAudio(null,null);
            }
        });
        // Fast repeated taps are dropped; opens the system chooser for documents.
        llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TimeUtils.isFastClick()) return;

                toSelectFile();
            }
        });
        // Highlights the audio tab, hides the picture and video underlines, then swaps the audio
        // cursor into the first adapter without changing isSelectBgPic2.
        llLocalAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setCheckDefault(mBtnAudio);
                setDefault(mBtnVideo);
                setDefault(mBtnPic4);
                setDefault(mBtnPic);
                setDefault(mBtnPic3);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                audioLocalLine.setVisibility(View.VISIBLE);

                onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_AUDIO);

            }
        });



        // isSelectBgPic2 must be set before onMediaTypeClicked, which reads it to choose the
        // adapter for photos.
        mBtnPic3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isSelectBgPic2 =1;
                setCheckDefault(mBtnPic3);
                setDefault(mBtnAudio);
                setDefault(mBtnPic4);
                setDefault(mBtnPic);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                line4.setVisibility(View.GONE);
                audioLocalLine.setVisibility(View.GONE);

                onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_IMG);
            }
        });
        // Selects the third grid, index 2, and loads the photo cursor into it.
        mBtnPic4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isSelectBgPic2 =2;
                setCheckDefault(mBtnPic4);
                setDefault(mBtnAudio);
                setDefault(mBtnPic3);
                setDefault(mBtnPic);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.VISIBLE);
                audioLocalLine.setVisibility(View.GONE);

                onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_IMG);
            }
        });
        // Returns to the first grid, index 0, and loads the photo cursor into it.
        mBtnPic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isSelectBgPic2 =0;
                setCheckDefault(mBtnPic);
                setDefault(mBtnAudio);
                setDefault(mBtnVideo);
                setDefault(mBtnPic3);
                setDefault(mBtnPic4);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                audioLocalLine.setVisibility(View.GONE);

                onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_IMG);
            }
        });
        mBtnVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The video tab always fills the first adapter and makes the first grid active.
                isSelectBgPic2 =0;
                setCheckDefault(mBtnVideo);
                setDefault(mBtnAudio);
                setDefault(mBtnPic);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                audioLocalLine.setVisibility(View.GONE);

                onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_VIDEO);
            }
        });
        // Each grid gets its own layout manager and adapter, and all three report item clicks to
        // this fragment.
        mGridView = view.findViewById(R.id.grid);
        mGridView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Only the first adapter is built with the selection list; the others get theirs later
        // through bindData.
        mMediaAdapter = new MediaAdapter(mMediaSelectedList,mMediaImageLoader,mMediaOptions.getSelectMode(),mMediaOptions);
        mGridView.setAdapter(mMediaAdapter);
        mMediaAdapter.setOnItemClickListener(this);

        mGridView2 = view.findViewById(R.id.grid2);
        mGridView2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mMediaAdapter2 = new MediaAdapter(mMediaImageLoader,mMediaOptions.getSelectMode(),mMediaOptions);
        mGridView2.setAdapter(mMediaAdapter2);
        mMediaAdapter2.setOnItemClickListener(this);

        mGridView3 = view.findViewById(R.id.grid3);
        mGridView3.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mMediaAdapter3 = new MediaAdapter(mMediaImageLoader,mMediaOptions.getSelectMode(),mMediaOptions);
        mGridView3.setAdapter(mMediaAdapter3);
        mMediaAdapter3.setOnItemClickListener(this);

        mNoItemView = view.findViewById(R.id.no_data);
        // Preselected items show the count hint, but the quick-see button stays hidden until a
        // click.
        if (mMediaSelectedList!=null&&mMediaSelectedList.size()>0){
            mBtnQuickSee.setVisibility(View.GONE);
            mTvQuickSeeHint.setVisibility(View.VISIBLE);
            if (mMediaSelectedList.get(0).isVideo()){
                mTvQuickSeeHint.setText("已选择"+mMediaSelectedList.size()+"个视频");
            }else {
                mTvQuickSeeHint.setText("已选择"+mMediaSelectedList.size()+"张照片");
            }
        }else {
            mBtnQuickSee.setVisibility(View.GONE);
            mTvQuickSeeHint.setVisibility(View.GONE);
        }


        // A value of -1 hides the picture tab and goes straight to video. On first creation no
        // loader has run yet, so videoCursor is null and the empty message shows until
        // onLoadFinished binds the videos.
        if (mMediaOptions.isFirstShowPic()==-1){

            flPic.setVisibility(View.GONE);
            llFile.setVisibility(View.GONE);
            onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_VIDEO);

        }

    }
    /**
     * Unselected tab style: grey, normal typeface, 12 sp.
     */
    public void setDefault(TextView type){
        type.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        type.setTypeface(Typeface.DEFAULT);
        type.setTextSize(12);
    }
    /**
     * Selected tab style: dark, 18 sp, medium font loaded from assets.
     */
    public void setCheckDefault(TextView type){
        type.setTextColor(getResources().getColor(R.color.color_161A2A));
        type.setTextSize(18);
        type.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
    }
    /**
     * Called 500 ms after initView; returns if the tab views are not bound, then selects the third
     * grid.
     */
    private void selectBtnPic4() {
        if (mBtnAudio==null){
            return;
        }
        isSelectBgPic2 =2;
        setCheckDefault(mBtnPic4);
        setDefault(mBtnAudio);
        setDefault(mBtnPic);
        setDefault(mBtnPic3);
        line2.setVisibility(View.GONE);
        line4.setVisibility(View.VISIBLE);
        line3.setVisibility(View.GONE);
        audioLocalLine.setVisibility(View.GONE);

        onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_IMG);
    }
    /**
     * Same as selectBtnPic4 but selects the second grid, index 1.
     */
    private void selectBtnPic3() {
        if (mBtnAudio==null){
            return;
        }
        isSelectBgPic2 =1;
        setCheckDefault(mBtnPic3);
        setDefault(mBtnAudio);
        setDefault(mBtnPic);
        setDefault(mBtnPic4);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.VISIBLE);
        line4.setVisibility(View.GONE);
        audioLocalLine.setVisibility(View.GONE);

        onMediaTypeClicked(MediaTypeListDialogFragment.TYPE_IMG);
    }

    /**
     * Read and write storage must both be granted before media is queried.
     */
    public static final String[] PERMISSIONS_File = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Recording permission checked before opening the recorder.
     */
    public static final String[] PERMISSIONSAudio_File = new String[]{
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Only REQUEST_READ_EXTERNAL_STORAGE is handled in onRequestPermissionsResult; 101 marks the
     * file chooser result.
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 100;
    private static final int RequestCode_File_Select = 101;
    private static final int REQUEST_Audio_EXTERNAL_STORAGE = 102;

    /**
     * Queries only when the first adapter is empty, so returning to a loaded picker does not
     * restart the loaders; without permission it asks instead.
     */
    private void performRequestMedia() {
        if (hasPermission(getContext(), PERMISSIONS_File)) {
            if (mMediaAdapter.getItemCount()==0){
                requestMedia();
            }
        } else {
            requestReadingExternalStoragePermission();
        }
    }

    private void requestReadingExternalStoragePermission() {
        ActivityCompat.requestPermissions(getActivity(),
                PERMISSIONS_File, REQUEST_READ_EXTERNAL_STORAGE);
    }
    /**
     * Below API 23 permissions are granted at install, so this returns true; otherwise every
     * listed permission must be granted, and one denial makes it false.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean access = true;
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context,
                        permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    access = false;
                }
            }
            if (access){
                return true;
            }
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestMedia();
                } else {
                    // After a denial this is false once the user has chosen not to be asked again,
                    // so the dialog sends them to the settings page instead of asking again.
                    boolean canAsk = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            PERMISSIONS_File[0]);
                    showDialogAskUser(canAsk);
                }
                break;
        }
    }

    /**
     * The positive button either repeats the request or opens the app's permission page, depending
     * on canAsk; both buttons close the dialog.
     */
    private void showDialogAskUser(final boolean canAsk) {
        CustomMoreDialog.Builder builder = new CustomMoreDialog.Builder(getContext());
        builder.setMessage("番外食需访问您设备上的照片、媒体内容和文件 以便分享发布 ")
                .setNegativeButton("忽 略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去开启应用权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (canAsk){
                            requestReadingExternalStoragePermission();
                        }else {
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(getContext());
                            permissionPageUtils.jumpPermissionPage();
                        }
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Runs on every start, so granting permission in settings and coming back triggers the query.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i("testMediaPick", "onStart");
        performRequestMedia();
    }

    /**
     * Returns if the view is not built yet. Audio and video always go into the first adapter;
     * photos go into the active grid; mix builds a new sorted cursor from videos and photos. The
     * active grid's adapter is then refreshed.
     */
    public void onMediaTypeClicked(int mediaType) {
        if (mMediaAdapter==null){
            return;
        }
        //0:混合 1:视频 2:图片 4：音频
        switch (mediaType) {

            case MediaTypeListDialogFragment.TYPE_AUDIO:    // 音频
                mMediaAdapter.swapCursor(audioCursor);
                if (audioCursor != null&&audioCursor.getCount() > 0) {
                    switchToData();
                } else {
                    switchToError();
                }

                break;

            case MediaTypeListDialogFragment.TYPE_VIDEO://视频
                mMediaAdapter.swapCursor(videoCursor);
                if (videoCursor != null&&videoCursor.getCount() > 0) {
                    switchToData();
                } else {
                    switchToError();
                }


                break;
            case MediaTypeListDialogFragment.TYPE_IMG://图片
                if (isSelectBgPic2==1){
                    mMediaAdapter2.swapCursor(photoCursor);
                }else if (isSelectBgPic2==2){
                    mMediaAdapter3.swapCursor(photoCursor);
                }else{
                    mMediaAdapter.swapCursor(photoCursor);
                }

                if (photoCursor != null&&photoCursor.getCount() > 0) {
                    switchToData();
                } else {
                    switchToError();
                }
                break;
            case MediaTypeListDialogFragment.TYPE_MIX:
                // Mix does nothing until both the video and photo cursors have loaded.
                if (videoCursor == null||photoCursor==null){
                }else {
                    MergeCursor mergeCursor = new MergeCursor(new Cursor[]{videoCursor, photoCursor});
                    Cursor newCursor = new SortCursor(mergeCursor, MediaStore.MediaColumns.DATE_ADDED);
                    mMediaAdapter.swapCursor(newCursor);
                    mGridView.setVisibility(View.VISIBLE);
                }
                break;
        }

        if (isSelectBgPic2==1){
            mMediaAdapter2.notifyDataSetChanged();
        }else if (isSelectBgPic2==2){
            mMediaAdapter3.notifyDataSetChanged();
        }else {
            mMediaAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Without recording permission it only requests it and returns, so the user must tap again
     * after granting. Otherwise any open recorder is dismissed and a new one is made whose
     * completion replaces the first list with one audio item and returns.
     */
    private void showCreateAudio(String url,String duration) {
        MyLog.i("test","createAudio");

        Context mContext = getContext();
        if (!PremissionNewUtils.permissionCheck(mContext, PERMISSIONSAudio_File)) {
            PremissionNewUtils.getPermissinoPower(getActivity(),PERMISSIONSAudio_File,REQUEST_Audio_EXTERNAL_STORAGE);
            return;
        }
        if (recordAudioDialog != null) {
            recordAudioDialog.dismiss();
            recordAudioDialog = null;
        }

        recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(new RecordAudioDialogFragment.RecordStateListener() {
            @Override
            public void onRecordComplete(String mSavePath, String duration, String mSavePathLocal) {
                recordAudioDialog.dismiss();
                if (mMediaSelectedList != null) {
                    mMediaSelectedList.clear();
                } else {
                    mMediaSelectedList = new ArrayList<>();
                }

                MediaItem mediaItem = new MediaItem(MediaItem.AUDIO, null);
                mediaItem.filePath = mSavePathLocal;
                // The dialog gives whole seconds; the item holds milliseconds.
                mediaItem.setDurationMs(com.calnoria.chating.tools.Utils.getIntStr(duration) * 1000L);
                // Example: a duration of "12" gives 12000 ms, which getDurationSecond turns back
                // into 12 for the stored model.
                mMediaSelectedList.add(mediaItem);

                MusicGroupModel musicGroupModel = new MusicGroupModel();
                musicGroupModel.title = "录制音频";
                musicGroupModel.url = mediaItem.filePath;
                musicGroupModel.duration = ""+mediaItem.getDurationSecond();
                List<MusicGroupModel> musicGroupModels = new ArrayList<>();

                // The stored recording list is read, appended to and written back, so it grows by
                // one entry per completed recording.
                if (SPUtils.get("musicGroupModel", "musicGroupModel",List.class) != null){
                    musicGroupModels = (List<MusicGroupModel>)SPUtils.getObject("musicGroupModel", "musicGroupModel",List.class);
                }
                if (musicGroupModels==null){
                    musicGroupModels = new ArrayList<>();
                }
                musicGroupModels.add(musicGroupModel);
                SPUtils.setObject("musicGroupModel","musicGroupModel",musicGroupModels);
                ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
            }

            @Override
            public void onRecordDismiss() {

            }
        });
        // Recording is capped at 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes, and starts
        // manually; a preloaded URL is applied only when it is non-empty.
        if (!recordAudioDialog.isAdded()) {
            MyLog.i("test","createAudio is show");
            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText("使用");
            recordAudioDialog.setRecordMessage("语音录制中 ");
            recordAudioDialog.setmEditLength(30);
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);
            recordAudioDialog.setIsAutoRecord(false);
            recordAudioDialog.setShowDraft(true);
            if (!TextUtils.isEmpty(url))recordAudioDialog.initUrlPath(url,duration);
            recordAudioDialog.show(getChildFragmentManager(), "audioDialog");
        }else {
            MyLog.i("test","createAudio is ADD");
            recordAudioDialog.dismiss();
        }

    }

    private void toSelectFile(){


        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent target = new Intent(Intent.ACTION_CHOOSER);
        target.putExtra(Intent.EXTRA_TITLE, "选择文件");
        target.putExtra(Intent.EXTRA_INTENT, intent);

        startActivityForResult(target, RequestCode_File_Select);
    }

    /**
     * A plain case-sensitive suffix check: "report.pdf" passes but "report.PDF" fails, and any
     * string ending in these letters passes even without a dot.
     */
    public boolean isCanUserFile(String uri){

        if (StringUtils.isEmpty(uri))return false;

        if (uri.endsWith("doc")||uri.endsWith("docx")||uri.endsWith("ppt")||uri.endsWith("pptx")||uri.endsWith("pdf")||uri.endsWith("wps")||uri.endsWith("txt")){
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only successful file-chooser results; it accepts a file if either the raw URI
        // string or the resolved path ends with a supported suffix.
        if (resultCode==Activity.RESULT_OK&&requestCode == RequestCode_File_Select) {

            MyLog.i("test","path:"+FileUtils.getPath(getContext(),data.getData()));

            if (isCanUserFile(data.getData().toString()) || isCanUserFile(FileUtils.getPath(getContext(),data.getData()))){
                // A valid file replaces the first list with a single file item and returns all
                // three lists at once; any other file shows a toast and changes nothing.
                if (mMediaSelectedList != null) {
                    mMediaSelectedList.clear();
                } else {
                    mMediaSelectedList = new ArrayList<>();
                }
                MediaItem mediaItem = new MediaItem(MediaItem.FILE, data.getData());
                MyLog.i("test","uriOrig:"+mediaItem.getUriOrigin());
                mMediaSelectedList.add(mediaItem);
                ((MediaPickerActivity)getActivity()).returnBackData(getMediaSelectedList(),getMediaSelectedList2(),getMediaSelectedList3());
            }else ToastUtils.showToast(getContext(),"文件格式不支持");


        }
    }



}
