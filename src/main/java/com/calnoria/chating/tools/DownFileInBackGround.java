/*
 * Runs FileUtils.downFileToLocation on an AsyncTask worker with the first two strings given to
 * execute, in order. A null result counts as success and calls the listener on the main thread;
 * any other result is shown in a Toast as the error text.
 */
package com.calnoria.chating.tools;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public class DownFileInBackGround extends AsyncTask<String, Integer, String> {

    public interface downOverListener{
        void downOverDo();
    }

    downOverListener listener;
    private Context context;

    public DownFileInBackGround(Context context, downOverListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... args) {
        // Fewer than two arguments makes this throw ArrayIndexOutOfBoundsException on the worker
        // thread.
        return FileUtils.downFileToLocation(args[0], args[1]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(String msg) {
        if (msg != null) {
            Toast.makeText(context, "Download error: " + msg, Toast.LENGTH_LONG).show();
        } else {
            if (listener != null){
                listener.downOverDo();
            }
        }
    }
}
