/*
 * Fills the fragment's two view fields from its inflated layout and clears them again. The
 * constructor looks up rv_recipe_type and ll_empty as required views of the given types, so a
 * missing id or a wrong type fails at bind time. unbind nulls both fields.
 */
package com.calnoria.chating.view.live.addSale;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveSaleRecipeTypeSendFragment_ViewBinding implements Unbinder {
  private LiveSaleRecipeTypeSendFragment target;

  public LiveSaleRecipeTypeSendFragment_ViewBinding(LiveSaleRecipeTypeSendFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recipe_type, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveSaleRecipeTypeSendFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_empty = null;
  }
}
