/*
 * Carries a member listing split into two TribeUsers lists, tribeUsers and hiddenUsers, plus
 * membersNum and totalPageNum counts. Plain getters and setters with no checks: lists are returned
 * as stored, unset lists are null and unset counts 0.
 */
package com.calnoria.chating.model;

import java.util.List;

public class memberDataDetail {
    private List<TribeUsers> hiddenUsers;
    /**
     * Not derived from the list sizes; it holds whatever value was passed to setMembersNum.
     */
    private int membersNum;
    private List<TribeUsers> tribeUsers;
    private int totalPageNum;

    public List<TribeUsers> getHiddenUsers() {
        return hiddenUsers;
    }

    public void setHiddenUsers(List<TribeUsers> hiddenUsers) {
        this.hiddenUsers = hiddenUsers;
    }

    public int getMembersNum() {
        return membersNum;
    }

    public void setMembersNum(int membersNum) {
        this.membersNum = membersNum;
    }

    public List<TribeUsers> getTribeUsers() {
        return tribeUsers;
    }

    public void setTribeUsers(List<TribeUsers> tribeUsers) {
        this.tribeUsers = tribeUsers;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }
}
