/*
 * Binds one table-sharing order's dishes to cards, each card showing a picture, title, price,
 * selected count, change badge and unpaid tag, and wiring add, remove, like and media taps back to
 * the parent through DishesDetailsAdapter.ItemClickListener. Each card takes one of two layouts: a
 * media cover, or a dish row. On a dish row, the buy controls are shown from the order holder,
 * from info.isShowAdd, or from the current user's entry in punchPersonList. The join lookup writes
 * hasJoin, myOrderId, myUserId, masterUserId and status into adapter fields, so the values found
 * while binding one row are used by later rows and by every click handler.
 */
package com.calnoria.chating.view.adapter.punch;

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
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Every listener call passes fatherPosition and the row index, which lets the parent find both the
 * outer list entry and the dish inside it.
 */
public class DishesMenuAdapter extends CommonAdapter<FoodCartInfo> {
    private DishesDetailsAdapter adapter;
    public DishesDetailsAdapter.ItemClickListener listener;
    int fatherPosition;
    private boolean isSingle;
    private String orderId, userId;
    punchPerson info;
    List<punchPerson> punchPersonList;
    String myOrderId = "";
    String myUserId = "";
    String masterUserId = "";
    /**
     * Once set to true, this stays true for the life of the adapter: binding only sets it and
     * never clears it.
     */
    boolean hasJoin = false;
    /**
     * Comes from the constructor and is replaced from punchPersonList only when it is empty. The
     * add and remove taps go on only while it is "0" or "1".
     */
    String status = "";
    String memberStatus = "";

    public DishesMenuAdapter(Context context, DishesDetailsAdapter adapter, String userId, List<FoodCartInfo> list,
                             punchPerson info, DishesDetailsAdapter.ItemClickListener listener,
                             int fatherPosition, boolean isSingle, String orderId, List<punchPerson> punchPersonList,
                             String status, String memberStatus) {
        super(context, R.layout.row_food_card, list);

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
     * Recomputes every view's visibility on each bind, because recycled holders keep whatever
     * state the last row left.
     */
    @Override
    protected void convert(ViewHolder holder, final FoodCartInfo o, final int p) {
        ImageView miv = holder.getView(R.id.img_bg);
        NumPeopleTextView tvLike = holder.getView(R.id.tv_like_num);
        TextView tv_price = holder.getView(R.id.tv_price);

        LinearLayout ll_content = holder.getView(R.id.ll_content);

        TextView tv = holder.getView(R.id.tv_discount);
        TextView tvTitle = holder.getView(R.id.tv_title);
        View addNum = holder.getView(R.id.tv_add_num);
        TextView tv_error_reason = holder.getView(R.id.tv_error_reason);

        TextView tvSelectNum = holder.getView(R.id.tv_select_num);

        CardView cvRoot = holder.getView(R.id.cv_root);

        FlashTextView tvShowNum = holder.getView(R.id.tv_new_order);

        LinearLayout buyLayout = holder.getView(R.id.ll_buy);

        SimpleDraweeView imgEatBg = holder.getView(R.id.img_eat_bg);
        TextView tvNopaidStaus = holder.getView(R.id.tv_nopaid_tag);

        // The unpaid tag appears only when noPaidMoney is positive and info.stType is not "5".
        // Example: noPaidMoney 12 and noPaidNum 2 with stType "3" shows the tag with count 2.
        if (o.noPaidMoney > 0) {
            if (!TextUtils.isEmpty(info.stType) && info.stType.equals("5"))
            {
                tvNopaidStaus.setVisibility(View.GONE);
            } else {
                tvNopaidStaus.setText("未支付 x" + o.noPaidNum);
                tvNopaidStaus.setVisibility(View.VISIBLE);
            }
        } else {
            tvNopaidStaus.setVisibility(View.GONE);
        }

        // An isHead value of 8 marks a media card: the buy row, dish image and text block are
        // hidden and only the cover view is shown.
        if (o.isHead == 8) {
            buyLayout.setVisibility(View.GONE);
            imgEatBg.setVisibility(View.VISIBLE);
            miv.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);

            // Only the first media entry is used for the cover, and nothing is loaded when the
            // list is null or empty.
            if (o.entityMediaList != null && o.entityMediaList.size() > 0) {
                String coverUrl = o.entityMediaList.get(0).getShowCover();
                MyLog.i("testCover", "coverUrl1:" + coverUrl);
                // fall back to the user's avatar when there is no cover
                if (StringUtils.isEmpty(coverUrl) && o.userVo != null)
                    coverUrl = o.userVo.getHeadUrl();

                MyLog.i("testCover", "coverUrl3:" + coverUrl);
                // Requests a 300-pixel-wide resized cover by adding the image-processing query to
                // the URL.
                MyLoadingImg.load(miv.getContext(), imgEatBg, coverUrl,
                        "?x-oss-process=image/resize,w_300,limit_0");
            }
        } else {
            miv.setVisibility(View.VISIBLE);
            imgEatBg.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);

            // When info.isShowAdd(fatherPosition, userId) is false, the buy row depends on whether
            // the logged-in user appears in punchPersonList as a buyer.
            if (info.isShowAdd(fatherPosition, userId))
            {
                buyLayout.setVisibility(View.VISIBLE);
            } else {
                if (punchPersonList != null) {
                    // Scans buyers until it reaches the logged-in user. Along the way, status and
                    // masterUserId are filled from the first entries that supply them, but only
                    // while they are still empty. When the user is found, that entry's id and user
                    // id are kept for the add and remove taps.
                    if (UserManager.getInstance().getUserInfoNew() != null)
                        for (punchPerson per : punchPersonList) {
                            if (TextUtils.isEmpty(status))
                                status = per.status;
                            if (TextUtils.isEmpty(masterUserId))
                                masterUserId = per.buyer.userId;
                            if (per.buyer.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                hasJoin = true;
                                myOrderId = per.getId();
                                myUserId = per.getUserId();
                                break;
                            }
                        }

                    if (hasJoin)
                    {
                        // If the user has joined and status is "0" or "1", the buy row is shown
                        // only when memberStatus is "1". Any other status shows it. Example:
                        // status "1" with memberStatus "3" hides it, and status "2" shows it.
                        if (status.equals("0") || status.equals("1")){
                            if (memberStatus.equals("1"))
                                buyLayout.setVisibility(View.VISIBLE);
                            else
                                buyLayout.setVisibility(View.GONE);
                        }
                        else
                            buyLayout.setVisibility(View.VISIBLE);
                    } else
                        buyLayout.setVisibility(View.GONE);
                } else
                    buyLayout.setVisibility(View.GONE);
            }

            // Loads the dish icon at a 150-pixel width through the resize query, caching the
            // fetched source on disk.
            Glide.with(miv.getContext()).load(o.icon + "?x-oss-process=image/resize,w_150,limit_0").diskCacheStrategy(DiskCacheStrategy.SOURCE).into(miv);
            if (!StringUtils.isEmpty(o.title))
                tvTitle.setText(o.title);
            else
                tvTitle.setText("");

            // The badge shows the signed change count, with one prefix for increases and another
            // for decreases, followed by the absolute value. For example, -2 gives the decrease
            // prefix with 2. A count of 0, or no change_info, hides it.
            if (o.change_info != null)
            {
                int tempNum = o.change_info.getChangeNum();
                if (tempNum == 0)
                {
                    tvShowNum.setVisibility(View.GONE);
                } else {
                    tvShowNum.setVisibility(View.VISIBLE);
                    tvShowNum.setText((tempNum > 0 ? "增" : "减") + Math.abs(tempNum) + "份");
                }
            } else
                tvShowNum.setVisibility(View.GONE);

            // PriceUtils.formatPrice converts the raw price field to display text, which follows
            // the currency sign.
            tv_price.setText("¥" + PriceUtils.formatPrice(o.price));

            tvSelectNum.setText(o.num + "");

            tv_error_reason.setVisibility(View.VISIBLE);
            tv_error_reason.setText(o.getChangeReason());
        }
        //点击事件
        miv.setOnClickListener(v -> {
        });

