// Stand-in for the Umeng share SDK: sign-in options (no sign-in happens here, so they are not used).
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
