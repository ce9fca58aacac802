/*
 * Shows the live-sale items as a list in which each row has a minus/plus counter bound to the
 * item's pmsFoodVo.selectNum. A click changes that count in place on the shared LiveFoodVo object,
 * updates the row's text and then calls the registered OnNumChangeListener. The owner can then
 * read getTotalNum(), which sums selectNum over the current data list. Each row also shows the
 * discounted unit price, the title and a resized, rounded image.
 */
package com.calnoria.chating.view.live.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveFoodVo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LiveSaleMenuPayAdapter extends CommonAdapter<LiveFoodVo> {

    /**
     * Optional; when null, counter clicks still update the item but notify no one.
     */
    OnNumChangeListener listener;

    public LiveSaleMenuPayAdapter(Context context, List<LiveFoodVo> datas) {
        // Every row inflates the same item layout, and datas is the list that getTotalNum() later
        // reads.
        super(context, R.layout.activity_bespoken_order_item, datas);
    }

    /**
     * Runs each time a row is bound, so recycled rows get new click listeners that point at the
     * item now shown in that row.
     */
    @Override
    protected void convert(ViewHolder holder, final LiveFoodVo menuCard, int position) {
        LinearLayout layoutAddNum = holder.getView(R.id.layout_add_num);
        final TextView orderNumberView = holder.getView(R.id.tv_order_number);
        final TextView tv_meal_number = holder.getView(R.id.tv_meal_number);
        ImageView delNumberView = holder.getView(R.id.iv_del_number);
        ImageView addNumberView = holder.getView(R.id.iv_add_number);

        // The editable counter is shown and the read-only "x n" label is hidden, though the label
        // is still filled in below.
        layoutAddNum.setVisibility(View.VISIBLE);
        orderNumberView.setVisibility(View.GONE);
        tv_meal_number.setText("" + menuCard.pmsFoodVo.selectNum);

        delNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements first and clamps afterwards, so the count never drops below 0; a
                // minus click at 0 leaves it at 0 but still notifies the listener.
                menuCard.pmsFoodVo.selectNum--;
                if(menuCard.pmsFoodVo.selectNum < 0){
                    menuCard.pmsFoodVo.selectNum = 0;
                }
                tv_meal_number.setText("" + menuCard.pmsFoodVo.selectNum);
                if (listener != null) {
                    listener.onNumChange();
                }
            }
        });
        addNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied here; each plus click adds one.
                menuCard.pmsFoodVo.selectNum++;
                tv_meal_number.setText("" + menuCard.pmsFoodVo.selectNum);
                if (listener != null) {
                    listener.onNumChange();
                }
            }
        });
        orderNumberView.setText("x" + menuCard.pmsFoodVo.selectNum);
        // The shown price is price times (1 - discount), so discount is the fraction taken off: a
        // price of 20.0 with a discount of 0.1 gives 18.0 before PriceUtils formats it.
        holder.setText(R.id.tv_order_price, "¥" + PriceUtils.formatPrice(menuCard.pmsFoodVo.price - menuCard.pmsFoodVo.price * menuCard.pmsFoodVo.discount));
        holder.setText(R.id.tv_order_name, menuCard.pmsFoodVo.title);

        RoundedImageView orderImageView = holder.getView(R.id.iv_order);
        // The query string asks the image server for a resized copy with width 150. Glide decodes
        // it as a bitmap, falls back to the launcher icon on failure, and caches the downloaded
        // source data on disk.
        Glide.with(mContext).load(menuCard.pmsFoodVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(orderImageView);
        // The radius is 18 dp converted to pixels for the screen density.
        orderImageView.setCornerRadius(DisplayUtil.dip2px(18.0F));
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sums selectNum over all items, and a null or empty list gives 0: counts of 2, 0 and 3 give
     * 5. It reads the values that the click handlers change, so it is already current when
     * onNumChange fires.
     */
    public int getTotalNum() {
        List<LiveFoodVo> datas = getDatas();
        if (datas == null) {
            return 0;
        }
        int num = 0;
        for (int i = 0; i < getDatas().size(); i++) {
            num += getDatas().get(i).pmsFoodVo.selectNum;
        }

        return num;
    }

    /**
     * The callback carries no data, so a listener must read totals such as getTotalNum() itself.
     */
    public interface OnNumChangeListener {
        void onNumChange();
    }
}
