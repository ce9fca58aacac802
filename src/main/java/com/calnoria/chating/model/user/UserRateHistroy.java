/*
 * Groups a user's rating records and converts them into display data. Impression ratings become an
 * array of strings, and plain ratings become tag/score pairs. Both conversions drop entries whose
 * text is empty. Both return null when their source list is null or empty, so callers must treat
 * null apart from an empty result.
 */
package com.calnoria.chating.model.user;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserRateHistroy {

    public List<UserRateHistroy_Rate> userImpressionRateVoList;
    public List<UserRateHistroy_Rate> userRateVoList;
    public UserDetailInfo2 userVo;


    /**
     * Each entry contributes the text from getShowString, and entries where it is empty are
     * dropped. The array can therefore be shorter than the list, or even empty.
     */
    public String[] getStringArray() {
        if (userImpressionRateVoList != null
                && userImpressionRateVoList.size() > 0) {

            List<String> listS = new ArrayList<>();

            for (int position = 0; position < userImpressionRateVoList
                    .size(); position++) {
                String newRate = userImpressionRateVoList.get(position)
                        .getShowString();
                if (!StringUtils.isEmpty(newRate)) {
                    listS.add(newRate);
                }
            }
            return listS.toArray(new String[listS.size()]);
        }
        return null;
    }


    public List<AddressRateScoreData> getShowValues() {
        if (userRateVoList != null
                && userRateVoList.size() > 0) {

            List<AddressRateScoreData> listS = new ArrayList<>();

            for (int position = 0; position < userRateVoList
                    .size(); position++) {

                // getScore reads userRateTag2Vo while getTag reads userRateTag1Vo, so each pair
                // takes its tag from the first object and its score from the second.
                String score = userRateVoList.get(position).getScore();
                if (!StringUtils.isEmpty(score)) {
                    AddressRateScoreData data = new AddressRateScoreData();
                    data.tag = userRateVoList.get(position).getTag();
                    data.score = userRateVoList.get(position).getScore();
                    listS.add(data);
                }
            }
            return listS;
        }
        return null;
    }
}
