/*
 * Holds one comment record that ties an entity id and type to a comment id and its author's user
 * details.
 */
package com.calnoria.chating.model.rate;

import com.calnoria.chating.model.user.UserDetailInfo2;

/**
 * 实体信息
 */

public class EntityComment {
    public String id ;
    public String createDate ;
    public String entityId ;
    public String entityType ;
    public String commentId ;
    public UserDetailInfo2 userVo ;
    /**
     * Returns an empty string instead of null when no user is attached, so the result can be shown
     * directly.
     */
    public String getNickName(){
        if(userVo != null){
            return userVo.getNick_name();
        }
        return "";
    }


}
