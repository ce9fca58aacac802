/*
 * Lays out one outer row per recipe category, showing the category title and a nested vertical
 * list of that category's cards driven by LiveSaleRecipeTypeAdapter. Selection taps from the
 * nested list come back through onSelect, which adds or removes the tapped card in buyList and
 * posts the card on the EventBus default bus. buyList is the same list object the caller passed
 * in, so the fragment that created this adapter sees the changes directly. Only the first row
 * shows the menu button that hands off to OnMenuClickListener.
 */
package com.calnoria.chating.view.live.addSale;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.MenuDetailsActivity;
import com.calnoria.chating.view.menu.data.MenuCardParent;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class LiveSaleRecipeTypeParentAdapter extends CommonAdapter<MenuCardParent> {
    private Context context;
    private LiveSaleRecipeTypeAdapter.OnBuyClickListener listener;
    private OnMenuClickListener menuListener;
    private boolean showLike = true;//是否显示菜谱点赞
    private boolean isMine;
    /**
     * Replaced in the constructor by the caller's list, so this initial empty list is not kept
     * once construction finishes.
     */
    private List<MenuCard> buyList = new ArrayList<>();
    /**
     * Holds only the nested adapter created by the most recent convert call.
     */
    private LiveSaleRecipeTypeAdapter adapter;
    private int roomUserAllNum;
    private String userId;
    String orderId;
    boolean fromOrder;
    PzOrderBean orderBean;
    boolean isPz = false;
    boolean isBusiness = false;
    private UserInfoNew currentUserInfo;
    private ShopData shopData;

    public LiveSaleRecipeTypeParentAdapter(Context context, List<MenuCardParent> data, List<MenuCard> datas, String userId, String orderId, boolean fromOrder, PzOrderBean orderBean, boolean isPz, UserInfoNew currentUserInfo) {
        super(context, R.layout.row_menu_foodcard_parent, data);
        this.context = context;
        this.buyList = datas;
        this.userId = userId;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
        this.isPz = isPz;
        this.currentUserInfo = currentUserInfo;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public void setListener(LiveSaleRecipeTypeAdapter.OnBuyClickListener listener) {
        this.listener = listener;
    }

    public void setMenuListener(OnMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    /**
     * A new LayoutManager and nested adapter are built on every bind, so each recycled row shows
     * the current parent's list rather than the previous one.
     */
    @Override
    protected void convert(ViewHolder holder
            , final MenuCardParent menuCardParent, final int positionParent) {
        RecyclerView rv_recipe_type = holder.getView(R.id.rv_recipe_type);
        TextView tv_title = holder.getView(R.id.tv_title);
        DiscussionAvatarView flow_layout = holder.getView(R.id.flow_layout);
        TextView tv_all_person = holder.getView(R.id.tv_all_person);
        TextView tv_menu = holder.getView(R.id.tv_menu);
        // Only the row at position 0 carries the category menu button and other rows hide it; this
        // matters because recycled views keep the visibility set by earlier binds.
        if (positionParent == 0) {
            tv_menu.setVisibility(View.VISIBLE);
            tv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuListener != null) {
                        menuListener.menuClick(positionParent);
                    }
                }
            });
        } else {
            tv_menu.setVisibility(View.GONE);
        }

        tv_title.setText(menuCardParent.title);
        rv_recipe_type.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveSaleRecipeTypeAdapter(context, menuCardParent.list);
        adapter.setBusiness(isBusiness);
        adapter.setListener(new LiveSaleRecipeTypeAdapter.OnBuyClickListener() {
            @Override
            public void onSelect(int position) {
                // position is the index inside the nested list, so the card is looked up under
                // positionParent. isSelect has already been flipped by the nested adapter, so true
                // means add and false means remove, with removal matching by MenuCard equals.
                if (getDatas().get(positionParent).list.get(position).isSelect) {
                    buyList.add(getDatas().get(positionParent).list.get(position));//增加菜谱时
                } else {
                    buyList.remove(getDatas().get(positionParent).list.get(position));//减少菜谱时
                }
                EventBus.getDefault().post(getDatas().get(positionParent).list.get(position));
            }

            @Override
            public void onShowError(String error) {
                ToastUtils.showToast(context, error);
            }

            @Override
            public void selectBigPic(int position) {
                // The viewer counts as the owner when userId matches the stored current user id;
                // without user info the bound flag defaults to false.
                boolean isBoss = StringUtils.equals(userId, SPManager.getCurrentUserId(context));
                boolean hasBind = currentUserInfo != null ? currentUserInfo.isCollect : false;
                List<MenuCard> menuCards = new ArrayList<>();
                menuCards.clear();

                // The detail screen gets a one-element list holding just this card, opened at
                // index 0; FLAG_ACTIVITY_SINGLE_TOP reuses the details activity if it is already
                // on top.
                menuCards.add(getDatas().get(positionParent).list.get(position));
                Intent intent = MenuDetailsActivity.getCallingIntent(context, userId, menuCards.get(0).getId(), menuCards, 0, false, SPManager.getCurrentUserImg(context), isBoss, false, hasBind, orderId, fromOrder, orderBean, isPz, isBusiness);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent, null);
            }
        });

        rv_recipe_type.setAdapter(adapter);

    }

    /**
     * Reports a tap on the first row's menu button; the argument is always 0, since only that row
     * wires the button.
     */
    public interface OnMenuClickListener {
        void menuClick(int position);
    }

}
