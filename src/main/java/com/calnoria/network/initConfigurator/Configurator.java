/*
 * Holds the app settings in one static map that Latte reads. The single instance is built lazily
 * by the Holder class and starts with CONFIG_READY false. Each with method stores one value and
 * returns the instance for chaining, and configure sets CONFIG_READY to true.
 */
package com.calnoria.network.initConfigurator;

import java.util.HashMap;

/**
 * Collects the settings given at start (Latte.init(context).withApiHost(..)...configure()).
 */
public class Configurator {
    /**
     * Static, so every reader sees the values the with methods stored.
     */
    private static final HashMap<Object, Object> LATTE_CONFIGS = new HashMap<>();

    private Configurator() {
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
    }

    static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    final HashMap<Object, Object> getLatteConfigs() {
        return LATTE_CONFIGS;
    }

    public final void configure() {
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    public final Configurator withApiHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withCustomApiHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.CUSTOM_API_HOST, host);
        return this;
    }

    public final Configurator withIsDebug(boolean isDebug) {
        LATTE_CONFIGS.put(ConfigKeys.IS_DEBUG, isDebug);
        return this;
    }

    public final Configurator withAppName(String appName) {
        LATTE_CONFIGS.put(ConfigKeys.APP_NAME, appName);
        return this;
    }

    public final Configurator withStartBar(boolean startBar) {
        LATTE_CONFIGS.put(ConfigKeys.START_BAR, startBar);
        return this;
    }

    /**
     * Throws only for a key never stored; a key stored with null returns null. The cast is
     * unchecked, so asking for the wrong type fails with ClassCastException where the value is
     * used.
     */
    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        if (!LATTE_CONFIGS.containsKey(key)) {
            throw new NullPointerException(key.toString() + " IS NULL");
        }
        return (T) LATTE_CONFIGS.get(key);
    }
}
