/*
 * Shows a search list of users with an avatar, a nickname and a follow button. It works like
 * SearchAdapter but reads the SearchUser public fields icon, nickName, userId and isCollect.
 * setData, addData and clearData replace, extend or empty the backing list, and each one redraws
 * everything. notifyFav sets one row's follow flag and redraws only that row. Row, chat and follow
 * taps go through ViewHolder.itemClick, which looks up the item at the current adapter position
 * and calls the matching OnItemClickListener method.
 */
package com.calnoria.chating.view.adapter.partner;

import android.content.Context;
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
import com.calnoria.chating.model.partner.SearchLive;
import com.calnoria.chating.model.partner.SearchUser;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLiveAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Rows shown by position; every change made through this adapter is followed by a notify call
     * so the list stays in step with it.
     */
    List<SearchUser> data;

    public SearchLiveAdapter(Context mContext, OnItemClickListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        data = new ArrayList<>();
    }

    /**
     * Appends, so 5 existing rows plus a list of 3 gives 8 rows; a null list throws.
     */
    public void addData(List<SearchUser> list) {
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is only copied from and not
     * kept.
     */
    public void setData(List<SearchUser> list) {
        if (data != null) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        this.notifyDataSetChanged();
    }

    // 更新关注状态
    public void notifyFav(boolean fav, int position) {
       // Writes isCollect, the flag this adapter binds and sends on follow taps; an index outside
       // the list throws.
       data.get(position).isCollect = fav;
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.eat_search_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        /**加载头像*/
        Glide.with(mContext)
                .load(data.get(position).icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .transform(new CenterCrop(mContext), new GlideCornersTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.imgIcon);

        /**按钮状态*/
        holder.tvFav.setVisibility(View.VISIBLE);
        // Label and background are both set for either state, because a recycled holder would
        // otherwise show the last user's follow look.
        boolean fav = data.get(position).isCollect;
        holder.tvFav.setText(fav ? "已关注" : "关注");
        holder.tvFav.setBackgroundResource(fav ? R.drawable.solid_radius_e8ecf4_10 : R.drawable.solid_radius_fce150_10);

        /**昵称*/
        holder.tvNickname.setText(data.get(position).nickName);

    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The position passed to these callbacks is the one notifyFav expects back.
     */
    public interface OnItemClickListener {
        void onItemClicked(int positon, String id, String title, String headIcon);

        void onHeadClick(int positon, String id, String title, String headIcon);

        void onFavUserClick(boolean isFav, String userId, int position, View view);

        void onMoreClick(int positon, SearchLive bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        @BindView(R.id.img_icon)
        ImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rn_row, R.id.tv_chat, R.id.tv_fav})
        void itemClick(View view) {
            // When TimeUtils.isFastClick returns true, the tap ends here and no callback fires.
            if (TimeUtils.isFastClick()) return;
            if (listener != null) {
                // While a data change is pending layout, getAdapterPosition gives NO_POSITION, so
                // the tap is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Chat goes to onItemClicked, the row to onHeadClick, and the follow button to
                // onFavUserClick.
                switch (view.getId()) {
                    case R.id.tv_chat:
                        listener.onItemClicked(position, data.get(position).userId,
                                data.get(position).nickName, data.get(position).icon);
                        break;
                    case R.id.rn_row:
                        listener.onHeadClick(position, data.get(position).userId,
                                data.get(position).nickName, data.get(position).icon);
                        break;
                    case R.id.tv_fav:
                        // Hands over the flag as it was before the tap; the row changes only after
                        // notifyFav.
                        listener.onFavUserClick(data.get(position).isCollect, data.get(position).userId, position, view);
                        break;

                }
            }
        }
    }
}
