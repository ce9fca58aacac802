/*
 * Holds only a UserVo, with no logic of its own.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.dataNew.UserVo;

public class SearchLive {

        public UserVo userVo;
}
