/*
 * Turns each FoodCartInfo into a dish card in a RecyclerView and has two layouts in one row view.
 * An item with an empty id becomes a placeholder card. Any other item gets a loaded picture, a
 * title, a badge for its quantity change, a price and a change reason. Each row view is reused, so
 * every bind sets the visibility of both layouts again.
 */
package com.calnoria.chating.view.pj;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PjDishesMenuAdapter extends CommonAdapter<FoodCartInfo> {

    List<punchPerson> punchPersonList;

    public PjDishesMenuAdapter(Context context, List<FoodCartInfo> list) {
        super(context, R.layout.row_food_card_pj, list);
    }

    @Override
    protected void convert(ViewHolder holder, FoodCartInfo info, int position) {
        ImageView imgBg = holder.getView(R.id.img_bg);
        NumPeopleTextView tvLikeNum = holder.getView(R.id.tv_like_num);
        TextView tvPrice = holder.getView(R.id.tv_price);
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvErrorReason = holder.getView(R.id.tv_error_reason);
        FlashTextView tvNewOrder = holder.getView(R.id.tv_new_order);
        LinearLayout layoutEmpty = holder.getView(R.id.layout_empty);

        // A placeholder hides the image and content and shows the empty layout. Rows 0 and 1 get
        // their own backgrounds. Rows from 2 on keep whatever background the layout or an earlier
        // bind left.
        if (TextUtils.isEmpty(info.getId())) {
            imgBg.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            if (position == 0) {
                layoutEmpty.setBackgroundResource(R.mipmap.bg_add_menu1);
            } else if (position == 1) {
                layoutEmpty.setBackgroundResource(R.mipmap.bg_add_menu2);
            }
            return;
        } else {
            // A reused view may last have shown a placeholder, so the content is made visible
            // again and the empty layout hidden.
            imgBg.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
        imgBg.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.VISIBLE);
        // A processing query is added to the icon URL so the image service sends a copy resized to
        // width 150.
        Glide.with(imgBg.getContext())
                .load(info.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgBg);
        // The title is set to an empty string when it is missing, so text from a reused row does
        // not stay behind.
        if (!StringUtils.isEmpty(info.title)) {
            tvTitle.setText(info.title);
        } else {
            tvTitle.setText("");
        }
        // The badge is hidden when there is no change info or the count is zero. A count of 3
        // shows "增3份". A count of -2 shows "减2份", with the sign turned into the prefix and the
        // number made absolute.
        if (info.change_info == null) {
            tvNewOrder.setVisibility(View.GONE);
        } else {
            int change = info.change_info.getChangeNum();
            if (change == 0) {
                tvNewOrder.setVisibility(View.GONE);
            } else {
                tvNewOrder.setVisibility(View.VISIBLE);
                tvNewOrder.setText(new StringBuilder(change > 0 ? "增" : "减").append(Math.abs(change)).append("份"));
            }
        }
        // The price is shown with a yuan sign in front of the text PriceUtils returns.
        tvPrice.setText("¥" + PriceUtils.formatPrice(info.price));
        // Every real row shows the reason view, even when the reason is empty.
        tvErrorReason.setVisibility(View.VISIBLE);
        tvErrorReason.setText(info.getChangeReason());
    }
}
