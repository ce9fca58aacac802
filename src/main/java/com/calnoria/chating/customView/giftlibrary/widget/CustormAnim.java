/*
 * Builds and starts the three frame animations: slide-in, count pop and fade-out. Each returns its
 * AnimatorSet so callers can attach listeners, as GiftControl does to learn when a fade-out ends.
 */
package com.calnoria.chating.customView.giftlibrary.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

/**
 * 礼物框的动画：从左侧滑入、数量放大弹跳、淡出
 */
public class CustormAnim {

    public AnimatorSet startAnim(View giftView) {
        AnimatorSet set = new AnimatorSet();
        // Before the first layout the width is 0, so 300 px is used as the slide distance.
        float from = -(giftView.getWidth() > 0 ? giftView.getWidth() : 300);
        set.playTogether(ObjectAnimator.ofFloat(giftView, View.TRANSLATION_X, from, 0),
                ObjectAnimator.ofFloat(giftView, View.ALPHA, 0f, 1f));
        set.setDuration(300);
        set.start();
        return set;
    }

    public AnimatorSet comboAnim(TextView numView) {
        AnimatorSet set = new AnimatorSet();
        // The number pops from 1.6 times its size back to normal.
        set.playTogether(ObjectAnimator.ofFloat(numView, View.SCALE_X, 1.6f, 1f),
                ObjectAnimator.ofFloat(numView, View.SCALE_Y, 1.6f, 1f));
        set.setDuration(200);
        set.start();
        return set;
    }

    public AnimatorSet endAnim(View giftView) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(giftView, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(giftView, View.TRANSLATION_Y, 0, -giftView.getHeight() / 2f));
        set.setDuration(400);
        set.start();
        return set;
    }
}
