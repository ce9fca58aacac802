/*
 * Reads a tribe id, live flag, activity id and optional link ids from its launch intent and
 * exposes them through getters. onCreate registers a LocalBroadcastManager receiver for the
 * LiveClose action, which finishes the activity; onDestroy unregisters it. Tapping top_plane also
 * finishes the activity.
 */
package com.calnoria.chating.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.R;

import java.util.ArrayList;
import java.util.List;

public class UserListPageActivity extends BaseV4Activity {
    /**
     * Stays 0 when the intent carries no "mTribeId" extra, because initData passes 0 as the
     * default.
     */
    private long mTribeId = 0;
    private boolean IsLive = false;
    private List<String> linkIds;
    private String activityId = "";
    private LocalBroadcastManager localBroadcastManager;

    public static Intent getCallingIntent(Context context, String activityId, Long tribeId, boolean isLive) {
        Intent callingIntent = new Intent(context, UserListPageActivity.class);
        callingIntent.putExtra("mTribeId", tribeId);
        callingIntent.putExtra("isLive", isLive);
        callingIntent.putExtra("activityId", activityId);
        Log.i("test", "triId:" + tribeId);
        return callingIntent;
    }

    public static Intent getCallingIntent(Context context, String activityId, Long tribeId, ArrayList<String> linkIds, boolean isLive) {
        Intent callingIntent = new Intent(context, UserListPageActivity.class);
        callingIntent.putExtra("mTribeId", tribeId);
        callingIntent.putExtra("isLive", isLive);
        callingIntent.putExtra("activityId", activityId);
        callingIntent.putStringArrayListExtra("linkIds", linkIds);
        Log.i("test", "triId:" + tribeId);
        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_list_page);
        ButterKnife.bind(this);
        this.initData();

        // Registered after initData, and unregistered in onDestroy through closeReceiverBroad.
        registerBroadCast();
    }

    /**
     * 注册广播
     */

    private void registerBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // A broadcast reaches the receiver only if its action matches this exact string.
        intentFilter.addAction("com.calnoria.chating.view.activity.LiveClose");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.calnoria.chating.view.activity.LiveClose")) {
                finish();
            }
        }
    };

    public void initData() {

        mTribeId = getIntent().getLongExtra("mTribeId", 0);
        IsLive = getIntent().getBooleanExtra("isLive", false);
        Log.i("test", "userlistactivity islive" + IsLive);
        activityId = getIntent().getStringExtra("activityId");
        linkIds = getIntent().getStringArrayListExtra("linkIds");
        // Checks for null and for an empty list before reading the first element. The first
        // factory adds no "linkIds" extra, so the list is null in that case.
        if (linkIds != null && linkIds.size() != 0) {
            Log.i("test", "linkId1:" + linkIds.get(0));
        }
        Log.i("test", "tribeId" + mTribeId + " isLive=" + IsLive);
    }

    public long getTribeId() {
        return mTribeId;
    }

    /**
     * Returns null when the activity was started through the factory without link ids.
     */
    public List<String> getLinkIds() {
        return linkIds;
    }

    public String getActivityId() {
        return activityId;
    }

    public boolean getlive() {
        return IsLive;
    }


    @OnClick({R.id.top_plane})
    void clickTopPlane(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeReceiverBroad();
    }

    private void closeReceiverBroad() {
        // localBroadcastManager is set in registerBroadCast, which onCreate always calls, so it is
        // not null here.
        localBroadcastManager.unregisterReceiver(receiver);
    }
}
