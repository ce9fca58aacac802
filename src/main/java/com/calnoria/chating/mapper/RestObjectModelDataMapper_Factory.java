/*
 * Enum singleton factory for RestObjectModelDataMapper: each get() builds a new mapper, and
 * create() returns the single INSTANCE.
 */
package com.calnoria.chating.mapper;

import dagger.internal.Factory;

public enum RestObjectModelDataMapper_Factory implements Factory<RestObjectModelDataMapper> {
  INSTANCE;

  @Override public RestObjectModelDataMapper get() {
    return new RestObjectModelDataMapper();
  }

  public static Factory<RestObjectModelDataMapper> create() {
    return INSTANCE;
  }
}
