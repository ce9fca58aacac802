package com.calnoria.chating.internal.di.components;

import android.app.Activity;
import android.content.Context;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.calnoria.chating.internal.di.modules.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
  /**
   * Dagger injects by the declared parameter type, so only members declared on Activity are set.
   */
  void inject(Activity activity);

  //Exposed to sub-graphs.
  Context context();

  /**
   * Provision methods let dependent components reuse these application-wide executor bindings.
   */
  ThreadExecutor threadExecutor();

  PostExecutionThread postExecutionThread();
}
