/*
 * Fills each row of the eating-food list from a ShopLogPageVo: the order time, the user's avatar,
 * name, code, age, profession and follow icon, and a nested horizontal list of the ordered dishes.
 * Each field is shown or hidden on every bind, so a recycled row does not keep old content. Taps
 * on the avatar and the follow icon are passed to the ItemClickListener given to the constructor.
 * After the caller changes a follow state, setCollectUser updates the model and redraws that row.
 */
package com.calnoria.chating.view.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.dataNew.ShopLogPageVo;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 在吃食物界面的列表
 */
public class EatingFoodAdapter extends CommonAdapter<ShopLogPageVo> {
    /**
     * Receives avatar and follow taps; it is required, because the click handlers call it without
     * a null check.
     */
    private ItemClickListener listener;

    public EatingFoodAdapter(Context mContext, List<ShopLogPageVo> datas, ItemClickListener listener) {
        super(mContext, R.layout.adapter_eating_food, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ShopLogPageVo shopLogPageVo, int position) {
        ImageView imgHead = holder.getView(R.id.img_head);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvUuid = holder.getView(R.id.tv_uuid);
        TextView tvAddress = holder.getView(R.id.tv_person_info);
        View llAddDateDistance = holder.getView(R.id.cv_rate_address);
        View llRate = holder.getView(R.id.cv_rate);
        ImageView ivFav = holder.getView(R.id.iv_fav);
        View llAddUserBaseInfo = holder.getView(R.id.ll_all_base);
        ImageView ivTag = holder.getView(R.id.img_user_tag);
        ImageView ivTag2 = holder.getView(R.id.img_user_tag);
        TextView tvProfessional = holder.getView(R.id.tv_user_professional);
        TextView tvUserAge = holder.getView(R.id.tv_user_age);
        MyRatingBar mtr = holder.getView(R.id.rating_bar_card);
        TextView img_user_status = holder.getView(R.id.tv_status);
        //订单时间
        TextView mTvTimeOrder = holder.getView(R.id.tv_time_order);

        // A non-empty createDate is shown through TimeUtils.getTimeDistance, and otherwise the
        // time view is hidden.
        if (!StringUtils.isEmpty(shopLogPageVo.createDate)) {
            mTvTimeOrder.setVisibility(View.VISIBLE);
            mTvTimeOrder.setText(TimeUtils.getTimeDistance(shopLogPageVo.createDate));
        } else {
            mTvTimeOrder.setVisibility(View.GONE);
        }

        // Age is hidden when there is no user, the age is empty, or isSellerPower is true.
        // Otherwise an age of "25" shows as "25岁".
        if (shopLogPageVo.userVo == null || TextUtils.isEmpty(shopLogPageVo.userVo.age) || shopLogPageVo.userVo.isSellerPower()) {
            tvUserAge.setVisibility(View.GONE);
        } else {
            tvUserAge.setVisibility(View.VISIBLE);
            tvUserAge.setText(shopLogPageVo.userVo.age + "岁");
        }

        if (shopLogPageVo.userVo == null || TextUtils.isEmpty(shopLogPageVo.userVo.professional) || shopLogPageVo.userVo.isSellerPower()) {
            tvProfessional.setVisibility(View.GONE);
        } else {
            tvProfessional.setVisibility(View.VISIBLE);
            tvProfessional.setText(shopLogPageVo.userVo.professional);
        }

        // The base-info block is made visible on every bind, even when some of the fields inside
        // it are hidden.
        llAddUserBaseInfo.setVisibility(View.VISIBLE);
        if (shopLogPageVo.userVo != null) {
            ivTag.setImageDrawable(shopLogPageVo.userVo.getUserDrawable(ivTag.getContext()));
            // The rating bar appears only for users with isSellerPower and is hidden for all
            // others.
            mtr.setVisibility(shopLogPageVo.userVo.isSellerPower() ? View.VISIBLE : View.GONE);

            // An image-processing query is appended to the icon URL, asking for an 80-pixel-wide
            // resize so that small avatars stay light.
            Glide.with(imgHead.getContext())
                    .load(shopLogPageVo.userVo.icon + "?x-oss-process=image/resize,w_80,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .into(imgHead);
            tvName.setText(Utils.getSimpleString(shopLogPageVo.userVo.nickName));
            tvUuid.setText(new StringBuilder("番号：").append(shopLogPageVo.userVo.inviteCode));
            llAddDateDistance.setVisibility(View.GONE);
            llRate.setVisibility(View.GONE);
            // The follow icon is hidden when the row's user is the signed-in user, so nobody can
            // follow themselves.
            String currentUserId = SPManager.getCurrentUserId(mContext);
            //屏蔽掉自身的情况
            if (StringUtils.equals(shopLogPageVo.userVo.userId, currentUserId)) {
                ivFav.setVisibility(View.GONE);
            } else {
                ivFav.setVisibility(View.VISIBLE);
            }
            // isCollect picks the unsubscribe icon, and otherwise the subscribe icon.
            ivFav.setImageResource(shopLogPageVo.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
        }

        RecyclerView rvFoodMenu = holder.getView(R.id.rv_food_menu);
        rvFoodMenu.setVisibility(View.VISIBLE);
        // The dish list is shown only when the order has at least one item. Each bind gives it a
        // new horizontal LayoutManager and a new EatingFoodMenuAdapter for that order's items.
        if (shopLogPageVo.omsOrderVo != null
                && shopLogPageVo.omsOrderVo.omsOrderItemVoList != null
                && shopLogPageVo.omsOrderVo.omsOrderItemVoList.size() > 0) {
            rvFoodMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvFoodMenu.setAdapter(new EatingFoodMenuAdapter(mContext, shopLogPageVo.omsOrderVo.omsOrderItemVoList, position));

        } else {
            rvFoodMenu.setVisibility(View.GONE);
        }




        //点击用户头像
        holder.getView(R.id.img_head).setOnClickListener(v->{
            // Head taps do nothing without a user or when isHindMsg is true.
            if (shopLogPageVo.userVo == null || shopLogPageVo.userVo.isHindMsg()) {
                return;
            }
            listener.onUserHeadClick(shopLogPageVo.userVo.userId, shopLogPageVo.userVo.icon);
        });

        //收藏用户
        holder.getView(R.id.iv_fav).setOnClickListener(
                v -> {
                    if (shopLogPageVo.userVo == null) return;
                    // Passes the current isCollect value, the user id and the row position. The
                    // caller later reports the new state through setCollectUser.
                    listener.onFavUserClick(shopLogPageVo.userVo.isCollect, shopLogPageVo.userVo.userId, position);
                });

        //用户评级
        holder.getView(R.id.rating_bar_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Writes the new follow state into the row's model and rebinds only that row. The position
     * must be in range and the row must have a userVo.
     */
    public void setCollectUser(boolean isCollect, int position) {
        getDatas().get(position).userVo.isCollect = isCollect;
        notifyItemChanged(position);
    }

    public interface ItemClickListener {
        void onRateUser(UserDetailInfo2 userDetailInfo2, int position);

        void onUserHeadClick(String userid, String userHeadUrl);

        void onShowDetail(ImageView ivUserHead, int xPosition, int mYPosition);

        void onFavUserClick(boolean isCollect, String userId, int position);
    }


}
