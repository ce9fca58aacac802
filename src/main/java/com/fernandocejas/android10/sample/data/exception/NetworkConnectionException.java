/*
 * Checked exception for a failed connection, with or without the underlying cause.
 */
package com.fernandocejas.android10.sample.data.exception;

/**
 * 网络连接失败
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(final Throwable cause) {
        super(cause);
    }
}
