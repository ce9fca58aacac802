/*
 * Serializable restaurant location for a shop visit: a title, region fields and coordinates kept
 * as strings.
 */
package com.calnoria.chating.model.punch;

import java.io.Serializable;

/**
 * 探店的餐厅位置
 */
public class PunchTourMenu implements Serializable {
    public String title;
    public String province;
    public String city;
    public String town;
    public String address;
    public String latitude;
    public String longitude;
}
