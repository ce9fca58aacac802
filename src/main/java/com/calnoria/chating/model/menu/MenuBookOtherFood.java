/*
 * Holds the orders of every participant in a menu booking and answers questions across them:
 * counts by status, lookups by buyer id, and lists built for display. Status tests come from
 * MenuBookOtherFoodInfo; lookups by id stop at the first entry whose buyer_id matches, using
 * null-safe StringUtils.equals, so a null id matches an entry with a null buyer_id.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.modeltree.menu.MenuFoodPartner;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MenuBookOtherFood {

    public List<MenuBookOtherFoodInfo> info;

    /**
     * Concatenates the discount items of each entry that is not cancelled in the
     * orderStatusIsCancel sense; those entries need a non-null food_cart.
     */
    public List<MenuCard> getDiscountFoodList() {
        List<MenuCard> discountFoodList = new ArrayList<>();
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (!info.get(i).orderStatusIsCancel()) {
                    discountFoodList.addAll(info.get(i).food_cart.getDiscountFoodList());
                }
            }
        }
        return discountFoodList;
    }


    //加餐
    public boolean myOrderIsPay(String id) {
        // Checks the first entry for this buyer whatever its status, unlike checkMyOrderPay, which
        // skips entries that have not joined; paid means is_paid is "1".
        if (info == null) {

            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            if (StringUtils.equals(id, info.get(i).buyer_id)) {
                return "1".equals(info.get(i).is_paid);
            }
        }

        return false;
    }

    /**
     * Delegates to the food cart of the first entry for this buyer; false when none matches.
     */
    public boolean haveAddFoodCommitAfter(String id) {
        if (info == null) {

            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            if (StringUtils.equals(id, info.get(i).buyer_id)) {
                return info.get(i).food_cart.haveCommitAfterAddFood();
            }
        }

        return false;
    }


    /**
     * Counts entries whose status passes isJoin; getPassNum below counts isPass, which is the same
     * set without status "0".
     */
    public int getJoinNum() {
        int joinNum = 0;
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).isJoin()) {
                    joinNum++;
                }
            }
        }
        return joinNum;
    }

    /**
     * Counts entries with is_arrive "1".
     */
    public int getArrivedNum(){
        int arrivedNum = 0;
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).isArrived()) {
                    arrivedNum++;
                }
            }
        }
        return arrivedNum;
    }

    public int getPassNum() {
        int passNum = 0;
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).isPass()) {
                    passNum++;
                }
            }
        }
        return passNum;
    }

    /**
     * Skips entries whose status is a not-joined one, then reports whether the first remaining
     * match has is_paid "1".
     */
    public boolean checkMyOrderPay(String id) {

        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (StringUtils.equals(info.get(i).buyer_id, id) && !info.get(i).orderStatusIsNoJoin()) {
                    return "1".equals(info.get(i).is_paid);
                }
            }
        }
        return false;
    }

    public boolean checkMyOrderHaveFood(String id) {
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (StringUtils.equals(info.get(i).buyer_id, id) && !info.get(i).orderStatusIsNoJoin()) {
                    // True only when that entry's cart has at least one selected item; its
                    // food_cart must be non-null.
                    return info.get(i).food_cart.info == null || info.get(i).food_cart.info.size() == 0 ? false : true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the order_id of the buyer's first joined entry, or null when there is none.
     */
    public String checkUserId(String id) {

        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (StringUtils.equals(info.get(i).buyer_id, id) && !info.get(i).orderStatusIsNoJoin()) {
                    return info.get(i).order_id;
                }
            }
        }
        return null;
    }

    /**
     * One partner per entry in list order, cancelled ones included; the issue variant below also
     * copies uuid, payment, arrival and selection state.
     */
    public List<MenuFoodPartner> getOtherMenuFoodPartner(String myUserId, boolean showMore, int foodPicMaxSize, boolean isCommit) {
        List<MenuFoodPartner> partners = new ArrayList<>();
        if (info != null) {

            for (int i = 0; i < info.size(); i++) {
                partners.add(info.get(i).getMenuFoodPartner(myUserId, showMore, foodPicMaxSize, isCommit));
            }
        }
        return partners;
    }

    /**
     * Duplicates are kept, so two participants with the same profession give two entries.
     */
    public List<String> getAllJobData() {
        List<String> jobs = new ArrayList<>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                if (!info.get(i).orderStatusIsNoJoin()
                        && !StringUtils.isEmpty(info.get(i).buyer_professional)) {
                    jobs.add(info.get(i).buyer_professional);
                }
            }
        }
        return jobs;
    }

    public List<MenuFoodPartner> getIssueMenuFoodPartner(String myUserId, boolean showMore, int foodPicMaxSize, boolean isCommit) {
        List<MenuFoodPartner> partners = new ArrayList<>();
        if (info != null) {

            for (int i = 0; i < info.size(); i++) {
                partners.add(info.get(i).getMenuIssueFoodPartner(myUserId, showMore, foodPicMaxSize, isCommit));
            }
        }
        return partners;
    }

}
