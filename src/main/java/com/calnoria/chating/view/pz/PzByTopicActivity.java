/*
 * Shows the share-table posts for one hot topic and lets the user browse, follow, view media and
 * join them. jumpActivity packs the topic and stType into the Intent, initIntent reads them back,
 * and initView fills the header and requests page 1 through searchData. The MyRecyScollListener
 * created in initListener owns the paging state: it receives the total page count from each
 * response, calls onLoadMore for later pages, and its isFirst() decides whether a result replaces
 * or extends the adapter. Joining runs as a chain of network callbacks: joinPz, then either
 * payOrder or getMemberPage, then joinPunch, clickJoinPz, checkAuth, optionally openRealCheck, and
 * finally payShareTables for business events or joinPunching for ordinary tables.
 * onWatchSelectFood rebuilds the static PzVpFragment.mediaDataList before opening the media
 * viewer.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.menu.PzOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.data.NoPayOrderVo;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.calnoria.chating.view.pz.dialog.JoinBusinessDialog;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PzByTopicActivity extends BaseActivity implements PzOrderAdapter.ItemClickListener, MyRecyScollListener.MyScollStateListener {

    /**
     * ButterKnife fills these fields from the layout; until binding has run they are null, which
     * is why addDataCompare checks recyclerView before touching views.
     */
    @BindView(R.id.srl_pz)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_pz)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_hot_num)
    TextView tv_hot_num;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;
    @BindView(R.id.tv_rank)
    TextView tv_rank;

    /**
     * Holds the rows on screen; several handlers index getData() with the row position the adapter
     * passes in, so that position must still be valid for the current list.
     */
    private PzOrderAdapter mAdapter;
    /**
     * Null when the Intent carries no topic; the header is then left as laid out and searchData
     * sends neither keyId nor stType.
     */
    private PzHotTopicBean hotTopicBean;
    /**
     * Created in initListener; searchData's callbacks call setTotalNum and isFirst on it without a
     * null check, so it must exist before any search response arrives.
     */
    MyRecyScollListener listener;
    /**
     * Read from the Intent with a default of 0 and sent as a string next to keyId; it only reaches
     * the request when a topic is present.
     */
    int stType = 0;
    /**
     * Last "pages" value parsed from a search response; it is written inside the task's background
     * step and passed straight on to the scroll listener.
     */
    int searchTotalNum = 0;

    @Override
    protected int getContentViewID() {
        // Window features have to be requested before the content view is set, so the no-title
        // request belongs here, ahead of returning the layout id.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_by_topic;
    }

    @Override
    protected void initIntent() {
        // Keys match those written by jumpActivity; a missing topic gives null and a missing
        // stType gives 0.
        hotTopicBean = (PzHotTopicBean)getIntent().getSerializableExtra("hotTopicBean");
        stType = getIntent().getIntExtra("stType", 0);
    }

    @Override
    protected void initView() {
        // Header fields are only written when a topic arrived; the discussion label shows score
        // and the heat label shows likeNum.
        if(hotTopicBean != null) {
            tv_desc.setText(hotTopicBean.description);
            tv_comment_num.setText("讨论" + hotTopicBean.score);
            tv_hot_num.setText("热度" + hotTopicBean.likeNum);
            // position is zero-based. Ranks 0 to 2 use the medal image view and hide the text;
            // everything else uses the text view showing position + 1.
            if(hotTopicBean.position < 3) {
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                if(hotTopicBean.position == 0)
                    iv_rank.setBackgroundResource(R.mipmap.icon_rank1);
                else if(hotTopicBean.position == 1)
                    iv_rank.setBackgroundResource(R.mipmap.icon_rank2);
                else if(hotTopicBean.position == 2)
                    iv_rank.setBackgroundResource(R.mipmap.icon_rank3);
            } else {
                // Positions 3 to 9 get the blue circle behind the number, later ones no
                // background. For example, position 4 shows "5" on blue, and position 12 shows
                // "13" with no background.
                if(hotTopicBean.position >= 3 && hotTopicBean.position < 10)
                    tv_rank.setBackgroundResource(R.mipmap.bg_rank_circle_blue);
                else
                    tv_rank.setBackground(null);
                tv_rank.setVisibility(View.VISIBLE);
                iv_rank.setVisibility(View.GONE);
                tv_rank.setText((hotTopicBean.position + 1) + "");
            }
        }
        // The adapter reports row clicks back to this activity through setItemClickListener, which
        // routes them to the handlers further down.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PzOrderAdapter();
        mAdapter.setHideFirst(true);
        mAdapter.setItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh first resets the scroll listener's paging state and then asks again for
        // page 1, so the next response is judged by listener.isFirst() as a fresh load.
        refreshLayout.setOnRefreshListener(() -> {
            if (this.listener != null) {
                this.listener.reSetData();
            }
            searchData("1"); //第一次加载 or 用户下拉刷新 pageNum = 1
        });
        //初始化scrol引擎 并且加载数据
        if (this.listener != null)
            this.listener.reSetData();
        // If the scroll listener does not exist yet when this runs, the reset is skipped but the
        // request is still sent.
        searchData("1"); //初次进入界面进行第一次的搜索
    }

    /**
     * Left empty; an empty first page is reported by a toast in searchData instead of an empty
     * view.
     */
    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {
        // Registration is undone in onDestroy; both calls have to stay paired, because EventBus
        // keeps a reference to the registered object.
        EventBus.getDefault().register(this);
        //scollListener
        this.listener = new MyRecyScollListener(this);
        // The scroll listener watches this list and calls back into onLoadMore with the next page
        // number once the user scrolls far enough.
        recyclerView.addOnScrollListener(listener);
        this.listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                mAdapter.getItemCount();
            }
        });
    }

    /**
     * Left empty; initView starts the first load itself.
     */
    @Override
    protected void getData() {

    }

    //查询
    private void searchData(String pageNum){
        // Builds the search query: a fixed page size of 20, the requested page as a string, and
        // the topic's id and stType when a topic is set.
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "20");
        map.put("pageNum", pageNum);
        if(hotTopicBean != null) {
            map.put("keyId", hotTopicBean.id + "");
            map.put("stType", stType + "");
        }
        // onError ends the refresh spinner, hides the loading dialog and calls addDataCompare, so
        // the scroll listener can settle even when the request fails.
        Utils.searchShareTables(map, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test","response錯誤:" + e.toString());
                refreshLayout.setRefreshing(false);
                hindLoadingDialog();
                addDataCompare();
            }

            @Override
            public void onResponse(String response) {
                // The raw response is handed to MyAsyncTask. Parsing happens in its background
                // step, and thisViewActive is supplied as the activity check for delivering the
                // result.
                MyLog.i("searchShareTables","response:" + response);
                //parse data
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                    @Override
                    public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        // A code of 0 means success. Any other code gives null. A code string that
                        // is not a number makes parseInt throw.
                        if(Integer.parseInt(JSONUtil.getJSONString("code", strings[0])) == 0) {
                            String date = JSONUtil.getJSONString("data", strings[0]);
                            //获取分页数目
                            String totalNumStr = JSONUtil.getJSONString("pages", date);
                            searchTotalNum = Utils.getIntStr(totalNumStr);
                            listener.setTotalNum(searchTotalNum); //每次搜索都要设置总页数
                            // Maps the "records" array of the data object to PzOrderBean rows for
                            // the adapter.
                            return JSONUtil.getList("records", date, PzOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean> list) {
                        // On a first load a non-empty page replaces everything through removeAll
                        // and setData. Later pages are appended with addAll, which receives null
                        // when the response code was non-zero.
                        if(listener.isFirst()) { //发送了搜索并且返回了，判断是否第一次搜索 是的话就替换数据
                            if(list == null || list.size() == 0) {
                                // On an empty first page only the toast appears, so rows already
                                // on screen, for example before a refresh, stay as they were.
                                showToastMessage("没有搜索到相关拼桌 换个词试试");
                            } else {
                                mAdapter.removeAll(); //清除数据
                                mAdapter.setData(list);
                            }
                        } else { //有搜索 但不是第一次 追加的数据
                            mAdapter.addAll(list);
                        }
                        refreshLayout.setRefreshing(false); //刷新结束
                        hindLoadingDialog();

                        // Tells the scroll listener that the load has finished; this runs whether
                        // the page was empty, replaced or appended.
                        addDataCompare();
                    }
                }).setViewActive(() -> thisViewActive()).start(response);
            }
        });
    }

    private void addDataCompare() {
        // The view check returns early when the views are gone, so a late callback cannot touch an
        // unbound list.
        if(recyclerView == null)
            return;
        if(this.listener != null)
            this.listener.addDataCompare();
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void unBindListener() {

    }

    @OnClick({R.id.img_back, R.id.tv_send_pz})
    public void onClick(View v) {
        // isFastClick drops taps that follow one another too quickly, so a double tap cannot open
        // two screens.
        if (TimeUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.img_back: {
                onBackPressed();
                break;
            }
            case R.id.tv_send_pz: { //我要拼桌
                // Starting a new share table requires a session id; without one the user gets a
                // toast and is sent to the login page instead.
                if(StringUtils.isEmpty(SPManager.getSessionId(this))) {
                    ToastUtils.showToast(this, "请先登录");
                    new Navigator().navigateToLoginPage(this);
                    return;
                }
                Intent intent = new Intent(this, InitiatePzActivity.class);
                // Sellers get the isBusiness extra set to true; for everyone else the extra is
                // left out.
                if(UserManager.getInstance().getUserInfoNew().isSellerPower())
                    intent.putExtra("isBusiness", true);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass has torn down, matching the register call in
        // initListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static entry point: the extra keys must stay identical to those read in initIntent, and the
     * topic travels as a Serializable.
     */
    public static void jumpActivity(Context content, PzHotTopicBean hotTopic, int stType) {
        Intent intent = new Intent(content, PzByTopicActivity.class);
        intent.putExtra("hotTopicBean", hotTopic);
        intent.putExtra("stType", stType);
        content.startActivity(intent);
    }

    //load more 触发了服务器二次搜索
    @Override
    public void onLoadMore(int pageNum) {
        // The listener supplies the next page number as an int; it is turned into a string because
        // searchData sends every query value as text.
        searchData(""+pageNum);
    }

    @Override
    public void onScrolledState(int newState) {

    }

    @Override
    public void showLocation(String latitude, String longitude, String content, String displayName) {
        // The latitude and longitude strings are converted with Utils.getDoubleStr and shown in a
        // road-selection dialog fragment tagged "road".
        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(latitude), Utils.getDoubleStr(longitude))
                .show(getSupportFragmentManager(), "road");
    }

    @Override
    public void showTags(String uid, PzOrderBean pzOrderBean) {//查看标签墙
        // Tapping your own tags does nothing; for other users a toast is all that happens.
        if (StringUtils.equals(uid, SPManager.getCurrentUserId(this))){ //将自己排除
            return;
        }
        showToastMessage("查看标签墙");
    }

    @Override
    public void showRate(String uid, String nickName, PzOrderBean pzOrderBean) {

    }

    @Override
    public void onWatchAllFood(PzOrderBean pzOrderBean, int position) { //点击查看全部餐品
        // Opens the full food list for the tapped post with FLAG_ACTIVITY_NEW_TASK and an explode
        // transition bundle.
        Intent intent = ShowAllFoodList.getCallingIntent(this, pzOrderBean.getId(), false, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, ActivityUtils.getTransitionExplodeBundle(this));
    }

    @Override
    public void onRateUser(String uid, String nickName, int position) {
        // The rating screen takes a MyAddress, so one is built with only its title set to the
        // user's nickname.
        MyAddress mMyAddress = new MyAddress();
        mMyAddress.title = nickName;
        startActivity(AddressRateActivity.getCallingIntent(this, mMyAddress, "", uid));
    }

    @Override
    public void onFavUser(boolean isCollect, String uid, int position) { //userid关注or取消关注
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(this);
            return;
        }
        Utils.collectUser(uid, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The callback can arrive after the screen has closed, so nothing is shown or
                // changed unless the activity is still active.
                if(thisViewActive()) {
                    RestObjectModel obj = Utils.getRestObjectFromString(response);
                    // On success the row is flipped: when isCollect is true the toast says the
                    // follow was cancelled and the row becomes not-followed, and the reverse when
                    // it is false.
                    if (obj.isOk()) { //收藏
                        if(isCollect)
                            showToastMessage("已取消关注");
                        else
                            showToastMessage("已关注");
                        mAdapter.setCollectUser(position, !isCollect); //不为原值
                    } else {
                        showToastMessage(obj.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onImageHeadClick(String toUserId, int position) {
        // Opening another user's page is also gated on a session id.
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(this);
            return;
        }
        new Navigator().navigateToUserMenuPage(this, toUserId, null, null);
    }

    @Override
    public void onWatchSelectFood(PzOrderBean pzOrderBean, int position) {
        //查看用户选择的餐品跳转
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(this);
            return;
        }

        // Posts whose stType is "1" are business events and use the first branch, which returns;
        // every other stType falls through to the general branch below.
        if(!TextUtils.isEmpty(mAdapter.getData().get(position).stType) && mAdapter.getData().get(position).stType.equals("1")) { //企业活动
            //图片&视频&语音 播放
            PzVpFragment.mediaDataList.clear();
            // Only the list is copied; the beans are the same objects, so giving a post a fresh
            // UserVo here also changes the adapter's item.
            List<PzOrderBean> data = new ArrayList<>();
            data.addAll(mAdapter.getData());
            for(PzOrderBean pzOrder : data) {
                if(pzOrder.userVo == null)
                    pzOrder.userVo = new UserVo();
                //设置
                MediaData mediaData = new MediaData();
                mediaData.pzOrderBean = pzOrder;
                mediaData.userVoNew = pzOrder.userVo;
                mediaData.id = pzOrder.id;
                mediaData.bmsBlogMediaVoList = new ArrayList<>();
                // In this branch every post gets an entry. Posts with media contribute one item
                // per file, and posts without media fall back to the poster's avatar shown as an
                // image with fileType "0".
                if(!CommonUtil.isListEmpty(pzOrder.smsShareTablesMediaVoList)) {
                    for (FileUrlsEntity urlsEntity : pzOrder.smsShareTablesMediaVoList) {
                        MediaData mediaItem = new MediaData();
                        mediaItem.fileUrl = urlsEntity.fileUrl;
                        mediaItem.fileType = urlsEntity.fileType;
                        mediaItem.coverUrl = urlsEntity.coverUrl;
                        // duration is parsed only when non-empty; a non-numeric value makes
                        // parseInt throw.
                        if(!TextUtils.isEmpty(urlsEntity.duration))
                            mediaItem.duration = Integer.parseInt(urlsEntity.duration);
                        mediaData.bmsBlogMediaVoList.add(mediaItem);
                    }
                } else { //头像
                    MediaData mediaItem = new MediaData();
                    mediaItem.fileUrl = pzOrder.userVo.icon;
                    mediaItem.fileType = "0";
                    mediaItem.coverUrl = pzOrder.userVo.icon;
                    mediaData.bmsBlogMediaVoList.add(mediaItem);
                }
                PzVpFragment.mediaDataList.add(mediaData);
            }

            //点击那条数据
            String file = "";
            String fileType = "0";
            if(!CommonUtil.isListEmpty(mAdapter.getData().get(position).smsShareTablesMediaVoList)) {
                if(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isPic())
                    file = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).fileUrl;
                else if(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isVideo())
                    file = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl;
                else if(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isAudio()) {
                    if(!StringUtils.isEmpty(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl)) {
                        file = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl;
                    }
                }
                fileType = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).fileType;
            } else
                file = mAdapter.getData().get(position).userVo.icon;
            //点击的哪一条
            int clickPosition = 0;
            for(int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                if(PzVpFragment.mediaDataList.get(i).id.equals(mAdapter.getData().get(position).id)) {
                    clickPosition = i;
                    break;
                }
            }
            // The media viewer receives the type and thumbnail of the tapped item together with
            // clickPosition; it is started from the RecyclerView's context.
            Intent intent = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(recyclerView.getContext(),
                    fileType, //文件类型
                    file, //file
                    0,
                    true,
                    "",
                    clickPosition,
                    false);
            recyclerView.getContext().startActivity(intent);
            // Returning here keeps the general branch below from rebuilding the list a second
            // time.
            return;
        }


        //图片&视频&语音 播放
        PzVpFragment.mediaDataList.clear();
        List<PzOrderBean> data = new ArrayList<>();
        data.addAll(mAdapter.getData());
        for(PzOrderBean pzOrder : data) {
            if(!CommonUtil.isListEmpty(pzOrder.smsShareTablesMediaVoList)) {
                //设置
                MediaData mediaData = new MediaData();
                mediaData.pzOrderBean = pzOrder;
                mediaData.userVoNew = pzOrder.userVo;
                mediaData.id = pzOrder.id;
                mediaData.bmsBlogMediaVoList = new ArrayList<>();
                for(FileUrlsEntity urlsEntity : pzOrder.smsShareTablesMediaVoList) {
                    MediaData mediaItem = new MediaData();
                    mediaItem.fileUrl = urlsEntity.fileUrl;
                    mediaItem.fileType = urlsEntity.fileType;
                    mediaItem.coverUrl = urlsEntity.coverUrl;
                    if(!TextUtils.isEmpty(urlsEntity.duration))
                        mediaItem.duration = Integer.parseInt(urlsEntity.duration);
                    mediaData.bmsBlogMediaVoList.add(mediaItem);
                }
                PzVpFragment.mediaDataList.add(mediaData);
            }
        }

        //点击那条数据
        String file = "";
        String fileType = "0";
        // There is no avatar fallback here: a tapped post without media leaves file as "" and
        // fileType as "0", and clickPosition stays 0 because the post is not in the list.
        if(!CommonUtil.isListEmpty(mAdapter.getData().get(position).smsShareTablesMediaVoList)) {
            if(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isPic())
                file = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).fileUrl;
            else if(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isVideo())
                file = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl;
            else if(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isAudio()) {
                if(!StringUtils.isEmpty(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl)) {
                    file = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl;
                }
            }
            fileType = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).fileType;
        }
        //点击的哪一条
        int clickPosition = 0;
        for(int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
            if(PzVpFragment.mediaDataList.get(i).id.equals(mAdapter.getData().get(position).id)) {
                clickPosition = i;
                break;
            }
        }
        Intent intent = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(recyclerView.getContext(),
                    fileType, //文件类型
                    file, //file
                    0,
                    true,
                    "",
                    clickPosition,
                    false);
        recyclerView.getContext().startActivity(intent);
    }

    @Override
    public void joinPz(String stId, int position, PzOrderBean pzBean) { //加入拼卓&企业活动 stId
        //如果有未支付完的订单 先让用户去支付
        Utils.getNoPayOrderList(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test","response錯誤:" + e.toString());
                // A network failure ends the join flow with a toast.
                showToastMessage("加入失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getNoPayOrderList","response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<NoPayOrderVo>>() {
                    @Override
                    public List<NoPayOrderVo> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        // Only a code of 0 yields a list; any other code is treated like no unpaid
                        // orders and lets the join continue.
                        if(Integer.parseInt(JSONUtil.getJSONString("code", strings[0])) == 0) {
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), NoPayOrderVo.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<NoPayOrderVo>>() {
                    @Override
                    public void onPostExecute(List<NoPayOrderVo> list) {
                        // isListEmpty is true for null as well as an empty list, so both lead to
                        // getMemberPage.
                        if(!CommonUtil.isListEmpty(list)) { //有未支付订单 先支付
                            CustomDialog customDialog = new CustomDialog.Builder(PzByTopicActivity.this)
                                    .setMessage("您有" + list.size() + "个订单待支付")
                                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Only the first unpaid order is paid from this
                                            // dialog, even when the message reports several.
                                            payOrder(list.get(0).order_id);
                                        }
                                    })
                                    .create();
                            customDialog.show();
                        } else { //没有未支付订单
                            getMemberPage(pzBean, position);
                        }
                    }
                }).setViewActive(() -> thisViewActive()).start(response);
            }
        });
    }

    /**
     * Member list of the table last looked up by getMemberPage; it is replaced on every call.
     */
    private List<punchPerson> issueDates = new ArrayList<>();
    /**
     * Source of the remote configuration that checkAuth reads to decide whether real-person
     * verification is required.
     */
    private IIndexModel iIndexModel = new IndexModel();

    //拼桌数据
    public void joinPunch(PzOrderBean pzBean, int position) { //加入拼桌
        // Looks up stType on the adapter row at position, so position must still point at this
        // bean. "1" uses the business-event dialog and anything else the ordinary join dialog.
        if(!TextUtils.isEmpty(mAdapter.getData().get(position).stType) && mAdapter.getData().get(position).stType.equals("1")) {
            JoinBusinessDialog dialog = new JoinBusinessDialog.Builder(this)
                    .setPzOrderBean(pzBean)
                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("我已阅读，同意加入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Sellers are refused only after they confirm the dialog, with a toast
                            // that differs for business events and ordinary tables.
                            if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                ToastUtils.showToast(PzByTopicActivity.this, "暂不支持商家加入企业活动");
                                return;
                            }
                            clickJoinPz(pzBean.id, pzBean);
                        }
                    })
                    .create();
            dialog.show();
        } else {
            JoinPzDialog dialog = new JoinPzDialog.Builder(this)
                    .setPzOrderBean(pzBean)
                    .setNegativeButton("再想想~", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                ToastUtils.showToast(PzByTopicActivity.this, "暂不支持商家加入拼桌");
                                return;
                            }
                            clickJoinPz(pzBean.id, pzBean);
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    public void clickJoinPz(String piId, PzOrderBean pzOrderBean) {
        //先查询拼桌详情 查到后再做认证判断
        Utils.getPzById(piId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel obj = Utils.getRestObjectFromString(response);
                if(obj.getState() == 0) {
                    punchMainInfo info = JSONUtil.getData("data", response, punchMainInfo.class);
                    if(info == null)
                        return;
                  // checkAuth works from the row's bean, not from the freshly loaded details.
                  checkAuth(pzOrderBean);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**拼桌中成员列表*/
    public void getMemberPage(PzOrderBean orderBean, int position) {
        // Asks for the first page of up to 1000 members of the table, with user info included;
        // values mix an Integer pageNum and string fields.
        Map<String, Object> map = new ArrayMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", "1000");
        map.put("returnUser", "1"); //帮我获取用户信息
        map.put("stId", orderBean.id);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The member list is parsed in the task's background step; a non-zero code gives
                // null.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<punchPerson>>() {
                    @Override
                    public List<punchPerson> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        if(Integer.parseInt(JSONUtil.getJSONString("code", strings[0])) == 0) {
                            //getContentList
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), punchPerson.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<punchPerson>>() {
                    @Override
                    public void onPostExecute(List<punchPerson> list) {
                        MyLog.i(TAG, "onPostExecute");
                        // The list is cleared even when parsing gave null, so members from an
                        // earlier table never remain; joinPunch then shows the join dialog.
                        issueDates.clear();
                        if(list != null)
                            issueDates.addAll(list);
                        //拼桌数据
                        joinPunch(orderBean, position);
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    private void checkAuth(PzOrderBean pb) {
        //已实人认证 无需走下面的流程
        if(UserRoleData.aliAuth()) {
            // stType "1" means a business event, joined through payShareTables; any other value
            // joins through joinPunching.
            if(!TextUtils.isEmpty(pb.stType) && pb.stType.equals("1"))
                payShareTables(pb.id); //企业活动
            else
                joinPunching(pb);
            return;
        }

        // Otherwise the app configuration is fetched; if the request fails or cannot be parsed,
        // the join stops without feedback.
        iIndexModel.getVersionUpdate(this, new AfterRequestSuccessListener<VersionUpdateData>() {
            @Override
            public void success(VersionUpdateData response) {
                if(response != null) {
                    //android_auth 配置 第二位为"1"时必须实人认证
                    String authStr = "0,0";
                    for(VersionUpdateData.VersionUpdate update : response.data) {
                        if(update.attrName.endsWith("android_auth") && !TextUtils.isEmpty(update.attrValue)) {
                            authStr = update.attrValue;
                        }
                    }

                    // For a value such as "0,1" the second field is "1" and verification is forced
                    // for every table. With "0,0" verification is needed only when the post's auth
                    // is "1".
                    if(!TextUtils.isEmpty(authStr) && authStr.contains(",")) {
                        if (authStr.split(",")[1].equals("1")) {
                            openRealCheck(pb);//实人认证
                        } else {
                            if (!TextUtils.isEmpty(pb.auth) && pb.auth.equals("1")) {
                                openRealCheck(pb);
                            } else { //无需认证
                                if(!TextUtils.isEmpty(pb.stType) && pb.stType.equals("1"))
                                    payShareTables(pb.id);
                                else
                                    joinPunching(pb);
                            }
                        }
                    } else {
                        // A value without a comma ignores the global switch and falls back to the
                        // post's own auth flag.
                        if(!TextUtils.isEmpty(pb.auth) && pb.auth.equals("1")) {
                            openRealCheck(pb);
                        } else { //无需认证
                            if(!TextUtils.isEmpty(pb.stType) && pb.stType.equals("1"))
                                payShareTables(pb.id);
                            else
                                joinPunching(pb);
                        }
                    }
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

    //必需实人认证 实人认证没通过跳转到实人认证
    private void openRealCheck(PzOrderBean pb) {
        //用户实人认证过了 就可以直接加入了
        if(UserRoleData.aliAuth()) {
            // Rechecks aliAuth because this method is reached from checkAuth's configuration
            // branches after a network round trip; verified users join straight away with the
            // usual stType split.
            if(!TextUtils.isEmpty(pb.stType) && pb.stType.equals("1"))
                payShareTables(pb.id); //企业活动
            else
                joinPunching(pb);
            return;
        }

        // Otherwise the user must confirm before the face check starts; cancelling just closes the
        // dialog and nothing is joined.
        new CustomDialog.Builder(this)
                .setTitle("")
                .setMessage("该拼桌需要实人认证")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("去认证", (dialog, which) -> {
                    dialog.dismiss();
                    RequestAliFaceDialog aliFaceDialog = new RequestAliFaceDialog();
                    // The face dialog cannot be dismissed by the user, and only a successful
                    // result (isNext true) goes on to join; a false result leaves the user out.
                    aliFaceDialog.setCancelable(false);
                    aliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                        @Override
                        public void onFaceEnd(boolean isNext) {
                            if(isNext) { //认证成功 直接加入
                                if (!TextUtils.isEmpty(pb.stType) && pb.stType.equals("1"))
                                    payShareTables(pb.id); //企业活动
                                else
                                    joinPunching(pb);
                            }
                        }
                    });
                    aliFaceDialog.show(getSupportFragmentManager(), "aliFace");
                })
                .create().show();
    }

    //用来企业活动 使用payShareTables发起成员报名的接口
    public void payShareTables(String stId) {//企业活动加入
        // Registers for a business event with a fixed app type "2", pay type "0" and a count of 1
        // for the given table id.
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "2");
        map.put("payType", "0");
        map.put("stId",stId);
        map.put("num", 1);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("加入失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.i("test", "加入企业活动：" + response);
                RestObjectModel responseEntity = Utils.getRestObjectFromString(response);
                // State 0 means the request was accepted but still needs the organiser's approval.
                // Two events are then posted: change type 32 carrying the table id, and a named
                // PayJoinPzBusinessSuccessEvent.
                if (responseEntity.getState() == 0){
                    showToastMessage("已加入，等待发起人审核");
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 32;
                    event.changeValue = stId;
                    EventBus.getDefault().post(event);
                    EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));
                }else{
                    showToastMessage(responseEntity.getMessage());
                }
            }
        });
    }

    final void joinPunching(PzOrderBean pb) { //拼桌加入
        String pzId = "";
        // The bean's stId is preferred when present, otherwise its own id. For example, stId ""
        // and id "42" join table "42".
        if(!TextUtils.isEmpty(pb.stId)) //有stId时用stId 否则用id
            pzId = pb.stId;
        else
            pzId = pb.id;
        // The join request carries the stored current location from SPManager, with the two other
        // text arguments left empty.
        Utils.joinPunching(pzId, "", "", SPManager.getCurrentLocation(this), new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                RestObjectModel s = Utils.getRestObjectFromString(response);
                if(s.getState() == 0) {
                    // Success always means waiting for the organiser; the toast only adds that
                    // verification passed when the post requires it (auth "1").
                    if(!TextUtils.isEmpty(pb.auth) && pb.auth.equals("1")) { //实人认证
                        ToastUtils.showToast(PzByTopicActivity.this, "实人认证已通过，请等待发起人审核");
                    } else {
                        ToastUtils.showToast(PzByTopicActivity.this, "等待发起人审核");
                    }
                } else {
                    ToastUtils.showToast(PzByTopicActivity.this, "" + s.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(PzByTopicActivity.this, "加入失败，请检查网络后重试");
            }
        });
    }

    private void payOrder(String orderId) {
        // Loads the unpaid order and opens the checkout screen with the dishes that are still
        // unpaid.
        Utils.getOrderDetail(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail","onResponse:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, PzOrderBean>() {
                    @Override
                    public PzOrderBean doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        // This path reads the code with Utils.getIntStr rather than parseInt, and
                        // gives null for any non-zero code, which skips the checkout.
                        if(Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                            return JSONUtil.getData(JSONUtil.getJSONString("data", strings[0]), PzOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<PzOrderBean>() {
                    @Override
                    public void onPostExecute(PzOrderBean pzOrderBean) {
                        if(pzOrderBean != null) {
                            boolean useMemberOrder = false;
                            // Only order types "1" and "3" can collect dishes from every member;
                            // every other type uses the single-order path.
                            if(pzOrderBean.type.equals("1") || pzOrderBean.type.equals("3")) { //拼卓订单
                                boolean isSellor = false;
                                // For stType "1" and "3" the member path is used when the current
                                // user owns the table. For "4" it is used when someone else owns
                                // it. "2" and any other value keep the single path. For example,
                                // stType "4" with owner "u1" and current user "u2" collects all
                                // members' dishes.
                                if(pzOrderBean.stType.equals("1")) {
                                    if(pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId))
                                        isSellor = true;
                                } else {
                                    if(pzOrderBean.stType.equals("2")) {
                                        isSellor = false;
                                    } else {
                                        if(pzOrderBean.stType.equals("3")) {
                                            if(pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId))
                                                isSellor = true;
                                        } else {
                                            if(pzOrderBean.stType.equals("4")) {
                                                if(pzOrderBean.smsShareTablesVo != null && !pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId))
                                                    isSellor = true;
                                            }
                                        }
                                    }
                                }
                                useMemberOrder = isSellor;
                            }
                            // Filled in either branch. In the member branch it is filled inside
                            // the nested callback, so the checkout is started from there.
                            List<MenuCard> checkMenu = new ArrayList<>();

                            // Reads up to 100 members of the order's table (stId) and parses the
                            // response directly in the callback, without MyAsyncTask or an
                            // activity check.
                            if(useMemberOrder) { //组合计算多个人的点餐品
                                //将所有成员餐品取出来
                                Map<String, Object> map = new ArrayMap<>();
                                map.put("pageNum", 1);
                                map.put("pageSize", "100");
                                map.put("returnUser", "1"); //帮我获取用户信息
                                map.put("stId", pzOrderBean.stId);
                                Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        MyLog.i("test","issue:" + response);
                                        if(Integer.parseInt(JSONUtil.getJSONString("code", response)) == 0) {
                                            List<punchPerson> members = JSONUtil.getList("records", JSONUtil.getJSONString("data", response), punchPerson.class);
                                            if(members != null) {
                                                for (punchPerson punchPerson : members) {
                                                    List<FoodCartInfo> foodCartInfos = punchPerson.omsOrderItemVoList;
                                                    // Each member item with a positive noPaidNum becomes
                                                    // one MenuCard whose selected count equals that
                                                    // unpaid count. For example, a dish with noPaidNum 2
                                                    // appears once with selectNum 2.
                                                    for (FoodCartInfo info : foodCartInfos) {
                                                        if (info.noPaidNum > 0) {
                                                            MenuCard menuCard = new MenuCard();
                                                            menuCard.selectNum = info.noPaidNum; //未支付数量
                                                            menuCard.title = info.title;
                                                            menuCard.icon = info.icon;
                                                            menuCard.id = info.foodId;
                                                            menuCard.price = "" + info.price;
                                                            checkMenu.add(menuCard);
                                                        }
                                                    }
                                                }
                                                //打开购物车结算
                                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                                // The checkout needs the dish list, which is an
                                                // ArrayList and so Serializable, plus the shop's
                                                // owner id and shop id from umsShopVo, both
                                                // fromOrder flags and the order itself.
                                                intent.putExtra("checkMenu", (Serializable) checkMenu);
                                                intent.putExtra("userId", pzOrderBean.umsShopVo.userId);
                                                intent.putExtra("shopId", pzOrderBean.umsShopVo.id);
                                                intent.putExtra("fromOrder", true);
                                                intent.putExtra("fromOrder2", true);
                                                intent.putExtra("orderBean", pzOrderBean);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else { //单人点餐
                                // The single path only looks at this order's own items and skips
                                // dishes that are already paid.
                                List<FoodCartInfo> foodCartInfos = pzOrderBean.omsOrderItemVoList;
                                for (FoodCartInfo foodCartInfo : foodCartInfos) {
                                    if (foodCartInfo.noPaidNum > 0) {
                                        MenuCard menuCard = new MenuCard();
                                        menuCard.selectNum = foodCartInfo.noPaidNum; //未支付数量
                                        menuCard.title = foodCartInfo.title;
                                        menuCard.icon = foodCartInfo.icon;
                                        menuCard.price = "" + foodCartInfo.price;
                                        menuCard.id = "" + foodCartInfo.foodId;
                                        checkMenu.add(menuCard);
                                    }
                                }

                                //从订单里拿出未支付的菜品
                                //打开购物车结算
                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                intent.putExtra("checkMenu", (Serializable) checkMenu);
                                intent.putExtra("userId", pzOrderBean.umsShopVo.userId);
                                intent.putExtra("shopId", pzOrderBean.umsShopVo.id);
                                intent.putExtra("fromOrder", true);
                                intent.putExtra("fromOrder2", true);
                                intent.putExtra("orderBean", pzOrderBean);
                                startActivity(intent);
                            }
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    //跳转拼桌b端
    private void jumpPzBusinessDetailActivity(PzOrderBean pzBean) {
        // Builds the share data for the business detail screen from the post and the current
        // user's nickname.
        SharePzBusinessData shareData = new SharePzBusinessData();
        shareData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        shareData.topic = pzBean.getDescription();
        shareData.desc = pzBean.introduce;
        // Start and end dates are formatted through TimeUtils with the pattern "yyyy-MM-dd
        // HH:mm:ss"; a new formatter is made each time.
        shareData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzBean.startDate);
        shareData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzBean.endDate);
        if(pzBean.umsShopVo != null)
            shareData.shopName = pzBean.umsShopVo.name;
        shareData.money = pzBean.money;
        shareData.tags = pzBean.tags; //标签
        shareData.collectInfo = pzBean.collectInfo;
        // memberNum is parsed only when it is non-empty and contains no "_". For example, "5"
        // gives 5, while "3_6" leaves the default.
        if(!TextUtils.isEmpty(pzBean.memberNum) && !pzBean.memberNum.contains("_"))
            shareData.take_personal_num = Integer.parseInt(pzBean.memberNum);
        shareData.remark = pzBean.remark;
        shareData.smsShareTablesMediaFormList = pzBean.smsStFlowFormList; //表单

        // pzBean.userVo is read without a null check, so the post must carry its publisher for
        // this screen to open.
        shareData.userId = pzBean.userVo.userId; //发布人id
        shareData.stId = pzBean.id; //拼桌

        PzBusinessDetailActivity.jumpActivity(this, shareData, pzBean);
    }
}
