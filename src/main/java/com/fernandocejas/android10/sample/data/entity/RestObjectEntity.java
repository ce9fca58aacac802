/*
 * Reply wrapper with a state code, a message and untyped data, filled by the parser through the
 * no-argument constructor, since it has no setters.
 */
package com.fernandocejas.android10.sample.data.entity;

/**
 * 接口返回的通用对象（data 层，Gson 解析）
 */
public class RestObjectEntity {
    private int state;
    private String message;
    private Object data;

    public RestObjectEntity() {
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
