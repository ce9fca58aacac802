/*
 * Shows the rating tags for an order in a RecyclerView and posts the entered scores back.
 * jumpActivity packs orderId and shopId into the Intent that initIntent later reads. initView
 * attaches an adapter that shares tagDataList, and getData fills that list from the server. The
 * confirm click runs addGrade, which checks every sub item's scroe before sending them all through
 * IOrderModel.addGrade. The activity closes itself once the server returns a non-null result.
 */
package com.calnoria.chating.view.pj;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PjActivity extends BaseActivity {
    //第一层评级布局
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_title)
    TextView topTitle;
    private PjTagFirstAdapter mAdapter;
    private String orderId;
    private String shopId;
    /**
     * The adapter receives this same list instance, so it must be updated in place with clear and
     * addAll and never reassigned, or the adapter would keep showing the old items.
     */
    private List<PjTagData> tagDataList = new ArrayList<PjTagData>();
    private IOrderModel iOrderModel = new OrderModel();

    //static method for jump activity
    public static void jumpActivity(Context mContext, String orderId, String shopId) {
        Intent pjIntent = new Intent(mContext, PjActivity.class);
        pjIntent.putExtra("orderId", orderId);
        pjIntent.putExtra("shopId", shopId);
        mContext.startActivity(pjIntent);
    }

    @Override
    protected int getContentViewID() {
        // Besides returning the layout id, this is where the status bar is switched to light mode.
        setStatusBarLightMode(true);
        return R.layout.activity_pj;
    }

    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initView() {
        topTitle.setText("评级");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PjTagFirstAdapter(this, tagDataList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    private void getGradeTagList() {
        Utils.getGradeTagList(new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getGradeTagList", "response:" + response);
                // The list is replaced only when the parsed state is 0; any other state leaves the
                // current items and the adapter untouched.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    tagDataList.clear();
                    List<PjTagData> list = JSONUtil.getList("data", response, PjTagData.class);
                    tagDataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void getData() {
        getGradeTagList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.top_plane, R.id.tv_confirm})
    void itemClick(View view) {
        // Returns without acting when TimeUtils.isFastClick reports a fast repeat, on top of the
        // debouncing already done in the binding.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                addGrade();
                break;
        }
    }

    //添加评级
    private void addGrade() {
        JSONArray jsonArray = new JSONArray();

        boolean isScore = false;
        boolean isInit = false;
        // The first pass looks for any sub item still at -999, and the second looks for any sub
        // item with another value. The break only leaves the inner loop, but a single hit is
        // enough to set each flag.
        for (PjTagData pjTagData : tagDataList) {
            for (PjTagData.Next next : pjTagData.nextList) {
                if (next.scroe == -999) {
                    isInit = true;
                    break;
                }
            }
        }

        for (PjTagData pjTagData : tagDataList) {
            for (PjTagData.Next next : pjTagData.nextList) {
                if (next.scroe != -999) {
                    isScore = true;
                    break;
                }
            }
        }


        // The order of the checks picks the message. With scores 3 and -999, both flags are true
        // and the second toast is shown. With both at -999, or with an empty tagDataList, isScore
        // stays false and the first toast is shown.
        if (!isScore) {
            showToastMessage("请选择评分");
            return;
        }

        if (isInit) {
            showToastMessage("有评分项未评分");
            return;
        }

        // Sends one object per sub item with its id, its scroe and the activity's shopId; orderId
        // travels as a separate argument rather than inside each object.
        for (PjTagData pjTagData : tagDataList) {
            for (PjTagData.Next next : pjTagData.nextList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("tagId", next.id);
                    jsonObject.put("score", next.scroe);
                    jsonObject.put("shopId", shopId);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        iOrderModel.addGrade(this, jsonArray, orderId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                // Only a non-null result shows the success toast and closes the screen; otherwise
                // the user stays on the page with the entered scores.
                if (commonResultData != null) {
                    showToastMessage("提交评级成功");
                    finish();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String errorDate) {

            }
        });
    }
}
