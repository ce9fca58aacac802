/*
 * Shows a screen titled by the "theme" extra, with a back button that finishes it. The getters
 * read the launching intent on each call instead of caching the values. Because of that they
 * always reflect getIntent(), including after setIntent.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.R;

public class RewardVideoActivity extends BaseV4Activity {
    @BindView(R.id.top_plane)
    ImageView topPlane;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top)
    RelativeLayout top;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rewardvideo);
        ButterKnife.bind(this);
        // showTitle needs topTitle, so it runs only after binding.
        showTitle();
    }


    /**
     * Sets only "id": getThemeString then returns null, which the TextView shows as empty,
     * getSponsorType returns 0 and getType returns null.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, RewardVideoActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    public static Intent getCallingIntent(Context context, String id, String theme, int sponsorType, int type) {
        Intent intent = new Intent(context, RewardVideoActivity.class);
        // type is stored as text, so 3 becomes "3", and getType reads it with getStringExtra; an
        // int read of "type" would find no int.
        intent.putExtra("type", "" + type);
        intent.putExtra("id", id);
        intent.putExtra("theme", theme);
        intent.putExtra("sponsorType", sponsorType);
        return intent;
    }

    @OnClick(R.id.top_plane)
    void backToPrev() {
        finish();
    }

    public void showTitle() {
        topTitle.setText(getThemeString());
    }

    public String getThemeString() {
        return getIntent().getStringExtra("theme");
    }

    public String getId() {
        return getIntent().getStringExtra("id");
    }
    public int getSponsorType() {
        // 0 is returned when the intent has no "sponsorType".
        return getIntent().getIntExtra("sponsorType", 0);
    }
    public String getType() {
        return getIntent().getStringExtra("type");
    }
}
