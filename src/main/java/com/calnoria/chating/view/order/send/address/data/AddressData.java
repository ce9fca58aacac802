/*
 * Holds one address entry as plain public fields, with flags marking the default entry and the
 * checked entry.
 */
package com.calnoria.chating.view.order.send.address.data;

public class AddressData
{
    public String id;
    public String name;
    public String phone;
    //地区信息
    public String address;
    public String town;
    public String city;
    public String province;
    public String country;
    public boolean isDefault;
    public boolean isCheck;
}
