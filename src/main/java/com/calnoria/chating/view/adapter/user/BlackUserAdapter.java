/*
 * Shows users that can be blacklisted or unblocked in a RecyclerView, where a null list entry
 * stands for a trailing "no more data" footer row. getItemViewType maps null to the footer layout
 * and any other entry to a user row, and onCreateViewHolder and onBindViewHolder follow that type.
 * Tapping a row's state button calls back through OnItemClickListener and, for cancel requests,
 * updates the row's my_black flag at once. setBlackUser moves a row's flag the other way.
 */
package com.calnoria.chating.view.adapter.user;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单用户相关
 */
public class BlackUserAdapter  extends RecyclerView.Adapter{
    /**
     * Created once in the constructor; setData and addData copy the callers' entries into it
     * rather than keeping their lists.
     */
    private List<UserFriendInfo> list;
    /**
     * Type codes returned by getItemViewType: Empty marks a null footer entry, Normal marks a user
     * entry.
     */
    private final int ViewType_Normal=1;
    private final int ViewType_Empty=0;

    /**
     * Replaces every row with the given entries; a null argument returns early and leaves the
     * current rows untouched instead of clearing them.
     */
    public void setData(List<UserFriendInfo> list){
        if (list==null)
            return;
        MyLog.i("testAdapter","list size:"+(list==null?0:list.size()));
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Appends a null entry, which getItemViewType turns into the footer row; each call adds
     * another footer.
     */
    public void addFoodView(){
        list.add(null);
        this.notifyDataSetChanged();
    }

    /**
     * Appends a page and announces only the inserted range: with 10 existing rows and 5 new ones,
     * positions 10 to 14 are inserted. oldsize has to be read before addAll, otherwise the range
     * would start after the new items.
     */
    public void addData(List<UserFriendInfo> list){
        if (list==null){
            return;
        }
        int oldsize=this.list==null?0:this.list.size();
        int newsize=list.size();
        this.list.addAll(list);
        this.notifyItemRangeInserted(oldsize,newsize);
    }

    /**
     * Clears every row, footer entries included, and redraws the whole list.
     */
    public void removedAll() {
        if (list!=null){
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The position must be valid in the current list, otherwise List.remove throws
     * IndexOutOfBoundsException before any notification.
     */
    public void removedItem(int adapterPosition) {
        list.remove(adapterPosition);
        this.notifyItemRemoved(adapterPosition);
    }

    /**
     * Host callbacks: onCancelBlack receives the my_black value from before clearData changes it,
     * onBlackUser is sent for any other value, and onHeadClick passes the row's id, nickname and
     * icon url.
     */
    public interface OnItemClickListener {
        void onCancelBlack(String userId,String state,int pisition);
        void onBlackUser(String userId,int pisition);
        void onHeadClick(String userId,String username,String iconurl);
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BlackUserAdapter() {
        this.list=new ArrayList<>();
    }

    public class VideoViewHodel extends RecyclerView.ViewHolder{
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_person_info)
        TextView tvPersonInfo;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_fav)
        View llFav;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        public VideoViewHodel(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        /**
         * Reads the row at the adapter position current at click time, so it reports the user
         * shown now even after inserts or removals have shifted positions.
         */
        @OnClick(R.id.img_head)
        public void imgHeadClick(){
            if (listener!=null){
                listener.onHeadClick(list.get(getAdapterPosition()).getUser_id(),list.get(getAdapterPosition()).getNick_name(),list.get(getAdapterPosition()).getIcon_url());
            }
        }

        /**
         * Branches on my_black. '1' sends onCancelBlack and resets the flag to empty; '2' sends
         * onCancelBlack and resets it to '0'. '0' and any other value send onBlackUser and leave
         * the flag for setBlackUser. Nothing happens when no listener is set.
         */
        @OnClick({R.id.tv_state,R.id.ll_fav})
        public void clearData(){
            UserFriendInfo info=list.get(getAdapterPosition());
            int position=getAdapterPosition();
            if (listener!=null){
                if ("1".equals(info.getMy_black())){
                    // The callback runs before the flag is changed, so it still sees the old
                    // value; notifyItemChanged then rebinds the row so its label follows the new
                    // flag.
                    listener.onCancelBlack(info.getUser_id(),info.getMy_black(),position);
                    list.get(getAdapterPosition()).setMy_black("");
                    notifyItemChanged(getAdapterPosition());
                }else if ("2".equals(info.getMy_black())){
                    listener.onCancelBlack(info.getUser_id(),info.getMy_black(),position);
                    list.get(getAdapterPosition()).setMy_black("0");
                    notifyItemChanged(getAdapterPosition());
                }else if ("0".equals(info.getMy_black())){
                    listener.onBlackUser(info.getUser_id(),position);
                }else {
                    listener.onBlackUser(info.getUser_id(),position);
                }
            }
        }
    }


    /**
     * Footer holder; its text is set once here because onBindViewHolder does nothing for this
     * type.
     */
    public class EmptyViewHodel extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_center)
        TextView tvCenter;
        public EmptyViewHodel(View view) {
            super(view);
            ButterKnife.bind(this,view);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    /**
     * A null entry selects the footer; any other entry selects the user row.
     */
    @Override
    public int getItemViewType(int position) {
        UserFriendInfo bean=list.get(position);
        if (bean==null){
            return ViewType_Empty;
        }else {
            return ViewType_Normal;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testAdapter","onCreateViewHolder");
        // Any viewType other than Normal inflates the footer layout.
        if (viewType==ViewType_Normal){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_friend,parent,false);
            return new VideoViewHodel(view);
        }else {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more,parent,false);
            return new EmptyViewHodel(view);
        }
    }

    /**
     * '0' becomes '2' and every other value becomes '1', then only that row is rebound. For
     * example, a row at '0' shows the block label before this call and the mutual-block label
     * after it.
     */
    public void setBlackUser(int position){
        if ("0".equals(list.get(position).getMy_black())){
            list.get(position).setMy_black("2");
        }else {
            list.get(position).setMy_black("1");
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no binding; user rows get name, sex icon, info text, avatar and state
        // label.
        if (getItemViewType(position)==ViewType_Empty){
            //无数据
        }else {
            VideoViewHodel videoViewHodel= (VideoViewHodel) holder;
            UserFriendInfo bean=list.get(position);
            videoViewHodel.tvName.setText(bean.getNick_name());

            // -1 means no icon. The view is hidden so a recycled holder doesn't keep another
            // user's icon.
            if (bean.getSexDrawable()!=-1){
                videoViewHodel.imgSex.setVisibility(View.VISIBLE);
                videoViewHodel.imgSex.setImageDrawable(videoViewHodel.imgSex.getResources().getDrawable(bean.getSexDrawable()));
            }else {
                videoViewHodel.imgSex.setVisibility(View.GONE);
            }

            videoViewHodel.tvPersonInfo.setText(bean.getPersonInfo());

            // The query string requests a 150 px wide image from the server. Glide then decodes it
            // to 100x100, centre-crops it, applies the corner transform and caches the downloaded
            // source on disk.
            Glide.with(videoViewHodel.imgHead.getContext())
                    .load(bean.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .override(100,100)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new CenterCrop(videoViewHodel.imgHead.getContext()),new GlideCornersTransform(videoViewHodel.imgHead.getContext()))
                    .into(videoViewHodel.imgHead);

            //判断是否解除黑名单，0代表可以加入，1代表已经加入
            videoViewHodel.tvState.setVisibility(View.VISIBLE);
            // Visibility is set on every bind because holders are recycled; the fav layout is
            // always hidden in this list.
            videoViewHodel.llFav.setVisibility(View.GONE);
            // '0' and unknown values show the block label, '1' shows the unblock label, and '2'
            // shows the mutual-block label.
            if ("0".equals(bean.getMy_black())){
                videoViewHodel.tvState.setText("拉黑TA");
            }else if ("1".equals(bean.getMy_black())){
                videoViewHodel.tvState.setText("解除拉黑");
            }else if ("2".equals(bean.getMy_black())){
                videoViewHodel.tvState.setText("已互相拉黑");
            }else {
                videoViewHodel.tvState.setText("拉黑TA");
            }


        }
    }

    @Override
    public int getItemCount() {
        // Footer entries are counted as well, since they are list entries.
        return list==null?0:list.size();
    }
}
