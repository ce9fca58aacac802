// Stand-in for the Umeng verify SDK: a custom layout for the auth page, with its view hook. The
// page is never shown here, so the layout is not inflated.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {

    public static class Builder {

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
