/*
 * Use case that requests one page of comments for an entity from RestRepository. Unlike the
 * session-keyed cases, its key is an entity id. The constructor stores the id, page size and page
 * number and hands both executors on to UseCase. buildUseCaseObservable passes the current values
 * to getEntityComments, so the setters can switch entity or page before the observable is built
 * again.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 该案例将获取指定主题的评论历史
 *
 */
public class GetEntityCommentsCase extends UseCase {
    private String entityId;
    private final RestRepository restRepository;
    /**
     * Page size and number pass through unchecked; zero or negative values go to the repository as
     * they are.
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

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    @Inject
    public GetEntityCommentsCase(String entityId, int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.entityId = entityId;
        this.restRepository = restRepository;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Values are read at call time, so setEntityId made just before this call changes which
        // comments are requested.
        return this.restRepository.getEntityComments(entityId, pageSize, pageNumber);
    }
}
