/*
 * Serializable attachment entry whose string fileType drives the isPic, isVideo, isAudio and
 * isFileType checks and the cover choice in getShowCover.
 */
package com.calnoria.chating.model.issue;

import java.io.Serializable;

/**
 * 附件路径（新接口：fileType 0图片 1视频 2音频 5文本资料）
 */
public class IssueDetailDataUrls implements Serializable {

    public String id;
    public String media_id;
    public String fileType;
    public String fileUrl;
    public String coverUrl;
    public String localUrl;
    public String localCoverUrl;
    public double duration;
    public int sequence;
    public int videoW;
    public int videoH;
    public Object msg;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * 文本资料
     */
    public boolean isFileType() {
        // Comparing from the constant side means a null fileType gives false instead of throwing.
        return "5".equals(fileType);
    }

    public String getRealType() {
        return fileType;
    }

    public boolean isPic() {
        return "0".equals(fileType);
    }

    public boolean isVideo() {
        return "1".equals(fileType);
    }

    public boolean isAudio() {
        return "2".equals(fileType);
    }

    /**
     * 图片显示自身，其余显示封面
     */
    public String getShowCover() {
        // Example: fileType "0" returns fileUrl and "1" returns coverUrl. A null or unknown type
        // also falls to coverUrl, which may itself be null.
        if (isPic()) {
            return fileUrl;
        }
        return coverUrl;
    }
}
