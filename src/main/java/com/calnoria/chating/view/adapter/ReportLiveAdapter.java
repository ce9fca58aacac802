/*
 * Shows thumbnails of image files as rows in a RecyclerView. Files are appended one at a time with
 * addData or swapped in as a whole list with setData, and each change refreshes every row.
 * onBindViewHolder takes each file's absolute path and sets the bitmap returned by
 * Utils.getImageThumbnail, called with 300 as its second argument.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportLiveAdapter extends RecyclerView.Adapter<ReportLiveAdapter.PageVideoViewHolder> {

    private List<File> models;
    private Context context;
    private final LayoutInflater layoutInflater;

    public ReportLiveAdapter(Context context){
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starting with an empty list lets addData work before any setData call.
        models = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return (this.models != null) ? this.models.size() : 0;
    }

    @Override
    public PageVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = this.layoutInflater.inflate(R.layout.row_report_liveitem, parent, false);
        return new PageVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageVideoViewHolder holder, final int position) {
        String path = models.get(position).getAbsolutePath();
        // The thumbnail is produced anew on every bind; this adapter keeps no cache of bitmaps.
        holder.img.setImageBitmap(Utils.getImageThumbnail(path,300));

    }

    public void addData(File data) {
        models.add(data);
        notifyDataSetChanged();
    }

    public void setData(List<File> models) {
        // Stores the caller's list by reference, so later addData calls append into it.
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its current position.
        return position;
    }

    public void hideTag(){

    }

    static class PageVideoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.report_show_img) ImageView img;
        public PageVideoViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this,viewItem);
        }

    }


    public interface OnItemClickListener {
        void onItemClicked(Map product);
    }
}
