/*
 * Fills the view fields of a PzSellerOrderDetailActivity from its layout and sends clicks from
 * eleven views to the activity's itemClick method, following ButterKnife's Unbinder contract. The
 * constructor resolves each id under one root view. It throws IllegalStateException on the first
 * view that is absent or of the wrong type. It keeps each clickable view in a private field.
 * unbind() uses those fields to detach the listeners after nulling every activity field assigned
 * here. A binding therefore has one lifetime: construct, use, unbind exactly once.
 */
package com.calnoria.chating.view.order.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzSellerOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views. It becomes null after unbind(), and that null is what
     * makes a second unbind() fail.
     */
    private PzSellerOrderDetailActivity target;

    /**
     * Each of these holds a view with a click listener, kept only so that unbind() can remove that
     * listener later.
     */
    private View view7f0a09e9;
    private View view7f0a03df;
    private View view7f0a09ea;
    private View view7f0a02c8;
    private View view7f0a0939;
    private View view7f0a09fa;
    private View view7f0a0a22;
    private View view7f0a03fe;
    private View view7f0a0682;
    private View view7f0a0683;
    private View view7f0a0684;

    /**
     * Uses the decor view of the activity's window as the search root, so it must run after the
     * content view is set. Otherwise the first lookup throws.
     */
    public PzSellerOrderDetailActivity_ViewBinding(PzSellerOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups are not transactional. If R.id.layout_bottom were missing, the five fields before it
     * would already be set, and tv_cancel_seller_order would already have its listener when the
     * exception is thrown.
     */
    public PzSellerOrderDetailActivity_ViewBinding(final PzSellerOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string matters only for the exception message when the id is missing or
        // the cast fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.tvChangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_desc, "field 'tvChangeDesc'", TextView.class);
        target.tvChangeDescPrice = Utils.findRequiredViewAsType(source, R.id.tv_change_desc_price, "field 'tvChangeDescPrice'", TextView.class);
        target.llCommitChange = Utils.findRequiredViewAsType(source, R.id.ll_master_change, "field 'llCommitChange'", LinearLayout.class);
        // One lookup feeds both the cast into the field and the listener. The description names
        // both uses so that a failure message points at the right binding.
        view = Utils.findRequiredView(source, R.id.tv_cancel_seller_order, "field 'tv_cancel_seller_order' and method 'itemClick'");
        target.tv_cancel_seller_order = Utils.castView(view, R.id.tv_cancel_seller_order, "field 'tv_cancel_seller_order'", TextView.class);
        view7f0a09e9 = view;
        // The debouncing listener drops clicks until the re-enable step it posts to the main
        // thread has run, so a fast double tap reaches itemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener calls the final constructor parameter rather than this.target.
                // Nulling this.target would not stop clicks, so unbind() removes the listener
                // itself.
                target.itemClick(clickedView);
            }
        });
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
        target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
        view7f0a03df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        target.layout_isPj = Utils.findRequiredViewAsType(source, R.id.layout_isPj, "field 'layout_isPj'", LinearLayout.class);
        // This view is bound to a field and gets a listener. The agree and refuse views bound
        // below only get fields, so this binding attaches no click handling to them.
        view = Utils.findRequiredView(source, R.id.tv_cancel_seller_pj_order, "field 'tv_cancel_seller_pj_order' and method 'itemClick'");
        target.tv_cancel_seller_pj_order = Utils.castView(view, R.id.tv_cancel_seller_pj_order, "field 'tv_cancel_seller_pj_order'", TextView.class);
        view7f0a09ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick(clickedView);
            }
        });
        target.ll_seller_pj_control = Utils.findRequiredViewAsType(source, R.id.ll_seller_pj_control, "field 'll_seller_pj_control'", LinearLayout.class);
        target.tv_seller_pj_refuse = Utils.findRequiredViewAsType(source, R.id.tv_seller_pj_refuse, "field 'tv_seller_pj_refuse'", TextView.class);
        target.tv_seller_pj_agree = Utils.findRequiredViewAsType(source, R.id.tv_seller_pj_agree, "field 'tv_seller_pj_agree'", TextView.class);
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
        // Bound as an untyped View, so no cast check is made for this id.
        target.view_tab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'view_tab1'");
        target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
        target.view_tab2 = Utils.findRequiredView(source, R.id.view_tab2, "field 'view_tab2'");
        target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
        target.view_tab3 = Utils.findRequiredView(source, R.id.view_tab3, "field 'view_tab3'");
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'ageText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_card, "field 'ratingBar'", MyRatingBar.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tags_flow, "field 'flowLayout'", TagFlowLayout.class);
        target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
        // Views that only take clicks have no activity field. The private field is their sole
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
        // All three tab containers call itemClick, so the passed view is the only thing that tells
        // them apart.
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
        // The target is read into a local first, so this.target can be nulled right away and the
        // field clearing still has the activity.
        PzSellerOrderDetailActivity target = this.target;
        // A second call throws instead of repeating the clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null. Any later use of them from the activity
        // throws NullPointerException.
        target.recyclerView = null;
        target.topTitle = null;
        target.tvChangeDesc = null;
        target.tvChangeDescPrice = null;
        target.llCommitChange = null;
        target.tv_cancel_seller_order = null;
        target.layout_bottom = null;
        target.tbnSwitch = null;
        target.layout_isPj = null;
        target.tv_cancel_seller_pj_order = null;
        target.ll_seller_pj_control = null;
        target.tv_seller_pj_refuse = null;
        target.tv_seller_pj_agree = null;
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
        target.ageText = null;
        target.ratingBar = null;
        target.flowLayout = null;
        target.tv_go_pay = null;

        // Detaching each listener releases the anonymous class that captured the activity, so a
        // view still alive after the activity does not keep the activity reachable.
        view7f0a09e9.setOnClickListener(null);
        view7f0a09e9 = null;
        view7f0a03df.setOnClickListener(null);
        view7f0a03df = null;
        view7f0a09ea.setOnClickListener(null);
        view7f0a09ea = null;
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
