/*
 * Backs the camera screen for editing an issue's photos and returns the final ordered photo list
 * over EventBus. The constructor seeds the screen from existing URLs. Request 9 and request 6 from
 * onActivityResult upload local photos and build an ordered IssueDetailData_Urls list in which
 * local entries are rewritten to their upload URL. Every upload reports to one shared listener,
 * which counts successes against allLoadCount and calls saveItem when the last one finishes;
 * saveItem posts the list and finishes the activity. Both counters and the list must be reset
 * before each batch starts.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Camera-screen strategy that turns local photos into uploaded URLs and hands the ordered list
 * back without a server call.
 */
public class IssuePhotoEditManage extends BaseCameraManage {
    private CameraNewCoreActivity activity;
    AtomicInteger uploadedCount = new AtomicInteger(0);
    /**
     * Number of uploads expected in the current batch; the listener finishes the batch when its
     * success count equals this.
     */
    int allLoadCount = 0;
    int errorCount = 0;
    private OSSUpLoadUtils ossUpLoadUtils;
    String mImageKeyPre = "";

    Map param = new HashMap();
    private final int UPLOAD_TYPE_IMAGE = 2;
    private ArrayList<Map> itemDatas = new ArrayList<Map>();
    // The ordered photo list of the current batch, handed back by saveItem.
    private List<IssueDetailData_Urls> urls = new ArrayList<>();

