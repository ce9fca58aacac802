/*
 * Binds each PzOrderBean into an order card of a RecyclerView through CommonAdapter.convert. On
 * every bind, convert resets the optional views and then rebuilds the card from the current user's
 * role and from the order's type, isGrade flag, status, unpaid amount and stType. Buyer details, a
 * nested horizontal list of dishes and the status label come from the bean. Taps either open other
 * activities directly or are reported through ItemListener. The pay button can first fetch the
 * share-table members' unpaid dishes from the server before it opens the payment screen. listener
 * is read only at tap time, so it may be set after binding.
 */
package com.calnoria.chating.view.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.activity.menu.OrderDetailActivity;
import com.calnoria.chating.view.activity.menu.OrderDetailSellerActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * One layout, fragment_seller_order_item, serves every row. Sections inside it are switched
 * between list and detail arrangements and between seller and non-seller views, so the same
 * recycled row view can look very different from one bind to the next. That is why convert sets
 * visibility on many views before any branch runs.
 */
public class SellerOrderAdapter extends CommonAdapter<PzOrderBean> {
    /**
     * Callback target for row actions. It may stay null because each click lambda checks it when
     * tapped. A listener set after binding therefore still receives taps from rows already on
     * screen.
     */
    private ItemListener listener;
    /**
     * Passed on unchanged to OrderDetailSellerActivity.jumpActivity when a seller taps a row
     * without a stId. convert reads it nowhere else.
     */
    private int orderType;
    /**
     * Written by the expand arrow handler with the state of whichever row was toggled last. Each
     * row's own expanded state lives in that row's ll_more visibility.
     */
    private boolean showMore = false;
    /**
     * For users with seller power, this chooses the detail arrangement of the card and also makes
     * a tap on the row do nothing. It is read when convert runs and again when the row is tapped.
     */
    private boolean isDetail = false;

    /**
     * The list goes to CommonAdapter, and getDatas() returns it later. orderType is kept only to
     * forward to the seller detail screen.
     */
    public SellerOrderAdapter(Context context, List<PzOrderBean> datas, int orderType) {
        super(context, R.layout.fragment_seller_order_item, datas);
        this.orderType = orderType;
    }

    /**
     * The click lambdas read this field when tapped, so replacing the listener needs no rebind.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag. Rows already bound keep their old arrangement until they are rebound,
     * for example after notifyDataSetChanged. The row tap check, however, sees the new value at
     * once.
     */
    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    /**
     * Updates the follow flag of one order's buyer and rebinds that row, so convert redraws the
     * follow icon from the new isCollect value. position must be a valid index into getDatas(). A
     * null list or an order without a buyer makes the call a no-op with no rebind.
     */
    public void setCollectUser(int position, boolean isCollect) {
        if (this.getDatas() == null) {
            return;
        }
        if (this.getDatas().get(position).buyer == null) {
            return;
        }
        this.getDatas().get(position).buyer.isCollect = isCollect;
        notifyItemChanged(position);
    }

