/*
 * Shows a list of pictures, passed in as fragment arguments, in a horizontally snapping scroll
 * view with a page indicator underneath. getInstance stores the list under "urls". initView reads
 * it back, sizes the adapter's pictures, makes the indicator follow the current item and gives the
 * adapter only the file URLs. initListener then makes each tap scroll to a neighbouring picture,
 * bouncing between the two ends, using maxSize and directionRight. initListener uses
 * scanPicAdapter, so initView must have run first.
 */
package com.calnoria.chating.view.fragment.menu;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.ScanPicAdapter;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

public class IssueMediaPicFragment extends BaseFragment {

    @BindView(R.id.view_pager_images)
    DiscreteScrollView viewPagerImages;

    @BindView(R.id.page_indicator)
    PageIndicatorView pageIndicatorView;

    private ScanPicAdapter scanPicAdapter;
    /**
     * Number of pictures, set in initView; taps do nothing while it is below 2.
     */
    int maxSize;
    /**
     * Direction of the next tap's move, kept across taps and flipped whenever a move would leave
     * the list.
     */
    boolean directionRight = true;

    /**
     * The list is stored as a Serializable under "urls", the same key initView reads, so the two
     * keys must stay equal.
     */
    public static IssueMediaPicFragment getInstance(ArrayList<IssueDetailData_Urls> pictures) {
        IssueMediaPicFragment myFragment = new IssueMediaPicFragment();
        Bundle args = new Bundle();
        args.putSerializable("urls", pictures);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_issue_media_pic;
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initView() {
        // Unchecked cast of what getInstance stored; a fragment built without those arguments has
        // no list to read here.
        ArrayList<IssueDetailData_Urls> picUrl = (ArrayList<IssueDetailData_Urls>) getArguments().getSerializable("urls");

        // Each picture is the real screen width less 8dp, e.g. a 1080 px screen at density 3 gives
        // 1080 - 24 = 1056 px.
        int picWidth = getScreenRealWidth() - Utils.dip2px(getContext(), 8.0F);
        int picHeight = Utils.dip2px(getContext(), 500.0F);
        scanPicAdapter = new ScanPicAdapter(getContext(), picWidth, picHeight);

        viewPagerImages.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                MyLog.i("testwrap", "onCurrentItemChanged " + adapterPosition);
                // RecyclerView.NO_POSITION means no item is current. It is never passed to the
                // indicator.
                if (RecyclerView.NO_POSITION == adapterPosition) {
                    return;
                }

                pageIndicatorView.setSelectedPage(adapterPosition);
            }
        });
        viewPagerImages.addScrollListener(new DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {

            }
        });
        viewPagerImages.setAdapter(scanPicAdapter);
        viewPagerImages.setHasFixedSize(true);
        // The indicator shows at most 6 dots, e.g. 9 pictures give 6 and 3 pictures give 3.
        int indicatorMaxSize = Math.min(6, picUrl.size());
        pageIndicatorView.initIndicator(indicatorMaxSize, 20);
        pageIndicatorView.setSelectedPage(0);
        List<String> picUrls = new ArrayList<>();
        // The adapter works on plain URL strings, so only each entry's file_url is copied, in the
        // same order.
        for (int i = 0; i < picUrl.size(); i++) {
            picUrls.add(picUrl.get(i).file_url);
        }
        maxSize = picUrl.size();
        scanPicAdapter.setData(picUrls);
    }

    @Override
    protected void initListener() {
        scanPicAdapter.setOnItemClickListener(new ScanPicAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // A tap is dropped when TimeUtils.isFastClick(800) reports it as too soon after
                // the last one.
                if (TimeUtils.isFastClick(800)) {
                    return;
                }
                // With one picture, or none, there is no neighbour to move to.
                if (maxSize < 2) {
                    return;
                }
                // Each click moves one picture on, turning around at either end
                int chooseItem = position;
                // With 3 pictures, going right: tap at 0 goes to 1 and tap at 1 goes to 2. A tap
                // at 2 gives 3 == maxSize, so it goes to 1 and turns left. Tap at 1 goes to 0. A
                // tap at 0 gives -1, so it goes to 1 and turns right again.
                if (directionRight) {
                    chooseItem = position + 1;
                    if (chooseItem == maxSize) {
                        chooseItem = position - 1;
                        directionRight = false;
                    }
                } else {
                    chooseItem = position - 1;
                    if (chooseItem < 0) {
                        chooseItem = position + 1;
                        directionRight = true;
                    }
                }
                viewPagerImages.smoothScrollToPosition(chooseItem);
                // The indicator is set here as well as in the item-changed listener, so it shows
                // the target at once while the scroll is still running.
                pageIndicatorView.setSelectedPage(chooseItem);
            }
        });
    }

    @Override
    protected void unBindListener() {
        // Only the scroll listeners are removed; the item-changed listener added in initView stays
        // attached.
        if(viewPagerImages!=null){
            viewPagerImages.clearOnScrollListeners();
        }
    }

}
