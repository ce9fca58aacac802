/*
 * Shows StaticImagesModel names as text tags in a grid, with at most one tag highlighted.
 * currentPosition holds the highlighted position, and bind picks the text color from it and from
 * colorType. setItemSelect and clearItemColor change the highlight and rebind only the affected
 * row. A tap passes the model, its position and the layout manager to ItemClickInterFace but does
 * not change the highlight itself.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.model.StaticImagesModel;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class LiveTagNameAdapter extends RecyclerView.Adapter<LiveTagNameAdapter.ViewHolder> {
    private Context context;
    private List<StaticImagesModel> infoList = new ArrayList<>();
    private ItemClickInterFace itemClicklistener;
    /**
     * -1 means no tag is highlighted.
     */
    private int currentPosition = -1;
    private GridLayoutManager layoutManager;
    /**
     * Indexes both color arrays, so only 0 and 1 are valid. For example, 1 gives black80
     * unselected and camera_video_text_select selected; any other value throws
     * ArrayIndexOutOfBoundsException during bind.
     */
    private int colorType =0;
    private int[] noSelectColorList = {R.color.camera_video_text_default,R.color.black80};
    private int[] SelectColorList = {R.color.camera_video_text_select,R.color.camera_video_text_select};
    public LiveTagNameAdapter(Context context, int colorType, GridLayoutManager layoutManager) {
        this.context = context;
        this.colorType = colorType;
        this.layoutManager = layoutManager;
    }

    public interface ItemClickInterFace {
        void OnItemClickListener(StaticImagesModel staticImagesModel, int position, GridLayoutManager layoutManager);
    }

    public void setOnItemClickLisener(ItemClickInterFace itemClicklistener) {
        this.itemClicklistener = itemClicklistener;
    }


    public void setData(List<StaticImagesModel> data) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not show here. Passing null leaves the list empty.
        this.infoList.clear();
        if (data != null)
            this.infoList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_live_tagname, null));
    }

    public void clearItemColor(){
        // The old position is saved before the reset so that row can be rebound in its unselected
        // color.
        if(currentPosition !=-1){
            int p = currentPosition;
            currentPosition=-1;
            notifyItemChanged(p);
        }
    }

    /**
     * Only the given row is rebound here; a row highlighted before is redrawn only when
     * clearItemColor or another notify rebinds it.
     */
    public void setItemSelect(int positon) {
        this.currentPosition = positon;
        notifyItemChanged(positon);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every full-width comma is removed from the name before it is shown.
        holder.tagName.setText(infoList.get(position).getName().replace("，", ""));
        if(position == currentPosition ){
            holder.tagName.setTextColor(context.getResources().getColor(SelectColorList[colorType]));
        }else{
            holder.tagName.setTextColor(context.getResources().getColor(noSelectColorList[colorType]));
        }
        // A new listener is set on every bind and captures this bind's position. It stays correct
        // only while each data change goes through a notify that rebinds rows.
        holder.tagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClicklistener != null) {
                    itemClicklistener.OnItemClickListener(infoList.get(position), position, layoutManager);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they identify slots, not models.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_name)
        TextView tagName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Returns the adapter's own list rather than a copy, so changes made through it need a notify
     * to show.
     */
    public List<StaticImagesModel> getInfoList(){
        return infoList;
    }
}
