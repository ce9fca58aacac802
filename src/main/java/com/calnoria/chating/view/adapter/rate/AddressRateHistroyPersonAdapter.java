/*
 * Lists users who left ratings, one row per UserRateHistroy. Each row shows an avatar, a name, a
 * number line, optional profession and age, a collect toggle icon and a nested vertical list of
 * score labels. Rows come from mDataList in BaseAdapter: view type 0 is a person row and type 1 is
 * a "no more" footer. Taps on the collect icon or the card pass through itemClick to the
 * OnClickListener registered with setOnClickListener. setCollectValue lets the caller write a new
 * collect state back into the model and rebind that row.
 */
package com.calnoria.chating.view.adapter.rate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.Base.EmptyViewHolder;
import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserRateHistroy;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.List;

public class AddressRateHistroyPersonAdapter extends BaseAdapter<UserRateHistroy> {

    /**
     * Stays null until setOnClickListener is called; while it is null, itemClick ignores taps.
     */
    OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_score_histroy_person, parent, false);
                return new AddressHistroyHolder(view);

            case 1:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false));
        }
        return null;
    }


    /**
     * position must be a valid index into mDataList, or get throws. notifyItemChanged causes that
     * row to be rebound, so the collect icon is redrawn from the updated model.
     */
    public void setCollectValue(boolean isCollection, int position) {
        mDataList.get(position).userVo.collectUser = isCollection;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHistroyHolder) {
            final AddressHistroyHolder personHolder = (AddressHistroyHolder) holder;
            personHolder.bindData(mDataList.get(position), position);
        }
    }

    class AddressHistroyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_professional)
        TextView professionalText;
        @BindView(R.id.tv_user_age)
        TextView ageText;
        @BindView(R.id.ll_user_info)
        View llUserInfo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_person_info)
        TextView tvPerInfo;
        @BindView(R.id.tv_uuid)
        TextView tvUuid;
        @BindView(R.id.recy_view)
        RecyclerView recyclerView;
        @BindView(R.id.iv_person_collect)
        ImageView collectImage;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.ll_rating)
        LinearLayout ratingLayout;

        public AddressHistroyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(UserRateHistroy bean, int position) {
            UserDetailInfo2 userInfo = bean.userVo;
            Glide.with(imgHead.getContext()).load(userInfo.getHeadUrl() + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
            tvName.setText(userInfo.getNick_name());
            // The text colour is set on every bind, so a recycled row always shows the default
            // colour.
            tvName.setTextColor(tvName.getResources().getColor(R.color.text_default));
            // The user-info block and, further down, the rating layout are hidden on every bind in
            // this adapter.
            llUserInfo.setVisibility(View.GONE);
            // Profession and age are shown only when they are non-empty, and are set to GONE
            // otherwise so that a recycled row does not show the previous user's values. For
            // example, an age of "25" is displayed as "25岁".
            if (!TextUtils.isEmpty(userInfo.professional)) {
                professionalText.setVisibility(View.VISIBLE);
                professionalText.setText(userInfo.professional);
            } else {
                professionalText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.age)) {
                ageText.setVisibility(View.VISIBLE);
                ageText.setText(userInfo.age + "岁");
            } else {
                ageText.setVisibility(View.GONE);
            }

            tvUuid.setText("番号：" + userInfo.getUuid());
            // A collected user gets icon_unsubscribe; any other user gets icon_subscribe.
            collectImage.setImageResource(userInfo.isCollect() ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
            imgUserTag.setImageDrawable(userInfo.getUserDrawable(imgUserTag.getContext()));
            ratingLayout.setVisibility(View.GONE);
            // A fresh nested adapter and layout manager are created on every bind, so the nested
            // list never keeps items from the row's previous binding.
            SmallLaberRateScoreAdapter adapter = new SmallLaberRateScoreAdapter();
            adapter.setNeedSelect(false);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            // setHasFixedSize and setFocusable(false) keep the nested list from resizing the
            // RecyclerView on content changes and from taking focus.
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
            List<AddressRateScoreData> smallLabers = bean.getShowValues();
            // When there are no labels, the nested list is hidden; its adapter stays attached but
            // receives no data.
            if (smallLabers.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setDatas(smallLabers);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

        }

        @OnClick({R.id.iv_person_collect, R.id.cv_rate})
        void itemClick(View view) {
            // A tap is dropped when TimeUtils.isFastClick returns true or when no listener is set.
            // This check runs on top of the ButterKnife debouncing.
            if (!TimeUtils.isFastClick() && listener != null) {
                switch (view.getId()) {
                    case R.id.iv_person_collect:
                        // The position is read at tap time and passed back together with the
                        // current collect state and userId, so the caller can later hand the same
                        // position to setCollectValue.
                        listener.onCollectUserClick(mDataList.get(getAdapterPosition()).userVo.isCollect(), mDataList.get(getAdapterPosition()).userVo.getUserId(), getAdapterPosition());
                        break;
                    case R.id.cv_rate:
                        // A tap on the card passes only the rated user's id.
                        listener.onRateUserClick(mDataList.get(getAdapterPosition()).userVo.getUserId());
                        break;
                }
            }
        }
    }

    /**
     * Callbacks for the two tappable areas of a person row, both delivered through itemClick.
     */
    public interface OnClickListener {
        void onCollectUserClick(boolean isCollection, String userId, int position);//收藏点击

        void onRateUserClick(String rateUserId);
    }
}
