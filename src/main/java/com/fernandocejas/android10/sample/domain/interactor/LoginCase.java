/*
 * Turns an account and password into the repository's login observable; the credentials are fixed
 * at construction, so each attempt with new input needs a new instance.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import rx.Observable;

/**
 * 登录
 */
public class LoginCase extends UseCase {
    private final String account;
    private final String password;
    private final RestRepository restRepository;

    public LoginCase(String account, String password, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.account = account;
        this.password = password;
        this.restRepository = restRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // The credentials pass through unchanged, with no check made on them here.
        return this.restRepository.login(account, password);
    }
}
