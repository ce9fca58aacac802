/*
 * Taste option group with a title, its list of choices, and the current selection kept either as
 * one index or as a list of chosen items.
 */
package com.calnoria.chating.model.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 口味设置（assets/taste.json）：position 为单选的位置，-1 未选；positionList 为多选的项
 */
public class TasteBean {

    private String title;
    /**
     * -1 marks no selection, so a valid choice is 0 or above.
     */
    private int position = -1;
    /**
     * Starts as an empty list, never null. The getter returns this same list, so callers add and
     * remove selections in place.
     */
    private List<InfoListBean> positionList = new ArrayList<>();
    /**
     * Has no initializer, so it stays null until filled.
     */
    private List<InfoListBean> infoList;

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<InfoListBean> getPositionList() {
        return positionList;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public static class InfoListBean {
        private String title;
        private boolean check;

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
