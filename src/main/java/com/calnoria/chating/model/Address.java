/*
 * Delivery address record with public string fields, including latitude and longitude kept as text
 * rather than numbers.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 送达地址
 */
public class Address implements Serializable {
    public String id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String town;
    public String address;
    public String latitude;
    public String longitude;
}
