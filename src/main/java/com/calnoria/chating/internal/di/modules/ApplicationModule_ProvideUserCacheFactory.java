/*
 * Exposes ApplicationModule.provideUserCache as a Factory of UserCache: get fetches a
 * UserCacheImpl from its provider and lets the module pick the UserCache to return.
 */
package com.calnoria.chating.internal.di.modules;

import com.fernandocejas.android10.sample.data.cache.UserCache;
import com.fernandocejas.android10.sample.data.cache.UserCacheImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserCacheFactory implements Factory<UserCache> {
  private final ApplicationModule module;

  private final Provider<UserCacheImpl> userCacheProvider;

  public ApplicationModule_ProvideUserCacheFactory(ApplicationModule module, Provider<UserCacheImpl> userCacheProvider) {
    this.module = module;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public UserCache get() {
    // The provider is consulted before the module on every call, and a null return fails fast with
    // NullPointerException instead of reaching the caller.
    return Objects.requireNonNull(module.provideUserCache(userCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCache> create(ApplicationModule module, Provider<UserCacheImpl> userCacheProvider) {
    return new ApplicationModule_ProvideUserCacheFactory(module, userCacheProvider);
  }
}
