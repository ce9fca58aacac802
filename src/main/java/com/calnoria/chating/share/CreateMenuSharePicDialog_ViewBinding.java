/*
 * Copies view references from an inflated layout into the fields of a CreateMenuSharePicDialog and
 * clears them on unbind. The constructor fills all eleven @BindView fields and throws an exception
 * naming the quoted field when an id is missing or has another type. unbind nulls the fields and
 * forgets the target, and throws if it is called a second time. Once imgWx is null, the dialog's
 * QR success callback skips loading the QR image.
 */
package com.calnoria.chating.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class CreateMenuSharePicDialog_ViewBinding implements Unbinder {
  private CreateMenuSharePicDialog target;

  public CreateMenuSharePicDialog_ViewBinding(CreateMenuSharePicDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    // llBase is fetched as a plain View, so no type check applies to it.
    target.llBase = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_tags1 = Utils.findRequiredViewAsType(source, R.id.tv_tags1, "field 'tv_tags1'", TextView.class);
    target.tv_tags2 = Utils.findRequiredViewAsType(source, R.id.tv_tags2, "field 'tv_tags2'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateMenuSharePicDialog target = this.target;
    // The null check makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later call hits the check above
    // even though this call succeeded.
    this.target = null;

    target.tvName = null;
    target.imgBg = null;
    target.imgWx = null;
    target.llBase = null;
    target.tvTalk = null;
    target.imgHead = null;
    target.tvUid = null;
    target.tv_shopName = null;
    target.tv_tags1 = null;
    target.tv_tags2 = null;
    target.tv_address = null;
  }
}
