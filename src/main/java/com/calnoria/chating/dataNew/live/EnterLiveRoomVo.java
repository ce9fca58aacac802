/*
 * Fastjson-mapped response for entering a live room. isSuccess treats code 0 as the only success
 * value, and showMsg returns msg unchanged whatever the outcome. The nested data carries the
 * entering user's profile.
 */
package com.calnoria.chating.dataNew.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class EnterLiveRoomVo implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public EnterLiveRoom data;

    public boolean isSuccess() {
        return this.code == 0;
    }

    /**
     * Success and failure both return msg.
     */
    public String showMsg() {
        return msg;
    }

    public static class EnterLiveRoom implements Serializable {
        @JSONField(name = "userVo")
        public UserVo userVo;
    }
}
