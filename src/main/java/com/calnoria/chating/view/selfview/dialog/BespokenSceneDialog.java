/*
 * Bottom-sheet dialog for choosing a scene, held as a display string rather than a code. The
 * choices are the restaurantLayout row, the comeLayout row, the ll_pj row (which uses a literal
 * label) and a store-table row that confirms at once. setData must run before initData. initData
 * sets the optional description, highlights the row whose string equals checkValue, and then
 * decides whether ll_pj is shown. Row taps update checkValue and move the highlight through
 * setCheckView. Confirm passes the current string to CheckPayListener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.view.activity.R;

public class BespokenSceneDialog extends BaseBottomDialog {
    @BindView(R.id.rb_the_restaurant)
    ImageView restaurantImage;
    @BindView(R.id.ll_the_restaurant)
    RelativeLayout restaurantLayout;
    @BindView(R.id.rb_come_undone)
    ImageView comeImage;
    @BindView(R.id.ll_come_undone)
    RelativeLayout comeLayout;
    @BindView(R.id.rb_pj)
    ImageView rb_pj;
    @BindView(R.id.ll_pj)
    RelativeLayout ll_pj;
    @BindView(R.id.tv_scene_describe)
    TextView describeText;
    private RelativeLayout checkLayout;
    private ImageView checkImage;
    private CheckPayListener listener;
    /**
     * Compared by string equality with resource strings and with the ll_pj literal. It must be
     * non-null before initData, because equals is called on it there.
     */
    private String checkValue;
    private String sceneDescribe;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bespoken_scene;
    }

    public void setData(String checkValue, String sceneDescribe, CheckPayListener listener) {
        this.checkValue = checkValue;
        this.listener = listener;
        this.sceneDescribe = sceneDescribe;
    }

    /** 不显示免费评级（如直播下单） */
    private boolean hidePj;

    public void setHidePj(boolean hidePj) {
        this.hidePj = hidePj;
    }

    public interface CheckPayListener {
        void onCheck(String checkValue);
    }

    @Override
    public void initData() {
        // An empty or null description keeps whatever text the layout already provides.
        if (!TextUtils.isEmpty(sceneDescribe)) {
            describeText.setText(sceneDescribe);
        }

        // A value that matches no row leaves nothing highlighted, but confirm still passes that
        // value back unchanged.
        if (checkValue.equals(getString(R.string.the_restaurant)))
            setCheckView(restaurantLayout, restaurantImage);
        else if (checkValue.equals(getString(R.string.store_come_undone)))
            setCheckView(comeLayout, comeImage);
        else if (checkValue.equals("免费评级")) {
            setCheckView(ll_pj, rb_pj);
        }


        // The ll_pj row is shown only when hidePj is off, user info exists and status1 or status2
        // is 2. A null user info keeps it hidden.
        ll_pj.setVisibility(View.GONE);
        if (!hidePj && UserManager.getInstance().getUserInfoNew() != null)
            if (UserManager.getInstance().getUserInfoNew().status1 == 2 || UserManager.getInstance().getUserInfoNew().status2 == 2){
                ll_pj.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Same highlight bookkeeping as the store-type dialog: the earlier pair is reset before the
     * new one is marked, so at most one row looks chosen.
     */
    public void setCheckView(RelativeLayout checkLayout, ImageView checkImage) {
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


    @OnClick({R.id.tv_cancel_scene, R.id.tv_scene_confirm, R.id.ll_the_store_table, R.id.ll_the_restaurant, R.id.ll_come_undone, R.id.ll_pj})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_scene) {
            dismiss();
        } else if (view.getId() == R.id.tv_scene_confirm) {
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        } else if (view.getId() == R.id.ll_the_store_table) {
            if (listener != null) {
                listener.onCheck(getContext().getString(R.string.the_store_table));
            }
            dismiss();
        } else if (view.getId() == R.id.ll_the_restaurant) {
            // Here the highlight moves before checkValue changes. Both steps finish before any
            // confirm tap, so their order has no visible effect.
            setCheckView(restaurantLayout, restaurantImage);
            checkValue = getString(R.string.the_restaurant);
        } else if (view.getId() == R.id.ll_come_undone) {
            setCheckView(comeLayout, comeImage);
            checkValue = getString(R.string.store_come_undone);
        } else if (view.getId() == R.id.ll_pj) {
            setCheckView(ll_pj, rb_pj);
            checkValue = "免费评级";
        }
    }
}
