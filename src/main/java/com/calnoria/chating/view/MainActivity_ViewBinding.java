/*
 * Connects MainActivity's view fields and click handling to a view tree. The constructor looks up
 * each required view in source by id and assigns the typed field on the activity. For thirteen
 * clickable views it installs a debouncing listener that forwards to target.viewClick, and keeps
 * those views in this object's fields. unbind uses them to detach the listeners and clears every
 * binding; a second unbind throws.
 */
package com.calnoria.chating.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. It is set to null by unbind, and that null is what rejects
     * a repeated unbind.
     */
    private MainActivity target;

    /**
     * Each View field below holds a clicked view only so unbind can remove its listener. Some,
     * such as rl_my_live, are also stored as a typed field on the activity.
     */
    private View rlMyLiveView;

    private View ownImgView;

    private View bottomChatImgView;

    private View rbPunchView;

    private View favImgView;

    private View pzImgView;

    private View pzTextView;

    private View sdvView;

    /**
     * rl_fav, rl_own, ll_punch, bottom_chat_btn and iv_close_live have no activity field, so these
     * holders are the only references unbind uses for them.
     */
    private View rlFavView;

    private View rlOwnView;

    private View llPunchView;

    private View bottomChatBtnView;

    private View ivCloseLiveView;

    /**
     * Searches the window's decor view, so the activity's content must already be inflated. Butter
     * Knife's required lookups throw IllegalStateException when an id is not found.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type aborts binding partway. The quoted description string
     * names the field or method in the resulting error.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the id lookup with a cast to the given class and reports
        // a type mismatch using the description.
        target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", NoScrollViewPager.class);
        target.tv_news_number = Utils.findRequiredViewAsType(source, R.id.tv_news_number, "field 'tv_news_number'", TextView.class);
        // bottom_chat_hint is bound as a plain View, so no cast is checked.
        target.bottom_chat_hint = Utils.findRequiredView(source, R.id.bottom_chat_hint, "field 'bottom_chat_hint'");
        target.layout_open_loc = Utils.findRequiredViewAsType(source, R.id.layout_open_loc, "field 'layout_open_loc'", RelativeLayout.class);
        target.tv_open_loc = Utils.findRequiredViewAsType(source, R.id.tv_open_loc, "field 'tv_open_loc'", TextView.class);
        // A view that is both a field and a click source is looked up once as a plain View. It is
        // then cast for the field, and the same instance is kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.rl_my_live, "field 'rl_my_live' and method 'viewClick'");
        target.rl_my_live = Utils.castView(view, R.id.rl_my_live, "field 'rl_my_live'", RelativeLayout.class);
        this.rlMyLiveView = view;
        // DebouncingOnClickListener calls doClick only for clicks the library does not treat as
        // rapid repeats, so double taps do not trigger viewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same viewClick with the tapped
                // view, so the activity must tell sources apart by v's id.
                target.viewClick(v);
            }
        });
        target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
        // The field name rbOwn differs from the layout id own_img. The description strings use the
        // field name.
        view = Utils.findRequiredView(source, R.id.own_img, "field 'rbOwn' and method 'viewClick'");
        target.rbOwn = Utils.castView(view, R.id.own_img, "field 'rbOwn'", RadioButton.class);
        this.ownImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.tvBottom5 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_5, "field 'tvBottom5'", TextView.class);
        target.tvBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_3, "field 'tvBottom3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottom_chat_img, "field 'bottomChatImg' and method 'viewClick'");
        target.bottomChatImg = Utils.castView(view, R.id.bottom_chat_img, "field 'bottomChatImg'", RadioButton.class);
        this.bottomChatImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_punch, "field 'rbPunch' and method 'viewClick'");
        target.rbPunch = Utils.castView(view, R.id.rb_punch, "field 'rbPunch'", RadioButton.class);
        this.rbPunchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.tvBottom4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_4, "field 'tvBottom4'", TextView.class);
        target.tvBottomFav = Utils.findRequiredViewAsType(source, R.id.tv_bottom_fav, "field 'tvBottomFav'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fav_img, "field 'favImg' and method 'viewClick'");
        target.favImg = Utils.castView(view, R.id.fav_img, "field 'favImg'", RadioButton.class);
        this.favImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pz_img, "field 'pzButton' and method 'viewClick'");
        target.pzButton = Utils.castView(view, R.id.pz_img, "field 'pzButton'", RadioButton.class);
        this.pzImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // pzText is a TextView but is also clickable, so tapping either the label or pz_img
        // reaches viewClick.
        view = Utils.findRequiredView(source, R.id.tv_bottom_pz, "field 'pzText' and method 'viewClick'");
        target.pzText = Utils.castView(view, R.id.tv_bottom_pz, "field 'pzText'", TextView.class);
        this.pzTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // sdv is a SimpleDraweeView image view, bound and clickable like the radio buttons.
        view = Utils.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'viewClick'");
        target.sdv = Utils.castView(view, R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
        this.sdvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // These two bottom-bar views are bound as plain Views without listeners.
        target.viewBottomMain = Utils.findRequiredView(source, R.id.view_bottom_main, "field 'viewBottomMain'");
        target.llBottomMain = Utils.findRequiredView(source, R.id.id_bottom_main, "field 'llBottomMain'");
        // From here on the views only receive click handlers; the description mentions the method
        // alone because no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.rl_fav, "method 'viewClick'");
        this.rlFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_own, "method 'viewClick'");
        this.rlOwnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_punch, "method 'viewClick'");
        this.llPunchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_chat_btn, "method 'viewClick'");
        this.bottomChatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_live, "method 'viewClick'");
        this.ivCloseLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and nulled before any clearing, so a second call fails fast instead
        // of dereferencing the cleared views.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its references to views that outlive this binding,
        // such as after the view tree is destroyed.
        target.mainPager = null;
        target.tv_news_number = null;
        target.bottom_chat_hint = null;
        target.layout_open_loc = null;
        target.tv_open_loc = null;
        target.rl_my_live = null;
        target.iv_live = null;
        target.rbOwn = null;
        target.tvBottom5 = null;
        target.tvBottom3 = null;
        target.bottomChatImg = null;
        target.rbPunch = null;
        target.tvBottom4 = null;
        target.tvBottomFav = null;
        target.favImg = null;
        target.pzButton = null;
        target.pzText = null;
        target.sdv = null;
        target.viewBottomMain = null;
        target.llBottomMain = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures target, so a view that kept its listener would still keep the activity
        // reachable.
        this.rlMyLiveView.setOnClickListener(null);
        this.rlMyLiveView = null;
        this.ownImgView.setOnClickListener(null);
        this.ownImgView = null;
        this.bottomChatImgView.setOnClickListener(null);
        this.bottomChatImgView = null;
        this.rbPunchView.setOnClickListener(null);
        this.rbPunchView = null;
        this.favImgView.setOnClickListener(null);
        this.favImgView = null;
        this.pzImgView.setOnClickListener(null);
        this.pzImgView = null;
        this.pzTextView.setOnClickListener(null);
        this.pzTextView = null;
        this.sdvView.setOnClickListener(null);
        this.sdvView = null;
        this.rlFavView.setOnClickListener(null);
        this.rlFavView = null;
        this.rlOwnView.setOnClickListener(null);
        this.rlOwnView = null;
        this.llPunchView.setOnClickListener(null);
        this.llPunchView = null;
        this.bottomChatBtnView.setOnClickListener(null);
        this.bottomChatBtnView = null;
        this.ivCloseLiveView.setOnClickListener(null);
        this.ivCloseLiveView = null;
    }
}
