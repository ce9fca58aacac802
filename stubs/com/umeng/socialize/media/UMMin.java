// Stand-in for the Umeng share SDK: a WeChat mini-program card to share. Nothing is shared here,
// so its parts are accepted and not used.
package com.umeng.socialize.media;

public class UMMin {

    public UMMin(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }

    public void setThumb(UMImage thumb) {
    }
}
