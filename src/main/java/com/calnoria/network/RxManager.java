package com.calnoria.network;

/**
 * Rules shared by the Retrofit models.
 */
public class RxManager {
    /** 0：成功，其他：失败 */
    public static boolean analysisSuccess(int code) {
        return code == 0;
    }
}
