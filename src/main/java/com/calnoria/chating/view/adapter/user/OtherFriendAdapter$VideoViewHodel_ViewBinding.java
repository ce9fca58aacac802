/*
 * Connects an OtherFriendAdapter.VideoViewHodel to one inflated row. The constructor looks up
 * eleven holder fields by id and attaches click handlers to five views. Taps on the avatar go to
 * imgHeadClick and taps on tv_at go to atPerson. Taps on ll_fav, tv_fav and tv_watch_live all go
 * to clickData, which tells them apart by the tapped view's id. unbind clears every field and
 * listener and can succeed only once.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class OtherFriendAdapter$VideoViewHodel_ViewBinding implements Unbinder {
  private OtherFriendAdapter.VideoViewHodel target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can remove its listener
   * later.
   */
  private View view7f0a02ab;

  private View view7f0a0475;

  private View view7f0a0b4b;

  private View view7f0a08cf;

  private View view7f0a07f4;

  public OtherFriendAdapter$VideoViewHodel_ViewBinding(
      final OtherFriendAdapter.VideoViewHodel target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, one lookup serves both uses:
    // findRequiredView fetches it, and castView checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'imgHeadClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view7f0a02ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewOnline = Utils.findRequiredView(source, R.id.view_online, "field 'viewOnline'");
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageText'", TextView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // llFav is declared as a plain View, so it is stored without a cast.
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'clickData'");
    target.llFav = view;
    view7f0a0475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickData(p0);
      }
    });
    target.llAction = Utils.findRequiredView(source, R.id.ll_action, "field 'llAction'");
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tv_at' and method 'atPerson'");
    // In the layout, the tv_at id must name a LinearLayout, or the cast check throws.
    target.tv_at = Utils.castView(view, R.id.tv_at, "field 'tv_at'", LinearLayout.class);
    view7f0a07f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.atPerson();
      }
    });
    // tvFav and llFav share clickData, so a tap on either one triggers the same follow action.
    view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'clickData'");
    target.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", TextView.class);
    view7f0a08cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickData(p0);
      }
    });
    // tv_watch_live gets a listener but no holder field, so the reference saved here is the only
    // one unbind can use to reach it.
    view = Utils.findRequiredView(source, R.id.tv_watch_live, "method 'clickData'");
    view7f0a0b4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickData(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherFriendAdapter.VideoViewHodel target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.viewOnline = null;
    target.imgUserTag = null;
    target.ageText = null;
    target.tvPersonInfo = null;
    target.tvState = null;
    target.llFav = null;
    target.llAction = null;
    target.tv_at = null;
    target.tvFav = null;

    // Removing the listeners stops these views from holding the handlers, which capture the
    // holder.
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a0475.setOnClickListener(null);
    view7f0a0475 = null;
    view7f0a07f4.setOnClickListener(null);
    view7f0a07f4 = null;
    view7f0a08cf.setOnClickListener(null);
    view7f0a08cf = null;
    view7f0a0b4b.setOnClickListener(null);
    view7f0a0b4b = null;
  }
}
