/*
 * Lets the user pick several recipients from three lists and send one shared item, identified by
 * msgId and msgIdType, to all of them in a single request. The three lists are recent chats, a
 * followed or collected list, and user search results. Loading is chained: getData requests the
 * follow list, and that callback, on success or error, then requests recent chats, so the
 * recent-chat layout can depend on whether the follow list came back empty. Selection lives in the
 * isSelect flags of the model objects themselves. updateMultiSelectNum and sendChatMsg both read
 * those same flags across all three lists, one to show a count and the other to build the send
 * payload.
 */
package com.calnoria.chating.chat.reward;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.reward.data.ChatRewardSt2AndFollowData;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.model.partner.SearchUser;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityCollector;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章多选转发页面 ，一次显示 “最近聊天，聊天 ，粉丝  ”
 */
public class ChatRewardActivity2  extends BaseActivity {

    /**
     * 最近聊天
     */
    List<MsgManageNew> nearChatList = new ArrayList<>();
    /**
     * 聊天、粉丝
     */
    List<ChatRewardSt2AndFollowData> followList = new ArrayList<>();

    /**
     * Created once in initView, so it is never null when click handlers or load callbacks use it.
     * It shows the same element objects that followList holds, and toggles index into followList
     * by adapter position.
     */
    protected ChatRewardFollowAdapter2 followAdapter;



    /**
     * Holds the search results in its own list, and selection is read back through getList().
     * Nothing here clears it, so picks made in earlier searches still count and are still sent
     * after the search text is emptied.
     */
    protected ChatRewardSearchAdapter searchAdapter;
    /**
     * Stays null until the first recent-chat response arrives, because only initNearAdapter
     * creates it. For that reason the select-all handlers check it before notifying.
     */
    ChatRewardNearAdapter chatRewardNearAdapter;




    /**
     * State of the per-section select-all icons. The master select-all button also overwrites both
     * flags, so a section flag can change without its own icon being tapped.
     */
    private boolean isChatHistorySelectAll = false;// 最近聊天-全选框
    private boolean isChatfollowSelectAll = false;// 聊天、粉丝-全选框

    @BindView(R.id.rv_chat_history)
    RecyclerView rv_chat_history;
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;

    @BindView(R.id.tv_chat_history_title)
    TextView tv_chat_history_title;

    @BindView(R.id.tv_follow_title)
    TextView tv_follow_title;

    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;


    @BindView(R.id.iv_chat_history_select_all)
    ImageView iv_chat_history_select_all;


