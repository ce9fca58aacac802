// Stand-in for XBanner's BaseBannerInfo (com.xhb:xbanner, not served): what a banner item offers.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    String getXBannerUrl();

    String getXBannerTitle();
}
