/*
 * Holds a single list of IssueDetailData_Urls entries.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.model.issue.IssueDetailData_Urls;

import java.util.List;

public class MatchMediaInfo {
    public List<IssueDetailData_Urls> urls;
}
