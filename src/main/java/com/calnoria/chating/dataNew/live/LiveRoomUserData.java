/*
 * Fastjson-mapped response for one viewer's record in a live room: gifts, reward money, ranking,
 * mic-link status and the viewer's UserVo. Three helpers read micStatus and micDate to decide the
 * link state. Two of them also apply a 15-minute window, computed through TimeUtils from micDate.
 */
package com.calnoria.chating.dataNew.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.tools.TimeUtils;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class LiveRoomUserData implements Serializable {
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public LiveRoomUser data;

    public static class LiveRoomUser implements Serializable {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "userId")
        public String userId;
        @JSONField(name = "roomId")
        public String roomId;
        @JSONField(name = "giftNum")
        public int giftNum;//礼物数目
        @JSONField(name = "rewardMoney")
        public double rewardMoney;
        @JSONField(name = "ranking")
        public int ranking;
        @JSONField(name = "micStatus")
        public String micStatus;//1申请连麦 2允许连麦 3拒绝连麦 4取消连麦
        @JSONField(name = "micType")
        public String micType;
        @JSONField(name = "micDate")
        public String micDate;//申请连麦的时间，超过15分钟则视为无效
        @JSONField(name = "banSend")
        public boolean banSend;
        @JSONField(name = "online")
        public boolean online;
        @JSONField(name = "userVo")
        public UserVo userVo;


        /**
         * Linked only when micStatus is "2" and micDate is non-empty; no time window applies here.
         */
        public boolean isLinking() {
            return "2".equals(micStatus) && !StringUtils.isEmpty(micDate);
        }


        public boolean isApplyLink() {

            // Statuses "1" and "4" both count as an open request, provided micDate is set and
            // TimeUtils returns under 900 (15 * 60) seconds for it. For example, 600 gives true
            // and 900 gives false.
            if ("1".equals(micStatus) || "4".equals(micStatus)) {

                if (!StringUtils.isEmpty(micDate) && (TimeUtils.getTimeDistanceForSecond(micDate) < 15 * 60)) {
                    return true;
                }
            }
            return false;
        }

        public boolean isDisAgreeShow() {
            // Applies the same 900-second window as isApplyLink, here to status "3".
            return "3".equals(micStatus) && (TimeUtils.getTimeDistanceForSecond(micDate) < 15 * 60);
        }
    }
}
