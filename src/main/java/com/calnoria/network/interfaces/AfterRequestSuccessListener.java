package com.calnoria.network.interfaces;

/**
 * Outcome of one Retrofit request, on the main thread.
 */
public interface AfterRequestSuccessListener<T> {
    /** the reply's code is 0 */
    void success(T result);

    /** the reply's code is not 0; its message */
    void parsingError(String errorMessage);

    /** no reply: network, HTTP or parse error */
    void failure();
}
