/*
 * Shows music groups as a row of thumbnails with names in a RecyclerView and keeps at most one
 * group highlighted. Tapping a thumbnail never changes the highlight by itself. It passes the
 * group's getIs_long value and its adapter position to baseListener, and the highlight moves only
 * through setSelect. setSelect updates each model's isSelect flag and refreshes the affected rows.
 * onBindViewHolder reads that flag to pick the text colour and which image URL to load.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.publish.MusicGroupModel;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.view.activity.R;

public class SmallGroupAdapter extends BaseAdapter<MusicGroupModel>{
    /**
     * Index into mDataList of the highlighted group; -1 means none is highlighted.
     */
    private int currentSelectPosition=-1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new  Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_music_group,parent,false));
    }
    public void setSelect(int position)
    {
        // Clears the old highlight before moving it. Example: with 2 selected, setSelect(5) sets
        // item 2 false and refreshes it, then sets item 5 true and refreshes it. setSelect(-1)
        // clears only.
        if (currentSelectPosition>-1)
        {
            mDataList.get(currentSelectPosition).isSelect=false;
            notifyItemChanged(currentSelectPosition);
        }
        currentSelectPosition=position;
        if (currentSelectPosition>-1)
        {
            mDataList.get(position).isSelect=true;
            notifyItemChanged(currentSelectPosition);
        }
    }
    class  Viewholder extends RecyclerView.ViewHolder
    {
        ImageView imgView;
        TextView tvName;
        public Viewholder(View itemView) {
            super(itemView);
            imgView= itemView.findViewById(R.id.img_pic);
            tvName= itemView.findViewById(R.id.tv_name);
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //此为选中的时候
                    if (currentSelectPosition==getAdapterPosition()){
                        return;
                    }
                    if (baseListener!=null)
                    {
                        baseListener.itemClickListener(mDataList.get(getAdapterPosition()).getIs_long(),getAdapterPosition());
                    }

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Viewholder viewholder= (Viewholder) holder;
        final MusicGroupModel groupModel=mDataList.get(position);
        viewholder.tvName.setText(groupModel.getShowGroupName());
        if (groupModel.isSelect)
        {
            viewholder.tvName.setTextColor(viewholder.tvName.getResources().getColor(R.color.white));
            // A selected group prefers checkPath and falls back to getImg_path_latest when
            // checkPath is null or empty.
            String showUrl = groupModel.checkPath;
            if(TextUtils.isEmpty(showUrl)){
                showUrl = groupModel.getImg_path_latest();
            }
            // The query string asks the image server for an 80-pixel-wide copy. SOURCE caches the
            // original download. The transforms center-crop first and then round the corners with
            // radius 24.
            Glide.with(viewholder.imgView.getContext()).load(showUrl+"?x-oss-process=image/resize,w_80,limit_0").asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new BitmapTransformation[]{new CenterCrop(viewholder.imgView.getContext()),new GlideCornersTransform(viewholder.imgView.getContext(),24f)}).into(viewholder.imgView);
        }
        else {
            // An unselected group uses dimmed text and always the latest image, never checkPath.
            viewholder.tvName.setTextColor(viewholder.tvName.getResources().getColor(R.color.white50));
            Glide.with(viewholder.imgView.getContext()).load(groupModel.getImg_path_latest()+"?x-oss-process=image/resize,w_80,limit_0").asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new BitmapTransformation[]{new CenterCrop(viewholder.imgView.getContext()),new GlideCornersTransform(viewholder.imgView.getContext(),24f)}).into(viewholder.imgView);
        }

    }
}
