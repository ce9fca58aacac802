/*
 * Supplies the UseCase for the user list. get() takes a GetUserList from its provider on every
 * call, passes it to the module's provide method and returns the result. create() is the static
 * way to pair a module with that provider.
 */
package com.calnoria.chating.internal.di.modules;

import com.fernandocejas.android10.sample.domain.interactor.GetUserList;
import com.fernandocejas.android10.sample.domain.interactor.UseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UserModule_ProvideGetUserListUseCaseFactory
  implements Factory<UseCase> {
  private final UserModule module;

  private final Provider<GetUserList> getUserListProvider;

  public UserModule_ProvideGetUserListUseCaseFactory(
      UserModule module, Provider<GetUserList> getUserListProvider) {
    this.module = module;
    this.getUserListProvider = getUserListProvider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.provideGetUserListUseCase(getUserListProvider.get());
    // A null result from the module stops here with a NullPointerException carrying this message,
    // so callers of get() never receive null.
    Objects.requireNonNull(uc, "Cannot return null from a non-@Nullable @Provides method");
    return uc;
  }

  public static Factory<UseCase> create(
      UserModule module, Provider<GetUserList> getUserListProvider) {
    return new UserModule_ProvideGetUserListUseCaseFactory(module, getUserListProvider);
  }
}
