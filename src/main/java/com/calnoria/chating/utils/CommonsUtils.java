package com.calnoria.chating.utils;

import java.util.UUID;

public class CommonsUtils {


    /**
     * 以随机 UUID 加后缀生成文件名称
     */
    public static String generalFileName(String fileSuffix) {
        return UUID.randomUUID().toString() + fileSuffix;
    }
}
