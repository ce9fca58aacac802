/*
 * Shows the recharge history screen with a fixed title. onCreate styles the status bar, drops the
 * window title, inflates and binds the layout, then sets the title text, and tapping the top bar
 * finishes the activity.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.view.activity.R;

public class ReChargeHistoryActivity extends BaseV4Activity {
    @BindView(R.id.top_title) TextView topTilte;
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ReChargeHistoryActivity.class);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLightMode(true);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rechange_history);
        ButterKnife.bind(this);


        // setTitle writes to topTilte, which is only non-null after ButterKnife.bind, so it must
        // run after binding.
        setTitle();
    }

    public void setTitle(){
        topTilte.setText("充值记录");
    }
    @OnClick(R.id.top_plane)
    void backpage() {
        finish();
    }
}
