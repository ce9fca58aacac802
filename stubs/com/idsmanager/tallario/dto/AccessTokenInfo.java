// Stand-in for the IDsManager tallario SDK: an access token, its lifetime (ms) and its user.
package com.idsmanager.tallario.dto;

public class AccessTokenInfo {
    public String access_token;
    public Long expires_in;
    public String user_id;

    public String getAccess_token() {
        return access_token;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public String getUser_id() {
        return user_id;
    }
}
