/*
 * Wires the fragment's three view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind.
 */
package com.calnoria.attention;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;

public class AttentionRecommendFragment_ViewBinding implements Unbinder {
  private AttentionRecommendFragment target;

  @UiThread
  public AttentionRecommendFragment_ViewBinding(AttentionRecommendFragment target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws with the field's name if the id is not found in source.
    target.attentionLayout = Utils.findRequiredView(source, R.id.ll_attention, "field 'attentionLayout'");
    target.cardsView = Utils.findRequiredViewAsType(source, R.id.scv_canteen, "field 'cardsView'", StackCardsView.class);
    target.rv_blog = Utils.findRequiredViewAsType(source, R.id.rv_blog, "field 'rv_blog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttentionRecommendFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment checks cardsView for null in onDestroy.
    target.attentionLayout = null;
    target.cardsView = null;
    target.rv_blog = null;
  }
}
