/*
 * Wraps a Fresco ControllerListener and forwards each of its six image-loading callbacks to it
 * with the same arguments. Every callback first checks the wrapped listener for null, so a wrapper
 * built with null accepts all calls and does nothing.
 */
package com.calnoria.chating.utils.MyFrescoUtils;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;

/**
 * 代理监听给controllerListener友人
 */
public class DeliveryControllerListener<INFO> implements ControllerListener<INFO> {

    /**
     * Set only by the constructor and never replaced; may be null, which each forwarding method
     * checks before delegating.
     */
    private ControllerListener<INFO> listener;

    public DeliveryControllerListener(ControllerListener<INFO> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        if (listener != null) {
            this.listener.onSubmit(id, callerContext);
        }
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
        if (listener != null) {
            this.listener.onFinalImageSet(id,imageInfo,animatable);
        }
    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {
        if (listener != null) {
            this.listener.onIntermediateImageSet(id,imageInfo);
        }


    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        if (listener != null) {
            this.listener.onIntermediateImageFailed(id,throwable);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        if (listener != null) {
            this.listener.onFailure(id,throwable);
        }
    }

    @Override
    public void onRelease(String id) {
        if (listener != null) {
            this.listener.onRelease(id);
        }
    }

}
