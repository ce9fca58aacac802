/*
 * Holds a user's profile together with numeric status codes for several certifications, and turns
 * those codes into yes/no checks and one badge image. Code outside these methods fills the public
 * fields. The check methods read status1 to status4 and status7. getUserDrawable calls some of
 * those checks in a fixed order to choose a single badge. The class is Serializable, and so is the
 * nested UmsAccountVo, so the whole object can be written with Java serialization.
 */
package com.calnoria.chating.model.user;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.List;

public class UserInfoNew implements Serializable {

    public List<String> labels;
    public String phone;
    public String nickName;
    public String email;
    public String inviteCode;
    public int status1;// 享美食
    public int status2;// 创美食
    public int status3;// 品牌商家
    public int status4;// 吃免单
    public int status5;// 保障金
    public int status7;// 企业认证
    public String st2EndDate;// 企业活动认证到期时间
    /**
     * Holds only the account balance; nothing in this class creates it, so check for null before
     * reading accountAmount.
     */
    public UmsAccountVo umsAccountVo;
    public String shopCoopEndDate;
    public boolean isCollect;
    public String icon;
    public int publishNum;
    public String id;
    public String professional;
    public int collectNum;
    public String sex;
    public int fansNum;
    public boolean isPerson;
    public boolean isViolate;
    public String age;
    public String userId;
    public String education;
    public boolean isBlack;
    public boolean isBlacked;// 对方是否拉黑了我
    public String ageTag;// 年龄标签
    public float score;
    public boolean isPassAli;
    public String tags;
    public boolean payGourmet;//微信和支付宝免单教学
    public String birthday;
    public boolean hasPassword;
    public boolean notify1, notify2, notify3, notify4;

    /**
     * A non-static inner class, so each instance is tied to an enclosing UserInfoNew.
     */
    public class UmsAccountVo implements Serializable {
        public double accountAmount;
    }

    /**
     * True when either status1 or status2 equals 2; for example, status1=0 and status2=2 gives
     * true.
     */
    public boolean isPassFoodCat() {
        return 2 == status1 || 2 == status2;
    }

    /**
     * Reads the same two fields but looks for 1. Both this and isPassFoodCat can be true at once,
     * for example when status1=2 and status2=1.
     */
    public boolean isPassingFoodCat() {
        return 1 == status1 || 1 == status2;
    }

    /**
     * Accepts both 1 and 2, so every case isPassingSellerPower reports is also counted here.
     */
    public boolean isSellerPower() {
        return status3 == 1 || status3 == 2;
    }

    public boolean isPassingSellerPower() {
        return status3 == 1;
    }

    public boolean isPassEatPay() {
        return status4 == 2;// status4 0 不显示免单视频，1认证中显示，2认证通过显示。
    }

    public boolean isApplyEatPay() {
        return status4 == 1;// status4 0 不显示免单视频，1认证中显示，2已开通
    }

    /**
     * Looks only at status2 == 2, so any user who passes this also passes isPassFoodCat.
     */
    public boolean isOfficerPower() {
        return status2 == 2;
    }

    //企业认证
    public boolean isBusinessAuth() {
        return status7 == 2;
    }


    /**
     * 显示认证标识
     */
    public Drawable getUserDrawable(Context context) {
        // Without a Context there are no resources to load from, so no badge is returned.
        if (context == null) return null;

        // The first matching branch wins. Since isOfficerPower implies isPassFoodCat, moving the
        // food check above this one would make the officer icon unreachable.
        if (isOfficerPower()) {// 官方认证优先级最高
            return context.getResources().getDrawable(
                    R.mipmap.icon_experience_officer);
        } else if (isPassFoodCat()) {
            return context.getResources().getDrawable(
                    R.mipmap.icon_gourmet);
        } else if (isSellerPower()) {
            return context.getResources().getDrawable(
                    R.mipmap.icon_business);
        } else {
            return context.getResources().getDrawable(
                    R.mipmap.icon_no_auth);
        }
    }
}
