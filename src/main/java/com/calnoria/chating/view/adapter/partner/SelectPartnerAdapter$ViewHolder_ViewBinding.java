/*
 * Looks up the partner row's child views by id, stores them in the row holder's fields, and wires
 * the row background's click to the holder's itemClick. unbind later nulls those fields and
 * detaches the click listener, so it must follow the constructor and may run only once.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectPartnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPartnerAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View rlBg;

  public SelectPartnerAdapter$ViewHolder_ViewBinding(final SelectPartnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    // Found as a plain View with no cast, because the holder's field is declared as View.
    target.imgOnline = Utils.findRequiredView(source, R.id.img_online, "field 'imgOnline'");
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bg, "method 'itemClick'");
    rlBg = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPartnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvAge = null;
    target.tvJob = null;
    target.imgOnline = null;
    target.imgSelect = null;

    rlBg.setOnClickListener(null);
    rlBg = null;
  }
}
