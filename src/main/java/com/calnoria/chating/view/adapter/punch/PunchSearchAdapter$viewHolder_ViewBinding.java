/*
 * Connects one search-result row holder to the views of its inflated layout. The constructor finds
 * each id in source, stores the view in the matching holder field and, for seven ids, attaches a
 * click listener that calls the holder's itemClick. Those seven click views are also kept here,
 * because unbind needs them to remove the listeners. unbind is the only teardown step and may run
 * once; it empties the holder's fields and this object's view references in the same pass.
 */
package com.calnoria.chating.view.adapter.punch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;

public class PunchSearchAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set in the constructor and nulled by unbind, which uses
   * that null to detect a second call.
   */
  private PunchSearchAdapter.viewHolder target;

  /**
   * The seven clickable views are kept in their own fields so unbind can detach each listener.
   * ll_base, ll_location and ll_star_home have no holder field at all, only these.
   */
  private View viewMenuBook;

  private View viewCreate;

  private View viewFav;

  private View viewJoin;

  private View viewBase;

  private View viewLocation;

  private View viewStarHome;

  @UiThread
  public PunchSearchAdapter$viewHolder_ViewBinding(final PunchSearchAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given type. The quoted
    // text is used only in the error raised when the id is absent or the type does not match.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistance'", TextView.class);
    // A view bound both to a field and to itemClick is found once as a plain View and then cast
    // for the field, so the same instance holds the field value and the listener.
    viewMenuBook = Utils.findRequiredView(source, R.id.tv_menubook, "field 'tvMenuBook' and method 'itemClick'");
    target.tvMenuBook = Utils.castView(viewMenuBook, R.id.tv_menubook, "field 'tvMenuBook'", View.class);
    // Every listener forwards the clicked view to itemClick. The debouncing base drops a click
    // that follows another too closely, before itemClick's own fast-click check runs.
    viewMenuBook.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvMenuBookLine = Utils.findRequiredView(source, R.id.tv_menubook_line, "field 'tvMenuBookLine'");
    target.tvTimes1 = Utils.findRequiredViewAsType(source, R.id.tv_times_1, "field 'tvTimes1'", TextView.class);
    viewCreate = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'itemClick'");
    target.tvCreate = Utils.castView(viewCreate, R.id.tv_create, "field 'tvCreate'", TextView.class);
    viewCreate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvIngNum = Utils.findRequiredViewAsType(source, R.id.tv_ing_num, "field 'tvIngNum'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewFav = Utils.findRequiredView(source, R.id.iv_fav, "field 'tvFav' and method 'itemClick'");
    target.tvFav = Utils.castView(viewFav, R.id.iv_fav, "field 'tvFav'", ImageView.class);
    viewFav.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.tvTagInfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tvTagInfo'", TextView.class);
    target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'tvPhoneInfo'", TextView.class);
    target.tvLimitInfo = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tvLimitInfo'", TextView.class);
    target.pzInfo = Utils.findRequiredViewAsType(source, R.id.tv_pz_info, "field 'pzInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewJoin = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'itemClick'");
    target.tvJoin = Utils.castView(viewJoin, R.id.tv_join, "field 'tvJoin'", View.class);
    viewJoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvPush = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush'");
    target.idText = Utils.findRequiredViewAsType(source, R.id.tv_seller_id, "field 'idText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_home, "field 'ratingBar'", MyRatingBar.class);
    // These three containers are wired to itemClick only, and itemClick tells them apart by view
    // id.
    viewBase = Utils.findRequiredView(source, R.id.ll_base, "method 'itemClick'");
    viewBase.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    viewLocation = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    viewLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    viewStarHome = Utils.findRequiredView(source, R.id.ll_star_home, "method 'itemClick'");
    viewStarHome.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchSearchAdapter.viewHolder target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each holder field drops the holder's references to the row's views, so a holder kept
    // after unbinding does not keep them reachable.
    target.tvDistance = null;
    target.tvMenuBook = null;
    target.tvMenuBookLine = null;
    target.tvTimes1 = null;
    target.tvCreate = null;
    target.tvIngNum = null;
    target.imgHead = null;
    target.tvFav = null;
    target.tvName = null;
    target.imgUserTag = null;
    target.tvTagInfo = null;
    target.tvPhoneInfo = null;
    target.tvLimitInfo = null;
    target.pzInfo = null;
    target.tvAddress = null;
    target.tvJoin = null;
    target.tvPush = null;
    target.idText = null;
    target.ratingBar = null;

    // Each listener is detached before its field is dropped. Otherwise the view would keep calling
    // itemClick on the released holder, which the anonymous listeners capture.
    viewMenuBook.setOnClickListener(null);
    viewMenuBook = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewFav.setOnClickListener(null);
    viewFav = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewBase.setOnClickListener(null);
    viewBase = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewStarHome.setOnClickListener(null);
    viewStarHome = null;
  }
}
