/*
 * Connects SearchMapPointActivity to its layout. The constructor looks up the search box and the
 * list view into the activity's fields. It wires the back view and the search view to backpage and
 * search through debounced click listeners. unbind reverses all of this and may run only once.
 */
package com.calnoria.chating.common_map.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SearchMapPointActivity_ViewBinding implements Unbinder {
  private SearchMapPointActivity target;

  /**
   * Held so that unbind can remove the click listener set on the top_plane view.
   */
  private View view7f0a07b3;

  private View view7f0a0f27;

  public SearchMapPointActivity_ViewBinding(SearchMapPointActivity target) {
    // Uses the window's decor view as the root when looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMapPointActivity_ViewBinding(final SearchMapPointActivity target, View source) {
    this.target = target;

    View view;
    target.searchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchText'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backpage'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view7f0a0f27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    SearchMapPointActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.listView = null;

    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0f27.setOnClickListener(null);
    view7f0a0f27 = null;
  }
}
