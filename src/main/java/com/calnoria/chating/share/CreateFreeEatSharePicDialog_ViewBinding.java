/*
 * Binds the poster dialog's five views by id when constructed and sets them back to null in
 * unbind, which is why the dialog's asynchronous callbacks null-check these fields.
 * findRequiredView throws when an id is absent from the inflated layout.
 */
package com.calnoria.chating.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class CreateFreeEatSharePicDialog_ViewBinding implements Unbinder {
  private CreateFreeEatSharePicDialog target;

  public CreateFreeEatSharePicDialog_ViewBinding(CreateFreeEatSharePicDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.llBase = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateFreeEatSharePicDialog target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgWx = null;
    target.llBase = null;
    target.imgHead = null;
    target.tvUid = null;
  }
}
