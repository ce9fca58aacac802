/*
 * A RecyclerView adapter for account-detail rows, with a footer holder for view type 1 and a
 * normal holder for every other type. onBindViewHolder fills each row with its remark, order id,
 * time, amount and either the payment channel or the fan nickname. Tapping a row checks its change
 * type and passes the seller flag and an order or clock id to the registered OnItemClickListener.
 * getTitleDesc sums every row's amount and returns an income or spend heading.
 */
package com.calnoria.chating.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public final class AccountDetailsAdapter2 extends BaseAdapter<UserAccountDetail> {

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    OnItemClickListener listener;

    public interface OnItemClickListener{
        void onWatchPunchDetail(boolean isSeller, String clockId,int position);
        void onWatchOrderDetail(boolean isSeller, String orderId,int position);
    }

    /**
     * The position argument is not used. The total adds changeAmount across all non-null rows in
     * the list, and its absolute value is shown. For example, rows of +30 and -50 give -20, which
     * is shown as 20. A null list is replaced with an empty one, so the total is 0.
     */
    public String getTitleDesc(int position, String changeType) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        double yuJiShouru = 0d;

        for (UserAccountDetail m : mDataList){
            if (m != null) {
                yuJiShouru += m.changeAmount;
            }
        }

        if("ORDER_INCOME".equals(changeType)
                || "ORDER_BUYER_COMMISSION".equals(changeType)
                || "CHAT_RED_RECEIVE".equals(changeType)
                || "CHAT_RED_RECEIVE".equals(changeType)
                || "CHAT_RED_RECEIVE".equals(changeType)
                || "ORDER_RETURN_MONEY".equals(changeType)){
            return "本月收入 ¥" + Utils.addZeroAndDot("" + Math.abs(yuJiShouru));
        }

        // Any type not matched above, null included, gets the spend heading.
        return "本月支出 ¥" + Utils.addZeroAndDot("" + Math.abs(yuJiShouru));
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_desc)
        TextView tvDesc;
        /**
         * 订单号
         */
        @BindView(R.id.tv_order_detail)
        TextView tv_order_detail;

        @BindView(R.id.tv_order_detail2)
        TextView tv_order_detail2;

        @BindView(R.id.tv_changeAmount)
        TextView tv_changeAmount;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_bg)
        View llBg;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.ll_bg)
        void itemClick(View view) {
            // Repeated taps within the fast-click window are ignored before any row lookup
            // happens.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if(listener != null){
                switch (view.getId()) {
                    case R.id.ll_bg:
                        UserAccountDetail model = mDataList.get(getAdapterPosition());
                        String changeType = model.getChangeType();
                        // Change type "7" always opens a detail view, whatever the entity type.
                        if("7".equals(changeType)){
                            MenuFoodOrder menuOrder1 = model.getMenuOrderObj();
                            boolean isSeller=false;
                            // StringUtils.equals treats two nulls as equal and one null as
                            // unequal, so a seller with a null user id matches a current user id
                            // that is also null.
                            if(menuOrder1.getSellerVo()!=null)
                                isSeller = StringUtils.equals(
                                        SPManager.getCurrentUserId(tvTime.getContext())
                                        ,menuOrder1.getSellerVo().getUserId());
                            // Share orders open the punch detail by clock id, and all other orders
                            // open the order detail by order id.
                            if(menuOrder1.isSharePzOrder())
                                listener.onWatchPunchDetail(isSeller, menuOrder1.getClockId(),getAdapterPosition());
                            else
                                listener.onWatchOrderDetail(isSeller, menuOrder1.getId(),getAdapterPosition());
                            break;
                        }

                        // Apart from "7", a row opens a detail only when its type is 7_4, 7_5 or
                        // 7_1, or when entityType is "20". For example, type "3" with entityType
                        // "20" still opens, while type "3" with entityType "10" does nothing.
                        if(!"7_4".equals(changeType) &&
                                !"7_5".equals(changeType) &&
                                !"7_1".equals(changeType)
                                && !StringUtils.equals(model.entityType,"20")){
                            break;
                        }
                        MenuFoodOrder menuOrder1 = model.getMenuOrderObj();
                        boolean isSeller=false;
                        if(menuOrder1.getSellerVo()!=null)
                            isSeller = StringUtils.equals(
                                    SPManager.getCurrentUserId(tvTime.getContext())
                                    ,menuOrder1.getSellerVo().getUserId());
                        if(menuOrder1.isSharePzOrder())
                            listener.onWatchPunchDetail(isSeller, menuOrder1.getClockId(),getAdapterPosition());
                        else
                            listener.onWatchOrderDetail(isSeller, menuOrder1.getId(),getAdapterPosition());
                        break;
                }
            }
        }
    }

    public class emptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;
        @BindView(R.id.ll_bg)
        View llBg;

        public emptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The footer text is set once at construction, since onBindViewHolder returns early
            // for these rows.
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the no-more-data footer layout, and every other type gets the account
        // row layout.
        if (viewType == 1) {
            return new emptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false));
        } else {
            return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_socre_detial2, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no data, so nothing is bound and mDataList is not read for this
        // position.
        if (getItemViewType(position) == 1) {

            return;
        }
        viewHolder holder_ = (viewHolder) holder;
        UserAccountDetail detailBean = mDataList.get(position);
        holder_.tvDesc.setText("" + detailBean.remarkContent);
        holder_.tv_order_detail.setText("订单号："+detailBean.id);
        holder_.tvTime.setText(detailBean.getDayTimeString());
        holder_.tv_changeAmount.setText("¥"+detailBean.changeAmount);
        // A non-empty payType marks a spend row and shows its channel; codes other than 0, 1 and 2
        // leave the line empty. Without payType the fan nickname is shown, but only when userVo is
        // present.
        holder_.tv_order_detail2.setText("");
        if(!TextUtils.isEmpty(detailBean.payType)){
            //0 余额支付，1 微信支付，2 支付宝支付
            if(detailBean.payType.equals("0")){
                holder_.tv_order_detail2.setText("支出：余额支出");
            }else if(detailBean.payType.equals("1")){
                holder_.tv_order_detail2.setText("支出：微信支出");
            }else if(detailBean.payType.equals("2")){
                holder_.tv_order_detail2.setText("支出：支付宝支出");
            }
        }else{
            if(null != detailBean.userVo) {
                holder_.tv_order_detail2.setText("粉丝：" + detailBean.userVo.nickName);
            }
        }

    }

}
