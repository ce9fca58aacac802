/*
 * Feeds a RecyclerView with recommended menu items behind a blank header row, using the same
 * view-type codes as the issue list: 3 for the isTopView placeholder that setDataWithTop inserts
 * at index 0, 1 for a null footer entry and 0 for real items. onBindViewHolder fills item cells
 * from each entry's food_info card: cover, title, like count, and a price block with an optional
 * discount label. Taps on the cover or the like label reach the MenuAndFooderClickListener. After
 * a like succeeds, either foodLikeSuccess bumps the stored count and refreshes the display.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Interface.MenuAndFooderClickListener;
import com.calnoria.chating.model.menu.GuessMenuFood;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GuessMenuFoodAdapter extends com.calnoria.chating.Base.BaseAdapter<GuessMenuFood> {

    /**
     * Header view-type code; creation, binding and span sizing all compare against it.
     */
    private int ViewType_TopView = 3;
    public MenuAndFooderClickListener listener;
    public void setMenuAdnFooderListener(MenuAndFooderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_menuguess, parent, false);
            return new MenuFoodViewHolder(rootView);
        }else if(viewType == ViewType_TopView){
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_empty_40, parent, false);
            return new TopViewHolder(rootView);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_no_more, parent, false);
        return new EmptyViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
        if(mDataList.get(position) == null) return 1;
        if(mDataList.get(position).isTopView) return ViewType_TopView;
        return 0;
    }

    /**
     * The parameter shadows the field, so mDataList below is the new list. The header is inserted
     * into the caller's list, which the adapter then uses directly.
     */
    public void setDataWithTop(List<GuessMenuFood> mDataList) {
        if(this.mDataList!=null){
            this.mDataList.clear();
        }
        this.mDataList = mDataList;
        GuessMenuFood top = new GuessMenuFood();
        top.isTopView = true;
        mDataList.add(0,top);
        notifyDataSetChanged();
    }

    /**
     * Uses the same span rule as the issue list: 1 for items and 3 for the header and footer.
     */
    public int getSpanSize(int pos) {
        if(getItemViewType(pos) == 0){
            return 1;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Equivalent to testing for type 0, the only type with a MenuFoodViewHolder to cast to.
        if (getItemViewType(position)!=1&&getItemViewType(position)!=ViewType_TopView) {
            MenuCard data = mDataList.get(position).food_info;
            MenuFoodViewHolder menuFoodholder = (MenuFoodViewHolder) holder;
            // asBitmap loads a static image, and the appended query asks the image host for width
            // 300.
            Glide.with(menuFoodholder.imgBg.getContext())
                    .load(data.getCoverUrl() + "?x-oss-process=image/resize,w_300,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(menuFoodholder.imgBg);
            //餐单名称
            if (!StringUtils.isEmpty(data.title)) {
                menuFoodholder.tvTitle.setText(data.title);
            } else {
                menuFoodholder.tvTitle.setText("");
            }
            //推人数
            if (data.getLikeNum() > 0) {
                menuFoodholder.tvFoodLike.setNumber(data.getLikeNum(),"人推");
            } else {
                menuFoodholder.tvFoodLike.setText("推");
            }
            // With no price, the price and discount views are hidden.
            if (!StringUtils.isEmpty(data.price)) {
                menuFoodholder.tvPrice.setVisibility(View.VISIBLE);
                // A discount applies only when it is present and above zero. price and discount
                // are decimal strings, and a non-numeric one makes the BigDecimal constructor
                // throw NumberFormatException. showPrice is price × (100 − discount) / 100 rounded
                // half-up to two places: price 50 with discount 20 gives 50 × 80 / 100 = 40.00.
                if(!StringUtils.isEmpty(data.discount)&&new BigDecimal(data.discount).compareTo(BigDecimal.ZERO)>0){
                    String showPrice=new BigDecimal(data.price).multiply(new BigDecimal(100).subtract(new BigDecimal(data.discount))).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).toString();
                    // In this branch tvPrice shows the undiscounted price, and the discount itself
                    // goes into tvDiscount.
                    menuFoodholder.tvPrice.setText("¥"+ Utils.subZeroAndDot(data.price));
                    menuFoodholder.tvDiscount.setVisibility(View.VISIBLE);
                    // The label reads 免费 when the discount is exactly 100 or rounding takes the
                    // result to zero. For example, price 0.01 with discount 99.9 gives 0.01 × 0.1
                    // / 100 = 0.00001, which rounds to 0.00.
                    if(new BigDecimal(data.discount).compareTo(new BigDecimal(100))==0||new BigDecimal(showPrice).compareTo(BigDecimal.ZERO)==0){
                        menuFoodholder.tvDiscount.setText("免费");
                    }else{
                        // Otherwise the label is (100 − discount) / 10 at two places, so discount
                        // 20 gives 8.00, which is passed through subZeroAndDot and followed by 折.
                        menuFoodholder.tvDiscount.setText(new StringBuilder().append(Utils.subZeroAndDot(new BigDecimal(100).subtract(new BigDecimal(data.discount)).divide(new BigDecimal(10),2,BigDecimal.ROUND_HALF_UP).toString())).append("折"));
                    }

                    String discountPrice=new BigDecimal(data.price).subtract(new BigDecimal(showPrice)).divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP).toString();
                    int discountNum=data.discount_num;

                }else{
                    // Without a positive discount, a zero price still shows 免费, and any other
                    // price hides the label.
                    if(new BigDecimal(data.price).compareTo(BigDecimal.ZERO)==0){
                        menuFoodholder.tvDiscount.setText("免费");
                        menuFoodholder.tvDiscount.setVisibility(View.VISIBLE);
                    }else{
                        menuFoodholder.tvDiscount.setVisibility(View.GONE);
                    }
                    menuFoodholder.tvPrice.setText("¥ "+Utils.subZeroAndDot(data.price));
                }
            } else {
                menuFoodholder.tvPrice.setText("");
                menuFoodholder.tvPrice.setVisibility(View.GONE);
                menuFoodholder.tvDiscount.setVisibility(View.GONE);
            }

        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }
    public class MenuFoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_food_like)
        NumPeopleTextView tvFoodLike;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public MenuFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.tv_food_like, R.id.img_bg})
        void itemClick(View view) {
            // An early return keeps -1 away from mDataList.get while the item is being removed or
            // awaiting layout.
            if(getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()){
                case R.id.tv_food_like:
                    if(listener!=null){
                        // The holder itself is passed along with the food id and position, giving
                        // the listener access to this holder's foodLikeSuccess.
                        listener.onFoodLikeClick(mDataList.get(getAdapterPosition()).food_info.getFoodId(), 0, getAdapterPosition(),this);
                    }
                    break;
                case R.id.img_bg:
                    if(listener!=null){
                        // A cover tap sends the entry's user_id and icon_url, not the food card.
                        listener.onMenuItemClick(mDataList.get(getAdapterPosition()).user_id,mDataList.get(getAdapterPosition()).icon_url);
                    }
                    break;
            }
        }

        /**
         * Increments the stored count and redraws only this label. It reads getAdapterPosition at
         * call time, so it updates whichever entry the holder shows then.
         */
        public void foodLikeSuccess(){
            mDataList.get(getAdapterPosition()).food_info.addLikeNum();
            tvFoodLike.setNumber(mDataList.get(getAdapterPosition()).food_info.getLikeNum(), "人推");
        }
    }
    public class TopViewHolder extends RecyclerView.ViewHolder {
        public TopViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Does the same increment by position, but notifyDataSetChanged rebinds every visible row
     * rather than the one label.
     */
    public void foodLikeSuccess(int adapterPosition) {
        mDataList.get(adapterPosition).food_info.addLikeNum();
        notifyDataSetChanged();
    }



}
