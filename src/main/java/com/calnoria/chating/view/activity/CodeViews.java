package com.calnoria.chating.view.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the plain view trees of the screens whose layout files are not part of the app: each view
 * that a screen binds is created in code under its R.id, in a vertical column.
 */
public final class CodeViews {

    private CodeViews() {
    }

    /**
     * A vertical column that fills its parent.
     */
    public static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * A horizontal row; the views added to it share its width equally.
     */
    public static LinearLayout row(ViewGroup parent, int id) {
        LinearLayout layout = add(parent, LinearLayout.class, id);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    /**
     * Creates a view of the given type through its (Context) constructor, gives it the id and, for a
     * TextView, the text, and adds it to the parent. A weight above 0 lets it fill the rest of a
     * column.
     */
    public static <T extends View> T add(ViewGroup parent, Class<T> type, int id, String text, float weight) {
        T view;
        try {
            view = type.getConstructor(Context.class).newInstance(parent.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
        view.setId(id);
        if (text != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (parent instanceof LinearLayout && ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL) {
            parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else if (parent instanceof LinearLayout) {
            parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        } else {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public static <T extends View> T add(ViewGroup parent, Class<T> type, int id, String text) {
        return add(parent, type, id, text, 0);
    }

    public static <T extends View> T add(ViewGroup parent, Class<T> type, int id) {
        return add(parent, type, id, null, 0);
    }
}
