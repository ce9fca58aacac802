/*
 * Binds the views of the search screen to the activity's fields and wires six views to the
 * activity's onClick through ButterKnife's debouncing listeners. Each view that gets a listener is
 * also kept in a private field, so unbind can remove that listener. findRequiredView fails at bind
 * time if a view is missing from the layout, and unbind clears every bound field and listener
 * once.
 */
package com.calnoria.chating.view.blog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SearchBlogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SearchBlogActivity target;

    /**
     * This and the five fields below hold the clicked views so unbind can detach their listeners;
     * three of them are not bound to any activity field.
     */
    private View view7f0a02f8;

    private View view7f0a01d1;

    private View view7f0a02a6;

    private View view7f0a0cb0;

    private View view7f0a00aa;

    private View view7f0a0e34;

    public SearchBlogActivity_ViewBinding(SearchBlogActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public SearchBlogActivity_ViewBinding(final SearchBlogActivity target, View source) {
        this.target = target;

        View view;
        target.tvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tvSearchTxt'", EditText.class);
        // Looked up once and used twice: cast into imgSearch and given the click listener. The
        // same pattern repeats for fav_top_plane and tv_search_top.
        view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = Utils.castView(view, com.zaaach.citypicker.R.id.img_search, "field 'imgSearch'", ImageView.class);
        view7f0a02f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
        target.tvSearchNoOne = Utils.findRequiredViewAsType(source, R.id.tv_search_no_one, "field 'tvSearchNoOne'", TextView.class);
        target.rlSearchTip = Utils.findRequiredViewAsType(source, R.id.rl_search_tip, "field 'rlSearchTip'", RelativeLayout.class);
        // llTips is bound as a plain View, so no cast is done.
        target.llTips = Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
        view = Utils.findRequiredView(source, R.id.fav_top_plane, "field 'topTitle' and method 'onClick'");
        target.topTitle = Utils.castView(view, R.id.fav_top_plane, "field 'topTitle'", ImageView.class);
        view7f0a01d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", ProgressBar.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search_top, "field 'tvSearchTop' and method 'onClick'");
        target.tvSearchTop = Utils.castView(view, R.id.tv_search_top, "field 'tvSearchTop'", TextView.class);
        view7f0a0cb0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // base_layout, img_clear_history and view_empty only forward clicks and fill no activity
        // field.
        view = Utils.findRequiredView(source, R.id.base_layout, "method 'onClick'");
        view7f0a00aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_clear_history, "method 'onClick'");
        view7f0a02a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_empty, "method 'onClick'");
        view7f0a0e34 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchBlogActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchTxt = null;
        target.imgSearch = null;
        target.tvSearchTip = null;
        target.tvSearchNoOne = null;
        target.rlSearchTip = null;
        target.llTips = null;
        target.topTitle = null;
        target.llHistory = null;
        target.recyHistory = null;
        target.recycleView = null;
        target.gifView = null;
        target.rlProgress = null;
        target.tvSearchTop = null;

        // Detaching the listeners drops their references to the activity, since each anonymous
        // listener captures target.
        view7f0a02f8.setOnClickListener(null);
        view7f0a02f8 = null;
        view7f0a01d1.setOnClickListener(null);
        view7f0a01d1 = null;
        view7f0a0cb0.setOnClickListener(null);
        view7f0a0cb0 = null;
        view7f0a00aa.setOnClickListener(null);
        view7f0a00aa = null;
        view7f0a02a6.setOnClickListener(null);
        view7f0a02a6 = null;
        view7f0a0e34.setOnClickListener(null);
        view7f0a0e34 = null;
    }
}
