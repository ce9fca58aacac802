package com.calnoria.chating.utils;

/**
 * MD5 of a text, as 32 lower-case hex digits (the same as tools.MD5).
 */
public class MD5 {

    public static String getMD5Str(String str) {
        return com.calnoria.chating.tools.MD5.GetMD5Code(str);
    }
}
