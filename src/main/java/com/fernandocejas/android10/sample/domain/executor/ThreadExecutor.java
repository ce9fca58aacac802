package com.fernandocejas.android10.sample.domain.executor;

import java.util.concurrent.Executor;

/**
 * 线程池(根据需求自定义)
 *
 */
public interface ThreadExecutor extends Executor {}
