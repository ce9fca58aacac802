package com.calnoria.network.initConfigurator;

/**
 * Keys of the app-wide settings held by {@link Latte}.
 */
public enum ConfigKeys {
    API_HOST,
    CUSTOM_API_HOST,
    APPLICATION_CONTEXT,
    IS_DEBUG,
    APP_NAME,
    START_BAR,
    CONFIG_READY
}
