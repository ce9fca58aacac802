package com.fernandocejas.android10.sample.domain.exception;

/**
 * 错误信息接口
 *
 */
public interface ErrorBundle {

  /**
   * 获得错误信息实体
   */
  Exception getException();

  /**
   * 获取错误信息提示
   */
  String getErrorMessage();
}
