/*
 * Binds each PzOrderBean in a RecyclerView list of orders to the adapter_send_order_item layout,
 * choosing what to show by whether the current user has seller power. Sellers see a header with
 * the buyer's profile and its follow, label and chat actions, while other users see the shop's
 * header with its address, hours and rating. A horizontal nested list shows the order's items, and
 * a switch on the status decides which action rows appear and what the payment text says. Most
 * actions either open another activity directly or go to the host through ItemListener. Follow
 * toggles call Utils.collectUser, flip the cached flag on success and rebind the row with
 * notifyItemChanged.
 */
package com.calnoria.chating.view.order.send.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.order.delivery.DeliveryDetailActivity;
import com.calnoria.chating.view.order.delivery.DeliveryFillActivity;
import com.calnoria.chating.view.order.send.PaySendOrderActivity;
import com.calnoria.chating.view.order.send.SendOrderDetailActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Row adapter built on the zhy CommonAdapter. convert runs on every bind, and each click listener
 * it installs captures that row's data and position. State changed in those listeners is therefore
 * written back onto the bean and redrawn by rebinding the row.
 */
public class SendOrderAdapter extends CommonAdapter<PzOrderBean> {

    /**
     * Host callbacks. Each call site checks this for null first, so with no listener set, the
     * buttons routed through it do nothing.
     */
    private ItemListener listener;
    private boolean showMore = false;
    /**
     * When true, tapping the row does nothing for sellers, and evaluation buttons show a toast
     * instead of opening SendOrderDetailActivity.
     */
    private boolean isDetail = false;

    /**
     * Every row uses the same layout. The list is held by the base class and read back through
     * getDatas.
     */
    public SendOrderAdapter(Context context, List<PzOrderBean> list) {
        super(context, R.layout.adapter_send_order_item, list);
    }

    /**
     * Callbacks for actions the host has to carry out itself. convert calls onManage, onPj,
     * onReceiveSendOrderClick and onCancelOrderClick.
     */
    public interface ItemListener {

        void onShowDetail(ImageView imageView, int equipid, int i);

        void onUserHeadClick(String content, String uri);

        void onReceiveSendOrderClick(String orderId);

        /**
         * Every call site in this adapter passes the buyer's userId as content, not display text,
         * together with the whole order.
         */
        void onCancelOrderClick(String content, PzOrderBean data);

        void onManage(PzOrderBean data);

        /**
         * Receives the order id when an evaluation button is pressed on an order that has no
         * evaluation yet.
         */
        void onPj(String id);

    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Read at click time rather than at bind time, so changing it also changes the behaviour of
     * rows that are already bound.
     */
    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    /**
     * Updates a buyer's follow flag from outside the adapter and redraws just that row. Rows
     * without a buyer are left unchanged. position must be a valid index into the data list,
     * because List.get throws otherwise.
     */
    public void setCollectUser(int position, boolean isCollect) {
        if (getDatas() != null && getDatas().get(position).buyer != null) {
            getDatas().get(position)
                    .buyer.isCollect = isCollect;
            notifyItemChanged(position);
        }
    }

    public void addFoodView() {

    }


