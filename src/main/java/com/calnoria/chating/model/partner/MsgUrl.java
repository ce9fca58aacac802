/*
 * Picks the preview image for a media attachment: type "0" uses file_url itself, "1" and "2" use
 * cover_url, and any other type gives "".
 */
package com.calnoria.chating.model.partner;

public class MsgUrl {

    public double duration;
    public String type;
    public String file_url;
    public String cover_url;
    public String msg;
    public int sequence;

    /**
     * type must be non-null, because a switch on a null String throws NullPointerException.
     */
    public String getCoverShow() {
        String cover = "";
        switch (type) {
            case "0":
                cover = file_url;
                break;
            case "1":
                cover = cover_url;
                break;
            case "2":
                cover = cover_url;
                break;
        }
        return cover;
    }
}
