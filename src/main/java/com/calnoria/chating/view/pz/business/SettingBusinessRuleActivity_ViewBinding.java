/*
 * Binds the views of SettingBusinessRuleActivity's layout to its fields and routes their clicks to
 * its single onClick method, using ButterKnife's Unbinder helpers. The constructor looks up each
 * view by id, stores the ones the activity needs as fields, and attaches debouncing listeners to
 * six views, keeping those six here so they can be detached later. unbind reverses this by nulling
 * the activity's fields and removing the listeners, and it may run only once per binding.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SettingBusinessRuleActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private SettingBusinessRuleActivity target;

    /**
     * These six views are kept only so unbind can remove their listeners; except ll_refund_time,
     * the activity has no field for them.
     */
    private View viewRefundTime;
    private View viewTopPlane;
    private View viewAuth;
    private View viewTakeNum;
    private View viewConfirm;
    private View viewSettingPrice;

    public SettingBusinessRuleActivity_ViewBinding(SettingBusinessRuleActivity target) {
        // Searches the window's decor view, so the whole activity layout is covered; the content
        // view must already be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SettingBusinessRuleActivity_ViewBinding(final SettingBusinessRuleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
        target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.switch_needInfo = Utils.findRequiredViewAsType(source, R.id.switch_needInfo, "field 'switch_needInfo'", CheckBox.class);
        target.switch_refund = Utils.findRequiredViewAsType(source, R.id.switch_refund, "field 'switch_refund'", CheckBox.class);
        // ll_refund_time is both a field and a click target, so it is found once, then cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_refund_time, "field 'll_refund_time' and method 'onClick'");
        target.ll_refund_time = Utils.castView(view, R.id.ll_refund_time, "field 'll_refund_time'", LinearLayout.class);
        viewRefundTime = view;
        // The debouncing listener ignores further clicks until its flag is reset on the main
        // thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same onClick, so the activity has to tell the sources
                // apart by the clicked view's id.
                target.onClick(v);
            }
        });
        target.ll_refund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
        target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
        target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
        target.tv_setting_price = Utils.findRequiredViewAsType(source, R.id.tv_setting_price, "field 'tv_setting_price'", TextView.class);
        target.tv_take_num = Utils.findRequiredViewAsType(source, R.id.tv_take_num, "field 'tv_take_num'", TextView.class);
        // top_plane has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
        viewTopPlane = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClick'");
        viewAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_take_num, "method 'onClick'");
        viewTakeNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_price, "method 'onClick'");
        viewSettingPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingBusinessRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the guard above.
        this.target = null;

        target.titleText = null;
        target.rv_label = null;
        target.et_remark = null;
        target.switch_needInfo = null;
        target.switch_refund = null;
        target.ll_refund_time = null;
        target.ll_refund = null;
        target.tv_auth = null;
        target.tv_refund_time = null;
        target.tv_setting_price = null;
        target.tv_take_num = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable after unbind.
        viewRefundTime.setOnClickListener(null);
        viewRefundTime = null;
        viewTopPlane.setOnClickListener(null);
        viewTopPlane = null;
        viewAuth.setOnClickListener(null);
        viewAuth = null;
        viewTakeNum.setOnClickListener(null);
        viewTakeNum = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewSettingPrice.setOnClickListener(null);
        viewSettingPrice = null;
    }
}
