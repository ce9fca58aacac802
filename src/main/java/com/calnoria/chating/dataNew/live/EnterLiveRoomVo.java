package com.calnoria.chating.dataNew.live;

import android.text.TextUtils;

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

    /**
     * Only code 0 counts as success.
     */
    public boolean isSuccess() {
        return this.code == 0;
    }

    /**
     * On success this returns msg. Otherwise it returns String.valueOf(data) when data is non-null
     * and that text is non-empty, and msg in every other case.
     */
    public String showMsg() {
        return code == 0 ? msg : ((data != null && !TextUtils.isEmpty(String.valueOf(data))) ? String.valueOf(data) : msg);
    }

    public static class EnterLiveRoom implements Serializable {
        @JSONField(name = "userVo")
        public UserVo userVo;
    }
}
