/*
 * Adapts a list of FoodCartInfo dishes, all belonging to one punchPerson order, into rows of a
 * RecyclerView. Each bind resets the add and remove buttons to gray and disabled. It then enables
 * them from the order's isShowAdd or from a scan of punchPersonList for the logged-in user, and
 * fills the image, title, price, count and change tag. The add, remove and like handlers change
 * the dish's num in place and forward ids to the shared ItemClickListener. Fields filled during
 * the first scan stay set for later rows.
 */
package com.calnoria.chating.view.pz.business.diancai;

import android.content.Context;
import android.content.DialogInterface;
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
import com.calnoria.chating.tools.SPManager;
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

public class BusinessDishesMenuAdapter extends CommonAdapter<FoodCartInfo> {
    /**
     * The order these dishes belong to. In convert, the parameter of the same name shadows it, so
     * this.info is the order and plain info is the dish.
     */
    punchPerson info;
    /**
     * Position of the parent row, passed unchanged to every listener callback.
     */
    int fatherPosition;
    private String userId;
    /**
     * These fields are filled lazily during binding. myOrderId and myUserId come from the
     * punchPersonList entry whose buyer is the logged-in user, and masterUserId comes from the
     * first entry. hasJoin turns true on a match. None of them is ever reset, so later rows reuse
     * the first values found.
     */
    String myOrderId = "";
    String myUserId = "";
    String masterUserId = "";
    boolean hasJoin = false;

    /**
     * Given by the constructor; if it is empty, convert takes it from the first entry of
     * punchPersonList. Add and remove act only when it is "0" or "1".
     */
    String status = "";
    /**
     * Under status "0" or "1", a joined user gets active buttons only when this is "1". The values
     * "2" to "5" make add and remove show a message and stop.
     */
    String memberStatus = "";
    List<punchPerson> punchPersonList;
    public BusinessDishesDetailsAdapter.ItemClickListener listener;

    public BusinessDishesMenuAdapter(Context mContext, String userId, List<FoodCartInfo> mDatas,
                                     punchPerson info,
                                     BusinessDishesDetailsAdapter.ItemClickListener listener,
                                     int fatherPosition,
                                     List<punchPerson> punchPersonList,
                                     String status,
                                     String memberStatus) {
        super(mContext, R.layout.row_food_card, mDatas);
        this.info = info;
        this.listener = listener;
        this.fatherPosition = fatherPosition;
        this.userId = userId;
        this.punchPersonList = punchPersonList;
        this.status = status;
        this.memberStatus = memberStatus;
    }

