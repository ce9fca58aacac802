// Stand-in for the Aliyun real-person verification SDK: the listener told when a verification ends.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult rpResult, String token, String metaInfo);
}
