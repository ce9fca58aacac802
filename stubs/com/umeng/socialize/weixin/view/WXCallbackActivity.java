// Stand-in for the Umeng share SDK: the activity WeChat returns to after a share or sign-in.
// No share or sign-in is ever in progress here, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
