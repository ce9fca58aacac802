/*
 * Wires the views of a BookApplyForCustomDialog layout into the dialog's fields and sends their
 * clicks to the dialog's itemClick or userInfoClick methods. The constructor looks up every id
 * under source, casts the ones bound to typed fields, and attaches a debounced listener to each
 * clickable view. Each clickable view is also kept in a private field so unbind can remove its
 * listener later. The constructor runs once per binding and unbind may follow once; a second
 * unbind throws IllegalStateException.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BookApplyForCustomDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled here; it is set back to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private BookApplyForCustomDialog target;

    /**
     * Every view given a click listener, kept apart from the dialog's own fields so unbind can
     * detach listeners, including tv_suggest and img_back, which have no field on the dialog.
     */
    private View tvLinkView;
    private View tvLinkingView;
    private View tvBlackView;
    private View tvCancelLinkView;
    private View tvCollectView;
    private View tvAtView;
    private View llLinkEndView;
    private View tvSuggestView;
    private View imgBackView;

    public BookApplyForCustomDialog_ViewBinding(final BookApplyForCustomDialog target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception naming the description string if the id is
        // absent from source or the view has another type, so a layout edit that drops or retypes
        // a view breaks the dialog as soon as it is bound.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Views that are both a field and a click target are fetched untyped first, then cast, so
        // the same instance gets the listener and fills the field.
        view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLinkCustom' and method 'itemClick'");
        target.tvLinkCustom = Utils.castView(view, R.id.tv_link, "field 'tvLinkCustom'", TextView.class);
        tvLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tv_link, tv_linking and tv_cancel_link all land in itemClick with the clicked
                // view, so that method has to tell them apart by the view's id.
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_linking, "field 'tvLinking' and method 'itemClick'");
        target.tvLinking = Utils.castView(view, R.id.tv_linking, "field 'tvLinking'", TextView.class);
        tvLinkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // Bound as a field only; it gets no listener and so has no private field to clean up.
        target.llLinkAction = Utils.findRequiredView(source, R.id.ll_link_action, "field 'llLinkAction'");
        view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'userInfoClick'");
        target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
        tvBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tv_black, tv_collect, tv_at, ll_link_end, tv_suggest and img_back all share
                // userInfoClick, which again receives the clicked view.
                target.userInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_link, "field 'tvCancelLink' and method 'itemClick'");
        target.tvCancelLink = Utils.castView(view, R.id.tv_cancel_link, "field 'tvCancelLink'", TextView.class);
        tvCancelLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'userInfoClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'userInfoClick'");
        target.tvAt = Utils.castView(view, R.id.tv_at, "field 'tvAt'", TextView.class);
        tvAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_link_end, "field 'llLinkEnd' and method 'userInfoClick'");
        // Assigned directly without castView because the dialog field takes a plain View.
        target.llLinkEnd = view;
        llLinkEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        target.tvLinkendStatus = Utils.findRequiredViewAsType(source, R.id.tv_linkend_status, "field 'tvLinkendStatus'", TextView.class);
        target.viewLinkIngLine = Utils.findRequiredView(source, R.id.view_linking_line, "field 'viewLinkIngLine'");
        // No dialog field exists for tv_suggest; the local copy is the only reference, and unbind
        // needs it.
        view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'userInfoClick'");
        tvSuggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        // img_back is handled the same way: it is held only here and routed to userInfoClick.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'userInfoClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The dialog is copied to a local and the field is nulled before any other cleanup, so a
        // second call fails at the null check instead of touching views again.
        BookApplyForCustomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears the dialog's view references so the dialog no longer holds the view tree after
        // unbinding.
        target.imgHead = null;
        target.tvName = null;
        target.tvLinkCustom = null;
        target.tvLinking = null;
        target.llLinkAction = null;
        target.tvBlack = null;
        target.tvCancelLink = null;
        target.tvCollect = null;
        target.tvAt = null;
        target.llLinkEnd = null;
        target.tvLinkendStatus = null;
        target.viewLinkIngLine = null;

        // Each listener captures the dialog through the final target parameter, so it is removed
        // as well; otherwise the views would still reach the dialog after unbind.
        tvLinkView.setOnClickListener(null);
        this.tvLinkView = null;
        tvLinkingView.setOnClickListener(null);
        this.tvLinkingView = null;
        tvBlackView.setOnClickListener(null);
        this.tvBlackView = null;
        tvCancelLinkView.setOnClickListener(null);
        this.tvCancelLinkView = null;
        tvCollectView.setOnClickListener(null);
        this.tvCollectView = null;
        tvAtView.setOnClickListener(null);
        this.tvAtView = null;
        llLinkEndView.setOnClickListener(null);
        this.llLinkEndView = null;
        tvSuggestView.setOnClickListener(null);
        this.tvSuggestView = null;
        imgBackView.setOnClickListener(null);
        this.imgBackView = null;
    }
}
