/*
 * Finds the tag text, score text and score container inside one PjScoreDetailChildAdapter row,
 * assigns them to its ViewHolder, and clears the same three fields in unbind.
 */
package com.calnoria.chating.view.pj.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PjScoreDetailChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PjScoreDetailChildAdapter.ViewHolder target;

  public PjScoreDetailChildAdapter$ViewHolder_ViewBinding(
      PjScoreDetailChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.layout_score = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layout_score'", RelativeLayout.class);
  }

  /**
   * A second call throws, because the first call sets target to null before it clears the fields.
   */
  @Override
  public void unbind() {
    PjScoreDetailChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
    target.tv_score = null;
    target.layout_score = null;
  }
}
