/*
 * Serializable user profile: identity, age and sex strings, labels, privacy and block flags, and
 * several review status codes. The helper methods turn those codes into booleans, and then into
 * badge and sex icons. The badge chosen therefore depends on the order of the checks in
 * getUserDrawable and getUserDrawable2. Real-name verification here is a plain flag, separate from
 * the role-based check in UserRoleData.
 */
package com.calnoria.chating.dataNew;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserVo implements Serializable {
    public String ageTag;//年龄标签
    public boolean isCollected;//是否收藏了我
    public boolean isPassAli;//实名认证
    public int status7;//企业认证 2审核通过
    public PzOrderBean.ArriveVo arriveVo0;//已出发
    public PzOrderBean.ArriveVo arriveVo1;//已到达

    //实名认证
    public boolean aliAuth() {
        return isPassAli;
    }

    //企业认证
    public boolean isBusinessAuth() {
        // Only status7 equal to 2 counts; any other value, including the default 0, means not
        // verified.
        return status7 == 2;
    }

    public String userId;
    public String phone;
    public String icon;
    public String nickName;
    public String professional;
    public String age;//年龄
    public String sex;//性别 0-男 1-女
    public String inviteCode;

    public boolean online;

    public List<String> labels;
    public String hideInfo;//0不隐藏信息 1隐藏

    public boolean isBlack;//拉黑
    public boolean isCollect;//是否被收藏
    public boolean isPerson;//是否是人员

    public int status1;//1美食人审核 0无 1正在审核 2审核通过 3审核不通过
    public int status2;//2权威审核  0无 1正在审核 2审核通过 3审核不通过
    public int status3;//3商家审核  0无 1实体审核 2线上审核 3审核不通过
    public int status4;
    public int status5;
    public String sellerId;

    //美食人审核
    public boolean isPassFoodCat() {
        // True when either status1 or status2 is 2, so an approved status2 alone also passes this
        // check.
        return 2 == status1 || 2 == status2;
    }

    //商家审核
    public boolean isSellerPower() {
        // status3 values 1 and 2 both count; 0 and 3 do not.
        return status3 == 1 || status3 == 2;
    }

    //权威审核
    public boolean isOfficerPower() {
        return status2 == 2;
    }


    /**
     * 获取加大V缩略图
     */
    public Drawable getUserDrawable(Context mContext) {
        // The officer check must come before the food check, because status2 equal to 2 also
        // passes isPassFoodCat. For example, a user with status2 2 and status3 1 gets the officer
        // icon. When no check passes, the no-auth icon is returned.
        if (mContext == null) {
            return null;
        } else if (isOfficerPower()) {
            return mContext.getResources().getDrawable(R.mipmap.icon_experience_officer);
        } else if (isPassFoodCat()) {
            return mContext.getResources().getDrawable(R.mipmap.icon_gourmet);
        } else if (isSellerPower()) {
            return mContext.getResources().getDrawable(R.mipmap.icon_business);
        } else {
            return mContext.getResources().getDrawable(R.mipmap.icon_no_auth);
        }
    }

    /**
     * 获取加大V缩略图，没有认证的不显示（返回 null）
     */
    public Drawable getUserDrawable2(Context mContext) {
        // Uses the same check order as getUserDrawable, but returns null instead of the no-auth
        // icon, so callers must handle null.
        if (mContext == null) {
            return null;
        } else if (isOfficerPower()) {
            return mContext.getResources().getDrawable(R.mipmap.icon_experience_officer);
        } else if (isPassFoodCat()) {
            return mContext.getResources().getDrawable(R.mipmap.icon_gourmet);
        } else if (isSellerPower()) {
            return mContext.getResources().getDrawable(R.mipmap.icon_business);
        } else {
            return null;
        }
    }

    /**
     * Returns -1 instead of a resource id when status3 is 2, when sex is empty, or when sex is
     * neither "0" nor "1". Callers must check for -1 before using the result as a drawable id.
     */
    public int getSexDrawable() {
        if (status3 == 2 || StringUtils.isEmpty(sex)) {
            return -1;
        }
        if ("0".equals(sex)) {
            return R.drawable.sex_man;
        } else if ("1".equals(sex)) {
            return R.drawable.sex_woman;
        }
        return -1;
    }

    public boolean isHindMsg() {
        // Only the string "1" hides the info; null, "0" or any other value shows it.
        return "1".equals(this.hideInfo);
    }
}
