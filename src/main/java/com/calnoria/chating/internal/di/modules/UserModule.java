/*
 * Dagger module that exposes GetUserList as a UseCase under the name "userList", scoped per
 * activity.
 */
package com.calnoria.chating.internal.di.modules;

import com.calnoria.chating.internal.di.PerActivity;
import com.fernandocejas.android10.sample.domain.interactor.GetUserList;
import com.fernandocejas.android10.sample.domain.interactor.UseCase;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * 用户列表用例的模块
 */
@Module
public class UserModule {

    public UserModule() {
    }

    @Provides
    @PerActivity
    @Named("userList")
    UseCase provideGetUserListUseCase(GetUserList getUserList) {
        return getUserList;
    }
}
