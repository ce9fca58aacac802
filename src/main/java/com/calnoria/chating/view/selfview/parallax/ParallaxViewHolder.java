/*
 * A list item holder whose subclass names the id of its parallax image. animateImage looks that
 * view up in the item and forwards the parent to it only if it is a ParallaxImageView.
 */
package com.calnoria.chating.view.selfview.parallax;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带视差图片的列表项：子类给出视差图片的 id
 */
public abstract class ParallaxViewHolder extends RecyclerView.ViewHolder {

    public ParallaxViewHolder(View itemView) {
        super(itemView);
    }

    public abstract int getParallaxImageId();

    public void animateImage(View parent) {
        View image = itemView.findViewById(getParallaxImageId());
        if (image instanceof ParallaxImageView) {
            ((ParallaxImageView) image).doTranslate(parent);
        }
    }
}
