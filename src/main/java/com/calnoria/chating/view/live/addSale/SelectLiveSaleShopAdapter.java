/*
 * Shows a list of ClockBean entries, each with address, tag, phone, invite code, follow icon,
 * avatar, rating and distance, plus a separate footer row for any other view type.
 * onCreateViewHolder picks the layout, and onBindViewHolder hands the item to viewHolder.bindData
 * and then formats the distance itself. Clicks reach viewHolder.itemClick, which reads mDataList
 * at the holder's adapter position and either opens a user page or calls the OnItemClickListener.
 * Set the listener before clicks are expected, because itemClick ignores every click while it is
 * null. setCollectView and setSelectMenuBook change state and then ask the RecyclerView to rebind.
 */
package com.calnoria.chating.view.live.addSale;

import android.text.TextUtils;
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
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;

import org.apache.commons.lang.StringUtils;

public class SelectLiveSaleShopAdapter extends BaseAdapter<ClockBean> {

    /**
     * Null until setOnItemClickListener is called; while null, itemClick handles no click at all,
     * including the ll_base navigation that does not use the listener.
     */
    OnItemClickListener listener;
    private String selectEntityId;
    private int type;

    public SelectLiveSaleShopAdapter(int type, String selectEntityId) {
        this.type = type;
        this.selectEntityId = selectEntityId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the full row; any other value gets the item_no_more layout wrapped in
        // emptyHolder, which binds nothing.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_live_sale_shop, parent, false);
            return new viewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new emptyHolder(view);
        }
    }


    /**
     * Replaces the stored id and rebinds every row through notifyDataSetChanged.
     */
    public void setSelectMenuBook(String selectEntityId) {
        this.selectEntityId = selectEntityId;
        notifyDataSetChanged();
    }


    public void setAddressId(String addressId, int pos) {
    }

    /**
     * Writes the new follow state into the item's userVo and rebinds only row pos, so bindData
     * redraws the follow icon; pos must be in range and that item's userVo must be non-null.
     */
    public void setCollectView(boolean isCollect, int pos) {
        mDataList.get(pos).userVo.isCollect = isCollect;
        notifyItemChanged(pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClockBean addressTagVo = mDataList.get(position);
        // A null item skips both bindData and the distance text.
        if (addressTagVo != null) {
            ((viewHolder) holder).bindData(addressTagVo);
            // The result is treated as metres, matching the 米 and 公里 units written below.
            long distance = DistanceUtils.getDistance(((viewHolder) holder).tvDistance.getContext(), addressTagVo.getLongitude(), addressTagVo.getLatitude());
            // Above 1000 the value is shown in km, with two truncated decimals when the remainder
            // is at least 100: 2345 gives r=2, y=345, a=34 and "2.34公里", while 2050 gives y=50 and
            // "2公里". Exactly 1000 falls to the metre branch.
            if (distance > 1000) {
                long r = distance / 1000;  // 商 km
                long y = distance % 1000;
                if (y >= 100) {
                    long a = y / 10;
                    ((viewHolder) holder).tvDistance.setText(r + "." + a + "公里");
                } else {
                    ((viewHolder) holder).tvDistance.setText(r + "公里");
                }
            } else {
                // distance is a long, so this test means distance >= 0: 0 prints "0米" and any
                // negative value clears the text.
                if (distance > -0.01) {
                    ((viewHolder) holder).tvDistance.setText(distance + "米");
                } else {
                    ((viewHolder) holder).tvDistance.setText("");
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ClockBean menuBookLite, int pos);

        /**
         * Called for tv_create with the item at the clicked position.
         */
        void onCreatePunch(ClockBean bean);

        /**
         * itemClick passes the item's latitude first, then its longitude, followed by its name and
         * address.
         */
        void goAddress(String latitude, String longitude, String name, String address);

        /**
         * For iv_fav, itemClick passes the item's current collect state and, as the third
         * argument, the adapter position, which is the pos that setCollectView takes.
         */
        void onFavUser(String userId, boolean isCollect, int type);

        /**
         * 地址评分
         */
        void onAddressRate(ClockBean bean, int pos);
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor; bindData must run
     * only after that.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_distance_num)
        TextView tvDistance;
        @BindView(R.id.tv_times_1)
        TextView tvTimes1;
        @BindView(R.id.tv_create)
        TextView tvCreate;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.iv_fav)
        ImageView tvFav;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tv_tag_info)
        TextView tvTagInfo;
        @BindView(R.id.tv_phone_info)
        TextView tvPhoneInfo;
        @BindView(R.id.tv_limit_info)
        TextView tvLimitInfo;
        @BindView(R.id.tv_pz_info)
        TextView pzInfo;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_push)
        View tvPush;
        @BindView(R.id.tv_seller_id)
        TextView idText;
        @BindView(R.id.rating_bar_home)
        MyRatingBar ratingBar;


        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({
                R.id.ll_base, R.id.ll_star_home, R.id.ll_location, R.id.tv_create,
                R.id.iv_fav
        })
        void itemClick(View view) {
            // TimeUtils.isFastClick adds a second rapid-click check on top of the binding's
            // debouncing; each branch then looks the item up again by getAdapterPosition.
            if (!TimeUtils.isFastClick() && listener != null) {
                switch (view.getId()) {
                    case R.id.ll_base:
                        // With a userId, the user page opens for that id; without one, the item's
                        // own id is passed with true as the last argument.
                        if (!TextUtils.isEmpty(mDataList.get(this.getAdapterPosition()).getUserId())) {
                            new Navigator().navigateToUserMenuPage(view.getContext(), mDataList.get(this.getAdapterPosition()).getUserId(), null, null);
                        } else {
                            new Navigator().navigateToUserMenuPage(view.getContext(), mDataList.get(this.getAdapterPosition()).getId(), null, true);
                        }
                        break;
                    case R.id.ll_star_home:
                        if (listener != null) {
                            listener.onAddressRate(mDataList.get(this.getAdapterPosition()), this.getAdapterPosition());
                        }
                        break;
                    case R.id.ll_location:
                        if (listener != null) {
                            listener.goAddress(mDataList.get(this.getAdapterPosition()).getLatitude(), mDataList.get(this.getAdapterPosition()).getLongitude(), mDataList.get(this.getAdapterPosition()).getName(),
                                    mDataList.get(this.getAdapterPosition()).getAddress());
                        }
                        break;
                    case R.id.tv_create:
                        if (listener != null) {
                            listener.onCreatePunch(mDataList.get(this.getAdapterPosition()));
                        }
                        break;
                    case R.id.iv_fav:
                        // No null check is needed here, since the outer condition already requires
                        // a listener.
                        listener.onFavUser(mDataList.get(this.getAdapterPosition()).getUserId(), mDataList.get(this.getAdapterPosition()).getIsCollect(), this.getAdapterPosition());
                        break;
                }
            }
        }

        /**
         * Sets both the shown and the hidden state of each view, because a recycled holder still
         * carries the previous item's values.
         */
        public void bindData(ClockBean entity) {
            tvPhoneInfo.setVisibility(View.GONE);
            tvAddress.setText("地址：" + entity.getAddress());
            // Inside this branch punchCard is positive, so the ternary always yields "+": a count
            // of 3 shows "番外食打卡+3".
            if (entity.punchCard > 0) {
                tvTimes1.setVisibility(View.VISIBLE);
                tvTimes1.setText("番外食打卡" + ((entity.punchCard > 0) ? "+" : " ") + entity.punchCard);
            } else {
                tvTimes1.setVisibility(View.GONE);
            }

            if (entity.userVo != null && !TextUtils.isEmpty(entity.userVo.inviteCode)) {
                idText.setVisibility(View.VISIBLE);
                idText.setText("番号 " + entity.userVo.inviteCode);
            } else {
                // The text is reset even while hidden, so no earlier invite code stays on the
                // view.
                idText.setVisibility(View.GONE);
                idText.setText("番号 " );
            }

            if (!TextUtils.isEmpty(entity.getTag())) {
                tvTagInfo.setText(entity.getTag());
                tvTagInfo.setVisibility(View.VISIBLE);
            } else {
                tvTagInfo.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(entity.getPhone())) {
                tvPhoneInfo.setText("电话：" + entity.getPhone());
                tvPhoneInfo.setVisibility(View.VISIBLE);
            } else {
                tvPhoneInfo.setVisibility(View.GONE);
            }

            // This check runs after the tag check, so a non-empty tags1 replaces the tag text and
            // shows the view even when tag was empty.
            if (!StringUtils.isEmpty(entity.getTags1())) {
                tvTagInfo.setVisibility(View.VISIBLE);
                tvTagInfo.setText("" + entity.getTags1());
            }
            if (entity.userVo != null) {
                // The follow icon is hidden when the entry's user id is missing or equals the
                // current user's id; otherwise it shows icon_unsubscribe for a collected entry and
                // icon_subscribe for one that is not.
                if (!TextUtils.isEmpty(entity.userVo.userId)) {//判断是否是自己添加的地址
                    if (entity.userVo.userId.equals(SPManager.getCurrentUserId(imgHead.getContext()))) {//自己关注自己
                        tvFav.setVisibility(View.GONE);
                    } else {
                        tvFav.setVisibility(View.VISIBLE);
                        tvFav.setImageResource(entity.getIsCollect() == true ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                    }
                } else {
                    tvFav.setVisibility(View.GONE);
                }
                // The entry name wins; an empty name falls back to the user's nickname.
                if (!TextUtils.isEmpty(entity.getName())) {
                    String s = entity.getName();
                    tvName.setText("" + s);
                } else {
                    tvName.setText(entity.userVo.nickName);

                }

                // The icon URL gets an image-resize query for a 150-pixel width, and a failed load
                // shows icon_default_head.
                Glide.with(imgHead.getContext()).load(entity.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
                imgUserTag.setImageDrawable(entity.userVo.getUserDrawable(imgUserTag.getContext()));
            } else {
                // Without userVo there is no follow icon or user tag, and the avatar is the
                // default image.
                tvFav.setVisibility(View.GONE);
                tvName.setText(entity.getName());
                Glide.with(imgHead.getContext()).load(R.mipmap.icon_default_head).into(imgHead);
                imgUserTag.setImageDrawable(null);
            }

            // A positive numeric rate wins. Otherwise the rating string is used only for named
            // entries, and only when it is not empty or "[]". If neither applies, the bar shows
            // no stars.
            ratingBar.setStar(0f, false);
            if (entity.getRate() > 0) {
                ratingBar.setStar(entity.getRate(), false);
            } else {
                if (!TextUtils.isEmpty(entity.getName())) {
                    if (!TextUtils.isEmpty(entity.rating) && !entity.rating.equals("[]")) {
                        // Float.parseFloat throws NumberFormatException for any non-numeric rating
                        // string other than "[]".
                        ratingBar.setStar(Float.parseFloat(entity.rating), false);
                    }
                }
            }

        }

    }

    /**
     * Footer holder for non-zero view types; it holds the inflated view and binds no data.
     */
    public class emptyHolder extends RecyclerView.ViewHolder {
        public emptyHolder(View itemView) {
            super(itemView);
        }
    }
}
