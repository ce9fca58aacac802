/*
 * Use case that fetches a user's personal type tags from RestRepository by session id. The
 * constructor stores the session id and repository and passes both executors on to UseCase.
 * buildUseCaseObservable calls getUserTypeTags with the session id held at that moment, so
 * setSessionId can replace it beforehand.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 该案例会获取用户的个人标签
 *
 */
public class GetUserTypeTagsCase extends UseCase {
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
    public GetUserTypeTagsCase(String sessionId, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.sessionId = sessionId;
        this.restRepository = restRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return this.restRepository.getUserTypeTags(sessionId);
    }
}
