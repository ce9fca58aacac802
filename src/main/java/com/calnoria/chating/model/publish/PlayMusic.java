/*
 * Carries one public boolean, isAssert, and has no behavior.
 */
package com.calnoria.chating.model.publish;

//隐藏播放过度控件
public class PlayMusic {
    public boolean isAssert;
}
