/*
 * Shows a one-page ViewPager whose only page is a three-column grid of tags loaded from
 * LiveTagUtils. It highlights the tapped tag and reports taps and scrolls to a TagClickListener.
 * newInstance puts the theme type in the arguments and sets the listener directly; onCreateView
 * reads the theme and calls initData, which builds the grid, its adapter and the pager. The inner
 * item listener clears the highlight and marks the tapped item when canChange is true, then
 * forwards the tag and the current page. selectData and ReSelectData let a caller restore or clear
 * a highlight from outside.
 */
package com.calnoria.chating.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.model.StaticImagesModel;
import com.calnoria.chating.utils.LiveTagUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.LiveTagNameAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 直播标签选择框
 */
public class SelectLiveTagsFragment extends BaseV4Fragment {
    @BindView(R.id.viewpage_livetag)
    ViewPager mViewPager;
    /**
     * Holds the pages the pager displays. initData adds a single grid, so the only page index is
     * 0.
     */
    List<RecyclerView> mRecylerView;
    LiveTagNameAdapter TeachgAdapter;
    private PagerAdapter mAdapter;
    private int currentViewPage = 0;
    private TagClickListener tagListener;
    /**
     * When this is false, taps still reach tagListener, but the highlight does not change.
     */
    private boolean canChange = true;

    public boolean getCanChange() {
        return canChange;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    private int[] noSelectColorTitleList = {
            R.color.camera_video_text_default,R.color.gray
    };
    private int[] SelectColorTitleList = {
            R.color.camera_video_text_select,R.color.black80
    };
    private int themeType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_livetags, null,true);
        ButterKnife.bind(this, view);
        Log.i("test","SelectLiveTagsFragment:"+"OnCreateView");
        // Needs the arguments set by newInstance; without them, getArguments returns null and this
        // line throws.
        themeType = getArguments().getInt("colorType");
        Log.i("test","SelectLiveTagsFragment"+" themeType:"+themeType);
        initData();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public static SelectLiveTagsFragment newInstance(int themeType,TagClickListener listener) {
        Bundle args = new Bundle();
        args.putInt("colorType",themeType);
        SelectLiveTagsFragment fragment = new SelectLiveTagsFragment();
        fragment.setTagListListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public void selectData(int currentPage,String lastTag) {
        // A null or empty tag does nothing. Otherwise the tag's index is highlighted without
        // clearing earlier highlights, and an unknown name resolves to index 0.
        if (!StringUtils.isEmpty(lastTag) && !lastTag.equals("")) {
            int position = getPositionforTag(currentPage,lastTag);
            changeItemSelect(currentPage,position);
        }
    }

    public void ReSelectData() {
        clearAllItem();
    }

    private void initData() {
        mRecylerView = new ArrayList<RecyclerView>();
        RecyclerView pagerRecy = new RecyclerView(getContext());
        pagerRecy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // OnScroll fires on every move event during a drag. Returning false leaves the
                // event to the grid, so it still scrolls.
                if (event.getAction()==MotionEvent.ACTION_MOVE) {
                    if (tagListener!=null) {
                        tagListener.OnScroll();
                    }
                }
                return false;
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        pagerRecy.setLayoutManager(manager);
        TeachgAdapter = new LiveTagNameAdapter(getContext(),themeType,manager);
        // The listener field further down is assigned when the fragment is constructed, before
        // initData can run, so it is set here unless other code has replaced it with null.
        if (listener!=null) {
            Log.i("test","listener 初始完成");
            TeachgAdapter.setOnItemClickLisener(listener);
        }
        LiveTagUtils utils = new LiveTagUtils(getContext());
        List<StaticImagesModel> taginfos = utils.getTaginfos();
        TeachgAdapter.setData(taginfos);
        pagerRecy.setAdapter(TeachgAdapter);
        mRecylerView.add(pagerRecy);
        // The pages are the pre-built RecyclerViews themselves. instantiateItem adds the view and
        // returns it as the page key, which is why isViewFromObject compares by identity.
        // destroyItem only removes the view, so each page is reused rather than rebuilt.
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mRecylerView.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                container.removeView(mRecylerView.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mRecylerView.get(position));

                return mRecylerView.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the pager's current item rather than the position argument; taps report
                // this stored value as their page.
                int currentPage = mViewPager.getCurrentItem();
                currentViewPage = currentPage;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setData(List<StaticImagesModel> list) {
        TeachgAdapter.setData(list);
    }

    public void setTagListListener(TagClickListener listener) {
        this.tagListener = listener;
    }

    /**
     * The highlight is cleared before marking, so only the tapped tag stays highlighted. The tag
     * is reported before the page, and canChange affects only the highlight, not the callbacks.
     */
    LiveTagNameAdapter.ItemClickInterFace listener = new LiveTagNameAdapter.ItemClickInterFace() {
        @Override
        public void OnItemClickListener(StaticImagesModel tag,int position,GridLayoutManager manager) {
            if (getCanChange()) {
                clearAllItem();
                changeItemSelect(currentViewPage,position);
            }
            if (tagListener!=null) {
                tagListener.OnTagClick(tag,position,manager);
                tagListener.OnPageClick(currentViewPage);
            }
        }
    };

    public void clearAllItem() {
        TeachgAdapter.clearItemColor();
    }

    /**
     * Only page 0 has an adapter, so any other page number is ignored.
     */
    public void changeItemSelect(int currentPage,int position) {
        if (currentPage==0) {
            TeachgAdapter.setItemSelect(position);
        }
    }

    /**
     * Returns the index of the last tag whose name equals the given one, or 0 when nothing matches
     * or currentPage is not 0. For example, names [A, B, A] with tag A give 2. A tag with a null
     * name throws here.
     */
    public int getPositionforTag(int currentPage,String tag) {
        Log.i("test","selectLiveTags: currentPage:"+currentPage+" tag:"+tag);
        List<StaticImagesModel> list = new ArrayList<>();
        if (currentPage==0) {
            list = TeachgAdapter.getInfoList();
        }
        int position = 0;
        for (int i=0;i<list.size();i++) {
            StaticImagesModel info = list.get(i);
            if (info.getName().equals(tag)) {
                position = i;
            }
        }
        return position;
    }

    public interface TagClickListener {

        public void OnTagClick(StaticImagesModel item,int position,GridLayoutManager mManager);

        public void OnPageClick(int position);

        public void OnScroll();
    }
}
