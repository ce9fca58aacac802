/*
 * Empty abstract class with no members, state or behavior.
 */
package com.calnoria.chating.view.activity.VideoPlayer;

public abstract class VideoPlayNoFingerBase {
}
