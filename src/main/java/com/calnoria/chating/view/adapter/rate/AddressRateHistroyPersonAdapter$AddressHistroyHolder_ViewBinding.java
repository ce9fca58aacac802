/*
 * Connects the twelve fields of the AddressRateHistroyPersonAdapter row holder to views in the row
 * layout. It also routes clicks on the collect icon and on cv_rate to the holder's itemClick. Both
 * click listeners are ButterKnife DebouncingOnClickListeners, which drop rapid repeat clicks. The
 * two clicked views are kept in fields so that unbind can detach their listeners. unbind clears
 * every field and throws if it is called a second time.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AddressRateHistroyPersonAdapter$AddressHistroyHolder_ViewBinding implements Unbinder {
  private AddressRateHistroyPersonAdapter.AddressHistroyHolder target;

  /**
   * This field and the next hold the views that received click listeners; unbind needs them to
   * remove those listeners.
   */
  private View view7f0a0370;

  private View view7f0a012e;

  public AddressRateHistroyPersonAdapter$AddressHistroyHolder_ViewBinding(final AddressRateHistroyPersonAdapter.AddressHistroyHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // findRequiredView is used without a cast here because llUserInfo is declared as a plain View.
    target.llUserInfo = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.tvPerInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPerInfo'", TextView.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    // The collect icon is both a field and a click target, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_person_collect, "field 'collectImage' and method 'itemClick'");
    target.collectImage = Utils.castView(view, R.id.iv_person_collect, "field 'collectImage'", ImageView.class);
    view7f0a0370 = view;
    // Debounced listener forwards the clicked view so itemClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_user_professional, "field 'professionalText'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'ageText'", TextView.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'ratingLayout'", LinearLayout.class);
    // cv_rate is only a click target; no holder field stores it, so only the local view reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.cv_rate, "method 'itemClick'");
    view7f0a012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressRateHistroyPersonAdapter.AddressHistroyHolder target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.llUserInfo = null;
    target.tvPerInfo = null;
    target.tvUuid = null;
    target.recyclerView = null;
    target.imgUserTag = null;
    target.imgSex = null;
    target.collectImage = null;
    target.professionalText = null;
    target.ageText = null;
    target.ratingLayout = null;

    // Listeners are removed before the references are dropped, so clicks on views that are still
    // attached no longer call into a released holder.
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
    view7f0a012e.setOnClickListener(null);
    view7f0a012e = null;
  }
}
