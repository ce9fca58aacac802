/*
 * Serializable holder for a reward target, with plain public fields filled from outside. Page
 * carries the member list as a raw JSON string, and Records wraps one buyer.
 */
package com.calnoria.chating.chat.reward.data;

import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

/**
 * 打赏对象：关注的人或商家活动（stType 为 "1"）
 */
public class ChatRewardSt2AndFollowData implements Serializable {
    public String id;
    public String stType;
    public String description;
    public String introduce;
    public String userId;
    public String nickName;
    public String icon;
    public UserVo userVo;
    public Page page;
    /**
     * A selection flag kept on the item itself.
     */
    public boolean isSelect;

    public static class Page implements Serializable {
        /**报名的成员，JSON 数组的字符串*/
        public String records;
    }

    public static class Records implements Serializable {
        public UserVo buyer;
    }
}
