// Stand-in for the IDsManager tallario SDK: the host app's hook that fetches an access token.
package com.idsmanager.tallario.callback;

import com.idsmanager.tallario.dto.AccessTokenInfoResult;
import com.idsmanager.tallario.dto.FetchAccessTokenRequest;

public interface FetchAccessTokenCallBack {
    AccessTokenInfoResult fetchAccessToken(FetchAccessTokenRequest request);
}
