/*
 * Plain data for one gift event. Each setter returns the same instance so calls can be chained, as
 * GiftControl does when it updates the count and time together.
 */
package com.calnoria.chating.customView.giftlibrary.data;

/**
 * 一次送礼：礼物名称、图片、数量和送礼人；setter 返回自身便于链式调用
 */
public class GiftModel {
    private String giftTitle;
    /**
     * Shown as "x" plus this number; GiftControl adds to it or replaces it on a combo.
     */
    private int giftCount;
    private String giftPic;
    /**
     * Together with giftTitle, this decides whether a new gift joins a frame that is already
     * showing.
     */
    private String sendUserId;
    private String sendUserName;
    private String sendUserPic;
    /**
     * Copied from each combo into the shown model; GiftControl does not read it.
     */
    private long sendGiftTime;
    private boolean currentStart;

    public String getGiftTitle() {
        return giftTitle;
    }

    public GiftModel setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
        return this;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public long getSendGiftTime() {
        return sendGiftTime;
    }

    public GiftModel setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    /** true 表示连击数从当前显示的数目继续累加 */
    public boolean isCurrentStart() {
        // GiftControl.combo uses a true value to replace the shown count with this gift's count
        // instead of adding to it.
        return currentStart;
    }

    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }
}
