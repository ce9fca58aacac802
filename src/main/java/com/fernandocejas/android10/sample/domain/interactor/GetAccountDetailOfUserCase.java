/*
 * Use case that asks RestRepository for one page of a user's account detail, keyed by session id.
 * The constructor stores the session id, page size and page number and hands both executors on to
 * UseCase. buildUseCaseObservable forwards the current field values to getAccountDetailOfUser, so
 * the setters can move to another page or session before the observable is built again.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 该案例将使用指定的会话id来分页获取用户的账户明细
 *
 */
public class GetAccountDetailOfUserCase extends UseCase {
    private String sessionId;
    private final RestRepository restRepository;
    /**
     * Page size and number are not checked here; zero or negative values reach the repository as
     * given.
     */
    private int pageSize;
    private int pageNumber;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    @Inject
    public GetAccountDetailOfUserCase(String sessionId, int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.sessionId = sessionId;
        this.restRepository = restRepository;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return this.restRepository.getAccountDetailOfUser(sessionId, pageSize, pageNumber);
    }
}
