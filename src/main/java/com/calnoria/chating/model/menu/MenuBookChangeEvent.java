/*
 * Carries two flags: whether the booking changed and whether the food changed.
 */
package com.calnoria.chating.model.menu;

public class MenuBookChangeEvent {
    public boolean bookChange;
    public boolean foodChange;
}
