/*
 * Binds BlogSendDialog's nine annotated fields to views in its inflated layout. It sends taps on
 * five views (audio switch, shoot, live, money bag and create) to the dialog's onClick. Those five
 * clickable views are kept in fields so that unbind can remove their listeners; the other views
 * are only assigned into the dialog. unbind works once: it clears the target reference, nulls
 * every dialog field and detaches each listener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public final class BlogSendDialog_ViewBinding implements Unbinder {
  private BlogSendDialog target;

  private View imgSwitchAudioView;
  private View rlShootView;
  private View rlStartLiveView;
  private View imgMoneyBagView;
  private View llCreateView;

  public BlogSendDialog_ViewBinding(BlogSendDialog target,View view) {
    this.target = target;

    // If the id is missing, the description string goes into the exception message, so a broken
    // layout fails here with the field and method named.
    View switchAudio = Utils.findRequiredView(view,R.id.img_switch_audio,"field 'imgSwitchAudio' and method 'onClick'");
    target.imgSwitchAudio = Utils.castView(switchAudio,R.id.img_switch_audio,"field 'imgSwitchAudio'",ImageView.class);
    imgSwitchAudioView = switchAudio;
    // Each debounced listener passes the tapped view itself, so onClick can switch on its id.
    switchAudio.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.inputTxt = Utils.findRequiredViewAsType(view,R.id.input_txt,"field 'inputTxt'",EditText.class);
    target.lnKeyboard = Utils.findRequiredViewAsType(view,R.id.ln_keyboard,"field 'lnKeyboard'",LinearLayout.class);
    target.rlMore = Utils.findRequiredViewAsType(view,R.id.rl_more,"field 'rlMore'",LinearLayout.class);
    View rlShootView = Utils.findRequiredView(view,R.id.rl_shoot,"field 'rlShoot' and method 'onClick'");
    target.rlShoot = Utils.castView(rlShootView,R.id.rl_shoot,"field 'rlShoot'",RelativeLayout.class);
    this.rlShootView = rlShootView;
    rlShootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlStartLiveView = Utils.findRequiredView(view,R.id.rl_start_live,"field 'rlStartLive' and method 'onClick'");
    target.rlStartLive = Utils.castView(rlStartLiveView,R.id.rl_start_live,"field 'rlStartLive'",RelativeLayout.class);
    this.rlStartLiveView = rlStartLiveView;
    rlStartLiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View imgMoneyBagView = Utils.findRequiredView(view,R.id.img_money_bag,"field 'imgMoneyBag' and method 'onClick'");
    target.imgMoneyBag = Utils.castView(imgMoneyBagView,R.id.img_money_bag,"field 'imgMoneyBag'",ImageView.class);
    this.imgMoneyBagView = imgMoneyBagView;
    imgMoneyBagView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSomeone = Utils.findRequiredViewAsType(view,R.id.tv_someone,"field 'tvSomeone'",TextView.class);
    target.lnBottom = Utils.findRequiredViewAsType(view,R.id.ln_bottom,"field 'lnBottom'",LinearLayout.class);
    // The create entry has no field in the dialog, so it is only looked up to attach the click
    // listener.
    View llCreateView = Utils.findRequiredView(view,R.id.ll_create,"method 'onClick'");
    this.llCreateView = llCreateView;
    llCreateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BlogSendDialog target = this.target;
    // A second call throws instead of running the listener removal on fields that were already
    // cleared.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.imgSwitchAudio = null;
    target.inputTxt = null;
    target.lnKeyboard = null;
    target.rlMore = null;
    target.rlShoot = null;
    target.rlStartLive = null;
    target.imgMoneyBag = null;
    target.tvSomeone = null;
    target.lnBottom = null;

    // Detaching the listeners stops taps on views that outlive the binding from reaching a dialog
    // whose fields are now null.
    imgSwitchAudioView.setOnClickListener(null);
    imgSwitchAudioView = null;
    rlShootView.setOnClickListener(null);
    rlShootView = null;
    rlStartLiveView.setOnClickListener(null);
    rlStartLiveView = null;
    imgMoneyBagView.setOnClickListener(null);
    imgMoneyBagView = null;
    llCreateView.setOnClickListener(null);
    llCreateView = null;
  }
}
