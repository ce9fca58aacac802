/*
 * Binds each FreeEatOrderBean in the bill detail list to a card showing the order id, creation
 * time, amount paid, shop name and a horizontal strip of the order's items. Row taps go to the
 * optional ItemListener with the row's position. setCollectUser updates one row's buyer flag in
 * place and redraws only that row.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.data.FreeEatOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FreeEatAccountDetailsAdapter extends CommonAdapter<FreeEatOrderBean> {

    private ItemListener listener;

    public FreeEatAccountDetailsAdapter(Context context, List<FreeEatOrderBean> datas) {
        super(context, R.layout.adapter_free_eat_account_details, datas);
    }

    /**
     * Does nothing when the data list is null or the row has no buyer; position must be a valid
     * index into the list.
     */
    public void setCollectUser(int position, boolean collectable) {
        if (getDatas()!=null&&getDatas().get(position).buyer!=null) {
            getDatas().get(position).buyer.isCollect = collectable;
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, final FreeEatOrderBean data, final int position) {
        LinearLayout ll_baseitem = holder.getView(R.id.ll_baseitem);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_order_id = holder.getView(R.id.tv_order_id);
        TextView tv_create_time = holder.getView(R.id.tv_create_time);
        TextView tv_paidMoney = holder.getView(R.id.tv_paidMoney);

        tv_order_id.setText("订单号："+data.id);
        tv_create_time.setText("下单时间："+data.createDate);
        // paidMoney is appended to the text as-is, without the PriceUtils formatting that the
        // activity uses for its total.
        tv_paidMoney.setText("¥"+data.paidMoney);

        if (data.umsShopVo!=null){
            tv_shop_name.setText(data.umsShopVo.name);
        }

        RecyclerView recyclerView = holder.getView(R.id.rv_food_menu);
        // Visibility is reset to VISIBLE first because a recycled holder may have hidden the list
        // during an earlier bind.
        recyclerView.setVisibility(View.VISIBLE);
        if (data.omsOrderItemVoList==null||data.omsOrderItemVoList.size()<=0){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            // A new layout manager and a new menu adapter are built on every bind from this
            // order's item list.
            FreeEatAccountMenuAdapter freeEatAccountMenuAdapter = new FreeEatAccountMenuAdapter(mContext,data.omsOrderItemVoList);
            recyclerView.setAdapter(freeEatAccountMenuAdapter);
        }

        // Every row forwards taps here, with no check on payment state; position is the index
        // captured when the row was last bound.
        ll_baseitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) listener.onItemClick(position);
            }
        });
    }


    public void setListener(ItemListener listener){
        this.listener=listener;
    }

    public interface ItemListener {
        void onItemClick(int position);
    }
}
