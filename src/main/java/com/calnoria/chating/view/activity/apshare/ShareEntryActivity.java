package com.calnoria.chating.view.activity.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

/**
 * 分享回调的activity
 */
public class ShareEntryActivity extends ShareCallbackActivity {

}
