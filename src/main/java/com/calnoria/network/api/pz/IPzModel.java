package com.calnoria.network.api.pz;

import android.content.Context;

import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONArray;
import org.json.JSONObject;
import com.calnoria.chating.view.msg.label.data.LabelPhotoData;
import com.calnoria.chating.view.pz.data.RandPicAttrData;

/**
 * @Description :拼桌 请求
 */

public interface IPzModel {
    /**
     * 拼桌申请处理
     *
     * @param id     申请ID
     * @param status 状态
     */
    void dealMember(Context context, String id, String status, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 更新拼桌状态
     *
     * @param id     id
     * @param stData 桌位数据
     */
    void updateTables(Context context, String id, JSONObject stData, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 拼桌申请批量处理
     *
     * @param status 状态
     * @param idAry  拼桌申请id数组
     */
    void dealMemberBatch(String status, JSONArray idAry, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 禁止发言
     * @param banSend true是禁言
     */
    void banSend(boolean banSend, JSONArray userIds, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    //邀请用户进入拼桌群聊
    void stChatInvite(String stId, JSONArray userIds, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 用户的照片墙
     */
    void getPhoto(String userId, AfterRequestSuccessListener<LabelPhotoData> afterRequestSuccessListener);

    /**
     * 批量上传/删除照片墙的照片
     */
    void updateLablePhoto(JSONArray photos, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 修改照片墙：描述和照片(umsMediaFormList)
     */
    void updateLablePhotoV2(JSONObject photoData, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 照片评论点赞
     */
    void likePhotoComment(String id, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 随机背景图配置（attrName = rand_pic）
     */
    void getRandPic(Context context, String url, String attrName, AfterRequestSuccessListener<RandPicAttrData> afterRequestSuccessListener);
}
