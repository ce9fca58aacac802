/*
 * Reports a chosen position together with its text.
 */
package com.calnoria.chating.Interface;

/**
 * 选择回调
 */
public interface OnSelectListener {
    void onSelect(int position, String msg);
}
