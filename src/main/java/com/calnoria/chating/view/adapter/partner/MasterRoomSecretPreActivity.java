/*
 * Checks entry to a private group chat room before going further. initIntent reads the hint and
 * chat group id from the intent. initView, when both a room id and a current user id exist,
 * fetches the room info and records the nickname, whether the status is 1 and the group id, then
 * calls getIsSecret. getIsSecret lets a user whose id equals the room id straight through. When
 * the status is 1 it checks the first page of the room's list records and admits the user only if
 * listed, and in every other case it shows a toast and finishes the activity.
 */
package com.calnoria.chating.view.adapter.partner;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MasterRoomSecretPreActivity extends BaseActivity {
    String roomId;
    String myUserId;
    boolean canSend;
    String nickName;
    String hintString;
    String chatGroupId;
    boolean isJoinClose = false;

    /**
     * Puts the extras under the same keys that initIntent and initView read back.
     */
    public static Intent getCallingIntent(Context context, String roomId, String hintString, boolean isFromRoom, String chatGroupId) {
        Intent intent = new Intent(context, MasterRoomSecretPreActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("hintString", hintString);
        intent.putExtra("isFromRoom", isFromRoom);
        intent.putExtra("chatGroupId", chatGroupId);
        return intent;
    }


    @Override
    protected int getContentViewID() {
        // Makes the status bar transparent as a side effect of returning the layout id.
        setTransparenceStateBar();
        return R.layout.activity_translat;
    }

    @Override
    protected void initIntent() {
        hintString=getIntent().getStringExtra("hintString");
        chatGroupId=getIntent().getStringExtra("chatGroupId");
        // A missing or empty hint is replaced with a fixed default text.
        if (StringUtils.isEmpty(hintString)) {
            hintString = "聊聊美味";
        }
    }

    @Override
    protected void initView() {
        roomId = getIntent().getStringExtra("roomId");
        myUserId = SPManager.getCurrentUserId(this);
        // Nothing is requested when the room id or the current user id is empty. An error of the
        // room request is ignored, so the screen stays open.
        if (!StringUtils.isEmpty(roomId)) {
            if (!StringUtils.isEmpty(myUserId)) {
                Utils.getGroupRoomInfo(roomId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String re) {
                        // Drops the response if the screen is no longer active, so getIsSecret
                        // never runs against a closed activity.
                        if (!thisViewActive()) return;
                        MyLog.i("testGroupInfo", "getGroupRoomInfo:" + re);
                        RestObjectModel simpleModel = Utils.getRestObjectFromString(re);
                        // Only state 0 is handled. Any other state leaves the screen open with no
                        // further call. The data is read as a map, and its userVo entry is
                        // converted to JSON and back into UserDetailInfo2.
                        if (simpleModel.getState() == 0) {
                            Map map = (Map) simpleModel.getData();
                            UserDetailInfo2 info = JSONUtil.getData(JSON.toJSONString(map.get("userVo")), UserDetailInfo2.class);
                            if (info != null) {
                                nickName = info.getNick_name();
                            }
                            // Status is compared as text, so the number 1 and the string "1" both
                            // match, while a missing status becomes "null" and does not. A missing
                            // id also becomes "null", replacing the group id taken from the
                            // intent.
                            isJoinClose = StringUtils.equals("" + map.get("status"), "1");
                            chatGroupId = "" + map.get("id");
                            getIsSecret();
                        }
                    }
                });
            }
        }
    }

    public void getIsSecret() {
        // A user whose id equals the room id skips the list check.
        if (StringUtils.equals(roomId, myUserId)) {
            canSend = true;
            goSecretPage();
        } else {
            // 查询白名单，判断自己是否被邀约
            if (isJoinClose) {
                // Asks for page 1 with a page size of 100 for the room's user id, so only those
                // records are checked below.
                Map<String,String> map=new ArrayMap<>();
                map.put("banReceive", "1");
                map.put("pageNum", "1");
                map.put("pageSize", "100");
                map.put("type", "1");
                map.put("userId", roomId);
                Utils.GetDefaultMapJsonRequest(map, "/chat/pageChatGroupLog", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure shows a toast and closes the screen.
                        if (!thisViewActive()) return;
                        showToastMessage("网络异常，请稍后重试");
                        finish();
                    }

                    @Override
                    public void onResponse(String re) {
                        MyLog.i("test","白名单："+re);
                        if (!thisViewActive()) return;
                        // A null or empty record list gives an empty id string, and since initView
                        // only proceeds with a non-empty myUserId, the user is then refused.
                        List<UserFriendInfo> list = JSONUtil.getList("records",JSONUtil.getJSONString("data",re),UserFriendInfo.class);
                        // Ids are joined with commas and the result is wrapped in commas, so for
                        // ids 12 and 345 the text is ",12,345,". User 345 matches through ",345,",
                        // and user 34 does not match.
                        StringBuilder user_ids = new StringBuilder("");
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (i == 0) {
                                    user_ids.append(list.get(i).getUser_id());
                                } else {
                                    user_ids.append(",").append(list.get(i).getUser_id());
                                }
                            }
                        }
                        // 按完整的 id 匹配，避免部分 id 误判
                        if (("," + user_ids.toString() + ",").contains("," + myUserId + ",")) {
                            canSend = true;
                            goSecretPage();
                        } else {
                            showToastMessage("私密群聊仅限邀约用户");
                            finish();
                        }
                    }
                });
            } else {
                showToastMessage("私密群聊已关闭");
                finish();
            }
        }
    }

    private void goSecretPage(){

    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }
}
