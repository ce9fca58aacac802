/*
 * Builds and edits the list of food-preference rows and turns the choices into a JSON string. The
 * three static arrays are parallel: index i gives a row's display name, its JSON key and its
 * option list. Rows are created in that order from index 0, so a row's adapter position is also
 * its array index. initFoodRemark, with or without a saved JSON remark, fills the list;
 * setSelectStyle records a choice; getRemarkMapString writes the result; a click hands the row's
 * options to OnItemClickListener.
 */
package com.calnoria.chating.view.adapter.menu;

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
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 食物要求列表 . recycle
 **/

public class FoodOtherAdapter extends BaseAdapter<FoodRemark>  {

    /**
     * Display names. "不添加" must stay last, because row building stops at it when isShowNoAdd is
     * false.
     */
    public static final String names [] = {"辣    度","盐    度","油    量","糖    量","熟    度","冰    度","不添加"};
    /**
     * JSON keys, matched to names by index. They are used both to read a saved remark and to write
     * getRemarkMapString.
     */
    public static final String englishName [] = {"spicy","salt","oil","sugar","cook","ice","no_add"};
    /**
     * Option lists passed to the listener on click, indexed by row position.
     */
    public static final String styles [] = {"无辣，微辣，标准，特辣","无盐，微盐，标准，稍咸","无油，少许油，标准","无糖，少糖，标准","全生，微熟，标准，全熟","少许冰，无冰，标准，多冰","酱油，生抽，鸡精，味精，鱼露，蒜，韭菜，姜，葱，香菜，辣椒，醋"};
    /**
     * Read by both initFoodRemark methods and by getRemarkMapString, so set it before building
     * rows. getRemarkMapString reads row 6 whenever it is true, so the list must then have been
     * built with it true.
     */
    public boolean isShowNoAdd;
    /**
     * Read only in onCreateViewHolder, so it affects only holders created after it is set.
     */
    public int showStyle = 0 ;//0 用 row_food_remark，否则用 row_food_remark2

    public void setShowNoAdd(boolean showNoAdd) {
        isShowNoAdd = showNoAdd;
    }

    public void setShowStyle(int showStyle){
        this.showStyle = showStyle;
    }

    OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener l){
        listener = l;
    }

    public void initFoodRemark() {
        mDataList = new ArrayList<>();
        for(int i = 0 ;i < names.length; i++){
            // break, not continue: with isShowNoAdd false only the six rows before it are built.
            if (!isShowNoAdd&&"不添加".equals(names[i])) {
                break;
            }
            FoodRemark foodRemark = new FoodRemark();
            foodRemark.typeName = names[i];
            // The starting text and stylePoint come from FoodRemark for each name.
            foodRemark.selectStyle = foodRemark.getInitStyleString(names[i]);
            foodRemark.stylePoint = foodRemark.getInitStyle(names[i]);
            mDataList.add(foodRemark);
        }
        notifyDataSetChanged();
    }

    /**
     * Like initFoodRemark() but overlays a saved remark. E.g. {"spicy":"微辣","salt":"标准"} sets row
     * 0's text to 微辣, while salt keeps its initial text because 标准 values and missing keys are
     * skipped. An empty or null remark leaves every row at its initial values.
     */
    public void initFoodRemark(String remark) {
        Map<String,Object> remarkMap = null;
        if (!StringUtils.isEmpty(remark)) {
            remarkMap = JSONUtil.getMap(remark);
        }
        mDataList = new ArrayList<>();
        for(int i = 0 ;i < names.length; i++){
            if (!isShowNoAdd&&"不添加".equals(names[i])) {
                break;
            }
            FoodRemark foodRemark = new FoodRemark();
            foodRemark.typeName = names[i];
            foodRemark.selectStyle = foodRemark.getInitStyleString(names[i]);
            foodRemark.stylePoint = foodRemark.getInitStyle(names[i]);
            if (remarkMap != null && remarkMap.get(englishName[i]) != null&& !"标准".equals(remarkMap.get(englishName[i]))) {
                // A value that is not a string is turned into text by concatenation; stylePoint
                // keeps its initial value.
                foodRemark.selectStyle = remarkMap.get(englishName[i]) + "";
            }
            mDataList.add(foodRemark);
        }
        notifyDataSetChanged();
    }

    /**
     * Assumes the list was built first. It reads rows 0 to 5 by index, and row 6 too when
     * isShowNoAdd is true, so a shorter list throws IndexOutOfBoundsException.
     */
    public String getRemarkMapString() {

        Map<String,Object> remarkMap = new ArrayMap<>();
        // An empty choice is written as 标准, so all six keys are always present.
        remarkMap.put(englishName[0], StringUtils.isEmpty(mDataList.get(0).selectStyle)?"标准":mDataList.get(0).selectStyle);
        remarkMap.put(englishName[1], StringUtils.isEmpty(mDataList.get(1).selectStyle)?"标准":mDataList.get(1).selectStyle);
        remarkMap.put(englishName[2], StringUtils.isEmpty(mDataList.get(2).selectStyle)?"标准":mDataList.get(2).selectStyle);
        remarkMap.put(englishName[3], StringUtils.isEmpty(mDataList.get(3).selectStyle)?"标准":mDataList.get(3).selectStyle);
        remarkMap.put(englishName[4], StringUtils.isEmpty(mDataList.get(4).selectStyle)?"标准":mDataList.get(4).selectStyle);
        remarkMap.put(englishName[5], StringUtils.isEmpty(mDataList.get(5).selectStyle)?"标准":mDataList.get(5).selectStyle);
        if (isShowNoAdd) {
            // The no_add key is written only when something was chosen; it gets no 标准 default.
            if (!StringUtils.isEmpty(mDataList.get(6).selectStyle)) {
                remarkMap.put(englishName[6], mDataList.get(6).selectStyle);
            }
        }
        return JSON.toJSONString(remarkMap);
    }

    /**
     * pos is a list index; notifyDataSetChanged redraws every row, not just pos.
     */
    public void setSelectStyle(int pos , String str,String pointStyle) {
        mDataList.get(pos).selectStyle = str;
        mDataList.get(pos).stylePoint = pointStyle;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v ;
        if (showStyle == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_food_remark, parent, false);
        }else{
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_food_remark2, parent, false);
        }
        return new FoodRemarkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodRemarkViewHolder mViewHolder = (FoodRemarkViewHolder) holder;
        FoodRemark bean = mDataList.get(position);
        mViewHolder.tvTypeName.setText(bean.typeName);

        // The no-add row shows a prompt instead of the chosen text: 去查看 once something is chosen,
        // 去选择 otherwise.
        if ("不添加".equals(bean.typeName)) {
            if (!StringUtils.isEmpty(bean.selectStyle)) {
                mViewHolder.tvStyle.setText("去查看");
            }else{
                mViewHolder.tvStyle.setText("去选择");
            }
        }else {
            MyLog.i("foodOther", "selectStyle" + bean.selectStyle + "  position:" + position);
            mViewHolder.tvStyle.setText(bean.selectStyle);
        }
    }


    class FoodRemarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_style)
        TextView tvStyle;
        public FoodRemarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_bg})
        void itemClick(View view){
            switch (view.getId()) {
                case R.id.ll_bg:
                    if (listener!=null) {
                        // getAdapterPosition doubles as the index into styles, which holds only
                        // because rows follow the order of names.
                        listener.itemClick(mDataList.get(getAdapterPosition()).typeName,styles[getAdapterPosition()],mDataList.get(getAdapterPosition()).selectStyle,getAdapterPosition());
                    }
                    break;
            }
        }

    }

    /**
     * title is the row name, style the full option list, selectStyle the current choice, and
     * position the row index.
     */
    public interface OnItemClickListener {
        void itemClick(String title, String style, String selectStyle,int position);

    }
}
