// Stand-in for the Aliyun number auth SDK: a custom layout for the auth page. The page is never
// shown here, so the layout is not inflated.
package com.mobile.auth.gatewayauth;

public class AuthRegisterXmlConfig {

    public static class Builder {

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
