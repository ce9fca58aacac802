/*
 * Shows UserSocreDetail entries, one row_user_socre_detial row each. onCreateViewHolder inflates
 * the row and lets ButterKnife fill three text fields. onBindViewHolder takes the entry at that
 * position from mDataList and writes its type text, score text and creation date straight into
 * them. The class is final, so it cannot be subclassed.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserSocreDetail;
import com.calnoria.chating.view.activity.R;

public final class UserSocreDetailAdapter extends BaseAdapter<UserSocreDetail> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_socre_detial, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewHolder viewHolder = ((viewHolder) holder);

        // The text for each view comes from the model's getters, so the adapter does no formatting
        // of its own.
        UserSocreDetail data = mDataList.get(position);
        viewHolder.tvDesc.setText(data.getTypeString());
        viewHolder.tvPoint.setText(data.getSocreString());
        viewHolder.tvTime.setText(data.getCreate_date());
    }

    /**
     * Holds only the bound views. Values are written by onBindViewHolder, not by the holder.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc) TextView tvDesc;
        @BindView(R.id.tv_point) TextView tvPoint;
        @BindView(R.id.tv_time) TextView tvTime;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
