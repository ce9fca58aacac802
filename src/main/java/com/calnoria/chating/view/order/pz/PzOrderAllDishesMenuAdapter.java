/*
 * Binds each FoodCartInfo to a row_food_card2 row with its image, title, price, count, change
 * badge and change reason, plus an unpaid tag that appears only when type is 2. The member list
 * given to the constructor is never drawn in the row. It is scanned only when the row's flavor
 * view is tapped, to collect the members who ordered that dish, with their summed counts, and pass
 * them to OrderMenuMemberDialogActivity. convert reads type on every bind, but setType triggers no
 * redraw, so rows already on screen keep the old mode until they are bound again.
 */
package com.calnoria.chating.view.order.pz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.dialog.OrderMenuMemberDialogActivity;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PzOrderAllDishesMenuAdapter extends CommonAdapter<FoodCartInfo> {

    /**
     * Defaults to 0; only the value 2 turns on the unpaid tag, and every other value hides it.
     */
    int type = 0;
    /**
     * The constructor stores the caller's list reference, so members the caller adds or removes
     * later are seen at the next tap.
     */
    List<punchPerson> punchPersonList = new ArrayList<>();

    public PzOrderAllDishesMenuAdapter(Context context, List<punchPerson> punchPersonList, List<FoodCartInfo> mData) {
        super(context, R.layout.row_food_card2, mData);
        this.punchPersonList = punchPersonList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, FoodCartInfo dish, int position) {

        ImageView imgBg = holder.getView(R.id.img_bg);
        TextView tvPrice = holder.getView(R.id.tv_price);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivDelNum = holder.getView(R.id.tv_del_num);
        ImageView ivAddNum = holder.getView(R.id.tv_add_num);
        TextView tvErrorReason = holder.getView(R.id.tv_error_reason);
        TextView tvSelectNum = holder.getView(R.id.tv_select_num);
        FlashTextView tvNewOrder = holder.getView(R.id.tv_new_order);
        LinearLayout llBuy = holder.getView(R.id.ll_buy);
        TextView tvNopaidTag = holder.getView(R.id.tv_nopaid_tag);
        TextView tvSeeFlavor = holder.getView(R.id.tv_see_flavor);
        LinearLayout layoutEmpty = holder.getView(R.id.layout_empty);

        // Rows are recycled, so every bind resets icons and visibility before setting this dish's
        // state; otherwise a previous dish's state would show through.
        ivDelNum.setImageResource(R.mipmap.icon_reduce_gray);
        ivAddNum.setImageResource(R.mipmap.icon_addto_gray);
        imgBg.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        imgBg.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);

        // Example: with type 2, noPaidMoney 12.5 and noPaidNum 2 the tag reads "未支付 x2". With
        // noPaidMoney 0, or any type other than 2, the tag is hidden.
        if (type == 2) {
            if (dish.noPaidMoney > 0) {
                tvNopaidTag.setText("未支付 x" + dish.noPaidNum);
                tvNopaidTag.setVisibility(View.VISIBLE);
            } else {
                tvNopaidTag.setVisibility(View.GONE);
            }
        }else {
            tvNopaidTag.setVisibility(View.GONE);
        }

        // Appends an image-processing query asking for a copy resized to 150 px wide, and keeps
        // the downloaded source data in the disk cache.
        Glide.with(imgBg.getContext()).load(dish.icon + "?x-oss-process=image/resize,w_150,limit_0").diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
        if (!StringUtils.isEmpty(dish.title)) {
            tvTitle.setText(dish.title);
        } else {
            tvTitle.setText("");
        }

        // A positive change count shows "增", a negative one shows "减", followed by the absolute
        // value and "份", so -2 becomes "减2份". A count of 0 or a null change_info hides the badge.
        if (dish.change_info != null) {
            int change_info = dish.change_info.getChangeNum();
            if (change_info == 0) {
                tvNewOrder.setVisibility(View.GONE);
            } else {
                tvNewOrder.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder(change_info > 0 ? "增" : "减");
                sb.append(Math.abs(change_info)).append("份");
                tvNewOrder.setText(sb);
            }
        } else {
            tvNewOrder.setVisibility(View.GONE);
        }
        tvPrice.setText("¥" + PriceUtils.formatPrice(dish.price));

        // Concatenating with "" makes this the text overload of setText rather than a resource-id
        // lookup.
        tvSelectNum.setText(dish.num + "");

        // The reason view is shown on every row; an empty reason leaves a blank but visible view.
        tvErrorReason.setVisibility(View.VISIBLE);
        tvErrorReason.setText(dish.getChangeReason());

        tvSeeFlavor.setOnClickListener(v -> {
            // Built at tap time, not bind time, so it reflects the member list as it is then. Each
            // member's matching items have their counts summed into the punchPerson object, and that
            // person is added once.
            List<punchPerson> personNum = new ArrayList<>();
            for (punchPerson punchPerson : punchPersonList) {
                int total = 0;
                boolean found = false;
                for (FoodCartInfo f : punchPerson.omsOrderItemVoList) {
                    // Example: if a member has two items with this foodId, with num 1 and 2, the
                    // member's total is 3 and the member is listed once.
                    if (f.foodId.equals(dish.foodId)) {
                        total += f.num;
                        found = true;
                    }
                }
                if (found) {
                    // The total is written onto the shared member object itself, so it holds this
                    // dish's count only until another row's tap overwrites it.
                    punchPerson.num = total;
                    personNum.add(punchPerson);
                }
            }
            OrderMenuMemberDialogActivity.jumpActivity(tvSeeFlavor.getContext(), personNum);
        });
    }

}
