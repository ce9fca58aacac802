/*
 * Fills the view fields of a PzOrderMenuDetailActivity from its layout and sends clicks from nine
 * views to the activity's itemClick method, following ButterKnife's Unbinder contract. The
 * constructor looks up each id under one root view. It fails fast with an IllegalStateException
 * when a required view is absent or has the wrong type. It keeps every view that gets a listener
 * in a private field. unbind() then clears the activity's view fields and detaches those
 * listeners. So construction must come first, and unbind may run only once.
 */
package com.calnoria.chating.view.order.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzOrderMenuDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind(), which is how a second
     * unbind() call is detected.
     */
    private PzOrderMenuDetailActivity target;

    /**
     * Each of these holds a view that got a click listener, so that unbind() can find it again and
     * remove that listener.
     */
    private View view7f0a03df;
    private View view7f0a02c8;
    private View view7f0a0939;
    private View view7f0a09fa;
    private View view7f0a0a22;
    private View view7f0a03fe;
    private View view7f0a0682;
    private View view7f0a0683;
    private View view7f0a0684;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * Otherwise the first required lookup throws.
     */
    public PzOrderMenuDetailActivity_ViewBinding(PzOrderMenuDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and stop at the first failure. If R.id.tv_change_desc were missing,
     * recyclerView and topTitle would already be assigned when the exception is thrown, and no
     * listener would be attached yet.
     */
    public PzOrderMenuDetailActivity_ViewBinding(final PzOrderMenuDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when the id is not found or
        // the cast to RecyclerView fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.tvChangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_desc, "field 'tvChangeDesc'", TextView.class);
        target.tvChangeDescPrice = Utils.findRequiredViewAsType(source, R.id.tv_change_desc_price, "field 'tvChangeDescPrice'", TextView.class);
        target.llCommitChange = Utils.findRequiredViewAsType(source, R.id.ll_master_change, "field 'llCommitChange'", LinearLayout.class);
        // This view is found once and cast separately because it is both stored in an activity
        // field and given a listener. The description names both uses for error reporting.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
        target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
        view7f0a03df = view;
        // The debouncing listener ignores further clicks until the re-enable step it posts to the
        // main thread has run. A quick double tap therefore reaches itemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls go through the final constructor parameter, not this.target. Clearing
                // this.target in unbind() alone would not stop clicks, which is why unbind() also
                // removes each listener.
                target.itemClick(clickedView);
            }
        });
        target.ll_all_food_top = Utils.findRequiredViewAsType(source, R.id.ll_all_food_top, "field 'll_all_food_top'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        view7f0a02c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.tv_arrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tv_arrive'", TextView.class);
        target.iv_arrive = Utils.findRequiredViewAsType(source, R.id.iv_arrive, "field 'iv_arrive'", ImageView.class);
        target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
        target.iv_focus_on = Utils.findRequiredViewAsType(source, R.id.iv_focus_on, "field 'iv_focus_on'", ImageView.class);
        target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
        target.ll_focus_on = Utils.findRequiredViewAsType(source, R.id.ll_focus_on, "field 'll_focus_on'", LinearLayout.class);
        target.ll_tie_yx = Utils.findRequiredViewAsType(source, R.id.ll_tie_yx, "field 'll_tie_yx'", LinearLayout.class);
        target.rv_food_menu = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'rv_food_menu'", RecyclerView.class);
        target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
        // Bound as a plain View with no cast, so any view type carrying this id is accepted.
        target.view_tab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'view_tab1'");
        target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
        target.view_tab2 = Utils.findRequiredView(source, R.id.view_tab2, "field 'view_tab2'");
        target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
        target.view_tab3 = Utils.findRequiredView(source, R.id.view_tab3, "field 'view_tab3'");
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
        target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'ageText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_card, "field 'ratingBar'", MyRatingBar.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tags_flow, "field 'flowLayout'", TagFlowLayout.class);
        target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
        target.tv_pz_diancai = Utils.findRequiredViewAsType(source, R.id.tv_pz_diancai, "field 'tv_pz_diancai'", TextView.class);
        target.rl_pz_operate = Utils.findRequiredViewAsType(source, R.id.rl_pz_operate, "field 'rl_pz_operate'", RelativeLayout.class);
        target.tv_pz_operate = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate, "field 'tv_pz_operate'", TextView.class);
        target.rl_pz_operate_status = Utils.findRequiredViewAsType(source, R.id.rl_pz_operate_status, "field 'rl_pz_operate_status'", RelativeLayout.class);
        target.tv_pz_operate_status = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate_status, "field 'tv_pz_operate_status'", TextView.class);
        // Views bound only for clicks have no activity field. The private field is their only
        // reference here.
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        view7f0a0939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_cancel, "method 'itemClick'");
        view7f0a09fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_change, "method 'itemClick'");
        view7f0a0a22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_menu, "method 'itemClick'");
        view7f0a03fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        // All three tab containers call the same itemClick, so the passed view is the only way to
        // tell which tab was tapped.
        view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'itemClick'");
        view7f0a0682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'itemClick'");
        view7f0a0683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'itemClick'");
        view7f0a0684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The current target is copied to a local before this.target is nulled, so the binding is
        // marked unbound before any field is cleared.
        PzOrderMenuDetailActivity target = this.target;
        // A repeated call throws instead of returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the activity's view fields are null, and any later access to them from
        // the activity throws NullPointerException.
        target.recyclerView = null;
        target.topTitle = null;
        target.tvChangeDesc = null;
        target.tvChangeDescPrice = null;
        target.llCommitChange = null;
        target.tbnSwitch = null;
        target.ll_all_food_top = null;
        target.imgHead = null;
        target.tvName = null;
        target.iv_sex = null;
        target.tv_arrive = null;
        target.iv_arrive = null;
        target.tvUUid = null;
        target.iv_focus_on = null;
        target.imgUserTag = null;
        target.ll_focus_on = null;
        target.ll_tie_yx = null;
        target.rv_food_menu = null;
        target.tv_tab1 = null;
        target.view_tab1 = null;
        target.tv_tab2 = null;
        target.view_tab2 = null;
        target.tv_tab3 = null;
        target.view_tab3 = null;
        target.ll_empty = null;
        target.ll_tab = null;
        target.ageText = null;
        target.ratingBar = null;
        target.flowLayout = null;
        target.tv_go_pay = null;
        target.tv_pz_diancai = null;
        target.rl_pz_operate = null;
        target.tv_pz_operate = null;
        target.rl_pz_operate_status = null;
        target.tv_pz_operate_status = null;

        // Removing each listener drops the anonymous class that holds the activity. A view that
        // outlives the activity then no longer keeps it reachable.
        view7f0a03df.setOnClickListener(null);
        view7f0a03df = null;
        view7f0a02c8.setOnClickListener(null);
        view7f0a02c8 = null;
        view7f0a0939.setOnClickListener(null);
        view7f0a0939 = null;
        view7f0a09fa.setOnClickListener(null);
        view7f0a09fa = null;
        view7f0a0a22.setOnClickListener(null);
        view7f0a0a22 = null;
        view7f0a03fe.setOnClickListener(null);
        view7f0a03fe = null;
        view7f0a0682.setOnClickListener(null);
        view7f0a0682 = null;
        view7f0a0683.setOnClickListener(null);
        view7f0a0683 = null;
        view7f0a0684.setOnClickListener(null);
        view7f0a0684 = null;
    }
}
