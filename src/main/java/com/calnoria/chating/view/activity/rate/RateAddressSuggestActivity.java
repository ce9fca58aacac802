/*
 * Shows one address's suggestion list on a full screen. getCallingIntent packs the address id,
 * menu type and title into extras, and initIntent reads back the id and type. initView then sets
 * the title and places a RateAddressSuggestFragment in get mode. The top_plane button only
 * triggers back navigation.
 */
package com.calnoria.chating.view.activity.rate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;

public class RateAddressSuggestActivity extends BaseActivity {
    private String addessId;
    private String menuType;

    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * These extra keys must match the reads in initIntent and initView, because a mismatched key
     * yields a null string there.
     */
    public static Intent getCallingIntent(Context context, String addessId,String menuType,String topName) {
        Intent intent = new Intent(context, RateAddressSuggestActivity.class);
        intent.putExtra("addressId", addessId);
        intent.putExtra("menuType", menuType);
        intent.putExtra("menuString",topName);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_address_suggest;
    }

    @Override
    protected void initIntent() {
        addessId=getIntent().getStringExtra("addressId");
        menuType=getIntent().getStringExtra("menuType");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The title comes straight from the extras, while the fragment receives the id and type
        // read in initIntent, so initIntent is expected to have run first. The fragment is added,
        // not replaced, into frame_layout.
        topTitle.setText(getIntent().getStringExtra("menuString"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        RateAddressSuggestFragment f1 = RateAddressSuggestFragment.getInstance(addessId, RateAddressSuggestFragment.sendType_get,menuType);
        transaction.add(R.id.frame_layout, f1);
        transaction.commit();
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

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void unBindListener() {

    }
}
