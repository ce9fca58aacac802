/*
 * Holds one user's or firm's profile and turns its raw code fields into display text, badge icons,
 * masked values and request maps. The role code in `type` is read through getUserRealType, which
 * maps an empty value to "0", and the role checks built on it decide which authen check applies,
 * which name is shown and whether sex text appears. Office details are kept as JSON text in
 * officeJson. Each office getter parses that text again through OfficeJsonToModel. Each office
 * setter parses it, changes one part and writes the whole string back. getSaveMap and
 * getSimpleSaveMap copy the non-empty fields into ArrayMap bodies under different key names.
 */
package com.calnoria.chating.model.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserDetailInfo2 implements Serializable {

    public boolean isSelect;
    public UserVo userVo;
    public String uuid;
    /**
     * 用户类型：0 普通用户 1 律师 7 律所 8 合作律师
     */
    public String type;
    /**
     * 冻结状态及原因
     */
    public BlackUser blacklist6Vo;
    private int isAuth = 0;// 账号认证状态
    private int isPass = 0;// 账号是否认证通过

    /**
     * Filled by setTags from a comma-separated string. getShowTags, getShowSplitTags,
     * getTagsClearData, checkMsgTotal and getSaveMap read it and treat null and empty the same
     * way.
     */
    public List<String> tags;//业务标签

    private List<String> userTagList;//用户画像

    /**
     * The first entry's fileUrl is the cover image in getBgCoverUrl, and getDelBgIds joins the ids
     * of all entries.
     */
    public List<IssueDetailDataUrls> bgList;//背景墙

    public int distanceLimit;//可见范围
    public int sexLimit;

    public String my_black;
    private String token;//token信息
    public String nickName;//昵称
    /**
     * 性别：0 男 1 女
     */
    public String sex;
    public String status;//状态
    public int status1;
    public int status2;
    public int status3;
    public int status4;
    public int status5;
    public int status7;//企业认证 2审核通过
    public String userId;//用户id
    public String phone;//手机号码
    public String authen;//1 通过  2 失败 0 待认证
    public String age;//年龄
    public String professional;//职业
    public String companyName;//公司名
    public String license;//营业执照
    public String orgNo;//统一社会信用代码

    public String roomTheme;
    public String roomJson;
    private String province;//省
    public String town;//县 区
    public String city;//市
    public long room_left_minute;

    public boolean collect;
    public boolean collectUser; //是否收藏过他
    private String role;

    public String supportWelfare;//是否有福利
    public String supportVip;//是否支持vip

    public int num;
    public Collect collect_info;

    /**
     * 擅长业务
     */
    public String consultationJson;
    /**
     * 职业背景
     */
    public String professionalJson;
    /**
     * 教育背景
     */
    public String educationJson;
    /**
     * getEducationString maps the codes 10 to 100 in steps of 10; getBaseInfo leaves out a value
     * of 0 or below.
     */
    public int education;//学历

    private String systemJson;

    public boolean isBlack;
    public boolean isCollect;
    public boolean isCollected;//是否收藏了我
    public String hasPwd;//是否设置密码
    private int saleNum;
    private int rate;//响应率
    public String rateScore;

    /**
     * 简介
     */
    private String description;

    public int workYear;// 从业时间

    public String idcardNo;//身份证号码

    private String nation;//民族
    /**
     * 从业资质
     */
    public String urls;
    /**
     * Returned by both getHeadUrl and getAvatar_url, and used as the cover image when bgList is
     * empty.
     */
    public String icon;//头像链接
    public List<IssueDetailDataUrls> entityMediaList;
    /**
     * 详细地址
     */
    private String address;
    public String isHidden;
    public String extarString;//扩展字段
    public int extarType;
    public String longitude;//经度
    public String latitude;//纬度
    private String realCity;//真实定位市
    public String inviteCode;//邀请码
    private String title;
    public String realName;//真实姓名
    private String updateDate;//更新时间
    @Deprecated
    public String createDate;
    private String email;//邮箱
    private String deviceType;//设备类型
    private String country;//国家

    public String hideInfo;//是否隐藏用户信息
    public String newType;

    public String roomStatus;//进入包厢开关
    private int violateCount;//是否为违规用户，是的话，大于0
    private int fansNum;
    private int score4;
    public int blogLikeNum;//点赞数
    public int score3;//是否开通支付宝支付
    public int score1;//接单状态 1 开启 0关闭
    public int score2;//美食家认证状态 1 已认证 2 认证中 3 认证失败
    public int score5;//商家认证状态 1 已通过 2 审核中 3 失败
    public String onlineStatus; //1 在线 0离线
    public int score6;//是否为体验官

    /**
     * [{
     * "type": "",
     * "reason": ""
     * }]
     */
    public ArrayList<ReasonInfo> reason_info;
    public String delFlag;//用户状态

    public String credit;//信用
    /**
     * getShowUserRoomNum caps this value at "99+" for display.
     */
    public int roomUserNum;
    public int roomAllUserNum;
    public String isAudio;
    public int collectedNum;

    public int impressionRateNum;

    public String companyLogo;

    /**
     * Picks a badge by fixed priority: officer first, then gourmet, then business. Unlike
     * getUserDrawable, it also shows the gourmet badge while score2 is 2 and the business badge
     * while score5 is 2, so pending states get a badge too. A null context returns null before any
     * resource lookup.
     */
    public Drawable getUserDrawableIng(Context context) {
        if (context == null) {
            return null;
        }
        // Checked first because isPassFoodCat is also true when score6 is 1. With score6 == 1 and
        // score2 == 0 the officer icon wins and the gourmet branch is never reached.
        if (isOfficerPower()) {
            return context.getResources().getDrawable(R.mipmap.icon_experience_officer);
        }
        if (isPassFoodCat() || isFoodStateIng()) {
            return context.getResources().getDrawable(R.mipmap.icon_gourmet);
        }
        if (isSellerPower() || isSellerIng()) {
            return context.getResources().getDrawable(R.mipmap.icon_business);
        }
        return null;
    }

    /**
     * Same priority as getUserDrawableIng, but only passed states count. With score2 == 2 and
     * score5 == 2 this returns null, while the Ing variant returns the gourmet icon.
     */
    public Drawable getUserDrawable(Context context) {
        if (context == null) {
            return null;
        }
        if (isOfficerPower()) {
            return context.getResources().getDrawable(R.mipmap.icon_experience_officer);
        }
        if (isPassFoodCat()) {
            return context.getResources().getDrawable(R.mipmap.icon_gourmet);
        }
        if (isSellerPower()) {
            return context.getResources().getDrawable(R.mipmap.icon_business);
        }
        return null;
    }

    public CompanyStaffVo companyStaffVo;
    public String more;
    public boolean open_room;//是否在开包厢

    /**
     * 是否是账号拉黑关系
     */
    public boolean is_black;
    public boolean is_my_black;

    /**
     * 是否在视频中
     */
    public boolean join_room;

    /**
     * score5 codes, as used by isSellerPower, isSellerIng and isSellerFail: 1 passed, 2 in review,
     * 3 failed. Any other value makes all three false.
     */
    public boolean isSellerPower() {
        return score5 == 1;
    }

    public boolean isGaoDeData() {
        return "1".equals(isHidden);
    }

    public boolean isSellerIng() {
        return score5 == 2;
    }

    public boolean isOfficerPower() {
        return score6 == 1;
    }

    public boolean isSellerFail() {
        return score5 == 3;
    }

    public boolean isHindMsg() {
        return "1".equals(hideInfo);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Maps score2 to a button label: 1, 2 and 3 get their own text, and any other value, including
     * the default 0, falls through to the "start" label.
     */
    public String getFoodStateString() {
        if (1 == score2) {
            return "已认证";
        }
        if (2 == score2) {
            return "认证中";
        }
        if (3 == score2) {
            return "重新认证";
        }
        return "立即认证";
    }

    public boolean isFoodStateFail() {
        return score2 == 3;
    }

    public boolean isFoodStateIng() {
        return score2 == 2;
    }

    /**
     * True for an approved score2 or for score6 == 1, so a user with score6 set counts as passed
     * here even with score2 still 0.
     */
    public boolean isPassFoodCat() {
        return 1 == score2 || 1 == score6;
    }

    public boolean isDelUser() {
        return "1".equals(delFlag);
    }

    /**
     * blacklist6Vo may be absent. A null value counts as not frozen, and getDJReason then returns
     * "" instead of null.
     */
    public boolean isDJUser() {
        if (blacklist6Vo != null) {
            return blacklist6Vo.black;
        }
        return false;
    }

    public String getDJReason() {
        if (blacklist6Vo != null) {
            return blacklist6Vo.content;
        }
        return "";
    }

    /**
     * Example: 100 gives "99+", and 99 gives "99". The cap applies only above 99, so a negative
     * count is printed as it is.
     */
    public String getShowUserRoomNum() {
        if (this.roomUserNum > 99) {
            return "99+";
        }
        return String.valueOf(this.roomUserNum);
    }

    /**
     * Joins sex, age with its unit, profession and education with "·", adding a separator only
     * once the builder holds text. Example: sex "1", age "25", professional "Chef", education 60
     * gives "女·25岁·Chef·本科".
     */
    public String getBaseInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(sex)) {
            // getSexString returns "" for type "7" or for sex codes other than "0" and "1". The
            // builder then stays empty, so the age that follows gets no leading separator.
            stringBuilder.append(getSexString());
        }
        if (!StringUtils.isEmpty(age)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("·");
            }
            stringBuilder.append(age);
            stringBuilder.append("岁");
        }
        if (!StringUtils.isEmpty(professional)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("·");
            }
            stringBuilder.append(professional);
        }
        // The check is on the code being above 0, not on getEducationString finding a label. A
        // value such as 15 still adds the separator, followed by an empty label.
        if (education > 0) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("·");
            }
            stringBuilder.append(getEducationString());
        }
        return stringBuilder.toString();
    }

    public boolean isPassAli() {
        return 1 == score3;
    }

    public void setPassAliSuccess() {
        score3 = 1;
    }

    /**
     * Both isOpenOrder and canBeSupport read the same score1 == 1 test, so they always agree.
     */
    public boolean isOpenOrder() {
        return 1 == score1;
    }

    public boolean canBeSupport() {
        return 1 == score1;
    }

    /**
     * Returns collectUser, not the isCollect field. The method and the field with the same name
     * can hold different values.
     */
    public boolean isCollect() {
        return collectUser;
    }

    public boolean hasPhone() {
        return !StringUtils.isEmpty(phone);
    }

    public void setBgList(List<IssueDetailDataUrls> bgList) {
        this.bgList = bgList;
    }

    /**
     * 要删除的背景墙
     *
     * @return
     */
    public String getDelBgIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (bgList != null && bgList.size() > 0) {
            for (int i = 0; i < bgList.size(); i++) {
                if (!StringUtils.isEmpty(bgList.get(i).id)) {
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(bgList.get(i).id);
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(bgList.get(i).id);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isOnline() {
        return "1".equals(onlineStatus);
    }

    public String getRoomJson() {
        return roomJson;
    }

    public void setRoomJson(String roomJson) {
        this.roomJson = roomJson;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLiveUserInfo() {
        return nickName;
    }

    /**
     * Also treats the literal text "null" as empty, so a field that holds that word shows as "".
     */
    public String getProfessional() {
        if (StringUtils.isEmpty(professional) || "null".equals(professional)) {
            return "";
        }
        return professional;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The string is split on commas, with no trimming. "a,b" gives ["a", "b"], and an empty string
     * gives a list holding one empty entry. Passing null clears the list to null.
     */
    public void setTags(String tags) {
        if (tags != null) {
            String[] ss = tags.split(",");
            this.tags = new ArrayList<>();
            this.tags.addAll(Arrays.asList(ss));
        } else {
            this.tags = null;
        }
    }

    /**
     * Falls back to the avatar URL when there is no background image, so the result is null only
     * if both are missing.
     */
    public String getBgCoverUrl() {
        if (bgList != null && bgList.size() > 0) {
            return bgList.get(0).fileUrl;
        }
        return getAvatar_url();
    }

    public String getRoomIsAudio() {
        return isAudio;
    }

    public void setRoomIsAudio(String isAudio) {
        this.isAudio = isAudio;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean getHasPwd() {
        return "1".equals(hasPwd);
    }

    public String getUser_new_type() {
        return type;
    }

    public String getUser_type() {
        return type;
    }

    public void setUser_type(String type) {
        this.type = type;
    }

    public String getOrg_no() {
        return orgNo;
    }

    /**
     * Appends " +" and the count only when num is positive. Example: num 3 gives "案 宗 +3".
     */
    public String getCaseMineString(boolean mine) {
        StringBuilder stringBuilder = new StringBuilder();
        if (mine) {
            stringBuilder.append("案 宗");
        } else {
            stringBuilder.append("案 宗");
        }
        if (num > 0) {
            stringBuilder.append(" +");
            stringBuilder.append(num);
        }
        return stringBuilder.toString();
    }

    /**
     * Reached only with non-empty officeJson. The parsed model is used directly, so text that does
     * not parse to a model surfaces here as a null dereference.
     */
    public String getOfficeAddressAll() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().getOfficeAddressAll();
        }
        return "";
    }

    public String getAddress() {
        return address;
    }

    public String getAddressAll() {
        if (!StringUtils.isEmpty(address)) {
            return address.trim();
        }
        return "";
    }

    /**
     * Masks every character except the last. Example: "Alice" gives "****e". Null or empty input
     * is returned unchanged, so a null stays null.
     */
    public String getRealNameHint() {
        if (!StringUtils.isEmpty(realName)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < realName.length(); i++) {
                if (realName.length() - 1 == i) {
                    stringBuilder.append(realName.charAt(i));
                } else {
                    stringBuilder.append("*");
                }
            }
            return stringBuilder.toString();
        }
        return realName;
    }

    public boolean isWelfare() {
        return "1".equals(supportWelfare);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * StringUtils.equals is null-safe, so two nulls match. The address is compared through
     * getShowAddressEnd, which strips the region prefix, so `ads` must be the street part only.
     */
    public boolean checkSomeLocation(String pro, String ci, String to, String ads) {
        return StringUtils.equals(pro, province) && StringUtils.equals(ci, city)
                && StringUtils.equals(to, town)
                && StringUtils.equals(ads, getShowAddressEnd());
    }

    public boolean isVip() {
        return "8".equals(getUserRealType());
    }

    /**
     * Returns the first missing item's prompt, in a fixed order: office info, tags, credentials,
     * real name, ID number. Returns "" when all are present. The office check comes first, so the
     * other prompts only appear once officeJson is set.
     */
    public String checkMsgTotal() {
        if (StringUtils.isEmpty(officeJson)) {
            return "请完善事务所信息";
        }
        LSOfficeModel officeModel = OfficeJsonToModel();
        if (tags == null || tags.size() == 0) {
            return "请选择业务标签";
        }
        if (StringUtils.isEmpty(urls)) {
            return "请上传从业资质";
        }
        if (StringUtils.isEmpty(realName)) {
            return "请填写真实姓名";
        }
        if (StringUtils.isEmpty(idcardNo)) {
            return "请填写身份证信息";
        }
        return "";
    }

    public void setNick_name(String nick_name) {
        this.nickName = nick_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcardNo = idcard_no;
    }

    public void setReal_name(String real_name) {
        this.realName = real_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Builds an update body from non-empty fields. "id" and "workYear" are put unconditionally,
     * the int autoboxed. license, address and tags get a fixed marker string when empty. An empty
     * value is therefore sent as that marker, not simply left out.
     */
    public Map getSaveMap() {
        Map map = new ArrayMap();
        map.put("id", userId);
        if (!StringUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        if (!StringUtils.isEmpty(realName)) {
            map.put("realName", realName);
        }
        if (!StringUtils.isEmpty(idcardNo)) {
            map.put("idcardNo", idcardNo);
        }
        if (!StringUtils.isEmpty(companyName)) {
            map.put("companyName", companyName);
        }
        if (!StringUtils.isEmpty(license)) {
            map.put("license", license);
        } else {
            // The marker used for an empty value is the same literal for every key. Changing it on
            // one key alone would make the fields differ.
            map.put("license", "%fnull");
        }
        if (!StringUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        if (!StringUtils.isEmpty(province)) {
            map.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!StringUtils.isEmpty(town)) {
            map.put("town", town);
        }
        if (!StringUtils.isEmpty(address)) {
            map.put("address", address);
        } else {
            map.put("address", "%fnull");
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        map.put("workYear", workYear);
        // The key depends on the case. A non-empty list goes under "tagList" as a List, while an
        // empty or null one puts the marker under "tags".
        if (tags != null && tags.size() > 0) {
            map.put("tagList", tags);
        } else {
            map.put("tags", "%fnull");
        }
        // Sent under "officeJson" here but under "office_json" in getSimpleSaveMap, so each map
        // must keep its own key spelling.
        if (!StringUtils.isEmpty(officeJson)) {
            map.put("officeJson", officeJson);
        }

        if (!StringUtils.isEmpty(supportWelfare)) {
            map.put("supportWelfare", supportWelfare);
        }

        if (!StringUtils.isEmpty(supportVip)) {
            map.put("supportVip", supportVip);
        }


        MyLog.i("test", "save consultation:" + consultationJson);

        if (!StringUtils.isEmpty(consultationJson)) {
            map.put("consultationJson", consultationJson);
        }

        if (!StringUtils.isEmpty(professionalJson)) {
            map.put("professionalJson", professionalJson);
        }

        if (!StringUtils.isEmpty(educationJson)) {
            map.put("educationJson", educationJson);
        }

        return map;
    }

    public void setLatLong(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setLocation(String province, String city, String town, String address) {
        this.province = province;
        this.city = city;
        this.town = town;
        this.address = address;
    }

    /**
     * Returns the part of the address after the region name. The prefix is town, or city when town
     * is empty, but province replaces it whenever city is empty, even if town is set. Example:
     * town "Eastside", address "Eastside Road 5" gives " Road 5".
     */
    public String getShowAddressEnd() {
        if (!StringUtils.isEmpty(address)) {
            String pre = town;
            if (StringUtils.isEmpty(pre)) {
                pre = city;
            }

            if (StringUtils.isEmpty(city)) {
                pre = province;
            }

            // String.split takes a regular expression, and only element [1] is returned. If the
            // prefix appears twice, only the text between the first and second occurrence comes
            // back. An address without the prefix gives "".
            if (!StringUtils.isEmpty(pre) && address.contains(pre) && address.split(pre).length > 1) {
                return address.split(pre)[1];
            } else {
                return "";
            }
        } else {
            // An empty address is returned as it is, so this branch yields null or "" to match the
            // input.
            return address;
        }
    }

    public int getEducation() {
        return education;
    }

    /**
     * fastjson serializes the list as a JSON array. A null or empty list gives "" instead of "[]".
     */
    public String getReasonInfoString() {
        if (reason_info != null && reason_info.size() > 0) {
            return JSON.toJSONString(reason_info);
        } else {
            return "";
        }
    }

    public String getEducationString() {
        String ed = "";

        switch (education) {
            case 10:
                ed = "小学";
                break;
            case 20:
                ed = "初中";
                break;
            case 30:
                ed = "高中";
                break;
            case 40:
                ed = "中专";
                break;
            case 50:
                ed = "大专";
                break;
            case 60:
                ed = "本科";
                break;
            case 70:
                ed = "研究生";
                break;
            case 80:
                ed = "硕士";
                break;
            case 90:
                ed = "博士";
                break;
            case 100:
                ed = "博士后";
                break;
        }
        return ed;
    }

    /**
     * The mask has a fixed length and does not follow the real ID length. Example:
     * "123456789012345678" with show=true gives "*********5678". With show=false it gives 18
     * stars. IDs of 10 characters or fewer always give "***".
     */
    public String getShowIdCard(boolean show) {
        if (StringUtils.isEmpty(idcardNo)) {
            return "";
        }

        if (idcardNo.length() > 10) {
            if (show) {
                return "*********"
                        + idcardNo.substring(idcardNo.length() - 4, idcardNo.length());
            } else {
                return "******************";
            }
        } else {
            return "***";
        }
    }

    public String getSex() {
        return sex;
    }

    public String getIdcard_no() {
        return idcardNo;
    }

    public String getProvince() {
        return this.province;
    }

    public String getTown() {
        return town;
    }

    public String getCity() {
        return city;
    }

    /**
     * Only for type "7" with a non-empty companyName is the company name shown. Every other case
     * returns nickName, which may be null.
     */
    public String getShowNickName() {
        if (isNoPerson() && !StringUtils.isEmpty(getOfficeName())) {
            return getOfficeName();
        }
        return nickName;
    }

    public String getReal_name() {
        return realName;
    }

    public boolean isNoPerson() {
        if ("7".equals(getUserRealType())) {
            return true;
        }
        return false;
    }

    public boolean isPassCompany() {
        return "7".equals(getUserRealType());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick_name() {
        return nickName;
    }

    /**
     * Tags at index maxCount and above are skipped, but the loop still visits them. The separator
     * goes before every kept tag except the first. Example: tags a, b, c with maxCount 2 and "/"
     * give "a/b". A result equal to "[]" after cleaning is reported as "".
     */
    public String getShowTags(int maxCount, String separate) {
        if (tags == null || tags.size() == 0) {
            return "";
        }
        StringBuilder total = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i < maxCount) {
                if (i == 0) {
                    total.append(Utils.clearString(tags.get(i)));
                } else {
                    total.append(separate);
                    total.append(Utils.clearString(tags.get(i)));
                }
            }
        }
        if (StringUtils.equals(total.toString(), "[]")) {
            return "";
        }
        return total.toString();
    }

    /**
     * Same joining as getShowTags with a comma and no limit.
     */
    public String getShowSplitTags() {
        if (tags == null || tags.size() == 0) {
            return "";
        }
        StringBuilder total = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i == 0) {
                total.append(Utils.clearString(tags.get(i)));
            } else {
                total.append(",");
                total.append(Utils.clearString(tags.get(i)));
            }
        }
        if (StringUtils.equals(total.toString(), "[]")) {
            return "";
        }
        return total.toString();
    }

    /**
     * Returns null, not an empty list, when tags is null or empty. Tags that clean to an empty
     * string are dropped, so a non-null result can still be empty.
     */
    public List<String> getTagsClearData() {
        List<String> clearList = new ArrayList<>();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                if (!StringUtils.isEmpty(Utils.clearString(tags.get(i)))) {
                    clearList.add(Utils.clearString(tags.get(i)));
                }
            }
        } else {
            return null;
        }
        return clearList;
    }

    public String getShowTags(int maxCount) {
        return getShowTags(maxCount, ",");
    }

    /**
     * entityType and shareType are both 2. The title goes through getShowNickName, so firm
     * accounts share under the company name. Both link fields append the raw userId.
     */
    public ShareModel getSharePersonModel() {
        ShareModel shareModel = new ShareModel();

        shareModel.entityId = userId;
        shareModel.entityType = String.valueOf(2);
        shareModel.shareType = 2;
        shareModel.title = getShowNickName();
        shareModel.imgUrl = getHeadUrl();
        shareModel.targeUrl = "https://share.example/leoel/mynear.html?" + userId;
        shareModel.weChatUrl = "pages/index/lawyer/lawMain?pub_id=" + userId;

        return shareModel;
    }

    /**
     * 解析json
     */
    public ArrayList<ReasonInfo> getResonFromString(String json) {
        if (!StringUtils.isEmpty(json)) {
            List<Map<String, Object>> list = JSONUtil.getList(json);
            ArrayList<ReasonInfo> arrayList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ReasonInfo reasonInfo = new ReasonInfo();
                reasonInfo.type = "" + list.get(i).get("type");
                reasonInfo.reason = "" + list.get(i).get("reason");
                arrayList.add(reasonInfo);
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Null city or town is appended as the text "null". Once the joined text passes 10 characters
     * only the town is returned. Example: city "Springfield" (11 characters) always gives just the
     * town.
     */
    public String getSimpleAddress() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(city);
        stringBuilder.append(" · ");
        stringBuilder.append(town);
        if (stringBuilder.length() > 10) {
            return town;
        }
        return stringBuilder.toString();
    }

    /**
     * Because getUserRealType turns empty into "0", this is true exactly when type is null, empty
     * or "0".
     */
    public boolean isNormalPerson() {
        return StringUtils.equals("0", getUserRealType())
                || StringUtils.isEmpty(getUserRealType());
    }

    public boolean isPassLawyer() {
        return StringUtils.equals("1", getUserRealType())
                || StringUtils.equals("8", getUserRealType());
    }

    public boolean isLawyer() {
        return StringUtils.equals("1", getUserRealType());
    }

    /**
     * 合作律师或者会员
     *
     * @return
     */
    public boolean isPartnerLawyer() {
        return StringUtils.equals("8", getUserRealType());
    }

    /**
     * The authen checks split by account kind. The *Info variants apply only to non-normal types,
     * and isFailPass and isPassing only to normal ones. Each compares authen with "1" passed, "2"
     * failed or "0" pending and returns false for the other kind.
     */
    public boolean isPassInfo() {
        if (!isNormalPerson()) {
            return "1".equals(authen);
        }
        return false;
    }

    public boolean isFailPass() {
        if (isNormalPerson()) {
            return "2".equals(authen);
        }
        return false;
    }

    public boolean isFailPassInfo() {
        if (!isNormalPerson()) {
            return "2".equals(authen);
        }
        return false;
    }

    public boolean isPassing() {
        if (isNormalPerson()) {
            return "0".equals(authen);
        }
        return false;
    }

    public boolean isInfoPassing() {
        if (!isNormalPerson()) {
            return "0".equals(authen);
        }
        return false;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 得到律所地址
     *
     * @return
     */
    public Map getOfficeAddressMap() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().getOfficeAddress();
        }
        return null;
    }

    /**
     * JSON text of an LSOfficeModel. It is the only store for office phone, address, description,
     * position and license, so office setters must go through OfficeJsonToModel and
     * getSaveMapString rather than editing the text.
     */
    public String officeJson;

    /**
     * Parses on every call, with no caching. Callers that read several office fields parse the
     * same text several times.
     */
    public LSOfficeModel OfficeJsonToModel() {
        if (!StringUtils.isEmpty(officeJson)) {
            return JSONUtil.getData(officeJson, LSOfficeModel.class);
        }
        return null;
    }

    /**
     * @return 律所执照
     */
    public String getOfficeLicense() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().getOfficeLicense();
        }
        return "";
    }

    /**
     * Read-modify-write: the current model is parsed, or a new one made when officeJson is empty,
     * one field is set, and the whole JSON is rebuilt. The other office fields keep their parsed
     * values. The office setters below follow the same steps.
     */
    public void setOfficeLicense(String s) {
        LSOfficeModel lsOfficeModel = OfficeJsonToModel();
        if (lsOfficeModel == null) {
            lsOfficeModel = new LSOfficeModel();
        }
        lsOfficeModel.license = s;
        officeJson = lsOfficeModel.getSaveMapString();
    }


    public String getOfficeCredit() {
        return credit;
    }

    public void setOfficeCredit(String value) {
        credit = value;
    }

    /**
     * @return 座机号
     */
    public String getOfficeTelPhone() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().getOfficeTelPhone();
        }
        return "";
    }

    /**
     * @return 手机号
     */
    public String getOfficePhone() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().getOfficePhone();
        }
        return "";
    }

    public String getOfficeEmail() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().getOfficeEmail();
        }
        return "";
    }


    public String getOfficeName() {
        return companyName;
    }

    public void setOfficeName(String value) {
        companyName = value;
    }

    /**
     * Sets all three contact fields at once. Passing null for one clears that field in the stored
     * JSON.
     */
    public void setOfficePhones(String p, String m, String e) {
        LSOfficeModel model = OfficeJsonToModel();
        if (model == null) {
            model = new LSOfficeModel();
        }
        model.phone = p;
        model.mobile = m;
        model.email = e;
        officeJson = model.getSaveMapString();
    }

    public String getOfficePhoneSimple() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().getOfficePhoneSimple();
        }
        return "";
    }

    /**
     * @return 律所简介及教育、职业背景
     */
    public String getOfficeDescAndEducation() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(officeJson)) {
            if (!StringUtils.isEmpty(OfficeJsonToModel().description)) {
                stringBuilder.append(OfficeJsonToModel().description);

                if (!StringUtils.isEmpty(educationJson)) {
                    stringBuilder.append("\n教育及职业背景\n");

                    List<Map<String, Object>> list = JSONUtil.getList(educationJson);

                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                // Each entry's "item" value is appended as an Object, so a missing
                                // key is appended as the text "null".
                                stringBuilder.append(list.get(i).get("item"));
                            } else {
                                stringBuilder.append("\n");
                                stringBuilder.append(list.get(i).get("item"));
                            }
                        }
                    }
                }

                if (!StringUtils.isEmpty(professionalJson)) {
                    stringBuilder.append("\n");

                    List<Map<String, Object>> list = JSONUtil.getList(professionalJson);

                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                stringBuilder.append(list.get(i).get("item"));
                            } else {
                                stringBuilder.append("\n");
                                stringBuilder.append(list.get(i).get("item"));
                            }
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    public String getOfficeDesc() {
        if (!StringUtils.isEmpty(officeJson)) {
            if (!StringUtils.isEmpty(OfficeJsonToModel().description)) {
                return OfficeJsonToModel().description;
            }
        }
        return "";
    }

    public void setOfficeDesc(String s) {
        LSOfficeModel model = OfficeJsonToModel();
        if (model == null) {
            model = new LSOfficeModel();
        }
        model.description = s;
        officeJson = model.getSaveMapString();
    }

    /**
     * @return 得到执业情况
     */
    public String getOfficeProfessional() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().position;
        }
        return "";
    }

    public void setOfficeProfessional(String s) {
        LSOfficeModel model = OfficeJsonToModel();
        if (model == null) {
            model = new LSOfficeModel();
        }
        model.position = s;
        officeJson = model.getSaveMapString();
    }

    public void setOfficeLocation(String p, String c, String t, String a) {
        LSOfficeModel model = OfficeJsonToModel();
        if (model == null) {
            model = new LSOfficeModel();
        }
        model.province = p;
        model.city = c;
        model.town = t;
        model.address = a;
        officeJson = model.getSaveMapString();
    }

    public void setOfficeLatLong(String la, String lo) {
        LSOfficeModel model = OfficeJsonToModel();
        if (model == null) {
            model = new LSOfficeModel();
        }
        model.latitude = la;
        model.longitude = lo;
        officeJson = model.getSaveMapString();
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * With no officeJson the values are compared against a fresh model, so the result depends on
     * that model's default fields.
     */
    public boolean checkSomePhone(String p, String m, String e) {
        LSOfficeModel model = OfficeJsonToModel();
        if (model == null) {
            model = new LSOfficeModel();
        }
        return StringUtils.equals(model.phone, p) && StringUtils.equals(model.mobile, m)
                && StringUtils.equals(model.email, e);
    }

    /**
     * @return 得到律所所在省份
     */
    public String getOfficeProvince() {
        // The office getters for province, city and town trim the value and return "" when
        // officeJson or the field is empty.
        if (!StringUtils.isEmpty(officeJson)) {
            LSOfficeModel officeModel = OfficeJsonToModel();
            if (!StringUtils.isEmpty(officeModel.province)) {
                return officeModel.province.trim();
            }
        }
        return "";
    }

    /**
     * Example: city " Metro " and town "North" give "Metro·North". When the town is empty the
     * separator is dropped, and an empty city gives "" even if the town is set.
     */
    public String getCityInfo() {
        if (!StringUtils.isEmpty(city)) {
            return city.trim() + (StringUtils.isEmpty(town) ? "" : "·" + town.trim());
        }
        return "";
    }

    public String getOfficeCity() {
        if (!StringUtils.isEmpty(officeJson)) {
            LSOfficeModel officeModel = OfficeJsonToModel();
            if (!StringUtils.isEmpty(officeModel.city)) {
                return officeModel.city.trim();
            }
        }
        return "";
    }

    public String getOfficeTown() {
        if (!StringUtils.isEmpty(officeJson)) {
            LSOfficeModel officeModel = OfficeJsonToModel();
            if (!StringUtils.isEmpty(officeModel.town)) {
                return officeModel.town.trim();
            }
        }
        return "";
    }

    /**
     * Unlike the province, city and town getters, this returns the model's address untrimmed, and
     * it may be null.
     */
    public String getOfficeAddress() {
        if (!StringUtils.isEmpty(officeJson)) {
            return OfficeJsonToModel().address;
        }
        return "";
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The single source for the role predicates. Returning "0" for empty type is what makes
     * isNormalPerson true for users with no type set.
     */
    public String getUserRealType() {
        if (!StringUtils.isEmpty(type)) {
            return type;
        }
        return "0";
    }

    /**
     * 得到特殊信息
     *
     * @return
     */
    public String getUserInfo() {
        if (isSellerPower()) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(sex) && !StringUtils.equals("-1", sex)) {
            stringBuilder.append(" ");
        }
        if (!StringUtils.isEmpty(age)) {
            stringBuilder.append(age);
        }

        if (!StringUtils.isEmpty(professional)) {
            stringBuilder.append(stringBuilder.length() == 0 ? "" : " ");
            stringBuilder.append(professional);
        }
        return stringBuilder.toString();
    }

    /**
     * Any non-empty sex other than "0", "-1" included, is shown as "女". Age is preceded by a space
     * even when sex is empty, so age "30" alone gives " 30".
     */
    public String getUserInfo2() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(sex)) {
            stringBuilder.append("0".equals(sex) ? "男" : "女");
        }

        if (!StringUtils.isEmpty(age)) {
            stringBuilder.append(" ");
            stringBuilder.append(age);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns -1 as "no icon" for seller accounts and for sex codes other than "0" and "1".
     */
    public int getSexDrawable() {
        if (score5 == 1) {
            return -1;
        }
        if (!StringUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                return R.drawable.sex_man;
            } else if ("1".equals(sex)) {
                return R.drawable.sex_woman;
            }
        }
        return -1;
    }

    /**
     * Age is followed by a space even when no profession follows, so age "30" alone gives "30 ".
     */
    public String getShowAge() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(age)) {
            stringBuilder.append(age);
            stringBuilder.append(" ");
        }
        if (!StringUtils.isEmpty(professional)) {
            stringBuilder.append(professional);
        }
        return stringBuilder.toString();
    }

    public String getHeadUrl() {
        return icon;
    }

    public boolean isJoinClose() {
        return "1".equals(roomStatus);
    }

    /**
     * Company accounts (type "7") get "" whatever sex holds.
     */
    public String getSexString() {
        if (isPassCompany()) {
            return "";
        }
        if ("0".equals(sex)) {
            return "男";
        } else if ("1".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * Uses snake_case keys, unlike getSaveMap. consultationJson is logged but not added to this
     * map.
     */
    public Map getSimpleSaveMap() {
        Map map = new ArrayMap();

        if (!StringUtils.isEmpty(nickName)) {
            map.put("nick_name", nickName);
        }
        if (!StringUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }

        if (!StringUtils.isEmpty(officeJson)) {
            map.put("office_json", officeJson);
        }

        MyLog.i("test", "save consultation:" + consultationJson);
        return map;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAvatar_url() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getNation() {
        return nation;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public String getVideo_status() {
        return video_status;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * 视频状态 0 待审核  1 已通过  2 不通过 -1 未上传视频
     */
    private String video_status;
    private String video_url; //视频地址
    private String video_cover_url; //视频封面地址

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public boolean isShowVideoNoData() {
        if ("-1".equals(video_status)) {
            return true;
        }
        return false;
    }

    /**
     * "-1" and "2" share the "shoot video" label. Any code not listed gives "".
     */
    public String getVideoStatueString() {
        String data = "";
        if (StringUtils.isEmpty(video_status)) {
            return data;
        }
        switch (video_status) {
            case "-1":
            case "2":
                data = "去拍摄认证视频";
                break;
            case "0":
                data = "视频已提交 审核中";
                break;
            case "1":
                data = "个人视频已认证";
                break;
        }
        return data;
    }

    /**
     * Blocks clicks only while pending ("0") or approved ("1"). Null, empty, "-1", "2" and any
     * other code allow it.
     */
    public boolean canClickVideo() {
        if (StringUtils.isEmpty(video_status)) {
            return true;
        }
        switch (video_status) {
            case "1":
            case "0":
                return false;
            default:
                return true;
        }
    }

    /**
     * Same rule as canClickVideo, applied to company_status.
     */
    public boolean canClickCompStatue() {
        if (StringUtils.isEmpty(company_status)) {
            return true;
        }
        switch (company_status) {
            case "1":
            case "0":
                return false;
            default:
                return true;
        }
    }

    /**
     * Codes as read by canClickCompStatue: "0" pending, "1" approved, "2" rejected.
     */
    private String company_status;// 公司认证状态 0 待审核  1 已通过  2 不通过

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }


    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRealCity() {
        return realCity;
    }

    public void setRealCity(String realCity) {
        this.realCity = realCity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getScore4() {
        return score4;
    }

    public void setScore4(int score4) {
        this.score4 = score4;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getViolateCount() {
        return violateCount;
    }

    public void setViolateCount(int violateCount) {
        this.violateCount = violateCount;
    }

    public String getSystemJson() {
        return systemJson;
    }

    public void setSystemJson(String systemJson) {
        this.systemJson = systemJson;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public List<String> getUserTagList() {
        return userTagList;
    }

    public void setUserTagList(List<String> userTagList) {
        this.userTagList = userTagList;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns true whatever the fields hold.
     */
    public boolean haveLawyerPower() {
        return true;
    }

}
