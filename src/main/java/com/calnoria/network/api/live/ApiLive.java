/*
 * Builds the LiveIndexService proxy for the live-room endpoints, handing RxRetrofit the configured
 * API_HOST and the session id that SessionStatic holds at the moment of each call.
 */
package com.calnoria.network.api.live;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.network.RxRetrofit;
import com.calnoria.network.initConfigurator.ConfigKeys;
import com.calnoria.network.initConfigurator.Latte;

public class ApiLive {
    public static LiveIndexService getApiIndexService(){
        return RxRetrofit.getRetrofit(
                Latte.<String>getConfiguration(ConfigKeys.API_HOST)
                ,SessionStatic.sessionId)
                .create(LiveIndexService.class);
    }
}
