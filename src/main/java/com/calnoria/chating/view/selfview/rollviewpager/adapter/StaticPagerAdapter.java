/*
 * Lets a subclass supply one view per page: instantiateItem builds it with getView, adds it to the
 * container, then calls onBind. The view itself serves as the page key, so isViewFromObject is a
 * plain identity check and destroyItem detaches that same view.
 */
package com.calnoria.chating.view.selfview.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 每页一个视图的 PagerAdapter：子类用 getView 建页，onBind 在页加入容器后调用
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    public abstract View getView(ViewGroup container, int position);

    public void onBind(View view, int position) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        onBind(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
