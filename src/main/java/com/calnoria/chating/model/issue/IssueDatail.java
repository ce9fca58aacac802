package com.calnoria.chating.model.issue;

/**
 * Response wrapper around the detail data. data stays null until set.
 */
public class IssueDatail {

    public int state;
    public String message;
    public IssueDetailData data;
}
