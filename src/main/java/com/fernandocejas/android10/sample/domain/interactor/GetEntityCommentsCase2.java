/*
 * Wraps one comment-page request: the constructor fixes every query value and the repository, and
 * building the observable hands them to the repository's getEntityComments2.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import rx.Observable;

/**
 * 获取指定主题的评论（含回复）
 */
public class GetEntityCommentsCase2 extends UseCase {
    private final String entityId;
    private final String cmntId;
    private final String cmntType;
    private final int pageSize;
    private final int pageNumber;
    private final String imgId;
    private final RestRepository restRepository;

    /**
     * All query fields are final, so each new page or entity needs a new instance.
     */
    public GetEntityCommentsCase2(String entityId, String cmntId, String cmntType, int pageSize, int pageNumber, String imgId, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.entityId = entityId;
        this.cmntId = cmntId;
        this.cmntType = cmntType;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.imgId = imgId;
        this.restRepository = restRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // The repository takes imgId before the paging values and pageNumber before pageSize,
        // unlike the constructor's order, so keep this mapping when changing either signature.
        return this.restRepository.getEntityComments2(entityId, cmntId, cmntType, imgId, pageNumber, pageSize);
    }
}
