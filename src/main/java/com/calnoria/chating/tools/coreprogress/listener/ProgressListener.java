/*
 * Single-method callback that receives a progress count, a total and a done flag.
 */
package com.calnoria.chating.tools.coreprogress.listener;

public interface ProgressListener {

    void onProgress(long progress,long total,boolean done);

}
