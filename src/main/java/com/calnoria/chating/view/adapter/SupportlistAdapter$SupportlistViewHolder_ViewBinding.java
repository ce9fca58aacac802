/*
 * Finds the avatar, text, collect, share and parent views of one support row in the source view
 * and assigns them to the holder's fields, then nulls them on unbind. Field names differ from
 * layout ids here: real_avatar comes from img_user_icon, name from tv_nickname and imgCollent from
 * img_attention. If an id is missing or has an unexpected type, findRequiredViewAsType throws and
 * names the field in its message.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SupportlistAdapter$SupportlistViewHolder_ViewBinding implements Unbinder {
  private SupportlistAdapter.SupportlistViewHolder target;

  @UiThread
  public SupportlistAdapter$SupportlistViewHolder_ViewBinding(
      SupportlistAdapter.SupportlistViewHolder target, View source) {
    this.target = target;

    target.real_avatar = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'real_avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'name'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgCollent = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgCollent'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportlistAdapter.SupportlistViewHolder target = this.target;
    // Only the first unbind clears the fields; a later one finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_avatar = null;
    target.name = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvProfession = null;
    target.tvMoney = null;
    target.imgCollent = null;
    target.imgShare = null;
    target.llParent = null;
  }
}
