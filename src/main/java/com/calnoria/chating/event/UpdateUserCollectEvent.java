/*
 * Pairs a user id with a boolean collect flag, both set through the constructor.
 */
package com.calnoria.chating.event;

public class UpdateUserCollectEvent {
    public String userId;
    public boolean isCollect;

    public UpdateUserCollectEvent(String userId, boolean isCollect) {
        this.userId = userId;
        this.isCollect = isCollect;
    }
}
