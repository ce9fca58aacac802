/*
 * Event carrying an int change type, a string value and two optional extras. Type 64 is the only
 * constant defined here.
 */
package com.calnoria.chating.model.publish;

public class SomethingChangEvent {
    /** 64: 刷新菜单界面（菜单卡片改过后发出） */
    public static final int SomethingChangEventType_updateMenuCard = 64;

    public int changeType;
    public String changeValue;
    public String extra;
    public String extra2;

    public SomethingChangEvent() {
    }

    public SomethingChangEvent(int changeType, String changeValue) {
        this.changeType = changeType;
        this.changeValue = changeValue;
    }
}
