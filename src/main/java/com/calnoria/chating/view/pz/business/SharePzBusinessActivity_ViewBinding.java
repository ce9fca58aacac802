/*
 * Connects SharePzBusinessActivity's annotated view fields and click handlers to the views of a
 * given root. Each field is filled by looking up its id and type. Each clickable view gets a
 * debouncing listener that calls the matching activity method, and that view is kept in a field so
 * unbind can detach it later. unbind clears every field and listener, and it may run only once.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SharePzBusinessActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state marks whether the bindings are
     * still live.
     */
    private SharePzBusinessActivity target;

    /**
     * Kept only so unbind can remove the click listener that was set on this view.
     */
    private View view2131361988;
    private View view2131363502;
    private View view2131363505;
    private View view2131363506;
    private View view2131363503;
    private View view2131363504;
    private View view2131364496;

    public SharePzBusinessActivity_ViewBinding(SharePzBusinessActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SharePzBusinessActivity_ViewBinding(final SharePzBusinessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type. The string names the field in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        target.share_chat_select = Utils.findRequiredViewAsType(source, R.id.share_chat_select, "field 'share_chat_select'", ImageView.class);
        target.share_weixin_select = Utils.findRequiredViewAsType(source, R.id.share_weixin_select, "field 'share_weixin_select'", ImageView.class);
        target.share_weixin_friend_select = Utils.findRequiredViewAsType(source, R.id.share_weixin_friend_select, "field 'share_weixin_friend_select'", ImageView.class);
        target.share_qq_select = Utils.findRequiredViewAsType(source, R.id.share_qq_select, "field 'share_qq_select'", ImageView.class);
        target.share_weibo_select = Utils.findRequiredViewAsType(source, R.id.share_weibo_select, "field 'share_weibo_select'", ImageView.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        // Each clickable view is looked up, stored in its own field, then given a listener that
        // forwards to the activity method named in the description string.
        view = Utils.findRequiredView(source, R.id.cancel_share, "method 'cancelShare'");
        view2131361988 = view;
        // DebouncingOnClickListener suppresses a second click arriving in quick succession, so one
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_chat, "method 'share2Chat'");
        view2131363502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share2Chat();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_weixin, "method 'share2weixinFriend'");
        view2131363505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share2weixinFriend();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_weixin_friend, "method 'share2weixinFriendCircle'");
        view2131363506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share2weixinFriendCircle();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_qq, "method 'share2QQ'");
        view2131363503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share2QQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_weibo, "method 'share2Weibo'");
        view2131363504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share2Weibo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'shareCilck'");
        view2131364496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareCilck();
            }
        });
    }

    @Override
    public void unbind() {
        SharePzBusinessActivity target = this.target;
        // A second call finds target already null and throws, so bindings cannot be cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference first, so any later unbind call fails on the check above.
        this.target = null;

        target.tv_title = null;
        target.tv_title2 = null;
        target.tv_time = null;
        target.tv_address = null;
        target.tv_money = null;
        target.tv_desc = null;
        target.imgWx = null;
        target.share_chat_select = null;
        target.share_weixin_select = null;
        target.share_weixin_friend_select = null;
        target.share_qq_select = null;
        target.share_weibo_select = null;
        target.rl_share = null;

        // Removing each listener drops the anonymous listener that captures the activity, so the
        // views stop referencing it.
        view2131361988.setOnClickListener(null);
        view2131361988 = null;
        view2131363502.setOnClickListener(null);
        view2131363502 = null;
        view2131363505.setOnClickListener(null);
        view2131363505 = null;
        view2131363506.setOnClickListener(null);
        view2131363506 = null;
        view2131363503.setOnClickListener(null);
        view2131363503 = null;
        view2131363504.setOnClickListener(null);
        view2131363504 = null;
        view2131364496.setOnClickListener(null);
        view2131364496 = null;
    }
}
