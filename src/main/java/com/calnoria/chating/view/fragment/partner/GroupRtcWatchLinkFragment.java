/*
 * Shows a grid of the room's master user followed by the users linked to the room, and keeps it
 * current as users are removed or added. getInstance stores the room id and master id and image in
 * the arguments, and initView reads them back. getData first fetches the master's head image if
 * none was passed, then searchUser loads page 1 of group log records, puts a master entry at index
 * 0 and hands the list to the adapter. After each change, adapterNumChange shows the two side
 * spacer views while the grid has fewer than three cells.
 */
package com.calnoria.chating.view.fragment.partner;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.WatchLinkAdapter;
import com.calnoria.chating.view.selfview.dialog.BookApplyForMastDialog;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class GroupRtcWatchLinkFragment extends BaseFragment {


    @BindView(R.id.recy_view_play)
    RecyclerView recyclerViewPlay;
    String roomId;
    WatchLinkAdapter mAdapter;
    @BindView(R.id.view_left_empty)
    View viewLeftEmpty;
    @BindView(R.id.view_right_empty)
    View viewRightEmpty;
    private String masterImg;

    /**
     * Creates the only kind of instance the rest of this class expects: initView, getData and
     * searchUser read these argument keys without a null check on getArguments().
     */
    public static GroupRtcWatchLinkFragment getInstance(String roomId, String masterId, String masterImg) {
        GroupRtcWatchLinkFragment fragment = new GroupRtcWatchLinkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", roomId);
        bundle.putString("masterUserId", masterId);
        bundle.putString("masterUserImg", masterImg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_link_watch;
    }

    @Override
    protected void initView() {
        roomId = getArguments().getString("groupId");
        masterImg = getArguments().getString("masterUserImg");
        mAdapter = new WatchLinkAdapter();
        recyclerViewPlay.setAdapter(mAdapter);
        // The grid has six columns, and the span sizes below divide it evenly.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Fewer than three items gives each cell 3 of the 6 columns, so two per row: for
                // example, master plus one linked user fills one row half and half. From three
                // items on, each takes 2 columns, so five items lay out as rows of three and two.
                if (mAdapter.getItemCount() < 3)
                    return 3;
                return 2;
            }
        });
        recyclerViewPlay.setLayoutManager(gridLayoutManager);
        recyclerViewPlay.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Two pixels on every side, so neighbouring cells sit four pixels apart.
                outRect.set(2, 2, 2, 2);
            }
        });
    }


    public void showCancelBottomDialog(String userId) {
        // The int argument is turned into a string by concatenation; Bundle.getInt yields 0 when
        // the key is absent.
        BookApplyForMastDialog cancelDialg = BookApplyForMastDialog.getInstance(userId, null, roomId, getArguments().getInt("linkType") + "");
        cancelDialg.show(getChildFragmentManager(), "cancelDialg");
    }

    public void removeUser(String userId) {
        mAdapter.removeData(userId);
        // A list left with 0 or 1 entries posts event code 122 on the default EventBus; what
        // follows is up to its subscribers.
        if (mAdapter.getData().size() < 2)
            EventBus.getDefault().post(new SomethingChangEvent(122, ""));
        adapterNumChange();
    }

    public void addNewUser() {
       // Reloads the whole first page rather than inserting a single entry.
       getData();
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getData() {
        // Null or empty both trigger the lookup; once an image is known, later calls such as
        // addNewUser go straight to searchUser.
        if (StringUtils.isEmpty(masterImg)) {
            Utils.getGroupRoomInfo(getArguments().getString("masterUserId"), new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // Returns before touching fields or views unless thisViewActive() holds, since
                    // the reply can arrive after the view is gone.
                    if (!thisViewActive())
                        return;
                    MyLog.i("testGroupInfo", "response:" + response);
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    // Any non-zero state ends here without calling searchUser, so the grid is not
                    // refreshed.
                    if (restObjectModel.getState() == 0) {
                        Map map = (Map) restObjectModel.getData();
                        // Re-serializes the nested userVo map to JSON so it can be parsed into the
                        // typed model.
                        UserDetailInfo2 userInfoData = JSONUtil.getData(JSON.toJSONString(map.get("userVo")), UserDetailInfo2.class);
                        masterImg = userInfoData.getHeadUrl();
                        searchUser();
                    }
                }
            });
        } else {
            searchUser();
        }
    }

    private void searchUser() {
        Map pagrams = new ArrayMap();
        // The room id is sent under the userId key.
        pagrams.put("userId", roomId);
        pagrams.put("pageSize", "10");
        pagrams.put("pageNum", "1");
        pagrams.put("type", "2");
        Utils.GetDefaultMapJsonRequest(pagrams, "/chat/pageChatGroupLog", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Without the linked users, the grid still shows the master cell: no body reads
                // as an empty list.
                onResponse(null);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "linkUsers:" + response);
                if (!thisViewActive())
                    return;
                String recordsStr = JSONUtil.getJSONString("data", response);
                List<UserFriendInfo> dataList = JSONUtil.getList("records", recordsStr, UserFriendInfo.class);
                UserFriendInfo userFriendInfo = new UserFriendInfo();
                userFriendInfo.userId = getArguments().getString("masterUserId");
                UserDetailInfo2 userVo = new UserDetailInfo2();
                userVo.setUserId(getArguments().getString("masterUserId"));
                userVo.icon = masterImg;
                userFriendInfo.userVo = userVo;
                // Index 0 keeps the master as the first cell, and it counts toward getItemCount
                // for the span and spacer rules.
                dataList.add(0, userFriendInfo);
                mAdapter.setData(dataList);
                adapterNumChange();
            }
        });
    }

    /**
     * Null check covers calls made before initView has created the adapter.
     */
    private void adapterNumChange() {
        if (mAdapter != null) {
            if (mAdapter.getItemCount() < 3) {
                viewLeftEmpty.setVisibility(View.VISIBLE);
                viewRightEmpty.setVisibility(View.VISIBLE);
            } else {
                viewLeftEmpty.setVisibility(View.GONE);
                viewRightEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * initListener registers nothing, so there is nothing to release here.
     */
    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initListener() {

    }
}
