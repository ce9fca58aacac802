package com.calnoria.chating.model.issue;

/**
 * editSuccess is public and also has accessors, and both reach the same field.
 */
public class IssueEditComple {

    public boolean editSuccess;

    public boolean isEditSuccess() {
        return editSuccess;
    }

    public void setEditSuccess(boolean editSuccess) {
        this.editSuccess = editSuccess;
    }
}
