/*
 * Editing modes; IMGView uses the current mode to decide what a touch does and how the image is
 * framed.
 */
package com.calnoria.chating.tools.ImgEditTools;

/**
 * 图片编辑模式：无、涂鸦、马赛克、裁剪
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