    /**
     * When the launching intent carries "urls", the existing photos are shown so the user edits
     * from them.
     */
    public IssuePhotoEditManage(Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        mImageKeyPre = "issue/pic/" + this.activity.getCurrentUserId();
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        Intent intent = activity.getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().getSerializable("urls") != null) {
                ArrayList<IssueDetailData_Urls> urls = (ArrayList<IssueDetailData_Urls>) intent.getExtras().getSerializable("urls");
                if (urls != null)
                    changeData(urls);
            }

        }
    }

    /**
     * Only file_url is carried over; cover and type are not set on the screen's entries.
     */
    private void changeData(ArrayList<IssueDetailData_Urls> urls) {
        ArrayList<FileUrlsEntity> data = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
            fileUrlsEntity.fileUrl = urls.get(i).file_url;
            data.add(fileUrlsEntity);
        }
        activity.reSetList(data);
    }

    /**
     * Only the first entry is checked: if it is a video, the whole list goes to the cut screen.
     * Otherwise every entry becomes a type "0" item with its file and cover URL, the list is
     * posted, and the activity finishes.
     */
    @Override
    public void compileTake(ArrayList<FileUrlsEntity> list, View view) {
        if (list.size() == 0) return;
        if (list.get(0).isVideo()) {
            activity.goToCut();
        } else {
            MyLog.i("tets", "文件size:" + list.size());
            List<IssueDetailData_Urls> urlses = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                IssueDetailData_Urls issueDetailData_url = new IssueDetailData_Urls();
                issueDetailData_url.file_url = list.get(i).fileUrl;
                issueDetailData_url.cover_url = list.get(i).coverUrl;
                issueDetailData_url.type = "0";
                urlses.add(issueDetailData_url);
            }
            EventBus.getDefault().post(urlses);
            activity.finish();
        }
    }

    /**
     * Resets the counter, the total and the photo list before any upload starts, so a previous
     * batch's count or photos cannot complete this one. allLoadCount counts only the local entries, which are the ones uploaded.
     */
    public void onUploadFile(ArrayList<FileUrlsEntity> list) {
        activity.onUploadFile();
        uploadedCount = new AtomicInteger(0);
        allLoadCount = 0;
        urls = new ArrayList<>();
        for (FileUrlsEntity entity : list) {
            if (!entity.isNetworkFile()) allLoadCount++;
        }
        for (int i = 0; i < list.size(); i++) {
            FileUrlsEntity fileUrlsEntity = list.get(i);
            Map map = new HashMap();

            long time = new Date().getTime();
            IssueDetailData_Urls issueDetailData_url = new IssueDetailData_Urls();
            issueDetailData_url.file_url = fileUrlsEntity.fileUrl;
            issueDetailData_url.type = "0";
            // sequence keeps the entry's position in the full list, including network entries, so
            // the order survives the mix.
            issueDetailData_url.sequence = i;
            urls.add(issueDetailData_url);

            if (!fileUrlsEntity.isNetworkFile()) {
                String fileUrl = fileUrlsEntity.getFileUrl();
                // Key example: time 1700000000000, index 1 and "a/b.jpg" give
                // "<prefix>/leoel_image_1700000000000_1.jpg". A path without a dot makes
                // substring(-1) throw.
                StringBuilder imageKeyTemp = new StringBuilder(mImageKeyPre).append("/leoel_image_")
                        .append(time).append("_").append(i).append(fileUrl.substring(fileUrl.lastIndexOf(".")));

                map.put("fileUrl", imageKeyTemp.toString());
                // The local path is replaced with the host plus the key, so the posted list points
                // at where the upload will live. Network entries keep their own URL.
                issueDetailData_url.file_url = ApiPaths.host("https://media-store.example/") + imageKeyTemp.toString();
                map.put("saveType", "0");
                map.put("sequence", "" + i);
                itemDatas.add(map);
                // The upload is asynchronous; completion is seen only through the shared listener.
                asynPutObject(imageKeyTemp.toString(), fileUrl, UPLOAD_TYPE_IMAGE);
            }
        }
    }

    /**
     * Shared by every upload. Each success bumps the atomic count and reports progress, and the
     * success that reaches allLoadCount calls saveItem; with 3 uploads, the third success gives 3
     * == 3. A failure re-uploads the same request with this listener, so a later success still
     * counts, and the shown code sets no retry limit.
     */
    OSSUpLoadUtils.OnLoadingListener listener = new OSSUpLoadUtils.OnLoadingListener() {
        @Override
        public void onSuccess(String url) {
            int done = uploadedCount.incrementAndGet();
            MyLog.i("test", "count:" + done + allLoadCount);
            activity.onUploadProgress(done, allLoadCount);
            if (done == allLoadCount) {
                saveItem();
            }
        }

        @Override
        public void onFail(PutObjectRequest request) {
            ossUpLoadUtils.reUpLoadingFile(request, this);
            MyLog.e("test", "上传失败，正重新上传");
        }

        @Override
        public void onProgress(float currentProgress) {
        }
    };

    @Override
    public void onPicTake() {
        // Taking a photo disables recording so the two modes don't mix.
        activity.setRecorderEnable(false);
    }

    @Override
    public void onRecordTake() {
        activity.videoIsOver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> list) {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<FileUrlsEntity> filePath;
            switch (requestCode) {
                case 4:
                    List<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    for (MediaItem mediaItem : mediaItemSelected) {
                        String currentSelectedPath = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(activity) : mediaItem.getPathCropped(activity);
                        if (mediaItem.isVideo()) {
                            String pathOrigin = mediaItem.getPathOrigin(activity);
                            // The thumbnail name is the last path segment with "calnoria_video_" and
                            // ".mp4" removed. For example, ".../calnoria_video_123.mp4" becomes
                            // "123".
                            final String[] strings = pathOrigin.split(File.separator);
                            // The thumbnail is saved and added only when Glide delivers the frame,
                            // so this runs after the load completes rather than in loop order.
                            Glide.with(activity).load(mediaItem.getUriOrigin()).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    // Only bitmap drawables can be saved as a thumbnail; any other
                                    // drawable, such as an animated one, shows an error toast and
                                    // adds nothing.
                                    if (resource instanceof GlideBitmapDrawable) {
                                        String thumbPath = FileUtils.saveThumbnailFile(strings[strings.length - 1].replace("calnoria_video_", "").replace(".mp4", ""), ((GlideBitmapDrawable) resource).getBitmap());
                                        activity.addPicIntoSmallList(thumbPath, mediaItem.getPathOrigin(activity), null, false);
                                    } else {
                                        activity.showToastMessage("视频文件异常");
                                    }
                                }
                            });


                        } else {
                            activity.addPicIntoSmallList(null, currentSelectedPath, null, false);
                        }
                    }
                    break;
                case 7:
                    activity.clearDataLast();
                    break;
                case 9:
                    // A non-empty returned list starts an upload of its local entries; an empty or
                    // absent list clears the screen.
                    filePath = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                    if (filePath == null || filePath.size() <= 0) {
                        activity.clearData();
                    } else {
                        onUploadFile(filePath);
                    }
                    break;
                // Request 6 rebuilds urls from the returned list, using a different test from
                // onUploadFile: entries starting with "http" are kept as they are, and the rest
                // are queued for upload. Every entry keeps its index as sequence.
                case 6:
                    if (data == null) return;
                    filePath = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                    List<String> filePaths = new ArrayList<>();
                    List<String> picKeys = new ArrayList<>();
                    urls = new ArrayList<>();
                    for (int i = 0; i < filePath.size(); i++) {
                        if (filePath.get(i).fileUrl.startsWith("http")) {//网络地址
                            IssueDetailData_Urls issueDetailData_url = new IssueDetailData_Urls();
                            issueDetailData_url.file_url = filePath.get(i).fileUrl;
                            issueDetailData_url.type = "0";
                            issueDetailData_url.sequence = i;
                            urls.add(issueDetailData_url);
                        } else {
                            filePaths.add(filePath.get(i).fileUrl);
                            long time = new Date().getTime();
                            StringBuilder imageKeyTemp = new StringBuilder(mImageKeyPre).append("/leoel_image_")
                                    .append(time).append("_").append(i).append(".png");
                            picKeys.add(imageKeyTemp.toString());
                            IssueDetailData_Urls issueDetailData_url = new IssueDetailData_Urls();
                            issueDetailData_url.file_url = ApiPaths.host("https://media-store.example/") + imageKeyTemp.toString();
                            issueDetailData_url.type = "0";
                            issueDetailData_url.sequence = i;
                            urls.add(issueDetailData_url);
                        }
                    }
                    // picKeys and filePaths grow together, so index i pairs a key with its file.
                    // With nothing local to upload, the list is posted at once; otherwise the
                    // count and total are reset before the first upload so a fast callback sees
                    // the new total.
                    if (picKeys.size() > 0) {
                        activity.onUploadFile();
                        allLoadCount = picKeys.size();
                        uploadedCount = new AtomicInteger(0);
                        for (int i = 0; i < picKeys.size(); i++) {
                            asynPutObject(picKeys.get(i), filePaths.get(i), UPLOAD_TYPE_IMAGE);
                        }
                    } else {
                        saveItem();
                    }

                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel, the returned list is restored to the screen, or the screen is cleared if
            // the list is empty.
            ArrayList<FileUrlsEntity> filePath;
            switch (requestCode) {
                case 9:
                    filePath = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                    if (filePath != null && filePath.size() > 0) {
                        activity.reSetList(filePath);
                    } else {
                        activity.clearData();
                    }
                    break;
            }
        }
    }

    @Override
    public void clearAllData() {
        activity.setRecorderEnable(true);
        activity.setmTakePicEnable(true);
        activity.selectPic();
    }

