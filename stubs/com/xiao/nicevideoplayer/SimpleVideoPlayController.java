// Stand-in for NiceVideoPlayer's controller: an empty overlay that tells its listener when play
// reaches the end (which never happens without a decoder).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public class SimpleVideoPlayController extends FrameLayout {
    private OnComplePlayStateListener onComplePlayStateListener;

    public SimpleVideoPlayController(Context context) {
        super(context);
    }

    public void setOnComplePlayStateListener(OnComplePlayStateListener listener) {
        this.onComplePlayStateListener = listener;
    }

    public interface OnComplePlayStateListener {
        void onComple();
    }
}
