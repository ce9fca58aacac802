/*
 * An empty marker class with no fields, so only its type carries meaning.
 */
package com.calnoria.chating.event;

public class RefreshLiveSaleEvent {
}
