/*
 * Shows the booked service items of an order, works out the amount due, lets the user spend points
 * (番票) against it and pick a payment method, then hands the payment to a host listener. init reads
 * the "sizes" list and optional "foodJson" from the fragment arguments, fills the adapter and
 * fetches the point balance. The shared fields allMoney, allPoint, maxPoint and payType are
 * recomputed whenever the adapter reports a change or the point field is edited. TvCommit checks
 * that a payment method and, if needed, an address are set, may show a deposit dialog, and then
 * ends in goPayOrder, which calls OnViewClickListener.
 */
package com.calnoria.chating.view.fragment.pay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueDetailData_Configs_Sizes;
import com.calnoria.chating.model.menu.FoodCart;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.PayShowIssueAdapter;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.FlashAlpImageView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 订单选择支付方式
 */
public class IssueSelectPayDialogFragment extends BaseV4Fragment implements PayShowIssueAdapter.OnItemClickListener {
    /**
     * Views bound by ButterKnife in onCreateView; none of them may be touched before bind runs, so
     * all view work starts from init in onViewCreated.
     */
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;


    /**
     * Shows the point balance once getAllPoint's request returns.
     */
    @BindView(R.id.tv_point_all)
    TextView tvPointAll;
    @BindView(R.id.cv_address)
    CardView cvAddress;

