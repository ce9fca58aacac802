/*
 * Shows a list of LiveFilerData entries as rows with a name, an icon and a selection circle. A
 * row's circle is visible only when its entry's isChoose is true. Tapping a row's icon reports
 * that row's position to an optional OnItemClickListener, and changing the selection is left to
 * that listener and the data it edits.
 */
package com.calnoria.chating.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.chat.RecyclerViewAdapter;
import com.calnoria.chating.view.activity.R;

import java.util.List;

public class LiveFilerAdapter extends RecyclerViewAdapter<LiveFilerData> {

    // 引入自定义的条目点击监听
    private OnItemClickListener itemCilckListener;
    private Context context;

    public OnItemClickListener getItemCilckListener() {
        return itemCilckListener;
    }

    public void setItemCilckListener(OnItemClickListener itemCilckListener) {
        this.itemCilckListener = itemCilckListener;
    }

    /**
     * The list is handed to the base adapter, and rows read it back through getData().
     */
    public LiveFilerAdapter(Context context, List<LiveFilerData> mData) {
        super(context, mData);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_live_filer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        LiveFilerData entity = getData().get(position);
        viewHolder.tv_name.setText(entity.filterName);
        viewHolder.iv_icon.setBackgroundResource(entity.filterIcon);
        // GONE rather than INVISIBLE removes the circle from layout when the entry is not chosen.
        if (entity.isChoose) {
            viewHolder.view_circle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_circle.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind. The listener is checked for null at click
        // time, so one set after binding still receives taps.
        viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCilckListener != null) {
                    itemCilckListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Returning the position makes each position its own view type, so a holder is only reused for
     * the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * LiveFilerAdapter$MyViewHolder_ViewBinding, and it fails if a row layout lacks one of the
     * ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.view_circle)
        View view_circle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
