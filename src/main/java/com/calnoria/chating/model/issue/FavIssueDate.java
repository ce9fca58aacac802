/*
 * Holds one listing's fields as parsed from the server and derives display values from them. When
 * the sizes list is non-empty, its first entry overrides the top-level price type and description.
 * The sex and age limits live in the target_limit JSON string, which limitSex, limitSexString and
 * limitAgeString parse again on every call. The owner's own fields feed getMasterPerson,
 * getSexDrawable and getPersonInfo.
 */
package com.calnoria.chating.model.issue;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FavIssueDate {
    public String address;
    public String city;
    public String town;
    public String province;
    public String icon_url ;
    public String latitude ;
    public String longitude ;
    public String menu_title ;
    public String entity_id ;
    private String description ;
    public String line_id ;
    public String entity_type ;
    public String user_id ;
    public String nick_name ;
    public String create_date ;
    public String size_id;
    public String price_type ;
    public Collect collect_info ;
    public String paid_type ;
    public String target_limit ;
    public int average_age ;
    public String sex ;
    public String age ;
    public List<JobTotalModel> professional_info ;
    public String professional ;
    public List<punchPerson> info ;
    public int total_num ;
    public String total_page ;
    public List<IssueDetailData_Configs_Sizes> sizes;

    public String getAddressTitle(){
        return menu_title;
    }

    public int getRemainNum(){
        // Only the first size counts; with no sizes the remaining number is 0.
        if(sizes!=null&&sizes.size()>0){
            return sizes.get(0).remain_num;
        }
        return 0;
    }

    public int getMaxPeople(){
        // Example: total_num 3 gives 6, while 2, 0 or a negative value gives 3.
        if(total_num>2){
            return 6;
        }
        return 3;
    }

    public int getJoinPerson(){
        if(info!=null){
            return info.size();
        }
        return 0;
    }

    public String getShowDesc(){
        // A non-empty sizes list wins even when its first description is null; the private field
        // is used only when there are no sizes.
        if(sizes!=null&&sizes.size()>0){
            return sizes.get(0).description;
        }

        return description;
    }

    public punchPerson getMasterPerson(){
        // A new punchPerson is built on each call from the top-level user fields, so changes to it
        // never write back here.
        punchPerson person = new punchPerson();
        person.icon_url = icon_url;
        person.userId = user_id;
        person.nick_name = nick_name;
        person.age = age;
        person.sex = sex;
        person.professional = professional;
        return  person;
    }

    public String getPriceTypeString(){
        String priceType = price_type;
        // Example: a first-size price_type of "11" with a top-level "10" gives the label for 11;
        // an empty size value falls back to the top-level code.
        if(sizes!=null&&sizes.size()>0){
            if(!StringUtils.isEmpty(sizes.get(0).price_type)){
                priceType = sizes.get(0).price_type;
            }
        }
        if(StringUtils.isEmpty(priceType)){
            return "";
        }
        // Only codes 10 and 11 have labels here, while the buyer variant below uses 0 to 3, so
        // each method returns an empty string for the other's codes.
        switch (priceType){
            case "10":
                return "我请客";
            case "11":
                return "各付各";
            default:
                return "";

        }
    }

    public String getPriceTypeStringForBuyer(){
        String priceType = price_type;
        if(sizes!=null&&sizes.size()>0){
            if(!StringUtils.isEmpty(sizes.get(0).price_type)){
                priceType = sizes.get(0).price_type;
            }
        }
        if(StringUtils.isEmpty(priceType)){
            return "";
        }
        switch (priceType){
            case "0":
                return "你点菜 我买单";
            case "1":
                return "拼着吃 各付各";
            case "2":
                return "我点菜 我来付";
            case "3":
                return "我点菜 AA付";
            default:
                return "";

        }
    }

    public int limitSex(){
        if(!StringUtils.isEmpty(target_limit)){
            Map<String,String> stringMap = JSONUtil.getStringMap(target_limit);
            // A null map, a missing key, or any value other than 0 or 1 leads to -1.
            if(stringMap!=null){
                String targetSex =  stringMap.get("sex");
                if("0".equals(targetSex)){
                    return 0;
                } else if("1".equals(targetSex)){
                    return 1;
                }
            }
        }
        return -1;
    }

    public String limitSexString(){
        if(!StringUtils.isEmpty(target_limit)){
            Map<String,String> stringMap = JSONUtil.getStringMap(target_limit);
            if(stringMap!=null){
                String targetSex =  stringMap.get("sex");
                if("0".equals(targetSex)){
                    return "限男";
                } else if("1".equals(targetSex)){
                    return "限女";
                }
            }
        }
        return "男女不限";
    }

    public int getSexDrawable(){
        if(!StringUtils.isEmpty(sex)){
            // -1 is returned for an empty or unknown sex code instead of a drawable id.
            if("0".equals(sex)){
                return R.drawable.sex_man;
            } else if("1".equals(sex)){
                return R.drawable.sex_woman;
            }
        }
        return -1;
    }

    public String limitAgeString(){
        if(!StringUtils.isEmpty(target_limit)){
            Map stringMap = JSONUtil.getStringMap(target_limit);
            if(stringMap!=null){
                // String concatenation turns a missing key into the text "null", which the next
                // check rejects; a value of 25 yields 25 followed by the suffix.
                String targeAge =  ""+stringMap.get("age");
                if(!StringUtils.isEmpty(targeAge)&&!StringUtils.equals(targeAge,"null")){
                    return targeAge+"岁左右";
                }
            }
        }
        return "年龄不限";
    }

    public StringBuilder getPersonInfo(){
        StringBuilder str = new StringBuilder();
        // The age is skipped when it is empty or equal to 保密. Example: age 25 and a profession
        // give the age, two spaces, then the profession.
        if(!StringUtils.isEmpty(age)){
            if(!StringUtils.equals("保密",age)){
                str.append(age);
                str.append("  ");
            }
        }
        if(!StringUtils.isEmpty(professional)){
            str.append(professional);
        }
        return str;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
