/*
 * Runs video edits (speed change, clip with resize, sticker overlay and filter) and reports each
 * outcome through one OnConnectListener, with the output path or an error text. The first two
 * methods hand the work to EpEditor and map its onSuccess and onFailure callbacks.
 * joinStickerForVideo drives a VideoClipper, and filterVideo runs the native filter on a
 * MyAsyncTask worker and reports from its post-execute step. Each method returns nothing, so
 * results arrive only through the listener, and a null listener is accepted everywhere, with
 * results then dropped.
 */
package com.calnoria.chating.tools;

import Jni.TrackUtils;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.media.MediaExtractor;

import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.videoEdit.BaseImageView;
import com.calnoria.chating.view.selfview.videoEdit.VideoClipper;
import com.calnoria.chating.view.selfview.videoEdit.utils.MagicFilterType;

import java.io.IOException;
import java.util.ArrayList;

import org.wysaid.nativePort.CGEFFmpegNativeLibrary;
import org.wysaid.nativePort.CGENativeLibrary;

/**
 * 文件拼合工具;
 */
public class FileConnectUtils {

    public interface OnConnectListener {
        void onConnectSuccess(String filePath);

        void onConnectError(String message);
    }

    /**
     * 改变视频播放相对速度,并且处理后保存;
     *
     * @param inputPath
     * @param outputPath
     * @param speed
     * @param listener
     */
    public static void changeVideoSpeedForSave(String inputPath, final String outputPath, float speed, final OnConnectListener listener) {
        // 改变视频倍速;
        EpEditor.changePTS(inputPath, outputPath, speed, EpEditor.PTS.ALL, new OnEditorListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onConnectSuccess(outputPath);
                }
            }

            @Override
            public void onFailure() {
                if (listener != null) {
                    // EpEditor's failure callback carries no reason, so the listener gets a fixed
                    // message.
                    listener.onConnectError("change video speed failed");
                }
            }

            // Progress values are ignored; callers get only the final result.
            @Override
            public void onProgress(float v) {

            }
        });

    }


    /**
     * 视频剪切;
     *
     * @param inputPath
     * @param outPath
     * @param startTime
     * @param endTime
     */
    public static void CutVideo(String inputPath, final String outPath, int startTime, int endTime, int width, int height, final OnConnectListener listener) {
        EpVideo epVideo = new EpVideo(inputPath);
        epVideo.clip(startTime, endTime);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
        outputOption.setWidth(width); //强制输出宽度;
        outputOption.setHeight(height);//强制输出高度;
        // The output frame rate is fixed at 25, whatever the input's rate.
        outputOption.frameRate = 25;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onConnectSuccess(outPath);
                }
            }

            @Override
            public void onFailure() {
                if (listener != null) {
                    listener.onConnectError("cut video failed");
                }
            }

            @Override
            public void onProgress(float v) {

            }
        });

    }


    /**
     * Overlays the given BaseImageView stickers onto inputPath between startMs and endMs with
     * MagicFilterType.NONE, writing to outputPath.
     */
    public static void joinStickerForVideo(Context context, final String inputPath, final String outputPath, long startMs, long endMs, ArrayList<BaseImageView> imageView, final OnConnectListener listener) {
        VideoClipper videoClipper = new VideoClipper();
        videoClipper.setInputVideoPath(inputPath);
        videoClipper.setFilterType(MagicFilterType.NONE);
        videoClipper.setOutputVideoPath(outputPath);
        MyLog.i("test", "input:" + inputPath + "\n outPut:" + outputPath);
        // onFinish reports success; there is no failure callback here, so only an IOException
        // thrown by clipVideo reaches onConnectError.
        videoClipper.setOnVideoCutFinishListener(new VideoClipper.OnVideoCutFinishListener() {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onConnectSuccess(outputPath);
                }
            }

            @Override
            public void onProgress(float p) {
                MyLog.i("test", "贴纸：" + p);
            }
        });
        try {
            // context supplies the Resources that clipVideo takes; an IOException is passed to the
            // listener with its message, which may be null.
            videoClipper.clipVideo(startMs, endMs, imageView, context.getResources());
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onConnectError(e.getMessage());
            }
        }
    }


    /**
     * inFile and outFile are read inside the worker, so they must stay effectively final; filters
     * is passed unchanged to CGEFFmpegNativeLibrary.generateVideoWithFilter.
     */
    public static void filterVideo(String inFile, final String outFile, String filters, final OnConnectListener listener) {
        MyAsyncTask.newBuilder()
                .setDoInBackground(new IDoInBackground<String, Void, String>() {
                    @Override
                    public String doInBackground( IPublishProgress<Void> publishProgress, String[] strings) {
                        // The extractor is opened only to check for an audio track; if opening
                        // fails the worker returns "", which the post step turns into the
                        // open-input error.
                        MediaExtractor videoExtractor = new MediaExtractor();
                        try {
                            videoExtractor.setDataSource(inFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            videoExtractor.release();
                            return "";
                        }
                        // selectAudioTrack returning -1 is taken as no audio track, and that flag
                        // is passed as the last argument of the filter call.
                        boolean isMute = TrackUtils.selectAudioTrack(videoExtractor) == -1;
                        // Released before the filter call, since it is needed only for the track
                        // check.
                        videoExtractor.release();
                        MyLog.i("test", "isMute: " + isMute);
                        // The native call returns nothing that is checked here, so once the input
                        // opens, outFile is returned and reported as success.
                        CGEFFmpegNativeLibrary.generateVideoWithFilter(outFile, inFile, filters, 1.0f, null, CGENativeLibrary.TextureBlendMode.CGE_BLEND_MIX, 1.0f, isMute);
                        MyLog.i("test", "Done! The file is generated at: " + outFile);
                        return outFile;
                    }
                })
                .setPostExecute(new IPostExecute<String>() {
                    @Override
                    public void onPostExecute(String result) {
                        if (listener != null) {
                            // Null or empty both lead to the error; for example, an unreadable
                            // inFile makes the worker return "" and the listener gets "open input
                            // file failed".
                            if (result == null || result.isEmpty()) {
                                listener.onConnectError("open input file failed");
                            } else {
                                listener.onConnectSuccess(result);
                            }
                        }
                    }
                })
                .setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // Returns true unconditionally; nothing here ties the task to a screen's
                        // lifetime.
                        return true;
                    }
                })
                .start(new String[]{""});
    }

}
