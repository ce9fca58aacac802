/*
 * Connects GroupRoomPersonActivity's annotated fields and its itemClick handler to views found
 * inside a source view, and undoes that work in unbind. The constructor looks up each required id,
 * casts the view where a type is needed, and keeps the five clickable views so their listeners can
 * be removed later. unbind nulls the activity's fields and those listeners, and it may run only
 * once per binding.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class GroupRoomPersonActivity_ViewBinding implements Unbinder {
  private GroupRoomPersonActivity target;

  private View viewRoomClick;
  private View viewBlackClick;
  private View viewFansClick;
  private View viewFavClick;
  private View viewPlaneClick;

  public GroupRoomPersonActivity_ViewBinding(GroupRoomPersonActivity target) {
    // With no source given, the window's decor view is searched, so the layout must already be set
    // when this binding is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public GroupRoomPersonActivity_ViewBinding(final GroupRoomPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing from the layout. The quoted text names the
    // field or method for the error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.flBalck = Utils.findRequiredView(source, R.id.fl_black, "field 'flBalck'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.numJoin = Utils.findRequiredViewAsType(source, R.id.num_join, "field 'numJoin'", NumPeopleTextView.class);
    target.numFans = Utils.findRequiredViewAsType(source, R.id.num_fans, "field 'numFans'", NumPeopleTextView.class);
    target.numFav = Utils.findRequiredViewAsType(source, R.id.num_fav, "field 'numFav'", NumPeopleTextView.class);
    target.numBlack = Utils.findRequiredViewAsType(source, R.id.num_black, "field 'numBlack'", NumPeopleTextView.class);
    // Views that are both a field and a click target are looked up once, cast for the field, and
    // then kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_room, "field 'tvRoom' and method 'itemClick'");
    target.tvRoom = Utils.castView(view, R.id.tv_room, "field 'tvRoom'", TextView.class);
    viewRoomClick = view;
    // Each tap that DebouncingOnClickListener lets through is forwarded to itemClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'itemClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    viewBlackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvBlackLine = Utils.findRequiredView(source, R.id.tv_black_line, "field 'tvBlackLine'");
    target.tvRoomLine = Utils.findRequiredViewAsType(source, R.id.tv_room_line, "field 'tvRoomLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'itemClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    viewFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvFansLine = Utils.findRequiredViewAsType(source, R.id.tv_fans_line, "field 'tvFansLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'itemClick'");
    target.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", TextView.class);
    viewFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvFavLine = Utils.findRequiredViewAsType(source, R.id.tv_fav_line, "field 'tvFavLine'", TextView.class);
    // top_plane has no field, only the click handler, so it is held only in viewPlaneClick.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    viewPlaneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupRoomPersonActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binder no longer refers to the activity, even if clearing the fields
    // below were interrupted.
    this.target = null;

    target.topTitle = null;
    target.flBalck = null;
    target.viewPager = null;
    target.numJoin = null;
    target.numFans = null;
    target.numFav = null;
    target.numBlack = null;
    target.tvRoom = null;
    target.tvBlack = null;
    target.tvBlackLine = null;
    target.tvRoomLine = null;
    target.tvFans = null;
    target.tvFansLine = null;
    target.tvFav = null;
    target.tvFavLine = null;

    // Listeners are removed so that the views stop referencing the activity through the anonymous
    // handlers.
    viewRoomClick.setOnClickListener(null);
    viewRoomClick = null;
    viewBlackClick.setOnClickListener(null);
    viewBlackClick = null;
    viewFansClick.setOnClickListener(null);
    viewFansClick = null;
    viewFavClick.setOnClickListener(null);
    viewFavClick = null;
    viewPlaneClick.setOnClickListener(null);
    viewPlaneClick = null;
  }
}
