/*
 * Binds the country code screen's list, search field, index bar and tvShowSelect text view into a
 * SelectCountryPhoneCodeActivity, and forwards debounced clicks on top_plane and img_search to its
 * ViewClick. The two click views are kept here so unbind can drop their listeners, which capture
 * the activity. unbind clears the activity's four fields and may be called only once.
 */
package com.calnoria.chating.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.IndexSelectBar;

public class SelectCountryPhoneCodeActivity_ViewBinding implements Unbinder {
  private SelectCountryPhoneCodeActivity target;

  private View topPlaneClickView;

  private View imgSearchClickView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before calling ButterKnife.bind.
   */
  public SelectCountryPhoneCodeActivity_ViewBinding(SelectCountryPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCountryPhoneCodeActivity_ViewBinding(final SelectCountryPhoneCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvShowSelect = Utils.findRequiredViewAsType(source, R.id.tv_show_select, "field 'tvShowSelect'", TextView.class);
    target.indexSelectBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexSelectBar'", IndexSelectBar.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'ViewClick'");
    topPlaneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'ViewClick'");
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountryPhoneCodeActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyView = null;
    target.edtSearch = null;
    target.tvShowSelect = null;
    target.indexSelectBar = null;

    topPlaneClickView.setOnClickListener(null);
    topPlaneClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
  }
}
