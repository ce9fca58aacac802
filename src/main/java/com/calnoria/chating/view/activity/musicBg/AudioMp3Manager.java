/*
 * Records microphone audio to AAC files named by the current time in a given directory, and joins
 * finished files by byte concatenation. A caller either prepares with justPrepareAudio and later
 * calls justStartAudio, or calls prepareAudio to prepare and start in one step. Both prepare paths
 * release any earlier recorder, store the new file path and notify the listener only after prepare
 * succeeds. isPrepared gates getVoiceLevel and reSet, while cancel releases the recorder and
 * deletes the file last recorded. The static coverAAC and coverAMR methods work only on finished
 * files and share no state with a recorder instance.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.media.MediaRecorder;
import android.util.Log;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public class AudioMp3Manager {

    private static String TAG = "testAudioMp3Manager";


    private boolean isPrepared;

    private MediaRecorder mRecorder;
    private String mDirString;


    private String mCurrentFilePathString;

    private AudioMp3Manager(String dir) {
        mDirString = dir;
    }

    /**
     * Each call builds a separate manager, so no recorder or file path is shared between callers.
     */
    public static AudioMp3Manager getInstance(String dir) {

        return new AudioMp3Manager(dir);
    }

    public interface AudioStageListener {
        public void wellPrepared();
    }

    /**
     * Called by both prepare methods once prepare has succeeded; if it is left null, the
     * notification is skipped.
     */
    public AudioStageListener mListener;

    public void setOnAudioStageListener(AudioStageListener listener) {
        mListener = listener;
    }




    /**
     * Sets up a fresh recorder without starting it, so that justStartAudio can begin capture
     * later.
     */
    public void justPrepareAudio() {
        try {
            // Cleared first so the manager reports unprepared if any later step throws. The
            // exception is printed and swallowed, so callers see a failure only through isPrepared
            // and the missing callback.
            isPrepared = false;
            // Releases the recorder from an earlier take before a new one replaces the field.
            release();

            File dir = new File(mDirString);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileName = generalFileName();

            File file = new File(dir, fileName);

            // Stored before the recorder is built, so cancel can still delete this file if prepare
            // later fails.
            mCurrentFilePathString = file.getAbsolutePath();
            mRecorder = new MediaRecorder();

            // MediaRecorder needs the source, output format, encoder and output file set in this
            // order before prepare. The bit rate is 16 * 44100 = 705600 bits per second at a 44100
            // Hz sample rate.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(getCurrent_AACFormat());
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.setAudioEncodingBitRate(16 * 44100);
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.prepare();

            isPrepared = true;

            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void justStartAudio(){
        // Starts a recorder readied by justPrepareAudio. Otherwise it falls back to prepareAudio,
        // which prepares and starts in one step.
        if (isPrepared){
            mRecorder.start();
        }else{
            prepareAudio();
        }
    }

    /**
     * Same setup as justPrepareAudio, but it also starts capture before marking the recorder
     * prepared and notifying the listener.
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

            mCurrentFilePathString = file.getAbsolutePath();
            mRecorder = new MediaRecorder();

            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(getCurrent_AACFormat());
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.setAudioEncodingBitRate(16 * 44100);
            mRecorder.setAudioSamplingRate(44100);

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

    /**
     * The name is TimeUtils' rendering of the current time plus ".aac". Recording and both merge
     * methods use it.
     */
    private static String generalFileName() {
        return TimeUtils.getCurrentTime(new Date()) + ".aac";
    }

    /**
     * Scales the peak amplitude into 1..maxLevel. With maxLevel 7 and amplitude 16384, integer
     * division gives 7 * 16384 / 32768 = 3, plus 1 gives 4. Returns 1 when no prepared recorder
     * exists.
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared && mRecorder != null) {
            // mRecoder.getMaxAmplitude值为0~32767 一次振幅
            return maxLevel * mRecorder.getMaxAmplitude() / 32768 + 1;
        }
        return 1;
    }

    public void reSet() {
        // Only a prepared recorder is stopped. If stop fails, the exception is printed and the
        // recorder is still reset so it can be configured again; isPrepared then drops to false.
        if (mRecorder != null && isPrepared) {
            try {
                mRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mRecorder.reset();
            isPrepared = false;
        }
    }

    /**
     * mRecorder is always released and cleared, even when it was never prepared.
     */
    public void release() {
        // isPrepared is only logged here; this method leaves it unchanged.
        MyLog.i("testAudio", "isPrepared:" + isPrepared);
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = null;
    }

    public void cancel() {
        // Releases first so the recorder no longer holds the file, then deletes the file. Clearing
        // the path means a second cancel touches no file.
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
     * Writes every listed file into one new time-named file in dir and returns its path; an empty
     * list yields an empty file. A file that fails to open or read has its exception printed, and
     * the loop moves on to the next file.
     */
    public static String coverAAC(String dir, List<String> mergeFiles) throws IOException {

        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String newFileName = generalFileName();
        File newFile = new File(dirFile, newFileName);
        FileOutputStream fileOutputStream = null;
        if (!newFile.exists()){
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fileOutputStream = new FileOutputStream(newFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileInputStream fileInputStream = null;
        byte[] b;
        for (int i = 0; i < mergeFiles.size(); i++) {
            File file = new File(mergeFiles.get(i));
            Log.d(TAG, "filePaths的长度：" + mergeFiles.size());
            try {
                fileInputStream = new FileInputStream(file);
                // The buffer is sized from available(), and each read fills up to that many bytes.
                int length = fileInputStream.available();
                b = new byte[length];
                //因为合并视频的时候只有第一份保留需要头文件，其他的都需要去头文件，所以第一个不用做处理，直接写入到输出流
                if (i == 0) {
                    while (fileInputStream.read(b) != -1) {
                        fileOutputStream.write(b, 0, length);
                    }
                } else {
                    // Every file after the first loses its first 7 bytes, so only the first file
                    // keeps its leading bytes. With a 1000-byte buffer, 993 bytes are written
                    // starting at offset 7.
                    while (fileInputStream.read(b) != -1) {
                        fileOutputStream.write(b, 7, length - 7);
                    }
                }
                fileOutputStream.flush();
                fileInputStream.close();
                Log.i(TAG, "合成文件长度：" + newFile.length());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the input even when reading threw; on success, the close inside the try
                // has already run.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile.getPath();
    }


    /**
     * Same merge as coverAAC, except that every file after the first loses 6 leading bytes. The
     * output name still ends in ".aac" because generalFileName is shared.
     */
    public static String coverAMR(String dir, List<String> mergeFiles) {

        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String newFileName = generalFileName();
        File newFile = new File(dirFile, newFileName);
        FileOutputStream fileOutputStream = null;
        if (!newFile.exists()){
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fileOutputStream = new FileOutputStream(newFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileInputStream fileInputStream = null;
        byte[] b;
        for (int i = 0; i < mergeFiles.size(); i++) {
            File file = new File(mergeFiles.get(i));
            Log.d(TAG, "filePaths的长度：" + mergeFiles.size());
            try {
                fileInputStream = new FileInputStream(file);
                int length = fileInputStream.available();
                b = new byte[length];
                //因为合并视频的时候只有第一份保留需要头文件，其他的都需要去头文件，所以第一个不用做处理，直接写入到输出流
                if (i == 0) {
                    while (fileInputStream.read(b) != -1) {
                        fileOutputStream.write(b, 0, length);
                    }
                } else {
                    while (fileInputStream.read(b) != -1) {
                        fileOutputStream.write(b, 6, length - 6);
                    }
                }
                fileOutputStream.flush();
                fileInputStream.close();
                Log.i(TAG, "合成文件长度：" + newFile.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile.getPath();
    }

    /**
     * ADTS output gives each AAC frame its own header.
     */
    private int getCurrent_AACFormat(){
            return MediaRecorder.OutputFormat.AAC_ADTS;
    }
}
