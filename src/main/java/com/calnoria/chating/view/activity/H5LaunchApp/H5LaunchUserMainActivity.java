/*
 * Opens a user's main page from a link or an extra and then finishes. initIntent reads user_id
 * from a VIEW link's query, or from the "user_id" extra for other actions. getData wraps the id in
 * a one-entry map and passes it to Navigator.startActivityForH5 with type "0". No request is made
 * here; the map is handed to Navigator as built.
 */
package com.calnoria.chating.view.activity.H5LaunchApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.ArrayMap;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class H5LaunchUserMainActivity extends BaseActivity {

    /**
     * Left null when a VIEW intent carries no data, which getData treats as no id.
     */
    String userId = null;


    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        return R.layout.activity_translat;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        MyLog.i("test", "action:" + intent.getAction());
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            MyLog.i("test", "uri:" + intent.getData());
            if (uri != null) {
                MyLog.i("test", "id:" + uri.getQueryParameterNames());
                userId = uri.getQueryParameter("user_id");
            }
        } else {
            // Here the extra key is "user_id", the same as the query key, unlike the group-room
            // launcher, which uses "userId".
            userId = getIntent().getStringExtra("user_id");
        }
    }

    @Override
    protected void getData() {
        MyLog.i("testLaunch", "userId:" + userId);
        // A null or empty id skips navigation; the activity closes in either branch.
        if (!StringUtils.isEmpty(userId)) {
            Map<String, String> paramsMap = new ArrayMap<>();
            paramsMap.put("user_id", userId);
            new Navigator().startActivityForH5(H5LaunchUserMainActivity.this, "0", paramsMap);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Writes the "user_id" key that the non-VIEW branch of initIntent reads, so the two must
     * change together.
     */
    public static Intent getCallingIntent(Context context, String userId) {
        Intent intent = new Intent(context, H5LaunchUserMainActivity.class);
        intent.putExtra("user_id", userId);
        return intent;
    }
}
