/*
 * Shows a paged, pull-to-refresh list of shop log entries for the shop id passed in the launching
 * intent. Page 1 is fetched on start and on refresh, and later pages come from the scroll
 * listener's onLoadMore. Each response is parsed off the UI thread, then the post step either
 * replaces the list (first load) or appends to it, and shows or hides the empty label. The
 * MyRecyScollListener instance is shared state: the background step stores the page total in it,
 * the post step asks it whether this is the first load, and addDataCompare reports each finished
 * load to it and stops the refresh spinner. Adapter callbacks open rating, open a user's menu
 * page, or toggle following a user.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.ShopLogPageVo;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.EatingFoodAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class WatchOnesSelectFoodActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener, EatingFoodAdapter.ItemClickListener
{
  /**
   * Builds the launch intent with all four extras; shopId is the value later sent with every page
   * request.
   */
  public static Intent getCallingIntent(Context context,String userId,String shopId,String clockAddressId,String sellerId)
  {
    Intent intent = new Intent(context, WatchOnesSelectFoodActivity.class);
    intent.putExtra("userId",userId);
    intent.putExtra("shopId",shopId);
    intent.putExtra("clockAddressId",clockAddressId);
    intent.putExtra("sellerId",sellerId);
    return intent;
  }
  
  /**
   * Leaves out shopId, so initIntent reads null for it and page requests are made with a null shop
   * id.
   */
  public static Intent getCallingIntent(Context context,String userId,String clockAddressId,String sellerId)
  {
    Intent intent = new Intent(context, WatchOnesSelectFoodActivity.class);
    intent.putExtra("userId",userId);
    intent.putExtra("clockAddressId",clockAddressId);
    intent.putExtra("sellerId",sellerId);
    return intent;
  }
  
  @BindView(R.id.top_title)
  TextView topTitle;
  @BindView(R.id.tv_empty_center)
  TextView tvEmptyCenter;
  @BindView(R.id.recy_view)
  RecyclerView recyclerView;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  EatingFoodAdapter tourAdapter;
  /**
   * Handed to the adapter in initView and then changed in place followed by notifyDataSetChanged,
   * so it must keep the same instance.
   */
  private List<ShopLogPageVo> list = new ArrayList<>();
  private String userId;
  private String shopId;
  private String clockAddressId;
  private String sellerId;
  
  @Override
  protected int getContentViewID()
  {
    setTransparenceStateBar();
    setStatusBarLightMode(true);
    return R.layout.activity_watch_onesfood;
  }
  
  @Override
  protected void initIntent()
  {
    userId = getIntent().getStringExtra("userId");
    shopId = getIntent().getStringExtra("shopId");
    sellerId = getIntent().getStringExtra("sellerId");
    clockAddressId = getIntent().getStringExtra("clockAddressId");
  }
  
  @Override
  protected void initView()
  {
    topTitle.setText("看看大家吃什么");
    tvEmptyCenter.setText("暂未点菜");
    LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    tourAdapter = new EatingFoodAdapter(this, list, this);
    recyclerView.setAdapter(tourAdapter);
  }
  
  @Override
  protected void unBindListener()
  {
    // The guard lets this run more than once; nulling the listener makes the null checks in
    // refresh, parsing and addDataCompare skip it afterwards.
    if(null!=listener)
    {
      recyclerView.removeOnScrollListener(listener);
      listener.unBindListener();
      listener=null;
    }
    
  }
  
  @Override
  protected void initListener()
  {
    // The scroll listener drives paging by calling onLoadMore with the next page number.
    listener = new MyRecyScollListener(this);
    recyclerView.addOnScrollListener(listener);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      @Override
      public void onRefresh()
      {
        if(null!=listener)
        {
          // Resets the listener's state before page 1 is requested again.
          listener.reSetData();
        }
        getShopLogPage(1);
      }
    });
  }
  
  @Override
  protected void getData()
  {
    getShopLogPage(1);
  }
  
  @Override
  protected void showEmptyView()
  {
    tvEmptyCenter.setVisibility(View.VISIBLE);
  }
  
  @Override
  protected void hindEmptyView()
  {
    tvEmptyCenter.setVisibility(View.GONE);
  }

  /**
   * Set in initListener and cleared in unBindListener, which is why most uses check it for null
   * first.
   */
  MyRecyScollListener listener;
  
  @OnClick({R.id.top_plane})
  void itemClick()
  {
    onBackPressed();
  }
  
  /**
   * On error only addDataCompare runs; on success the JSON is parsed in MyAsyncTask and the list
   * is updated before addDataCompare runs.
   */
  private void getShopLogPage(int page)
  {
    Utils.getShopLogPage(shopId,page,new ResultCallback<String>()
    {
      @Override
      public void onError(Request request, Exception e)
      {
        // All UI work is skipped once the activity is no longer active, so no views are touched
        // after teardown.
        if (!thisViewActive())
        {
          return;
        }
        addDataCompare();
      }
      
      @Override
      public void onResponse(final String result)
      {
        if (!thisViewActive())
        {
          return;
        }
        MyLog.i("getShopLogPage", "getShopLogPage info:" + result);
        MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<ShopLogPageVo>>()
        {
          @Override
          public List<ShopLogPageVo> doInBackground(IPublishProgress<Void> publishProgress, String... jsonStrings)
          {
            // Only code 0 counts as success; any other code returns null, which the post step
            // handles like an empty page.
            if (Utils.getIntStr(JSONUtil.getJSONString("code", jsonStrings[0])) == 0)
            {
              String data = JSONUtil.getJSONString("data", jsonStrings[0]);
              // For a body like {"code":0,"data":{"pages":3,"records":[...]}}, the listener gets a
              // total of 3 and the records array becomes the returned list.
              int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
              if (null != listener)
              {
                listener.setTotalNum(pages);
              }
              return JSONUtil.getList("records", data, ShopLogPageVo.class);
            }
            return null;
          }
        }).setPostExecute(new IPostExecute<List<ShopLogPageVo>>()
        {
          @Override
          public void onPostExecute(List<ShopLogPageVo> data)
          {
            // On the first load the list is replaced, and the empty label shows when data is null
            // or empty.
            if (listener.isFirst())
            {
              if (null == data || data.size() == 0)
              {
                showEmptyView();
              }
              else
              {
                hindEmptyView();
              }
              list.clear();
              if (null != data)
              {
                list.addAll(data);
              }
              tourAdapter.notifyDataSetChanged();
            }
            else
            {
              // Later pages are appended; a null result leaves the current rows unchanged.
              if (null != data)
              {
                list.addAll(data);
              }
              tourAdapter.notifyDataSetChanged();
            }
            // Runs after both branches so every finished load is reported and the spinner stops.
            addDataCompare();
          }
        }).setViewActive(new IIsViewActive()
        {
          @Override
          public boolean isViewActive()
          {
            // Gives MyAsyncTask the activity's own active check.
            return thisViewActive();
          }
        }).start(result);
      }
    });
  }
  
  /**
   * Common finish step for both the success and the error path.
   */
  private void addDataCompare()
  {
    if(null !=listener)
    {
      listener.addDataCompare();
    }
    swipeRefreshLayout.setRefreshing(false);
  }
  

  /**
   * Flattens orders into rows: each order gives a header row (isHead 1) with buyer and create
   * date, then its cart items with the reason cleared, or one isHead 4 row if it has none. Two
   * orders, the first with 2 items and the second with none, give header, item, item, header,
   * isHead-4 row: 5 rows.
   */
  private List<FoodCartInfo> getTourAdapterDetail(List<MenuFoodOrder> data)
  {
    List<FoodCartInfo> list = new ArrayList<>();
    if (null != data && data.size() > 0)
    {
      for (int i = 0; i < data.size(); i++)
      {
        FoodCartInfo model = new FoodCartInfo();
        model.isHead = 1;
        model.userVo = data.get(i).getBuyerVo();
        // getBuyerVo must be non-null for every order, or this line throws.
        model.setUserId(data.get(i).getBuyerVo().getUserId());
        model.setCreateDate(data.get(i).getCreateDate());
        list.add(model);
        if (null != data.get(i).getFoodCartVoList() && data.get(i).getFoodCartVoList().size() != 0)
        {
          List<FoodCartInfo> cartKinds = data.get(i).getFoodCartVoList();
          for (int j = 0; j < cartKinds.size(); j++)
          {
            cartKinds.get(j).setReason("");
            list.add(cartKinds.get(j));
          }
        }
        else
        {
          FoodCartInfo model2 = new FoodCartInfo();
          model2.isHead = 4;
          list.add(model2);
        }
        if(data.get(i).isSharePzOrder())
        {

        }
      }
    }
    return list;
  }
  
  @Override
  public void onScrolledState(int state)
  {
  
  }
  
  @Override
  public void onLoadMore(int page)
  {
    // The page number is chosen by the scroll listener.
    getShopLogPage(page);
  }
  
  @Override
  public void onRateUser(UserDetailInfo2 model, int position)
  {
    // Rating opens only for a non-null model whose isSellerPower is false.
    if(null!=model&&!model.isSellerPower())
    {
      Navigator navigator = new Navigator();
      navigator.navigateToIssueRate(WatchOnesSelectFoodActivity.this, "", model.getUserId(), true, null);
    }
  }
  
  @Override
  public void onShowDetail(ImageView cover, int position, int status)
  {

  }
  
  @Override
  public void onUserHeadClick(String userId, String sellerId)
  {
    Navigator navigator = new Navigator();
    navigator.navigateToUserMenuPage(WatchOnesSelectFoodActivity.this, userId, sellerId, null);
  }
  
  @Override
  public void onFavUserClick(final boolean isCollect, final String userId, final int position)
  {
    // isCollect is the state before the tap, so the toast and adapter use its opposite: for true,
    // the "已取消关注" toast shows and setCollectUser(false, position) is called. Errors are ignored,
    // so the row keeps its old state.
    Utils.collectUser(userId, new ResultCallback<String>()
    {
      @Override
      public void onError(Request request, Exception e)
      {
      
      }
      
      @Override
      public void onResponse(String result)
      {
        if(!thisViewActive())
        {
          return;
        }
        // Only a response that parses as ok changes the row.
        if (Utils.getRestObjectFromString(result).isOk())
        {
          showToastMessage(isCollect ? "已取消关注" : "已关注");
          tourAdapter.setCollectUser(!isCollect, position);
        }
      }
    });
  }
}
