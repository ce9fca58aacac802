/*
 * Binds recipe cards for a live-sale picker into RecyclerView rows. Each row shows the image, the
 * title, optional rate badges, the discounted and original price, and a selection checkbox icon.
 * Tapping a row flips the card's isSelect flag, redraws that row, and then reports the position to
 * an OnBuyClickListener; in this document that listener is the parent adapter, which keeps the
 * list of chosen cards. The selection state lives on the MenuCard objects themselves, so it
 * survives rebinding as long as the same objects stay in the data list.
 */
package com.calnoria.chating.view.live.addSale;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.customView.DrawLineTextView;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LiveSaleRecipeTypeAdapter extends CommonAdapter<MenuCard> {
    private OnBuyClickListener listener;
    private boolean showLike = true;//是否显示菜谱点赞
    private boolean isMine;
    private boolean isBusiness = false;//是否是商户
    public LiveSaleRecipeTypeAdapter(Context context, List<MenuCard> data) {
        super(context, R.layout.row_menu_foodcard_live_sale, data);
    }

    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }


    /**
     * Raises the like count of the card at position by one in the local data only, then redraws
     * that row; position must be a valid index into getDatas().
     */
    public void foodLikeSuccess(int position) {
        //模拟UI更新点赞数量
        getDatas().get(position).setLikeNum(getDatas().get(position).getLikeNum()+1);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(ViewHolder holder, final MenuCard menuCard, final int position) {
        LinearLayout layout = holder.getView(R.id.layout);
        RoundedImageView iv_menu_icon = holder.getView(R.id.iv_menu_icon);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        DrawLineTextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_proRate = holder.getView(R.id.tv_proRate);
        TextView tv_reRate = holder.getView(R.id.tv_reRate);
        TextView tv_liveRate = holder.getView(R.id.tv_liveRate);
        ImageView iv_select = holder.getView(R.id.iv_select);
        //菜谱图片
        Glide.with(iv_menu_icon.getContext()).load(menuCard.icon + "?x-oss-process=image/resize,w_300,limit_0")
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_menu_icon);//加载失败显示默认图片
        // Each rate badge shows only when its rate is positive, and a zero or negative rate hides
        // it. The rate is multiplied by 100 before formatting, so a stored 0.05 is formatted from
        // 5 and shown with a percent sign.
        if (menuCard.proRate > 0) {
            tv_proRate.setVisibility(View.VISIBLE);
            tv_proRate.setText("拼桌"+PriceUtils.formatPrice(menuCard.proRate * 100f)+"%");
        } else {
            tv_proRate.setVisibility(View.GONE);
        }
        if (menuCard.reRate > 0) {
            tv_reRate.setVisibility(View.VISIBLE);
            tv_reRate.setText("返现"+PriceUtils.formatPrice(menuCard.reRate * 100f) + "%");
        } else {
            tv_reRate.setVisibility(View.GONE);
        }
        if (menuCard.liveRate > 0) {
            tv_liveRate.setVisibility(View.VISIBLE);
            tv_liveRate.setText("主播佣金"+PriceUtils.formatPrice(menuCard.liveRate * 100f) + "%");
        } else {
            tv_liveRate.setVisibility(View.GONE);
        }

        tv_title.setText(menuCard.title);    //菜谱名称
        //判断菜谱是否打折
        double original = TextUtils.isEmpty(menuCard.price) ? 0 : Double.valueOf(menuCard.price).doubleValue();
        double discount = TextUtils.isEmpty(menuCard.discount) ? 0 : Double.valueOf(menuCard.discount).doubleValue();
        // An empty price or discount counts as 0, and the discount is the fraction taken off:
        // price 10 with discount 0.2 gives 10 - 10 * 0.2 = 8.
        double price = original - original * discount;
        tv_discount.setText("折后\u00a5" + PriceUtils.formatPrice2(price));
        tv_price.setText("\u00a5" + menuCard.price);
        // The struck-through original price is hidden only when the raw price string is textually
        // equal to the formatted discounted price, for example with no discount and a price
        // already stored in formatPrice2's format. Any textual difference keeps both prices
        // visible.
        if(!TextUtils.isEmpty(menuCard.price)&&menuCard.price.equals(PriceUtils.formatPrice2(price))){
        tv_price.setVisibility(View.GONE);
        }else{
            tv_price.setVisibility(View.VISIBLE);
        }
        // The checkbox icon follows isSelect, so rebinding after a tap shows the new state.
        if(menuCard.isSelect){
            iv_select.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice2);
        }else{
            iv_select.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so onSelect reads the new isSelect
                // value to decide whether to add or remove the card.
                menuCard.isSelect = !menuCard.isSelect;
                notifyItemChanged(position);
                if (listener != null)
                    listener.onSelect(position);
            }
        });

    }

    /**
     * Callbacks from a row; onSelect receives the index within this adapter's own list, not the
     * parent row's position.
     */
    public interface OnBuyClickListener {
        void onSelect(int position);

        void onShowError(String error);

        void selectBigPic(int position);
    }

}
