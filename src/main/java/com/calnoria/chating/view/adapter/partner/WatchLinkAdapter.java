/*
 * Shows a row of cover images for the UserFriendInfo entries in BaseAdapter's mDataList. Each row
 * loads the user's icon through Glide with a resize query added to the url. removeData drops the
 * first entry whose user id matches and then refreshes the whole list.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class WatchLinkAdapter extends BaseAdapter<UserFriendInfo> {

    public WatchLinkAdapter() {
    }

    /**
     * Stops at the first match, so later entries with the same id stay; StringUtils.equals lets a
     * null userId match only entries whose id is also null.
     */
    public void removeData(String userId) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(userId, mDataList.get(i).getUser_id())) {
                    mDataList.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_live_watch_link,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Casts to this adapter's ViewHolder, which onCreateViewHolder always returns.
        UserFriendInfo linkInfo = mDataList.get(i);
        ((ViewHolder)viewHolder).bindData(linkInfo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        ImageView imgCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(UserFriendInfo linkInfo) {
            // The appended query requests a copy resized to width 150; if loading fails, the
            // launcher icon is shown instead.
            Glide.with(imgCover.getContext())
                    .load(linkInfo.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgCover);
        }
    }
}
