/*
 * Opens the menu-food screen for one entity and then closes itself. initIntent takes the id from a
 * VIEW link's entity_id query parameter, or from the "entityId" extra for any other action, and
 * stores it in entityId. getData reads that field, hands a UserMenuFoodActivity intent to
 * Navigator.startActivityForH5 with type "8", and finishes on both branches, so only the
 * translucent layout ever shows.
 */
package com.calnoria.chating.view.activity.H5LaunchApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;

import org.apache.commons.lang.StringUtils;

public class H5LanuchMenuBookActivity extends BaseActivity {

    /**
     * Stays null when a VIEW intent has no data or no entity_id parameter; getData treats that the
     * same as an empty id.
     */
    String entityId = null;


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
        // Any other action, including a null one, falls through to the "entityId" extra that
        // getCallingIntent writes.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            MyLog.i("test", "uri:" + intent.getData());
            if (uri != null) {
                MyLog.i("test", "id:" + uri.getQueryParameterNames());
                entityId = uri.getQueryParameter("entity_id");
            }
        } else {
            entityId = getIntent().getStringExtra("entityId");
        }
    }

    @Override
    protected void getData() {
        MyLog.i("testLaunch", "userId:" + entityId);
        // isEmpty is true for both null and "", so a missing parameter ends with finish() alone.
        if (!StringUtils.isEmpty(entityId)) {
            Intent callingIntent = UserMenuFoodActivity.getCallingIntent(this, entityId, 0);
            new Navigator().startActivityForH5(H5LanuchMenuBookActivity.this, "8", callingIntent);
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
     * Entry point for callers that are not links; the extra key must stay "entityId" to match the
     * else branch of initIntent.
     */
    public static Intent getCallingIntent(Context context, String entityId) {
        Intent intent = new Intent(context, H5LanuchMenuBookActivity.class);
        intent.putExtra("entityId", entityId);
        return intent;
    }
}