//===============OSS=================================================================================



    private void asynPutObject(String fileName, String filePath, int type) {
        ossUpLoadUtils.asynPutObject(activity, fileName, filePath, listener);
    }

    /**
     * Hands the batch's ordered photo list back over EventBus, as compileTake does, and finishes.
     */
    private void saveItem() {
        EventBus.getDefault().post(urls);
        activity.finish();
    }


    /**
     * Parses the publish response. State 0 shows the success dialog; 500 shows the server message,
     * returns RESULT_CANCELED and finishes; any other state is only logged.
     */
    private ResultCallback pubItemCb = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", "onError: ", e);
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "发布接口返回数据:" + response);
            RestObjectModel restObject = Utils.getRestObjectFromString(response);
            if (restObject.getState() == 0) {
                showBackDialog();
            } else if (restObject.getState() == 500) {
                Log.e("test", "onResponse: " + response);
                activity.showToastMessage(restObject.getMessage());
                activity.setResult(Activity.RESULT_CANCELED, new Intent("fail"));
                activity.finish();
            } else {
                Log.e("test", "onResponse: " + response);
            }
        }
    };

    void showBackDialog() {
        // Guards against showing a dialog on a finishing or destroyed activity, whose window can
        // no longer host one.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            new CustomDialog.Builder(activity)
                    .setTitle(activity.getResources().getString(R.string.dialog_title_default))
                    .setMessage(activity.getResources().getString(R.string.issue_send_success))
                    .setCancelable(false)
                    .setNegativeButton("返 回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.setResult(Activity.RESULT_OK, new Intent("finish"));
                            activity.finish();
                        }
                    })
                    .setPositiveButton("继续发布", new DialogInterface.OnClickListener() {
                        // "Continue" also returns RESULT_OK and finishes, then opens the issue
                        // house page from the same activity.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.setResult(Activity.RESULT_OK, new Intent("finish"));
                            activity.finish();
                            activity.getNavigator().navigateToIssueHousePage(activity);
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void switchVideoAndPic(boolean isVideo) {
    }
}
