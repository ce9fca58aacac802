/*
 * Shows FileUrlsEntity items from BaseAdapter, inflating row_punch_media_line for each row and
 * wrapping it in a holder. onBindViewHolder changes nothing, so every row shows the layout as
 * inflated.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.activity.R;

public class PunchMediaRectAdapter extends BaseAdapter<FileUrlsEntity>
{

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
    }


    /**
     * Every view type gets the same layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_punch_media_line, parent, false);
        return new viewHolder(view);
    }

    /**
     * ButterKnife.bind is called, but this holder declares no annotated fields.
     */
    public class viewHolder extends RecyclerView.ViewHolder
    {

        public viewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
