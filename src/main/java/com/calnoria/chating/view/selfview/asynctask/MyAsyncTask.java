package com.calnoria.chating.view.selfview.asynctask;

import android.os.AsyncTask;

/**
 * AsyncTask put together from parts, over String params (the reply texts):
 * MyAsyncTask.newBuilder().setDoInBackground(..).setPostExecute(..).setViewActive(..).start(response).
 */
public class MyAsyncTask<Result> extends AsyncTask<String, Void, Result> implements IPublishProgress<Void> {
    private final IDoInBackground<String, Void, Result> doInBackground;
    private IPostExecute<Result> postExecute;
    private IIsViewActive viewActive;

    private MyAsyncTask(IDoInBackground<String, Void, Result> doInBackground) {
        this.doInBackground = doInBackground;
    }

    /** the type arguments, when given, only document the task: setDoInBackground fixes them */
    public static <Params, Progress, R> Builder<Params, Progress, R> newBuilder() {
        return new Builder<>();
    }

    @Override
    protected Result doInBackground(String... params) {
        return doInBackground == null ? null : doInBackground.doInBackground(this, params);
    }

    @Override
    protected void onPostExecute(Result result) {
        if (postExecute != null && (viewActive == null || viewActive.isViewActive())) {
            postExecute.onPostExecute(result);
        }
    }

    public static class Builder<Params, Progress, R> {
        public <Result> TaskBuilder<Result> setDoInBackground(IDoInBackground<String, Void, Result> doInBackground) {
            return new TaskBuilder<>(new MyAsyncTask<>(doInBackground));
        }
    }

    public static class TaskBuilder<Result> {
        private final MyAsyncTask<Result> task;

        TaskBuilder(MyAsyncTask<Result> task) {
            this.task = task;
        }

        public TaskBuilder<Result> setPostExecute(IPostExecute<Result> postExecute) {
            task.postExecute = postExecute;
            return this;
        }

        public TaskBuilder<Result> setViewActive(IIsViewActive viewActive) {
            task.viewActive = viewActive;
            return this;
        }

        public MyAsyncTask<Result> start(String... params) {
            task.execute(params);
            return task;
        }
    }
}
