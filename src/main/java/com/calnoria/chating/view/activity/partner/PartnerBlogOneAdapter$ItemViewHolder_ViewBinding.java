/*
 * Binds every required child of a general blog item view to the holder, and wires fourteen of them
 * to the holder's viewClicked through debounced click listeners. The layout can carry text,
 * writing, audio, video, single-picture, nine-grid, red-bag and voice sections. The binding looks
 * up all of them regardless of which one an item shows, so the layout must contain every id or
 * construction throws. The clicked views are kept in private fields so unbind can remove their
 * listeners. Unbind clears the holder's fields, detaches all listeners and drops the target, and a
 * second unbind throws.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.nineGrid.NineGridDellayout;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;

public class PartnerBlogOneAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is nulled by unbind, and a null here marks the binding as already
   * cleared.
   */
  private PartnerBlogOneAdapter.ItemViewHolder target;

  /**
   * The fourteen *ClickView fields keep every view given a listener. img_red_point has no holder
   * field, so its field here is its only reference.
   */
  private View tvMsgClickView;

  private View cvWrittingClickView;

  private View cvCreateAudioClickView;

  private View cvVideoClickView;

  private View flOnePicClickView;

  private View llBgClickView;

  private View tvDelClickView;

  private View cvRedBagClickView;

  private View cvAudioVoiceClickView;

  private View tvShowAllTextClickView;

  private View llGoodClickView;

  private View llCommentClickView;

  private View llReportClickView;

  private View imgRedPointClickView;

  public PartnerBlogOneAdapter$ItemViewHolder_ViewBinding(
      final PartnerBlogOneAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Shared slot for each view that is both stored and clickable. It is found as a View, cast for
    // the holder, and then given the listener, so field and listener refer to the same instance.
    View view;
    // Unlike the image-less holder, cvBase here is only looked up and gets no click listener, so
    // taps on the card itself do not reach viewClicked.
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.cvBase = Utils.findRequiredViewAsType(source, R.id.cv_base, "field 'cvBase'", CardView.class);
    target.imgBase = Utils.findRequiredViewAsType(source, R.id.img_base, "field 'imgBase'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView throws when source lacks the id, with the quoted field and method names in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'viewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgClickView = view;
    // Each DebouncingOnClickListener ignores clicks, across all views using it, until a reset
    // posted to the main thread runs. A double tap on, say, tv_msg and then tv_del in the same
    // frame therefore calls viewClicked only for tv_msg. Every listener passes the tapped view, so
    // viewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_writting, "field 'cvWritting' and method 'viewClicked'");
    target.cvWritting = Utils.castView(view, R.id.cv_writting, "field 'cvWritting'", FrameLayout.class);
    cvWrittingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvWritHead = Utils.findRequiredViewAsType(source, R.id.tv_writ_head, "field 'tvWritHead'", TextView.class);
    // tvDelData is stored as an uncast View. llGood, llComment and llReport below are stored the
    // same way.
    target.tvDelData = Utils.findRequiredView(source, R.id.tv_del_data, "field 'tvDelData'");
    // imgAudioPlay is typed as FlashTextView, so the holder field must accept that type even
    // though the id names an image.
    target.imgAudioPlay = Utils.findRequiredViewAsType(source, R.id.img_audio_play, "field 'imgAudioPlay'", FlashTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_create_audio, "field 'cvCreateAudio' and method 'viewClicked'");
    target.cvCreateAudio = Utils.castView(view, R.id.cv_create_audio, "field 'cvCreateAudio'", FrameLayout.class);
    cvCreateAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video, "field 'cvVideo' and method 'viewClicked'");
    target.cvVideo = Utils.castView(view, R.id.cv_video, "field 'cvVideo'", FrameLayout.class);
    cvVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_one_pic, "field 'flOnePic' and method 'viewClicked'");
    target.flOnePic = Utils.castView(view, R.id.fl_one_pic, "field 'flOnePic'", FrameLayout.class);
    flOnePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    // llPic, ninePic and ninePicDel are found by their own ids. The two grid layouts are separate
    // views of different types, and both are always bound.
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", FrameLayout.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", NineGridlayout.class);
    target.ninePicDel = Utils.findRequiredViewAsType(source, R.id.nine_pic_del, "field 'ninePicDel'", NineGridDellayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'viewClicked'");
    target.llBg = Utils.castView(view, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    llBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'viewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.imgGoodState = Utils.findRequiredViewAsType(source, R.id.img_good_state, "field 'imgGoodState'", ImageView.class);
    target.tvDan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", NumPeopleTextView.class);
    // cv_red_bag and cv_audio_voice are clickable CardViews. imgRedBg, tvRedAudioTips and
    // tvShareTips between them are display-only.
    view = Utils.findRequiredView(source, R.id.cv_red_bag, "field 'cvRedBag' and method 'viewClicked'");
    target.cvRedBag = Utils.castView(view, R.id.cv_red_bag, "field 'cvRedBag'", CardView.class);
    cvRedBagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.imgRedBg = Utils.findRequiredViewAsType(source, R.id.img_red_bg, "field 'imgRedBg'", ImageView.class);
    target.tvRedAudioTips = Utils.findRequiredViewAsType(source, R.id.tv_red_audio_tips, "field 'tvRedAudioTips'", TextView.class);
    target.tvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'tvShareTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_audio_voice, "field 'cvAudioVoice' and method 'viewClicked'");
    target.cvAudioVoice = Utils.castView(view, R.id.cv_audio_voice, "field 'cvAudioVoice'", CardView.class);
    cvAudioVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvWatchTimesBase = Utils.findRequiredViewAsType(source, R.id.tv_watch_times_base, "field 'tvWatchTimesBase'", NumPeopleTextView.class);
    target.tvWatchTimesAudio = Utils.findRequiredViewAsType(source, R.id.tv_watch_times_audio, "field 'tvWatchTimesAudio'", NumPeopleTextView.class);
    // Binds id tv_watch_times_pic into field tvWatchTimePic. The id and field names differ, so a
    // search by one name will not find the other.
    target.tvWatchTimePic = Utils.findRequiredViewAsType(source, R.id.tv_watch_times_pic, "field 'tvWatchTimePic'", NumPeopleTextView.class);
    target.tvRedState = Utils.findRequiredViewAsType(source, R.id.tv_red_state, "field 'tvRedState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_showall_text, "field 'tvShowAllText' and method 'viewClicked'");
    target.tvShowAllText = Utils.castView(view, R.id.tv_showall_text, "field 'tvShowAllText'", TextView.class);
    tvShowAllTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // llGood and llComment get both a holder field and a listener here, whereas the image-less
    // binding only listens on them.
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'viewClicked'");
    target.llGood = view;
    llGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'viewClicked'");
    target.llComment = view;
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'viewClicked'");
    target.llReport = view;
    llReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", NumPeopleTextView.class);
    // img_red_point is bound only for clicks and gets no holder field.
    view = Utils.findRequiredView(source, R.id.img_red_point, "method 'viewClicked'");
    imgRedPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field. A second unbind finds null and throws
    // IllegalStateException.
    PartnerBlogOneAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-six fields means the holder stops holding the item's views after unbind.
    target.tvGoodNum = null;
    target.cvBase = null;
    target.imgBase = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.cvWritting = null;
    target.tvWritHead = null;
    target.tvDelData = null;
    target.imgAudioPlay = null;
    target.cvCreateAudio = null;
    target.cvVideo = null;
    target.flOnePic = null;
    target.llPic = null;
    target.ninePic = null;
    target.ninePicDel = null;
    target.llBg = null;
    target.tvAudioTime = null;
    target.tvDel = null;
    target.imgGoodState = null;
    target.tvDan = null;
    target.cvRedBag = null;
    target.imgRedBg = null;
    target.tvRedAudioTips = null;
    target.tvShareTips = null;
    target.cvAudioVoice = null;
    target.tvWatchTimesBase = null;
    target.tvWatchTimesAudio = null;
    target.tvWatchTimePic = null;
    target.tvRedState = null;
    target.tvShowAllText = null;
    target.tvMoney = null;
    target.llGood = null;
    target.llComment = null;
    target.tvAddress = null;
    target.llReport = null;
    target.tvReport = null;

    // Listeners are removed from the fourteen stored views so the views no longer call back into
    // the holder. None of those fields can be null here, since the constructor sets them all
    // before returning.
    tvMsgClickView.setOnClickListener(null);
    tvMsgClickView = null;
    cvWrittingClickView.setOnClickListener(null);
    cvWrittingClickView = null;
    cvCreateAudioClickView.setOnClickListener(null);
    cvCreateAudioClickView = null;
    cvVideoClickView.setOnClickListener(null);
    cvVideoClickView = null;
    flOnePicClickView.setOnClickListener(null);
    flOnePicClickView = null;
    llBgClickView.setOnClickListener(null);
    llBgClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    cvRedBagClickView.setOnClickListener(null);
    cvRedBagClickView = null;
    cvAudioVoiceClickView.setOnClickListener(null);
    cvAudioVoiceClickView = null;
    tvShowAllTextClickView.setOnClickListener(null);
    tvShowAllTextClickView = null;
    llGoodClickView.setOnClickListener(null);
    llGoodClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llReportClickView.setOnClickListener(null);
    llReportClickView = null;
    imgRedPointClickView.setOnClickListener(null);
    imgRedPointClickView = null;
  }
}
