/*
 * RecyclerView adapter that draws the food rows of one shared-table order and lets the user change
 * how many of each dish they ordered. convert picks one of two row layouts by info.isHead: a
 * cover-image tile or a full card with price, title, change badge and unpaid tag. The add and
 * remove taps check orderBean's status and memberStatus, then change info.num in place and show it
 * at once before calling addPzFood. addPzFood sends the count delta, posts an EventBus refresh on
 * success, and calls revertNum to undo the local change on failure. The list items, orderBean and
 * hideBuyLayout are state shared by the bind code and the click handlers.
 */
package com.calnoria.chating.view.adapter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.punch.DishesDetailsAdapter;
import com.calnoria.chating.view.order.dialog.OrderChangeBySellerDialogActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class OrderDishesMenuAdapter extends CommonAdapter<FoodCartInfo> {

    /**
     * Order whose status and memberStatus gate the add and remove taps and whose id addPzFood
     * sends; when null, both taps return without doing anything.
     */
    private PzOrderBean orderBean;
    /**
     * Receives like taps from tvLikeNum with the food id and row position; while it is null, like
     * taps have no effect.
     */
    public DishesDetailsAdapter.ItemClickListener listener;
    /**
     * When true, ll_buy is hidden on every non-head row whatever the order status is.
     */
    private boolean hideBuyLayout = false;//隐藏购买按钮

    public OrderDishesMenuAdapter(Context context, List<FoodCartInfo> datas, PzOrderBean orderBean) {
        super(context, R.layout.row_food_card_order, datas);
        this.listener = listener;
        this.orderBean = orderBean;
    }

    /**
     * Same as the three-argument constructor, but also sets whether the buy controls are hidden.
     */
    public OrderDishesMenuAdapter(Context context, List<FoodCartInfo> datas, PzOrderBean orderBean, boolean hideBuyLayout) {
        this(context, datas, orderBean);
        this.hideBuyLayout = hideBuyLayout;
    }
    /**
     * convert reads this flag only when it binds a row, so rows already on screen keep their old
     * look until they are bound again.
     */
    public void setHideBuyLayout(boolean hideBuyLayout){
        this.hideBuyLayout = hideBuyLayout;
    }
    @Override
    protected void convert(ViewHolder holder, final FoodCartInfo info, final int position) {
        ImageView imgBg =  holder.getView(R.id.img_bg);
        NumPeopleTextView tvLikeNum = holder.getView(R.id.tv_like_num);
        TextView tv_price = holder.getView(R.id.tv_price);
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        TextView tvTitle = holder.getView(R.id.tv_title);

        View tv_add_num = holder.getView(R.id.tv_add_num);
        TextView tv_error_reason = holder.getView(R.id.tv_error_reason);

        TextView tv_select_num = holder.getView(R.id.tv_select_num);
        CardView cv_root = holder.getView(R.id.cv_root);

        FlashTextView tvNew = holder.getView(R.id.tv_new_order);

        View select_view = holder.getView(R.id.select_view);
        LinearLayout ll_buy = holder.getView(R.id.ll_buy);
        SimpleDraweeView img_eat_bg = holder.getView(R.id.img_eat_bg);
        TextView tv_nopaid_tag = holder.getView(R.id.tv_nopaid_tag);
        // Cover-only tile: the buy controls, card image and content are hidden, and img_eat_bg
        // shows a cover picture.
        if(info.isHead==8){
            ll_buy.setVisibility(View.GONE);
            img_eat_bg.setVisibility(View.VISIBLE);
            imgBg.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            // The cover comes from the first media entry; if its cover string is empty, the user's
            // head image is used instead. When there is no media, no image load is made.
            if (info.entityMediaList != null && info.entityMediaList.size() > 0) {
                String coverUrl = info.entityMediaList.get(0).getShowCover();
                MyLog.i("testCover","coverUrl1:"+coverUrl);
                if (StringUtils.isEmpty(coverUrl)) {
                    if(info.userVo!=null) {
                        coverUrl =  info.userVo.getHeadUrl();
                    }
                }
                MyLog.i("testCover","coverUrl3:"+coverUrl);

                // The query suffix asks the image service for a copy resized to 300 pixels wide.
                MyLoadingImg.load(imgBg.getContext(), img_eat_bg, coverUrl,
                        "?x-oss-process=image/resize,w_300,limit_0");
            }

        }else {

            imgBg.setVisibility(View.VISIBLE);
            img_eat_bg.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);


            if (!hideBuyLayout) {
                if(orderBean!=null&&(orderBean.status.equals("0")||orderBean.status.equals("1"))) {
                    ll_buy.setVisibility(View.VISIBLE);
                }else{
                    ll_buy.setVisibility(View.VISIBLE);
                }
            } else {
                ll_buy.setVisibility(View.GONE);
            }

            // The selection marker is shown only while this dish has a positive count.
            select_view.setVisibility(info.num>0?View.VISIBLE:View.GONE);
            // The icon URL gets a 150-pixel-wide resize suffix; DiskCacheStrategy.SOURCE keeps the
            // downloaded source data in Glide's disk cache.
            Glide.with(imgBg.getContext()).load(info.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgBg);

            // A null or empty title is set to "" so a recycled row does not keep the previous
            // dish's title.
            if(!StringUtils.isEmpty(info.title)) {
                tvTitle.setText(info.title);
            }else{
                tvTitle.setText("");
            }


            // Change badge: a changeNum of 3 gives "增3份", -2 gives "减2份", and 0 or a missing
            // change_info hides the badge.
            if (info.change_info != null) {
                int changeNum = info.change_info.getChangeNum();
                if (changeNum == 0) {
                    tvNew.setVisibility(View.GONE);
                } else {
                    tvNew.setVisibility(View.VISIBLE);
                    tvNew.setText(new StringBuilder((changeNum > 0 ? "增" : "减")).append(Math.abs(changeNum)).append("份"));
                }
            } else {
                tvNew.setVisibility(View.GONE);
            }

            tv_price.setText("¥" + PriceUtils.formatPrice(info.price));




            // The count is turned into a String first, because setText(int) would treat the number
            // as a string resource id.
            tv_select_num.setText(info.num + "");

            // Every non-head row shows the change reason, even if it is empty.
            tv_error_reason.setVisibility(View.VISIBLE);
            tv_error_reason.setText(info.getChangeReason());
            // The unpaid tag needs noPaidMoney above zero and is left out when stType is "5"; for
            // example, noPaidNum 2 shows "未支付 x2".
            if(info.noPaidMoney>0){
                if(orderBean!=null&&!TextUtils.isEmpty(orderBean.stType)&&orderBean.stType.equals("5")){
                    tv_nopaid_tag.setVisibility(View.GONE);
                }else {
                    tv_nopaid_tag.setText("未支付 x" + info.noPaidNum);
                    tv_nopaid_tag.setVisibility(View.VISIBLE);
                }
            }else{
                tv_nopaid_tag.setVisibility(View.GONE);
            }
        }

        imgBg.setOnClickListener(v -> {
        });
        // Add tap: the checks below stop it for orders that have ended and for members who are no
        // longer at the table.
        tv_add_num.setOnClickListener(v -> {
            if (orderBean == null) {
                return;
            }
            // Only status "0" or "1" counts as an open order; any other value is reported as
            // ended.
            if(!orderBean.status.equals("0")&&!orderBean.status.equals("1")){
                ToastUtils.showToast(mContext,"订单已结束");
                return;
            }
            // memberStatus values "2" to "5" each show their own message and stop the tap.
            if(orderBean.memberStatus.equals("2")){
                ToastUtils.showToast(mContext,"已被拒绝拼桌");
                return;
            }else if(orderBean.memberStatus.equals("3")){
                ToastUtils.showToast(mContext,"已退出拼桌");
                return;
            }else if(orderBean.memberStatus.equals("4")){
                ToastUtils.showToast(mContext,"已被移除拼桌");
                return;
            }else if(orderBean.memberStatus.equals("5")){
                ToastUtils.showToast(mContext,"订单已结束");
                return;
            }

            // Only non-sellers can add here; a seller's tap does nothing. The displayed count is
            // raised before the request returns and is reverted if the request fails.
            if(!UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                info.num++;
                tv_select_num.setText(info.num + "");
                addPzFood(info.foodId, 1);
            }
        });
        tvLikeNum.setOnClickListener(v -> {
            if(listener!=null) {
                listener.foodLikeClick(info.getFoodId(),position);
            }
        });
        // Remove tap: it runs the same order and member checks as the add tap, but a seller is
        // sent to the change dialog activity instead of changing the count here.
        holder.getView(R.id.tv_del_num).setOnClickListener(v -> {
            if (orderBean == null) {
                return;
            }
            if (!orderBean.status.equals("0") && !orderBean.status.equals("1")) {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }
            if (orderBean.memberStatus.equals("2")) {
                ToastUtils.showToast(mContext, "已被拒绝拼桌");
                return;
            } else if (orderBean.memberStatus.equals("3")) {
                ToastUtils.showToast(mContext, "已退出拼桌");
                return;
            } else if (orderBean.memberStatus.equals("4")) {
                ToastUtils.showToast(mContext, "已被移除拼桌");
                return;
            } else if (orderBean.memberStatus.equals("5")) {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }
            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                OrderChangeBySellerDialogActivity.jumpActivity(v.getContext(), info, orderBean);
                return;
            }
            // Nothing is sent when the count is already zero.
            if (info.num <= 0) {
                return;
            }

            // An order in status "1" without isGrade needs a confirmation that the money will not
            // be refunded; the count changes only on the positive button, and the negative button
            // just closes the dialog.
            if (orderBean.isGrade == false && orderBean.status.equals("1")) {
                new CustomDialog.Builder(holder.getView(R.id.tv_del_num).getContext())
                        .setMessage("用餐时间已开始，无法退回菜品金额")
                        .setTitle("温馨提示")
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                info.num--;
                                // Keeps the count from going below zero, and the request still
                                // sends -1.
                                if (info.num < 0) {
                                    info.num = 0;
                                }
                                tv_select_num.setText(info.num + "");
                                addPzFood(info.foodId, -1);
                                dialog.dismiss();
                            }
                        }).create().show();

            } else {
                // In all other cases the count is lowered and sent without asking.
                info.num--;
                if (info.num < 0) {
                    info.num = 0;
                }
                tv_select_num.setText(info.num + "");
                addPzFood(info.foodId, -1);
            }
        });

        holder.getView(R.id.img_eat_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Sends one item with the count delta (+1 or -1, not the new total) for the current order. It
     * reads orderBean, so callers must check it is non-null first. On state 0 it posts
     * SomethingChangEvent 999 so subscribers reload; otherwise it shows the server message. A
     * failure reverts the local count change.
     */
    final void addPzFood(String foodId, int num) {
        // The body has one item: foodId "f1" with num -1 becomes {id: orderId,
        // omsOrderItemFormList: [{foodId: "f1", num: -1}]}.
        List<Object> omsOrderItemFormList = new ArrayList<>();
        Map<String, Object> m = new HashMap<>();
        m.put("foodId", foodId);
        m.put("num", num);
        omsOrderItemFormList.add(m);
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderBean.getId());
        params.put("omsOrderItemFormList", omsOrderItemFormList);
        // The callback reverts the local count both on a transport error and on a response whose
        // state is not 0, so the shown count and the server stay the same.
        Utils.addPzFood(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                revertNum(foodId, num);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restModel = Utils.getRestObjectFromString(response);
                // State 0 means success; event code 999 tells subscribers to reload, and the row
                // itself is not changed here.
                if (restModel.getState() == 0) {
                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                } else {
                    ToastUtils.showToast(AndroidApplication.getContext(), restModel.getMessage());
                    revertNum(foodId, num);
                }
            }
        });
    }

    /**
     * Undoes a local count change whose request failed.
     */
    private void revertNum(String foodId, int num) {
        // The sent delta is subtracted again: a failed +1 turns 3 back into 2, and a failed -1
        // turns 2 back into 3, with a floor of zero. Every row with a matching foodId is changed.
        for (FoodCartInfo info : getDatas()) {
            if (StringUtils.equals(info.foodId, foodId)) {
                info.num = Math.max(0, info.num - num);
            }
        }
        // Needed because the handlers wrote the new count straight into the TextView, so the rows
        // must be bound again to show the reverted value.
        notifyDataSetChanged();
    }
    /**
     * Sends the same single-item payload as addPzFood through Utils.changeBySeller. Local counts
     * are not changed beforehand, so a failure only logs or shows the server message and has
     * nothing to undo.
     */
    private void changeBySeller(String foodId, int num) {
        List<Object> omsOrderItemFormList = new ArrayList<>();
        Map<String, Object> m = new HashMap<>();
        m.put("foodId", foodId);
        m.put("num", num);
        omsOrderItemFormList.add(m);
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderBean.getId());
        params.put("omsOrderItemFormList", omsOrderItemFormList);
        Utils.changeBySeller(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restModel = Utils.getRestObjectFromString(response);
                if (restModel.getState() == 0) {
                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                } else {
                    ToastUtils.showToast(AndroidApplication.getContext(), restModel.getMessage());
                }
            }
        });
    }
}
