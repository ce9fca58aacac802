/*
 * Shows each dish of an order as a card, or as a meal-photo cover when isHead is 8, and lets a
 * non-seller user add or remove portions. A tap changes the local count first. addPzFood then
 * sends that change, with the order id, to the server. On an error or a nonzero state, revertNum
 * subtracts the change again and redraws the list. On success, event 999 is posted on EventBus so
 * other screens can refresh. When a seller taps minus, OrderChangeBySellerDialogActivity opens
 * instead, and the order's status and type decide whether the buy bar is shown.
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

public class OrderDetailMenuAdapter extends CommonAdapter<FoodCartInfo> {
    public DishesDetailsAdapter.ItemClickListener listener;
    /**
     * convert reads this object's status, type and stType, and the requests read its id. status
     * and type must be non-null whenever hideBuyLayout is false.
     */
    private PzOrderBean orderBean;
    /**
     * When true, the buy bar stays hidden whatever the order's status.
     */
    private boolean hideBuyLayout = false;

    public OrderDetailMenuAdapter(Context context, List<FoodCartInfo> datas, PzOrderBean orderBean) {
        // Every row, photo rows included, uses this one layout. The two kinds differ only in which
        // of its views are visible.
        super(context, R.layout.row_food_card_order_detail, datas);
        this.listener = listener;
        this.orderBean = orderBean;
    }

    public void setHideBuyLayout(boolean hideBuyLayout) {
        this.hideBuyLayout = hideBuyLayout;
    }

    @Override
    protected void convert(ViewHolder holder, FoodCartInfo foodCartInfo, int position) {
        ImageView imgBg = holder.getView(R.id.img_bg);
        NumPeopleTextView tvLikeNum = holder.getView(R.id.tv_like_num);
        TextView tvPrice = holder.getView(R.id.tv_price);
        LinearLayout llContent = holder.getView(R.id.ll_content); // 内容区域
        TextView tvTitle = holder.getView(R.id.tv_title);
        View tvAddNum = holder.getView(R.id.tv_add_num);
        TextView tvErrorReason = holder.getView(R.id.tv_error_reason);

        TextView tvSelectNum = holder.getView(R.id.tv_select_num);//选择的数量
        CardView cvRoot = holder.getView(R.id.cv_root);//最外层的布局
        FlashTextView tvNewOrder = holder.getView(R.id.tv_new_order);//增减份数
        View selectView = holder.getView(R.id.select_view);//面板选中效果
        LinearLayout llBuy = holder.getView(R.id.ll_buy);//底部购买
        SimpleDraweeView imgEatBg = holder.getView(R.id.img_eat_bg); //用餐照片的封面
        TextView tvNopaidTag = holder.getView(R.id.tv_nopaid_tag); //未支付
        TextView tvNum = holder.getView(R.id.tv_num); // 当前数量

        // A photo row hides the buy bar, the dish image and the content area, and shows only the
        // cover image.
        if (foodCartInfo.isHead == 8) { // 用餐照片
            llBuy.setVisibility(View.GONE);
            imgEatBg.setVisibility(View.VISIBLE);
            imgBg.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);

            if (foodCartInfo.entityMediaList != null && foodCartInfo.entityMediaList.size() > 0) {
                // The cover comes from the first media entry. If that is empty, the user's head
                // URL is used instead, and if userVo is null the empty value is passed to the
                // loader anyway.
                String showCover = foodCartInfo.entityMediaList.get(0).getShowCover();// 获取封面
                MyLog.i("testCover", "coverUrl1:" + showCover);
                if (StringUtils.isEmpty(showCover)) {
                    if (foodCartInfo.userVo != null) {
                        showCover = foodCartInfo.userVo.getHeadUrl();
                    }
                }
                MyLog.i("testCover", "coverUrl3:" + showCover);
                // The resize suffix is appended to the URL to request a smaller image.
                MyLoadingImg.load(imgBg.getContext(), imgEatBg, showCover, "?x-oss-process=image/resize,w_300,limit_0");
            }
        } else {
            imgBg.setVisibility(View.VISIBLE);
            imgEatBg.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);

            // The buy bar appears only when hideBuyLayout is false, status is "0" or "1", and type
            // is "0" or "3". For example, status "2" hides it. Each branch sets visibility
            // explicitly because recycled holders keep the state of the previous row.
            if (hideBuyLayout) {
                llBuy.setVisibility(View.GONE);
            } else if ((orderBean.status.equals("0") || orderBean.status.equals("1")) && (orderBean.type.equals("0") || orderBean.type.equals("3"))) {
                llBuy.setVisibility(View.VISIBLE);
            } else {
                llBuy.setVisibility(View.GONE);
            }
            // The selection highlight shows for any dish with at least one portion.
            selectView.setVisibility(foodCartInfo.num > 0 ? View.VISIBLE : View.GONE);

            //加载菜品图片
            Glide.with(imgBg.getContext()).load(foodCartInfo.icon + "?x-oss-process=image/resize,w_150,limit_0").diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);

            if (!StringUtils.isEmpty(foodCartInfo.title)) {
                tvTitle.setText(foodCartInfo.title);
            } else {
                tvTitle.setText("");
            }

            // The sign of changeNum picks the label: -2 shows "减2份", 3 shows "增3份", and 0 or a
            // missing change_info hides the label.
            if (foodCartInfo.change_info != null) {
                int changeNum = foodCartInfo.change_info.getChangeNum(); //增减的数量
                if (changeNum == 0) {
                    tvNewOrder.setVisibility(View.GONE);
                } else {
                    tvNewOrder.setVisibility(View.VISIBLE);
                    tvNewOrder.setText(new StringBuilder().append(changeNum > 0 ? "增" : "减").append(Math.abs(changeNum)).append("份"));
                }
            } else {
                tvNewOrder.setVisibility(View.GONE);
            }

            // PriceUtils formats the raw price, and "¥" is put in front.
            tvPrice.setText("¥" + PriceUtils.formatPrice(foodCartInfo.price));
            tvSelectNum.setText("" + foodCartInfo.num);

            if (foodCartInfo.num > 0) {
                tvNum.setText("" + foodCartInfo.num);
                tvNum.setVisibility(View.VISIBLE);
            } else {
                tvNum.setVisibility(View.GONE);
            }

            // Always shown. Its text comes from getChangeReason, so an empty reason leaves the
            // view visible but blank.
            tvErrorReason.setVisibility(View.VISIBLE);
            tvErrorReason.setText(foodCartInfo.getChangeReason());

            // The unpaid tag shows whenever some money is unpaid, unless stType is "5". For
            // example, noPaidNum 2 shows "未支付 x2".
            if (foodCartInfo.noPaidMoney > 0) { // 未支付
                if (!TextUtils.isEmpty(orderBean.stType) && orderBean.stType.equals("5")) { // 不需要显示未支付
                    tvNopaidTag.setVisibility(View.GONE);
                } else {
                    tvNopaidTag.setText("未支付 x" + foodCartInfo.noPaidNum);
                    tvNopaidTag.setVisibility(View.VISIBLE);
                }
            } else {
                tvNopaidTag.setVisibility(View.GONE);
            }

        }

        imgBg.setOnClickListener(v -> {
        });

        // The listeners are reassigned on every bind, so a recycled holder drops the previous
        // row's handlers. Each lambda captures this row's FoodCartInfo and views.
        tvAddNum.setOnClickListener(v -> {
            // The local count goes up before the request is sent and is reverted if the request
            // fails.
            if (!UserManager.getInstance().getUserInfoNew().isSellerPower()) { // 商家身份不能加菜
                foodCartInfo.num++;
                tvSelectNum.setText("" + foodCartInfo.num);
                // The change of +1 is sent, not the new total, so that revertNum can subtract it
                // back if the request fails.
                addPzFood(foodCartInfo.foodId, 1);
            }
        });

        tvLikeNum.setOnClickListener(v -> {
            if (listener != null)
                listener.foodLikeClick(foodCartInfo.getFoodId(), position);
        });

        // A seller always goes to the change screen, whatever the count. A non-seller can remove a
        // portion only when the count is above zero, and when status is "1" a confirmation dialog
        // is shown first.
        holder.getView(R.id.tv_del_num).setOnClickListener(v -> {
            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) { // 商家身份，直接跳转
                OrderChangeBySellerDialogActivity.jumpActivity(v.getContext(), foodCartInfo, orderBean);
            } else if (foodCartInfo.num > 0) {
                if (orderBean.status.equals("1")) { // 用餐已开始，弹框确认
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
                                    // The count is clamped to zero because it may have changed
                                    // while the dialog was open.
                                    foodCartInfo.num--;
                                    if (foodCartInfo.num < 0) {
                                        foodCartInfo.num = 0;
                                    }
                                    tvSelectNum.setText("" + foodCartInfo.num);
                                    addPzFood(foodCartInfo.foodId, -1);
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    // Same steps as the dialog's confirm action, without asking.
                    foodCartInfo.num--;
                    if (foodCartInfo.num < 0) {
                        foodCartInfo.num = 0;
                    }
                    tvSelectNum.setText("" + foodCartInfo.num);
                    addPzFood(foodCartInfo.foodId, -1);
                }
            }
        });

        holder.getView(R.id.img_eat_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 增减菜品数量
     */
    final void addPzFood(String fId, int num) {
        // The request body is {id: order id, omsOrderItemFormList: [{foodId, num}]}, where num is
        // a change of +1 or -1.
        List<Map<String, Object>> omsOrderItemFormList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("foodId", fId);
        map.put("num", num);

        omsOrderItemFormList.add(map);

        Map<String, Object> params = new HashMap<>();
        params.put("id", orderBean.getId());
        params.put("omsOrderItemFormList", omsOrderItemFormList);

        Utils.addPzFood(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are logged and the local count change is reverted.
                MyLog.i("test", "response錯誤:" + e.toString());
                revertNum(fId, num);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                // State 0 means success, and SomethingChangEvent(999, "") is posted on the default
                // EventBus. Any other state shows the server message and reverts the local count.
                if (restObject.getState() == 0) {
                    // On success the local count is kept as changed, and listeners of event 999
                    // are told to reload.
                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                } else {
                    ToastUtils.showToast(AndroidApplication.getContext(), restObject.getMessage());
                    revertNum(fId, num);
                }
            }
        });
    }

    /**
     * Undoes a local count change whose request failed.
     */
    private void revertNum(String fId, int num) {
        // Every row with this foodId has the change subtracted, clamped at zero. For example, a
        // count raised from 3 to 4 by a failed +1 goes back to 3. A count lowered from 1 to 0 by a
        // failed -1 becomes 0-(-1)=1. notifyDataSetChanged then redraws every row, so the shown
        // counts match.
        for (FoodCartInfo info : getDatas()) {
            if (StringUtils.equals(info.foodId, fId)) {
                info.num = Math.max(0, info.num - num);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 商家变更
     */
    private void changeBySeller(String fId, int num) {
        // Builds the same request body as addPzFood but sends it through Utils.changeBySeller. On
        // failure it only logs or shows a toast, because it changes no local count beforehand.
        List<Map<String, Object>> omsOrderItemFormList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("foodId", fId);
        map.put("num", num);

        omsOrderItemFormList.add(map);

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
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                // State 0 posts the same event 999 that addPzFood posts.
                if (restObject.getState() == 0) {
                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                } else {
                    ToastUtils.showToast(AndroidApplication.getContext(), restObject.getMessage());
                }
            }
        });
    }
}
