/*
 * Backs the camera screen in a flow that records or picks videos and hands the captured files back
 * to the calling screen. compileTake returns the current file list as an activity result and
 * finishes, and onRecordTake calls it once recording has stopped. onActivityResult handles the
 * media picker (request 4), which checks video sizes against the active config before sending a
 * video to the cut screen. It also handles request 9, whose returned list either goes to
 * onUploadFile, which builds one upload-key map per local video, or clears the screen. The private
 * watermark helpers copy the needed asset files, then run the video editor with a text overlay.
 */
package com.calnoria.chating.tools.camerManage;

import VideoHandle.EpEditor;
import VideoHandle.EpText;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.TakePicConfig;
import com.calnoria.chating.model.issue.IssueHouseClose;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Camera-screen strategy bound to a CameraNewCoreActivity; every callback drives that activity's
 * UI state rather than holding state of its own.
 */
public class IssueEatManage extends BaseCameraManage {
    private CameraNewCoreActivity activity;
    AtomicInteger uploadedCount = new AtomicInteger(0);
    int errorCount = 0;
    OSSUpLoadUtils ossUpLoadUtils;
    String mImageKeyPre = "";
    String mVideoKeyPre = "";
    private ArrayList<FileUrlsEntity> currentList;
    private String desc = "";
    private final int UPLOAD_TYPE_COVER = 0;
    private final int UPLOAD_TYPE_VIDEO = 1;
    /**
     * One map per local video built by onUploadFile, appended in list order across calls.
     */
    private ArrayList<Map> itemDatas = new ArrayList<Map>();

    Map param = new HashMap();

    /**
     * The cast throws ClassCastException unless the host is a CameraNewCoreActivity. Both key
     * prefixes end in the current user id, so every generated key lands under that user's folder.
     */
    public IssueEatManage(Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        mImageKeyPre = "issue/pic/" + this.activity.getCurrentUserId();
        mVideoKeyPre = "issue/video/" + this.activity.getCurrentUserId();
    }

    /**
     * An empty list leaves the screen open. Otherwise the list is returned under "filePath" with
     * RESULT_OK and the activity finishes.
     */
    @Override
    public void compileTake(ArrayList<FileUrlsEntity> list, View view) {
        if (list.size() == 0) return;
        Intent intent = activity.getIntent();
        intent.putExtra("filePath", list);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void switchVideoAndPic(boolean isVideo) {
    }


    /**
     * Notifies the activity and posts IssueHouseClose before building the maps. Only local videos
     * get a map, so network files and local photos are skipped. The timestamp is read once per
     * item, so the video key and cover key of the same item share it.
     */
    public void onUploadFile(ArrayList<FileUrlsEntity> list) {
        activity.onUploadFile();
        EventBus.getDefault().post(new IssueHouseClose());
        for (int i = 0; i < list.size(); i++) {
            FileUrlsEntity fileUrlsEntity = list.get(i);
            Map map = new HashMap();
            long time = new Date().getTime();
            if (!fileUrlsEntity.isNetworkFile()) {
                if (fileUrlsEntity.isVideo()) {
                    String fileUrl = fileUrlsEntity.getFileUrl();
                    // Key = prefix + "/calnoria_video_" + millis + "_" + index + extension. For
                    // example, time 1700000000000, i 2 and "x/clip.mp4" give
                    // ".../calnoria_video_1700000000000_2.mp4". A path without a dot makes
                    // substring(-1) throw.
                    StringBuilder videoKeyTemp = new StringBuilder(mVideoKeyPre).append("/calnoria_video_")
                            .append(time).append("_").append(i).append(fileUrl.substring(fileUrl.lastIndexOf(".")));
                    // The cover key uses the image prefix and the cover's own extension, and it
                    // throws the same way if the cover path has no dot.
                    String coverUrl = fileUrlsEntity.getCoverUrl();
                    StringBuilder imageKeyTemp = new StringBuilder(mImageKeyPre).append("/calnoria_cover_")
                            .append(time).append("_").append(i).append(coverUrl.substring(coverUrl.lastIndexOf(".")));
                    map.put("fileUrl", videoKeyTemp.toString());
                    map.put("coverUrl", imageKeyTemp.toString());
                    // saveType "1" marks a video entry. sequence is the index in the whole list,
                    // so skipped items leave gaps: a photo at 0 and a video at 1 give one map with
                    // sequence "1".
                    map.put("saveType", "1");
                    map.put("sequence", "" + i);
                    // The literal text "null" is stored, not a null reference.
                    map.put("msg", "null");
                    itemDatas.add(map);
                }
            }
        }
    }

    @Override
    public void onPicTake() {
        activity.setCamerRecordBtnClick(false);
    }

    @Override
    public void onRecordTake() {
        // While recording, photo capture is disabled. Otherwise the finished list is returned
        // through compileTake, which ends the activity.
        if (activity.isRecording()) {
            activity.setmTakePicEnable(false);
        } else {
            ArrayList<FileUrlsEntity> list = activity.getUrlList();
            compileTake(list, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> list) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    List<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    for (MediaItem mediaItem : mediaItemSelected) {
                        // A cropped path is used when the item has a cropped URI; otherwise the
                        // original path is used.
                        String currentSelectedPath = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(activity) : mediaItem.getPathCropped(activity);
                        if (mediaItem.isVideo()) {
                            TakePicConfig config = activity.getCurrentConfing();
                            if (config != null) {
                                // If the config is null, no size check runs. A video over
                                // videoMaxSize shows a dialog and returns from the whole method,
                                // so later picked items are not processed. Over WarningSize only
                                // warns and carries on.
                                if (mediaItem.getSize() > config.videoMaxSize) { //video超过上限 拒绝上传
                                    MyLog.i("test", "chat select is too large");
                                    activity.WarinTipsDialog("视频文件超过300M 不支持上传.");
                                    return;
                                } else if (mediaItem.getSize() > config.WarningSize) {
                                    activity.WarinTipsDialog("检测发现视频超过" + config.WarningSize + "M，可能出现上传失败");
                                }
                            }
                        }
                        if (mediaItem.isVideo()) {
                            activity.selectVideo();
                            activity.setmTakePicEnable(false);
                            MyLog.i("test", "开始跳转页面");
                            // The cut screen receives the original path even when a cropped one
                            // exists.
                            activity.goToCut(mediaItem.getPathOrigin(activity), null);
                        } else {
                            activity.addPicIntoSmallList(null, currentSelectedPath, null, false);
                        }
                    }
                    break;
                case 7:
                    activity.clearDataLast();
                    break;
                case 9:
                    // The description is stored before the list check, so it is kept even when the
                    // list is empty and the screen is cleared.
                    ArrayList<FileUrlsEntity> filePath = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                    desc = data.getStringExtra("desc");
                    if (filePath == null || filePath.size() <= 0) {
                        activity.clearData();
                    } else {
                        onUploadFile(filePath);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 9:
                    // On cancel, a non-empty returned list is put back on the screen so the user's
                    // picks survive the round trip.
                    ArrayList<FileUrlsEntity> filePath = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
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
        activity.selectVideo();
    }

    /**
     * Copies the GIF asset and the font asset into the video folder only when they are missing, so
     * repeat calls do no copying. The one path variable is reused for the font check.
     */
    private void checkWater() {
        String gifwatermarkPath = Constants.SAVED_FILE_PATH_GIF;
        if (!FileUtils.fileIsExists(gifwatermarkPath)) {
            FileUtils.copyFilesAassets(activity, "water2.gif",
                    Constants.SAVED_FILE_PATH_VIDEO, gifwatermarkPath);
        }

        gifwatermarkPath = Constants.SAVE_FILE_PATH_TTF;
        if (!FileUtils.fileIsExists(gifwatermarkPath)) {
            FileUtils.copyFilesAassets(activity, "song.otf",
                    Constants.SAVED_FILE_PATH_VIDEO, gifwatermarkPath);
        }
    }

    /**
     * Only the first entry with addWater set is processed, because the loop breaks after it. The
     * output is named from its index and the current millis, e.g. calnoria_video_0_<millis>.mp4 in
     * the download folder.
     */
    private void addWaterAndSave(ArrayList<FileUrlsEntity> filePath) {
        String userName = SPManager.getUserFunnestId(activity);
        checkWater();
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).addWater) {
                addWater(filePath.get(i).fileUrl, Constants.SAVED_FILE_DownFile + File.separator + "calnoria_video_" + i + "_" + System.currentTimeMillis() + ".mp4",
                        Constants.SAVED_FILE_PATH_GIF, "番外食：" + userName);
                break;
            }
        }
    }

