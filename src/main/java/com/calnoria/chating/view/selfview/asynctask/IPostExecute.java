package com.calnoria.chating.view.selfview.asynctask;

/**
 * Gets the result of a {@link MyAsyncTask} on the main thread.
 */
public interface IPostExecute<Result> {
    void onPostExecute(Result result);
}
