/*
 * A serializable record of one like: when it was made, by which user, and a boolean flag.
 */
package com.calnoria.chating.view.msg.label.photo.data;

import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class LabelPhotoLikeData implements Serializable {
    // 喜欢时间
    public String createDate;
    public UserVo userVo;
    // 是否可以进行评论点赞
    public boolean isLike;
}
