/*
 * Shows the crash screen and at once restarts the app. initView reads the restart activity class
 * and event listener that CustomActivityOnCrash put in the launching intent, then relaunches that
 * class. copyText is a separate static helper that puts text on the clipboard. The other
 * BaseActivity hooks are left empty.
 */
package com.calnoria;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;

public class CrashActivity extends BaseActivity {

    /**
     * Wraps the text in plain-text ClipData labelled "text" and sets it as the primary clip,
     * replacing whatever the clipboard held before.
     */
    public static void copyText(final Context context, final CharSequence text) {
        android.content.ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_crash;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        // Both values come from extras that CustomActivityOnCrash wrote into the intent that
        // started this screen.
        Class<? extends Activity> restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(getIntent());

        final CustomActivityOnCrash.EventListener eventListener = CustomActivityOnCrash.getEventListenerFromIntent(getIntent());

                // The restart runs from initView, so it starts as soon as the view is set up and
                // needs no user action. The listener is passed through so the library can report
                // the restart.
                CustomActivityOnCrash.restartApplicationWithIntent(CrashActivity.this, new Intent(CrashActivity.this, restartActivityClass), eventListener);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }
}
