/*
 * Wires the SendChatPicActivity layout into the activity's fields and routes debounced clicks on
 * nine views to activity methods: Send, toPreview (from two views), delBigImg, itemAudioClick,
 * powerChange, addressClick, powerRateClick and cancel. All bindings run once in the constructor.
 * Every lookup is required, so a missing id or a wrong view class throws before the activity can
 * use its fields. The nine click-view fields exist so unbind can detach each listener after it
 * nulls the activity's view fields. unbind nulls target first, so a second call throws.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RoundProgressBar;

public class SendChatPicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It also serves as the flag unbind checks.
   */
  private SendChatPicActivity target;

  /**
   * These click-view fields are used only by unbind. They hold each clickable view, including
   * top_plane, which has no field on the activity.
   */
  private View sendBtnClickView;

  private View singlePicClickView;

  private View imgBigDelClickView;

  private View llImgLessClickView;

  private View cvAudioVoiceClickView;

  private View tvPowerLimitClickView;

  private View llPowerAddressClickView;

  private View powerRateSwitchClickView;

  private View topPlaneClickView;

  public SendChatPicActivity_ViewBinding(SendChatPicActivity target) {
    // With no explicit root, ids are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SendChatPicActivity_ViewBinding(final SendChatPicActivity target, View source) {
    this.target = target;

    View view;
    // Field names on the activity need not match the ids. Here top_title fills titleText.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    // Send takes no argument, so the clicked view is dropped. Quick repeat taps are filtered by
    // the debouncing listener before Send runs.
    view = Utils.findRequiredView(source, R.id.sendChatPic_send, "field 'sendChatPicSendBtn' and method 'Send'");
    target.sendChatPicSendBtn = Utils.castView(view, R.id.sendChatPic_send, "field 'sendChatPicSendBtn'", TextView.class);
    sendBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send();
      }
    });
    target.sendChatPicDescriptionEt = Utils.findRequiredViewAsType(source, R.id.sendChatPic_description, "field 'sendChatPicDescriptionEt'", EditText.class);
    target.sendChatPicRecyclerview = Utils.findRequiredViewAsType(source, R.id.sendChatPic_recyclerview, "field 'sendChatPicRecyclerview'", RecyclerView.class);
    // Both sendChatPic_singlePic and ll_img_less call toPreview, so tapping either view opens the
    // same preview.
    view = Utils.findRequiredView(source, R.id.sendChatPic_singlePic, "field 'sendChatPic_singlePic' and method 'toPreview'");
    target.sendChatPic_singlePic = Utils.castView(view, R.id.sendChatPic_singlePic, "field 'sendChatPic_singlePic'", SimpleDraweeView.class);
    singlePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPreview();
      }
    });
    // The play overlay must be a FrameLayout. Any other view class under this id makes the lookup
    // throw.
    target.sendChatPic_single_playBtn = Utils.findRequiredViewAsType(source, R.id.sendChatPic_single_playBtn, "field 'sendChatPic_single_playBtn'", FrameLayout.class);
    target.sendChatPicDragHint = Utils.findRequiredViewAsType(source, R.id.sendChatPic_drag_hint, "field 'sendChatPicDragHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_big_del, "field 'imgBigDel' and method 'delBigImg'");
    target.imgBigDel = Utils.castView(view, R.id.img_big_del, "field 'imgBigDel'", ImageView.class);
    imgBigDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delBigImg();
      }
    });
    // llImgLess is stored as a plain View with no type check, unlike the views fetched with a
    // class.
    view = Utils.findRequiredView(source, R.id.ll_img_less, "field 'llImgLess' and method 'toPreview'");
    target.llImgLess = view;
    llImgLessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPreview();
      }
    });
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    target.recyViewLink = Utils.findRequiredViewAsType(source, R.id.recy_view_link, "field 'recyViewLink'", RecyclerView.class);
    // llBlogTag, llLimit and imgRight are found with findRequiredView and no class, so they are
    // plain View fields.
    target.llBlogTag = Utils.findRequiredView(source, R.id.ll_blog_tag, "field 'llBlogTag'");
    target.rgBlogType = Utils.findRequiredViewAsType(source, R.id.rg_blog_type, "field 'rgBlogType'", RadioGroup.class);
    // The audio card has its own handler, itemAudioClick, separate from the image preview
    // handlers.
    view = Utils.findRequiredView(source, R.id.cv_audio_voice, "field 'cvAudioVoice' and method 'itemAudioClick'");
    target.cvAudioVoice = view;
    cvAudioVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemAudioClick();
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    target.imgAudioPlay = Utils.findRequiredViewAsType(source, R.id.img_audio_play, "field 'imgAudioPlay'", ImageView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.round_process_bar, "field 'roundProgressBar'", RoundProgressBar.class);
    // The three radio buttons are bound one by one, in addition to the group rgBlogType, so the
    // activity can reach each button directly.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    // The three power-related views each get their own handler: tv_power_limit calls powerChange,
    // ll_power_address calls addressClick and tv_power_rate_commit calls powerRateClick.
    view = Utils.findRequiredView(source, R.id.tv_power_limit, "field 'tvPowerLimit' and method 'powerChange'");
    target.tvPowerLimit = Utils.castView(view, R.id.tv_power_limit, "field 'tvPowerLimit'", TextView.class);
    tvPowerLimitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.powerChange();
      }
    });
    target.tvPowerAddress = Utils.findRequiredViewAsType(source, R.id.tv_power_address, "field 'tvPowerAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_address, "field 'llPowerAddress' and method 'addressClick'");
    target.llPowerAddress = view;
    llPowerAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
    target.llLimit = Utils.findRequiredView(source, R.id.ll_limit, "field 'llLimit'");
    // The id tv_power_rate_commit fills the field powerRateSwitch, and the view must be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_power_rate_commit, "field 'powerRateSwitch' and method 'powerRateClick'");
    target.powerRateSwitch = Utils.castView(view, R.id.tv_power_rate_commit, "field 'powerRateSwitch'", TextView.class);
    powerRateSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.powerRateClick();
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    // The id ll_right is stored under the name imgRight as a plain View, not an ImageView.
    target.imgRight = Utils.findRequiredView(source, R.id.ll_right, "field 'imgRight'");
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    // top_plane has no field on the activity. Its clicks call cancel.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'cancel'");
    topPlaneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    SendChatPicActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, so any later use of these
    // fields yields null.
    target.titleText = null;
    target.sendChatPicSendBtn = null;
    target.sendChatPicDescriptionEt = null;
    target.sendChatPicRecyclerview = null;
    target.sendChatPic_singlePic = null;
    target.sendChatPic_single_playBtn = null;
    target.sendChatPicDragHint = null;
    target.imgBigDel = null;
    target.llImgLess = null;
    target.tvAudioTitle = null;
    target.recyViewLink = null;
    target.llBlogTag = null;
    target.rgBlogType = null;
    target.cvAudioVoice = null;
    target.imgCover = null;
    target.tvAudioTime = null;
    target.imgAudioPlay = null;
    target.roundProgressBar = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.tvInputNum = null;
    target.tvPowerLimit = null;
    target.tvPowerAddress = null;
    target.llPowerAddress = null;
    target.llLimit = null;
    target.powerRateSwitch = null;
    target.img1 = null;
    target.imgRight = null;
    target.img2 = null;
    target.img3 = null;

    // Each listener captures the activity, so it is removed from its view to drop the view's
    // reference back to the activity.
    sendBtnClickView.setOnClickListener(null);
    sendBtnClickView = null;
    singlePicClickView.setOnClickListener(null);
    singlePicClickView = null;
    imgBigDelClickView.setOnClickListener(null);
    imgBigDelClickView = null;
    llImgLessClickView.setOnClickListener(null);
    llImgLessClickView = null;
    cvAudioVoiceClickView.setOnClickListener(null);
    cvAudioVoiceClickView = null;
    tvPowerLimitClickView.setOnClickListener(null);
    tvPowerLimitClickView = null;
    llPowerAddressClickView.setOnClickListener(null);
    llPowerAddressClickView = null;
    powerRateSwitchClickView.setOnClickListener(null);
    powerRateSwitchClickView = null;
    topPlaneClickView.setOnClickListener(null);
    topPlaneClickView = null;
  }
}
