/*
 * Looks up the views of one PzOrderAdapter card by resource id, stores them in the fields of a
 * MasterPZOrderViewHolder, and routes taps on eight of those views to the holder's itemClick. The
 * constructor does all lookups and listener wiring in one pass and keeps each clickable view in a
 * field of its own. unbind later uses those fields to strip the listeners and null every holder
 * field. The holder reference is the only state shared between the two methods. Null after unbind
 * means the holder is released, and a second unbind throws.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

/**
 * Implements Unbinder, so whoever calls unbind decides when the holder lets go of its views. Until
 * then the holder's fields and the click listeners keep the whole item view reachable.
 */
public class PzOrderAdapter$MasterPZOrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, and a null value is what marks the binding as
     * already cleared.
     */
    private PzOrderAdapter.MasterPZOrderViewHolder target;

    /**
     * These are the clickable views, kept so that unbind can remove their listeners. Four of them
     * (location, base item, join and comment) have no holder field and are held only here.
     */
    private View imgHeadClick, tagsUserClick, favClick, locationClick, starClick, baseItemClick,joinPzClick,commentClick;

    /**
     * Every lookup is "required", so a missing id or a view of the wrong class makes ButterKnife
     * throw while the holder is created. The item layout must therefore contain the tab header
     * views and the card views alike, even though a row shows only one of the two.
     */
    public PzOrderAdapter$MasterPZOrderViewHolder_ViewBinding(PzOrderAdapter.MasterPZOrderViewHolder target, View source) {
        this.target = target;

        // The tab header container, the card container and the live list sit in the same inflated
        // layout. bindData toggles their visibility per row instead of inflating separate layouts.
        target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
        target.layout_pz = Utils.findRequiredViewAsType(source, R.id.layout_pz, "field 'layout_pz'", LinearLayout.class);
        target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);

        target.layout_tab_play = Utils.findRequiredViewAsType(source, R.id.layout_tab_play, "field 'layout_tab_play'", LinearLayout.class);
        target.tv_tab_play = Utils.findRequiredViewAsType(source, R.id.tv_tab_play, "field 'tv_tab_play'", TextView.class);
        target.iv_tab_play = Utils.findRequiredViewAsType(source, R.id.iv_tab_play, "field 'iv_tab_play'", ImageView.class);
        target.layout_tab_time = Utils.findRequiredViewAsType(source, R.id.layout_tab_time, "field 'layout_tab_time'", LinearLayout.class);
        target.tv_tab_time = Utils.findRequiredViewAsType(source, R.id.tv_tab_time, "field 'tv_tab_time'", TextView.class);
        target.iv_tab_time = Utils.findRequiredViewAsType(source, R.id.iv_tab_time, "field 'iv_tab_time'", ImageView.class);
        target.layout_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.layout_tab_huaxiang, "field 'layout_tab_huaxiang'", LinearLayout.class);
        target.tv_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.tv_tab_huaxiang, "field 'tv_tab_huaxiang'", TextView.class);
        target.iv_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.iv_tab_huaxiang, "field 'iv_tab_huaxiang'", ImageView.class);
        target.layout_tab_topic = Utils.findRequiredViewAsType(source, R.id.layout_tab_topic, "field 'layout_tab_topic'", LinearLayout.class);
        target.tv_tab_topic = Utils.findRequiredViewAsType(source, R.id.tv_tab_topic, "field 'tv_tab_topic'", TextView.class);
        target.iv_tab_topic = Utils.findRequiredViewAsType(source, R.id.iv_tab_topic, "field 'iv_tab_topic'", ImageView.class);


        // One temporary variable is reused for each view that needs both a field and a click
        // listener.
        View view;
        // The description string names the field and the method, so a missing-view error says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
        // castView checks that the view found is an ImageView before it is stored in imgHead.
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        // Keeps the view so that unbind can clear its listener after the holder field itself is
        // nulled.
        imgHeadClick = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another one before
        // the main thread re-enables clicks. itemClick also applies its own TimeUtils.isFastClick
        // check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the target parameter, not this.target. Until
                // unbind removes it, the view keeps the holder reachable and taps still reach
                // itemClick.
                target.itemClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_person_professional, "field 'professionalText'", TextView.class);
        target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
        target.tv_order_person = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tv_order_person'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.rv_food_menu = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'rv_food_menu'", RecyclerView.class);
        target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.stateImage = Utils.findRequiredViewAsType(source, R.id.iv_not_end, "field 'stateImage'", ImageView.class);
        target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
        // The tag flow layout both hosts the user tags and reacts to taps as a whole. Its clicks
        // go to itemClick, where no case handles tags_user, so they do nothing.
        view = Utils.findRequiredView(source, R.id.tags_user, "field 'flowLayout' and method 'itemClick'");
        target.flowLayout = Utils.castView(view, R.id.tags_user, "field 'flowLayout'", TagFlowLayout.class);
        tagsUserClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // The favourite icon is stored as favImage and also forwards its taps. itemClick turns
        // such a tap into listener.onFavUser.
        view = Utils.findRequiredView(source, R.id.iv_focus_on_pz, "field 'favImage' and method 'itemClick'");
        target.favImage = Utils.castView(view, R.id.iv_focus_on_pz, "field 'favImage'", ImageView.class);
        favClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.payTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_settlement_type, "field 'payTypeImage'", ImageView.class);
        target.merchantsInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_merchants_info, "field 'merchantsInfoLayout'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_home, "field 'ratingBar'", MyRatingBar.class);
        view = Utils.findRequiredView(source, R.id.ll_star_home, "field 'starLayout' and method 'itemClick'");
        target.starLayout = Utils.castView(view, R.id.ll_star_home, "field 'starLayout'", LinearLayout.class);
        starClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userLayout'", LinearLayout.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
        target.tv_reMoney = Utils.findRequiredViewAsType(source, R.id.tv_reMoney, "field 'tv_reMoney'", TextView.class);
        target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
        target.tv_play_type = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'tv_play_type'", TextView.class);



        target.ll_ta = Utils.findRequiredViewAsType(source, R.id.ll_ta, "field 'll_ta'", LinearLayout.class);
        target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
        target.ll_business_rule = Utils.findRequiredViewAsType(source, R.id.ll_business_rule, "field 'll_business_rule'", LinearLayout.class);
        target.tv_business_rule = Utils.findRequiredViewAsType(source, R.id.tv_business_rule, "field 'tv_business_rule'", TextView.class);
        target.ll_business_takeNum = Utils.findRequiredViewAsType(source, R.id.ll_business_takeNum, "field 'll_business_takeNum'", LinearLayout.class);
        target.tv_business_takeNum = Utils.findRequiredViewAsType(source, R.id.tv_business_takeNum, "field 'tv_business_takeNum'", TextView.class);
        target.ll_business_money = Utils.findRequiredViewAsType(source, R.id.ll_business_money, "field 'll_business_money'", LinearLayout.class);
        target.tv_business_money = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tv_business_money'", TextView.class);

        // ll_location has only a click binding and no holder field. The view is reachable
        // afterwards solely through locationClick.
        view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
        locationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_baseitem, "method 'itemClick'");
        baseItemClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join_pz, "method 'itemClick'");
        joinPzClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });

        // The comment area is bound for clicks only. itemClick opens the topic comment screen from
        // it.
        view = Utils.findRequiredView(source, R.id.rl_comment, "method 'itemClick'");
        commentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    /**
     * Releases the views in two stages: first the holder fields, then the click listeners on the
     * views kept by this binding.
     */
    @Override
    public void unbind() {
        PzOrderAdapter.MasterPZOrderViewHolder target = this.target;
        // Guards against a second call, because the click-view fields below would already be null
        // and the listener removal would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that a failure further down still leaves the binding marked as
        // unbound.
        this.target = null;

        // Nulling the holder fields drops the holder's references to the item view hierarchy.
        target.layout_tab = null;
        target.layout_pz = null;
        target.rv_live = null;

        target.layout_tab_play = null;
        target.tv_tab_play = null;
        target.iv_tab_play = null;
        target.layout_tab_time = null;
        target.tv_tab_time = null;
        target.iv_tab_time = null;
        target.layout_tab_huaxiang = null;
        target.tv_tab_huaxiang = null;
        target.iv_tab_huaxiang = null;
        target.layout_tab_topic = null;
        target.tv_tab_topic = null;
        target.iv_tab_topic = null;

        target.imgHead = null;
        target.tvName = null;
        target.professionalText = null;
        target.tvUUid = null;
        target.tvAddress = null;
        target.tvTimeInfo = null;
        target.tv_order_person = null;
        target.recyclerView = null;
        target.rv_food_menu = null;
        target.tvDistanceNum = null;
        target.tvDesc = null;
        target.tv_age = null;
        target.stateImage = null;
        target.imgUserTag = null;
        target.flowLayout = null;
        target.favImage = null;
        target.payTypeImage = null;
        target.merchantsInfoLayout = null;
        target.ratingBar = null;
        target.starLayout = null;
        target.userLayout = null;
        target.tvtitle = null;
        target.tv_reMoney = null;
        target.tv_comment_number = null;
        target.tv_play_type = null;



        target.ll_ta = null;
        target.tv_time_title = null;
        target.ll_business_rule = null;
        target.tv_business_rule = null;
        target.ll_business_takeNum = null;
        target.tv_business_takeNum = null;
        target.ll_business_money = null;
        target.tv_business_money = null;

        // Removing each listener breaks the view-to-holder link created by the anonymous
        // listeners. Without it, the views would keep the holder alive and forward taps to it.
        imgHeadClick.setOnClickListener(null);
        imgHeadClick = null;
        tagsUserClick.setOnClickListener(null);
        tagsUserClick = null;
        favClick.setOnClickListener(null);
        favClick = null;
        starClick.setOnClickListener(null);
        starClick = null;
        locationClick.setOnClickListener(null);
        locationClick = null;
        baseItemClick.setOnClickListener(null);
        baseItemClick = null;
        joinPzClick.setOnClickListener(null);
        joinPzClick = null;
        commentClick.setOnClickListener(null);
        commentClick = null;
    }
}
