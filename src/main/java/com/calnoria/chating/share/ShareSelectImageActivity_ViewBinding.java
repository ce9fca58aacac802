/*
 * ButterKnife binding for ShareSelectImageActivity. The constructor looks up the required views
 * under a root view, assigns recyclerView and Share_bottomView, and attaches debouncing click
 * listeners that forward each click to the matching activity handler. The clicked views are kept
 * in fields so that unbind can detach their listeners and release the activity.
 */
package com.calnoria.chating.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShareSelectImageActivity_ViewBinding implements Unbinder {
  private ShareSelectImageActivity target;

  private View view2131362422;

  private View view2131361988;

  private View view2131363632;

  private View view2131363633;

  private View view2131363628;

  private View view2131363630;

  public ShareSelectImageActivity_ViewBinding(ShareSelectImageActivity target) {
    // The one-argument form uses the window's decor view as the root, so the layout must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShareSelectImageActivity_ViewBinding(final ShareSelectImageActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has a
    // different type. The quoted name only labels the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.Share_bottomView = Utils.findRequiredViewAsType(source, R.id.Share_bottomView, "field 'Share_bottomView'", LinearLayout.class);
    // img_back and cancel_share both call onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131362422 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap cannot run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_share, "method 'onClick'");
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'share2weixinFriend'");
    view2131363632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share2weixinFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin_friend, "method 'share2weixinFriendCircle'");
    view2131363633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share2weixinFriendCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'share2QQ'");
    view2131363628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share2QQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'share2Weibo'");
    view2131363630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share2Weibo();
      }
    });
  }

  /**
   * target is nulled first, so a second unbind throws instead of silently doing nothing. Clearing
   * each listener stops the views from keeping a reference to the activity.
   */
  @Override
  public void unbind() {
    ShareSelectImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.Share_bottomView = null;

    view2131362422.setOnClickListener(null);
    view2131362422 = null;
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
    view2131363632.setOnClickListener(null);
    view2131363632 = null;
    view2131363633.setOnClickListener(null);
    view2131363633 = null;
    view2131363628.setOnClickListener(null);
    view2131363628 = null;
    view2131363630.setOnClickListener(null);
    view2131363630 = null;
  }
}
