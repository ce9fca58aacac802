/*
 * Declares a class with no fields or methods.
 */
package com.calnoria.chating.view.service;

public class UmengPushService {
}
