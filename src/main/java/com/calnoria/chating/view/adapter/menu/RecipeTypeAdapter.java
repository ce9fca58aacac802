/*
 * Binds each MenuCard into a food grid row and picks a layout from the card's type: an add
 * placeholder, an empty slot, a shared-table prompt, another user's empty menu, an unedited dish,
 * or a full dish with title, likes, price and a minus/plus count. The minus and plus buttons
 * change the card's selectNum in place and then report the new count through OnBuyClickListener.
 * Image taps and like taps go to the same listener. A host that gets a like confirmed calls
 * foodLikeSuccess, which bumps the count and redraws that row. showLike is read when a row binds,
 * so changing it only affects rows bound afterward; isBusiness and the listener are read only when
 * a button is tapped.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.MenuCard;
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
import java.math.RoundingMode;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecipeTypeAdapter extends CommonAdapter<MenuCard> {
    private boolean isMine;
    /**
     * May stay null; every click handler checks it first, and the minus and plus buttons still
     * change the count without it.
     */
    private OnBuyClickListener listener;

    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read when a full dish row binds; the like icon shows only if this and the card's own
     * isShowFoodLike are both true.
     */
    private boolean showLike = true;

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    /** 企业点菜：商家身份也可以点 */
    private boolean isBusiness = false;

    /**
     * Read at tap time by the plus button, where true skips the refusal for seller accounts.
     */
    public void setBusiness(boolean business) {
        this.isBusiness = business;
    }

    /**
     * Adds one to the like count of the item at pos and rebinds just that row; pos must index
     * getDatas() or get throws.
     */
    public void foodLikeSuccess(int pos) {
        getDatas().get(pos).setLikeNum(getDatas().get(pos).getLikeNum() + 1);
        notifyItemChanged(pos);
    }

    /**
     * Every row uses the one layout row_menu_foodcard, so each card type toggles views inside it
     * rather than switching layouts.
     */
    public RecipeTypeAdapter(Context context, List<MenuCard> datas) {
        super(context, R.layout.row_menu_foodcard, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MenuCard menuCard, int position) {
        RoundedImageView mImageView = holder.getView(R.id.img_bg);
        CardView cv_root = holder.getView(R.id.cv_root);
        LinearLayout mLl0View = holder.getView(R.id.ll_add);
        TextView mTvView = holder.getView(R.id.tv_edit);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        LinearLayout llBuyView = holder.getView(R.id.ll_buy);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvLikeNum = holder.getView(R.id.tv_like_num);
        ImageView ivLike = holder.getView(R.id.iv_like_num);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView mAddView = holder.getView(R.id.tv_add);
        ImageView mAddImg = holder.getView(R.id.tv_add_img);
        TextView mNotifyView = holder.getView(R.id.tv_noedit);
        RelativeLayout rl_add_bg = holder.getView(R.id.rl_add_bg);
        // Placeholder cards return early: they show the add panel with a note that the private
        // menu is being prepared, hide the dish and buy areas, and skip every click handler and
        // branch below.
        if (menuCard.isAddType()) {
            mAddView.setText("私家菜谱准备中");
            llBuyView.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            mLl0View.setVisibility(View.VISIBLE);
            // The first four positions each get their own background image; from position 4 on the
            // background is cleared, so a recycled view does not keep an earlier one.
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
            mAddImg.setVisibility(View.VISIBLE);
            cv_root.setVisibility(View.VISIBLE);
            return;
        }
        // Undo any placeholder state a recycled view may carry before the type branch further down
        // sets visibility again.
        mLl0View.setVisibility(View.GONE);
        llBuyView.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(menuCard.icon)) {
            mImageView.setVisibility(View.VISIBLE);
            // The query string asks the image host for a copy resized to width 300; the launcher
            // icon is shown if loading fails.
            Glide.with(mImageView.getContext()).load(menuCard.icon + "?x-oss-process=image/resize,w_300,limit_0").error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
            mImageView.setCornerRadius(DisplayUtil.dip2px(26.0F));
        } else {
            mImageView.setVisibility(View.GONE);
        }
        TextView tvSelectNum = holder.getView(R.id.tv_select_num);
        ImageView tvDelNum = holder.getView(R.id.tv_del_num);
        ImageView tvAddNum = holder.getView(R.id.tv_add_num);
        // Minus stops at zero, so this button never makes the count negative. With a count of 2 a
        // tap leaves 1 and calls onDeleteBuyClick(position, 1), where position is the one captured
        // when the row was bound.
        tvDelNum.setOnClickListener(v -> {
            if (menuCard.selectNum == 0) {
                return;
            }
            menuCard.selectNum -= 1;
            tvSelectNum.setText(menuCard.selectNum + "");
            if (listener != null) {
                listener.onDeleteBuyClick(position, menuCard.selectNum);
            }
        });
        tvAddNum.setOnClickListener(v -> {
            // Checks run in order: signed in, not a seller account (unless business), and the shop
            // being viewed not under review. Only when all pass does the count go up and the listener hear of it.
            if (UserManager.getInstance().getUserInfoNew() == null) {
                ToastUtils.showToast(mContext, "请先登录");
                return;
            }
            if (!isBusiness && UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                ToastUtils.showToast(mContext, "商家身份暂不支持点菜");
                return;
            }
            if (null != UserRecipeActivity.userInfoNew && UserRecipeActivity.userInfoNew.isPassingSellerPower()) {
                new ConfirmDialog.Builder(tvAddNum.getContext()).setTitle("温馨提示").setMessage("该商家上架审核中，暂不支持点菜").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                return;
            }
            menuCard.selectNum += 1;
            tvSelectNum.setText(menuCard.selectNum + "");
            if (listener != null) {
                listener.onAddBuyClick(position, menuCard.selectNum);
            }
        });
        mImageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.selectBigPic(position);
            }
        });
        // Like taps do nothing without a listener; unedited dishes and dishes taken off sale send
        // a message to onShowError instead of calling foodLikeClick.
        holder.getView(R.id.ll_like).setOnClickListener(v -> {
            if (listener != null) {
                if (menuCard.isNoEditFood()) {
                    listener.onShowError("该菜品未编辑 不支持推推");
                } else if (menuCard.isUnSell()) {
                    listener.onShowError("该菜品已下架 不支持推推");
                } else {
                    listener.foodLikeClick(menuCard.getFoodId(), position);
                }

            }
        });
        // Second pass over the card type sets the final layout. Empty slots become INVISIBLE
        // rather than GONE, so they still take up their grid cell.
        if (menuCard.isEmptyType()) {
            cv_root.setVisibility(View.INVISIBLE);
        } else if (menuCard.isAddType()) {
            MyLog.i("testFirst", "显示添加新菜品");
            if (!StringUtils.isEmpty(menuCard.icon)) {
                mImageView.setVisibility(View.VISIBLE);
                Glide.with(mImageView.getContext()).load(menuCard.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
                mLl0View.setBackground(mLl0View.getResources().getDrawable(R.drawable.shape_rect_gray10));
            } else {
                mImageView.setVisibility(View.GONE);
                mLl0View.setBackground(mLl0View.getResources().getDrawable(R.drawable.shape_rect_gray_stoke_10));
            }
            mTvView.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            llBuyView.setVisibility(View.GONE);
            cv_root.setVisibility(View.VISIBLE);
            mLl0View.setVisibility(View.VISIBLE);
            mAddView.setText("私家菜谱准备中");
            mAddImg.setVisibility(View.VISIBLE);
        } else if (menuCard.isPZType()) {
            mImageView.setVisibility(View.GONE);
            mTvView.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            llBuyView.setVisibility(View.GONE);
            cv_root.setVisibility(View.VISIBLE);
            mLl0View.setVisibility(View.VISIBLE);
            mAddView.setText("在TA家发起拼桌");
            mAddImg.setVisibility(View.VISIBLE);
        } else if (menuCard.isOtherEmptyType()) {
            mAddImg.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
            mTvView.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            llBuyView.setVisibility(View.GONE);
            cv_root.setVisibility(View.VISIBLE);
            mLl0View.setVisibility(View.VISIBLE);
            mAddView.setText("TA家菜谱筹备中");
        } else if (menuCard.isNoEditFood()) {
            mNotifyView.setVisibility(View.VISIBLE);
            cv_root.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            mLl0View.setVisibility(View.GONE);
            Glide.with(mImageView.getContext()).load(menuCard.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
            mTvView.setVisibility(View.GONE);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            llBuyView.setVisibility(View.VISIBLE);
            cv_root.setVisibility(View.VISIBLE);
            mLl0View.setVisibility(View.GONE);
            mNotifyView.setVisibility(View.GONE);
            Glide.with(mImageView.getContext()).load(menuCard.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
            // An empty title falls back to an empty string, so a recycled row never shows another
            // card's title.
            if (!StringUtils.isEmpty(menuCard.title)) {
                tvTitle.setText(menuCard.title);
            } else {
                tvTitle.setText("");
            }
            // A count of zero hides the number entirely instead of showing 0.
            if (menuCard.getLikeNum() > 0) {
                tvLikeNum.setVisibility(View.VISIBLE);
                tvLikeNum.setText(menuCard.getLikeNum() + "");
            } else {
                tvLikeNum.setVisibility(View.GONE);
            }
            ivLike.setVisibility(menuCard.isShowFoodLike() && showLike ? View.VISIBLE : View.GONE);
            if (!StringUtils.isEmpty(menuCard.price)) {
                tvPrice.setVisibility(View.VISIBLE);
                String totalPrice = "";
                // A positive discount is taken as a percentage off: price × (100 − discount) /
                // 100, rounded half-up to two places. For price "38" and discount "20" this is 38
                // × 80 = 3040, then 3040 / 100 = 30.40, which passes through Utils.subZeroAndDot
                // before the ¥ sign is added. An empty, zero or negative discount shows the raw
                // price. A non-numeric string makes the BigDecimal constructor throw
                // NumberFormatException.
                if (!StringUtils.isEmpty(menuCard.discount) && new BigDecimal(menuCard.discount).compareTo(BigDecimal.ZERO) > 0) {
                    totalPrice = new BigDecimal(menuCard.price).multiply(new BigDecimal(100).subtract(new BigDecimal(menuCard.discount))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString();
                    tvPrice.setText("¥" + Utils.subZeroAndDot(totalPrice));
                } else {
                    tvPrice.setText("¥" + Utils.subZeroAndDot(menuCard.price));
                }
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            mTvView.setVisibility(View.GONE);
            // Restore the count from the card so a recycled row shows this item's own selection.
            tvSelectNum.setText(menuCard.selectNum + "");
        }
    }


    /**
     * Callbacks for the host screen. Positions are those captured when the row was bound, and
     * onAddBuyClick and onDeleteBuyClick fire only after selectNum has already changed.
     */
    public interface OnBuyClickListener {
        void onAddBuyClick(int pos, int selectNum);

        void onDeleteBuyClick(int pos, int selectNum);

        void selectBigPic(int pos);

        void foodLikeClick(String foodId, int pos);

        void onShowError(String msg);
    }
}
