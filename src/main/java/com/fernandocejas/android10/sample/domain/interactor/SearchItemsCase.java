/*
 * Searches items by type, filter, count and from, all strings, plus two int paging values, and
 * exposes the repository's searchItems result as the use-case observable.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import rx.Observable;

/**
 * 搜索商品
 */
public class SearchItemsCase extends UseCase {
    private final String type;
    private final String filter;
    private final String count;
    private final String from;
    private final int pageSize;
    private final int pageNumber;
    private final RestRepository restRepository;

    public SearchItemsCase(String type, String filter, String count, String from, int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.type = type;
        this.filter = filter;
        this.count = count;
        this.from = from;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.restRepository = restRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // The four search strings pass in constructor order, but pageNumber precedes pageSize here
        // while the constructor takes pageSize first; both are int, so a swap would compile
        // unnoticed.
        return this.restRepository.searchItems(type, filter, count, from, pageNumber, pageSize);
    }
}