    /**
     * Reads height, width and bitrate from the source. If any read or parse fails, the catch keeps
     * the defaults 1080x720 and bitrate 0 and skips adding the text, so the export runs without
     * the overlay.
     */
    private void addWater(String videoPath, String dstPath, String gifwaterPath, String watermark) {
        if (FileUtils.fileIsExists(videoPath)) {
            EpVideo epVideo = new EpVideo(videoPath);//视频路径
            MyLog.i("test", "水印路径：" + dstPath);
            EpEditor.OutputOption outputOption = new EpEditor.OutputOption(dstPath);//处理后路径
            int width = 1080, hight = 720, biterate = 0;
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(videoPath);
                String value = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); //视频高度
                String value2 = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//视频宽度
                String value3 = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);//比特率
                hight = Integer.parseInt(value);
                width = Integer.parseInt(value2);
                biterate = Integer.parseInt(value3);
                MyLog.i("testDraw", "width:" + 63 + " drawHeight:" + 30 + " drawpadding:" + 10);
                // The text is drawn at (20, 40) at size 14 using the copied font file.
                epVideo.addText(new EpText(20, 40, 14.0F, EpText.Color.MYColor, Constants.SAVE_FILE_PATH_TTF,
                        watermark, null));
            } catch (Exception e) {
                MyLog.i("nihao", "获取时长失败");

            } finally {
                try {
                    // Released in finally so the native retriever is freed whether or not
                    // extraction threw.
                    retr.release();
                } catch (RuntimeException | java.io.IOException e) {
                    MyLog.i("nihao", "释放MediaMetadataRetriever资源失败");
                }
            }
            MyLog.i("test", "width:" + width + " hight:" + hight + " biterate:" + biterate);
            outputOption.setHeight(hight);
            outputOption.setWidth(width);
            // METADATA_KEY_BITRATE is in bits per second, and the integer division gives whole
            // megabits: 8,500,000 becomes 8, and anything under 1,000,000 becomes 0. Frame rate 20
            // and mp4 output are set only when a bitrate was read.
            if (biterate > 0) {
                outputOption.bitRate = biterate / 1000000;
                outputOption.frameRate = 20;
                outputOption.outFormat = "mp4";
            }
            // Runs asynchronously, and the listener only logs, so no caller learns the outcome.
            EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    MyLog.i("test", "加载水印成功");
                }

                @Override
                public void onFailure() {
                    MyLog.i("test", "加载水印失败");
                }

                @Override
                public void onProgress(float progress) {
                    MyLog.i("test", "加载水印中：" + progress);
                }
            });
        } else {
            // A missing source file is only logged; nothing is produced.
            MyLog.e("test", "文件不存在");
        }
    }
}
