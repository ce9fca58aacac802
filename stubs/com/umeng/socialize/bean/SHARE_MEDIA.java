// Stand-in for the Umeng share SDK: the platforms, each with the package of its client app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    ALIPAY("com.eg.android.AlipayGphone"),
    FACEBOOK("com.facebook.katana"),
    TWITTER("com.twitter.android");

    public final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }
}
