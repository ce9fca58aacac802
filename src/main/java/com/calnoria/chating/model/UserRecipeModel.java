/*
 * Declares a public class with no fields or methods beyond the default constructor.
 */
package com.calnoria.chating.model;

public class UserRecipeModel  {
}
