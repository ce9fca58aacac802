/*
 * Wires an ImageFullFragment's imageView to the ImageView with id img_bg inside a given root view,
 * and clears that reference again on unbind. A binding can be unbound only once, because a second
 * unbind throws IllegalStateException.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ImageFullFragment_ViewBinding implements Unbinder {
    private ImageFullFragment target;

    public ImageFullFragment_ViewBinding(ImageFullFragment target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageFullFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
