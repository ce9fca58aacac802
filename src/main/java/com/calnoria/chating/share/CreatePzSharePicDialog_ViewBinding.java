/*
 * Wires the eleven view fields of CreatePzSharePicDialog to views looked up by id under a source
 * view, and clears them again in unbind. A missing id or a view of the wrong type throws in the
 * constructor. After unbind, the dialog's null checks on imgWx see null and stop work on a
 * dismissed card.
 */
package com.calnoria.chating.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class CreatePzSharePicDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private CreatePzSharePicDialog target;

  public CreatePzSharePicDialog_ViewBinding(CreatePzSharePicDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    // llBase is the view that the dialog later captures as the share picture. It is bound without
    // a type check.
    target.llBase = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePzSharePicDialog target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so that late callbacks in the dialog can detect that the views are
    // gone.
    target.tvName = null;
    target.imgBg = null;
    target.imgWx = null;
    target.llBase = null;
    target.tvTalk = null;
    target.imgHead = null;
    target.tvUid = null;
    target.tv_shopName = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_desc = null;
  }
}
