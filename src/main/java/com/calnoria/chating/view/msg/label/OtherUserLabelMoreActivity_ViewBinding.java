/*
 * Wires OtherUserLabelMoreActivity to its layout. The constructor looks up six required views by
 * id into the activity's fields and attaches debounced click listeners to three more views,
 * routing iv_tie and tv_post_lable to onClick and top_plane to cancel. unbind reverses this by
 * nulling the fields and detaching the listeners, and may run only once.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class OtherUserLabelMoreActivity_ViewBinding implements Unbinder {
  private OtherUserLabelMoreActivity target;

  private View viewIvTie;

  private View viewTvPostLable;

  private View viewTopPlane;

  public OtherUserLabelMoreActivity_ViewBinding(OtherUserLabelMoreActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserLabelMoreActivity_ViewBinding(final OtherUserLabelMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change surfaces here at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tags_my_yx, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_label = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'et_label'", EditText.class);
    target.ll_empty_lable = Utils.findRequiredViewAsType(source, R.id.ll_empty_lable, "field 'll_empty_lable'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The clicked view is kept in a field only so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_tie, "method 'onClick'");
    viewIvTie = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_lable, "method 'onClick'");
    viewTvPostLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'cancel'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    OtherUserLabelMoreActivity target = this.target;
    // A second unbind fails here because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.flowLayout = null;
    target.recyclerView = null;
    target.et_label = null;
    target.ll_empty_lable = null;
    target.tv_empty = null;

    // Detaching the listeners drops their references to the activity, whose fields were nulled
    // above.
    viewIvTie.setOnClickListener(null);
    viewIvTie = null;
    viewTvPostLable.setOnClickListener(null);
    viewTvPostLable = null;
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
  }
}
