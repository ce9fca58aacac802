/*
 * Shows a list of group members with checkable entries and sends the checked ones to the server,
 * either as an invitation or as a batch removal, depending on the isAdd flag read from the
 * launching Intent. jumpActivity packs the flag, the stId and the member list into the Intent;
 * initIntent unpacks them and initView builds the adapter and picks the mode. In add mode the list
 * is replaced by a followed-users page fetched in the background. The bottom invite button leads
 * to stChatInvite, while the top-right remove icon opens a confirm dialog that leads to dealBatch.
 * Both calls finish the activity only on a successful result.
 */
package com.calnoria.chating.chat.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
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
import com.calnoria.chating.chat.group.adapter.ChatGroupMemberAddRemoveAdapter;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ChatGroupMemberAddOrRemoveActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.iv_right)
    ImageView rightImage;

    @BindView(R.id.rv_persons)
    RecyclerView rv_persons;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_invite_num)
    TextView tv_invite_num;

    /**
     * Built in initView over userVoList; onCheck recounts the checked entries of this activity's
     * list each time it fires.
     */
    ChatGroupMemberAddRemoveAdapter adapter;

    /**
     * Starts as an empty ArrayList, so when the Intent carries no list, initView still gets a
     * non-null, empty list.
     */
    List<GroupMemberData> userVoList = new ArrayList<>();

    private String stId;

    /**
     * Chooses the mode for the whole screen: true means invite from the fetched follow list, false
     * means remove from the list passed in.
     */
    private boolean isAdd;

    private IPzModel iPzModel = new PzModel();

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat_group_member_add_or_remove;
    }

    @Override
    protected void initIntent() {
        // A missing isAdd extra defaults to false (remove mode), and a missing stId leaves stId
        // null.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        stId = getIntent().getStringExtra("stId");
        if (getIntent().getSerializableExtra("userVoList") != null) {
            userVoList = (List<GroupMemberData>) getIntent().getSerializableExtra("userVoList");
        }
    }

    @Override
    protected void initView() {
        // initView reads isAdd and userVoList, so it depends on initIntent having run first.
        adapter = new ChatGroupMemberAddRemoveAdapter(rv_persons.getContext(), userVoList);
        adapter.setListener(new ChatGroupMemberAddRemoveAdapter.CheckListListener() {
            @Override
            public void onCheck() {
                // Recounts from scratch on every check event; for example, with three entries of
                // which two have isCheck set, the label shows 2.
                int checkCount = 0;
                for (GroupMemberData data : userVoList) {
                    if (data.isCheck) {
                        checkCount++;
                    }
                }
                tv_invite_num.setText("共选择" + checkCount + "位联系人");
            }
        });
        rv_persons.setAdapter(adapter);
        rv_persons.setFocusable(false);
        rv_persons.setHasFixedSize(true);
        rv_persons.setLayoutManager(new LinearLayoutManager(rv_persons.getContext()));

        // Add mode shows the bottom invite bar and loads data from the server; remove mode hides
        // that bar and works only on the list passed in.
        if (isAdd) {
            topTitle.setText("企业会员专题邀约");
            getMyFollowPage();
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
            // The count is taken once here from the list size at start-up and is not refreshed
            // when entries are checked.
            topTitle.setText("企业会员" + "(" + userVoList.size() + ")");
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(R.mipmap.btn_remove);
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal runs only from the positive button; the negative button just
                    // dismisses the dialog, and the list is left as it was.
                    new CustomDialog.Builder(ChatGroupMemberAddOrRemoveActivity.this)
                            .setMessage("是否将所选成员移除出企业活动？")
                            .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("移除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    dealBatch("4");
                                }
                            })
                            .create()
                            .show();
                }
            });
        }
    }

    /**
     * Collects the id field of each checked member into a JSON array; with nothing checked it
     * shows a toast and returns without any request.
     */
    private void dealBatch(String type) {
        JSONArray ids = new JSONArray();
        for (GroupMemberData uu : userVoList) {
            if (uu.isCheck) {
                ids.put(uu.id);
            }
        }
        if (ids.length() == 0) {
            showToastMessage("请选择");
            return;
        }
        iPzModel.dealMemberBatch(type, ids, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                // The screen closes only when a result comes back and reports success; a null or
                // unsuccessful result leaves it open with the selection intact.
                if (result != null && result.isSuccess()) {
                    showToastMessage("已移除");
                    finish();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });
    }

    /**
     * Handles the follow-list response by parsing it on the MyAsyncTask background step and then
     * replacing the list contents in the post-execute step.
     */
    ResultCallback<String> followDataCallBack = new ResultCallback<String>() {
        @Override
        public void onResponse(String response) {
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<GroupMemberData>>() {
                        @Override
                        public List<GroupMemberData> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                            // Only a top-level code of 0 yields a list, read from data.records;
                            // any other code returns null, so a reply with code 1 ends with an
                            // empty list.
                            if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                                return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), GroupMemberData.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<GroupMemberData>>() {
                        @Override
                        public void onPostExecute(List<GroupMemberData> data) {
                            // The list is cleared and refilled in place rather than reassigned, so
                            // the list given to the adapter in initView is the one that changes; a
                            // null result leaves it empty.
                            userVoList.clear();
                            if (data != null) {
                                userVoList.addAll(data);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            // Gives the task thisViewActive as its check of whether the activity
                            // is still live.
                            return thisViewActive();
                        }
                    }).start(response);
        }

        @Override
        public void onError(Request request, Exception e) {
            // The failure toast is shown only while the view is still active.
            if (thisViewActive()) {
                showToastMessage("加载失败，请稍后重试");
            }
        }
    };

    @Override
    protected void initListener() {
    }

    private void getMyFollowPage() {
        // Asks for the first page with a page size of 200 for the current user id, so entries
        // beyond that single page are never loaded.
        Map map = new ArrayMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", "200");
        map.put("userId", SPManager.getCurrentUserId(this));
        Utils.GetDefaultMapJsonRequest(map, "/member/user/collect/page4user", followDataCallBack);
    }

    @OnClick({R.id.top_plane, R.id.tv_invite})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_invite:
                stChatInvite();
                break;
        }
    }

    /**
     * Unlike dealBatch, which sends each member's id, this sends the userVo.userId of each checked
     * member, and it does so with the stId from the Intent.
     */
    private void stChatInvite() {
        JSONArray ids = new JSONArray();
        for (GroupMemberData uu : userVoList) {
            if (uu.isCheck) {
                ids.put(uu.userVo.userId);
            }
        }
        if (ids.length() == 0) {
            showToastMessage("请选择");
            return;
        }
        iPzModel.stChatInvite(stId, ids, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                if (result != null && result.isSuccess()) {
                    showToastMessage("已邀请");
                    finish();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }

    /**
     * The cast to Serializable succeeds only when the list's runtime class is serializable
     * (ArrayList is); any other list class throws ClassCastException here.
     */
    public static void jumpActivity(Context context, List<GroupMemberData> userVoList, boolean isAdd, String stId) {
        Intent intent = new Intent(context, ChatGroupMemberAddOrRemoveActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("stId", stId);
        intent.putExtra("userVoList", (Serializable) userVoList);
        context.startActivity(intent);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
