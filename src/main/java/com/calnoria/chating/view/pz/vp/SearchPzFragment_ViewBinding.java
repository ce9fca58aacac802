/*
 * Connects SearchPzFragment to its inflated layout. The constructor looks up each annotated view
 * in source and assigns it to the fragment's field. It then attaches click listeners that all
 * forward to the fragment's onClick, which dispatches on view id. unbind reverses this by clearing
 * the fragment's view fields and detaching the listeners; calling it a second time throws.
 */
package com.calnoria.chating.view.pz.vp;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class SearchPzFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks the binding as already released.
     */
    private SearchPzFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewTopPlane;
    private View viewIvSearch;
    private View viewImgClearHistory;
    private View viewLlTabSocial;
    private View viewLlTabBusiness;

    public SearchPzFragment_ViewBinding(SearchPzFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted string names the field in that error message.
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);

        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.rl_history_title = Utils.findRequiredViewAsType(source, R.id.rl_history_title, "field 'rl_history_title'", RelativeLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_history_home, "field 'flowLayout'", TagFlowLayout.class);
        target.nsv_history = Utils.findRequiredViewAsType(source, R.id.nsv_history, "field 'nsv_history'", NestedScrollView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_dialog, "field 'recyclerView'", RecyclerView.class);

        target.tv_social = Utils.findRequiredViewAsType(source, R.id.tv_social, "field 'tv_social'", TextView.class);
        target.view_social = Utils.findRequiredView(source, R.id.view_social, "field 'view_social'");
        target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
        target.view_business = Utils.findRequiredView(source, R.id.view_business, "field 'view_business'");
        target.tv_tab_social_num = Utils.findRequiredViewAsType(source, R.id.tv_tab_social_num, "field 'tv_tab_social_num'", TextView.class);
        target.tv_tab_business_num = Utils.findRequiredViewAsType(source, R.id.tv_tab_business_num, "field 'tv_tab_business_num'", TextView.class);

        // Each listener is a DebouncingOnClickListener, which ignores further clicks until it
        // re-enables itself, so a quick double tap reaches onClick once.
        viewTopPlane = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
        viewTopPlane.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewIvSearch = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        viewIvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });


        viewImgClearHistory = Utils.findRequiredView(source, R.id.img_clear_history, "method 'onClick'");
        viewImgClearHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        viewLlTabSocial = Utils.findRequiredView(source, R.id.ll_tab_social, "method 'onClick'");
        viewLlTabSocial.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        viewLlTabBusiness = Utils.findRequiredView(source, R.id.ll_tab_business, "method 'onClick'");
        viewLlTabBusiness.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled before the views are cleared, so a second call
        // fails at the null check.
        SearchPzFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Nulling these fields drops the fragment's references to views from the released layout.
        target.viewPager2 = null;
        target.tv_empty = null;
        target.rl_history_title = null;
        target.et_search = null;
        target.flowLayout = null;
        target.nsv_history = null;
        target.rlSearch = null;
        target.recyclerView = null;


        target.tv_social = null;
        target.view_social = null;
        target.tv_business = null;
        target.view_business = null;
        target.tv_tab_social_num = null;
        target.tv_tab_business_num = null;

        // Removing the listeners drops the views' references back to the fragment.
        viewTopPlane.setOnClickListener(null);
        viewTopPlane = null;

        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;

        viewImgClearHistory.setOnClickListener(null);
        viewImgClearHistory = null;

        viewLlTabSocial.setOnClickListener(null);
        viewLlTabSocial = null;

        viewLlTabBusiness.setOnClickListener(null);
        viewLlTabBusiness = null;

    }
}
