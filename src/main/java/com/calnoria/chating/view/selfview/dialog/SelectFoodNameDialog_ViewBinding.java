/*
 * Binds SelectFoodNameDialog's search box, title and tag list, and routes taps on its delete image
 * and commit text to itemClick. unbind clears these fields and both listeners, and throws if
 * called again.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectFoodNameDialog_ViewBinding implements Unbinder {
  private SelectFoodNameDialog target;

  /**
   * view2131363952 holds the commit view and view2131362451 the delete image, so unbind can detach
   * their listeners.
   */
  private View view2131363952;

  private View view2131362451;

  public SelectFoodNameDialog_ViewBinding(SelectFoodNameDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or has
    // another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_del, "method 'itemClick'");
    view2131362451 = view;
    // Both debounced listeners forward the clicked view to itemClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'itemClick'");
    view2131363952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectFoodNameDialog target = this.target;
    // Clearing target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvTitle = null;
    target.recyHistory = null;

    // Detaching the listeners drops their captured reference to the dialog.
    view2131362451.setOnClickListener(null);
    view2131362451 = null;
    view2131363952.setOnClickListener(null);
    view2131363952 = null;
  }
}