    @BindView(R.id.iv_chatfollow_select_all)
    ImageView iv_chatfollow_select_all;


    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.top_title)
    TextView topTitle;


    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    @BindView(R.id.ll_bottom_multi)
    LinearLayout ll_bottom_multi;


    @BindView(R.id.tv_select_num)
    TextView tv_select_num;


    @BindView(R.id.tv_select_all)
    TextView tv_select_all;

    /**
     * Copied from the launching intent in initIntent and passed unchanged to sendShareTablesMsg.
     * Either may be null when the extra is missing.
     */
    public String msgId;
    public String msgIdType;



    private IPzModel iPzModel = new PzModel();
    //即时通讯相关
    private IMQTTModel imqttModel = new MQTTModel();

    /**
     * The extra keys used here must match the ones read in initIntent, or the send request goes
     * out without the item id and type.
     */
    public static void jumpActivity(Context context, String  id, String idType) {
        Intent intent = new Intent(context, ChatRewardActivity2.class);
        intent.putExtra("msgId",id);
        intent.putExtra("msgIdType",idType);
        context.startActivity(intent);
    }

    /**
     * As well as returning the layout id, this switches the status bar to transparent with
     * light-mode icons.
     */
    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat_reward2;
    }


    @Override
    protected void initIntent() {
        msgId = getIntent().getStringExtra("msgId");
        msgIdType = getIntent().getStringExtra("msgIdType");
    }



    @Override
    protected void initListener() {

    }

    /**
     * The bottom send bar and both section select-all icons are shown from the start. The follow
     * section's icon and title are hidden again later if the follow list comes back empty.
     */
    @Override
    protected void initView() {
        topTitle.setText("发送给");

        ll_bottom_multi.setVisibility(View.VISIBLE);
        iv_chat_history_select_all.setVisibility(View.VISIBLE);
        iv_chatfollow_select_all.setVisibility(View.VISIBLE);


        followAdapter = new ChatRewardFollowAdapter2(true);
        // Tapping a follow item flips its isSelect flag, redraws only that row and refreshes the
        // count. followList.get(position) only matches the tapped row while the adapter shows
        // items in followList's order.
        followAdapter.setOnItemClickListener(new ChatRewardFollowAdapter2.OnItemClickListener() {
            @Override
            public void reward(int position) {
                if(!followList.get(position).isSelect){
                    followList.get(position).isSelect=true;
                }else {
                    followList.get(position).isSelect=false;
                }
                followAdapter.notifyItemChanged(position);
                updateMultiSelectNum();
            }
        });

        rv_follow.setLayoutManager(new LinearLayoutManager(this));
        rv_follow.setAdapter(followAdapter);

        searchAdapter = new ChatRewardSearchAdapter(true);
        // Search rows whose userId equals the logged-in user's id cannot be selected and show a
        // toast instead. Any other row toggles like a follow row.
        searchAdapter.setOnItemClickListener(new ChatRewardSearchAdapter.OnItemClickListener() {
            @Override
            public void reward(int position) {
                if (SPManager.getCurrentUserId(ChatRewardActivity2.this).equals(searchAdapter.getList().get(position).userId)) {
                    showToastMessage("不能转发给自己");
                } else {
                    if (!searchAdapter.getList().get(position).isSelect) {
                        searchAdapter.getList().get(position).isSelect = true;
                    } else {
                        searchAdapter.getList().get(position).isSelect = false;
                    }
                    searchAdapter.notifyItemChanged(position);
                    updateMultiSelectNum();
                }
            }
        });

        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setAdapter(searchAdapter);

        // Typing only switches between the default panel and the search-results panel; the request
        // itself is sent from searchData on the search icon. Clearing the text hides the results
        // panel but leaves its items and their selections in place.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ll_no_search.setVisibility(View.GONE);
                    ll_search.setVisibility(View.VISIBLE);
                } else {
                    ll_no_search.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }



    /**
     * Picks the recent-chat orientation from followList at the time recent chats arrive. An empty
     * follow list gives a vertical list; otherwise the recent chats become one horizontal row, and
     * the same choice is passed to the adapter. Example: 3 follow items give HORIZONTAL and
     * isNearHorizontal true. Each call builds a new adapter over nearChatList and replaces the old
     * one.
     */
    private void initNearAdapter() {
        boolean isNearHorizontal = false;
        if(CommonUtil.isListEmpty(followList)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rv_chat_history.setLayoutManager(linearLayoutManager);
        }else{
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
            rv_chat_history.setLayoutManager(linearLayoutManager);
            isNearHorizontal = true;
        }


        chatRewardNearAdapter = new ChatRewardNearAdapter(this,nearChatList,true,isNearHorizontal);
        chatRewardNearAdapter.setOnItemClickListener(new ChatRewardNearAdapter.OnItemClickListener() {
            @Override
            public void reward(int position) {
                // A recent chat whose userVo.userId is the current user cannot be selected. Other
                // rows toggle their flag, redraw that row and refresh the count.
                if (SPManager.getCurrentUserId(ChatRewardActivity2.this).equals(nearChatList.get(position).userVo.userId)) {
                    showToastMessage("不能转发给自己");
                }else {
                    if(!nearChatList.get(position).isSelect){
                        nearChatList.get(position).isSelect=true;
                    }else {
                        nearChatList.get(position).isSelect=false;
                    }
                    chatRewardNearAdapter.notifyItemChanged(position);
                    updateMultiSelectNum();
                }

            }
        });

        rv_chat_history.setAdapter(chatRewardNearAdapter);
    }


    /**
     * Gathers the user ids of every selected item in recent chats, follow items and search
     * results, then counts distinct ids so that one person picked in two lists counts once.
     * Example: A picked in recent chats and in search, plus B picked in follows, gives idList [A,
     * B, A] and a label of 2 contacts. Follow items are counted by userVo.userId whatever their
     * stType.
     */
    private void updateMultiSelectNum() {
        List<String> idList = new ArrayList<>();
        for (MsgManageNew mmn : nearChatList) {
            if (mmn != null) {
                if (mmn.isSelect) {
                    idList.add(mmn.userVo.userId);
                }
            }
        }
        for (ChatRewardSt2AndFollowData tableAuthor : followList) {
            if (tableAuthor != null) {
                if (tableAuthor.isSelect) {
                    idList.add(tableAuthor.userVo.userId);
                }
            }
        }
        for (SearchUser tableAuthor : searchAdapter.getList()) {
            if (tableAuthor != null) {
                if (tableAuthor.isSelect) {
                    idList.add(tableAuthor.userId);
                }
            }
        }

        tv_select_num.setText("已选" + distinct(idList).size() + "位联系人");
    }

    /**
     * Null or empty input returns a new empty list. Otherwise duplicates are removed through a
     * HashSet, so the result's order follows set iteration rather than input order; callers here
     * only use its size.
     */
    public static List<String> distinct(List<String> idList) {
        boolean hasData = false;
        if (idList != null && idList.size() > 0) {
            hasData = true;
        }
        List<String> idResult = new ArrayList<>();
        if (hasData) {
            Set<String> set = new HashSet<>();
            set.addAll(idList);
            idResult.addAll(set);
        }
        return idResult;
    }

    /**
     * State of the master select-all button at the bottom. It drives both section flags together
     * and does not touch search results.
     */
    private boolean isChatSelectAll = false;//聊天联系人   转发所有

    /**
     * A single handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.img_search, R.id.top_plane, R.id.iv_chat_history_select_all,R.id.iv_chatfollow_select_all,R.id.tv_go_check,R.id.tv_multi_send,R.id.tv_select_all})
    void itemClick(View view) {
        switch (view.getId()) {
            //---------------返回---------------
            case R.id.top_plane:
                onBackPressed();
                break;
            //---------------搜索---------------
            case R.id.img_search:
                searchData();
                break;
            // Flips the recent-chat section flag and writes it into every item. This overwrites
            // any rows picked one by one, for example turning it off clears every recent-chat
            // selection. The icon is then swapped and the count refreshed.
            case R.id.iv_chat_history_select_all://最近聊天 转发所有
                if (!isChatHistorySelectAll) {
                    isChatHistorySelectAll = true;
                } else {
                    isChatHistorySelectAll = false;
                }

                for (MsgManageNew mmn : nearChatList) {
                    if(isChatHistorySelectAll){
                        mmn.isSelect=true;
                    }else {
                        mmn.isSelect=false;
                    }
                }
                // Before recent chats load, the adapter is null; nearChatList is still empty then,
                // so the loop above did nothing.
                if (chatRewardNearAdapter != null) {
                    chatRewardNearAdapter.notifyDataSetChanged();
                }

                if (isChatHistorySelectAll) {
                    iv_chat_history_select_all.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_chat_history_select_all.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                }
                updateMultiSelectNum();
                break;
            // Same toggle for the follow section. No null check is needed because followAdapter is
            // built in initView.
            case R.id.iv_chatfollow_select_all://聊天联系人 转发所有
                if (!isChatfollowSelectAll) {
                    isChatfollowSelectAll = true;
                } else {
                    isChatfollowSelectAll = false;
                }
                for (ChatRewardSt2AndFollowData mmn : followList) {
                    if(isChatfollowSelectAll){
                        mmn.isSelect=true;
                    }else {
                        mmn.isSelect=false;
                    }
                }
                followAdapter.notifyDataSetChanged();
                if (isChatfollowSelectAll) {
                    iv_chatfollow_select_all.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_chatfollow_select_all.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                }
                updateMultiSelectNum();
                break;

            // Posts an event asking listeners to move to the follow tab, then closes every
            // activity tracked by ActivityCollector, this one included.
            case R.id.tv_go_check:
                //跳转到bottom 的 关注index
                EventBus.getDefault().post(new SomethingChangEvent(-1, "blogFollowIndexPaper"));
                //相关结束，关闭ActivityManage中所有Activity
                ActivityCollector.removeAllActivity();
                break;
            case R.id.tv_multi_send:
                sendChatMsg(ChatRewardActivity2.this);
                break;

            // Master toggle: sets both section flags to the new master value and then applies them
            // just like the section buttons. Example: recent section on and master off, one press
            // turns master on, so both sections end up fully selected. Pressing again clears both,
            // whatever each section was before.
            case R.id.tv_select_all://全选转发
                if (isChatSelectAll) {
                    isChatSelectAll = false;
                    tv_select_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_choose_multiplechoice2, null), null, null, null);
                    isChatHistorySelectAll = false;
                    isChatfollowSelectAll  = false;
                } else {
                    isChatSelectAll = true;
                    tv_select_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_choose_unable, null), null, null, null);
                    isChatHistorySelectAll = true;
                    isChatfollowSelectAll  = true;

                }

                for (ChatRewardSt2AndFollowData mmn : followList) {
                    if(isChatfollowSelectAll){
                        mmn.isSelect=true;
                    }else {
                        mmn.isSelect=false;
                    }
                }
                followAdapter.notifyDataSetChanged();
                if (isChatfollowSelectAll) {
                    iv_chatfollow_select_all.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_chatfollow_select_all.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                }


                for (MsgManageNew mmn : nearChatList) {
                    if(isChatHistorySelectAll){
                        mmn.isSelect=true;
                    }else {
                        mmn.isSelect=false;
                    }
                }
                if (chatRewardNearAdapter != null) {
                    chatRewardNearAdapter.notifyDataSetChanged();
                }

                if (isChatHistorySelectAll) {
                    iv_chat_history_select_all.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_chat_history_select_all.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                }




                updateMultiSelectNum();
                break;
            default:
                break;
        }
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




    /**
     * Starts the chained load: follow list first, then recent chats from its callback.
     */
    @Override
    protected void getData() {
        getSt2TableAndFollowPage();

    }

    /**
     * A non-empty query shows the results panel and sends the search, with results handled by
     * searchDataCallBack. An empty query only switches back to the default panel and sends
     * nothing.
     */
    private void searchData() {
        String name = et_search.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            ll_no_search.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
            Utils.searchUser("1", name, searchDataCallBack);
        } else {
            ll_no_search.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one {id, type "0"} entry for each selected item across the three lists, in the order
     * recent chats, follows, search results. Unlike updateMultiSelectNum, this does not remove
     * duplicates, so a person picked in two lists gets two entries. If put throws JSONException,
     * only that entry is left out.
     */
    public void sendChatMsg(Context context) {
        JSONArray chatJsonArray = new JSONArray();
        for (MsgManageNew mmn : nearChatList) {
            if (mmn != null) {
                if (mmn.isSelect) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("id", mmn.userVo.userId);
                        o.put("type", "0");
                        chatJsonArray.put(o);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        for (ChatRewardSt2AndFollowData tableAuthor : followList) {
            if (tableAuthor != null) {
                if (tableAuthor.isSelect) {

                    // stType "1" is sent by its own id, otherwise by the user's id
                    if(!TextUtils.isEmpty(tableAuthor.stType) && tableAuthor.stType.equals("1")){
                        JSONObject o = new JSONObject();
                        try {
                            o.put("id", tableAuthor.id);
                            o.put("type", "0");
                            chatJsonArray.put(o);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        JSONObject o = new JSONObject();
                        try {
                            o.put("id", tableAuthor.userVo.userId);
                            o.put("type", "0");
                            chatJsonArray.put(o);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        for (SearchUser tableAuthor : searchAdapter.getList()) {
            if (tableAuthor != null) {
                if (tableAuthor.isSelect) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("id", tableAuthor.userId);
                        o.put("type", "0");
                        chatJsonArray.put(o);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // With nothing selected, the user sees a toast and no request is sent.
        if (chatJsonArray.length() == 0) {
            ToastUtils.showToast(ChatRewardActivity2.this, "至少选择一个联系人或群组");
            return;
        }

        sendMultiGroupChatMsg(context, chatJsonArray);
    }

    /**
     * Sends all recipients in one call. Only a non-null result whose isSuccess() is true counts as
     * sent: it posts a reload event for chat lists, shows a toast and closes this screen. Any
     * other outcome keeps the screen open with its selections.
     */
    public void sendMultiGroupChatMsg(Context context, JSONArray chatJsonArray) {

        imqttModel.sendShareTablesMsg(context, chatJsonArray, msgId, msgIdType, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if(commonResultData!=null && commonResultData.isSuccess()){
                    EventBus.getDefault().post(new SomethingChangEvent(0, "reloadChatMsg"));//刷新 ，群列表
                    showToastMessage("已发送");
                    finish();
                } else {
                    showToastMessage("发送失败");
                }
            }

            @Override
            public void failure() {
                showToastMessage("发送失败");
            }

            @Override
            public void parsingError(String message) {
                // The parse-error message is shown with the context passed by the caller rather
                // than the activity reference.
                ToastUtils.showToast(context, message);
            }
        });

    }


    //大家关注的人
    ResultCallback<String> tableAndFollowDataCallBack = new ResultCallback<String>() {

        // A failed follow request still moves on to recent chats, so that section loads anyway.
        // followList keeps its previous contents, empty on first load, which makes the recent-chat
        // list vertical.
        @Override
        public void onError(Request request, Exception e) {
            getChatLogPage();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getSt2TableAndFollow", "response:" + response);
            // The response is parsed on a background task. A code of 0 yields the "records" array
            // under "data"; any other code returns null.
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<ChatRewardSt2AndFollowData>>() {

                @Override
                public List<ChatRewardSt2AndFollowData> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                    List<ChatRewardSt2AndFollowData> list = null;
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                    if (code == 0) {
                        String data = JSONUtil.getJSONString("data", strings[0]); // 得到 data 键的值
                        list = JSONUtil.getList("records", data, ChatRewardSt2AndFollowData.class);
                    }
                    return list;
                }
            }).setPostExecute(new IPostExecute<List<ChatRewardSt2AndFollowData>>() {

                @Override
                public void onPostExecute(List<ChatRewardSt2AndFollowData> result) {
                    // A null result is turned into an empty list so that the clear below still
                    // runs and stale entries are dropped. New objects also mean earlier selections
                    // in this section are reset.
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    followList.clear();
                    followList.addAll(result);
                    followAdapter.setData(result);

                    // With no follow items, the section title and its select-all icon are hidden
                    // so an empty section shows no controls.
                    if (followList.size() == 0) {
                        iv_chatfollow_select_all.setVisibility(View.GONE);
                        tv_follow_title.setVisibility(View.GONE);
                    } else {
                        iv_chatfollow_select_all.setVisibility(View.VISIBLE);
                        tv_follow_title.setVisibility(View.VISIBLE);
                    }
                    // Recent chats are requested only after followList is filled, because
                    // initNearAdapter reads followList to choose the layout.
                    getChatLogPage();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(response);
        }
    };

    // 关注的人
    private void getSt2TableAndFollowPage() {
        // Asks for page 1 with a page size of 200, so at most one page of follow items is loaded;
        // no further pages are requested here.
        Map map = new ArrayMap();
        map.put("pageNum", 1);
        map.put("pageSize", "200");
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/st2/collect/page2user", tableAndFollowDataCallBack);
    }


    // 最近聊天的
    private void getChatLogPage() {
        Utils.getChatLogPage("0", "1", "", dataCallBack);
    }

    /**
     * Recent-chat results. On error nothing happens, so the recent section keeps no adapter and
     * the section select-all only updates its icon.
     */
    private ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getLivePage", "response:" + response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<MsgManageNew>>() {

                // Parses the recent-chat response off the main thread. Only code 0 produces a
                // list, taken from "records" under "data".
                @Override
                public List<MsgManageNew> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                    List<MsgManageNew> list = null;
                    int code = Integer.parseInt(JSONUtil.getJSONString("code", strings[0]));
                    if (code == 0) {
                        String data = JSONUtil.getJSONString("data", strings[0]); // 得到 data 键的值
                        list = JSONUtil.getList("records", data, MsgManageNew.class);
                    }
                    return list;
                }
            }).setPostExecute(new IPostExecute<List<MsgManageNew>>() {

                // The adapter is rebuilt before the list is refilled; it wraps nearChatList, so
                // the notify below shows the new items. The title is hidden when no recent chats
                // came back.
                @Override
                public void onPostExecute(List<MsgManageNew> result) {
                    MyLog.i(TAG, "onPostExecute");
                    hindEmptyView();
                    initNearAdapter();
                    nearChatList.clear();
                    if (result != null) {
                        nearChatList.addAll(result);
                    }
                    chatRewardNearAdapter.notifyDataSetChanged();
                    if (nearChatList.size() == 0) {
                        tv_chat_history_title.setVisibility(View.GONE);
                    } else {
                        tv_chat_history_title.setVisibility(View.VISIBLE);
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



    // 搜索
    ResultCallback<String> searchDataCallBack = new ResultCallback<String>() {
        // A failed search leaves the current results and their selections as they were.
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            Log.i("searchLive", "response~~~" + response);

            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<SearchUser>>() {

                @Override
                public List<SearchUser> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                    List<SearchUser> list = null;
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                    if (code == 0) {
                        String data = JSONUtil.getJSONString("data", strings[0]); // 得到 data 键的值

                        list = JSONUtil.getList("records", data, SearchUser.class);

                    }
                    return list;
                }
            }).setPostExecute(new IPostExecute<List<SearchUser>>() {

                // A null result, meaning a non-zero code, leaves the adapter unchanged. Otherwise
                // the results go through addData on the search adapter.
                @Override
                public void onPostExecute(List<SearchUser> result) {
                    if (result != null) {
                        searchAdapter.addData(result);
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
