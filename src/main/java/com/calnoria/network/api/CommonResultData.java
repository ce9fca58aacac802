/*
 * Generic response envelope that fastjson fills from the server's code, msg and data keys.
 * isSuccess accepts only code 0, and showMsg chooses which text to show the user.
 */
package com.calnoria.network.api;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 此类为所有网络请求结果通用处理
 */
public class CommonResultData {
    /** 0：成功，其他：失败 **/
    @JSONField(name = "code")
    public int code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public Object data;

    /** 0：成功 **/
    public boolean isSuccess() {
        return code == 0;
    }

    /** 成功时显示msg；失败时如果有data数据则显示，否则显示msg **/
    public String showMsg() {
        if (code == 0) {
            return msg;
        } else {
            if (data != null) {
                // Non-null data can still print as empty, for example an empty string, and then
                // msg is used instead.
                if(!TextUtils.isEmpty(String.valueOf(data))) {
                    return String.valueOf(data);
                }
            }
            return msg;
        }
    }
}
