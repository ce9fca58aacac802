// Stand-in for the IDsManager tallario SDK: the callback told how a sign-in flow ends.
package com.idsmanager.tallario.callback;

public interface DoraemonCallback {
    void onSuccess(String result);

    void onFailure(Exception e);
}
