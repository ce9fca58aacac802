/*
 * Shows a list of users in a RecyclerView, one UserDetailInfo2 per row, each with a follow button.
 * The adapter owns a private list: setData replaces its contents and addData appends to it.
 * removedItem, delFav and addFav change the list in place and then send the narrowest matching
 * change notice. onBindViewHolder draws each row from userVo: name, tag icon, age, job, avatar and
 * a follow button whose text and background follow userVo.isCollect. The tv_at button appears only
 * when the adapter was built with isLive true. VideoViewHodel turns taps into OnItemClickListener
 * calls, and the follow flag itself changes only through addFav and delFav.
 */
package com.calnoria.chating.view.adapter.user;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 我关注的人的列表
 */

public class OtherFriendAdapter extends RecyclerView.Adapter {

    /**
     * Receives row taps. Every handler checks it for null, so taps do nothing until a listener is
     * set.
     */
    private OnItemClickListener listener;
    private int itemType;
    /**
     * Set only by the two-argument constructor. When true, every row shows the tv_at button.
     */
    private boolean isLive;

    public OtherFriendAdapter(int itemType) {
        this.itemType = itemType;
    }

    public OtherFriendAdapter(int itemType, boolean isLive) {
        this.itemType = itemType;
        this.isLive = isLive;
    }


    /**
     * Created here and afterwards only cleared or filled, so it is never null. Callers' lists are
     * copied into it rather than kept.
     */
    private List<UserDetailInfo2> list = new ArrayList<>();

