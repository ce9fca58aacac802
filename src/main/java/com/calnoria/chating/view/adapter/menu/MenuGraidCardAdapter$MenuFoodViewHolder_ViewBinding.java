/*
 * Connects a MenuFoodViewHolder to the views of its row. The constructor looks up each required
 * view under the row's root and casts it into the matching holder field. For eight ids it also
 * installs a debouncing click listener that forwards to the holder's itemClick. The views that got
 * listeners are kept in this object's own fields, because unbind needs them to detach those
 * listeners after it has nulled the holder's fields. unbind may run once; a second call throws.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter$MenuFoodViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, and that null is how a repeated unbind is
     * detected.
     */
    private MenuGraidCardAdapter.MenuFoodViewHolder target;

    /**
     * Views that received click listeners, kept so unbind can remove each one. They stay non-null
     * from construction until unbind.
     */
    private View llAddClickView;
    private View imgBgClickView;
    private View likeImageClickView;

    private View tvAddNumClickView;
    private View tvEditClickView;

    private View tvDelNumClickView;
    private View viewLeftClickView;
    private View viewRightClickView;

    /**
     * The view argument is the row's root, and every lookup searches under it. A missing id makes
     * Utils.findRequiredView fail, with the quoted field description in its message, so the layout
     * must contain every listed id.
     */
    public MenuGraidCardAdapter$MenuFoodViewHolder_ViewBinding(final MenuGraidCardAdapter.MenuFoodViewHolder target, View view) {
        this.target = target;

        // Looked up once as a plain View so that the same object can be cast into the holder field
        // and also given a click listener.
        View llAddView = Utils.findRequiredView(view, R.id.ll_add, "field 'llAdd' and method 'itemClick'");
        target.llAdd = Utils.castView(llAddView, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        llAddClickView = llAddView;
        // DebouncingOnClickListener calls doClick, which hands the clicked view to itemClick.
        // itemClick then tells the eight sources apart by view.getId().
        llAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });

        // Views with no click binding are found and cast in a single call.
        target.rl_add_bg = Utils.findRequiredViewAsType(view, R.id.rl_add_bg, "field 'rl_add_bg'", RelativeLayout.class);

        View imgBgView = Utils.findRequiredView(view, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
        target.imgBg = Utils.castView(imgBgView, R.id.img_bg, "field 'imgBg'", RoundedImageView.class);
        imgBgClickView = imgBgView;
        imgBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });

        target.tvLikeNum = Utils.findRequiredViewAsType(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);

        View likeImageView = Utils.findRequiredView(view, R.id.iv_like_num, "field 'likeImage' and method 'itemClick'");
        target.likeImage = Utils.castView(likeImageView, R.id.iv_like_num, "field 'likeImage'", ImageView.class);
        likeImageClickView = likeImageView;
        likeImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });

        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llBuy = Utils.findRequiredViewAsType(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View tvEditView = Utils.findRequiredView(view, R.id.tv_edit, "field 'tvEdit' and method 'itemClick'");
        target.tvEdit = Utils.castView(tvEditView, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditClickView = tvEditView;
        tvEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });

        View tvAddNumView = Utils.findRequiredView(view, R.id.tv_add_num, "field 'tvAddNum' and method 'itemClick'");
        target.tvAddNum = Utils.castView(tvAddNumView, R.id.tv_add_num, "field 'tvAddNum'", ImageView.class);
        tvAddNumClickView = tvAddNumView;
        tvAddNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });

        target.tvSelectNum = Utils.findRequiredViewAsType(view, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.cvRoot = Utils.findRequiredViewAsType(view, R.id.cv_root, "field 'cvRoot'", CardView.class);
        // selectView, llTouch and tvNoEdit are typed as plain View in the holder, so no cast class
        // is passed.
        target.selectView = Utils.findRequiredView(view, R.id.select_view, "field 'selectView'");
        target.tvAddImg = Utils.findRequiredViewAsType(view, R.id.tv_add_img, "field 'tvAddImg'", ImageView.class);
        target.tvAdd = Utils.findRequiredViewAsType(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.llTouch = Utils.findRequiredView(view, R.id.ll_touch, "field 'llTouch'");
        target.tvNoEdit = Utils.findRequiredView(view, R.id.tv_noedit, "field 'tvNoEdit'");
        target.editLayout = Utils.findRequiredViewAsType(view, R.id.ll_edit, "field 'editLayout'", LinearLayout.class);

        // tv_del_num, view_left and view_right only get a listener and have no holder field. This
        // object's fields are the only place they are kept, for unbind.
        View tvDelNumView = Utils.findRequiredView(view, R.id.tv_del_num, "method 'itemClick'");
        tvDelNumClickView = tvDelNumView;
        tvDelNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });


        View viewLeftView = Utils.findRequiredView(view, R.id.view_left, "method 'itemClick'");
        viewLeftClickView = viewLeftView;
        viewLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });


        View viewRightView = Utils.findRequiredView(view, R.id.view_right, "method 'itemClick'");
        viewRightClickView = viewRightView;
        viewRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick(clicked);
            }
        });


    }

    @Override
    public void unbind() {
        // Reads the holder into a local and clears this.target before touching the holder, so any
        // later call sees null and throws.
        MenuGraidCardAdapter.MenuFoodViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the holder's fields drops its references to the row's views.
        target.llAdd = null;
        target.rl_add_bg = null;
        target.imgBg = null;
        target.tvLikeNum = null;
        target.likeImage = null;
        target.tvPrice = null;
        target.llBuy = null;
        target.llContent = null;
        target.tvTitle = null;
        target.tvEdit = null;
        target.tvAddNum = null;
        target.tvSelectNum = null;
        target.cvRoot = null;
        target.selectView = null;
        target.tvAddImg = null;
        target.tvAdd = null;
        target.llTouch = null;
        target.tvNoEdit = null;
        target.editLayout = null;

        // Removing each listener breaks the path from the view back to the holder through the
        // anonymous listener. The stored view reference is dropped afterwards.
        llAddClickView.setOnClickListener(null);
        llAddClickView = null;
        imgBgClickView.setOnClickListener(null);
        imgBgClickView = null;
        likeImageClickView.setOnClickListener(null);
        likeImageClickView = null;
        tvEditClickView.setOnClickListener(null);
        tvEditClickView = null;
        tvAddNumClickView.setOnClickListener(null);
        tvAddNumClickView = null;

        tvDelNumClickView.setOnClickListener(null);
        tvDelNumClickView = null;
        viewLeftClickView.setOnClickListener(null);
        viewLeftClickView = null;
        viewRightClickView.setOnClickListener(null);
        viewRightClickView = null;

    }
}
