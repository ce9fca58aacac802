/*
 * A serializable holder for one comment on a labelled photo: its text, attached file, author,
 * time, counts, the caller's like state and the nickname being replied to. Fields are public and
 * unchecked.
 */
package com.calnoria.chating.view.msg.label.photo.data;

import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class LabelPhotoCommentData implements Serializable {
      // ID
      public String  id;
      // 内容
      public String  msg;
      // 文件类型
      public String  fileType;
      // 文件路径
     public String  fileUrl;
      // 用户
     public UserVo  userVo;
      // 评论时间
     public String  createDate;
      // 评论数
     public  int commentNum;
      // 喜欢数
     public  int  likeNum;
      // 我是否进行喜欢/点赞
     public  boolean    isLike;
      // 回复谁
    public  String   replyNickName;
}
