/*
 * Immutable snapshot of one transfer step. All three fields are final, so a snapshot never changes
 * after construction and can be passed between threads as is.
 */
package com.calnoria.chating.tools.coreprogress.listener.impl.model;

import java.io.Serializable;

/**
 * One progress step: bytes so far, total bytes, finished or not.
 */
public class ProgressModel implements Serializable {
    private final long currentBytes;
    private final long contentLength;
    private final boolean done;

    public ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
