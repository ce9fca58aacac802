/*
 * Holds a sponsorship record: ids, status, money amounts and the attached user details. It also
 * has three getters that turn these fields into display values. getTagString maps the type code to
 * a fixed label, getImageCover takes the target user's head image, and getEntityLikes turns the
 * nested page of EntityLike records into a list of exactly 18 entries.
 */
package com.calnoria.chating.model.entity;

import com.calnoria.chating.model.partner.EntityLike;
import com.calnoria.chating.model.user.UserDetailInfo2;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class EntitySponsor {

    public String entityId;

    public String month;

    public String status;

    public String entityType;

    public Object entityVo;

    public String sponsorId;

    public String target;

    public String type;

    public String userId;

    public double money;

    public double moneyToUser;

    public double moneyToApp;

    public double monthIncome;

    public double monthPay;

    public double allMoneyToUser;

    public UserDetailInfo2 targetVo;

    public UserDetailInfo2 userVo;

    public UserAccountGroupIPage entitySponsorVoIPage;

    public String getTagString() {
        // StringUtils.equals is null-safe, so a null type, like any code not listed, falls through
        // to the empty string.
        if (StringUtils.equals(type, "16")) {
            return "维权厅";
        } else if (StringUtils.equals(type, "5")) {
            return "律 视";
        } else if (StringUtils.equals(type, "20")) {
            return "维权订单";
        } else if (StringUtils.equals(type, "5_1")) {
            return "曝光台";
        } else if (StringUtils.equals(type, "27_1")) {
            return "招 聘";
        }
        return "";
    }

    public String getImageCover() {
        // Without a target user there is no image, so an empty string is returned rather than
        // null.
        if (targetVo != null) {
            return targetVo.getHeadUrl();
        }

        return "";
    }


    /**
     * Returns null when the page or its records are missing; otherwise the result always holds 18
     * entries.
     */
    public List<EntityLike> getEntityLikes() {
        if (entitySponsorVoIPage != null && entitySponsorVoIPage.records != null) {
            if (entitySponsorVoIPage.records.size() > 18) {
                // subList returns a view backed by records, not a copy, so changes made through it
                // reach the page's own list.
                return entitySponsorVoIPage.records.subList(0, 18);
            }

            List<EntityLike> entityLikeList = new ArrayList<>();
            entityLikeList.addAll(entitySponsorVoIPage.records);
            // Example: 5 records leave 18 - 5 = 13 placeholders, each an empty EntityLike marked
            // with viewType "3"; exactly 18 records add none.
            int more = 18 - entitySponsorVoIPage.records.size();
            for (int i = 0; i < more; i++) {
                EntityLike entityLike = new EntityLike();
                entityLike.viewType = "3";
                entityLikeList.add(entityLike);
            }
            return entityLikeList;
        }

        return null;
    }
}
