/*
 * Serializable count of users per profession, with public fields.
 */
package com.calnoria.chating.model.issue;

import java.io.Serializable;

/**
 * 职业统计
 */
public class JobTotalModel implements Serializable {
    public String professional;
    public int num;
}
