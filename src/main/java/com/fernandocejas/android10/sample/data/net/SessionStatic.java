/*
 * Process-wide session id that NetWorkUtils.post attaches once it is non-null.
 */
package com.fernandocejas.android10.sample.data.net;

public class SessionStatic {
    public static String sessionId;
}
