/*
 * Passes two user requests made through Utils on to one RecipeTypeListener. collectPerson reports
 * both outcomes through focusFailure or focusSuccess, while getUserInfo passes on only the raw
 * response string and drops errors. The listener is read at callback time, and a null listener
 * ignores the result.
 */
package com.calnoria.chating.model.impl;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.callback.RecipeTypeListener;
import com.calnoria.chating.tools.Utils;

public class UserRecipeModelImpl {

    private RecipeTypeListener listener;

    public void setListener(RecipeTypeListener listener) {
        this.listener = listener;
    }

    public void collectPerson(String userId){
        Utils.collectUser(userId,new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (listener == null){
                    return;
                }

                listener.focusFailure();
            }

            @Override
            public void onResponse(String response) {
                if (listener == null){
                    return;
                }

                // The response body is not inspected; any successful reply counts as success.
                listener.focusSuccess();
            }
        });
    }

    public void getUserInfo(String userId){
        // Unlike collectPerson, a failure here gives the listener no signal.
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (listener == null){
                    return;
                }

                listener.getUserInfoSuccess(response);
            }
        });
    }

}
