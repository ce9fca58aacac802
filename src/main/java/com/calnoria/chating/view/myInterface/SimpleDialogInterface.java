/*
 * Callback contract that reports a selection by name and position, and a dismissal by name.
 */
package com.calnoria.chating.view.myInterface;

public interface SimpleDialogInterface {

    void onSelectChange(String name ,int pos);

    //销毁时把流程改变
    void onDissmiss(String name);

}
