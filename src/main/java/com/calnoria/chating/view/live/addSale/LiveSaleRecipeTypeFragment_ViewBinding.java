/*
 * Binds the fragment's recipe list, empty-state container and placeholder grid to their layout
 * views by id, failing if any is missing from source. unbind clears the same three fields and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.calnoria.chating.view.live.addSale;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveSaleRecipeTypeFragment_ViewBinding implements Unbinder {
  private LiveSaleRecipeTypeFragment target;

  public LiveSaleRecipeTypeFragment_ViewBinding(LiveSaleRecipeTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recipe_type, "field 'recyclerView'", RecyclerView.class);

    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rv_empty = Utils.findRequiredViewAsType(source, R.id.rv_empty, "field 'rv_empty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveSaleRecipeTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    target.ll_empty = null;
    target.rv_empty = null;
  }
}
