/*
 * A fragment that shows a paged list of share-table orders for the signed-in user, fetched from
 * the backend, parsed off the main thread and handed to PzOrderAdapter2. A swipe refresh, the
 * first getData call and scroll-driven load-more all go through searchData, which differs only in
 * the page number it sends. MyRecyScollListener holds the paging state: a refresh resets it, each
 * response reports the total page count to it, and its isFirst decides whether the adapter's list
 * is replaced or extended. The listener exists only between initListener and unBindListener. The
 * item callbacks open detail screens or dialogs, or toggle a follow.
 */
package com.calnoria.chating.view.pz;

import android.content.Intent;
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
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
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
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PzOrderFragment extends BaseFragment implements IMainFragmentListener,
    PzOrderAdapter2.ItemClickListener, MyRecyScollListener.MyScollStateListener {

  /**
   * These views are filled by the generated view binding and set back to null on unbind, which is
   * why addDataCompare checks recyclerView before touching anything.
   */
  @BindView(R.id.rv_pz) RecyclerView recyclerView;
  @BindView(R.id.srl_pz) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.ll_empty_search) LinearLayout ll_empty_search;
  @BindView(R.id.tv_empty_center) TextView tv_empty_center;
  /**
   * Paging state shared by scroll callbacks, the refresh handler and the response handlers; it is
   * null before initListener and after unBindListener.
   */
  MyRecyScollListener listener;
  private PzOrderAdapter2 mAdapter;

  /**
   * Sent unchanged as the orderType request parameter; the constructors set it and the no-argument
   * constructor keeps 0.
   */
  private int orderType = 0;

  private int sortType = 1;
  private String userId;
  private IMainFramgnetAnswer answer;
  /**
   * Chooses stType "1" or "0" in every request and which empty-state text is shown.
   */
  private boolean isBusiness;
  private boolean hideFirst;


  @Override protected int getFragmentLayout() {
    return R.layout.fragment_pz_order;
  }

  public PzOrderFragment() {

  }


  public PzOrderFragment(int orderType, boolean isBusiness) {
    this.orderType = orderType;
    this.isBusiness = isBusiness;
  }

  public PzOrderFragment(int orderType, boolean isBusiness, boolean hideFirst) {
    this.orderType = orderType;
    this.isBusiness = isBusiness;
    this.hideFirst = hideFirst;
  }

  @Override protected void initView() {
    // Falls back to the stored current user only when no id is set yet; searchData reads it again
    // on every request anyway.
    if (TextUtils.isEmpty(userId)) {
      userId = SPManager.getCurrentUserId(getContext());
    }
    // Paging state is reset before page 1 is requested, so the response is handled as a first page
    // and replaces the list rather than being appended.
    refreshLayout.setOnRefreshListener(() -> {
      if (listener != null) {
        listener.reSetData();
      }
      searchData("1");
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mAdapter = new PzOrderAdapter2();
    mAdapter.setItemClickListener(this);
    recyclerView.setAdapter(mAdapter);
    if (isBusiness) {
      tv_empty_center.setText("整装待发，发现更多美味和体验～");
    } else {
      tv_empty_center.setText("直播提升50%；吃播提升30%\n提高拼桌佣金提升25%");
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * The page size is fixed at 20 and the page number is passed as text, so onLoadMore(3) sends
   * pageNum "3" with the same orderType and stType as the first load.
   */
  private void searchData(String pageNum) {
    userId = SPManager.getCurrentUserId(getContext());
    Map<String, String> map = new ArrayMap<>();
    map.put("pageSize", "20");
    map.put("pageNum", pageNum);
    map.put("orderType", orderType + "");
    // stType follows isBusiness, so business and personal fragments query the same endpoint but
    // get different records.
    if (isBusiness) {
      map.put("stType", "1");
    } else {
      map.put("stType", "0");
    }

    Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/st2/page2user", new ResultCallback<String>() {
      @Override public void onError(Request request, Exception e) {
        MyLog.i("test", "response錯誤:" + e.toString());

        // On failure only the refresh spinner and loading dialog are cleared, and the items
        // already shown stay in place.
        refreshLayout.setRefreshing(false);
        hindLoadingDialog();
      }

      @Override public void onResponse(String response) {
        MyLog.i("getMyOrderCardInfo", "response:" + response);
        // The raw response string is the task's single parameter, and the view-active check lets
        // the task see whether the fragment's view still exists.
        MyAsyncTask.newBuilder()
            .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {

              @Override public List<PzOrderBean> doInBackground(IPublishProgress<Void> publish,
                  String... params) {
                // Records are parsed only when code is 0; any other code makes the task return
                // null, which on a first page clears the list and shows the empty view.
                int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                List<PzOrderBean> pzOrderCards = null;
                if (code == 0) {
                  String data = JSONUtil.getJSONString("data", params[0]);
                  // The total page count goes to the listener from the background thread, before
                  // the records reach the adapter.
                  int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                  if (listener != null) {
                    listener.setTotalNum(pages);
                  }
                  pzOrderCards = JSONUtil.getList("records", data, PzOrderBean.class);
                }
                return pzOrderCards;
              }
            })
            .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
              @Override public void onPostExecute(List<PzOrderBean> pzOrderCards) {
                // For a first page the adapter is cleared and the empty view follows the result
                // size, so both null and an empty list show it; for later pages the records are
                // appended.
                if (listener.isFirst()) {
                  mAdapter.removeAll();
                  if (pzOrderCards == null || pzOrderCards.size() == 0) {
                    // empty
                    showEmptyView();
                  } else {
                    hindEmptyView();
                  }
                  mAdapter.setData(pzOrderCards);
                } else {
                  mAdapter.addAll(pzOrderCards);
                }
                // Spinner and loading dialog are cleared after every successful response,
                // whichever branch ran.
                refreshLayout.setRefreshing(false);
                hindLoadingDialog();
                addDataCompare();
              }
            })
            .setViewActive(() -> {
              return thisViewActive();
            })
            .start(response);
      }
    });
  }

  /**
   * Returns early once the views are unbound; otherwise it tells the listener a page has been
   * added so it can update its paging state.
   */
  private void addDataCompare() {
    if (recyclerView == null) return;
    if (listener != null) {
      listener.addDataCompare();
    }
    refreshLayout.setRefreshing(false);
  }


  @Override protected void initListener() {
    listener = new MyRecyScollListener(this);
    recyclerView.addOnScrollListener(listener);
    listener.setToastListener(new MyRecyScollListener.ToastListener() {
      @Override public void onEndToast() {
        mAdapter.getItemCount();
      }
    });
  }

  /**
   * The scroll listener is detached before it is released; once it is null, a refresh skips
   * reSetData.
   */
  @Override protected void unBindListener() {
    if (recyclerView != null) {
      recyclerView.removeOnScrollListener(listener);
    }

    if (listener != null) {
      listener.unBindListener();
      listener = null;
    }
  }

  @Override public void joinPz(String userId,int pageSize) {

  }

  /**
   * The initial load always requests page 1.
   */
  @Override protected void getData() {
    searchData("1");
  }

  @Override protected void showEmptyView() {
    ll_empty_search.setVisibility(View.VISIBLE);
  }

  @Override protected void hindEmptyView() {
    ll_empty_search.setVisibility(View.GONE);
  }

  @Override public void setMainAnswerListener(IMainFramgnetAnswer answer) {
    this.answer = answer;
  }

  /**
   * Each call returns a new object; a login success only writes a log line and a logout does
   * nothing.
   */
  @Override public IMainFragmentOffer getMainStateChange() {
    return new IMainFragmentOffer() {
      @Override public void loginSuccess() {
        loginSuccessNotify();
      }

      @Override public void loginOut() {
      }
    };
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  private void loginSuccessNotify() {
    MyLog.i("testNotify", "MainPunchFragment loginSuccess");
  }

  /**
   * The latitude and longitude strings are converted to doubles before the road dialog opens in
   * the child fragment manager under the tag "road".
   */
  @Override public void showLocation(String lat, String lon, String ripple, String address) {
    goRoadSelectDiaglotFragment roadDialog =
        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(lat),
            Utils.getDoubleStr(lon));
    roadDialog.show(getChildFragmentManager(), "road");
  }

  /**
   * The food list is opened for this order's id, with an explode transition taken from the hosting
   * activity.
   */
  @Override public void onWatchAllFood(PzOrderBean pzOrderCard, int pos) {
    Intent intent = ShowAllFoodList.getCallingIntent(getContext(), pzOrderCard.getId(), false, true);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent, ActivityUtils.getTransitionExplodeBundle(getActivity()));
  }

  /**
   * The rating screen gets an address whose only field set is the title, filled with the user's
   * nickname.
   */
  @Override public void onRateUser(String userId, String nick, int pos) {
    MyAddress myAddress = new MyAddress();
    myAddress.title = nick;
    startActivity(AddressRateActivity.getCallingIntent(getContext(), myAddress, "", userId));
  }

  /**
   * isCollect is the state before the tap: without a session id the user is sent to login, and on
   * success a true value shows the unfollow toast and sets that row to not followed.
   */
  @Override public void onFavUser(final boolean isCollect, String userId, final int pos) {
    if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
      showToastMessage("请先登录");
      new Navigator().navigateToLoginPage(getContext());
      return;
    }
    Utils.collectUser(userId, new ResultCallback<String>() {
      @Override public void onError(Request request, Exception e) {

      }

      @Override public void onResponse(String response) {
        // Responses that arrive after the view is gone are dropped, so the adapter and toasts are
        // never touched then.
        if (thisViewActive()) {
          RestObjectModel model = Utils.getRestObjectFromString(response);
          if (model.isOk()) {
            if (isCollect) {
              showToastMessage("已取消关注");
            } else {
              showToastMessage("已关注");
            }
            mAdapter.setCollectUser(pos, !isCollect);
          } else {
            showToastMessage(model.getMessage());
          }
        }
      }
    });
  }

  @Override public void onImageHeadClick(String userId, int position) {
    new Navigator().navigateToUserMenuPage(getContext(), userId, null, null);
  }

  /**
   * The row is read back from the adapter at pos, not from the passed bean; stType "1" opens the
   * business detail, and any other value, including empty, opens the member screen with the order
   * id passed twice.
   */
  @Override public void onWatchSelectFood(PzOrderBean pzOrderCard, int pos) {
    if (!TextUtils.isEmpty(mAdapter.getData().get(pos).stType) && mAdapter.getData().get(pos).stType.equals("1")) {
      jumpPzBusinessDetailActivity(mAdapter.getData().get(pos));
    } else {
      PzMemberActivity.jumpActivity(recyclerView.getContext(), mAdapter.getData().get(pos).getId(), mAdapter.getData().get(pos).userVo.nickName, mAdapter.getData().get(pos).userVo.userId, mAdapter.getData().get(pos).getId(), mAdapter.getData().get(pos), false);
    }
  }

  /**
   * Tapping one's own tags does nothing; any other user's shows a toast.
   */
  @Override public void showTags(String userId, PzOrderBean pzOrderCard) {
    if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
      return;
    }
    showToastMessage("查看标签墙");
  }

  /**
   * The page number comes from the scroll listener, which tracks pages loaded against the total it
   * was given.
   */
  @Override public void onLoadMore(int nextPage) {
    searchData(nextPage + "");
  }

  @Override public void showRate(String shareTableId, String userId, PzOrderBean pzOrderCard) {

  }

  @Override public void onScrolledState(int active) {

  }

  @OnClick({}) public void onClick(View view) {
  }

  /**
   * Copies the order into the business detail payload, but the nickname is the signed-in user's,
   * not the order owner's.
   */
  private void jumpPzBusinessDetailActivity(PzOrderBean pz) {
    SharePzBusinessData businessData = new SharePzBusinessData();
    businessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
    businessData.topic = pz.getDescription();
    businessData.desc = pz.introduce;
    // Start and end dates are formatted with the pattern yyyy-MM-dd HH:mm:ss.
    businessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pz.startDate);
    businessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pz.endDate);
    // Without shop info the shop name stays unset rather than failing.
    if (pz.umsShopVo != null) {
      businessData.shopName = pz.umsShopVo.name;
    }
    businessData.money = pz.money;
    businessData.tags = pz.tags;
    businessData.collectInfo = pz.collectInfo;
    // memberNum is parsed only when it is a plain value: "4" gives 4, while "2_6" or an empty
    // string leaves the field's default.
    if (!TextUtils.isEmpty(pz.memberNum) && !pz.memberNum.contains("_")) {
      businessData.take_personal_num = Integer.parseInt(pz.memberNum);
    }
    businessData.remark = pz.remark;
    businessData.smsShareTablesMediaFormList = pz.smsStFlowFormList;
    businessData.userId = pz.userVo.userId;
    businessData.stId = pz.id;
    PzBusinessDetailActivity.jumpActivity(getActivity(), businessData, pz);
  }
}
