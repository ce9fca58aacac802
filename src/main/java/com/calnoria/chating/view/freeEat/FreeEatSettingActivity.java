/*
 * Settings screen with two taps wired by ButterKnife: the top bar closes the activity and the
 * detail entry opens FreeEatAccountDetailsActivity.
 */
package com.calnoria.chating.view.freeEat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.FreeEatAccountDetailsActivity;

/**
 * 设置中的“免单”页：进入免单明细。
 */
public class FreeEatSettingActivity extends BaseV4Activity {

    /**
     * Static entry point; the calling activity is both the intent's context and the starter.
     */
    public static void jumpActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FreeEatSettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_eat_setting);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.top_plane)
    void backpage() {
        finish();
    }

    @OnClick(R.id.tv_free_detail)
    void detailClick() {
        FreeEatAccountDetailsActivity.jumpActivity(this, 0);
    }
}
