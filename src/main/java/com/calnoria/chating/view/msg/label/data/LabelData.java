/*
 * Holds one impression tag: its text, a count, and flags for the add entry, selection and the more
 * entry. Screens read and flip these fields directly.
 */
package com.calnoria.chating.view.msg.label.data;

import java.io.Serializable;

/**
 * description: 标签数据
 **/
public class LabelData implements Serializable {
    public String label;
    public int num;
    public boolean isAdd;//添加标签
    public boolean isSelect;//是否已经选择
    public boolean isMore;//更多（显示标签总数）

    public LabelData(){};
    public LabelData(String label){
        this.label = label;
    };
    public LabelData(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
