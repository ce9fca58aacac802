/*
 * Feeds a RecyclerView grid of UserPerson cards framed by a full-width top spacer and, for a null
 * entry, a full-width footer. setData rebuilds the inherited mDataList with the spacer first, and
 * getItemViewType derives each row's layout from its entry and position. onCreateViewHolder
 * inflates that layout, and onBindViewHolder either marks spacer and footer as full span or hands
 * the entry to ItemViewHodel.bindData. Card image clicks reach the inherited baseListener with the
 * user id and adapter position.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.UserPerson;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;

public class AutoRollAdapter extends BaseAdapter<UserPerson> {


    /**
     * Codes returned by getItemViewType and switched on when creating and binding holders; they
     * need only be distinct.
     */
    private final int ViewType_TopEmpty = 0;
    private final int ViewType_1_1 = 1;
    private final int ViewType_1_5 = 2;
    private final int ViewType_1_7 = 3;
    private final int ViewType_EndEmpty = 4;
    private final int ViewType_1_1_Frist = 5;


    @Override
    public void setData(List<UserPerson> dataList) {
        // Clearing first makes repeated calls replace the list rather than append to it; a null
        // dataList makes addAll throw NullPointerException.
        if (mDataList != null) {
            mDataList.clear();
        }
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        // Placeholder entry rendered as the full-width top spacer
        UserPerson userPerson = new UserPerson();
        userPerson.isTop = true;

        // With the spacer at index 0, real entries start at adapter position 1.
        mDataList.add(userPerson);
        mDataList.addAll(dataList);

        notifyDataSetChanged();
    }

    /**
     * ViewType_TopEmpty (top spacer) and ViewType_EndEmpty (end footer) take both columns and
     * every other type takes one.
     */
    public int getSpanSize(int position) {
        // Going through getItemViewType means a null entry also gets span 2.
        int viewType = getItemViewType(position);
        return viewType == ViewType_TopEmpty || viewType == ViewType_EndEmpty ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This null check must precede the isTop read, which would throw on a null entry.
        if (mDataList.get(position) == null) {
            return ViewType_EndEmpty;
        }
        if (mDataList.get(position).isTop) {
            return ViewType_TopEmpty;
        } else {
            // Position 2 gets row_channel_1_first instead of the ViewType_1_1 that 2 % 5 would
            // give.
            if (position == 2)
                return ViewType_1_1_Frist;

            // Other positions cycle in fives: 5 and 6 give remainders 0 and 1, so ViewType_1_7; 7
            // and 8 give ViewType_1_1; 9 gives 4, so ViewType_1_5.
            int i = position % 5;
            switch (i) {
                case 0:
                case 1:
                    return ViewType_1_7;
                case 2:
                case 3:
                    return ViewType_1_1;
                default:
                    return ViewType_1_5;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four card layouts share ItemViewHodel, so each must contain every view id it binds,
        // or binding fails when the holder is created.
        if (viewType == ViewType_1_7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_7, parent, false);
            return new ItemViewHodel(view);
        } else if (viewType == ViewType_1_1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_1, parent, false);
            return new ItemViewHodel(view);
        } else if (viewType == ViewType_1_5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_5, parent, false);
            return new ItemViewHodel(view);
        } else if (viewType == ViewType_1_1_Frist) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_first, parent, false);
            return new ItemViewHodel(view);
        } else if (viewType == ViewType_TopEmpty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vlog_top_empty, parent, false);
            return new TopViewHodel(view);
        } else if (viewType == ViewType_EndEmpty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EndViewHodel(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ViewType_TopEmpty:
                // The cast holds only when llBg's layout params come from a
                // StaggeredGridLayoutManager; params may be null before they are assigned.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) ((TopViewHodel) holder).llBg.getLayoutParams();
                if (params != null) {
                    params.setFullSpan(true);
                }
                break;
            case ViewType_1_7:
            case ViewType_1_1:
            case ViewType_1_1_Frist:
            case ViewType_1_5:
                ((ItemViewHodel) holder).bindData(mDataList.get(position), position);
                break;
            case ViewType_EndEmpty:
                // The footer gets the same full-span setting as the spacer.
                StaggeredGridLayoutManager.LayoutParams params1 = (StaggeredGridLayoutManager.LayoutParams) ((EndViewHodel) holder).llBg.getLayoutParams();
                if (params1 != null) {
                    params1.setFullSpan(true);
                }
                break;
        }
    }


    public class ItemViewHodel extends RecyclerView.ViewHolder {

        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.img_sub)
        ImageView imgSub;
        @BindView(R.id.tv_fans)
        NumPeopleTextView tvFans;

        public ItemViewHodel(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        public void bindData(UserPerson item, int position) {

            // Appends a resize query to iconUrl, decodes the result as a bitmap, falls back to
            // ic_launcher on failure and caches the fetched source on disk.
            Glide.with(imgView.getContext())
                    .load(item.iconUrl + "?x-oss-process=image/resize,w_300,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgView);


            // Text and badge views are hidden on every bind, so each card shows only its image
            // whatever its layout.
            tvName.setVisibility(View.GONE);

            tvSub.setVisibility(View.GONE);

            imgSub.setVisibility(View.GONE);
            tvFans.setVisibility(View.GONE);
        }


        @OnClick(R.id.img_view)
        public void imgViewClick() {
            if (baseListener != null) {
                // NO_POSITION means the holder is detached or its data awaits an update;
                // mDataList.get would fail on it.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position passed on counts the top spacer, so it is one more than the entry's
                // index in the dataList given to setData.
                baseListener.itemClickListener(mDataList.get(position).userId, position);
            }
        }

    }

    public class TopViewHodel extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_bg)
        View llBg;

        public TopViewHodel(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

    public class EndViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvEmpty;
        @BindView(R.id.ll_bg)
        View llBg;


        public EndViewHodel(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
