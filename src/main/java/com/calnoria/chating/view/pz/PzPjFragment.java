/*
 * Shows a user's Pj orders in a paged list with pull-to-refresh and load-on-scroll. For the
 * current user's own profile it also shows a hot topic list with a social/business tab filter and
 * a count badge on each tab. Each request follows the same path: a Utils network call, then a
 * MyAsyncTask that parses the JSON off the main thread, then a post-execute step that updates an
 * adapter, tied to thisViewActive. The MyRecyScollListener holds the paging state: the refresh
 * resets it, each response sets the total pages, and isFirst decides whether rows replace or
 * extend the list. Clicks on order items arrive through PzPjOrderAdapter.ItemClickListener and
 * open detail screens: stType "1" opens the business detail, and any other type is first fetched
 * by stId.
 */
package com.calnoria.chating.view.pz;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.menu.PzPjOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PzPjFragment extends BaseFragment implements PzPjOrderAdapter.ItemClickListener,MyRecyScollListener.MyScollStateListener{

    /**
     * Empty-state layout used when isMy is true; ll_empty_ta below is used for any other user.
     */
    @BindView(R.id.ll_empty_my)
    LinearLayout ll_empty_my;
    @BindView(R.id.srl_pz)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_pz)
    RecyclerView recyclerView;
    /**
     * Order list adapter; this fragment registers itself as its ItemClickListener, so every item
     * callback further down lands here.
     */
    private PzPjOrderAdapter mAdapter;
    /**
     * 好評話題榜 今日
     */
    @BindView(R.id.rv_common_dialog)
    RecyclerView rv_topic;
    /**
     * Topic adapter built over the same list instance as the field list below, so it only redraws
     * after notifyDataSetChanged.
     */
    private PzTopicFilterListAdapter2 adapter;
    @BindView(R.id.view_social)
    View view_social;
    @BindView(R.id.view_business)
    View view_business;
    @BindView(R.id.tv_social)
    TextView tv_social;
    @BindView(R.id.tv_business)
    TextView tv_business;
    /**
     * Backing list of the topic adapter; it is only cleared and refilled in place, because the
     * adapter and the topic click handler both hold this instance.
     */
    private List<PzHotTopicBean> list = new ArrayList<>();
    /**
     * 便于滚动加载
     */
    MyRecyScollListener listener;
    /**
     * True when userId equals the logged-in user's id; it picks which empty view is shown and
     * whether topics and counts are loaded.
     */
    private boolean isMy = false;
    /**
     * Whose orders are listed; null or empty falls back to the current user in initView.
     */
    private String userId;
    @BindView(R.id.ll_empty_ta)
    LinearLayout ll_empty_ta;
    /**
     * Selected topic tab, set by itemClick and sent as the "stType" query parameter.
     */
    private int stType = 0;//stType 0-社交 1-商家
    /**
     * Totals written by getNum: stTypeNum1 holds the total for type 0 and stTypeNum2 the total for
     * type 1.
     */
    private int stTypeNum1 = 0;//stType 0-社交 1 商家
    private int stTypeNum2 = 0;//stType 0-社交 1 商家
    @BindView(R.id.tv_tab_social_num)
    TextView tv_tab_social_num;
    @BindView(R.id.tv_tab_business_num)
    TextView tv_tab_business_num;
    //获取用户地址
    String longitude , latitude;


    /**
     * Leaves userId null, so initView lists the current user's own orders.
     */
    public PzPjFragment(){

    }

    /**
     * Lists the orders of the given user; passing the current user's id gives the same result as
     * the no-arg constructor.
     */
    public PzPjFragment(String userId){
        this.userId=userId;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_pj;
    }

    /**
     * userId is resolved before isMy is computed, so the fallback makes isMy true whenever a
     * current user id exists. Example: userId null and current id "42" give userId "42" and isMy
     * true; if both are empty, isMy stays false.
     */
    @Override
    protected void initView() {
        if(TextUtils.isEmpty(userId)){
            //没有传进来
            userId= SPManager.getCurrentUserId(getContext());
        }
        if(!TextUtils.isEmpty(userId) && userId.equals(SPManager.getCurrentUserId(getContext()))){
            isMy=true;
        }else{
            isMy=false;
        }

        // Calls reSetData on the scroll listener before requesting page "1", so the next result
        // goes through the isFirst branch in searchData. The listener may be null after
        // unBindListener.
        refreshLayout.setOnRefreshListener(()->{
            if(listener!=null) {
                listener.reSetData();
            }
            searchData("1");
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PzPjOrderAdapter();
        mAdapter.setItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        //好評話題榜 今日
        rv_topic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        // Backed by the field list, which searchShareTablesHotTopic refills in place.
        adapter = new PzTopicFilterListAdapter2(getContext(), list);
        rv_topic.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the topic screen with the tapped topic and that topic's own stType, not
                // the selected tab's.
                PzByTopicActivity.jumpActivity(getContext(), list.get(position),list.get(position).stType);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The topic list and tab counts load only on the user's own profile; tab clicks can still
        // load topics later.
        if(isMy) {
            //根据位置查询话题
            searchShareTablesHotTopic();
            // One count request per type; the replies may arrive in either order, and each one
            // updates only its own badge.
            getNum(0);
            getNum(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests one page of orders with a fixed page size of "200". On error it only stops the
     * spinner and hides the loading dialog, so the list keeps its rows. On success the raw
     * response is handed to a background task for parsing.
     */
    private void searchData(String pageNum) {
        Utils.getPjOrder(userId,"200",pageNum, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                refreshLayout.setRefreshing(false);
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getMyOrderCardInfo", "response:" + response);


                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                    @Override
                    public  List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        List<PzOrderBean> list = null;
                        // A code other than 0 leaves the result null, and the post-execute step
                        // treats null as an empty page.
                        String code = JSONUtil.getJSONString("code", params[0]);
                        if(Integer.parseInt(code)==0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            // The page count goes to the scroll listener so that loading on scroll
                            // stops after the last page.
                            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages",data));
                            //加载更多标记为最大页，不再刷新
                            if(listener!=null)
                                listener.setTotalNum(pages);
                            list = JSONUtil.getList("records", data, PzOrderBean.class);
                        }
                        return list;
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute( List<PzOrderBean> list) {
                        // Copies buyer into userVo, and copies type, status, stType and a
                        // non-empty description from smsShareTablesVo onto the order. The adapter,
                        // joinPz and onWatchSelectFood then read these order-level fields.
                        if (list != null && list.size() > 0) {
                            for(PzOrderBean pzOrderBean : list){
                                pzOrderBean.userVo=pzOrderBean.buyer;
                                if(pzOrderBean.smsShareTablesVo!=null) {
                                    pzOrderBean.type=pzOrderBean.smsShareTablesVo.type;
                                    pzOrderBean.status=pzOrderBean.smsShareTablesVo.status;
                                    pzOrderBean.stType=pzOrderBean.smsShareTablesVo.stType;
                                }
                                //这里商家的，要把活动层级的描述，组后到订单层级描述
                                if(pzOrderBean.smsShareTablesVo!=null && !StringUtils.isEmpty(pzOrderBean.smsShareTablesVo.description))
                                    pzOrderBean.description=pzOrderBean.smsShareTablesVo.description;
                            }
                        }

                        // The first page clears the adapter and toggles the empty view; later
                        // pages only append, so the empty view changes only on a first-page
                        // result.
                        if (listener.isFirst()) {
                            mAdapter.removeAll();
                            if (list == null || list.size() == 0) {
                                showEmptyView();
                            }else{
                                hindEmptyView();
                            }
                            mAdapter.setData(list);
                        } else {
                            mAdapter.addAll(list);
                        }
                        refreshLayout.setRefreshing(false);
                        hindLoadingDialog();
                        // Runs after every parsed response, whether it was the first page or an
                        // appended one.
                        addDataCompare();
                    }
                }).setViewActive(()->{
                    return thisViewActive();
                }).start(response);
            }
        });
    }

    /**
     * Tells the scroll listener that a page has arrived and stops the refresh spinner. It returns
     * early once the views are unbound.
     */
    private void addDataCompare() {
        if(recyclerView==null){
            //fragment销毁,回调没有销毁
            return;
        }
        if(listener!=null){
            listener.addDataCompare();
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * Each tab click restyles both tabs: the chosen one gets size 16 text and a visible underline
     * view, the other gets size 12 and an invisible one. The third button opens
     * InitiatePzActivity.
     */
    @OnClick({R.id.ll_tab_social,R.id.ll_tab_business,R.id.tv_buyer_send_pz})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.ll_tab_social:
                tv_social.setTextColor(Color.parseColor("#161A2A"));
                tv_business.setTextColor(Color.parseColor("#9CA0AB"));
                tv_social.setTextSize(16);
                tv_business.setTextSize(12);
                view_social.setVisibility(View.VISIBLE);
                view_business.setVisibility(View.INVISIBLE);
                // stType must be set before searchShareTablesHotTopic, because that method reads
                // the field when it builds its request.
                stType=0;
                searchShareTablesHotTopic();
                break;
            case R.id.ll_tab_business:
                tv_social.setTextColor(Color.parseColor("#9CA0AB"));
                tv_business.setTextColor(Color.parseColor("#161A2A"));
                tv_social.setTextSize(12);
                tv_business.setTextSize(16);
                view_social.setVisibility(View.INVISIBLE);
                view_business.setVisibility(View.VISIBLE);
                stType=1;
                searchShareTablesHotTopic();
                break;
            case R.id.tv_buyer_send_pz:
                startActivity(new Intent(getContext(), InitiatePzActivity.class));
                break;
        }
    }

    /**
     * The scroll listener gets this fragment as its MyScollStateListener, so onLoadMore and
     * onScrolledState are called back here.
     */
    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                mAdapter.getItemCount();
            }
        });
    }

    /**
     * The listener is removed from the RecyclerView and then nulled, so code that runs later, such
     * as the refresh handler, has to check it for null.
     */
    @Override
    protected void unBindListener() {
        if(recyclerView!=null)
            recyclerView.removeOnScrollListener(listener);
        if(listener!=null){
            listener.unBindListener();
            listener=null;
        }
    }

    /**
     * The initial load always asks for page "1".
     */
    @Override
    protected void getData() {
        searchData("1");
    }

    /**
     * Shows the empty view that matches isMy; hindEmptyView below hides the same one.
     */
    @Override
    protected void showEmptyView() {
        if(isMy)
            ll_empty_my.setVisibility(View.VISIBLE);
        else
            ll_empty_ta.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        if(isMy)
            ll_empty_my.setVisibility(View.GONE);
        else
            ll_empty_ta.setVisibility(View.GONE);
    }


    /**
     * The string coordinates are converted with Utils.getDoubleStr and passed latitude first; the
     * dialog is shown under the tag "road".
     */
    @Override
    public void showLocation(String latitude, String Longitude,String dispName, String name) {
        goRoadSelectDiaglotFragment fragment=goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(latitude), Utils.getDoubleStr(Longitude));
        fragment.show(getChildFragmentManager(),"road");
    }

    /**
     * Nothing happens for the current user's own tags; for anyone else a toast is shown.
     */
    @Override
    public void showTags(String userId, PzOrderBean item) {
        //应该加载一个标签
        if(StringUtils.equals(userId, SPManager.getCurrentUserId(getContext())))
            return;
        showToastMessage("查看标签墙");
    }

    @Override
    public void onWatchAllFood(PzOrderBean oder, int position) {
        // Opens the full food list for this order's id with the flags false and true, started in a
        // new task with an explode transition.
        Intent intent=ShowAllFoodList.getCallingIntent(getContext(), oder.getId(),false,true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    @Override
    public void onRateUser(String userId,String nickname, int position) {
        // The rating screen receives a MyAddress whose title is the nickname, an empty string, and
        // the rated user's id.
        MyAddress address=new MyAddress();
        address.title=nickname;
        startActivity(AddressRateActivity.getCallingIntent(getContext(), address,"",userId));
    }

    @Override
    public void onFavUser(boolean isCollect,String collectUserId,  int position) {
        // Without a session id, the user is sent to the login page instead of making the request.
        String sessionId= SPManager.getSessionId(getContext());
        if(StringUtils.isEmpty(sessionId)){
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(getContext());
        }else {
            Utils.collectUser(collectUserId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    if(thisViewActive()) {
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                        // isCollect is the state before the tap, so true gives the unfollow toast
                        // and the row is flipped to !isCollect. Network errors are ignored, and so
                        // are replies that arrive after the view is inactive.
                        if (restObjectModel.isOk()) {
                            if(isCollect)
                                showToastMessage("已取消关注");
                            else
                                showToastMessage("已关注");
                            mAdapter.setCollectUser(position, !isCollect);
                        } else {
                            showToastMessage(restObjectModel.getMessage());
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onImageHeadClick(String userId, int position) {
        new Navigator().navigateToUserMenuPage(getContext(),userId,null,null);
    }

    @Override
    public void onWatchSelectFood(PzOrderBean oder,int position) {
        //查看已选商家
        if(mAdapter.getData().get(position) == null){
            return;
        }
        // stType "1" opens the business detail built locally; any other value, including empty,
        // fetches the order by stId first.
        if(!TextUtils.isEmpty(mAdapter.getData().get(position).stType) && mAdapter.getData().get(position).stType.equals("1")){
            jumpPzBusinessDetailActivity(mAdapter.getData().get(position));
        }else {
            getPzById(mAdapter.getData().get(position).stId);
        }
    }

    /**
     * 通过id获取拼单数据
     * @param id
     */
    public void  getPzById(String id){
        // Only state 0 is handled: the "data" object is parsed and userVo falls back to buyer. The
        // member screen opens only if the parse gave a bean and the RecyclerView still exists;
        // bean.id is passed both as the first id and as the fourth argument.
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment","getPzById info:"+response);
                if(Utils.getRestObjectFromString(response).getState()==0){
                    PzOrderBean bean=JSONUtil.getData("data",response,PzOrderBean.class);
                    if(bean!=null && recyclerView!=null){
                        if(bean.userVo==null)
                            bean.userVo=bean.buyer;
                        //这里应该跳转到指定
                        PzMemberActivity.jumpPjActivity(recyclerView.getContext(),bean.id,bean.userVo.nickName,bean.userVo.userId,bean.id,bean,true);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    @Override
    public void showRate(String userId, String name, PzOrderBean item) {

    }

    @Override
    public void joinPz(String pzId, int position) {
        // Routes like onWatchSelectFood, using the adapter item at position, but without its null
        // check on the item.
        if(!TextUtils.isEmpty(mAdapter.getData().get(position).stType) && mAdapter.getData().get(position).stType.equals("1")) {
            //商家的跳转商家
            jumpPzBusinessDetailActivity(mAdapter.getData().get(position));
        }else {
            getPzById(mAdapter.getData().get(position).stId);
        }
    }

    @Override
    public void onScrolledState(int newState) {

    }

    /**
     * The value from the listener is sent as the page number; for example 2 requests
     * searchData("2").
     */
    @Override
    public void onLoadMore(int total) {
        searchData(""+total);
    }

    /**
     * Builds SharePzBusinessData from the order, taking nickName from the logged-in user rather
     * than the order owner. Dates are reformatted with the yyyy-MM-dd HH:mm:ss pattern. The second
     * shop is copied only when umsShopVo1 is present, and the second date range only when both of
     * its ends are non-empty.
     */
    private void  jumpPzBusinessDetailActivity( PzOrderBean pzOrderBean){
        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = pzOrderBean.getDescription();
        data.desc = pzOrderBean.introduce;
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.endDate);
        if(pzOrderBean.umsShopVo!=null)
            data.shopName = pzOrderBean.umsShopVo.name;
        if(pzOrderBean.umsShopVo1!=null)
            data.shopName1 = pzOrderBean.umsShopVo1.name;
        if(!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)){
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.endDate1);
        }
        data.money = pzOrderBean.money;
        data.tags = pzOrderBean.tags;
        data.collectInfo = pzOrderBean.collectInfo;
        // memberNum is parsed only when it is non-empty and has no "_": "4" gives 4, while "2_6"
        // leaves take_personal_num at its default.
        if(!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_"))
            data.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        data.remark = pzOrderBean.remark;
        data.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;
        // userVo is read without a null check; searchData copies buyer into it for every listed
        // order.
        data.userId = pzOrderBean.userVo.userId;
        data.stId = pzOrderBean.id;
        PzBusinessDetailActivity.jumpActivity(getActivity(), data, pzOrderBean);
    }

    /**
     * 话题数据
     */
    private void searchShareTablesHotTopic() {
        // Asks for the first 6 topics of the selected stType. "location" is added as longitude
        // then latitude, for example "113.2,23.1", only when both stored values are non-empty;
        // otherwise the request has no location.
        Map<String,String> param = new ArrayMap<>();
        param.put("pageSize","6");
        param.put("pageNum","1");
        param.put("stType",""+stType);
        //根据位置查询话题
        longitude=SPManager.getLongitude(getContext());
        latitude=SPManager.getLatitude(getContext());
        if(!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude))
        param.put("location", longitude + "," + latitude );
        Utils.searchShareTablesHotTopic(param, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTablesHotTopic", "response:" + response);

                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzHotTopicBean>>() {
                    @Override
                    public  List<PzHotTopicBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        List<PzHotTopicBean> list = null;
                        String code = JSONUtil.getJSONString("code", params[0]);
                        if(Integer.parseInt(code)==0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            list = JSONUtil.getList("records", data, PzHotTopicBean.class);
                        }
                        return list;
                    }
                }).setPostExecute(new IPostExecute<List<PzHotTopicBean>>() {
                    @Override
                    public void onPostExecute( List<PzHotTopicBean> mlist) {

                      // Refills the shared list in place; a null result leaves the topic list
                      // empty.
                      list.clear();
                      if (mlist != null)
                          list.addAll(mlist);
                      adapter.notifyDataSetChanged();
                    }
                }).setViewActive(()->{
                    return thisViewActive();
                }).start(response);
            }
        });
    }

    //获取各类型话题数量
    private void getNum(final int stType) {

        // Uses a page size of 1 because only "total" is read. The stType parameter shadows the
        // field, so each call counts its own type whatever tab is selected, and no location is
        // sent.
        Map<String, String> param = new ArrayMap<>();
        param.put("pageSize", "1");
        param.put("pageNum", "1");
        param.put("stType", "" + stType);

        Utils.searchShareTablesHotTopic(param, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {

                MyLog.i("searchShareTablesHotTopic", "response:" + response);

                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void,  List<PzHotTopicBean>>() {
                    @Override
                    public  List<PzHotTopicBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        List<PzHotTopicBean> list = null;
                        String code = JSONUtil.getJSONString("code", params[0]);
                        if(Integer.parseInt(code)==0) {
                            //后台返回{"code":0,"data":{"total":"0","records":null}
                            String data = JSONUtil.getJSONString("data", params[0]);
                            // The total is stored from the background thread; the returned list
                            // stays null and the post-execute step ignores it.
                            int totalNum = Integer.parseInt(JSONUtil.getJSONString("total",data));
                            if (stType == 0) {
                                stTypeNum1 = totalNum;
                            } else if (stType == 1) {
                                stTypeNum2 = totalNum;
                            }
                        }
                        return list;
                    }
                }).setPostExecute(new IPostExecute< List<PzHotTopicBean>>() {
                    @Override
                    public void onPostExecute( List<PzHotTopicBean> data) {

                        // A badge is visible only for a count above zero: 3 shows "3", and 0 hides
                        // it with GONE.
                        if (stType == 0) {
                            if (stTypeNum1 > 0){
                                tv_tab_social_num.setVisibility(View.VISIBLE);
                                tv_tab_social_num.setText("" + stTypeNum1);
                            }
                            else
                                tv_tab_social_num.setVisibility(View.GONE);
                        } else if (stType == 1) {
                                if(stTypeNum2 > 0){
                                    tv_tab_business_num.setVisibility(View.VISIBLE);
                                    tv_tab_business_num.setText("" + stTypeNum2);
                                } else {
                                    tv_tab_business_num.setVisibility(View.GONE);
                                }
                        }
                    }
                }).setViewActive(()->{
                    return thisViewActive();
                }).start(response);
            }
        });
    }

}
