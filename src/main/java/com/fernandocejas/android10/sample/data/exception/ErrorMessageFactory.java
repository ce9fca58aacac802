package com.fernandocejas.android10.sample.data.exception;

import android.util.Log;

import java.net.SocketTimeoutException;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

  /**
   * Private constructor: only the static create() is meant to be used.
   */
  private ErrorMessageFactory() {
    //empty
  }

  /**
   * Creates a String representing an error message.
   *
   * @param exception An exception used as a condition to retrieve the correct error message.
   * @return {@link String} an error message.
   */
  public static String create(Exception exception) {
    // Default message for any exception not matched below, including null.
    String message = "数据错误，请重试...";

    Log.e("test", "Exception: ", exception);
    Log.w("test", "Exception: ", exception);

    // Only these two types, and their subclasses, switch to the network message.
    if (exception instanceof NetworkConnectionException || exception instanceof SocketTimeoutException ) {
      message = "网络连接失败...";
    }

    return message;
  }
}
