/*
 * Binds each FoodCartInfo of an order into the row_food_card layout for a RecyclerView. Without a
 * detail adapter every row becomes a placeholder card. Otherwise a row shows image, title, price,
 * count, a change badge, an unpaid tag and a buy bar. Whether the buy bar shows depends on
 * info.isShowAdd, the order status and whether the logged-in user is a buyer in punchPersonList.
 * The lookup results are kept in fields across binds, and like taps go to the shared
 * ItemClickListener.
 */
package com.calnoria.chating.view.order.pz;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Each item is one dish; fatherPosition and userId are only passed on to info.isShowAdd to decide
 * the buy bar.
 */
public class PzOrderDishesMenuAdapter extends CommonAdapter<FoodCartInfo> {
    private PzOrderDishesDetailAdapter adapter;
    private punchPerson info;
    public PzOrderDishesDetailAdapter.ItemClickListener listener;
    private int fatherPosition;
    private boolean isSingle;
    private String orderId;
    private String userId;
    List<punchPerson> punchPersonList;

    /**
     * Set by the buyer lookup in convert and kept for the adapter's lifetime; an empty string
     * means no value has been found yet.
     */
    String myOrderId = "";
    String myUserId = "";
    String masterUserId = "";
    /**
     * Becomes true once the logged-in user matches a buyer and is never set back to false, so it
     * stays true for every later row.
     */
    boolean hasJoin = false;

    /**
     * Taken from the constructor; if empty, the first bound row copies it from the first
     * punchPerson in the list.
     */
    String status = "";
    String memberStatus = "";


    public PzOrderDishesMenuAdapter(Context context, PzOrderDishesDetailAdapter adapter, String userId, List<FoodCartInfo> data, punchPerson info, PzOrderDishesDetailAdapter.ItemClickListener listener, int fatherPosition, boolean isSingle, String orderId, List<punchPerson> punchPersonList, String status, String memberStatus) {
        super(context, R.layout.row_food_card, data);
        this.adapter = adapter;
        this.info = info;
        this.listener = listener;
        this.fatherPosition = fatherPosition;
        this.isSingle = isSingle;
        this.orderId = orderId;
        this.userId = userId;
        this.punchPersonList = punchPersonList;
        this.status = status;
        this.memberStatus = memberStatus;
    }


    /**
     * Leaves the detail adapter null, so convert draws only placeholder cards and never reads info
     * or the listener.
     */
    public PzOrderDishesMenuAdapter(Context context, List<FoodCartInfo> data) {
        super(context, R.layout.row_food_card, data);
    }

    @Override
    protected void convert(ViewHolder holder, final FoodCartInfo foodCartInfo, final int position) {

        ImageView img_bg = holder.getView(R.id.img_bg);

        NumPeopleTextView tv_like_num = holder.getView(R.id.tv_like_num);
        TextView tv_price = holder.getView(R.id.tv_price);

        LinearLayout ll_content = holder.getView(R.id.ll_content);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_reduce = holder.getView(R.id.tv_del_num);
        ImageView iv_add = holder.getView(R.id.tv_add_num);
        TextView tv_error_reason = holder.getView(R.id.tv_error_reason);
        TextView tv_select_num = holder.getView(R.id.tv_select_num);
        FlashTextView tv_new_order = holder.getView(R.id.tv_new_order);

        LinearLayout ll_buy = holder.getView(R.id.ll_buy);

        TextView tv_nopaid_tag = holder.getView(R.id.tv_nopaid_tag);
        LinearLayout layout_empty = holder.getView(R.id.layout_empty);

        // Icons are reset to gray on every bind because row views are reused.
        iv_reduce.setImageResource(R.mipmap.icon_reduce_gray);
        iv_add.setImageResource(R.mipmap.icon_addto_gray);
        // Placeholder path: only positions 0 and 1 get a background image here, and the method
        // returns before any dish data is read.
        if (adapter == null) {
            tv_select_num.setTextColor(Color.parseColor("#BCC2D1"));
            iv_reduce.setImageResource(R.mipmap.icon_reduce_gray);
            iv_add.setImageResource(R.mipmap.icon_addto_gray);

            img_bg.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);

            if (position == 0) {
                layout_empty.setBackgroundResource(R.mipmap.bg_add_menu1);
            } else if (position == 1) {
                layout_empty.setBackgroundResource(R.mipmap.bg_add_menu2);
            }
            return;
        } else {
            img_bg.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }

