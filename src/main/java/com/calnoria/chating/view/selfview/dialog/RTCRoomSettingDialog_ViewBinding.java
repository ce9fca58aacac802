/*
 * Connects an RTCRoomSettingDialog to its inflated layout with ButterKnife helpers. The
 * constructor finds each required view under the source view and stores the typed ones in the
 * dialog's fields. Each clickable view gets a debouncing listener that forwards to
 * target.itemClick, so that one dialog method handles every click and must tell views apart by id.
 * Clickable views are also kept in private fields here, so unbind can detach their listeners after
 * nulling the dialog's fields. Construct once after the layout exists, then call unbind at most
 * once; a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class RTCRoomSettingDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private RTCRoomSettingDialog target;

  /**
   * Each private View field below holds one view that got a click listener, kept so unbind can
   * remove that listener. For the views bound only to itemClick, with no field in the dialog, this
   * field is the sole reference.
   */
  private View view2131361890;

  private View view2131365069;

  private View view2131365470;

  private View view2131363744;

  private View view2131363740;

  private View view2131364105;

  private View view2131362053;

  private View view2131362051;

  private View view2131363173;

  private View view2131362062;

  private View view2131364286;

  private View view2131364380;

  private View view2131364106;

  private View view2131364107;

  private View view2131363739;

  private View view2131363891;

  private View view2131362901;

  /**
   * Precondition: source must contain every id used below. findRequiredView throws
   * IllegalStateException quoting the description string when one is missing, so a layout edit
   * that drops an id fails here rather than later as a null field.
   */
  public RTCRoomSettingDialog_ViewBinding(RTCRoomSettingDialog target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one call. If the layout's view is not a RoundedImageView, the cast fails
    // with an exception that quotes "field 'imgHead'".
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.cbChat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cbChat'", ImageView.class);
    target.cbVideo = Utils.findRequiredViewAsType(source, R.id.cb_video, "field 'cbVideo'", ImageView.class);
    target.cbAudio = Utils.findRequiredViewAsType(source, R.id.cb_audio, "field 'cbAudio'", ImageView.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.imgTimes1 = Utils.findRequiredViewAsType(source, R.id.img_times1, "field 'imgTimes1'", ImageView.class);
    target.imgTimes2 = Utils.findRequiredViewAsType(source, R.id.img_times2, "field 'imgTimes2'", ImageView.class);
    target.imgTimes3 = Utils.findRequiredViewAsType(source, R.id.img_times3, "field 'imgTimes3'", ImageView.class);
    target.edtTimes1 = Utils.findRequiredViewAsType(source, R.id.edt_times1, "field 'edtTimes1'", EditText.class);
    target.edtTimes2 = Utils.findRequiredViewAsType(source, R.id.edt_times2, "field 'edtTimes2'", EditText.class);
    target.edtTimes3 = Utils.findRequiredViewAsType(source, R.id.edt_times3, "field 'edtTimes3'", EditText.class);
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
    // Views that are both a field and a click target are fetched untyped first. The same View is
    // then cast into the field and also kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_end_time_str, "field 'tvEndTimeStr' and method 'itemClick'");
    target.tvEndTimeStr = Utils.castView(view, R.id.tv_end_time_str, "field 'tvEndTimeStr'", TextView.class);
    view2131365069 = view;
    // The anonymous listener captures target, so the view keeps the dialog reachable until unbind
    // clears the listener. DebouncingOnClickListener drops further clicks until the next frame, so
    // a quick double tap reaches itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // The layout must hold a MyEditText under edt_theme, not a plain EditText, or the cast throws.
    target.edtTheme = Utils.findRequiredViewAsType(source, R.id.edt_theme, "field 'edtTheme'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pass_ali, "field 'tvPassAli' and method 'itemClick'");
    target.tvPassAli = Utils.castView(view, R.id.tv_pass_ali, "field 'tvPassAli'", TextView.class);
    view2131365470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_pay, "field 'tvCommitPay' and method 'itemClick'");
    target.tvCommitPay = Utils.castView(view, R.id.tv_commit_pay, "field 'tvCommitPay'", TextView.class);
    view2131363744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_times, "field 'flTimes' and method 'itemClick'");
    // flTimes is a plain View field, so the found view is stored without castView.
    target.flTimes = view;
    view2131363740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_times1, "field 'flTimes1' and method 'itemClick'");
    target.flTimes1 = view;
    view2131364105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // flTimesDetail is bound from the ll_time_detail id; renaming either the id or the field means
    // editing this lookup.
    target.flTimesDetail = Utils.findRequiredView(source, R.id.ll_time_detail, "field 'flTimesDetail'");
    target.imgTimes = Utils.findRequiredViewAsType(source, R.id.img_times, "field 'imgTimes'", ImageView.class);
    // These containers are stored as plain Views with no listener, so they need no private field
    // here and are only nulled in unbind.
    target.llCompDis = Utils.findRequiredView(source, R.id.ll_comp_dis, "field 'llCompDis'");
    target.llVideoChange = Utils.findRequiredView(source, R.id.ll_video_change, "field 'llVideoChange'");
    target.llExitLive = Utils.findRequiredView(source, R.id.ll_exit_live, "field 'llExitLive'");
    target.llSavePay = Utils.findRequiredView(source, R.id.ll_save_pay, "field 'llSavePay'");
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'itemClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tvVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip, "field 'tvVideoTip'", TextView.class);
    target.tvAudioTip = Utils.findRequiredViewAsType(source, R.id.tv_audio_tip, "field 'tvAudioTip'", TextView.class);
    target.tvChatTip = Utils.findRequiredViewAsType(source, R.id.tv_chat_tip, "field 'tvChatTip'", TextView.class);
    // From here on the views are bound only to itemClick. The dialog has no field for them, so the
    // private field is the one handle unbind has.
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'itemClick'");
    view2131362051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_base, "method 'itemClick'");
    view2131363173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video, "method 'itemClick'");
    view2131364286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_audio, "method 'itemClick'");
    view2131364380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free, "method 'itemClick'");
    view2131362062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_times2, "method 'itemClick'");
    view2131364106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_times3, "method 'itemClick'");
    view2131364107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_chat, "method 'itemClick'");
    view2131363739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view2131363891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // img_close and tv_cancel go through the same itemClick as every other view, so any closing
    // behaviour lives in the dialog's itemClick.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'itemClick'");
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_change_bg, "method 'itemClick'");
    view2131362901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RTCRoomSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields stops it from using views after unbind. Every field assigned in
    // the constructor is listed here.
    target.imgHead = null;
    target.cbChat = null;
    target.cbVideo = null;
    target.cbAudio = null;
    target.imgFree = null;
    target.imgTimes1 = null;
    target.imgTimes2 = null;
    target.imgTimes3 = null;
    target.edtTimes1 = null;
    target.edtTimes2 = null;
    target.edtTimes3 = null;
    target.tvThemeTitle = null;
    target.tvEndTimeStr = null;
    target.edtTheme = null;
    target.tvPassAli = null;
    target.tvCommitPay = null;
    target.flTimes = null;
    target.flTimes1 = null;
    target.flTimesDetail = null;
    target.imgTimes = null;
    target.llCompDis = null;
    target.llVideoChange = null;
    target.llExitLive = null;
    target.llSavePay = null;
    target.tvExit = null;
    target.tv_name = null;
    target.tv_auth = null;
    target.tvVideoTip = null;
    target.tvAudioTip = null;
    target.tvChatTip = null;

    // Removing each listener drops the captured dialog reference from the view tree, and nulling
    // each private field leaves this binding holding no views. Every view that got a listener in
    // the constructor is cleared here.
    view2131365069.setOnClickListener(null);
    view2131365069 = null;
    view2131365470.setOnClickListener(null);
    view2131365470 = null;
    view2131363744.setOnClickListener(null);
    view2131363744 = null;
    view2131363740.setOnClickListener(null);
    view2131363740 = null;
    view2131364105.setOnClickListener(null);
    view2131364105 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131362051.setOnClickListener(null);
    view2131362051 = null;
    view2131363173.setOnClickListener(null);
    view2131363173 = null;
    view2131364286.setOnClickListener(null);
    view2131364286 = null;
    view2131364380.setOnClickListener(null);
    view2131364380 = null;
    view2131362062.setOnClickListener(null);
    view2131362062 = null;
    view2131364106.setOnClickListener(null);
    view2131364106 = null;
    view2131364107.setOnClickListener(null);
    view2131364107 = null;
    view2131363739.setOnClickListener(null);
    view2131363739 = null;
    view2131363891.setOnClickListener(null);
    view2131363891 = null;
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131362901.setOnClickListener(null);
    view2131362901 = null;
  }
}
