/*
 * Shows a list of rating-history entries. Each row gives a user's avatar, nickname, optional
 * profile text, id line, follow state and a grid of tag labels. View type 0 gets a row holder and
 * view type 1 gets a "no more" footer; only row holders are filled from mDataList. Taps on the
 * follow and rate cards go out through the OnClickListener with the user id, and follow taps also
 * carry the current state and position. setCollectValue writes a new follow flag into the item and
 * rebinds only that row.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.Base.EmptyViewHolder;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserRateHistroy;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;

import org.apache.commons.lang.StringUtils;

public class UserRateHistroyPersonAdapter extends BaseAdapter<UserRateHistroy> {

    /**
     * Null until setOnClickListener is called; itemClick ignores taps while it is null.
     */
    OnClickListener listener;

    public void setOnClickListener(OnClickListener onClickListener) {
        listener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 falls through to the null return below.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_score_histroy_person, parent, false);
            return new AddressHistroyHolder(view);
        }

        if (viewType == 1) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false));
        }

        return null;
    }

    /**
     * Changes the list item's user object in place, then notifyItemChanged makes bindData run
     * again for just that row; position must be a valid index into mDataList.
     */
    public void setCollectValue(boolean b, int position) {
        mDataList.get(position).userVo.collectUser = b;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders show fixed content, so only row holders get data.
        if (holder instanceof AddressHistroyHolder) {
            ((AddressHistroyHolder) holder).bindData(mDataList.get(position), position);
        }
    }

    class AddressHistroyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_user_info)
        View llUserInfo;
        @BindView(R.id.tv_person_info)
        TextView tvPerInfo;
        @BindView(R.id.tv_uuid)
        TextView tvUuid;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        @BindView(R.id.recy_view)
        RecyclerView recyclerView;

        public AddressHistroyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(UserRateHistroy userRateHistroy, int position) {
            UserDetailInfo2 userVo = userRateHistroy.userVo;
            // Loads the avatar as a bitmap with a width-150 resize query added to the head URL,
            // falls back to the launcher icon on error, and caches the source image on disk.
            Glide.with(imgHead.getContext()).load(userVo.getHeadUrl() + "?x-oss-process" +
                    "=image/resize,w_150,limit_0").asBitmap().error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);

            tvName.setText(userVo.getNick_name());

            // Both branches set visibility because holders are recycled: a row that hid the block
            // for one user must show it again for the next. StringUtils.isEmpty treats null and ""
            // alike.
            if (!StringUtils.isEmpty(userVo.getUserInfo())) {
                llUserInfo.setVisibility(View.VISIBLE);
                tvPerInfo.setText(userVo.getUserInfo());
            } else {
                llUserInfo.setVisibility(View.GONE);
            }

            tvUuid.setText("番号：" + userVo.getUuid());

            tvFav.setText(userVo.isCollect() ? "已关注" : "关 注");

            // A new tag adapter and grid layout are made on every bind, so a recycled row does not
            // keep the previous user's tag setup.
            SmallLaberAdapter smallLaberAdapter = new SmallLaberAdapter();
            smallLaberAdapter.setNeedSelect(false);
            recyclerView.setAdapter(smallLaberAdapter);
            // The grid has 20 spans per line, and each tag takes the span count SmallLaberAdapter
            // reports for it; tags of span 5 would fit four to a line.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 20);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return smallLaberAdapter.getSpanSize(i);
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
            // The tags come from the rating entry itself, not from its user object.
            smallLaberAdapter.setData(userRateHistroy.getStringArray());
        }

        @OnClick({R.id.cv_fav, R.id.cv_rate})
        void itemClick(View view) {
            // A second throttle on top of the debouncing click listener; a fast repeat tap is
            // dropped before the listener is even checked.
            if (TimeUtils.isFastClick())
                return;
            if (listener == null)
                return;
            // Both cards route here and the view id picks the callback. The position is read from
            // getAdapterPosition at tap time, not fixed at bind time.
            switch (view.getId()) {
                case R.id.cv_fav: {
                    listener.onCollectUserClick(mDataList.get(getAdapterPosition()).userVo.isCollect(), mDataList.get(getAdapterPosition()).userVo.getUserId(), getAdapterPosition());
                    break;
                }
                case R.id.cv_rate: {
                    listener.onRateUserClick(mDataList.get(getAdapterPosition()).userVo.getUserId());
                    break;
                }
            }
        }
    }

    /**
     * The adapter only reports taps through these methods; it changes follow state only when
     * setCollectValue is called.
     */
    public interface OnClickListener {
        void onCollectUserClick(boolean isCollectUser, String userId, int position);

        void onRateUserClick(String userId);
    }

}
