/*
 * Binds each FoodCartInfo in the list to one row of the adapter_free_eat_account_menu layout,
 * showing the item's icon, title and price. CommonAdapter supplies the view holder and calls
 * convert for each bound position.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FreeEatAccountMenuAdapter extends CommonAdapter<FoodCartInfo> {
    public FreeEatAccountMenuAdapter(Context context, List<FoodCartInfo> datas) {
        super(context, R.layout.adapter_free_eat_account_menu, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FoodCartInfo item, int position) {
        ImageView imgBg = holder.getView(R.id.img_bg);
        TextView tvPrice = holder.getView(R.id.tv_price);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        TextView tvTitle = holder.getView(R.id.tv_title);
            imgBg.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            // A fixed resize query is appended to the icon URL before loading, and Glide caches
            // the source image on disk; a null icon becomes the text "null" in front of that
            // query.
            Glide.with(imgBg.getContext()).load(item.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            // An empty or null title is set to "" rather than skipped, so a recycled row never
            // keeps the previous item's title.
            if (!StringUtils.isEmpty(item.title)) {
                tvTitle.setText(item.title);
            } else {
                tvTitle.setText("");
            }
            // The price is formatted by PriceUtils.formatPrice and shown after a "¥" prefix.
            tvPrice.setText("¥" + PriceUtils.formatPrice(item.price));
            imgBg.setOnClickListener(v -> {
            });

    }
}
