/*
 * Declares an empty public class in the service package, with no fields or methods.
 */
package com.calnoria.chating.view.service;

public class WebRtcService {
}
