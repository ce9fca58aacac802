/*
 * Fragment that shows a user's ratings and suggestions in a vertical RecyclerView, with a centred
 * text when there is nothing to show. getInstance stores userId, rateType and the send type in its
 * arguments, and initView reads them back under the same keys. Every load goes through
 * searchData(page): getData and notifyData ask for page 1, and onLoadMore passes on the page from
 * the scroll listener. initListener creates that listener and unBindListener removes it.
 */
package com.calnoria.chating.view.activity.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;

/**
 * 点评Fragment
 */
public class RateSuggestFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {

    /**
     * Values for the "type" argument that the switch in initView checks.
     */
    public final static int sendType_get = 0;
    public final static int sendType_send = 1;

    private String userId;
    private int rateType;
    private int type;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;

    private MyRecyScollListener listener;

    /**
     * The keys here must match the ones initView reads, or the fields get default values.
     */
    public static RateSuggestFragment getInstance(String userId, int rateType, int sendType) {
        RateSuggestFragment instance = new RateSuggestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("rateType", rateType);
        bundle.putInt("type", sendType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rate_suggest;
    }

    @Override
    protected void initView() {
        userId = getArguments().getString("userId");
        rateType = getArguments().getInt("rateType");
        type = getArguments().getInt("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // A type other than 0 or 1 matches no case, so the empty text keeps its value from the
        // layout.
        switch (type){
            case sendType_get:
                tvEmptyCenter.setText("暂无点评和建议");
                break;

            case sendType_send:
                tvEmptyCenter.setText("暂无点评和建议");
                break;
        }

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every item a 40px bottom gap and no gap on the other sides.
                outRect.set(0, 0, 0, 40);
            }
        });
    }

    public void notifyData() {
        // listener is null before initListener runs or after unBindListener. In that case only the
        // empty view is hidden and page 1 is requested.
        if (listener != null)
            listener.reSetData();

        hindEmptyView();
        searchData(1);
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    protected void unBindListener() {
        // recyclerView may already be unbound at this point, so the null check prevents a crash
        // during teardown.
        if (recyclerView != null)
            recyclerView.removeOnScrollListener(listener);

        if (listener != null){
            listener.unBindListener();
            // Cleared so that a later notifyData skips reSetData.
            listener = null;
        }
    }

    @Override
    protected void getData() {
        searchData(1);
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    /**
     * Called by the scroll listener, which received this fragment in initListener.
     */
    @Override
    public void onLoadMore(int page) {
        searchData(page);
    }

    @Override
    public void onScrolledState(int newState) {

    }

    private void searchData(final int page) {
    }
}
