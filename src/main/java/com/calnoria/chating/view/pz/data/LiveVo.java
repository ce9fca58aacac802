/*
 * Plain data holder pairing a user with a background image URL and a live flag.
 */
package com.calnoria.chating.view.pz.data;

import com.calnoria.chating.dataNew.UserVo;

public class LiveVo {
    public UserVo userVo;
    public String bgUrl;
    public boolean isLive;//是否直播中
}
