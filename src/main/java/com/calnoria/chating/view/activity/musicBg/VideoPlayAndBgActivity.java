/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.calnoria.chating.view.activity.musicBg;

public class VideoPlayAndBgActivity  {
}
