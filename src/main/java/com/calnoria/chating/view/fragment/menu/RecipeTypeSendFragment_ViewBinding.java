/*
 * Butter Knife binding that assigns the fragment's two @BindView fields from the inflated layout,
 * throwing if either id is missing or of the wrong type, and nulls them again on unbind.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RecipeTypeSendFragment_ViewBinding implements Unbinder {
  private RecipeTypeSendFragment target;

  public RecipeTypeSendFragment_ViewBinding(RecipeTypeSendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recipe_type, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecipeTypeSendFragment target = this.target;
    // Nulling target makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_empty = null;
  }
}
