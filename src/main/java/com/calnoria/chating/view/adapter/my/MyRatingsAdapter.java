/*
 * Binds each rating record to a row of a CommonAdapter list, showing the shop's name and icon from
 * the record's umsShopVo. CommonAdapter inflates the item layout given to the constructor and
 * calls convert once per visible position.
 */
package com.calnoria.chating.view.adapter.my;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.my.MyRatingsBean;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyRatingsAdapter extends CommonAdapter<MyRatingsBean>{

    public MyRatingsAdapter(Context context, List<MyRatingsBean> datas) {
        // All rows share a single layout, so convert only fills views and never picks a layout.
        super(context, R.layout.fragment_my_ratings_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyRatingsBean myRatingsBean, int position) {
            // When umsShopVo is null the title and image are cleared, so a recycled row does not
            // keep whatever it last showed.
            if (myRatingsBean.umsShopVo!=null){
                holder.setText(R.id.tv_ratings_title, myRatingsBean.umsShopVo.name);
                //转换图片
                ImageView imageView = holder.getView(R.id.iv_ratings);
                // Glide loads the icon asynchronously into the row's image view, caches the source
                // data on disk and shows the launcher drawable if the load fails.
                Glide.with(mContext)
                        .load(myRatingsBean.umsShopVo.icon)
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);
            } else {
                holder.setText(R.id.tv_ratings_title, "");
                ImageView imageView = holder.getView(R.id.iv_ratings);
                Glide.clear(imageView);
                imageView.setImageDrawable(null);
            }
    }

}
