/*
 * Plain holder of four public strings: a type, a user id, and an entity's id and type.
 */
package com.calnoria.chating.model.user;

public class PointMsgEvent
{
    public String type;
    public String userId;
    public String entityId;
    public String entityType;
}
