/*
 * Lists a user's friends as selectable rows in a RecyclerView and reports which ones are chosen.
 * Each row's selection lives in the item's isSelect flag. onBindViewHolder draws that flag. A row
 * tap only passes the current flag and position to the base listener, and setSelect writes a new
 * flag and redraws that row. The getSelect methods scan the whole list to count the chosen items
 * or to join their ids into comma-separated strings.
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
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.view.activity.R;

public class SelectPartnerAdapter extends BaseAdapter<UserFriendInfo> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is a partner row and 1 is the no-more-data footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_select_partner, viewGroup, false);
            return new ViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_more, viewGroup, false);
            return new EmptyViewholder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer positions need no binding because their text is set once when the holder is
        // created.
        if (getItemViewType(position) == 0) {
            ViewHolder holder = (ViewHolder) viewHolder;
            UserFriendInfo userInfo = mDataList.get(position);
            holder.imgSelect.setImageDrawable(holder.imgSelect.getResources().getDrawable(userInfo.isSelect?R.drawable.select_yellow:R.drawable.rate_select_no1));
            // A resize query asking for a 300-pixel width is appended to the icon URL, and the
            // source image is kept in the disk cache.
            Glide.with(holder.imgHead.getContext())
                    .load(userInfo.getIcon_url()+"?x-oss-process=image/resize,w_300,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.imgHead);
            // A sex drawable of -1 means there is no icon. Both branches set visibility because a
            // recycled row may still show the previous user's icon.
            if (userInfo.getSexDrawable()!=-1){
                holder.imgSex.setVisibility(View.VISIBLE);
                holder.imgSex.setImageDrawable(holder.imgSelect.getResources().getDrawable(userInfo.getSexDrawable()));
            }else {
                holder.imgSex.setVisibility(View.GONE);
            }
            holder.tvName.setText(userInfo.getNick_name());
            holder.tvAge.setText(userInfo.getAge());
            holder.tvJob.setText(userInfo.getProfessional());
            holder.imgOnline.setVisibility(userInfo.isOnline() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Writes the flag directly and redraws only that row. The position must be a valid index into
     * mDataList.
     */
    public void setSelect(boolean select,int position){
        this.mDataList.get(position).isSelect=select;
        notifyItemChanged(position);
    }

    /**
     * Joins the log ids of selected items in list order with commas and skips null entries. Log
     * ids 7 and 9 at positions 0 and 2 give "7,9". No selection or a null list gives an empty
     * string.
     */
    public String getSelectUsersLogId(){
        StringBuilder builder=new StringBuilder();
        if (this.mDataList!=null){
            boolean first=true;
            for (int i=0;i<this.mDataList.size();i++){
                if (this.mDataList.get(i)!=null&&this.mDataList.get(i).isSelect){
                    if (first){
                        builder.append(this.mDataList.get(i).getLog_id());
                        first=false;
                    }else {
                        builder.append(",");
                        builder.append(this.mDataList.get(i).getLog_id());
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Same scan as getSelectUsersLogId, but it joins user ids. The first flag keeps a comma off
     * the front.
     */
    public String getSelectUsersId(){
        StringBuilder builder=new StringBuilder();
        if (this.mDataList!=null){
            boolean first=true;
            for (int i=0;i<this.mDataList.size();i++){
                if (this.mDataList.get(i)!=null&&this.mDataList.get(i).isSelect){
                    if (first){
                        builder.append(this.mDataList.get(i).getUser_id());
                        first=false;
                    }else {
                        builder.append(",");
                        builder.append(this.mDataList.get(i).getUser_id());
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * 获得已选择的用户数量
     */
    public int getSelectUserNum(){
        int num=0;
        if (null!=this.mDataList){
            for (int i=0;i<this.mDataList.size();i++){
                // Null entries are skipped, so the count matches the items that the two join
                // methods include.
                if (this.mDataList.get(i)!=null && this.mDataList.get(i).isSelect){
                    num++;
                }
            }
        }
        return num;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.img_online)
        View imgOnline;
        @BindView(R.id.img_select)
        ImageView imgSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_bg)
        void itemClick() {
            if (SelectPartnerAdapter.this.baseListener != null) {
                baseListener.itemClickListener(mDataList.get(getAdapterPosition()).isSelect?"1":"0", getAdapterPosition());
            }
        }
    }

    class EmptyViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The footer's text is fixed once here rather than in onBindViewHolder.
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }
}
