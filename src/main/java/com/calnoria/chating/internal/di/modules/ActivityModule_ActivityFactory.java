/*
 * Supplies the Activity held by an ActivityModule through the Factory interface: each get call
 * asks the module again and rejects a null result, and create is a static shortcut for the
 * constructor.
 */
package com.calnoria.chating.internal.di.modules;

import android.app.Activity;

import dagger.internal.Factory;

import java.util.Objects;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Objects.requireNonNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
