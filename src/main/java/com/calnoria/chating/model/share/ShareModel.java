/*
 * Gathers everything a share action may need: title and text, image and cover urls, a target url,
 * and ids of the shared item or activity. It also holds optional attached objects such as user
 * details, shop data, a live room, an order or a video model. Only two fields carry non-default
 * starting values: isShowNear starts true and topText starts with a fixed prompt. Every other
 * field starts null, zero or false until a caller fills it.
 */
package com.calnoria.chating.model.share;

import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.user.UserDetailInfo2;

import java.io.Serializable;
import java.util.List;

public class ShareModel implements Serializable {

    public String title;
    public String tag;
    public String content;
    public String imgUrl;
    /**
     * An int code; nothing here restricts its range, so callers decide its meaning.
     */
    public int shareType;
    public boolean isShowNear = true;
    public String targeUrl;
    public String coverUrl;
    public String avatarUrl; //头像
    public String id;
    public String showId;
    public String issueId; //接龙帖子
    public String activityId; //活动分享
    public String msgId;
    public boolean isVideo; //是否是视频
    public String msgType; //消息的类型
    public String fileUrl; //附件的地址，可以是图片地址，也可以是视频地址
    public String entityId;
    public String entityType;
    public String itemId;
    public String userId;
    public String saveType;
    public String videoUrl;
    public String videoUuid;
    public String videoFiles;
    public String imageFiles;
    public String representId;

    /**
     * Attached objects are plain references; serializing this model needs every non-null one of
     * them to be serializable as well.
     */
    public List<FileUrlsEntity> files;

    public UserDetailInfo2 userInfo;
    public UserDetailInfo2 userInfoLs;
    public MainVideoModel currentModel;
    public UserVo userVo;
    public ShopData shopData;
    public boolean isCollect; //是否已被收藏

    public String price; //价格
    public String sizeId; //尺寸
    public String sellType; //类型

    public String weChatUrl;
    public String ownerId;

    public LiveRoomData.LiveRoom liveRoom;
    public punchMainInfo issueOrder;

    public String shareImgFile;

    /**
     * Fixed caption used unless a caller overwrites it.
     */
    public String topText = "分享给朋友";

    public PzOrderBean orderBean ;

    public String duration ;

    public String simpleTag ;
    public String simpleAddress ;

    public String shareMap ;

}
