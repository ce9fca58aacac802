/*
 * Connects the views of one PayShowIssueAdapter row to the holder's fields and routes taps on five
 * of them to the holder's itemClick. The constructor looks up each required view by id inside the
 * row, checks its type, stores it in the matching holder field, and attaches a debouncing click
 * listener to the five clickable views. Those five views are also kept in this object's own
 * fields, so unbind can later detach their listeners. unbind clears the holder's fields and
 * listeners, and a second call is refused.
 */
package com.calnoria.chating.view.adapter.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGridText.NineGridTextLayout;

public class PayShowIssueAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private PayShowIssueAdapter.viewHolder target;

  /**
   * Each of these five references is kept only so unbind can detach the click listener from the
   * exact view it was attached to.
   */
  private View cardViewView;

  private View imgSelectView;

  private View imgCloseView;

  /**
   * fl_add and fl_sub have no field in the holder, so these two references are the only handles on
   * those views after binding.
   */
  private View flAddView;

  private View flSubView;

  @UiThread
  public PayShowIssueAdapter$viewHolder_ViewBinding(PayShowIssueAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching field before
    // the next lookup overwrites it.
    View view;
    target.tvServerTime = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tvServerTime'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.llSelectNum = Utils.findRequiredViewAsType(source, R.id.ll_select_num, "field 'llSelectNum'", LinearLayout.class);
    // The description text is only used in the error raised when the id is missing from the row
    // layout; the same view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'itemClick'");
    // castView checks the found view against FrameLayout before it is stored, so a layout with a
    // different widget type under this id fails here rather than later.
    target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", FrameLayout.class);
    cardViewView = view;
    // The debouncing wrapper keeps a burst of rapid taps from each reaching itemClick; the holder
    // then tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Plain field lookups with no listener; the holder reads these during binding and counting.
    target.tvRemainError = Utils.findRequiredViewAsType(source, R.id.tv_remain_error, "field 'tvRemainError'", TextView.class);
    target.tvSingleDetail = Utils.findRequiredViewAsType(source, R.id.tv_sigle_detail, "field 'tvSingleDetail'", TextView.class);
    target.imgIssueBg = Utils.findRequiredViewAsType(source, R.id.img_issue_bg, "field 'imgIssueBg'", ImageView.class);
    target.viewDescriptionLine = Utils.findRequiredView(source, R.id.view_description_line, "field 'viewDescriptionLine'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvHouseBase = Utils.findRequiredViewAsType(source, R.id.tv_house_base, "field 'tvHouseBase'", TextView.class);
    target.tvWalkBase = Utils.findRequiredViewAsType(source, R.id.tv_walk_base, "field 'tvWalkBase'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    target.tvIssueDesc = Utils.findRequiredViewAsType(source, R.id.tv_issue_desc, "field 'tvIssueDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'itemClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'itemClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.viewTipsLine = Utils.findRequiredView(source, R.id.view_tips_line, "field 'viewTipsLine'");
    target.llHouseType = Utils.findRequiredViewAsType(source, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
    target.nineGridTextLayout = Utils.findRequiredViewAsType(source, R.id.ninetext_layout, "field 'nineGridTextLayout'", NineGridTextLayout.class);
    // Bound for the click method only, so nothing is written into the holder.
    view = Utils.findRequiredView(source, R.id.fl_add, "method 'itemClick'");
    flAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sub, "method 'itemClick'");
    flSubView = view;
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
    // The target is copied and the field is nulled before any clearing, so a second call throws
    // instead of clearing an already emptied holder.
    PayShowIssueAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServerTime = null;
    target.tvTimeOut = null;
    target.llSelectNum = null;
    target.cardView = null;
    target.tvRemainError = null;
    target.tvSingleDetail = null;
    target.imgIssueBg = null;
    target.viewDescriptionLine = null;
    target.tvTips = null;
    target.tvHouseBase = null;
    target.tvWalkBase = null;
    target.tvNum = null;
    target.tvIssueDesc = null;
    target.imgSelect = null;
    target.imgClose = null;
    target.tvPosition = null;
    target.viewTipsLine = null;
    target.llHouseType = null;
    target.nineGridTextLayout = null;

    // Listeners are removed so the detached views no longer point back into the holder through the
    // anonymous click classes.
    cardViewView.setOnClickListener(null);
    cardViewView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    flAddView.setOnClickListener(null);
    flAddView = null;
    flSubView.setOnClickListener(null);
    flSubView = null;
  }
}
