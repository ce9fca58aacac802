/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.calnoria.chating.utils.ListUtils;

public class VideoLoadTarget {
}
