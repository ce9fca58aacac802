/*
 * Shows a read-only, full-screen pager of images whose URLs arrive as a Serializable list under
 * the "images" intent extra. Callers build the intent with getCallingIntent. onCreate binds the
 * RollPagerView with ButterKnife, reads the list back and gives the pager an adapter that loads
 * each URL with Glide into a zoomable TouchImageView. Tapping a page finishes the activity.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.view.selfview.TouchImageView;
import com.calnoria.chating.view.selfview.rollviewpager.RollPagerView;
import com.calnoria.chating.view.selfview.rollviewpager.adapter.StaticPagerAdapter;
import com.calnoria.chating.view.selfview.rollviewpager.hintview.ColorPointHintView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 查看大图类，只允许浏览，不提供编辑功能
 */

public class BigImagesActivity extends BaseV4Activity {

    /**
     * Set in onCreate from the intent; the adapter reads it for both the page count and each URL,
     * so it must hold the list before setAdapter runs.
     */
    private List<String> images = null;

    Context mContext;
    @BindView(R.id.view_pager_images)
    RollPagerView viewPagerImages;

    /**
     * The list is stored as a Serializable, so it must be a serializable List such as ArrayList;
     * the "images" key must match the one read in onCreate.
     */
    public static Intent getCallingIntent(Context context, List<String> imageUrls) {
        Intent intent = new Intent(context, BigImagesActivity.class);
        intent.putExtra("images", (Serializable) imageUrls);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which fixes the window's decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_big_images);
        ButterKnife.bind(this);
        mContext = this;
        images = new ArrayList<String>();
        // 初始化图片Url
        images = (List<String>) getIntent().getSerializableExtra("images");
        viewPagerImages.setEnabled(false);
        viewPagerImages.setHintView(new ColorPointHintView(this, -2131741323, 1297438037));
        viewPagerImages.setAdapter(new TestNormalAdapter());
    }

    /**
     * Builds a new TouchImageView for every page; Glide is given the activity, so pending loads
     * follow the activity's lifecycle.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {
            TouchImageView view = new TouchImageView(container.getContext());
            Glide.with(mContext).load(images.get(position)).into(view);
            // CENTER_INSIDE shows the whole image, scaling it down only when it is larger than the
            // page.
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            // Requires images to be non-null; with no "images" extra in the intent this throws
            // when the pager asks for the count.
            return images.size();
        }

        @Override
        public void onBind(View view, int position) {
            super.onBind(view, position);
            // The listener is attached each time a page is bound, not when the view is created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImagesActivity.this.finish();
                }
            });
        }
    }


}
