/*
 * Small static helpers for random file names, a null-or-empty collection check and clipboard
 * copying.
 */
package com.calnoria.chating.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Collection;
import java.util.UUID;

public class CommonUtil {


    /**
     * 以随机 UUID 加后缀生成文件名称
     */
    public static String generalFileName(String fileSuffix) {
        // The suffix is appended as given, so it must include its dot; ".jpg" gives a 36-character
        // UUID followed by ".jpg".
        return UUID.randomUUID().toString() + fileSuffix;
    }

    /** null 或没有元素 */
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** 复制到剪贴板 */
    public static void copyMsgToClipboard(Context context, String msg) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the copy silently does nothing.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("msg", msg));
        }
    }
}
