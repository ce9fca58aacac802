/*
 * Bottom-sheet dialog that lets the user pick one of three store types, coded 0, 1 and 2, and
 * passes the chosen code to CheckTypeListener when the user confirms. setData must run before
 * initData so that the preselected row matches the code passed in. Each row tap updates checkValue
 * and moves the highlight through setCheckView. setCheckView keeps the highlighted row and icon in
 * checkLayout and checkImage so that the next call can reset them. Cancel only dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;

public class AgentStoreTypeDialog extends BaseBottomDialog {
    @BindView(R.id.tv_to_the_shop)
    TextView shopText;
    @BindView(R.id.tv_shop_seller)
    TextView tv_shop_seller;
    @BindView(R.id.tv_gourmet_rating_officer)
    TextView officerText;
    @BindView(R.id.rb_to_the_shop)
    ImageView shopImage;
    @BindView(R.id.rl_to_the_shop)
    RelativeLayout shopLayout;
    @BindView(R.id.rb_gourmet_rating_officer)
    ImageView officerImage;
    @BindView(R.id.rl_gourmet_rating_officer)
    RelativeLayout officerLayout;
    @BindView(R.id.rb_shop_seller)
    ImageView rb_shop_seller;
    @BindView(R.id.rl_shop_seller)
    RelativeLayout rl_shop_seller;
    /**
     * The row and icon currently highlighted. Both stay null until the first setCheckView call,
     * which is why setCheckView checks for null before resetting.
     */
    private View checkLayout;
    private ImageView checkImage;
    private CheckTypeListener listener;
    /**
     * Selected type code: 0 is the officer row, 1 the shop row and 2 the seller row. Any other
     * value, such as -1, leaves no row highlighted. It stays 0 if setData is never called.
     */
    private int checkValue;

    public interface CheckTypeListener {
        void onCheck(int checkValue);
    }

    public void setData(int checkValue, CheckTypeListener listener) {
        this.checkValue = checkValue;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agent_store_type;
    }

    @Override
    public void initData() {
        if (checkValue == 0) {
            setCheckView(officerLayout, officerImage);
        } else if (checkValue == 1) {
            setCheckView(shopLayout, shopImage);
        } else if (checkValue == 2) {
            setCheckView(rl_shop_seller, rb_shop_seller);
        }
    }

    /**
     * Resets the previously highlighted pair to the unchosen look, then marks this pair. Tapping
     * the row that is already highlighted resets it and marks it again, so it stays chosen.
     */
    public void setCheckView(View checkLayout, ImageView checkImage) {
        if (this.checkLayout != null) {
            setDefaultView();
        }
        checkImage.setImageResource(R.mipmap.icon_choosed);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        this.checkLayout = checkLayout;
        this.checkImage = checkImage;
    }

    public void setDefaultView() {
        checkImage.setImageResource(R.mipmap.icon_un_choose);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

    }

    @OnClick({R.id.tv_cancel_pay, R.id.tv_pay_confirm, R.id.rl_gourmet_rating_officer, R.id.rl_to_the_shop, R.id.rl_shop_seller})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_pay) {
            dismiss();
        } else if (view.getId() == R.id.tv_pay_confirm) {
            if (listener != null) {
                // A code of -1 means nothing was chosen: a toast appears and the dialog stays open
                // so the user can pick.
                if (checkValue == -1) {
                    ToastUtils.showToast(getContext(), "请选择分类");
                    return;
                }
                listener.onCheck(checkValue);
            }
            dismiss();
        } else if (view.getId() == R.id.rl_gourmet_rating_officer) {
            checkValue = 0;
            setCheckView(officerLayout, officerImage);
        } else if (view.getId() == R.id.rl_to_the_shop) {
            checkValue = 1;
            setCheckView(shopLayout, shopImage);
        } else if (view.getId() == R.id.rl_shop_seller) {
            checkValue = 2;
            setCheckView(rl_shop_seller, rb_shop_seller);
        }
    }
}
