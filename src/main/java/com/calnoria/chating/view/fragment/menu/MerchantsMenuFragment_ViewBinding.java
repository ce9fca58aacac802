/*
 * Wires a MerchantsMenuFragment to the views inside a root view, and later releases them. The
 * constructor looks up each required view by id and stores many of them in the fragment's fields.
 * Sixteen views get a ButterKnife DebouncingOnClickListener, and each one calls the fragment's
 * single itemClick, which must therefore branch on the clicked view. Each clickable view is also
 * kept in a private field. unbind, allowed only once after construction, nulls the fragment's
 * fields, detaches all sixteen listeners and drops the references.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class MerchantsMenuFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; non-null from the constructor until unbind, which treats null as
     * "already cleared" and throws.
     */
    private MerchantsMenuFragment target;

    /**
     * One field per clickable view, read only by unbind to detach listeners; layout_fans,
     * layout_focus_on, iv_phone_info, ll_the_recipe_tab, ll_eat_video_tab, iv_live_streaming,
     * iv_share and ll_tab_live have no fragment field, so these are their only references.
     */
    private View view7f0a02d3;
    private View view7f0a02ba;
    private View view7f0a034b;
    private View view7f0a0276;
    private View view7f0a07d9;
    private View view7f0a08a8;
    private View view7f0a052a;
    private View view7f0a038a;
    private View view7f0a03b6;
    private View view7f0a03b8;
    private View view7f0a0373;
    private View view7f0a053d;
    private View view7f0a0463;
    private View view7f0a035c;
    private View view7f0a0389;
    private View view7f0a0533;

    /**
     * Every id below must exist in source with the expected type; ButterKnife's Utils lookups
     * throw IllegalStateException otherwise, and the quoted text names the field or method in the
     * message.
     */
    public MerchantsMenuFragment_ViewBinding(final MerchantsMenuFragment target, View source) {
        this.target = target;

        View view;
        // eatView and recipeView are taken as plain Views without a cast, because only View
        // methods are needed from them.
        target.eatView = Utils.findRequiredView(source, R.id.view_eat_video_tab, "field 'eatView'");
        target.eatText = Utils.findRequiredViewAsType(source, R.id.tv_eat_video_tab, "field 'eatText'", TextView.class);
        // A view that is both a field and a click target is found once, cast into the field, kept
        // in its private field and then given its listener; img_pz is the first of eight such
        // views.
        view = Utils.findRequiredView(source, R.id.img_pz, "field 'img_pz' and method 'itemClick'");
        target.img_pz = Utils.castView(view, R.id.img_pz, "field 'img_pz'", ImageView.class);
        view7f0a02d3 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, then forwards to itemClick; the anonymous class captures target, which is why
        // unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.recipeView = Utils.findRequiredView(source, R.id.view_the_recipe_tab, "field 'recipeView'");
        target.recipeText = Utils.findRequiredViewAsType(source, R.id.tv_the_recipe, "field 'recipeText'", TextView.class);
        target.tvIDNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvIDNumber'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_min_head, "field 'imgMinHead' and method 'itemClick'");
        target.imgMinHead = Utils.castView(view, R.id.img_min_head, "field 'imgMinHead'", ImageView.class);
        view7f0a02ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // The big head image is typed as RoundedImageView from the makeramen library; changing the
        // layout widget to another class makes this cast throw at bind time.
        target.imgHeadBig = Utils.findRequiredViewAsType(source, R.id.img_big_head, "field 'imgHeadBig'", RoundedImageView.class);
        target.tagImage = Utils.findRequiredViewAsType(source, R.id.iv_roles, "field 'tagImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_fav, "field 'tvFav' and method 'itemClick'");
        target.tvFav = Utils.castView(view, R.id.iv_fav, "field 'tvFav'", ImageView.class);
        view7f0a034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'itemClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f0a0276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // Material AppBarLayout is bound without a click handler.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.tvMenuDesc = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvMenuDesc'", TextView.class);
        // The tv_address view is stored in the field tvAddress2 and is also clickable, so
        // itemClick sees it under the tv_address id.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress2' and method 'itemClick'");
        target.tvAddress2 = Utils.castView(view, R.id.tv_address, "field 'tvAddress2'", TextView.class);
        view7f0a07d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.tv_tag_info = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tv_tag_info'", TextView.class);
        target.tv_tag_info2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_info2, "field 'tv_tag_info2'", TextView.class);
        // The tv_distance_num view goes into numberText and is also a click target.
        view = Utils.findRequiredView(source, R.id.tv_distance_num, "field 'numberText' and method 'itemClick'");
        target.numberText = Utils.castView(view, R.id.tv_distance_num, "field 'numberText'", TextView.class);
        view7f0a08a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // Two separate MyRatingBar views are bound, rating_bar_menu and rating_bar_menu2, into
        // ratingBar and ratingBar2.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu, "field 'ratingBar'", MyRatingBar.class);
        target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu2, "field 'ratingBar2'", MyRatingBar.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.ll_star_merchants, "field 'starLayout'", LinearLayout.class);
        // starLayout is display-only, while the ll_star_merchants_rating view inside this block is
        // clickable.
        view = Utils.findRequiredView(source, R.id.ll_star_merchants_rating, "field 'll_star_merchants_rating' and method 'itemClick'");
        target.ll_star_merchants_rating = Utils.castView(view, R.id.ll_star_merchants_rating, "field 'll_star_merchants_rating'", LinearLayout.class);
        view7f0a052a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userInfoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share_normal, "field 'iv_share_normal' and method 'itemClick'");
        target.iv_share_normal = Utils.castView(view, R.id.iv_share_normal, "field 'iv_share_normal'", ImageView.class);
        view7f0a038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.fansText = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'fansText'", TextView.class);
        target.focusText = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'focusText'", TextView.class);
        target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_my_age, "field 'ageText'", TextView.class);
        target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_my_professional, "field 'professionalText'", TextView.class);
        // The custom TagFlowLayout from the app's own widget package must be the view class used
        // for my_tag_flow.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.my_tag_flow, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
        // From here on the views are click-only: their only link to the fragment is the itemClick
        // call, and the private field exists just for unbind.
        view = Utils.findRequiredView(source, R.id.layout_fans, "method 'itemClick'");
        view7f0a03b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_focus_on, "method 'itemClick'");
        view7f0a03b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_info, "method 'itemClick'");
        view7f0a0373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_the_recipe_tab, "method 'itemClick'");
        view7f0a053d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_eat_video_tab, "method 'itemClick'");
        view7f0a0463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_streaming, "method 'itemClick'");
        view7f0a035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // iv_share and iv_share_normal (bound above) are distinct ids, and both reach itemClick.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'itemClick'");
        view7f0a0389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // ll_tab_live is the last listener set; an exception in any earlier lookup stops the
        // constructor before later views are wired.
        view = Utils.findRequiredView(source, R.id.ll_tab_live, "method 'itemClick'");
        view7f0a0533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so it can be nulled on the instance before the fragment fields
        // are cleared.
        MerchantsMenuFragment target = this.target;
        // A second unbind fails here and leaves everything untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled in the order they were bound, so the fragment no longer
        // holds views after its view is gone.
        target.eatView = null;
        target.eatText = null;
        target.img_pz = null;
        target.recipeView = null;
        target.recipeText = null;
        target.tvIDNumber = null;
        target.tvName = null;
        target.imgMinHead = null;
        target.imgHeadBig = null;
        target.tagImage = null;
        target.tvFav = null;
        target.imgBack = null;
        target.appBar = null;
        target.tvMenuDesc = null;
        target.tvAddress2 = null;
        target.tv_tag_info = null;
        target.tv_tag_info2 = null;
        target.numberText = null;
        target.ratingBar = null;
        target.ratingBar2 = null;
        target.starLayout = null;
        target.ll_star_merchants_rating = null;
        target.userInfoLayout = null;
        target.iv_share_normal = null;
        target.fansText = null;
        target.focusText = null;
        target.ageText = null;
        target.professionalText = null;
        target.tagFlowLayout = null;
        target.tv_rating = null;

        // Detaching each listener, then dropping the view reference, breaks the chain from view to
        // listener to fragment; this assumes the constructor finished, or these fields would be
        // null.
        view7f0a02d3.setOnClickListener(null);
        view7f0a02d3 = null;
        view7f0a02ba.setOnClickListener(null);
        view7f0a02ba = null;
        view7f0a034b.setOnClickListener(null);
        view7f0a034b = null;
        view7f0a0276.setOnClickListener(null);
        view7f0a0276 = null;
        view7f0a07d9.setOnClickListener(null);
        view7f0a07d9 = null;
        view7f0a08a8.setOnClickListener(null);
        view7f0a08a8 = null;
        view7f0a052a.setOnClickListener(null);
        view7f0a052a = null;
        view7f0a038a.setOnClickListener(null);
        view7f0a038a = null;
        view7f0a03b6.setOnClickListener(null);
        view7f0a03b6 = null;
        view7f0a03b8.setOnClickListener(null);
        view7f0a03b8 = null;
        view7f0a0373.setOnClickListener(null);
        view7f0a0373 = null;
        view7f0a053d.setOnClickListener(null);
        view7f0a053d = null;
        view7f0a0463.setOnClickListener(null);
        view7f0a0463 = null;
        view7f0a035c.setOnClickListener(null);
        view7f0a035c = null;
        view7f0a0389.setOnClickListener(null);
        view7f0a0389 = null;
        // The last of the sixteen clickable views is released; any new click binding needs a
        // matching pair of lines here.
        view7f0a0533.setOnClickListener(null);
        view7f0a0533 = null;
    }
}
