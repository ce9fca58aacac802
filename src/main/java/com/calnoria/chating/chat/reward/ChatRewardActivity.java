/*
 * Lets the user pick a recipient from recent chats, followed users or a name search, then send
 * that person either an order payment request or an image. The first jumpActivity supplies the
 * order fields. The second supplies a local fileUrl, and a non-empty fileUrl switches rewardDialog
 * to the image path. getData requests recent chats and the follow list. Each JSON response is
 * parsed off the main thread by MyAsyncTask, with thisViewActive as the liveness check, before it
 * fills a list. Confirming the dialog either uploads the image and then sends it, or sends the
 * order message. sendChatMsg posts to the server, publishes the sent message on EventBus on
 * success, and closes the screen.
 */
package com.calnoria.chating.chat.reward;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.model.partner.SearchUser;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.chat.data.SendMsgData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRewardActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.rv_chat_history)
    RecyclerView rv_chat_history;
    /**
     * dataCallBack refills nearChatList in place and calls notifyDataSetChanged rather than giving
     * this adapter a new list.
     */
    ChatRewardNearAdapter chatRewardNearAdapter;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * The reward(position) handlers index these lists, so they must hold the same elements, in the
     * same order, as their adapters show.
     */
    List<MsgManageNew> nearChatList = new ArrayList<>();
    List<UserEntityInfo> followList = new ArrayList<>();
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    protected ChatRewardFollowAdapter followAdapter;
    protected ChatRewardSearchAdapter searchAdapter;
    /**
     * orderId, noPaidMoney and payEndDate are set only by the order overload of jumpActivity. With
     * the fileUrl overload they stay null, 0 and null.
     */
    private String orderId;
    private double noPaidMoney;
    private String payEndDate;
    /**
     * Holds the local path at first. doOver's success replaces it with the uploaded address, which
     * sendPicMsg then sends.
     */
    public String fileUrl;

    /**
     * Starts the screen in order mode. No fileUrl extra is set, so rewardDialog sends the order
     * message.
     */
    public static void jumpActivity(Context context, String orderId, double noPaidMoney, String payEndDate) {
        Intent intent = new Intent(context, ChatRewardActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("noPaidMoney", noPaidMoney);
        intent.putExtra("payEndDate", payEndDate);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in image mode. The order extras are absent, so initIntent reads null and 0
     * for them.
     */
    public static void jumpActivity(Context context, String fileUrl) {
        Intent intent = new Intent(context, ChatRewardActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        // Status-bar styling is applied here, next to returning the layout id to the base class.
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat_reward;
    }

    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
        // Falls back to 0 when the extra is missing, as happens with the fileUrl overload.
        noPaidMoney = getIntent().getDoubleExtra("noPaidMoney", 0);
        payEndDate = getIntent().getStringExtra("payEndDate");
        fileUrl = getIntent().getStringExtra("fileUrl");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initView() {
        topTitle.setText("发送给");
        // Recent chats scroll horizontally, while the follow and search lists scroll vertically.
        rv_chat_history.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chatRewardNearAdapter = new ChatRewardNearAdapter(this, nearChatList);
        chatRewardNearAdapter.setOnItemClickListener(new ChatRewardNearAdapter.OnItemClickListener() {
            @Override
            public void reward(int position) {
                // The position indexes nearChatList, the list this adapter was built with.
                rewardDialog(nearChatList.get(position).userVo.userId, nearChatList.get(position).userVo.nickName);

            }
        });
        rv_chat_history.setAdapter(chatRewardNearAdapter);

        followAdapter = new ChatRewardFollowAdapter();
        followAdapter.setOnItemClickListener(new ChatRewardFollowAdapter.OnItemClickListener() {
            @Override
            public void reward(int position) {
                // Uses followList, which onPostExecute fills with the same elements it passes to
                // followAdapter.
                rewardDialog(followList.get(position).userVo.userId, followList.get(position).userVo.nickName);
            }
        });

        rv_follow.setLayoutManager(new LinearLayoutManager(this));
        rv_follow.setAdapter(followAdapter);

        searchAdapter = new ChatRewardSearchAdapter();
        searchAdapter.setOnItemClickListener(new ChatRewardSearchAdapter.OnItemClickListener() {
            @Override
            public void reward(int position) {
                // Items are SearchUser; searchDataCallBack only ever adds SearchUser lists.
                rewardDialog(searchAdapter.getList().get(position).userId,
                        searchAdapter.getList().get(position).nickName);
            }
        });
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setAdapter(searchAdapter);


    }

    @OnClick({R.id.img_search, R.id.top_plane})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.img_search://搜索
                searchData();
                break;

            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void getData() {
        // The two requests are independent. Each callback fills its own list whenever its response
        // arrives.
        getChatLogPage();
        getMyFollowPage();
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }


    ResultCallback<String> followDataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserEntityInfo>>() {
                @Override
                public List<UserEntityInfo> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                    // A response counts only when code parses to 0. Then the "records" array
                    // inside "data" becomes the list. Any other code yields null.
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                    if (code == 0) {
                        return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), UserEntityInfo.class);
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<UserEntityInfo>>() {
                @Override
                public void onPostExecute(List<UserEntityInfo> userEntityInfos) {
                    // Null means a non-zero code, so the previously shown follow list is kept.
                    if (userEntityInfos == null) {
                        return;
                    }
                    followList.clear();
                    followList.addAll(userEntityInfos);
                    // followList and the adapter get the same elements so that click positions map
                    // to the right user.
                    followAdapter.setData(userEntityInfos);
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(response);
        }
    };

    //发送消息
    private void rewardDialog(String userId, String nickName) {
        // The dialog shows the nickname. Cancel only dismisses, while Send dispatches by fileUrl.
        new CustomDialog.Builder(this)
                .setTitle("发送给")
                .setMessage(nickName)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The fileUrl field is read at click time. Empty or null sends the order
                        // message. Otherwise the image is uploaded first and then sent.
                        if (!TextUtils.isEmpty(fileUrl)) {
                            doOver(fileUrl, userId);
                        } else {
                            sendMsg(userId);
                        }
                    }
                }).create().show();
    }

    //单图上传
    private OSSUpLoadUtils loadUtils;
    private LoadingDialog loadingDialog;

    private void doOver(String fileUrl, String userId) {
        // The upload helper is fetched lazily on the first image send and reused after that.
        if (null == loadUtils) {
            loadUtils = OSSUpLoadUtils.getInstance();
        }

        // Kept in a field so the upload success callback can dismiss it.
        loadingDialog = LoadingDialog.show(this, "发送中", false, null);

        // The object key is built from the recipient id and the current millisecond time. For
        // example, userId "42" at time 1000 gives user/head/42/img_1000.png.
        String keyPrefix = "user/head/" + userId;
        String key = keyPrefix + "/img_" + new Date().getTime() + ".png";
        MyLog.i("test", "compile key:" + key + " fileurl:" + fileUrl);
        loadUtils.asynPutObject(this, key, fileUrl, 500, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(String oSSUrl) {
                // Moves to the main thread before touching the loading dialog and starting the
                // send.
                ChatRewardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the local path with the host plus the returned object path, so
                        // sendPicMsg and any later send use the remote address.
                        ChatRewardActivity.this.fileUrl = ApiPaths.host("https://media.example/") + oSSUrl;
                        sendPicMsg(userId);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });


            }

            @Override
            public void onFail(PutObjectRequest request) {
                // Retries with the same listener object, so a later successful retry runs
                // onSuccess above. Until then the loading dialog stays shown.
                loadUtils.reUpLoadingFile(request, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    private void sendMsg(String userId) {
        // This JSON is what the server receives. The MQTTMsgData built below mirrors it for the
        // local message event, with msgType 7 as the string "7" here and as the int 7 there.
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("msg", "我挑选了一些美味大餐，请你帮我付个款吧~谢啦！");
            sendJson.put("msgType", "7");
            sendJson.put("targetId", userId);
            // org.json's put with a null value removes the key, so the fileUrl entry mode omits
            // orderId entirely.
            sendJson.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MQTTMsgData mqttMsgData = new MQTTMsgData();
        mqttMsgData.chatType = 0;
        mqttMsgData.msgType = 7;
        mqttMsgData.type = 0;
        mqttMsgData.msg = "我挑选了一些美味大餐，请你帮我付个款吧~谢啦！";
        mqttMsgData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        mqttMsgData.iconUrl = UserManager.getInstance().getUserInfoNew().icon;
        mqttMsgData.userId = UserManager.getInstance().getUserInfoNew().userId;
        mqttMsgData.targetId = userId;
        mqttMsgData.entityVo = new MQTTMsgData.EntityVo();
        mqttMsgData.entityVo.payEndDate = payEndDate;
        mqttMsgData.entityVo.orderId = orderId;
        mqttMsgData.entityVo.msg = "我挑选了一些美味大餐，请你帮我付个款吧~谢啦！";
        // String concatenation turns a value such as 12.5 into "12.5", and the default 0 into
        // "0.0".
        mqttMsgData.entityVo.noPaidMoney = "" + noPaidMoney;
        sendChatMsg(this, sendJson, mqttMsgData, userId);
    }

    /**
     * Builds an image message of type 2 with empty text. fileUrl is the remote address set by
     * doOver.
     */
    private void sendPicMsg(String userId) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("msg", "");
            sendJson.put("msgType", "2");
            sendJson.put("targetId", userId);
            sendJson.put("fileUrl", fileUrl);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MQTTMsgData mqttMsgData = new MQTTMsgData();
        mqttMsgData.chatType = 0;
        mqttMsgData.msgType = 2;
        mqttMsgData.type = 0;
        mqttMsgData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        mqttMsgData.iconUrl = UserManager.getInstance().getUserInfoNew().icon;
        mqttMsgData.userId = UserManager.getInstance().getUserInfoNew().userId;
        mqttMsgData.targetId = userId;
        mqttMsgData.fileUrl = fileUrl;
        // The cover uses the same address as the image itself.
        mqttMsgData.coverUrl = fileUrl;
        sendChatMsg(this, sendJson, mqttMsgData, userId);
    }

    private IMQTTModel imqttModel = new MQTTModel();

    /**
     * On success, the server-assigned id (dataBean.data) is stored in mqttMsgData and the message
     * is rebuilt as JSON. That JSON is posted with the target user id, a reloadChatMsg event
     * follows, and the activity finishes. A response that is not successful, or a request failure,
     * shows a failure toast and keeps the screen open. A null response does nothing.
     */
    public void sendChatMsg(final Context context, JSONObject jsonObject, final MQTTMsgData mqttMsgData, final String userId) {
        imqttModel.sendChatMsg(context, jsonObject, new AfterRequestSuccessListener<SendMsgData>() {
            @Override
            public void success(SendMsgData dataBean) {
                if (dataBean != null) {
                    if (dataBean.isSuccess()) {
                        if (mqttMsgData != null) {
                            // The id comes from the server's response, so the published message
                            // carries the stored message's id.
                            mqttMsgData.id = dataBean.data;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("msgType", mqttMsgData.msgType);
                            jsonObject.put("userId", mqttMsgData.userId);
                            jsonObject.put("targetId", mqttMsgData.targetId);
                            jsonObject.put("iconUrl", mqttMsgData.iconUrl);
                            jsonObject.put("id", mqttMsgData.id);
                            jsonObject.put("msg", mqttMsgData.msg);
                            jsonObject.put("type", mqttMsgData.type);
                            jsonObject.put("nickName", mqttMsgData.nickName);
                            // chatType is written as the string "0" rather than from the int
                            // field.
                            jsonObject.put("chatType", "0");
                            // Only order messages have an entityVo, so image messages carry no
                            // entityVo key.
                            JSONObject entityjson = new JSONObject();
                            if (mqttMsgData.entityVo != null) {
                                entityjson.put("orderId", mqttMsgData.entityVo.orderId);
                                entityjson.put("payEndDate", mqttMsgData.entityVo.payEndDate);
                                entityjson.put("noPaidMoney", mqttMsgData.entityVo.noPaidMoney);
                                entityjson.put("msg", mqttMsgData.entityVo.msg);
                                jsonObject.put("entityVo", entityjson);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
                        // Subscribers receive the serialized message JSON and the recipient's user
                        // id.
                        chatMqttSendMsg.sendMsgJson = jsonObject.toString();
                        chatMqttSendMsg.userId = userId;
                        EventBus.getDefault().post(chatMqttSendMsg);

                        // Tells other screens listening for this event to reload chat messages.
                        EventBus.getDefault().post(new SomethingChangEvent(0, "reloadChatMsg"));

                        showToastMessage("已发送");
                        // The screen closes only after a confirmed send. On failure the user can
                        // pick a recipient again.
                        finish();
                    } else {
                        showToastMessage("发送失败");
                    }
                }
            }

            @Override
            public void parsingError(String result) {
                ToastUtils.showToast(context, result);
            }

            @Override
            public void failure() {
                showToastMessage("发送失败");
            }
        });

    }

    private void getMyFollowPage() {
        Map<String, Object> map1 = new ArrayMap<>();
        // Requests one page holding at most 100 followed users. Users beyond that page are not
        // loaded.
        map1.put("pageNum", 1);
        map1.put("pageSize", "100");

        map1.put("userId", SPManager.getCurrentUserId(this));

        Utils.GetDefaultMapJsonRequest(map1, "/member/user/collect/page4user", followDataCallBack);
    }
    //获取附近聊天用户
    private void getChatLogPage() {
        // The response is parsed and applied by dataCallBack below.
        Utils.getChatLogPage("0", "1", "", dataCallBack);
    }

    private ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onResponse(String response) {
            MyLog.i("getLivePage", "response:" + response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<MsgManageNew>>() {
                @Override
                public List<MsgManageNew> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                    if (code == 0) {
                        return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), MsgManageNew.class);
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<MsgManageNew>>() {
                @Override
                public void onPostExecute(List<MsgManageNew> gifts) {
                    // hindEmptyView has an empty body in this activity.
                    MyLog.i(TAG, "onPostExecute");
                    hindEmptyView();
                    // Null means a non-zero code, so the previous recent-chat list stays shown.
                    if (gifts == null) {
                        return;
                    }
                    nearChatList.clear();
                    nearChatList.addAll(gifts);
                    chatRewardNearAdapter.notifyDataSetChanged();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(response);
        }

        @Override
        public void onError(Request request, Exception e) {
        }
    };

    //搜索用户
    private void searchData() {
        // Empty text shows the no-search panel and sends no request. Non-empty text shows the
        // results panel and requests page "1".
        String key = et_search.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            ll_no_search.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
            Utils.searchUser("1", key, searchDataCallBack);
        } else {
            ll_no_search.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
        }
    }

    ResultCallback<String> searchDataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            Log.i("searchLive", "response~~~" + response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<SearchUser>>() {
                @Override
                public List<SearchUser> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                    if (code == 0) {
                        return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), SearchUser.class);
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<SearchUser>>() {
                @Override
                public void onPostExecute(List<SearchUser> searchUsers) {
                    // Null (non-zero code) leaves the previous search results in place.
                    if (searchUsers != null) {
                        searchAdapter.setData(searchUsers);
                    }
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(response);

        }
    };
}
