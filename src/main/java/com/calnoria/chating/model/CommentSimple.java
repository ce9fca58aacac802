/*
 * Serializable holder for a single comment message string, read and written through its accessors.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 简单评论
 */
public class CommentSimple implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
