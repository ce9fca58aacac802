/*
 * Shows one row per RedBagUser: nickname, amount, a cropped and corner-transformed icon, and the
 * receive time. The rows come from a private list. setData replaces its contents and redraws.
 * addData appends without any notify call, leaving the redraw to the caller. onViewRecycled
 * cancels icon loads for rows that scroll away.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.model.partner.RedBagUser;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RedBagUserAdapter extends RecyclerView.Adapter
{
	/**
	 * Starts empty and is never reassigned. setData and addData copy elements into it rather than
	 * keeping the caller's list.
	 */
	private List<RedBagUser> data = new ArrayList<>();

	public void addData(List<RedBagUser> temp)
	{
		// There is no notify here, so the RecyclerView shows the new rows only after the caller
		// triggers one.
		data.addAll(temp);
	}

	public void setData(List<RedBagUser> temp)
	{
		data.clear();
		data.addAll(temp);
		notifyDataSetChanged();
	}

	public List<RedBagUser> getData()
	{
		// Returns the adapter's own list, so changes made through it bypass any notify.
		return data;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.row_redbag_user, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder)
	{
		super.onViewRecycled(holder);
		if(holder != null && holder instanceof ViewHolder)
		{
			ViewHolder cacheHolder = (ViewHolder) holder ;
			// Cancels any pending icon load, so a recycled row does not later receive the previous
			// user's image.
			Glide.clear(cacheHolder.imgIcon);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		RedBagUser item = data.get(position) ;
		ViewHolder viewHolder = (ViewHolder)holder ;
		viewHolder.tvName.setText(item.getNickName());
		// The amount is shown with the ￥ sign prepended.
		viewHolder.tvMoney.setText("￥"+item.getMoney());
		// A fixed resize query is appended to the icon URL. The bitmap is center-cropped, then
		// passed through GlideCornersTransform, and the source is cached on disk.
		Glide.with(viewHolder.imgIcon.getContext())
				.load(item.getIconUrl()+"?x-oss-process=image/resize,w_80,limit_0")
				.asBitmap()
				.transform(new CenterCrop(viewHolder.imgIcon.getContext()),new GlideCornersTransform(viewHolder.imgIcon.getContext()))
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(viewHolder.imgIcon);
		// A null or empty date clears tvTime.
		if(!StringUtils.isEmpty(item.getReceiveDate()))
		{
			viewHolder.tvTime.setText(TimeUtils.getLocalTimeZoneString(item.getReceiveDate()));
		}
		else
		{
			// The explicit reset is needed because a recycled holder would otherwise keep the
			// previous row's time.
			viewHolder.tvTime.setText("");
		}

	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.img_icon)
		ImageView imgIcon;
		@BindView(R.id.tv_money)
		TextView tvMoney ;
		@BindView(R.id.tv_time)
		TextView tvTime ;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
