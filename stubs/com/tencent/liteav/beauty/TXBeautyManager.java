// Stand-in for the Tencent LiteAV SDK: the beauty settings of a pusher. No video is processed
// here, so the settings are accepted and not used.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setRuddyLevel(float level) {
    }

    public void setFilterStrength(float strength) {
    }

    public void setFilter(Bitmap image) {
    }
}
