// Stand-in for the IDsManager tallario SDK: what an access token is asked for.
package com.idsmanager.tallario.dto;

public class FetchAccessTokenRequest {
    public String loginId;
    public String loginName;
    public String userId;
    public String appId;
}
