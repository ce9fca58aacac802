// Stand-in for the Aliyun number auth SDK: a view the app adds to the auth page, with its tap
// handler. The page is never shown here, so the view is not placed.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    public static class RootViewId {
        public static final int ROOT_VIEW_ID_BODY = 0;
    }

    public static class Builder {

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
