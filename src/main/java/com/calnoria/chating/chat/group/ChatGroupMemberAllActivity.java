/*
 * Shows every member of a group in a four-column grid. onCreate reads the stId and member list
 * from the Intent, then getPzById fetches the record for that stId. When the reply has state 0,
 * blank entries are put at the front of the list and only then is the adapter attached. Leaving
 * the screen, by back key or the top bar, goes through cancel and its fast-click check.
 */
package com.calnoria.chating.chat.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.chat.group.adapter.ChatGroupMemberAllAdapter;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatGroupMemberAllActivity extends BaseV4Activity {
    @BindView(R.id.top_title)
    TextView titleText;

    @BindView(R.id.rv_persons)
    RecyclerView rv_persons;

    private ChatGroupMemberAllAdapter adapter;

    private List<GroupMemberData> userVoList = new ArrayList<>();

    private String stId;

    /**
     * Filled only by a state-0 response; its userVo.userId decides how many blank entries are put
     * at the front of the list.
     */
    punchMainInfo issueOrder;

    public static void jumpActivity(Context context, List<GroupMemberData> userVoList, String stId) {
        Intent intent = new Intent(context, ChatGroupMemberAllActivity.class);
        intent.putExtra("userVoList", (Serializable) userVoList);
        intent.putExtra("stId", stId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_chat_group_members_all);
        // Binding comes after setContentView because the views it looks up must already exist.
        ButterKnife.bind(this);

        titleText.setText("全部成员");

        if (getIntent() != null) {
            stId = getIntent().getStringExtra("stId");
            // The list extra may be absent, leaving userVoList null; getPzById then builds no
            // adapter because of its null check.
            userVoList = (List<GroupMemberData>) getIntent().getSerializableExtra("userVoList");
        }
        getPzById(stId);
    }

    @OnClick({})
    public void onClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        view.getId();
    }

    public void getPzById(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                // Only state 0 goes on; any other state, or a parse that gives a null record,
                // leaves the grid with no adapter.
                int state = Utils.getRestObjectFromString(response).getState();
                if (state == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder != null && userVoList != null) {
                        // When the record's owner is the current user, two blank entries take
                        // positions 0 and 1, moving the real members down by two; otherwise one
                        // blank entry moves them down by one.
                        if (issueOrder.userVo.userId.equals(SPManager.getCurrentUserId(ChatGroupMemberAllActivity.this))) {
                            userVoList.add(0, new GroupMemberData());
                            userVoList.add(1, new GroupMemberData());
                        } else {
                            userVoList.add(0, new GroupMemberData());
                        }
                        // The adapter is created only after the blank entries are added, so it
                        // sees the final list order.
                        adapter = new ChatGroupMemberAllAdapter(ChatGroupMemberAllActivity.this, userVoList, stId);
                        rv_persons.setAdapter(adapter);
                        rv_persons.setFocusable(false);
                        rv_persons.setHasFixedSize(true);
                        rv_persons.setLayoutManager(new GridLayoutManager(rv_persons.getContext(), 4));
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through cancel, so it shares the fast-click check before finish.
        cancel();
    }

    @OnClick(R.id.top_plane)
    void cancel() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        finish();
    }
}