    @Override
    protected void convert(ViewHolder holder, PzOrderBean data, int position) {
        // All views are fetched up front from the holder's cache. Many of them are used by only
        // one role's branch.
        LinearLayout ll_baseitem = holder.getView(R.id.ll_baseitem);
        TextView tv_seller_order_details_status = holder.getView(R.id.tv_seller_order_details_status);
        TextView tv_seller_pay_status = holder.getView(R.id.tv_seller_pay_status);
        LinearLayout ll_no_add = holder.getView(R.id.ll_no_add);
        TextView tv_no_add = holder.getView(R.id.tv_no_add);
        LinearLayout ll_remark = holder.getView(R.id.ll_remark);
        TextView tv_order_remark = holder.getView(R.id.tv_order_remark);
        LinearLayout ll_order = holder.getView(R.id.ll_order);
        TextView tv_order_id = holder.getView(R.id.tv_order_id);
        TextView tv_order_id_copy = holder.getView(R.id.tv_order_id_copy);
        TextView tv_seller_cancel_order = holder.getView(R.id.tv_seller_cancel_order);
        LinearLayout layout_seller_delivery_send = holder.getView(R.id.layout_seller_delivery_send);
        LinearLayout ll_seller_cancel = holder.getView(R.id.ll_seller_cancel);
        LinearLayout ll_delivery_send = holder.getView(R.id.ll_delivery_send);
        LinearLayout ll_cancel_order_buyer = holder.getView(R.id.ll_cancel_order_buyer);
        LinearLayout ll_cancel_contact_seller_buyer = holder.getView(R.id.ll_cancel_contact_seller_buyer);
        LinearLayout ll_pj_buyer3 = holder.getView(R.id.ll_pj_buyer3);
        TextView tv_pj_buyer3 = holder.getView(R.id.tv_pj_buyer3);
        LinearLayout layout_receive = holder.getView(R.id.layout_receive);
        LinearLayout ll_confirm_receive = holder.getView(R.id.ll_confirm_receive);
        LinearLayout ll_delivery = holder.getView(R.id.ll_delivery);
        LinearLayout ll_pj_buyer = holder.getView(R.id.ll_pj_buyer);
        LinearLayout ll_pj_buyer2 = holder.getView(R.id.ll_pj_buyer2);
        TextView tv_pj_buyer = holder.getView(R.id.tv_pj_buyer);
        TextView tv_pj_buyer2 = holder.getView(R.id.tv_pj_buyer2);
        LinearLayout ll_delivery_seller = holder.getView(R.id.ll_delivery_seller);
        LinearLayout ll_delivery_seller2 = holder.getView(R.id.ll_delivery_seller2);
        LinearLayout ll_has_receive_seller = holder.getView(R.id.ll_has_receive_seller);
        LinearLayout ll_contact_buyer3 = holder.getView(R.id.ll_contact_buyer3);
        LinearLayout ll_label_seller = holder.getView(R.id.ll_label_seller);
        LinearLayout ll_delivery_seller3 = holder.getView(R.id.ll_delivery_seller3);
        LinearLayout ll_cancel_seller = holder.getView(R.id.ll_cancel_seller);
        LinearLayout ll_contact_buyer4 = holder.getView(R.id.ll_contact_buyer4);
        LinearLayout ll_label_seller2 = holder.getView(R.id.ll_label_seller2);
        LinearLayout ll_contact_buyer5 = holder.getView(R.id.ll_contact_buyer5);
        LinearLayout ll_bottom = holder.getView(R.id.ll_bottom);
        ImageView img_head = holder.getView(R.id.img_head);
        ImageView iv_focus_on_pz = holder.getView(R.id.iv_focus_on_pz);
        TextView tv_seller_name = holder.getView(R.id.tv_seller_name);
        ImageView img_seller_user_tag = holder.getView(R.id.img_seller_user_tag);
        TextView tv_seller_uuid = holder.getView(R.id.tv_seller_uuid);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_tag_info = holder.getView(R.id.tv_tag_info);
        MyRatingBar rating_bar_seller = holder.getView(R.id.rating_bar_seller);
        TextView tv_limit_info = holder.getView(R.id.tv_limit_info);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_distance_num = holder.getView(R.id.tv_distance_num);
        TextView tv_create_time = holder.getView(R.id.tv_create_time);
        LinearLayout ll_contact_seller = holder.getView(R.id.ll_contact_seller);
        LinearLayout layout_pay = holder.getView(R.id.layout_pay);
        TextView tv_pay = holder.getView(R.id.tv_pay);
        ImageView iv_sendType = holder.getView(R.id.iv_sendType);
        TextView tv_buyer_manage = holder.getView(R.id.tv_buyer_manage);
        LinearLayout layout_shop_top = holder.getView(R.id.layout_shop_top);
        LinearLayout ll_top_seller = holder.getView(R.id.ll_top_seller);
        ImageView iv_canyinpinpai = holder.getView(R.id.iv_canyinpinpai);
        ImageView iv_seller_user_menu = holder.getView(R.id.iv_seller_user_menu);
        ImageView img_head2 = holder.getView(R.id.img_head2);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        LinearLayout ll_tie_yx_seller = holder.getView(R.id.ll_tie_yx_seller);
        LinearLayout ll_contact_user_seller = holder.getView(R.id.ll_contact_user_seller);
        ImageView iv_focus_on = holder.getView(R.id.iv_focus_on);
        TextView tv_focus_on = holder.getView(R.id.tv_focus_on);
        LinearLayout ll_focus_on = holder.getView(R.id.ll_focus_on);
        TextView tv_seller_name2 = holder.getView(R.id.tv_seller_name2);
        ImageView img_seller_user_tag2 = holder.getView(R.id.img_seller_user_tag2);
        TextView tv_seller_uuid2 = holder.getView(R.id.tv_seller_uuid2);
        TextView tv_age2 = holder.getView(R.id.tv_age2);
        TagFlowLayout tags_user2 = holder.getView(R.id.tags_user2);

        // Hidden here. It is shown again further down only when the order has a buyer and its type
        // maps to an icon.
        iv_sendType.setVisibility(View.GONE);

        // createDate is handed to TimeUtils with the source format and a display pattern of year,
        // month, day, hour and minute.
        tv_create_time.setText(TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime,new SimpleDateFormat("yyyy年MM月dd日 HH:mm"), data.getCreateDate()));

        // The role is read from the logged-in user on every bind. Sellers see who bought the
        // order; everyone else sees which shop sold it.
        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
            layout_shop_top.setVisibility(View.GONE);
            ll_top_seller.setVisibility(View.VISIBLE);
            iv_canyinpinpai.setVisibility(View.GONE);

