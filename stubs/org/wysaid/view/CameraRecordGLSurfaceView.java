// Stand-in for GPUImage-plus (org.wysaid): the camera view that records video. No camera or
// encoder here: a recording cannot start (its callback is told so) and ending one reports at once.
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetRecordingSize(int width, int height) {
    }

    public void startRecording(String filename, final StartRecordingCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.startRecordingOver(false);
            }
        });
    }

    public void endRecording(final EndRecordingCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.endRecordingOK();
            }
        });
    }

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }
}
