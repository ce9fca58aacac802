/*
 * Pairs a user record with a flag for whether that user is online.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.dataNew.UserVo;

public class UserEntityInfo {
    public UserVo userVo;
    public boolean online;
}
