/*
 * Connects CreateLocationSelfActivity's annotated fields to views in its layout and sends clicks
 * on the city label, back button and use button to the activity's itemClick(View). unbind reverses
 * both steps.
 */
package com.calnoria.chating.view.activity.Location;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * 创建自定义餐厅
 */
public class CreateLocationSelfActivity_ViewBinding implements Unbinder {
    private CreateLocationSelfActivity target;

    private View cityView;
    private View planeView;
    private View useView;

    /**
     * With no root view given, lookups run against the window's decor view, which holds the whole
     * content layout.
     */
    public CreateLocationSelfActivity_ViewBinding(CreateLocationSelfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateLocationSelfActivity_ViewBinding(CreateLocationSelfActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has the wrong type, so layout
        // mismatches fail while binding.
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", EditText.class);
        View view;
        // tv_city is both a field and a click target, so it is looked up once, cast for the field,
        // and kept for clearing its listener.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'itemClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        cityView = view;
        // A debouncing listener drops clicks that arrive in quick succession, so a double tap
        // cannot start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        planeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use, "method 'itemClick'");
        useView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateLocationSelfActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.topTitle = null;
        target.edtTitle = null;
        target.edtDetail = null;
        target.tvCity = null;

        // Removing the listeners means the views no longer hold anonymous classes that reference
        // the activity.
        cityView.setOnClickListener(null);
        cityView = null;
        planeView.setOnClickListener(null);
        planeView = null;
        useView.setOnClickListener(null);
        useView = null;
    }
}
