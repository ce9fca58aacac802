/*
 * Fragment that inflates R.layout.fragment_rated and leaves every BaseFragment hook empty, so it
 * shows only that layout, with no data loading, listeners or empty-state handling.
 */
package com.calnoria.chating.view.activity.my.fragment;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.view.activity.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class RatedFragment extends BaseFragment {


    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public RatedFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rated;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

}
