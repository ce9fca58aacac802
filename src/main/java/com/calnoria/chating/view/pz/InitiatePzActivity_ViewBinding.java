/*
 * Connects InitiatePzActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It also attaches click listeners that all call the
 * activity's single onClick method with the clicked view. Every view that gets a listener is also
 * kept in a view7f0a field, including six that have no activity field, so that unbind can later
 * detach each listener. unbind clears the activity's fields and the listeners together and may be
 * called only once.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InitiatePzActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private InitiatePzActivity target;

  /**
   * Keeps the tv_clock_in_table view so unbind can remove its listener; the other view7f0a fields
   * below play the same role for their own views.
   */
  private View view7f0a0860;

  private View view7f0a0548;

  private View view7f0a054b;

  private View view7f0a0924;

  private View view7f0a0925;

  private View view7f0a0926;

  private View view7f0a0276;

  private View view7f0a0563;

  private View view7f0a04f7;

  private View view7f0a04e0;

  private View view7f0a0462;

  private View view7f0a0415;

  /**
   * Searches the whole window's decor view, so the ids may sit anywhere in the activity's content;
   * the content view must already be set, or the required lookups fail.
   */
  public InitiatePzActivity_ViewBinding(InitiatePzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitiatePzActivity_ViewBinding(final InitiatePzActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws an exception naming the field when the id is missing or
    // the view is not of the requested class, so the layout and the fields must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_video, "field 'recyclerView'", RecyclerView.class);
    target.playText = Utils.findRequiredViewAsType(source, R.id.tv_pz_play, "field 'playText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_people_to_eat, "field 'numberText'", TextView.class);
    target.topicEdit = Utils.findRequiredViewAsType(source, R.id.tv_what_topic, "field 'topicEdit'", EditText.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_what_to_eat, "field 'nameText'", TextView.class);
    target.tableText = Utils.findRequiredViewAsType(source, R.id.tv_and_who_table, "field 'tableText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_sound_the_switch, "field 'checkBox'", CheckBox.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_eat_time, "field 'timeText'", TextView.class);
    // eatImage is looked up with no type check.
    target.eatImage = Utils.findRequiredView(source, R.id.iv_eat_right, "field 'eatImage'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click source is found once, cast to the field's type, then
    // remembered and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_clock_in_table, "field 'tv_clock_in_table' and method 'onClick'");
    target.tv_clock_in_table = Utils.castView(view, R.id.tv_clock_in_table, "field 'tv_clock_in_table'", TextView.class);
    view7f0a0860 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the activity must tell views apart by
        // p0, the clicked view, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_top_num = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tv_top_num'", TextView.class);
    target.layout_menu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layout_menu'", LinearLayout.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.layout_business_pz = Utils.findRequiredViewAsType(source, R.id.layout_business_pz, "field 'layout_business_pz'", FrameLayout.class);
    // The local view variable is reused for each click source; unbind later uses the copy saved in
    // the view's own field.
    view = Utils.findRequiredView(source, R.id.ll_title_business, "field 'll_title_business' and method 'onClick'");
    target.ll_title_business = Utils.castView(view, R.id.ll_title_business, "field 'll_title_business'", LinearLayout.class);
    view7f0a0548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_business = Utils.findRequiredViewAsType(source, R.id.tv_title_business, "field 'tv_title_business'", TextView.class);
    target.layout_content_pz = Utils.findRequiredViewAsType(source, R.id.layout_content_pz, "field 'layout_content_pz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_pz, "field 'll_title_pz' and method 'onClick'");
    target.ll_title_pz = Utils.castView(view, R.id.ll_title_pz, "field 'll_title_pz'", LinearLayout.class);
    view7f0a054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_pz = Utils.findRequiredViewAsType(source, R.id.tv_title_pz, "field 'tv_title_pz'", TextView.class);
    // The three keyword text views each get their own field and listener.
    view = Utils.findRequiredView(source, R.id.tv_keyword1, "field 'tv_keyword1' and method 'onClick'");
    target.tv_keyword1 = Utils.castView(view, R.id.tv_keyword1, "field 'tv_keyword1'", TextView.class);
    view7f0a0924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword2, "field 'tv_keyword2' and method 'onClick'");
    target.tv_keyword2 = Utils.castView(view, R.id.tv_keyword2, "field 'tv_keyword2'", TextView.class);
    view7f0a0925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword3, "field 'tv_keyword3' and method 'onClick'");
    target.tv_keyword3 = Utils.castView(view, R.id.tv_keyword3, "field 'tv_keyword3'", TextView.class);
    view7f0a0926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back and the five row layouts after it are found only to receive clicks; their only
    // reference is the view7f0a field, and the error message names only the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_what_to_eat, "method 'onClick'");
    view7f0a0563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pz_play, "method 'onClick'");
    view7f0a04f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people_to_eat, "method 'onClick'");
    view7f0a04e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eat_time, "method 'onClick'");
    view7f0a0462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_and_who_table, "method 'onClick'");
    view7f0a0415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared first, so a repeated call throws before it touches any field.
   */
  @Override
  public void unbind() {
    InitiatePzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to these views, so the views are not kept
    // alive through it.
    target.recyclerView = null;
    target.playText = null;
    target.numberText = null;
    target.topicEdit = null;
    target.nameText = null;
    target.tableText = null;
    target.checkBox = null;
    target.timeText = null;
    target.eatImage = null;
    target.tv_title = null;
    target.tv_clock_in_table = null;
    target.tv_top_num = null;
    target.layout_menu = null;
    target.rv_menu = null;
    target.layout_business_pz = null;
    target.ll_title_business = null;
    target.tv_title_business = null;
    target.layout_content_pz = null;
    target.ll_title_pz = null;
    target.tv_title_pz = null;
    target.tv_keyword1 = null;
    target.tv_keyword2 = null;
    target.tv_keyword3 = null;

    // Each stored click view has its listener removed, so a late click cannot call onClick on an
    // activity whose fields are now null.
    view7f0a0860.setOnClickListener(null);
    view7f0a0860 = null;
    view7f0a0548.setOnClickListener(null);
    view7f0a0548 = null;
    view7f0a054b.setOnClickListener(null);
    view7f0a054b = null;
    view7f0a0924.setOnClickListener(null);
    view7f0a0924 = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
    view7f0a0926.setOnClickListener(null);
    view7f0a0926 = null;
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a0563.setOnClickListener(null);
    view7f0a0563 = null;
    view7f0a04f7.setOnClickListener(null);
    view7f0a04f7 = null;
    view7f0a04e0.setOnClickListener(null);
    view7f0a04e0 = null;
    view7f0a0462.setOnClickListener(null);
    view7f0a0462 = null;
    view7f0a0415.setOnClickListener(null);
    view7f0a0415 = null;
  }
}
