/*
 * Lists group members as rows that can be selected, on top of BaseAdapter, which supplies
 * mDataList, the view types and baseListener. The selection is kept on each ChatGroupLog as its
 * isSelect flag. setInitSelect marks rows from a comma-joined id string, and a tap on a row
 * toggles it when both the adapter and the item allow selection. getSelectUsers and
 * getSelectUserIds read the marked ids back in list order. When an item refuses selection, the tap
 * reports an error text through OnItemClickListener instead.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.ChatGroupLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SelectGroupPersonAdapter extends BaseAdapter<ChatGroupLog> {
    /**
     * When false, taps on member rows change nothing and fire no callback; setCanSelect sets it.
     */
    public boolean canSelect = true;
    /**
     * Receives only the error text for items that cannot be selected.
     */
    OnItemClickListener listener;

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a member row; any other type gets the no-more footer, whose holder binds
        // nothing.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_person, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * A row is marked when its user id is one of the comma-joined ids. Rows are only
     * ever set here, never cleared. A null list or empty ids leaves all rows as they are.
     */
    public void setInitSelect(String ids) {
        if (mDataList == null || StringUtils.isEmpty(ids)) return;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && !StringUtils.isEmpty(mDataList.get(i).getUserId())) {
                // Wrapping both sides in commas matches whole ids only: ids "12,34" become
                // ",12,34,", which contains ",34," but not ",3,".
                if (("," + ids + ",").contains("," + mDataList.get(i).getUserId() + ",")) mDataList.get(i).isSelect = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Ids of the selected rows in list order; empty when nothing is selected or mDataList is null.
     */
    public List<String> getSelectUsers() {
        List<String> list = new ArrayList<>();
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null && mDataList.get(i).isSelect == true) {
                    list.add(mDataList.get(i).getUserId());
                }
            }
        }
        return list;
    }

    public String getSelectUserIds() {
        StringBuilder ids = new StringBuilder();
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null && mDataList.get(i).isSelect == true) {
                    // The comma goes before every id except the first, so rows 12 and 34 selected
                    // give "12,34", the same format setInitSelect reads; with none selected the
                    // result is an empty string.
                    if (ids.length() > 0) {
                        ids.append(",");
                        ids.append(mDataList.get(i).getUserId());
                    } else {
                        ids.append(mDataList.get(i).getUserId());
                    }
                }
            }
        }
        return ids.toString();
    }

    // 绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer rows fall through with nothing to bind.
        if (getItemViewType(position) == 0) {
            ViewHolder holder = (ViewHolder) viewHolder;
            ChatGroupLog data = mDataList.get(position);
            // The select icon is set on every bind, so a recycled holder shows this item's flag.
            holder.imgSelect.setImageDrawable(holder.imgSelect.getResources().getDrawable(mDataList.get(position).isSelect ? R.drawable.select_yellow : R.drawable.rate_select_no1));
            // Avatar, name, info, tag and online dot come only from userVo, and are set only when
            // it is present.
            if (data.userVo != null) {
                Glide
                        .with(holder.imgHead.getContext())
                        .load(data.userVo.getHeadUrl() + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.imgHead);
                holder.tvNickName.setText(data.userVo.getNick_name());
                holder.tvUserInfo.setText(data.userVo.getUserInfo());
                holder.imgUserTag.setImageDrawable(data.userVo.getUserDrawable(holder.imgUserTag.getContext()));
                holder.tvOnline.setVisibility(data.userVo.isOnline() ? View.VISIBLE : View.GONE);
            }
            // Receive state text and color come from the item itself and are shown on every member
            // row.
            holder.tvReceiveState.setVisibility(View.VISIBLE);
            holder.tvReceiveState.setText(data.getReceiveString());
            holder.tvReceiveState.setTextColor(holder.tvReceiveState.getResources().getColor(data.getReceiveColor()));
        }
    }

    public interface OnItemClickListener {
        void onErrorShow(String error);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_online)
        View tvOnline;
        @BindView(R.id.tv_receive_state)
        TextView tvReceiveState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_partner)
        void itemClick(View v) {
            // The adapter-wide canSelect gates all toggling; after it, the item's own canSelect()
            // decides between toggling and the error text.
            if (v.getId() == R.id.ll_partner && canSelect) {
                if (mDataList.get(getAdapterPosition()).canSelect()) {
                    // Flips the flag in place, reports "1" if now selected or "0" otherwise to
                    // baseListener along with the position, and then redraws only this row.
                    mDataList.get(getAdapterPosition()).isSelect = !mDataList.get(getAdapterPosition()).isSelect;
                    if (baseListener != null)
                        baseListener.itemClickListener(mDataList.get(getAdapterPosition()).isSelect ? "1" : "0", getAdapterPosition());
                    notifyItemChanged(getAdapterPosition());
                } else if (listener != null) {
                    // The item refuses selection, so the listener gets a fixed message instead and
                    // the flag stays as it was.
                    listener.onErrorShow("邀约中");
                }
            }
        }
    }

    /**
     * Holder for the footer row; it has no bound fields.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
