/*
 * Wires a MenuDetailsFragment to the views inside a given root view, and later releases them. The
 * constructor looks up each required view by id, stores it in the fragment's fields and attaches a
 * ButterKnife DebouncingOnClickListener to seven views; every listener forwards to the fragment's
 * single onClick. unbind reverses this: it clears the fragment's view fields and detaches every
 * listener. The constructor must run first, and unbind may run only once; a second call throws.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;

public class MenuDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; non-null from the constructor until unbind, which uses null here as
     * its "already cleared" marker.
     */
    private MenuDetailsFragment target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; for ll_comment,
     * ll_nolike, iv_delete, iv_add and img_flag the fragment has no field, so these are the only
     * references.
     */
    private View view7f0a049f;
    private View view7f0a04b5;
    private View view7f0a0449;
    private View view7f0a04cc;
    private View view7f0a0341;
    private View view7f0a0326;
    private View view7f0a02a3;

    /**
     * The source root must contain every id looked up below; ButterKnife's Utils lookups throw
     * IllegalStateException on a missing view or wrong type, and the quoted string names the field
     * or method in that message.
     */
    public MenuDetailsFragment_ViewBinding(final MenuDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'titleText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_menu_price, "field 'priceText'", TextView.class);
        target.freeText = Utils.findRequiredViewAsType(source, R.id.tv_menu_free, "field 'freeText'", TextView.class);
        target.likeNumText = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'likeNumText'", TextView.class);
        target.tv_nolike_num = Utils.findRequiredViewAsType(source, R.id.tv_nolike_num, "field 'tv_nolike_num'", TextView.class);
        // The same View is both cast into the fragment field and given a click listener, so
        // ll_like needs its own find-then-cast steps instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'onClick'");
        target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
        view7f0a049f = view;
        // The anonymous listener captures target, so it holds the fragment until unbind removes
        // it; onClick must tell views apart by id, since all seven share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.eatNumberText = Utils.findRequiredViewAsType(source, R.id.tv_eat_number, "field 'eatNumberText'", TextView.class);
        target.describeText = Utils.findRequiredViewAsType(source, R.id.tv_menu_describe, "field 'describeText'", TextView.class);
        target.cardsView = Utils.findRequiredViewAsType(source, R.id.scv_menu, "field 'cardsView'", StackCardsView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_menu_number, "field 'numberText'", TextView.class);
        // addView stays a plain View: no cast and no click handler.
        target.addView = Utils.findRequiredView(source, R.id.fl_add_menu, "field 'addView'");
        view = Utils.findRequiredView(source, R.id.ll_menu_collect, "field 'collectLayout' and method 'onClick'");
        target.collectLayout = Utils.castView(view, R.id.ll_menu_collect, "field 'collectLayout'", LinearLayout.class);
        view7f0a04b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.iv_menu_collect, "field 'collectImage'", ImageView.class);
        target.collectText = Utils.findRequiredViewAsType(source, R.id.tv_menu_collect, "field 'collectText'", TextView.class);
        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        // Click-only binding: the fragment gets no field for ll_comment, just the onClick call.
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        view7f0a0449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nolike, "method 'onClick'");
        view7f0a04cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        view7f0a0341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view7f0a0326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_flag, "method 'onClick'");
        view7f0a02a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MenuDetailsFragment target = this.target;
        // Fails fast on a second unbind instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the constructor's work is undone exactly once.
        this.target = null;

        target.titleText = null;
        target.priceText = null;
        target.freeText = null;
        target.likeNumText = null;
        target.tv_nolike_num = null;
        target.ll_like = null;
        target.eatNumberText = null;
        target.describeText = null;
        target.cardsView = null;
        target.numberText = null;
        target.addView = null;
        target.collectLayout = null;
        target.collectImage = null;
        target.collectText = null;
        target.tv_comment_num = null;

        // Removing each listener drops the fragment reference captured by the anonymous listener,
        // so a view that outlives the fragment no longer keeps it alive.
        view7f0a049f.setOnClickListener(null);
        view7f0a049f = null;
        view7f0a04b5.setOnClickListener(null);
        view7f0a04b5 = null;
        view7f0a0449.setOnClickListener(null);
        view7f0a0449 = null;
        view7f0a04cc.setOnClickListener(null);
        view7f0a04cc = null;
        view7f0a0341.setOnClickListener(null);
        view7f0a0341 = null;
        view7f0a0326.setOnClickListener(null);
        view7f0a0326 = null;
        view7f0a02a3.setOnClickListener(null);
        view7f0a02a3 = null;
    }
}
