/*
 * Lists rating tag groups, each row showing the group title above a nested grid of selectable
 * child tags run by its own RateTagsChildAdapter. Selection state lives in the isSelect flags of
 * each group's userRateTagVoList entries, which the child adapters flip on click. getSaveMaps
 * later walks those same objects to collect the chosen pairs. The click listener should be set
 * before rows are bound, because bindData hands its current value to each new child adapter.
 */
package com.calnoria.chating.view.adapter.rate;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.AddressRateData;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RateTagsAdapter  extends BaseAdapter <AddressRateData> {

    /**
     * Passed to each child adapter at bind time, so replacing it later affects only rows bound
     * afterwards.
     */
    RateTagsChildAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(RateTagsChildAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the group row; any other view type gets the item_no_more layout, which
        // binds no data.
        if(viewType==0){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_rate_tag_partner, parent, false);
            return new ItemViewHolder(itemView); }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_no_more, parent, false);
        return new EmptyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int rateTagPosition) {
        int type = getItemViewType(rateTagPosition);
        // Only type 0 rows are filled; the empty holder has nothing to bind.
        if(type==0) {
            ItemViewHolder h = (ItemViewHolder)holder;
            AddressRateData rateTag = mDataList.get(rateTagPosition);
            h.bindData(rateTag);
        }
    }

    /**
     * Emits one map per selected child tag, holding the group id, the child id and the given
     * target user id. For example, group A with children 2 and 5 selected yields two maps, both
     * with tagId1 set to A. Returns an empty list when nothing is selected. Each group's
     * userRateTagVoList must be non-null, since it is dereferenced here.
     */
    public List<Map> getSaveMaps(String userId){
        List<Map> list = new ArrayList<>();
        for(int i=0;i<mDataList.size();i++){
            for(int j=0;j<mDataList.get(i).userRateTagVoList.size();j++){
                if(mDataList.get(i).userRateTagVoList.get(j).isSelect){
                    Map<String,String> map = new ArrayMap<>();
                    map.put("tagId1", mDataList.get(i).getId());
                    map.put("tagId2", mDataList.get(i).userRateTagVoList.get(j).id);
                    map.put("targetId",userId);
                    list.add(map);
                }
            }
        }
        return list;
    }

    class ItemViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.recy_view)
        RecyclerView recyclerView;

        @BindView(R.id.tv_group)
        TextView tvGroup;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * A fresh child adapter and grid are built on every bind, so a recycled holder carries no
         * adapter from a previous group; selection survives because it is stored in the data
         * objects.
         */
        public void bindData(AddressRateData rateTag) {
            tvGroup.setText(rateTag.getTag());
            RateTagsChildAdapter adapter = new RateTagsChildAdapter();
            // Allows up to three selected tags per group, counted only within this group's list.
            adapter.setMaxSelect(3);
            // Six columns in all: child span sizes of 2, 3 or 4 let two or three tags share a
            // line.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 6);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getSpanSize(position);//决定单个item占用的SpanSize
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setFocusable(false);
            recyclerView.setHasFixedSize(true);  //让RecyclerView的大小是固定的
            recyclerView.setAdapter(adapter);
            // The listener is handed over after the data, but before any click can occur.
            adapter.setData(rateTag.userRateTagVoList);
            adapter.setOnItemClickListener(listener);
        }

    }


    class EmptyViewHolder  extends RecyclerView.ViewHolder{
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }

}
