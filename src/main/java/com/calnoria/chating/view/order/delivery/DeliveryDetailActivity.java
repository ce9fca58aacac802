/*
 * Shows the tracking details of one order's shipment. jumpActivity puts a serializable order bean
 * in the intent. initIntent reads the carrier and tracking number from that bean, and initView
 * fills the header, attaches the adapter over deliveryList and starts the tracking request. The
 * request callbacks refill deliveryList, set the status label from its first entry and toggle the
 * empty-data view. When no tracking entries exist, a single "order placed" entry carrying the
 * order's creation date stands in.
 */
package com.calnoria.chating.view.order.delivery;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.delivery.data.DeliveryListData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_deliverySn)
    TextView tv_deliverySn;//运单号
    @BindView(R.id.tv_deliveryCompany)
    TextView tv_deliveryCompany;//物流公司
    @BindView(R.id.tv_status)
    TextView tv_status;//状态
    @BindView(R.id.img_bg)
    ImageView imgBg;//包图
    @BindView(R.id.tv_num)
    TextView tv_num;//几件商品
    @BindView(R.id.tv_copy)
    TextView tv_copy;//复制物流单号
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;//空数据

    /**
     * Built in setListAdapter over deliveryList; every change this class makes to that list is
     * followed by notifyDataSetChanged on this adapter.
     */
    DeliveryAdapter mAdapter;
    String deliveryCompany;
    String deliverySn;
    private PzOrderBean orderBean;
    /**
     * Shared by the adapter and the request callbacks; it is never reassigned, only cleared,
     * refilled or appended to.
     */
    List<DeliveryListData.Delivery> deliveryList = new ArrayList<>();

    private IOrderModel iCommonShopModel = new OrderModel();


    /**
     * Must run before getTpDelivery, because that method's callbacks call
     * mAdapter.notifyDataSetChanged; initView keeps that order.
     */
    private void setListAdapter() {
        mAdapter = new DeliveryAdapter(this, deliveryList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.notifyDataSetChanged();
    }


    /**
     * The parameters shadow the fields of the same names; initView passes those fields in.
     */
    public void getTpDelivery(final Context mContext, String deliveryCompany, String deliverySn) {
        iCommonShopModel.getTpDelivery(mContext, deliveryCompany, deliverySn, new AfterRequestSuccessListener<DeliveryListData>() {
            @Override
            public void success(DeliveryListData deliveryListData) {
                // A null response or a null data list only shows the empty view and leaves the
                // list as it was.
                if (deliveryListData != null && deliveryListData.data != null) {
                    tv_empty.setVisibility(View.GONE);
                    // Clearing first means a repeated response replaces the entries instead of
                    // adding to them.
                    deliveryList.clear();
                    deliveryList.addAll(deliveryListData.data);
                    if (deliveryList.size() > 0) {
                        // Entry 0 supplies the status label; for example, if three entries come
                        // back, the label shows the status of the first one.
                        tv_status.setText(deliveryList.get(0).status);
                    } else {
                        // An empty but non-null list gets one placeholder so the timeline still
                        // shows the order; for example, zero entries returned gives a one-row list
                        // with status 已下单.
                        DeliveryListData.Delivery de = new DeliveryListData.Delivery();
                        de.status = "已下单";
                        de.context = "用户已下单";
                        // Without an order bean the placeholder has no time.
                        de.time = orderBean == null ? null : orderBean.getCreateDate();
                        deliveryList.add(de);
                        tv_status.setText("已下单");
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure() {
                // Unlike success, this path does not clear the list: the placeholder is appended
                // to whatever the list holds, and the empty view is left as it is.
                DeliveryListData.Delivery de = new DeliveryListData.Delivery();
                de.status = "已下单";
                de.context = "用户已下单";
                de.time = orderBean == null ? null : orderBean.getCreateDate();
                deliveryList.add(de);
                tv_status.setText("已下单");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void parsingError(String msg) {
                // A parse error only shows the empty view; the list and the status label are
                // unchanged.
                tv_empty.setVisibility(View.VISIBLE);
            }
        });


    }


    /**
     * The order goes into the intent as a Serializable under "orderBean", the key that initIntent
     * reads back.
     */
    public static void jumpActivity(Context mContext, PzOrderBean orderBean) {
        Intent intent = new Intent(mContext, DeliveryDetailActivity.class);
        intent.putExtra("orderBean", orderBean);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_delivery_detail;
    }

    @OnClick({R.id.top_plane})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane://返回
                onBackPressed();
                break;
        }
    }


    @Override
    protected void initIntent() {
        // If the extra is missing, orderBean, deliveryCompany and deliverySn stay null and are
        // passed as null to the request and to the text views.
        orderBean = (PzOrderBean) getIntent().getSerializableExtra("orderBean");
        if (orderBean != null) {
            deliveryCompany = orderBean.deliveryCompany;
            deliverySn = orderBean.deliverySn;
        }
    }

    @Override
    protected void initView() {
        topTitle.setText("物流详情");
        setListAdapter();
        getTpDelivery(this, deliveryCompany, deliverySn);
        tv_deliveryCompany.setText(deliveryCompany);
        tv_deliverySn.setText(deliverySn);
        // The image and the count come from the first item and from the list size; for example,
        // three items show "共3件商品". With no items, both views keep their layout defaults.
        if (orderBean != null && orderBean.omsOrderItemVoList != null && orderBean.omsOrderItemVoList.size() > 0) {
            // An image-processing query string is appended to the icon URL, and
            // DiskCacheStrategy.SOURCE keeps the downloaded source data in the disk cache.
            Glide.with(imgBg.getContext())
                    .load(orderBean.omsOrderItemVoList.get(0).icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgBg);
            tv_num.setText("共" + orderBean.omsOrderItemVoList.size() + "件商品");
        }
        tv_copy.setOnClickListener(view -> {
            // With no tracking number the tap does nothing, not even a toast.
            if (!(TextUtils.isEmpty(deliverySn))) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(deliverySn);
                showToastMessage("复制成功");
            }
        });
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

    }
}
