package com.calnoria.chating.utils.danmu;

/**
 * 一条弹幕：类型和文字（由 MQTT 消息经 Gson 转成）
 */
public class DanmakuEntity {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
