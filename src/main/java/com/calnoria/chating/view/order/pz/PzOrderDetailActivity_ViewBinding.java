/*
 * Assigns PzOrderDetailActivity's view fields from its layout and sends clicks on eight views to
 * target.itemClick, using ButterKnife's lookup helpers. The constructor does every lookup at once
 * and fails if a required view is missing or has the wrong type. unbind reverses this: it clears
 * the activity's fields and removes each listener, and it can succeed only once. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set when
 * it runs.
 */
package com.calnoria.chating.view.order.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PzOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is what makes a second unbind throw.
     */
    private PzOrderDetailActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View ivRightView;
    private View topPlaneView;
    private View llHeadView;
    private View tvCommentView;
    private View flDanView;
    private View rlGoodView;
    private View flShareView;
    private View rlRecipeView;

    public PzOrderDetailActivity_ViewBinding(PzOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PzOrderDetailActivity_ViewBinding(final PzOrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is absent or the view is
        // not of the given class. The quoted text names the field in that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
        target.tvFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'tvFav'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_card, "field 'ratingBar'", MyRatingBar.class);
        target.tagText = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tagText'", TextView.class);
        target.limitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'limitText'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", NumDistanceTextView.class);
        target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
        target.tvDanNum = Utils.findRequiredViewAsType(source, R.id.tv_dan_num, "field 'tvDanNum'", NumPeopleTextView.class);
        target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'viewPagerImages'", DiscreteScrollView.class);
        target.rv_recipe_type = Utils.findRequiredViewAsType(source, R.id.rv_recipe_type, "field 'rv_recipe_type'", RecyclerView.class);
        // iv_right is both a field and a click source, so it is found as a plain View, cast for
        // the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
        target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
        ivRightView = view;
        // The debouncing listener drops a second click delivered before the main thread re-enables
        // clicks, so a double tap calls itemClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same itemClick with the clicked view, so itemClick
                // has to tell them apart by view id.
                target.itemClick(p0);
            }
        });

        // rl_shop_info and the two operate blocks below are bound only as fields and get no click
        // handling here.
        target.rl_shop_info = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'rl_shop_info'", RelativeLayout.class);

        target.rl_pz_operate = Utils.findRequiredViewAsType(source, R.id.rl_pz_operate, "field 'rl_pz_operate'", RelativeLayout.class);
        target.tv_pz_operate = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate, "field 'tv_pz_operate'", TextView.class);

        target.rl_pz_operate_status = Utils.findRequiredViewAsType(source, R.id.rl_pz_operate_status, "field 'rl_pz_operate_status'", RelativeLayout.class);
        target.tv_pz_operate_status = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate_status, "field 'tv_pz_operate_status'", TextView.class);

        // The remaining seven views are used only for clicks and are never assigned to activity
        // fields.
        topPlaneView = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        topPlaneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        llHeadView = Utils.findRequiredView(source, R.id.ll_head, "method 'itemClick'");
        llHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        tvCommentView = Utils.findRequiredView(source, R.id.tv_comment, "method 'itemClick'");
        tvCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        flDanView = Utils.findRequiredView(source, R.id.fl_dan, "method 'itemClick'");
        flDanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        rlGoodView = Utils.findRequiredView(source, R.id.rl_good, "method 'itemClick'");
        rlGoodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        flShareView = Utils.findRequiredView(source, R.id.fl_share, "method 'itemClick'");
        flShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        rlRecipeView = Utils.findRequiredView(source, R.id.rl_recipe, "method 'itemClick'");
        rlRecipeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and then nulling it makes any later unbind call throw instead of
        // repeating the work.
        PzOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from holding view references after unbind.
        target.recyclerView = null;
        target.topTitle = null;
        target.imgHead = null;
        target.imgUserTag = null;
        target.tvName = null;
        target.tvUUid = null;
        target.tvFav = null;
        target.ratingBar = null;
        target.tagText = null;
        target.limitText = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvAddress2 = null;
        target.tvDistance = null;
        target.imgGood = null;
        target.tvGoodNum = null;
        target.tvDanNum = null;
        target.viewPagerImages = null;
        target.rv_recipe_type = null;
        target.tbnSwitch = null;

        target.rl_shop_info = null;
        target.rl_pz_operate = null;
        target.tv_pz_operate = null;

        target.rl_pz_operate_status = null;
        target.tv_pz_operate_status = null;

        // Each anonymous listener captures the activity, so removing it means the views no longer
        // keep the activity reachable.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
        llHeadView.setOnClickListener(null);
        llHeadView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        flDanView.setOnClickListener(null);
        flDanView = null;
        rlGoodView.setOnClickListener(null);
        rlGoodView = null;
        flShareView.setOnClickListener(null);
        flShareView = null;
        rlRecipeView.setOnClickListener(null);
        rlRecipeView = null;
    }
}
