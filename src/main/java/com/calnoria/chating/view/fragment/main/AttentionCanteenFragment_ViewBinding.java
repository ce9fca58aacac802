/*
 * Binds an AttentionCanteenFragment's view fields and click handlers to views found under a source
 * view, and undoes that binding in unbind. The constructor looks up each required view by id,
 * fills six fields on the fragment, and gives five views debouncing click listeners that all call
 * the fragment's single onClick. Those five views are also kept in this object's own fields,
 * because unbind needs them to detach the listeners. unbind works once: it clears the stored
 * target first, then nulls the fragment's fields and the listeners, and a second call throws.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;

public class AttentionCanteenFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private AttentionCanteenFragment target;

  /**
   * Each of these view fields holds a clickable view so that unbind can remove its listener; the
   * fragment does not keep these references itself.
   */
  private View view7f0a033b;

  private View view7f0a04cf;

  private View view7f0a0413;

  private View view7f0a08f5;

  private View view7f0a02df;

  public AttentionCanteenFragment_ViewBinding(final AttentionCanteenFragment target, View source) {
    this.target = target;

    View view;
    // attentionLayout is bound as a plain View with no type check, while the other five fields are
    // checked against their declared class.
    target.attentionLayout = Utils.findRequiredView(source, R.id.ll_attention, "field 'attentionLayout'");
    target.cardsView = Utils.findRequiredViewAsType(source, R.id.scv_canteen, "field 'cardsView'", StackCardsView.class);
    target.rv_blog = Utils.findRequiredViewAsType(source, R.id.rv_blog, "field 'rv_blog'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recyclerView'", RecyclerView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'recommendLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
    // Each clickable view is stored before its listener is attached. All five forward to the same
    // onClick, so the fragment has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_attention, "method 'onClick'");
    view7f0a04cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_attention, "method 'onClick'");
    view7f0a0413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_check, "method 'onClick'");
    view7f0a08f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_attention, "method 'onClick'");
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionCanteenFragment target = this.target;
    // Rejects a second unbind, since by then the target and the stored views have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionLayout = null;
    target.cardsView = null;
    target.rv_blog = null;
    target.recyclerView = null;
    target.recommendLayout = null;
    target.emptyLayout = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the released fragment.
    view7f0a033b.setOnClickListener(null);
    view7f0a033b = null;
    view7f0a04cf.setOnClickListener(null);
    view7f0a04cf = null;
    view7f0a0413.setOnClickListener(null);
    view7f0a0413 = null;
    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;
  }
}
