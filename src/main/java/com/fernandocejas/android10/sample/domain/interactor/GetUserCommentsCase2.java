/*
 * Use case that requests one page of a user's comments by session id, like GetUserCommentsCase,
 * but through RestRepository.getUserComments2. The constructor stores the session id, page size
 * and page number and hands both executors on to UseCase. buildUseCaseObservable passes the
 * current field values, so the setters can change page or session before the next build.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 该案例将通过 getUserComments2 获取指定用户的评论
 *
 */
public class GetUserCommentsCase2 extends UseCase{
    private String sessionId;
    private final RestRepository restRepository;
    /**
     * Paging values pass through unchecked; zero or negative numbers go to the repository as they
     * are.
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
    public GetUserCommentsCase2(String sessionId, int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.sessionId = sessionId;
        this.restRepository = restRepository;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Differs from GetUserCommentsCase only in this repository method; the field values are
        // read at call time.
        return this.restRepository.getUserComments2(sessionId, pageSize, pageNumber);
    }
}
