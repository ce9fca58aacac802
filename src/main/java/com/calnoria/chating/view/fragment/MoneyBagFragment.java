/*
 * Shows one of three wallet views, chosen by the static MyFragment.moneyType: account balance (0),
 * pay-later balance (1) or free-eat balance (2). onCreateView binds the views and connects the
 * reward list adapter. onActivityCreated fetches the member account, stores the three amounts in
 * fields and in UserManager, switches the free-eat sections and builds a banner that holds only
 * the card for the chosen type. When the free-eat amount is positive, a second request loads up to
 * 300 income records into freeEatRewardBeans, the list the adapter shows and a click later sums.
 * onResume separately refreshes a number badge from a subscriptions query.
 */
package com.calnoria.chating.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XBannerCircle;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.moneyBag.MoneyBagBannerInfo;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.FreeEatAccountDetailsActivity;
import com.calnoria.chating.view.moneyBag.FreeEatRewardAdapter;
import com.calnoria.chating.view.moneyBag.data.FreeEatRewardBean;
import com.calnoria.chating.view.my.MyFragment;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoneyBagFragment extends BaseV4Fragment {
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.xb_banner)
    XBannerCircle banner;
    @BindView(R.id.layout_free_eat)
    RelativeLayout layout_free_eat;
    @BindView(R.id.layout_money_bag)
    LinearLayout layout_money_bag;
    @BindView(R.id.layout_eat_pay)
    RelativeLayout layout_eat_pay;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.num_account_tip)
    NumPeopleTextView numAccountTip;
    @BindView(R.id.layout_free_eat_empty)
    RelativeLayout layout_free_eat_empty;
    @BindView(R.id.layout_free_eat_noempty)
    LinearLayout layout_free_eat_noempty;
    @BindView(R.id.layout_free_eat_trade_detail)
    LinearLayout layout_free_eat_trade_detail;
    @BindView(R.id.rv_free_eat)
    RecyclerView rv_free_eat;
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Created in setupUI over freeEatRewardBeans. searchFreeEatData refills that same list and
     * then calls notifyDataSetChanged on this adapter.
     */
    FreeEatRewardAdapter mAdapter;
    /**
     * These amounts come from the last successful getMemberAccount response, and each stays 0
     * until that response arrives. initBanner and naviToWithdrawal read them.
     */
    public double accountAmount;
    public double payLaterAmount;
    public double freeAmount;

    /**
     * The list is handed to mAdapter in setupUI and refilled in place by searchFreeEatData.
     * freeEatAccount sums the changeAmount of its entries.
     */
    List<FreeEatRewardBean> freeEatRewardBeans = new ArrayList<>();


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_money_bag, container, false);
        // Binding has to come first, because setupUI uses topTitle and rv_free_eat.
        ButterKnife.bind(this, view);
        setupUI();
        initEvent();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
        // The wallet type is read from the static MyFragment.moneyType only at this point. A later
        // change to it has no effect until the account is loaded again.
        getMemberAccount(MyFragment.moneyType);
    }

    /**
     * type is captured for initBanner. On state 0 the parsed data is stored in UserManager and in
     * the three amount fields, and then the sections and banner are redrawn. Any other state, or a
     * request error, leaves the fields and views as they were.
     */
    private void getMemberAccount(final int type) {
        Utils.getMemberAccount(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The response can arrive after the view has gone away, so the update stops here
                // instead of touching bound views.
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getMemberAccount", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    MemberAccountData temp = JSONUtil.getData(response, MemberAccountData.class);
                    UserManager.getInstance().setMemberAccountData(temp);
                    accountAmount = temp.data.accountAmount;
                    payLaterAmount = temp.data.payLaterAmount;
                    freeAmount = temp.data.freeAmount;
                    // A positive free-eat amount shows the trade detail and the non-empty section
                    // and starts the reward list load. Zero or a negative amount shows only the
                    // empty section. For example, freeAmount 5.0 loads records, while 0.0 does
                    // not.
                    if (freeAmount > 0) {
                        layout_free_eat_trade_detail.setVisibility(View.VISIBLE);
                        layout_free_eat_empty.setVisibility(View.GONE);
                        layout_free_eat_noempty.setVisibility(View.VISIBLE);
                        searchFreeEatData();
                    } else {
                        layout_free_eat_trade_detail.setVisibility(View.GONE);
                        layout_free_eat_empty.setVisibility(View.VISIBLE);
                        layout_free_eat_noempty.setVisibility(View.GONE);
                    }
                    // The banner is built after the three amounts are assigned, because its cards
                    // copy those values.
                    initBanner(type);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on every resume, not only when the page is first shown.
        showMoneyPoint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initialize() {

    }

    private void setupUI() {
        topTitle.setText("我的钱包");
        mAdapter = new FreeEatRewardAdapter(getContext(), freeEatRewardBeans);
        rv_free_eat.setAdapter(mAdapter);
        // The adapter starts out wrapping the still-empty list, and records appear once
        // searchFreeEatData refills it.
        rv_free_eat.setHasFixedSize(true);
        rv_free_eat.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initEvent() {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @OnClick(R.id.iv_back)
    public void backMoneyType() {
    }

    @OnClick(R.id.tv_back)
    public void backToLast() {
        // Back is routed through the activity so that its own back handling applies.
        getActivity().onBackPressed();
    }

    /**
     * This handler and the navigation handlers after it cast the host to BaseV4Activity, which
     * throws ClassCastException if it is any other activity.
     */
    @OnClick(R.id.layout_income_detail)
    public void getIncomeDetail() {
        ((BaseV4Activity) getActivity()).getNavigator().navigateToReChargeHistoryPage(getActivity(),
                ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    @OnClick(R.id.layout_remain_detail)
    public void getRemainDetail() {

    }

    @OnClick(2131363771)
    public void getAccountDetail() {
        ((BaseV4Activity) getActivity()).getNavigator().navigateToAccountDetailsPage(getActivity(), 0,
                ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    @OnClick(R.id.layout_eat_pay_detail)
    public void getEatPayAccountDetail() {
        ((BaseV4Activity) getActivity()).getNavigator().navigateToEatPayAccountDetailsPage(getActivity());
    }

    @OnClick(R.id.layout_eat_pay_pay)
    public void getEatPayToPay() {
        ((BaseV4Activity) getActivity()).getNavigator().navigateToEatPayToPayActivity(getActivity());
    }

    /**
     * Passes the current accountAmount, which is still 0 if the account response has not arrived
     * yet.
     */
    @OnClick(R.id.tv_withdrawal)
    public void naviToWithdrawal() {
        ((BaseV4Activity) getActivity()).getNavigator().navigateToApplyWithdrawalPage(getActivity(), accountAmount,
                ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    @OnClick(R.id.tv_recharge)
    public void naviToRecharge() {
        ((BaseV4Activity) getActivity()).getNavigator().navigateToReChargePage(getActivity(),
                ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    /**
     * Builds a new Navigator instead of using the activity's, so this handler does not need the
     * BaseV4Activity cast.
     */
    @OnClick(R.id.layout_freeeat_invite)
    public void inviteShare() {
        ShareModel shareModel = new ShareModel();
        shareModel.entityType = String.valueOf(41);
        new Navigator().navigateToSharePage(getActivity(), shareModel, null);
    }

    @OnClick(R.id.layout_account_detail)
    public void freeEatAccount() {
        // Adds up changeAmount over every loaded reward record. Records of 10 and 5.5 give 15.5,
        // and with no records loaded it passes 0.
        double amount = 0;
        for (FreeEatRewardBean bean : freeEatRewardBeans) {
            amount += bean.changeAmount;
        }
        FreeEatAccountDetailsActivity.jumpActivity(getContext(), amount);
    }

    /**
     * Builds all three card models on every call but adds only the one matching type, together
     * with the matching background and section visibility. A type other than 0, 1 or 2 leaves the
     * list empty and the background and visibility unchanged.
     */
    private void initBanner(final int type) {
        final List<MoneyBagBannerInfo> list = new ArrayList<>();
        MoneyBagBannerInfo bean1 = new MoneyBagBannerInfo();
        bean1.setPos(0);
        bean1.setMoney(accountAmount);
        bean1.setTitle("账户余额");
        bean1.setBg(R.mipmap.bg_wallet_card);
        MoneyBagBannerInfo bean2 = new MoneyBagBannerInfo();
        bean2.setPos(1);
        bean2.setMoney(payLaterAmount);
        bean2.setTitle("先吃后付余额");
        bean2.setBg(R.mipmap.bg_wallet_eat_pay);
        MoneyBagBannerInfo bean3 = new MoneyBagBannerInfo();
        bean3.setPos(2);
        // Without a free-eat balance, the third card shows a fixed 100 under an invitation title
        // instead of a balance.
        if (freeAmount > 0) {
            bean3.setMoney(freeAmount);
            bean3.setTitle("白吃白喝余额");
        } else {
            bean3.setMoney(100);
            bean3.setTitle("每邀请一位好友注册，您将获得");
        }
        bean3.setBg(R.mipmap.bg_wallet_free_eat);
        list.clear();
        // Removes any child views left from an earlier load before the new data is set.
        banner.removeAllViews();
        if (type == 0) {
            list.add(bean1);
            layout.setBackgroundResource(R.mipmap.bg_wallet);
            layout_money_bag.setVisibility(View.VISIBLE);
            layout_eat_pay.setVisibility(View.GONE);
            layout_free_eat.setVisibility(View.GONE);
        } else if (type == 1) {
            list.add(bean2);
            layout.setBackgroundResource(R.mipmap.bg_wallet_eat_pay2);
            layout_money_bag.setVisibility(View.GONE);
            layout_eat_pay.setVisibility(View.VISIBLE);
            layout_free_eat.setVisibility(View.GONE);
        } else if (type == 2) {
            list.add(bean3);
            layout.setBackgroundResource(R.mipmap.bg_wallet_free_eat2);
            layout_money_bag.setVisibility(View.GONE);
            layout_eat_pay.setVisibility(View.GONE);
            layout_free_eat.setVisibility(View.VISIBLE);
        }
        // Fills each card's views from its MoneyBagBannerInfo. The free-eat tips text is shown
        // only for the card whose pos is 2.
        banner.loadImage(new XBannerCircle.XBannerAdapter() {
            @Override
            public void loadBanner(XBannerCircle banner, Object model, View view, int position) {
                MoneyBagBannerInfo info = (MoneyBagBannerInfo) model;
                ImageView iv_bg = view.findViewById(R.id.iv_bg);
                final TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_freeeat_tips = view.findViewById(R.id.tv_freeeat_tips);
                final TextView tv_money = view.findViewById(R.id.tv_money);
                tv_title.setText(info.getTitle());
                iv_bg.setImageResource(info.getBg());
                // The double is appended without formatting, so 100 reads as ￥100.0.
                tv_money.setText("￥" + info.getMoney());
                if (info.getPos() == 2) {
                    tv_freeeat_tips.setVisibility(View.VISIBLE);
                } else {
                    tv_freeeat_tips.setVisibility(View.GONE);
                }
            }
        });
        banner.setBannerData(R.layout.view_money_bag_banner, list);
    }

    /**
     * Queries /entity/getSubs for the current user. The badge shows the returned count when it is
     * above 0 and is hidden otherwise, while a non-ok result leaves it as it was.
     */
    public void showMoneyPoint() {
        Map<String, String> params = new ArrayMap<>();
        params.put("entityType", "2");
        params.put("entityId", SPManager.getCurrentUserId(getContext()));
        params.put("type", "0");
        Utils.GetDefaultMapRequestGet(params, "/entity/getSubs", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("test", "getAccountSubs:" + response);
                RestObjectModel jsonResult = Utils.getRestObjectFromString(response);
                if (jsonResult.isOk()) {
                    // The data is concatenated into a string first, so a null value reaches
                    // Utils.getIntStr as the text "null".
                    int money = Utils.getIntStr("" + jsonResult.getData());
                    if (money > 0) {
                        numAccountTip.setVisibility(View.VISIBLE);
                        numAccountTip.setNumber(money);
                    } else {
                        numAccountTip.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests the first page of at most 300 income records of type 4 for the current user.
     * Records beyond that page are never loaded, so the sum in freeEatAccount covers at most 300
     * of them.
     */
    public void searchFreeEatData()

    {
        Map<String, String> params = new ArrayMap<>();
        params.put("isIncome", "1");//1收入  0支出
        params.put("type", "4");
        params.put("pageNum", "1");
        params.put("pageSize", "300");
        params.put("userId", SPManager.getCurrentUserId(getActivity()));
        Utils.GetDefaultMapJsonRequest(params, "/member/account/log/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    MyLog.i("searchFreeEatData", "response:" + response);
                    List<FreeEatRewardBean> rewardBeans = JSONUtil.getList("records", JSONUtil.getJSONString("data", response), FreeEatRewardBean.class);
                    // The list is cleared and refilled rather than replaced, because mAdapter was
                    // given this same list object in setupUI.
                    freeEatRewardBeans.clear();
                    freeEatRewardBeans.addAll(rewardBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }
}
