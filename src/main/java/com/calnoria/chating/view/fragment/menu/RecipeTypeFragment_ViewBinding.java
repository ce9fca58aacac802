/*
 * Fills three view fields of a fragment from its inflated layout by resource id, and clears them
 * on unbind so the fragment stops holding those views; unbind works once per binding.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RecipeTypeFragment_ViewBinding implements Unbinder {
  private RecipeTypeFragment target;

  public RecipeTypeFragment_ViewBinding(RecipeTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recipe_type, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rv_empty = Utils.findRequiredViewAsType(source, R.id.rv_empty, "field 'rv_empty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipeTypeFragment target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_empty = null;
    target.rv_empty = null;
  }
}
