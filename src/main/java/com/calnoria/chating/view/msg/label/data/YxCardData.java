/*
 * Holds one impression card: label text, creation date string, like count and the posting user.
 */
package com.calnoria.chating.view.msg.label.data;

import com.calnoria.chating.dataNew.UserVo;

/**
 * description: 印象卡片数据
 **/
public class YxCardData {
    public String label;
    public String createDate;
    public int likeNum;
    public UserVo userVo;
}
