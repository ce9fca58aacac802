/*
 * Hosts the wash-car scanning fragment: initView adds it to the layout, key presses are passed to
 * it once it exists, and a static counter of stops is kept here. The fragment reads that counter
 * in its delayed camera opening and resets it after a decode. onDestroy also resets the counter,
 * so each new screen starts from zero.
 */
package com.calnoria.chating.scan.qrcode;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;

public class ScanWashCarCodeActivity extends BaseActivity {

    public static final int REQUEST_CODE_BROWER_BACK = 1335874;

    public static boolean hasSurfaceView = false;

    /**二维码Fragment*/
    private WashCarQRCodeFragment fragment;

    /**Fragment事务管理器*/
    private FragmentTransaction transaction;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_scan_washcar_code;
    }

    @Override
    protected void initIntent() {

    }

    /**
     * Once the fragment exists its answer is final: it returns false for every key other than a
     * back press, and super is then not consulted.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(fragment != null){
            return fragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        stopScheduleCount = 0;
        super.onDestroy();
    }

    @Override
    protected void initView() {
        transaction = getSupportFragmentManager().beginTransaction();
        fragment = new WashCarQRCodeFragment();
        transaction.add(R.id.fragment, fragment);
        transaction.commit();
    }

    /**
     * Counts onStop calls since the last reset. The fragment skips its delayed camera opening when
     * this is above 1, and resets it to 0 after a decode.
     */
    public static int stopScheduleCount = 0;

    @Override
    protected void onStop() {
        // Clearing the flag makes the fragment's next resume wait for surfaceCreated instead of
        // opening the camera at once.
        fragment.hasSurface = false;
        stopScheduleCount++;
        super.onStop();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }


    public static void jumpActivity(Context mContext) {
        Intent intent = new Intent(mContext, ScanWashCarCodeActivity.class);
        mContext.startActivity(intent);
    }
}
