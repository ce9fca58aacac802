/*
 * Holds a short group-chat tip and turns its type code into a preview line. Unlike
 * ChatGroupMsg.getShowMsg, getShowMsg here returns msg as stored, null included, for every type
 * other than 1, 2 and 7.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.tools.Utils;

public class ChatGroupMsgTip {

    public String nick_name;
    public String user_id;
    public String group_id;
    public String create_date;
    public String msg;
    public String msg_type;


    // 获取信息
    public String getShowMsg() {
        String str = msg;
        switch (Utils.getIntStr(msg_type)) {
            case 0:
                str = msg;
                break;
            case 1:
                str = "[语音]";
                break;
            case 2:
                str = "[图片]";
                break;
            case 7:
                str = "[视频]";
                break;
            case 16:
            case 15:
                str = msg;
                break;
        }
        return str;
    }

}
