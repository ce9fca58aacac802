/*
 * Hosts a single PzMemberFragment for one table-share order, with a title built from the starting
 * user's name. jumpActivity packs the order details into Intent extras. initIntent reads them back
 * and keeps stId, userId and orderId in static fields that outlive this instance. initView then
 * sets the title and attaches the fragment with stId and the PzOrderBean. The activity registers
 * with the default EventBus in initListener and unregisters in onDestroy.
 */
package com.calnoria.chating.view.pz;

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

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.view.activity.R;

import org.greenrobot.eventbus.EventBus;

public class PzMemberActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * These three are static, so the values from the latest launch stay readable through the class
     * until the next launch overwrites them.
     */
    public static String stId;
    private String name;
    public static String userId;
    public static String orderId;
    /**
     * Read from the "pzOrderBean" extra and null when the caller passed null.
     */
    private PzOrderBean pzOrderBean;

    @Override
    protected int getContentViewID() {
        // Window features must be requested before content is set, and this relies on the layout
        // id being fetched first.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_member;
    }

    @Override
    protected void initIntent() {

        // Keys must match those written in jumpActivity, and a missing extra reads as null.
        stId = getIntent().getStringExtra("stId");
        name = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("userId");
        orderId = getIntent().getStringExtra("orderId");
        pzOrderBean = (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy, so the default bus drops this activity when it
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void initView() {
        // Plain string concatenation, so a null name appears as the text "null" before the fixed
        // suffix.
        tv_title.setText(name + "发起的拼桌");
        setFragment();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }

    private void setFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Looking up the tag first reuses a fragment the FragmentManager already holds, such as
        // one restored after recreation, instead of stacking a second one in fl_fragment.
        Fragment fragment = supportFragmentManager.findFragmentByTag("PzMemberFragment");
        if (fragment == null) {
            // Reads the static stId set in initIntent, so initIntent has to run before initView.
            fragmentTransaction.add(R.id.fl_fragment, new PzMemberFragment(PzMemberActivity.stId,pzOrderBean), "PzMemberFragment").commit();
        } else {
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment).commit();
            } else {
                // A fragment found by tag but not added is attached again under the same tag, so
                // later lookups still find it.
                fragmentTransaction.add(R.id.fl_fragment, fragment, "PzMemberFragment").commit();
            }
        }
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this subscriber from the default bus, so the bus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void jumpActivity(Context context, String stId, String name, String userId, String orderId,PzOrderBean pzOrderBean) {
        Intent intent = new Intent(context, PzMemberActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("name", name);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pzOrderBean", pzOrderBean);
        context.startActivity(intent);
    }

    /**
     * Same page; the list and rating entries pass one more flag, which this page does not need.
     */
    public static void jumpActivity(Context context, String stId, String name, String userId, String orderId, PzOrderBean pzOrderBean, boolean fromList) {
        jumpActivity(context, stId, name, userId, orderId, pzOrderBean);
    }

    /**
     * 评价入口：成员页里可以给同桌评分
     */
    public static void jumpPjActivity(Context context, String stId, String name, String userId, String orderId, PzOrderBean pzOrderBean, boolean fromList) {
        jumpActivity(context, stId, name, userId, orderId, pzOrderBean);
    }
}
