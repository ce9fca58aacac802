/*
 * Binds MenuCard items into food-card rows and sends taps to an OnBuyClickListener. Each convert
 * call first works out the current user's order state from punchPersonList and stores it in
 * instance fields. It then picks the row's look from the item's type flags. The plus and minus
 * buttons read those shared fields only when tapped, and only after passing their checks do they
 * change item.selectNum and report the change. foodLikeSuccess bumps a stored like count and
 * rebinds that row through convert.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecipeTypeAdapter2 extends CommonAdapter<MenuCard> {
    /**
     * May stay null. Every call site checks it first, so taps still change selectNum and its
     * label, but nothing is reported.
     */
    private OnBuyClickListener listener;
    /**
     * Combined with item.isShowFoodLike() to show the like icon. Setting it false hides the icon
     * on every food row bound afterward.
     */
    private boolean showLike = true;
    private boolean isMine;
    /**
     * When true, the add button skips the seller-power check, so a seller account can raise counts
     * here.
     */
    private boolean isBusiness = false;//是否为商家

    /**
     * hasJoin through masterUserId are rewritten at the start of each convert and read by the
     * click lambdas at tap time. They are shared by all rows, so a tap sees the values left by the
     * most recent bind, whichever row that was.
     */
    boolean hasJoin = false;
    String status = "";
    String memberStatus = "";

    String myOrderId = "";
    String myUserId = "";
    String masterUserId = "";


    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    /**
     * Every item uses the row_menu_foodcard layout. A null punchPersonList leaves the order fields
     * at their cleared values, so both counter buttons stop at the join check.
     */
    public RecipeTypeAdapter2(Context ctx, List<MenuCard> data, List<punchPerson> punchPersonList) {
        super(ctx, R.layout.row_menu_foodcard, data);
        this.punchPersonList = punchPersonList;
    }

    /**
     *收藏成功后的更新
     */
    public void foodLikeSuccess(int position){
        // position must be a valid index into getDatas(). notifyItemChanged makes convert run
        // again for that row, so a count of 4 becomes 5 and tvLikeNum shows it because it is above
        // zero.
        getDatas().get(position).setLikeNum(getDatas().get(position).getLikeNum()+1);
        notifyItemChanged(position);
    }

    /**
     * Held by reference and read again on every bind, so later changes to this list take effect
     * the next time a row binds.
     */
    List<punchPerson> punchPersonList;
    @Override
    protected void convert(ViewHolder holder, final MenuCard item, final int position) {
        // Views come from a recycled holder, so each branch below sets visibility itself rather
        // than trusting the layout defaults.
        RoundedImageView imgBg = holder.getView(R.id.img_bg);
        CardView rlRoot = holder.getView(R.id.cv_root);
        LinearLayout llAdd = holder.getView(R.id.ll_add);
        TextView tvEdit = holder.getView(R.id.tv_edit);
        LinearLayout llBottom = holder.getView(R.id.ll_content);
        LinearLayout ll_buy = holder.getView(R.id.ll_buy);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvLikeNum = holder.getView(R.id.tv_like_num);
        ImageView ivLikeNum = holder.getView(R.id.iv_like_num);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvAdd = holder.getView(R.id.tv_add);
        ImageView tvAddImg = holder.getView(R.id.tv_add_img);
        TextView tv_noedit = holder.getView(R.id.tv_noedit);
        RelativeLayout rl_add_bg = holder.getView(R.id.rl_add_bg);

        /**
         * 处理订单信息
         */
        hasJoin = false;
        status = "";
        memberStatus = "";
        masterUserId = "";
        myOrderId = "";
        myUserId = "";
        // With no list or no user info, hasJoin stays false and the strings stay empty.
        if(punchPersonList!=null&&UserManager.getInstance().getUserInfoNew()!=null){
            // This runs on every bind, and the fields are cleared first. status and masterUserId
            // take the first non-empty value they get, and hasJoin turns true only from the
            // current user's entry. Each person needs a non-null buyer with a non-null userId,
            // or the comparison below throws.
            for(punchPerson person:punchPersonList){

                if(TextUtils.isEmpty(status)){
                    status=person.status;
                }
                if (TextUtils.isEmpty(masterUserId)){
                    masterUserId = person.buyer.userId;
                }

                if(person.buyer.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){

                    // Only memberStatus "1" on the user's own entry counts as joined.
                    if(!TextUtils.isEmpty(person.memberStatus)&&person.memberStatus.equals("1")){
                        hasJoin = true;
                    }

                    // A null memberStatus is stored as "", so the equals calls in the click
                    // handlers cannot throw on it.
                    memberStatus = person.memberStatus == null ? "" : person.memberStatus;
                    myOrderId = person.getId();
                    myUserId = person.getUserId();
                    // Stopping here means entries after the user's own never feed status or
                    // masterUserId.
                    break;
                }
            }
        }



        // Add cards show the placeholder and return early, so this bind sets no image and no click
        // listeners for them.
        if (item.isAddType()) {
            tvAdd.setText("私家菜谱准备中");
            ll_buy.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
            rlRoot.setVisibility(View.VISIBLE);
            // Only positions 0 to 3 have their own background. Later add cards have none.
            if (position == 0) {
                rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu1);
            } else if (position == 1) {
                rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu2);
            } else if (position == 2) {
                rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu3);
            } else if (position == 3) {
                rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu4);
            } else {
                rl_add_bg.setBackground(null);
            }
            return;
        } else {
            // Undoes the add-card look that a recycled holder may still carry.
            llAdd.setVisibility(View.GONE);
            ll_buy.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(item.icon)) {
            imgBg.setVisibility(View.VISIBLE);
            // The query suffix asks for a resized copy 300 wide. A failed load shows ic_launcher.
            Glide.with(imgBg.getContext()).load(item.icon + "?x-oss-process=image/resize,w_300,limit_0").error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            imgBg.setCornerRadius(DisplayUtil.dip2px(26));
        } else {
            imgBg.setVisibility(View.GONE);
        }
        TextView tv_select_num = holder.getView(R.id.tv_select_num);
        ImageView tvDelNum = holder.getView(R.id.tv_del_num);
        ImageView tvAddNum = holder.getView(R.id.tv_add_num);
        // A zero count returns silently before any other check, so the not-joined toast appears
        // only when there is something to remove.
        tvDelNum.setOnClickListener(view -> {

                if (item.selectNum == 0 ) {
                    return;
                } else if(!hasJoin){
                    ToastUtils.showToast(mContext, "请先加入");
                    return;
                }

                // Only status "0" or "1" lets the count change. Any other value shows the ended
                // toast.
                if (status.equals("0")||status.equals("1")) {
                } else {
                    ToastUtils.showToast(mContext, "订单已结束");
                    return;
                }

                if (memberStatus.equals("2")) {
                    ToastUtils.showToast(mContext, "已被拒绝拼桌");
                } else if (memberStatus.equals("3")) {
                    ToastUtils.showToast(mContext, "已退出拼桌");
                } else if (memberStatus.equals("4")) {
                    ToastUtils.showToast(mContext, "已被移除拼桌");
                } else if (memberStatus.equals("5")) {
                    ToastUtils.showToast(mContext, "订单已结束");
            }else {
                    // The count lives on the item and its label. The listener gets the position,
                    // the item id and -1.
                    item.selectNum -= 1;
                    tv_select_num.setText("" + item.selectNum);
                    //-1：表示减
                    if (listener != null)
                        listener.onDeleteBuyClick(position, item.id, -1);
                }
        });

        // Checks run in this order: login, seller account, merchant under review, joined, order
        // status, member status, then the pending-application check.
        tvAddNum.setOnClickListener(view -> {



            // 当前为未登录状态
            if (StringUtils.isEmpty(SPManager.getSessionId(mContext))) {
                ToastUtils.showToast(mContext, "请先登录");
                new Navigator().navigateToLoginPage(mContext);
                return;
            }

            // 当前为商家状态
            if (!isBusiness) {
                // Seller accounts cannot add here unless isBusiness was set.
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    ToastUtils.showToast(mContext, "商家身份暂不支持点菜");
                    return;
                }
            }

            // 当前商家菜谱在审核状态 !!!
            if (UserRecipeActivity.userInfoNew != null && UserRecipeActivity.userInfoNew.isPassingSellerPower()) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(tvAddNum.getContext());
                builder.setTitle("").setMessage("该商家上架审核中，暂不支持点菜").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                return;
            }


            if (!hasJoin){
                ToastUtils.showToast(mContext,"请先加入");
                return;
            }

            if(status.equals("0")||status.equals("1")){
            }else {
                ToastUtils.showToast(mContext,"订单已结束");
                return;
            }

            if (memberStatus.equals("2")){
                ToastUtils.showToast(mContext,"已被拒绝拼桌");
                return;
            }else if(memberStatus.equals("3")){
                ToastUtils.showToast(mContext,"已退出拼桌");
                return;
            }else if(memberStatus.equals("4")){
                ToastUtils.showToast(mContext,"已被移除拼桌");
                return;
            }else if(memberStatus.equals("5")){
                ToastUtils.showToast(mContext,"订单已结束");
                return;
            }


            // The pending toast blocks the add only when the current user id differs from
            // masterUserId and memberStatus is "0". Otherwise the count rises by one, for example
            // from 2 to 3, and the listener gets buyNum 1.
            if(!masterUserId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext())) && memberStatus.equals("0")){
                ToastUtils.showToast(mContext,"拼桌申请中");
            }else {
                item.selectNum += 1;
                tv_select_num.setText("" + item.selectNum);
                //1：表示加
                if (listener != null)

                    listener.onAddBuyClick(position, item.id, 1);

            }

        });

        // Image taps go to selectBigPic with the row position and item id.
        imgBg.setOnClickListener(view -> {
            if (listener != null)
                listener.selectBigPic(position, item.id);
        });
        // Unedited and off-sale items send an error message through onShowError instead of a like.
        // Nothing happens when listener is null.
        holder.getView(R.id.ll_like).setOnClickListener(view -> {
            if (listener != null) {
                if (item.isNoEditFood()){
                    listener.onShowError("该菜品未编辑 不支持推推");
                }else if (item.isUnSell()){
                    listener.onShowError("该菜品已下架 不支持推推");
                }else {
                    listener.foodLikeClick(item.getFoodId(), position);
                }

            }

        });
        // INVISIBLE keeps the card's space, unlike GONE, so an empty cell still takes its place in
        // the layout.
        if (item.isEmptyType() ) {
            rlRoot.setVisibility(View.INVISIBLE);

        }else if(item.isAddType()){
            MyLog.i("testFirst", "显示添加新菜品");
            if (!StringUtils.isEmpty(item.icon)) {
                imgBg.setVisibility(View.VISIBLE);
                Glide.with(imgBg.getContext()).load(item.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
                llAdd.setBackground(llAdd.getResources().getDrawable(R.drawable.shape_rect_gray10));
            } else {
                imgBg.setVisibility(View.GONE);
                llAdd.setBackground(llAdd.getResources().getDrawable(R.drawable.shape_rect_gray_stoke_10));
            }
            tvEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            ll_buy.setVisibility(View.GONE);
            rlRoot.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.VISIBLE);
            tvAdd.setText("私家菜谱准备中");
            tvAddImg.setVisibility(View.VISIBLE);
        }else if (item.isPZType()){//发起拼桌
            imgBg.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            ll_buy.setVisibility(View.GONE);
            rlRoot.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.VISIBLE);
            tvAdd.setText("在TA家发起拼桌");
            tvAddImg.setVisibility(View.VISIBLE);

        }
        else if (item.isOtherEmptyType()) {//为空
            tvAddImg.setVisibility(View.GONE);
            imgBg.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            ll_buy.setVisibility(View.GONE);
            rlRoot.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.VISIBLE);
            tvAdd.setText("TA家菜谱筹备中");

        } else if(item.isNoEditFood()){
            // The not-edited label replaces the bottom content. The image loads with the same
            // resize suffix.
            tv_noedit.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
            Glide.with(imgBg.getContext()).load(item.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            tvEdit.setVisibility(View.GONE);
        }
        else {
            // Regular food rows reset every view that an earlier branch on this recycled holder
            // may have hidden or shown.
            imgBg.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            ll_buy.setVisibility(View.VISIBLE);
            rlRoot.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            tv_noedit.setVisibility(View.GONE);
            Glide.with(imgBg.getContext()).load(item.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            if (!StringUtils.isEmpty(item.title))
                tvTitle.setText(item.title);
            else
                tvTitle.setText("");
            // A zero or negative count hides the label rather than showing 0.
            if (item.getLikeNum() > 0) {
                tvLikeNum.setVisibility(View.VISIBLE);
                tvLikeNum.setText(item.getLikeNum() + "");
            } else {
                tvLikeNum.setVisibility(View.GONE);
            }
            // The icon shows only when both the item flag and showLike are true.
            ivLikeNum.setVisibility((item.isShowFoodLike() && showLike) ? View.VISIBLE : View.GONE);

            // An empty price hides the price label entirely.
            if (!StringUtils.isEmpty(item.price)) {
                tvPrice.setVisibility(View.VISIBLE);
                // A non-empty discount must be numeric text, because new BigDecimal throws
                // NumberFormatException on anything else.
                if (!StringUtils.isEmpty(item.discount) && new BigDecimal(item.discount).compareTo(new BigDecimal("0")) > 0) {
                    tvPrice.setText("¥" + Utils.subZeroAndDot(item.price));
                } else
                    tvPrice.setText("¥" + Utils.subZeroAndDot(item.price));
            } else
                tvPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            // Writing the item's own count stops a recycled row from showing another item's
            // selection.
            tv_select_num.setText(item.selectNum + "");
        }
    }

    /**
     * The plus and minus buttons call onAddBuyClick with 1 and onDeleteBuyClick with -1.
     * onShowError gets the message for rejected like taps.
     */
    public interface OnBuyClickListener {
        void onDeleteBuyClick(int position, String id, int buyNum);

        void onAddBuyClick(int position, String id, int buyNum);

        void selectBigPic(int position, String id);

        void foodLikeClick(String foodId, int position);

        void onShowError(String msg);
    }
}
