/*
 * Each call reads the configured API host and SessionStatic.sessionId afresh and asks RxRetrofit
 * for a PzIndexService built with them.
 */
package com.calnoria.network.api.pz;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.network.RxRetrofit;
import com.calnoria.network.initConfigurator.ConfigKeys;
import com.calnoria.network.initConfigurator.Latte;

public class ApiPz {

    public static PzIndexService getApiIndexService() {
        return RxRetrofit.getRetrofit(Latte.getConfiguration(ConfigKeys.API_HOST), SessionStatic.sessionId).create(PzIndexService.class);
    }
}
