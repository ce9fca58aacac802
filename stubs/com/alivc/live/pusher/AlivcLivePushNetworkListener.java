// Stand-in for the Aliyun live pusher SDK: the listener told about the push connection.
package com.alivc.live.pusher;

public interface AlivcLivePushNetworkListener {
    void onNetworkPoor(AlivcLivePusher pusher);

    void onNetworkRecovery(AlivcLivePusher pusher);

    void onReconnectStart(AlivcLivePusher pusher);

    void onConnectFail(AlivcLivePusher pusher);

    String onPushURLAuthenticationOverdue(AlivcLivePusher pusher);

    void onSendDataTimeout(AlivcLivePusher pusher);

    void onConnectionLost(AlivcLivePusher pusher);

    void onReconnectSucceed(AlivcLivePusher pusher);

    void onSendMessage(AlivcLivePusher pusher);

    void onReconnectFail(AlivcLivePusher pusher);

    void onPacketsLost(AlivcLivePusher pusher);
}
