package com.calnoria.chating.view.selfview.asynctask;

import android.os.AsyncTask;

/**
 * AsyncTask put together from parts, over the reply texts:
 * MyAsyncTask.newBuilder().setDoInBackground(..).setPostExecute(..).setViewActive(..).start(response),
 * or the same calls one by one on a MyAsyncTask.Builder variable. The post-execute part is skipped
 * once the view says it is no longer active.
 */
public class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> implements IPublishProgress<Progress> {
    private final IDoInBackground<Params, Progress, Result> doInBackground;
    private final IPostExecute<Result> postExecute;
    private final IIsViewActive viewActive;

    private MyAsyncTask(Builder<Params, Progress, Result> builder) {
        this.doInBackground = builder.doInBackground;
        this.postExecute = builder.postExecute;
        this.viewActive = builder.viewActive;
    }

    /**
     * Without type arguments the builder takes String params and Void progress; setDoInBackground
     * fixes the result type.
     */
    public static <Params extends String, Progress extends Void, Result> Builder<Params, Progress, Result> newBuilder() {
        return new Builder<>();
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        return doInBackground == null ? null : doInBackground.doInBackground(this, params);
    }

    @Override
    protected void onPostExecute(Result result) {
        if (postExecute != null && (viewActive == null || viewActive.isViewActive())) {
            postExecute.onPostExecute(result);
        }
    }

    public static class Builder<Params, Progress, Result> {
        private IDoInBackground<Params, Progress, Result> doInBackground;
        private IPostExecute<Result> postExecute;
        private IIsViewActive viewActive;

        /** sets the work on this builder and returns it typed by the work's result */
        @SuppressWarnings("unchecked")
        public <R> Builder<Params, Progress, R> setDoInBackground(IDoInBackground<Params, Progress, R> doInBackground) {
            Builder<Params, Progress, R> builder = (Builder<Params, Progress, R>) this;
            builder.doInBackground = doInBackground;
            return builder;
        }

        public Builder<Params, Progress, Result> setPostExecute(IPostExecute<Result> postExecute) {
            this.postExecute = postExecute;
            return this;
        }

        public Builder<Params, Progress, Result> setViewActive(IIsViewActive viewActive) {
            this.viewActive = viewActive;
            return this;
        }

        @SafeVarargs
        public final MyAsyncTask<Params, Progress, Result> start(Params... params) {
            MyAsyncTask<Params, Progress, Result> task = new MyAsyncTask<>(this);
            task.execute(params);
            return task;
        }
    }
}
