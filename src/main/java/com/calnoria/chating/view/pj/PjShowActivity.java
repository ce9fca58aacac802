/*
 * Shows the rating details of one order: either the order's shop, payment summary, time and
 * dishes, built from objects passed in the launching intent, or a user's profile header fetched by
 * user id, together with the list of rating scores fetched for the order. initIntent copies the
 * extras into fields, and initView then renders from them synchronously. getUserInfo and
 * getOrderGrade fetch asynchronously, and their callbacks stop early when thisViewActive() returns
 * false. The score list is owned by this activity and handed to the adapter built in initView, so
 * each fetch refills that same list. Clicks reach itemClick, and the follow button reaches
 * onFavUser.
 */
package com.calnoria.chating.view.pj;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.punch.DishesMenuAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pj.detail.PjScoreDetailAdapter;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 评级详情(展示)
 */
public class PjShowActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_food_menu)
    RecyclerView rv_food_menu;


    // 订单item信息
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_details_status)
    TextView tv_order_details_status;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;

    @BindView(R.id.layout_pz)
    LinearLayout layout_pz;
    // 用户头像
    @BindView(R.id.fl_head)
    FrameLayout fl_head;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_person_professional)
    TextView professionalText;
    @BindView(R.id.tv_uuid)
    TextView tvUUid;
    @BindView(R.id.iv_focus_on_pz)
    ImageView favImage;
    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tags_user)
    TagFlowLayout flowLayout;
    /**
     * Created lazily on the first response that has labels, then reused for every tag view the
     * flow layout asks for.
     */
    private LayoutInflater mInflater;
    /**
     * Last profile returned by getUserInfo. onFavUser's callback flips its isCollect flag, and the
     * follow button is only wired after this field has been set.
     */
    UserInfoNew userInfoNew;

    /**
     * punchPerson and issueOrder are set only by the five-argument jumpActivity, so both are null
     * in user mode.
     */
    private punchPerson punchPerson;
    private punchMainInfo issueOrder;
    /**
     * Backing list of the score adapter. It is cleared and refilled in place and never reassigned,
     * so the adapter keeps working over the same instance.
     */
    private List<PjScoreShowData.PjScoreShow> scoreShowDataList = new ArrayList<>();

    private String orderId;
    /**
     * Set only by the three-argument jumpActivity. When it is empty, initView shows the order
     * section instead of the user header.
     */
    private String userId;
    private PjScoreDetailAdapter mAdapter;

    /**
     * Opens the screen in order mode. No userId is passed, so initView shows the order and shop
     * section built from punchPerson and issueOrder, which travel as serializable extras and are
     * read back by initIntent.
     */
    public static void jumpActivity(Context context, String orderid, String shopId, punchPerson order, punchMainInfo issueOrder) {
        Intent intent = new Intent(context, PjShowActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("shopId", shopId);
        intent.putExtra("punchPerson", order);
        intent.putExtra("issueOrder", issueOrder);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in user mode. punchPerson and issueOrder are absent, so their views stay
     * unfilled and only the user header and the scores are loaded.
     */
    public static void jumpActivity(Context context, String orderid, String userId) {
        Intent intent = new Intent(context, PjShowActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_pj_show;
    }

    @Override
    protected void initIntent() {
        // Any extra may be missing. initView null-checks userId, punchPerson and issueOrder before
        // using them, while orderId is passed on to the grade request as it is.
        orderId = getIntent().getStringExtra("orderId");
        userId = getIntent().getStringExtra("userId");
        punchPerson = (punchPerson) getIntent().getSerializableExtra("punchPerson");
        issueOrder = (punchMainInfo) getIntent().getSerializableExtra("issueOrder");
    }

    @Override
    protected void initView() {
        topTitle.setText("评级详情");
        // An empty or null userId selects order mode. Otherwise the order section is hidden and
        // the header is filled later by an asynchronous fetch.
        if (TextUtils.isEmpty(userId)) {
            layout_pz.setVisibility(View.VISIBLE);
            fl_head.setVisibility(View.GONE);
        } else {
            layout_pz.setVisibility(View.GONE);
            fl_head.setVisibility(View.VISIBLE);

            getUserInfo(userId);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the shared list, which getOrderGrade fills later.
        mAdapter = new PjScoreDetailAdapter(this, scoreShowDataList);
        recyclerView.setAdapter(mAdapter);

        if (issueOrder != null && issueOrder.umsShopVo != null) {
            tv_shop_name.setText(issueOrder.umsShopVo.name);
            // Only a rate of exactly zero hides the discount. Any other rate is multiplied by 100
            // and concatenated as a double, so 0.5 is shown as 50.0%.
            if (issueOrder.umsShopVo.reRate == 0d) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("折扣 " + issueOrder.umsShopVo.reRate * 100 + "%");
            }

            // Address and distance are filled only when a province is present. The four address
            // parts are joined with no separator.
            if (!TextUtils.isEmpty(issueOrder.umsShopVo.province)) {
                tvAddress.setText(issueOrder.umsShopVo.province
                        + issueOrder.umsShopVo.city
                        + issueOrder.umsShopVo.town
                        + issueOrder.umsShopVo.address
                );
                long distance = DistanceUtils.getDistance(
                        tvAddress.getContext(),
                        issueOrder.umsShopVo.longitude,
                        issueOrder.umsShopVo.latitude
                ); // 单位：m

                // Above 1000 m the distance is shown in kilometres, with two truncated decimals
                // when the remainder is at least 100 m. For example, 2345 splits into 2 and 345,
                // then 345/10 = 34, giving 2.34. A remainder under 100, as in 2050, shows just 2.
                // Exactly 1000, and any value from 0 upward, is shown in metres, and negative
                // values show --.
                if (distance > 1000) {
                    long qianmi = distance / 1000;
                    long baimi = distance % 1000;
                    if (baimi >= 100) {
                        baimi = baimi / 10;
                        tvDistanceNum.setText(qianmi + "." + baimi + "公里");
                    } else {
                        tvDistanceNum.setText(qianmi + "公里");
                    }
                } else if (distance > -0.01) {
                    tvDistanceNum.setText(distance + "米");
                } else {
                    tvDistanceNum.setText("--");
                }
            }
        }

        if (punchPerson != null) {
            tv_order_id.setText(punchPerson.getId());
            tv_order_details_status.setText(punchPerson.getStatusString(
                    0, punchPerson.status, punchPerson.memberStatus, punchPerson.type));
            // Sums the dish count, paid money and unpaid money over all order items. A null or
            // empty list leaves all three at zero, so the pay text stays empty.
            double payPaidMoney = 0d; // 已支付金额
            double payNoPaidMoney = 0d; // 未支付金额
            int countNum = 0; // 点菜数量
            if (punchPerson.omsOrderItemVoList != null && punchPerson.omsOrderItemVoList.size() > 0) {
                for (FoodCartInfo info : punchPerson.omsOrderItemVoList) {
                    countNum += info.getNum();
                    payPaidMoney += info.paidMoney;
                    payNoPaidMoney += info.noPaidMoney;
                }
            }
            String pricePay = "";
            if (countNum > 0) {
                // Unpaid money takes precedence over paid money. Items with 10 unpaid and 5 paid
                // show only the 10 as pending.
                if (payNoPaidMoney > 0d) {
                    pricePay = "TA点了" + countNum + "份菜 待支付¥" + PriceUtils.formatPrice(payNoPaidMoney);
                } else if (payPaidMoney > 0d) { // 已支付信息
                    pricePay = "TA点了" + countNum + "份菜 已支付¥" + PriceUtils.formatPrice(payPaidMoney);
                } else {
                    pricePay = "TA点了" + countNum + "份菜";
                }
            }
            tv_pay_status.setText(pricePay);

            // The red colour additionally requires that the entry is not marked as paid and that
            // the linked menu order is either absent or ending. Every other case uses the grey
            // colour.
            BigDecimal noPaidValue = new BigDecimal(punchPerson.getNoPaid());
            if (noPaidValue.compareTo(BigDecimal.ZERO) > 0 &&
                    !punchPerson.isPayMoney() &&
                    StringUtils.equals(SPManager.getCurrentUserId(this), punchPerson.getUserId())
            ) {
                // 当前用户有未付金额且订单已结束时标红
                if ((punchPerson.getMenuFoodOrder() == null || punchPerson.getMenuFoodOrder().orderIsEnding()) &&
                        punchPerson.isAfterEnd()
                ) {
                    tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.red_point));
                } else {
                    tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.color_9CA0AB));
                }
            } else {
                tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.color_9CA0AB));
            }

            // The range needs both dates. If either one is empty, the text is cleared.
            if (!TextUtils.isEmpty(punchPerson.getStartDate())
                    && !TextUtils.isEmpty(punchPerson.getEndDate())) {
                tv_time.setText(TimeUtils.getIssueTimeDuring(punchPerson.getStartDate(), punchPerson.getEndDate()));
            } else {
                tv_time.setText(null);
            }

            // 展示菜单
            if (punchPerson.getFoodCartVoList() != null && punchPerson.getFoodCartVoList().size() > 0) {
                LinearLayoutManager manager1 = new LinearLayoutManager(this);
                manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                manager1.setReverseLayout(false);
                rv_food_menu.setLayoutManager(manager1);
                DishesMenuAdapter menuAdapter =
                        new DishesMenuAdapter(
                                this,
                                null,
                                punchPerson.getUserId(),
                                punchPerson.getFoodCartVoList(),
                                punchPerson,
                                null,
                                0,
                                true,
                                orderId,
                                null,
                                punchPerson.status,
                                punchPerson.memberStatus
                        );
                rv_food_menu.setAdapter(menuAdapter);
            }
        }
    }

    // 获取用户信息
    public void getUserInfo(String pUserId) {
        // Errors are dropped without any message, which leaves the header empty. The response is
        // parsed twice: once for its state and once for its data field.
        Utils.getUserInfo(pUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final String response) {
                // Returns before touching any view when thisViewActive() is false, so a late reply
                // changes nothing.
                if (!thisViewActive())
                    return;
                MyLog.i("testUserInfo", "userMenu info:" + response);
                // State 0 is the only case handled. Any other state, or a null data object, leaves
                // the header unchanged.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (userInfoNew != null) {
                        UiUtils.loadImage(imgHead, userInfoNew.icon, imgHead.getContext());
                        tvName.setText(Utils.getSimpleString(userInfoNew.nickName));
                        // 关注
                        favImage.setImageResource(userInfoNew.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                        if (StringUtils.equals(userInfoNew.userId, SPManager.getCurrentUserId(favImage.getContext()))) {
                            favImage.setVisibility(View.GONE);
                        } else {
                            favImage.setVisibility(View.VISIBLE);
                        }

                        // The click reads the userInfoNew field when it fires, so a later profile
                        // fetch changes which user gets followed.
                        favImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFavUser(userInfoNew.userId);
                            }
                        });
                        imgUserTag.setImageDrawable(getResources().getDrawable(R.mipmap.icon_gourmet));
                        tvUUid.setText("番号：" + userInfoNew.inviteCode);
                        // 年龄
                        if (!TextUtils.isEmpty(userInfoNew.age)) {
                            tv_age.setVisibility(View.VISIBLE);
                            tv_age.setText(userInfoNew.age + "岁");
                        } else {
                            tv_age.setVisibility(View.GONE);
                        }
                        // 职业
                        if (TextUtils.isEmpty(userInfoNew.professional)) {
                            professionalText.setVisibility(View.GONE);
                        } else {
                            professionalText.setVisibility(View.VISIBLE);
                            professionalText.setText(userInfoNew.professional);
                        }

                        // A null list hides the tags. An empty list keeps the layout visible with
                        // no tags in it.
                        if (userInfoNew.labels != null) {
                            flowLayout.setVisibility(View.VISIBLE);
                            if (mInflater == null) {
                                mInflater = LayoutInflater.from(flowLayout.getContext());
                            }
                            // Each position inflates a fresh item view without attaching it to the
                            // parent, and takes its text from the same labels list the adapter was
                            // built on.
                            TagAdapter adapter = new TagAdapter(userInfoNew.labels) {

                                @Override
                                public View getView(FlowLayout parent, int position, Object o) {
                                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                            flowLayout, false);
                                    tv.setText(userInfoNew.labels.get(position));
                                    return tv;
                                }
                            };
                            flowLayout.setAdapter(adapter);
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    public void onFavUser(String followedUserId) {
        // The local flag changes only after the server reports success, so the icon follows the
        // confirmed state. On failure the server's message is shown and nothing else changes. This
        // method relies on userInfoNew already being set, which is true once the button listener
        // exists.
        Utils.collectUser(followedUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                if (!thisViewActive()) return;

                RestObjectModel model = Utils.getRestObjectFromString(s);
                if (model.isOk()) {
                    // The same request toggles in both directions: the current flag decides
                    // whether a success means unfollowed or followed.
                    if (userInfoNew.isCollect) {
                        userInfoNew.isCollect = false;
                        showToastMessage("已取消关注");
                    } else {
                        userInfoNew.isCollect = true;
                        showToastMessage("已关注");
                    }
                    favImage.setImageResource(userInfoNew.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                } else {
                    showToastMessage(model.getMessage());
                }

            }
        });
    }

    @Override
    protected void getData() {
        // 获取订单关联的评级
        getOrderGrade();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void unBindListener() {
    }

    @OnClick({R.id.top_plane, R.id.ll_location, R.id.ll_merchants_info})
    void itemClick(View vSrc) {
        // Drops a click that comes too soon after the previous one, in addition to the binding's
        // own debouncing.
        if (TimeUtils.isFastClick())
            return;
        switch (vSrc.getId()) {
            case R.id.top_plane: // 返回按钮
                onBackPressed();
                break;
            case R.id.ll_merchants_info: // 店铺信息
                // Opens the recipe page of the shop's userId. Nothing happens when the shop data
                // was not passed in.
                if (issueOrder != null && issueOrder.umsShopVo != null) {
                    Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), issueOrder.umsShopVo.userId, null, true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.ll_location:  // 跳转到外接地图
                // Latitude is passed before longitude, both converted to strings, to the map
                // chooser dialog.
                if (issueOrder == null || issueOrder.umsShopVo == null) break;
                goRoadSelectDiaglotFragment.newInstance(
                        Utils.getDoubleStr(issueOrder.umsShopVo.latitude), Utils.getDoubleStr(issueOrder.umsShopVo.longitude))
                        .show(getSupportFragmentManager(), "road");
                break;
        }
    }

    /**
     * Created along with the activity and reused for every grade request.
     */
    private IOrderModel iOrderModel = new OrderModel();

    // 获取订单关联的评级
    private void getOrderGrade() {
        // Passes this activity and orderId. On success the whole list is replaced rather than
        // appended to.
        iOrderModel.getOrderGrade(this, orderId, new AfterRequestSuccessListener<PjScoreShowData>() {
            @Override
            public void success(PjScoreShowData data) {
                // A null reply keeps whatever list is already shown. A failure is ignored the
                // same way; a refused request shows the server's message.
                if (data == null || data.data == null) return;
                scoreShowDataList.clear();
                scoreShowDataList.addAll(data.data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String msg) {
                // The message is shown only while the screen is still active.
                if (thisViewActive()) showToastMessage(msg);
            }
        });
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }
}
