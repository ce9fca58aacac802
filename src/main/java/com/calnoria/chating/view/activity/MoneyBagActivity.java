/*
 * Opens a title-less screen with a transparent status bar that shows the money-bag layout and
 * binds its views; getCallingIntent builds the plain intent, with no extras, used to start it.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.R;

public class MoneyBagActivity extends BaseV4Activity {

    public int type = 0;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MoneyBagActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setContentView(R.layout.activity_money_bag);
        ButterKnife.bind(this);
        initializeInjector();
    }

    private void initializeInjector() {

    }
}