    public void setData(List<UserDetailInfo2> list) {

        // A null list is ignored and the old rows stay, while an empty list clears them.
        if (list == null) {
            return;
        }
        MyLog.i("testAdapter", "list size:" + (list == null ? 0 : list.size()));
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<UserDetailInfo2> list) {
        if (list == null) {
            return;
        }
        // start is the old size. With 10 rows and 5 new ones, the notice covers positions 10 to
        // 14, and existing rows are not rebound.
        int start = this.list == null ? 0 : this.list.size();
        int count = list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, count);
    }

    public void removedItem(int position) {
        // The position must be in range. Later rows shift up by one, which notifyItemRemoved
        // reports to the view.
        list.remove(position);
        notifyItemRemoved(position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 取消关注
     *
     * @param favUserId
     */

    public void delFav(String favUserId) {
        // Skips null entries and stops at the first entry whose userVo.userId matches, even if
        // that entry is already not followed, so later duplicates of the same user are never
        // touched.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && StringUtils.equals(list.get(i).userVo.userId, favUserId)) {
                    // Only a followed entry is changed, so unfollowing twice causes no extra
                    // rebind.
                    if (list.get(i).userVo.isCollect) {
                        delFav(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Clears the flag and rebinds only that row, which switches its button to the 关注 text and
     * background.
     */
    public void delFav(int position) {
        list.get(position).userVo.isCollect = false;
        notifyItemChanged(position);
    }

    /**
     * 增加关注
     *
     * @param favUserId
     */

    public void addFav(String favUserId, String isFollowMe) {
        // Runs the same search as delFav, but acts only when the first matching entry is not yet
        // followed.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && StringUtils.equals(list.get(i).userVo.userId, favUserId)) {
                    if (!list.get(i).userVo.isCollect) {
                        addFav(isFollowMe, i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Marks the entry at position as followed and rebinds that row, so its button reads 已关注.
     */
    public void addFav(String isFollowMe, int position) {
        list.get(position).userVo.isCollect = true;
        notifyItemChanged(position);
    }

    public class VideoViewHodel extends RecyclerView.ViewHolder {


        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_online)
        View viewOnline;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tv_age)
        TextView ageText;
        @BindView(R.id.tv_person_info)
        TextView tvPersonInfo;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_fav)
        View llFav;
        @BindView(R.id.ll_action)
        View llAction;
        @BindView(R.id.tv_at)
        LinearLayout tv_at;


        @BindView(R.id.tv_fav)
        TextView tvFav;

        public VideoViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_head)
        public void imgHeadClick() {
            if (listener != null) {
                // Each call reads the entry at the holder's current adapter position, which
                // accounts for inserts and removals made since the row was bound.
                listener.onHeadClick(list.get(getAdapterPosition()).userId, list.get(getAdapterPosition()).getNick_name(), list.get(getAdapterPosition()).icon);
            }
        }

        @OnClick(R.id.tv_at)
        void atPerson() {
            if (listener != null) {
                listener.onAtSomeOne(list.get(getAdapterPosition()).userId, list.get(getAdapterPosition()).getNick_name(), list.get(getAdapterPosition()).icon);
            }
        }


        @OnClick({R.id.ll_fav, R.id.tv_fav, R.id.tv_watch_live})
        public void clickData(View view) {

            int i = view.getId();
            UserDetailInfo2 videoGiver;
            int position;
            // Both follow views route here. The item's isCollect() decides whether the listener is
            // asked to follow or to unfollow, and the unfollow call passes an empty string as its
            // second argument.
            if (i == R.id.ll_fav || i == R.id.tv_fav) {
                videoGiver = list.get(getAdapterPosition());
                position = getAdapterPosition();
                if (listener != null) {
                    if (!videoGiver.isCollect()) {
                        listener.onAddFav(videoGiver.userVo.userId, position);
                    } else {
                        listener.onCancelFav(videoGiver.userVo.userId, "", position);
                    }
                }
            } else if (i == R.id.tv_watch_live) {
                if (listener != null) {
                    // A watch tap reports only the tapped row's user id.
                    listener.onWatchLive(list.get(getAdapterPosition()).userId);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testAdapter", "onCreateViewHolder");
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_my_friend, parent, false);

        return new VideoViewHodel(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        VideoViewHodel viewHodel = (VideoViewHodel) holder;

        UserDetailInfo2 user = list.get(position);

        viewHodel.tvName.setText(Utils.getSimpleString(user.userVo.nickName));
        // The tag icon comes from the user object and needs a Context, which is taken from the
        // name view.
        viewHodel.imgUserTag.setImageDrawable(user.getUserDrawable(viewHodel.tvName.getContext()));

        // The age gets the 岁 suffix, so "25" becomes "25岁". A null or empty age hides the view
        // instead of leaving a blank.
        if (!TextUtils.isEmpty(user.userVo.age)) {
            viewHodel.ageText.setText(user.userVo.age + "岁");
            viewHodel.ageText.setVisibility(View.VISIBLE);
        } else {
            viewHodel.ageText.setVisibility(View.GONE);
        }

        // The job follows the same rule: it is shown when present and set to GONE otherwise, so a
        // recycled row never keeps another user's job.
        if (!TextUtils.isEmpty(user.userVo.professional)) {
            viewHodel.tvPersonInfo.setText(user.userVo.professional);
            viewHodel.tvPersonInfo.setVisibility(View.VISIBLE);
        } else {
            viewHodel.tvPersonInfo.setVisibility(View.GONE);
        }

        // The avatar is requested 150 pixels wide and decoded as a 100 by 100 bitmap. It is
        // center-cropped before the corner transform and replaced by the default head image if
        // loading fails.
        Glide.with(viewHodel.imgHead.getContext())
                .load(user.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(
                        new CenterCrop(viewHodel.imgHead.getContext()),
                        new GlideCornersTransform(viewHodel.imgHead.getContext())
                )
                .error(R.mipmap.icon_default_head)
                .into(viewHodel.imgHead);


        // Every bind hides tvState and shows llFav, so no reused row carries over other values.
        viewHodel.tvState.setVisibility(View.GONE);

        viewHodel.llFav.setVisibility(View.VISIBLE);

        // The button text and background follow userVo.isCollect. A tap does not change them; they
        // change only after addFav or delFav updates the flag and rebinds the row.
        if (user.userVo.isCollect) {
            viewHodel.tvFav.setText("已关注");
            viewHodel.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
        } else {
            viewHodel.tvFav.setText("关注");
            viewHodel.tvFav.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        }
        // Visibility is set on every bind because holders are recycled between rows.
        if (isLive) {
            viewHodel.tv_at.setVisibility(View.VISIBLE);
        } else {
            viewHodel.tv_at.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Callbacks for row taps. The follow calls take user_id from userVo.userId, while the other
     * calls take it from the item's own userId field.
     */
    public interface OnItemClickListener {

        void onHeadClick(String user_id, String name, String url);

        void onAddFav(String user_id, int position);

        void onCancelFav(String user_id, String is_follow_me, int position);

        void onWatchLive(String user_id);

        void onAtSomeOne(String user_id, String name, String url);
    }
}
