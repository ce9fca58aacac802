/*
 * Copies view references from an inflated layout into the fields of a CreateLiveSharePicDialog and
 * later clears them again. The constructor looks up each required view by id and assigns it to the
 * matching target field. unbind nulls the same fields and drops the target, so it works once per
 * binding. unbind depends on the target stored by the constructor, so construction must come
 * first.
 */
package com.calnoria.chating.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class CreateLiveSharePicDialog_ViewBinding implements Unbinder {
  private CreateLiveSharePicDialog target;

  /**
   * Each lookup throws an exception naming the quoted field if source lacks that id or the view
   * has another type, so the layout must contain all twelve ids.
   */
  public CreateLiveSharePicDialog_ViewBinding(CreateLiveSharePicDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    // llBase is fetched as a plain View, so any view type under that id is accepted.
    target.llBase = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_tags1 = Utils.findRequiredViewAsType(source, R.id.tv_tags1, "field 'tv_tags1'", TextView.class);
    target.tv_tags2 = Utils.findRequiredViewAsType(source, R.id.tv_tags2, "field 'tv_tags2'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateLiveSharePicDialog target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tv_desc = null;
  }
}
