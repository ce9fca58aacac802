/*
 * Wraps an order, its buyer and a member status string as an XBanner item; both banner accessors
 * return null, so it supplies no URL or title.
 */
package com.calnoria.chating.view.pz.vp;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.PzOrderBean;

public class PzMemberBannerInfo implements BaseBannerInfo {
    public PzOrderBean pzOrderBean;
    public UserVo buyer;
    public String memberStatus;

    @Override
    public String getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
