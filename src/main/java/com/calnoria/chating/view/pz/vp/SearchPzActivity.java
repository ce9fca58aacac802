/*
 * Shows one SearchPzFragment inside the fl_message container of its layout. All lifecycle hooks
 * here except getContentViewID and initView are empty.
 */
package com.calnoria.chating.view.pz.vp;

import android.content.Context;
import android.content.Intent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;

public class SearchPzActivity extends BaseActivity {

    @Override
    protected int getContentViewID() {
        // Android accepts window feature requests only before the content view is set, so this
        // call depends on running before the returned layout is applied.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_search_pz;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking the fragment up by its tag first avoids stacking a second copy when the fragment
        // manager already holds one, for example after the activity is recreated. An attached
        // fragment is shown, and a found but unattached one is added again under the same tag.
        Fragment fragment = fragmentManager.findFragmentByTag("fl_search_pz");
        if (fragment == null) {
            transaction.add(R.id.fl_message, new SearchPzFragment(), "fl_search_pz").commit();
        } else {
            if (fragment.isAdded()) {
                transaction.show(fragment).commit();
            } else {
                transaction.add(R.id.fl_message, fragment, "fl_search_pz").commit();
            }
        }

    }

    @Override
    protected void initListener() {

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

    @Override
    protected void unBindListener() {

    }

    /**
     * Starts the screen with no extras, which matches initIntent reading nothing.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, SearchPzActivity.class));
    }
}
