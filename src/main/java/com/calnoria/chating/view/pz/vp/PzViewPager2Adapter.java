/*
 * Supplies ViewPager2 pages, one per entry of itemDataList, each inflated from the same layout
 * into a RecyclerItemNormalHolder. Binding hands the holder this adapter, the position, that
 * entry's nextScrollRandPic and the whole allDataList.
 */
package com.calnoria.chating.view.pz.vp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.vp.holder.RecyclerItemNormalHolder;

import java.util.List;

/**
 * ViewPager2 的 RecyclerView 适配器
 */
public class PzViewPager2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ViewPagerAdapter";

    /**
     * Stored as passed, not copied; it sets the page count, must not be null, and changes to it
     * need a notify call to show.
     */
    private List<PzOrderBean> itemDataList = null;
    private List<PzOrderBean> allDataList = null;
    private Activity context = null;

    /**
     * @param itemDataList 可点场数据集合
     * @param allDataList 总数据集合
     */
    public PzViewPager2Adapter(Activity context, List<PzOrderBean> itemDataList, List<PzOrderBean> allDataList) {
        this.itemDataList = itemDataList;
        this.allDataList = allDataList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pz_viewpager2_item, parent, false);
        return new RecyclerItemNormalHolder(context, view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        RecyclerItemNormalHolder itemHolder = (RecyclerItemNormalHolder)holder;
        itemHolder.setRecyclerBaseAdapter(this);
        // Only itemDataList is indexed by position; allDataList goes in whole, so the lists may
        // differ in size.
        itemHolder.onBind(position, itemDataList.get(position).nextScrollRandPic, allDataList);
    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }

    /**
     * Every position reports type 1, so one holder kind serves all pages.
     */
    @Override
    public int getItemViewType(int position) {
        //在这里可以对不同的位置返回不同的类型，然后在onCreateViewHolder进行创建
        return 1;
    }
}
