/*
 * Binds ShareSelectImageBigActivity's views from a view tree, routes their clicks, and undoes both
 * on unbind. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor looks up each required view and stores iv_image, Share_bottomView and
 * iv_check on the activity. It also attaches a debounced click listener to seven views: three
 * forward the tapped view to onClick, and four call share2weixinFriend, share2weixinFriendCircle,
 * share2QQ and share2Weibo. Each clickable view is kept in a field of its own so unbind can detach
 * its listener, and unbind may run only once per instance.
 */
package com.calnoria.chating.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShareSelectImageBigActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private ShareSelectImageBigActivity target;

  /**
   * Holds the iv_check view so unbind can remove its click listener; each of the other six View
   * fields does the same for one clickable view.
   */
  private View view7f0a0332;

  private View view7f0a0276;

  private View view7f0a00c4;

  private View view7f0a0730;

  private View view7f0a0731;

  private View view7f0a072c;

  private View view7f0a072e;

  public ShareSelectImageBigActivity_ViewBinding(ShareSelectImageBigActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full layout; required lookups throw when a view is missing, so this must run after the
    // layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ShareSelectImageBigActivity_ViewBinding(final ShareSelectImageBigActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.Share_bottomView = Utils.findRequiredViewAsType(source, R.id.Share_bottomView, "field 'Share_bottomView'", LinearLayout.class);
    // iv_check is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onClick'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view7f0a0332 = view;
    // DebouncingOnClickListener ignores taps that arrive before its reset runs on the main thread,
    // so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onClick can tell iv_check, img_back and cancel_share
        // apart, for example by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_share, "method 'onClick'");
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share_weixin calls share2weixinFriend while share_weixin_friend calls
    // share2weixinFriendCircle; the handler named here, not the id, decides which action runs.
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'share2weixinFriend'");
    view7f0a0730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2weixinFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin_friend, "method 'share2weixinFriendCircle'");
    view7f0a0731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2weixinFriendCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'share2QQ'");
    view7f0a072c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2QQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'share2Weibo'");
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2Weibo();
      }
    });
  }

  @Override
  public void unbind() {
    ShareSelectImageBigActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets those views be collected even if the activity
    // outlives this layout.
    target.iv_image = null;
    target.Share_bottomView = null;
    target.iv_check = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners hold
    // the activity and a view kept elsewhere would otherwise keep it reachable.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a0730.setOnClickListener(null);
    view7f0a0730 = null;
    view7f0a0731.setOnClickListener(null);
    view7f0a0731 = null;
    view7f0a072c.setOnClickListener(null);
    view7f0a072c = null;
    view7f0a072e.setOnClickListener(null);
    view7f0a072e = null;
  }
}
