/*
 * Groups the integer codes for chat kinds, message content types, system message types and send
 * bans. Interface fields are implicitly public static final, so each is read as
 * ChatMsgType.GROUP.NAME and can serve as a switch label.
 */
package com.calnoria.chating.chat.data;

public class ChatMsgType {

    public interface CHAT_TYPE {
        int MSG_CHAT_SINGLE = 0; // 私信
        int MSG_CHAT_GROUP = 1; // 群聊
    }

    public interface MSG_TYPE { // msgType
        /**
         * System kinds are negative so they never collide with content types, which count up from
         * 0.
         */
        int SYS = -1;
        int SYS_USER = -2;
        int TEXT = 0;
        int VOICE = 1;
        int PHOTO = 2;
        int VODEO = 3;
        int RED_PACKAGE = 4;
        int LOCATION = 5;
        int CALL = 6;
        int ORDER = 7;
        int INVITE_ST = 8;

    }


    public interface MSG_SYS_TYPE { // type
        int MSG = 0;
        int BLACK = 1;
        int CANCEL_BLACK = 2;
        int GIVE_ENERGY = 3;
        int kLiveChangeInfoTypeRemoved = 4;
        int kLiveChangeInfoTypeBanned = 5;
        int kLiveChangeInfoTypeCancelBanned = 6;

    }

    public interface BAN_SEND_TYPE { // banSendType
        int BAN_SEND_TYPE0 = 0;
        int BAN_SEND_TYPE1 = 1;
        int BAN_SEND_TYPE2 = 2;
    }
}
