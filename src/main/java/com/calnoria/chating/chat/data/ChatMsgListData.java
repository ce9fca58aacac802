/*
 * Maps a paged chat-history response with fastjson: an envelope of code, msg and data, where data
 * holds the records list of ChatMsg entries. Each ChatMsg pairs server fields with plain flags for
 * selection, voice playback and red packet receipt. It nests MQTTMsgData.EntityVo for entity
 * details and UserVo for the sender. UserVo turns its three status numbers into one certification
 * badge drawable.
 */
package com.calnoria.chating.chat.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.List;

public class ChatMsgListData implements Serializable {
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "data")
    public Data data;
    @JSONField(name = "msg")
    public String msg;


    public static class Data implements Serializable {
        @JSONField(name = "records")
        public List<ChatMsg> records;
    }

    public static class ChatMsg implements Serializable {
        /**
         * showCheck, isSelect, isPlayVoice, receive and receiveNow are primitives, so they start
         * false on every record unless the JSON carries a key of the same name.
         */
        public boolean showCheck;//多选状态
        public boolean isSelect;
        public boolean isPlayVoice;
        public boolean receive;//已领取红包
        public boolean receiveNow;
        /**
         * Boxed Double, unlike money below, so it stays null until assigned and must be
         * null-checked before unboxing.
         */
        public Double receiveMoney;
        @JSONField(name = "address")
        public String address;
        @JSONField(name = "city")
        public String city;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "createDate")
        public String createDate;
        @JSONField(name = "duration")
        public String duration;
        /**
         * Reuses the nested type from MQTTMsgData, so a history record and a live message carry
         * the same entity shape.
         */
        @JSONField(name = "entityVo")
        public MQTTMsgData.EntityVo entityVo;
        @JSONField(name = "fileUrl")
        public String fileUrl;
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "id")
        public String id;
        /**
         * latitude and longitude are primitives and read as 0.0 when the JSON has no such key.
         */
        @JSONField(name = "latitude")
        public double latitude;
        @JSONField(name = "longitude")
        public double longitude;
        @JSONField(name = "money")
        public double money;
        @JSONField(name = "msg")
        public String msg;
        /**
         * Compare with the constants in ChatMsgType.MSG_TYPE, the group marked as the msgType set.
         */
        @JSONField(name = "msgType")
        public int msgType;
        @JSONField(name = "province")
        public String province;
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "targetId")
        public String targetId;
        @JSONField(name = "town")
        public String town;
        @JSONField(name = "updateDate")
        public String updateDate;
        @JSONField(name = "userId")
        public String userId;
        @JSONField(name = "userVo")
        public UserVo userVo;

    }

    public static class UserVo implements Serializable {
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "isBlack")
        public boolean isBlack;
        @JSONField(name = "isCollect")
        public boolean isCollect;
        @JSONField(name = "nickName")
        public String nickName;
        @JSONField(name = "userId")
        public String userId;
        @JSONField(name = "status1")
        public int status1;// 享美食
        @JSONField(name = "status2")
        public int status2;// 创美食
        @JSONField(name = "status3")
        public int status3;// 品牌商家

        /**
         * 认证标识，次序同 dataNew.UserVo：官方、美食、商家，未认证显示 icon_no_auth
         */
        public Drawable getUserDrawable(Context context) {
            // Checks run in a fixed order and the first match wins: status2 == 2, then status1 ==
            // 2, then status3 of 1 or 2, else the no-auth icon. Example: status1 = 2 with status3
            // = 1 gives icon_gourmet, since the status3 check is never reached; status2 = 1 alone
            // falls through to icon_no_auth. A null context returns null, so callers must check
            // the result before setting it on a view.
            if (context == null) {
                return null;
            } else if (status2 == 2) {
                return context.getResources().getDrawable(R.mipmap.icon_experience_officer);
            } else if (status1 == 2) {
                return context.getResources().getDrawable(R.mipmap.icon_gourmet);
            } else if (status3 == 1 || status3 == 2) {
                return context.getResources().getDrawable(R.mipmap.icon_business);
            } else {
                return context.getResources().getDrawable(R.mipmap.icon_no_auth);
            }
        }
    }
}
