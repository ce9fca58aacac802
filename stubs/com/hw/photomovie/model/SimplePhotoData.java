// Stand-in for PhotoMovie's SimplePhotoData (com.hw.photomovie, not served): a PhotoData made from
// a picture's uri and state.
package com.hw.photomovie.model;

import android.content.Context;

public class SimplePhotoData extends PhotoData {
    public SimplePhotoData(Context context, String uri, int state) {
        super(context, uri, state);
    }
}
