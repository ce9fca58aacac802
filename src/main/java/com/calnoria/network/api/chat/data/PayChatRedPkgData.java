/*
 * Response to a red-packet pay request. On success, data.payLogId holds the payment order id the
 * server issued for the packet.
 */
package com.calnoria.network.api.chat.data;

import com.alibaba.fastjson.annotation.JSONField;

public class PayChatRedPkgData {
    /** 0：成功，其他：失败 **/
    @JSONField(name = "code")
    public int code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public Data data;

    public class Data {
        @JSONField(name = "payLogId")
        public String payLogId;
    }
}
