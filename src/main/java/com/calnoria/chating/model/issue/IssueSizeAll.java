/*
 * Wraps a list of size configurations in one public lines field.
 */
package com.calnoria.chating.model.issue;

import java.util.List;

public class IssueSizeAll {
    public List<IssueDetailData_Configs_Sizes> lines;
}
