/*
 * Lists MenuCard food items in a RecyclerView, each with a selected count, and turns those counts
 * into order JSON and price totals. Add and subtract clicks in a row only go to
 * OnItemClickListener. Counts change through addNumber and delNumber, which the holder never calls
 * itself. canSelect shows or hides the add/subtract controls, and isOpen collapses the list to at
 * most one row. The JSON builders mostly emit items with a positive count, and the totals add up
 * each item's price string as a BigDecimal, rounded to two decimals.
 */
package com.calnoria.chating.view.adapter.order;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SelectFoodAdapter extends BaseAdapter<MenuCard> {

    /**
     * Read only in onBindViewHolder, so changing it does not redraw rows already bound until the
     * adapter is notified.
     */
    public boolean canSelect = false;
    /**
     * Read by getItemCount and onBindViewHolder; as with canSelect, the setter does not refresh
     * the list.
     */
    public boolean isOpen = true;

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_foodselectcard, parent, false);
        return new SelectFoodViewHolder(v);
    }

    /**
     * The count never drops below zero, and only that row is rebound; a pos outside the list
     * throws from List.get.
     */
    public void delNumber(int pos) {
        if (mDataList.get(pos).selectNum > 0) {
            mDataList.get(pos).selectNum--;
            notifyItemChanged(pos);
        }
    }

    /**
     * No upper limit; the count grows by one per call.
     */
    public void addNumber(int pos) {
        mDataList.get(pos).selectNum++;
        notifyItemChanged(pos);
    }

    /**
     * Keys are snake_case. Adapter items count only when selectNum > 0, but every foodList entry
     * is added whatever its count. cart_id is added only when showCartId is true and it is
     * non-empty. Example: adapter counts 2 and 0 plus one foodList entry with count 0 give two
     * objects. Returns "" rather than "[]" when mDataList is null, and foodList must not be null.
     */
    public String getSelectFoodWithOtherFood(List<MenuCard> foodList, boolean showCartId) {
        List lista = new ArrayList();
        if (mDataList == null)
            return "";
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).selectNum > 0) {
                Map map = new ArrayMap();
                map.put("food_id", mDataList.get(i).getFoodId());
                if (!StringUtils.isEmpty(mDataList.get(i).cart_id) && showCartId)
                    map.put("cart_id", mDataList.get(i).cart_id);
                map.put("num", mDataList.get(i).selectNum);
                lista.add(map);
            }
        }
        for (int i = 0; i < foodList.size(); i++) {
            Map map = new ArrayMap();
            map.put("food_id", foodList.get(i).getFoodId());
            if (!StringUtils.isEmpty(foodList.get(i).cart_id) && showCartId)
                map.put("cart_id", foodList.get(i).cart_id);
            map.put("num", foodList.get(i).selectNum);
            lista.add(map);
        }
        return JSON.toJSONString(lista);
    }

    /**
     * Uses camelCase keys, takes foodId from getId rather than getFoodId, and puts the cart id
     * under "id".
     */
    @Deprecated
    public String getSelectFoodJson(boolean showCartId) {
        List lista = new ArrayList();
        if (mDataList == null)
            return "";
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).selectNum > 0) {
                Map map = new ArrayMap();
                map.put("foodId", mDataList.get(i).getId());
                if (showCartId && !StringUtils.isEmpty(mDataList.get(i).cart_id))
                    map.put("id", mDataList.get(i).cart_id);
                map.put("num", mDataList.get(i).selectNum);
                lista.add(map);
            }
        }
        return JSON.toJSONString(lista);
    }

    /**
     * Same output as the one-argument form, with the given orderId added to every object.
     */
    public String getSelectFoodJson(boolean showCartId, String orderId) {
        List lista = new ArrayList();
        if (mDataList == null)
            return "";
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).selectNum > 0) {
                Map map = new ArrayMap();
                map.put("foodId", mDataList.get(i).getId());
                if (showCartId && !StringUtils.isEmpty(mDataList.get(i).cart_id))
                    map.put("id", mDataList.get(i).cart_id);
                map.put("orderId", orderId);
                map.put("num", mDataList.get(i).selectNum);
                lista.add(map);
            }
        }
        return JSON.toJSONString(lista);
    }

    /**
     * Adds up all items, including those hidden while collapsed.
     */
    public int getTotalNum() {
        if (mDataList == null)
            return 0;
        int num = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            num += mDataList.get(i).selectNum;
        }
        return num;
    }

    /**
     * Items with an empty pre-discount total are skipped. Dividing by 1 at scale 2 with HALF_UP
     * rounds the sum: 12.345 + 0.5 = 12.845 becomes 12.85.
     */
    public double getTotalFoodPricePre() {
        BigDecimal totalPriceBg = BigDecimal.ZERO;
        if (mDataList == null)
            return 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (!StringUtils.isEmpty(mDataList.get(i).getTotalPricePre()))
                totalPriceBg = totalPriceBg.add(new BigDecimal(mDataList.get(i).getTotalPricePre()));
        }

        return totalPriceBg.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Unlike the price totals, there is no empty check, so each getChargeFee(bg) must be numeric
     * or new BigDecimal throws NumberFormatException. The result is a two-decimal string such as
     * "3.50", or "0" when the list is null.
     */
    public String getChareFee(String bg){
        BigDecimal totalPriceBg = BigDecimal.ZERO;
        if (mDataList == null)
            return "0";
        for (int i = 0; i < mDataList.size(); i++) {
            totalPriceBg = totalPriceBg.add(new BigDecimal(mDataList.get(i).getChargeFee(bg)));
        }
        return totalPriceBg.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Same rounding as getTotalFoodPricePre, but over getTotalPrice, logging the running sum after
     * each item.
     */
    public double getTotalFoodPrice() {
        BigDecimal totalPriceBg = BigDecimal.ZERO;
        if (mDataList == null)
            return 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (!StringUtils.isEmpty(mDataList.get(i).getTotalPrice())) {
                totalPriceBg = totalPriceBg.add(new BigDecimal(mDataList.get(i).getTotalPrice()));
                MyLog.i("test", "food position:" + i + " price:" + totalPriceBg.toString());
            }
        }

        return totalPriceBg.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // When collapsed, at most the first item is shown
    @Override
    public int getItemCount() {
        // Examples: collapsed with 5 items gives 1, collapsed with 0 gives 0, and open gives the
        // full size.
        return isOpen ? (mDataList != null ? mDataList.size() : 0) : (mDataList != null ? (mDataList.size() > 1 ? 1 : mDataList.size()) : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectFoodViewHolder foodViewHolder = (SelectFoodViewHolder) holder;
        // While collapsed, any row bound at a later position is hidden rather than filled in.
        if (!isOpen && position > 0) {
            foodViewHolder.llBg.setVisibility(View.GONE);
        } else {
            foodViewHolder.llBg.setVisibility(View.VISIBLE);
            MenuCard data = mDataList.get(position);
            // The URL gets a resize query asking the image server for a 300-pixel-wide image. The
            // original download is cached on disk, then center-cropped and given rounded corners
            // of 10.
            Glide.with(foodViewHolder.imgCover.getContext())
                    .load(data.icon + "?x-oss-process=image/resize,w_300,limit_0")
                    .asBitmap().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new CenterCrop(foodViewHolder.imgCover.getContext()), new GlideCornersTransform(foodViewHolder.imgCover.getContext(), 10.0F))
                    .into(foodViewHolder.imgCover);
            foodViewHolder.tvTitle.setText(data.getShowTitle());
            String discountStr = data.getDisCountString();
            if (StringUtils.isEmpty(discountStr)) {
                foodViewHolder.tvDiscount.setVisibility(View.GONE);
            } else {
                foodViewHolder.tvDiscount.setVisibility(View.VISIBLE);
                foodViewHolder.tvDiscount.setText(discountStr);
            }
            // The pre-discount unit price is formatted by Utils.subZeroAndDot and prefixed with
            // the yuan sign.
            foodViewHolder.tvPrice.setText("¥" + Utils.subZeroAndDot(data.getSinglePricePre()));

            // The first counter always shows the number, even 0; the second shows "x3"-style text
            // only for a positive count and is blank otherwise.
            foodViewHolder.tvSelectNum.setText("" + data.selectNum);
            if (data.selectNum > 0) {
                foodViewHolder.tvSelectNum2.setText("x" + data.selectNum);
            } else {
                foodViewHolder.tvSelectNum2.setText("");
            }
            foodViewHolder.llAddSubView.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A non-static inner class, so click handling reads the adapter's mDataList and listener
     * directly.
     */
    class SelectFoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.ll_add_sub_bg)
        View llAddSubView;
        @BindView(R.id.ll_bg)
        View llBg;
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

        @OnClick({R.id.fl_sub,R.id.fl_add})
        void itemClick(View view){
            // A row that was removed, or is waiting for layout, has no position, so its click is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()){
                case R.id.fl_add:
                    // Passes the item and its current position on; the count is not changed here.
                    if(listener != null){
                        listener.addNum(mDataList.get(getAdapterPosition()),getAdapterPosition());
                    }
                    break;
                case R.id.fl_sub:
                    if(listener != null){
                        // Subtract is forwarded only while the count is above zero, so the
                        // listener never gets a delete at zero.
                        if (mDataList.get(getAdapterPosition()).selectNum > 0)
                            listener.delNum(mDataList.get(getAdapterPosition()),getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * May be null, in which case add and subtract clicks do nothing.
     */
    OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * The host's callbacks for add and subtract clicks, each given the clicked MenuCard and its
     * adapter position.
     */
    public interface OnItemClickListener{
        void delNum(MenuCard foodCard,int position);
        void addNum(MenuCard foodCard,int position);
    }
}
