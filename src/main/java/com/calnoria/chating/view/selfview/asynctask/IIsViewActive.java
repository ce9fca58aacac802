package com.calnoria.chating.view.selfview.asynctask;

/**
 * Asked before the result of a {@link MyAsyncTask} is handed on: a closed view gets none.
 */
public interface IIsViewActive {
    boolean isViewActive();
}