    @Override
    protected void convert(ViewHolder holder, FoodCartInfo info, int i) {
        ImageView imogeView = holder.getView(R.id.img_bg);
        NumPeopleTextView tvLike = holder.getView(R.id.tv_like_num);
        TextView priceView = holder.getView(R.id.tv_price);

        LinearLayout llContent = holder.getView(R.id.ll_content);
        TextView nameView = holder.getView(R.id.tv_title);
        ImageView addView = holder.getView(R.id.tv_add_num);
        ImageView delView = holder.getView(R.id.tv_del_num);
        TextView refundText = holder.getView(R.id.tv_error_reason);
        TextView selectNumTextView = holder.getView(R.id.tv_select_num);
        FlashTextView mTvNewOrder = holder.getView(R.id.tv_new_order);
        LinearLayout llBuy = holder.getView(R.id.ll_buy);
        TextView tvNopaidTag = holder.getView(R.id.tv_nopaid_tag);

        // Shows the unpaid count, e.g. noPaidNum 2 gives "未支付 x2". The tag stays hidden when the
        // order's stType is "5" or nothing is unpaid.
        if (info.noPaidMoney > 0) {//未支付订单
            if (!TextUtils.isEmpty(this.info.stType) && this.info.stType.equals("5")) {
                tvNopaidTag.setVisibility(View.GONE);
            } else {
                tvNopaidTag.setText("未支付 x" + info.noPaidNum);
                tvNopaidTag.setVisibility(View.VISIBLE);
            }
        } else {
            tvNopaidTag.setVisibility(View.GONE);
        }
        // Default state for every row, needed because rows are recycled. The branches below decide
        // whether to enable the buttons again.
        llBuy.setVisibility(View.VISIBLE);
        addView.setEnabled(false);
        delView.setEnabled(false);
        addView.setImageResource(R.mipmap.icon_addto_gray);
        delView.setImageResource(R.mipmap.icon_reduce_gray);

        // isHead 8 rows show no buy area, image or content. The cover URL found here falls back to
        // the poster's head URL when empty, and it is only logged.
        if (info.isHead == 8) {
            llBuy.setVisibility(View.GONE);
            imogeView.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            if (info.entityMediaList != null && info.entityMediaList.size() > 0) {
                String coverUrl = info.entityMediaList.get(0).getShowCover();
                MyLog.i("testCover", "coverUrl1:"+coverUrl);
                if (StringUtils.isEmpty(coverUrl)) {
                    if (info.userVo != null) {
                        coverUrl = info.userVo.getHeadUrl();
                    }
                }
                MyLog.i("testCover", "coverUrl3:"+coverUrl);
            }
        } else {
            imogeView.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            // Buttons are enabled outright when the order reports isShowAdd for this position and
            // user. Otherwise, enabling depends on finding the logged-in user as a buyer in
            // punchPersonList.
            if (this.info.isShowAdd(fatherPosition, userId)) {
                llBuy.setEnabled(true);
                addView.setEnabled(true);
                delView.setEnabled(true);
                addView.setImageResource(R.mipmap.icon_addto);
                delView.setImageResource(R.mipmap.icon_reduce);
            } else {
                if (punchPersonList != null) {
                    if (UserManager.getInstance().getUserInfoNew() != null) {
                        // The scan stops at the first entry whose buyer is the logged-in user.
                        // status and masterUserId are filled only when empty, so both come from
                        // the first entry seen.
                        for (punchPerson punchPerson : punchPersonList) {
                            if (TextUtils.isEmpty(status)) {
                                status = punchPerson.status;
                            }
                            if (TextUtils.isEmpty(masterUserId)) {
                                masterUserId = punchPerson.buyer.userId;
                            }

                            if (punchPerson.buyer.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                hasJoin = true;
                                myOrderId = punchPerson.getId();
                                myUserId = punchPerson.getUserId();
                                break;
                            }
                        }
                    }

                    // For a joined user, buttons are active when status is not "0" or "1", or when
                    // it is and memberStatus is "1". Every other case, including no match or a
                    // null list, leaves them gray.
                    if (hasJoin) {
                        if (status.equals("0") || status.equals("1")) {
                            if (memberStatus.equals("1")) {
                                llBuy.setEnabled(true);
                                addView.setEnabled(true);
                                delView.setEnabled(true);
                                addView.setImageResource(R.mipmap.icon_addto);
                                delView.setImageResource(R.mipmap.icon_reduce);
                            } else {
                                llBuy.setEnabled(false);
                                addView.setEnabled(false);
                                delView.setEnabled(false);
                                addView.setImageResource(R.mipmap.icon_addto_gray);
                                delView.setImageResource(R.mipmap.icon_reduce_gray);
                            }
                        } else {
                            llBuy.setEnabled(true);
                            addView.setEnabled(true);
                            delView.setEnabled(true);
                            addView.setImageResource(R.mipmap.icon_addto);
                            delView.setImageResource(R.mipmap.icon_reduce);
                        }
                    } else {
                        llBuy.setEnabled(false);
                        addView.setEnabled(false);
                        delView.setEnabled(false);
                        addView.setImageResource(R.mipmap.icon_addto_gray);
                        delView.setImageResource(R.mipmap.icon_reduce_gray);
                    }
                } else {
                    llBuy.setEnabled(false);
                    addView.setEnabled(false);
                    delView.setEnabled(false);
                    addView.setImageResource(R.mipmap.icon_addto_gray);
                    delView.setImageResource(R.mipmap.icon_reduce_gray);
                }
            }

            // Appends a resize query string to the icon URL so a reduced image is fetched, and
            // caches the source data on disk.
            Glide.with(imogeView.getContext()).load(info.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imogeView);
            if (!StringUtils.isEmpty(info.title)) {
                nameView.setText(info.title);
            } else {
                nameView.setText("");
            }

            // The tag shows the change count with a sign word, e.g. 3 gives "增3份" and -2 gives
            // "减2份". A count of 0 or a null change_info hides it.
            if (info.change_info != null) {
                int num = info.change_info.getChangeNum();
                if (num == 0) {
                    mTvNewOrder.setVisibility(View.GONE);
                } else {
                    mTvNewOrder.setVisibility(View.VISIBLE);
                    mTvNewOrder.setText(new StringBuilder(num > 0 ? "增" : "减").append(Math.abs(num)).append("份"));
                }
            } else {
                mTvNewOrder.setVisibility(View.GONE);
            }
            priceView.setText("\u00a5" + PriceUtils.formatPrice(info.price));
            // Shows the row's local num, which the click handlers below change directly before
            // calling the listener.
            selectNumTextView.setText(info.num + "");
            refundText.setVisibility(View.VISIBLE);
            refundText.setText(info.getChangeReason());
        }

        imogeView.setOnClickListener(v -> {

        });
        // Add is ignored for refunded dishes or when there is no listener. It is blocked with a
        // message unless status is "0" or "1" and memberStatus is none of "2" to "5".
        addView.setOnClickListener(v -> {
            if (info.isRefund) {
                return;
            }
            if (listener == null) {
                return;
            }

            if (status.equals("0") || status.equals("1")) {

            } else {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }

            if (memberStatus.equals("2")) {
                ToastUtils.showToast(mContext, "已被拒绝拼桌");
                return;
            } else if (memberStatus.equals("3")) {
                ToastUtils.showToast(mContext, "已退出拼桌");
                return;
            } else if (memberStatus.equals("4")) {
                ToastUtils.showToast(mContext, "已被移除拼桌");
                return;
            } else if (memberStatus.equals("5")) {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }

            // When the user was matched, only masterUserId's account raises num locally and
            // reports with the order's own ids. Any other joined user reports with myOrderId and
            // myUserId, leaves num unchanged, disables the remove button and sees a toast.
            if (hasJoin && !TextUtils.isEmpty(myOrderId)) {
                String currentUserId = SPManager.getCurrentUserId(addView.getContext());
                if (masterUserId.equals(currentUserId)) {
                    ++info.num;
                    selectNumTextView.setText(info.num + "");
                    // When getChangeNum is negative, the add goes through onDelClick with delta 1,
                    // the title, the new count and the price. Otherwise onaddClick receives just
                    // the ids.
                    if (info.getChangeNum() < 0) {
                        listener.onDelClick(fatherPosition, i, info.getFoodId(), info.getId()
                                , this.info.getId(), 1, this.info.getUserId(), info.title, info.getNum(), info.price + "");
                    } else {
                        listener.onaddClick(fatherPosition, i, info.getFoodId(), info.getId()
                                , this.info.getId(), this.info.getUserId());
                    }
                } else {
                    holder.getView(R.id.tv_del_num).setEnabled(false);
                    if (info.getChangeNum() < 0) {
                        listener.onDelClick(fatherPosition, i, info.getFoodId(), info.getId()
                                , myOrderId, 1, myUserId, info.title, info.getNum(), info.price + "");
                    } else {
                        listener.onaddClick(fatherPosition, i, info.getFoodId(), info.getId()
                                , myOrderId, myUserId);
                    }
                    ToastUtils.showToast(addView.getContext(), "已加菜");
                }
            } else {
                (holder.getView(R.id.tv_del_num)).setEnabled(true);
                // Without a match, the row counts up locally and reports against the order's own
                // id and user id, the same as the masterUserId path.
                ++info.num;
                selectNumTextView.setText(info.num + "");
                if (info.getChangeNum() < 0) {
                    listener.onDelClick(fatherPosition, i, info.getFoodId(), info.getId()
                            , this.info.getId(), 1, this.info.getUserId(), info.title, info.getNum(), info.price + "");
                } else {
                    listener.onaddClick(fatherPosition, i, info.getFoodId(), info.getId()
                            , this.info.getId(), this.info.getUserId());
                }
            }
        });
        // Likes pass only the food id and row position. They have no status checks.
        tvLike.setOnClickListener(v -> {
            if (listener != null) {
                listener.foodLikeClick(info.getFoodId(), i);
            }
        });
        (holder.getView(R.id.tv_del_num)).setOnClickListener(v -> {
            // Remove runs the same status and memberStatus checks as add, but the refund check
            // comes later and only in the unmatched paths.
            if (status.equals("0") || status.equals("1")) {
                if (memberStatus.equals("2")) {
                    ToastUtils.showToast(mContext, "已被拒绝拼桌");
                    return;
                } else if (memberStatus.equals("3")) {
                    ToastUtils.showToast(mContext, "已退出拼桌");
                    return;
                } else if (memberStatus.equals("4")) {
                    ToastUtils.showToast(mContext, "已被移除拼桌");
                    return;
                } else if (memberStatus.equals("5")) {
                    ToastUtils.showToast(mContext, "订单已结束");
                    return;
                }
            } else {
                ToastUtils.showToast(mContext, "订单已结束");
                return;
            }

            // The empty branch means no confirmation: graded orders, seller accounts and orders
            // whose status is not "1" go straight to the plain decrement below. Otherwise, if the
            // logged-in user is the order's buyer, a dialog is shown first.
            if (this.info.isGrade ||
                    UserManager.getInstance().getUserInfoNew().isSellerPower() || !this.info.status.equals("1")) {

            } else if (this.info.buyer.userId.equals(SPManager.getCurrentUserId(addView.getContext()))) {
                // The dialog warns that the dish amount cannot be refunded. Confirming runs the
                // same decrement as the plain path, and the negative button only dismisses. The
                // handler returns right after show, so nothing changes until the user confirms.
                CustomDialog dialog = new CustomDialog.Builder(holder.getView(R.id.tv_del_num).getContext())
                        .setMessage("用餐时间已开始，无法退回菜品金额").setTitle("")
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                if (hasJoin && !TextUtils.isEmpty(myOrderId)) {
                                    String currentUserId = SPManager.getCurrentUserId(addView.getContext());
                                    if (masterUserId.equals(currentUserId)) {
                                        --info.num;
                                        if (info.num < 0) {
                                            info.num = 0;
                                        }
                                        selectNumTextView.setText(info.num + "");
                                        MyLog.i("testDel", "totalNum:" + info.getTotalNum() + "  chageTotal:" + info.getChangeTotalNum());
                                        if (listener != null)
                                            listener.onDelClick(fatherPosition, i, info.getFoodId(), info.getId()
                                                    , BusinessDishesMenuAdapter.this.info.getId(), -1, BusinessDishesMenuAdapter.this.info.getUserId(), info.title, info.getNum(), info.price + "");
                                    }
                                } else {
                                    // A refunded dish closes the dialog without changing num or
                                    // calling the listener.
                                    if (info.isRefund) {
                                        dialog.dismiss();
                                        return;
                                    }
                                    --info.num;
                                    if (info.num < 0) {
                                        info.num = 0;
                                    }
                                    selectNumTextView.setText(info.num + "");
                                    MyLog.i("testDel", "totalNum:" + info.getTotalNum() + "  chageTotal:" + info.getChangeTotalNum());
                                    if (listener != null)
                                        listener.onDelClick(fatherPosition, i, info.getFoodId(), info.getId()
                                                , BusinessDishesMenuAdapter.this.info.getId(), -1, BusinessDishesMenuAdapter.this.info.getUserId(), info.title, info.getNum(), info.price + "");
                                }
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                return;
            }

            // A joined user who is not masterUserId gets neither a count change nor a callback
            // from remove.
            if (hasJoin && !TextUtils.isEmpty(myOrderId)) {
                String currentUserId = SPManager.getCurrentUserId(addView.getContext());
                if (masterUserId.equals(currentUserId)) {
                    // The count clamps at 0: num 1 becomes 0, and a further tap keeps 0 but still
                    // calls onDelClick with delta -1 and count 0.
                    --info.num;
                    if (info.num < 0) {
                        info.num = 0;
                    }
                    selectNumTextView.setText(info.num + "");
                    MyLog.i("testDel", "totalNum:" + info.getTotalNum() + "  chageTotal:" + info.getChangeTotalNum());
                    if (listener != null)
                        listener.onDelClick(fatherPosition, i, info.getFoodId(), info.getId()
                                , this.info.getId(), -1, this.info.getUserId(), info.title, info.getNum(), info.price + "");
                }
            } else {
                // Refunded dishes are skipped only here, after the status checks have already
                // passed.
                if (info.isRefund) {
                    return;
                }
                --info.num;
                if (info.num < 0) {
                    info.num = 0;
                }
                selectNumTextView.setText(info.num + "");
                MyLog.i("testDel", "totalNum:" + info.getTotalNum() + "  chageTotal:" + info.getChangeTotalNum());
                if (listener != null)
                    listener.onDelClick(fatherPosition, i, info.getFoodId(), info.getId()
                            , this.info.getId(), -1, this.info.getUserId(), info.title, info.getNum(), info.price + "");
            }
        });
    }

}
