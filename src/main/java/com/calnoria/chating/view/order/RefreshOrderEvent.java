/*
 * Carries no data; an instance signals only through its type.
 */
package com.calnoria.chating.view.order;

public class RefreshOrderEvent {

    public RefreshOrderEvent() {
    }

}
