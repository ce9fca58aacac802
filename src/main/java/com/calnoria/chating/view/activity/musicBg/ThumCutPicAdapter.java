/*
 * Shows a horizontal strip of images loaded by Glide from URL or path strings. Each cell's width
 * is set at bind time to one fifth of the window width, less a padding. Call setPaddingWidth
 * before the rows bind so that every cell gets the same width.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

public  class  ThumCutPicAdapter extends BaseAdapter<String>{
  /**
   * Padding in dp, taken from the full window width before it is split into five; the default is
   * 0.
   */
  int padding=0;

   public  void  setPaddingWidth(int padding)
   {
       this.padding=padding;
   }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_thum_pic,parent,false));
    }
    class  Viewholder extends RecyclerView.ViewHolder
    {
        ImageView imgView;
        public Viewholder(View itemView) {
            super(itemView);
            imgView= itemView.findViewById(R.id.img_pic);


        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final   Viewholder viewholder= (Viewholder) holder;
        Glide.with(viewholder.imgView.getContext()).load(mDataList.get(position)).asBitmap().into(viewholder.imgView);
        // Example: a 1080 px window with 40 dp padding at density 3 gives 1080 - 120 = 960 px in
        // total.
        int  width=Math.round(Utils.getWindowsWidth(viewholder.imgView.getContext()))-Utils.dip2px(viewholder.imgView.getContext(),padding);
        ViewGroup.LayoutParams layoutParams=viewholder.imgView.getLayoutParams();
        // Integer division, so 960 gives 192 px per cell and any remainder is dropped.
        layoutParams.width=width/5;
        viewholder.imgView.setLayoutParams(layoutParams);
    }
}
