/*
 * Edits one activity-process entry: the user keeps up to nine media items in a draggable grid,
 * sets text content and a time range, and saving uploads each pending item in turn before
 * returning both the local list and the uploaded-URL list. saveMediaList resets counters and opens
 * a progress dialog. upLoadNext picks a storage key for the item at currentUpLoadNum, and
 * upLoadingFile starts the transfer. Its success callback advances the index and calls upLoadNext
 * again until upLoadOver builds the result. Cancelling sets taskIsCancel, which each step of the
 * chain checks before continuing.
 */
package com.calnoria.chating.view.pz.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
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
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingProgressDialog;
import com.calnoria.chating.view.selfview.dialog.SelectHourMinTimeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AddPzActivityProcessActivity extends BaseV4Activity {


    /**
     * Request codes for screens opened from here; onActivityResult switches on them, so they must
     * stay distinct from RequestCode_Content.
     */
    public final int RequestCode_Add = 0x1001;
    public final int RequestCode_AddLocal = 0x1002;

    @BindView(R.id.top_title)
    TextView titleText;
    @BindView(R.id.sendChatPic_drag_hint)
    TextView sendChatPicDragHint;
    @BindView(R.id.sendChatPic_recyclerview)
    RecyclerView sendChatPicRecyclerview;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private SendChatPicAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;
    private String content;
    private Date startDate;
    private Date endDate;
    /**
     * Index of the entry being edited in the caller's list, or -1 for a new entry. It is echoed
     * back in both the save result and the delete result.
     */
    private int position = -1;
    /**
     * Index of the item now uploading in entityMediaList, also appended to every storage key. It
     * only grows, by one per successful main-file upload, and saveMediaList resets it to 0.
     */
    int currentUpLoadNum = 0;
    int allNeedUp = 0;
    LoadingProgressDialog loadingProgressDialog;
    /**
     * Holds only the latest main-file upload so that cancelUpLoading can stop it; cover uploads
     * are started without being stored here.
     */
    OSSAsyncTask currentTask;

    OSSUpLoadUtils ossUtils;
    /**
     * Snapshot of the adapter's items that need saving, taken when a save starts. The upload code
     * writes webUrl and coverWebUrl back into these objects.
     */
    ArrayList<FileUrlsEntity> entityMediaList;
    /**
     * Items removed from the grid that carried a non-empty file id, collected by delAdapterItem.
     */
    ArrayList<FileUrlsEntity> entityDelMediaList;

    CustomDialog stopCustomDialog;

    private final int RequestCode_Content = 0x104;
    /**
     * taskIsCancel halts the upload chain at its next check. taskOver is set only once every item
     * has uploaded; after that the stop dialog neither opens nor acts.
     */
    boolean taskIsCancel;
    boolean taskOver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_add_pz_activity_process);
        ButterKnife.bind(this);


        position = getIntent().getIntExtra("position", -1);

        titleText.setText("活动流程");

        sendChatPicRecyclerview.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        sendChatPicRecyclerview.setLayoutManager(manager);
        adapter = new SendChatPicAdapter();
        sendChatPicRecyclerview.setAdapter(adapter);
        adapter.setShowAdd(false);
        adapter.setOnItemClickListener(new SendChatPicAdapter.OnItemClickListener() {
            @Override
            public void onItemStartDrag(RecyclerView.ViewHolder viewHolder) {
                // A drag started from an item hands its holder to the ItemTouchHelper attached
                // below, which reorders items through the ItemTouch callback over the same
                // adapter.
                mItemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onItemClick(View view, FileUrlsEntity item, int position) {

            }

            @Override
            public void onItemDel(int position) {
                showDelTips(position);
            }

            @Override
            public void onItemAdd() {
                goAddItem();
            }
        });


        ItemTouch itemTouch = new ItemTouch(adapter);
        mItemTouchHelper = new ItemTouchHelper(itemTouch);
        mItemTouchHelper.attachToRecyclerView(sendChatPicRecyclerview);


        // The initial items arrive under the same key that jumpActivity sets and that upLoadOver
        // returns, so a saved entry can be reopened with its earlier local picks.
        ArrayList<FileUrlsEntity> processList = (ArrayList<FileUrlsEntity>) getIntent().getSerializableExtra("processLocalPics");
        // Shows the add tile and caps the grid at nine items. This overrides the earlier
        // setShowAdd(false), and the cap matches the 9 used in goPicSelectPage.
        adapter.setShowAdd(true);
        adapter.setMaxSize(9);
        adapter.setData(processList);

    }

    @OnClick({R.id.tv_save_process,R.id.tv_delete_process,R.id.ll_content,R.id.ll_time})
    public void onClick(View view) {
        // Taps that TimeUtils.isFastClick reports as too quick are ignored for all four buttons.
        if(TimeUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save_process:



                saveMediaList();
                break;
            case R.id.ll_content:
                InputTextActivity.jumpActivity(this,"流程内容",content,RequestCode_Content);
                break;
            case R.id.ll_time:
                showSelectTimeDialog();
                break;
            case R.id.tv_delete_process:
                // A new entry (-1) has nothing in the caller's list to remove, so the screen just
                // closes without a result. Otherwise the caller receives isDelete together with
                // the index to remove.
                if(position == -1){
                    finish();
                    return;
                }
                Intent intentDel = new Intent();
                intentDel.putExtra("isDelete",true);
                intentDel.putExtra("position",position);

                setResult(RESULT_OK,intentDel);
                finish();
                break;

        }
    }
    private void showSelectTimeDialog() {

        // The dialog is seeded with the current range, so reopening it shows the previous choice.
        final SelectHourMinTimeDialog selectTimeDialog = SelectHourMinTimeDialog.getInstance("选择活动流程时间", startDate, endDate);
        selectTimeDialog.show(getSupportFragmentManager(), "time");

        selectTimeDialog.setOnItemSelectListener(( startDate,  endDate) -> {
            // 修改开始时间，结束时间
            this.startDate = startDate;
            this.endDate = endDate;
            // The lambda parameters shadow the fields, hence the explicit this. The fields take
            // whatever the dialog passes, including null, but the label changes only when both
            // ends are set.
            if(startDate != null && endDate != null){
                tv_time.setText(TimeUtils.getIssueTimeDuring(startDate,endDate));
            }
        });

    }

    private void goAddItem() {

        goPicSelectPage();

    }




    @Override
    protected void onNewIntent(Intent intent) {
        MyLog.i("tets","onNewIntent");
        super.onNewIntent(intent);
    }

    public void goPicSelectPage() {
        MediaOptions.Builder mMediaOptionsBuilder = new MediaOptions.Builder();

        mMediaOptionsBuilder.canSelectMulti(false);
        mMediaOptionsBuilder.setMaxSelectVideo(1);

        // The picker limit is the room left under the nine-item cap; for example, four items
        // already in the grid allow five more.
        mMediaOptionsBuilder.setMaxSelectItem(9 - adapter.getDatas().size());
        mMediaOptionsBuilder.setCanGoCamera(false).
                setShowCreateAudio(false).
                setShowLocalAudio(false);
        mMediaOptionsBuilder.setCommitText("完 成");
        mMediaOptionsBuilder.selectMode(0);
        mMediaOptionsBuilder.setShowSelectFile(false).setTopText("选择活动图片");

        MediaPickerActivity.open(this, RequestCode_AddLocal, mMediaOptionsBuilder.build(),ActivityUtils.getTransitionExplodeBundle(this));

    }

    private void showDelTips(int position) {
        new CustomDialog.Builder(this).setMessage("是否删除").setPositiveButton("删 除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The item is removed only after the user confirms.
                delAdapterItem(position);

            }
        }).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void delAdapterItem(int position) {
        // An item with a non-empty file id is recorded in entityDelMediaList before it leaves the
        // adapter; items without one are simply dropped.
        if(!StringUtils.isEmpty(adapter.getDatas().get(position).getFileId())){
            if(entityDelMediaList == null){
                entityDelMediaList = new ArrayList<>();
            }
            entityDelMediaList.add(adapter.getDatas().get(position));
        }

        adapter.onItemDismiss(position);

        int mediaNum  = adapter.getDatas().size();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLog.i("testResult","result:"+resultCode+" requestCode:"+requestCode);

        if(resultCode == RESULT_OK){
            switch (requestCode) {

                case RequestCode_AddLocal:
                    // Each picked item becomes one FileUrlsEntity. Its fileType is set to "0" for
                    // photos, "1" for videos, "2" for audio and "5" for anything else, and the
                    // upload branches and upLoadOver rely on these codes.
                    List<MediaItem> mList = MediaPickerActivity.getMediaItemSelected(data);

                    for (MediaItem item : mList) {
                        String filePath = null;
                        // A cropped version, when the picker produced one, is used instead of the
                        // original path.
                        if (item.getUriCropped() != null) {
                            filePath = item.getPathCropped(this);
                        } else {
                            filePath = item.getPathOrigin(this);
                        }
                        MyLog.i("test","filePaht:"+filePath+" "+" type:"+item.getType());

                        FileUrlsEntity fileUrlsEntity;
                        if (item.isVideo()) {


                            // A video is added only when muxSuccess fires. muxFail adds nothing
                            // and tells the user, so the video is dropped. The cover uses the webp
                            // path when there is one, otherwise the png.
                            MyWebpMuxerUtil.muexVideo2Webp(filePath, new MyWebpMuxerUtil.MuxListener() {
                                @Override
                                public void muxSuccess(String webpPath, String pngPath) {
                                    MyLog.i("testMuxer","得到封面："+webpPath+"  pngPath:"+pngPath);

                                    FileUrlsEntity fileUrlsEntity1 = new FileUrlsEntity();
                                    // A video entity keeps the original path as fileUrl even when
                                    // a cropped path was chosen above.
                                    fileUrlsEntity1.fileUrl = item.getPathOrigin(AddPzActivityProcessActivity.this);
                                    fileUrlsEntity1.coverUrl = StringUtils.isEmpty(webpPath)?pngPath:webpPath;
                                    fileUrlsEntity1.fileType = "1";
                                    fileUrlsEntity1.duration = ""+ item.getDurationSecond();

                                    adapter.addData(fileUrlsEntity1);
                                }

                                @Override
                                public void muxFail(String errCode) {
                                    runOnUiThread(() -> showToastMessage("视频封面获取失败"));

                                }
                            });

                        }else if(item.isAudio()){

                            // 30*60 is 1800 seconds. A longer audio item shows a toast, and the
                            // return leaves onActivityResult entirely, so the items after it in
                            // the same selection are not added.
                            if(item.getDurationSecond()>30*60){
                                showToastMessage("音频文件不能超过30分钟");
                                return;
                            }

                            fileUrlsEntity = new FileUrlsEntity(filePath, null, 0,null,false);
                            fileUrlsEntity.fileType = "2";
                            fileUrlsEntity.duration = ""+ item.getDurationSecond();
                            adapter.addData(fileUrlsEntity);
                        }else if(item.isPhoto()){
                            fileUrlsEntity = new FileUrlsEntity(filePath, null, 0,null,false);
                            fileUrlsEntity.fileType = "0";
                            adapter.addData(fileUrlsEntity);
                        }else{
                            // Other files are resolved from their content Uri to a path through
                            // FileUtils.getPath, instead of using the filePath computed above.
                            String docRealPath = FileUtils.getPath(this,item.getUriOrigin());
                            fileUrlsEntity = new FileUrlsEntity(docRealPath, null, 0,null,false);
                            fileUrlsEntity.fileType = "5";

                            adapter.addData(fileUrlsEntity);
                        }




                    }


                    break;
                case RequestCode_Add:
                    // Another screen can return a serialized list under "filePath". It is appended
                    // as a whole and the grid is redrawn.
                    ArrayList filePathList = (ArrayList) data.getSerializableExtra("filePath");
                    if(filePathList != null){
                        MyLog.i("testfile","filePathSize:"+filePathList.size());
                    }else{
                        MyLog.i("testfile","filePathSize: is null");
                    }
                    adapter.addData(filePathList);
                    adapter.notifyDataSetChanged();
                    break;
                case RequestCode_Content:
                    // Content changes only when the text screen returns a "content" extra. An
                    // empty string clears the label; any other text shows a fixed marker rather
                    // than the text itself.
                    if(data != null && data.getStringExtra("content") != null){
                        content = data.getStringExtra("content");

                        if(!TextUtils.isEmpty(content)){
                            tv_content.setText("已填写");
                        }else{
                            tv_content.setText(null);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Sets taskIsCancel and stops the running upload, so callbacks arriving after the screen
        // is gone do nothing.
        cancelUpLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through cancel(), so it returns the current grid with RESULT_CANCELED and is
        // also subject to the fast-click check.
        cancel();
    }

    @OnClick(R.id.tv_cancel)
    void cancel(){
        if(TimeUtils.isFastClick()){
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", adapter.getDatas());
        intent.putExtra("isAdd", false);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void startSend() {

        Intent intent = new Intent();

        saveMediaList();

    }


    private void saveMediaList(){
        // Counters and both flags are reset here, so a save retried after a cancel starts again at
        // index 0. An empty list goes straight through upLoadNext to upLoadOver.
        entityMediaList = adapter.getNeedSaveDatas();
        currentUpLoadNum =0;
        taskIsCancel = false;
        taskOver= false;
        allNeedUp = entityMediaList.size();

        loadingProgressDialog = LoadingProgressDialog.show(this, "保存中...", false, null);
        loadingProgressDialog.showCloseView(true);
        // The dialog's close button only asks for confirmation; the chain keeps running until the
        // user confirms.
        loadingProgressDialog.setCloseListener(new LoadingProgressDialog.CloseListener() {
            @Override
            public void stopTaskAction() {
                showStopTaskDialog();
            }
        });
        upLoadNext();
    }

    private void showStopTaskDialog(){
        if(taskOver){
            return;
        }
        stopCustomDialog = new CustomDialog.Builder(this).setMessage("取消上传").setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确 认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checked again because the last upload may finish while this dialog is open.
                if(taskOver){
                    return;
                }
                cancelUpLoading();
                dialog.dismiss();
            }
        }).create();
        stopCustomDialog.show();
    }

    /**
     * Builds a path under Constants.SAVED_FILE_DownFile from a save-time stamp, the current upload
     * index and the given name; for example, index 2 and name "png" give "<stamp>2.png".
     */
    public String getLocalCopyPath(String name){
        return new StringBuilder(Constants.SAVED_FILE_DownFile).append(File.separator).append(
            TimeUtils.getSaveFileTime(new Date())).append(currentUpLoadNum).append(".").append(name)
            .toString();
    }

    /**
     * 依次上传待保存的文件，全部完成后返回结果
     */
    private void upLoadNext(){
        MyLog.i("test","upLoadsize:"+currentUpLoadNum);
        // When the index equals the list size, every item has uploaded. The stop dialog is closed,
        // and unless the task was cancelled, taskOver is set before upLoadOver, so a late stop
        // request is ignored.
        if(entityMediaList.size() == currentUpLoadNum){
            if(stopCustomDialog != null){
                stopCustomDialog.dismiss();
            }
            if(taskIsCancel){
                return;
            }
            taskOver = true;
            upLoadOver();

        }else if(entityMediaList.get(currentUpLoadNum).isVideo()){

            // Keys follow "power/<kind>/<userId>_<time><index>.<ext>", and the index keeps keys
            // distinct when two items are named within the same time value. Web URLs are stored on
            // the entity before the transfer starts.
            String videoName = "power/video/"+ SPManager.getCurrentUserId(this)+ "_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".mp4";
            // The cover's extension comes from FileUtils.getContentType on the cover path, unlike
            // the fixed .mp4 of the video key.
            String suffix = FileUtils.getContentType(entityMediaList.get(currentUpLoadNum).coverUrl);

            String picName = "power/video/"+ SPManager.getCurrentUserId(this)+ "_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+"."+suffix;

            entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://oss-bucket.example/")+videoName;
            entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://oss-bucket.example/")+picName;
            upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl,videoName,entityMediaList.get(currentUpLoadNum).coverUrl,picName);
        }else if(entityMediaList.get(currentUpLoadNum).isPic()){
            // Pictures always get a .png key, whatever the source format.
            String picName = "power/pic/"+ SPManager.getCurrentUserId(this)+ "_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".png";
            entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://oss-bucket.example/")+picName;
            upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl,picName,"","");
        }else if(entityMediaList.get(currentUpLoadNum).isAudio()){
            String audioName = "power/audio/"+ SPManager.getCurrentUserId(this)+ "_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".aac";
            String picName = "";

            // An audio item gets a cover key only when it has a cover path; otherwise picName
            // stays empty and no cover is sent.
            if(!StringUtils.isEmpty(entityMediaList.get(currentUpLoadNum).coverUrl)){
                picName = "power/audio/"+ SPManager.getCurrentUserId(this)+ "_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+".png";
            }

            // 网络音频只上传封面
            if(entityMediaList.get(currentUpLoadNum).fileUrl.startsWith("http")){
                
                // For audio whose fileUrl starts with "http", only the cover is uploaded and
                // webUrl is not assigned here.
                entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://oss-bucket.example/")+picName;
                upLoadingFile(entityMediaList.get(currentUpLoadNum).coverUrl,picName,"","");
            }else {
                entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://oss-bucket.example/")+audioName;
                
                if(!StringUtils.isEmpty(picName)){
                    entityMediaList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://oss-bucket.example/")+picName;
                }
                
                upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl,audioName,entityMediaList.get(currentUpLoadNum).coverUrl,picName);
            }
        }else{
            // Other files take the extension that FileUtils.getContentType derives from their own
            // path.
            String suffix = FileUtils.getContentType(entityMediaList.get(currentUpLoadNum).fileUrl);
            String fileName = "power/file/"+ SPManager.getCurrentUserId(this)+ "_"+TimeUtils.getCurrentTime(new Date())+currentUpLoadNum+"."+suffix;
            entityMediaList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://oss-bucket.example/")+fileName;
            upLoadingFile(entityMediaList.get(currentUpLoadNum).fileUrl,fileName, "","");
        }
    }

    private void upLoadOver(){
        if(loadingProgressDialog != null){
            loadingProgressDialog.dismiss();
        }


        // Builds one new entity per saved item, in the same order, carrying web URLs in place of
        // local paths. fileUrl takes webUrl only when it is non-empty, and cover and duration are
        // copied only for the types that use them.
        ArrayList<FileUrlsEntity> entityList = new ArrayList<>();
        for (int i = 0; i < entityMediaList.size(); i++) {
            FileUrlsEntity entity = new FileUrlsEntity();

            if(!StringUtils.isEmpty(entityMediaList.get(i).webUrl)){
                entity.fileUrl = entityMediaList.get(i).webUrl;
            }
            if(entityMediaList.get(i).isVideo()){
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
            entityList.add(entity);
        }

        List<Map> params = getFileMaps(entityList);
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("bmsBlogMediaFormList", params);

        Intent intent = new Intent();
        // The result carries the local grid (so the entry can be reopened), the uploaded list, the
        // text, the caller's index and both dates formatted by TimeUtils.
        intent.putExtra("processLocalPics",adapter.getDatas());
        intent.putExtra("processPics",entityList);
        intent.putExtra("content",content);
        intent.putExtra("position",position);
        intent.putExtra("startDate",TimeUtils.getCurrentTimeFormat(startDate));
        intent.putExtra("endDate",TimeUtils.getCurrentTimeFormat(endDate));
        setResult(RESULT_OK,intent);
        finish();
    }

    private List<Map> getFileMaps(List<FileUrlsEntity> list){
        List<Map> param = new ArrayList<>();

        if(list != null){
            for (int i = 0; i < list.size(); i++) {
                // 如果有ID并且webUrl为空就不上传
                if(!StringUtils.isEmpty(list.get(i).getFileId()) && StringUtils.isEmpty(list.get(i).webUrl)){

                    continue;
                }
                Map<String, Object> map = new ArrayMap<>();
                map.put("fileType", list.get(i).fileType);
                map.put("fileUrl", list.get(i).fileUrl);
                // The coverUrl key is added only when a cover is present.
                if(!StringUtils.isEmpty(list.get(i).coverUrl)){
                    map.put("coverUrl", list.get(i).coverUrl);
                }
                // sequence is the index in the input list, not in the output, so skipped entries
                // leave gaps: with three items and the middle one skipped, the sequences are 0 and
                // 2.
                map.put("sequence", i);
                param.add(map);

            }
        }

        return param;
    }

    private void cancelUpLoading(){
        // The flag is set first so that any callback still in flight returns early, even when no
        // task is stored.
        taskIsCancel = true;
        if(currentTask != null){
            MyLog.i("testTask","currentTask cancel:");
            currentTask.cancel();
        }else{
            MyLog.i("testTask","currentTask null:");   
        }

        if(loadingProgressDialog != null){
            loadingProgressDialog.dismiss();
        }

    }

    private void upLoadingFile(String localFile,String webFile,String coverFile,String coverWebFile){
        if(ossUtils == null){
            // The upload helper is fetched on the first transfer and reused for later ones.
            ossUtils = OSSUpLoadUtils.getInstance();
        }
        // A cancel that arrives between two items stops the chain here, before a new transfer
        // starts.
        if(taskIsCancel){
            return;
        }
        currentTask = ossUtils.asynPutObject(this, webFile, localFile, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                if(taskIsCancel){
                    return;
                }
                // Only the main file's success advances the chain. The cover upload below has no
                // listener, so its outcome does not affect progress.
                currentUpLoadNum++;
                upLoadNext();
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFail(PutObjectRequest mRequest) {
                if(taskIsCancel){
                    return;
                }
                MyLog.i("test","upLoadingFaile");
                // A failure hands the same request and this listener to reUpLoadingFile. The index
                // does not advance on failure, and a cancel makes this path return early.
                ossUtils.reUpLoadingFile(mRequest,this);
            }
        });

        if(!StringUtils.isEmpty(coverFile)){
            ossUtils.asynPutObject(this, coverWebFile, coverFile, null);
        }
    }

    /**
     * Opens this screen from a fragment with the given list and index. The caller's request code
     * comes back with the result, and position -1 marks a new entry.
     */
    public static void jumpActivity(BaseV4Fragment fragment, ArrayList<FileUrlsEntity> processList, int position, int RequestCode_ProcessItem) {
        Intent intent = new Intent(fragment.getContext(), AddPzActivityProcessActivity.class);
        intent.putExtra("position",position);
        intent.putExtra("processLocalPics",processList);
        fragment.startActivityForResult(intent,RequestCode_ProcessItem);
    }
}
