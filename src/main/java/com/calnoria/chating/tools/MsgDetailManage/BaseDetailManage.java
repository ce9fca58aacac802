/*
 * Base for detail-page loaders that hand results to views through listener interfaces. Subclasses
 * implement the abstract fetch and action methods and report through the protected listener
 * fields. Callers fill those fields with bindViewListner and the four setters. unBindViewListener
 * clears all five at once, so subclass code must null-check a listener before each call. The three
 * int constants tag the chat, blog and issue kinds of detail source.
 */
package com.calnoria.chating.tools.MsgDetailManage;

import android.os.Bundle;

import com.calnoria.chating.model.CommentSimple;
import com.calnoria.chating.model.msgDeatil.AudioModel;
import com.calnoria.chating.model.msgDeatil.ScanPicModel;
import com.calnoria.chating.model.msgDeatil.ScanVideoModel;
import com.calnoria.chating.model.msgDeatil.WrittingModel;
import com.calnoria.chating.model.publish.BlogTipsPub;

import java.util.List;

public abstract class BaseDetailManage {
    /*聊天信息  详情页面的获取类*/
    public static final int chat_type = 1;
    /*分享信息 详情获取类*/
    public static final int blog_type = 2;
    /*竟来数据  详情获取类*/
    public static final int issue_type = 3;

    /**
     * Set only by bindViewListner, not by a setter like the media listeners, and null until then.
     */
    protected UpDateViewIntface updateListner;
    protected WrittingInterface writtingListner;
    protected AudioInterface audioListener;
    protected ScanPicInterface scanPicListener;
    protected ScanVideoInterface scanVideoListener;

    public void setScanVideoListener(ScanVideoInterface scanVideoListener) {
        this.scanVideoListener = scanVideoListener;
    }

    public void setWrittingListner(WrittingInterface writtingListner) {
        this.writtingListner = writtingListner;
    }

    public void setAudioListener(AudioInterface audioListener) {
        this.audioListener = audioListener;
    }

    public void setScanPicListener(ScanPicInterface scanPicListener) {
        this.scanPicListener = scanPicListener;
    }

    public void bindViewListner(UpDateViewIntface updateListner) {
        this.updateListner = updateListner;
    }

    /**
     * Clears all five listeners in one call, the ones from setters too. To get callbacks again,
     * call bindViewListner and every setter once more.
     */
    public void unBindViewListener() {
        this.updateListner = null;
        this.writtingListner = null;
        this.audioListener = null;
        this.scanPicListener = null;
        this.scanVideoListener = null;
    }

    //获取详情信息
    public abstract void getDetailData(String id);

    //赞
    public abstract void goodClick();

    //收藏
    public abstract void favClick(String clickDoType);

    //标记
    public abstract void rateMsgClick();

    public abstract void delMsgClick();

    //收藏用户
    public abstract void favUserClick();

    /*竟来  预订*/
    public abstract void bookIssueClick(Bundle mExtras);

    /*竟来  聊天*/
    public abstract void chatClick(Bundle mExtras);

    //进入评论
    public abstract void goCommentPage(Bundle mExtras);

    //进入分享
    public abstract void goSharePage();

    //获取评论等级数量
    public abstract void getTispNumber();

    //获取评论信息
    public abstract void getCommentTextData();

    //获取链接
    public abstract void goToLink();

    //购买
    public abstract void buyItem();

    //增加观看次数
    public abstract void addWatchTimes();

    public abstract boolean isAudio();

    public abstract String getBgUrl();


    public abstract String getOldId();

    /**
     * Count callbacks pass a size, an add-or-remove flag and the item id. Note the order:
     * showGoodNumber takes goodId before isAdd, and the other two take isAdd first.
     */
    public interface UpDateViewIntface {
        void showFailMessage(String content);

        void showGoodNumber(int size, String goodId, boolean isAdd);

        void showCollectNumber(int size, boolean isAdd, String goodId);

        void showFavUserNumber(int size, boolean isAdd, String goodId);

        /**
         * 设置评论信息
         */
        void setCommentText(List<CommentSimple> s);

        /**
         * 设置评论等级数量
         */
        void setTipsNumbers(BlogTipsPub blogTispNumber);

    }

    /**
     * Each media interface has one init method taking its own model, so every media kind gets its
     * own listener and setter.
     */
    public interface WrittingInterface {
        void initWrittingData(WrittingModel m);
    }

    /*声音数据填充*/
    public interface AudioInterface {
        void initAudioData(AudioModel data);
    }

    public interface ScanPicInterface {
        void initScanPicData(ScanPicModel data);
    }

    public interface ScanVideoInterface {
        void initVideoData(ScanVideoModel data);
    }
}
