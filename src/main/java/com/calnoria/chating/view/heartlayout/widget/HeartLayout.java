/*
 * Each addHeart call adds a new 32 dp image at the bottom centre, loads the url into it with
 * Glide, and runs one 2.5 second animator set that removes the image at the end. Several hearts
 * can be in flight at once, sharing only the Random.
 */
package com.calnoria.chating.view.heartlayout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Random;

/**
 * 点赞飘心效果：每次 addHeart 在底部加入一张图片，向上左右摆动飘起并淡出后移除
 */
public class HeartLayout extends FrameLayout {

    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(String url) {
        // Converts dp to pixels; at a density of 3 this is 96 px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        heart.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(heart, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        Glide.with(getContext()).load(url).into(heart);
        // Before layout the height is 0, so eight heart sizes are used instead. The heart rises by
        // height minus size: a height of 800 with a size of 96 gives a rise of 704 px.
        float height = getHeight() > 0 ? getHeight() : size * 8;
        // Drift lies between -size and +size; X then runs 0, swing, -swing/2, so the heart sways
        // out and comes back past centre.
        float swing = size * (random.nextFloat() - 0.5f) * 2;
        AnimatorSet set = new AnimatorSet();
        // Alpha keyframes 1, 1, 0 keep the heart opaque for the first half before fading it, while
        // the scale grows from 0.6 to full size.
        set.playTogether(
                ObjectAnimator.ofFloat(heart, TRANSLATION_Y, 0, -(height - size)),
                ObjectAnimator.ofFloat(heart, TRANSLATION_X, 0, swing, -swing / 2),
                ObjectAnimator.ofFloat(heart, ALPHA, 1f, 1f, 0f),
                ObjectAnimator.ofFloat(heart, SCALE_X, 0.6f, 1f),
                ObjectAnimator.ofFloat(heart, SCALE_Y, 0.6f, 1f));
        set.setDuration(2500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
