/*
 * Adapts ApplicationModule.providePostExecutionThread to the Factory interface: get pulls a
 * UIThread from the injected provider, passes it to the module, and returns the module's
 * PostExecutionThread after a null check.
 */
package com.calnoria.chating.internal.di.modules;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.calnoria.chating.UIThread;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // Obtains a UIThread from the provider on every call; a null result from the module throws
    // NullPointerException with the quoted message.
    return Objects.requireNonNull(module.providePostExecutionThread(uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }
}
