/*
 * Pager adapter over a fixed fragment list with matching titles: position i shows list.get(i)
 * titled titles.get(i).
 */
package com.calnoria.chating.Base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {
    List<Fragment> list;
    List<String> titles;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    /**
     * The array's contents are copied into a new list, so later changes to arr don't affect the
     * titles.
     */
    public BasePagerAdapter(FragmentManager fm, List<Fragment> list, String[] arr) {
        super(fm);
        this.list = list;
        titles = new ArrayList<>();
        titles.addAll(Arrays.asList(arr));
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The count comes only from the fragments; a shorter titles list makes getPageTitle throw
        // for the positions that have no title.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
