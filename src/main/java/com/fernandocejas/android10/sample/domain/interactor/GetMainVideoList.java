/*
 * Use case with no parameters of its own. It returns MainVideoRepository's getRestObject
 * observable unchanged and passes both executors on to UseCase.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.MainVideoRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 获取主页视频列表。
 *
 */
public class GetMainVideoList extends UseCase {

  private final MainVideoRepository mainVideoRepository;

  @Inject
  public GetMainVideoList(MainVideoRepository mainVideoRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.mainVideoRepository = mainVideoRepository;
  }

  /**
   * Each call builds a fresh request; nothing is cached in this class.
   */
  @Override public Observable buildUseCaseObservable() {
    return this.mainVideoRepository.getRestObject();
  }
}
