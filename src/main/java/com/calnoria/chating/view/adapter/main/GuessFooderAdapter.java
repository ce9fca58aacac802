/*
 * Shows GuessUserInfo entries in a grid of cards with an image, a nickname and a fan count. Image
 * clicks are reported to a MenuAndFooderClickListener set through setMenuAdnFooderListener. Every
 * position uses the same layout and MenuFoodViewHolder. onBindViewHolder fills the card from the
 * inherited mDataList, and itemClick reads the same list at the click's adapter position.
 */
package com.calnoria.chating.view.adapter.main;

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
import com.calnoria.chating.Interface.MenuAndFooderClickListener;
import com.calnoria.chating.model.user.GuessUserInfo;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class GuessFooderAdapter extends BaseAdapter<GuessUserInfo> {

    public MenuAndFooderClickListener listener;


    public void setMenuAdnFooderListener(MenuAndFooderClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_foodguess, parent, false);
        return new MenuFoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessUserInfo userInfo = mDataList.get(position);
        MenuFoodViewHolder menuHolder = (MenuFoodViewHolder) holder;
        // The icon URL gets a resize query appended and the fetched source is cached on disk; no
        // error image is set here.
        Glide.with(menuHolder.imgBg.getContext())
                .load(userInfo.getIcon_url() + "?x-oss-process=image/resize,w_300,limit_0")
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(menuHolder.imgBg);

        // Both branches set text and visibility because holders are recycled; a zero or negative
        // collect_num hides the title and clears any count left from a previous entry.
        if (userInfo.getCollect_num() > 0) {
            menuHolder.tvTitle.setNumber("粉丝 ", userInfo.getCollect_num());
            menuHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            menuHolder.tvTitle.setText("");
            menuHolder.tvTitle.setVisibility(View.GONE);
        }
        // Order state is always blanked for the same recycling reason.
        menuHolder.tvOrderState.setText("");
        menuHolder.tvName.setText(userInfo.getNick_name());
    }

    public class MenuFoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_title)
        NumPeopleTextView tvTitle;

        public MenuFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_bg)
        void itemClick(View view)
        {
            // A holder without an adapter position is being removed or rebound, and indexing
            // mDataList with NO_POSITION would fail.
            if(getAdapterPosition() == RecyclerView.NO_POSITION)
            {
                return;
            }
            if(view.getId() == R.id.img_bg)
            {
                // Clicks are dropped while no listener is set; otherwise the entry's size id, line
                // id, user id and icon URL are passed in that order.
                if(listener != null)
                {
                    listener.onFooderItemClick(mDataList.get(getAdapterPosition()).getSize_id(),
                            mDataList.get(getAdapterPosition()).getLine_id(),
                            mDataList.get(getAdapterPosition()).getUser_id(),
                            mDataList.get(getAdapterPosition()).getIcon_url());
                }
            }
        }
    }
}
