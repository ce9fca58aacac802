/*
 * Displays a list of UserEntityInfo rows in a RecyclerView. A null entry is rendered as a one-line
 * footer, and every other entry as a user row. The itemType fixed at construction decides which
 * buttons each row shows and what tapping the follow or status control does. The isLive flag swaps
 * the mention button for the age and profile block. Row holders read the shared list by adapter
 * position and report taps to the OnItemClickListener. In some modes they also remove the row
 * themselves. Callers change the contents through setData, addData, addFoodView and the removal
 * methods, and change follow state through addFav and delFav. Each of these notifies the
 * RecyclerView of what changed.
 */
package com.calnoria.chating.view.adapter.fav;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MyFriendAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter. setData and addData copy elements in, but getList hands out this same
     * list, so outside edits need a matching notify call.
     */
    private List<UserEntityInfo> list;
    /**
     * Mode switched on in onBindViewHolder and clearData. Values 0 to 4 have cases, and any other
     * value leaves the status and follow views as the layout inflates them.
     */
    private int itemType;
    private final int ViewType_Normal = 1;
    private final int ViewType_Empty = 0;
    private OnItemClickListener listener;
    boolean isLive = false;

    public MyFriendAdapter(int itemType) {
       this.list = new ArrayList<>();
       this.itemType = itemType;
    }
    public MyFriendAdapter(int itemType , boolean isLive) {
        this.list = new ArrayList<>();
        this.itemType = itemType;
        this.isLive = isLive;
    }
    /**
     * A null argument leaves the current rows untouched. Otherwise the contents are replaced by
     * copying, so later changes to the caller's list do not show here.
     */
    public void setData(List<UserEntityInfo> list) {
        if(list == null)
            return;
        MyLog.i("testAdapter","list size:"+(list == null?0:list.size()));
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<UserEntityInfo> getList() {
        return list;
    }

    /**
     * Appends a null sentinel, which getItemViewType turns into the footer row. Each call adds
     * another footer, and entries added later by addData go after it.
     */
    public void addFoodView(){
        list.add(null);
        notifyDataSetChanged();
    }
    public void addData(List<UserEntityInfo> list ) {
        if(list == null)
            return;
        // The old size is taken before addAll because it is the first inserted index. With 10 rows
        // and 5 new ones, the call is notifyItemRangeInserted(10, 5).
        int end = this. list == null?0:this.list.size();
        int itemCount = list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(end,itemCount);
    }
    public void removedAll() {
        if(this.list != null){
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index, or List.remove throws before any notify happens.
     */
    public void removedItem(int pos) {
        list.remove(pos);
        notifyItemRemoved(pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Finds the first non-null row whose userVo.userId equals id (null-safe comparison) and stops
     * there. The positional overload runs only when the row is not yet followed, so an
     * already-followed row is not redrawn.
     */
    public void addFav(String id , String playerId){
        if(list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && StringUtils.equals(list.get(i).userVo.userId, id)) {
                    if(!list.get(i).userVo.isCollect)
                        addFav(playerId, i);
                    break;
                }
            }
        }
    }
    /**
     * Marks the row followed and rebinds only that row, so in modes 1 and 4 the button text and
     * background change. The entry at pos must be non-null.
     */
    public void addFav(String id , int pos) {
        list.get(pos).userVo.isCollect = true;
        notifyItemChanged(pos);
    }
    /**
     * Searches the same way as addFav, skipping footer entries, and clears the flag on the first
     * match only.
     */
    public void delFav(String id) {
        if(list != null) {
            for(int i = 0 ; i < list.size() ; i ++) {
                if(list.get(i) == null)
                    continue;
                if(StringUtils.equals(list.get(i).userVo.userId , id)) {
                    if(list.get(i) != null)
                        delFav(i);
                    break;
                }

            }
        }
    }
    /**
     * The null guard lets a footer position pass without a crash, but the row is still redrawn.
     */
    public void delFav(int pos) {
        if(list.get(pos) != null)
            list.get(pos).userVo.isCollect = false;
        notifyItemChanged(pos);
    }

    /**
     * Callbacks for row taps. clearData passes the user id as both id and playerId.
     */
    public interface OnItemClickListener{
        void onAddFav(String id,String playerId,int pos);
        void onCancelFav(String id,String playerId,int pos);
        void onCancelPass(String id, int pos);
        void onAtSomeOne(String userId,String nickName,String head);
        void onHeadClick(String userId,String nickName,String head);
        void onActionClick(String userId , int pos);
        void onDelBlack(String userId,int pos);
        void onDelMute(String userId,int pos);
        void onWatchLive(String userId);
        void onCancelBlack(String fromId, String nickname, int pos) ;
    }
    @Override
    public int getItemViewType(int position) {
        if(list.get(position) == null)
            return ViewType_Empty;
        return ViewType_Normal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MyLog.i("testAdapter","onCreateViewHolder");
        if(viewType == ViewType_Normal) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_my_friend, viewGroup, false);
            return new VideoViewHodel(view);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_more, viewGroup, false);
            return new EmptyViewHodel(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(type == ViewType_Empty)
            return;

        VideoViewHodel videoViewHodel = (VideoViewHodel) holder;
        UserEntityInfo model = list.get(position);
        videoViewHodel.tvName.setText(model.userVo.nickName);
        videoViewHodel.imgUserTag.setImageDrawable(model.userVo.getUserDrawable(videoViewHodel.imgUserTag.getContext()));
        // An empty or null age hides the label instead of showing only the suffix.
        if(!TextUtils.isEmpty(model.userVo.age)){
            videoViewHodel.ageText.setText(model.userVo.age + "岁");
            videoViewHodel.ageText.setVisibility(View.VISIBLE);
        } else {
            videoViewHodel.ageText.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(model.userVo.professional)){
            videoViewHodel.tvPersonInfo.setText(model.userVo.professional);
            videoViewHodel.tvPersonInfo.setVisibility(View.VISIBLE);
        } else {
            videoViewHodel.tvPersonInfo.setVisibility(View.GONE);
        }
        // A resize query is appended to the icon URL. The image is decoded at 100 by 100, and
        // source data is cached on disk. The launcher icon shows while loading, and the default
        // head icon shows on failure.
        Glide.with(videoViewHodel.imgHead.getContext()).load(model.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .placeholder(R.drawable.ic_launcher)
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.icon_default_head)
                .into(videoViewHodel.imgHead);
        // In live mode the mention button replaces the age and profile block.
        if(isLive){
            videoViewHodel.tvAt.setVisibility(View.VISIBLE);
            videoViewHodel.layout_user_info.setVisibility(View.GONE);
        }
        else {
            videoViewHodel.tvAt.setVisibility(View.GONE);
            videoViewHodel.layout_user_info.setVisibility(View.VISIBLE);
        }
        videoViewHodel.tvRoomOnline.setVisibility(model.online?View.VISIBLE:View.GONE);
        // Mode 0 always shows the followed state. Mode 1 chooses between the followed-each-other
        // state and the follow state from isCollect. Mode 2 shows the unblock label. Mode 3 shows
        // the status view with its layout text.
        switch (itemType) {
            case 0:
                videoViewHodel.tvState.setVisibility(View.GONE);
                videoViewHodel.llFav.setVisibility(View.VISIBLE);
                videoViewHodel.tvFav.setText("已关注");
                videoViewHodel.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
                break;
            case 1:
                videoViewHodel.tvState.setVisibility(View.GONE);
                videoViewHodel.llFav.setVisibility(View.VISIBLE);
                // addFav and delFav flip isCollect and call notifyItemChanged, which reruns this
                // branch to update the label.
                if(list.get(position).userVo.isCollect){
                    videoViewHodel.tvFav.setText("已互相关注");
                    videoViewHodel.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
                }
                else {
                    videoViewHodel.tvFav.setText("关注");
                    videoViewHodel.tvFav.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                }
                break;
            case 2:
                videoViewHodel.tvState.setVisibility(View.VISIBLE);
                videoViewHodel.llFav.setVisibility(View.GONE);
                videoViewHodel.tvState.setText("取消屏蔽");
                videoViewHodel.tvUpdateTime.setVisibility(View.VISIBLE);
                break;
            case 3:
                videoViewHodel.tvState.setVisibility(View.VISIBLE);
                videoViewHodel.llFav.setVisibility(View.GONE);
                break;
            // This runs after the isLive block, so in mode 4 the mention button is visible
            // whatever isLive says.
            case 4:
                videoViewHodel.tvAt.setVisibility(View.VISIBLE);
                videoViewHodel.tvState.setVisibility(View.GONE);
                videoViewHodel.llFav.setVisibility(View.VISIBLE);
                videoViewHodel.llBlack.setVisibility(View.VISIBLE);
                if(model.userVo.isCollect){
                    videoViewHodel.tvFav.setText("已关注");
                    videoViewHodel.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
                } else {
                    videoViewHodel.tvFav.setText("关注TA");
                    videoViewHodel.tvFav.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The footer entry counts as an item.
        return list == null?0:list.size();
    }

    /**
     * An inner class, though it uses no adapter state. Its text is fixed once, so binding has
     * nothing to do for it.
     */
    public class EmptyViewHodel extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    /**
     * An inner class, so its click handlers can read the adapter's list, listener and itemType
     * directly.
     */
    public class VideoViewHodel extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_age)
        TextView ageText;

        @BindView(R.id.ll_black)
        View llBlack;
        @BindView(R.id.tv_mute)
        TextView tvMute;
        @BindView(R.id.tv_black)
        TextView tvBlack;
        @BindView(R.id.tv_remove)
        TextView tvRemove;
        @BindView(R.id.ll_action)
        View llAction;
        @BindView(R.id.tv_person_info)
        TextView tvPersonInfo;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_fav)
        View llFav;
        @BindView(R.id.view_online)
        View viewOnline;
        @BindView(R.id.tv_at)
        View tvAt;
        @BindView(R.id.tv_fav)
        TextView tvFav;

        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;


        @BindView(R.id.layout_user_info)
        LinearLayout layout_user_info;

        @BindView(R.id.tv_room_online)
        View tvRoomOnline;


        public VideoViewHodel(View itemView) {
            super(itemView);
            // Fills the @BindView fields and click handlers below. A missing id throws here.
            ButterKnife.bind(this,itemView);

        }

        @OnClick({R.id.tv_black,R.id.tv_mute,R.id.tv_watch_live})
        void itemBlackClick(View v) {
            if(getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (v.getId()) {
                case R.id.tv_black:
                    if(listener != null) {
                        listener.onDelBlack(list.get(getAdapterPosition()).userVo.userId,getAdapterPosition());
                    }
                    break;
                case R.id.tv_mute:
                    if(listener != null) {
                        listener.onDelMute(list.get(getAdapterPosition()).userVo.userId,getAdapterPosition());
                    }
                    break;
                case R.id.tv_watch_live:
                    if(listener != null) {
                        listener.onWatchLive(list.get(getAdapterPosition()).userVo.userId);
                    }
                    break;
            }
        }

        @OnClick({R.id.tv_fav,R.id.ll_fav,R.id.tv_state})
        public void clearData(){
            int pos = getAdapterPosition();
            if(pos == RecyclerView.NO_POSITION)
                return;
            UserVo userVo = list.get(pos).userVo;
            switch (itemType) {
                case 0:
                    if(listener != null) {
                        listener.onCancelFav(userVo.userId,userVo.userId,pos);
                        list.remove(pos);
                        notifyItemRemoved(pos);
                    }
                    break;
                case 1:
                    if(listener != null) {
                        if(!userVo.isCollect) {
                            listener.onAddFav(userVo.userId,userVo.userId,pos);
                        }
                        else
                        {
                            listener.onCancelFav(userVo.userId,userVo.userId,pos);
                        }

                    }
                    break;
                case 2:
                    if(listener != null) {
                        listener.onCancelPass(userVo.userId, pos);
                        list.remove(pos);
                        notifyItemRemoved(pos);
                    }
                    break;
                case 3:
                    break;
            }


        }

        @OnClick(R.id.cv_card)
        public void imgHeadClick(){
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onHeadClick(list.get(getAdapterPosition()).userVo.userId,list.get(getAdapterPosition()).userVo.nickName,list.get(getAdapterPosition()).userVo.icon);
            }
        }

        @OnClick(R.id.tv_at)
        void atSomeOne() {
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onAtSomeOne(list.get(getAdapterPosition()).userVo.userId,list.get(getAdapterPosition()).userVo.nickName,list.get(getAdapterPosition()).userVo.icon);
            }
        }

    }

}
