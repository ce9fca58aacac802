/*
 * Lists room users from a paged whitelist query and lets the host pick the members of a private
 * group chat, then saves that selection to the server. showType from the launch intent sets the
 * title, whether rows can be selected, and which ban-receive type is queried. isJoinClose decides
 * whether current members are fetched as a baseline and whether committing also removes members
 * who were dropped. Paging runs through MyRecyScollListener: getData loads page 1, onLoadMore
 * loads later pages, and dataCallBack parses each response on a background task before filling the
 * adapter. The counters selectNum, addNum and delNum, compared against the comma-joined baseline
 * initSelectUser, drive the footer text and commit button, while commit and close call
 * /chat/updateChatGroup and then post chat messages through EventBus.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.partner.ChatGroupLog;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.SelectGroupPersonAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 私密群聊成员选择
 */
public class SelectGroupMuteJoinActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.tv_commit)
    View tvCommit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    /**
     * Created in initListener and detached in unBindListener; the data callbacks check it for null
     * before use, because they can also run on the background thread.
     */
    MyRecyScollListener listener;
    SelectGroupPersonAdapter mAdapter;
    /**
     * Taken from the intent, or set to the current user id when the intent carries none.
     */
    String roomId;
    /*0 邀请成员
    1  成员设置，可关闭
    2  成员查看*/
    int showType = 0;
    /**
     * Number of rows currently selected. It is overwritten with the baseline size when the
     * baseline arrives in getInitSelectUser.
     */
    int selectNum = 0;
    /**
     * Selected rows that are not in the baseline. It goes up on select and down on deselect.
     */
    int addNum = 0;
    /**
     * Baseline members that are currently deselected. It starts at zero, rises when one is
     * deselected and falls back when it is selected again.
     */
    int delNum = 0;
    /**
     * Comma-joined user ids of the baseline members. It stays null until getInitSelectUser gets a
     * non-empty result, and stays null when isJoinClose is false.
     */
    private String initSelectUser;

    /**
     * When true, a baseline is fetched, the close button is shown for showType 1, and commit
     * removes dropped baseline members. It becomes true after the whitelist save succeeds and
     * false after closing succeeds.
     */
    boolean isJoinClose;

    /**
     * The extra keys here must match the keys read back in initIntent.
     */
    public static Intent getCallingIntent(Context context, boolean isJoinClose, int type,
                                          String roomId) {
        Intent intent = new Intent(context, SelectGroupMuteJoinActivity.class);
        intent.putExtra("isJoinClose", isJoinClose);
        intent.putExtra("showType", type);
        intent.putExtra("roomId", roomId);
        return intent;
    }

    @Override
    protected void initIntent() {
        // Falls back to the field's current value, which is false on a fresh activity.
        isJoinClose = getIntent().getBooleanExtra("isJoinClose", isJoinClose);
        showType = getIntent().getIntExtra("showType", 0);
        roomId = getIntent().getStringExtra("roomId");
        // StringUtils.isEmpty treats null and "" the same, so a missing extra also takes the
        // fallback.
        if (StringUtils.isEmpty(roomId)) {
            roomId = SPManager.getCurrentUserId(this);
        }
    }

    public boolean showCloseView() {
        // The close button appears only in member-settings mode while isJoinClose is set.
        return isJoinClose && showType == 1;
    }

    public boolean canSelect() {
        // showType 2 is view-only, so the adapter is told rows cannot be selected.
        return showType == 0 || showType == 1;
    }

    @Override
    protected void initView() {
        // Any showType other than 0, 1 or 2 leaves the title and empty text as the layout defines
        // them.
        if (showType == 0) {
            topTitle.setText("邀请私密群聊成员");
            tvEmptyCenter.setText("直播间没有可邀约的粉丝");
        } else if (showType == 1 || showType == 2) {
            topTitle.setText("私密群聊成员");
            tvEmptyCenter.setText("直播间没有邀约的粉丝");
        }
        // The selection rules passed to the adapter must be set before it is attached and filled.
        mAdapter = new SelectGroupPersonAdapter();
        mAdapter.setCanSelect(canSelect());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (showCloseView()) {
            tvSave.setText("关 闭");
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }
        // The adapter reports rejected taps as text, which is shown as a toast.
        mAdapter.setOnItemClickListener(new SelectGroupPersonAdapter.OnItemClickListener() {
            @Override
            public void onErrorShow(String errorMsg) {
                showToastMessage(errorMsg);
            }
        });
        mAdapter.setItemClickListener(new BaseAdapter.BaseItemClickListener() {
            @Override
            public void itemClickListener(String action, int pos) {
                // Selecting a user who was in the initial whitelist cancels a pending removal
                // (delNum--). Any other selection counts as a new invite (addNum++). Membership is
                // a whole-id match in the comma-joined initSelectUser string.
                if ("1".equals(action)) {
                    selectNum++;
                    if (!StringUtils.isEmpty(initSelectUser) &&
                            containsId(initSelectUser, mAdapter.getData().get(pos).getUserId())) {
                        delNum--;
                    } else {
                        addNum++;
                    }
                } else {
                    // Deselect branch mirrors the select branch. With baseline "5,12", deselecting
                    // 12 raises delNum to 1, and selecting it again brings it back to 0, so the
                    // commit button hides again if addNum is also 0.
                    selectNum--;
                    if (!StringUtils.isEmpty(initSelectUser) &&
                            containsId(initSelectUser, mAdapter.getData().get(pos).getUserId())) {
                        delNum++;
                    } else {
                        addNum--;
                    }
                }
                notifySelectView();
            }
        });
        // The notice appears only in invite mode, and only while the first-apply flag is set. Only
        // the button clears that flag; closing the dialog by touching outside leaves it set, so
        // the notice shows again next time.
        if (SPManager.getFirstApplyGroup(this) && showType == 0) {
            ConfirmDialog dialog = new ConfirmDialog.Builder(this).setTitle("")
                    .setMessage("私密群聊模式下,直播互动及消息仅被邀请用户可见")
                    .setPositiveButton("知道了 不再提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SPManager.setFirstApplyGroup(SelectGroupMuteJoinActivity.this, false);
                            dialog.dismiss();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }


    }

    /**
     * Without a baseline, the footer shows the total selected. With a baseline, it shows net
     * invites and removals, and the commit button hides when there is no net change.
     */
    private void notifySelectView() {
        if (StringUtils.isEmpty(initSelectUser)) {
            if (selectNum > 0) {
                tvSelectNum.setText(String.format(" 邀约%d人 ", selectNum));
                tvCommit.setVisibility(View.VISIBLE);
            } else {
                tvCommit.setVisibility(View.GONE);
            }
        } else {
            // Example: addNum 2 and delNum 1 give a sum of 3, so the button shows and the text
            // lists 2 invites followed by 1 removal. With both at 0 the button hides and the text
            // is empty.
            if ((addNum + delNum) == 0) {
                tvCommit.setVisibility(View.GONE);
            } else {
                tvCommit.setVisibility(View.VISIBLE);
            }

            StringBuilder stringBuilder = new StringBuilder();
            if (addNum > 0) {
                stringBuilder.append(String.format(" 邀约%d人 ", addNum));
            }
            if (delNum > 0) {
                stringBuilder.append(String.format(" 移除%d人 ", delNum));
            }
            tvSelectNum.setText(stringBuilder.toString());
        }

    }

    @Override
    protected void initListener() {
        // The listener calls back into onLoadMore with the next page number when the list scrolls
        // toward its end.
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // The footer row is appended only when the list already has items, so an empty
                // list gets no footer.
                if (mAdapter.getItemCount() > 0) {
                    mAdapter.addFoodView();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; it does not reload any data.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void unBindListener() {
        // The null check covers unbinding before initListener has created the listener.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
        }
    }

    /**
     * 重置所有人的群聊接收权限
     */
    public void clearReciveReset() {
        // Sends a GET with no callback, so its result is neither checked nor shown. It is called
        // each time a first page of data is handled.
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("android", "1");
        Utils.GetDefaultMapRequestGet(params, "/chat/resetAllBanReceive", null);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_select_mute;
    }

    @Override
    protected void getData() {
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    public String getBanReceiveType() {
        // Invite mode queries type "0"; settings and view modes query type "1".
        if (showType == 0) {
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * Page size is fixed at "20". pages is the page number as a string, starting at "1" from
     * getData.
     */
    private void searchData(String pages) {
        Utils.getGroupRoomUserByWhite(roomId, "20", pages, "1", getBanReceiveType(),
                dataCallBack);
    }

    private void getInitSelectUser() {
        // Runs only when isJoinClose is set. Only page 1 with up to 100 records is read, and
        // errors are ignored, which leaves initSelectUser null.
        if (isJoinClose) {
            Map<String, Object> param = new ArrayMap<String, Object>();
            param.put("banReceive", "1");
            param.put("pageNum", "1");
            param.put("pageSize", "100");
            param.put("type", "1");
            param.put("userId", SPManager.getCurrentUserId(this));
            Utils.GetDefaultMapJsonRequest(param, "/chat/pageChatGroupLog",
                    new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String result) {
                            MyLog.i("test", "getWhit:" + result);
                            // Stops before touching fields or views if the activity is no longer
                            // active.
                            if (!thisViewActive()) {
                                return;
                            }
                            if (Utils.getRestObjectFromString(result).isOk()) {
                                String dataStr = JSONUtil.getJSONString("data",
                                        result);
                                List<UserFriendInfo> userFriendInfos = JSONUtil.getList("records",
                                        dataStr, UserFriendInfo.class);
                                StringBuilder stringBuilder = new StringBuilder();
                                if (userFriendInfos != null && userFriendInfos.size() > 0) {
                                    // Joins the ids with commas and no trailing comma; ids 5 and
                                    // 12 give "5,12".
                                    for (int i = 0; i < userFriendInfos.size(); i++) {
                                        if (i == 0) {
                                            stringBuilder.append(userFriendInfos.get(i).getUser_id
                                                    ());
                                        } else {
                                            stringBuilder.append(",");
                                            stringBuilder.append(userFriendInfos.get(i).getUser_id
                                                    ());
                                        }
                                    }
                                    initSelectUser = stringBuilder.toString();
                                    mAdapter.setInitSelect(stringBuilder.toString());
                                    // Assigns rather than adds, so selectNum becomes the baseline
                                    // size whatever was tapped before this response arrived.
                                    selectNum = userFriendInfos.size();
                                    notifySelectView();
                                }
                            }

                        }
                    });
        }
    }

    /**
     * A single callback is shared by every page request. On error it ends the loading state and
     * shows a toast, but only while the view is active.
     */
    ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            if (thisViewActive()) {
                addDataComple();
                showToastMessage("加载失败");
            }
        }

        @Override
        public void onResponse(String result) {
            MyLog.i("testdataCallBack", "getdata:" + result);

            // The response is parsed on the task's background step. The post-execute step is given
            // thisViewActive as its view-active check.
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<ChatGroupLog>>() {
                        @Override
                        public List<ChatGroupLog> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                            // Only state 0 is parsed. Any other state returns null, which
                            // post-execute handles the same as an empty page.
                            int state = Utils.getIntStr(JSONUtil.getJSONString
                                    ("state", strings[0]));
                            if (state == 0) {
                                String dataStr = JSONUtil.getJSONString("data", strings[0]);
                                if (listener != null) {
                                    // Total page count and total row count are passed to the
                                    // listener from the background step, before the records are
                                    // returned.
                                    int totalPages = Utils.getIntStr(JSONUtil
                                            .getJSONString("pages", dataStr));
                                    listener.setTotalNum(totalPages);
                                    int total = Utils.getIntStr(JSONUtil
                                            .getJSONString("total", dataStr));
                                    listener.setTotalRow(total);
                                }
                                List<ChatGroupLog> dataList = JSONUtil.getList
                                        ("records", dataStr, ChatGroupLog.class);
                                return dataList;
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<ChatGroupLog>>() {
                        @Override
                        public void onPostExecute(List<ChatGroupLog>
                                                          creationRoleResults) {

                            if (listener != null) {
                                // On the first page, the list is replaced and the empty view is
                                // toggled. On later pages, records are appended, and an empty or
                                // null page changes nothing.
                                if (listener.isFirst()) {
                                    if (creationRoleResults == null ||
                                            creationRoleResults.size() == 0) {
                                        showEmptyView();
                                    } else {
                                        hindEmptyView();
                                    }
                                    mAdapter.setData(creationRoleResults);
                                    // The baseline is requested only after the first page is in
                                    // the adapter, so setInitSelect is called on an adapter that
                                    // already holds data.
                                    getInitSelectUser();
                                    clearReciveReset();
                                } else {
                                    if (creationRoleResults == null || creationRoleResults.size() ==
                                            0) {

                                    } else {
                                        mAdapter.addAll(creationRoleResults);
                                    }
                                }
                            }

                            // Runs after every page handled here, including empty ones, so the
                            // listener's loading state is released and the spinner stops.
                            addDataComple();
                        }
                    })
                    .setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            return thisViewActive();
                        }
                    })
                    .start(new String[]{result});


        }
    };

    /**
     * Ends paging on the listener, if present, and always stops the refresh spinner.
     */
    private void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.top_plane, R.id.tv_save, R.id.tv_commit})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            // If isJoinClose is set and a baseline exists, dropped baseline members are removed
            // first and then the full selection is saved. Otherwise the selection is saved
            // directly.
            case R.id.tv_commit:
                //数据提交
                if (isJoinClose) {
                    // Comma-joined ids of the rows the adapter currently has selected.
                    String userIds = mAdapter.getSelectUserIds();
                    if (!StringUtils.isEmpty(initSelectUser)) {
                        delNoSelectUser(initSelectUser, userIds);
                    }
                    setJoinClose(userIds);
                } else {
                    setJoinClose(mAdapter.getSelectUserIds());
                }
                break;
            case R.id.tv_save:
                // This button is visible only when showCloseView is true, and isJoinClose is
                // checked again before the close dialog opens.
                if (isJoinClose) {
                    setExitJoin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * userIds is the baseline list and selectUser is the current selection. Each baseline id not
     * found in selectUser by whole-id match goes into the removal list.
     */
    private void delNoSelectUser(String userIds, String selectUser) {
        // Invite mode never removes anyone, even when a baseline exists.
        if (showType == 0) {
            return;
        }
        // Example: baseline "5,12,30" and selection "12" give a removal list of "5,30". Both go
        // into the message and into the request.
        String[] allusers = userIds.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < allusers.length; i++) {
            if (!containsId(selectUser, allusers[i])) {
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(allusers[i]);
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(allusers[i]);
                }
            }
        }
        // If every baseline member is still selected, nothing is sent.
        if (stringBuilder.length() == 0) {
            return;
        }
        MyLog.i("test", "发送未选中的UserIds:" + stringBuilder.toString());
        // The chat message is posted before the HTTP removal request and does not wait for its
        // result.
        sendNoSelectMqtt(stringBuilder.toString());
        Map<String, Object> param = new ArrayMap<String, Object>();
        param.put("id", SPManager.getCurrentUserId(this));
        param.put("userIds", stringBuilder.toString());
        Utils.GetDefaultMapRequestGet(param, "/chat/delWhiteForGroupLog", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String result) {
                MyLog.i("testopen", "清除饭团号白名单：" + result);
            }
        });

    }

    @Override
    public void onScrolledState(int state) {

    }

    @Override
    public void onLoadMore(int pages) {
        // The listener's page number is sent as the pages string.
        searchData(String.valueOf(pages));
    }

    /**
     * 加入禁言,将未选中状态的用户加入禁言列表
     */
    private void sendNoSelectMqtt(String unSelectIds) {
        // The user, group-user and group ids are all the current user's id. The removed ids travel
        // with message type "20".
        Map<String, Object> param = new ArrayMap<String, Object>();
        String mysId = SPManager.getCurrentUserId(this);
        param.put("user_id", mysId);
        param.put("group_user_id", mysId);
        param.put("group_id", mysId);
        param.put("chat_type", "3");
        ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();

        param.put("userIds", unSelectIds);
        param.put("type", "20");

        mqttSendMsg.sendMsgJson = JSON.toJSONString(param);
        mqttSendMsg.groupId = mysId;
        // The message is handed to whichever EventBus subscriber handles ChatMqttSendMsg.
        EventBus.getDefault().post(mqttSendMsg);
    }

    /**
     * With isOpen true, type "16" is sent with the newly added ids. With isOpen false, type "17"
     * is sent without ids. Both cases then post SomethingChangEvent 158 with "1" or "0".
     */
    private void sendMqttForJoinClose(boolean isOpen, String newAddUserIds) {
        // The sender profile comes from the stored registration info, and its user id is used
        // instead of getCurrentUserId.
        UserDetailInfo2 userInfo = SPManager.getUserRegistInfo(this);
        String mysId = userInfo.getUserId();
        Map<String, Object> param = new ArrayMap<String, Object>();
        param.put("user_id", mysId);
        param.put("group_user_id", mysId);
        param.put("group_id", mysId);
        param.put("chat_type", "3");
        param.put("sex", userInfo.sex);
        param.put("userType", userInfo.getUser_type());
        param.put("nickName", userInfo.getNick_name());
        param.put("iconUrl", userInfo.getHeadUrl());
        ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();

        if (isOpen) {
            param.put("userIds", newAddUserIds);
            param.put("type", "16");
        } else {
            param.put("type", "17");
        }
        mqttSendMsg.sendMsgJson = JSON.toJSONString(param);
        mqttSendMsg.groupId = mysId;
        EventBus.getDefault().post(mqttSendMsg);
        //通知房间更新房间信息
        EventBus.getDefault().post(new SomethingChangEvent(
                158, isOpen ? "1" : "0"));

    }

    private void setExitJoin() {
        // Closing needs confirmation. On confirm, the group status is set to "0" through
        // /chat/updateChatGroup.
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setMessage("关闭并解散私密群聊")
                .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确 认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Map<String, Object> param = new ArrayMap<String, Object>();
                        param.put("id", SPManager.getCurrentUserId(SelectGroupMuteJoinActivity
                                .this));
                        param.put("status", "0");
                        MyLog.i("testKchange", "updateChatGroup4");
                        // The close broadcast, flag change and leaving the screen wait for the
                        // updateChatGroup response. An error response shows a toast and stays.
                        Utils.GetDefaultMapJsonRequest(param, "/chat/updateChatGroup", new
                                ResultCallback<String>
                                        () {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        showToastMessage("关闭私密群聊失败");
                                    }

                                    @Override
                                    public void onResponse(String result) {
                                        sendMqttForJoinClose(false, "");
                                        isJoinClose = false;
                                        // isJoinClose was set to false on the line above, so this
                                        // toast shows the closed text.
                                        showToastMessage(isJoinClose ? getOpenTips() : "私密群聊已关闭");
                                        onBackPressed();
                                    }
                                });
                    }
                }).create();
        dialog.show();
    }

    /**
     * Two requests go out independently, and their responses can arrive in either order. The
     * status update to "1" only logs its result, while the whitelist save with banReceive "2"
     * drives the chat message, the flag change and the exit dialog.
     */
    private void setJoinClose(final String userIds) {
        Map<String, Object> param = new ArrayMap<String, Object>();
        param.put("id", SPManager.getCurrentUserId(SelectGroupMuteJoinActivity.this));
        param.put("status", "1");
        MyLog.i("testKchange", "updateChatGroup4");
        Utils.GetDefaultMapJsonRequest(param, "/chat/updateChatGroup", new ResultCallback<String>
                () {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String result) {
                MyLog.i("testopen", "response:" + result);

            }
        });

        Map<String, Object> param2 = new ArrayMap<String, Object>();
        param2.put("id", SPManager.getCurrentUserId(this));
        param2.put("userIds", userIds);
        param2.put("banReceive", "2");
        Utils.GetDefaultMapRequestGet(param2, "/chat/setWhiteForGroupLog", new
                ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (thisViewActive()) {
                            showToastMessage("私密群聊成员保存失败");
                        }
                    }

                    @Override
                    public void onResponse(String result) {
                        MyLog.i("testopen", "饭团号白名单：" + result);
                        // New ids are worked out against the baseline before isJoinClose changes.
                        // When there is no baseline, the whole selection counts as new.
                        sendMqttForJoinClose(true, getNewAddUserIds(userIds));
                        isJoinClose = true;

                        if (thisViewActive()) {
                            // isJoinClose is read here when the response arrives. It is set to
                            // true just above, once the whitelist is saved.
                            showTipsMessage(isJoinClose ? getOpenTips() : "私密群聊已关闭，请重新邀请粉丝"
                                    , false, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            SelectGroupMuteJoinActivity.this.onBackPressed();
                                        }
                                    });

                        }
                    }
                });


    }

    /**
     * 获取相对初始成员新增的成员
     */
    public String getNewAddUserIds(String userIds) {
        // Keeps each selected id that is not in the baseline. With baseline "5,12" and selection
        // "12,40", the result is "40". Without a baseline the input is returned unchanged.
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(initSelectUser)) {
            String[] newUserIds = userIds.split(",");
            for (int i = 0; i < newUserIds.length; i++) {
                if (!containsId(initSelectUser, newUserIds[i])) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(newUserIds[i]);
                }
            }
            return stringBuilder.toString();
        } else {
            return userIds;
        }

    }

    private static boolean containsId(String ids, String id) {
        // Wraps both strings in commas so only whole ids match. "1" is not found in "12,31"
        // because ",1," does not occur in ",12,31,", but "12" is found because ",12," does.
        return ("," + ids + ",").contains("," + id + ",");
    }

    public String getOpenTips() {
        // Without a baseline, the invite text is always returned. With one, both counters positive
        // gives the invite-and-remove text, and only addNum positive gives the invite text. Every
        // other case, such as delNum 1 and addNum 0, falls through to the reset text.
        if (StringUtils.isEmpty(initSelectUser)) {
            return "私密群聊成员已邀约";
        }
        if (delNum > 0 && addNum > 0) {

            return "私密群聊成员邀约、移除已重置";

        } else if (addNum > 0) {
            return "私密群聊成员已邀约";
        }
        return "私密群聊成员已重置";
    }

}
