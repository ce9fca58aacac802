/*
 * Lists the food items of a sent order from FoodCartInfo rows. convert fills each row: header rows
 * hide the image, content and buy areas, and other rows show the image, title, price, count,
 * change tag and unpaid tag. The buy controls appear only for certain order status and type
 * values. For a buyer, the plus and minus buttons change the local count at once and then send a
 * +1 or -1 change through addPzFood, and revertNum undoes the change if the request fails. For a
 * seller, minus opens a seller change screen instead.
 */
package com.calnoria.chating.view.order.send.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.Utils;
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

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SendOrderDetailMenuAdapter extends CommonAdapter<FoodCartInfo> {
    /**
     * When true, every row hides the buy area and disables add and remove, whatever the order
     * state.
     */
    private boolean hideBuyLayout = false;
    /**
     * Shared by all rows and rewritten by each non-header convert. The click lambdas read it at
     * click time, not bind time. Its value depends only on orderBean and hideBuyLayout, so all
     * non-header rows set the same value. Header rows leave it unchanged.
     */
    private boolean canAdd = false;
    /**
     * Receives like-count taps with the food id and row position. It starts null and is set by
     * callers directly.
     */
    public DishesDetailsAdapter.ItemClickListener listener;
    /**
     * Its status, type and stType decide what rows show, and its id goes into every change
     * request. For non-header rows, status and type must be non-null because they are compared
     * with equals.
     */
    private PzOrderBean orderBean;

    public SendOrderDetailMenuAdapter(Context context, List<FoodCartInfo> list, PzOrderBean orderBean) {
        super(context, R.layout.row_food_card_send_order_detail, list);
        this.listener = null;
        this.orderBean = orderBean;
    }

    public void setHideBuyLayout(boolean hideBuyLayout) {
        this.hideBuyLayout = hideBuyLayout;
    }

    @Override
    protected void convert(ViewHolder viewHolder, FoodCartInfo foodCartInfo, int position) {
        ImageView imgBg = viewHolder.getView(R.id.img_bg);
        NumPeopleTextView numPeopleTextView = viewHolder.getView(R.id.tv_like_num);
        TextView tvPrice = viewHolder.getView(R.id.tv_price);
        LinearLayout llContent = viewHolder.getView(R.id.ll_content);
        TextView tvTitle = viewHolder.getView(R.id.tv_title);
        View tvAddNum = viewHolder.getView(R.id.tv_add_num);
        TextView tvErrorReason = viewHolder.getView(R.id.tv_error_reason);
        final TextView tvSelectNum = viewHolder.getView(R.id.tv_select_num);
        viewHolder.getView(R.id.cv_root);
        FlashTextView flashTextView = viewHolder.getView(R.id.tv_new_order);
        View selectView = viewHolder.getView(R.id.select_view);
        LinearLayout llBuy = viewHolder.getView(R.id.ll_buy);
        TextView tvNopaidTag = viewHolder.getView(R.id.tv_nopaid_tag);
        TextView tvNum = viewHolder.getView(R.id.tv_num);
        // A row with isHead 8 is a header. The image, content and buy areas are hidden.
        if (foodCartInfo.isHead == 8) {
            llBuy.setVisibility(View.GONE);
            imgBg.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            // If the first media item has no cover, the lookup falls back to the user's head url,
            // but the result is only logged and never shown.
            if (foodCartInfo.entityMediaList != null && foodCartInfo.entityMediaList.size() > 0) {
                String showCover = foodCartInfo.entityMediaList.get(0).getShowCover();
                MyLog.i("testCover", "coverUrl1:" + showCover);
                if (StringUtils.isEmpty(showCover) && foodCartInfo.userVo != null) {
                    showCover = foodCartInfo.userVo.getHeadUrl();
                }
                MyLog.i("testCover", "coverUrl3:" + showCover);
            }
        } else {
            imgBg.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            // The buy area shows and adding is allowed when the order has status 0 or 1 with type
            // 0, or type 3 with any status. Otherwise, or with hideBuyLayout set, both are off.
            // For example, status 1 with type 0 shows it, and status 2 with type 0 hides it.
            if (!this.hideBuyLayout) {
                if ((this.orderBean.status.equals("0") || this.orderBean.status.equals("1")) && this.orderBean.type.equals("0")) {
                    llBuy.setVisibility(View.VISIBLE);
                    this.canAdd = true;
                } else if (this.orderBean.type.equals("3")) {
                    llBuy.setVisibility(View.VISIBLE);
                    this.canAdd = true;
                } else {
                    llBuy.setVisibility(View.GONE);
                    this.canAdd = false;
                }
            } else {
                llBuy.setVisibility(View.GONE);
                this.canAdd = false;
            }
            // The selection marker shows only for a positive count.
            selectView.setVisibility(foodCartInfo.num > 0 ? View.VISIBLE : View.GONE);
            // The query suffix asks the image host for a copy resized to 150 pixels wide.
            Glide.with(imgBg.getContext()).load(foodCartInfo.icon + "?x-oss-process=image/resize,w_150,limit_0").diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            if (!StringUtils.isEmpty(foodCartInfo.title)) {
                tvTitle.setText(foodCartInfo.title);
            } else {
                tvTitle.setText("");
            }
            // A non-zero change count shows as a signed tag: the more or fewer prefix, then the
            // absolute value and the unit. For example, -2 shows 减2份. A missing change_info or a
            // zero count hides the tag.
            if (foodCartInfo.change_info != null) {
                int changeNum = foodCartInfo.change_info.getChangeNum();
                if (changeNum == 0) {
                    flashTextView.setVisibility(View.GONE);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(changeNum > 0 ? "增" : "减");
                    sb.append(Math.abs(changeNum));
                    sb.append("份");
                    flashTextView.setText(sb.toString());
                    flashTextView.setVisibility(View.VISIBLE);
                }
            } else {
                flashTextView.setVisibility(View.GONE);
            }
            tvPrice.setText("¥" + PriceUtils.formatPrice(foodCartInfo.price));
            tvSelectNum.setText("" + foodCartInfo.num);
            // The reason view is made visible on every non-header row, even when the reason text
            // is empty.
            tvErrorReason.setVisibility(View.VISIBLE);
            tvErrorReason.setText(foodCartInfo.getChangeReason());
            // 未支付的菜品
            if (foodCartInfo.noPaidMoney > 0) {
                // For stType 5 the unpaid tag stays hidden even when money is owed. Otherwise it
                // shows the unpaid count, so noPaidNum 2 gives 未支付 x2.
                if(!TextUtils.isEmpty(orderBean.stType) && orderBean.stType.equals("5") ){
                    tvNopaidTag.setVisibility(View.GONE);
                }else {
                    tvNopaidTag.setText("未支付"+" x" + foodCartInfo.noPaidNum);
                    tvNopaidTag.setVisibility(View.VISIBLE);
                }
            }else{
                tvNopaidTag.setVisibility(View.GONE);
            }
        }
        // Listeners are attached on every bind, header rows included. An image tap does nothing.
        imgBg.setOnClickListener(v -> {
        });
        // Sellers get no effect from this button. For a buyer, the count is raised and shown
        // before the request so the row updates at once, and revertNum lowers it again if the
        // server rejects the change.
        tvAddNum.setOnClickListener(v -> {
            if (SendOrderDetailMenuAdapter.this.canAdd) {
                if (!UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    tvSelectNum.setText((++foodCartInfo.num) + "");
                    SendOrderDetailMenuAdapter.this.addPzFood(foodCartInfo.foodId, 1);
                }
            }
        });
        numPeopleTextView.setOnClickListener(v -> {
            if (SendOrderDetailMenuAdapter.this.listener != null) {
                SendOrderDetailMenuAdapter.this.listener.foodLikeClick(foodCartInfo.getFoodId(), position);
            }
        });
        // Sellers go to the seller change screen with this item and order. A buyer at zero gets no
        // effect. If status is 1, the buyer must first confirm a dialog saying the dish amount
        // cannot be refunded. Otherwise the count drops at once and -1 is sent.
        viewHolder.getView(R.id.tv_del_num).setOnClickListener(v -> {
            if (SendOrderDetailMenuAdapter.this.canAdd) {
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    OrderChangeBySellerDialogActivity.jumpActivity(v.getContext(), foodCartInfo, orderBean);
                } else if (foodCartInfo.num <= 0) {
                    return;
                } else if (orderBean.status.equals("1")) {
                    new CustomDialog.Builder(viewHolder.getView(R.id.tv_del_num).getContext()).setMessage("用餐时间已开始，无法退回菜品金额").setTitle("").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            foodCartInfo.num--;
                            // The count was positive when the dialog opened, but it may change
                            // before confirm. The clamp keeps it from going below zero.
                            if (foodCartInfo.num < 0) {
                                foodCartInfo.num = 0;
                            }
                            tvSelectNum.setText("" + foodCartInfo.num);
                            SendOrderDetailMenuAdapter.this.addPzFood(foodCartInfo.foodId, -1);
                            dialog.dismiss();
                        }
                    }).create().show();
                } else {
                    foodCartInfo.num--;
                    if (foodCartInfo.num < 0) {
                        foodCartInfo.num = 0;
                    }
                    tvSelectNum.setText("" + foodCartInfo.num);
                    SendOrderDetailMenuAdapter.this.addPzFood(foodCartInfo.foodId, -1);
                }
            }
        });
    }

    /**
     * Sends one item change as {id: order id, omsOrderItemFormList: [{foodId, num: delta}]}, where
     * delta is +1 or -1. Only state 0 posts SomethingChangEvent 999 so other screens reload.
     * Errors are logged and revert the local count change; a non-zero state also shows the server
     * message as a toast.
     */
    final void addPzFood(String foodId, int delta) {
        // The request body has the shape {id, omsOrderItemFormList: [{foodId, num}]} and holds a
        // single item.
        ArrayList itemFormList = new ArrayList();
        HashMap item = new HashMap();
        item.put("foodId", foodId);
        item.put("num", Integer.valueOf(delta));
        itemFormList.add(item);
        HashMap body = new HashMap();
        body.put("id", this.orderBean.getId());
        body.put("omsOrderItemFormList", itemFormList);
        Utils.addPzFood(body, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception exc) {
                MyLog.i("test", "response錯誤:" + exc.toString());
                // A transport failure also undoes the optimistic count change.
                revertNum(foodId, delta);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                if (restObjectFromString.getState() == 0) {
                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                } else {
                    ToastUtils.showToast(AndroidApplication.getContext(), restObjectFromString.getMessage());
                    revertNum(foodId, delta);
                }
            }
        });
    }

    /**
     * Undoes a local count change whose request failed.
     */
    private void revertNum(String foodId, int delta) {
        // Every row with a matching foodId is reverted. Subtracting delta undoes either direction:
        // a failed +1 takes 3 back to 2, and a failed -1 takes 2 back to 3, never below 0.
        // notifyDataSetChanged then rebinds all rows so the shown counts match.
        for (FoodCartInfo info : getDatas()) {
            if (StringUtils.equals(info.foodId, foodId)) {
                info.num = Math.max(0, info.num - delta);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sends the same single-item body as addPzFood but through Utils.changeBySeller. On failure it
     * only logs or shows a toast and does not touch local counts.
     */
    private void changeBySeller(String foodId, int delta) {
        ArrayList itemFormList = new ArrayList();
        HashMap item = new HashMap();
        item.put("foodId", foodId);
        item.put("num", Integer.valueOf(delta));
        itemFormList.add(item);
        HashMap body = new HashMap();
        body.put("id", this.orderBean.getId());
        body.put("omsOrderItemFormList", itemFormList);
        Utils.changeBySeller(body, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception exc) {
                MyLog.i("test", "response錯誤:" + exc.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                if (restObjectFromString.getState() == 0) {
                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                } else {
                    ToastUtils.showToast(AndroidApplication.getContext(), restObjectFromString.getMessage());
                }
            }
        });
    }
}
