package com.calnoria.chating.model.issue;

/**
 * Unboxed fields, so unset values read as 0.
 */
public class IssueDistance {

    public int menu_num;
    public double distance_far;
    public double distance_near;
}
