/*
 * Response to a chat send. data is a plain string rather than an object, and isSuccess accepts
 * only code 0.
 */
package com.calnoria.network.api.chat.data;

import com.alibaba.fastjson.annotation.JSONField;

public class SendMsgData {
    /** 0：成功，其他：失败 **/
    @JSONField(name = "code")
    public int code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public String data;

    /** 0：成功 **/
    public boolean isSuccess() {
        return code == 0;
    }
}
