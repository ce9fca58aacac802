/*
 * Binds each order in a list to one row of a live-sale order screen, showing the buyer's profile,
 * the ordered dishes, the payment summary and a status label. The recycler calls convert once per
 * visible row, and the row reads only the PzOrderBean at that position. Tapping follow sends a
 * request to the server, and only a successful response flips the buyer's isCollect flag and
 * redraws the row. That way the follow icon and its label always come from that flag. Other taps
 * open the buyer's label pictures, a chat with the buyer, or the order detail screen.
 */
package com.calnoria.chating.view.live;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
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
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.OrderDishesMenuAdapter;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LiveOrderDetailAdapter extends CommonAdapter<PzOrderBean> {
    private boolean showMore = false;


    private ItemListener listener;
    private boolean isDetail = false;

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    /**
     * Sets the buyer's isCollect flag from isSellerAdapter and redraws only that row. It returns
     * quietly if the list or that row's buyer is null, but position must still be a valid index
     * into the list.
     */
    public void setCollectUser(int position, boolean isSellerAdapter) {
        if (getDatas() == null || getDatas().get(position).buyer == null) {
            return;
        }
        getDatas().get(position).buyer.isCollect = isSellerAdapter;
        notifyItemChanged(position);
    }

    /**
     * Every row inflates the same layout, and CommonAdapter calls convert to fill it.
     */
    public LiveOrderDetailAdapter(final Context context, final List<PzOrderBean> datas) {
        super(context, R.layout.adapter_live_order_detail, datas);
    }

    /**
     * The row is recycled, so every view that can change is set on both branches of each check.
     * The exceptions are the status switches, where an unlisted value sets nothing. data.buyer and
     * data.status must be non-null, because both are read without a check.
     */
    @Override
    protected void convert(final ViewHolder holder, final PzOrderBean data, final int position) {

        LinearLayout ll_baseitem = holder.getView(R.id.ll_baseitem);
        TextView tv_seller_order_details_status = holder.getView(R.id.tv_seller_order_details_status);
        TextView tv_seller_pay_status = holder.getView(R.id.tv_seller_pay_status);
        TextView tv_seller_time_title = holder.getView(R.id.tv_seller_time_title);
        TextView tv_seller_time = holder.getView(R.id.tv_seller_time);
        RecyclerView rv_food_menu = holder.getView(R.id.rv_food_menu);

        TextView tv_age_seller = holder.getView(R.id.tv_age_seller);
        TagFlowLayout tags_user_seller = holder.getView(R.id.tags_user_seller);
        LinearLayout ll_focus_on_seller = holder.getView(R.id.ll_focus_on_seller);
        TextView tv_focus_on_seller = holder.getView(R.id.tv_focus_on_seller);
        ImageView iv_focus_on_seller = holder.getView(R.id.iv_focus_on_seller);
        LinearLayout ll_tie_yx_seller = holder.getView(R.id.ll_tie_yx_seller);
        LinearLayout ll_contact_user_seller = holder.getView(R.id.ll_contact_user_seller);

        TextView tv_pay = holder.getView(R.id.tv_pay);
        TextView tv_create_time = holder.getView(R.id.tv_create_time);
        LinearLayout ll_create_time = holder.getView(R.id.ll_create_time);

        LinearLayout ll_teast = holder.getView(R.id.ll_teast);
        ImageView img_head_seller = holder.getView(R.id.img_head_seller);
        ImageView img_user_tag_seller = holder.getView(R.id.img_user_tag_seller);

        TextView tv_teast = holder.getView(R.id.tv_teast);

        TextView tv_name_seller = holder.getView(R.id.tv_name_seller);
        TextView tv_uuid_seller = holder.getView(R.id.tv_uuid_seller);

        // A query is added to the icon URL that asks the image service for a version resized to
        // width 150. Glide then caches the data it loads on disk.
        Glide.with(img_head_seller.getContext())
                .load(data.buyer.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_head_seller);

        tv_name_seller.setText(Utils.getSimpleString(data.buyer.nickName));
        tv_uuid_seller.setText("番号 " + data.buyer.inviteCode);
        img_user_tag_seller.setImageDrawable(data.buyer.getUserDrawable(img_user_tag_seller.getContext()));

        // The age label is hidden when empty so the row does not keep a recycled row's age.
        if (!TextUtils.isEmpty(data.buyer.ageTag)) {
            tv_age_seller.setVisibility(View.VISIBLE);
            tv_age_seller.setText(data.buyer.ageTag);
        } else {
            tv_age_seller.setVisibility(View.GONE);
        }

        // With no labels the tag area is hidden. Otherwise a new TagAdapter is attached on every
        // bind, so the tags always match this row's buyer.
        if (data.buyer.labels != null) {
            tags_user_seller.setVisibility(View.VISIBLE);
            // The inflater is created lazily from the tag view's context the first time any row
            // needs it. Later binds reuse it.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(tags_user_seller.getContext());
            }
            tags_user_seller.setAdapter(new TagAdapter(data.buyer.labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, tags_user_seller,
                            false);
                    tv.setText(data.buyer.labels.get(position));
                    return tv;
                }
            });
        } else {
            tags_user_seller.setVisibility(View.GONE);
        }
        // Both the icon and its text come from isCollect alone. This is why the follow handlers
        // below only flip the flag and ask for a redraw.
        iv_focus_on_seller.setBackgroundResource(data.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
        tv_focus_on_seller.setText(data.buyer.isCollect ? "已关注" : "关注");

        ll_focus_on_seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unfollowing needs confirmation in a dialog, while following is sent at once.
                // Both paths call the same collectUser request, so the server toggles the current
                // state.
                if (data.buyer.isCollect) {
                    new CustomDialog.Builder(ll_focus_on_seller.getContext()).setMessage("确认取消关注吗？").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed before the request, so a slow response
                            // cannot leave it open.
                            Utils.collectUser(data.buyer.userId, new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(String o) {
                                    // The toast text is chosen before the flag flips, so it
                                    // describes the new state. For example, isCollect true gives
                                    // "已取消关注" and then false.
                                    if (Utils.getRestObjectFromString(o).isOk()) {
                                        ToastUtils.showToast(ll_focus_on_seller.getContext(), data.buyer.isCollect ? "已取消关注" : "已关注");

                                        data.buyer.isCollect = !data.buyer.isCollect;

                                        // notifyItemChanged runs convert again for this row, which
                                        // redraws the icon and text from the flipped flag.
                                        notifyItemChanged(position);
                                    }
                                }
                            });
                        }
                    }).create().show();
                } else {
                    // Same success handling as the confirmed path: toast from the old flag, then
                    // flip it, then redraw.
                    Utils.collectUser(data.buyer.userId, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String o) {
                            if (Utils.getRestObjectFromString(o).isOk()) {
                                ToastUtils.showToast(ll_focus_on_seller.getContext(), data.buyer.isCollect ? "已取消关注" : "已关注");
                                data.buyer.isCollect = !data.buyer.isCollect;

                                notifyItemChanged(position);
                            }
                        }
                    });
                }
            }
        });

        ll_tie_yx_seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviewLablePictureActivity.jumpActivity(view.getContext(), data.buyer.userId);
            }
        });

        ll_contact_user_seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatActivity.jumpChatActivity(view.getContext(), data.buyer.userId, data.buyer.nickName);
            }
        });

        // The dish list scrolls sideways and is rebuilt on each bind. It is hidden when the list
        // is null or empty.
        if (data.omsOrderItemVoList != null && data.omsOrderItemVoList.size() > 0) {
            rv_food_menu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rv_food_menu.setAdapter(new OrderDishesMenuAdapter(mContext, data.omsOrderItemVoList, data, true));
            rv_food_menu.setVisibility(View.VISIBLE);
        } else {
            rv_food_menu.setVisibility(View.GONE);
        }

        // The pay status string holds HTML markup, so it is parsed before display.
        tv_seller_pay_status.setText(Html.fromHtml(data.getPayStatusString(tv_seller_pay_status.getContext())));

        // With no start date the duration text is cleared, so a recycled row does not keep its
        // earlier value.
        if (!TextUtils.isEmpty(data.getStartDate())) {
            tv_seller_time.setText(TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate()) + "");
        } else {
            tv_seller_time.setText("");
        }

        tv_create_time.setText(data.getCreateDate());

        // Graded orders, or type "5", replace the payment text with the free-grading label.
        // isGrade is tested first, so type is only read (and must be non-null) when isGrade is
        // false. On the other branch the time title is left as it was.
        if (data.isGrade || data.type.equals("5")) {
            tv_seller_time_title.setText("评级");
            tv_pay.setText("评级免单");
        } else {
            // If money is still owed, the paid part is shown only when it is positive. Example:
            // paidMoney 20, noPaidMoney 30 shows the paid 20 and then the owed 30 in orange. With
            // paidMoney 0, only the orange owed amount appears.
            if (data.noPaidMoney > 0) {
                if (data.paidMoney > 0) {
                    tv_pay.setText(Html.fromHtml("已付款¥" + PriceUtils.formatPrice(data.paidMoney) + " <font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(data.noPaidMoney) + "</font>"));
                } else {
                    tv_pay.setText(Html.fromHtml("<font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(data.noPaidMoney) + "</font>"));
                }
            } else {
                // When nothing is owed, a linked share-table record that is graded or of type "5"
                // shows the free-grading label instead of the paid amount. That record's type is
                // read only when its isGrade is false.
                if (data.smsShareTablesVo != null && (data.smsShareTablesVo.isGrade || data.smsShareTablesVo.type.equals("5"))) {
                    tv_pay.setText("评级免单");
                } else {
                    tv_pay.setText(Html.fromHtml("已付款¥" + PriceUtils.formatPrice(data.paidMoney)));
                }
            }
        }

        //订单状态显示
        if (data.isGrade) {
            // Graded orders use their own label set. Statuses "0" and "1" read as invitation in
            // progress, and "2" and "3" as grading complete. A status not listed here sets
            // nothing.
            switch (data.status){
                case "0":
                    tv_seller_order_details_status.setText("拼桌邀约中");
                    break;
                case "1":
                    tv_seller_order_details_status.setText("拼桌邀约中");
                    break;
                case "2":
                    tv_seller_order_details_status.setText("评级完成");
                    break;
                case "3":
                    tv_seller_order_details_status.setText("评级完成");
                    break;
                case "4":
                    // Statuses "4", "7" and "10" share one label pair. The signed-in user's seller
                    // permission picks the seller-facing timeout text. Any other user gets the
                    // text saying the reviewer did not grade in time.
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        tv_seller_order_details_status.setText("超时未处理，已取消");
                    }else {
                        tv_seller_order_details_status.setText("美食家超时未评级");
                    }
                    break;
                case "5":
                    tv_seller_order_details_status.setText("已移除品鉴评级活动");
                    break;
                case "6":
                    tv_seller_order_details_status.setText("商家取消到店评级");
                    break;
                case "7":
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        tv_seller_order_details_status.setText("超时未处理，已取消");
                    }else {
                        tv_seller_order_details_status.setText("美食家超时未评级");
                    }
                    break;
                case "8":
                    // A user who has passed, or is passing, the reviewer check sees that they are
                    // applying for grading. Everyone else sees a general application-pending
                    // label.
                    if (UserManager.getInstance().getUserInfoNew().isPassFoodCat() ||
                            UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
                        tv_seller_order_details_status.setText("申请品鉴评级中");
                    } else {
                        tv_seller_order_details_status.setText("评级申请中");
                    }
                    break;
                case "9":
                    tv_seller_order_details_status.setText("品鉴申请未通过");
                    break;
                case "10":
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        tv_seller_order_details_status.setText("超时未处理，已取消");
                    }else {
                        tv_seller_order_details_status.setText("美食家超时未评级");
                    }
                    break;
            }
        }else {
            // For ordinary orders, the send type decides between dine-in and pickup wording. "0"
            // or an empty send type gives the dining label, and "1" gives the pickup label. Any
            // other non-empty send type, or a status outside "0", "1", "2", "5", "6" and "7", sets
            // nothing.
            switch (data.status) {
                case "0":
                    if (!TextUtils.isEmpty(data.getSendType())) {
                        if (data.getSendType().equals("0")) {
                            tv_seller_order_details_status.setText("待用餐");
                        } else if (data.getSendType().equals("1")) {
                            tv_seller_order_details_status.setText("待自取");
                        }
                    } else {
                        tv_seller_order_details_status.setText("待用餐");
                    }
                    break;
                case "1":
                    if (!TextUtils.isEmpty(data.getSendType())) {
                        if (data.getSendType().equals("0")) {
                            tv_seller_order_details_status.setText("用餐中");
                        } else if (data.getSendType().equals("1")) {
                            tv_seller_order_details_status.setText("自取中");
                        }
                    } else {
                        tv_seller_order_details_status.setText("用餐中");
                    }
                    break;
                case "2":
                    if (!TextUtils.isEmpty(data.getSendType())) {
                        if (data.getSendType().equals("0")) {
                            tv_seller_order_details_status.setText("客户已确认用餐");
                        } else if (data.getSendType().equals("1")) {
                            tv_seller_order_details_status.setText("客户已确认自取");
                        }
                    } else {
                        tv_seller_order_details_status.setText("客户已确认用餐");
                    }
                    break;
                // Statuses "5", "6" and "7" ignore the send type and name who cancelled: the
                // customer, the merchant, or a timeout on payment.
                case "5":
                    tv_seller_order_details_status.setText("客户已取消");
                    break;
                case "6":
                    tv_seller_order_details_status.setText("商家已取消");
                    break;
                case "7":
                    tv_seller_order_details_status.setText("超时未支付，订单已取消");
                    break;
            }
        }

        // A tap anywhere on the row opens the sale order detail screen for this order's id.
        ll_baseitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveAnchorSaleOrderDetailItemActivity.jumpActivity(ll_baseitem.getContext(), data.id);
            }
        });
    }

    /**
     * Callbacks for row actions such as ending or reporting an order, showing a location, opening
     * a user, checking a grade, toggling a favourite and managing an order. An owner registers
     * them through setListener, and each passes the order or the identifiers the action needs.
     */
    public interface ItemListener {
        void onEndOrder(PzOrderBean data);

        void onReportPz(PzOrderBean data);

        void onReportShop(PzOrderBean data);

        void onShowDetail(ImageView imageView, int position, int subPosition);

        void showLocation(String name, String address, String latitude, String longitude);

        void onUserHeadClick(String userId, String userNickName);

        void onCheckGradeClick(String gradeId, String gradeCode);

        void onFavUserClick(boolean isFav, String userId, int position);

        void onManage(PzOrderBean data);

        void onManageGradeBuyer(PzOrderBean data);

        void onMenuSwitchClick(String orderId, PzOrderBean data);

    }

}
