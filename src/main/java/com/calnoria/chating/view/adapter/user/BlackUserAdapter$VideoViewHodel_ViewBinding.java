/*
 * Wires a blacklist row holder to its layout. The constructor looks up each required view by id
 * and casts it into the holder's fields. It attaches debounced click listeners that forward head
 * taps to imgHeadClick, and taps on tv_state or ll_fav to clearData. The three clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after nulling the
 * holder's fields.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BlackUserAdapter$VideoViewHodel_ViewBinding implements Unbinder {
  private BlackUserAdapter.VideoViewHodel target;

  private View imgHeadView;

  private View tvStateView;

  private View llFavView;

  public BlackUserAdapter$VideoViewHodel_ViewBinding(final BlackUserAdapter.VideoViewHodel target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'imgHeadClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'clearData'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    // ll_fav is stored as a plain View and needs no cast; it shares the clearData handler with
    // tv_state.
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'clearData'");
    target.llFav = view;
    llFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackUserAdapter.VideoViewHodel target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail at once instead of
    // touching cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvUpdateTime = null;
    target.imgSex = null;
    target.tvPersonInfo = null;
    target.tvState = null;
    target.llFav = null;
    target.tvFav = null;

    // Setting the listeners to null drops the anonymous listeners, which hold a reference to the
    // holder.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    llFavView.setOnClickListener(null);
    llFavView = null;
  }
}