    /**
     * Binding runs in a fixed order. First the optional views are reset, then the layout for the
     * current user's role is applied, then the shop name and dish list are filled. Only when a
     * buyer is present does it go on to buyer details, the status text, the action buttons and all
     * click handlers. position is captured so the follow tap can tell the listener which row it
     * came from.
     */
    @Override
    protected void convert(ViewHolder viewHolder, PzOrderBean data, final int position) {
        // All view lookups happen up front because the later branches toggle many of these views
        // together and in several places.
        LinearLayout ll_baseitem = viewHolder.getView(R.id.ll_baseitem);
        ImageView img_head = viewHolder.getView(R.id.img_head);
        ImageView iv_focus_on_pz = viewHolder.getView(R.id.iv_focus_on_pz);
        TextView tv_seller_name = viewHolder.getView(R.id.tv_seller_name);
        ImageView img_seller_user_tag = viewHolder.getView(R.id.img_seller_user_tag);
        TextView tv_seller_uuid = viewHolder.getView(R.id.tv_seller_uuid);
        MyRatingBar ratingBarSeller = viewHolder.getView(R.id.rating_bar_seller);
        LinearLayout llStarSeller = viewHolder.getView(R.id.ll_star_seller);
        LinearLayout tv_seller_info = viewHolder.getView(R.id.tv_seller_info);
        TextView tv_seller_age = viewHolder.getView(R.id.tv_seller_age);
        TextView tv_seller_person_professional = viewHolder.getView(R.id.tv_seller_person_professional);
        TagFlowLayout tags_seller_user = viewHolder.getView(R.id.tags_seller_user);
        TextView tv_seller_order_details_status = viewHolder.getView(R.id.tv_seller_order_details_status);
        TextView tv_seller_pay_status = viewHolder.getView(R.id.tv_seller_pay_status);
        TextView tv_num = viewHolder.getView(R.id.tv_num);
        TextView tv_num2 = viewHolder.getView(R.id.tv_num2);
        TextView tv_num3 = viewHolder.getView(R.id.tv_num3);
        TextView tv_create_time = viewHolder.getView(R.id.tv_create_time);
        LinearLayout ll_remark = viewHolder.getView(R.id.ll_remark);
        TextView tv_order_remark = viewHolder.getView(R.id.tv_order_remark);
        TextView tv_seller_time = viewHolder.getView(R.id.tv_seller_time);
        TextView tv_seller_time2 = viewHolder.getView(R.id.tv_seller_time2);
        TextView tv_cancel_seller_order = viewHolder.getView(R.id.tv_cancel_seller_order);
        LinearLayout ll_create_time = viewHolder.getView(R.id.ll_create_time);
        LinearLayout ll_seller_num = viewHolder.getView(R.id.ll_seller_num);
        TextView tv_order_id = viewHolder.getView(R.id.tv_order_id);
        TextView tv_order_id2 = viewHolder.getView(R.id.tv_order_id2);
        LinearLayout ll_teast = viewHolder.getView(R.id.ll_teast);
        TextView tv_teast = viewHolder.getView(R.id.tv_teast);
        LinearLayout ll_discount = viewHolder.getView(R.id.ll_discount);
        TextView tv_discount = viewHolder.getView(R.id.tv_discount);
        LinearLayout ll_discount2 = viewHolder.getView(R.id.ll_discount2);
        TextView tv_discount2 = viewHolder.getView(R.id.tv_discount2);
        TextView tv_no_add = viewHolder.getView(R.id.tv_no_add);
        LinearLayout ll_more = viewHolder.getView(R.id.ll_more);
        ImageView iv_double_down = viewHolder.getView(R.id.iv_double_down);
        LinearLayout ll_order = viewHolder.getView(R.id.ll_order);
        LinearLayout ll_order2 = viewHolder.getView(R.id.ll_order2);
        LinearLayout ll_shop = viewHolder.getView(R.id.ll_shop);
        TextView tv_shop = viewHolder.getView(R.id.tv_shop);
        LinearLayout ll_seller_num2 = viewHolder.getView(R.id.ll_seller_num2);
        LinearLayout ll_seller_num3 = viewHolder.getView(R.id.ll_seller_num3);
        LinearLayout layout_seller_time = viewHolder.getView(R.id.layout_seller_time);
        LinearLayout layout_seller_time2 = viewHolder.getView(R.id.layout_seller_time2);
        LinearLayout llShopTop=viewHolder.getView(R.id.layout_shop_top);
        TextView tvShopName=viewHolder.getView(R.id.tv_shop_name);
        TextView tvDiancai=viewHolder.getView(R.id.tv_diancai);
        TextView tvDiancaiFirst=viewHolder.getView(R.id.tv_diancai_first);
        TextView tvPay= viewHolder.getView(R.id.tv_pay);
        ImageView ivSendType=viewHolder.getView(R.id.iv_sendType);
        RelativeLayout rl_sellerPj_control=viewHolder.getView(R.id.tv_seller_pj_control);
        TextView tv_sellerPj_refuse=viewHolder.getView(R.id.tv_seller_pj_refuse);
        TextView tv_sellerPj_agree=viewHolder.getView(R.id.tv_seller_pj_agree);
        // Baseline state for a recycled row. The sections that branches below may show are hidden,
        // while the create time, the second member count, the first time range and the remark
        // start visible. Without this reset, a row could keep buttons or sections left visible by
        // the order it showed before.
        llShopTop.setVisibility(View.GONE);
        tvShopName.setVisibility(View.GONE);
        tvDiancaiFirst.setVisibility(View.GONE);
        iv_double_down.setVisibility(View.INVISIBLE);
        ivSendType.setVisibility(View.GONE);
        ll_create_time.setVisibility(View.VISIBLE);
        rl_sellerPj_control.setVisibility(View.GONE);
        ll_teast.setVisibility(View.GONE);
        ll_seller_num.setVisibility(View.GONE);
        ll_order.setVisibility(View.GONE);
        ll_order2.setVisibility(View.GONE);
        ll_shop.setVisibility(View.GONE);
        ll_discount2.setVisibility(View.GONE);
        ll_seller_num3.setVisibility(View.GONE);

        // The second member count and the first time range are the defaults. The seller detail
        // arrangement swaps them for the third count and the second time range.
        ll_seller_num2.setVisibility(View.VISIBLE);
        layout_seller_time.setVisibility(View.VISIBLE);
        layout_seller_time2.setVisibility(View.GONE);

        ll_remark.setVisibility(View.VISIBLE);

        // The role checked is that of the user logged in on this device, taken from UserManager,
        // not that of the buyer on this order.
        if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
            // Detail arrangement. The second order block, the extra section (shown directly), the
            // shop row, the second discount view, the third member count and the second time range
            // replace their list counterparts. The expand arrow is removed because nothing needs
            // toggling.
            if(isDetail){
                ll_order2.setVisibility(View.VISIBLE);
                ll_order.setVisibility(View.GONE);
                iv_double_down.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                ll_shop.setVisibility(View.VISIBLE);
                ll_discount.setVisibility(View.GONE);
                ll_discount2.setVisibility(View.VISIBLE);
                ll_seller_num3.setVisibility(View.VISIBLE);
                ll_seller_num2.setVisibility(View.GONE);
                layout_seller_time.setVisibility(View.GONE);
                layout_seller_time2.setVisibility(View.VISIBLE);
                // The detail shop row picks its text the same way as tvShopName further down.
                if (data.umsShopVo != null){
                    tv_shop.setText(data.umsShopVo.name);
                }else {
                    tv_shop.setText(data.shopName);
                }
            }else {
                // List arrangement. The extra section starts collapsed under the down arrow, so
                // every bind returns a previously expanded row to its collapsed state.
                ll_order2.setVisibility(View.GONE);
                ll_order.setVisibility(View.VISIBLE);
                iv_double_down.setVisibility(View.VISIBLE);
                iv_double_down.setBackgroundResource(R.mipmap.icon_double_down);
                ll_more.setVisibility(View.GONE);
                ll_shop.setVisibility(View.GONE);
                ll_discount.setVisibility(View.VISIBLE);
                ll_discount2.setVisibility(View.GONE);
            }
            // These seller settings apply in both arrangements: the shop header and flavour row
            // are shown, and the create time, first member count and remark are hidden.
            llShopTop.setVisibility(View.VISIBLE);
            tvShopName.setVisibility(View.GONE);
            ll_create_time.setVisibility(View.GONE);
            ll_teast.setVisibility(View.VISIBLE);
            ll_seller_num.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);
            // Status "8" adds refuse and agree buttons for the seller, which report type "1" and
            // "0" respectively with the order id. status is compared with equals, so it must not
            // be null. Rows with any other status hide the pair again, since a recycled holder may
            // have shown it.
            if (data.status.equals("8")){
                rl_sellerPj_control.setVisibility(View.VISIBLE);
                tv_sellerPj_refuse.setOnClickListener(v -> {
                    if(listener!=null)
                        listener.onCheckGradeClick(data.id,"1");
                });
                tv_sellerPj_agree.setOnClickListener(v -> {
                    if(listener!=null)
                        listener.onCheckGradeClick(data.id,"0");
                });
            }else {
                rl_sellerPj_control.setVisibility(View.GONE);
            }
        }else {
            // Users without seller power see the shop name line, the first member count and the
            // first order block, whether isPassFoodCat() is true or false.
            if(UserManager.getInstance().getUserInfoNew().isPassFoodCat()) {
                llShopTop.setVisibility(View.GONE);
                tvShopName.setVisibility(View.VISIBLE);
                ll_seller_num.setVisibility(View.VISIBLE);
                ll_order2.setVisibility(View.GONE);
                ll_order.setVisibility(View.VISIBLE);
            }else {
                llShopTop.setVisibility(View.GONE);
                tvShopName.setVisibility(View.VISIBLE);
                ll_seller_num.setVisibility(View.VISIBLE);
                ll_order2.setVisibility(View.GONE);
                ll_order.setVisibility(View.VISIBLE);
            }
        }
        // tvShopName prefers umsShopVo and falls back to the flat shopName field when it is absent.
        if(data.umsShopVo != null){
            tvShopName.setText(data.umsShopVo.name);
        }else {
            tvShopName.setText(data.shopName);
        }
        // The expanded state is read from this row's own ll_more visibility, so each row toggles
        // independently.
        iv_double_down.setOnClickListener(v -> {
            if (ll_more.getVisibility() == View.VISIBLE){
                showMore = false;
                ll_more.setVisibility(View.GONE);
                iv_double_down.setBackgroundResource(R.mipmap.icon_double_down);
            }else {
                showMore = true;
                ll_more.setVisibility(View.VISIBLE);
                iv_double_down.setBackgroundResource(R.mipmap.icon_double_up);
            }
        });
        // The order's dishes go into a nested horizontal list. A new LayoutManager and
        // OrderDishesMenuAdapter are created on every bind. The list is first made visible so a
        // recycled row that had hidden it can show it again, and a null or empty
        // omsOrderItemVoList hides it.
        RecyclerView rv_foodMenu= viewHolder.getView(R.id.rv_food_menu);
        rv_foodMenu.setVisibility(View.VISIBLE);
        if (data.omsOrderItemVoList != null && data.omsOrderItemVoList.size()>0){
            rv_foodMenu.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            rv_foodMenu.setAdapter(new OrderDishesMenuAdapter(mContext,data.omsOrderItemVoList,data));
        }else {
            rv_foodMenu.setVisibility(View.GONE);
        }
        // Everything from here to the end of convert needs buyer. When buyer is null, the avatar,
        // name, status text, times, tags, action buttons and all their click handlers are left
        // untouched for this row.
        if (data.buyer != null) {
            // A resize query is appended to the icon URL so a 150-pixel-wide version is requested
            // instead of the full image.
            Glide.with(img_head.getContext())
                    .load(data.buyer.icon+ "?x-oss-process=image/resize,w_150,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE) //设置缓存 原来的图片
                    .into(img_head);

            tv_seller_name.setText(Utils.getSimpleString(data.buyer.nickName));
            // A buyer with seller power gets the star rating instead of the age and job block. The
            // tag visibility set here is decided again further down from buyer.labels, so
            // non-empty labels still show the tags for such buyers.
            if(data.buyer.isSellerPower()){
                tv_seller_info.setVisibility(View.GONE);
                llStarSeller.setVisibility(View.VISIBLE);
                tags_seller_user.setVisibility(View.GONE);
            }else {
                tv_seller_info.setVisibility(View.VISIBLE);
                llStarSeller.setVisibility(View.GONE);
                tags_seller_user.setVisibility(View.VISIBLE);
            }

            //设置关注按钮图片，取消关注和关注
            iv_focus_on_pz.setImageResource(data.buyer.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);

            //判断是否是自己，不显示关注图标
            if (StringUtils.equals(data.buyer.userId, SPManager.getCurrentUserId(mContext))) {
                // The follow icon is hidden on an order whose buyer is the user on this device.
                // StringUtils.equals does not throw on null, and two null ids count as equal,
                // which also hides the icon.
                iv_focus_on_pz.setVisibility(View.GONE);
            } else {
                iv_focus_on_pz.setVisibility(View.VISIBLE);
            }

            //如果没有用户的年龄，职业信息，则隐藏控件
            if (TextUtils.isEmpty(data.buyer.age) || "null".equalsIgnoreCase(data.buyer.age)) {
                // The literal text "null", in any letter case, is treated like an empty age and
                // hides the view. Otherwise the age gets the 岁 suffix, so "28" is shown as 28岁.
                tv_seller_age.setVisibility(View.GONE);
            } else {
                tv_seller_age.setVisibility(View.VISIBLE);
                tv_seller_age.setText(data.buyer.age+"岁");
            }
            if (TextUtils.isEmpty(data.buyer.professional) || "null".equalsIgnoreCase(data.buyer.professional)) {
                // Same rule for the profession: an empty value or the text "null" hides it.
                tv_seller_person_professional.setVisibility(View.GONE);
            } else {
                tv_seller_person_professional.setVisibility(View.VISIBLE);
                tv_seller_person_professional.setText(data.buyer.professional);
            }
            // The order id, flavour and discount are each written into both the list and the
            // detail variant of their view, since isDetail decides which one is visible.
            tv_order_id.setText(data.getId());
            tv_order_id2.setText(data.getId());
            tv_teast.setText(Utils.getRemarkString(data.flavor));
            // reRate is scaled to a percentage before formatting. For example, a reRate of 0.5 is
            // passed to formatPrice as 50.0, and a percent sign is appended to the result.
            tv_discount.setText(new StringBuilder(PriceUtils.formatPrice(data.reRate * 100)).append("%"));//打折
            tv_discount2.setText(new StringBuilder(PriceUtils.formatPrice(data.reRate* 100)).append("%"));//打折
            // The same flavour value feeds two formatters: one for the flavour row and one for the
            // no-add text.
            tv_no_add.setText(Utils.getNoRemarkString(data.flavor));

            img_seller_user_tag.setImageDrawable(data.buyer.getUserDrawable(img_seller_user_tag.getContext()));
            //显示邀请码
            tv_seller_uuid.setText("番号：" + data.buyer.inviteCode);

            tv_create_time.setText(data.getCreateDate());

            // memberNum turns the share-table size code into display text: "1_1" gives 1人, "3_5"
            // gives 3-5人 and "5_10" gives 5-10人. Any other code, a null smsShareTablesVo or an
            // empty memberNum leaves it empty, and the views below then fall back to 1人. A code
            // such as "2_4" therefore shows 1人.
            String memberNum="";
            if(data.smsShareTablesVo!=null && !TextUtils.isEmpty(data.smsShareTablesVo.memberNum)){
                if(data.smsShareTablesVo.memberNum.equals("1_1")){
                    memberNum="1人";
                }else if(data.smsShareTablesVo.memberNum.equals("3_5")){
                    memberNum="3-5人";
                }else if(data.smsShareTablesVo.memberNum.equals("5_10")){
                    memberNum="5-10人";
                }
            }
            // The three count views sit in sections that different arrangements show, so all three
            // get the same text and whichever is visible is correct.
            if(!TextUtils.isEmpty(memberNum)){
                tv_num.setText(memberNum);
            }else {
                tv_num.setText("1人");
            }
            if(!TextUtils.isEmpty(memberNum)){
                tv_num2.setText(memberNum);
            }else {
                tv_num2.setText("1人");
            }
            if(!TextUtils.isEmpty(memberNum)){
                tv_num3.setText(memberNum);
            }else {
                tv_num3.setText("1人");
            }
            // An empty or null remark is shown as 无, meaning none, rather than left blank.
            if(!TextUtils.isEmpty(data.remark)){
                tv_order_remark.setText(data.remark);
            }else {
                tv_order_remark.setText("无");
            }

            // The pay, order and cancel buttons are hidden and the status colour is reset before
            // the status switches, which then turn on only what their case needs. A status value
            // with no matching case sets no status text.
            tvPay.setVisibility(View.GONE);
            tvDiancai.setVisibility(View.GONE);
            tv_cancel_seller_order.setVisibility(View.GONE);
            tv_seller_order_details_status.setTextColor(Color.parseColor("#9CA0AB"));
            ivSendType.setVisibility(View.VISIBLE);
            // Send-type badge. Type "0" orders pick one of two icons by sendType, types "1" and
            // "3" share one icon, and any other type hides the badge. type must not be null, and
            // for type "0" sendType must not be null either.
            if (data.type.equals("0")){
                if (data.sendType.equals("0")){
                    ivSendType.setBackgroundResource(R.mipmap.icon_send_type0);
                }else if (data.sendType.equals("1")){
                    ivSendType.setBackgroundResource(R.mipmap.icon_send_type1);
                }else {
                    ivSendType.setVisibility(View.GONE);
                }
            }else if (data.type.equals("1") || data.type.equals("3")){
                ivSendType.setBackgroundResource(R.mipmap.icon_send_type_pz);
            }else {
                ivSendType.setVisibility(View.GONE);
            }

            // Seller view of the status. The row tap and the status text depend on isGrade and
            // status. The pay and order buttons are never turned on in this branch; only the
            // cancel button can appear.
            if(UserManager.getInstance().getUserInfoNew().isSellerPower()){

                ll_baseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In detail mode a tap on the row opens nothing. The field is read at tap
                        // time, not at bind time.
                        if(isDetail){
                            return;
                        }
                        // An order with a stId opens the share-table view with the two flags true
                        // and false, plus status and isGrade. An order without one opens the
                        // seller detail screen with orderType and sendType.
                        if(!TextUtils.isEmpty(data.stId)) {
                            Intent intent1 = ShowAllFoodListForWatch.getCallingIntent(ll_baseitem.getContext(), data.stId, data.id, true, false,data.status,data.isGrade);
                            ll_baseitem.getContext().startActivity(intent1);
                        }else {
                            OrderDetailSellerActivity.jumpActivity(ll_baseitem.getContext(), data, orderType,data.sendType);
                        }
                    }

                });
                // Graded orders. Statuses "0" and "1" both read as an invitation in progress and
                // offer cancelling, and "8" uses the highlight colour. The remaining cases keep
                // the default colour set above, and a status with no case, such as "11", sets no
                // text.
                if (data.isGrade) {
                    switch (data.status) {
                        case "0"://确认邀约中
                            tv_seller_order_details_status.setText("拼桌邀约中");
                            tv_seller_order_details_status.setTextColor(Color.parseColor("#5F86FF"));
                            tv_cancel_seller_order.setVisibility(View.VISIBLE);
                            break;
                        case "1"://已确认
                            tv_seller_order_details_status.setText("拼桌邀约中");
                            tv_seller_order_details_status.setTextColor(Color.parseColor("#5F86FF"));
                            tv_cancel_seller_order.setVisibility(View.VISIBLE);
                            break;
                        case "2"://已完成
                            tv_seller_order_details_status.setText("拼桌已结束");
                            tv_seller_order_details_status.setTextColor(Color.parseColor("#5F86FF"));
                            break;
                        case "3"://评级已完成
                            tv_seller_order_details_status.setText("拼桌已结束");
                            break;
                        case "5"://买家已撤销
                            tv_seller_order_details_status.setText("美食家已撤销拼桌");
                            break;
                        case "6"://卖家已撤销
                            tv_seller_order_details_status.setText("商家已取消评级");
                            break;
                        case "4"://买家未评级
                            tv_seller_order_details_status.setText("美食家未到店评级");
                            break;
                        case "7"://超时未评级
                            tv_seller_order_details_status.setText("美食家未按预约时间评级");
                            break;
                        case "8"://评级审核中
                            tv_seller_order_details_status.setText("商家审核中");
                            tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                            break;
                        case "9"://评级已拒绝
                            tv_seller_order_details_status.setText("商家已拒绝评级");
                            break;
                        case "10"://超时未处理自动撤回
                            tv_seller_order_details_status.setText("商家超时未操作，评级已取消");
                            break;
                    }
                }else {
                    // Ungraded orders. For statuses "0", "1" and "2", any unpaid amount replaces
                    // the normal label with the pending-payment one: noPaidMoney 20 on status "2"
                    // shows 待付款订单 instead of 订单已完成. Only "0" and "1" offer cancelling.
                    switch (data.status) {
                        case "0"://待用餐
                            if (data.noPaidMoney>0){
                                tv_seller_order_details_status.setText("待付款订单");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                            }else {
                                tv_seller_order_details_status.setText("等待到店用餐");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                            }
                            tv_cancel_seller_order.setVisibility(View.VISIBLE);
                            break;
                        case "1"://未点菜
                            if (data.noPaidMoney>0){
                                tv_seller_order_details_status.setText("待付款订单");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                            }else {
                                tv_seller_order_details_status.setText("订单进行中");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#5F86FF"));
                            }
                            tv_cancel_seller_order.setVisibility(View.VISIBLE);
                            break;
                        case "2"://已完成
                            if (data.noPaidMoney>0){
                                tv_seller_order_details_status.setText("待付款订单");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                            }else {
                                tv_seller_order_details_status.setText("订单已完成");

                            }
                            break;
                        case "5"://用户已取消
                            tv_seller_order_details_status.setText("用户已取消");
                            break;
                        case "6"://卖家已取消
                            tv_seller_order_details_status.setText("商家已取消");
                            break;
                        case "7"://超时未付款
                            tv_seller_order_details_status.setText("超时未支付");
                            break;
                    }
                }

            }else {

                // Non-seller row tap. Share-table types "1" and "3" open the share-table view with
                // both flags true, and any other type opens the plain order detail by id. Unlike
                // the seller handler, this one does not check isDetail.
                ll_baseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.type.equals("1") || data.type.equals("3")){
                            Intent intent1 = ShowAllFoodListForWatch.getCallingIntent(ll_baseitem.getContext(), data.stId, data.id, true,true,data.status,data.isGrade);
                            ll_baseitem.getContext().startActivity(intent1);
                        }else {
                            OrderDetailActivity.jumpActivity(ll_baseitem.getContext(), data.getId());
                        }

                    }

                });
                // Non-seller status for type "1". Graded orders only pick the label and the order
                // or cancel button. Ungraded orders also decide whether the pay button appears.
                if (data.type.equals("1")){
                    if (data.isGrade) {
                        switch (data.status) {
                            case "0"://确认邀约中
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    tvDiancai.setVisibility(View.GONE);
                                    tv_cancel_seller_order.setVisibility(View.VISIBLE);
                                } else {
                                    tvDiancai.setVisibility(View.VISIBLE);
                                    tv_cancel_seller_order.setVisibility(View.GONE);
                                }
                                tv_seller_order_details_status.setText("拼桌邀约中");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                break;
                            case "1"://未点菜
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    tvDiancai.setVisibility(View.GONE);
                                    tv_cancel_seller_order.setVisibility(View.VISIBLE);
                                } else {
                                    tvDiancai.setVisibility(View.VISIBLE);
                                    tv_cancel_seller_order.setVisibility(View.GONE);
                                }
                                tv_seller_order_details_status.setText("拼桌邀约中");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                break;
                            case "2"://已完成
                                tv_seller_order_details_status.setText("拼桌已完成");
                                break;
                            case "3"://评级已完成
                                tv_seller_order_details_status.setText("评级已完成");
                                break;
                            case "5"://买家已撤销
                                tv_seller_order_details_status.setText("美食家已撤销拼桌");
                                break;
                            case "6"://卖家已撤销
                                tv_seller_order_details_status.setText("商家已取消评级");
                                break;
                            case "4"://买家未评级
                                tv_seller_order_details_status.setText("美食家未到店评级");
                                break;
                            case "7"://超时未评级
                                tv_seller_order_details_status.setText("美食家未按预约时间评级");
                                break;
                            case "8"://评级审核中
                                // Even while the order is under review, the order button stays
                                // available in this view.
                                tvDiancai.setVisibility(View.VISIBLE);
                                tv_seller_order_details_status.setText("商家审核中");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                break;
                            case "9"://评级已拒绝
                                tv_seller_order_details_status.setText("商家已拒绝评级");
                                break;
                            case "10"://超时未处理自动撤回
                                tv_seller_order_details_status.setText("商家超时未操作，评级已取消");
                                break;
                        }
                    }else {
                        // Pay button rule for statuses "0" and "1" while money is unpaid. stType
                        // "1" and "3" show it only to the user whose id equals
                        // smsShareTablesVo.userId, "2" shows it to everyone, and "4" shows it to
                        // everyone except that user. Any other stType leaves it hidden, and a null
                        // smsShareTablesVo counts as no match, so for "4" the button shows. Both
                        // statuses offer the order button whatever the payment state.
                        switch (data.status) {
                            case "0"://待用餐
                                if (data.noPaidMoney > 0) {
                                    tv_seller_order_details_status.setText("待付款订单");
                                    if (data.stType.equals("1")){//AA制
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.VISIBLE);
                                        }else {
                                            tvPay.setVisibility(View.GONE);
                                        }
                                    }else if (data.stType.equals("2")){//谁点谁付
                                        tvPay.setVisibility(View.VISIBLE);
                                    }else if (data.stType.equals("3")){//店家请客
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.VISIBLE);
                                        }else {
                                            tvPay.setVisibility(View.GONE);
                                        }
                                    }else if (data.stType.equals("4")){//群主请客
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.GONE);
                                        }else {
                                            tvPay.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    tv_seller_order_details_status.setText("拼桌邀约中");
                                }
                                tvDiancai.setVisibility(View.VISIBLE);
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                break;
                            case "1"://未点菜
                                if (data.noPaidMoney > 0) {
                                    tv_seller_order_details_status.setText("待付款订单");
                                    if (data.stType.equals("1")){//AA制
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.VISIBLE);
                                        }else {
                                            tvPay.setVisibility(View.GONE);
                                        }
                                    }else if (data.stType.equals("2")){//谁点谁付
                                        tvPay.setVisibility(View.VISIBLE);
                                    }else if (data.stType.equals("3")){//店家请客
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.VISIBLE);
                                        }else {
                                            tvPay.setVisibility(View.GONE);
                                        }
                                    }else if (data.stType.equals("4")){//群主请客
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.GONE);
                                        }else {
                                            tvPay.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    tv_seller_order_details_status.setText("拼桌邀约中");
                                }
                                tvDiancai.setVisibility(View.VISIBLE);
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                break;
                            case "2"://已完成
                                // A finished order with money unpaid uses nearly the same rule,
                                // except that stType "1" shows the pay button to every member.
                                // With nothing unpaid, the button is hidden and the order reads as
                                // completed.
                                if (data.noPaidMoney > 0) {
                                    tv_seller_order_details_status.setText("待付款订单");
                                    tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                    if (data.stType.equals("1")){//AA制
                                        tvPay.setVisibility(View.VISIBLE);
                                    }else if (data.stType.equals("2")){//谁点谁付
                                        tvPay.setVisibility(View.VISIBLE);
                                    }else if (data.stType.equals("3")){//店家请客
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.VISIBLE);
                                        }else {
                                            tvPay.setVisibility(View.GONE);
                                        }
                                    }else if (data.stType.equals("4")){//群主请客
                                        if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                            tvPay.setVisibility(View.GONE);
                                        }else {
                                            tvPay.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    tvPay.setVisibility(View.GONE);
                                    tv_seller_order_details_status.setText("拼桌已完成");
                                }
                                break;
                            case "5"://用户已取消
                                tv_seller_order_details_status.setText("已撤销拼桌");
                                break;
                            case "6"://卖家已取消
                                tv_seller_order_details_status.setText("商家已取消");
                                break;
                            case "7"://超时未付款
                                tv_seller_order_details_status.setText("超时未支付");
                                break;
                        }
                    }
                }else if (data.type.equals("3")){
                    if (data.memberStatus.equals("0")||data.memberStatus.endsWith("1")) {
                        // Graded type "3". While memberStatus is "0", statuses "0", "1" and "8"
                        // show the applying text with no order button. Otherwise they show the
                        // joined text and turn the order button on.
                        if (data.isGrade) {
                            switch (data.status) {
                                case "0"://确认邀约中
                                    if (data.memberStatus.equals("0")) {
                                        tv_seller_order_details_status.setText("拼桌申请中");
                                    } else {
                                        tv_seller_order_details_status.setText("已加入拼桌");
                                        tvDiancai.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case "1"://未点菜
                                    if (data.memberStatus.equals("0")) {
                                        tv_seller_order_details_status.setText("拼桌申请中");
                                    } else {
                                        tv_seller_order_details_status.setText("已加入拼桌");
                                        tvDiancai.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case "2"://已完成
                                    // For statuses "2" and "4", the label depends on
                                    // isPassFoodCat(). Users for whom it is true get the grading
                                    // wording, and others simply see the share table as completed.
                                    if (UserManager.getInstance().getUserInfoNew().isPassFoodCat()){
                                        tv_seller_order_details_status.setText("评级已完成");
                                    }else {
                                        tv_seller_order_details_status.setText("拼桌已完成");
                                    }
                                    break;
                                case "3"://评级已完成
                                    tv_seller_order_details_status.setText("评级已完成");
                                    break;
                                case "5"://买家已撤销
                                    tv_seller_order_details_status.setText("美食家已撤销拼桌");
                                    break;
                                case "6"://卖家已撤销
                                    tv_seller_order_details_status.setText("商家已取消评级");
                                    break;
                                case "4"://买家未评级
                                    if (UserManager.getInstance().getUserInfoNew().isPassFoodCat()){
                                        tv_seller_order_details_status.setText("美食家未到店评级");
                                    }else {
                                        tv_seller_order_details_status.setText("拼桌已完成");
                                    }
                                    break;
                                case "7"://超时未评级
                                    tv_seller_order_details_status.setText("美食家未按预约时间评级");
                                    break;
                                case "8"://评级审核中
                                    if (data.memberStatus.equals("0")) {
                                        tv_seller_order_details_status.setText("拼桌申请中");
                                    } else {
                                        tv_seller_order_details_status.setText("已加入拼桌");
                                        tvDiancai.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case "9"://评级已拒绝
                                    tv_seller_order_details_status.setText("商家已拒绝评级");
                                    break;
                                case "10"://超时未处理自动撤回
                                    tv_seller_order_details_status.setText("商家超时未操作，评级已取消");
                                    break;
                            }
                        } else {
                            // Ungraded type "3". Applicants with memberStatus "0" see only the
                            // applying text and get no pay or order button. Joined members get the
                            // same stType pay rule as type "1", plus the order button.
                            switch (data.status) {
                                case "0"://待用餐
                                    if (data.memberStatus.equals("0")) {
                                        tv_seller_order_details_status.setText("拼桌申请中");
                                    } else {
                                        if (data.noPaidMoney > 0) {
                                            tv_seller_order_details_status.setText("待付款订单");
                                            if (data.stType.equals("1")){//AA制
                                                if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                    tvPay.setVisibility(View.VISIBLE);
                                                }else {
                                                    tvPay.setVisibility(View.GONE);
                                                }
                                            }else if (data.stType.equals("2")){//谁点谁付
                                                tvPay.setVisibility(View.VISIBLE);
                                            }else if (data.stType.equals("3")){//店家请客
                                                tvPay.setVisibility(View.GONE);
                                                if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                    tvPay.setVisibility(View.VISIBLE);
                                                }else {
                                                    tvPay.setVisibility(View.GONE);
                                                }
                                            }else if (data.stType.equals("4")){//群主请客
                                                if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                    tvPay.setVisibility(View.GONE);
                                                }else {
                                                    tvPay.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            tv_seller_order_details_status.setText("已加入拼桌");
                                        }
                                        tvDiancai.setVisibility(View.VISIBLE);
                                    }
                                    tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                    break;
                                case "1"://未点菜
                                    if (data.memberStatus.equals("0")) {
                                        tv_seller_order_details_status.setText("拼桌申请中");
                                    } else {
                                        if (data.noPaidMoney > 0) {
                                            tv_seller_order_details_status.setText("待付款订单");
                                            if (data.stType.equals("1")){//AA制
                                                if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                    tvPay.setVisibility(View.VISIBLE);
                                                }else {
                                                    tvPay.setVisibility(View.GONE);
                                                }
                                            }else if (data.stType.equals("2")){//谁点谁付
                                                tvPay.setVisibility(View.VISIBLE);
                                            }else if (data.stType.equals("3")){//店家请客
                                                if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                    tvPay.setVisibility(View.VISIBLE);
                                                }else {
                                                    tvPay.setVisibility(View.GONE);
                                                }
                                            }else if (data.stType.equals("4")){//群主请客
                                                if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                    tvPay.setVisibility(View.GONE);
                                                }else {
                                                    tvPay.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            tv_seller_order_details_status.setText("已加入拼桌");
                                        }
                                        tvDiancai.setVisibility(View.VISIBLE);
                                    }
                                    tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                    break;
                                case "2"://已完成
                                    // A finished type "3" order follows the same pay rule as a
                                    // finished type "1" order, with stType "1" showing the button
                                    // to every member.
                                    if (data.noPaidMoney > 0) {
                                        tv_seller_order_details_status.setText("待付款订单");
                                        tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                        if (data.stType.equals("1")){//AA制
                                            tvPay.setVisibility(View.VISIBLE);
                                        }else if (data.stType.equals("2")){//谁点谁付
                                            tvPay.setVisibility(View.VISIBLE);
                                        }else if (data.stType.equals("3")){//店家请客
                                            if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                tvPay.setVisibility(View.VISIBLE);
                                            }else {
                                                tvPay.setVisibility(View.GONE);
                                            }
                                        }else if (data.stType.equals("4")){//群主请客
                                            if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                                tvPay.setVisibility(View.GONE);
                                            }else {
                                                tvPay.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        tv_seller_order_details_status.setText("拼桌已完成");
                                    }
                                    break;
                                case "5"://用户已取消
                                    tv_seller_order_details_status.setText("发起人已撤销");
                                    break;
                                case "6"://卖家已取消
                                    tv_seller_order_details_status.setText("商家已取消");
                                    break;
                                case "7"://超时未付款
                                    tv_seller_order_details_status.setText("超时未支付");
                                    break;
                            }
                        }
                    }else if (data.memberStatus.equals("2")) {
                        tv_seller_order_details_status.setText("已被拒绝拼桌");
                    }else if (data.memberStatus.equals("3")) {
                        tv_seller_order_details_status.setText("已退出拼桌");
                    }else if (data.memberStatus.equals("4")) {
                        tv_seller_order_details_status.setText("已被移除拼桌");
                    }else if (data.memberStatus.equals("5")) {
                        tv_seller_order_details_status.setText("超时未处理");
                    }
                }else if (data.type.equals("0")){
                    switch (data.status) {
                        case "0"://待用餐
                            if (data.noPaidMoney>0){
                                tv_seller_order_details_status.setText("待付款订单");
                                tvPay.setVisibility(View.VISIBLE);
                            }else {
                                tv_seller_order_details_status.setText("等待到店用餐");
                            }
                            tvDiancai.setVisibility(View.VISIBLE);
                            tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                            break;
                        case "1"://未点菜
                            if (data.noPaidMoney>0){
                                tv_seller_order_details_status.setText("待付款订单");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                tvPay.setVisibility(View.VISIBLE);
                            }else {
                                tv_seller_order_details_status.setText("订单进行中");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#5F86FF"));
                            }
                            tvDiancai.setVisibility(View.VISIBLE);
                            break;
                        case "2"://已完成
                            if (data.noPaidMoney>0){
                                tv_seller_order_details_status.setText("待付款订单");
                                tv_seller_order_details_status.setTextColor(Color.parseColor("#FD7C53"));
                                if(data.num>0)
                                    tvPay.setVisibility(View.VISIBLE);
                                else
                                    tvPay.setVisibility(View.GONE);
                            }else {
                                tv_seller_order_details_status.setText("订单已完成");
                            }
                            break;
                        case "5"://用户已取消
                            tv_seller_order_details_status.setText("用户已取消");
                            break;
                        case "6"://卖家已取消
                            tv_seller_order_details_status.setText("商家已取消");
                            break;
                        case "7"://超时未付款
                            tv_seller_order_details_status.setText("超时未支付");
                            break;
                    }
                }
            }

            // The first order button has no handler of its own. performClick runs tvDiancai's
            // listener, so both buttons open the same screen.
            tvDiancaiFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDiancai.performClick();
                }
            });

            // Opens the menu screen so more dishes can be added to this order. The shop's userId
            // comes from umsShopVo, so nothing happens without it.
            tvDiancai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.umsShopVo == null) return;
                    // Ids and prices are stored in MenuCard as strings built from the item values,
                    // and the selected count is the unpaid count.
                    List<MenuCard> menuCardList=new ArrayList<>();
                    MenuCard menuCard;
                    // Only items with unpaid money are carried over to the ordering screen. The
                    // pay handler below filters on noPaidNum instead. A tap does nothing when
                    // umsShopVo is null, and a null omsOrderItemVoList carries no items.
                    for (FoodCartInfo foodInfo : data.omsOrderItemVoList == null ? new ArrayList<FoodCartInfo>() : data.omsOrderItemVoList) {
                        if(foodInfo.noPaidMoney>0) {
                            menuCard = new MenuCard();
                            menuCard.selectNum = foodInfo.noPaidNum;
                            menuCard.title = foodInfo.title;
                            menuCard.icon = foodInfo.icon;
                            menuCard.price=foodInfo.price + "";
                            menuCard.id=foodInfo.foodId+"";
                            menuCardList.add(menuCard);
                        }
                    }
                    Intent callingActivity = UserRecipeActivity.getCallingIntentFromOrder(AndroidApplication.getContext(),data.umsShopVo.userId,data.getId(),true,menuCardList,data);
                    // The intent is built with the application context, and FLAG_ACTIVITY_NEW_TASK
                    // is what Android requires when an activity is started from a context that is
                    // not an Activity. It is then started from the button's own context.
                    callingActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    tvDiancai.getContext().startActivity(callingActivity);
                }
            });

            // Opens the payment screen with the unpaid dishes. tvPayTag decides whether those
            // dishes are gathered from the share-table members through a server call or taken from
            // this order alone.
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (data.umsShopVo == null) return;
                    boolean tvPayTag=false;

                    // tvPayTag is true only for types "1" and "3". That happens when stType is "1"
                    // or "3" and the user is smsShareTablesVo.userId, or when stType is "4" and
                    // the user is someone else. A null smsShareTablesVo gives false in every case,
                    // and type "0" orders always take the local path.
                    if (data.type.equals("1") || data.type.equals("3")){
                        if (data.stType.equals("1")){//AA制
                            if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                tvPayTag=true;
                            }else {
                                tvPayTag=false;
                            }
                        }else if (data.stType.equals("2")){//谁点谁付
                            tvPayTag=false;
                        }else if (data.stType.equals("3")){//店家请客
                            if (data.smsShareTablesVo!=null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                tvPayTag=true;
                            }else {
                                tvPayTag=false;
                            }
                        }else if (data.stType.equals("4")){//群主请客
                            if (data.smsShareTablesVo!=null && !data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                tvPayTag=true;
                            }else {
                                tvPayTag=false;
                            }
                        }
                    }
                    List<MenuCard> menuCardList=new ArrayList<>();
                    if (tvPayTag){//汇总所有拼桌成员未支付的菜品
                        // Request for this share table's member list. It asks for the first page
                        // of up to 100 members, with returnUser set to "1", keyed by stId.
                        Map<String, Object> params=new ArrayMap<>();
                        params.put("pageNum",1);
                        params.put("pageSize","100");
                        params.put("returnUser","1");
                        params.put("stId",data.stId);
                        // The callback runs after convert and the tap handler have returned. It
                        // uses the order captured when the row was bound, so a row rebound
                        // meanwhile still launches with the order that was tapped.
                        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/page", new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                MyLog.i("test","issue:"+response);
                                // Only a response code of 0 goes on. The data object's records
                                // array is then parsed into punchPerson entries, and if it yields
                                // null, no screen opens.
                                int code = Integer.parseInt(JSONUtil.getJSONString("code",response));
                                if(code == 0){
                                    String data0=JSONUtil.getJSONString("data",response);
                                    List<punchPerson> peoples = JSONUtil.getList("records",data0,punchPerson.class);
                                    if (peoples!=null){
                                        for(punchPerson item:peoples){
                                            // Each member's omsOrderItemVoList is iterated
                                            // directly, so it must not be null. Dishes are
                                            // appended member by member without merging, so one
                                            // dish ordered by two members gives two MenuCards.
                                            for (FoodCartInfo foodInfo : item.omsOrderItemVoList) {
                                                if(foodInfo.noPaidNum >0) {
                                                    MenuCard menuCard = new MenuCard();
                                                    menuCard.selectNum = foodInfo.noPaidNum;
                                                    menuCard.title = foodInfo.title;
                                                    menuCard.icon = foodInfo.icon;
                                                    menuCard.id=foodInfo.foodId;
                                                    menuCard.price=foodInfo.price + "";
                                                    menuCardList.add(menuCard);
                                                }
                                            }
                                        }
                                        // The payment screen receives the collected dishes as
                                        // checkMenu, the shop's userId and id, fromOrder set to
                                        // true, and the order itself. The Serializable cast works
                                        // because menuCardList is an ArrayList.
                                        Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                        intent.putExtra("checkMenu", (Serializable) menuCardList);
                                        intent.putExtra("userId",data.umsShopVo.userId);
                                        intent.putExtra("shopId",data.umsShopVo.id);
                                        intent.putExtra("fromOrder",true);
                                        intent.putExtra("orderBean",data);
                                        tvPay.getContext().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else {

                        // Local path: only this order's own dishes with noPaidNum above zero are
                        // used, so a dish with noPaidNum 2 becomes a MenuCard with selectNum 2. An
                        // empty result still opens the payment screen.
                        for (FoodCartInfo foodInfo : data.omsOrderItemVoList == null ? new ArrayList<FoodCartInfo>() : data.omsOrderItemVoList) {
                            if(foodInfo.noPaidNum >0) {
                                MenuCard menuCard = new MenuCard();
                                menuCard.selectNum = foodInfo.noPaidNum;
                                menuCard.title = foodInfo.title;
                                menuCard.icon = foodInfo.icon;
                                menuCard.price=foodInfo.price + "";
                                menuCard.id=foodInfo.foodId+"";
                                menuCardList.add(menuCard);
                            }
                        }
                        Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                        intent.putExtra("checkMenu", (Serializable) menuCardList);
                        intent.putExtra("userId",data.umsShopVo.userId);
                        intent.putExtra("shopId",data.umsShopVo.id);
                        intent.putExtra("fromOrder",true);
                        intent.putExtra("orderBean",data);
                        tvPay.getContext().startActivity(intent);
                    }

                }
            });

            // Both time views show the same start-to-end text from TimeUtils. An empty start date
            // clears them, so a recycled row does not keep an older order's time.
            if (!TextUtils.isEmpty(data.getStartDate())) {
                tv_seller_time.setText((new StringBuilder().append(TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate()))));
            } else {
                tv_seller_time.setText("");
            }
            if (!TextUtils.isEmpty(data.getStartDate())) {
                tv_seller_time2.setText((new StringBuilder().append(TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate()))));
            } else {
                tv_seller_time2.setText("");
            }

            tv_seller_pay_status.setText(data.getPayStatusString(tv_seller_pay_status.getContext()));


            // 标签
            if (data.buyer.labels != null && data.buyer.labels.size() > 0) {
                tags_seller_user.setVisibility(View.VISIBLE);
                // mInflater is the field inherited from the base adapter. It is created the first
                // time it is needed, from the tag layout's context, and reused on later binds.
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(tags_seller_user.getContext());
                }
                // A new TagAdapter is set on every bind. Each label is inflated into its own
                // tags_flowlayout_item TextView, which is not attached to the parent at inflation.
                tags_seller_user.setAdapter(new TagAdapter(data.buyer.labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, tags_seller_user, false);
                        tv.setText(data.buyer.labels.get(position));
                        return tv;
                    }
                });
            } else {
                tags_seller_user.setVisibility(View.GONE);
            }

            // Cancelling is left to the listener, which gets the buyer's userId and the whole
            // order. The button can be tapped only in the cases that made it visible above.
            tv_cancel_seller_order.setOnClickListener(v -> {
                if (listener != null) listener.onMenuSwitchClick(data.buyer.userId,data);
            });
            // The follow flag passed is the state before the tap. position is the index captured
            // at bind time, the same kind of index setCollectUser takes to update this row.
            iv_focus_on_pz.setOnClickListener(v -> {
                if (listener != null)
                    listener.onFavUserClick(data.buyer.isCollect, data.buyer.userId, position);
            });
            // A tap on the avatar hands the listener the buyer's id and the icon URL as stored,
            // without the resize query.
            img_head.setOnClickListener(v -> {
                if (listener != null)
                    listener.onUserHeadClick(data.buyer.userId, data.buyer.icon);
            });
        }
    }

    /**
     * Callbacks raised by taps on a row. The adapter only chooses their arguments and does no
     * further work of its own.
     */
    public interface ItemListener {
        /**
         * orderId is data.id. type is "1" from the refuse button and "0" from the agree button,
         * both of which appear only for status "8".
         */
        void onCheckGradeClick(String orderId,String type);
        /**
         * fav is buyer.isCollect as bound, before any change, and position indexes getDatas().
         */
        void onFavUserClick(boolean fav, String userHxId, int position);

        /**
         * Called from the cancel button with buyer.userId and the order.
         */
        void onMenuSwitchClick(String xUserName,PzOrderBean pzOrderBean);

        /**
         * Receives buyer.userId and buyer.icon exactly as stored in the bean.
         */
        void onUserHeadClick(String userHxId, String icon);

        void onShowDetail(ImageView iv_head, int position,int orderType);
    }

    public void addFoodView() {

    }
}
