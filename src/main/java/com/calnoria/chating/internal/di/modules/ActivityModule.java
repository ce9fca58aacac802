/*
 * Dagger module that hands the Activity passed to its constructor to the activity-scoped graph, so
 * injections within one activity scope receive that same instance.
 */
package com.calnoria.chating.internal.di.modules;

import android.app.Activity;

import com.calnoria.chating.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 提供 Activity 的模块
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
