// Stand-in for the Aliyun number auth SDK: the listener told the outcome of a one-key login (a
// JSON string with "code" and "msg").
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
