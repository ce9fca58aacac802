/*
 * Carries a rating summary for a period: total score, participant count and date range, plus the
 * users who rated. getUserIcons collects head-image urls from at most the first ten users and
 * returns an empty list when there are none. getShowTime formats the date range only when both
 * start and end dates are non-empty, otherwise it returns an empty string.
 */
package com.calnoria.chating.model.rate;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RateScoreHistroy implements Serializable {

    public int rateNum ;
    public int score ;//总分数
    public int num ; //人数
    public String createDate ; //当天日期
    public String startDate ;
    public String endDate ;
    public String orderId ;

    public List<UserDetailInfo2> userVoList ;

    public List<String> getUserIcons(){
        List<String> userImgUlr = new ArrayList<>();

        if(userVoList != null && userVoList.size()> 0){

            // Both bounds are checked, so a list of 25 users yields 10 urls and a list of 3 yields
            // 3.
            for (int i = 0; i < userVoList.size() && i <10 ; i++) {
                userImgUlr.add(userVoList.get(i).getHeadUrl());
            }
        }
        return userImgUlr;
    }

    public String getShowTime(){
        if(!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)){
            return TimeUtils.getIssueTimeDuringDay(startDate,endDate);
        }
        return "";
    }

    public List<UmsGradeVo> umsGradeVoList;
    public UserVo userVo;

    /**
     * A non-static inner class, so each instance belongs to an enclosing RateScoreHistroy
     * instance.
     */
    public class UmsGradeVo implements Serializable{
        public String orderId;
        public UserVo userVo;
    }
}
