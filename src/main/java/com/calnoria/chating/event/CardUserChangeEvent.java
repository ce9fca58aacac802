/*
 * Carries a single user id string, assigned by the constructor into a public field.
 */
package com.calnoria.chating.event;

public class CardUserChangeEvent {

    public String userId;

    public CardUserChangeEvent(String userId) {
        this.userId = userId;
    }
}
