/*
 * Shows six fixed food-remark rows (spiciness, salt, oil, sugar, doneness, ice), each with its
 * current choice, and passes taps on a row to a listener along with that row's option list.
 * initFoodRemark must run before getRemarkMap or getRemarkMapString, because both read positions 0
 * to 5 of mDataList. After the caller picks an option it calls setSelectStyle, and the getters
 * then return the current choices. showStyle picks the row layout when view holders are created.
 */
package com.calnoria.chating.view.adapter.order;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.FoodRemark;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 描述：点餐备注 adapter
 */
public class FoodOtherPayAdapter extends BaseAdapter<FoodRemark> {
    /**
     * A value of 0 inflates row_food_remark and any other value inflates row_food_remark2. It is
     * read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    public int showStyle = 0; // 展示样式
    OnItemClickListener listener;

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    /**
     * names and styles are parallel arrays: styles[i] holds the options for names[i], separated by
     * the Chinese comma. itemClick indexes styles by adapter position, so list order must match
     * this order.
     */
    public static final String[] names = {"辣    度", "盐    度", "油    量", "糖    量", "熟    度", "冰    度"};
    public static final String[] styles = {"无辣，微辣，标准，特辣", "无盐，微盐，标准，稍咸", "无油，少许油，标准"
            , "无糖，少糖，标准", "全生，微熟，标准，全熟", "少许冰，无冰，标准"};

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any current list with one FoodRemark per entry of names, in the same order, and
     * takes the initial values from FoodRemark.
     */
    public void initFoodRemark() {
        mDataList = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            FoodRemark foodRemark = new FoodRemark();
            foodRemark.typeName = names[i];
            foodRemark.selectStyle = foodRemark.getInitStyleString(names[i]);
            foodRemark.stylePoint = foodRemark.getInitStyle(names[i]);
            mDataList.add(foodRemark);
        }
        notifyDataSetChanged();
    }

    /**
     * Position 0 maps to spicy, 1 to salt, 2 to oil, 3 to sugar, 4 to cook and 5 to ice, with "标准"
     * used when a selection is empty. For example, if row 1 has selectStyle "", the map holds
     * salt="标准". A list shorter than six rows makes get throw.
     */
    public HashMap getRemarkMap() { // 获取商家备注
        HashMap map = new HashMap();
        map.put("spicy", StringUtils.isEmpty(mDataList.get(0).selectStyle) ? "标准" : mDataList.get(0).selectStyle);
        map.put("salt", StringUtils.isEmpty(mDataList.get(1).selectStyle) ? "标准" : mDataList.get(1).selectStyle);
        map.put("oil", StringUtils.isEmpty(mDataList.get(2).selectStyle) ? "标准" : mDataList.get(2).selectStyle);
        map.put("sugar", StringUtils.isEmpty(mDataList.get(3).selectStyle) ? "标准" : mDataList.get(3).selectStyle);
        map.put("cook", StringUtils.isEmpty(mDataList.get(4).selectStyle) ? "标准" : mDataList.get(4).selectStyle);
        map.put("ice", StringUtils.isEmpty(mDataList.get(5).selectStyle) ? "标准" : mDataList.get(5).selectStyle);
        return map;
    }

    /**
     * Produces the same six values as getRemarkMap, built in an ArrayMap and turned into JSON with
     * fastjson.
     */
    public String getRemarkMapString() { // 获取商家备注
        Map remarkMap = new ArrayMap();
        remarkMap.put("spicy", StringUtils.isEmpty(mDataList.get(0).selectStyle) ? "标准" : mDataList.get(0).selectStyle);
        remarkMap.put("salt", StringUtils.isEmpty(mDataList.get(1).selectStyle) ? "标准" : mDataList.get(1).selectStyle);
        remarkMap.put("oil", StringUtils.isEmpty(mDataList.get(2).selectStyle) ? "标准" : mDataList.get(2).selectStyle);
        remarkMap.put("sugar", StringUtils.isEmpty(mDataList.get(3).selectStyle) ? "标准" : mDataList.get(3).selectStyle);
        remarkMap.put("cook", StringUtils.isEmpty(mDataList.get(4).selectStyle) ? "标准" : mDataList.get(4).selectStyle);
        remarkMap.put("ice", StringUtils.isEmpty(mDataList.get(5).selectStyle) ? "标准" : mDataList.get(5).selectStyle);
        return JSON.toJSONString(remarkMap);
    }

    /**
     * The second argument becomes the row's selectStyle, which is both the displayed text and the
     * remark value, and the third becomes stylePoint. The whole list is then redrawn.
     */
    public void setSelectStyle(int position, String style, String selectStyle) {
        mDataList.get(position).selectStyle = style;
        mDataList.get(position).stylePoint = selectStyle;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (showStyle == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_food_remark, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_food_remark2, parent, false);
        }
        return new FoodRemarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodRemarkViewHolder foodRemarkViewHolder = (FoodRemarkViewHolder) holder;
        FoodRemark foodRemark = mDataList.get(position);
        foodRemarkViewHolder.tvTypeName.setText(foodRemark.typeName);
        // A row titled "不添加" shows a prompt instead of its value: "去查看" once something is
        // selected, "去选择" while nothing is.
        if ("不添加".equals(foodRemark.typeName)) {
            if (!StringUtils.isEmpty(foodRemark.selectStyle)) {
                foodRemarkViewHolder.tvStyle.setText("去查看");
            } else {
                foodRemarkViewHolder.tvStyle.setText("去选择");
            }
        } else {
            MyLog.i("foodOther", "selectStyle" + foodRemark.selectStyle + "  position:" + position);
            foodRemarkViewHolder.tvStyle.setText(foodRemark.selectStyle);
        }
    }


    /**
     * An inner, non-static class, so click handling can reach the adapter's listener and
     * mDataList.
     */
    class FoodRemarkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_style)
        TextView tvStyle;

        public FoodRemarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_bg)
        void itemClick(View view) {
            // The listener gets the row's title, its full option string from styles, its current
            // selection and its position.
            if (view.getId() == R.id.ll_bg && listener != null)
                listener.itemClick(mDataList.get(getAdapterPosition()).typeName, styles[getAdapterPosition()], mDataList.get(getAdapterPosition()).selectStyle, getAdapterPosition());
        }
    }


    /**
     * Implemented by the screen that opens the option picker, which later reports the choice
     * through setSelectStyle.
     */
    public interface OnItemClickListener {
        void itemClick(String title, String style, String selectStyle, int position);
    }

}
