/*
 * Shows a list of UserVip records, one row_vip_detail_mine row each. onCreateViewHolder inflates a
 * row and wraps it in a holder whose view fields ButterKnife fills. onBindViewHolder passes the
 * record at that position in BaseAdapter's mDataList to the holder's bindData. bindData writes the
 * amount, buy time and end text, then either shows the attached user's avatar, nickname and info
 * or blanks them.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserVip;
import com.calnoria.chating.view.activity.R;

public class PayDetailMineAdapter extends BaseAdapter<UserVip> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vip_detail_mine, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(mDataList.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_buy_money) TextView tvBuyMoney;
        @BindView(R.id.tv_buy_time) TextView tvBuyTime;
        @BindView(R.id.img_head) ImageView imgHead;
        @BindView(R.id.tv_user_info) TextView tvUserInfo;
        @BindView(R.id.tv_nick_name) TextView tvNickName;
        @BindView(R.id.tv_end_time) TextView tvEndTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is written on each call, including in the else branch, because holders are
         * reused and would otherwise keep the previous record's avatar and names.
         */
        public void bindData(UserVip data) {
            tvBuyMoney.setText(data.getBuyMoney());
            tvBuyTime.setText(data.getBuyTime());
            tvEndTime.setText(data.getEndDistanceTime());
            if (data.getUserVo() != null) {
                // The suffix asks the image host for a copy resized to width 100.
                // DiskCacheStrategy.SOURCE caches the downloaded data rather than the transformed
                // bitmap.
                Glide.with(imgHead.getContext()).load(data.getUserVo().getHeadUrl()+"?x-oss-process=image/resize,w_100,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
                tvNickName.setText(data.getUserVo().getNick_name());
                tvUserInfo.setText(data.getUserVo().getUserInfo());
            } else {
                // Cancels any load still pending for this reused view, so a late response cannot
                // put another record's avatar here.
                Glide.clear(imgHead);
                imgHead.setImageDrawable(null);
                tvNickName.setText("");
                tvUserInfo.setText("");
            }
        }
    }

}
