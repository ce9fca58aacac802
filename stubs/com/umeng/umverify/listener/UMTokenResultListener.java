// Stand-in for the Umeng verify SDK: the listener told the outcome of a one-key login step (a JSON
// string with "code" and "msg").
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
