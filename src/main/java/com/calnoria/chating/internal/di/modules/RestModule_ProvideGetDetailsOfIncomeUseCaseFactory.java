/*
 * Provides the getDetailsOfIncome use case as a Factory: get pulls a RestRepository, a
 * ThreadExecutor and a PostExecutionThread from the stored providers and passes them to
 * RestModule.provideGetDetailsOfIncomeUseCase, which builds a GetDetailsOfIncomeCase with fixed
 * leading arguments.
 */
package com.calnoria.chating.internal.di.modules;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.interactor.UseCase;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RestModule_ProvideGetDetailsOfIncomeUseCaseFactory implements Factory<UseCase> {
  private final RestModule module;

  /**
   * The three providers are held unresolved so each dependency is looked up at get time rather
   * than at construction.
   */
  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RestModule_ProvideGetDetailsOfIncomeUseCaseFactory(RestModule module, Provider<RestRepository> restRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restRepositoryProvider = restRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    // This class keeps no instance between calls and the module method builds a new use case each
    // time, so repeated get calls give separate objects; a null from the module becomes
    // NullPointerException.
    return Objects.requireNonNull(module.provideGetDetailsOfIncomeUseCase(restRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as invoking the constructor directly with these four arguments.
   */
  public static Factory<UseCase> create(RestModule module, Provider<RestRepository> restRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RestModule_ProvideGetDetailsOfIncomeUseCaseFactory(module, restRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
