/*
 * Binds each LiveFoodVo in a live-stream menu list to one row for a buying viewer: dish image,
 * title, discounted and original price, share and cashback rates, shop name and distance, and a
 * select marker. Row taps go to the one OnClickListerner set through setListerner, which is read
 * at click time, so it may be set after construction. Selection is kept in each item's isSelect
 * flag, which the row toggles itself, so the flag and the icon stay in step when rows are rebound.
 * Users that UserManager reports as sellers get a toast instead of buying or selecting.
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
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveFoodVo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描述：购买用户预览菜单
 */

public class LiveMenuBuyerAdapter extends CommonAdapter<LiveFoodVo> {

    /**
     * Used only for DistanceUtils; image loading uses the base class's mContext instead.
     */
    Context context;

    public LiveMenuBuyerAdapter(Context context, List<LiveFoodVo> datas) {
        super(context, R.layout.adapter_live_menu_buyer, datas);
        this.context = context;
    }

    /**
     * Runs for every row shown, recycled ones included, so each state-driven view is set in both
     * branches of its check; a null item leaves the recycled row's old content in place.
     */
    @Override
    protected void convert(final ViewHolder holder, final LiveFoodVo liveVo, final int position) {
        if (liveVo == null) {
            return;
        }

        final LinearLayout layout = holder.getView(R.id.layout);
        RoundedImageView ivMenuIcon = holder.getView(R.id.iv_menu_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        LinearLayout llLocation = holder.getView(R.id.ll_location);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        DrawLineTextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView tvDistanceNum = holder.getView(R.id.tv_distance_num);
        TextView tvProRate = holder.getView(R.id.tv_proRate);
        TextView tvReRate = holder.getView(R.id.tv_reRate);
        final ImageView iv_select = holder.getView(R.id.iv_select);
        TextView tvMenuShow = holder.getView(R.id.tv_menu_show);
        final ImageView iv_qiang = holder.getView(R.id.iv_qiang);


        iv_qiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    ToastUtils.showToast(iv_qiang.getContext(), "暂不支持商家点菜");
                } else {
                    if (listerner != null) {
                        listerner.onBuyClick(position);
                    }
                }
            }
        });

        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop owner's menu page with the shop's user id and icon; this needs
                // both a shop and a registered listener, although the listener itself is not
                // called.
                if (listerner != null && liveVo.pmsFoodVo.umsShopVo != null) {
                    new Navigator().navigateToUserMenuPage(v.getContext(), liveVo.pmsFoodVo.umsShopVo.userVo.userId, liveVo.pmsFoodVo.umsShopVo.icon, null);
                }
            }
        });

        tvDistanceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude is passed first, as the interface declares, while DistanceUtils below
                // takes longitude first.
                if (listerner != null && liveVo.pmsFoodVo.umsShopVo != null) {
                    listerner.onShowLocation(liveVo.pmsFoodVo.umsShopVo.latitude, liveVo.pmsFoodVo.umsShopVo.longitude);
                }
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    ToastUtils.showToast(iv_qiang.getContext(), "暂不支持商家点菜");
                } else {
                    // Flips the flag on the shared item and repaints only this row's icon at once,
                    // with no adapter refresh; onSelect is called afterwards.
                    liveVo.isSelect = !liveVo.isSelect;
                    if (liveVo.isSelect) {
                        iv_select.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice2);
                    } else {
                        iv_select.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                    }
                    if (listerner != null) {
                        listerner.onSelect(position);
                    }
                }
            }
        });

        // Recycled holders keep the previous row's background, so the icon is restored from the
        // flag on every bind.
        if (liveVo.isSelect) {
            iv_select.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice2);
        } else {
            iv_select.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
        }
        if (liveVo.isShow) {
            tvMenuShow.setVisibility(View.VISIBLE);
        } else {
            tvMenuShow.setVisibility(View.GONE);
        }
        // The rate is a fraction: proRate 0.15 passes 15.0 to formatPrice, which is shown after
        // the label with a percent sign.
        if (liveVo.pmsFoodVo.proRate > 0) {
            tvProRate.setVisibility(View.VISIBLE);
            tvProRate.setText("拼桌" + PriceUtils.formatPrice(liveVo.pmsFoodVo.proRate * 100) + "%");
        } else {
            tvProRate.setVisibility(View.GONE);
        }

        if (liveVo.pmsFoodVo.reRate > 0) {
            tvReRate.setVisibility(View.VISIBLE);
            tvReRate.setText("返现" + PriceUtils.formatPrice(liveVo.pmsFoodVo.reRate * 100) + "%");
        } else {
            tvReRate.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(liveVo.pmsFoodVo.icon)
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivMenuIcon);
        tvTitle.setText(liveVo.pmsFoodVo.title);
        // discount is the fraction taken off: price 20 and discount 0.2 give 20 - 4 = 16. With
        // discount 0 the two prices are equal, so the original price view is hidden.
        double discountPrice = liveVo.pmsFoodVo.price - (liveVo.pmsFoodVo.price * liveVo.pmsFoodVo.discount);
        tvDiscount.setText("折后¥" + PriceUtils.formatPrice(discountPrice));
        tvPrice.setText("¥" + PriceUtils.formatPrice(liveVo.pmsFoodVo.price));
        if (liveVo.pmsFoodVo.price == discountPrice) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
        }

        if (liveVo.pmsFoodVo.umsShopVo != null) {
            tvShopName.setText(liveVo.pmsFoodVo.umsShopVo.name);
            // Distance is computed only when the shop has a longitude; latitude is not checked.
            if (!TextUtils.isEmpty(liveVo.pmsFoodVo.umsShopVo.longitude)) {
                long dis = DistanceUtils.getDistance(context, liveVo.pmsFoodVo.umsShopVo.longitude,
                        liveVo.pmsFoodVo.umsShopVo.latitude);
                long m = 1000;
                // Above 1000 m the distance is shown in kilometres with two digits from the
                // remainder: 2350 gives k=2, c=350, 350/10=35, so 2.35 km; 2050 gives c=50, under
                // 100, so plain 2 km. Exactly 1000 goes to the metre branch.
                if (dis > m) {
                    long k = dis / m;
                    long c = dis % m;
                    if (c >= m / 10) {
                        tvDistanceNum.setText(" · 距您" + k + "." + c / (m / 100) + "公里");
                    } else {
                        tvDistanceNum.setText(" · 距您" + k + "公里");
                    }
                } else if (dis > -0.01) {
                    tvDistanceNum.setText(" · 距您" + dis + "米");
                } else {
                    tvDistanceNum.setText(" · 开启位置");
                }
            } else {
                tvDistanceNum.setText(null);
            }


        }
    }

    /**
     * Null until setListerner is called; every click path checks it before acting.
     */
    private OnClickListerner listerner;

    public void setListerner(OnClickListerner listerner) {
        this.listerner = listerner;
    }

    public interface OnClickListerner {
        void onSelect(int position);

        void onShowLocation(String latitude, String longitude);

        void onBuyClick(int position);
    }
}
