/*
 * Binds MenuCard items into rows of the row_food_card layout for a RecyclerView list of dishes,
 * showing image, title, like count, price and a plus/minus count stepper. On every bind, convert
 * rescans the punchPerson list to fill the shared fields: the group status, the first member's
 * user id, and the current user's own membership. The add and delete click handlers read those
 * fields when clicked and refuse the action unless the checks pass. Clicks that pass are reported
 * to the OnBuyClickListener set through setListener. setBusiness switches on a mode where the
 * adapter itself changes selectNum and only the first member may order.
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
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecipeTypeAdapter3 extends CommonAdapter<MenuCard> {

    private boolean isMine;
    private OnBuyClickListener listener;
    private boolean showLike = true;
    private boolean isBusiness = false;
    /**
     * True only when the current user's own punchPerson record has memberStatus "1"; add and
     * delete both require it.
     */
    boolean hasJoin = false;
    String status = "";
    String memberStatus = "";
    String myOrderId = "";
    String myUserId = "";
    /**
     * User id of the first member in punchPersonList; the add handler and the business-mode checks
     * compare it with the logged-in user's id.
     */
    String masterUserId = "";
    /**
     * Kept by reference from the constructor; convert reads it on each bind, so the bind after a
     * change to the list sees that change.
     */
    List<punchPerson> punchPersonList;

    public RecipeTypeAdapter3(Context context, List<MenuCard> items, List<punchPerson> punchPersonList) {
        super(context, R.layout.row_food_card, items);
        this.punchPersonList = punchPersonList;
    }

    /**
     * Dish actions pass the adapter position, the card id and a signed count: +1 from the add
     * button and -1 from the delete button.
     */
    public interface OnBuyClickListener {
        void onAddBuyClick(int position, String id, int count);
        void onDeleteBuyClick(int position, String id, int count);
        void onShowError(String code);
        void foodLikeClick(String dishId, int clickFlag);
        void selectBigPic(int position, String id);
    }

    //菜品被点赞
    public void foodLikeSuccess (int position) {
        // position must be a valid index into getDatas(); the count rises by one locally, and
        // notifyItemChanged rebinds the row so tvLikeNum shows it.
        getDatas().get(position).setLikeNum(getDatas().get(position).getLikeNum() + 1);
        notifyItemChanged(position);
    }

    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    /**
     * In business mode, add and delete update card.selectNum and its text at once, and only the
     * user matching masterUserId may change counts.
     */
    public void setBusiness(boolean business) {
        this.isBusiness = business;
    }

    @Override
    protected void convert(ViewHolder holder, MenuCard card, int position) {
        RoundedImageView imgBg = holder.getView(R.id.img_bg);
        RelativeLayout cvRoot = holder.getView(R.id.cv_root);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        LinearLayout llBuy = holder.getView(R.id.ll_buy);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvLikeNum = holder.getView(R.id.tv_like_num);
        TextView tvPrice = holder.getView(R.id.tv_price);
        ImageView tvAddImg = holder.getView(R.id.tv_add_img);
        LinearLayout layoutEmpty = holder.getView(R.id.layout_empty);
        // This scan runs on every bind, and the fields are cleared first. status and masterUserId
        // are only written while empty, so the first member with a non-empty value supplies them.
        // hasJoin turns true only from the current user's own record.
        hasJoin = false;
        status = "";
        memberStatus = "";
        masterUserId = "";
        myOrderId = "";
        myUserId = "";
        // If the list or the current user info is null, the scan is skipped and every field stays
        // empty with hasJoin false, so the add and delete checks below refuse the click.
        if(punchPersonList != null && UserManager.getInstance().getUserInfoNew() != null) {
            for (punchPerson punchPerson : punchPersonList) {
                //状态和房主取自第一个成员
                if(TextUtils.isEmpty(status))
                    status = punchPerson.status;
                if(TextUtils.isEmpty(masterUserId))
                    masterUserId = punchPerson.buyer.userId;

                // The loop stops at the current user's record, which is safe because status and
                // masterUserId are already set by the first member. Example: [A with status "2", B
                // = me with memberStatus "1"] gives status "2", masterUserId A and hasJoin true.
                if(punchPerson.buyer.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                    memberStatus = punchPerson.memberStatus == null ? "" : punchPerson.memberStatus;
                    // A value of "0" is not a join; it is still kept in memberStatus so the add
                    // handler can tell a pending applicant apart.
                    if(!TextUtils.isEmpty(punchPerson.memberStatus) && punchPerson.memberStatus.equals("1"))
                        hasJoin = true;
                    myOrderId = punchPerson.getId();
                    myUserId = punchPerson.getUserId();
                    break;
                }
            }
        }

        // Add-type cards return here, so they get no click listeners and skip the type chain
        // below. Only positions 0 to 3 get a background here; later positions get none.
        if (card.isAddType()) {
            //菜单类型
            llBuy.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            imgBg.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            cvRoot.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_del_num).setOnClickListener(null);
            holder.getView(R.id.tv_add_num).setOnClickListener(null);
            //设置前四张的背景
            if(position == 0) {
                layoutEmpty.setBackgroundResource(R.mipmap.bg_add_menu1);
            } else if(position == 1) {
                layoutEmpty.setBackgroundResource(R.mipmap.bg_add_menu2);
            } else if(position == 2) {
                layoutEmpty.setBackgroundResource(R.mipmap.bg_add_menu3);
            } else if(position == 3) {
                layoutEmpty.setBackgroundResource(R.mipmap.bg_add_menu4);
            } else {
                layoutEmpty.setBackground(null);
            }
            return;
        }

        // Non-add cards start fully visible; the type chain further down then hides parts for
        // special card types.
        llBuy.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(card.icon)) {
            imgBg.setVisibility(View.VISIBLE);
            // The query string asks the image service for a 300-pixel-wide resize; a failed load
            // shows the launcher icon instead.
            Glide.with(imgBg.getContext()).load(card.icon + "?x-oss-process=image/resize,w_300,limit_0").error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            imgBg.setCornerRadius(DisplayUtil.dip2px(26));
        } else {
            imgBg.setVisibility(View.GONE);
        }
        TextView tvSelectNum = holder.getView(R.id.tv_select_num);
        ImageView tvDelNum = holder.getView(R.id.tv_del_num);
        ImageView tvAddNum = holder.getView(R.id.tv_add_num);
        //删除一项菜
        tvDelNum.setOnClickListener(v -> {
            if(card.selectNum == 0)
                return;
            // masterUserId is read at click time, so it holds the value from the most recent bind
            // of any row, not only this one.
            if(isBusiness && !masterUserId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                ToastUtils.showToast(mContext, "仅限发起人企业点菜");
                return;
            }
            if(!hasJoin) {
                ToastUtils.showToast(mContext, "请先加入");
                return;
            }
            if(isBusiness) {
                // Example: selectNum 2 becomes 1 and the text shows "1" before the listener gets
                // -1; outside business mode the count is left to the listener.
                card.selectNum --;
                tvSelectNum.setText(card.selectNum + "");
            }
            if (listener != null) {
                listener.onDeleteBuyClick(position, card.id, -1);
            }
        });
        //添加一项菜
        tvAddNum.setOnClickListener(v -> {
            //判断是否登录
            if(StringUtils.isEmpty(SPManager.getSessionId(mContext))) {
                ToastUtils.showToast(mContext, "请先登录");
                // The user is sent to the login page and the add is dropped; it is not retried
                // after login.
                Navigator navigator = new Navigator();
                navigator.navigateToLoginPage(mContext);
                return;
            }

            if(isBusiness && !masterUserId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                ToastUtils.showToast(mContext, "仅限发起人企业点菜");
                return;
            }
            //商家身份不能点菜
            if (!isBusiness && UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                ToastUtils.showToast(mContext, "商家身份暂不支持点菜");
                return;
            }
            else if(UserRecipeActivity.userInfoNew != null && UserRecipeActivity.userInfoNew.isPassingSellerPower()) {
                new ConfirmDialog.Builder(tvAddNum.getContext())
                        .setTitle("")
                        .setMessage("该商家上架审核中，暂不支持点菜")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                return;
            } else if(!masterUserId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext())) && memberStatus.equals("0")) {
                ToastUtils.showToast(mContext, "拼桌申请中");
                return;
            } else if(!hasJoin) {
                ToastUtils.showToast(mContext, "请先加入");
                return;
            }
            if(isBusiness) {
                // Same local update as delete, in the other direction: 3 becomes 4 before the
                // listener gets +1.
                card.selectNum++;
                tvSelectNum.setText(card.selectNum + "");
            }

            if (listener != null) {
                listener.onAddBuyClick(position, card.id, 1);
            }
        });
        //查看大图
        imgBg.setOnClickListener(v -> {
            if (listener != null)
                listener.selectBigPic(position, card.id);
        });

        if (card.isEmptyType()) {
            // INVISIBLE hides the cell but keeps its space, so the list layout does not shift.
            cvRoot.setVisibility(View.INVISIBLE);
        } else if (card.isAddType()) {
            MyLog.i("testFirst", "显示添加新菜品");
            if (!StringUtils.isEmpty(card.icon)) {
                imgBg.setVisibility(View.VISIBLE);
                Glide.with(imgBg.getContext()).load(card.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            } else {
                imgBg.setVisibility(View.GONE);
            }
            llContent.setVisibility(View.GONE);
            llBuy.setVisibility(View.GONE);
            cvRoot.setVisibility(View.VISIBLE);
            tvAddImg.setVisibility(View.VISIBLE);
        } else if (card.isPZType()) {
            // Shows only the add icon inside a visible root; image, content and buy row are
            // hidden.
            imgBg.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            llBuy.setVisibility(View.GONE);
            cvRoot.setVisibility(View.VISIBLE);
            tvAddImg.setVisibility(View.VISIBLE);
        } else if (card.isOtherEmptyType()) {
            // Hides everything inside the root except the root itself, leaving an empty visible
            // cell.
            tvAddImg.setVisibility(View.GONE);
            imgBg.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            llBuy.setVisibility(View.GONE);
            cvRoot.setVisibility(View.VISIBLE);
        } else if (card.isNoEditFood()) {
            // Hides the title and price block and keeps the image; imgBg visibility stays as the
            // icon check above set it.
            llContent.setVisibility(View.GONE);
            Glide.with(imgBg.getContext()).load(card.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
        } else {
            // A normal dish: every part is shown and each text field is reset, so a recycled view
            // keeps no values from its last card.
            imgBg.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.VISIBLE);
            cvRoot.setVisibility(View.VISIBLE);
            Glide.with(imgBg.getContext()).load(card.icon + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
            if (!StringUtils.isEmpty(card.title)) {
                tvTitle.setText(card.title);
            } else {
                tvTitle.setText("");
            }
            // A zero or negative like count hides the label rather than showing "0".
            if (card.getLikeNum() > 0) {
                tvLikeNum.setVisibility(View.VISIBLE);
                tvLikeNum.setText(card.getLikeNum() + "");
            } else {
                tvLikeNum.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(card.price)) {
                tvPrice.setVisibility(View.VISIBLE);
                // When discount is not empty it must be numeric text, because BigDecimal parses it
                // here.
                if (!StringUtils.isEmpty(card.discount) && new BigDecimal(card.discount).compareTo(BigDecimal.ZERO)  > 0) {
                    tvPrice.setText("¥" + Utils.subZeroAndDot(card.price));
                } else {
                    tvPrice.setText("¥" + Utils.subZeroAndDot(card.price));
                }
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            // The count is redrawn from card.selectNum on every bind, so local changes in business
            // mode survive scrolling.
            tvSelectNum.setText(card.selectNum + "");
        }
    }
}
