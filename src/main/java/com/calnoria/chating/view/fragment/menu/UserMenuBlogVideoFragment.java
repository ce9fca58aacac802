/*
 * Shows one user's blog posts as a two-column grid that loads page by page and reacts to app-wide
 * events. Paging runs through MyRecyScollReceverListener: each first-page load calls reSetData,
 * then searchData with page "1"; scrolling calls onLoadMore with the next page; blogPage4user
 * passes the result to the adapter, sets the total page count and ends with addDataComple. The
 * isLoading flag is shared by every load path and stops duplicate first-page requests from
 * initFirstData. initView must run before initListener, because initListener uses the adapter that
 * initView creates. EventBus events delete an item, reload the list or switch the theme; an empty
 * result shows either a bouncing create button or an empty message.
 */
package com.calnoria.chating.view.fragment.menu;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollReceverListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.activity.partner.SendChatPicActivity;
import com.calnoria.chating.view.adapter.menu.PartnerBlogOneVideoAdapter;
import com.calnoria.chating.view.myInterface.MainDataHaveChange;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.blog.BlogModel;
import com.calnoria.network.api.blog.IBlogModel;
import com.calnoria.network.api.blog.data.BlogPage4UserData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMenuBlogVideoFragment extends BaseFragment implements MyRecyScollReceverListener.MyScollStateListener, PartnerBlogOneVideoAdapter.OnItemClickListener
{
    /**
     * Request code that onActivityResult compares against before it reads the returned position.
     */
    private static final int RED_BAG_ACQUIRE_RESULT = 504;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fl_create)
    View flCreate;
    @BindView(R.id.img_good_animo)
    ImageView imgGoodAnimo;
    /**
     * When true, initFirstData returns at once, so the list loads only through reloadData,
     * setSearchCondition, changeShowView or pull-to-refresh.
     */
    boolean isSearch;
    /**
     * Holds the paging state; it is null until initListener runs and after unBindListener, which
     * is why each use is null-checked.
     */
    MyRecyScollReceverListener listener;
    PartnerBlogOneVideoAdapter msgAdapter;
    /**
     * Cleared to null in unBindListener.
     */
    MainDataHaveChange dataListener;
    private IBlogModel iBlogModel = new BlogModel();

    public void setDataListener(MainDataHaveChange dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Set to true by searchData and set back to false on the success, failure and parsing-error
     * paths of blogPage4user. initFirstData and the same-user branch of changeShowView skip
     * loading while it is true.
     */
    boolean isLoading = false;
    /**
     * An empty or null value makes searchData return without a request, so a fragment without a
     * user shows nothing until setUserId or changeShowView supplies one.
     */
    private String userId;
    private String type;
    private String searchCondition;

    @BindView(R.id.ll_empty_eat)
    View tvEmptyCenter;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Only getInstance2 supplies this; when it is null, blogPage4user always puts the itemType 1
     * head at the top of the first page.
     */
    private UserInfoNew userInfoNew;
    /**
     * Copied onto the adapter in initView; itemClickListener reads the same flag again from the
     * arguments.
     */
    private boolean isOnlyView;//只查看状态

    /**
     * The third argument is stored under "isOnlyView", while "isSearch" is always false, so this
     * instance still loads its first page on its own when it becomes visible.
     */
    public static UserMenuBlogVideoFragment getInstanceOnlyView(String userId, String type,boolean isSearch)
    {
        UserMenuBlogVideoFragment fragment = new UserMenuBlogVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("searchType", type);
        bundle.putBoolean("isSearch", false);
        bundle.putBoolean("isOnlyView", isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No "isOnlyView" or "userInfoNew" is stored, so initView reads false and null for them.
     */
    public static UserMenuBlogVideoFragment getInstance(String userId, String type)
    {
        UserMenuBlogVideoFragment fragment = new UserMenuBlogVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("searchType", type);
        bundle.putBoolean("isSearch", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No "isSearch" key is written; getBoolean then returns false, so first-page auto-loading
     * stays on.
     */
    public static UserMenuBlogVideoFragment getInstance2(String userId, String type, UserInfoNew userInfoNew)
    {
        UserMenuBlogVideoFragment fragment = new UserMenuBlogVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("searchType", type);
        bundle.putSerializable("userInfoNew", userInfoNew);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passing true here turns off the automatic first-page load in initFirstData.
     */
    public static UserMenuBlogVideoFragment getInstance(String userId, String type, boolean isSearch)
    {
        UserMenuBlogVideoFragment fragment = new UserMenuBlogVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("searchType", type);
        bundle.putBoolean("isSearch", isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 没有userId的初始化，等待userId
     * @param userId
     */
    public void setUserId(String userId)
    {
        // initView later replaces userId with the "userId" argument, so a value set before the
        // view is created does not survive.
        this.userId = userId;
        // Loads only when the adapter exists, the list is empty and no request is pending.
        initFirstData();
    }

    /**
     * Once userId is null, every later searchData call returns early until a new id is set. The
     * grid is emptied and both empty-state views are hidden.
     */
    public void clearData()
    {
        userId = null;
        if (msgAdapter != null)
        {
            msgAdapter.removeAll();
            msgAdapter.notifyDataSetChanged();
        }
        if (tvEmptyCenter != null)
        {
            hindEmptyView();
        }

    }

    /**
     * 切面的时候展示分页查询
     */
    public void changeShowView(String userId)
    {
        // Example: the stored id is "a". A call with "b" clears the grid, resets paging and
        // requests page 1. A call with "a" reloads only when the grid is empty and nothing is
        // loading. The two reloading branches need both the adapter and the scroll listener, and
        // do not check isLoading.
        if (StringUtils.isEmpty(this.userId)) //如果没有id，则默认获取
        {
            this.userId = userId;
            if (msgAdapter != null)
            {
                msgAdapter.removeAll();
                msgAdapter.notifyDataSetChanged();
                if (listener != null)
                {
                    listener.reSetData();
                    searchData("1");
                }
            }
        }
        else if (!StringUtils.equals(userId, this.userId)) //如果id不同
        {
            this.userId = userId;
            if (msgAdapter != null)
            {
                msgAdapter.removeAll();
                msgAdapter.notifyDataSetChanged();
                if (listener != null)
                {
                    listener.reSetData();
                    searchData("1");
                }
            }
        }
        else
        {
            if (msgAdapter != null && msgAdapter.getItemCount() == 0)
            {
                if (listener != null && !isLoading)
                {
                    listener.reSetData();
                    searchData("1");
                }
            }
        }
    }

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.fragment_menublog_list;
    }

    /**
     * Reads the arguments written by the static factories; getArguments must therefore be
     * non-null, which each factory ensures.
     */
    @Override
    protected void initView()
    {
        userId = getArguments().getString("userId");
        type = getArguments().getString("searchType");
        isSearch = getArguments().getBoolean("isSearch");
        userInfoNew = (UserInfoNew)getArguments().getSerializable("userInfoNew");

        isOnlyView = getArguments().getBoolean("isOnlyView",false);

        msgAdapter = new PartnerBlogOneVideoAdapter();
        // The adapter is bound here to the argument userId; later id changes do not update it.
        msgAdapter.setUserId(userId);
        msgAdapter.isOnlyView = isOnlyView;

        recyclerView.setAdapter(msgAdapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(rect, view, parent, state);
                // Each cell gets 4 px on every side, so two neighbouring cells are 8 px apart.
                rect.set(4, 4, 4, 4);
            }
        });

        // The current user sees a prompt to post a Vlog; anyone else sees a wait message.
        if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext())))
        {
            tv_empty.setText("能吃会拍的博主都暴富了\n别墨迹来一条Vlog～");
        }
        else
        {
            tv_empty.setText("来早了\n等等马上就有Vlog了～");
        }
    }

    /**
     * Unlike initFirstData, this path ignores isSearch and isLoading, so it can start a request
     * while another one is still running.
     */
    public void reloadData()
    {
        if (listener != null)
        {
            listener.reSetData();
        }
        searchData("1");
    }

    @Override
    protected void initListener()
    {
        // Needs msgAdapter, which initView creates.
        msgAdapter.setOnItemClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Resets the paging state before asking for page 1, so the listener counts pages
                // from the start again.
                if (listener != null)
                {
                    listener.reSetData();
                }
                searchData("1");
            }
        });

        // The scroll listener is created here, so reloads that run before initListener skip
        // reSetData.
        listener = new MyRecyScollReceverListener(this);
        listener.setToastListener(new MyRecyScollReceverListener.ToastListener()
        {

            @Override
            public void onEndToast()
            {
                // Runs when the listener reports the end of the list; addFoodView is called twice,
                // and only when the adapter holds more than 4 items.
                if (msgAdapter.getItemCount() > 4)
                {
                    msgAdapter.addFoodView();
                    msgAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);

        // The check keeps the fragment from registering with EventBus twice, which greenrobot
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, as the annotation requests. Type 47 removes the item that matches
     * changeValue. Type 149 reloads from page 1, and type 161 reapplies the stored theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delVideo(SomethingChangEvent event)
    {
        if (event.changeType == 47)
        {
            if (msgAdapter != null)
            {
                msgAdapter.delData(event.changeValue);
                // Example: with 2 items, one deletion leaves 1, so paging is reset and page 1 is
                // requested again.
                if (msgAdapter.getItemCount() < 2)//只剩一项的时候重新请求数据
                {
                    if (listener != null)
                    {
                        listener.reSetData();
                    }
                    searchData("1");
                }
            }
        }
        //刷新列表
        else if (event.changeType == 149)
        {
            reloadData();
        }
        //黑夜白昼模式切换
        else if (event.changeType == 161)
        {
            initDarkView();
        }
    }

    /**
     * The scroll listener is removed from the RecyclerView before the field is nulled, because
     * removal needs the same instance. The create animation is paused, and EventBus registration
     * is undone to match initListener.
     */
    @Override
    protected void unBindListener()
    {
        if (recyclerView != null)
        {
            recyclerView.removeOnScrollListener(listener);
        }

        if (listener != null)
        {
            listener.unBindListener();
            listener = null;
        }

        if (dataListener != null)
        {
            dataListener = null;
        }
        stopCreateAnimation();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            initFirstData();
        }
        MyLog.i("UserBlog","visi:"+ isVisibleToUser);
        if (msgAdapter != null)
        {
            // Passes visibility to the adapter on both showing and hiding.
            msgAdapter.setViewIsVisiable(isVisibleToUser);
        }
    }

    /**
     * 初始化数据
     */
    private void initFirstData()
    {
        if(isSearch)
        {
            return;
        }
        if (msgAdapter != null && !StringUtils.isEmpty(userId))
        {
            if (msgAdapter.getItemCount() == 0)
            {
                MyLog.i("testBlogFragment", "searchdata");
                if (isLoading)
                {
                    return;
                }
                if (listener != null)
                {
                    listener.reSetData();
                }
                searchData("1");
            }
        }
    }

    /**
     * Loads the first page if needed, then applies the stored dark or light setting to the
     * adapter.
     */
    @Override
    protected void getData()
    {
        initFirstData();
        initDarkView();
    }

    /**
     * Clears the grid first. For the current user's own list, the create button is shown and
     * starts bouncing; any other user sees the centered empty message.
     */
    @Override
    protected void showEmptyView()
    {
        if (msgAdapter != null)
        {
            msgAdapter.removeAll();
            msgAdapter.notifyDataSetChanged();
        }

        if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext())))
        {
            flCreate.setVisibility(View.VISIBLE);
            startCreateAnimation();
            tvEmptyCenter.setVisibility(View.GONE);
        }
        else
        {
            flCreate.setVisibility(View.GONE);
            tvEmptyCenter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both empty-state views and pauses the bounce, so a later startCreateAnimation resumes
     * it.
     */
    @Override
    protected void hindEmptyView()
    {
        flCreate.setVisibility(View.GONE);
        tvEmptyCenter.setVisibility(View.GONE);
        //停止动画
        stopCreateAnimation();
    }

    private void showErrorData()
    {

    }

    @Override
    public void onScrolledState(int newState)
    {

    }

    /**
     * The listener supplies the page to fetch; it is turned into a string here and parsed back to
     * an int in searchData.
     */
    @Override
    public void onLoadMore(int totalPage)
    {
        searchData(String.valueOf(totalPage));
    }

    public void setSearchCondition(String condition)
    {
        this.searchCondition = condition;

        reloadData();
    }

    /**
     * The page string goes through Integer.valueOf, so it must be digits; every caller shown
     * passes "1" or String.valueOf of an int.
     */
    private void searchData(String page)
    {
        if (StringUtils.isEmpty(userId))
        {
            return;
        }

        // Per request, the adapter learns whether this list belongs to the current user.
        msgAdapter.setShowTop(StringUtils.equals(userId, SPManager.getCurrentUserId(getContext())));

        // Set before the request starts, so a visibility event that arrives during the call sees a
        // load in progress.
        isLoading = true;

        blogPage4user(getContext(), Integer.valueOf(page));
    }

    ResultCallback<String> dataCallBack = new ResultCallback<String>()
    {
        @Override
        public void onError(Request request, Exception e)
        {
            isLoading = false;
            addDataComple();
        }

        @Override
        public void onResponse(String response)
        {
            MyLog.i("testBlogFragment", "menuBlog:" + response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<MediaData>>()
            {
                @Override
                public List<MediaData> doInBackground(IPublishProgress<Void> publishProgress, String... strings)
                {
                    if (Integer.parseInt(JSONUtil.getJSONString("code", strings[0])) == 0)
                    {
                        String data = JSONUtil.getJSONString("data", strings[0]);
                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                        int total = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                        if (listener != null)
                        {
                            listener.setTotalNum(pages); //设置总页数
                        }
                        if (dataListener != null)
                        {
                            dataListener.haveData(total > 0, total);
                        }
                        return JSONUtil.getList("records", data, MediaData.class);
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<MediaData>>()
            {
                @Override
                public void onPostExecute(List<MediaData> result)
                {
                    isLoading = false;
                    if (swipeRefreshLayout == null)
                    {
                        return;
                    }
                    if (listener != null && listener.isFirst())//第一页数据
                    {
                        if (result != null && result.size() != 0)
                        {
                            if (!isSearch)
                            {
                                MediaData data = new MediaData();
                                data.itemType = 1;
                                result.add(0,data);
                            }
                            msgAdapter.setData(result);
                            hindEmptyView();
                        }
                        else
                        {
                            if (result == null)
                            {
                                result = new ArrayList<>();
                            }
                            MediaData data = new MediaData();
                            data.itemType = 1;
                            result.add(0,data);
                            msgAdapter.setData(result);
                        }
                    }
                    else if (result != null)
                    {
                        msgAdapter.addAll(result);
                    }

                    addDataComple();
                }
            }).setViewActive(new IIsViewActive()
            {
                @Override
                public boolean isViewActive()
                {
                    return thisViewActive();
                }
            }).start(response);
        }
    };

    /**
     * Sends pageNum and a fixed pageSize of 20. Pages above 1 are appended; page 1 replaces the
     * adapter contents and may get an itemType 1 head at index 0.
     */
    public void blogPage4user(Context context, int page)//!<博主主页用户的笔记（个人中心）
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNum", page);
        }
        catch (JSONException e)
        {
            // Both puts use non-null literal keys with int values, so this catch only logs.
            e.printStackTrace();
        }
        iBlogModel.blogPage4user(context, jsonObject, userId, new AfterRequestSuccessListener<BlogPage4UserData>()
        {
            @Override
            public void success(BlogPage4UserData data)
            {
                // Cleared first, so every branch below leaves the fragment ready for the next
                // request.
                isLoading = false;
                if (data != null && data.data != null)
                {
                    if (listener != null)
                    {
                        // Stores the server's page count, which the listener uses to decide
                        // whether onLoadMore may fire again.
                        listener.setTotalNum(data.data.pages); //设置总页数
                    }
                    // Later pages are only appended; the head item and the empty views are left as
                    // they are. A null records list adds nothing.
                    if (page > 1)
                    {
                        if (data.data.records != null)
                        {
                            msgAdapter.addAll(data.data.records);
                        }
                    }
                    // In both first-page branches the itemType 1 head is added when there is no
                    // userInfoNew, when userId is empty or the current user's, or when the user has
                    // seller power or passing seller power.
                    else if (data.data.records != null && data.data.records.size() != 0)
                    {
                        //是自己或自己的付费博主，拥有发布权限
                        if(userInfoNew != null)
                        {
                            if (TextUtils.isEmpty(userId) || StringUtils.equals(userId, SPManager.getCurrentUserId(getContext())) )
                            {
                                MediaData data2 = new MediaData();
                                data2.itemType = 1;
                                data.data.records.add(0,data2);
                            }
                            else if (userInfoNew.isSellerPower() || userInfoNew.isPassingSellerPower())
                            {
                                MediaData data2 = new MediaData();
                                data2.itemType = 1;
                                data.data.records.add(0,data2);
                            }
                        }
                        else
                        {
                            MediaData data2 = new MediaData();
                            data2.itemType = 1;
                            data.data.records.add(0,data2);
                        }
                        // setData replaces the whole list, so a refresh drops every earlier page.
                        msgAdapter.setData(data.data.records);
                        hindEmptyView();
                    }
                    else
                    {
                        // Replaced with an empty list so that a head item can still be inserted at
                        // index 0.
                        if (data.data.records == null)
                        {
                            data.data.records = new ArrayList<>();
                        }
                        if (userInfoNew != null)
                        {
                            if (TextUtils.isEmpty(userId) || StringUtils.equals(userId, SPManager.getCurrentUserId(getContext())))
                            {
                                MediaData data2 = new MediaData();
                                data2.itemType = 1;
                                data.data.records.add(0,data2);
                            }
                            else if (userInfoNew.isSellerPower() || userInfoNew.isPassingSellerPower())//是自己或自己的付费博主，拥有发布权限
                            {
                                MediaData data2 = new MediaData();
                                data2.itemType = 1;
                                data.data.records.add(0,data2);
                            }
                            else
                            {
                                // Only a viewer who is neither the owner nor has seller power
                                // reaches the empty view; in the other branches the grid shows
                                // just the head item. The adapter then receives the empty list.
                                showEmptyView();
                            }
                        }
                        else
                        {
                            MediaData data2 = new MediaData();
                            data2.itemType = 1;
                            data.data.records.add(0,data2);
                        }

                        msgAdapter.setData(data.data.records);
                    }

                    // Reached for every non-null response, on page 1 and on later pages.
                    addDataComple();
                }

            }

            @Override
            public void failure()
            {
                isLoading = false;
                addDataComple();
            }

            @Override
            public void parsingError(String message)
            {
                isLoading = false;
                addDataComple();
            }
        });
    }

    /**
     * A null recyclerView means the view is already unbound, so neither the listener nor the
     * refresh spinner is touched. Otherwise the listener is told the page has arrived, and the
     * pull-to-refresh spinner stops.
     */
    private void addDataComple()
    {
        if (recyclerView == null)
        {
            return;
        }
        if (listener != null)
        {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private Navigator getNavigator()
    {
        return new Navigator();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Position defaults to -1 when no Intent data is returned.
        if (resultCode == Activity.RESULT_OK)
        {
            int position = -1;
            if (data != null)
            {
                position = data.getIntExtra("position", -1);
            }
            //红包领取
            if (requestCode == RED_BAG_ACQUIRE_RESULT && position != -1)
            {
                data.getStringExtra("blogId");

            }
        }
    }

    /**
     * isFastClick drops taps that follow another one too quickly, so a double tap opens the
     * publish screen only once.
     */
    @OnClick(R.id.fl_create)
    void itemClick()
    {
        if (TimeUtils.isFastClick())
        {
            return;
        }
        createVlogImp();
    }

    /**
     * 视频页面item点击事件
     * @param media
     * @param clickPosi
     */
    @Override
    public void itemClickListener(MediaData media, int clickPosi)
    {
        msgAdapter.addWatchTimes(clickPosi);
        String imgUrl = "";
        String fileType = "0";

        List<MediaData> data = msgAdapter.getRealData();
        // The start position is the item's index in getRealData, not clickPosi, and it is -1 when
        // the item is not found in that list.
        int initPosition = data.indexOf(media);

        //点击到打卡
        if(media.isPunchModel())
        {
            punchMainInfo punchMainInfo = media.getPunchData();
            //第一个位置图片信息
            if(punchMainInfo.getEntityMediaVoList() != null && punchMainInfo.getEntityMediaVoList().size() > 0)
            {
                if (punchMainInfo.getEntityMediaVoList().get(0).isPic())
                {
                    imgUrl = punchMainInfo.getEntityMediaVoList().get(0).fileUrl;
                }
                else if (punchMainInfo.getEntityMediaVoList().get(0).isVideo())
                {
                    imgUrl = punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl();
                }
                else if (punchMainInfo.getEntityMediaVoList().get(0).isAudio())
                {
                    if (!StringUtils.isEmpty(punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl()))
                    {
                        imgUrl = punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl();
                    }
                }
                fileType = punchMainInfo.getEntityMediaVoList().get(0).fileType;
            }
        }
        else
        {
            if(media.bmsBlogMediaVoList != null && media.bmsBlogMediaVoList.size() > 0)
            {
                if (media.bmsBlogMediaVoList.get(0).isPic())
                {
                    imgUrl = media.bmsBlogMediaVoList.get(0).fileUrl;
                }
                else if (media.bmsBlogMediaVoList.get(0).isVideo())
                {
                    imgUrl = media.bmsBlogMediaVoList.get(0).coverUrl;
                }
                else if (media.bmsBlogMediaVoList.get(0).isAudio())
                {
                    if (!StringUtils.isEmpty(media.bmsBlogMediaVoList.get(0).coverUrl))
                    {
                        imgUrl = media.bmsBlogMediaVoList.get(0).coverUrl;
                    }
                }
                fileType = media.bmsBlogMediaVoList.get(0).fileType;
            }

        }

        MyLog.i("testinit", "initPosition:" + initPosition + " position:" + clickPosi);
        // Passes the whole real data list with the computed index, so the opened screen can scroll
        // through every loaded post; isOnlyView is read again from the arguments, with false as
        // the default.
        startActivity(MediaScollMixLandActivity.getCallingBlogXIntentOnlyView(getContext(),3,fileType,imgUrl,0,data, true,"", initPosition,getArguments().getBoolean("isOnlyView",false)));

    }

    @Override
    public void createVlog()
    {
        createVlogImp();
    }

    /**
     * Items without an id are ignored. A confirm dialog shows one of two texts, chosen by isTop;
     * on confirm, cancelBlogTop or blogTop is called. A successful result shows a toast and
     * reloads from page 1; a parsing error shows the server message, and a failure does nothing.
     */
    @Override
    public void switchUserTop(MediaData media, int initPosition)
    {
        MyLog.i("test", "id:" + media.getId() + " type:" + media.entityType);
        if (StringUtils.isEmpty(media.getId()))
        {
            return;
        }
        String content = "置顶该笔记";
        if (media.isTop)
        {
            content = "取消置顶";
        }
        new CustomDialog.Builder(getContext()).setMessage(content).setNegativeButton("再想想～", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).setPositiveButton("确 认", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();

                // Reads isTop at the moment the button is pressed, which matches the text shown
                // when the dialog was built.
                if (media.isTop)
                {
                    iBlogModel.cancelBlogTop(getContext(), media.id, new AfterRequestSuccessListener<CommonResultData>()
                    {
                        @Override
                        public void success(CommonResultData data)
                        {
                            if(data != null && data.isSuccess())
                            {
                                showToastMessage("已取消置顶");
                                reloadData();
                            }
                        }

                        @Override
                        public void failure()
                        {

                        }

                        @Override
                        public void parsingError(String message)
                        {
                            showToastMessage(message);
                        }
                    });
                }
                else
                {
                    iBlogModel.blogTop(getContext(), media.id, new AfterRequestSuccessListener<CommonResultData>()
                    {
                        @Override
                        public void success(CommonResultData data)
                        {

                            if(data != null && data.isSuccess())
                            {
                                showToastMessage("已置顶");
                                reloadData();
                            }
                        }

                        @Override
                        public void failure()
                        {

                        }

                        @Override
                        public void parsingError(String message)
                        {
                            showToastMessage(message);
                        }
                    });
                }
            }
        }).create().show();
    }

    /**
     * 跳转发布页面
     */
    private void createVlogImp()
    {
        Intent intent = new Intent();
        intent.setClass(getContext(), SendChatPicActivity.class);
        intent.putExtra("mode", 7);
        intent.putExtra("blogType", 0);
        intent.putExtra("flag", 288);
        intent.putExtra("maxSize", 9);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * 播放效果
     */
    ObjectAnimator tzAnimatorRight;

    /**
     * The first call builds a linear bounce of flCreate: it moves up by 20 dp and back within 1000
     * ms and repeats without end. Later calls resume the same animator instead of starting another
     * one.
     */
    private void startCreateAnimation()
    {
        if (tzAnimatorRight == null)
        {
            tzAnimatorRight = ObjectAnimator.ofFloat(flCreate, "translationY", 0, -Utils.dip2px(getContext(), 20), 0);
            tzAnimatorRight.setDuration(1000);
            tzAnimatorRight.setInterpolator(new LinearInterpolator());
            tzAnimatorRight.setRepeatCount(ObjectAnimator.INFINITE);
            tzAnimatorRight.start();
        }
        else
        {
            tzAnimatorRight.resume();
        }
    }

    /**
     * On API 19 and above the animator is paused, so startCreateAnimation can resume it; older
     * versions cancel it instead.
     */
    private void stopCreateAnimation()
    {
        if (tzAnimatorRight != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                tzAnimatorRight.pause();
            }
            else
            {
                tzAnimatorRight.cancel();
            }
        }
    }

    /**
     * 设置深色主题
     */
    private void initDarkView()
    {
        boolean isDark = SPManager.getDarkTheme(getContext());
        msgAdapter.setDarkView(isDark);
        msgAdapter.notifyDataSetChanged();
    }
}
