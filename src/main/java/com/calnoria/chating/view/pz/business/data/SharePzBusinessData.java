/*
 * Serializable record of one listing's details that is passed between screens as an Intent extra.
 * The join screen reads money, take_personal_num, collectInfo and stId from it. The other fields
 * are plain data with no logic of their own.
 */
package com.calnoria.chating.view.pz.business.data;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SharePzBusinessData implements Serializable {
    public String shopName1;
    public Date startDate1;
    public Date endDate1;
    public String province;
    public String city;
    public String town;
    public String tags;
    /**认证要求："1" 需要实名认证*/
    public String auth;
    public String prohibitions;
    public String organizer1;
    public String organizer2;
    public String organizer3;
    /**语音*/
    public boolean isOpen;
    public List<FileUrlsEntity> smsShareTablesMediaVoList;

    /**
     * 是否需要实名认证
     */
    public boolean isAuth() {
        return "1".equals(auth);
    }

    public String address;
    public String desc;
    /**奖品*/
    public String  topic;
    public String remark;

    public String stId;

    /**分享的id*/
    public String id;
    /**所属用户的userId*/
    public String userId;
    /**用户的昵称*/
    public String nickName;

    /**
     * Per-person amount. The join screen multiplies it by the party size, and shows the pay bar
     * only when it is above zero.
     */
    public double money;
    /**攒人数*/
    public int take_personal_num;
    /**店铺名称*/
    public String shopName;
    public Date startDate;
    public Date endDate;
    public List<TablesProcessMedia> smsShareTablesMediaFormList;
    /**吸烟*/
    public boolean isSmoke;
    /**留资*/
    public boolean collectInfo;
    /**预约*/
    public boolean isLeave;


    /**
     * Starts the media form list empty so callers can add to it without a null check. The other
     * list field stays null until it is set.
     */
    public SharePzBusinessData(){
        smsShareTablesMediaFormList = new ArrayList<>();
    }
}
