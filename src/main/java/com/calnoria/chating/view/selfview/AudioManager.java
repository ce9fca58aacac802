/*
 * Records microphone audio into timestamp-named AAC files inside a given directory and can join
 * several recorded files into one. A caller creates an instance with getInstance, calls
 * prepareAudio to start, polls getVoiceLevel while recording, then ends with reSet, release or
 * cancel; isPrepared and mRecorder are the state these calls share. The static coverAAC and
 * coverAMR merge finished files without needing an instance.
 */
package com.calnoria.chating.view.selfview;

import android.media.MediaRecorder;
import android.util.Log;

import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class AudioManager {

    private MediaRecorder mRecorder;
    private String mDirString;
    private String mCurrentFilePathString;
    private static String TAG = "testAudioManager";

    public interface AudioStageListener {
        void wellPrepared();
    }

    public AudioStageListener mListener;

    private AudioManager(String dir) {
        mDirString = dir;
    }

    public void setOnAudioStageListener(AudioStageListener listener) {
        mListener = listener;
    }

    private boolean isPrepared;

    /**
     * Returns a new instance on every call, so no recorder state is shared between callers.
     */
    public static AudioManager getInstance(String dir) {
        return new AudioManager(dir);
    }

    /**
     * isPrepared is cleared first and any earlier recorder released, so if any step throws it
     * stays false and getVoiceLevel and reSet leave the recorder alone. Failures are only printed,
     * and the listener is called only after start succeeds.
     */
    public void prepareAudio() {
        try {
            isPrepared = false;
            release();
            File dir = new File(mDirString);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = generalFileName();
            File file = new File(dir, fileName);

            // The path is stored before the recorder is built, so cancel can delete the file even
            // if a later step throws.
            mCurrentFilePathString = file.getAbsolutePath();

            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置音频的格式
            mRecorder.setOutputFormat(getCurrent_AACFormat());
            // 设置音频的编码为aac
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 设置输出文件
            mRecorder.setOutputFile(file.getAbsolutePath());
            // 设置音频编码比特率
            mRecorder.setAudioEncodingBitRate(3072000);
            // 设置抽样比率
            mRecorder.setAudioSamplingRate(48000);
            // 设置音频的声道数:双声道
            mRecorder.setAudioChannels(2);

            mRecorder.prepare();
            mRecorder.start();

            isPrepared = true;
            if (mListener != null) {
                mListener.wellPrepared();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按当前时间生成文件名称
    private static String generalFileName() {
        return TimeUtils.getCurrentTime(new Date()) + ".aac";
    }

    public int getVoiceLevel(int maxLevel) {
        if (isPrepared && mRecorder != null) {
            // Scales the peak amplitude since the last call, 0 to 32767, into 1 to maxLevel; for
            // maxLevel 7 and amplitude 16384 it gives 7*16384/32768+1 = 4.
            return maxLevel * mRecorder.getMaxAmplitude() / 32768 + 1;
        }
        // Before recording starts, or after a failed prepare, the lowest level, 1, is reported.
        return 1;
    }

    /**
     * Stops and resets the recorder but keeps the object, which release still has to free; the
     * recorded file is kept.
     */
    public void reSet() {
        if (mRecorder != null && isPrepared) {
            mRecorder.stop();
            mRecorder.reset();
            isPrepared = false;
        }
    }

    public void release() {
        MyLog.i("testAudio", "isPrepared:" + isPrepared);
        // The native recorder is released even when prepare or start failed.
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = null;
    }

    /**
     * Releases the recorder, then deletes the file of the current take and forgets its path, so
     * getCurrentFilePath returns null afterwards.
     */
    public void cancel() {
        release();
        if (mCurrentFilePathString != null) {
            File file = new File(mCurrentFilePathString);
            file.delete();
            mCurrentFilePathString = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePathString;
    }

    /**
     * Creates the directory if needed and returns the path of a new time-named file that
     * FileUtils.appendAacList fills from filePaths; an IOException from that step is passed to the
     * caller.
     */
    public static String coverAAC(String dir, List<String> filePaths) throws IOException {
        String outPath;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // 文件名称
        String fileName = generalFileName();
        outPath = dir + File.separator + fileName;
        FileUtils.appendAacList(filePaths, outPath);
        return outPath;
    }

    /**
     * 合并AMR
     */
    public static String coverAMR(String dir, List<String> filePaths) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // 文件名称
        String fileName = generalFileName();
        File mergerFile = new File(dirFile, fileName);

        FileOutputStream fos = null;
        if (!mergerFile.exists()) {
            try {
                mergerFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fos = new FileOutputStream(mergerFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            Log.d(TAG, "filePaths的长度：" + filePaths.size());
            try (FileInputStream fis = new FileInputStream(file)) {
                // The buffer is sized from available(), so a file is normally copied in a single
                // read of its whole length.
                int len = fis.available();
                byte[] bytearry = new byte[len];
                if (i == 0) {
                    while (fis.read(bytearry) > 0) {
                        fos.write(bytearry, 0, len);
                    }
                } else {
                    // 跳过后续文件的6字节文件头
                    while (fis.read(bytearry) != -1) {
                        // For a 1006-byte file this writes bytes 6 to 1005, 1000 bytes in all.
                        fos.write(bytearry, 6, len - 6);
                    }
                }
                fos.flush();
                Log.i(TAG, "合成文件长度：" + mergerFile.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (fos != null) {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The merged file path is returned even if opening or writing the file failed.
        return mergerFile.getPath();
    }

    private int getCurrent_AACFormat() {
        return MediaRecorder.OutputFormat.AAC_ADTS;
    }

}
