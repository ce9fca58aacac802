/*
 * Carries an office's descriptive, location, contact, license and credit fields as public strings.
 * The getters return "" in place of an empty or null field. Three builders assemble location data:
 * an address map, a JSON string for saving, and a single display address line. Fields that are
 * null or empty are left out of the map and the JSON rather than sent blank.
 */
package com.calnoria.chating.model.user;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LSOfficeModel
{
    public String name;

    public String position;

    public String description;

    public String title;

    public String province;

    public String city;

    public String town;

    public String address;

    public String latitude;

    public String longitude;

    public String phone;

    public String email;

    public String mobile;

    public String license;

    public String credit;

    public String country;

    /**
     * Normalises a null or empty license to "", so callers never receive null; the credit, mobile,
     * phone and email getters below follow the same pattern.
     */
    public String getOfficeLicense()
    {
        if(!StringUtils.isEmpty(license)){
            return license;
        }
        return "";
    }

    public String getOfficeCredit()
    {
        if(!StringUtils.isEmpty(credit)){
            return credit;
        }
        return "";
    }

    /**
     * Puts each non-empty location field into the map under a key equal to its field name. If
     * every location field is blank, the map is empty. The map is a raw-typed Android ArrayMap.
     */
    public Map getOfficeAddress()
    {
        Map mapParam=new ArrayMap();
        if(!StringUtils.isEmpty(province))
        {
            mapParam.put("province",province);
        }
        if(!StringUtils.isEmpty(city))
        {
            mapParam.put("city",city);
        }
        if(!StringUtils.isEmpty(town))
        {
            mapParam.put("town",town);
        }
        if(!StringUtils.isEmpty(address))
        {
            mapParam.put("address",address);
        }
        if(!StringUtils.isEmpty(latitude))
        {
            mapParam.put("latitude",latitude);
        }
        if(!StringUtils.isEmpty(longitude))
        {
            mapParam.put("longitude",longitude);
        }
        return mapParam;
    }

    /**
     * Applies the same non-empty filter from name through credit and serialises the result with
     * fastjson. title and country are not written. For example, if only name "A" and city "B" are
     * set, the JSON holds exactly those two keys.
     */
    public String getSaveMapString()
    {
        Map mapParam=new ArrayMap();

        if(!StringUtils.isEmpty(name))
        {
            mapParam.put("name",name);
        }

        if(!StringUtils.isEmpty(position))
        {
            mapParam.put("position",position);
        }

        if(!StringUtils.isEmpty(description))
        {
            mapParam.put("description",description);
        }

        if(!StringUtils.isEmpty(province))
        {
            mapParam.put("province",province);
        }
        if(!StringUtils.isEmpty(city))
        {
            mapParam.put("city",city);
        }
        if(!StringUtils.isEmpty(town))
        {
            mapParam.put("town",town);
        }
        if(!StringUtils.isEmpty(address))
        {
            mapParam.put("address",address);
        }
        if(!StringUtils.isEmpty(latitude))
        {
            mapParam.put("latitude",latitude);
        }
        if(!StringUtils.isEmpty(longitude))
        {
            mapParam.put("longitude",longitude);
        }
        if(!StringUtils.isEmpty(phone))
        {
            mapParam.put("phone",phone);
        }
        if(!StringUtils.isEmpty(email))
        {
            mapParam.put("email",email);
        }
        if(!StringUtils.isEmpty(mobile))
        {
            mapParam.put("mobile",mobile);
        }
        if(!StringUtils.isEmpty(license))
        {
            mapParam.put("license",license);
        }
        if(!StringUtils.isEmpty(credit))
        {
            mapParam.put("credit",credit);
        }

        return JSON.toJSONString(mapParam);
    }

    /**
     * Returns "" unless both province and city are non-empty. The two are merged once when they
     * match after trimming, so "X"/"X" gives "X" and "X"/"Y" gives "XY".
     */
    public String getOfficeAddressAll()
    {
        if(!StringUtils.isEmpty(province)&&!StringUtils.isEmpty(city))
        {
            String share = "";
            if(StringUtils.equals(province.trim(),city.trim()))
            {
                share=province.trim();
            }else{
                share=province.trim()+city.trim();
            }
            // When the address already contains the town, the town is not repeated. The address is
            // split on the trimmed town (String.split treats it as a regex), and the piece after
            // the first occurrence is appended. For example, town "T" with address "PCTRoad" gives
            // share+"T"+"Road". If the town appears twice, only the piece between the two
            // occurrences is kept.
            if(!StringUtils.isEmpty(address)&&!StringUtils.isEmpty(town)&&address.contains(town.trim()))
            {
                String[] temp=address.split(town.trim());
                if(temp.length>1)
                {
                    return share+town.trim()+temp[1];
                }else{
                    // Reached when nothing follows the town in the address, for example when the
                    // address ends with it, so only share and town are returned.
                    return share+town.trim();
                }
            }else{
                // Otherwise the untrimmed town (null becomes "") and the address are appended as
                // they are.
                return share+StringUtils.defaultString(town)+(!StringUtils.isEmpty(address)?address:"");
            }
        }
        return "";
    }

    /**
     * Returns the first non-empty value in the order phone, mobile, email, so an email can come
     * back when both numbers are blank.
     */
    public String getOfficePhoneSimple()
    {
        if(!StringUtils.isEmpty(phone)){
            return phone;
        }else if(!StringUtils.isEmpty(mobile)){
            return mobile;
        }else if(!StringUtils.isEmpty(email)){
            return email;
        }
        return "";
    }

    public String getOfficePhone()
    {
        if(!StringUtils.isEmpty(mobile)){
            return mobile;
        }
        return "";
    }

    public String getOfficeTelPhone()
    {
        if(!StringUtils.isEmpty(phone)){
            return phone;
        }
        return "";
    }

    public String getOfficeEmail()
    {
        if(!StringUtils.isEmpty(email)){
            return email;
        }
        return "";
    }
}
