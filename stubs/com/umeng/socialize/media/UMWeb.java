// Stand-in for the Umeng share SDK: a web page to share. Nothing is shared here, so its parts are
// accepted and not used.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
