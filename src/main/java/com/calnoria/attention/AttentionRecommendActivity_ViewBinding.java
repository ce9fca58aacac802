/*
 * ButterKnife view binding for AttentionRecommendActivity. The constructor looks up tv_title and
 * img_back in the given root view, stores tv_title in the activity field, and sends img_back
 * clicks to the activity's onClick. unbind undoes both and can run only once per binding.
 */
package com.calnoria.attention;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AttentionRecommendActivity_ViewBinding implements Unbinder {
    private AttentionRecommendActivity target;
    /**
     * Keeps the img_back view so that unbind can remove its click listener.
     */
    private View view7f0a0296;

    public AttentionRecommendActivity_ViewBinding(AttentionRecommendActivity cardSetupActivity) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(cardSetupActivity, cardSetupActivity.getWindow().getDecorView());
    }

    public AttentionRecommendActivity_ViewBinding(final AttentionRecommendActivity cardSetupActivity, View view) {
        this.target = cardSetupActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout mismatch fails at bind time.
        cardSetupActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.img_back, "method 'onClick'");
        this.view7f0a0296 = findRequiredView;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardSetupActivity.onClick(view);
            }
        });
    }

    public void unbind() {
        AttentionRecommendActivity cardSetupActivity = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (cardSetupActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cardSetupActivity.tv_title = null;
        this.view7f0a0296.setOnClickListener(null);
        this.view7f0a0296 = null;
    }
}
