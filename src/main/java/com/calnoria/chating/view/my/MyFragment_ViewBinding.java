/*
 * Connects a MyFragment to the views of its inflated layout and routes their clicks back to it.
 * The constructor looks up each view by resource id in the source view, casts it where a typed
 * field needs it, and assigns it to the fragment's fields. Clickable views also get a debouncing
 * listener that forwards to the fragment's single onClick, and the binder keeps its own reference
 * to each. unbind reverses this: it clears the fragment's view fields, detaches every listener,
 * and can run only once per binder.
 */
package com.calnoria.chating.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

/**
 * Its lifetime follows the fragment's view: build it after the layout is inflated and call unbind
 * when that view goes away.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind sets it to null. That null is what marks the bindings
     * as cleared.
     */
    private MyFragment target;

    /**
     * These view7f0a... fields hold each view that got a click listener, so unbind can detach it.
     * Some of these views are never stored on the fragment, so these fields are the only
     * references to them.
     */
    private View view7f0a059b;
    private View view7f0a02ba;
    private View view7f0a027f;
    private View view7f0a04c5;
    private View view7f0a04c3;
    private View view7f0a052a;
    private View view7f0a0533;
    private View view7f0a02c4;
    private View view7f0a0b40;
    private View view7f0a03f3;
    private View view7f0a02c2;
    private View view7f0a0558;
    private View view7f0a035c;
    private View view7f0a03b6;
    private View view7f0a03b8;
    private View view7f0a04c6;
    private View view7f0a03a5;
    private View view7f0a02d3;
    private View view7f0a03cf;
    private View view7f0a0389;

    /**
     * Every lookup here is required. Utils throws IllegalStateException as soon as an id is
     * missing from source or a view has the wrong class, so binding stops part-way and the quoted
     * description names the field or method in the message.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call, and is used where the
        // view needs no click listener.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'nameText'", TextView.class);
        target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_my_age, "field 'ageText'", TextView.class);
        target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_my_professional, "field 'professionalText'", TextView.class);
        target.idText = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'idText'", TextView.class);
        // view is reused as scratch for each clickable view, because that view is needed twice:
        // once for the fragment field and once to attach the listener.
        View view;
        // For views that are both a field and a click target, the lookup and the cast are split.
        // The raw View can then get the listener after castView has checked its type.
        view = Utils.findRequiredView(source, R.id.my_tag_flow, "field 'tagFlowLayout' and method 'onClick'");
        target.tagFlowLayout = Utils.castView(view, R.id.my_tag_flow, "field 'tagFlowLayout'", TagFlowLayout.class);
        // The reference is kept so unbind can reach this view even after the fragment's
        // tagFlowLayout field is nulled.
        view7f0a059b = view;
        // DebouncingOnClickListener lets the first click through, then drops further clicks on any
        // debounced view until it re-enables itself on the main thread. This stops a double tap
        // from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls this same onClick. The fragment must tell the
                // views apart by v's id, so each id bound here needs a branch there for the click
                // to do anything.
                target.onClick(v);
            }
        });
        target.fansText = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'fansText'", TextView.class);
        target.focusText = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'focusText'", TextView.class);
        // headImage and imgHeadBig are both separate click targets that reach onClick, each with
        // its own id.
        view = Utils.findRequiredView(source, R.id.img_min_head, "field 'headImage' and method 'onClick'");
        target.headImage = Utils.castView(view, R.id.img_min_head, "field 'headImage'", ImageView.class);
        view7f0a02ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_big_head, "field 'imgHeadBig' and method 'onClick'");
        // The cast is to RoundedImageView. If the layout declares a plain ImageView under
        // img_big_head, castView throws here.
        target.imgHeadBig = Utils.castView(view, R.id.img_big_head, "field 'imgHeadBig'", RoundedImageView.class);
        view7f0a027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // eatView and recipeView are bound as plain View with no cast, so any view class under
        // those ids passes.
        target.eatView = Utils.findRequiredView(source, R.id.view_my_video_tab, "field 'eatView'");
        target.eatText = Utils.findRequiredViewAsType(source, R.id.tv_my_video_tab, "field 'eatText'", TextView.class);
        target.recipeView = Utils.findRequiredView(source, R.id.view_my_recipe_tab, "field 'recipeView'");
        target.recipeText = Utils.findRequiredViewAsType(source, R.id.tv_my_recipe, "field 'recipeText'", TextView.class);
        // The recipe, pj, and video tab layouts are all clickable. Only the recipe and pj layouts
        // are kept on the fragment; the video tab layout is bound further down for its click
        // alone.
        view = Utils.findRequiredView(source, R.id.ll_my_recipe_tab, "field 'recipeLayout' and method 'onClick'");
        target.recipeLayout = Utils.castView(view, R.id.ll_my_recipe_tab, "field 'recipeLayout'", LinearLayout.class);
        view7f0a04c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view_my_pj_tab = Utils.findRequiredView(source, R.id.view_my_pj_tab, "field 'view_my_pj_tab'");
        target.tv_my_pj = Utils.findRequiredViewAsType(source, R.id.tv_my_pj, "field 'tv_my_pj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_pj_tab, "field 'll_my_pj_tab' and method 'onClick'");
        target.ll_my_pj_tab = Utils.castView(view, R.id.ll_my_pj_tab, "field 'll_my_pj_tab'", LinearLayout.class);
        view7f0a04c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ratingsLayout and starLayout are only bound for display. Taps on the star area go
        // through ll_star_merchants_rating below, and score taps go through ll_user_score.
        target.ratingsLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_ratings_tab, "field 'ratingsLayout'", LinearLayout.class);
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'scoreText'", TextView.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.ll_star_merchants, "field 'starLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_star_merchants_rating, "field 'll_star_merchants_rating' and method 'onClick'");
        target.ll_star_merchants_rating = Utils.castView(view, R.id.ll_star_merchants_rating, "field 'll_star_merchants_rating'", LinearLayout.class);
        view7f0a052a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userLayout'", LinearLayout.class);
        target.merchantsLayout = Utils.findRequiredViewAsType(source, R.id.ll_merchants, "field 'merchantsLayout'", LinearLayout.class);
        target.rolesImage = Utils.findRequiredViewAsType(source, R.id.iv_roles, "field 'rolesImage'", ImageView.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.iv_phone_info = Utils.findRequiredViewAsType(source, R.id.iv_phone_info, "field 'iv_phone_info'", ImageView.class);
        target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
        target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
        // Both rating bars must be MyRatingBar in the layout, or castView throws while binding.
        target.allRationBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu, "field 'allRationBar'", MyRatingBar.class);
        target.allRationBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu2, "field 'allRationBar2'", MyRatingBar.class);
        target.describeText = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'describeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_news, "field 'newsImage' and method 'onClick'");
        target.newsImage = Utils.castView(view, R.id.img_news, "field 'newsImage'", ImageView.class);
        view7f0a02c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_vip_money = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tv_vip_money'", TextView.class);
        // tv_vip_btn and its parent-area layout_vip_recharge each get their own listener, so both
        // reach onClick with different ids.
        view = Utils.findRequiredView(source, R.id.tv_vip_btn, "field 'tv_vip_btn' and method 'onClick'");
        target.tv_vip_btn = Utils.castView(view, R.id.tv_vip_btn, "field 'tv_vip_btn'", TextView.class);
        view7f0a0b40 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vip_recharge, "field 'layout_vip_recharge' and method 'onClick'");
        target.layout_vip_recharge = Utils.castView(view, R.id.layout_vip_recharge, "field 'layout_vip_recharge'", RelativeLayout.class);
        view7f0a03f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_auth_red = Utils.findRequiredViewAsType(source, R.id.iv_auth_red, "field 'iv_auth_red'", ImageView.class);
        // From here on, views are looked up only to attach a listener. The description says
        // "method 'onClick'" alone because no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.ll_my_video_tab, "method 'onClick'");
        view7f0a04c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ids from here to the end reach onClick, but the fragment has no reference to those
        // views. Any change to their state must go through the binder or a fresh lookup.
        view = Utils.findRequiredView(source, R.id.img_my_set, "method 'onClick'");
        view7f0a02c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_score, "method 'onClick'");
        view7f0a0558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_streaming, "method 'onClick'");
        view7f0a035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fans, "method 'onClick'");
        view7f0a03b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_focus_on, "method 'onClick'");
        view7f0a03b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pz, "method 'onClick'");
        view7f0a02d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_money_bag, "method 'onClick'");
        view7f0a03cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_share and layout_auth share the same forwarding pattern. iv_auth_red, bound earlier,
        // is display-only and is not clickable through this binder.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view7f0a0389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_auth, "method 'onClick'");
        view7f0a03a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_tab_live is the last binding. Since lookups run in order, a missing id here throws
        // only after every earlier field and listener has been set.
        view = Utils.findRequiredView(source, R.id.ll_tab_live, "method 'onClick'");
        view7f0a0533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once per binder. After it runs, the fragment's bound fields are null,
     * so fragment code that touches them must check for that.
     */
    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the rest of the method
        // can still null the fragment's fields.
        MyFragment target = this.target;
        // A second call fails fast here instead of hitting a NullPointerException partway through
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's own reference first drops its hold on the fragment even if a later
        // step throws.
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // itself lives on, for example on the back stack.
        target.nameText = null;
        target.ageText = null;
        target.professionalText = null;
        target.idText = null;
        target.tagFlowLayout = null;
        target.fansText = null;
        target.focusText = null;
        target.headImage = null;
        target.imgHeadBig = null;
        target.eatView = null;
        target.eatText = null;
        target.recipeView = null;
        target.recipeText = null;
        target.recipeLayout = null;
        target.view_my_pj_tab = null;
        target.tv_my_pj = null;
        target.ll_my_pj_tab = null;
        target.ratingsLayout = null;
        target.scoreText = null;
        target.starLayout = null;
        target.ll_star_merchants_rating = null;
        target.userLayout = null;
        target.merchantsLayout = null;
        target.rolesImage = null;
        target.iv_sex = null;
        target.iv_phone_info = null;
        target.tv_rating = null;
        target.tvAddress = null;
        target.tv_tag1 = null;
        target.tv_tag2 = null;
        target.allRationBar = null;
        target.allRationBar2 = null;
        target.describeText = null;
        target.newsImage = null;
        target.tv_vip_money = null;
        target.tv_vip_btn = null;
        target.layout_vip_recharge = null;
        target.iv_auth_red = null;

        // Detaching listeners matters separately from nulling fields. Each anonymous listener
        // captured the constructor's target, so a view still alive elsewhere would keep calling
        // the fragment's onClick.
        this.view7f0a059b.setOnClickListener(null);
        this.view7f0a059b = null;
        this.view7f0a02ba.setOnClickListener(null);
        this.view7f0a02ba = null;
        this.view7f0a027f.setOnClickListener(null);
        this.view7f0a027f = null;
        this.view7f0a04c5.setOnClickListener(null);
        this.view7f0a04c5 = null;
        this.view7f0a04c3.setOnClickListener(null);
        this.view7f0a04c3 = null;
        this.view7f0a052a.setOnClickListener(null);
        this.view7f0a052a = null;
        this.view7f0a02c4.setOnClickListener(null);
        this.view7f0a02c4 = null;
        this.view7f0a0b40.setOnClickListener(null);
        this.view7f0a0b40 = null;
        this.view7f0a03f3.setOnClickListener(null);
        this.view7f0a03f3 = null;
        this.view7f0a04c6.setOnClickListener(null);
        this.view7f0a04c6 = null;
        this.view7f0a02c2.setOnClickListener(null);
        this.view7f0a02c2 = null;
        this.view7f0a0558.setOnClickListener(null);
        this.view7f0a0558 = null;
        this.view7f0a035c.setOnClickListener(null);
        this.view7f0a035c = null;
        this.view7f0a03b6.setOnClickListener(null);
        this.view7f0a03b6 = null;
        this.view7f0a03b8.setOnClickListener(null);
        this.view7f0a03b8 = null;
        this.view7f0a02d3.setOnClickListener(null);
        this.view7f0a02d3 = null;
        this.view7f0a03cf.setOnClickListener(null);
        this.view7f0a03cf = null;
        this.view7f0a0389.setOnClickListener(null);
        this.view7f0a0389 = null;
        this.view7f0a03a5.setOnClickListener(null);
        this.view7f0a03a5 = null;
        // Each listener field is nulled right after its listener is removed. The binder then holds
        // no views, and only its own target check stands between it and a second unbind.
        this.view7f0a0533.setOnClickListener(null);
        this.view7f0a0533 = null;
    }
}
