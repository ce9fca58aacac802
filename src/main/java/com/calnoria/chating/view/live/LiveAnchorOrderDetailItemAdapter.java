/*
 * Keeps an in-memory list of order items and shows each one as a row of a single layout inside a
 * RecyclerView. setData replaces the contents and redraws everything. addData appends and reports
 * only the inserted range. addFoodView appends a null entry, which onBindViewHolder draws as an
 * invisible row that still takes up space. Every position uses the same view type and the same
 * VideoViewHodel, so a holder can be recycled between real rows and the null entry.
 */
package com.calnoria.chating.view.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveAnchorOrderDetailItemVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveAnchorOrderDetailItemAdapter extends RecyclerView.Adapter {
    /**
     * This field is initialised here and never reassigned, so the list == null checks further down
     * always come out false.
     */
    private List<LiveAnchorOrderDetailItemVo> list = new ArrayList<>();

    /**
     * A null argument is ignored and the current rows stay. An empty list clears every row.
     */
    public void setData(List<LiveAnchorOrderDetailItemVo> mList) {
        if (mList == null) {
            return;
        }
        MyLog.i("testAdapter", "list size:" + (mList == null ? 0 : mList.size()));
        list.clear();
        list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list. Changes made through it send no notification to the
     * RecyclerView.
     */
    public List<LiveAnchorOrderDetailItemVo> getList() {
        return list;
    }

    /**
     * The null entry is counted by getItemCount like any other row, so removing it later needs
     * removedItem at its position.
     */
    public void addFoodView() {
        list.add(null);
        notifyDataSetChanged();
    }

    public void addData(List<LiveAnchorOrderDetailItemVo> mList) {
        if (mList == null) {
            return;
        }
        // start is the index of the first new row. For example, with 10 rows present and 5 added,
        // rows 10 to 14 are reported as inserted.
        int start = list == null ? 0 : list.size();
        int add = mList.size();
        list.addAll(mList);
        notifyItemRangeInserted(start, add);
    }

    public void removedAll() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The position must be in range, otherwise List.remove throws IndexOutOfBoundsException before
     * any notification is sent.
     */
    public void removedItem(int postiton) {
        list.remove(postiton);
        notifyItemRemoved(postiton);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testAdapter", "onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_anchor_order_detail_item, parent, false);
        return new VideoViewHodel(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoViewHodel.
        VideoViewHodel hodel = (VideoViewHodel) holder;
        LiveAnchorOrderDetailItemVo vo = list.get(position);
        // INVISIBLE keeps the row's height, whereas GONE would collapse it.
        if (vo == null) {
            hodel.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // A recycled holder may have been hidden by a null entry, so visibility is reset on every
        // real row.
        hodel.itemView.setVisibility(View.VISIBLE);
        hodel.tv_title.setText(vo.title);
        Glide.with(hodel.iv_menu_icon.getContext())
                .load(vo.icon)
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(hodel.iv_menu_icon);
        // The amount shown is price minus price times discount. For example, price 100 and
        // discount 0.2 give 100 - 20 = 80, which is formatted by PriceUtils.formatPrice2.
        hodel.tv_discount.setText("折后¥"+ PriceUtils.formatPrice2(vo.price-vo.price*vo.discount));
        // Unlike the discounted amount, price and liveMoney are concatenated without any
        // formatting.
        hodel.tv_price.setText("¥"+vo.price);
        hodel.tv_num.setText("x"+vo.num);
        // A new SimpleDateFormat with a year-month-day hour:minute pattern is built on every bind
        // and passed with TimeUtils.formatWithTime to convert createDate.
        hodel.tv_time.setText("预计结算时间："+ TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime,
                new SimpleDateFormat("yyyy年MM月dd日 HH:mm"), vo.createDate));
        hodel.tv_liveMoney.setText("佣金收入：¥"+vo.liveMoney);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * The fields are package-visible so the generated binding class can assign them during
     * ButterKnife.bind in the constructor.
     */
    public class VideoViewHodel extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_menu_icon)
        RoundedImageView iv_menu_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_discount)
        TextView tv_discount;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_liveMoney)
        TextView tv_liveMoney;


        public VideoViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
