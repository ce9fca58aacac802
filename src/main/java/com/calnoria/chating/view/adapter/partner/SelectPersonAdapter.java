/*
 * Shows users as selectable rows in a RecyclerView. Tapping a row flips its isSelect flag, tells
 * the base listener the new state and redraws the row. setInitSelect preselects users from a
 * comma-separated id string but only marks items already in mDataList, so it must come after the
 * list data is in place. getSelectUsers and getSelectUserIds read back the chosen ids in list
 * order.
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
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SelectPersonAdapter extends BaseAdapter<UserDetailInfo2>{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 is a person row; every other view type gets the no-more-data footer.
        if (viewType==0){
            return new SelectPersonAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_select_person,viewGroup,false));
        }
        return new SelectPersonAdapter.EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_more,viewGroup,false));
    }

    public void setInitSelect(String initSelect){
        // Does nothing for a null list or an empty initSelect. It only sets isSelect to true and
        // never clears a selection that already exists. An id matches only when it equals one of
        // the comma-separated ids in initSelect.
        if (this.mDataList!=null&&!StringUtils.isEmpty(initSelect)){
            // StringUtils.split treats adjacent commas as one, so "3,,5" yields ids 3 and 5.
            // Matching uses exact string equality through contains.
            List<String> initIds=Arrays.asList(StringUtils.split(initSelect,","));
            for (int i=0;i<this.mDataList.size();i++){
                if (this.mDataList.get(i)!=null&&initIds.contains(this.mDataList.get(i).getUserId())){
                    this.mDataList.get(i).isSelect=true;
                }
            }
            // A full refresh is used because any number of rows may have changed.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list, which is empty rather than null when nothing is selected or the list is
     * null.
     */
    public List<String> getSelectUsers(){
        List<String> users=new ArrayList<>();
        if (this.mDataList!=null){
            for (int i=0;i<this.mDataList.size();i++){
                if (this.mDataList.get(i)!=null&&this.mDataList.get(i).isSelect){
                    users.add(this.mDataList.get(i).getUserId());
                }
            }
        }
        return users;
    }

    public String getSelectUserIds(){
        StringBuilder userIds=new StringBuilder();
        if (this.mDataList!=null){
            for (int i=0;i<this.mDataList.size();i++){
                if (this.mDataList.get(i)!=null&&this.mDataList.get(i).isSelect){
                    // Uses the builder's length rather than a first flag to decide whether a comma
                    // is needed. Selected ids 3 and 5 give "3,5".
                    if (userIds.length()>0){
                        userIds.append(",");
                        userIds.append(this.mDataList.get(i).getUserId());
                    } else {
                        userIds.append(this.mDataList.get(i).getUserId());
                    }
                }
            }
        }
        return userIds.toString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i)==0){
            SelectPersonAdapter.ViewHolder holder=(SelectPersonAdapter.ViewHolder)viewHolder;
            UserDetailInfo2 userInfo=this.mDataList.get(i);
            // The check icon follows isSelect, so redrawing a row after a toggle updates it.
            holder.imgSelect.setImageDrawable(holder.imgSelect.getResources().getDrawable(mDataList.get(i).isSelect?R.drawable.select_yellow:R.drawable.rate_select_no1));
            // Asks for a 150-pixel-wide resize of the head image, decodes it as a bitmap, and
            // falls back to the launcher icon if loading fails.
            Glide.with(holder.imgHead.getContext())
                    .load(userInfo.getHeadUrl()+"?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.imgHead);
            holder.tvNickName.setText(userInfo.getNick_name());
            holder.tvUserInfo.setText(userInfo.getUserInfo());
            holder.imgUserTag.setImageDrawable(userInfo.getUserDrawable(holder.imgUserTag.getContext()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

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

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        @OnClick({R.id.ll_partner})
        void itemClick(View view){
            if (view.getId()==R.id.ll_partner){
                // The flag is flipped before the listener runs. The listener therefore sees "1"
                // for a row that just became selected and "0" for one just cleared.
                SelectPersonAdapter.this.mDataList.get(getAdapterPosition()).isSelect=!mDataList.get(getAdapterPosition()).isSelect;
                if (baseListener!=null){
                    baseListener.itemClickListener(SelectPersonAdapter.this.mDataList.get(getAdapterPosition()).isSelect?"1":"0",getAdapterPosition());
                }
                // Redraws only this row so that its check icon matches the new flag.
                notifyItemChanged(getAdapterPosition());
            }
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder{

        /**
         * No views are bound; the footer layout is shown as inflated.
         */
        public EmptyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
