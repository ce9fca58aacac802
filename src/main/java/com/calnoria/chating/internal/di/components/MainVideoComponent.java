package com.calnoria.chating.internal.di.components;

import com.calnoria.chating.internal.di.PerActivity;
import com.calnoria.chating.internal.di.modules.ActivityModule;
import com.calnoria.chating.internal.di.modules.MainVideoModule;

import dagger.Component;

/**
 * A base component upon which fragment's components may depend.
 * Activity-level components should extend this component.
 * <p>
 * Subtypes of ActivityComponent should be decorated with annotation:
 * {@link PerActivity}
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class,MainVideoModule.class})
public interface MainVideoComponent extends ActivityComponent{

}
