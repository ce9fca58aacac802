/*
 * Captures one row's image view, card, text view and position when created, and on a click hands
 * all of them plus the clicked view to the adapter's _lambda$convert$1$RecipeTypeAdapter method.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnoria.chating.model.menu.MenuCard;

public final class RecipeTypeAddNumClickListener implements View.OnClickListener {
    public final RecipeTypeAdapter adapter;
    public final ImageView imageView;
    public final MenuCard card;
    public final TextView textView;
    /**
     * Set once at construction, so a click passes this stored value rather than a position read at
     * click time.
     */
    public final int position;

    public RecipeTypeAddNumClickListener(RecipeTypeAdapter adapter, ImageView imageView, MenuCard card, TextView textView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.card = card;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter._lambda$convert$1$RecipeTypeAdapter(this.imageView, this.card, this.textView, this.position, view);
    }
}
