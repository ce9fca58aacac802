/*
 * Declares the live-room calls that LiveModel sends to the server: entering and leaving a room,
 * getting a live URL, reading and editing room and room-user records, and deleting a chat log
 * entry. Every method returns at once and reports later through the listener passed last.
 */
package com.calnoria.network.api.live;

import android.content.Context;

import com.calnoria.chating.dataNew.live.EnterLiveRoomVo;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONObject;

public interface ILiveModel {
    void enterLiveRoom(Context c, String userId
            , AfterRequestSuccessListener<EnterLiveRoomVo> afterRequestSuccessListener);

    /**
     * type goes out unchanged as a query value beside userId.
     */
    void getLiveUrl(Context c, int type, String userId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    void quitLiveRoom(Context c, String userId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    void getRoom(Context c, String userId
            , AfterRequestSuccessListener<LiveRoomData> afterRequestSuccessListener);

    void editRoom(Context c, JSONObject jsonObject
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    void deleteChatLog(Context c, String id
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);


    void getRoomUser(Context c, String roomId, String userId
            , AfterRequestSuccessListener<LiveRoomUserData> afterRequestSuccessListener);


    /**
     * roomUserId is pasted into the request path as text, so a null id becomes the segment null.
     */
    void getRoomUserByRoomUserId(Context c, String roomUserId
            , AfterRequestSuccessListener<LiveRoomUserData> afterRequestSuccessListener);


    void updateRoomUser(Context c, JSONObject jsonObject,String roomUserId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);
}
