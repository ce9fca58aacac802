/*
 * Gives OrderModel its OrderIndexService: each call asks RxRetrofit for a Retrofit built from the
 * configured API_HOST and the current SessionStatic.sessionId, then creates a new service proxy.
 */
package com.calnoria.network.api.order;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.network.RxRetrofit;
import com.calnoria.network.initConfigurator.ConfigKeys;
import com.calnoria.network.initConfigurator.Latte;

public class ApiOrder {
    public static OrderIndexService getApiIndexService(){
        return RxRetrofit.getRetrofit(
                Latte.<String>getConfiguration(ConfigKeys.API_HOST)
                ,SessionStatic.sessionId)
                .create(OrderIndexService.class);
    }
}
