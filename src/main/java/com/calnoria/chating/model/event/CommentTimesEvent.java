/*
 * Carries a comment id, the target entity's type and id, and a message.
 */
package com.calnoria.chating.model.event;

public class CommentTimesEvent {
    public String commentId;

    public String entityType;

    public String entityId;

    public String msg;
}
