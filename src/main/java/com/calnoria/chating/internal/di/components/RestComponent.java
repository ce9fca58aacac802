/*
 * Declares a per-activity Dagger component that depends on ApplicationComponent, inherits
 * activity() and adds a member-injection entry point for MoneyBagFragment.
 */
package com.calnoria.chating.internal.di.components;

import com.calnoria.chating.internal.di.PerActivity;
import com.calnoria.chating.internal.di.modules.ActivityModule;
import com.calnoria.chating.internal.di.modules.RestModule;
import com.calnoria.chating.view.fragment.MoneyBagFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RestModule.class})
public interface RestComponent extends ActivityComponent{

    void inject(MoneyBagFragment moneyBagFragment);

}
