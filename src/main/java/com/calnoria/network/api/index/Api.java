/*
 * Gives IndexModel an ApiIndexService that Retrofit builds from its interface.
 */
package com.calnoria.network.api.index;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.network.RxRetrofit;
import com.calnoria.network.initConfigurator.ConfigKeys;
import com.calnoria.network.initConfigurator.Latte;

public class Api {
    public static ApiIndexService getApiIndexService() {
        // Uses the same lookup as ApiFood: API_HOST cast to String plus the current
        // SessionStatic.sessionId, both read on every call.
        return RxRetrofit.getRetrofit((String) Latte.getConfiguration(ConfigKeys.API_HOST), SessionStatic.sessionId).create(ApiIndexService.class);
    }

}
