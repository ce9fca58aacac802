/*
 * Wires the views of one AddressHistroyHolder row to its fields and sends taps on the follow and
 * rate cards to its itemClick method. The constructor looks up seven views by id. Each lookup
 * fails if the id is missing or the view has the wrong type. The two clickable views are kept so
 * unbind can detach their listeners. unbind may run only once per binding: it clears the holder's
 * fields and both click listeners, and a second call throws.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserRateHistroyPersonAdapter$AddressHistroyHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private UserRateHistroyPersonAdapter.AddressHistroyHolder target;

  /**
   * Kept only so unbind can remove the listener placed on the follow card.
   */
  private View cvFavView;

  private View cvRateView;

  @UiThread
  public UserRateHistroyPersonAdapter$AddressHistroyHolder_ViewBinding(
      UserRateHistroyPersonAdapter.AddressHistroyHolder target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llUserInfo = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.tvPerInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPerInfo'", TextView.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    // The description string names the click handler, not a field, and appears in the error raised
    // when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.cv_fav, "method 'itemClick'");
    cvFavView = view;
    // The debouncing listener drops repeat taps that come in quick succession before it forwards
    // to itemClick, which also runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The rate card shares the same handler; itemClick tells the two cards apart by view id.
    view = Utils.findRequiredView(source, R.id.cv_rate, "method 'itemClick'");
    cvRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRateHistroyPersonAdapter.AddressHistroyHolder target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.llUserInfo = null;
    target.tvPerInfo = null;
    target.tvUuid = null;
    target.tvFav = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the holder.
    cvFavView.setOnClickListener(null);
    cvFavView = null;
    cvRateView.setOnClickListener(null);
    cvRateView = null;
  }
}
