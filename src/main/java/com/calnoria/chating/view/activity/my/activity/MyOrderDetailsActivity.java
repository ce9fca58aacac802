/*
 * Shows the details of one order, picked by the "orderId" intent extra. initIntent stores the id,
 * and getData starts the buyer-side order detail request through the order model. The request's
 * success callback stores the returned OrderDetail and calls initData, which fills the views that
 * ButterKnife assigned through @BindView. The orderDetail field is the state that the callback and
 * initData share, and the back control reaches onClick through @OnClick.
 */
package com.calnoria.chating.view.activity.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.OrderDishesMenuAdapter;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.api.order.data.OrderDetailData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

public class MyOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView titleText;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance_num)
    NumDistanceTextView tv_distance_num;
    @BindView(R.id.rv_food_menu)
    RecyclerView rv_food_menu;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_teast)
    TextView tv_teast;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    /**
     * Network model that only getOrderDetail uses.
     */
    private IOrderModel iOrderModel=new OrderModel();
    /**
     * Stays null or empty when the extra is absent, and then no request is made.
     */
    private String orderId;
    /**
     * Set only by the success callback; initData does nothing while it is still null.
     */
    private OrderDetailData.OrderDetail orderDetail;
    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void initIntent() {
        this.orderId=getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        titleText.setText("评级详情");

    }
    @OnClick({
            R.id.top_plane,
    })
    public void onClick(View view) {
        // Only the back control is routed here, so any other id falls through unhandled.
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void getData() {
        getOrderDetail();
    }

    private void initData() {
        if (orderDetail != null) {
            if (orderDetail.umsShopVo != null) {
                tv_title.setText(orderDetail.umsShopVo.name);
                // reRate is a fraction shown as a percentage. A rate of 0.5 gives 0.5 * 100.0 =
                // 50.0, so the text ends in "50.0%". Because the multiplication is done in double,
                // the number always prints with a decimal point.
                tv_discount.setText("消费返现" + orderDetail.umsShopVo.reRate * 100.0 + "%");
                tv_address.setText("地址：" + orderDetail.umsShopVo.city + orderDetail.umsShopVo.address);
                // The distance view gets the shop's coordinates in longitude, then latitude order.
                tv_distance_num.setLoLat(orderDetail.umsShopVo.longitude, orderDetail.umsShopVo.latitude);
            }
            // Items are shown as a horizontal row. When the item list is null or empty, the
            // RecyclerView is hidden instead of being given an empty adapter.
            if (orderDetail.omsOrderItemVoList != null && orderDetail.omsOrderItemVoList.size() > 0) {
                rv_food_menu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                OrderDishesMenuAdapter adapter = new OrderDishesMenuAdapter(this, orderDetail.omsOrderItemVoList, null);
                rv_food_menu.setAdapter(adapter);
            } else {
                rv_food_menu.setVisibility(View.GONE);
            }
            // The id shown comes from the intent, not from the response.
            tv_order_id.setText(orderId);
            tv_status.setText(orderDetail.getOrderStatusNew(orderDetail.type, orderDetail.status, orderDetail.memberStatus));
            tv_pay_status.setText(orderDetail.getPayStatusString(this));
            tv_teast.setText(Utils.getRemarkString(orderDetail.flavor));
            // With no start date the time field is cleared. Otherwise the duration text from start
            // to end is joined with "" to turn it into a String.
            if (!TextUtils.isEmpty(orderDetail.startDate)) {
                tv_time.setText(TimeUtils.getIssueTimeDuring(orderDetail.startDate, orderDetail.endDate) + "");
            } else {
                tv_time.setText("");
            }
            tv_bz.setText(orderDetail.remark);

        }
    }

    private void getOrderDetail() {
        // Without an id no request is sent, so the views keep their layout defaults.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        iOrderModel.getOrderDetailByBuyer(this, orderId, new AfterRequestSuccessListener<OrderDetailData>() {
            @Override
            public void success(OrderDetailData data) {
                // A null response is ignored, and a response that did not succeed shows its
                // message as a toast. A successful response with null data changes nothing.
                if (data != null && data.isSuccess()) {
                    if (data.data != null) {
                        orderDetail = data.data;
                        initData();
                    }
                } else if (data != null) {
                    showToastMessage(data.showMsg());
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String errorStr) {

            }
        });
    }


    @Override
    protected void unBindListener() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }
}
