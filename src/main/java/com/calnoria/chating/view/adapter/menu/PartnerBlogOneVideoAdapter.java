/*
 * Backs a list of blog and video entries held in BaseAdapter's mDataList, where entries may be
 * null. getItemViewType maps null to footer type 1, itemType 1 to the create card, and every other
 * entry to the row_blog_one12 layout. onCreateViewHolder inflates by that type, and getSpanSize
 * lets the footer fill three spans. onBindViewHolder fills only item rows, and the attach and
 * detach callbacks start and stop each cover's animation. Clicks go to an OnItemClickListener set
 * by the host, and several methods update mDataList by id or position and then notify the affected
 * row.
 */
package com.calnoria.chating.view.adapter.menu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PartnerBlogOneVideoAdapter extends BaseAdapter<MediaData> {
    /**
     * When true, bound rows show the pin controls only if userId also matches the current user,
     * but bottom-bar clicks call switchUserTop whatever userId is.
     */
    boolean showTop;
    public boolean isDarkView = true;
    String userId;
    OnItemClickListener listener;
    /**
     * Passed to MyLoadingImg.load for every cover. setViewIsVisiable rebinds all rows so a change
     * takes effect on screen.
     */
    public boolean viewIsVisiable;
    /**
     * Type codes compared in onCreateViewHolder. The footer type 1 has no constant.
     */
    private final int ViewType_Create = 2;
    private final int ViewType_1_7 = 3;
    private final int ViewType_1_2 = 4;
    private final int ViewType_1_5 = 5;
    public boolean isOnlyView;

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public void setDarkView(boolean darkView) {
        isDarkView = darkView;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewIsVisiable(boolean isVisiable) {
        viewIsVisiable = isVisiable;
        // An empty list has nothing to redraw, so the full refresh is skipped.
        if (getItemCount() > 0){
            notifyDataSetChanged();
        }
    }

    /**
     * Example: the list [post, create card with itemType 1, null] yields types 4, 2 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null)
            return 1;
        else if (mDataList.get(position).itemType == 1)
            return ViewType_Create;
        else
            return ViewType_1_2;
    }

    /**
     * Builds a new list holding only non-null entries with itemType 0, in list order, which leaves
     * out the create card and footer.
     */
    public List<MediaData> getRealData(){
        List<MediaData> data = new ArrayList<>();
        for (int i = 0 ; i < mDataList.size() ; i ++){
            if (mDataList.get(i) != null && mDataList.get(i).itemType == 0)
                data.add(mDataList.get(i));
        }
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any type not matched below, including footer type 1, gets the item_no_more layout with an
     * EmptyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_1_5){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blog_one, parent, false);
            return new ItemViewHolder(itemView);
        }else if (viewType == ViewType_1_7){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blog_one17, parent, false);
            return new ItemViewHolder(itemView);
        }else if (viewType == ViewType_1_2){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blog_one12, parent, false);
            return new ItemViewHolder(itemView);
        }else if (viewType == ViewType_Create){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blog_create, parent, false);
            return new CreateViewHolder(itemView);
        }
        else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHolder(itemView);
        }
    }

    /**
     * Rebinds only the first row whose id equals toId. StringUtils.equals treats two nulls as
     * equal, so a null toId matches the first entry with a null id.
     */
    public void notifyLinkNum(String toId,int num) {
        if (mDataList != null){
            for (int i = 0 ; i < mDataList.size() ; i ++){
                if (mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getId(),toId)){
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Rebinds the row at item when item is below the list size.
     */
    public void addLikeTimes(int item) {
        if (mDataList != null && item < mDataList.size()){
            notifyItemChanged(item);
        }
    }

    /**
     * Raises the stored count before rebinding, so onBindViewHolder reads it into tvGoodNum. For
     * example, watchTimes 5 at index 2 becomes 6 and row 2 is redrawn.
     */
    public void addWatchTimes(int item) {
        if (mDataList != null && item < mDataList.size()){
            mDataList.get(item).watchTimes++;
            notifyItemChanged(item);
        }
    }

    /**
     * Returns the ids of entries whose isDelData is true, skipping nulls, in list order.
     */
    public List<String> getAllDelData() {
        List<String> delList = new ArrayList<>();
        for (int i = 0 ; i < mDataList.size() ; i ++){
            if (mDataList.get(i) != null && mDataList.get(i).isDelData())
                delList.add(mDataList.get(i).id);
        }
        return delList;
    }

    /**
     * Removes only the first match and returns at once, so the i passed to notifyItemRemoved is
     * still the removed row's position.
     */
    public void delData(String delId) {
        if (mDataList != null){
            for (int i = 0 ; i < mDataList.size() ; i ++){
                if (mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).id,delId)){
                    mDataList.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    /**
     * Footer rows take 3 spans and every other row takes 1, for a grid layout manager's span
     * lookup.
     */
    public int getSpanSize(int i) {
        if (getItemViewType(i) == 1)
            return 3;
        return 1;
    }

    /**
     * Stops a leaving row's cover animation and tags the image 0. onViewAttachedToWindow restarts
     * it and tags 1, so the tag records which of the two last ran.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ItemViewHolder){
            MyLog.i("testw","ondetach");
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Covers with no controller yet, or with a still image that has no Animatable, are
            // left untouched.
            if (viewHolder.imgView.getController() != null && viewHolder.imgView.getController().getAnimatable() != null){
                MyLog.i("testw","ondetach stop");
                viewHolder.imgView.setTag(0);
                viewHolder.imgView.getController().getAnimatable().stop();
            }

        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ItemViewHolder){
            MyLog.i("testw","onattch");
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (viewHolder.imgView.getController() != null && viewHolder.imgView.getController().getAnimatable() != null){
                viewHolder.imgView.setTag(1);
                MyLog.i("testw","onattch start");
                viewHolder.imgView.getController().getAnimatable().start();
            }
        }
    }

    /**
     * Only ItemViewHolder rows are bound here. Create and footer rows keep their inflated state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            MediaData data = mDataList.get(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            MyLog.i("showUrl","position:"+position+"  url:"+data.getCoverUrl());
            // An entry flagged as deleted only gets the tvDelData view shown, and the remaining
            // steps are skipped.
            if (data.isDelData())
                viewHolder.tvDelData.setVisibility(View.VISIBLE);
            else {
                // The tag and pin icon are hidden first because holders are recycled. They are
                // shown again only when showTop is set and the list's userId is the signed-in
                // user.
                viewHolder.tvTag.setVisibility(View.GONE);
                viewHolder.imgTop.setVisibility(View.GONE);
                if (showTop && StringUtils.equals(userId,SPManager.getCurrentUserId(viewHolder.imgView.getContext()))){
                    // The tag shows only for entries with isTopFlag. imgTop shows the un-pin icon
                    // when isTop is true and the pin icon otherwise.
                    viewHolder.tvTag.setText(data.isTopFlag() ? "置 顶" : "");
                    viewHolder.tvTag.setVisibility(data.isTopFlag() ? View.VISIBLE : View.GONE);
                    viewHolder.imgTop.setVisibility(View.VISIBLE);
                    if (data.isTop){
                        viewHolder.imgTop.setImageResource(R.mipmap.icon_un_top_eat_broadcast);
                    }else {
                        viewHolder.imgTop.setImageResource(R.mipmap.icon_top_eat_broadcast);
                    }
                }
                viewHolder.tvDelData.setVisibility(View.GONE);
                // The cover comes from the first media entry: its coverUrl if present, otherwise
                // the launcher icon as background when fileType is "1", otherwise fileUrl. Each
                // loaded URL gets a resize suffix that asks for width 300.
                if (data.bmsBlogMediaVoList != null && data.bmsBlogMediaVoList.size() > 0){
                    if (!TextUtils.isEmpty(data.bmsBlogMediaVoList.get(0).coverUrl)){
                        MyLoadingImg.load(viewHolder.imgView.getContext(),viewHolder.imgView,data.bmsBlogMediaVoList.get(0).coverUrl,"?x-oss-process=image/resize,w_300,limit_0",viewIsVisiable);
                    }else if (!TextUtils.isEmpty(data.bmsBlogMediaVoList.get(0).fileType)){
                        if (data.bmsBlogMediaVoList.get(0).fileType.equals("1")){
                            viewHolder.imgView.setBackgroundResource(R.mipmap.ic_launcher);
                        }else
                            MyLoadingImg.load(viewHolder.imgView.getContext(),viewHolder.imgView,data.bmsBlogMediaVoList.get(0).fileUrl,"?x-oss-process=image/resize,w_300,limit_0",viewIsVisiable);
                    }
                }
                viewHolder.tvGoodNum.setNumber(data.getWatchTimes());
                String locationStr = data.getCity();
                // Example: city "Paris" with getTimeDistance returning "3h" gives "Paris · 3h",
                // while an empty city gives just "3h".
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isEmpty(locationStr)){
                    builder.append(locationStr);
                    builder.append(" · ");
                    builder.append(TimeUtils.getTimeDistance(data.getCreateTime()));
                }else {
                    builder.append(TimeUtils.getTimeDistance(data.getCreateTime()));
                }
                viewHolder.tvLocation.setText(builder);
                viewHolder.tvMsg.setText(data.getMsg());
            }
        }
    }

    /**
     * One post row, whose fields are filled by its ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_top)
        ImageView imgTop;
        @BindView(R.id.img_eyes)
        ImageView imgEyes;
        @BindView(R.id.tv_good_num)
        NumPeopleTextView tvGoodNum;
        @BindView(R.id.ll_bottom_bg)
        View llBottomBg;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(com.zaaach.citypicker.R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_del_data)
        View tvDelData;
        @BindView(R.id.img_view)
        SimpleDraweeView imgView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Clicks are dropped when TimeUtils.isFastClick reports a rapid repeat. Both branches pass
         * the holder's current adapter position and the entry at it. The image always goes to
         * itemClickListener, while the bottom bar goes to switchUserTop in showTop mode and to
         * itemClickListener otherwise.
         */
        @OnClick({R.id.img_view,R.id.ll_bottom_bg})
        void itemClick(View view) {
            if (TimeUtils.isFastClick()) return;
            switch (view.getId()) {
                case R.id.img_view:
                    if (listener != null) {
                        listener.itemClickListener(mDataList.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.ll_bottom_bg:
                    MyLog.i("test", "showTop:" + showTop + " userId:" + mDataList.get(getAdapterPosition()).getUserId() + " myUserId:" + SPManager.getCurrentUserId(imgView.getContext()));
                    if (listener != null){
                        if (showTop){
                            listener.switchUserTop(mDataList.get(getAdapterPosition()), getAdapterPosition());
                        }else{
                            listener.itemClickListener(mDataList.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Row for the create card. Its button calls createVlog on the listener and logs whether a
     * listener was set.
     */
    public class CreateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;

        public CreateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tv_create})
        void itemClick() {
            if (TimeUtils.isFastClick()) return;
            if (listener != null) {
                listener.createVlog();
                MyLog.i("test", "adapter listener have");
            } else
                MyLog.i("test", "adapter listener isNull");
        }
    }

    /**
     * Footer row inflated for null entries. It binds llBg but adds no behavior.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bg)
        View llBg;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The host implements these to receive entry clicks, bottom-bar clicks in showTop mode, and
     * create-card clicks.
     */
    public interface OnItemClickListener {
        void itemClickListener(MediaData data, int pos);

        void switchUserTop(MediaData data, int pos);

        void createVlog();
    }
}
