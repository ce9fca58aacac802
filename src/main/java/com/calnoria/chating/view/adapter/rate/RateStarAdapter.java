/*
 * Shows a sectioned list of rating tags. Null slots become a "no more" footer, entries flagged as
 * titles become section headers, and the rest are selectable tag rows with a name, a check mark
 * and a review count. Taps on a tag row go to an ItemClickListener with the tag and position.
 * setSelectContent marks selections, and getSelectStar and getMyOrderData read them back.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.Base.EmptyViewHolder;
import com.calnoria.chating.model.user.AddressRateData;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class RateStarAdapter extends BaseAdapter<AddressRateData> {
    ItemClickListener listener;
    public final int ViewType_Title = 2;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The null check must come before isTitle is called on the slot; null gives 1, a title gives
     * ViewType_Title (2), and anything else gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) {
            return 1;
        }
        if (mDataList.get(position).isTitle()) {
            return ViewType_Title;
        }
        return 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any type other than 2 or 0 gets the footer, which uses the shared EmptyViewHolder from
        // the base package.
        if (viewType == ViewType_Title) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_menu_foodcard_title3, viewGroup, false);
            return new TitleViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_rate_star, viewGroup, false);
            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_more, viewGroup, false);
            return new EmptyViewHolder(v);

        }
    }

    /**
     * Collects getScoreMap(tagNo) from every selected, non-title entry in list order and skips
     * entries whose map is null; the result is empty when nothing is selected.
     */
    public List<Map> getSelectStar(String tagNo) {
        List<Map> scoreMaps = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && !mDataList.get(i).isTitle() && mDataList.get(i).isSelect) {
                Map map = mDataList.get(i).getScoreMap(tagNo);
                if (map != null) {
                    scoreMaps.add(map);
                }
            }
        }
        return scoreMaps;
    }

    /**
     * Marks only the first non-title entry whose tag equals type as selected and rebinds that row;
     * earlier selections stay set, and tagNo plays no part in the match.
     */
    public void setSelectContent(String tagNo, String type) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && !mDataList.get(i).isTitle()) {
                if (StringUtils.equals(type, mDataList.get(i).getTag())) {
                    mDataList.get(i).isSelect = true;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Counts the title entries before index; for [title, tag, tag, title, tag] and index 4 the
     * result is 2. Slots before index must be non-null, because isTitle is called on each one.
     */
    public int getBeforeTitleNum(int index) {
        int num = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (i >= index) {
                return num;
            } else {
                if (mDataList.get(i).isTitle()) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Builds a reordered copy with the entry at index first, selected tags inserted at the front
     * and unselected ones appended. With index 1 holding A, B selected, C not selected and D
     * selected, the result is [D, B, A, C]. Titles and nulls are dropped, except the entry at
     * index, which is added as it is.
     */
    public List<AddressRateData> getMyOrderData(int index) {
        List<AddressRateData> data = new ArrayList<>();
        data.add(mDataList.get(index));
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && !mDataList.get(i).isTitle() && i != index) {
                if (mDataList.get(i).isSelect) {
                    data.add(0,mDataList.get(i));
                } else {
                    data.add(mDataList.get(i));
                }
            }
        }
        return data;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AddressRateData data = mDataList.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.tvName.setText(data.getTag());
            viewHolder.imgSelect.setVisibility(data.isSelect ? View.VISIBLE : View.INVISIBLE);
            // A count of zero is shown without a plus sign.
            if (data.getRateNum() == 0) {
                viewHolder.tvDetail.setText(0 + " " + "评");
            } else {
                // The threshold is checked on getRateNum, but the digits come from getAllRateNum,
                // in units of ten thousand with one digit after the point: 23456 gives "+2.3w" and
                // 20500 gives "+2w".
                if (data.getRateNum() > 10000) {
                    int w = data.getAllRateNum() / 10000;
                    int q = data.getAllRateNum() % 10000 / 1000;
                    viewHolder.tvDetail.setText("+" + w + ((q > 0) ? ("." + q) : "") + "w " + "评");

                } else {
                    viewHolder.tvDetail.setText("+" + data.getRateNum() + " " + "评");
                }
            }
            // The divider is hidden on every tag row.
            viewHolder.viewLine.setVisibility(View.GONE);

        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(data.getTag());
        }

    }


    public interface ItemClickListener {
        void itemSelect(String tagNo, int postion, String Content);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_line)
        View viewLine;  @BindView(R.id.img_select)
        ImageView imgSelect;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick({R.id.ll_item_rate})
        void itemClick(View v) {
            if (v.getId() == R.id.ll_item_rate) {
                if (listener != null) {
                    // Sends the tag text, the current adapter position and an empty content
                    // string; selection is not changed here.
                    listener.itemSelect(mDataList.get(getAdapterPosition()).getTag(), getAdapterPosition(), "");
                }
            }
        }


    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindData(String title) {
            tvTitle.setText(title);
        }
    }


}
