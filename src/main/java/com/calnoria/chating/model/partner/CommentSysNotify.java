/*
 * A notification record, filled through public fields and a few setters, that answers display
 * questions about itself. Text comes from msg or falls back to a "msg" key inside extJson. Several
 * getters read keys from the notifyInfo JSON string and return "" when it is empty. Media checks
 * look at commentVo's fileType, while getDuration scans entityMediaVoList instead. Nothing is
 * cached, so every JSON-backed getter parses its string again on each call.
 */
package com.calnoria.chating.model.partner;

import android.text.TextUtils;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentSysNotify {
    public boolean isLike;
    public String id;
    public String userId;
    public String miniTitle;
    public String title;
    public String content;
    public String nick_name;
    public String notifyEo;

    public boolean isRead;
    public String  inviteCode;
    public String  extJson;
    public String notify_id;
    public String notifyInfo;//消息通知Json串

    public List<FileUrlsEntity> entityMediaVoList;

    /**
     * A set msg wins; otherwise extJson is parsed and its non-empty "msg" value is returned.
     * Malformed JSON is printed and yields "", so this path never returns null.
     */
    public String getMsg() {
        if (!TextUtils.isEmpty(msg))
            return msg;

        if (TextUtils.isEmpty(extJson))
            return "";

        try {
            JSONObject jsonObject = new JSONObject(extJson);
            if (!TextUtils.isEmpty(jsonObject.optString("msg")))
                return jsonObject.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike getMsg this never consults extJson. With an empty msg, only msg_type "-11" maps
     * chat_msg_type 1, 2 or 3 to a bracketed label; every other case gives "".
     */
    public String getShowMsg(){
        if (!StringUtils.isEmpty(msg)) {
            return msg;
        }
        if ("-11".equals(msg_type)){
            if (StringUtils.equals(chat_msg_type, String.valueOf(1))){
                return "[语音]";
            }else if (StringUtils.equals(chat_msg_type, String.valueOf(2))){
                return "[图片]";
            }else if (StringUtils.equals(chat_msg_type, String.valueOf(3))){
                return "[红包]";
            }
        }
        return "";
    }

    /**
     * Compares against literals, so a null msg_type simply gives false.
     */
    public boolean isOrder() {
        if ("-1".equals(msg_type) || "-2".equals(msg_type) || "-3".equals(msg_type))
            return true;
        return false;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    public String update_date;
    private String msg_type;
    private String createDate;
    /**
     * Non-static inner class, so an instance needs an enclosing CommentSysNotify.
     */
    public class CommentVo {
        public String id;
        public String commentId;
        public String fileType;
        public String msg;
        public String blogId;
        public UserDetailInfo2 userVo;
        public String foodId;
        public int likeNum;
        public String stId;
        public boolean isLike;
        public String fileUrl;
    }

    public CommentVo commentVo;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String  chat_msg_type;
    public boolean isAudioPlaying;
    public String  order_type;
    public int subs;
    public String delFlag;
    public String replyId;
    public int likeNum;
    public int commentNum;

    /**
     * Each of these getters converts notifyInfo to a map on every call. If the map holds null for
     * the key, String.valueOf produces the text "null" rather than "".
     */
    public String getNotifyType() {
        if (StringUtils.isEmpty(notifyInfo))
            return "";
        return "" + String.valueOf(JSONUtil.getStringMap(notifyInfo).get("notifyEo"));
    }

    public String getSenderId() {
        if (StringUtils.isEmpty(notifyInfo))
            return "";
        return "" + String.valueOf(JSONUtil.getStringMap(notifyInfo).get("sender"));
    }

    public String getNotifyClockId() {
        if (StringUtils.isEmpty(notifyInfo))
            return "";
        return "" + String.valueOf(JSONUtil.getStringMap(notifyInfo).get("clockId"));
    }

    public String getEntityType() {
        if (StringUtils.isEmpty(notifyInfo))
            return "";
        return "" + String.valueOf(JSONUtil.getStringMap(notifyInfo).get("entity_type"));
    }

    public String getEntityId() {
        if (StringUtils.isEmpty(notifyInfo))
            return "";
        return "" + String.valueOf(JSONUtil.getStringMap(notifyInfo).get("entity_id"));
    }

    /**
     * Reads "user_id" from notifyInfo, not the public userId field.
     */
    public String getUserId() {
        if (StringUtils.isEmpty(notifyInfo))
            return "";
        return "" + String.valueOf(JSONUtil.getStringMap(notifyInfo).get("user_id"));
    }

    public boolean isPic() {
        if ("0".equals(getFileType())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVideo() {
        if ("1".equals(getFileType())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes milliseconds. Under 60 seconds it shows rounded seconds with a trailing quote mark,
     * e.g. 12600 gives 12.6 and then "13\"". At 59600 the value is still below 60, so it prints
     * "60\"" instead of going to TimeUtils.getFormatDuration.
     */
    public String getAudioTimeString(long aLong) {
        float inSec = aLong / 1000f;
        String audioTime = "";
        if (inSec < 60) {
            audioTime = Math.round(inSec) + "\"";
        } else {
            audioTime = TimeUtils.getFormatDuration(inSec);
        }
        return audioTime;
    }

    /**
     * Returns the first entity with fileType "2", converted by Utils.getIntStr. A null list or no
     * match gives 0.
     */
    public long getDuration() {
        if (null != entityMediaVoList) {
            for (int i = 0; i < entityMediaVoList.size(); i++) {
                if (StringUtils.equals("2", entityMediaVoList.get(i).fileType)){
                    return Utils.getIntStr(entityMediaVoList.get(i).duration);
                }
            }
        }

        return 0l;
    }

    /**
     * A null commentVo gives "", but a present commentVo may still return a null fileUrl.
     */
    public String getFile_url() {
        if (null == commentVo)
            return "";
        return commentVo.fileUrl;
    }

    public boolean haveAudio() {
        if (null == commentVo)
            return false;
        return StringUtils.equals(commentVo.fileType, "2");
    }

    /**
     * isPic and isVideo build on this, so both are false whenever commentVo is null.
     */
    public String getFileType() {
        if (null == commentVo)
            return "";
        return commentVo.fileType;
    }

    /**
     * Returns the same createDate as getCreateDate.
     */
    public String getComment_date() {
        return createDate;
    }

    /**
     * Only delFlag "1" counts as deleted; null or any other value is false.
     */
    public boolean dataIsDel() {
        if ("1".equals(delFlag))
            return true;
        return false;
    }

}
