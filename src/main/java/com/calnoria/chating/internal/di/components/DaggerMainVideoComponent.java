/*
 * Implements MainVideoComponent by wiring a single Activity provider from ActivityModule, wrapped
 * in a ScopedProvider so that every activity() call on one component returns the same instance.
 * The Builder must be given an ActivityModule and an ApplicationComponent before build, and it
 * defaults MainVideoModule to a fresh instance when none is set.
 */
package com.calnoria.chating.internal.di.components;

import android.app.Activity;

import com.calnoria.chating.internal.di.modules.ActivityModule;
import com.calnoria.chating.internal.di.modules.ActivityModule_ActivityFactory;
import com.calnoria.chating.internal.di.modules.MainVideoModule;

import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerMainVideoComponent implements MainVideoComponent {
  private Provider<Activity> activityProvider;

  private DaggerMainVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // ScopedProvider caches the first value from the module's factory, so the activity is fetched
    // once per component.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private MainVideoModule mainVideoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MainVideoComponent build() {
      if (activityModule == null) {
        // The checks run in a fixed order, so a builder missing both required parts reports
        // activityModule first.
        throw new IllegalStateException("activityModule must be set");
      }
      if (mainVideoModule == null) {
        this.mainVideoModule = new MainVideoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMainVideoComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Setters throw NullPointerException on null at once, so build's null checks catch only
      // setters that were never called.
      this.activityModule = Objects.requireNonNull(activityModule, "activityModule");
      return this;
    }

    public Builder mainVideoModule(MainVideoModule mainVideoModule) {
      this.mainVideoModule = Objects.requireNonNull(mainVideoModule, "mainVideoModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
