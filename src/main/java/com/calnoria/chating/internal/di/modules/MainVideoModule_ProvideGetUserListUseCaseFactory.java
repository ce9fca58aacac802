/*
 * Wraps MainVideoModule.provideGetUserListUseCase in a Factory of UseCase: get takes a
 * GetMainVideoList from its provider, passes it through the module and returns the result as a
 * plain UseCase.
 */
package com.calnoria.chating.internal.di.modules;

import com.fernandocejas.android10.sample.domain.interactor.GetMainVideoList;
import com.fernandocejas.android10.sample.domain.interactor.UseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MainVideoModule_ProvideGetUserListUseCaseFactory implements Factory<UseCase> {
  private final MainVideoModule module;

  private final Provider<GetMainVideoList> getMainVideoListProvider;

  public MainVideoModule_ProvideGetUserListUseCaseFactory(MainVideoModule module, Provider<GetMainVideoList> getMainVideoListProvider) {
    this.module = module;
    this.getMainVideoListProvider = getMainVideoListProvider;
  }

  @Override
  public UseCase get() {
    // Since the module returns its argument, the value here is whatever the provider yields; a
    // null from it still triggers the NullPointerException check.
    return Objects.requireNonNull(module.provideGetUserListUseCase(getMainVideoListProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(MainVideoModule module, Provider<GetMainVideoList> getMainVideoListProvider) {
    return new MainVideoModule_ProvideGetUserListUseCaseFactory(module, getMainVideoListProvider);
  }
}
