/*
 * Delivers progress messages on the main thread. Each message carries a ProgressModel in obj, and
 * its what code (START, UPDATE or FINISH) picks which abstract hook a subclass runs. The hook
 * receives the listener plus the model's byte counts and done flag. The listener is held only
 * weakly, so once it has been garbage collected, messages are silently dropped.
 */
package com.calnoria.chating.tools.coreprogress.listener.impl.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnoria.chating.tools.coreprogress.listener.impl.UIProgressListener;
import com.calnoria.chating.tools.coreprogress.listener.impl.model.ProgressModel;

import java.lang.ref.WeakReference;

public abstract class ProgressHandler extends Handler {

	public static final int START = 2;
	public static final int UPDATE = 1;
	public static final int FINISH = 3;

	/**
	 * Weak so that messages still queued on the main looper do not keep the listener, and whatever
	 * it references, alive.
	 */
	private final WeakReference<UIProgressListener> mUIProgressListenerWeakReference;

	public ProgressHandler(UIProgressListener listener) {
		// Bound to the main looper, so the hooks run on the UI thread whichever thread sends the
		// message.
		super(Looper.getMainLooper());
		this.mUIProgressListenerWeakReference = new WeakReference<>(listener);
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case START:
			UIProgressListener uiProgressListener = mUIProgressListenerWeakReference.get();
			if (uiProgressListener != null) {
				ProgressModel progressModel = (ProgressModel) msg.obj;
				// The hooks' totalBytes argument is the model's current byte count, not its
				// content length.
				long totalBytes = progressModel.getCurrentBytes();
				long contentLength = progressModel.getContentLength();
				boolean done = progressModel.isDone();
				start(uiProgressListener, totalBytes, contentLength, done);
			}
			break;
		case UPDATE:
			UIProgressListener uiProgressListener_update = mUIProgressListenerWeakReference.get();
			if (uiProgressListener_update != null) {
				ProgressModel progressModel = (ProgressModel) msg.obj;
				long totalBytes = progressModel.getCurrentBytes();
				long contentLength = progressModel.getContentLength();
				boolean done = progressModel.isDone();
				progress(uiProgressListener_update, totalBytes, contentLength, done);
			}
			break;
		case FINISH:
			UIProgressListener uiProgressListener_finish = mUIProgressListenerWeakReference.get();
			if (uiProgressListener_finish != null) {
				ProgressModel progressModel = (ProgressModel) msg.obj;
				long totalBytes = progressModel.getCurrentBytes();
				long contentLength = progressModel.getContentLength();
				boolean done = progressModel.isDone();
				finish(uiProgressListener_finish, totalBytes, contentLength, done);
			}
			break;
		default:
			// Unknown codes go to Handler's default handleMessage, which does nothing.
			super.handleMessage(msg);
			break;
		}
	}

	public abstract void progress(UIProgressListener uiProgressListener, long totalBytes, long contentLength, boolean done);

	public abstract void start(UIProgressListener uiProgressListener, long totalBytes, long contentLength, boolean done);

	public abstract void finish(UIProgressListener uiProgressListener, long totalBytes, long contentLength, boolean done);

}
