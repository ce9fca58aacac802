/*
 * Binds each MenuCard to an activity_menu_item row showing its quantity, price, name and rounded
 * icon, and adds up the selected quantities across the whole list.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;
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

/** 菜单 订单界面 预定商品列表的适配器。
 *
 */
public class MenuAdapter extends CommonAdapter<MenuCard> {

    public MenuAdapter(Context context, List<MenuCard> datas) {
        super(context, R.layout.activity_menu_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MenuCard o, int position) {
        final MenuCard menuCard = o;

        TextView tv_order_number = holder.getView(R.id.tv_order_number);
        tv_order_number.setText("x" + menuCard.selectNum);
        // The price is stored as text and parsed to a double before formatting, so text that is
        // not a number makes parseDouble throw.
        holder.setText(R.id.tv_order_price, "¥" + PriceUtils.formatPrice(Double.parseDouble(menuCard.price)));
        holder.setText(R.id.tv_order_name, menuCard.title);
        RoundedImageView iv_order_icon = holder.getView(R.id.iv_order);

        // The appended query asks for a 150-pixel-wide resize, the launcher icon shows if loading
        // fails, and SOURCE caches the downloaded original.
        Glide.with(mContext).load(menuCard.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                .error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_order_icon);
        // The 18 dp radius is converted to pixels for the view.
        iv_order_icon.setCornerRadius(DisplayUtil.dip2px(18));
    }

    /**
     * Adds selectNum over every item, so quantities of 2 and 3 give 5; a null or empty list gives
     * 0.
     */
    public int getTotalNum() {
        int sum = 0;
        if(getDatas()==null)return 0;
        for (int i = 0; i < getDatas().size(); i++) {
            sum += getDatas().get(i).selectNum;
        }
        return sum;
    }
}
