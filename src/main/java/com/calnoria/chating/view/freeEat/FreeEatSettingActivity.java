package com.calnoria.chating.view.freeEat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.view.activity.CodeViews;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.FreeEatAccountDetailsActivity;

/**
 * 设置中的“免单”页：进入免单明细。
 */
public class FreeEatSettingActivity extends BaseV4Activity {

    public static void jumpActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FreeEatSettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = CodeViews.column(this);
        LinearLayout top = CodeViews.row(root, View.NO_ID);
        CodeViews.add(top, TextView.class, R.id.top_plane, "返回").setOnClickListener(v -> finish());
        CodeViews.add(top, TextView.class, R.id.top_title, "免单设置");
        CodeViews.add(root, TextView.class, View.NO_ID, "免单明细").setOnClickListener(v ->
                FreeEatAccountDetailsActivity.jumpActivity(this, 0));
        setContentView(root);
    }
}
