/*
 * Lists account-detail entries. Each row shows a remark, order detail, day time, the other user's
 * nickname and avatar, and the amount received. View type 1 gets a "no more" footer with fixed
 * text and background. getTitleDesc builds a monthly summary from one entry's monthIncome and
 * monthPay, choosing income only, expense only, or both by count and intype.
 */
package com.calnoria.chating.view.adapter.user;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class AccountRewardMineAdapter extends BaseAdapter<UserAccountDetail> {
    /**
     * For example, count 1 with intype "1" gives only the income part, and count 1 or 2 with "0"
     * gives only the expense part. Any other pair, such as count 2 with "1", gives expense
     * followed by income. Math.abs means a negative stored total prints without its minus sign.
     */
    public String getTitleDesc(int position, int count, String intype) {
        if (count == 1 && StringUtils.equals(intype, "1")) {
            //收入
            return "本月收入 ¥" + Utils.addZeroAndDot("" + Math.abs(mDataList.get(position).monthIncome));
        }
        if (count == 1 && StringUtils.equals(intype, "0")) {
            //支出
            return "本月支出 ¥" + Utils.addZeroAndDot("" + Math.abs(mDataList.get(position).monthPay));
        }
        if (count == 2 && StringUtils.equals(intype, "0")) {
            //支出
            return "本月支出 ¥" + Utils.addZeroAndDot("" + Math.abs(mDataList.get(position).monthPay));
        }
        return "本月支出 ¥" + Utils.addZeroAndDot("" + Math.abs(mDataList.get(position).monthPay))
                + "  本月收入 ¥" + Utils.addZeroAndDot("" + Math.abs(mDataList.get(position).monthIncome));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than 1 gets a detail row.
        if (viewType == 1) {
            return new emptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more,
                    parent, false));
        }
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_detial, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are skipped; the cast below depends on every other type being a viewHolder,
        // which onCreateViewHolder ensures.
        if (getItemViewType(position) == 1) {
            return;
        }

        viewHolder vh = (viewHolder) holder;
        UserAccountDetail order = mDataList.get(position);
        // Joining with "" turns a null remark into the text "null" instead of failing.
        vh.tvDesc.setText("" + order.getRemark());

        vh.tvOrderDetail.setText(order.getOrderDetail(vh.tvOrderDetail.getContext()));
        vh.tvTime.setText(order.getDayTimeString());

        vh.tvNickName.setText(order.userVo.nickName);

        String value = "实收¥ " + Utils.subZeroAndDot("" + order.payMoney);
        SpannableString showText = new SpannableString(value);
        // The span covers the label from the start up to, but not including, the last yen sign; at
        // scale 1f that label keeps its normal size.
        showText.setSpan(new RelativeSizeSpan(1f), 0, value.lastIndexOf("¥"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.tvPoint.setText(showText);

        // The avatar uses the same width-150 resize query as the other lists.
        MyLoadingImg.loadDefault(vh.imgHead.getContext(), order.userVo.icon,
                "?x-oss-process=image/resize,w_150,limit_0", vh.imgHead);

    }

    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_order_detail)
        TextView tvOrderDetail;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.img_head)
        ImageView imgHead;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
            // Text and background are set once at creation, because onBindViewHolder never touches
            // footer holders.
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
            llBg.setBackgroundColor(llBg.getResources().getColor(R.color.activity_bg_new));
        }
    }

}
