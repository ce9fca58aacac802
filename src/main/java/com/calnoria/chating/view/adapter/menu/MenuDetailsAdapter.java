/*
 * Binds MenuCard entries of the ordering menu list: single price, title, an optional description,
 * a like indicator when getLikeNum is positive, and the selected count. Every value is read from
 * the MenuCard on each bind, so callers change selectNum and refresh the adapter to update a row.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 点菜主页菜单 . List  recycle
 **/

public class MenuDetailsAdapter extends CommonAdapter<MenuCard> {

    public MenuDetailsAdapter(Context context, List<MenuCard> list) {
        super(context, R.layout.activity_menu_details_item, list);
    }

    @Override
    protected void convert(ViewHolder holder, MenuCard menuCard, int position) {
        TextView tvTitle = holder.getView(R.id.tv_menu_title);
        TextView tvPrice = holder.getView(R.id.tv_menu_price);
        TextView tvFree = holder.getView(R.id.tv_menu_free);
        TextView tvLikeNum = holder.getView(R.id.tv_like_num);
        TextView tvEatNumber = holder.getView(R.id.tv_eat_number);
        TextView tvDescribe = holder.getView(R.id.tv_menu_describe);

        // The price comes from getSinglePricePre, formatted by Utils.subZeroAndDot.
        tvPrice.setText(Utils.subZeroAndDot(menuCard.getSinglePricePre()) + "");
        tvTitle.setText(menuCard.getShowTitle());

        // An empty description hides the view rather than leaving a blank line.
        if (!StringUtils.isEmpty(menuCard.getShowDesc())) {
            tvDescribe.setText(menuCard.getShowDesc());
            tvDescribe.setVisibility(View.VISIBLE);
        } else {
            tvDescribe.setVisibility(View.GONE);
        }
        if (menuCard.getLikeNum() > 0) {
            tvLikeNum.setVisibility(View.VISIBLE);
        } else {
            tvLikeNum.setVisibility(View.GONE);
        }

        // E.g. selectNum 2 shows "2 份"; 0 or less shows the bare number.
        if (menuCard.selectNum > 0){
            tvEatNumber.setText(new StringBuilder("").append(menuCard.selectNum ).append(" 份"));
        }else{
            tvEatNumber.setText(new StringBuilder("").append(menuCard.selectNum ));
        }
    }


}
