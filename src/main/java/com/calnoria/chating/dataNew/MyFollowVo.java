/*
 * Pairs one shop value with one user value; both start null.
 */
package com.calnoria.chating.dataNew;

public class MyFollowVo {

    public UmsShopVo umsShopVo;
    public UserVo userVo;
}
