/*
 * Connects ChatGroupCompaintActivity to its layout: fills its five view fields and sends clicks on
 * top_plane and tv_complaint to itemClick. unbind undoes both.
 */
package com.calnoria.chating.chat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupCompaintActivity_ViewBinding implements Unbinder {
  private ChatGroupCompaintActivity target;

  private View view7f0a07b3;

  private View view7f0a0878;

  @UiThread
  public ChatGroupCompaintActivity_ViewBinding(ChatGroupCompaintActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupCompaintActivity_ViewBinding(final ChatGroupCompaintActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvSelectTag = Utils.findRequiredViewAsType(source, R.id.tv_select_tag, "field 'tvSelectTag'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.picRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'picRecyView'", RecyclerView.class);
    // Both clickable views call the same itemClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'itemClick'");
    view7f0a0878 = view;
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
    ChatGroupCompaintActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topTitle = null;
    target.tvSelectTag = null;
    target.edtContent = null;
    target.picRecyView = null;

    // Removes the click listeners, so the views no longer hold a reference back to the activity.
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
  }
}
