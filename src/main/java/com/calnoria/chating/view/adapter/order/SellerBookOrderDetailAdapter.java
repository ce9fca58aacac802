/*
 * Binds each PzOrderBean in the adapter's list to one order card. The current user's seller power
 * is read from UserManager on every bind. For sellers the card shows the buyer's profile, tags,
 * arrival state, follow button and cancel row. For other users it shows a payment line whose
 * wording depends on the parent table. Both paths then fill the dish strip, order id, flavor,
 * discount, party size, remark and a status text chosen from status, type, memberStatus and
 * sendType. A tap on the pay line collects MenuCard items and opens BespokenOrderActivity, while
 * follow results and setCollectUser change the bean in place and call notifyItemChanged so convert
 * draws the row again.
 */
package com.calnoria.chating.view.adapter.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArrayMap;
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
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.activity.menu.OrderDetailActivity;
import com.calnoria.chating.view.activity.menu.OrderDetailSellerActivity;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.order.pz.PzSellerOrderDetailActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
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
import org.greenrobot.eventbus.EventBus;

/**
 * One layout, fragment_seller_book_order_detail_item, is used for every row. Each bind reads the
 * two order types given at construction, the isDetail flag, and the seller flag of the logged-in
 * user.
 */
public class SellerBookOrderDetailAdapter extends CommonAdapter<PzOrderBean> {
    /**
     * Receives the cancel-row tap through onMenuSwitchClick. It may be null: the click handler
     * checks it at tap time, so a listener set after binding still gets later taps.
     */
    private ItemListener listener;
    private boolean showMore = false;

    /**
     * In detail mode layout_menu is hidden, the more and shop rows are shown, and card taps that
     * would open a seller detail screen return at once.
     */
    private boolean isDetail = false;

    /**
     * Passed on to OrderDetailSellerActivity.jumpActivity. Together with orderType2 it decides the
     * dish strip: orderType 0 with orderType2 1 or 3 hides it, and any other pair shows it.
     */
    private int orderType;

    private int orderType2;

    /**
     * The data list is handed to CommonAdapter, which owns it. getDatas() returns it for the
     * follow update and for the pay-menu fallback that walks every order.
     */
    public SellerBookOrderDetailAdapter(Context context, List<PzOrderBean> datas, int orderType,int OrderType2) {
        super(context, R.layout.fragment_seller_book_order_detail_item, datas);
        this.orderType = orderType;
        this.orderType2 = OrderType2;
    }

