/*
 * Plain data holder pairing an age tag string with a count.
 */
package com.calnoria.chating.view.pz.data;

public class AgeTagVo {
    public String age_tag;
    public int num;
}
