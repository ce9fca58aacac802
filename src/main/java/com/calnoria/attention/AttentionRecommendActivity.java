/*
 * Hosts AttentionRecommendFragment for a list of recommendations passed in by intent. jumpActivity
 * packs the list and a position into extras. initIntent reads them back, and initView puts the
 * fragment, built with that list, into fl_fragment. The activity registers with EventBus in
 * initListener and unregisters in onDestroy, so the two calls stay paired over its lifetime.
 */
package com.calnoria.attention;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.attention.RecommendAttentionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttentionRecommendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The empty default is replaced in initIntent and becomes null if the launching intent has no
     * "recommendList" extra.
     */
    private List<RecommendAttentionBean> recommendList = new ArrayList<>();
    private int position;

    @Override
    protected int getContentViewID() {
        // A window feature has to be requested before the content view is set, so this runs here,
        // just before the layout id is returned.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_attention_recommend;
    }

    @Override
    protected void initIntent() {
        // Unchecked cast of the Serializable extra that jumpActivity stored, which is the same
        // list object type the caller passed.
        recommendList = (List<RecommendAttentionBean>) getIntent().getSerializableExtra("recommendList");
        // Falls back to 0 when the extra is absent. For example, jumpActivity(ctx, list, 3) gives
        // 3 here.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        setFragment();
    }

    /**
     * Looks up the fragment by its class simple name. After the activity is recreated, the
     * instance the FragmentManager restored is reused instead of a second copy being stacked in
     * the container.
     */
    private void setFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(AttentionRecommendFragment.class.getSimpleName());
        if (fragment == null) {
            transaction.add(R.id.fl_fragment, new AttentionRecommendFragment(recommendList), AttentionRecommendFragment.class.getSimpleName()).commit();
        } else {
            if (fragment.isAdded()) {
                // An attached fragment is only shown, so its state is kept.
                transaction.show(fragment).commit();
            } else {
                // A fragment that was found but is not attached is added again under the same tag,
                // so later lookups still find it.
                transaction.add(R.id.fl_fragment, fragment, AttentionRecommendFragment.class.getSimpleName()).commit();
            }
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void jumpActivity(Context context, List<RecommendAttentionBean> recommendList, int position) {
        Intent intent = new Intent(context, AttentionRecommendActivity.class);
        // The list is cast to Serializable, so at runtime it must be a serializable implementation
        // such as ArrayList, or the cast throws.
        intent.putExtra("recommendList", (Serializable) recommendList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
