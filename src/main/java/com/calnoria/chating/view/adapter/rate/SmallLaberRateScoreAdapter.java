/*
 * Lists AddressRateScoreData items as rating rows in a RecyclerView, each showing the tag and a
 * signed score with a badge chosen by the score's sign. A tap on a row goes through
 * CheckViewHolder.onChange, which updates the isSelect flags in datas, passes a comma-joined tag
 * string to the OnItemCheckedChangeListener, and refreshes the list. The public datas list is the
 * state shared by the holder, binding and the query methods. It is changed through setDatas,
 * delItem, clearAll or clearSelect so that the view is notified.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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

public class SmallLaberRateScoreAdapter extends RecyclerView.Adapter<SmallLaberRateScoreAdapter.CheckViewHolder> {
	private OnItemCheckedChangeListener mListener;

	/**
	 * Within this adapter only onChange is invoked, and it is invoked from a row tap.
	 */
	public interface OnItemCheckedChangeListener {
		void onChange(String changeString, AddressRateScoreData AddressRateScoreData, boolean b, CheckBox checkBox, int position);

		void onAddClick();

		void onDelTag(int position);
	}

	/**
	 * When false, row taps return at once and change nothing.
	 */
	public void setNeedSelect(boolean needSelect) {
		this.needSelect = needSelect;
	}

	/**
	 * A value of 1 makes a tap deselect every other item. Any other value only marks the tapped
	 * item, and an already selected item stays selected.
	 */
	public void setMaxSelectCount(int maxSelectCount) {
		this.maxSelectCount = maxSelectCount;
	}

	public void setDefaultDrawable(int defaultDrawable) {
		this.defaultDrawable = defaultDrawable;
	}

	class CheckViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_number)
		TextView numberText;
		@BindView(R.id.ll_bg)
		RelativeLayout llBg;

		CheckViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@OnClick(R.id.ll_bg) void onChange() {
			if (!needSelect) return;
			int position = getAdapterPosition();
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

			// The listener receives the joined tags, the tapped item, its isSelect flag (true
			// after either branch), null for the CheckBox, and the position.
			if (mListener != null){
                // Each selected tag is followed by a comma, including the last. For example, "A"
                // and "C" give "A,C,".
                StringBuilder selectString = new StringBuilder();
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isSelect){
                        selectString.append(datas.get(i).tag);
                        selectString.append(",");
                    }
                } mListener.onChange(selectString.toString(),datas.get(position),datas.get(position).isSelect,null,position);
            }
			MyLog.i("testSmall","点击了："+position);

			// A full refresh is used because single-select may change rows other than the tapped
			// one.
			notifyDataSetChanged();
		}
	}

	/**
	 * Public and shared by every method. getData returns this same instance.
	 */
	public ArrayList<AddressRateScoreData> datas = new ArrayList<>();
	private int maxSelectCount = 1;
	private boolean needSelect = true;
	private int defaultDrawable = R.drawable.shape_7;

	public void setDatas(List<AddressRateScoreData> datas) {
		if (this.datas != null)
			this.datas.clear();
		else
			this.datas = new ArrayList<>();
		// The given items are added after this adapter's list has been cleared.
		if (datas != null) this.datas.addAll(datas);

		notifyDataSetChanged();
	}

	/**
	 * Returns the index of the first item with a matching tag, or -1. StringUtils.equals treats
	 * two nulls as equal.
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
	 * Set only once, by the first onCreateViewHolder call.
	 */
	private RecyclerView parent;

	/**
	 * Null entries are not counted.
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
	 * The indices are concatenated with no separator. For example, items 0 and 2 give "02", and no
	 * selection gives "".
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
	 * Only isSelect is reset, and isMine flags are left as they are.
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
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rateings_item, parent, false);
		return new CheckViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
		AddressRateScoreData entity = datas.get(position);
		// The sign of this value chooses the prefix and the badge. Negative values show the score
		// unprefixed, and zero or positive values get "+".
		int i = Utils.getIntStr(entity.score);
		holder.tvName.setText(entity.tag + " ");
        holder.numberText.setText((i < 0 ? "" : "+") + entity.score + "评");
        // This picks one of three badges: one for positive, one for negative and one for zero.
        // Selection state is not drawn in this row, only logged.
        if (i > 0){
            holder.numberText.setBackgroundResource(R.mipmap.icon_scoring_positive_one);
        }else if (i < 0){ holder.numberText.setBackgroundResource(R.mipmap.icon_scoring_negative_one);
        }else { holder.numberText.setBackgroundResource(R.mipmap.icon_scoring_positive_zero); }
        MyLog.i("testSmall","select:"+position+" is："+entity.isSelect);
    }

	/**
	 * The row is removed with notifyItemRemoved rather than a full refresh. An out-of-range index
	 * throws.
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
	 * Returns the live list, not a copy. Edits made through it appear only after the adapter is
	 * notified.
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
