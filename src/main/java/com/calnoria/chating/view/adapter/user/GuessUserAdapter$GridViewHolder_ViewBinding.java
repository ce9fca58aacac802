/*
 * Connects a GuessUserAdapter.GridViewHolder to the views of one inflated row. The constructor
 * looks up six required child views by id and stores them in the holder's fields. It also routes
 * taps on the card view to the holder's itemClick. unbind undoes both steps, so it can succeed
 * only once, after construction, and it leaves the holder's view fields null.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GuessUserAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private GuessUserAdapter.GridViewHolder target;

  /**
   * Keeps the card view so unbind can later detach its click listener; the holder has no field of
   * its own for this view.
   */
  private View view7f0a00ca;

  public GuessUserAdapter$GridViewHolder_ViewBinding(final GuessUserAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and the holder fields must stay in step.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'itemClick'");
    view7f0a00ca = view;
    // The debouncing listener drops rapid repeated taps, so a double tap reaches itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuessUserAdapter.GridViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.imgFav = null;
    target.imgSex = null;
    target.tvAge = null;

    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
  }
}
