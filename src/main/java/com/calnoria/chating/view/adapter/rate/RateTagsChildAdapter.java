/*
 * Shows one group's child tags as selectable chips and limits how many may be selected at once.
 * Selection state is the isSelect flag on each AddressRateScoreData in mDataList. onBindViewHolder
 * reads that flag to pick the colors, and the holder's click handler changes it and notifies the
 * listener. The query methods scan the same flags to report selected positions, counts or tag
 * values. getSpanSize supplies grid spans from each chip's text length for a layout manager the
 * caller sets up.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

public class RateTagsChildAdapter extends BaseAdapter<AddressRateScoreData> {


    /**
     * The default of 1 gives single-choice behavior; larger values allow that many selections and
     * ignore taps beyond the limit.
     */
    private int MaxSelect =1;

    public void setMaxSelect(int MaxSelect){
        this.MaxSelect = MaxSelect;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_rate_tag_child, parent, false);
        return new ItemViewHolder(itemView);
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Returns the selected indexes, each followed by a comma: for example "0,3," when items 0 and
     * 3 are selected, or an empty string when none are.
     */
    public String getCurrentSelectPositions(){
        StringBuilder s = new StringBuilder();
        for(int i=0;i<mDataList.size();i++){
            if(mDataList.get(i).isSelect)
                s.append(i).append(",");
        }
        return s.toString();
    }

    public int getCurrentSelectNum(){
        int num = 0;
        for (int i=0;i<mDataList.size();i++){
            if(mDataList.get(i).isSelect){
                num ++;
            }
        }
        return num;
    }

    /**
     * Joins the selected tags with commas and no trailing comma, for example "a,b"; returns an
     * empty string when nothing is selected.
     */
    public String getCurrentSelectValues(){
        StringBuilder s = new StringBuilder();
        for(int i=0;i<mDataList.size();i++){
            if(mDataList.get(i).isSelect){
                if(s.length() == 0)
                    s.append(mDataList.get(i).tag);
                else
                    s.append(",").append(mDataList.get(i).tag);
            }

        }
        return s.toString();
    }

    /**
     * Only rows that were selected are notified, so unselected rows are not rebound.
     */
    public void clearSelectPosition(){
        for(int i=0;i<mDataList.size();i++){
            if(mDataList.get(i).isSelect) {
                mDataList.get(i).isSelect = false;
                notifyItemChanged(i);
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;

        AddressRateScoreData addressRateScoreData = mDataList.get(position);
        // Appends "+N" only when rateNum is positive. For example, tag "Kind" with rateNum 4 shows
        // "Kind+4", while rateNum 0 shows just "Kind".
        itemViewHolder.tvName.setText(addressRateScoreData.tag+ (addressRateScoreData.rateNum>0?"+":"")+ (addressRateScoreData.rateNum>0?addressRateScoreData.rateNum:""));

        // Both branches set the background and text color, so a recycled view never keeps the
        // previous item's selected look.
        if(addressRateScoreData.isSelect) {
            itemViewHolder.llBg.setBackground(itemViewHolder.llBg.getResources().getDrawable(R.drawable.shape_dark_select));
            itemViewHolder.tvName.setTextColor(itemViewHolder.tvName.getResources().getColor(R.color.deldata_text2));
        }else {
            itemViewHolder.llBg.setBackground(itemViewHolder.llBg.getResources().getDrawable(R.drawable.shape_dark_default));
            itemViewHolder.tvName.setTextColor(itemViewHolder.tvName.getResources().getColor(R.color.text_default_weak_white));
        }

    }

    /**
     * Adds the tag length to the digit count of rateNum, which counts even when rateNum is 0 and
     * not displayed. For example, "Kind" with rateNum 12 gives 6 and span 2; totals from 7 to 11
     * give 3; 12 or more give 4.
     */
    public int  getSpanSize(int position){
        int len0 = mDataList.get(position).tag.length()+String.valueOf(mDataList.get(position).rateNum).length();
       if(len0<7){
           return 2;
       }else if(len0<12){
           return 3;
       }else {
           return 4;
       }
    }


    class ItemViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.ll_bg)
        View llBg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.ll_bg})
        void itemClick(View view){
            // The listener is told of the tap before the selection is toggled, even when the limit
            // then refuses the new selection.
            if(view.getId() == R.id.ll_bg){
                if(listener!=null) {
                     MyLog.i("test","tagPosition:"+getAdapterPosition());
                     listener.onSelectItem(mDataList.get(getAdapterPosition()).id,mDataList.get(getAdapterPosition()).tag);
                }

                // Tapping a selected chip deselects it whatever MaxSelect is. The holder repaints
                // its own views directly instead of calling notifyItemChanged.
                if (mDataList.get(getAdapterPosition()).isSelect) {
                        mDataList.get(getAdapterPosition()).isSelect = false;
                        llBg.setBackground(llBg.getResources().getDrawable(R.drawable.shape_dark_default));
                        tvName.setTextColor(tvName.getResources().getColor(R.color.text_default_weak_white));
                } else {
                    // 如果只能选一个了
                    if(MaxSelect ==1){
                        clearSelectPosition();
                        mDataList.get(getAdapterPosition()).isSelect = true;
                        llBg.setBackground(llBg.getResources().getDrawable(R.drawable.shape_dark_select));
                        tvName.setTextColor(tvName.getResources().getColor(R.color.deldata_text2));
                    }else {
                        // In multi-choice mode a tap beyond the limit changes nothing. For
                        // example, with MaxSelect 3 and three chips already selected, a fourth tap
                        // leaves all flags as they were.
                        if (getCurrentSelectNum() < MaxSelect) {
                            mDataList.get(getAdapterPosition()).isSelect = true;
                            llBg.setBackground(llBg.getResources().getDrawable(R.drawable.shape_dark_select));
                            tvName.setTextColor(tvName.getResources().getColor(R.color.deldata_text2));
                        }
                    }
                }

            }
        }
    }

    /**
     * Of these callbacks, only onSelectItem is invoked by this adapter.
     */
    public interface OnItemClickListener{
        void onTeastClick();

        void onSelectItem(String tagId,String tag);

        void onCommentClick(String tagId,int position);
    }
}
