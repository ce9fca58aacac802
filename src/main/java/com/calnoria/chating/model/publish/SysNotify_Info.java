/*
 * Notification payload whose fields are all kept as string codes. The type-check methods read only
 * file_type.
 */
package com.calnoria.chating.model.publish;

public class SysNotify_Info {
    /**
     * type :
     * entity_id :
     * title :
     * file_type : 图片类型 0图片   1视频 2音频 3文字
     * entity_type :   实体类型 1拼桌活动 2菜谱
     * comment_type: 评论类型：1评论 2回复
     * commented_id
     */
    public String type;
    public String entity_id;
    public String title;
    public String file_type;
    public String entity_type;

    public String comment_type;
    public String commented_id;

    /**
     * These four checks compare file_type with "0", "1", "2" and "3", so at most one is true. A
     * null or unknown code makes all four false.
     */
    public boolean isPic() {
        if ("0".equals(file_type)) {
            return true;
        }
        return false;
    }

    public boolean isWritting() {
        if ("3".equals(file_type)) {
            return true;
        }
        return false;
    }

    public boolean isVideo() {
        if ("1".equals(file_type)) {
            return true;
        }
        return false;
    }

    public boolean isAudio() {
        if ("2".equals(file_type)) {
            return true;
        }
        return false;
    }
}
