/*
 * Wires PostUserLabelActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields, and attaches click listeners that all forward to
 * the activity's single onClick(View). unbind reverses this: it clears the activity's view fields
 * and detaches every listener it attached, and it may run only once per binding. Any missing id or
 * view of the wrong class makes the constructor throw, so the layout and the activity's fields
 * must stay in step.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class PostUserLabelActivity_ViewBinding implements Unbinder {
  private PostUserLabelActivity target;

  /**
   * Views that got click listeners are kept here so unbind can remove them. Five of them
   * (top_plane, both label rows, the post button and the new-label row) have no activity field, so
   * these are their only references.
   */
  private View ll90View;
  private View ll95View;
  private View ll98View;
  private View ll00View;
  private View layoutUnknowAgeView;
  private View topPlaneView;
  private View llLabelBoyView;
  private View llLabelGirlView;
  private View tvPostLableView;
  private View llNewLabelView;

  public PostUserLabelActivity_ViewBinding(PostUserLabelActivity target) {
    // Searches the whole window's decor view, so it works only once the activity's content view
    // has been set. Called earlier, the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, quoting its description string, when the id is
   * absent. A layout change that drops one of these ids therefore fails here rather than at first
   * use.
   */
  public PostUserLabelActivity_ViewBinding(final PostUserLabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the found view, and a view of another class makes it throw
    // with the same description.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    target.iv_label_boy_select = Utils.findRequiredViewAsType(source, R.id.iv_label_boy_select, "field 'iv_label_boy_select'", ImageView.class);
    target.tv_label_boy = Utils.findRequiredViewAsType(source, R.id.tv_label_boy, "field 'tv_label_boy'", TextView.class);
    target.iv_label_girl_select = Utils.findRequiredViewAsType(source, R.id.iv_label_girl_select, "field 'iv_label_girl_select'", ImageView.class);
    target.tv_label_girl = Utils.findRequiredViewAsType(source, R.id.tv_label_girl, "field 'tv_label_girl'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, kept in ll90View for unbind, and then given a listener. The four year rows and the
    // unknown-age row all follow this pattern.
    view = Utils.findRequiredView(source, R.id.ll_90, "field 'll_90' and method 'onClick'");
    target.ll_90 = Utils.castView(view, R.id.ll_90, "field 'll_90'", RelativeLayout.class);
    ll90View = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it. DebouncingOnClickListener filters rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so the activity must tell
        // the sources apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_95, "field 'll_95' and method 'onClick'");
    target.ll_95 = Utils.castView(view, R.id.ll_95, "field 'll_95'", RelativeLayout.class);
    ll95View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_98, "field 'll_98' and method 'onClick'");
    target.ll_98 = Utils.castView(view, R.id.ll_98, "field 'll_98'", RelativeLayout.class);
    ll98View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_00, "field 'll_00' and method 'onClick'");
    target.ll_00 = Utils.castView(view, R.id.ll_00, "field 'll_00'", RelativeLayout.class);
    ll00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_unknow_age, "field 'layout_unknow_age' and method 'onClick'");
    target.layout_unknow_age = Utils.castView(view, R.id.layout_unknow_age, "field 'layout_unknow_age'", RelativeLayout.class);
    layoutUnknowAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eighteen label text views are fields only, with no listener attached here.
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
    target.tv_label4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'tv_label4'", TextView.class);
    target.tv_label5 = Utils.findRequiredViewAsType(source, R.id.tv_label5, "field 'tv_label5'", TextView.class);
    target.tv_label6 = Utils.findRequiredViewAsType(source, R.id.tv_label6, "field 'tv_label6'", TextView.class);
    target.tv_label7 = Utils.findRequiredViewAsType(source, R.id.tv_label7, "field 'tv_label7'", TextView.class);
    target.tv_label8 = Utils.findRequiredViewAsType(source, R.id.tv_label8, "field 'tv_label8'", TextView.class);
    target.tv_label9 = Utils.findRequiredViewAsType(source, R.id.tv_label9, "field 'tv_label9'", TextView.class);
    target.tv_label10 = Utils.findRequiredViewAsType(source, R.id.tv_label10, "field 'tv_label10'", TextView.class);
    target.tv_label11 = Utils.findRequiredViewAsType(source, R.id.tv_label11, "field 'tv_label11'", TextView.class);
    target.tv_label12 = Utils.findRequiredViewAsType(source, R.id.tv_label12, "field 'tv_label12'", TextView.class);
    target.tv_label13 = Utils.findRequiredViewAsType(source, R.id.tv_label13, "field 'tv_label13'", TextView.class);
    target.tv_label14 = Utils.findRequiredViewAsType(source, R.id.tv_label14, "field 'tv_label14'", TextView.class);
    target.tv_label15 = Utils.findRequiredViewAsType(source, R.id.tv_label15, "field 'tv_label15'", TextView.class);
    target.tv_label16 = Utils.findRequiredViewAsType(source, R.id.tv_label16, "field 'tv_label16'", TextView.class);
    target.tv_label17 = Utils.findRequiredViewAsType(source, R.id.tv_label17, "field 'tv_label17'", TextView.class);
    target.tv_label18 = Utils.findRequiredViewAsType(source, R.id.tv_label18, "field 'tv_label18'", TextView.class);
    // top_plane, the two label rows, tv_post_lable and ll_new_label are bound for clicks only.
    // Their description names just the method, so a missing id is reported against onClick.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label_boy, "method 'onClick'");
    llLabelBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label_girl, "method 'onClick'");
    llLabelGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_lable, "method 'onClick'");
    tvPostLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_label, "method 'onClick'");
    llNewLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing views, so a second call hits
    // the null check and throws instead of running twice.
    PostUserLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views; any access to them after
    // unbind sees null.
    target.titleText = null;
    target.iv_label_boy_select = null;
    target.tv_label_boy = null;
    target.iv_label_girl_select = null;
    target.tv_label_girl = null;
    target.ll_90 = null;
    target.ll_95 = null;
    target.ll_98 = null;
    target.ll_00 = null;
    target.layout_unknow_age = null;
    target.tv_label1 = null;
    target.tv_label2 = null;
    target.tv_label3 = null;
    target.tv_label4 = null;
    target.tv_label5 = null;
    target.tv_label6 = null;
    target.tv_label7 = null;
    target.tv_label8 = null;
    target.tv_label9 = null;
    target.tv_label10 = null;
    target.tv_label11 = null;
    target.tv_label12 = null;
    target.tv_label13 = null;
    target.tv_label14 = null;
    target.tv_label15 = null;
    target.tv_label16 = null;
    target.tv_label17 = null;
    target.tv_label18 = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // hold through target. The stored views are then nulled, so the binding keeps no view either.
    ll90View.setOnClickListener(null);
    ll90View = null;
    ll95View.setOnClickListener(null);
    ll95View = null;
    ll98View.setOnClickListener(null);
    ll98View = null;
    ll00View.setOnClickListener(null);
    ll00View = null;
    layoutUnknowAgeView.setOnClickListener(null);
    layoutUnknowAgeView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    llLabelBoyView.setOnClickListener(null);
    llLabelBoyView = null;
    llLabelGirlView.setOnClickListener(null);
    llLabelGirlView = null;
    tvPostLableView.setOnClickListener(null);
    tvPostLableView = null;
    llNewLabelView.setOnClickListener(null);
    llNewLabelView = null;
  }
}
