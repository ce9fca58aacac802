/*
 * Fills each dialog_menu_list_item row from one PzOrderBean: the price with a yuan sign, the
 * title, an unsigned count and a rounded icon loaded from the network. CommonAdapter provides the
 * view holder and calls convert for each row it binds.
 */
package com.calnoria.chating.view.order;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DialogMenuListAdapter extends CommonAdapter<PzOrderBean> {
    public DialogMenuListAdapter(Context context, List<PzOrderBean> data) {
        super(context, R.layout.dialog_menu_list_item, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final PzOrderBean item, final int position) {
        viewHolder.setText(R.id.tv_order_price, "¥"+PriceUtils.formatPrice(item.price));
        viewHolder.setText(R.id.tv_order_name, item.title);

        // The count is shown without its sign, so a changeNum of -2 and one of 2 both read x2.
        if(item.changeNum < 0){
            viewHolder.setText(R.id.tv_changeNum, "x"+(-item.changeNum));
        }
        else{
            viewHolder.setText(R.id.tv_changeNum, "x"+(item.changeNum));
        }


        RoundedImageView imageView = viewHolder.getView(R.id.iv_order);
        // An image-processing query is appended to the icon URL. If loading fails, the launcher
        // icon is shown, and the source data is kept in the disk cache.
        Glide.with(mContext).load(item.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        // 18 dp is converted to pixels for the screen's density.
        imageView.setCornerRadius(DisplayUtil.dip2px(18));

    }
}
