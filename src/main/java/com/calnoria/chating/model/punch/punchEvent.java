/*
 * Item-click payload holding clockId, userId and the ost type code.
 */
package com.calnoria.chating.model.punch;

// 拼桌点击item事件
public class punchEvent {
    public String clockId;
    public String userId;
    public String ost;  //0拼桌类型   1菜谱类型
}
