package com.calnoria.chating.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.common_map.location.utils.SPUtils;

/**
 * 引导页：首次运行时由启动页打开，看完后记下 "firstYindao" 并进入主页。
 */
public class GuidePageActivity extends BaseV4Activity {

    private static final String[] PAGES = {"约饭拼桌\n找到身边一起吃饭的人", "美食动态\n记录和分享你的每一餐", "饭圈直播\n边吃边聊，一起热闹"};
    private static final int[] COLORS = {0xFFFD7C53, 0xFF4F9DFB, 0xFF31C27C};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(GuidePageActivity.this);
                page.setBackgroundColor(COLORS[position]);
                TextView text = new TextView(GuidePageActivity.this);
                text.setText(PAGES[position]);
                text.setTextColor(Color.WHITE);
                text.setTextSize(22);
                text.setGravity(Gravity.CENTER);
                page.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (position == PAGES.length - 1) {
                    TextView enter = new TextView(GuidePageActivity.this);
                    enter.setText("立即体验");
                    enter.setTextColor(COLORS[position]);
                    enter.setBackgroundColor(Color.WHITE);
                    enter.setTextSize(16);
                    enter.setPadding(60, 24, 60, 24);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    params.bottomMargin = 160;
                    page.addView(enter, params);
                    enter.setOnClickListener(v -> goMainPage());
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
    }

    private void goMainPage() {
        SPUtils.putObject(this, "firstYindao", "firstYindao", "1");
        getNavigator().navigateToMainPage(this);
        finish();
    }
}
