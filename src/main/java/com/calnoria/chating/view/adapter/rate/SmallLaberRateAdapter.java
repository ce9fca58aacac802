/*
 * Shows AddressRateScoreData items as score chips in a RecyclerView, each with a signed score, a
 * colour set by the score's sign, and a highlight when the item is selected or isMine. A tap goes
 * through CheckViewHolder.onChange, which updates the isSelect flags in datas, reports the
 * selected tags to the OnItemCheckedChangeListener, and redraws the list. The datas list is the
 * state shared by the holder, binding and the query methods. Callers change it through setDatas,
 * delItem, clearAll or clearSelect so that the view is notified.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SmallLaberRateAdapter extends RecyclerView.Adapter<SmallLaberRateAdapter.CheckViewHolder> {
	private OnItemCheckedChangeListener mListener;

	/**
	 * Within this adapter only onChange is called, and it is called from a chip tap.
	 */
	public interface OnItemCheckedChangeListener {
		void onChange(String changeString, AddressRateScoreData AddressRateScoreData, boolean b, CheckBox checkBox, int position);

		void onAddClick();

		void onDelTag(int position);
	}

	/**
	 * When false, chip taps return at once and change nothing.
	 */
	public void setNeedSelect(boolean needSelect) {
		this.needSelect = needSelect;
	}

	/**
	 * A value of 1 means single-select, where a tap clears every other item. Any other value only
	 * adds the tapped item, so tapping an item that is already selected leaves it selected.
	 */
	public void setMaxSelectCount(int maxSelectCount) {
		this.maxSelectCount = maxSelectCount;
	}

	public void setDefaultDrawable(int defaultDrawable) {
		this.defaultDrawable = defaultDrawable;
	}

	class CheckViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_rate_number)
		TextView tvName;
		@BindView(R.id.ll_rate)
		LinearLayout llBg;

		CheckViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@OnClick(R.id.ll_rate) void onChange() {
			if (!needSelect) return;
			int position = getAdapterPosition();
			// Guards against taps on a holder whose item has been removed or not yet laid out.
			// Without it, datas would be indexed with -1.
			if (position == RecyclerView.NO_POSITION) return;
			// single-select mode: only the clicked item stays selected
			if (maxSelectCount == 1){
				for (int i = 0; i < datas.size(); i++) {
					if (i == position) {
						datas.get(i).isSelect = true;
						datas.get(i).isMine = false;
					} else {
						datas.get(i).isSelect = false;
						datas.get(i).isMine = false;
					}
				}
			}else {
				// The else branch only ever sets flags and never clears them.
				datas.get(position).isSelect = true;
				datas.get(position).isMine = false;
            } if (datas.size() > 1) MyLog.i("testSmall","设置后0："+datas.get(0).isSelect+"  1："+datas.get(1).isSelect);

			// The listener receives the joined tags, the tapped item, its isSelect flag (always
			// true at this point), null for the CheckBox, and the position.
			if (mListener != null){
                // Each selected tag gets a comma after it, including the last one. For example,
                // tags "A" and "C" give "A,C,".
                StringBuilder selectString = new StringBuilder();
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isSelect){
                        selectString.append(datas.get(i).tag);
                        selectString.append(",");
                    }
                } mListener.onChange(selectString.toString(),datas.get(position),datas.get(position).isSelect,null,position);
            }
			MyLog.i("testSmall","点击了："+position);

			// The whole list is refreshed because single-select can change rows other than the
			// tapped one.
			notifyDataSetChanged();
		}
	}

	/**
	 * Public and shared by every method here. getData hands out this same instance.
	 */
	public ArrayList<AddressRateScoreData> datas = new ArrayList<>();
	private int maxSelectCount = 1;
	private boolean needSelect = true;
	private int defaultDrawable = R.drawable.shape_7;

	public void setDatas(List<AddressRateScoreData> datas) {
		// The input is copied first. Otherwise, passing this adapter's own list (for example from
		// getData) would empty it at clear() before addAll.
		List<AddressRateScoreData> source = datas != null ? new ArrayList<>(datas) : null;
		if (this.datas != null)
			this.datas.clear();
		else
			this.datas = new ArrayList<>();
		if (source != null) this.datas.addAll(source);

		notifyDataSetChanged();
	}

	/**
	 * Returns the index of the first item whose tag matches, or -1. StringUtils.equals treats two
	 * nulls as equal.
	 */
	public int isHaveTag(String tag) {
		for (int i = 0; i < datas.size(); i++) {
			if (StringUtils.equals(datas.get(i).tag,tag)){ return i; }
		}
		return -1;
	}

	/**
	 * Requires a valid index and a non-null tag on that item.
	 */
	public int getStringLength(int i) {
		return datas.get(i).tag.length();
	}

	public void clearAll() {
		datas.clear();
		notifyDataSetChanged();
	}

	private int SearchForString(String cha){
		for (int i = 0; i < datas.size(); i++) {
			if (StringUtils.equals(cha,datas.get(i).tag)){return i;}
		}
		return -1;
	}

	public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener listener){
		this.mListener = listener;
	}


	/**
	 * Set only once, from the first onCreateViewHolder call.
	 */
	private RecyclerView parent;

	/**
	 * Null entries are skipped when counting.
	 */
	public int getSelectCount() {
		int count = 0;
		if (datas == null || datas.size() == 0)
			return 0;
		for (int i = 0; i < datas.size(); i++) {
			if (datas.get(i) != null && datas.get(i).isSelect) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The indices are joined with no separator. For example, items 0 and 2 selected give "02", and
	 * no selection gives "".
	 */
	public String getSelectPositions() {
		StringBuilder position = new StringBuilder();
		for (int i = 0; i < datas.size(); i++) {
			if (datas.get(i).isSelect)
				position.append(i);
		}
		return position.toString();
	}

	/**
	 * Joins the selected tags with commas and no trailing comma. "A" and "C" give "A,C", and no
	 * selection gives "".
	 */
	public String getSelectItem() {
		StringBuilder position = new StringBuilder();
		int offset = 0;
		for (int i = 0; i < datas.size(); i++) {
			if (datas.get(i).isSelect) {
				// offset only records whether a tag has been appended yet.
				if(offset == 0) {
					position.append(datas.get(i).tag); offset++;
				} else {
					position.append(",");
					position.append(datas.get(i).tag);
				}
			}
		}
		return position.toString();
	}

	/**
	 * Only isSelect is reset. Items flagged isMine still show the highlight in onBindViewHolder.
	 */
	public void clearSelect() {
		for (AddressRateScoreData entity : datas) {
			entity.isSelect = false;
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (this.parent == null)
			this.parent = (RecyclerView) parent;
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rateings_tag_item, parent, false);
		return new CheckViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
		AddressRateScoreData entity = datas.get(position);
		// The sign of this value chooses the "+" prefix and the colours. Negative values get no
		// prefix, and zero or positive values get "+".
		int i = Utils.getIntStr(entity.score);
		holder.tvName.setText((i < 0 ? "" : "+") + entity.score);
		if (i < 0){
			holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_FD7C53));
			holder.llBg.setBackgroundResource(R.drawable.solid_radius_fff2ee_16);
		} else {
			holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_9CA0AB));
			holder.llBg.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
		}
        MyLog.i("testSmall","select:"+position+" is："+entity.isSelect);
		// This runs after the sign colours, so the selection highlight overrides them.
		if (entity.isSelect||entity.isMine) {
			holder.llBg.setBackgroundResource(R.drawable.solid_radius_fce150_16);
			holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_161A2A));
		}
	}

	/**
	 * The row is removed with notifyItemRemoved rather than a full refresh, and RecyclerView
	 * shifts the later rows. An out-of-range index throws.
	 */
	public void delItem(int adapterPosition) {
		AddressRateScoreData entity = datas.get(adapterPosition);
		if (entity.isSelect) {
			entity.isSelect = false;
		}
		datas.remove(adapterPosition);
		notifyItemRemoved(adapterPosition);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	/**
	 * Returns the live list, not a copy. Changes made through it are not shown until the adapter
	 * is notified.
	 */
	public List<AddressRateScoreData> getData() {
		return datas;
	}

	/**
	 * Every item takes one span, whatever the span count.
	 */
	public int getSpanSize(int position, int spanCount) {
		return 1;
	}
}
