/*
 * Carries a single public success flag, false until set.
 */
package com.calnoria.chating.model.issue;

public class UserBuyIssue {
    public boolean isSuccess;
}
