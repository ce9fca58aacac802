/*
 * Holds a public int type and String userId, with no behavior.
 */
package com.calnoria.chating.model.chat;

public class ChatMqttConnect {
    public int type ;
    public String userId ;
}
