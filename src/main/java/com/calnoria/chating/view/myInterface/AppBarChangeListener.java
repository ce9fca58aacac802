/*
 * Callback contract with one method that reports whether scrolling should be enabled.
 */
package com.calnoria.chating.view.myInterface;

public interface AppBarChangeListener {
    boolean EnableScroll();
}
