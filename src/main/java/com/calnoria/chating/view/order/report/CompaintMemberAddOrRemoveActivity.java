/*
 * Lets the user pick which members of a shared-table order to complain about, then returns the
 * picks to the caller. jumpActivity passes any earlier selection and the order bean. initIntent
 * reads them, initView attaches the adapter to userVoList, and getData fetches up to 500 members.
 * issueCallBackTask then filters the members by order type and current user, fills allList and
 * userVoList with the same objects, and re-marks earlier picks by userId. Searching only narrows
 * userVoList, so selections on hidden rows survive in allList, which both the counter and the
 * confirm button read.
 */
package com.calnoria.chating.view.order.report;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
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
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompaintMemberAddOrRemoveActivity extends BaseActivity {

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

    @BindView(R.id.et_search)
    EditText et_search;



    CompaintMemberAddRemoveAdapter adapter;
    /**
     * Holds the caller's earlier picks. They are matched by userId, not identity, because the
     * loaded rows are new objects.
     */
    List<CompaintMemberData> selectList=new ArrayList<>();//已经选择的数据

    /**
     * These are the rows the adapter shows. initView hands this exact list to the adapter, so it
     * is cleared and refilled in place and then notified.
     */
    List<CompaintMemberData> userVoList=new ArrayList<>();

    /**
     * Holds every candidate loaded. It shares its objects with userVoList, so a check made in a
     * filtered view is seen here.
     */
    List<CompaintMemberData> allList=new ArrayList<>();
    int selectNum=0;
    private PzOrderBean pzOrderBean;



    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_compaint_member_add_or_remove;
    }

    @Override
    protected void initIntent() {
        // Without an incoming selection, the empty list created at construction stays.
        if(getIntent().getSerializableExtra("selectList")!=null) {
            selectList = (List<CompaintMemberData>) getIntent().getSerializableExtra("selectList");
        }
        // Required, because getMemberPage and the response handler dereference it.
        pzOrderBean= (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");

    }

    @Override
    protected void initView() {

        topTitle.setText("选择投诉用户");

        adapter=new CompaintMemberAddRemoveAdapter(rv_persons.getContext(),userVoList,pzOrderBean);



        // Recounts from every candidate, shown or not. The bottom bar is visible only while at least
        // one is selected.
        adapter.setListener(new CompaintMemberAddRemoveAdapter.CheckListListener() {
            @Override
            public void onCheck() {

                selectNum=0;

                for(CompaintMemberData d:allList){
                    if(d.isSelect)
                        selectNum++;
                }
                if(selectNum>0){
                    ll_bottom.setVisibility(View.VISIBLE);
                }else{
                    ll_bottom.setVisibility(View.GONE);
                }
                tv_invite_num.setText(Html.fromHtml("已选择<font color=#161A2A>"+selectNum+"</font>位"));
            }
        });

        rv_persons.setAdapter(adapter);
        rv_persons.setFocusable(false);
        rv_persons.setHasFixedSize(true);
        rv_persons.setLayoutManager(new LinearLayoutManager(rv_persons.getContext()));

    }

    @Override
    protected void getData() {
        getMemberPage();
    }


    /**
     * Requests a single page of up to 500 members, so larger tables are cut off at 500. The table
     * id comes from smsShareTablesVo when present, else from stId, else from the bean's own id.
     */
    public  void getMemberPage() {

        Map<String,Object> map = new ArrayMap<>();

        map.put("pageNum", 1);
        map.put("pageSize", "500");
        map.put("returnUser", "1");
        if(pzOrderBean.smsShareTablesVo!=null){
            map.put("stId", pzOrderBean.smsShareTablesVo.id);
        }else if(!TextUtils.isEmpty(pzOrderBean.stId)){
            map.put("stId", pzOrderBean.stId);
        }else{
            map.put("stId", pzOrderBean.id);
        }



        // The response is parsed off the main thread by issueCallBackTask. A failed request
        // changes nothing on screen.
        Utils.GetDefaultMapJsonRequest(map,"/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(String response) {

                MyLog.i("test","issue:"+response);

                new issueCallBackTask().execute(response);
            }

        });
    }

    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {
            // Any code other than 0 returns null, which onPostExecute ignores.
            int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
            if (code == 0) {
                String data = JSONUtil.getJSONString("data", params[0]);

                // Members come from the records array inside data.
                List<punchPerson> list = JSONUtil.getList("records", data,
                        punchPerson.class);

                return list;
            }
            return null;
        }

        @Override
        protected void onPostExecute(final List<punchPerson> list) {
            super.onPostExecute(list);


            if(list!=null){
                userVoList.clear();

                // Removing through the iterator drops the current user without a
                // ConcurrentModificationException. Records without a buyer are kept.
                for(Iterator<punchPerson> it = list.iterator();it.hasNext();){
                    punchPerson p = it.next();
                    if(p.buyer!=null&&p.buyer.userId.equals(SPManager.getCurrentUserId(CompaintMemberAddOrRemoveActivity.this))){
                        it.remove();
                    }
                }


                // The shop owner is offered first unless that owner is the current user. umsShopVo
                // must carry a userVo.
                if(pzOrderBean.umsShopVo!=null&&!pzOrderBean.umsShopVo.userVo.userId.equals(SPManager.getCurrentUserId(CompaintMemberAddOrRemoveActivity.this))){//展示开店人
                    CompaintMemberData data =  new CompaintMemberData();
                    data.userVo=pzOrderBean.umsShopVo.userVo;
                    data.umsShopVo=pzOrderBean.umsShopVo;
                    userVoList.add(data);

                    allList.add(data);
                }


                // For stType "1", the initiator (pzOrderBean.userVo) may pick any buyer, while
                // everyone else may pick only the initiator. Records without a buyer add nothing,
                // and neither does any record when the order has no userVo. stType must be
                // non-null.
                if(pzOrderBean.stType.equals("1")){


                    for (int i = 0; i < list.size(); i++) {

                        punchPerson p = list.get(i);



                        if(p.buyer!=null&&pzOrderBean.userVo!=null){
                        if(pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(CompaintMemberAddOrRemoveActivity.this))){//对于发起人


                            CompaintMemberData data =  new CompaintMemberData();
                            data.userVo=p.buyer;
                            userVoList.add(data);

                            allList.add(data);


                        }else{

                            if(p.buyer.userId.equals(pzOrderBean.userVo.userId)){//其他用户只能投诉发起人
                                CompaintMemberData data =  new CompaintMemberData();
                                data.userVo=p.buyer;
                                userVoList.add(data);

                                allList.add(data);

                            }
                        }
                        }
                    }

                }else{
                    // Other order types offer every remaining record. A record without a buyer
                    // becomes a row with a null userVo, which search and re-marking skip.
                    for (int i = 0; i < list.size(); i++) {

                        punchPerson p = list.get(i);
                        CompaintMemberData data =  new CompaintMemberData();
                        data.userVo=p.buyer;
                        userVoList.add(data);

                        allList.add(data);
                    }

                }

                //判断之前已经选择的数据 需要进行标记
                if(!CommonUtil.isListEmpty(selectList)){
                    // Pairs every row with every earlier pick; for example, 40 rows and 3 picks
                    // mean 120 userId comparisons.
                    for(int i=0;i<userVoList.size();i++){

                        for(int j=0;j<selectList.size();j++){

                            if(userVoList.get(i).userVo!=null&&selectList.get(j).userVo!=null&&userVoList.get(i).userVo.userId.equals(selectList.get(j).userVo.userId)){

                                userVoList.get(i).isSelect=true;

                            }
                        }
                    }
                }


                adapter.notifyDataSetChanged();

                // userVoList and allList hold the same entries here, so this count matches what
                // onCheck computes from allList.
                selectNum=0;

                for(CompaintMemberData d:userVoList){
                    if(d.isSelect)
                        selectNum++;
                }
                if(selectNum>0){
                    ll_bottom.setVisibility(View.VISIBLE);
                }else{
                    ll_bottom.setVisibility(View.GONE);
                }
                tv_invite_num.setText(Html.fromHtml("已选择<font color=#161A2A>"+selectNum+"</font>位"));
            }
        }
    }




    @Override
    protected void initListener() {

    }


    @OnClick({R.id.top_plane,R.id.tv_invite,R.id.iv_search})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_invite://申请投诉
                List<CompaintMemberData> sList=new ArrayList<>();

                // The result holds every selected row, including those hidden by a search.
                for(CompaintMemberData u:allList){
                    if(u.isSelect){
                        sList.add(u);
                    }
                }

                // The caller receives the picks under "selectList" with RESULT_OK. Leaving through
                // top_plane sets no result here.
                Intent intent = new Intent();
                intent.putExtra("selectList",(Serializable) sList);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
            case R.id.iv_search:
                String keyword=et_search.getText().toString().trim();

                // The search is a case-sensitive substring match on inviteCode or nickName, so
                // both must be non-null on rows that have a userVo. Rows without a userVo never
                // match. An empty keyword restores the full list.
                if(!TextUtils.isEmpty(keyword)){

                    userVoList.clear();

                    for(CompaintMemberData u:allList){
                        if(u.userVo!=null){
                            if(u.userVo.inviteCode.contains(keyword)||u.userVo.nickName.contains(keyword)){
                                userVoList.add(u);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();

                }else{

                    userVoList.clear();
                    userVoList.addAll(allList);
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }



    /**
     * selectList is cast to Serializable, so it must be a serializable list such as ArrayList, and
     * pzOrderBean must be non-null. The picks come back in the caller's onActivityResult under
     * requestCode.
     */
    public static void jumpActivity(Activity activity, List<CompaintMemberData> selectList, PzOrderBean pzOrderBean, int requestCode) {
        Intent intent = new Intent(activity, CompaintMemberAddOrRemoveActivity.class);
        intent.putExtra("selectList",(Serializable) selectList);
        intent.putExtra("pzOrderBean",pzOrderBean);

        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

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
}
