// Stand-in for the IDsManager tallario SDK: a failure reported by its server, with a code and the
// data that came with it.
package com.idsmanager.tallario.exception;

public class AppException extends Exception {
    private final String code;
    private final Object data;

    public AppException(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
