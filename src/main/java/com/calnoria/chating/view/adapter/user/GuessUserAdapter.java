/*
 * Shows a grid of users from mDataList, one GuessUserInfo per card. Each bind fills a recycled
 * GridViewHolder with an avatar loaded by Glide, the name, job and age texts, a sex icon and a
 * favourite icon. Tapping a card marks that user as collected in place. The holder reads the entry
 * at its current adapter position, reports it through InnerListener.onAddFavClick, then sets the
 * entry's flag and swaps the icon, so later binds of that row keep the favourite state. Binding
 * and click handling both index mDataList by position, so the list and the adapter's positions
 * must stay in step.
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
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.GuessUserInfo;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

/**
 * 猜你喜欢列表
 */
public class GuessUserAdapter extends BaseAdapter<GuessUserInfo> {

    /**
     * Optional receiver for favourite taps. While it is null, a tap still marks the row, but no
     * callback is made.
     */
    private InnerListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_guess_person2, parent, false);
        return new GridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder gridViewHolder = (GridViewHolder) holder;
        final GuessUserInfo entity = mDataList.get(position);

        // The query suffix asks the image service for a copy 200 pixels wide. CenterCrop runs
        // before the corner transform, and SOURCE disk caching stores the fetched original.
        Glide.with(gridViewHolder.imgHead.getContext())
                .load(entity.getIcon_url() + "?x-oss-process=image/resize,w_200,limit_0")
                .transform(
                        new CenterCrop(gridViewHolder.imgHead.getContext()),
                        new GlideCornersTransform(gridViewHolder.imgHead.getContext())
                )
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(gridViewHolder.imgHead);

        gridViewHolder.tvName.setText(entity.getNick_name());

        // Holders are reused, so an empty job is written as empty text rather than skipped;
        // otherwise the previous row's job would stay on screen. The age below follows the same
        // rule.
        if (StringUtils.isEmpty(entity.getProfessional())) {
            gridViewHolder.tvJob.setText("");
        } else {
            gridViewHolder.tvJob.setText(entity.getProfessional());
        }

        if (StringUtils.isEmpty(entity.getAge())) {
            gridViewHolder.tvAge.setText("");
        } else {
            gridViewHolder.tvAge.setText(entity.getAge());
        }


        // "0" picks the male icon and any other non-empty value, such as "1", picks the female
        // one. A null or empty sex clears the icon so a reused row shows none.
        if (!StringUtils.isEmpty(entity.getSex())) {
            if ("0".equals(entity.getSex())) {
                gridViewHolder.imgSex.setImageDrawable(gridViewHolder.imgSex.getResources().getDrawable(R.drawable.sex_man));
            } else {
                gridViewHolder.imgSex.setImageDrawable(gridViewHolder.imgSex.getResources().getDrawable(R.drawable.sex_woman));
            }
        } else {
            gridViewHolder.imgSex.setImageDrawable(null);
        }

        // The icon follows the same collected flag that itemClick sets, so a rebind after a tap
        // keeps the favourited icon.
        if (entity.getCollect_info().is_collected) {
            gridViewHolder.imgFav.setImageDrawable(gridViewHolder.imgFav.getResources().getDrawable(R.drawable.ic_faving_14));
        } else {
            gridViewHolder.imgFav.setImageDrawable(gridViewHolder.imgFav.getResources().getDrawable(R.drawable.ic_fav_14_white));
        }

    }

    public void setInnerListener(InnerListener l) {
        this.listener = l;
    }

    public interface InnerListener {
        // 1.点击头像
        void onImageHeadClick(ImageView avatar, String url, String userId, int position);

        // 2.点击关注按钮
        void onAddFavClick(String userId, int position);
    }

    class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.img_fav)
        ImageView imgFav;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_age)
        TextView tvAge;


        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.card_view)
        void itemClick(View view) {
            // This check always passes, since the method is bound only to the card view.
            int i = view.getId();
            if (i == R.id.card_view) {
                int position = getAdapterPosition();
                // NO_POSITION means the row has been removed or the data is being laid out again,
                // so there is no entry to read.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                GuessUserInfo entity = mDataList.get(position);
                // An already collected user is ignored, so the listener gets at most one add per
                // entry until its flag is reset.
                if (entity.getCollect_info().is_collected) {
                    return;
                }
                // The listener runs before the flag is set, so during the callback the entry still
                // reads as not collected.
                if (listener != null)
                    listener.onAddFavClick(entity.getUser_id(), position);
                entity.getCollect_info().is_collected = true;
                // The icon is swapped directly instead of notifying the adapter, so the row
                // changes without a rebind.
                imgFav.setImageDrawable(imgFav.getResources().getDrawable(R.drawable.ic_faving_14));
            }
        }

    }
}
