package com.calnoria.chating.tools.coreprogress.listener.impl;

import com.calnoria.chating.tools.coreprogress.listener.ProgressListener;

/**
 * A progress listener whose callbacks ProgressHandler runs on the main thread.
 */
public abstract class UIProgressListener implements ProgressListener {
}
