/*
 * Fills the ten view fields of a CreateBlogSharePicDialog from the given root view and clears them
 * again on unbind; no click listeners are attached. Because unbind sets imgHead and imgWx to null,
 * the dialog's asynchronous callbacks check those fields before touching them.
 */
package com.calnoria.chating.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class CreateBlogSharePicDialog_ViewBinding implements Unbinder {
  private CreateBlogSharePicDialog target;

  /**
   * Each lookup throws, naming the field in its message, when the id is missing or the view has
   * another type.
   */
  public CreateBlogSharePicDialog_ViewBinding(CreateBlogSharePicDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    // llBase is declared as a plain View, so it is found without a type cast.
    target.llBase = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateBlogSharePicDialog target = this.target;
    // Calling unbind twice fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgBg = null;
    target.imgWx = null;
    target.llBase = null;
    target.tvTalk = null;
    target.imgHead = null;
    target.tvUid = null;
    target.tv_name2 = null;
    target.tv_desc = null;
    target.tv_address = null;
  }
}
