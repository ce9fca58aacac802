/*
 * Lists FoodCartInfo dishes with a title, a price prefixed by "¥" and a rounded icon, using the
 * pz_menu_adapter_item row layout.
 */
package com.calnoria.chating.view.adapter.punch;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzMenuAdapter extends CommonAdapter<FoodCartInfo> {

    public PzMenuAdapter(Context context, List<FoodCartInfo> list) {
        super(context, R.layout.pz_menu_adapter_item, list);
    }

    @Override
    protected void convert(ViewHolder holder, FoodCartInfo chatRoom, int position) {
        // A null entry returns early, leaving the recycled row's views as they were.
        if (chatRoom == null) return;
        TextView tv_title = holder.getView(R.id.tv_pz_menu_title);
        tv_title.setText(chatRoom.title);
        // price is turned into a string and passed through subZeroAndDot before the "¥" prefix is
        // added.
        holder.setText(R.id.tv_pz_menu_price,"¥"+Utils.subZeroAndDot(chatRoom.price+""));
        RoundedImageView iv_head = holder.getView(R.id.iv_menu_head);
        // The icon is loaded as a bitmap, falling back to the launcher drawable on error.
        Glide.with(mContext).load(chatRoom.icon).asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_head);

    }
}
