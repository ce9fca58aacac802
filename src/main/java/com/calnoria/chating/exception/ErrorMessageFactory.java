package com.calnoria.chating.exception;

import android.content.Context;
import android.util.Log;

import com.fernandocejas.android10.sample.data.exception.NetworkConnectionException;
import com.fernandocejas.android10.sample.data.exception.UserNotFoundException;
import com.calnoria.chating.view.activity.R;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

  private ErrorMessageFactory() {
    //empty
  }

  /**
   * Creates a String representing an error message.
   *
   * @param context Context needed to retrieve string resources.
   * @param exception An exception used as a condition to retrieve the correct error message.
   * @return {@link String} an error message.
   */
  public static String create(Context context, Exception exception ) {
    // Logs the same exception at both error and warning level, before the null check, so it is
    // logged even when no message can be built.
    Log.e("test", "Exception: ", exception);
    Log.w("test", "Exception: ", exception);

    // Without a context no string resource can be read, so callers must accept a null result.
    if (context == null) {
      return null;
    }


    // The generic text is the fallback for any unmatched type, including a null exception, since
    // instanceof is false for null.
    String message = context.getString(R.string.exception_message_generic);
    if (exception instanceof NetworkConnectionException) {
      message = context.getString(R.string.exception_message_no_connection);
    } else if (exception instanceof UserNotFoundException) {
      message = context.getString(R.string.exception_message_user_not_found);
    }

    return message;
  }
}
