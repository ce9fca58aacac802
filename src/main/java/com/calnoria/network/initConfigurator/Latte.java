/*
 * Entry point to the settings: init stores the application context and hands back the Configurator
 * for the with calls, and reads go through getConfiguration.
 */
package com.calnoria.network.initConfigurator;

import android.content.Context;

/**
 * App-wide settings (API host, app name ...), given once at start.
 */
public final class Latte {

    public static Configurator init(Context context) {
        Configurator.getInstance().getLatteConfigs().put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return Configurator.getInstance().getConfiguration(key);
    }

    /**
     * Throws NullPointerException if init has not run yet.
     */
    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }
}
