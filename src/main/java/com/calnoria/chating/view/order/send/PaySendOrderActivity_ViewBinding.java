/*
 * Connects PaySendOrderActivity's view fields and click handling to the views under a root, and
 * later detaches them. The constructor resolves each required id and writes fifteen typed views
 * into the activity's fields. It gives eight views a debouncing listener that forwards to
 * target.onClick, and keeps those eight in this object's own fields. unbind nulls the activity's
 * fields and removes the eight listeners; it works once, and a second call throws. An id missing
 * from the layout, or bound to a view of another type, makes construction throw before it
 * finishes.
 */
package com.calnoria.chating.view.order.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PaySendOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind detects that it
     * already ran.
     */
    private PaySendOrderActivity target;

    /**
     * Each holds a view that was given a click listener, kept only so unbind can remove that
     * listener; views that are only fields have no entry here.
     */
    private View view7f0a0abb;
    private View view7f0a099f;
    private View view7f0a04e8;
    private View view7f0a053a;
    private View view7f0a0b6e;
    private View view7f0a035b;
    private View view7f0a060f;
    private View view7f0a09db;

    /**
     * Searches the activity's decor view, so the content view must be set before this runs or
     * every required lookup fails.
     */
    public PaySendOrderActivity_ViewBinding(PaySendOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySendOrderActivity_ViewBinding(final PaySendOrderActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when the id is not found or
        // the view has a different type.
        target.paymentText = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'paymentText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'priceText'", TextView.class);
        // The view is fetched once untyped and then cast, so the same instance fills the field and
        // receives the listener.
        View view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'goPayText' and method 'onClick'");
        target.goPayText = Utils.castView(view, R.id.tv_go_pay, "field 'goPayText'", TextView.class);
        view7f0a0abb = view;
        // The library's debouncing drops a click that arrives before the re-enable it posts after
        // the previous click has run, so a fast double tap on this view reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same onClick; the passed view is the only thing
                // that tells the handler which one was tapped.
                target.onClick(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.layout_pay_success = Utils.findRequiredViewAsType(source, R.id.layout_pay_success, "field 'layout_pay_success'", RelativeLayout.class);
        target.ll_before = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'll_before'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home' and method 'onClick'");
        target.tv_back_home = Utils.castView(view, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
        view7f0a099f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
        // Despite the ll_ prefix, this view is cast to RelativeLayout; the layout element, this
        // cast and the field type must agree or binding throws.
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
        view7f0a04e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'll_choose_address' and method 'onClick'");
        target.ll_choose_address = Utils.castView(view, R.id.ll_choose_address, "field 'll_choose_address'", RelativeLayout.class);
        view7f0a053a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_food, "field 'tv_more_food' and method 'onClick'");
        target.tv_more_food = Utils.castView(view, R.id.tv_more_food, "field 'tv_more_food'", TextView.class);
        view7f0a0b6e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views get only a listener and no activity field, so the retained field
        // in this binding is the only reference the shown code keeps to them.
        view = Utils.findRequiredView(source, R.id.iv_bespoken_back, "method 'onClick'");
        view7f0a035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
        view7f0a060f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_other_pay, "method 'onClick'");
        view7f0a09db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before any clearing makes a repeated call
        // fail at the check instead of touching the fields twice.
        PaySendOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so a field added above needs a
        // matching line in this list.
        target.paymentText = null;
        target.recyclerView = null;
        target.remarkEdit = null;
        target.priceText = null;
        target.goPayText = null;
        target.tv_top_title = null;
        target.layout_pay_success = null;
        target.ll_before = null;
        target.tv_back_home = null;
        target.tv_freight = null;
        target.ll_address = null;
        target.ll_choose_address = null;
        target.tv_address = null;
        target.tv_name_phone = null;
        target.tv_more_food = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable after unbinding.
        view7f0a0abb.setOnClickListener(null);
        view7f0a0abb = null;
        view7f0a099f.setOnClickListener(null);
        view7f0a099f = null;
        view7f0a04e8.setOnClickListener(null);
        view7f0a04e8 = null;
        view7f0a053a.setOnClickListener(null);
        view7f0a053a = null;
        view7f0a0b6e.setOnClickListener(null);
        view7f0a0b6e = null;
        view7f0a035b.setOnClickListener(null);
        view7f0a035b = null;
        view7f0a060f.setOnClickListener(null);
        view7f0a060f = null;
        view7f0a09db.setOnClickListener(null);
        view7f0a09db = null;
    }
}
