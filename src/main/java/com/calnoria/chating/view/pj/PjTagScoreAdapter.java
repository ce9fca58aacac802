/*
 * Shows a grid of PjTagScoreData items, one cell per score, colouring each by whether it is
 * selected and by its sign, and reports taps to the ItemClickListener set through
 * setitemClickListener. The items come from BaseAdapter's mDataList, filled by setData. This
 * adapter never changes selection itself; PjTagNextAdapter's listener updates the flags and calls
 * notifyDataSetChanged.
 */
package com.calnoria.chating.view.pj;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

public class PjTagScoreAdapter extends BaseAdapter<PjTagScoreData> {

    ItemClickListener listener;
    public void setitemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_pj_tag_score, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PjTagScoreData data = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Concatenation hands setText a String, so the int is shown as a number and not taken as a
        // string resource id.
        viewHolder.tv_score.setText(data.score + "");
        if (data.isSelect) {
            viewHolder.tv_score.setTextColor(Color.parseColor("#161A2A"));
            viewHolder.layout.setBackgroundResource(R.drawable.shape_qrcode_item_yellow10);
        } else {
            // Unselected cells use the gray style for zero and positive scores and the light red
            // style for negative ones, so -1 is red and 0 is gray.
            if (data.score >= 0) {
                viewHolder.tv_score.setTextColor(Color.parseColor("#9CA0AB"));
                viewHolder.layout.setBackgroundResource(R.drawable.shape_qrcode_item_gray10);
            } else {
                viewHolder.tv_score.setTextColor(Color.parseColor("#FD7C53"));
                viewHolder.layout.setBackgroundResource(R.drawable.shape_qrcode_item_ligth_red10);
            }
        }
        // This listener replaces the one attached during binding, so a tap on the cell reports the
        // position captured at this bind, and it is dropped when TimeUtils.isFastClick() returns
        // true.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TimeUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemSelect(position);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int i) {
        // Every cell uses the single adapter_pj_tag_score layout.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.tv_score)
        TextView tv_score;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.layout})
        void itemClick(View view) {
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.layout) {
                if (listener != null) {
                    listener.onItemSelect(getAdapterPosition());
                }
            }
        }
    }

    public interface ItemClickListener {
        void onItemSelect(int position);
    }
}
