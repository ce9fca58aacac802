/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.calnoria.chating.view.selfview.widget;

public class TagsLayout
{
}
