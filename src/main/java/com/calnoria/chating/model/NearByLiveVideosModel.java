/*
 * Describes a video entry with owner, counter and tagging fields. It passes its first four values
 * up to FileUrlsEntity and also keeps its own public copies of them. Whether it counts as a live
 * video or as a video is decided from title and cover_url alone.
 */
package com.calnoria.chating.model;

import org.apache.commons.lang.StringUtils;

public class NearByLiveVideosModel extends FileUrlsEntity {

    public static final String ID_AVATAR = "avatar";
    public static final String ID_AVATAR_OTHER = "avatar_other";
    public static final String ID_PLUS = "plus";
    public String file_url;
    public String cover_url;
    public int watch_times;
    public String file_id;
    public String show_id;
    public String owner_name;
    public String avatar_url;
    public String owner_id;
    public double duration;

    public String title;
    public String privacy;
    public boolean is_collected;
    public int forward_times;
    public String create_date;
    public String tag;

    /**
     * Hands the same four values plus false to the parent constructor, then stores them again in
     * this class's own public fields, so both sets start equal.
     */
    public NearByLiveVideosModel(String file_url, String cover_url, int watch_times, String file_id) {
        super(file_url, cover_url, watch_times, file_id,false);
        this.file_url = file_url;
        this.cover_url = cover_url;
        this.watch_times = watch_times;
        this.file_id = file_id;
    }

    public NearByLiveVideosModel() {
    }

    /**
     * True for any non-empty title; StringUtils.isEmpty treats null and "" alike, so a title of
     * only spaces still counts.
     */
    public boolean isLiveVideo() {
        return !StringUtils.isEmpty(title);
    }

    @Override
    public boolean isVideo() {
        return cover_url != null && !cover_url.isEmpty() && !StringUtils.isEmpty(title);
    }

}
