/*
 * Callbacks for leaving the picture editor, either cancelled or finished with a result path.
 */
package com.calnoria.chating.Interface;

/**
 * 编辑图片回调
 */
public interface EditPictureListener {
    void actionCancel();

    void actionDown(String path);
}
