/*
 * Groups a UserIssueDate list with a total row count and distance code.
 */
package com.calnoria.chating.model.issue;

import java.util.List;

public class MianPzIssueList {
    public int distanceType;
    public int totalRow;
    public List<UserIssueDate> issueDates;

}
