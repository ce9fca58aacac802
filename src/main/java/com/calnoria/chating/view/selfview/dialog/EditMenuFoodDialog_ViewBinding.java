/*
 * Connects an EditMenuFoodDialog to its inflated views. Each required view is looked up by id,
 * checked against its expected type and stored in the matching field of the dialog. Six views
 * forward their clicks to the dialog's itemClick, and those views are also kept here so unbind can
 * detach their listeners later. unbind may run only once after construction; it clears the
 * dialog's fields and the listeners so the views and the dialog stop referring to each other.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class EditMenuFoodDialog_ViewBinding implements Unbinder {
  private EditMenuFoodDialog target;

  private View ivRightView;

  private View topPlaneView;

  private View tvSaveDataView;

  private View rlDescribeView;

  private View imgPenView;

  private View layoutCategoryView;

  /**
   * Searches the decor view of the dialog's window, so the dialog's content must already be set
   * when this runs, or the required lookups fail.
   */
  public EditMenuFoodDialog_ViewBinding(EditMenuFoodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field or method from its
   * description when the id is absent from source. The typed lookups also throw when the view
   * found is of another type.
   */
  public EditMenuFoodDialog_ViewBinding(final EditMenuFoodDialog target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", DiscreteScrollView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", TextView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // The iv_right view serves both as the tbnSwitch field and as a click target, so one lookup
    // feeds both.
    View view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
    target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvFoodYuanTip = Utils.findRequiredViewAsType(source, R.id.tv_food_yuan_tip, "field 'tvFoodYuanTip'", TextView.class);
    target.addRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_more, "field 'addRecyclerView'", RecyclerView.class);
    target.switch_isSend = Utils.findRequiredViewAsType(source, R.id.switch_isSend, "field 'switch_isSend'", CheckBox.class);
    target.ll_freight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'll_freight'", LinearLayout.class);
    target.edt_freight = Utils.findRequiredViewAsType(source, R.id.edt_freight, "field 'edt_freight'", EditText.class);
    // The remaining click-only views have no matching field on the dialog. The local reference is
    // reused, and each view is stored only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_data, "method 'itemClick'");
    tvSaveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_describe, "method 'itemClick'");
    rlDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pen, "method 'itemClick'");
    imgPenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_category, "method 'itemClick'");
    layoutCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws the IllegalStateException instead of touching
   * views already released.
   */
  @Override
  public void unbind() {
    EditMenuFoodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.scrollView = null;
    target.edtPrice = null;
    target.edtDetail = null;
    target.tv_category_name = null;
    target.tvTitle = null;
    target.tbnSwitch = null;
    target.tvFoodYuanTip = null;
    target.addRecyclerView = null;
    target.switch_isSend = null;
    target.ll_freight = null;
    target.edt_freight = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture the
    // dialog and would otherwise keep it reachable from the views.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    tvSaveDataView.setOnClickListener(null);
    tvSaveDataView = null;
    rlDescribeView.setOnClickListener(null);
    rlDescribeView = null;
    imgPenView.setOnClickListener(null);
    imgPenView = null;
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
  }
}
