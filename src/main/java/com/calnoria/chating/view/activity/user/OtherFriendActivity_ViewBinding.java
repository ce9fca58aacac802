/*
 * Binds the activity's title, pager, fans and favourites text views into its fields, and sends
 * clicks on the fans, favourites and top_plane views to target.itemClick. Every lookup is required
 * and throws, naming the field or method in its description string, if the id is absent or has
 * another type. unbind reverses all of this once and must follow construction.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class OtherFriendActivity_ViewBinding implements Unbinder {
  private OtherFriendActivity target;

  /**
   * Kept only so unbind can remove the click listeners. Without them, the anonymous listeners
   * would keep holding the activity.
   */
  private View tvFansView;
  private View tvFavView;
  private View topPlaneView;


  public OtherFriendActivity_ViewBinding(OtherFriendActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OtherFriendActivity_ViewBinding(final OtherFriendActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);

    View view;
    // A single lookup serves both the field and the click handler, so they always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'itemClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.tvFansLine = Utils.findRequiredViewAsType(source, R.id.tv_fans_line, "field 'tvFansLine'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'itemClick'");
    target.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", TextView.class);
    tvFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.tvFavLine = Utils.findRequiredViewAsType(source, R.id.tv_fav_line, "field 'tvFavLine'", TextView.class);

    // top_plane is bound only for clicks, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OtherFriendActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.viewPager = null;
    target.tvFans = null;
    target.tvFansLine = null;
    target.tvFav = null;
    target.tvFavLine = null;

    // Removing the listeners drops the anonymous classes that reference the activity before the
    // view references are released.
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvFavView.setOnClickListener(null);
    tvFavView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
