/*
 * Builds the application-wide object graph by hand. Builder collects an ApplicationModule, and
 * build() checks it and constructs the component. The constructor then wires singleton providers,
 * so the accessors hand out one ThreadExecutor and one PostExecutionThread. context() reads
 * straight from the module, while the two executors go through cached providers created once in
 * initialize().
 */
package com.calnoria.chating.internal.di.components;

import android.app.Activity;
import android.content.Context;

import com.calnoria.chating.UIThread;
import com.calnoria.chating.internal.di.modules.ApplicationModule;
import com.calnoria.chating.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.calnoria.chating.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.fernandocejas.android10.sample.data.executor.JobExecutor;
import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * The module is stored before initialize() runs so that context() works. initialize() must
   * finish inside the constructor because the accessors dereference the provider fields without
   * null checks.
   */
  private DaggerApplicationComponent(Builder builder) {
    this.applicationModule = builder.applicationModule;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * JobExecutor::new and UIThread::new serve as the Provider arguments. ScopedProvider calls each
   * at most once, on the first get(), and returns that same instance afterwards.
   */
  private void initialize(final Builder builder) {
    // Singleton bindings: one executor and one UI thread for the application's lifetime.
    this.provideThreadExecutorProvider =
        ScopedProvider.create(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule, JobExecutor::new));
    this.providePostExecutionThreadProvider =
        ScopedProvider.create(ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule, UIThread::new));
  }

  @Override
  public void inject(Activity activity) {
    // Activity declares no @Inject members.
    MembersInjectors.<Activity>noOp().injectMembers(activity);
  }

  @Override
  public Context context() {
    return applicationModule.provideApplicationContext();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when applicationModule(...) was never called, so a component
     * never exists without its module.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once with NullPointerException instead of leaving the failure to build().
      // Calling it again replaces the module.
      this.applicationModule = Objects.requireNonNull(applicationModule, "applicationModule");
      return this;
    }
  }
}
