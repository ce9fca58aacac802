/*
 * An empty public class with no fields, constructors or methods.
 */
package com.calnoria.chating.utils.VideoPlayer;

public class CustomProjectionFactory {
}
