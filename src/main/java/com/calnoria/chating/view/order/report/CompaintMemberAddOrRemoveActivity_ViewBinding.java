/*
 * Attaches the activity's views by id to its fields and routes taps on top_plane, tv_invite and
 * iv_search to itemClick through debounced click listeners. The one-argument constructor searches
 * from the window's decor view, so it must run after the activity's content view is set. Each
 * clickable view is kept in a field so that unbind can detach its listener. unbind then nulls the
 * target's fields and throws if called a second time.
 */
package com.calnoria.chating.view.order.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CompaintMemberAddOrRemoveActivity_ViewBinding implements Unbinder {
  private CompaintMemberAddOrRemoveActivity target;

  private View view7f0a0939;

  private View view7f0a0ad9;

  private View view7f0a03e6;

  public CompaintMemberAddOrRemoveActivity_ViewBinding(
      CompaintMemberAddOrRemoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompaintMemberAddOrRemoveActivity_ViewBinding(
      final CompaintMemberAddOrRemoveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view is of another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImage'", ImageView.class);
    target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tv_invite_num'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a0939 = view;
    // The debouncing listener keeps rapid repeated taps from calling itemClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'itemClick'");
    view7f0a0ad9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'itemClick'");
    view7f0a03e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompaintMemberAddOrRemoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above.
    this.target = null;

    target.topTitle = null;
    target.rightImage = null;
    target.rv_persons = null;
    target.ll_bottom = null;
    target.tv_invite_num = null;
    target.et_search = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
    view7f0a0ad9.setOnClickListener(null);
    view7f0a0ad9 = null;
    view7f0a03e6.setOnClickListener(null);
    view7f0a03e6 = null;
  }
}
