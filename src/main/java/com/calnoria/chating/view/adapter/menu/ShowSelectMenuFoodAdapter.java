/*
 * Displays a read-only summary of chosen dishes. Each row shows the cover image cropped to fill
 * with rounded corners, the title, an original price drawn struck through, the current price and
 * an "x" count. The count and buy area of the row layout are set INVISIBLE, which keeps their
 * space but hides them. onCreateViewHolder only creates SelectFoodViewHolder, so onBindViewHolder
 * casts without checking.
 */
package com.calnoria.chating.view.adapter.menu;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.view.activity.R;

public class ShowSelectMenuFoodAdapter extends BaseAdapter<MenuCard> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View if_shoppingcars = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_foodselectcard, parent, false);
        return new SelectFoodViewHolder(if_shoppingcars);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectFoodViewHolder foodViewHolder = (SelectFoodViewHolder) holder;
        MenuCard selectMenuCard = mDataList.get(position);

        // Center crop runs before the corner transform, so the corners are rounded on the image
        // after it is cropped. The URL gets the same width-300 resize query as the food cards.
        Glide.with(foodViewHolder.imgCover.getContext())
                .load(selectMenuCard.getCoverUrl()+ "?x-oss-process=image/resize,w_300,limit_0")
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new CenterCrop(foodViewHolder.imgCover.getContext()), new GlideCornersTransform(foodViewHolder.imgCover.getContext()))
                .into(foodViewHolder.imgCover);

        foodViewHolder.tvTitle.setText(selectMenuCard.getShowTitle());

        // Both prices use a ¥ sign followed by a space. The paint flags set on the next line
        // replace the existing flags rather than adding to them, and a recycled view keeps that
        // paint.
        foodViewHolder.tvPricePre.setText(new StringBuilder("¥ ").append(selectMenuCard.getTotalPricePre()));
        // strike through the original price
        foodViewHolder.tvPricePre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        foodViewHolder.tvPrice.setText(new StringBuilder("¥ ").append(selectMenuCard.getTotalPrice()));

        // The quantity comes from selectNum, so 3 shows as "x3".
        foodViewHolder.tvSelectNum2.setText(new StringBuilder("x").append(selectMenuCard.selectNum));

        foodViewHolder.tvSelectNum.setVisibility(View.INVISIBLE);

        foodViewHolder.llBuy.setVisibility(View.INVISIBLE);

    }


    class SelectFoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price_pre)
        TextView tvPricePre;

        @BindView(R.id.ll_buy)
        View llBuy;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_select_num)
        TextView tvSelectNum;
        @BindView(R.id.tv_select_num_2)
        TextView tvSelectNum2;


        public SelectFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
