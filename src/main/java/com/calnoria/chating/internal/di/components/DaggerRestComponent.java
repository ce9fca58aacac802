/*
 * Implements RestComponent, with ActivityModule supplying the Activity through a ScopedProvider so
 * that each component hands out one cached instance. The Builder requires an ActivityModule and an
 * ApplicationComponent before build and falls back to a new RestModule when none is set.
 * inject(MoneyBagFragment) passes the fragment to a no-op members injector, so it sets nothing on
 * the fragment.
 */
package com.calnoria.chating.internal.di.components;

import android.app.Activity;

import com.calnoria.chating.internal.di.modules.ActivityModule;
import com.calnoria.chating.internal.di.modules.ActivityModule_ActivityFactory;
import com.calnoria.chating.internal.di.modules.RestModule;
import com.calnoria.chating.view.fragment.MoneyBagFragment;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerRestComponent implements RestComponent {
  private Provider<Activity> activityProvider;

  private DaggerRestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The first get() on this provider calls the module's factory, and later calls return that
    // same Activity.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(MoneyBagFragment moneyBagFragment) {
    MembersInjectors.<MoneyBagFragment>noOp().injectMembers(moneyBagFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private RestModule restModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RestComponent build() {
      // Checks run in a fixed order, so a builder missing both required parts reports
      // activityModule first.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRestComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Each setter throws NullPointerException on null at once and returns the builder for
      // chaining, so build's null checks catch only setters that were never called.
      this.activityModule = Objects.requireNonNull(activityModule, "activityModule");
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Objects.requireNonNull(restModule, "restModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
