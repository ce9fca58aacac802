/*
 * Enum whose only constant, NONE, is the one launch source the scan screen can carry.
 */
package com.calnoria.chating.scan.qrcode.zxing.android;

/**
 * 扫码界面的启动来源。
 */
public enum IntentSource {
    NONE
}
