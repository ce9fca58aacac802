/*
 * Shows a paged, pull-to-refresh list of users read from the photo wall log, and opens a user's
 * page when their head is tapped. onCreate and each pull fetch page 1, and the scroll listener
 * asks for later pages through onLoadMore. Every request goes through searchData, which tags it
 * with refreshSeq so that answers from an older refresh never reach the shared callBack. callBack
 * parses "data", passes the page count to the scroll listener, and replaces or appends the adapter
 * data depending on firstPageResponse. addDataComple ends each handled round by releasing the
 * scroll listener and hiding the spinner.
 */
package com.calnoria.chating.view.msg.label.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.photo.adapter.LabelPhotoLikeAdapter;
import com.calnoria.chating.view.msg.label.photo.data.LabelPhotoLikeData;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 照片墙的互动名单(只有照片墙的主人能打开)：分页列出给自己照片墙留下互动的用户，点头像进入其主页。
 * 服务端没有单独的点赞名单接口，名单取自发给自己照片墙的记录(getPhotoComment2UserLog)，
 * 其中的 userVo、createDate、isLike 正是 LabelPhotoLikeData 的字段。
 */
public class LabelPhotoLikeActivity extends BaseV4Activity implements MyRecyScollListener.MyScollStateListener {

    private LabelPhotoLikeAdapter adapter;
    private MyRecyScollListener listener;
    /**
     * Raised for each page-1 request, while later pages reuse the current value. A load-more
     * answer that comes back after a new refresh therefore no longer matches and is dropped.
     */
    private int refreshSeq;
    /**
     * Set just before callBack runs, so the shared callback knows whether the data is page 1
     * (replace) or a later page (append).
     */
    private boolean firstPageResponse;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    /**
     * 跳转到照片墙点赞页面
     */
    public static void jumpActivity(Context context, String userId) {
        Intent intent = new Intent(context, LabelPhotoLikeActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();

        setContentView(R.layout.activity_label_photo_comment);
        ButterKnife.bind(this);
        topTitle.setText("照片墙点赞");

        adapter = new LabelPhotoLikeAdapter();
        adapter.setOnItemClickListener(new LabelPhotoLikeAdapter.OnItemClickListener() {
            // Follow actions are left empty; on this page only head taps have an effect.
            @Override
            public void onAddFav(String targetUserId, int position) {
            }

            @Override
            public void onCancelFav(String id, String targetUserId, int position) {
            }

            @Override
            public void onHeadClick(String targetUserId, String nickName, String accId) {
                // Only targetUserId is passed on; nickName and accId are not used.
                new Navigator().navigateToUserMenuPage(LabelPhotoLikeActivity.this, targetUserId, "", null);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Lets the scroll listener reset its state before page 1 is fetched again.
                if (listener != null) {
                    listener.reSetData();
                }
                searchData(1);
            }
        });
        // Shows the spinner for the first load; addDataComple hides it.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @OnClick(R.id.top_plane)
    void backpage() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Setting listener to null also makes addDataComple and callBack skip the scroll listener
        // for any answer that still arrives.
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
        adapter.setOnItemClickListener(null);
        super.onDestroy();
    }

    /**
     * 分页获取，每页 20 条，页码从 1 开始。
     */
    private void searchData(int page) {
        // Both values are sent as strings; e.g. page 3 sends pageNum "3" with pageSize "20".
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "20");
        map.put("pageNum", page + "");
        final boolean firstPage = page == 1;
        // Example: refreshSeq is 4. A refresh makes it 5 and tags its request 5, and a load-more
        // after it is also tagged 5. Another refresh makes it 6, and both answers tagged 5 are
        // then ignored.
        final int seq = firstPage ? ++refreshSeq : refreshSeq;
        Utils.getPhotoComment2UserLog(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors from old requests are dropped too, so they cannot hide the spinner of the
                // current refresh.
                if (seq == refreshSeq) callBack.onError(request, e);
            }

            @Override
            public void onResponse(String response) {
                if (seq != refreshSeq) return;
                // Written only for current requests, right before the shared callback reads it.
                firstPageResponse = firstPage;
                callBack.onResponse(response);
            }
        });
    }

    ResultCallback<String> callBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // The view check keeps a late error from touching the spinner after the activity has
            // ended.
            if (thisViewActive()) {
                addDataComple();
            }
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            if (!thisViewActive()) return;
            // A missing or empty data object ends the round and leaves the list as it was.
            String dataStr = JSONUtil.getJSONString("data", response);
            if (StringUtils.isEmpty(dataStr)) {
                addDataComple();
                return;
            }
            if (listener != null) {
                // Hands the "pages" value to the scroll listener as the total page count.
                listener.setTotalNum(Utils.getIntStr(JSONUtil.getJSONString("pages", dataStr)));
            }
            List<LabelPhotoLikeData> dataList = JSONUtil.getList("records", dataStr, LabelPhotoLikeData.class);
            // 下拉刷新(第 1 页)替换列表，加载更多时追加
            if (firstPageResponse) {
                // The empty view is updated only on page 1, so an empty later page does not show
                // it.
                emptyLayout.setVisibility(dataList == null || dataList.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.setData(dataList);
            } else {
                adapter.addData(dataList);
            }
            addDataComple();
        }
    };

    /**
     * Called at the end of each handled response and error, including an empty data object, so the
     * scroll listener and the spinner are released in every one of those cases.
     */
    private void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore(int page) {
        // page comes from the scroll listener and uses the current refreshSeq tag.
        searchData(page);
    }

    @Override
    public void onScrolledState(int newState) {

    }
}
