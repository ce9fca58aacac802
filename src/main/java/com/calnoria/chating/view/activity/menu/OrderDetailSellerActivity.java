/*
 * Shows a seller the details of a single food order and lets them cancel or share it. jumpActivity
 * packs the order, the order type and the send type into the intent. initIntent reads them back,
 * and initView uses that state to pick the title and to fill a one-item list shown by
 * SellerOrderAdapter in detail mode. Adapter callbacks either toggle following a user through
 * Utils.collectUser, or open a confirmation dialog that cancels the order through IOrderModel,
 * posts a change event and closes the screen. The top-bar back and share buttons arrive through
 * itemClick.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.SellerOrderAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Seller order详情
 */
public class OrderDetailSellerActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;
    private PzOrderBean orderBean;
    private int orderType;
    private IOrderModel iOrderModel = new OrderModel();
    private List<PzOrderBean> list = new ArrayList<>();
    SellerOrderAdapter mAdapter;
    MyRecyScollListener listener;
    private String sendType;

    @Override
    protected int getContentViewID() {
        // Sets the light status-bar mode as a side effect before returning the layout id, so it
        // takes effect whenever the base class asks for the content view.
        setStatusBarLightMode(true);
        return R.layout.activity_order_detail_seller;
    }

    @Override
    protected void initIntent() {
        // These keys match the ones jumpActivity writes. A missing orderType falls back to 0, and
        // a missing sendType stays null, which initView treats like "0".
        orderType = getIntent().getIntExtra("orderType", 0);
        // The order is read back as a Serializable extra and may be null; in that case the list
        // stays empty and the share button does nothing.
        orderBean = (PzOrderBean) getIntent().getSerializableExtra("orderBean");
        sendType = getIntent().getStringExtra("sendType");
    }

    @Override
    protected void initView() {
        // An empty or null sendType and "0" both give the dine-in title, and "1" gives the pick-up
        // title. Any other value leaves the title text from the layout unchanged.
        if (!TextUtils.isEmpty(sendType)) {
            if (sendType.equals("0")) {
                topTitle.setText("用餐菜品详情");
            } else if (sendType.equals("1")) {
                //自取
                topTitle.setText("自取菜品详情");
            }
        } else {
            topTitle.setText("用餐菜品详情");
        }
        // The adapter takes a list, so the single order is wrapped in a list that holds at most
        // one item.
        if (orderBean != null) {
            list.add(orderBean);
        }
        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        mAdapter = new SellerOrderAdapter(this, list, orderType);
        // Detail mode is set before the adapter is attached to the RecyclerView.
        mAdapter.setIsDetail(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new SellerOrderAdapter.ItemListener() {
            @Override
            public void onFavUserClick(boolean collect, String userId, int headPosition) {
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the screen has gone; when thisViewActive()
                        // returns false, no toast is shown and the adapter is not touched.
                        if (!thisViewActive()) {
                            return;
                        }
                        // collect is the state before the click. For example, collect true shows
                        // the unfollow toast and calls setCollectUser(headPosition, false).
                        // Nothing changes when the response is not ok.
                        if (Utils.getRestObjectFromString(response).isOk()) {
                            if (collect) {
                                showToastMessage("已取消关注");
                            } else {
                                showToastMessage("已关注");
                            }
                            mAdapter.setCollectUser(headPosition, !collect);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                    }
                });
            }

            @Override
            public void onMenuSwitchClick(String isClose, PzOrderBean pzOrderBean) {
                // Any switch click goes to the cancel confirmation; isClose is not consulted.
                cancelOrderForSeller(pzOrderBean);
            }

            @Override
            public void onCheckGradeClick(String date, String detail) {

            }

            @Override
            public void onUserHeadClick(String userId, String headImage) {

            }

            @Override
            public void onShowDetail(ImageView headImage, int position, int orderId) {

            }
        });
    }

    /**
     * Asks for confirmation first. The negative button only dismisses the dialog, so no request is
     * sent unless the seller confirms.
     */
    private void cancelOrderForSeller(PzOrderBean foodOrder) {
        new CustomDialog.Builder(this).setMessage("是否取消订单")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The order id comes from the PzOrderBean handed in by the adapter, not from the
                // orderBean field.
                iOrderModel.cancelBySeller(OrderDetailSellerActivity.this, foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData resultData) {
                        // On success, SomethingChangEvent with code 999 is posted on the default
                        // EventBus before the screen finishes. A non-success result shows the
                        // server message and keeps the screen open, and a null result does
                        // nothing.
                        if (resultData != null && resultData.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            showToastMessage("已取消订单");
                            EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                            finish();
                        } else if (resultData != null) {
                            showToastMessage(resultData.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String msg) {

                    }
                });
            }
        }).create().show();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {
        // Unregisters this activity from the default EventBus when the base class tears down its
        // listeners.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_plane, R.id.iv_right})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.iv_right:
                // Without an order there is nothing to share, so the click is ignored.
                if (orderBean == null)
                    return;
                ShareModel shareModel = new ShareModel();
                shareModel.orderBean = orderBean;
                // The order is passed to the share page inside a ShareModel, with entityType set
                // to the string form of 42.
                shareModel.entityType = String.valueOf(42);
                new Navigator().navigateToSharePage(this, shareModel, null);
                break;
        }
    }

    /**
     * Other screens start this one through this method. The extras written here are the ones
     * initIntent reads, so the key names must stay in step.
     */
    public static void jumpActivity(Context context, PzOrderBean pzOrderBean, int orderType, String sendType) {
        Intent intent = new Intent(context, OrderDetailSellerActivity.class);
        intent.putExtra("orderBean", pzOrderBean);
        intent.putExtra("orderType", orderType);
        intent.putExtra("sendType", sendType);
        context.startActivity(intent);
    }
}
