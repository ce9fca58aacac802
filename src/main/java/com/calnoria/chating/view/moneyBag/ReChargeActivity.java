/*
 * Shows the recharge screen. getCallingIntent builds the Intent that opens it, onCreate styles the
 * status bar, inflates the layout and binds it with ButterKnife, and tapping the top bar goes
 * back.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.internal.di.components.RestComponent;
import com.calnoria.chating.view.activity.R;

/**
 * 充值
 */
public class ReChargeActivity extends BaseV4Activity {

    private RestComponent restComponent;
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ReChargeActivity.class);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);

        setContentView(R.layout.activity_re_charge);

        // ButterKnife.bind must follow setContentView, because it looks up the bound ids in the
        // inflated layout.
        ButterKnife.bind(this);



        this.initializeInjector();

    }


    /**
     * Delegates to onBackPressed rather than finish, so any back handling in the base activity
     * still applies.
     */
    @OnClick(R.id.top_plane) public void backToLast(){
        onBackPressed();
    }


    private void initializeInjector() {
    }
}
