/*
 * Serializable check-in address record with region fields and latitude and longitude kept as
 * strings, all public.
 */
package com.calnoria.chating.model.punch;

import java.io.Serializable;

/**
 * 打卡地址
 */
public class ClockAddressData implements Serializable {
    public String id;
    public String title;
    public String province;
    public String city;
    public String town;
    public String address;
    public String latitude;
    public String longitude;
}
