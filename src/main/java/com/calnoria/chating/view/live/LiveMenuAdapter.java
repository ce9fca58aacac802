/*
 * Fills each row of a recycler list of live-sale food items from a LiveFoodVo, with CommonAdapter
 * supplying the row layout and calling convert for each row it binds. For each row, convert
 * toggles badges and rate labels, loads the icon with Glide, shows the original and discounted
 * prices, and builds a shop distance label from DistanceUtils. Taps on the location area and the
 * manage button go to an optional OnClickListerner. That listener is read at tap time, so
 * setListerner may be called before or after rows are bound.
 */
package com.calnoria.chating.view.live;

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
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveFoodVo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LiveMenuAdapter extends CommonAdapter<LiveFoodVo> {

    /**
     * Held apart from the base class's mContext and used only for the distance lookup.
     */
    Context context;
    private OnClickListerner listerner;

    public LiveMenuAdapter(Context context, List<LiveFoodVo> datas) {
        super(context, R.layout.adapter_live_menu, datas);
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, LiveFoodVo liveVo, int position) {
        if (liveVo != null) {
            RoundedImageView iv_menu_icon = holder.getView(R.id.iv_menu_icon);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_discount = holder.getView(R.id.tv_discount);
            DrawLineTextView tv_price = holder.getView(R.id.tv_price);
            LinearLayout ll_location = holder.getView(R.id.ll_location);
            TextView tv_distance = holder.getView(R.id.tv_distance_num);
            TextView tv_proRate = holder.getView(R.id.tv_proRate);
            TextView tv_reRate = holder.getView(R.id.tv_reRate);
            TextView tv_liveRate = holder.getView(R.id.tv_liveRate);
            TextView tv_manage = holder.getView(R.id.tv_manage);
            ImageView iv_top = holder.getView(R.id.iv_menu_top);
            TextView tv_menu_show = holder.getView(R.id.tv_menu_show);
            // Both branches set visibility because row views are reused; without the else, a badge
            // from a previously bound item would stay visible.
            if(liveVo.isTop){
                iv_top.setVisibility(View.VISIBLE);
            }else{
                iv_top.setVisibility(View.GONE);
            }
            if(liveVo.isShow){
                tv_menu_show.setVisibility(View.VISIBLE);
            }else{
                tv_menu_show.setVisibility(View.GONE);
            }
            // Each rate is a fraction shown as a percent: a proRate of 0.15 is passed to
            // formatPrice as 15.0, then "%" is added. A zero or negative rate hides the label.
            if(liveVo.pmsFoodVo.proRate > 0){
                tv_proRate.setVisibility(View.VISIBLE);
                tv_proRate.setText("拼桌" + PriceUtils.formatPrice(liveVo.pmsFoodVo.proRate * 100) + "%");
            }else{
                tv_proRate.setVisibility(View.GONE);
            }
            if(liveVo.pmsFoodVo.reRate > 0){
                tv_reRate.setVisibility(View.VISIBLE);
                tv_reRate.setText("返现" + PriceUtils.formatPrice(liveVo.pmsFoodVo.reRate * 100) + "%");
            }else{
                tv_reRate.setVisibility(View.GONE);
            }
            if(liveVo.pmsFoodVo.liveRate > 0){
                tv_liveRate.setVisibility(View.VISIBLE);
                tv_liveRate.setText("主播佣金" + PriceUtils.formatPrice(liveVo.pmsFoodVo.liveRate * 100) + "%");
            }else{
                tv_liveRate.setVisibility(View.GONE);
            }
            Glide.with(mContext)
                    .load(liveVo.pmsFoodVo.icon)
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(iv_menu_icon);
            tv_title.setText(liveVo.pmsFoodVo.title);
            // discount is the fraction taken off the price: a price of 100 with discount 0.2 shows
            // 100 - 20 = 80.
            tv_discount.setText("折后¥" + PriceUtils.formatPrice(liveVo.pmsFoodVo.price - (liveVo.pmsFoodVo.price * liveVo.pmsFoodVo.discount)));
            tv_price.setText("¥" + PriceUtils.formatPrice(liveVo.pmsFoodVo.price));
            ll_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no shop the tap does nothing; note that latitude is passed before
                    // longitude.
                    if (listerner != null && liveVo.pmsFoodVo.umsShopVo != null) {
                        listerner.onShowLocation(liveVo.pmsFoodVo.umsShopVo.latitude, liveVo.pmsFoodVo.umsShopVo.longitude);
                    }
                }
            });

            if (liveVo.pmsFoodVo.umsShopVo != null) {
                // An empty longitude skips the lookup and shows only the shop name; getDistance
                // takes longitude first.
                if (!TextUtils.isEmpty(liveVo.pmsFoodVo.umsShopVo.longitude)) {
                    long distance = DistanceUtils.getDistance(context, liveVo.pmsFoodVo.umsShopVo.longitude, liveVo.pmsFoodVo.umsShopVo.latitude);
                    // Above 1000 the label is in kilometres, with two truncated decimals when the
                    // remainder is at least 100. For 1234, step1 is 1 and step2 is 234, which
                    // gives "1.23"; for 1050 the remainder is 50, so only "1" is shown. Exactly
                    // 1000 falls to the metre branch.
                    if (distance > 1000) {
                        long step1 = distance / 1000;
                        long step2 = distance % 1000;
                        if (step2 >= 100) {
                            tv_distance.setText(liveVo.pmsFoodVo.umsShopVo.name + " · 距您" + step1 + "." + (step2 / 10) + "公里");
                        } else {
                            tv_distance.setText(liveVo.pmsFoodVo.umsShopVo.name + " · 距您" + step1 + "公里");
                        }
                    } else {
                        // Zero and positive values are shown in metres; a negative result shows a
                        // prompt to enable location instead.
                        if (distance > -0.01) {
                            tv_distance.setText(liveVo.pmsFoodVo.umsShopVo.name + " · 距您" + distance + "米");
                        } else {
                            tv_distance.setText(liveVo.pmsFoodVo.umsShopVo.name + " · 开启位置");
                        }
                    }
                } else {
                    tv_distance.setText(liveVo.pmsFoodVo.umsShopVo.name);
                }
            }

            // position is captured when the row is bound, so the callback gets the index from bind
            // time.
            tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listerner != null){
                        listerner.onManageClick(position);
                    }
                }
            });

        }
    }

    public void setListerner(OnClickListerner listerner){
        this.listerner = listerner;
    }

    public interface OnClickListerner{

        void onManageClick(int position);

        void onShowLocation(String latitude,String longitude);

    }

}
