/*
 * Looks up the person row's select icon, avatar, tag icon and two text views by id and stores them
 * in the row holder's fields. Clicks on the row container go to the holder's itemClick along with
 * the clicked view. unbind nulls those fields and removes the listener; it must follow the
 * constructor and throws if called a second time.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPersonAdapter.ViewHolder target;

  /**
   * Held so that unbind can detach the listener it attached to this container.
   */
  private View llPartner;

  public SelectPersonAdapter$ViewHolder_ViewBinding(final SelectPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_partner, "method 'itemClick'");
    llPartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that itemClick can check its id.
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgHead = null;
    target.imgUserTag = null;
    target.tvNickName = null;
    target.tvUserInfo = null;

    llPartner.setOnClickListener(null);
    llPartner = null;
  }
}
