/*
 * Shows search results as rows in a RecyclerView, one SearchUser per row, with an avatar, a
 * nickname and a follow button. Callers change the list with setData, addData or clearData, and
 * each of these refreshes the whole list. When a user's follow state changes elsewhere, notifyFav
 * updates that one row. Taps on the row, the chat button or the follow button reach
 * ViewHolder.itemClick. It reads the item at the holder's current adapter position and forwards
 * its id, nickname and icon url, or its follow state, to the OnItemClickListener given at
 * construction.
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
import com.calnoria.chating.model.partner.SearchUser;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Backing rows read by position in every bind and in getItemCount; each method that changes it
     * then calls a notify method so the list redraws.
     */
    List<SearchUser> data;

    public SearchAdapter(Context mContext, OnItemClickListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        data = new ArrayList<>();
    }

    /**
     * Appends after the existing rows, so 10 rows plus a page of 10 gives 20; a null list throws
     * from addAll.
     */
    public void addData(List<SearchUser> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list, so
     * later edits to that list do not reach the adapter.
     */
    public void setData(List<SearchUser> list) {
        if (data != null) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    // 更新关注状态
    public void notifyFav(boolean fav, int position) {
       // Changes only the stored item and that row; position must be a valid index or get throws.
       data.get(position).collectUser = fav;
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
                .load(data.get(position).getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .transform(new CenterCrop(mContext), new GlideCornersTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.imgIcon);

        /**按钮状态*/
        holder.tvFav.setVisibility(View.VISIBLE);
        // Holders are reused, so both the label and the background are set on every bind for
        // either state; otherwise a recycled row would keep the previous user's look.
        boolean fav = data.get(position).isCollectUser();
        holder.tvFav.setText(fav ? "已关注" : "关注");
        holder.tvFav.setBackgroundResource(fav ? R.drawable.solid_radius_e8ecf4_10 : R.drawable.solid_radius_fce150_10);

        /**昵称*/
        holder.tvNickname.setText(data.get(position).getNickName());

    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Each callback receives the adapter position, which the caller can hand back to notifyFav.
     */
    public interface OnItemClickListener {
        void onItemClicked(int positon, String id, String title, String headIcon);

        void onHeadClick(int positon, String id, String title, String headIcon);

        void onFavUserClick(boolean isFav, String userId, int position, View view);

        void onMoreClick(int positon, SearchUser bean);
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
            // Returns before any callback when TimeUtils.isFastClick reports true.
            if (TimeUtils.isFastClick()) return;
            if (listener != null) {
                // getAdapterPosition is NO_POSITION while an adapter change still waits for
                // layout. The tap is ignored then, since the row shown may not match the current
                // data.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The tapped view's id decides the callback: chat goes to onItemClicked, the row
                // goes to onHeadClick, and the follow button goes to onFavUserClick.
                switch (view.getId()) {
                    case R.id.tv_chat:
                        listener.onItemClicked(position, data.get(position).getId(),
                                data.get(position).getNickName(),
                                data.get(position).getIcon_url());
                        break;
                    case R.id.rn_row:
                        listener.onHeadClick(position, data.get(position).getId(),
                                data.get(position).getNickName(),
                                data.get(position).getIcon_url());
                        break;
                    case R.id.tv_fav:
                        // Sends the follow state from before the tap; the adapter does not flip it
                        // itself, so the row changes only when notifyFav is called.
                        listener.onFavUserClick(data.get(position).isCollectUser(), data.get(position).getId(), position, view);
                        break;

                }
            }
        }
    }
}
