/*
 * Holds one rating entry with two tag objects and reads them without failing on null. The tag
 * comes from userRateTag1Vo, while the score and the display text come from userRateTag2Vo; a
 * missing object gives "".
 */
package com.calnoria.chating.model.user;

import org.apache.commons.lang.StringUtils;

public class UserRateHistroy_Rate {

    public int rateNum;
    public UserDetailInfo2 userVo;
    public AddressRateScoreData userRateTag1Vo;
    public AddressRateScoreData userRateTag2Vo;


    public String getTag() {
        if (userRateTag1Vo != null) {
            return userRateTag1Vo.tag;
        } else {
            return "";
        }
    }


    public String getScore() {
        if (userRateTag2Vo != null) {
            return userRateTag2Vo.score;
        } else {
            return "";
        }
    }


    /**
     * 显示标签以及关键字
     */
    public String getShowString() {
        // Returns "" when there is no score, and that is what makes UserRateHistroy drop the
        // entry. Otherwise the text is userRateTag2Vo's tag.
        if (userRateTag2Vo == null || StringUtils.isEmpty(userRateTag2Vo.score)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (userRateTag2Vo != null) {
            builder.append(userRateTag2Vo.tag);
        }
        return builder.toString();
    }

}
