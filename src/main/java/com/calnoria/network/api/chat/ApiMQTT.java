/*
 * Creates the chat service proxy on each call from the configured API host and the session id
 * current at that moment.
 */
package com.calnoria.network.api.chat;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.network.RxRetrofit;
import com.calnoria.network.initConfigurator.ConfigKeys;
import com.calnoria.network.initConfigurator.Latte;

/**
 * MQTT
 */
public class ApiMQTT {

    public static ApiMQTTService getApiMQTTService() {
        return RxRetrofit.getRetrofit((String) Latte.getConfiguration(ConfigKeys.API_HOST), SessionStatic.sessionId).create(ApiMQTTService.class);
    }
}
