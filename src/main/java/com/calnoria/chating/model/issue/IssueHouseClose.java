package com.calnoria.chating.model.issue;

/**
 * Single-flag payload. isClose is false until set.
 */
public class IssueHouseClose {

    public boolean isClose;
}
