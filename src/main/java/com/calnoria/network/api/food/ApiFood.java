/*
 * Gives FoodModel a FoodIndexService that Retrofit builds from its interface.
 */
package com.calnoria.network.api.food;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.network.RxRetrofit;
import com.calnoria.network.initConfigurator.ConfigKeys;
import com.calnoria.network.initConfigurator.Latte;

public class ApiFood {

    public static FoodIndexService getApiIndexService() {
        // Reads the API_HOST setting, cast to String, and the current SessionStatic.sessionId on
        // every call.
        return RxRetrofit.getRetrofit((String) Latte.getConfiguration(ConfigKeys.API_HOST), SessionStatic.sessionId).create(FoodIndexService.class);
    }
}
