/*
 * Stateless enum factory whose get builds a fresh RestObjectEntityJsonMapper on each call, while
 * create returns the one INSTANCE.
 */
package com.fernandocejas.android10.sample.data.entity.mapper;

import dagger.internal.Factory;

public enum RestObjectEntityJsonMapper_Factory implements Factory<RestObjectEntityJsonMapper> {
  INSTANCE;

  @Override public RestObjectEntityJsonMapper get() {
    return new RestObjectEntityJsonMapper();
  }

  public static Factory<RestObjectEntityJsonMapper> create() {
    return INSTANCE;
  }
}
