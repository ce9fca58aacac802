/*
 * Shows a tappable circular thumbnail for each filter and keeps exactly one position marked as
 * selected. Each row takes its image, label and log name from the ConstantFilters arrays at the
 * same index. A tap first reports the position to the registered listener and then moves the
 * selection through selectItem. selectItem refreshes only the old and new rows, so their bindings
 * redraw the check mark and the gray tint.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.tools.GlideTools.GlideCircleTransform;
import com.calnoria.chating.utils.ConstantFilters;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

public class DialogFilterAdapter extends RecyclerView.Adapter<DialogFilterAdapter.ViewHolder>  {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row. The only constructor always replaces this starting value with
     * the caller's choice.
     */
    private int currentSelect = 1;
    public DialogFilterAdapter(int select){
        currentSelect = select;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView imgSelect;
        TextView tvFilter;
        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            imgSelect = view.findViewById(R.id.img_select);
            tvFilter = view.findViewById(R.id.tv_filter_string);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_filter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Refreshes both the new row and the old one. For example, moving from 1 to 3 rebinds rows 3
     * and 1. When the old index is negative, the field still changes but no row is refreshed.
     */
    public void selectItem(int select){
        if (currentSelect == select){
            return;
        }
        int oldSelect = currentSelect;
        currentSelect = select;
        if (oldSelect > -1) {
            notifyItemChanged(select);
            notifyItemChanged(oldSelect);
        }
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int po) {
        // Glide loads asynchronously, so the drawable checked below is whatever the view holds at
        // bind time. It may be null before any image has arrived.
        Glide.with(holder.img.getContext())
                .load(ConstantFilters.IMG_FILTERS[po])
                .asBitmap()
                .transform(new GlideCircleTransform(holder.img.getContext()))
                .into(holder.img);
        if (currentSelect == po){
            holder.imgSelect.setVisibility(View.VISIBLE);
            if (holder.img.getDrawable() != null){
                // mutate() gives this drawable its own state, so the gray multiply tint does not
                // spread to other drawables that share its cached state.
                holder.img.getDrawable().mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            }
        }else {
            holder.imgSelect.setVisibility(View.GONE);
            if (holder.img.getDrawable() != null){
                holder.img.getDrawable().clearColorFilter();
            }
        }
        holder.tvFilter.setText(ConstantFilters.Names[po]);

        // The listener captures the bind-time position po, so a click reports the row as it was
        // when last bound.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i("test", "click name:" + ConstantFilters.FILTERS[po]);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(po);
                }
                selectItem(po);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Names and FILTERS are read at the same positions, so each must be at least this long.
        return ConstantFilters.IMG_FILTERS.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClickListener(int filter);
    }

}
