/*
 * Shows a list of group members whose entries carry a check flag, and sends one ban or unban
 * request for the checked ones. jumpActivity packs the list and an isBan flag into the intent, and
 * initIntent reads them back. initView builds the list and switches the screen between ban mode
 * and unban mode. The bottom buttons call banSend, which closes the screen only when the server
 * reports success.
 */
package com.calnoria.chating.chat.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.group.adapter.ChatGroupMemberAddRemoveAdapter;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.view.activity.R;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ChatGroupBanSelectActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.ll_bottom_ban)
    LinearLayout ll_bottom_ban;
    @BindView(R.id.tv_unban)
    TextView tv_unban;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rv_persons)
    RecyclerView rv_persons;
    ChatGroupMemberAddRemoveAdapter adapter;
    /**
     * Replaced by the intent's list in initIntent. The adapter receives this same list object and
     * banSend reads isCheck on its elements, so both work on one set of entries.
     */
    List<GroupMemberData> userVoList = new ArrayList<>();
    /**
     * True opens ban mode, with the ban bar and search shown; false shows the already banned
     * members with an unban button. Defaults to false when the extra is missing.
     */
    private boolean isBan;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat_group_ban_select;
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initIntent() {
        isBan = getIntent().getBooleanExtra("isBan", false);
        // The unchecked cast relies on jumpActivity having put a List of GroupMemberData. initView
        // needs this list non-null in unban mode because it reads the list size for the title.
        userVoList = (List<GroupMemberData>) getIntent().getSerializableExtra("userVoList");
    }

    @Override
    protected void initView() {
        adapter = new ChatGroupMemberAddRemoveAdapter(rv_persons.getContext(), userVoList);
        rv_persons.setAdapter(adapter);
        rv_persons.setFocusable(false);
        rv_persons.setHasFixedSize(true);
        rv_persons.setLayoutManager(new LinearLayoutManager(rv_persons.getContext()));

        // The two modes exclude each other: ban mode hides tv_unban, and unban mode hides the ban
        // bar and search, so only the matching button can trigger banSend.
        if (isBan){
            ll_bottom_ban.setVisibility(View.VISIBLE);
            tv_unban.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
            topTitle.setText("禁言成员");
        }else {
            ll_bottom_ban.setVisibility(View.GONE);
            tv_unban.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
            // The title ends with the member count in parentheses; for example, a list of 3 gives
            // the title followed by (3).
            topTitle.setText("已禁言成员"+"("+userVoList.size()+")");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.top_plane,R.id.tv_ban,R.id.tv_unban})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_ban://禁言
                banSend(true);
                break;
            case R.id.tv_unban://解除禁言
                banSend(false);
                break;
        }
    }

    private IPzModel iPzModel = new PzModel();
    /**
     * Collects the ids of checked members into a JSON array and sends them with the flag, where
     * true bans and false lifts the ban. For example, three members with two checked send a
     * two-element array.
     */
    private void banSend(boolean banSend) {
        JSONArray array = new JSONArray();
        for (GroupMemberData userVo : userVoList) {
            if (userVo.isCheck)
                array.put(userVo.id);
        }
        // With nothing checked, a toast asks for a selection and no request is sent.
        if (array.length() == 0) {
            showToastMessage("请选择");
            return;
        }
        iPzModel.banSend(banSend, array, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                // Only a non-null successful result shows a toast and closes the screen. A failed
                // result, a failure or a parsing error leaves the screen open with no message.
                if (data != null && data.isSuccess()) {
                    if (banSend)
                        showToastMessage("已禁言");
                    else
                        showToastMessage("已解除禁言");
                    finish();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String msg) {

            }
        });
    }

    /**
     * The list must implement Serializable, or the cast throws ClassCastException before the
     * activity starts; an ArrayList meets this.
     */
    public static void jumpActivity(Context context, List<GroupMemberData> userVoList,boolean isBan){
        Intent i = new Intent(context,ChatGroupBanSelectActivity.class);
        i.putExtra("isBan",isBan);
        i.putExtra("userVoList", (Serializable) userVoList);
        context.startActivity(i);
    }

    @Override
    protected void getData() {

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
