// Stand-in for the Aliyun push SDK: the base activity that a notification opens. No push channel
// exists here, so it is a plain Activity.
package com.alibaba.sdk.android.push;

import android.app.Activity;

public class AndroidPopupActivity extends Activity {
}
