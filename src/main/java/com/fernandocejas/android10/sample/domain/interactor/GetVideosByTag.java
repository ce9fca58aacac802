/*
 * Fetches one page of tag-filtered videos: the constructor fixes the tag, insStr, userId and
 * paging, and the observable is the repository's getVideosByTag result, run through UseCase's
 * execute.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import rx.Observable;

/**
 * 按标签获取视频
 */
public class GetVideosByTag extends UseCase {
    private final String tag;
    private final String insStr;
    private final String userId;
    private final int pageSize;
    private final int pageNumber;
    private final RestRepository restRepository;

    public GetVideosByTag(String tag, String insStr, String userId, int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.tag = tag;
        this.insStr = insStr;
        this.userId = userId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.restRepository = restRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Page number goes before page size here, the reverse of the constructor's parameter
        // order; both are int, so swapped arguments would still compile.
        return this.restRepository.getVideosByTag(tag, insStr, userId, pageNumber, pageSize);
    }
}
