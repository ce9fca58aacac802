/*
 * Connects LiveMenuPriceSettingDialog to its inflated layout. The constructor looks up each bound
 * view by id, assigns it to the dialog's field, and routes clicks on the toggle row, the time
 * label and the save button to the dialog's onClick. It keeps references to those three clickable
 * views so that unbind can detach their listeners. unbind also clears every bound field, so the
 * dialog holds no views after teardown, and a second call throws.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveMenuPriceSettingDialog_ViewBinding implements Unbinder {
  private LiveMenuPriceSettingDialog target;

  private View rlIsRateEventView;

  private View tvReTimeView;

  private View tvSaveView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, with the
   * quoted description naming the field or method involved. The debouncing listeners suppress
   * clicks that arrive in quick succession before passing the view to onClick.
   */
  public LiveMenuPriceSettingDialog_ViewBinding(LiveMenuPriceSettingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_isRateEvent, "field 'rl_isRateEvent' and method 'onClick'");
    target.rl_isRateEvent = Utils.castView(view, R.id.rl_isRateEvent, "field 'rl_isRateEvent'", RelativeLayout.class);
    rlIsRateEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_isRateEvent = Utils.findRequiredViewAsType(source, R.id.img_isRateEvent, "field 'img_isRateEvent'", ImageView.class);
    target.ll_israte = Utils.findRequiredViewAsType(source, R.id.ll_israte, "field 'll_israte'", LinearLayout.class);
    target.seek_proRate = Utils.findRequiredViewAsType(source, R.id.seek_proRate, "field 'seek_proRate'", SeekBar.class);
    target.tv_proRate = Utils.findRequiredViewAsType(source, R.id.tv_proRate, "field 'tv_proRate'", TextView.class);
    target.seek_liveRate = Utils.findRequiredViewAsType(source, R.id.seek_liveRate, "field 'seek_liveRate'", SeekBar.class);
    target.tv_liveRate = Utils.findRequiredViewAsType(source, R.id.tv_liveRate, "field 'tv_liveRate'", TextView.class);
    target.seek_discount = Utils.findRequiredViewAsType(source, R.id.seek_discount, "field 'seek_discount'", SeekBar.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.edt_reMin = Utils.findRequiredViewAsType(source, R.id.edt_reMin, "field 'edt_reMin'", EditText.class);
    target.seek_reRate = Utils.findRequiredViewAsType(source, R.id.seek_reRate, "field 'seek_reRate'", SeekBar.class);
    target.tv_seek_reRate = Utils.findRequiredViewAsType(source, R.id.tv_seek_reRate, "field 'tv_seek_reRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reTime, "field 'tv_reTime' and method 'onClick'");
    target.tv_reTime = Utils.castView(view, R.id.tv_reTime, "field 'tv_reTime'", TextView.class);
    tvReTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_save has no field in the dialog, so only its listener is wired, and the view is kept
    // solely so that unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveMenuPriceSettingDialog target = this.target;
    // target doubles as the bound flag and is nulled right after this check, so a repeated unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_isRateEvent = null;
    target.img_isRateEvent = null;
    target.ll_israte = null;
    target.seek_proRate = null;
    target.tv_proRate = null;
    target.seek_liveRate = null;
    target.tv_liveRate = null;
    target.seek_discount = null;
    target.tv_discount = null;
    target.edt_reMin = null;
    target.seek_reRate = null;
    target.tv_seek_reRate = null;
    target.tv_reTime = null;

    // Listeners are removed so that the views no longer reference this binding or, through it, the
    // dialog.
    rlIsRateEventView.setOnClickListener(null);
    rlIsRateEventView = null;
    tvReTimeView.setOnClickListener(null);
    tvReTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
