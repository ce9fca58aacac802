/*
 * Runs the video-edit step of an issue. It shows the URLs passed in the "urls" extra, sends a
 * video list to the cut screen or posts a picture list, and uploads each local video together with
 * its cover. The constructor converts IssueDetailData_Urls into FileUrlsEntity for display.
 * compileTake either opens the cut screen or posts type "0" entries and finishes. A code 9 result
 * starts onUploadFile, which builds the urls list, replaces local video paths with object keys and
 * starts two uploads per local video. When the shared counter reaches allLoadCount, saveItem posts
 * urls on the event bus and finishes the activity. Failed uploads are resubmitted with the same
 * listener.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class IssueVideoEditManage extends BaseCameraManage {

    private CameraNewCoreActivity activity;
    /**
     * Rebuilt by each onUploadFile and posted by saveItem. Local video entries hold object keys;
     * all other entries keep their original paths.
     */
    List<IssueDetailData_Urls> urls;

    /**
     * Shared by the cover and video callbacks; onUploadFile resets this same object to 0 rather
     * than replacing it.
     */
    AtomicInteger uploadedCount = new AtomicInteger(0);
    /**
     * Two per local video, one for the cover and one for the file.
     */
    int allLoadCount = 0;
    int errorCount = 0;
    String mImageKeyPre = "";
    String mVideoKeyPre = "";
    /**
     * Holds the "desc" extra of the last code-9 OK result.
     */
    private String desc = "";
    Map param = new HashMap();
    /**
     * Covers count toward completion, but only video uploads report fractional progress.
     */
    private final int UPLOAD_TYPE_COVER = 0;
    private final int UPLOAD_TYPE_VIDEO = 1;
    OSSUpLoadUtils ossUpLoadUtils;

    public IssueVideoEditManage(Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        this.mImageKeyPre = "issue/pic/" + this.activity.getCurrentUserId();
        this.mVideoKeyPre = "issue/video/" + this.activity.getCurrentUserId();

        Intent intent = activity.getIntent();
        // getExtras() must be non-null here; the "urls" entry itself is optional.
        if (intent.getExtras().getSerializable("urls") != null) {
            ArrayList<IssueDetailData_Urls> urls = (ArrayList<IssueDetailData_Urls>) intent.getExtras().getSerializable("urls");
            if (urls != null)
                changeData(urls);
        }
    }

    //将传入的地址列表转换为文件列表并显示
    private void changeData(ArrayList<IssueDetailData_Urls> urls) {
        ArrayList<FileUrlsEntity> fileUrlsEntities = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            FileUrlsEntity entity = new FileUrlsEntity();
            entity.fileUrl = urls.get(i).file_url;
            entity.coverUrl = urls.get(i).cover_url;
            fileUrlsEntities.add(entity);
        }
        activity.reSetList(fileUrlsEntities);
        //切换成不跳转状态
        activity.chageNeedGotoCut(false);
    }

    //滑动界面预览点击确定按钮后
    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrlsList, View view) {
        if (fileUrlsList.size() == 0)
            return;
        // Only the first entry decides. If it is a video, the whole list goes to the cut screen;
        // otherwise every entry is posted with type "0", whatever the later entries are.
        if (fileUrlsList.get(0).isVideo()) {
            activity.goToCut();
        } else {
            MyLog.i("tets", "文件size:" + fileUrlsList.size());
            List<IssueDetailData_Urls> sendMsgList = new ArrayList<>();
            for (int i = 0; i < fileUrlsList.size(); i++) {
                IssueDetailData_Urls sendMode = new IssueDetailData_Urls();
                sendMode.file_url = fileUrlsList.get(i).fileUrl;
                sendMode.cover_url = fileUrlsList.get(i).coverUrl;
                sendMode.type = "0";
                sendMsgList.add(sendMode);
            }
            // EventBus delivers by the event's class. This list and the one saveItem posts are
            // both ArrayLists of IssueDetailData_Urls, so subscribers receive them the same way.
            EventBus.getDefault().post(sendMsgList);
            activity.finish();
        }
    }


    public void onUploadFile(ArrayList<FileUrlsEntity> fileUrlsList) {
        activity.onUploadFile();
        FileUrlsEntity fileUrls = null;
        urls = new ArrayList<>();
        uploadedCount.set(0);
        allLoadCount = 0;
        for (FileUrlsEntity entity : fileUrlsList) {
            // Local pictures and network files are not uploaded. For example, two local videos and
            // one picture give allLoadCount 4. With no local video the total stays 0, no upload
            // starts and saveItem is not reached from this path.
            if (!entity.isNetworkFile() && entity.isVideo()) {
                allLoadCount += 2;
            }
        }
        for (int i = 0; i < fileUrlsList.size(); i++) {
            fileUrls = fileUrlsList.get(i);
            Map item = new HashMap<>();
            long date = new Date().getTime();
            IssueDetailData_Urls url = new IssueDetailData_Urls();
            url.file_url = fileUrls.fileUrl;
            url.cover_url = fileUrls.coverUrl;
            // Every input entry goes into urls, uploaded or not, tagged "1" for video and "0"
            // otherwise.
            url.type = fileUrls.isVideo() ? "1" : "0";
            urls.add(url);
            if (!fileUrls.isNetworkFile()) {
                //本地视频需要上传
                if (fileUrls.isVideo()) {
                    String fileUrl = fileUrls.getFileUrl();
                    StringBuilder filePath = new StringBuilder(mVideoKeyPre);
                    // fileUrl must contain a "."; the suffix keeps the dot, so "clip.mp4" ends the
                    // key with ".mp4".
                    filePath.append("/calnoria_video_").append(date).append("_").append(i).append(fileUrl.substring(fileUrl.lastIndexOf(".")));
                    String videoCoverUrl = fileUrls.getCoverUrl();
                    StringBuilder videoCoverPath = new StringBuilder(mImageKeyPre);
                    // The cover uses the same millis and index as its video, so the pair shares a
                    // suffix. For i = 1, "clip.mp4" with "frame.jpg" gives
                    // ".../calnoria_video_<millis>_1.mp4" and ".../calnoria_cover_<millis>_1.jpg".
                    // getCoverUrl() must be non-null and contain a ".".
                    videoCoverPath.append("/calnoria_cover_").append(date).append("_").append(i).append(videoCoverUrl.substring(videoCoverUrl.lastIndexOf(".")));
                    item.put("fileUrl", filePath.toString());
                    item.put("coverUrl", videoCoverPath.toString());
                    // Overwriting the entry makes the posted list point at the uploaded objects
                    // instead of device paths.
                    url.file_url = filePath.toString();
                    url.cover_url = videoCoverPath.toString();
                    item.put("saveType", "1");
                    item.put("sequence", i + "");
                    item.put("msg", "null");
                    // The cover upload starts first, but the two can finish in either order; the
                    // counter does not depend on which finishes last.
                    asynPutItemObject(videoCoverPath.toString(), videoCoverUrl, UPLOAD_TYPE_COVER);
                    asynPutItemObject(filePath.toString(), fileUrl, UPLOAD_TYPE_VIDEO);
                }
            }
        }

    }

    @Override
    public void onPicTake() {
    }

    @Override
    public void onRecordTake() {
        // After recording, the record button is enabled, picture capture is disabled and the cut
        // screen opens.
        activity.setCamerRecordBtnClick(true);
        activity.setmTakePicEnable(false);
        activity.goToCut();
    }

    //回调的setResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> fileUrlsList) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                MediaItem mediaItem = null;
                String path = "";
                for (int i = 0; i < mediaItems.size(); i++) {
                    mediaItem = mediaItems.get(i);
                    if (mediaItem.getUriCropped() == null) {
                        path = mediaItem.getPathOrigin(activity);
                    } else {
                        path = mediaItem.getPathCropped(activity);
                    }
                    // Each picked video restores the earlier list data and opens the cut screen
                    // with the origin path; a cropped path is not used for videos.
                    if (mediaItem.isVideo()) {
                        //如果是视频代表要进行删除操作
                        activity.recoverListDataBefore();
                        //进行跳过去进行视频编辑
                        activity.goToCut(mediaItem.getPathOrigin(activity), null);
                    } else {
                        activity.addPicIntoSmallList(null, path, null, false);
                    }
                }
            } else if (requestCode == 7) {
                activity.clearDataLast();
            } else if (requestCode == 9) {
                ArrayList<FileUrlsEntity> fileUrlsEntities_res = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                // desc is read before the list is checked, so it is updated even when the list is
                // empty.
                desc = data.getStringExtra("desc");
                if (fileUrlsEntities_res != null && fileUrlsEntities_res.size() > 0) {
                    //提交发布
                    onUploadFile(fileUrlsEntities_res);
                } else {
                    activity.clearData();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 9) {
                ArrayList<FileUrlsEntity> fileUrlsEntities_res = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                if (fileUrlsEntities_res != null && fileUrlsEntities_res.size() > 0) {
                    //显示上一次结果
                    activity.reSetList(fileUrlsEntities_res);
                } else {
                    activity.clearData();
                }
            }
        }
    }

    @Override
    public void clearAllData() {
        // Switches to video mode: recorder on, picture capture off, then the video selector opens.
        activity.setRecorderEnable(true);
        activity.setmTakePicEnable(false);
        activity.selectVideo();
    }


    private void asynPutItemObject(final String objectKey, String filePath, final int type) {
        ossUpLoadUtils.asynPutObject(activity, objectKey, filePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float progress) {
                // Only the video upload's fraction reaches the activity; cover progress is
                // dropped.
                if (type == UPLOAD_TYPE_VIDEO) {
                    activity.onUploadProgress(progress);
                }
            }

            @Override
            public void onSuccess(String objectKey) {
                switch (type) {
                    case UPLOAD_TYPE_COVER:
                        // Both cases increment the same counter. With one video the total is 2:
                        // the first success gives 1 and the second gives 2, which calls saveItem
                        // whether the cover or the video finished last.
                        if (uploadedCount.incrementAndGet() == allLoadCount) {
                            saveItem();
                        }
                        break;
                    case UPLOAD_TYPE_VIDEO:
                        if (uploadedCount.incrementAndGet() == allLoadCount) {
                            saveItem();
                        }
                        break;
                }
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // The retry reuses this listener, so its success still increments the shared
                // counter.
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
            }
        });
    }

    //发送地址列表并关闭页面
    private void saveItem() {
        // Posting before finish lets subscribers receive the list while the activity is closing.
        EventBus.getDefault().post(urls);
        activity.finish();
    }

    void showBackDialog() {
        // The dialog is built only while the activity is neither finishing nor destroyed.
        if (activity != null && !(activity.isFinishing() || activity.isDestroyed())) {
            new CustomDialog.Builder(activity)
                    .setTitle(activity.getResources().getString(R.string.dialog_title_default))
                    .setMessage(activity.getResources().getString(R.string.issue_send_success))
                    .setCancelable(false)
                    .setNegativeButton("返回查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.setResult(Activity.RESULT_OK, new Intent("finish"));
                            activity.finish();
                        }
                    }).setPositiveButton("继续发布", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both buttons finish with RESULT_OK and a "finish" intent; this one also
                    // opens the issue-house page.
                    activity.setResult(Activity.RESULT_OK, new Intent("finish"));
                    activity.finish();
                    activity.getNavigator().navigateToIssueHousePage(activity);
                }
            }).create().show();
        }
    }

    @Override
    public void switchVideoAndPic(boolean isVideo) {

    }


    /**
     * State 0 shows the success dialog. State 500 shows the server message and finishes the
     * activity with RESULT_CANCELED and a "fail" intent. Any other state is only logged.
     */
    private ResultCallback pubItemCb = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", "onError: ", e);
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "发布接口返回数据:" + response);
            RestObjectModel resMsg = Utils.getRestObjectFromString(response);
            if (resMsg.getState() == 0) {
                showBackDialog();

            } else if (resMsg.getState() == 500) {
                Log.e("test", "onResponse: " + response);
                activity.showToastMessage(resMsg.getMessage());
                activity.setResult(Activity.RESULT_CANCELED, new Intent("fail"));
                activity.finish();
            } else {
                Log.e("test", "onResponse: " + response);
            }
        }
    };
}
