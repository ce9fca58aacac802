// Stand-in for the Aliyun number auth SDK: the app's hook into a custom auth page layout. The page
// is never shown here, so onViewCreated is not called.
package com.mobile.auth.gatewayauth;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
