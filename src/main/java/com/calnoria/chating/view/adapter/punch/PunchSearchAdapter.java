/*
 * Shows ClockBean places as search results in a RecyclerView, one row each with distance, address,
 * tags, rate, avatar and a subscribe icon. Rows read from mDataList, which comes from BaseAdapter.
 * onBindViewHolder formats the distance and fixed visibilities, and the holder's bindData fills
 * the rest from the item. Taps reach the holder's itemClick, which reads the tapped item and
 * passes it to OnItemClickListener, except for one tap that navigates directly. setCollectView and
 * setSelectMenuBook change state and redraw; setUpdateShop only takes effect at the next bind.
 */
package com.calnoria.chating.view.adapter.punch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class PunchSearchAdapter extends BaseAdapter<ClockBean> {
    /**
     * Receives row actions from itemClick. While it is null every tap is ignored, including
     * ll_base, whose action does not use it.
     */
    OnItemClickListener listener;

    /**
     * When true, onBindViewHolder relabels tvCreate on every row it binds.
     */
    private boolean updateShop;
    private int type;
    private String selectEntityId;

    /**
     * type and selectEntityId are stored as given; setSelectMenuBook replaces the id later.
     */
    public PunchSearchAdapter(int type, String selectEntityId) {
        super();
        this.type = type;
        this.selectEntityId = selectEntityId;
    }

    public void setUpdateShop(boolean updateShop) {
        this.updateShop = updateShop;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType 0 gets the full row. Any other value gets the item_no_more footer holder, which
        // binds nothing.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_punch_search, parent, false);
            holder = new viewHolder(itemView);
        } else {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            holder = new emptyHolder(emptyView);
        }
        return holder;
    }

    /**
     * Storing the new id and then calling notifyDataSetChanged rebinds every visible row.
     */
    public void setSelectMenuBook(String selectEntityId) {
        this.selectEntityId = selectEntityId;
        notifyDataSetChanged();
    }

    /**
     * Updates the row's cached collect flag so the next bind picks icon_unsubscribe or
     * icon_subscribe without reloading data. position must be a valid index into mDataList.
     */
    public void setCollectView(boolean isChecked, int position) {
        mDataList.get(position).userVo.isCollect = isChecked;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClockBean item = mDataList.get(position);
        // A null entry skips binding, so the row keeps what the recycled holder last drew.
        if (item != null) {
            viewHolder viewHolder = (viewHolder) holder;
            viewHolder.bindData(item);

            // The distance is in meters. Above 1000 it shows as kilometers with two decimals
            // truncated, not rounded, and the decimals are dropped when the remainder is under
            // 100. For example, 2350 gives 2 and remainder 350, so "2.35公里", while 2050 gives
            // "2公里". Exactly 1000, and any value from 0 up, uses the meter branch; a negative
            // value clears the text.
            long meter = DistanceUtils.getDistance(viewHolder.tvDistance.getContext(), item.getLongitude(), item.getLatitude());
            if (meter > 1000) {
                long kmDistance = meter / 1000;
                long remainKmDistance = meter % 1000;
                if (remainKmDistance >= 100) {
                    viewHolder.tvDistance.setText(String.valueOf(kmDistance) + "." + String.valueOf(remainKmDistance / 10) + "公里");
                } else {
                    viewHolder.tvDistance.setText(String.valueOf(kmDistance) + "公里");
                }
            } else if (meter > -0.01) {
                viewHolder.tvDistance.setText(String.valueOf(meter) + "米");
            } else {
                viewHolder.tvDistance.setText("");
            }

            // These three views are hidden on every bind, so they never show in this list.
            viewHolder.tvMenuBook.setVisibility(View.GONE);
            viewHolder.tvMenuBookLine.setVisibility(View.GONE);
            viewHolder.tvJoin.setVisibility(View.GONE);
            // Only the true case writes. With updateShop false the text stays as the layout or an
            // earlier bind left it.
            if (updateShop) {
                viewHolder.tvCreate.setText("这是我家餐厅");
            }
        }
    }

    public void setAddressId(String addressId, int position) {
    }

    /**
     * Callbacks raised by itemClick. Each one gets fields read from mDataList at the tapped
     * adapter position.
     */
    public interface OnItemClickListener {
        void onCreatePunch(ClockBean bean);

        void goAddress(String latitude, String longitude, String name, String address);

        void onTopSwitch(boolean isChecked, String id, int position);

        void onUserMenuBook(String userId);

        void onUserGroupRoom(String roomId, int position);

        void onJoinPunch(String sellerId, String name, String address, String latitude, String longitude, int position);

        void onAddressRate(ClockBean bean, int position);

        void onFavUser(String sellerId, boolean isCollect, int position);

        void onItemClick(ClockBean bean, int position);
    }

    public class emptyHolder extends RecyclerView.ViewHolder {
        public emptyHolder(View itemView) {
            super(itemView);
        }
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_distance_num)
        TextView tvDistance;
        @BindView(R.id.tv_menubook)
        View tvMenuBook;
        @BindView(R.id.tv_menubook_line)
        View tvMenuBookLine;
        @BindView(R.id.tv_times_1)
        TextView tvTimes1;
        @BindView(R.id.tv_create)
        TextView tvCreate;
        @BindView(R.id.tv_ing_num)
        TextView tvIngNum;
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
        @BindView(R.id.tv_join)
        View tvJoin;
        @BindView(R.id.tv_push)
        View tvPush;
        @BindView(R.id.tv_seller_id)
        TextView idText;
        @BindView(R.id.rating_bar_home)
        MyRatingBar ratingBar;


        public viewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches itemClick to the seven ids listed below. It
            // must run before bindData touches any view.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_base, R.id.ll_location, R.id.ll_star_home, R.id.tv_menubook, R.id.iv_fav, R.id.tv_create, R.id.tv_join})
        void itemClick(View view) {
            // Fast repeat taps are dropped before anything else. With no listener, even ll_base,
            // which navigates directly, does nothing.
            if (TimeUtils.isFastClick()) return;
            if (listener == null) {
                return;
            }
            // Each case reads the item at getAdapterPosition when the tap happens, so it uses the
            // row's current position after inserts or moves, not the position it was bound at.
            switch (view.getId()) {
                case R.id.ll_base:
                    // ll_base opens the seller's menu page directly through Navigator instead of
                    // calling the listener.
                    new Navigator().navigateToUserMenuPage(view.getContext(), mDataList.get(getAdapterPosition()).getUserId(), null, null);
                    break;
                case R.id.ll_location:
                    if (listener != null) {
                        listener.goAddress(mDataList.get(getAdapterPosition()).getLatitude(),
                                mDataList.get(getAdapterPosition()).getLongitude(),
                                mDataList.get(getAdapterPosition()).getName(),
                                mDataList.get(getAdapterPosition()).getAddress());
                    }
                    break;
                case R.id.ll_star_home:
                    if (listener != null) {
                        listener.onAddressRate(mDataList.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.tv_menubook:
                    if (listener != null) {
                        listener.onUserMenuBook(mDataList.get(getAdapterPosition()).getUserId());
                    }
                    break;
                case R.id.iv_fav:
                    // Sends the collect flag as it was before the tap, together with the position
                    // that setCollectView takes.
                    listener.onFavUser(mDataList.get(getAdapterPosition()).getUserId(),
                            mDataList.get(getAdapterPosition()).getIsCollect(),
                            getAdapterPosition());
                    break;
                case R.id.tv_create: {
                    if (listener != null) {
                        listener.onCreatePunch(mDataList.get(getAdapterPosition()));
                    }
                    break;
                }
                case R.id.tv_join: {
                    if (listener != null) {
                        // The item's getId is passed as the sellerId argument.
                        listener.onJoinPunch(mDataList.get(getAdapterPosition()).getId(),
                                mDataList.get(getAdapterPosition()).getName(),
                                mDataList.get(getAdapterPosition()).getAddress(),
                                mDataList.get(getAdapterPosition()).getLatitude(),
                                mDataList.get(getAdapterPosition()).getLongitude(), getAdapterPosition());
                    }
                    break;
                }
            }
        }

        public void bindData(ClockBean item) {
            // Hidden first, then set again by the phone check further down.
            tvPhoneInfo.setVisibility(View.GONE);
            tvAddress.setText(item.getAddress());
            // The badge shows only for a positive count, so the inner ternary always yields "+";
            // for example, 3 prints as "番外食打卡+3".
            if (item.punchCard > 0) {
                tvTimes1.setVisibility(View.VISIBLE);
                tvTimes1.setText("番外食打卡" + (item.punchCard > 0 ? "+" : " ") + item.punchCard);
            } else {
                tvTimes1.setVisibility(View.GONE);
            }

            // userVo is dereferenced without a check, so every item bound here must have one.
            if (!TextUtils.isEmpty(item.userVo.inviteCode)) {
                idText.setText("番号 " + item.userVo.inviteCode);
            } else {
                idText.setText("番号");
            }

            // getTag sets the tag first. A non-empty getTags1 further down replaces the text and
            // shows the view even when getTag was empty.
            if (!TextUtils.isEmpty(item.getTag())) {
                tvTagInfo.setText(item.getTag());
                tvTagInfo.setVisibility(View.VISIBLE);
            } else {
                tvTagInfo.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getPhone())) {
                tvPhoneInfo.setText(new StringBuilder().append("电话：").append(item.getPhone()));
                tvPhoneInfo.setVisibility(View.VISIBLE);
            } else {
                tvPhoneInfo.setVisibility(View.GONE);
            }
            String temp = item.getName();
            tvName.setText("" + temp);
            // reRate is a fraction scaled to a percent as a double, so 0.25 shows "消费返现25.0%".
            // Zero or below hides the view.
            if (item.reRate > 0.0) {
                tvLimitInfo.setText("消费返现" + (item.reRate * 100.0 + ""+ "%"));
                tvLimitInfo.setVisibility(View.VISIBLE);
            } else {
                tvLimitInfo.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(item.getTags1())) {
                tvTagInfo.setVisibility(View.VISIBLE);
                tvTagInfo.setText(item.getTags1());
            }
            //0、不启用订阅功能
            if (item.getUserId().equals(SPManager.getCurrentUserId(imgHead.getContext()))) {
                // getUserId must be non-null. The subscribe icon is hidden on the current user's
                // own row.
                tvFav.setVisibility(View.GONE);
            } else {
                //1、启用订阅功能

                tvFav.setVisibility(View.VISIBLE);
                // Shows icon_unsubscribe when the item is already collected and icon_subscribe
                // when it is not.
                tvFav.setImageResource(item.getIsCollect() ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
            }

            //图片处理
            Glide.with(imgHead.getContext()).load(item.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
            // The rating comes from getRate. The avatar request just above adds a resize query for
            // a 150-pixel width, falls back to icon_default_head on error, and SOURCE caches the
            // fetched original on disk.
            ratingBar.setStar(item.getRate(), false);
            // The tag image is shown only when getScore5 is true.
            imgUserTag.setVisibility(item.getScore5() ? View.VISIBLE : View.GONE);
            // Same reRate as above, scaled the same way, so 0.5 appears as "拼桌推广佣金50.0%".
            if(item.reRate>0.0){
                pzInfo.setText("拼桌推广佣金" + (item.reRate * 100.0) + "%");
                pzInfo.setVisibility(View.VISIBLE);
            }else{
                pzInfo.setVisibility(View.GONE);
            }
        }
    }


}
