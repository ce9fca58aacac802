/*
 * Declares BeautyManager, a class with no fields or methods.
 */
package com.calnoria.chating.model.LiveBeauty;

public class BeautyManager {
}
