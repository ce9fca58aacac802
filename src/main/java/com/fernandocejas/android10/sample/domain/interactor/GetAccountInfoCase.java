/*
 * Use case that fetches a user's account information from RestRepository by session id. The
 * constructor stores the session id and repository and passes both executors on to UseCase.
 * buildUseCaseObservable calls getAccountInfo with whatever session id the field holds at that
 * moment, which setSessionId may replace beforehand.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 该案例将获取用户的账户情况
 *
 */
public  class GetAccountInfoCase extends UseCase {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Final, so it is fixed at construction, unlike the session id.
     */
    private final RestRepository restRepository;
    @Inject
    public GetAccountInfoCase(String sessionId, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.sessionId = sessionId;
        this.restRepository = restRepository;
    }



    @Override
    public Observable buildUseCaseObservable() {
        return this.restRepository.getAccountInfo(sessionId);
    }
}
