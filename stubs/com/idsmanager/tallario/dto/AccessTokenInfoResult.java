// Stand-in for the IDsManager tallario SDK: the host app's answer to a token request.
package com.idsmanager.tallario.dto;

public class AccessTokenInfoResult {
    public boolean success;
    public String message;
    public AccessTokenInfo accessTokenInfo;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AccessTokenInfo getAccessTokenInfo() {
        return accessTokenInfo;
    }
}
