/*
 * Lists point-of-interest search results and tracks at most one selected row. A click on a row
 * notifies the base listener, moves the select flag from the old row to the clicked one, stores
 * the new index in selectPoint and redraws. onBindViewHolder shows the check mark for each flagged
 * item. getSelectItem and getLocationSend read the row at selectPoint, and getLocationSend builds
 * a location record with a composed address; clearSelect resets the selection. mDataList and
 * baseListener are inherited from BaseAdapter.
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
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.LocationPoiItem;
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class PoiLocationAdapter extends BaseAdapter<LocationPoiItem>
{
	/**
	 * Index of the selected row in mDataList, or -1 when no row has been picked or after
	 * clearSelect.
	 */
	private int selectPoint = -1;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.row_location_search, parent, false);
		return new viewHolder(itemView);
	}

	class viewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_desc)
		TextView tvDesc;
		@BindView(R.id.img_select)
		ImageView imgSelect ;

		public viewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@OnClick(R.id.ll_bg)
		void itemClick()
		{
			if (baseListener != null) {
				// The listener gets a null view and only the adapter position of the clicked row.
				baseListener.itemClickListener(null, getAdapterPosition());
			}
			// Unflags the previous row first, so its check mark disappears once the clicked row is
			// flagged.
			if(selectPoint != -1)
			{
				mDataList.get(selectPoint).setSelect(false);
			}
			mDataList.get(getAdapterPosition()).setSelect(true);
			selectPoint = getAdapterPosition();
			// Redraws every row, because both the old row and the new row change.
			notifyDataSetChanged();
		}
	}

	/**
	 * Reads the row at selectPoint, so a row must be selected first. For the address, with
	 * province "P" and district "D", city "P" gives "PD" and city "C" gives "PCD". The POI title
	 * is then added as described below.
	 */
	public LocationSend getLocationSend(String province)
	{
		LocationSend locationSend = new LocationSend();
		LocationPoiItem locationPoiItem = mDataList.get(selectPoint) ;
		locationSend.setLatitude(locationPoiItem.getPoiItem().getLatLonPoint().getLatitude());
		locationSend.setLongitude(locationPoiItem.getPoiItem().getLatLonPoint().getLongitude());
		locationSend.setCity(locationPoiItem.getPoiItem().getCityName());
		locationSend.setProvince(province);
		locationSend.setTown(locationPoiItem.getPoiItem().getAdName());
		MyLog.i("test", "city:"+locationPoiItem.getPoiItem().getCityName()+"  town:"+locationPoiItem.getPoiItem().getDirection()+"  adName:"+locationPoiItem.getPoiItem().getAdName());
		StringBuilder address = new StringBuilder();
		if(StringUtils.equals(province,locationPoiItem.getPoiItem().getCityName()))
		{
			address.append(province).append(locationPoiItem.getPoiItem().getAdName());
		}else
		{
			address.append(province).append(locationPoiItem.getPoiItem().getCityName()).append(locationPoiItem.getPoiItem().getAdName());
		}
		// If the title contains the district name, only the text after its first occurrence is
		// appended. Title "D Plaza" with district "D" appends " Plaza". A title ending in "D"
		// appends "", because limit -1 keeps the trailing empty part.
		if (!StringUtils.isEmpty(locationPoiItem.getPoiItem().getTitle()) && locationPoiItem.getPoiItem().getTitle().contains(locationPoiItem.getPoiItem().getAdName()))
		{
			String[] split = locationPoiItem.getPoiItem().getTitle().split(locationPoiItem.getPoiItem().getAdName(), -1);
			address.append(split[1]);
		} else
		{
			address.append(locationPoiItem.getPoiItem().getTitle());
		}
		locationSend.setTitle(locationPoiItem.getPoiItem().getTitle());
		locationSend.setAddress(address.toString());
		return locationSend;
	}

	/**
	 * Returns null when nothing is selected.
	 */
	public LocationPoiItem getSelectItem()
	{
		if(selectPoint != -1)
		{
			return mDataList.get(selectPoint);
		}else
		{
			return null;
		}
	}

	public void clearSelect()
	{
		if(selectPoint != -1)
		{
			mDataList.get(selectPoint).setSelect(false);
			// Only the one row whose flag changed is redrawn.
			notifyItemChanged(selectPoint);
			selectPoint = -1 ;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		viewHolder viewHolder = (viewHolder) holder;
		LocationPoiItem item = mDataList.get(position) ;
		// Concatenating "" turns a null title or snippet into the text "null" instead of passing
		// null to setText.
		viewHolder.tvTitle.setText(item.getPoiItem().getTitle() + "");
		viewHolder.tvDesc.setText(item.getPoiItem().getSnippet() + "");
		if(item.isSelect())
		{
			viewHolder.imgSelect.setVisibility(View.VISIBLE);
		}else
		{
			viewHolder.imgSelect.setVisibility(View.GONE);
		}
	}
}
