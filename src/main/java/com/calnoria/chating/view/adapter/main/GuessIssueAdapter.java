/*
 * Feeds a RecyclerView with issue items behind a blank header row. setDataWithTop adopts the given
 * list and inserts a placeholder flagged isTopView at index 0. getItemViewType maps each entry to
 * 3 for that placeholder, 1 for a null entry and 0 for a real item, and onCreateViewHolder and
 * getSpanSize branch on the same codes. onBindViewHolder fills only type 0 cells, loading the
 * cover with Glide and setting fans, start-time, sender and type text. A tap on the cover hands
 * that item to the registered MenuAndFooderClickListener.
 */
package com.calnoria.chating.view.adapter.main;

import android.graphics.Bitmap;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.calnoria.chating.Interface.MenuAndFooderClickListener;
import com.calnoria.chating.model.issue.UserIssueDate;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GuessIssueAdapter extends com.calnoria.chating.Base.BaseAdapter<UserIssueDate> {

    /**
     * View-type code for the header placeholder; 0 and 1 stay reserved for items and null entries.
     */
    private int ViewType_TopView = 3;
    public MenuAndFooderClickListener listener;
    public void setMenuAdnFooderListener(MenuAndFooderClickListener listener) {
        this.listener = listener;
    }
    /**
     * Item cells take 1 span and every other row takes 3, so in a three-column grid the header and
     * footer fill a whole row while three items share one.
     */
    public int getSpanSize(int pos) {
        if(getItemViewType(pos) == 0){
            return 1;
        }
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the footer row, which shows the data_add_over text. It must be tested
        // before isTopView, which cannot be read on null.
        if(mDataList.get(position) == null) return 1;
        if(mDataList.get(position).isTopView) return ViewType_TopView;
        return 0;
    }

    public void setDataWithTop(List<UserIssueDate> issue) {
        if(mDataList!=null){
            mDataList.clear();
        }
        // The adapter keeps the caller's list itself, so inserting the header below also adds it
        // to that list.
        this.mDataList = issue;
        UserIssueDate top = new UserIssueDate();
        top.isTopView = true;
        // Shifts every real item down by one, so data index and adapter position stay equal with
        // the header counted.
        mDataList.add(0,top);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_issueguess, parent, false);
            return new MenuFoodViewHolder(rootView);
        }else if(viewType == ViewType_TopView){
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_empty_40, parent, false);
            return new TopViewHolder(rootView);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_no_more, parent, false);
        return new EmptyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            UserIssueDate data = mDataList.get(position);
            MenuFoodViewHolder menuFoodholder = (MenuFoodViewHolder) holder;
            // A URL containing "gif" anywhere is loaded without asBitmap, leaving Glide free to
            // decode animation; every other URL is forced to a static bitmap. Both loads append a
            // resize query asking the image host for width 300.
            if (data.getShowBuyerImg().contains("gif")) {
                Glide.with(menuFoodholder.imgBase.getContext()).load(data.getShowBuyerImg() + "?x-oss-process=image/resize,w_300,limit_0")
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(menuFoodholder.imgBase);
            } else {
                Glide.with(menuFoodholder.imgBase.getContext())
                        .load(data.getShowBuyerImg() + "?x-oss-process=image/resize,w_300,limit_0")
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new BitmapImageViewTarget(menuFoodholder.imgBase) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                menuFoodholder.imgBase.setImageBitmap(resource);
                            }
                        });
            }
            menuFoodholder.tvFans.setNumber("粉丝 ",data.collect_num);
            // Only the first size entry drives the time label. With no sizes, the label is
            // cleared.
            if(data.sizes != null && data.sizes.size()>0){
                String timeBefore = TimeUtils.getTimeBeforeDistance(data.sizes.get(0).start_time);
                // When getTimeBeforeDistance returns empty text, an in-progress label chosen by
                // isAANoPay replaces the countdown; otherwise 开始 is appended.
                if(!StringUtils.isEmpty(timeBefore)){
                    menuFoodholder.tvTimeBefore.setText(new StringBuilder().append(timeBefore).append("开始"));
                }else{
                    menuFoodholder.tvTimeBefore.setText(data.sizes.get(0).isAANoPay()?"蹭饭进行中":"拼桌进行中");
                }
            }else{
                menuFoodholder.tvTimeBefore.setText("");
            }
            menuFoodholder.tvSendName.setText(data.showSenderName2());
            menuFoodholder.tvTypeTitle.setText(data.getConfigDesc());
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The footer text is set once at creation, since onBindViewHolder never touches this
            // holder.
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }
    public class MenuFoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_base)
        ImageView imgBase;
        @BindView(R.id.tv_fans)
        NumPeopleTextView tvFans;
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.tv_time_before)
        TextView tvTimeBefore;
        @BindView(R.id.tv_send_name)
        TextView tvSendName;

        public MenuFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.img_base)
        void imgClick(){
            // getAdapterPosition is NO_POSITION while the item is being removed or right after a
            // data reset. The check keeps -1 away from mDataList.get.
            int pos = getAdapterPosition();
            if(listener!=null && pos != RecyclerView.NO_POSITION){
                listener.onIssueDetail(mDataList.get(pos));
            }
        }
    }
    public class TopViewHolder extends RecyclerView.ViewHolder {
        public TopViewHolder(View itemView) {
            super(itemView);
        }
    }

}
