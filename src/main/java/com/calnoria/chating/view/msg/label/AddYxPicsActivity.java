/*
 * Hosts an editable three-column grid of media items passed in under the "processLocalPics" extra:
 * drag to reorder, delete after confirmation, add from the media picker up to nine. Picker results
 * become FileUrlsEntity rows typed "0" photo, "1" video, "2" audio or "5" other, appended to the
 * adapter, which owns the list; back returns that list with RESULT_CANCELED. A save path uploads
 * items one at a time: upLoadNext chooses a remote key for the item at currentUpLoadNum,
 * upLoadingFile starts the OSS put whose success advances the index and re-enters upLoadNext, and
 * upLoadOver returns RESULT_OK; taskIsCancel halts the chain.
 */
package com.calnoria.chating.view.msg.label;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.muxer.MyWebpMuxerUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.ItemTouch;
import com.calnoria.chating.view.adapter.partner.SendChatPicAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AddYxPicsActivity extends BaseV4Activity {
    @BindView(R.id.top_title)
    TextView titleText;

    /**
     * Results for this code carry a "filePath" list that is appended to the adapter as a whole in
     * onActivityResult.
     */
    public final int RequestCode_Add = 0x1001;
    /**
     * Request code passed to MediaPickerActivity.open; its result is unpacked item by item in
     * onActivityResult.
     */
    public final int RequestCode_AddLocal = 0x1002;
    private final int RequestCode_Content = 0x104;

    @BindView(R.id.sendChatPic_recyclerview)
    RecyclerView sendChatPicRecyclerview;
    private SendChatPicAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this line must stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setTransparenceStateBar();
        super.setStatusBarLightMode(true);
        setContentView(R.layout.activity_add_yx_pics);
        // Binding must follow setContentView, because the binding looks the views up in the
        // inflated layout and fails on required views it cannot find.
        ButterKnife.bind(this);
        titleText.setText("照片墙");
        sendChatPicRecyclerview.setHasFixedSize(true);
        sendChatPicRecyclerview.setLayoutManager(new GridLayoutManager(this,3, RecyclerView.VERTICAL, false));
        sendChatPicRecyclerview.setAdapter(adapter = new SendChatPicAdapter());
        adapter.setShowAdd(false);
        adapter.setOnItemClickListener(new SendChatPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FileUrlsEntity item, int index) {

            }

            @Override
            public void onItemStartDrag(RecyclerView.ViewHolder vh) {
                // mItemTouchHelper is only assigned further down, but this callback only runs once
                // a user starts a drag, by which time onCreate has finished.
                mItemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemDel(int pos) {
                showDelTips(pos);
            }

            @Override
            public void onItemAdd() {
                goAddItem();
            }
        });
        // ItemTouch is built on the adapter, so drag moves performed by the helper are applied to
        // the adapter's own list.
        ItemTouch itemTouch = new ItemTouch(adapter);
        mItemTouchHelper = new ItemTouchHelper(itemTouch);
        mItemTouchHelper.attachToRecyclerView(sendChatPicRecyclerview);

        // The caller's current list arrives under "processLocalPics"; upLoadOver sends the
        // adapter's list back under the same key.
        ArrayList<FileUrlsEntity> list = (ArrayList<FileUrlsEntity>) getIntent().getSerializableExtra("processLocalPics");
        adapter.setShowAdd(true);
        adapter.setMaxSize(9);
        adapter.setData(list);
    }

    @OnClick({})
    public void onClick(View view) {
        // Debounces taps; a second tap within TimeUtils' fast-click window is dropped.
        if (TimeUtils.isFastClick()) return;
        view.getId();
    }

    private void goAddItem() {
        goPicSelectPage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MyLog.i("tets", "onNewIntent");
        super.onNewIntent(intent);
    }

    /**
     * Opens the picker limited to the free slots left under nine; with 4 items already in the grid
     * the picker allows 5 more.
     */
    public void goPicSelectPage() {
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectVideo(1)
                .setMaxSelectItem(9 - adapter.getDatas().size())
                .setCanGoCamera(false)
                .setShowCreateAudio(false)
                .setShowLocalAudio(false)
                .setCommitText("完 成");
        builder.selectMode(0).setShowSelectFile(false).setTopText("选择活动图片");
        MediaPickerActivity.open(this, RequestCode_AddLocal, builder.build(), ActivityUtils.getTransitionExplodeBundle(this));
    }

    /**
     * Deletion happens only from the positive button; the negative button just closes the dialog
     * and the list is untouched.
     */
    private void showDelTips(final int position) {
        final CustomDialog mCustom = new CustomDialog.Builder(this)
                .setMessage("是否删除")
                .setPositiveButton("删 除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delAdapterItem(position);
                    }
                }).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        mCustom.show();
    }

    /**
     * Rows removed from the grid that already carried a server file id.
     */
    ArrayList<FileUrlsEntity> entityDelMediaList;
    private void delAdapterItem(int position) {
        // The row is read before onItemDismiss, since after removal the same position would point
        // at the next row.
        if(!StringUtils.isEmpty(adapter.getDatas().get(position).getFileId())){
            //已有文件id的条目记录到删除列表
            if(entityDelMediaList == null) entityDelMediaList = new ArrayList<>();
            entityDelMediaList.add(adapter.getDatas().get(position));
        }
        adapter.onItemDismiss(position);
        adapter.getDatas().size();
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent intent) {
        MyLog.i("testResult", "result:" + result + " requestCode:" + requestCode);
        if (result == RESULT_OK) {
            if (requestCode == RequestCode_Add) {
                // The extra may be null; the null check only affects logging, and the value is
                // passed to addData either way.
                ArrayList filePaht = (ArrayList) intent.getSerializableExtra("filePath");
                if(filePaht != null){
                    MyLog.i("testfile","filePathSize:"+filePaht.size());
                }else{
                    MyLog.i("testfile","filePathSize: is null");
                }
                adapter.addData(filePaht);
                adapter.notifyDataSetChanged();
            } else if (requestCode == RequestCode_AddLocal) {
                List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(intent);
                for (MediaItem mediaItem : mediaItems) {
                    // A cropped result wins over the original path when the picker produced a crop
                    // URI.
                    String filePaht = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(this) : mediaItem.getPathCropped(this);
                    MyLog.i("test", "filePaht:" + filePaht + "  type:" + mediaItem.getType());
                    if (mediaItem.isVideo()) {
                        // The video row is added only from the mux callback; it keeps the original
                        // path rather than a crop, and uses the first cover path if non-empty,
                        // otherwise the second.
                        MyWebpMuxerUtil.muexVideo2Webp(filePaht, new MyWebpMuxerUtil.MuxListener() {
                            @Override
                            public void muxSuccess(String s, String s1) {
                                MyLog.i("testMuxer", "得到封面：" + s + "  pngPath:" + s1);
                                FileUrlsEntity urlsEntity = new FileUrlsEntity();
                                urlsEntity.fileUrl = mediaItem.getPathOrigin(AddYxPicsActivity.this);
                                urlsEntity.coverUrl = StringUtils.isEmpty(s) ? s1 : s;
                                urlsEntity.fileType = "1";
                                urlsEntity.duration = "" + mediaItem.getDurationSecond();
                                adapter.addData(urlsEntity);
                            }

                            @Override
                            public void muxFail(String s) {
                                // The toast is posted through runOnUiThread so it can be shown
                                // even if the failure is reported off the main thread.
                                runOnUiThread(() -> showToastMessage("视频处理失败"));
                            }
                        });
                    } else if (mediaItem.isAudio()) {
                        // 1800 seconds is 30 minutes; a longer clip shows a toast and returns,
                        // which also skips any items after it in this selection.
                        if (mediaItem.getDurationSecond() > 1800L) {
                            showToastMessage("音频文件不能超过30分钟");
                            return;
                        }else{
                            FileUrlsEntity urlsEntity = new FileUrlsEntity(filePaht, null, 0, null, false);
                            urlsEntity.fileType = "2";
                            urlsEntity.duration = "" + mediaItem.getDurationSecond();
                            adapter.addData(urlsEntity);
                        }
                    } else if (mediaItem.isPhoto()) {
                        FileUrlsEntity urlsEntity = new FileUrlsEntity(filePaht, null, 0, null, false);
                        urlsEntity.fileType = "0";
                        adapter.addData(urlsEntity);
                    } else {
                        // Other file types are resolved from the origin URI through FileUtils
                        // rather than from the picker's path.
                        filePaht = FileUtils.getPath(this, mediaItem.getUriOrigin());
                        FileUrlsEntity urlsEntity = new FileUrlsEntity(filePaht, null, 0, null, false);
                        urlsEntity.fileType = "5";
                        adapter.addData(urlsEntity);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting the cancel flag here makes upload callbacks that arrive after the screen is gone
        // return early instead of chaining on.
        cancelUpLoading();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back behaves like the top bar: the current list goes back with RESULT_CANCELED and
        // "isAdd" false.
        cancel();
    }

    @OnClick(R.id.top_plane)
    void cancel() {
        // The debounce also applies to back presses, so a rapid second back press is ignored
        // rather than finishing twice.
        if (TimeUtils.isFastClick()) return;
        Intent mIntent = new Intent();
        mIntent.putExtra("data", adapter.getDatas());
        mIntent.putExtra("isAdd", false);
        setResult(RESULT_CANCELED, mIntent);
        finish();
    }


    private void startSend() {
        Intent mIntent = new Intent();
        saveMediaList();
    }

    ArrayList<FileUrlsEntity> entityMediaList;

    private void saveMediaList() {
        // Resets the shared upload state so a repeated save starts from index 0 with both flags
        // cleared; the progress dialog's close button leads to the stop confirmation.
        entityMediaList = adapter.getNeedSaveDatas();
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

    /**
     * Set once every item has uploaded; the stop dialog checks it so a finished upload cannot be
     * cancelled.
     */
    boolean taskOver;
    CustomDialog stopCustomDialog;
    private void showStopTaskDialog(){
        if(taskOver) return;
        stopCustomDialog = new CustomDialog.Builder(this)
                .setMessage("取消上传")
                .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("确 认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again on confirm because the upload may finish while this dialog
                        // is open.
                        if(taskOver)return;
                        cancelUpLoading();
                        dialog.dismiss();
                    }
                })
                .create();
        stopCustomDialog.show();
    }

    /**
     * Builds the download directory plus timestamp, upload index and extension; at index 2 with
     * ext "jpg" it ends in that timestamp followed by "2.jpg".
     */
    public String getLocalCopyPath(String ext) {
        StringBuilder path = new StringBuilder(Constants.SAVED_FILE_DownFile);
        path.append(File.separator);
        path.append(TimeUtils.getSaveFileTime(new Date()));
        path.append(currentUpLoadNum);
        path.append(".");
        path.append(ext);
        return path.toString();
    }

    /**
     * Each branch sets webUrl or coverWebUrl from the key before starting the upload, so
     * upLoadOver can read the remote addresses without waiting on anything else.
     */
    private void upLoadNext() {
        MyLog.i("test", "upLoadsize:" + currentUpLoadNum);
        // An empty list reaches this branch at once and finishes without uploading anything.
        if (entityMediaList.size() == currentUpLoadNum) {//全部上传完成
            if (stopCustomDialog != null) stopCustomDialog.dismiss();
            // After a cancel no result is set; cancelUpLoading has already closed the progress
            // dialog.
            if(taskIsCancel)return;

            taskOver = true;
            upLoadOver();
        } else {
            if (entityMediaList.get(currentUpLoadNum).isVideo()) {//是视频
                // Keys combine a type folder, the user id, the current time and the item index, so
                // items uploaded in the same time value still get distinct keys; the cover key
                // shares that base with the cover's own content type as extension.
                String key = "power/video/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + ".mp4";
                String type = FileUtils.getContentType(entityMediaList.get(currentUpLoadNum).coverUrl);
                String pngKey = "power/video/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + "." + type;
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media-bucket.example/") + key;
                entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media-bucket.example/") + pngKey;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, key, entityMediaList.get(currentUpLoadNum).coverUrl, pngKey);
            } else if (entityMediaList.get(currentUpLoadNum).isPic()) {//图片
                // Pictures are always keyed with a ".png" extension whatever the source file's
                // format.
                String type = "png";
                String key = "power/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + "." + type;
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media-bucket.example/") + key;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, key, "", "");
            } else if (entityMediaList.get(currentUpLoadNum).isAudio()) {//语音
                String type = "aac";
                String key = "power/audio/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + "." + type;
                String type1 = "png";
                String pngKey = "";
                if(!StringUtils.isEmpty(entityMediaList.get(currentUpLoadNum).coverUrl))
                    pngKey = "power/audio/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + "." + type1;
                // An audio row whose file is already an http address only needs its cover; with no
                // cover the item is skipped by advancing the index and recursing.
                if (entityMediaList.get(currentUpLoadNum).fileUrl.startsWith("http")) {//已是网络地址，只上传封面
                    if (StringUtils.isEmpty(pngKey)) {
                        currentUpLoadNum++;
                        upLoadNext();
                        return;
                    }
                    entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media-bucket.example/") + pngKey;
                    upLoadingFile(entityMediaList.get(currentUpLoadNum).coverUrl, pngKey, "", "");
                } else {
                    entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media-bucket.example/") + key;
                    if(!StringUtils.isEmpty(pngKey))entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media-bucket.example/") + pngKey;
                    upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, key, entityMediaList.get(currentUpLoadNum).coverUrl, pngKey);
                }
            } else {
                // The extension for other files comes from the content type of the local path.
                String type = FileUtils.getContentType(entityMediaList.get(currentUpLoadNum).fileUrl);
                String key = "power/file/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + "." + type;
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media-bucket.example/") + key;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl, key, "", "");
            }
        }
    }
    LoadingProgressDialog loadingProgressDialog;
    /**
     * Copies each item's remote address and type code into fresh entities; the result intent
     * itself carries the adapter's list with RESULT_OK.
     */
    private void upLoadOver() {
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
        ArrayList<FileUrlsEntity> entities = new ArrayList<>();
        for (int i = 0; i < entityMediaList.size(); i++) {
            FileUrlsEntity entity = new FileUrlsEntity();
            // The remote address replaces the file URL only when one was assigned during upload.
            if(!StringUtils.isEmpty(entityMediaList.get(i).webUrl))
                entity.fileUrl = entityMediaList.get(i).webUrl;

            if (entityMediaList.get(i).isVideo()) {
                entity.fileType = "1";
                entity.coverUrl = entityMediaList.get(i).coverWebUrl;
            }else if(entityMediaList.get(i).isPic()){
                entity.fileType = "0";
            }else if(entityMediaList.get(i).isAudio()){
                entity.fileType = "2";
                entity.coverUrl = entityMediaList.get(i).coverWebUrl;
                entity.duration = entityMediaList.get(i).duration;
            }else{
                entity.fileType = "5";
            }
            entities.add(entity);
        }
        ArrayMap map = new ArrayMap();
        map.put("bmsBlogMediaFormList", getFileMaps(entities));
        Intent intent = new Intent();
        intent.putExtra("processLocalPics", adapter.getDatas());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sequence is the index in the input list, so skipped rows leave gaps: if row 1 already has a
     * file id and no new web URL, the maps carry sequences 0 and 2.
     */
    private List<Map> getFileMaps(List<FileUrlsEntity> list) {
        List<Map> files = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if(!StringUtils.isEmpty(list.get(i).getFileId())){
                    //已有文件id且没有新地址的跳过
                    if(StringUtils.isEmpty(list.get(i).webUrl))
                        continue;
                }
                Map item = new ArrayMap();
                item.put("fileType", list.get(i).fileType);
                item.put("fileUrl", list.get(i).fileUrl);
                if (!StringUtils.isEmpty(list.get(i).coverUrl))
                    item.put("coverUrl", list.get(i).coverUrl);
                item.put("sequence", i);
                files.add(item);
            }
        }
        return files;
    }

    /**
     * Holds only the main file's upload; cover uploads started in upLoadingFile are not stored
     * here, so cancel reaches just this one.
     */
    OSSAsyncTask currentTask;
    boolean taskIsCancel;
    /**
     * The flag is set first, so callbacks that race with cancel see it and stop chaining.
     */
    private void cancelUpLoading() {
        taskIsCancel = true;
        if (currentTask != null) {
            MyLog.i("testTask", "currentTask cancel:");
            currentTask.cancel();
        } else {
            MyLog.i("testTask", "currentTask null:");
        }
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
    }


    /**
     * Index of the item being uploaded; it also feeds the remote key names and getLocalCopyPath.
     */
    int currentUpLoadNum = 0;
    int allNeedUp = 0;
    OSSUpLoadUtils ossUtils;
    /**
     * path and key are the main file and its remote key; vockey and vockeyKey are an optional
     * cover file and its key. A failed main upload is retried with the same listener, so a later
     * success still advances the chain, while the cover upload has no listener and the chain does
     * not wait for it.
     */
    private void upLoadingFile(String path, String key, String vockey, String vockeyKey) {
        if (ossUtils == null) ossUtils = OSSUpLoadUtils.getInstance();
        if(taskIsCancel)return;
        currentTask = ossUtils.asynPutObject(this, key, path, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                if(taskIsCancel)return;
                currentUpLoadNum++;
                upLoadNext();
            }

            @Override
            public void onFail(PutObjectRequest request) {
                if(taskIsCancel)return;
                MyLog.i("test", "upLoadingFaile");
                ossUtils.reUpLoadingFile(request, this);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
        if (!StringUtils.isEmpty(vockey)) {
            ossUtils.asynPutObject(this, vockeyKey, vockey, null);
        }
    }

    /**
     * Starts the screen without the "processLocalPics" extra, so the list read in onCreate is
     * absent.
     */
    public static void jumpActivity(BaseFragment baseFragment, int ActivityFor_Result) {
        baseFragment.startActivityForResult(new Intent(baseFragment.getContext(), AddYxPicsActivity.class), ActivityFor_Result);
    }

}
