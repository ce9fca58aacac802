// Stand-in for PhotoMovie's PhotoData (com.hw.photomovie, not served): one picture of a photo movie,
// known by its uri (a path or URL).
package com.hw.photomovie.model;

import android.content.Context;

public abstract class PhotoData {
    protected final Context mContext;
    protected final String mUri;
    /** Where the picture stands: the app passes 2 for a local file ready to use. */
    protected final int mState;

    protected PhotoData(Context context, String uri, int state) {
        mContext = context;
        mUri = uri;
        mState = state;
    }

    public String getUri() {
        return mUri;
    }
}