            // Without a buyer, the seller header is left unbound.
            if (data.buyer != null) {
                // The icon URL gets a resize query asking for a width of 150. The Glide request
                // uses img_head's context but draws into img_head2, the seller header's avatar.
                Glide.with(img_head.getContext())
                        .load(data.buyer.icon + "?x-oss-process=image/resize,w_150,limit_0")
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img_head2);

                tv_seller_name2.setText(Utils.getSimpleString(data.buyer.nickName));
                tv_seller_uuid2.setText("番号 " + data.buyer.inviteCode);
                // The badge drawable comes from the buyer bean itself; the shop header's view only
                // supplies a context.
                img_seller_user_tag2.setImageDrawable(data.buyer.getUserDrawable(img_seller_user_tag.getContext()));

                // Starts hidden. Business-certified buyers and buyers with seller power never get
                // a sex icon.
                iv_sex.setVisibility(View.GONE);
                if (data.buyer.isBusinessAuth() || data.buyer.isSellerPower()) {
                    iv_sex.setVisibility(View.GONE);
                } else {
                    if (!StringUtils.isEmpty(data.buyer.sex)) {
                        // "0" selects the boy icon, and any other non-empty value selects the girl
                        // icon, so "1" and "2" both show the girl icon.
                        if ("0".equals(data.buyer.sex)) {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setBackgroundResource(R.mipmap.icon_sex_boy);
                        } else {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setBackgroundResource(R.mipmap.icon_sex_girl);
                        }
                    } else {
                        iv_sex.setVisibility(View.GONE);
                    }
                }

