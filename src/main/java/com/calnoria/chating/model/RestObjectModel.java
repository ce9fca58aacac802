package com.calnoria.chating.model;

/**
 * The reply envelope of the api: state (0 = ok, 500 = failed with a message to show), message and data
 * (a Map, a List, a String or a Double, parsed without a type).
 */
public class RestObjectModel {
    public int code;
    private int state;
    private String message;
    private Object data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isOk() {
        return state == 0;
    }
}
