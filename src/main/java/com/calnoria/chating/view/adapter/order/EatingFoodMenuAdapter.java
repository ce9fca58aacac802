/*
 * Fills each dish card in an order's horizontal menu: the image, title, quantity and price of one
 * OmsOrderItemVo. EatingFoodAdapter creates one instance for each order row it binds and passes
 * that row's position.
 */
package com.calnoria.chating.view.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.dataNew.ShopLogPageVo;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class EatingFoodMenuAdapter extends CommonAdapter<ShopLogPageVo.OmsOrderItemVo> {
    /**
     * The position of the enclosing order row, given when the adapter is created.
     */
    private int fatherPosition;

    public EatingFoodMenuAdapter(Context mContext, List<ShopLogPageVo.OmsOrderItemVo> datas, int fatherPosition) {
        super(mContext, R.layout.eating_food_menu_card, datas);
        this.fatherPosition = fatherPosition;
    }


    @Override
    protected void convert(ViewHolder holder, ShopLogPageVo.OmsOrderItemVo omsOrderItemVo, int position) {
        ImageView imgAllBg = holder.getView(R.id.img_bg);
        TextView tvPrice = holder.getView(R.id.tv_price);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvFoodNumber = holder.getView(R.id.tv_food_number);
        CardView rootView = holder.getView(R.id.cv_root);

        // The image and content are made visible on every bind, so a recycled card shows both
        // again.
        imgAllBg.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        // The quantity is shown with an "x" prefix, so a num of 2 appears as "x2".
        tvFoodNumber.setText("x"+omsOrderItemVo.num);

        // An image-processing query asks for a 150-pixel-wide version of the dish image, and the
        // source data is cached on disk.
        Glide.with(imgAllBg.getContext())
                .load(omsOrderItemVo.icon
                        + "?x-oss-process=image/resize,w_150,limit_0")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgAllBg);
        // An empty title clears the text, so a recycled card does not keep the previous dish's
        // name.
        if (!StringUtils.isEmpty(omsOrderItemVo.title)){
            tvTitle.setText(omsOrderItemVo.title);
        }else {
            tvTitle.setText("");
        }
        // The price is formatted by Utils.subZeroAndDot and prefixed with "¥".
        tvPrice.setText("¥"+ Utils.subZeroAndDot(omsOrderItemVo.price));

    }
}
