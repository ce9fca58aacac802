/*
 * Shows a list of MenuFoodTag entries as text labels in a RecyclerView and reports taps on a row's
 * background through the base adapter's listener. ButterKnife binds each holder's views when the
 * holder is created. onBindViewHolder fills only the name text, and a tap sends the tag text with
 * its row position.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuFoodTag;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class SmallLaberFoodTagAdapter extends BaseAdapter<MenuFoodTag> {



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue_laber, parent, false);
        return new CheckViewHolder(view);
    }

    /**
     * Returns the character count of the tag at position, or 0 when the list is null or empty or
     * the tag is null or empty; a tag "abc" gives 3.
     */
    public int getStringLength(int position) {
        if (mDataList != null && mDataList.size() != 0 && !StringUtils.isEmpty(mDataList.get(position).tag)) {
            return mDataList.get(position).tag.length();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder mHolder = (CheckViewHolder) holder;
        MenuFoodTag tag = mDataList.get(position);
        mHolder.tvName.setText(tag.tag);
    }


    class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @OnClick(R.id.ll_bg)
        void itemClick() {
            int position = getAdapterPosition();
            // NO_POSITION is skipped because a holder that is being removed has no current row to
            // index into mDataList.
            if (baseListener != null && position != RecyclerView.NO_POSITION) {
                baseListener.itemClickListener(mDataList.get(position).tag, position);
            }
        }

        public CheckViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
