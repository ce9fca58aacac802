/*
 * Single-constant enum factory that builds a new RestObjectEntityDataMapper on every get call,
 * with no dependencies to supply.
 */
package com.fernandocejas.android10.sample.data.entity.mapper;

import dagger.internal.Factory;

public enum RestObjectEntityDataMapper_Factory implements Factory<RestObjectEntityDataMapper> {
    INSTANCE;

    @Override
    public RestObjectEntityDataMapper get() {
        return new RestObjectEntityDataMapper();
    }

    public static Factory<RestObjectEntityDataMapper> create() {
        return INSTANCE;
    }
}
