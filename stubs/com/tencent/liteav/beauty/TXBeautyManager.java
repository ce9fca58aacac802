// Stand-in for the Tencent LiteAV SDK: the beauty settings of a pusher, kept as given (no video
// is processed here).
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private float filterStrength;
    private Bitmap filter;

    public void setBeautyLevel(float level) {
        this.beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        this.whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        this.ruddyLevel = level;
    }

    public void setFilterStrength(float strength) {
        this.filterStrength = strength;
    }

    public void setFilter(Bitmap image) {
        this.filter = image;
    }
}