                // The icon and the text both mirror the cached isCollect flag, so flipping the
                // flag and rebinding is enough to redraw them.
                iv_focus_on.setBackgroundResource(data.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
                tv_focus_on.setText(data.buyer.isCollect ? "已关注" : "关注");
                ll_focus_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unfollowing needs confirmation through a dialog, while following goes
                        // straight to the request.
                        if (data.buyer.isCollect) {
                            new CustomDialog.Builder(ll_focus_on.getContext()).setMessage("确认取消关注吗？").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // Utils.collectUser is used for both follow and unfollow. The
                                    // local flag is the only record of which of the two this call
                                    // is.
                                    Utils.collectUser(data.buyer.userId, new ResultCallback<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The toast text is picked before the flag flips, so
                                            // it describes the action just done: a flag that was
                                            // true gives the unfollow message. Only an ok response
                                            // changes state, and notifyItemChanged re-runs convert
                                            // to redraw the icon and text.
                                            if (Utils.getRestObjectFromString(response).isOk()) {
                                                ToastUtils.showToast(ll_focus_on.getContext(), data.buyer.isCollect ? "已取消关注" : "已关注");
                                                data.buyer.isCollect = !data.buyer.isCollect;
                                                notifyItemChanged(position);
                                            }
                                        }

                                        // Failures are ignored: the flag stays as it was and no
                                        // message is shown.
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }
                                    });
                                }
                            }).create().show();
                        } else {
                            // Same success path as the confirmed branch above. Here the flag was
                            // false, so the follow message is shown and the flag becomes true.
                            Utils.collectUser(data.buyer.userId, new ResultCallback<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (Utils.getRestObjectFromString(response).isOk()) {
                                        ToastUtils.showToast(ll_focus_on.getContext(), data.buyer.isCollect ? "已取消关注" : "已关注");
                                        data.buyer.isCollect = !data.buyer.isCollect;
                                        notifyItemChanged(position);
                                    }
                                }

                                @Override
                                public void onError(Request request, Exception e) {

                                }
                            });
                        }
                    }
                });

                // Opens the buyer's label pictures. The same action is also wired to
                // ll_label_seller and ll_label_seller2 in the footer.
                ll_tie_yx_seller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreviewLablePictureActivity.jumpActivity(v.getContext(), data.buyer.userId);
                    }
                });

                ll_contact_user_seller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivity.jumpChatActivity(v.getContext(), data.buyer.userId, data.buyer.nickName);
                    }
                });

                // An empty or null age tag hides the view, so a recycled row does not keep an old
                // tag.
                if (!TextUtils.isEmpty(data.buyer.ageTag)) {
                    tv_age2.setVisibility(View.VISIBLE);
                    tv_age2.setText(data.buyer.ageTag);
                } else {
                    tv_age2.setVisibility(View.GONE);
                }

                // A null list hides the tag row. An empty but non-null list still makes the row
                // visible, just with no tags.
                if (data.buyer.labels != null) {
                    tags_user2.setVisibility(View.VISIBLE);
                    // The inflater field is created once from the tag view's context and then
                    // reused for every tag of every row.
                    if (mInflater == null) {
                        mInflater = LayoutInflater.from(tags_user2.getContext());
                    }
                    // The position parameter of getView shadows the position of convert, so each
                    // tag reads its own index from the buyer's labels.
                    tags_user2.setAdapter(new TagAdapter(data.buyer.labels) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, tags_user2, false);
                            tv.setText(data.buyer.labels.get(position));
                            return tv;
                        }
                    });

                } else {
                    tags_user2.setVisibility(View.GONE);
                }

                // The manage menu appears for any status other than "0" and "1". The same onManage
                // callback is also wired to tv_buyer_manage below.
                if (!data.status.equals("0") && !data.status.equals("1")) {
                    iv_seller_user_menu.setVisibility(View.VISIBLE);
                } else {
                    iv_seller_user_menu.setVisibility(View.GONE);
                }
                iv_seller_user_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onManage(data);
                        }
                    }
                });
            }
        } else {
            // Users without seller power get the shop header, and the seller header is hidden.
            layout_shop_top.setVisibility(View.VISIBLE);
            ll_top_seller.setVisibility(View.GONE);
            iv_canyinpinpai.setVisibility(View.VISIBLE);

            // When the order has no shop, the shop header fields are not set.
            if (data.umsShopVo != null) {
                // Uses the same resize query as the buyer avatar, here applied to the shop owner's
                // icon.
                Glide.with(img_head.getContext())
                        .load(data.umsShopVo.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img_head);

                // Tapping the shop avatar opens the shop owner's user menu page, passing the
                // owner's id and icon.
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Navigator().navigateToUserMenuPage(img_head.getContext(), data.umsShopVo.userVo.userId, data.umsShopVo.userVo.icon, false);
                    }
                });
                tv_seller_name.setText(Utils.getSimpleString(data.umsShopVo.name));
                rating_bar_seller.setStar(data.umsShopVo.score, false);

                // The follow icon reflects the shop owner's isCollect flag.
                int resId = data.umsShopVo.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe;
                iv_focus_on_pz.setImageResource(resId);
                // Users cannot follow themselves: the button is hidden when the shop owner's id
                // equals the stored current user id.
                if (StringUtils.equals(data.umsShopVo.userVo.userId, SPManager.getCurrentUserId(mContext))) {
                    iv_focus_on_pz.setVisibility(View.GONE);
                } else {
                    iv_focus_on_pz.setVisibility(View.VISIBLE);
                }
                iv_focus_on_pz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same confirm-then-toggle flow as the buyer header, but it acts on the
                        // shop owner's userVo.
                        if (data.umsShopVo.userVo.isCollect) {
                            new CustomDialog.Builder(iv_focus_on_pz.getContext()).setMessage("确认取消关注吗？").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    Utils.collectUser(data.umsShopVo.userVo.userId, new ResultCallback<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The toast is chosen before the flip. On success, the
                                            // shop owner's flag is inverted and this row is
                                            // rebound.
                                            if (Utils.getRestObjectFromString(response).isOk()) {
                                                ToastUtils.showToast(iv_focus_on_pz.getContext(), data.umsShopVo.userVo.isCollect ? "已取消关注" : "已关注");
                                                data.umsShopVo.userVo.isCollect = !data.umsShopVo.userVo.isCollect;
                                                notifyItemChanged(position);
                                            }
                                        }

                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }
                                    });
                                }
                            }).create().show();
                        } else {
                            Utils.collectUser(data.umsShopVo.userVo.userId, new ResultCallback<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (Utils.getRestObjectFromString(response).isOk()) {
                                        ToastUtils.showToast(iv_focus_on_pz.getContext(), data.umsShopVo.userVo.isCollect ? "已取消关注" : "已关注");
                                        data.umsShopVo.userVo.isCollect = !data.umsShopVo.userVo.isCollect;
                                        notifyItemChanged(position);
                                    }
                                }

                                // Errors leave the flag unchanged and show nothing.
                                @Override
                                public void onError(Request request, Exception e) {

                                }
                            });
                        }
                    }
                });

                tv_limit_info.setVisibility(View.GONE);
                // UiUtils computes the distance from the shop's coordinates and writes it into
                // tv_distance_num.
                UiUtils.getDistanceValueToShop(tv_distance_num.getContext(), tv_distance_num, data.umsShopVo.longitude, data.umsShopVo.latitude);
                // Only province gets a default. Without it, a null province would print as "null"
                // in the concatenated address; city, town and address are concatenated as they
                // are.
                if (data.umsShopVo.province == null) {
                    data.umsShopVo.province = "";
                }
                tv_address.setText("地址：" + data.umsShopVo.province + data.umsShopVo.city + data.umsShopVo.town + data.umsShopVo.address);
                // The placeholder appears only when all three opening-time fields are empty.
                // Otherwise the three are joined with single spaces, so empty ones leave extra
                // spaces: "9:00-14:00", "" and "" give "9:00-14:00  " after the label.
                if (StringUtils.isEmpty(data.umsShopVo.openTime1) && StringUtils.isEmpty(data.umsShopVo.openTime2) && StringUtils.isEmpty(data.umsShopVo.openTime3)) {
                    tv_time.setText(new StringBuilder("营业：未完善"));
                } else {
                    tv_time.setText("营业：" + data.umsShopVo.openTime1 + " " + data.umsShopVo.openTime2 + " " + data.umsShopVo.openTime3);
                }


                // Only the first tag string is shown, and an empty value hides the view.
                if (!StringUtils.isEmpty(data.umsShopVo.tags1)) {
                    tv_tag_info.setVisibility(View.VISIBLE);
                    tv_tag_info.setText(data.umsShopVo.tags1);
                } else {
                    tv_tag_info.setVisibility(View.GONE);
                }

                img_seller_user_tag.setImageDrawable(data.umsShopVo.userVo.getUserDrawable(img_seller_user_tag.getContext()));
                // The invite code follows a fixed prefix, the same way as in the seller header.
                tv_seller_uuid.setText(new StringBuilder("番号 ").append(data.umsShopVo.userVo.inviteCode));
            }
        }

        // The nested item list is shown for both roles.
        RecyclerView rv_food_menu = holder.getView(R.id.rv_food_menu);
        rv_food_menu.setVisibility(View.VISIBLE);

        // A new horizontal LinearLayoutManager and a new SendOrderDetailMenuAdapter are created on
        // every bind. The adapter also receives the whole order, and its buy layout is hidden.
        if (data.omsOrderItemVoList != null && data.omsOrderItemVoList.size() > 0) {
            rv_food_menu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            SendOrderDetailMenuAdapter adapter = new SendOrderDetailMenuAdapter(mContext, data.omsOrderItemVoList, data);
            adapter.setHideBuyLayout(true);
            rv_food_menu.setAdapter(adapter);
        } else {
            // A null or empty item list hides the nested list.
            rv_food_menu.setVisibility(View.GONE);
        }

        // Hides the role- and status-specific action rows before the switch below shows the ones
        // for this order. Without this, a recycled holder could show the buttons of another
        // order's status.
        tv_seller_cancel_order.setVisibility(View.GONE);
        layout_seller_delivery_send.setVisibility(View.GONE);
        ll_delivery_seller.setVisibility(View.GONE);
        ll_cancel_order_buyer.setVisibility(View.GONE);
        ll_cancel_contact_seller_buyer.setVisibility(View.GONE);
        layout_receive.setVisibility(View.GONE);
        ll_has_receive_seller.setVisibility(View.GONE);
        ll_cancel_seller.setVisibility(View.GONE);
        ll_contact_buyer5.setVisibility(View.GONE);

        // The footer, the pay text and all click handlers below are bound only for orders that
        // have a buyer.
        if (data.buyer != null) {
            iv_sendType.setVisibility(View.VISIBLE);
            // For type "0", sendType "0" or "1" picks between two icons, and any other sendType
            // hides the icon. Types "1" and "3" share one icon, and any other type hides it.
            if (data.type.equals("0")) {
                if (data.sendType.equals("0")) {
                    iv_sendType.setBackgroundResource(R.mipmap.icon_send_type0);
                } else if (data.sendType.equals("1")) {
                    iv_sendType.setBackgroundResource(R.mipmap.icon_send_type1);
                } else {
                    iv_sendType.setVisibility(View.GONE);
                }
            } else if (data.type.equals("1") || data.type.equals("3")) {
                iv_sendType.setBackgroundResource(R.mipmap.icon_send_type_pz);
            } else {
                iv_sendType.setVisibility(View.GONE);
            }

            // For sellers, a row tap is ignored when isDetail is set. Otherwise a non-empty stId
            // opens ShowAllFoodListForWatch, and an empty one opens SendOrderDetailActivity by
            // order id.
            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                ll_baseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isDetail) {
                            return;
                        }
                        if (!TextUtils.isEmpty(data.stId)) {
                            Intent intent = ShowAllFoodListForWatch.getCallingIntent(ll_baseitem.getContext(), data.stId, data.id, true, false, data.status, data.isGrade, data);
                            ll_baseitem.getContext().startActivity(intent);
                        } else {
                            SendOrderDetailActivity.jumpActivity(ll_baseitem.getContext(), data.getId());
                        }
                    }
                });
            } else {
                // For buyers, the choice depends on type instead of stId. Types "1" and "3" open
                // ShowAllFoodListForWatch with the second boolean true instead of false; other
                // types open the detail activity. isDetail is not checked here.
                ll_baseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.type.equals("1") || data.type.equals("3")) {
                            Intent intent = ShowAllFoodListForWatch.getCallingIntent(ll_baseitem.getContext(), data.stId, data.id, true, true, data.status, data.isGrade, data);
                            ll_baseitem.getContext().startActivity(intent);
                        } else {
                            SendOrderDetailActivity.jumpActivity(ll_baseitem.getContext(), data.getId());
                        }
                    }
                });
            }

            // Defaults before the switch: the manage button and ll_pj_buyer2 are hidden and the
            // bottom bar is shown.
            tv_buyer_manage.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            ll_pj_buyer2.setVisibility(View.GONE);

            // Any unpaid amount above zero takes priority. With noPaidMoney 12 and paidMoney 30,
            // the orange pending text shows 12; only at zero or below does the grey paid text show
            // paidMoney. Some statuses below overwrite this text.
            if (data.noPaidMoney > 0) {
                tv_pay.setText("待付款¥" + PriceUtils.formatPrice(data.noPaidMoney));
                tv_pay.setTextColor(Color.parseColor("#FD7C53"));
            } else {
                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(data.paidMoney));
                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
            }

            // Blue is the default status colour, and only status "1" switches it to orange.
            tv_seller_order_details_status.setTextColor(Color.parseColor("#5F86FF"));
            // Status codes are compared as strings. For cases "5" to "8", buyers get ll_pj_buyer2
            // plus the manage button. For "5" to "7", sellers get ll_cancel_seller and the bottom
            // bar is hidden. Other codes fall to default, which leaves the label text and the
            // reset visibilities untouched.
            switch (data.status) {
                case "0":
                    //待付款
                    tv_seller_order_details_status.setText("待付款");
                    // Only buyers can act on an unpaid order: they get the cancel row and the pay
                    // button, and the pay text gains a suffix inviting payment.
                    if (!UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ll_cancel_order_buyer.setVisibility(View.VISIBLE);
                        layout_pay.setVisibility(View.VISIBLE);
                        tv_pay.setText("待付款¥" + PriceUtils.formatPrice(data.noPaidMoney) + "，去支付");
                    }
                    break;
                case "1":
                    tv_seller_order_details_status.setText("待发货");
                    tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                    // Sellers get the ship row, while buyers can still cancel at this stage.
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        layout_seller_delivery_send.setVisibility(View.VISIBLE);
                    } else {
                        ll_cancel_order_buyer.setVisibility(View.VISIBLE);
                    }
                    break;
                case "2":
                    // The same status reads as shipped to the seller and as awaiting receipt to
                    // the buyer. The buyer gets the confirm button, and the evaluation buttons
                    // stay hidden.
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        tv_seller_order_details_status.setText("已发货");
                        ll_delivery_seller.setVisibility(View.VISIBLE);
                    } else {
                        tv_seller_order_details_status.setText("待收货");
                        layout_receive.setVisibility(View.VISIBLE);
                        ll_confirm_receive.setVisibility(View.VISIBLE);
                        ll_pj_buyer.setVisibility(View.GONE);
                        tv_buyer_manage.setVisibility(View.GONE);
                        ll_pj_buyer3.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                    tv_seller_order_details_status.setText("已完成");
                    // Completed orders show the manage button for both roles. Buyers see the
                    // evaluation button instead of the confirm button.
                    tv_buyer_manage.setVisibility(View.VISIBLE);
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ll_has_receive_seller.setVisibility(View.VISIBLE);
                    } else {
                        layout_receive.setVisibility(View.VISIBLE);
                        ll_confirm_receive.setVisibility(View.GONE);
                        ll_pj_buyer.setVisibility(View.VISIBLE);
                        // Once the order carries an evaluation, the button text switches to the
                        // view label. The click handlers below make the same test.
                        if (!TextUtils.isEmpty(data.evaluate)) {
                            tv_pj_buyer.setText("查看评价");
                            tv_pj_buyer2.setText("查看评价");
                            tv_pj_buyer3.setText("查看评价");
                        } else {
                            tv_pj_buyer.setText("评价");
                            tv_pj_buyer2.setText("评价");
                            tv_pj_buyer3.setText("评价");
                        }
                    }
                    break;
                case "5":
                    tv_seller_order_details_status.setText("客户已取消");
                    // Sellers see only the cancelled row, because ll_bottom is hidden.
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ll_cancel_seller.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    } else {
                        ll_pj_buyer2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.evaluate)) {
                            tv_pj_buyer.setText("查看评价");
                            tv_pj_buyer2.setText("查看评价");
                        } else {
                            tv_pj_buyer.setText("评价");
                            tv_pj_buyer2.setText("评价");
                        }
                        tv_buyer_manage.setVisibility(View.VISIBLE);
                    }
                    break;
                case "6":
                    tv_seller_order_details_status.setText("商家已取消");
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ll_cancel_seller.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    } else {
                        ll_pj_buyer2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.evaluate)) {
                            tv_pj_buyer.setText("查看评价");
                            tv_pj_buyer2.setText("查看评价");
                        } else {
                            tv_pj_buyer.setText("评价");
                            tv_pj_buyer2.setText("评价");
                        }
                        tv_buyer_manage.setVisibility(View.VISIBLE);
                    }
                    break;
                case "7":
                    // A timed-out unpaid order always shows a paid amount of zero in grey,
                    // replacing the text set from the amounts above.
                    tv_seller_order_details_status.setText("超时未支付，订单已取消");
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ll_cancel_seller.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    } else {
                        ll_pj_buyer2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.evaluate)) {
                            tv_pj_buyer.setText("查看评价");
                            tv_pj_buyer2.setText("查看评价");
                        } else {
                            tv_pj_buyer.setText("评价");
                            tv_pj_buyer2.setText("评价");
                        }
                        tv_buyer_manage.setVisibility(View.VISIBLE);
                    }
                    tv_pay.setText("已付款¥0");
                    tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                    break;
                case "8":
                    tv_seller_order_details_status.setText("商家超时未发货，已取消");
                    // Unlike statuses "5" to "7", sellers keep the bottom bar here.
                    // ll_cancel_seller is already hidden by the reset.
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ll_cancel_seller.setVisibility(View.GONE);
                    } else {
                        ll_pj_buyer2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.evaluate)) {
                            tv_pj_buyer.setText("查看评价");
                            tv_pj_buyer2.setText("查看评价");
                        } else {
                            tv_pj_buyer.setText("评价");
                            tv_pj_buyer2.setText("评价");
                        }
                        tv_buyer_manage.setVisibility(View.VISIBLE);
                    }
                    // paidMoney is used for both amounts: with paidMoney 30, the text shows 30
                    // paid and 30 refunded, formatted by PriceUtils. The colour stays as chosen
                    // above.
                    tv_pay.setText("已付款¥" + PriceUtils.formatPrice(data.paidMoney) + "，已退款¥" + PriceUtils.formatPrice(data.paidMoney));
                    break;
                case "9":
                    // Buyers see the same layout as a completed order, and the label mentions the
                    // 15-day limit.
                    tv_seller_order_details_status.setText("客户超时收货（15日内未确认）");
                    tv_buyer_manage.setVisibility(View.VISIBLE);
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ll_has_receive_seller.setVisibility(View.VISIBLE);
                    } else {
                        layout_receive.setVisibility(View.VISIBLE);
                        ll_confirm_receive.setVisibility(View.GONE);
                        ll_pj_buyer2.setVisibility(View.GONE);
                        tv_buyer_manage.setVisibility(View.VISIBLE);
                        ll_pj_buyer.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.evaluate)) {
                            tv_pj_buyer.setText("查看评价");
                            tv_pj_buyer2.setText("查看评价");
                            tv_pj_buyer3.setText("查看评价");
                        } else {
                            tv_pj_buyer.setText("评价");
                            tv_pj_buyer2.setText("评价");
                            tv_pj_buyer3.setText("评价");
                        }
                    }
                    break;
                default:
                    break;
            }

            // Uses the same onManage callback as the seller header menu.
            tv_buyer_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onManage(data);
                    }
                }
            });

            // The three evaluation buttons share one rule. If an evaluation exists, a detail
            // screen shows a toast and a list row opens SendOrderDetailActivity; if none exists,
            // the host gets onPj with the order id.
            ll_pj_buyer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.evaluate)) {
                        if (isDetail) {
                            ToastUtils.showToast(ll_pj_buyer.getContext(), "已评价");
                        } else {
                            SendOrderDetailActivity.jumpActivity(ll_baseitem.getContext(), data.getId());
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onPj(data.id);
                    }
                }
            });

            // Same handler as ll_pj_buyer, for the third evaluation button.
            ll_pj_buyer3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.evaluate)) {
                        if (isDetail) {
                            ToastUtils.showToast(ll_pj_buyer.getContext(), "已评价");
                        } else {
                            SendOrderDetailActivity.jumpActivity(ll_baseitem.getContext(), data.getId());
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onPj(data.id);
                    }
                }
            });

            // Same rule, for the variant shown on cancelled orders.
            ll_pj_buyer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.evaluate)) {
                        if (isDetail) {
                            ToastUtils.showToast(ll_pj_buyer.getContext(), "已评价");
                        } else {
                            SendOrderDetailActivity.jumpActivity(ll_baseitem.getContext(), data.getId());
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onPj(data.id);
                    }
                }
            });

            // Confirming receipt is left to the host, which receives the order id.
            ll_confirm_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReceiveSendOrderClick(data.id);
                    }
                }
            });
            // Opens delivery tracking with the whole order bean.
            ll_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        DeliveryDetailActivity.jumpActivity(ll_delivery.getContext(), data);
                    }
                }
            });
            // Buyer cancel passes the buyer's userId and the order to the host. The two seller
            // cancel buttons below pass the same arguments.
            ll_cancel_order_buyer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelOrderClick(data.buyer.userId, data);
                    }
                }
            });
            // The buyer chats with the shop owner, whose umsShopVo and userVo are read at tap
            // time.
            ll_cancel_contact_seller_buyer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivity.jumpChatActivity(ll_cancel_contact_seller_buyer.getContext(), data.umsShopVo.userVo.userId, data.umsShopVo.userVo.nickName);
                }
            });
            // Payment applies only to buyers on status "0" orders. Other taps return early, even
            // though the view stays clickable.
            layout_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        return;
                    }
                    if (!data.status.equals("0")) {
                        return;
                    }

                    // Rebuilds a cart from the items that are still unpaid. Items with noPaidNum 2
                    // and 0 yield one MenuCard with selectNum 2. Price is stored as its string
                    // form, and freight comes from the item's pmsFoodVo.
                    List<MenuCard> checkMenu = new ArrayList<>();
                    for (FoodCartInfo info : data.omsOrderItemVoList) {
                        if (info.noPaidNum > 0) {
                            MenuCard menuCard = new MenuCard();
                            menuCard.selectNum = info.noPaidNum;
                            menuCard.title = info.title;
                            menuCard.icon = info.icon;
                            menuCard.price = info.price + "";
                            menuCard.freight = info.pmsFoodVo.freight;

                            checkMenu.add(menuCard);
                        }
                    }

                    // The intent is built on the application context but started from tv_pay's
                    // context. The cast selects the Serializable putExtra overload; ArrayList is
                    // serializable, so the MenuCard items must be too.
                    Intent intent = new Intent(AndroidApplication.getContext(), PaySendOrderActivity.class);
                    intent.putExtra("checkMenu", (Serializable) checkMenu);
                    intent.putExtra("userId", data.umsShopVo.userId);
                    intent.putExtra("shopId", data.umsShopVo.id);
                    intent.putExtra("fromOrder", true);
                    intent.putExtra("orderBean", data);
                    tv_pay.getContext().startActivity(intent);
                }
            });

            // Summary line: with totalNum 3 and totalMoney 45, it shows 3 portions and 45
            // formatted by PriceUtils.
            tv_seller_pay_status.setText("已点菜" + data.totalNum + "份，¥" + PriceUtils.formatPrice(data.totalMoney));

            // Both branches hide the same three rows, so the texts filled below for flavor, remark
            // and order id are not visible in this item.
            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                ll_no_add.setVisibility(View.GONE);
                ll_remark.setVisibility(View.GONE);
                ll_order.setVisibility(View.GONE);
            } else {
                ll_no_add.setVisibility(View.GONE);
                ll_remark.setVisibility(View.GONE);
                ll_order.setVisibility(View.GONE);
            }

            // flavor is passed through Utils.getNoRemarkString, and the remark is always a fixed
            // placeholder.
            tv_no_add.setText(Utils.getNoRemarkString(data.flavor));
            tv_order_remark.setText("无");

            tv_order_id.setText(data.getId());
            // Copies the order id itself to the clipboard through CommonUtil.
            tv_order_id_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.copyMsgToClipboard(tv_order_id_copy.getContext(), data.getId());
                }
            });

            // The seller cancel buttons reuse onCancelOrderClick with the buyer's userId.
            tv_seller_cancel_order.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCancelOrderClick(data.buyer.userId, data);
                }
            });
            ll_seller_cancel.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCancelOrderClick(data.buyer.userId, data);
                }
            });
            // The ship action opens the form prefilled with the order's current courier company
            // and tracking number.
            ll_delivery_send.setOnClickListener(view -> {
                DeliveryFillActivity.jumpActivity(ll_delivery_send.getContext(), data.id, data.deliveryCompany, data.deliverySn);
            });
            // Both seller delivery rows open tracking, using ll_delivery_seller's context.
            ll_delivery_seller2.setOnClickListener(view -> {
                DeliveryDetailActivity.jumpActivity(ll_delivery_seller.getContext(), data);
            });
            ll_delivery_seller3.setOnClickListener(view -> {
                DeliveryDetailActivity.jumpActivity(ll_delivery_seller.getContext(), data);
            });
            // Opens the buyer's label pictures from either footer variant.
            ll_label_seller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewLablePictureActivity.jumpActivity(v.getContext(), data.buyer.userId);
                }
            });

            ll_label_seller2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewLablePictureActivity.jumpActivity(v.getContext(), data.buyer.userId);
                }
            });
            // Three seller chat buttons, one per status variant, all open a chat with the buyer.
            ll_contact_buyer3.setOnClickListener(view -> {
                ChatActivity.jumpChatActivity(view.getContext(), data.buyer.userId, data.buyer.nickName);
            });
            ll_contact_buyer4.setOnClickListener(view -> {
                ChatActivity.jumpChatActivity(view.getContext(), data.buyer.userId, data.buyer.nickName);
            });
            ll_contact_buyer5.setOnClickListener(view -> {
                ChatActivity.jumpChatActivity(view.getContext(), data.buyer.userId, data.buyer.nickName);
            });
            // The buyer's chat with the shop owner from the main footer.
            ll_contact_seller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivity.jumpChatActivity(ll_contact_seller.getContext(), data.umsShopVo.userVo.userId, data.umsShopVo.userVo.nickName);
                }
            });
        }
    }
}
