/*
 * Connects the views of one comment row to the fields of a MyRateSuggestAdapter.AudioViewHoler and
 * sends taps on eight of those views to the holder's itemClick. The constructor finds each view by
 * resource id in the row's root view and casts it where the holder field has a narrower type. It
 * installs a debouncing click listener on each of the eight and keeps those views in its own
 * fields. unbind may run only once after construction: it nulls the holder's view fields and
 * detaches every stored listener.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class MyRateSuggestAdapter$AudioViewHoler_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a non-null value means the bindings are
   * still live.
   */
  private MyRateSuggestAdapter.AudioViewHoler target;

  /**
   * Each of these eight fields keeps a view that got a click listener, so unbind can remove it
   * later. Four of them (img_del_audio, fl_good, img_comment, ll_item) have no matching holder
   * field and are reachable only here.
   */
  private View imgHeadView;

  private View llAudioChilderView;

  private View tvDelView;

  private View flImgPartner2View;

  private View imgDelAudioView;

  private View flGoodView;

  private View imgCommentView;

  private View llItemView;

  /**
   * source is the inflated row. Each lookup throws an IllegalStateException with the quoted
   * description if the id is absent or the view has the wrong class, so a layout that drops or
   * retypes one of these ids fails when the holder is created, not when it is bound.
   */
  public MyRateSuggestAdapter$AudioViewHoler_ViewBinding(final MyRateSuggestAdapter.AudioViewHoler target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Looked up as a plain View first because the same instance is needed both for the typed
    // holder field and for the listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before forwarding
    // to itemClick, which then applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.scoreImage = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'scoreImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgTo = Utils.findRequiredViewAsType(source, R.id.img_to, "field 'imgTo'", TextView.class);
    // No cast here: the holder declares llAudioChilder as a plain View.
    view = Utils.findRequiredView(source, R.id.ll_audio_childer, "field 'llAudioChilder' and method 'itemClick'");
    target.llAudioChilder = view;
    llAudioChilderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_img_partner2, "field 'flImgPartner2' and method 'itemClick'");
    target.flImgPartner2 = view;
    flImgPartner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // tvMySelf is also declared as a plain View, so only its presence is checked, not its class.
    target.tvMySelf = Utils.findRequiredView(source, R.id.tv_my_self, "field 'tvMySelf'");
    target.imgCommentIcon = Utils.findRequiredViewAsType(source, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
    target.mediaRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'mediaRecyView'", RecyclerView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.numCommentSub = Utils.findRequiredViewAsType(source, R.id.num_comment_sub, "field 'numCommentSub'", NumPeopleTextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", NumPeopleTextView.class);
    // From here on the views are bound only for clicks; itemClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_del_audio, "method 'itemClick'");
    imgDelAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_good, "method 'itemClick'");
    flGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "method 'itemClick'");
    imgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'itemClick'");
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  /**
   * A second call throws. Clearing target before the other fields means a repeat call fails at
   * once instead of touching listener views that are already null.
   */
  @Override
  public void unbind() {
    MyRateSuggestAdapter.AudioViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgHead = null;
    target.scoreImage = null;
    target.tvName = null;
    target.tvTimes = null;
    target.commentPlay = null;
    target.tvDuration = null;
    target.imgTo = null;
    target.llAudioChilder = null;
    target.tvDel = null;
    target.imgGood = null;
    target.tvGoodNum = null;
    target.tvNameComment = null;
    target.flImgPartner2 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvMySelf = null;
    target.imgCommentIcon = null;
    target.mediaRecyView = null;
    target.tvUserInfo = null;
    target.numCommentSub = null;
    target.commentNum = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // the holder.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    llAudioChilderView.setOnClickListener(null);
    llAudioChilderView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    flImgPartner2View.setOnClickListener(null);
    flImgPartner2View = null;
    imgDelAudioView.setOnClickListener(null);
    imgDelAudioView = null;
    flGoodView.setOnClickListener(null);
    flGoodView = null;
    imgCommentView.setOnClickListener(null);
    imgCommentView = null;
    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
