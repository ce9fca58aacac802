/*
 * Shows each MenuCard in a booked order as a row with its title, thumbnail, quantity and line
 * total, recomputed from price times selectNum on every bind. When an OnNumChangeListener is set,
 * the plus and minus buttons change selectNum on the shared MenuCard object in place, rebind the
 * row, then call onNumChange so the owner can recompute totals from the same list.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 预定订单item . recycle
 **/

public class BespokenOrderAdapter extends CommonAdapter<MenuCard> {

    /**
     * Optional. Whether it is set also decides which quantity widgets convert shows, so set it
     * before the list is first bound.
     */
    private OnNumChangeListener listener;

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNumChangeListener {
        void onNumChange();
    }

    public BespokenOrderAdapter(Context context, List<MenuCard> list) {
        super(context, R.layout.activity_bespoken_order_item, list);
    }

    @Override
    protected void convert(ViewHolder holder, MenuCard menuCard, int position) {

        holder.setText(R.id.tv_order_number, "x"+menuCard.selectNum);
        // price is a string parsed on every bind; e.g. price "12.5" with selectNum 2 passes 25.0
        // to PriceUtils.formatPrice. A price that does not parse throws NumberFormatException.
        holder.setText(R.id.tv_order_price,"¥"+ PriceUtils.formatPrice(Double.parseDouble(menuCard.price)*menuCard.selectNum));

        // With a listener the quantity can be changed here (plus and minus, not below 0);
        // without one the row only shows "x" and the count.
        LinearLayout layoutAddNum = holder.getView(R.id.layout_add_num);
        TextView orderNumberView = holder.getView(R.id.tv_order_number);
        layoutAddNum.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        orderNumberView.setVisibility(listener != null ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_meal_number, "" + menuCard.selectNum);
        // At 0 the count stays 0, yet the row is still rebound and the listener is still notified.
        holder.getView(R.id.iv_del_number).setOnClickListener(v -> {
            if (menuCard.selectNum > 0) {
                menuCard.selectNum--;
            }
            // Rebinding the row redraws both the count and the line total from the changed
            // selectNum.
            notifyItemChanged(position);
            if (listener != null) {
                listener.onNumChange();
            }
        });
        holder.getView(R.id.iv_add_number).setOnClickListener(v -> {
            menuCard.selectNum++;
            notifyItemChanged(position);
            if (listener != null) {
                listener.onNumChange();
            }
        });

        //加载背景图片
        holder.setText(R.id.tv_order_name,menuCard.title);
        RoundedImageView imageView = holder.getView(R.id.iv_order);
        // Requests the icon with a width-150 resize query appended. A failed load shows the
        // launcher icon, and SOURCE caches the downloaded original on disk.
        Glide.with(mContext).load(menuCard.icon+"?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                .error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        imageView.setCornerRadius(DisplayUtil.dip2px(18));

    }

}
