/*
 * Binds the views of a BookApplyForMastDialog layout into that dialog's fields and routes their
 * clicks to its userInfoClick or itemClick methods, with unbind undoing both. The constructor
 * resolves each id under source, casts the views that back typed fields, and attaches a debounced
 * listener to every clickable one. Each clickable view is also stored privately so its listener
 * can be removed later. Four clickable views (tv_suggest, tv_remove_room, tv_action, tv_link) have
 * no dialog field at all and are reachable only through this class. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class BookApplyForMastDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private BookApplyForMastDialog target;

    /**
     * Views carrying listeners, kept so unbind can detach them even when the dialog has no field
     * for the view.
     */
    private View tvAtView;
    private View tvLinkingView;
    private View tvBlackView;
    private View tvCollectView;
    private View tvCancelLinkView;
    private View tvMuteSpeakView;
    private View llOnlineBottomView;
    private View tvSuggestView;
    private View tvRemoveRoomView;
    private View tvActionView;
    private View tvLinkView;

    public BookApplyForMastDialog_ViewBinding(final BookApplyForMastDialog target, View source) {
        this.target = target;

        View view;
        // The head image is bound as RoundedImageView, so the layout's img_head must be that type
        // or the lookup throws with this description in the message.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Untyped lookup followed by a cast keeps one instance for both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'userInfoClick'");
        target.tvAt = Utils.castView(view, R.id.tv_at, "field 'tvAt'", TextView.class);
        tvAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tv_at, tv_black, tv_collect, tv_mute_speak, ll_online_bottom, tv_suggest and
                // tv_remove_room all call userInfoClick with the clicked view, so that method must
                // branch on its id.
                target.userInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_linking, "field 'tvLinking' and method 'itemClick'");
        target.tvLinking = Utils.castView(view, R.id.tv_linking, "field 'tvLinking'", TextView.class);
        tvLinkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tv_linking, tv_cancel_link, tv_action and tv_link go to itemClick instead, which
                // also receives the clicked view.
                target.itemClick(p0);
            }
        });
        // A field only, with no listener, so unbind just nulls it.
        target.llLinkAction = Utils.findRequiredView(source, R.id.ll_link_action, "field 'llLinkAction'");
        view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'userInfoClick'");
        target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
        tvBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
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
        view = Utils.findRequiredView(source, R.id.tv_cancel_link, "field 'tvCancelLink' and method 'itemClick'");
        target.tvCancelLink = Utils.castView(view, R.id.tv_cancel_link, "field 'tvCancelLink'", TextView.class);
        tvCancelLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mute_speak, "field 'tvMuteSpeak' and method 'userInfoClick'");
        target.tvMuteSpeak = Utils.castView(view, R.id.tv_mute_speak, "field 'tvMuteSpeak'", TextView.class);
        tvMuteSpeakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_online_bottom, "field 'll_online_bottom' and method 'userInfoClick'");
        // Cast to LinearLayout, so the layout's ll_online_bottom must be a LinearLayout or a
        // subclass of it.
        target.ll_online_bottom = Utils.castView(view, R.id.ll_online_bottom, "field 'll_online_bottom'", LinearLayout.class);
        llOnlineBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        // From here on the views have no dialog field; only the private copies keep them, and
        // unbind depends on those copies.
        view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'userInfoClick'");
        tvSuggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remove_room, "method 'userInfoClick'");
        tvRemoveRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'itemClick'");
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_link, "method 'itemClick'");
        tvLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and nulled first, so a repeat call fails at the check
        // before any view is touched.
        BookApplyForMastDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Drops the dialog's references to bound views; of the eleven clickable views, only the
        // seven that back dialog fields are cleared here.
        target.imgHead = null;
        target.tvName = null;
        target.tvAt = null;
        target.tvLinking = null;
        target.llLinkAction = null;
        target.tvBlack = null;
        target.tvCollect = null;
        target.tvCancelLink = null;
        target.tvMuteSpeak = null;
        target.ll_online_bottom = null;

        // Removes each listener because it captures the dialog through the final target parameter
        // and would otherwise keep it reachable from the views.
        tvAtView.setOnClickListener(null);
        this.tvAtView = null;
        tvLinkingView.setOnClickListener(null);
        this.tvLinkingView = null;
        tvBlackView.setOnClickListener(null);
        this.tvBlackView = null;
        tvCollectView.setOnClickListener(null);
        this.tvCollectView = null;
        tvCancelLinkView.setOnClickListener(null);
        this.tvCancelLinkView = null;
        tvMuteSpeakView.setOnClickListener(null);
        this.tvMuteSpeakView = null;
        llOnlineBottomView.setOnClickListener(null);
        this.llOnlineBottomView = null;
        tvSuggestView.setOnClickListener(null);
        this.tvSuggestView = null;
        tvRemoveRoomView.setOnClickListener(null);
        this.tvRemoveRoomView = null;
        tvActionView.setOnClickListener(null);
        this.tvActionView = null;
        tvLinkView.setOnClickListener(null);
        this.tvLinkView = null;
    }
}
