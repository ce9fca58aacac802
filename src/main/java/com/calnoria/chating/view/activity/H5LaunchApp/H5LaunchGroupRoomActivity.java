/*
 * Routes a user_id from a link or an extra into the group RTC room, launched through
 * Navigator.startActivityForH5 with type "2" and a one-entry user_id map, then finishes. Before
 * launching it checks whether a GroupRtcRoomActivity already exists. If that room's group id
 * equals the requested id, nothing is launched. Otherwise a SomethingChangEvent carrying the id is
 * posted on the default EventBus before the launch.
 */
package com.calnoria.chating.view.activity.H5LaunchApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.ArrayMap;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.utils.ActivityCollector;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class H5LaunchGroupRoomActivity extends BaseActivity {

    /**
     * Compared with the open room's getGroupId in getData; null or "" skips every branch except
     * finish().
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
                // The VIEW path reads the query key "user_id", while the extra path below reads
                // "userId".
                userId = uri.getQueryParameter("user_id");
            }
        } else {
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void getData() {
        MyLog.i("testLaunch", "userId:" + userId);
        if (!StringUtils.isEmpty(userId)) {
            // There are three outcomes: with no room open the room is launched; with a room open
            // for a different id the event is posted and the room is launched; with a room open
            // for the same id only finish() runs. For example, userId "42" with an open room whose
            // group id is "42" opens nothing.
            if (ActivityUtils.isExistActivity(this, GroupRtcRoomActivity.class)) {
                if (!StringUtils.equals(userId, ActivityCollector.getActivity(GroupRtcRoomActivity.class).getGroupId())) {
                    EventBus.getDefault().post(new SomethingChangEvent(123, userId));
                    Map<String, String> paramsMap = new ArrayMap<>();
                    paramsMap.put("user_id", userId);
                    new Navigator().startActivityForH5(H5LaunchGroupRoomActivity.this, "2", paramsMap);
                }
            } else {
                Map<String, String> paramsMap = new ArrayMap<>();
                paramsMap.put("user_id", userId);
                new Navigator().startActivityForH5(H5LaunchGroupRoomActivity.this, "2", paramsMap);
            }
            // The launch branches and the same-room case all end here, so the launcher closes
            // whichever path ran.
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
     * Writes the "userId" extra, the key initIntent reads for intents that are not VIEW.
     */
    public static Intent getCallingIntent(Context context, String userId) {
        Intent intent = new Intent(context, H5LaunchGroupRoomActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }
}
