/*
 * Fastjson-mapped response for one live room: a code and message wrap a LiveRoom whose fields each
 * map to the JSON key named in their annotation. LiveRoom covers the room's state flags, counters,
 * location, cover and background images, background music, and the host's UserVo. No logic runs
 * here; the class only carries values for other code to read.
 */
package com.calnoria.chating.dataNew.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class LiveRoomData implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public LiveRoom data;

    public static class LiveRoom implements Serializable {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "userId")
        public String userId;
        /**
         * The explicit annotation name ties this field to the JSON key isLive exactly.
         */
        @JSONField(name = "isLive")
        public boolean isLive;
        @JSONField(name = "tag")
        public String tag;
        @JSONField(name = "pushType")
        public int pushType;
        @JSONField(name = "banSend")
        public boolean banSend;
        @JSONField(name = "banAudio")
        public boolean banAudio;
        @JSONField(name = "score")
        public int score;
        @JSONField(name = "onlineNum")
        public int onlineNum;
        @JSONField(name = "forwardNum")
        public int forwardNum;
        @JSONField(name = "city")
        public String city;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "watchTimes")
        public int watchTimes;
        /**
         * Coordinates here are doubles, while the shop classes keep theirs as strings.
         */
        @JSONField(name = "latitude")
        public double latitude;
        @JSONField(name = "longitude")
        public double longitude;
        @JSONField(name = "musicName")
        public String musicName;
        @JSONField(name = "anchorOnline")
        public boolean anchorOnline;
        /**
         * isValid is a string rather than a boolean, so callers compare text rather than test a
         * flag.
         */
        @JSONField(name = "isValid")
        public String isValid;
        @JSONField(name = "musicOpen")
        public boolean musicOpen;
        /**
         * userNum is a string while onlineNum and watchTimes are ints, so it needs parsing before
         * any arithmetic.
         */
        @JSONField(name = "userNum")
        public String userNum;
        @JSONField(name = "bgUrl")
        public String bgUrl;

        @JSONField(name = "musicUrl")
        public String musicUrl;
        @JSONField(name = "userVo")
        public UserVo userVo;

        @JSONField(name = "musicSet")
        public boolean musicSet;

    }
}
