/*
 * Holds a reply's state code, message and payload as plain mutable fields; each getter returns
 * what its setter last stored, or 0 or null before any set.
 */
package com.fernandocejas.android10.sample.domain;

/**
 * 接口返回的通用对象（domain 层）
 */
public class RestObject {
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
}
