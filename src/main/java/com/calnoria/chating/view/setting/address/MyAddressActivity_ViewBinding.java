/*
 * Connects MyAddressActivity to its layout: the constructor looks up three required views into the
 * activity's fields and attaches debounced click listeners that call itemView and addClick. The
 * two clicked views are kept so that unbind can detach their listeners and null every reference.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.setting.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View view2131364153;

  private View view2131364186;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and
    // names the quoted field in its error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemView'");
    view2131364153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addClick'");
    view2131364186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyclerView = null;
    target.tv_empty = null;

    view2131364153.setOnClickListener(null);
    view2131364153 = null;
    view2131364186.setOnClickListener(null);
    view2131364186 = null;
  }
}
