/*
 * Binds a GetMainVideoList, built by the injector, as the UseCase named mainVideoList in
 * per-activity scope; the provider method returns its argument unchanged.
 */
package com.calnoria.chating.internal.di.modules;

import com.fernandocejas.android10.sample.domain.interactor.GetMainVideoList;
import com.fernandocejas.android10.sample.domain.interactor.UseCase;
import com.calnoria.chating.internal.di.PerActivity;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MainVideoModule {

    @PerActivity @Provides @Named("mainVideoList")
    UseCase provideGetUserListUseCase(GetMainVideoList getMainVideoListUseCase) {
        return getMainVideoListUseCase;
    }

}