        // The unpaid tag needs noPaidMoney above zero and an info.stType other than "5". For
        // example, noPaidNum 2 shows "未支付 x2".
        if (foodCartInfo.noPaidMoney > 0) {
            if(!TextUtils.isEmpty(info.stType) && info.stType.equals("5") ) {
                tv_nopaid_tag.setVisibility(View.GONE);
            }else{
                tv_nopaid_tag.setText("未支付 x" + foodCartInfo.noPaidNum);
                tv_nopaid_tag.setVisibility(View.VISIBLE);
            }
        } else {
            tv_nopaid_tag.setVisibility(View.GONE);
        }
        // Rows with isHead 8 hide the buy bar, image and content. Their cover URL falls back to
        // the user's head URL when empty, but it is only logged.
        if (foodCartInfo.isHead == 8) {
            ll_buy.setVisibility(View.GONE);
            img_bg.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            if (foodCartInfo.entityMediaList != null && foodCartInfo.entityMediaList.size() > 0) {

                String coverUrl = foodCartInfo.entityMediaList.get(0).getShowCover();
                MyLog.i("testCover", "coverUrl1:" + coverUrl);
                if (StringUtils.isEmpty(coverUrl) && foodCartInfo.userVo != null) {
                    coverUrl = foodCartInfo.userVo.getHeadUrl();
                }
                MyLog.i("testCover", "coverUrl3:" + coverUrl);
            }
        } else {
            img_bg.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);

            // Needs both the list and a logged-in user. The loop stops at the first buyer whose
            // userId equals the current user's id and stores that entry's order and user ids.
            if (punchPersonList != null && UserManager.getInstance().getUserInfoNew() != null) {

                for (punchPerson punchPersonTemp : punchPersonList) {

                    if (TextUtils.isEmpty(status)) {
                        status = punchPersonTemp.status;
                    }
                    if (TextUtils.isEmpty(masterUserId)) {
                        masterUserId = punchPersonTemp.buyer.userId;
                    }
                    if (punchPersonTemp.buyer.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                        hasJoin = true;
                        myOrderId = punchPersonTemp.getId();
                        myUserId = punchPersonTemp.getUserId();

                        break;
                    }
                }
            }

            // If info.isShowAdd refuses, a joined user still gets the bar when status is anything
            // but "0" or "1". When status is "0" or "1", the bar also needs memberStatus "1".
            if (info.isShowAdd(fatherPosition, userId)) {
                ll_buy.setVisibility(View.VISIBLE);
            } else {
                ll_buy.setVisibility(View.GONE);

                if (punchPersonList != null && hasJoin) {

                    if(status.equals("0") || status.equals("1") ) {
                        if(memberStatus.equals("1")) {
                            ll_buy.setVisibility(View.VISIBLE);
                        }
                    }else{
                        ll_buy.setVisibility(View.VISIBLE);
                    }
                }
            }
            // thumbnail resized by the image service
            Glide.with(img_bg.getContext())
                    .load(foodCartInfo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(img_bg);
            // The title is cleared when it is empty, so a reused view never keeps the previous
            // dish's title.
            if (!StringUtils.isEmpty(foodCartInfo.title)) {
                tv_title.setText(foodCartInfo.title);
            } else {
                tv_title.setText("");
            }

            // Badge text is "增" or "减" followed by the absolute count and "份". For example,
            // changeNum 3 gives "增3份" and -2 gives "减2份". A count of zero or a missing change_info
            // hides the badge.
            if (foodCartInfo.change_info != null) {

                int changeNum = foodCartInfo.change_info.getChangeNum();

                if (changeNum == 0) {
                    tv_new_order.setVisibility(View.GONE);
                } else {
                    tv_new_order.setVisibility(View.VISIBLE);
                    String changeDes = changeNum > 0 ? "增" : "减";
                    String text = changeDes + "" + Math.abs(changeNum) + "份";
                    tv_new_order.setText(text);
                }
            } else {
                tv_new_order.setVisibility(View.GONE);
            }
            // The price is formatted by PriceUtils behind a "¥" sign, and the count is shown as
            // plain decimal text.
            tv_price.setText("¥" + PriceUtils.formatPrice(foodCartInfo.price));
            tv_select_num.setText("" + foodCartInfo.num);
            // The reason line is made visible on every dish row, whatever getChangeReason returns.
            tv_error_reason.setVisibility(View.VISIBLE);
            tv_error_reason.setText(foodCartInfo.getChangeReason());
        }
        // The image gets a listener that does nothing when tapped.
        img_bg.setOnClickListener(v -> {
        });

        // The listener is null when the short constructor was used, so the check keeps the tap
        // from failing. Otherwise the tap sends the food id and the row position.
        tv_like_num.setOnClickListener(v -> {
            if (listener != null) {
                listener.foodLikeClick(foodCartInfo.getFoodId(), position);
            }

        });
    }
}
