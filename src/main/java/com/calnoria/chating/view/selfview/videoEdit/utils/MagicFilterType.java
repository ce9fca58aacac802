/*
 * Enumerates filter types; its only constant is NONE.
 */
package com.calnoria.chating.view.selfview.videoEdit.utils;

/**
 * 视频滤镜类型
 */
public enum MagicFilterType {
    NONE
}
