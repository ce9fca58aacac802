/*
 * Serializable post detail holding an id, a cover URL and a list of attachment entries.
 */
package com.calnoria.chating.model.issue;

import java.io.Serializable;
import java.util.List;

/**
 * 发布详情
 */
public class IssueDetailData implements Serializable {
    public String id;
    public String cover_url;
    public List<IssueDetailData_Urls> urls;
}
