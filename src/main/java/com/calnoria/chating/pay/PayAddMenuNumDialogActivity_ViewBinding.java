/*
 * Connects PayAddMenuNumDialogActivity's annotated fields and click methods to views found by id.
 * The constructor looks up each view and type-checks it into the activity's package-private
 * fields. For views with click handlers it attaches a DebouncingOnClickListener that forwards to
 * the activity method. The private View fields keep those clickable views so that unbind can
 * detach their listeners, and unbind also clears the activity's fields and its own reference.
 */
package com.calnoria.chating.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayAddMenuNumDialogActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means bindings are already
     * released.
     */
    private PayAddMenuNumDialogActivity target;

    /**
     * Each field holds one view that got a click listener, kept only so unbind can remove that
     * listener.
     */
    private View view7f0a0423;
    private View view7f0a0567;
    private View view7f0a056a;
    private View view7f0a0870;
    private View view7f0a00e9;
    private View view7f0a0b47;
    private View view7f0a0ba0;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public PayAddMenuNumDialogActivity_ViewBinding(PayAddMenuNumDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayAddMenuNumDialogActivity_ViewBinding(final PayAddMenuNumDialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
        // castView checks the found view against the declared type and fails with the field
        // description on a mismatch.
        target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
        view7f0a0423 = view;
        // DebouncingOnClickListener drops repeat clicks in quick succession before they reach the
        // activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BalancePay();
            }
        });
        target.imgBalancePoint = Utils.findRequiredViewAsType(source, R.id.img_balancepoint, "field 'imgBalancePoint'", ImageView.class);
        target.imgWxPoint = Utils.findRequiredViewAsType(source, R.id.img_wxpoint, "field 'imgWxPoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'wxLayout' and method 'WxPay'");
        target.wxLayout = Utils.castView(view, R.id.ll_wxpay, "field 'wxLayout'", RelativeLayout.class);
        view7f0a0567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.WxPay();
            }
        });
        target.imgZfbPoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'imgZfbPoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zfbmoney, "field 'zfbLayout' and method 'ZfbMoney'");
        target.zfbLayout = Utils.castView(view, R.id.ll_zfbmoney, "field 'zfbLayout'", RelativeLayout.class);
        view7f0a056a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ZfbMoney();
            }
        });
        target.tvBangeTxt = Utils.findRequiredViewAsType(source, R.id.tv_bangettxt, "field 'tvBangeTxt'", TextView.class);
        target.tvYmoney = Utils.findRequiredViewAsType(source, R.id.tv_ymoney, "field 'tvYmoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'TvCommit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f0a0870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.TvCommit();
            }
        });
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        // close_dialog, tv_wait and view_empty all forward to closePage, so any of them closes the
        // screen.
        view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'closePage'");
        target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", TextView.class);
        view7f0a00e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closePage();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.tvWxPayTips = Utils.findRequiredViewAsType(source, R.id.tv_wxpay_tips, "field 'tvWxPayTips'", TextView.class);
        target.tvZfbPayTips = Utils.findRequiredViewAsType(source, R.id.tv_zfbpay_tips, "field 'tvZfbPayTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait, "field 'waitText' and method 'closePage'");
        target.waitText = Utils.castView(view, R.id.tv_wait, "field 'waitText'", TextView.class);
        view7f0a0b47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closePage();
            }
        });
        target.payTitleText = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payTitleText'", TextView.class);
        // view_empty has no field in the activity; it is looked up only to attach the closePage
        // click.
        view = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
        view7f0a0ba0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closePage();
            }
        });
    }

    /**
     * A second call throws, because target is already null. Clearing the fields and listeners
     * stops the views and the binding from keeping references to the activity.
     */
    @Override
    public void unbind() {
        PayAddMenuNumDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBalancepay = null;
        target.imgBalancePoint = null;
        target.imgWxPoint = null;
        target.wxLayout = null;
        target.imgZfbPoint = null;
        target.zfbLayout = null;
        target.tvBangeTxt = null;
        target.tvYmoney = null;
        target.tvCommit = null;
        target.rlProgress = null;
        target.closeDialog = null;
        target.tvTitle = null;
        target.rlCustom = null;
        target.llPay = null;
        target.tvWxPayTips = null;
        target.tvZfbPayTips = null;
        target.waitText = null;
        target.payTitleText = null;

        // Each stored view loses its listener before the reference is dropped, so no click can
        // reach a released target.
        view7f0a0423.setOnClickListener(null);
        view7f0a0423 = null;
        view7f0a0567.setOnClickListener(null);
        view7f0a0567 = null;
        view7f0a056a.setOnClickListener(null);
        view7f0a056a = null;
        view7f0a0870.setOnClickListener(null);
        view7f0a0870 = null;
        view7f0a00e9.setOnClickListener(null);
        view7f0a00e9 = null;
        view7f0a0b47.setOnClickListener(null);
        view7f0a0b47 = null;
        view7f0a0ba0.setOnClickListener(null);
        view7f0a0ba0 = null;
    }
}
