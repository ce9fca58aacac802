/*
 * Connects CompaintMutliUserActivity to its layout. The constructor finds each bound view by id
 * under the source view and stores it in the activity's fields. It also routes clicks on top_plane
 * and tv_complaint to itemClick. unbind reverses both steps, clearing the fields and removing the
 * two listeners, and may run only once.
 */
package com.calnoria.chating.view.order.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CompaintMutliUserActivity_ViewBinding implements Unbinder {
  private CompaintMutliUserActivity target;

  private View view7f0a0939;

  private View view7f0a0a29;

  public CompaintMutliUserActivity_ViewBinding(CompaintMutliUserActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set. findRequiredViewAsType throws when an id is missing or the view has the
    // wrong type.
    this(target, target.getWindow().getDecorView());
  }

  public CompaintMutliUserActivity_ViewBinding(final CompaintMutliUserActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImage'", ImageView.class);
    target.tvSelectTag = Utils.findRequiredViewAsType(source, R.id.tv_select_tag, "field 'tvSelectTag'", TextView.class);
    target.tv_user_title = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tv_user_title'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.picRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'picRecyView'", RecyclerView.class);
    target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
    view7f0a0939 = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    // The debouncing listener collapses rapid repeat taps, so a double tap on the submit button
    // calls itemClick once.
    view7f0a0939.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view7f0a0a29 = Utils.findRequiredView(source, R.id.tv_complaint, "method 'itemClick'");
    view7f0a0a29.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompaintMutliUserActivity target = this.target;
    // A second unbind fails, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topTitle = null;
    target.rightImage = null;
    target.tvSelectTag = null;
    target.tv_user_title = null;
    target.edtContent = null;
    target.picRecyView = null;
    target.rv_persons = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // nulled.
    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
    view7f0a0a29.setOnClickListener(null);
    view7f0a0a29 = null;
  }
}
