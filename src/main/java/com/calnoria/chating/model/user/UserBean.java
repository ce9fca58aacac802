/*
 * Holds a user profile payload made up of background images, a menu, detailed user info, tag
 * strings and a nested pair of counters. Fields are reached through getters and setters, and
 * bgList and menu are also public. Nothing here validates, copies or derives values, so each
 * getter returns whatever was last set.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.menu.MenuBook;

import java.util.List;

public class UserBean {
    public List<IssueDetailDataUrls> bgList;
    public MenuBook menu;
    /**
     * userInfo, nums and userTagList start as null and stay null until set; the getters never
     * create defaults.
     */
    private UserDetailInfo2 userInfo;
    private NumsBean nums;

    private List<String> userTagList;

    public UserDetailInfo2 getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserDetailInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    public NumsBean getNums() {
        return nums;
    }

    public void setNums(NumsBean nums) {
        this.nums = nums;
    }

    public List<String> getUserTagList() {
        return userTagList;
    }

    public void setUserTagList(List<String> userTagList) {
        this.userTagList = userTagList;
    }

    public List<IssueDetailDataUrls> getBgList() {
        return bgList;
    }

    public void setBgList(List<IssueDetailDataUrls> bgList) {
        this.bgList = bgList;
    }

    public MenuBook getMenu() {
        return menu;
    }

    public void setMenu(MenuBook menu) {
        this.menu = menu;
    }

    /**
     * Carries two integer counters that default to 0 when absent.
     */
    public static class NumsBean {
        private int fsNum;
        private int coNum;

        public int getFsNum() {
            return fsNum;
        }

        public void setFsNum(int fsNum) {
            this.fsNum = fsNum;
        }

        public int getCoNum() {
            return coNum;
        }

        public void setCoNum(int coNum) {
            this.coNum = coNum;
        }
    }
}
