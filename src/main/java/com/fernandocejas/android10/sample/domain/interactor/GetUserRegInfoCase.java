/*
 * Use case that fetches a user's registration information by session id through
 * RestRepository.getUserInfo. The constructor stores the session id and repository and passes both
 * executors on to UseCase. buildUseCaseObservable reads the session id at call time, so
 * setSessionId can switch users before the observable is built.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 该案例将获取用户的注册信息
 *
 */
public class GetUserRegInfoCase extends UseCase {
    private String sessionId;
    /**
     * Final, so it is fixed at construction, unlike the session id.
     */
    private final RestRepository restRepository;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Inject
    public GetUserRegInfoCase(String sessionId, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.sessionId = sessionId;
        this.restRepository = restRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return this.restRepository.getUserInfo(sessionId);
    }
}
