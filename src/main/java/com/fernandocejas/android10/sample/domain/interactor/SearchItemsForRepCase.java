/*
 * Requests one page of items through the repository's searchItemsForRep, with page size and number
 * fixed at construction and no other filter.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import rx.Observable;

/**
 * 代言人可选的商品
 */
public class SearchItemsForRepCase extends UseCase {
    private final int pageSize;
    private final int pageNumber;
    private final RestRepository restRepository;

    public SearchItemsForRepCase(int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.restRepository = restRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // The order flips here: the constructor takes pageSize first, the repository pageNumber
        // first, so pageSize 20 and pageNumber 2 become searchItemsForRep(2, 20).
        return this.restRepository.searchItemsForRep(pageNumber, pageSize);
    }
}
