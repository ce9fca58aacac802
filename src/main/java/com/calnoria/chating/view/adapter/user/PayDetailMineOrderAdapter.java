/*
 * Lists UserNoVip records in the same row_vip_detail_mine row used for UserVip records. Creating a
 * holder inflates the row and binds its views. Binding passes the record at the position, taken
 * from mDataList, to bindData. bindData fills amount, buy time and end text, then shows the
 * attached user's avatar and details, or clears them when no user is present.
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
import com.calnoria.chating.model.user.UserNoVip;
import com.calnoria.chating.view.activity.R;

public class PayDetailMineOrderAdapter extends BaseAdapter<UserNoVip> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, since RecyclerView does that when it lays out the row.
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
         * All six views are set whichever branch runs, so a reused holder never shows stale data
         * from an earlier position.
         */
        public void bindData(UserNoVip data) {
            tvBuyMoney.setText(data.getBuyMoney());
            tvBuyTime.setText(data.getBuyTime());
            tvEndTime.setText(data.getEndDistanceTime());
            if (data.getUserVo() != null) {
                // Requests a width-100 resize from the image host through the URL suffix, and
                // caches the original download on disk.
                Glide.with(imgHead.getContext()).load(data.getUserVo().getHeadUrl()+"?x-oss-process=image/resize,w_100,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
                tvNickName.setText(data.getUserVo().getNick_name());
                tvUserInfo.setText(data.getUserVo().getUserInfo());
            } else {
                // Stops a pending avatar request bound to this view before the image is emptied,
                // so the request cannot finish afterwards and repaint it.
                Glide.clear(imgHead);
                imgHead.setImageDrawable(null);
                tvNickName.setText("");
                tvUserInfo.setText("");
            }
        }
    }

}
