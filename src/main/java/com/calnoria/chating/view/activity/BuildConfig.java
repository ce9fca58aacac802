package com.calnoria.chating.view.activity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnoria.chating.view.activity";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final boolean LOG_DEBUG = false;
  public static final int VERSION_CODE = 51;
  public static final String VERSION_NAME = "3.0.1";
}
