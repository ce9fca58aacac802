/*
 * Connects a CheckViewHolder's fields to the views in its row, wires two click handlers, and
 * undoes both on unbind. The constructor looks up each required id in the source view and casts it
 * to the field's type. It then registers debounced listeners on the background and delete views,
 * which call the holder's onChange and itemDel. unbind nulls the fields and listeners and may run
 * only once per binding.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SmallLaberAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; set to null by unbind, which is how a second unbind is detected.
   */
  private SmallLaberAdapter.CheckViewHolder target;

  /**
   * Kept only so unbind can remove the click listener registered on it.
   */
  private View llBgView;

  private View imgDelView;

  /**
   * Each lookup is required, so a row layout lacking any of these ids fails here rather than later
   * in the adapter.
   */
  public SmallLaberAdapter$CheckViewHolder_ViewBinding(final SmallLaberAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'onChange'");
    target.llBg = Utils.castView(view, R.id.ll_bg, "field 'llBg'", RelativeLayout.class);
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'itemDel'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemDel();
      }
    });
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmallLaberAdapter.CheckViewHolder target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvName = null;
    target.llBg = null;
    target.imgDel = null;
    target.iv_delete = null;

    // Listeners are removed so the views no longer hold the anonymous callbacks that reference the
    // holder.
    llBgView.setOnClickListener(null);
    llBgView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
  }
}