    /**
     * Can be called at any time, because the stored reference is read only when the cancel row is
     * tapped.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }


    /**
     * This method does not notify the adapter. Rows already on screen keep their old visibility
     * until they are bound again, so call it before the list is shown or follow it with a refresh.
     */
    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    /**
     * 设置选中的用户是否已关注
     *
     * @param position
     * @param isCollect
     */
    public void setCollectUser(int position, boolean isCollect) {
        // Only a null list and a null buyer are checked, so position must be a valid index into
        // getDatas(). notifyItemChanged makes convert run for that row, which redraws the follow
        // icon and label from the new isCollect value.
        if (getDatas() != null && getDatas().get(position).buyer != null) {
            getDatas().get(position).buyer.isCollect = isCollect;
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, final PzOrderBean data, final int position) {
        final LinearLayout llBaseitem = holder.getView(R.id.ll_baseitem);
        TextView tvSellerOrderDetailsStatus = holder.getView(R.id.tv_seller_order_details_status);
        TextView tvSellerPayStatus = holder.getView(R.id.tv_seller_pay_status);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvCreateTime = holder.getView(R.id.tv_create_time);
        TextView tvOrderRemark = holder.getView(R.id.tv_order_remark);
        TextView tvSellerTimeTitle = holder.getView(R.id.tv_seller_time_title);
        TextView tvSellerTime = holder.getView(R.id.tv_seller_time);
        LinearLayout llCreateTime = holder.getView(R.id.ll_create_time);
        TextView tvOrderId = holder.getView(R.id.tv_order_id);
        TextView tvOrderIdCopy = holder.getView(R.id.tv_order_id_copy);
        LinearLayout llTeast = holder.getView(R.id.ll_teast);
        TextView tvTeast = holder.getView(R.id.tv_teast);
        TextView tvPay = holder.getView(R.id.tv_pay);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        TextView tvNoAdd = holder.getView(R.id.tv_no_add);

        LinearLayout llMore = holder.getView(R.id.ll_more);
        LinearLayout llShop = holder.getView(R.id.ll_shop);
        TextView tvShop = holder.getView(R.id.tv_shop);

        final RecyclerView rvFoodMenu = holder.getView(R.id.rv_food_menu);
        final LinearLayout llPzBottom = holder.getView(R.id.ll_pz_bottom);
        final LinearLayout llCancelOrder = holder.getView(R.id.ll_cancel_order);
        final LinearLayout layoutMenu = holder.getView(R.id.layout_menu);

        final LinearLayout llSellerUserInfo = holder.getView(R.id.ll_seller_user_info);
        final ImageView imgHead = holder.getView(R.id.img_head);
        final TextView tvName = holder.getView(R.id.tv_name);
        final ImageView imgUserTag = holder.getView(R.id.img_user_tag);
        final TextView tvUuid = holder.getView(R.id.tv_uuid);
        final ImageView ivSex = holder.getView(R.id.iv_sex);
        TagFlowLayout tags_user = holder.getView(R.id.tags_user);

        final LinearLayout llFocusOn = holder.getView(R.id.ll_focus_on);
        final TextView tvFocusOn = holder.getView(R.id.tv_focus_on);
        final ImageView ivFocusOn = holder.getView(R.id.iv_focus_on);

        LinearLayout llTieYx = holder.getView(R.id.ll_tie_yx);
        LinearLayout llOrderDetail = holder.getView(R.id.ll_order_detail);

        LinearLayout llArrive = holder.getView(R.id.ll_arrive);
        TextView tvArrive = holder.getView(R.id.tv_arrive);
        final ImageView ivArrive = holder.getView(R.id.iv_arrive);

        // Hidden first, so the non-seller path leaves the buyer block hidden without having to
        // touch it again.
        llSellerUserInfo.setVisibility(View.GONE);

        // The seller check comes from global user state, not from the order. The same bean
        // therefore renders differently depending on who is logged in.
        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
            llOrderDetail.setVisibility(View.VISIBLE);
            llSellerUserInfo.setVisibility(View.VISIBLE);
            // A resize query is added to the buyer icon URL before Glide loads it, with the source
            // image kept in the disk cache.
            Glide.with(imgHead.getContext()).load(data.buyer.icon + "?x-oss-process=image/resize,w_150,limit_0").diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);

            tvName.setText(Utils.getSimpleString(data.buyer.nickName));
            tvUuid.setText("番号 " + data.buyer.inviteCode);

            imgUserTag.setImageDrawable(data.buyer.getUserDrawable(imgUserTag.getContext()));

            // The sex icon stays hidden for buyers who are business-authenticated or have seller
            // power. Otherwise an empty sex hides it, "0" shows the boy icon, and any other
            // non-empty value shows the girl icon; for example, sex "2" shows the girl icon.
            ivSex.setVisibility(View.GONE);
            if (data.buyer.isBusinessAuth() || data.buyer.isSellerPower()) {
                ivSex.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(data.buyer.sex)) {
                    //0表示男，1表示女
                    if ("0".equals(data.buyer.sex)) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setBackgroundResource(R.mipmap.icon_sex_boy);
                    } else {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setBackgroundResource(R.mipmap.icon_sex_girl);
                    }
                } else {
                    ivSex.setVisibility(View.GONE);
                }
            }

            // 用户标签
            if (data.buyer.labels != null) {
                // Index 0 is treated as the real-name flag: "1" gets the verified text and style,
                // and "0" gets the unverified ones. Any other value at index 0 leaves the inflated
                // view as the layout defines it. From index 1 onward, a label containing "&&&" is
                // highlighted and shows only the part before the first "&&&", so "spicy&&&x" shows
                // "spicy"; other labels are shown as-is in the plain style.
                tags_user.setVisibility(View.VISIBLE);
                // mInflater belongs to the base adapter. It is created lazily here from the tag
                // view's context, and the TagAdapter callback uses it.
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(tags_user.getContext());
                }
                tags_user.setAdapter(new TagAdapter(data.buyer.labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                tags_user, false);
                        if (position == 0) {
                            if (data.buyer.labels.get(position).equals("1")) {
                                tv.setTextColor(Color.parseColor("#FFFFFF"));
                                tv.setText("已实名");
                                tv.setBackgroundResource(R.drawable.solid_radius_6fcf60_6);
                            } else if (data.buyer.labels.get(position).equals("0")) {
                                tv.setTextColor(Color.parseColor("#A9B6E1"));
                                tv.setText("未实名");
                                tv.setBackgroundResource(R.drawable.solid_radius_e8eeff_6);
                            }
                        } else {
                            if (data.buyer.labels.get(position).contains("&&&")) {
                                tv.setBackgroundResource(R.drawable.solid_radius_ff8799_6);
                                tv.setTextColor(Color.parseColor("#FFFFFF"));
                                tv.setText(data.buyer.labels.get(position).split("&&&")[0]);
                            } else {
                                tv.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                                tv.setTextColor(Color.parseColor("#7C8192"));
                                tv.setText(data.buyer.labels.get(position));
                            }
                        }
                        return tv;
                    }
                });
            } else {
                tags_user.setVisibility(View.GONE);
            }


            // The arrival row is hidden only when memberStatus is exactly "0"; an empty
            // memberStatus still shows it. The order of checks gives arriveVo1 priority: a
            // non-empty arriveVo1.id shows arrived, otherwise a non-empty arriveVo0.id shows
            // departed, and otherwise it shows waiting to depart. Both arrive objects must be
            // non-null whenever the row is shown.
            if (!TextUtils.isEmpty(data.memberStatus) && data.memberStatus.equals("0")) {
                llArrive.setVisibility(View.GONE);
            } else {
                // Clears text left from a previously bound order before the new state is written.
                tvArrive.setText(null);
                llArrive.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.arriveVo1.id)) {
                    tvArrive.setTextColor(Color.parseColor("#5F86FF"));
                    tvArrive.setText("已到达");
                    ivArrive.setBackgroundResource(R.mipmap.icon_arrive1);
                } else if (!TextUtils.isEmpty(data.arriveVo0.id)) {
                    tvArrive.setTextColor(Color.parseColor("#779C11"));
                    tvArrive.setText("已出发");
                    ivArrive.setBackgroundResource(R.mipmap.icon_arrive2);
                } else {
                    tvArrive.setTextColor(Color.parseColor("#FD7C53"));
                    tvArrive.setText("待出发");
                    ivArrive.setBackgroundResource(R.mipmap.icon_arrive3);
                }
            }


            // The icon and label reflect isCollect at bind time. They change only when the row is
            // bound again after a successful toggle or a setCollectUser call.
            ivFocusOn.setBackgroundResource(data.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
            tvFocusOn.setText(data.buyer.isCollect ? "已关注" : "关注");
            llFocusOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Following yourself is blocked by comparing the buyer id with the stored
                    // current-user id. This compare runs before any network call.
                    if (data.buyer.userId.equals(SPManager.getCurrentUserId(mContext))) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                    } else if (data.buyer.isCollect) {
                        // Unfollowing asks for confirmation first, but following does not. Both
                        // paths call the same Utils.collectUser endpoint, so the server side acts
                        // as a toggle.
                        new CustomDialog.Builder(llFocusOn.getContext())
                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Utils.collectUser(data.buyer.userId, new ResultCallback<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                if (Utils.getRestObjectFromString(response).isOk()) {
                                                    // The toast reads isCollect before the flip, so its
                                                    // text matches the action just done. A failed
                                                    // response or an error leaves both the bean and the
                                                    // row unchanged.
                                                    ToastUtils.showToast(llFocusOn.getContext(), data.buyer.isCollect ? "已取消关注" : "已关注");
                                                    data.buyer.isCollect = !data.buyer.isCollect;
                                                    // position was captured when the row was bound. If
                                                    // rows are inserted or removed before the response
                                                    // arrives, this refreshes whatever row now sits at
                                                    // that index.
                                                    notifyItemChanged(position);
                                                }
                                            }

                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }
                                        });
                                    }
                                })
                                .setMessage("确认取消关注吗？")
                                .create().show();
                    } else {
                        Utils.collectUser(data.buyer.userId, new ResultCallback<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Utils.getRestObjectFromString(response).isOk()) {
                                    ToastUtils.showToast(llFocusOn.getContext(), data.buyer.isCollect ? "已取消关注" : "已关注");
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

            llTieYx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picture preview for the buyer's user id.
                    PreviewLablePictureActivity.jumpActivity(v.getContext(),data.buyer.userId);
                }
            });

            // The first time this view is bound, its layout title is saved in the view tag. A
            // recycled view that was switched to the rating title can then get the original text
            // back.
            if (tvSellerTimeTitle.getTag() == null) {
                tvSellerTimeTitle.setTag(tvSellerTimeTitle.getText());
            }
            // A rating order is one where isGrade is true or type is "5". It shows the rating
            // title and the free-order text instead of any amounts.
            if (data.isGrade || data.type.equals("5")) {
                tvSellerTimeTitle.setText("评级");
                tvPay.setText("评级免单");
            } else {
                tvSellerTimeTitle.setText((CharSequence) tvSellerTimeTitle.getTag());
                // With noPaidMoney 12 and paidMoney 30, both parts are shown and the unpaid part
                // is highlighted. With paidMoney 0, only the highlighted unpaid part is shown.
                // With nothing unpaid, the paid amount is shown unless the parent table is a
                // rating table.
                if (data.noPaidMoney > 0) {
                    if (data.paidMoney > 0) {
                        tvPay.setText(Html.fromHtml("已付款¥" + PriceUtils.formatPrice(data.paidMoney) + " <font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(data.noPaidMoney) + "</font>"));
                    } else {
                        tvPay.setText(Html.fromHtml("<font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(data.noPaidMoney) + "</font>"));
                    }
                } else {
                    if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                        tvPay.setText("评级免单");
                    } else {
                        tvPay.setText(Html.fromHtml("已付款¥" + PriceUtils.formatPrice(data.paidMoney)));
                    }
                }
            }
            // Only non-rating orders get the bottom bar. Inside it, the cancel row is shown only
            // when status is "0" or "1".
            if (!data.isGrade) {
                llPzBottom.setVisibility(View.VISIBLE);
                if (data.status.equals("0") || data.status.equals("1")) {
                    llCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    llCancelOrder.setVisibility(View.GONE);
                }
            } else {
                llPzBottom.setVisibility(View.GONE);
            }

            if (isDetail) {
                layoutMenu.setVisibility(View.GONE);
            } else {
                layoutMenu.setVisibility(View.VISIBLE);
            }
            // The seller flag and detail mode are checked again at tap time. An order with a table
            // id opens the shared-table seller detail; any other order opens the plain seller
            // order detail with this adapter's orderType and the order's sendType.
            layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        if (isDetail) {
                            return;
                        }
                        if (!TextUtils.isEmpty(data.stId)) {
                            Intent intent = PzSellerOrderDetailActivity
                                    .getCallingIntent(llBaseitem.getContext(), data.stId, data.id, data.status, data);
                            llBaseitem.getContext().startActivity(intent);
                        } else {
                            OrderDetailSellerActivity
                                    .jumpActivity(llBaseitem.getContext(), data, orderType, data.sendType);
                        }
                    }
                }
            });

            // The tap goes to the host through the listener, with the buyer id and the whole bean.
            // The adapter itself does not cancel anything.
            llCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuSwitchClick(data.buyer.userId, data);
                    }
                }
            });

            // In detail mode the shop name is taken from umsShopVo when present, otherwise from
            // the bean's own shopName.
            if (isDetail) {
                llMore.setVisibility(View.VISIBLE);
                llShop.setVisibility(View.VISIBLE);
                if (data.umsShopVo != null) {
                    tvShop.setText(data.umsShopVo.name);
                } else {
                    tvShop.setText(data.shopName);
                }
            } else {
                llMore.setVisibility(View.GONE);
                llShop.setVisibility(View.GONE);
            }
        } else {
            // For non-sellers, the order detail block is shown when there is no parent table, or
            // when the parent table is a rating table. For any other parent table the whole block
            // is hidden. Unpaid amounts add a prompt to pay, which the pay-line tap below acts on.
            if (data.smsShareTablesVo == null || data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5")) {
                llOrderDetail.setVisibility(View.VISIBLE);
                llTeast.setVisibility(View.VISIBLE);
                if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                    tvPay.setText("评级免单");
                } else {
                    if (data.noPaidMoney > 0) {
                        if (data.paidMoney > 0) {
                            tvPay.setText(Html.fromHtml("已付款¥" + PriceUtils.formatPrice(data.paidMoney) + " <font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(data.noPaidMoney) + "，去支付</font>"));
                        } else {
                            tvPay.setText(Html.fromHtml("<font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(data.noPaidMoney) + "，去支付</font>"));
                        }
                    } else {
                        tvPay.setText(Html.fromHtml("已付款¥" + PriceUtils.formatPrice(data.paidMoney)));
                    }
                }
            } else {
                llOrderDetail.setVisibility(View.GONE);
            }
        }
        // The strip uses a new horizontal LinearLayoutManager and a new OrderDishesMenuAdapter on
        // every bind. When the order has no items, a list of two empty FoodCartInfo objects is
        // passed in place of an empty list.
        if (orderType == 0 && (orderType2 == 1 || orderType2 == 3)) {
            rvFoodMenu.setVisibility(View.GONE);
        } else {
            rvFoodMenu.setVisibility(View.VISIBLE);
            if (data.omsOrderItemVoList != null && data.omsOrderItemVoList.size() > 0) {
                rvFoodMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvFoodMenu.setAdapter(new OrderDishesMenuAdapter(mContext, data.omsOrderItemVoList, data, true));
            } else {
                List<FoodCartInfo> list = new ArrayList<>();
                list.add(new FoodCartInfo());
                list.add(new FoodCartInfo());
                rvFoodMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvFoodMenu.setAdapter(new OrderDishesMenuAdapter(mContext, list, data, true));
            }
        }

        // Every step from here to the end of convert needs both umsShopVo and its userVo. The
        // pay-line tap reads umsShopVo.userId and umsShopVo.id for the next screen.
        if (data.umsShopVo != null && data.umsShopVo.userVo != null) {
            tvOrderId.setText(data.getId());
            tvOrderIdCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the same id that the row displays, taken from getId().
                    CommonUtil.copyMsgToClipboard(tvOrderIdCopy.getContext(), data.getId());
                }
            });

            String sendType = "";
            tvTeast.setText(Utils.getRemarkString(data.flavor));
            // reRate is a fraction scaled to a percent: a reRate of 0.85 is formatted from 85.0,
            // and a "%" sign is added.
            tvDiscount.setText(new StringBuilder(PriceUtils.formatPrice(data.reRate * 100)).append("%"));
            tvNoAdd.setText(Utils.getNoRemarkString(data.flavor));
            tvCreateTime.setText(data.getCreateDate());

            // memberNum is matched exactly: "1_1" shows one person, "3_5" shows 3 to 5, and "5_10"
            // shows 5 to 10. A missing table, an empty value or any other code shows one person.
            if (data.smsShareTablesVo != null && !TextUtils.isEmpty(data.smsShareTablesVo.memberNum)) {
                if (data.smsShareTablesVo.memberNum.equals("1_1")) {
                    tvNum.setText("1人");
                } else if (data.smsShareTablesVo.memberNum.equals("3_5")) {
                    tvNum.setText("3-5人");
                } else if (data.smsShareTablesVo.memberNum.equals("5_10")) {
                    tvNum.setText("5-10人");
                } else {
                    tvNum.setText("1人");
                }
            } else {
                tvNum.setText("1人");
            }

            // An empty remark shows a fixed placeholder, so text from a recycled row never carries
            // over.
            if (!TextUtils.isEmpty(data.remark)) {
                tvOrderRemark.setText(data.remark);
            } else {
                tvOrderRemark.setText("无");
            }
            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                // This uses the same navigation rule as the layout_menu tap: nothing happens in
                // detail mode, a table id opens the shared-table detail, and otherwise the seller
                // order detail opens.
                llBaseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDetail) {
                            return;
                        }
                        if (!TextUtils.isEmpty(data.stId)) {
                            Intent intent = PzSellerOrderDetailActivity
                                    .getCallingIntent(llBaseitem.getContext(), data.stId, data.id, data.status, data);
                            llBaseitem.getContext().startActivity(intent);
                        } else {
                            OrderDetailSellerActivity
                                    .jumpActivity(llBaseitem.getContext(), data, orderType, data.sendType);
                        }
                    }
                });
                // For sellers, statuses "0" to "2" pick dining or pickup wording from sendType.
                // sendType "0" or an empty one gives the dining text, and "1" gives the pickup
                // text; any other non-empty sendType leaves the current text as it is. Statuses
                // "5" to "7" get fixed cancellation texts.
                switch (data.status) {
                    case "0":
                        if (!TextUtils.isEmpty(data.getSendType())) {
                            if (data.getSendType().equals("0")) {
                                tvSellerOrderDetailsStatus.setText("待用餐");
                            } else if (data.getSendType().equals("1")) {
                                tvSellerOrderDetailsStatus.setText("待自取");
                            }
                        } else {
                            tvSellerOrderDetailsStatus.setText("待用餐");
                        }
                        break;
                    case "1":
                        if (!TextUtils.isEmpty(data.getSendType())) {
                            if (data.getSendType().equals("0")) {
                                tvSellerOrderDetailsStatus.setText("用餐中");
                            } else if (data.getSendType().equals("1")) {
                                tvSellerOrderDetailsStatus.setText("自取中");
                            }
                        } else {
                            tvSellerOrderDetailsStatus.setText("用餐中");
                        }
                        break;
                    case "2":
                        if (!TextUtils.isEmpty(data.getSendType())) {
                            if (data.getSendType().equals("0")) {
                                tvSellerOrderDetailsStatus.setText("客户已确认用餐");
                            } else if (data.getSendType().equals("1")) {
                                tvSellerOrderDetailsStatus.setText("客户已确认自取");
                            }
                        } else {
                            tvSellerOrderDetailsStatus.setText("客户已确认用餐");

                        }
                        break;
                    case "5":
                        tvSellerOrderDetailsStatus.setText("客户已取消");
                        break;
                    case "6":
                        tvSellerOrderDetailsStatus.setText("商家已取消拼桌订单");
                        break;
                    case "7":
                        tvSellerOrderDetailsStatus.setText("超时未支付，拼桌已取消");
                        break;
                    default:
                        break;
                }
            } else {
                llBaseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shared-table orders, type "1" or "3", do not react to a card tap for
                        // non-sellers. Every other type opens the buyer order detail by id.
                        if (data.type.equals("1") || data.type.equals("3")) {
                        } else {
                            OrderDetailActivity.jumpActivity(llBaseitem.getContext(), data.getId());
                        }
                    }
                });
                // For type "1", status "2" shows the ended text whether or not money is still
                // unpaid. Status "0" and unlisted codes leave the text unchanged.
                if (data.type.equals("1")) {
                    switch (data.status) {
                        case "0":
                            break;
                        case "2":
                            if (data.noPaidMoney > 0) {
                                tvSellerOrderDetailsStatus.setText("拼桌已结束");
                            } else {
                                tvSellerOrderDetailsStatus.setText("拼桌已结束");
                            }
                            break;
                        case "5":
                            tvSellerOrderDetailsStatus.setText("已撤销拼桌");
                            break;
                        case "6":
                            tvSellerOrderDetailsStatus.setText("商家已取消拼桌订单");
                            break;
                        case "7":
                            tvSellerOrderDetailsStatus.setText("超时未支付，拼桌已取消");
                            break;
                        default:
                            break;
                    }
                } else if (data.type.equals("3")) {
                    // For type "3", memberStatus "0" (applying) and values ending in "1" go
                    // through the status switch below. Values "2" to "5" get fixed texts for
                    // rejected, quit, removed and application timeout, each with a rating variant
                    // when the parent table is a rating table.
                    if (data.memberStatus.equals("0") || data.memberStatus.endsWith("1")) {
                        if (data.isGrade) {
                            // Rating member orders: statuses "0", "1" and "8" show applying or
                            // waiting-for-rating, split by memberStatus "0". Status "4" and the
                            // timeout statuses "7" and "10" use a shorter timeout text when the
                            // viewer has seller power.
                            switch (data.status) {
                                case "0":
                                    if (data.isGrade) {
                                        tvSellerOrderDetailsStatus.setText("申请评鉴评级中");
                                    } else if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                        if (data.memberStatus.equals("0")) {
                                            tvSellerOrderDetailsStatus.setText("申请品鉴评级中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("待品鉴评级");
                                        }
                                    } else {
                                        if (data.memberStatus.equals("0")) {
                                            tvSellerOrderDetailsStatus.setText("拼桌申请中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("已加入拼桌");
                                        }
                                    }
                                    break;
                                case "1":
                                    if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                        if (data.memberStatus.equals("0")) {
                                            tvSellerOrderDetailsStatus.setText("申请品鉴评级中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("待品鉴评级");
                                        }
                                    } else {
                                        if (data.memberStatus.equals("0")) {
                                            tvSellerOrderDetailsStatus.setText("拼桌申请中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("已加入拼桌");
                                        }
                                    }
                                    break;
                                case "2":
                                    if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                        tvSellerOrderDetailsStatus.setText("评级已结束");
                                    } else {
                                        tvSellerOrderDetailsStatus.setText("拼桌已结束");
                                    }
                                    break;
                                case "3":
                                    tvSellerOrderDetailsStatus.setText("评级已结束");
                                    break;
                                case "4":
                                    if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                            tvSellerOrderDetailsStatus.setText("超时未处理，已取消");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("美食家超时未评级");
                                        }
                                    } else {
                                        tvSellerOrderDetailsStatus.setText("拼桌已结束");
                                    }
                                    break;
                                case "5":
                                    tvSellerOrderDetailsStatus.setText("美食家已取消到店评级");
                                    break;
                                case "6":
                                    tvSellerOrderDetailsStatus.setText("商家取消到店评级");
                                    break;
                                case "7":
                                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                        tvSellerOrderDetailsStatus.setText("超时未处理，已取消");
                                    } else {
                                        tvSellerOrderDetailsStatus.setText("品鉴评级超时");
                                    }
                                    break;
                                case "8":
                                    if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                        if (data.memberStatus.equals("0")) {
                                            tvSellerOrderDetailsStatus.setText("申请品鉴评级中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("待品鉴评级");
                                        }
                                    } else {
                                        if (data.memberStatus.equals("0")) {
                                            tvSellerOrderDetailsStatus.setText("拼桌申请中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("已加入拼桌");
                                        }
                                    }
                                    break;
                                case "9":
                                    tvSellerOrderDetailsStatus.setText("商家已拒绝到店评级");
                                    break;
                                case "10":
                                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                        tvSellerOrderDetailsStatus.setText("超时未处理，已取消");
                                    } else {
                                        tvSellerOrderDetailsStatus.setText("品鉴评级超时");
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Non-rating member orders: an applying member sees the applying text.
                            // A joined member sees the waiting-for-rating text when money is
                            // unpaid and the parent is a rating table, and the joined text in all
                            // other cases.
                            switch (data.status) {
                                case "0":
                                    if (data.isGrade) {
                                        tvSellerOrderDetailsStatus.setText("申请评鉴评级中");
                                    }
                                    if (data.memberStatus.equals("0")) {
                                        if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                            tvSellerOrderDetailsStatus.setText("申请品鉴评级中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("拼桌申请中");
                                        }
                                    } else {
                                        if (data.noPaidMoney > 0) {
                                            if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                                tvSellerOrderDetailsStatus.setText("待品鉴评级");
                                            } else {
                                                tvSellerOrderDetailsStatus.setText("已加入拼桌");
                                            }
                                            if (data.stType.equals("1") || data.stType.equals("2") || data.stType.equals("3")) {

                                            } else if (data.stType.equals("4")) {

                                            }
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("已加入拼桌");
                                        }
                                    }
                                    break;
                                case "1":
                                    if (data.memberStatus.equals("0")) {
                                        if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                            tvSellerOrderDetailsStatus.setText("申请品鉴评级中");
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("拼桌申请中");
                                        }
                                    } else {
                                        if (data.noPaidMoney > 0) {
                                            if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                                                tvSellerOrderDetailsStatus.setText("待品鉴评级");
                                            } else {
                                                tvSellerOrderDetailsStatus.setText("已加入拼桌");
                                            }
                                            if (data.stType.equals("1") || data.stType.equals("2") || data.stType.equals("3")) {

                                            } else if (data.stType.equals("4")) {

                                            }
                                        } else {
                                            tvSellerOrderDetailsStatus.setText("已加入拼桌");
                                        }
                                    }
                                    break;
                                case "2":
                                    if (data.noPaidMoney > 0) {
                                        tvSellerOrderDetailsStatus.setText("拼桌已结束");
                                        if (data.stType.equals("1") || data.stType.equals("2") || data.stType.equals("3")) {

                                        } else if (data.stType.equals("4")) {

                                        }
                                    } else {
                                        tvSellerOrderDetailsStatus.setText("拼桌已结束");
                                    }
                                    break;
                                case "5":
                                    // Status "5" here shows the initiator-revoked text, while type
                                    // "1" shows its own revoked wording for the same code.
                                    tvSellerOrderDetailsStatus.setText("发起人已撤销");
                                    break;
                                case "6":
                                    tvSellerOrderDetailsStatus.setText("商家已取消拼桌订单");
                                    break;
                                case "7":
                                    tvSellerOrderDetailsStatus.setText("超时未支付，拼桌已取消");
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (data.memberStatus.equals("2")) {
                        if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                            tvSellerOrderDetailsStatus.setText("品鉴申请未通过");
                        } else {
                            tvSellerOrderDetailsStatus.setText("已被拒绝拼桌");
                        }
                    } else if (data.memberStatus.equals("3")) {
                        if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                            tvSellerOrderDetailsStatus.setText("已取消品鉴评级");
                        } else {
                            tvSellerOrderDetailsStatus.setText("已退出拼桌");
                        }
                    } else if (data.memberStatus.equals("4")) {
                        if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                            tvSellerOrderDetailsStatus.setText("已移除品鉴评级活动");
                        } else {
                            tvSellerOrderDetailsStatus.setText("已被移除拼桌");
                        }
                    } else if (data.memberStatus.equals("5")) {
                        tvSellerOrderDetailsStatus.setText("申请品鉴评级超时，已取消");
                    }
                } else if (data.type.equals("0")) {
                    // Type "0" orders use the same status and sendType wording as the seller
                    // switch above.
                    switch (data.status) {
                        case "0":
                            if (!TextUtils.isEmpty(data.getSendType())) {
                                if (data.getSendType().equals("0")) {
                                    tvSellerOrderDetailsStatus.setText("待用餐");
                                } else if (data.getSendType().equals("1")) {
                                    tvSellerOrderDetailsStatus.setText("待自取");
                                }
                            } else {
                                tvSellerOrderDetailsStatus.setText("待用餐");
                            }
                            break;
                        case "1":
                            if (!TextUtils.isEmpty(data.getSendType())) {
                                if (data.getSendType().equals("0")) {
                                    tvSellerOrderDetailsStatus.setText("用餐中");
                                } else if (data.getSendType().equals("1")) {
                                    tvSellerOrderDetailsStatus.setText("自取中");
                                }
                            } else {
                                tvSellerOrderDetailsStatus.setText("用餐中");
                            }
                            break;
                        case "2":
                            if (!TextUtils.isEmpty(data.getSendType())) {
                                if (data.getSendType().equals("0")) {
                                    tvSellerOrderDetailsStatus.setText("客户已确认用餐");
                                } else if (data.getSendType().equals("1")) {
                                    tvSellerOrderDetailsStatus.setText("客户已确认自取");
                                }
                            } else {
                                tvSellerOrderDetailsStatus.setText("客户已确认用餐");
                            }
                            break;
                        case "5":
                            tvSellerOrderDetailsStatus.setText("客户已取消");
                            break;
                        case "6":
                            tvSellerOrderDetailsStatus.setText("商家已取消拼桌订单");
                            break;
                        case "7":
                            tvSellerOrderDetailsStatus.setText("超时未支付，拼桌已取消");
                            break;
                        default:
                            break;
                    }
                }
            }

            // Sellers and rating orders do nothing on this tap. For the rest, goMenu decides
            // whether unpaid dishes are gathered from every table member or only from this order.
            // For type "1" or "3", stType "1" or "3" sets it when the current user owns the parent
            // table. stType "4" sets it when the current user does not own the table. stType "2"
            // never sets it.
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    } else {
                        if (data.isGrade || data.type.equals("5")) {

                        } else {
                            boolean goMenu = false;
                            if (data.type.equals("1") || data.type.equals("3")) {
                                if (data.stType.equals("1")) {
                                    if (data.smsShareTablesVo != null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                        goMenu = true;
                                    }
                                } else if (data.stType.equals("2")) {

                                } else if (data.stType.equals("3")) {
                                    if (data.smsShareTablesVo != null && data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                        goMenu = true;
                                    }
                                } else if (data.stType.equals("4")) {
                                    if (data.smsShareTablesVo != null && !data.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                        goMenu = true;
                                    }
                                }
                            }

                            // checkMenu is final because the network callback fills it
                            // asynchronously before starting the next screen.
                            final List<MenuCard> checkMenu = new ArrayList<>();
                            if (goMenu) {
                                // 拉取拼桌成员的未付菜品
                                Map<String, Object> params = new ArrayMap<>();
                                params.put("pageNum", 1);
                                params.put("pageSize", "100");
                                params.put("returnUser", "1");
                                params.put("stId", data.stId);
                                // One page of up to 100 members, with user data, is requested for
                                // this table id. Members beyond that page are not included in the
                                // gathered dishes.
                                Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/page", new ResultCallback<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        MyLog.i("test", "issue:" + response);
                                        // A code of 0 means success. The member list is read from
                                        // data.records, and each member's item with noPaidNum
                                        // above 0 becomes one MenuCard whose selectNum is that
                                        // unpaid count.
                                        if (Integer.parseInt(JSONUtil.getJSONString("code", response)) == 0) {
                                            String data1 = JSONUtil.getJSONString("data", response);
                                            List<punchPerson> list = JSONUtil.getList("records", data1, punchPerson.class);
                                            if (list != null) {
                                                for (punchPerson person : list) {
                                                    for (FoodCartInfo info : person.omsOrderItemVoList) {
                                                        if (info.noPaidNum > 0) {
                                                            MenuCard card = new MenuCard();
                                                            card.selectNum = info.noPaidNum;
                                                            card.title = info.title;
                                                            card.icon = info.icon;
                                                            card.id = info.foodId;
                                                            card.price = info.price + "";
                                                            checkMenu.add(card);
                                                        }
                                                    }
                                                }
                                                // When nothing is unpaid and stType is "1", every
                                                // item of every order in this adapter is added with
                                                // its full num as the selected count. For example,
                                                // two orders with items of num 2 and 1 give two
                                                // cards with selectNum 2 and 1.
                                                if (checkMenu.size() == 0 && data.stType.equals("1")) {
                                                    for (PzOrderBean bean : getDatas()) {
                                                        for (FoodCartInfo info : bean.omsOrderItemVoList) {
                                                            MenuCard card = new MenuCard();
                                                            card.selectNum = info.num;
                                                            card.title = info.title;
                                                            card.icon = info.icon;
                                                            card.price = info.price + "";
                                                            card.id = info.foodId + "";
                                                            checkMenu.add(card);
                                                        }
                                                    }
                                                }
                                                // The intent is built with the application context
                                                // but started from the pay view's context, so it
                                                // runs inside the current task. The next screen
                                                // receives the shop owner's id, the shop id and the
                                                // whole order bean.
                                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                                intent.putExtra("checkMenu", (Serializable) checkMenu);
                                                intent.putExtra("userId", data.umsShopVo.userId);
                                                intent.putExtra("shopId", data.umsShopVo.id);
                                                intent.putExtra("fromOrder", true);
                                                intent.putExtra("orderBean", data);
                                                tvPay.getContext().startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }
                                });
                            } else {
                                // The local path only looks at this order's own items, and a null
                                // item list is treated as empty. The result card sets the id from
                                // foodId converted to a string.
                                for (FoodCartInfo info : data.omsOrderItemVoList != null ? data.omsOrderItemVoList : new ArrayList<FoodCartInfo>()) {
                                    if (info.noPaidNum > 0) {
                                        MenuCard card = new MenuCard();
                                        card.selectNum = info.noPaidNum;
                                        card.title = info.title;
                                        card.icon = info.icon;
                                        card.price = info.price + "";
                                        card.id = info.foodId + "";
                                        checkMenu.add(card);
                                    }
                                }
                                if (checkMenu.size() == 0 && data.stType.equals("1")) {
                                    for (PzOrderBean bean : getDatas()) {
                                        for (FoodCartInfo info : bean.omsOrderItemVoList != null ? bean.omsOrderItemVoList : new ArrayList<FoodCartInfo>()) {
                                            MenuCard card = new MenuCard();
                                            card.selectNum = info.num;
                                            card.title = info.title;
                                            card.icon = info.icon;
                                            card.price = info.price + "";
                                            card.id = info.foodId + "";
                                            checkMenu.add(card);
                                        }
                                    }
                                }
                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                intent.putExtra("checkMenu", (Serializable) checkMenu);
                                intent.putExtra("userId", data.umsShopVo.userId);
                                intent.putExtra("shopId", data.umsShopVo.id);
                                intent.putExtra("fromOrder", true);
                                intent.putExtra("orderBean", data);
                                tvPay.getContext().startActivity(intent);
                            }
                        }
                    }
                }
            });

            // The trailing space separates the mode label from the time range that follows. An
            // empty sendType counts as dining in, and any other unknown value leaves the label
            // empty.
            if (!TextUtils.isEmpty(data.getSendType())) {
                if (data.getSendType().equals("0")) {
                    sendType = "到店用餐 ";
                } else if (data.getSendType().equals("1")) {
                    sendType = "到店自取 ";
                }
            } else {
                sendType = "到店用餐 ";
            }

            // Rating orders, and orders whose parent table is a rating table, show only the time
            // range. Other orders prefix it with the mode label, or show the label alone when
            // there is no start date. A rating order without a start date keeps whatever text the
            // view already had.
            if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                if (!TextUtils.isEmpty(data.getStartDate())) {
                    tvSellerTime.setText(new StringBuilder().append(TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate())));
                }
            } else {
                if (data.isGrade || data.type.equals("5")) {
                    if (!TextUtils.isEmpty(data.getStartDate())) {
                        tvSellerTime.setText(new StringBuilder().append(TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate())));
                    }
                } else {
                    if (!TextUtils.isEmpty(data.getStartDate())) {
                        tvSellerTime.setText(new StringBuilder(sendType).append(TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate())));
                    } else {
                        tvSellerTime.setText(sendType);
                    }
                }
            }

            // The pay status string is rendered as HTML. Tapping it re-reads the string and, when
            // it contains the pending-payment text, fires the pay line's click, reusing its menu
            // and navigation logic.
            Spanned sp = Html.fromHtml(data.getPayStatusString(tvSellerPayStatus.getContext()));
            final TextView payStatusText = tvSellerPayStatus;
            payStatusText.setText(sp);
            payStatusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getPayStatusString(payStatusText.getContext()).contains("待支付")) {
                        tvPay.performClick();
                    }
                }
            });
        }

    }

    /**
     * 上报到达/出发
     */
    private void addOrderArrive(final Context context, PzOrderBean data, final int type) {
        // type 1 reports arrival and type 0 reports departure, as the success toasts show. Only
        // arrival is checked against location, and it needs location services on and a shop no
        // more than 300 metres away. Coordinates are also read from the preferences file used for
        // the stored session data.
        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        if (type == 1) {
            if (PremissionNewUtils.isOPen2(context)) {
                //判断距离是否在300米内
                long distance = 0;
                // The target is umsShopVo when present, then umsShopVo1, then the order's own
                // coordinates. If none are available, distance stays 0 and the 300-metre check
                // passes.
                if (data.umsShopVo != null) {
                    distance = DistanceUtils.getDistance(context,data.umsShopVo.longitude,data.umsShopVo.latitude);
                }else if(data.umsShopVo1 != null){
                    distance = DistanceUtils.getDistance(context,data.umsShopVo1.longitude,data.umsShopVo1.latitude);
                }else {
                    if (!TextUtils.isEmpty(data.longitude)&&!TextUtils.isEmpty(data.latitude)){
                        distance = DistanceUtils.getDistance(context,data.longitude,data.latitude);
                    }
                }

                if (distance <= 300){
                }else {
                    // Arriving from too far away only shows an explanation, then returns without
                    // any request.
                    new ConfirmDialog.Builder(context)
                            .setMessage("我已到达现场\n系统检测到距离目的地大于300米，请在距目的地小于300米再操作。")
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                }
            } else {
                // With location off, a dialog that cannot be dismissed by back or outside taps
                // offers the system location settings. The method returns, so the user must report
                // again after enabling location.
                Dialog dialog = new CustomDialog.Builder(context)
                        .setTitle("开启位置")
                        .setMessage("开启位置后确认到达")
                        .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent1 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                context.startActivity(intent1);
                            }
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
        // The address parts come from SPManager, and latitude and longitude from the preferences
        // opened above, defaulting to empty strings when they were never stored.
        Map<String, Object> params = new ArrayMap<>();
        params.put("province", SPManager.getCurrentUserProvince(context));
        params.put("address", SPManager.getCurrentUserPoi(context));
        params.put("city", SPManager.getCurrentUserCity(context));
        params.put("town", SPManager.getCurrentUserTown(context));
        params.put("latitude", preferences.getString("USER_LATITUDE", ""));
        params.put("longitude", preferences.getString("USER_LONGITUDE", ""));
        params.put("orderId", data.id);
        params.put("type", type + "");
        Utils.addOrderArrive(params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("addOrderArrive", "onResponse:" + response);
                if (Utils.getRestObjectFromString(response).isOk()) {
                    // On success a PzChangeModel is posted on the default EventBus so subscribers
                    // can reload order data. Errors are ignored without feedback.
                    EventBus.getDefault().post(new PzChangeModel());
                    if (type == 0) {
                        ToastUtils.showToast(context, "我已出发");
                    } else if (type == 1) {
                        ToastUtils.showToast(context, "我已到达");
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    public void addFoodView() {

    }

    /**
     * Callbacks a host screen can implement for order card actions.
     */
    public interface ItemListener {
        void onManageGradeBuyer(PzOrderBean data);

        void onManage(PzOrderBean data);

        void onShowDetail(ImageView ivFood, int gravity, int position);

        /**
         * The cancel row calls this with the buyer's user id and the full order bean.
         */
        void onMenuSwitchClick(String userId, PzOrderBean data);

        void onEndOrder(PzOrderBean data);

        void showLocation(String latitude, String longitude, String markerTitle, String markerSnippet);

        void onCheckGradeClick(String stId, String orderId);

        void onUserHeadClick(String userId, String nickName);

        void onFavUserClick(boolean isCollect, String userId, int position);

        void onReportShop(PzOrderBean data);

        void onReportPz(PzOrderBean data);
    }
}
