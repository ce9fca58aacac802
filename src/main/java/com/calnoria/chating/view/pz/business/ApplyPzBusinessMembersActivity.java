/*
 * Lets a user approve or reject pending members in a batch. Members come either as a serialized
 * list in the intent or, when only a table id is given and isMaster is true, from a server page
 * request filtered to memberStatus "0". Either way setList hands the list to
 * ApplyPzBusinessMemberAdapter, which toggles isCheck on items as they are tapped. The agree and
 * reject buttons call dealBatch, which collects the checked ids and sends them through
 * IPzModel.dealMemberBatch. Back and the top bar both finish the activity through cancel.
 */
package com.calnoria.chating.view.pz.business;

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

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.view.activity.R;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;

import org.json.JSONArray;

/**
 *
 * 申请审核
 */

public class ApplyPzBusinessMembersActivity extends BaseV4Activity {
    @BindView(R.id.rv_persons)
    RecyclerView rv_persons;
    @BindView(R.id.top_title)
    TextView titleText;
    /**
     * Replaced wholesale by the intent extra or the network result, and read by dealBatch to find
     * checked items. It stays null when neither source supplies a list.
     */
    private List<punchPerson> fateList = new ArrayList<>();
    private ApplyPzBusinessMemberAdapter adapter;
    private IPzModel iPzModel = new PzModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_apply_pz_business_members);
        ButterKnife.bind(this);
        String title = "申请审核";
        titleText.setText(title);
        if (getIntent() != null) {
            // Overwrites the initial empty list; without a "fateList" extra getSerializableExtra
            // returns null, and that null is what allows the network load below.
            fateList = (List<punchPerson>) getIntent().getSerializableExtra("fateList");
        }
        // Only the initiator reviews; others opening it from a table have no applicants to decide on.
        if (null == fateList && getIntent() != null && getIntent().getStringExtra("stId") != null && getIntent().getBooleanExtra("isMaster", false)) {
            getApplyMembers(getIntent().getStringExtra("stId"));
        }
        // A null list here means either a request is pending or nothing can be shown;
        // getApplyMembers sets the adapter later once its response arrives.
        if (null != fateList){
            setList();
        }
    }

    private void setList() {
        adapter = new ApplyPzBusinessMemberAdapter(this, fateList);
        rv_persons.setAdapter(adapter);
        rv_persons.setFocusable(false);
        rv_persons.setHasFixedSize(true);
        // Four member cells per grid row.
        rv_persons.setLayoutManager(new GridLayoutManager(rv_persons.getContext(), 4));
    }

    @OnClick({R.id.tv_agree, R.id.tv_unagree})
    public void onClick(View view) {
        if (TimeUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_agree:
                // tv_agree sends status "1" and tv_unagree sends "2"; the string is passed
                // unchanged to dealMemberBatch.
                dealBatch("1");
                break;
            case R.id.tv_unagree:
                dealBatch("2");
                break;
        }
    }

    /**
     * Opened with a table id: the members still applying (memberStatus "0") are loaded here.
     */
    private void getApplyMembers(String stId) {
        Map<String, Object> map = new ArrayMap<>();
        // Only the first page is requested, sized 500, so a table with more members lists just its
        // first 500 before filtering.
        map.put("pageNum", 1);
        map.put("pageSize", "500");
        map.put("returnUser", "1");
        map.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("加载失败");
            }

            @Override
            public void onResponse(String response) {
                // Any non-zero code ends here with no message, leaving fateList null and no
                // adapter set.
                if (Integer.parseInt(JSONUtil.getJSONString("code", response)) != 0) {
                    return;
                }
                List<punchPerson> list = JSONUtil.getList("records", JSONUtil.getJSONString("data", response), punchPerson.class);
                fateList = new ArrayList<>();
                // "0".equals is used so a member with a null status is skipped rather than
                // failing.
                for (punchPerson person : list) {
                    if ("0".equals(person.memberStatus)) {
                        fateList.add(person);
                    }
                }
                // A fresh adapter is built on each load, replacing whatever the RecyclerView held.
                setList();
            }
        });
    }

    private void dealBatch(String status){
        JSONArray array = new JSONArray();
        // For example, three listed members with the first and third checked yield a JSON array of
        // those two ids. With a null list or nothing checked, the array stays empty and a prompt
        // is shown instead of a request.
        if (null != fateList) {
            for (punchPerson personDTO : fateList){
                if (personDTO.isCheck){
                    array.put(personDTO.id);
                }
            }
        }
        if (array.length()==0){
            showToastMessage("请选择");
        }else {
            iPzModel.dealMemberBatch(status, array, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData resultData) {
                    // The screen closes only on a non-null successful result; failure and parse
                    // errors leave it open, a parse error with the server's message.
                    if (resultData != null) {
                        if (resultData.isSuccess()) {
                            showToastMessage("操作成功");
                            finish();
                        }
                    }
                }

                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String errorData) {
                    showToastMessage(errorData);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through cancel so it shares the fast-click check with the top bar button.
        cancel();
    }

    @OnClick(R.id.top_plane)
    void cancel() {
        if (TimeUtils.isFastClick())
            return;
        finish();
    }

    /**
     * 按拼桌id打开：发起人（isMaster）审核申请中的成员；isPz 区分拼桌与商家活动
     */
    public static void jumpActivity(Context context, String stId, boolean isMaster, boolean isPz) {
        // Leaves "fateList" unset so onCreate takes the network path, which it does only when
        // isMaster is true.
        Intent intent = new Intent(context, ApplyPzBusinessMembersActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("isMaster", isMaster);
        intent.putExtra("isPz", isPz);
        context.startActivity(intent);
    }

    public static void jumpActivity(Context context, List<punchPerson> personDTOS) {
        Intent intent = new Intent(context, ApplyPzBusinessMembersActivity.class);
        // The cast requires a Serializable List implementation; any other kind throws
        // ClassCastException here.
        intent.putExtra("fateList", (Serializable) personDTOS);
        context.startActivity(intent);
    }
}
