/*
 * Downloads a video from a URL with PRDownloader into a folder under the app's external files
 * directory, while a dialog shows percentage progress. When the download finishes, the file is
 * registered with MediaStore so it appears in the gallery. commonCenterDialog wires the download
 * callbacks to the dialog and, on completion, calls saveVideoToSystemAlbum. That method uses
 * getVideoContentValues for the media row and, on Android 10 and later, copyFile to write the
 * bytes. The static downloadIdOne holds the current download id and is shared by every call.
 */
package com.calnoria.chating.utils;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.calnoria.chating.view.activity.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrdownloaderDialog {
  /**
   * Id returned by PRDownloader.download. 0 marks "no download" after a cancel or an error.
   */
  static int downloadIdOne;
  public static void commonCenterDialog(Context context, String videoUrl) {
    downloadIdOne = 0;
    File appDir = new File(context.getExternalFilesDir(null).getPath()+"PS_VIDEO");
    if (!appDir.exists()) {
      appDir.mkdir();
    }
    //创建dialog
    final Dialog seletorDialog = new Dialog(context, R.style.Dialog);
    seletorDialog.setCancelable(false);
    seletorDialog.setContentView(R.layout.dialog_prdownloader);
    seletorDialog.setCanceledOnTouchOutside(true);
    final CircleProgressBar progressBarOne = seletorDialog.findViewById(R.id.progress_bar);
    TextView buttonCancel = seletorDialog.findViewById(R.id.buttonCancelOne);
    // A millisecond timestamp name gives each download a new file. onDownloadComplete reuses the
    // same name to find the file.
    String fileName = System.currentTimeMillis()+".mp4";
    // A running download is paused, and a paused one resumed, instead of a new one being started.
    // In both cases the method returns before the dialog is shown.
    if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
      PRDownloader.pause(downloadIdOne);
      return;
    }
    if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
      PRDownloader.resume(downloadIdOne);
      return;
    }
    downloadIdOne = PRDownloader.download(videoUrl, appDir.getPath(), fileName)
        .build()
        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
          @Override
          public void onStartOrResume() {

          }
        })
        .setOnPauseListener(new OnPauseListener() {
          @Override
          public void onPause() {

          }
        })
        .setOnCancelListener(new OnCancelListener() {
          @Override
          public void onCancel() {
            progressBarOne.setAnimProgress(0);
            progressBarOne.setmText(progressBarOne.getmProgress() + "%");
            downloadIdOne = 0;
          }
        })
        .setOnProgressListener(new OnProgressListener() {
          @Override
          public void onProgress(Progress progress) {
            // totalBytes is zero or negative when the size is unknown; returning early avoids
            // dividing by it.
            if (progress.totalBytes <= 0) {
              return;
            }
            // Integer percentage, rounded down: 2,500,000 of 10,000,000 bytes gives 25, shown as
            // "25%".
            long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
            progressBarOne.setAnimProgress((int) progressPercent);
            progressBarOne.setmText((int) progressPercent + "%");
          }
        })
        .start(new OnDownloadListener() {
          @Override
          public void onDownloadComplete() {
            // Rebuilds the saved file's location from the same folder and name that were passed to
            // download.
            File file = new File(appDir, fileName);
            String path = file.getAbsolutePath();
            if (saveVideoToSystemAlbum(path,context)) {
              ToastUtils.showToast(context,"下载成功，视频已保存到您的手机相册");
            } else {
              ToastUtils.showToast(context,"视频保存到相册失败");
            }
            seletorDialog.dismiss();
          }
          @Override
          public void onError(com.downloader.Error error) {
            // On error the bar resets and the id is cleared, but the dialog is not dismissed here.
            progressBarOne.setAnimProgress(0);
            progressBarOne.setmText("0%");
            downloadIdOne = 0;
          }
        });
    buttonCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancels by the stored id and closes the dialog. The OnCancelListener above resets the
        // bar and the id.
        PRDownloader.cancel(downloadIdOne);
        seletorDialog.dismiss();
      }
    });

    seletorDialog.show();
  }
  /**
   * 功能：保存视频到系统相册
   * @param path 视频文件地址
   */
  public static boolean saveVideoToSystemAlbum(String path, Context context) {
    try {
      ContentResolver contentResolver = context.getContentResolver();
      File videoFile = new File(path);
      long timeMillis = System.currentTimeMillis();
      ContentValues contentValues = getVideoContentValues(videoFile, timeMillis);
      // The insert creates the content Uri that both the copy and the scan broadcast use. A null
      // Uri ends the save with false.
      Uri insert = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
      if (insert == null) {
        return false;
      }
      // Outside this combination no bytes are copied, and the row relies on its DATA column
      // pointing at the downloaded file.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
        //如果在 Android 10 的设备上 并且targetVersion也大于等于android10
        try {
          // 将文件复制到系统媒体数据库
          if (!copyFile(path, context.getContentResolver().openOutputStream(insert))) {
            return false;
          }
        } catch (IOException e) {
          e.printStackTrace();
          return false;
        }
      }
      // 通知系统媒体数据库
      context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert));
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }
  /**
   * 功能：获取要保存到系统相册的视频ContentValues
   * @param videoFile  视频文件
   * @param timeMillis （时间毫秒大小）
   * @return 返回包含视频的ContentValues内容信息
   */
  public static ContentValues getVideoContentValues(File videoFile, long timeMillis) {
    // All three date columns get the same timestamp. SIZE is 0 if the file does not exist, because
    // File.length returns 0 in that case.
    ContentValues values = new ContentValues();
    values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
    values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
    values.put(MediaStore.Video.Media.DATE_TAKEN, timeMillis);
    values.put(MediaStore.Video.Media.DATE_MODIFIED, timeMillis);
    values.put(MediaStore.Video.Media.DATE_ADDED, timeMillis);

    values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
    values.put(MediaStore.Video.Media.SIZE, videoFile.length());

    return values;
  }

  /**
   * 复制文件到指定的位置
   * @param path               视频地址
   * @param parcelFileDescriptor 视频流
   * @return 如果成功返回true，否则返回false
   */
  public static boolean copyFile(String path, OutputStream parcelFileDescriptor) {
    try {
      File file = new File(path);
      if (file.exists()) {
        InputStream inStream = new FileInputStream(path);
        //标记读取了多少文件
        int bytesum = 0;
        int byteread;
        //设置大小
        byte[] buffer = new byte[1444];
        // Copies in 1444-byte chunks, writing exactly the bytes read on each pass. bytesum is a
        // running total that is only printed.
        while ((byteread = inStream.read(buffer)) != -1) {
          bytesum += byteread;
          System.out.println(bytesum);
          parcelFileDescriptor.write(buffer, 0, byteread);
        }
        // Both streams are closed on success, so the caller's output stream cannot be used again
        // afterwards.
        inStream.close();
        parcelFileDescriptor.close();
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A missing source file, or any exception during the copy, gives false.
    return false;
  }
}
