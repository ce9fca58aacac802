/*
 * Shows a read-only detail page for a shared business pz activity and lets another user join it.
 * initIntent reads the SharePzBusinessData extra. initView then fills the header texts, builds a
 * numbered rule list and copies the process steps into the list behind PzDetailProcessAdapter.
 * Tapping join either asks for confirmation and calls payShareTables directly, or hands the data
 * to JoinBusinessPzActivity when info collection, companions or a nonzero money value apply. A
 * successful join posts EventBus change events and closes the page.
 */
package com.calnoria.chating.view.pz.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.business.join.JoinBusinessPzActivity;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.calnoria.chating.model.menu.PzOrderBean;

public class PzBusinessDetailActivity extends BaseActivity {

    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_rule_title)
    TextView tv_rule_title;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.rv_process)
    RecyclerView rv_process;
    @BindView(R.id.tv_join)
    TextView tv_join;

    /**
     * Built once in initView over smsShareTablesMediaFormList; later changes to that list reach
     * the screen through notifyDataSetChanged.
     */
    private PzDetailProcessAdapter mProcessAdapter;

    /**
     * Comes only from the intent extra. When the extra is missing it stays null, initView leaves
     * every view as laid out, and joinAct does nothing.
     */
    private SharePzBusinessData sharePzBusinessData;

    /**
     * Handed to the adapter once and refilled in place rather than reassigned, so the adapter
     * keeps working on this same list object.
     */
    List<TablesProcessMedia> smsShareTablesMediaFormList = new ArrayList<>();


    @Override
    protected int getContentViewID() {
        // Window features have to be requested before any content view is set, so these calls sit
        // in the method that supplies the layout id.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_business_detail;
    }

    @Override
    protected void initIntent() {
        // The key must match the one jumpActivity writes; a missing extra yields null here.
        sharePzBusinessData = (SharePzBusinessData) getIntent().getSerializableExtra("sharePzBusinessData");
    }

    @Override
    protected void initView() {
        rv_process.setLayoutManager(new LinearLayoutManager(this));
        mProcessAdapter = new PzDetailProcessAdapter(this,smsShareTablesMediaFormList);
        rv_process.setAdapter(mProcessAdapter);
        if (sharePzBusinessData != null){
            // The join button is hidden when no creator id is known or when the creator is the
            // current user, so only other users can join.
            if (TextUtils.isEmpty(sharePzBusinessData.userId)||sharePzBusinessData.userId.equals(SPManager.getCurrentUserId(this))){
                tv_join.setVisibility(View.GONE);
            }else {
                tv_join.setVisibility(View.VISIBLE);
            }
            tv_topic.setText(sharePzBusinessData.topic);
            // The time row is filled only when a start date exists; endDate is passed on as it is,
            // even if null.
            if (sharePzBusinessData.startDate != null){
                tv_time.setText(TimeUtils.getIssueTimeDuring(sharePzBusinessData.startDate,sharePzBusinessData.endDate));
            }
            tv_address.setText(sharePzBusinessData.shopName);
            // A positive money shows a formatted per-person price; zero or a negative value shows
            // the free label instead.
            if (sharePzBusinessData.money > 0){
                tv_money.setText("¥"+PriceUtils.formatPrice(sharePzBusinessData.money) + "/人");
            }else {
                tv_money.setText("免费");
            }
            tv_desc.setText(sharePzBusinessData.desc);
            // The rule section is hidden when smoking and leaving are both allowed, no companions
            // are allowed and there is no remark, which are the cases where the list built below
            // would stay empty.
            if (sharePzBusinessData.isSmoke &&sharePzBusinessData.isLeave && sharePzBusinessData.take_personal_num==0 && TextUtils.isEmpty(sharePzBusinessData.remark)){
                tv_rule.setVisibility(View.GONE);
                tv_rule_title.setVisibility(View.GONE);
            }else {
                tv_rule.setVisibility(View.VISIBLE);
                tv_rule_title.setVisibility(View.VISIBLE);
                // Rules are collected in a fixed order and then numbered from 1. For example,
                // isSmoke false, isLeave true, take_personal_num 2 and no remark give two entries,
                // "1.禁止抽烟" and "2.可携带同伴2人".
                List<String> rule = new ArrayList<>();
                if (!sharePzBusinessData.isSmoke){
                    rule.add("禁止抽烟");
                }
                if (!sharePzBusinessData.isLeave){
                    rule.add("禁止中途离场");
                }
                if (sharePzBusinessData.take_personal_num>0){
                    rule.add("可携带同伴"+sharePzBusinessData.take_personal_num+"人");
                }
                if (!TextUtils.isEmpty(sharePzBusinessData.remark)){
                    rule.add(sharePzBusinessData.remark);
                }
                String rules = "";
                // Every entry except the last is followed by a newline, so the text ends right
                // after the final rule.
                for (int i= 0; i< rule.size(); i++){
                    if (i < rule.size()-1){
                        rules = rules + (i+1)+"." + rule.get(i)+"\n";
                    }else {
                        rules = rules + (i+1)+"." + rule.get(i);
                    }
                }
                tv_rule.setText(rules);
            }
            // An absent or empty step list leaves the adapter's list untouched, which is empty on
            // first display.
            if (sharePzBusinessData.smsShareTablesMediaFormList!=null && sharePzBusinessData.smsShareTablesMediaFormList.size()>0){
                smsShareTablesMediaFormList.clear();
                smsShareTablesMediaFormList.addAll(sharePzBusinessData.smsShareTablesMediaFormList);
                mProcessAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Nothing is fetched, listened for or toggled in these overrides; the page is built entirely
     * from the intent extra in initView.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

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

    @OnClick(R.id.iv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_join)
    void joinAct() {
        if (sharePzBusinessData != null){
            // A direct join is offered only when no info is collected, no companions are allowed
            // and money is exactly 0. If any of these differ, the user is sent to
            // JoinBusinessPzActivity with the same data.
            if (!sharePzBusinessData.collectInfo && sharePzBusinessData.take_personal_num==0 && sharePzBusinessData.money==0){
                new CustomDialog.Builder(this)
                        .setMessage("确定加入该活动吗？")
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("加入", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog closes before the request starts. payShareTables
                                // reads stId from the field that was checked for null above.
                                payShareTables();
                            }
                        })
                        .create().show();
            }else {
                JoinBusinessPzActivity.jumpActivity(this,sharePzBusinessData);
            }
        }

    }


    /**
     * Pairs with initIntent: the data travels under the same extra key, so SharePzBusinessData has
     * to be Serializable.
     */
    public static void jumpActivity(Context context,SharePzBusinessData sharePzBusinessData) {
        Intent intent = new Intent(context, PzBusinessDetailActivity.class);
        intent.putExtra("sharePzBusinessData",sharePzBusinessData);
        context.startActivity(intent);
    }

    /**
     * The page shows sharePzBusinessData only; the pz the caller came from needs no more here.
     */
    public static void jumpActivity(Context context, SharePzBusinessData sharePzBusinessData, PzOrderBean pzOrderBean) {
        jumpActivity(context, sharePzBusinessData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Requests one place (num 1) in the activity identified by stId. It relies on
     * sharePzBusinessData being non-null, which joinAct checks before showing the dialog.
     */
    public void payShareTables() {

        HashMap<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("appType", "2");
        mapRequest.put("payType", "0");
        mapRequest.put("stId", sharePzBusinessData.stId);
        mapRequest.put("num", 1);
        Utils.GetDefaultMapJsonRequest(mapRequest, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("加入失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.i("test", "加入企业活动：" + response);
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                // State 0 counts as success: a change event of type 32 carrying the stId and a
                // second, named event are posted, then the page closes. Any other state shows the
                // server's message and stays open.
                if (restObject.getState() == 0) {
                    showToastMessage("已加入，等待发起人审核");
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 32;
                    somethingChangEvent.changeValue = sharePzBusinessData.stId;
                    EventBus.getDefault().post(somethingChangEvent);
                    EventBus.getDefault().post(new SomethingChangEvent(0,"PayJoinPzBusinessSuccessEvent"));
                    finish();
                } else{
                    showToastMessage(restObject.getMessage());
                }
            }
        });
    }
}
