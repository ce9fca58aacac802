// Stand-in for the Tencent LiteAV SDK: the live pusher, held only for its beauty settings. No
// camera or stream here.
package com.tencent.live2;

import com.tencent.liteav.beauty.TXBeautyManager;

public class V2TXLivePusher {
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
