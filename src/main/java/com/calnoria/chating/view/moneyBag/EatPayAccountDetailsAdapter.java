/*
 * Renders a list of UserAccountDetail records as RecyclerView rows. onCreateViewHolder inflates
 * one row layout per holder, and its fields are filled by ButterKnife through the generated
 * binding. onBindViewHolder reads the record at the position from the inherited mDataList and
 * writes a payment-type label, the creation date, the absolute amount and the user's avatar. A
 * click listener can be stored through setOnItemClickListener; its interface declares two detail
 * callbacks.
 */
package com.calnoria.chating.view.moneyBag;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;

public final class EatPayAccountDetailsAdapter extends BaseAdapter<UserAccountDetail> {

    /**
     * Kept in a field; onBindViewHolder never reads it.
     */
    OnItemClickListener listener;


    /**
     * 设置接口
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params come from it.
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_eat_pay_account_record, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        viewHolder viewHolder = (EatPayAccountDetailsAdapter.viewHolder) holder;
        // mDataList is inherited from BaseAdapter.
        UserAccountDetail entity = mDataList.get(position);
        if (entity == null) {
            return;
        }

        // Codes "0" to "5" map to a label. A null or empty code shows the same label as "0". Any
        // other code clears tv_pay_type.
        if (!TextUtils.isEmpty(entity.payType)) {
            if (entity.payType.equals("0")) {
                viewHolder.tv_pay_type.setText("余额还款");
            } else if (entity.payType.equals("1")) {
                viewHolder.tv_pay_type.setText("微信还款");
            } else if (entity.payType.equals("2")) {
                viewHolder.tv_pay_type.setText("支付宝还款");
            } else if (entity.payType.equals("3")) {
                viewHolder.tv_pay_type.setText("先吃后付还款");
            } else if (entity.payType.equals("4")) {
                viewHolder.tv_pay_type.setText("白吃白喝还款");
            }else if (entity.payType.equals("5")) {
                viewHolder.tv_pay_type.setText("vip金额还款");
            } else {
                viewHolder.tv_pay_type.setText("");
            }
        } else {
            viewHolder.tv_pay_type.setText("余额还款");
        }
        viewHolder.tv_createDate.setText(entity.getCreateDate());

        // Only the magnitude is shown: a change of -12 displays as "¥12", the same as +12.
        if (entity.changeAmount < 0) {
            viewHolder.tv_changeAmount.setText("¥" + -entity.changeAmount);
        } else {
            viewHolder.tv_changeAmount.setText("¥" + entity.changeAmount);
        }

        // The avatar is loaded when userVo is present and cleared otherwise.
        if (entity.userVo != null) {
            UiUtils.loadImage(viewHolder.imgHead, entity.userVo.icon, viewHolder.imgHead.getContext());
        } else {
            viewHolder.imgHead.setImageDrawable(null);
        }

    }


    /**
     * One instance per inflated row; the views are bound by id in the constructor.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;

        @BindView(R.id.tv_changeAmount)
        TextView tv_changeAmount;

        @BindView(R.id.tv_createDate)
        TextView tv_createDate;

        @BindView(R.id.ll_bg)
        View llBg;

        @BindView(R.id.img_head)
        ImageView imgHead;

        public viewHolder(View inflate) {
            super(inflate);
            // Runs the generated binding, which throws if any of the five ids is missing from the
            // inflated layout.
            ButterKnife.bind(this, inflate);
        }


    }

    /**
     * Each callback receives a record flag, an id string and the adapter position.
     */
    public interface OnItemClickListener {
        void onWatchPunchDetail(boolean isPunchRecord, String id, int pos);
        void onWatchOrderDetail(boolean isPunchRecord, String id, int pos);

    }

}
