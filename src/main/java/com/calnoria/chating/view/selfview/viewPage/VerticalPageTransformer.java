/*
 * Makes the pages of a horizontal ViewPager appear to slide vertically: pages more than one page
 * away are hidden, and nearer ones are shifted back horizontally and moved vertically instead.
 */
package com.calnoria.chating.view.selfview.viewPage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0F);
        } else if (position <= 1) { // [-1,1]
            view.setAlpha(1F);
            // 不管放在左右两侧滑动效果都是一样的。水平滑动转化成竖直滑动就是这样的
            view.setTranslationX(view.getWidth() * -position);
            // At position 0.5 on a page 1920 pixels high, the page sits 960 pixels lower.
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        } else { // (1,+Infinity]
            view.setAlpha(0F);
        }

    }

}
