/*
 * Shows the image URLs in BaseAdapter's mDataList as center-cropped thumbnails, one ImageView per
 * row, with no click handling here. Each bind requests the URL with a fixed resize query appended
 * and caches the source on disk.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.view.activity.R;

public class ScanPicSimpleAdapter extends BaseAdapter<String>
{

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.row_image_simple, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		// No explicit clear is needed on recycle, because loading into an ImageView makes Glide
		// replace that view's previous request.
		Glide.with(myViewHolder.imgCover.getContext())
				.load(mDataList.get(position)+ "?x-oss-process=image/resize,w_300,limit_0")
				.asBitmap()
				.transform(new CenterCrop(myViewHolder.imgCover.getContext()))
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(myViewHolder.imgCover);
	}

	class MyViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.img_cover)
		ImageView imgCover;

		public MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
