/*
 * Injects a Navigator by rejecting a null instance and then calling its Navigator() method;
 * create() returns a new injector on each call.
 */
package com.calnoria.chating.navigation;

import dagger.MembersInjector;

import java.util.Objects;

public final class Navigator_MembersInjector implements MembersInjector<Navigator> {


  @Override
  public void injectMembers(Navigator instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.Navigator();
  }

  public static MembersInjector<Navigator> create() {
    return new Navigator_MembersInjector();
  }
}
