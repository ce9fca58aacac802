/*
 * Renders a rating list in which header entries (topType 1) show a type title, and other entries
 * show a name above a five-column grid of checkable tags run by SmallLaberRateAdapter. Tag check
 * changes are reported through ItemClickListener with the row's tag text, the checked id, the
 * row's type and its position. getSelectStar walks the list in order, so each non-header entry is
 * paired with the id of the last header before it. getSelectNum counts the selected entries and
 * sets isSelectAll on a particular count.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.AddressRateData;
import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RatestarDetailAdapter extends BaseAdapter<AddressRateData> {


    ItemClickListener listener;


    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Set to true by getSelectNum when the selected count equals the list size minus one.
     */
    boolean isSelectAll;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 gets the detail row; any other type gets the item_no_more layout.
        if(viewType == 0){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_rate_star_detail, parent, false);
            return new ItemViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_no_more, parent, false);
        return new EmptyViewHolder(itemView);
    }

    /**
     * Null entries are skipped, and both counters rise on the same condition, so they stay equal.
     * When the count equals the size minus one (for example, 4 of 5 entries selected), isSelectAll
     * is set and the last row is rebound. With an empty list the target is -1, which a count can
     * never reach.
     */
    public int getSelectNum(){
        int selectNum = 0;
        int selectAllNum = 0;
        for(int i=0;i<mDataList.size();i++){
            if(mDataList.get(i)==null)continue;
             if(mDataList.get(i).isSelect){
                selectNum ++;
            }

            if(mDataList.get(i).isSelect){
                selectAllNum ++ ;
            }
        }

        if(selectAllNum == mDataList.size()-1) {
            isSelectAll = true;
            notifyItemChanged(mDataList.size()-1);
        }
        return selectNum;
    }

    /**
     * Builds one score map per non-header entry using getScoreMap with the most recent header id,
     * skipping null maps. Entries before any header receive an empty typeId. For example, the list
     * [H1, A, B, H2, C] passes H1 to A and B, and H2 to C.
     */
    public List<Map> getSelectStar(){
        List<Map> list = new ArrayList<>();
        String typeId = "";
        for(int i=0;i<mDataList.size();i++){
            if(mDataList.get(i)==null)continue;
            if(mDataList.get(i).topType == 1){
                typeId = mDataList.get(i).getId();
            }else {
                Map tempMap = mDataList.get(i).getScoreMap(typeId);
                if(tempMap!=null)
                    list.add(tempMap);
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(type==0) {
            AddressRateData data = mDataList.get(position);
            ItemViewHolder h = (ItemViewHolder)holder;
            // Each branch sets all three visibilities, so a recycled holder switches cleanly
            // between the header and tag layouts.
            if(data.topType == 1) {
                h.typeText.setText(data.getTag());
                h.rateLayout.setVisibility(View.VISIBLE);

                h.tvName.setVisibility(View.GONE);
                h.recyViewTag.setVisibility(View.GONE);
            }
            else{
                h.rateLayout.setVisibility(View.GONE);

                h.tvName.setVisibility(View.VISIBLE);
                h.recyViewTag.setVisibility(View.VISIBLE);

                h.tvName.setText(data.getTag());
                // A new adapter and layout manager are created on every bind, so a recycled holder
                // never shows another row's tags.
                SmallLaberRateAdapter adapter = new SmallLaberRateAdapter();
                h.recyViewTag.setAdapter(adapter);
                h.recyViewTag.setFocusable(false);
                h.recyViewTag.setHasFixedSize(true);  //让RecyclerView的大小是固定的
                GridLayoutManager gridLayoutManager = new GridLayoutManager(h.recyViewTag.getContext(),5);
                h.recyViewTag.setLayoutManager(gridLayoutManager);
                // The selection cap comes from the entry itself and is applied before the tags are
                // supplied.
                adapter.setMaxSelectCount(data.getMaxSelectNum());
                adapter.setOnItemCheckedChangeListener(new SmallLaberRateAdapter.OnItemCheckedChangeListener() {
                    @Override
                    public void onChange(String id, AddressRateScoreData addressRateScoreData, boolean isChecked, CheckBox checkBox, int itemPosition) {
                        if(listener!=null)
                            listener.itemSelect(mDataList.get(h.getAdapterPosition()).getTag(),id,mDataList.get(h.getAdapterPosition()).type,h.getAdapterPosition());
                    }

                    // Add and delete requests from the tag grid do nothing in this list.
                    @Override
                    public void onAddClick() {

                    }

                    @Override
                    public void onDelTag(int itemPosition) {

                    }
                });
                adapter.setDatas(data.userRateTagVoList);

            }
        }else {
            EmptyViewHolder h = (EmptyViewHolder)holder;
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.recy_view_tag)
        RecyclerView recyViewTag;

        @BindView(R.id.ll_type_rate)
        LinearLayout rateLayout;

        @BindView(R.id.tv_tag_type)
        TextView typeText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.ll_item_rate})
        void itemClick(View view){
            view.getId();
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * itemSelect receives the group's tag text, the checked tag id, the group's type field and the
     * group row's adapter position.
     */
    public interface ItemClickListener{
        void itemSelect(String typeId,String tagId,String tagType,int typePosition);
    }

}
