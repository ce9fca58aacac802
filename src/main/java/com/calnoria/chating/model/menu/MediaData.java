/*
 * Represents one media item that may wrap a punch record (entityType "22") whose data sits in
 * entityVo as a map, or a blog with its media list. Getters such as getCity and getMsg read the
 * lazily converted punch data for a punch item and the item's own fields otherwise.
 * getMainVideoModel picks one of three ways to build a MainVideoModel, and the file-type checks
 * compare fileType with fixed codes.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.utils.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MediaData implements Serializable {
    public String id;
    public String entityType;
    public String entityId;
    public Object entityVo;
    public punchMainInfo info;
    public String province;
    public String city;
    public String town;
    public String address;
    public String longitude;
    public String latitude;
    public double duration;
    public int watchTimes;
    public String fileType;
    public String fileUrl;
    public String coverUrl;
    public boolean isLike;
    public int likeNum;
    public String blogId;
    public boolean isTop;
    public String msg;
    public UserDetailInfo2 userVo;
    public UserVo userVoNew;//拼桌发起人
    public PzOrderBean pzOrderBean;//拼桌信息
    public String createDate;
    public List<MediaData> bmsBlogMediaVoList;
    public List<IssueDetailDataUrls> bmsBlogMediaVoList2;
    public int itemType;

    public String getCity() {
        if (isPunchModel()) {
            return getPunchData().city;
        }
        return city;
    }

    /**
     * Chooses the source in order: punch data, then the blog view when bmsBlogMediaVoList is
     * non-null, then a single-file model built from this item's own fields; each path then sets id
     * to this item's id.
     */
    public MainVideoModel getMainVideoModel() {
        MainVideoModel mainVideoModel;
        if (isPunchModel()) {
            mainVideoModel =getPunchData().getMainVideoModel();
            mainVideoModel.id=id;
            mainVideoModel.blogId=id;
            // Attaches the same cached punch object that getPunchData returns.
            mainVideoModel.punchInfo=getPunchData();
        } else if (getBlogModel().entityMediaVoList != null) {
            mainVideoModel = getBlogModel().getMainVideoModel();
            mainVideoModel.id=id;
        } else {
            mainVideoModel = getMainVideoModel2();
            mainVideoModel.id=id;
        }
        return mainVideoModel;
    }

    /**
     * 拼桌的媒体：带上拼桌信息和发起人
     */
    public MainVideoModel getMPzModel() {
        // getMainVideoModel2 sets id to blogId; it is overwritten here with this item's own id.
        MainVideoModel model = getMainVideoModel2();
        model.id = id;
        model.pzOrderBean = pzOrderBean;
        model.userVoNew = userVoNew;
        return model;
    }

    /**
     * Wraps this item's single file as a one-element media list and copies text and location; id,
     * blogId and entityId all take blogId, and entityType is fixed to "5".
     */
    public MainVideoModel getMainVideoModel2() {
        MainVideoModel model = new MainVideoModel();
        model.userVo = userVo;
        List<IssueDetailDataUrls> entityMediaVoList = new ArrayList<>();
        IssueDetailDataUrls issueDetailDataUrls = new IssueDetailDataUrls();
        issueDetailDataUrls.id = id;
        issueDetailDataUrls.fileType = fileType;
        issueDetailDataUrls.fileUrl = fileUrl;
        issueDetailDataUrls.coverUrl = coverUrl;
        entityMediaVoList.add(issueDetailDataUrls);
        model.entityMediaVoList = entityMediaVoList;
        model.msg = msg;
        model.id = blogId;
        model.blogId = blogId;
        model.entityId = blogId;
        model.entityType = String.valueOf(5);
        model.latitude = latitude;
        model.longitude = longitude;
        model.province = province;
        model.city = city;
        model.town = town;
        model.address = address;
        return model;
    }

    /**
     * Reads userTop, not the isTop field.
     */
    public boolean isTopFlag() {
        return "1".equals(userTop);
    }

    public String userTop;

    /**
     * Converts entityVo on the first call and caches the result in info, so later calls reuse it;
     * entityVo must then be a Map, or the cast throws.
     */
    public punchMainInfo getPunchData() {
        if (info == null) {
            info = JSONUtil.getData((Map<String, Object>) entityVo, punchMainInfo.class);
        }
        return info;
    }


    /**
     * Builds a new Blog on each call; its id is entityId when non-empty, else this item's id.
     */
    public Blog getBlogModel() {
        Blog blog = new Blog();
        blog.id = !StringUtils.isEmpty(entityId) ? entityId : id;
        blog.entityMediaVoList = bmsBlogMediaVoList;
        blog.msg = msg;
        blog.userVo = userVo;
        blog.latitude = latitude;
        blog.longitude = longitude;
        return blog;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        // Empty string, not null, when there is no user.
        return userVo != null ? userVo.getUserId() : "";
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getWatchTimes() {
        return watchTimes;
    }

    public String getCreateTime() {
        return createDate;
    }

    /**
     * Takes the first entry of bmsBlogMediaVoList, not the fileUrl field, and gives an empty
     * string when that list is null or empty.
     */
    public String getFileUrl() {
        if (bmsBlogMediaVoList != null && bmsBlogMediaVoList.size() > 0) {
            return bmsBlogMediaVoList.get(0).fileUrl;
        }
        return "";
    }

    public boolean isPunchModel() {
        return StringUtils.equals(entityType, "22");
    }

    public String getMsg() {
        if (isPunchModel()) {
            return getPunchData().description;
        }
        return msg;
    }

    /**
     * fileType codes: "5" here, "0" for isPic, "1" for isVideo, "2" for isAudio; a null fileType
     * matches none.
     */
    public boolean isFileType() {
        return StringUtils.equals(getRealType(), "" + 5) ? true : false;
    }

    public String getRealType() {
        return fileType;
    }


    public boolean isDelData() {
        return false;
    }

    public boolean isPic() {
        return StringUtils.equals(getRealType(), "" + 0) ? true : false;
    }

    public boolean isVideo() {
        return StringUtils.equals(getRealType(), "" + 1) ? true : false;
    }

    public boolean isAudio() {

        return StringUtils.equals(getRealType(), "" + 2) ? true : false;
    }
}