        // Does nothing for refunded dishes or when no listener is set. Otherwise it checks the
        // order and member status before changing any count.
        addNum.setOnClickListener(v -> {
            if (o.isRefund)
                return;
            if (listener == null)
                return;

            // Taps are accepted only while status is "0" or "1". Each memberStatus from "2" to "5"
            // shows its own toast and stops.
            if (!status.equals("0") && !status.equals("1")) {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }

            if (memberStatus.equals("2")) {
                ToastUtils.showToast(mContext, "已被拒绝拼桌");
                return;
            }

            if (memberStatus.equals("3")) {
                ToastUtils.showToast(mContext, "已退出拼桌");
                return;
            }

            if (memberStatus.equals("4")) {
                ToastUtils.showToast(mContext, "已被移除拼桌");
                return;
            }

            if (memberStatus.equals("5")) {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }

            // A joined user with a known order id takes one of two paths. The master user raises
            // the shared count on info's order. Any other member sends the add to their own order,
            // and the displayed count stays the same.
            if (hasJoin && !TextUtils.isEmpty(myOrderId)) {
                if (masterUserId.equals(SPManager.getCurrentUserId(addNum.getContext()))) {
                    tvSelectNum.setText("" + (++o.num));

                    // A dish whose change count is negative has an add routed to onDelClick with
                    // quantity 1 instead of onaddClick.
                    if (o.getChangeNum() < 0) {
                        listener.onDelClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), 1, info.getUserId(), o.title, o.getNum(), "" + o.price);
                    } else
                        listener.onaddClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), info.getUserId());

                } else {//并可以添加自己帐单
                    // After a member adds a dish to their own order, the remove button is disabled
                    // on this card. The non-member path below turns it back on.
                    holder.getView(R.id.tv_del_num).setEnabled(false);
                    if (o.getChangeNum() < 0) {
                        listener.onDelClick(fatherPosition, p, o.getFoodId(), o.getId(), myOrderId, 1, myUserId, o.title, o.getNum(), "" + o.price);
                    } else
                        listener.onaddClick(fatherPosition, p, o.getFoodId(), o.getId(), myOrderId, myUserId);
                    ToastUtils.showToast(addNum.getContext(), "已添加到自己的菜品");
                }

                return;
            } else
                holder.getView(R.id.tv_del_num).setEnabled(true);
            // Raises o.num in place before notifying the listener, so the listener receives the
            // new count through o.getNum().
            tvSelectNum.setText("" + (++o.num));

            if (o.getChangeNum() < 0) {
                listener.onDelClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), 1, info.getUserId(), o.title, o.getNum(), "" + o.price);
            } else
                listener.onaddClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), info.getUserId());
        });

        // Like taps pass the food id and row index and do nothing else.
        tvLike.setOnClickListener(v -> {
            if (listener != null) {
                listener.foodLikeClick(o.getFoodId(), p);
            }
        });

        // Uses the same status and memberStatus checks as the add button, so a remove can't get
        // past a state that blocks an add.
        holder.getView(R.id.tv_del_num).setOnClickListener(v -> {
            if (!status.equals("0") && !status.equals("1")) {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }

            if (memberStatus.equals("2")) {
                ToastUtils.showToast(mContext, "已被拒绝拼桌");
                return;
            }

            if (memberStatus.equals("3")) {
                ToastUtils.showToast(mContext, "已退出拼桌");
                return;
            }

            if (memberStatus.equals("4")) {
                ToastUtils.showToast(mContext, "已被移除拼桌");
                return;
            }

            if (memberStatus.equals("5")) {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }

            // A remove happens at once when the order is graded, the user has seller power,
            // info.status is not "1", or the current user is not info's buyer. Otherwise the
            // confirm dialog appears first.
            if (info.isGrade || (UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().isSellerPower()) || !info.status.equals("1")||!info.buyer.userId.equals(SPManager.getCurrentUserId(addNum.getContext())))
            {
                // For a joined user with an order id, only the master user can remove from the
                // shared count. Other members return without any change.
                if (hasJoin && !TextUtils.isEmpty(myOrderId)) {
                    if (o.isRefund)
                        return;
                    if (masterUserId.equals(SPManager.getCurrentUserId(addNum.getContext()))) {
                        // The count is clamped at zero, but onDelClick still gets -1. Example:
                        // with num 0 the display stays 0 while a -1 change is still sent.
                        o.num -= 1;
                        if (o.num < 0) o.num = 0;
                        tvSelectNum.setText("" + o.num);
                        MyLog.i("testDel", "totalNum:" + o.getTotalNum() + "  chageTotal:" + o.getChangeTotalNum());
                        if (listener != null)
                            listener.onDelClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), -1, info.getUserId(), o.title, o.getNum(), "" + o.price);
                    }

                    return;
                }

                if (o.isRefund)
                    return;

                o.num -= 1;
                if (o.num < 0) o.num = 0;
                tvSelectNum.setText("" + o.num);
                MyLog.i("testDel", "totalNum:" + o.getTotalNum() + "  chageTotal:" + o.getChangeTotalNum());
                if (listener != null)
                    listener.onDelClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), -1, info.getUserId(), o.title, o.getNum(), "" + o.price);
            } else {
                // The dialog's confirm button runs the same joined-master check and clamped
                // decrement as the direct path. The negative button only dismisses the dialog.
                new CustomDialog.Builder(holder.getView(R.id.tv_del_num).getContext())
                        .setMessage("用餐时间已开始，无法退回菜品金额")
                        .setTitle("温馨提示")
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                if (hasJoin && !TextUtils.isEmpty(myOrderId)) {
                                    if (o.isRefund)
                                        return;
                                    if (masterUserId.equals(SPManager.getCurrentUserId(addNum.getContext()))) {
                                        o.num -= 1;
                                        if (o.num < 0) o.num = 0;
                                        tvSelectNum.setText("" + o.num);
                                        MyLog.i("testDel", "totalNum:" + o.getTotalNum() + "  chageTotal:" + o.getChangeTotalNum());
                                        if (listener != null)
                                            listener.onDelClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), -1, info.getUserId(), o.title, o.getNum(), "" + o.price);
                                    }

                                    return;
                                }
                                if (o.isRefund)
                                    return;
                                o.num -= 1;
                                if (o.num < 0) o.num = 0;
                                tvSelectNum.setText("" + o.num);
                                MyLog.i("testDel", "totalNum:" + o.getTotalNum() + "  chageTotal:" + o.getChangeTotalNum());
                                if (listener != null)
                                    listener.onDelClick(fatherPosition, p, o.getFoodId(), o.getId(), info.getId(), -1, info.getUserId(), o.title, o.getNum(), "" + o.price);

                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });

        // A tap on the media cover asks the parent to show media for the outer position. The dish
        // index is not passed.
        holder.getView(R.id.img_eat_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onShowMedia(fatherPosition);
            }
        });
    }

}
