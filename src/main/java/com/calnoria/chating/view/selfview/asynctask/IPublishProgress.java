package com.calnoria.chating.view.selfview.asynctask;

/**
 * Handed to the background work of a {@link MyAsyncTask}.
 */
public interface IPublishProgress<Progress> {
}
