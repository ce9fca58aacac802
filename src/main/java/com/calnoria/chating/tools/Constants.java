/*
 * Holds the app's fixed storage paths, each a subfolder of one calnoria folder on external
 * storage, plus an animation duration and one mutable flag.
 */
package com.calnoria.chating.tools;

import android.os.Environment;

import java.io.File;

/**
 * 本地文件的保存目录和几个全局常量
 */
public class Constants {
    /**
     * Resolved once when the class loads, so every path below shares this prefix; nothing here
     * creates any of these directories.
     */
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "calnoria";

    public static final String SAVED_FILE_PATH_AUDIO = ROOT + "/audio";
    public static final String SAVED_FILE_PATH_VIDEO = ROOT + "/video";
    public static final String SAVED_FILE_PATH_BGMUSIC = ROOT + "/bgmusic";
    public static final String SAVED_FILE_PATH_PIC = ROOT + "/pic";
    public static final String SAVED_FILE_PATH_TAKE = ROOT + "/take";
    public static final String SAVED_FILE_PATH_GIF = ROOT + "/gif";
    public static final String SAVED_FILE_PAHT_PIC_CONNECT = ROOT + "/connect";
    public static final String SAVE_FILE_PATH_TTF = ROOT + "/ttf";
    public static final String SAVED_FILE_DownFile = ROOT + "/download";
    public static final String SAVED_FILE_DownFile_PIC = ROOT + "/download/pic";
    public static final String SAVED_FILE_DOWNAPK = ROOT + "/apk";

    /** 揭露动画时长（毫秒） */
    public static final long RevealAnimationTime = 300;
    /** 第一次显示弹幕 */
    public static boolean isFirstDan = true;
}
