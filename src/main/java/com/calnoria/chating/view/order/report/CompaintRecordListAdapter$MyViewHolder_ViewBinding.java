/*
 * Connects each field of CompaintRecordListAdapter.MyViewHolder to its view in the row layout,
 * found under the given source view, and clears them again in unbind. unbind can run only once.
 * After that, target is null and a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.order.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;

public class CompaintRecordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompaintRecordListAdapter.MyViewHolder target;

  @UiThread
  public CompaintRecordListAdapter$MyViewHolder_ViewBinding(
      CompaintRecordListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the stated type, so a layout change that
    // drops or retypes one of these views fails when the holder is bound.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", NineGridlayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvTimes is bound to the id tv_time_order, not to an id named after the field.
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimes'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.tv_report_target_num = Utils.findRequiredViewAsType(source, R.id.tv_report_target_num, "field 'tv_report_target_num'", TextView.class);
    target.rv_target = Utils.findRequiredViewAsType(source, R.id.rv_target, "field 'rv_target'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaintRecordListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so the check above catches a repeated call.
    this.target = null;

    target.tvContent = null;
    target.ninePic = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTimes = null;
    target.imgUserTag = null;
    target.tv_report_target_num = null;
    target.rv_target = null;
  }
}