    /**
     * Input for the number of points to spend; its TextWatcher in init clamps the value to
     * 0..maxPoint.
     */
    @BindView(R.id.edt_point)
    EditText edtPoint;
    @BindView(R.id.tv_point_tip)
    TextView tvPointTip;
    /**
     * Holds the point input; changeMaxPoint shows it only when the balance reaches minPayPoint and
     * shows tvLessTips instead otherwise.
     */
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_aa_pay)
    LinearLayout llAAPay;

    @BindView(R.id.img_aa_point)
    ImageView imgAAPoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;
    @BindView(R.id.tv_total_money)
    TextView totalMoney;

    @BindView(R.id.top_title)
    TextView topTitle;


    @BindView(R.id.tv_less_tips)
    TextView tvLessTips;
    @BindView(R.id.tv_despoirt_money)
    TextView tvDespoirtMoney;
    @BindView(R.id.tv_despoirt_state)
    TextView tvDespoirtState;
    @BindView(R.id.tv_power_state)
    TextView tvPowerState;

    @BindView(R.id.ll_point_pay)
    LinearLayout llPointPay;
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeText;
    @BindView(R.id.img_select_power)
    ImageView imgSelectPower;
    @BindView(R.id.img_benpao)
    FlashAlpImageView imgBenPao;

    @BindView(R.id.rl_power)
    RelativeLayout rlPower;

    @BindView(R.id.ll_disport)
    LinearLayout llDisport;
    @BindView(R.id.view_disport)
    View viewDisport;
    @BindView(R.id.ll_buy_power)
    LinearLayout llBuyPower;


    /**
     * Adapter callback; passes the adapter's error text straight to a toast.
     */
    @Override
    public void onErrorShow(String msg) {
        showToastMessage(msg);
    }

    /**
     * Adapter callback after the item list or quantities change. With no items left it closes the
     * host activity. Otherwise changeMaxPoint runs before showPointLine and the clamp, so the cap
     * reflects the new price. Example: price falls from 80 to 20 with a 10000-point balance, so
     * the cap drops from 4000 to 2000 and an entry of 3000 is reset to 2000.
     */
    @Override
    public void onPriceChange() {
        if (mAdapter.getItemCount() == 0) {
            showToastMessage("没有可以预约的服务了");
            getActivity().finish();
            return;
        }
        allMoney = getAllPrice(mAdapter.getData());
        changeMaxPoint();
        showPointLine();
        int inputPoint = Utils.getIntStr(edtPoint.getText().toString());
        if (inputPoint > maxPoint) {
            // setText fires the TextWatcher again, which then sees a value within range and
            // refreshes the deduction line.
            edtPoint.setText(String.valueOf(maxPoint));
        }
    }

    @Override
    public void itemDelClick(int position) {

        showDelDialog(position);
    }

    /**
     * Asks for confirmation before removing the item at position; on confirm the adapter drops it
     * and onPriceChange recomputes the totals.
     */
    public void showDelDialog(final int position) {

        CustomDialog customDialog = new CustomDialog.Builder(getContext()).setMessage("删除预约服务").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mAdapter.delData(position);
                onPriceChange();
            }
        }).create();
        customDialog.show();


    }

    /**
     * The "canPoint" flag is stored in the same bundle given as arguments, and init reads it back
     * to decide whether the point section is shown.
     */
    public static IssueSelectPayDialogFragment newInstance(Bundle bundle, boolean isCanPoint) {
        IssueSelectPayDialogFragment fragment = new IssueSelectPayDialogFragment();
        fragment.setArguments(bundle);
        bundle.putBoolean("canPoint", isCanPoint);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_issue_select, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Price of all items in yuan, as returned by getAllPrice; changeMaxPoint and showPointLine
     * both read it.
     */
    private String currentOrderId;
    PayShowIssueAdapter mAdapter;
    double allMoney;

    /**
     * Chosen payment method: -1 means none, 0 balance, 1 the ll_wchat_pay row, 2 the ll_ali_pay
     * row, 6 the AA row. TvCommit refuses to continue while it is -1.
     */
    private int payType = -1;
    /**
     * Minimum point count, used both as the balance needed to show the input and as the smallest
     * entry that counts toward a deduction.
     */
    private final int minPayPoint = 100;
    private final int Request_Code_Address = 257;
    private final int Request_Create_Address = 258;
    /**
     * Upper limit for the point input; stays 0 when canPoint is false, so any positive entry is
     * then reset to 0.
     */
    private int maxPoint;
    private int allPoint;
    private OnViewClickListener listener;
    private ShareModel shareModel;
    String issueId;
    int orderNum;
    String addressId;
    private boolean isSelectPower, isHavePower;
    private boolean canPoint;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.listener = onViewClickListener;
    }

    String foodJson;

    public void setIssueId(String issueId) {
        MyLog.i("test", "issueId:" + issueId);
        this.issueId = issueId;
        getShareModel();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.i("testPayDialog", "payDialog onResume");
        if (rlPower != null && rlPower.getVisibility() == View.VISIBLE) {
            getHavePower();
        }
    }

    /**
     * Must run after ButterKnife binding. Order matters here: the food cart is attached to the
     * first item before the total is priced and the list is given to the adapter.
     */
    public void init() {
        topTitle.setText(getResources().getString(R.string.book_going));
        // The "sizes" argument is required; a missing entry makes the loops below throw.
        List<IssueDetailData_Configs_Sizes> sizes = (List<IssueDetailData_Configs_Sizes>) getArguments().get("sizes");
        // Each parsed menu card is wrapped in a cart entry with status "-1", and the whole cart
        // goes on the first item only, so "foodJson" requires a non-empty sizes list.
        if (getArguments().get("foodJson") != null) {
            foodJson = "" + getArguments().get("foodJson");
            List<MenuCard> listSize = JSON.parseArray(foodJson, MenuCard.class);
            FoodCart foodCart = new FoodCart();
            List<FoodCartInfo> foodCartInfoList = new ArrayList<>();
            for (int i = 0; i < listSize.size(); i++) {
                FoodCartInfo foodCartInfo = new FoodCartInfo();
                foodCartInfo.status = "-1";
                foodCartInfo.setFoodVo(listSize.get(i));
                foodCartInfoList.add(foodCartInfo);
            }
            foodCart.info = foodCartInfoList;
            sizes.get(0).food_cart = foodCart;
        }

        allMoney = getAllPrice(sizes);
        totalMoney.setText("¥ " + Utils.addZeroAndDot(allMoney + ""));
        mAdapter = new PayShowIssueAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setData(sizes);
        // One item that needs an address is enough to show the address card, and TvCommit then
        // requires addressId.
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).isNeedAddress()) {
                cvAddress.setVisibility(View.VISIBLE);
                break;
            }
        }
        // The AA row appears only when every item allows inner pay; canInnerPay returns true for
        // an empty list.
        llAAPay.setVisibility(canInnerPay(sizes) ? View.VISIBLE : View.GONE);

        // When the adapter reports no comparison check, the deposit and power rows are hidden;
        // searchDespoirt and TvCommit also clear the deposit flag in this case.
        if (!mAdapter.isNeedComperInfo()) {//不需要检测
            llDisport.setVisibility(View.GONE);
            viewDisport.setVisibility(View.GONE);
            rlPower.setVisibility(View.GONE);
        }

        canPoint = getArguments().getBoolean("canPoint");
        if (canPoint) {
            llPointPay.setVisibility(View.VISIBLE);
        } else {
            llPointPay.setVisibility(View.GONE);
        }
        edtPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int inputPoint = Utils.getIntStr(editable.toString());
                if (inputPoint < 0) {
                    edtPoint.setText(Math.abs(inputPoint) + "");
                } else if (inputPoint > maxPoint) {
                    showToastMessage("可使用番票已达上限");
                    edtPoint.setText(maxPoint + "");
                } else {
                    showPointLine();
                }
            }
        });


        searchDespoirt();
        getAllPoint();
    }

    /**
     * Returns false at the first item that disallows inner pay.
     */
    private boolean canInnerPay(List<IssueDetailData_Configs_Sizes> sizes) {
        for (int i = 0; i < sizes.size(); i++) {
            if (!sizes.get(i).isCanInnerPay()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the user's point balance. State 0 stores the "point" value from the data map and
     * recomputes the cap, since the price may already be known. State 500 shows the server
     * message, and other states are ignored. A network error only hides the low-balance tip.
     */
    private void getAllPoint() {
        Utils.getCurrentMoney(getSessionId(), "1", getCurrentUserId(), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                tvLessTips.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    Map map = (Map) restObjectModel.getData();
                    allPoint = Utils.getIntStr("" + map.get("point"));
                    tvPointAll.setText("总番票" + allPoint);
                    changeMaxPoint();
                } else if (500 == restObjectModel.getState()) {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Sets maxPoint from allPoint and allMoney, with 100 points worth one yuan as in
     * showPointLine. Above 50 yuan the cap is half the price in points, truncated, or the whole
     * balance if smaller: 80 yuan with 10000 points gives 4000. At 50 yuan or less the cap is the
     * balance when price × 100 exceeds it (30 yuan with 2000 points gives 2000), or else the price
     * in points. Below minPayPoint, maxPoint is left unchanged and the input is hidden.
     */
    private void changeMaxPoint() {
        if (!canPoint) return;
        if (allPoint >= minPayPoint) {//总番票大于100才可使用
            if (allMoney > 50) {
                int payHalf = (int) (allMoney * 100 / 2);
                maxPoint = payHalf <= allPoint ? payHalf : allPoint;
            } else {
                maxPoint = allMoney * 100 > allPoint ? allPoint : Utils.getIntStr((allMoney * 100) + "");
            }
            llEdit.setVisibility(View.VISIBLE);
            tvLessTips.setVisibility(View.GONE);
        } else {
            tvLessTips.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        }

    }

    private String getEndDay(List<IssueDetailData_Configs_Sizes> mDat) {
        String optString = "";
        for (int i = 0; i < mDat.size(); i++) {
            if (i == 0) {
                optString = mDat.get(i).end_time;
            } else {
                try {
                    Date date = TimeUtils.formatDetailIssue.parse(mDat.get(i).end_time);
                    Date date1 = TimeUtils.formatDetailIssue.parse(optString);
                    if (date.after(date1)) {
                        optString = mDat.get(i).end_time;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        }

        optString = TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, TimeUtils.formatWithTime, optString);
        return optString;
    }

    private String needPayDespoirtMoney;
    /**
     * Amount of the deposit as a decimal string; showTipsPay and goPayOrder parse it with new
     * BigDecimal, so it must hold a number whenever isNeedPayDespoirt is true.
     */
    private boolean isNeedPayDespoirt;//是否需要支付押金

    private void searchDespoirt() {
        if (!mAdapter.isNeedComperInfo()) {//不需要检测
            isNeedPayDespoirt = false;
            return;
        }
    }

    private void getHavePower() {
    }

    /**
     * Shows the given amount with a yuan sign in the power row; the string is shown as given, with
     * no formatting.
     */
    public void setBangeMoney(String money) {
        tvBangeText.setText("¥" + money);
    }

    private void getShareModel() {
    }

    /**
     * Converts the typed points to yuan by dividing by 100, which always gives an exact
     * BigDecimal. Entries under minPayPoint count as 0. The remainder is rounded HALF_UP to two
     * decimals. Example: 250 points against 30 yuan shows a deduction of 2.5 and a total of 27.50.
     * A deduction larger than the price shows 0.00 rather than a negative total.
     */
    private void showPointLine() {
        float pointTip = 0;
        if (TextUtils.isEmpty(edtPoint.getText())) {
            tvPointTip.setText("抵扣¥ 0");
            pointTip = 0;
        } else {
            pointTip = new BigDecimal(Utils.getIntStr(edtPoint.getText().toString())).divide(new BigDecimal(100)).floatValue();
        }
        if (Utils.getIntStr(edtPoint.getText().toString()) < minPayPoint) {//低于100，则不可抵扣番票
            pointTip = 0;
        }
        tvPointTip.setText("抵扣¥ " + Utils.subZeroAndDot(pointTip + ""));
        if (allMoney < pointTip) {
            totalMoney.setText("¥ 0.00");
        } else {
            BigDecimal allMoneyBigDecimal = BigDecimal.valueOf(allMoney);
            BigDecimal pointMoneyBigDecimal = BigDecimal.valueOf(pointTip);
            BigDecimal multiplyPayMoneyDecimal = allMoneyBigDecimal.subtract(pointMoneyBigDecimal);
            multiplyPayMoneyDecimal = multiplyPayMoneyDecimal.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
            totalMoney.setText("¥ " + Utils.addZeroAndDot(multiplyPayMoneyDecimal.toString()));
        }
    }

    /**
     * top_plane asks before leaving, and tv_point_focus moves focus and the keyboard to the point
     * input. ll_buy_power toggles isSelectPower when isHavePower is set, and otherwise opens the
     * share page if shareModel is loaded. A selected power later waives the deposit in TvCommit.
     */
    @OnClick({R.id.ll_buy_power, R.id.top_plane, R.id.tv_point_focus})
    void itemViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane: {
                showBackTips();
                break;
            }
            case R.id.tv_point_focus: {
                edtPoint.requestFocus();
                KeyBordUtils.openKeyBord(edtPoint);
                break;
            }
            case R.id.ll_buy_power: {
                //购买个人中心权限
                if (isHavePower) {
                    isSelectPower = !isSelectPower;
                    if (isSelectPower) {
                        imgSelectPower.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
                    } else {
                        imgSelectPower.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no));
                    }
                } else {
                    if (shareModel == null) return;
                    new Navigator().navigateToSharePage(getContext(), shareModel, true);
                }
                break;
            }
        }
    }

    /**
     * Leaving discards the unpaid order by finishing the host activity; "继续支付" only closes the
     * dialog.
     */
    public void showBackTips() {
        CustomDialog customDialog = new CustomDialog.Builder(getContext()).setMessage("订单未支付，返回不保存").setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();

            }
        }).create();
        customDialog.show();
    }

    /**
     * Each payment row first resets all four indicators with initImg and then marks its own, so
     * only one shows as selected and payType matches it.
     */
    @OnClick(R.id.ll_balance_pay)
    void BalancePay() {
        initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
        payType = 0;
    }

    @OnClick(R.id.ll_aa_pay)
    void AAInnerPay() {
        initImg();
        imgAAPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
        payType = 6;
    }

    @OnClick(R.id.ll_wchat_pay)
    void WxPay() {
        initImg();
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
        payType = 1;
    }

    @OnClick(R.id.ll_ali_pay)
    void ZfbMoney() {
        initImg();
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
        payType = 2;
    }

    /**
     * Puts every payment indicator back to the unselected drawable and clears any color filter, so
     * no earlier tint remains.
     */
    public void initImg() {
        imgAAPoint.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no));
        imgAAPoint.setColorFilter(null);
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no));
        imgWxPoint.setColorFilter(null);
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no));
        imgBalancePoint.setColorFilter(null);
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no));
        imgZfbPoint.setColorFilter(null);
    }

    /**
     * Sums buyNum × getRealPrice for items with buyNum above zero. An item with price_type "11"
     * replaces the running total with the "needPay" argument, and later items still add to it.
     * Example: items of 2×10, then type "11" with needPay 50, then 1×5 give 20, then 50, then 55.
     * Items with buyNum of zero or less add nothing, even with type "11".
     */
    public double getAllPrice(List<IssueDetailData_Configs_Sizes> sizes) {
        double allPrice = 0;
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).buyNum > 0) {
                if (StringUtils.equals(sizes.get(i).price_type, "11")) {//price_type为11时直接使用传入的needPay
                    Bundle bundle = getArguments();
                    allPrice = bundle.getDouble("needPay");
                } else {
                    BigDecimal bigDecimal = new BigDecimal(sizes.get(i).buyNum).multiply(new BigDecimal(sizes.get(i).getRealPrice()));
                    allPrice += bigDecimal.doubleValue();
                }
            }
        }
        return allPrice;
    }

    /**
     * Checks run in order: a payment method, then an address when the card is visible. The deposit
     * flag is then cleared if no comparison check is needed or power is selected. When the deposit
     * still applies, the confirmation dialog takes over. Otherwise the loading animation starts
     * and the flow uses the "orderId" argument, or getOrderId when that is empty.
     */
    @OnClick(R.id.tv_pay_commit)
    void TvCommit() {
        MyLog.i("test", "payType:" + payType);
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            return;
        }
        if (cvAddress.getVisibility() == View.VISIBLE && StringUtils.isEmpty(addressId)) {
            showToastMessage("请创建送餐地址");
            return;
        }
        if (payType == 0) {
            MyLog.i("test", "选定余额支付");
        }
        if (!mAdapter.isNeedComperInfo()) {//不需要检测
            isNeedPayDespoirt = false;
        }
        if (isSelectPower) {//选择了权限
            isNeedPayDespoirt = false;
        }
        if (isNeedPayDespoirt) {
            showTipsPay();
        } else {
            if (listener != null) {
                listener.onStartLoadingAnimation();
            }
            if (StringUtils.isEmpty(getArguments().getString("orderId"))) {
                getOrderId(mAdapter.getSelectList());
            } else {
                goPayOrder(getArguments().getString("orderId"));
            }
        }

    }

    /**
     * Shows the price plus the deposit, rounded HALF_UP to two decimals and passed through the
     * Utils formatters; the point deduction is not taken off here. Confirming follows the same
     * orderId branch as TvCommit.
     */
    private void showTipsPay() {

        BigDecimal allmon = BigDecimal.valueOf(getAllPrice(mAdapter.getData()));
        BigDecimal despoirtBig = new BigDecimal(needPayDespoirtMoney);

        BigDecimal total = allmon.add(despoirtBig);
        String totalStr = total.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
        totalStr = Utils.addZeroAndDot(Utils.subZeroAndDot(totalStr));
        String despoirtMoneyStr = Utils.addZeroAndDot(needPayDespoirtMoney);

        CustomDialog customDialog = new CustomDialog.Builder(getContext()).setMessage("预约订单总金额¥" + totalStr + ", " + ("包含¥" + despoirtMoneyStr + "保障金,服务结束保障金可原额退回")).setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStartLoadingAnimation();
                }
                if (StringUtils.isEmpty(getArguments().getString("orderId"))) {
                    getOrderId(mAdapter.getSelectList());
                } else {
                    goPayOrder(getArguments().getString("orderId"));
                }
            }
        }).setNegativeButton("稍后~", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create();
        customDialog.show();

    }

    /**
     * Records how many items are in the list as orderNum; an empty or null list leaves the
     * previous value.
     */
    private void getOrderId(List<IssueDetailData_Configs_Sizes> sizes) {
        if (sizes != null && sizes.size() != 0) {
            orderNum = sizes.size();
        }
    }

    private void reloadingData() {
    }

    private String getSizeIds(List<IssueDetailData_Configs_Sizes> sizes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sizes.size(); i++) {
            if (i == 0) {
                sb.append(sizes.get(i).size_id);
            } else {
                sb.append(",");
                sb.append(sizes.get(i).size_id);
            }
        }
        return sb.toString();
    }

    private String getNumbers(List<IssueDetailData_Configs_Sizes> sizes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sizes.size(); i++) {
            if (i == 0) {
                sb.append(sizes.get(i).buyNum);
            } else {
                sb.append(",");
                sb.append(sizes.get(i).buyNum);
            }
        }
        return sb.toString();
    }

    /**
     * Does nothing without a listener. Recomputes the price from the adapter, converts points to
     * yuan as showPointLine does, and sends the raw point text, or "0" when under minPayPoint.
     * Example: price 30, deposit "20" and 500 points give 45.00. A total below zero is rejected
     * with a toast and no listener call. The float deduction becomes a BigDecimal of its binary
     * value, and the two-decimal HALF_UP rounding gives the final amount.
     */
    private void goPayOrder(String orderId) {
        double allPrice = getAllPrice(mAdapter.getData());

        if (listener != null) {
            float usePoint = 0;
            if (TextUtils.isEmpty(edtPoint.getText())) {
                usePoint = 0;
            } else {
                usePoint = new BigDecimal(Utils.getIntStr(edtPoint.getText().toString())).divide(new BigDecimal(100)).floatValue();
            }

            if (Utils.getIntStr(edtPoint.getText().toString()) < minPayPoint) {
                usePoint = 0;
            }
            String usePointStr = edtPoint.getText().toString();
            if (usePoint == 0) {
                usePointStr = "0";
            }
            if (isNeedPayDespoirt) {
                BigDecimal totalBigPay = BigDecimal.valueOf(allPrice).add(new BigDecimal(needPayDespoirtMoney)).subtract(new BigDecimal(usePoint));
                if (totalBigPay.floatValue() < 0) {
                    showToastMessage("番票使用过多");
                    return;
                }
                listener.goPayIssueWithDespoirt(orderId, "" + payType, totalBigPay.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString(), usePointStr, addressId, orderNum);
            } else {
                BigDecimal totalBigPay = BigDecimal.valueOf(allPrice).subtract(new BigDecimal(usePoint));
                if (totalBigPay.floatValue() < 0) {
                    showToastMessage("番票使用过多");
                    return;
                }
                listener.goPayIssue(orderId, "" + payType, totalBigPay.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString(), usePointStr, addressId, orderNum);
            }
        }
    }


    /**
     * Implemented by the host, which carries out the payment. In both pay methods, money is the
     * two-decimal amount after the point deduction, with the deposit included for the Despoirt
     * variant. pointMoney is the typed point count, and payType is the numeric code as text.
     */
    public interface OnViewClickListener {
        void goPayIssue(String orderId, String payType, String money, String pointMoney, String addressId, int orderNum);

        void goPayIssueWithDespoirt(String orderId, String payType, String money, String pointMoney, String addressId, int orderNum);

        void onStartLoadingAnimation();

        void onStopLoadingAnimation();
    }
}
