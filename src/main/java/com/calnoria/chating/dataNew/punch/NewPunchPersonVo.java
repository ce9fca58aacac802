/*
 * Holds one buyer as a public, mutable UserVo field.
 */
package com.calnoria.chating.dataNew.punch;

import com.calnoria.chating.dataNew.UserVo;

public class NewPunchPersonVo {

    public UserVo buyer;

}
