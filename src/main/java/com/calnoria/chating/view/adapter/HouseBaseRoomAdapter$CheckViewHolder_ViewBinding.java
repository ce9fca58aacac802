/*
 * Connects the four views of HouseBaseRoomAdapter.CheckViewHolder to the row layout and routes
 * clicks on ll_bg to the holder's onChange. unbind nulls those fields and removes the click
 * listener from the ll_bg view, which is kept in view7f0a0429 for that purpose.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class HouseBaseRoomAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private HouseBaseRoomAdapter.CheckViewHolder target;

  private View view7f0a0429;

  public HouseBaseRoomAdapter$CheckViewHolder_ViewBinding(final HouseBaseRoomAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'checkBox'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ll_bg is looked up once and serves both as the llBg field and as the click target. Keeping
    // it in view7f0a0429 lets unbind detach the listener after target's fields are gone.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'onChange'");
    target.llBg = Utils.castView(view, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view7f0a0429 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap runs onChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChange();
      }
    });
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseBaseRoomAdapter.CheckViewHolder target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvName = null;
    target.llBg = null;
    target.imgPic = null;

    view7f0a0429.setOnClickListener(null);
    view7f0a0429 = null;
  }
}
