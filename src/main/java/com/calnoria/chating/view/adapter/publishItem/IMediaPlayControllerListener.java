/*
 * Declares five no-argument callbacks for a media playback controller.
 */
package com.calnoria.chating.view.adapter.publishItem;

public interface IMediaPlayControllerListener {
    void onHindView();
    void onShowView();
    void onShowLoading();
    void onCloseLoading();
    void onCompleted();
}
