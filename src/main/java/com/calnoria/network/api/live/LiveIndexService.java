/*
 * Declares the live-room endpoints for Retrofit, each returning an RxJava Observable of the
 * decoded reply. Paths start with a slash, so Retrofit resolves them against the host of the base
 * URL and drops any path the base URL has. The three GET calls take their path as an @Url
 * argument, supplied from the constants declared beside them.
 */
package com.calnoria.network.api.live;

import com.calnoria.chating.dataNew.live.EnterLiveRoomVo;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.network.api.CommonResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

@SuppressWarnings("all")
public interface LiveIndexService {

    @PUT("/other/live/room/enter")
    Observable<EnterLiveRoomVo> enterLiveRoom(@Query("userId") String userId);

    @PUT("/other/live/room/quit")
    Observable<CommonResultData> quitLiveRoom(@Query("userId") String userId);

    @PUT("/other/live/room")
    Observable<CommonResultData> editRoom(@Body RequestBody body);

    @DELETE("/other/chat/chatLog/{id}")
    Observable<CommonResultData> deleteChatLog(@Path("id") String id);

    @PUT("/other/live/getUrl")
    Observable<CommonResultData> getLiveUrl(@Query("type") int type
            , @Query("userId") String userId);

    /**
     * Same path as editRoom, which uses PUT instead of GET.
     */
    String URL_GET_ROOM = "/other/live/room";

    @GET
    Observable<LiveRoomData> getRoom(@Url String url, @Query("userId") String userId);

    String URL_GET_ROOM_USER = "/other/live/roomUser";
    @GET
    Observable<LiveRoomUserData> getRoomUser(@Url String url
            , @Query("roomId") String roomId
            , @Query("userId") String userId);

    /**
     * The trailing slash lets LiveModel append a room user id directly, e.g. 42 gives
     * /other/live/roomUser/42.
     */
    String URL_GET_ROOM_USER2 = "/other/live/roomUser/";
    @GET
    Observable<LiveRoomUserData> getRoomUserByRoomUserId(@Url String url);

    @PUT("/other/live/roomUser/{roomUserId}")
    Observable<CommonResultData> updateRoomUser(@Body RequestBody body,@Path("roomUserId") String roomUserId);

}
