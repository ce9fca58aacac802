/*
 * Looks up six views of a follow row inside source and stores them on the holder. It also attaches
 * a click listener to cv_card that calls the holder's imgHeadClick. unbind nulls those fields,
 * removes the listener and clears target, so it can succeed only once.
 */
package com.calnoria.chating.chat.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.calnoria.chating.view.activity.R;

public class ChatRewardFollowAdapter2$VideoViewHodel_ViewBinding implements Unbinder {
  private ChatRewardFollowAdapter2.VideoViewHodel target;

  /**
   * Holds the card view so that unbind can remove the click listener from that same view after the
   * holder's fields are cleared.
   */
  private View cvCard;

  public ChatRewardFollowAdapter2$VideoViewHodel_ViewBinding(final ChatRewardFollowAdapter2.VideoViewHodel target,
      View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.rl_nine_pic = Utils.findRequiredViewAsType(source, R.id.rl_nine_pic, "field 'rl_nine_pic'", RelativeLayout.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", LQRNineGridImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'imgHeadClick'");
    cvCard = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
    // reaches imgHeadClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatRewardFollowAdapter2.VideoViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.rl_nine_pic = null;
    target.ninePic = null;
    target.tvName = null;
    target.iv_select = null;
    target.tv_introduce = null;

    // The listener is detached here because it captures target and would otherwise keep the holder
    // reachable from the view.
    cvCard.setOnClickListener(null);
    cvCard = null;
  }
}
