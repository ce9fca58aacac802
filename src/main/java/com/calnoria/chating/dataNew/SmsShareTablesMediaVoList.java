/*
 * One media item holding the URL of an uploaded image; NewPzVo keeps a list of these.
 */
package com.calnoria.chating.dataNew;

public class SmsShareTablesMediaVoList {

    /**
     * 上传图片地址
     */
    public String fileUrl;
}
