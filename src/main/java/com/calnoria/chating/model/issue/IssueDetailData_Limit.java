/*
 * Holds limit settings as string codes and turns them into flags and labels for display. In
 * several fields "-1" marks an unset value that the matching isShow method hides, while the label
 * getters map the remaining codes. The last four methods return constants and read no field.
 */
package com.calnoria.chating.model.issue;

import org.apache.commons.lang.StringUtils;

public class IssueDetailData_Limit {

    public String age;

    public String delayed;

    public String education;

    public String food;

    public String profession;

    public String sex;

    public String smoke;

    public String wine;

    public String serve_type;

    /**
     * Codes 0 to 2 name one meal, 3 names all three, and 4 to 6 name a pair; any other value, null
     * included, gives the no-meals label.
     */
    public String getFoodString(){
        if("0".equals(food)){
            return "含早餐";
        }else if("1".equals(food)){
            return "含中餐";
        }else if("2".equals(food)){
            return "含晚餐";
        }else if("3".equals(food)){
            return "含早中晚餐";
        }else if("4".equals(food)){
            return "含早餐 含中餐";
        }else if("5".equals(food)){
            return "含早餐 含晚餐";
        }else if("6".equals(food)){
            return "含中餐 含晚餐";
        }else{
            return "不提供餐饮";
        }
    }

    public boolean isSelectMorning(){
        // These three checks follow the same code table. Example: food "5" selects morning and
        // night but not noon.
        return "0".equals(food)||"4".equals(food)||"5".equals(food)||"3".equals(food);
    }

    public boolean isSelectNoon(){
        return "1".equals(food)||"6".equals(food)||"3".equals(food)||"4".equals(food);
    }

    public boolean isSelectNight(){
        return "2".equals(food)||"5".equals(food)||"3".equals(food)||"6".equals(food);
    }


    public boolean isWine(){
        if("1".equals(wine)){
            return true;
        }
        return false;
    }

    public boolean isNoSmoke(){
        return "1".equals(smoke);
     }

    public boolean isDelayed(){
        // Only "0" turns delay off; null, empty or any other value counts as delayed.
        return !"0".equals(delayed);
    }

    public boolean isShowSex(){
        // Null and empty still count as shown here, unlike isShowFood, which also hides empty
        // values.
        return !"-1".equals(sex);
    }


    public boolean isShowFood(){
        return !"-1".equals(food)&&!StringUtils.isEmpty(food);
    }

    public String getDelayed(){
        if("0".equals(delayed)){
            return "不支持延时";
        }else{
            return "支持延时";
        }
    }

    public String getProfession(){
        // Any value other than "-1" is returned as it is, null included.
        if("-1".equals(profession)){
            return "不限职业";
        }
        return profession;
    }

    public String getAgeString(){
        if("-1".equals(age)){
            return "不限年龄";
        }
        return age;
    }

    public boolean isShowProfession(){
        return !"-1".equals(profession)&&!StringUtils.isEmpty(profession);
    }

    public boolean isShowEducation(){
        return !"-1".equals(education)&&!StringUtils.isEmpty(education);

    }

    public boolean isShowAge(){
        return !"-1".equals(age);
    }

    public boolean isShowSmoke(){
        return !"-1".equals(smoke);
    }

    public String getSmokeString(){
        // A null smoke value throws NullPointerException at this switch; any code other than 0 and
        // 1 gives the unrestricted label.
        switch (smoke){
            case "0":
                return "可以吸烟";
            case "1":
                return "不允许吸烟";
            default:
                return "吸烟无限制";
        }
    }

    public String getServeString(){
        // Only 0 maps to the first label; every other non-null value gets the second.
        switch (serve_type){
            case "0":
                return "不接待非预约";
            default:
                return "接待非预约";
        }
    }

    public String geSexString(){
        // As with the other switches, a null sex throws NullPointerException, and isShowSex does
        // not rule out null.
        switch (sex){
            case "0":
                return "男";
            case "1":
                return "女";
            default:
                return "不限性别";
        }
    }


    public boolean isShowWine(){
        return !"-1".equals(wine);
    }

    public String getWineString(){
        switch (wine){

            case "1":
                return "可小酌一杯";
            default:
                return "不提供酒饮服务";
        }
    }

    public boolean isShowDetay(){
        return false;
    }

    public boolean isNeedBook(){
        return false;
    }

    public boolean isShowBook(){
        return true;
    }

    public boolean isSupportPoint(){
        return false;
    }
}
