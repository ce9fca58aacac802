/*
 * Interface yielding one RxJava Scheduler; every use case here receives one.
 */
package com.fernandocejas.android10.sample.domain.executor;

import rx.Scheduler;

/**
 * 消息返回调度者线程
 *
 */
public interface PostExecutionThread {

  Scheduler getScheduler();
}
