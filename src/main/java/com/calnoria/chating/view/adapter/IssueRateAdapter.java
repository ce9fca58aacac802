/*
 * Displays rating tags as cards, each with an optional "+ n" count, and highlights the single card
 * at selectPosition. The list comes from setDatas, which uses the caller's list, or from
 * initStrings, which builds a new one. addNewTag appends a tag and selects it, and addTime bumps a
 * tag's count. A card tap tells the listener and moves selectPosition to that card. getRateSelect
 * returns the selected tag's text, or an empty string when nothing is selected.
 */
package com.calnoria.chating.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.model.issue.IssueRateData;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IssueRateAdapter extends RecyclerView.Adapter<IssueRateAdapter.CheckViewHolder> {

    public interface OnItemClickListener {
        void onClickItemListener(int position);
    }

    public List<IssueRateData> datas = new ArrayList<>();
    boolean isShowSelect;
    private OnItemClickListener mListener;
    /**
     * -1 means nothing is selected; any other value is an index into datas. setDatas leaves it
     * unchanged even when the new list is shorter.
     */
    int selectPosition = -1;

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    /**
     * The caller's list is kept, not copied, so addNewTag and addTime modify it in place.
     */
    public void setDatas(List<IssueRateData> datsList) {
        this.datas = datsList;
        notifyDataSetChanged();
    }

    /**
     * A null array leaves the list and the selection as they are. Any other array replaces the
     * list, even with zero items, and clears the selection.
     */
    public void initStrings(String[] strings) {
        if (strings == null) {
            return;
        }
        datas = new ArrayList<>();
        selectPosition = -1;
        for (int i = 0; i < strings.length; i++) {
            IssueRateData data = new IssueRateData();
            data.setContent(strings[i]);
            datas.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index, or get throws.
     */
    public void addTime(int position) {
        datas.get(position).setNum(datas.get(position).getNum() + 1);
        notifyItemChanged(position);
    }

    public void setRateNumbers(List<IssueRateData> datsList) {
        notifyDataSetChanged();
    }

    /**
     * StringUtils.equals handles nulls, so a null tag matches an item whose content is null.
     */
    public boolean checkSameTag(String tag) {
        if (datas == null) {
            return false;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (StringUtils.equals(datas.get(i).getContent(), tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicates are not rejected here; checkSameTag can test for one first. Example: with three
     * tags, the new one lands at index 3 and selectPosition becomes 3.
     */
    public void addNewTag(String tag) {
        IssueRateData data = new IssueRateData();
        data.setContent(tag);
        data.setNum(0);
        datas.add(data);
        selectPosition = datas.size() - 1;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue_rate, parent, false);
        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, int position) {
        IssueRateData mDataBean = datas.get(position);
        holder.tvContent.setText(mDataBean.getContent());
        // A count of 3 shows "+ 3"; zero or a negative count shows nothing.
        if (mDataBean.getNum() > 0) {
            holder.tvTimes.setText("+ " + mDataBean.getNum());
        } else {
            holder.tvTimes.setText("");
        }

        // The select icon is always hidden, so selection shows only through the card background.
        holder.imgSelect.setVisibility(View.GONE);

        if (selectPosition == position) {
            holder.cardView.setBackground(holder.cardView.getResources().getDrawable(R.drawable.shape_rect_yellow));
        } else {
            holder.cardView.setBackground(holder.cardView.getResources().getDrawable(R.drawable.shape_rect_gray_stoke2));
        }

    }

    public List<IssueRateData> getDatas() {
        return datas;
    }

    /**
     * Returns 0 when the list is null or the position is out of range, instead of throwing.
     */
    public int getStringLength(int position) {
        if (datas != null && position >= 0 && position < datas.size()) {
            return datas.get(position).getContent().length();
        }
        return 0;
    }

    public String getRateSelect() {
        if (selectPosition == -1) {
            return "";
        } else {
            return datas.get(selectPosition).getContent();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CheckViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.card_view)
        View cardView;

        CheckViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.card_view)
        void cardClick() {
            if (mListener != null) {
                // The listener receives the tapped position before selectPosition changes, so
                // getRateSelect inside the callback still returns the previous selection.
                mListener.onClickItemListener(getAdapterPosition());
            }
            // If the holder is no longer at a position, getAdapterPosition returns
            // RecyclerView.NO_POSITION, which is -1, and this reads as no selection.
            selectPosition = getAdapterPosition();
            IssueRateAdapter.this.notifyDataSetChanged();
        }
    }
}
