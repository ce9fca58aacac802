/*
 * Renders pay-later orders as a list of cards, one per EatPayToPayOrderBean. convert fills in the
 * texts, picks a status label and colour, nests a horizontal list of the order's items, and draws
 * a selection mark from isSelcet. Taps on unpaid cards go to the ItemListener set through
 * setListener; the adapter never changes isSelcet itself, so the listener's owner must update the
 * bean and refresh the row. setCollectUser edits one row's buyer flag in place and redraws only
 * that row.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.OrderDishesMenuAdapter;
import com.calnoria.chating.view.moneyBag.data.EatPayToPayOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EatPayToPayOrderAdapter extends CommonAdapter<EatPayToPayOrderBean> {

    private ItemListener listener;
    private boolean showMore=false;

    public EatPayToPayOrderAdapter(Context context, List<EatPayToPayOrderBean> datas) {
        super(context, R.layout.adapter_eatpay_topay, datas);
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
    protected void convert(ViewHolder holder, final EatPayToPayOrderBean data, final int position) {
        LinearLayout ll_baseitem = holder.getView(R.id.ll_baseitem);
        TextView tv_overdueDate = holder.getView(R.id.tv_overdueDate);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_order_id = holder.getView(R.id.tv_order_id);
        TextView tv_create_time = holder.getView(R.id.tv_create_time);
        TextView tv_payLaterMoney = holder.getView(R.id.tv_payLaterMoney);
        TextView tv_status = holder.getView(R.id.tv_status);
        ImageView iv_check = holder.getView(R.id.iv_check);
        // A null or empty overdueDate still writes the bare label, so a recycled row never keeps a
        // previous order's date.
        if (!TextUtils.isEmpty(data.overdueDate)){
            tv_overdueDate.setText("还款时间："+data.overdueDate);
        }else {
            tv_overdueDate.setText("还款时间：");
        }

        tv_order_id.setText("订单号："+data.id);
        tv_create_time.setText("下单时间："+data.createDate);
        tv_payLaterMoney.setText("¥"+data.payLaterMoney);

        // Paid takes precedence over overdue, and any positive payLaterInterest counts as overdue.
        // For example, paidLater false with interest 2.5 shows the overdue label, while interest 0
        // shows the pending label.
        if (data.paidLater) {
            tv_status.setText("已还款");
            tv_status.setTextColor(Color.parseColor("#9CA0AB"));
        }else if (data.payLaterInterest>0){
            tv_status.setText("已逾期");
            tv_status.setTextColor(Color.parseColor("#FD7C53"));
        }else {
            tv_status.setText("待还款");
            tv_status.setTextColor(Color.parseColor("#5F86FF"));
        }

        // The shop name is cleared when there is no shop, so a recycled holder does not show
        // another order's shop.
        if (data.umsShopVo!=null){
            tv_shop_name.setText(data.umsShopVo.name);
        }else {
            tv_shop_name.setText("");
        }

        // Visibility is reset to VISIBLE first because holders are recycled and an earlier bind
        // may have hidden this list.
        final RecyclerView recyclerView = holder.getView(R.id.rv_food_menu);
        recyclerView.setVisibility(View.VISIBLE);
        if (data.omsOrderItemVoList==null||data.omsOrderItemVoList.size()<=0){
            recyclerView.setVisibility(View.GONE);
        }else {
            // A new layout manager and a new inner adapter are created on every bind of this row.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            OrderDishesMenuAdapter orderDishesMenuAdapter = new OrderDishesMenuAdapter(mContext,data.omsOrderItemVoList,null);
            recyclerView.setAdapter(orderDishesMenuAdapter);
        }

        if(data.isSelcet){
            iv_check.setBackgroundResource(R.mipmap.icon_choose);
        }else {
            iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
        }
        // Paid orders hide the check mark, which matches the click handler below that ignores paid
        // rows, so they can never be selected.
        if(data.paidLater){
            iv_check.setVisibility(View.GONE);
        }else {
            iv_check.setVisibility(View.VISIBLE);
        }

        // position is captured at bind time, so the listener receives the row's index as it was
        // when the row was last bound.
        ll_baseitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data.paidLater) {
                    return;
                }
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
