/*
 * Runs two food queries through Utils and passes each raw response string to one
 * RecipeTypeFragmentListener. The listener field is read when the response arrives, not when the
 * call starts, so a listener set or replaced mid-request still gets the result. A null listener
 * drops the result, and onError never reaches the listener.
 */
package com.calnoria.chating.model.impl;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.callback.RecipeTypeFragmentListener;
import com.calnoria.chating.tools.Utils;

public class UserRecipeFragmentModelImpl {

    private RecipeTypeFragmentListener listener;

    public void setListener(RecipeTypeFragmentListener listener) {
        this.listener = listener;
    }

    public void selectFoodByTagId(String tagId,String entityType,boolean isLike){
        // Errors are swallowed here, so the listener hears nothing when this request fails.
        Utils.selectFoodByTagId(tagId, entityType, isLike, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (listener == null){
                    return;
                }

                listener.getFoodByTagId(response);
            }
        });
    }

    /**
     * Foods of one user; like selectFoodByTagId, errors are dropped.
     */
    public void selectFoodByUserId(String userId,boolean isLike){
        Utils.selectFoodByUserId(userId, isLike, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (listener == null){
                    return;
                }

                listener.getFoodByUserId(response);
            }
        });
    }

}
