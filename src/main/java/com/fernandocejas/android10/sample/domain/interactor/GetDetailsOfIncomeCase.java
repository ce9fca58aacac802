/*
 * Use case that requests one page of a user's income details from RestRepository, keyed by session
 * id. The constructor stores the session id, page size and page number and hands both executors on
 * to UseCase. buildUseCaseObservable passes the current field values to getDetailsOfIncome, so the
 * setters can pick another page or session before the observable is built again.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 该案例将获取指定用户的收益
 *
 */
public class GetDetailsOfIncomeCase extends UseCase {
    private String sessionId;
    private final RestRepository restRepository;
    /**
     * Neither paging value is checked here; zero or negative numbers reach the repository as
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
    public GetDetailsOfIncomeCase(String sessionId, int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.sessionId = sessionId;
        this.restRepository = restRepository;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Fields are read at call time: after setPageSize(20) and setPageNumber(3), this requests
        // page 3 with 20 items per page.
        return this.restRepository.getDetailsOfIncome(sessionId, pageSize, pageNumber);
    }
}
