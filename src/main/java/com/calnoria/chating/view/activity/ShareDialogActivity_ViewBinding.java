/*
 * Binds a ShareDialogActivity to its share layout, with the same lookup-then-listen pattern as the
 * second share dialog, plus a Weibo button and without the share_jue button. Typed views go into
 * the activity's fields. Clickable views are also held here, so unbind can detach the listener
 * from each of them. Lookups throw for a missing id, so the activity's content view must be set
 * before binding.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDialogActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind. A null value means the bindings are already released.
   */
  private ShareDialogActivity target;

  /**
   * The private View fields exist only so unbind can reach each clicked view, including the ones
   * with no matching activity field.
   */
  private View shareWeixinView;

  private View shareWeixinFriendView;

  private View shareQqView;

  private View cancelShareView;

  private View rlShareBgView;

  private View btnSavePicView;

  private View shareCircleView;

  private View shareAppFriendView;

  private View btnSaveVideoView;

  private View shareWeiboView;

  private View btnCopyView;

  /**
   * Searches from the window's decor view, which holds the inflated content once setContentView
   * has been called.
   */
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener calls target through the final parameter captured by the anonymous class, not
   * through the field that unbind clears.
   */
  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    this.target = target;

    View view;
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_weixin, "field 'shareWeixin' and method 'share2weixinFriend'");
    // castView checks the fetched view against ImageView before it reaches the field, and throws
    // if the layout uses another widget type under this id.
    target.shareWeixin = Utils.castView(view, R.id.share_weixin, "field 'shareWeixin'", ImageView.class);
    shareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2weixinFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin_friend, "field 'shareWeixinFriend' and method 'share2weixinFriendCircle'");
    target.shareWeixinFriend = Utils.castView(view, R.id.share_weixin_friend, "field 'shareWeixinFriend'", ImageView.class);
    shareWeixinFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2weixinFriendCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'share2QQ'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", ImageView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2QQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_share, "field 'cancelShare' and method 'cancelShare'");
    target.cancelShare = Utils.castView(view, R.id.cancel_share, "field 'cancelShare'", TextView.class);
    cancelShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelShare();
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // No class is given, so whatever view sits under this id is stored without a cast.
    target.savePicLine = Utils.findRequiredView(source, R.id.save_pic_line, "field 'savePicLine'");
    view = Utils.findRequiredView(source, R.id.rl_share_bg, "field 'rlShareBg' and method 'outSideClick'");
    target.rlShareBg = Utils.castView(view, R.id.rl_share_bg, "field 'rlShareBg'", RelativeLayout.class);
    rlShareBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outSideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_pic, "field 'btnSavePic' and method 'savePic'");
    target.btnSavePic = Utils.castView(view, R.id.btn_save_pic, "field 'btnSavePic'", Button.class);
    btnSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePic();
      }
    });
    target.imgPicLine = Utils.findRequiredView(source, R.id.img_pic_line, "field 'imgPicLine'");
    view = Utils.findRequiredView(source, R.id.share_circle, "field 'shareCircle' and method 'shareCircle'");
    // The shareCircle field takes the raw View, because its declared type needs no cast.
    target.shareCircle = view;
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircle();
      }
    });
    // The activity's imgEwm is read from R.id.img_pic, not from an id that matches its name.
    target.imgEwm = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgEwm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_appfriend, "field 'shareAppFriend' and method 'shareAppFriend'");
    target.shareAppFriend = view;
    shareAppFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAppFriend();
      }
    });
    target.tvPoint1 = Utils.findRequiredView(source, R.id.tv_point1, "field 'tvPoint1'");
    target.tvEwmTitle = Utils.findRequiredViewAsType(source, R.id.tv_ewm_title, "field 'tvEwmTitle'", TextView.class);
    target.shareCircleTips = Utils.findRequiredViewAsType(source, R.id.tv_share_circle_tips, "field 'shareCircleTips'", TextView.class);
    target.llAddPoint = Utils.findRequiredViewAsType(source, R.id.ll_add_point, "field 'llAddPoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_video, "method 'loadingVideo'");
    btnSaveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadingVideo();
      }
    });
    // The Weibo button is bound only for its click, so the activity gets no field for it and
    // shareWeiboView is its only reference.
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'share2Weibo'");
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2Weibo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'copyLink'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views it was bound to.
    target.btnShare = null;
    target.shareWeixin = null;
    target.shareWeixinFriend = null;
    target.shareQq = null;
    target.cancelShare = null;
    target.rlProgress = null;
    target.savePicLine = null;
    target.rlShareBg = null;
    target.btnSavePic = null;
    target.imgPicLine = null;
    target.shareCircle = null;
    target.imgEwm = null;
    target.shareAppFriend = null;
    target.tvPoint1 = null;
    target.tvEwmTitle = null;
    target.shareCircleTips = null;
    target.llAddPoint = null;

    // Removing the listeners drops the captured activity from each view, then the reference held
    // here is cleared.
    shareWeixinView.setOnClickListener(null);
    shareWeixinView = null;
    shareWeixinFriendView.setOnClickListener(null);
    shareWeixinFriendView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    cancelShareView.setOnClickListener(null);
    cancelShareView = null;
    rlShareBgView.setOnClickListener(null);
    rlShareBgView = null;
    btnSavePicView.setOnClickListener(null);
    btnSavePicView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    shareAppFriendView.setOnClickListener(null);
    shareAppFriendView = null;
    btnSaveVideoView.setOnClickListener(null);
    btnSaveVideoView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
