/*
 * Binds SendOrderDetailActivity's view fields to the views under a root, routes taps on twenty-two
 * views to its itemClick method, and undoes both in unbind. The constructor resolves ids in a
 * fixed order and writes thirty-five typed views into the activity's fields. Views that are both
 * field and tap target are fetched once, cast and given a debouncing listener, and all twenty-two
 * tapped views are also remembered in this object's own fields. unbind nulls those thirty-five
 * fields, removes each remembered listener, and works only once. A missing or wrongly typed view
 * aborts construction with an exception that names the field or method involved.
 */
package com.calnoria.chating.view.order.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SendOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on a null here to reject a second
     * call.
     */
    private SendOrderDetailActivity target;

    /**
     * Twenty-two views holding listeners, kept only so unbind can remove them; each is assigned
     * once in the constructor, right before its listener is set.
     */
    private View view7f0a03df;
    private View view7f0a0bda;
    private View view7f0a054f;
    private View view7f0a0549;
    private View view7f0a0619;
    private View view7f0a055e;
    private View view7f0a0939;
    private View view7f0a052e;
    private View view7f0a054b;
    private View view7f0a054d;
    private View view7f0a054e;
    private View view7f0a0561;
    private View view7f0a065c;
    private View view7f0a0562;
    private View view7f0a05c2;
    private View view7f0a05c3;
    private View view7f0a0560;
    private View view7f0a0969;
    private View view7f0a0bbf;
    private View view7f0a054c;
    private View view7f0a052c;
    private View view7f0a063d;

    /**
     * Uses the window's decor view as the search root, so the activity must have set its content
     * view before this constructor runs.
     */
    public SendOrderDetailActivity_ViewBinding(SendOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes straight into target's fields, so each bound field must be visible from this package
     * and of a type the cast accepts.
     */
    public SendOrderDetailActivity_ViewBinding(final SendOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing below source or the found view is not of the
        // given class; the quoted text only fills that exception's message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        // The description names both the field and the method because the same view is used for
        // both, so an error for this id mentions both uses.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
        target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
        view7f0a03df = view;
        // Debouncing drops a tap that arrives before the re-enable posted after the previous tap
        // has run; the library keeps that flag shared, so near-simultaneous taps on two bound
        // views also yield a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls itemClick with the tapped view, so the
                // handler must tell the twenty-two sources apart from that view alone.
                target.itemClick(p0);
            }
        });
        // Plain typed lookups like this one set a field only; taps on these views are not
        // forwarded anywhere by this class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'recyclerView'", RecyclerView.class);
        target.tv_receiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiverName, "field 'tv_receiverName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_seller_order_details_status, "field 'statusText'", TextView.class);
        target.payStatusText = Utils.findRequiredViewAsType(source, R.id.tv_seller_pay_status, "field 'payStatusText'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.iv_remark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'iv_remark'", ImageView.class);
        target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.ll_payType = Utils.findRequiredViewAsType(source, R.id.ll_payType, "field 'll_payType'", LinearLayout.class);
        target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
        target.ll_no_add = Utils.findRequiredViewAsType(source, R.id.ll_no_add, "field 'll_no_add'", LinearLayout.class);
        target.tv_no_add = Utils.findRequiredViewAsType(source, R.id.tv_no_add, "field 'tv_no_add'", TextView.class);
        target.ll_beizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'll_beizhu'", LinearLayout.class);
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        // Same pattern as iv_right: one untyped lookup, a cast into the field, then the listener
        // on that same instance.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'itemClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        view7f0a0bda = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // Container views bound without a listener: this class only gives the activity references
        // to them.
        target.layout_delivery_status = Utils.findRequiredViewAsType(source, R.id.layout_delivery_status, "field 'layout_delivery_status'", LinearLayout.class);
        target.tv_delivery_status = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tv_delivery_status'", TextView.class);
        target.layout_pay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
        // Of the five ll_contact_buyer views only this fifth one also fills a field; the others
        // are bound below for taps alone.
        view = Utils.findRequiredView(source, R.id.ll_contact_buyer5, "field 'll_contact_buyer5' and method 'itemClick'");
        target.ll_contact_buyer5 = Utils.castView(view, R.id.ll_contact_buyer5, "field 'll_contact_buyer5'", LinearLayout.class);
        view7f0a054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.ll_delivery_seller = Utils.findRequiredViewAsType(source, R.id.ll_delivery_seller, "field 'll_delivery_seller'", LinearLayout.class);
        target.ll_cancel_order_buyer_bottom = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order_buyer_bottom, "field 'll_cancel_order_buyer_bottom'", LinearLayout.class);
        target.layout_receive = Utils.findRequiredViewAsType(source, R.id.layout_receive, "field 'layout_receive'", LinearLayout.class);
        // ll_confirm_receive is cast to LinearLayout here; changing its element type in the layout
        // needs the cast and the field changed too.
        view = Utils.findRequiredView(source, R.id.ll_confirm_receive, "field 'll_confirm_receive' and method 'itemClick'");
        target.ll_confirm_receive = Utils.castView(view, R.id.ll_confirm_receive, "field 'll_confirm_receive'", LinearLayout.class);
        view7f0a0549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // ll_pj_buyer gets both field and listener, while tv_pj_buyer next is a field only, so the
        // listener sits on the container and tv_pj_buyer itself has none.
        view = Utils.findRequiredView(source, R.id.ll_pj_buyer, "field 'll_pj_buyer' and method 'itemClick'");
        target.ll_pj_buyer = Utils.castView(view, R.id.ll_pj_buyer, "field 'll_pj_buyer'", LinearLayout.class);
        view7f0a0619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.tv_pj_buyer = Utils.findRequiredViewAsType(source, R.id.tv_pj_buyer, "field 'tv_pj_buyer'", TextView.class);
        // ll_delivery is a tap target with a field, whereas ll_delivery_send and
        // ll_delivery_seller2 and 3 below are tap targets without one.
        view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'll_delivery' and method 'itemClick'");
        target.ll_delivery = Utils.castView(view, R.id.ll_delivery, "field 'll_delivery'", LinearLayout.class);
        view7f0a055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // No type is passed, so no cast happens and any kind of view at this id is accepted; the
        // field therefore holds a plain View.
        target.view_cancel_middle = Utils.findRequiredView(source, R.id.view_cancel_middle, "field 'view_cancel_middle'");
        target.layout_seller_delivery_send = Utils.findRequiredViewAsType(source, R.id.layout_seller_delivery_send, "field 'layout_seller_delivery_send'", LinearLayout.class);
        target.ll_has_receive_seller = Utils.findRequiredViewAsType(source, R.id.ll_has_receive_seller, "field 'll_has_receive_seller'", LinearLayout.class);
        target.ll_cancel_seller = Utils.findRequiredViewAsType(source, R.id.ll_cancel_seller, "field 'll_cancel_seller'", LinearLayout.class);
        // From here to the end of the constructor each view only gets a listener; the activity
        // keeps no field for it, so the retained field in this binding is the only reference the
        // shown code keeps.
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        view7f0a0939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // ll_cancel_order_buyer is tap-only, while ll_cancel_order_buyer_bottom above is bound as
        // a field without a listener; the two ids must not be confused when editing either.
        view = Utils.findRequiredView(source, R.id.ll_cancel_order_buyer, "method 'itemClick'");
        view7f0a052e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_buyer, "method 'itemClick'");
        view7f0a054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_buyer3, "method 'itemClick'");
        view7f0a054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_buyer4, "method 'itemClick'");
        view7f0a054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // The three ll_delivery_seller variants differ in role: the plain id is a field only,
        // while the 3 and 2 variants bound here and further down are tap targets only.
        view = Utils.findRequiredView(source, R.id.ll_delivery_seller3, "method 'itemClick'");
        view7f0a0561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_seller_cancel, "method 'itemClick'");
        view7f0a065c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delivery_send, "method 'itemClick'");
        view7f0a0562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // ll_label_seller and ll_label_seller2 are separate tap targets with separate retained
        // fields; both end up in the same itemClick.
        view = Utils.findRequiredView(source, R.id.ll_label_seller, "method 'itemClick'");
        view7f0a05c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_label_seller2, "method 'itemClick'");
        view7f0a05c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delivery_seller2, "method 'itemClick'");
        view7f0a0560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // The two copy views bound here and next have no activity field, so itemClick can only
        // recognise them through the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_address_copy, "method 'itemClick'");
        view7f0a0969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_id_copy, "method 'itemClick'");
        view7f0a0bbf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // ll_contact_buyer2 is bound after the others in its group; order here does not affect
        // which handler runs, since all call itemClick.
        view = Utils.findRequiredView(source, R.id.ll_contact_buyer2, "method 'itemClick'");
        view7f0a054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel_contact_seller_buyer, "method 'itemClick'");
        view7f0a052c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // Last binding; once this returns without throwing, every id above was found and every one
        // of the twenty-two listeners is attached.
        view = Utils.findRequiredView(source, R.id.ll_receive_contact_seller_buyer, "method 'itemClick'");
        view7f0a063d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means a second unbind throws at
        // the check instead of clearing fields again.
        SendOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-five fields assigned in the constructor are cleared here and no others; a
        // field added above needs a matching line.
        target.topTitle = null;
        target.tbnSwitch = null;
        target.recyclerView = null;
        target.tv_receiverName = null;
        target.tvAddress = null;
        target.statusText = null;
        target.payStatusText = null;
        target.tv_create_time = null;
        target.tvOrderId = null;
        target.tv_remark = null;
        target.iv_remark = null;
        target.ll_remark = null;
        target.tv_money = null;
        target.ll_payType = null;
        target.tv_payType = null;
        target.ll_no_add = null;
        target.tv_no_add = null;
        target.ll_beizhu = null;
        target.tv_beizhu = null;
        target.tv_pay = null;
        target.layout_delivery_status = null;
        target.tv_delivery_status = null;
        target.layout_pay = null;
        target.ll_contact_buyer5 = null;
        target.ll_delivery_seller = null;
        target.ll_cancel_order_buyer_bottom = null;
        target.layout_receive = null;
        target.ll_confirm_receive = null;
        target.ll_pj_buyer = null;
        target.tv_pj_buyer = null;
        target.ll_delivery = null;
        target.view_cancel_middle = null;
        target.layout_seller_delivery_send = null;
        target.ll_has_receive_seller = null;
        target.ll_cancel_seller = null;

        // Each listener is an anonymous class capturing target, so clearing it drops the views'
        // path back to the activity; nulling the retained field then releases the view from this
        // binding.
        view7f0a03df.setOnClickListener(null);
        view7f0a03df = null;
        view7f0a0bda.setOnClickListener(null);
        view7f0a0bda = null;
        view7f0a054f.setOnClickListener(null);
        view7f0a054f = null;
        view7f0a0549.setOnClickListener(null);
        view7f0a0549 = null;
        view7f0a0619.setOnClickListener(null);
        view7f0a0619 = null;
        view7f0a055e.setOnClickListener(null);
        view7f0a055e = null;
        view7f0a0939.setOnClickListener(null);
        view7f0a0939 = null;
        view7f0a052e.setOnClickListener(null);
        view7f0a052e = null;
        view7f0a054b.setOnClickListener(null);
        view7f0a054b = null;
        view7f0a054d.setOnClickListener(null);
        view7f0a054d = null;
        view7f0a054e.setOnClickListener(null);
        view7f0a054e = null;
        view7f0a0561.setOnClickListener(null);
        view7f0a0561 = null;
        view7f0a065c.setOnClickListener(null);
        view7f0a065c = null;
        view7f0a0562.setOnClickListener(null);
        view7f0a0562 = null;
        view7f0a05c2.setOnClickListener(null);
        view7f0a05c2 = null;
        view7f0a05c3.setOnClickListener(null);
        view7f0a05c3 = null;
        view7f0a0560.setOnClickListener(null);
        view7f0a0560 = null;
        view7f0a0969.setOnClickListener(null);
        view7f0a0969 = null;
        view7f0a0bbf.setOnClickListener(null);
        view7f0a0bbf = null;
        view7f0a054c.setOnClickListener(null);
        view7f0a054c = null;
        view7f0a052c.setOnClickListener(null);
        view7f0a052c = null;
        // After this last pair, this binding holds no views and no activity, so it cannot be
        // reused.
        view7f0a063d.setOnClickListener(null);
        view7f0a063d = null;
    }
}
