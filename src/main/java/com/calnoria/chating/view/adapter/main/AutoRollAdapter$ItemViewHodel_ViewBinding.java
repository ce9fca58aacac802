/*
 * Binds an AutoRollAdapter.ItemViewHodel to its item view: the constructor looks up each required
 * view by id, stores it in the holder's fields and routes image clicks to imgViewClick. unbind
 * reverses this so the holder stops referencing the views.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class AutoRollAdapter$ItemViewHodel_ViewBinding implements Unbinder {
  private AutoRollAdapter.ItemViewHodel target;

  private View imgViewClickView;

  public AutoRollAdapter$ItemViewHodel_ViewBinding(final AutoRollAdapter.ItemViewHodel target,
      View source) {
    this.target = target;

    View view;
    // The image view is both a bound field and the click source, so it is fetched once, then cast
    // and kept in imgViewClickView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'imgViewClick'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", ImageView.class);
    imgViewClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches imgViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgViewClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.img_sub, "field 'imgSub'", ImageView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", NumPeopleTextView.class);
  }

  @Override
  public void unbind() {
    AutoRollAdapter.ItemViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvName = null;
    target.tvSub = null;
    target.cardView = null;
    target.imgSub = null;
    target.tvFans = null;

    // Detaching the listener keeps the view from holding the anonymous listener, which still
    // refers to the holder.
    imgViewClickView.setOnClickListener(null);
    imgViewClickView = null;
  }
}
