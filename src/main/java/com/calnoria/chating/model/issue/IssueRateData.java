/*
 * Serializable option for a complaint or rating list, pairing display text with an int count that
 * defaults to 0.
 */
package com.calnoria.chating.model.issue;

import java.io.Serializable;

/**
 * 投诉/评价的选项
 */
public class IssueRateData implements Serializable {
    private String content;
    private int num;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
