package com.calnoria.chating.view.selfview.asynctask;

/**
 * The work of a {@link MyAsyncTask}, run on a background thread.
 */
public interface IDoInBackground<Params, Progress, Result> {
    Result doInBackground(IPublishProgress<Progress> publishProgress, Params... params);
}
