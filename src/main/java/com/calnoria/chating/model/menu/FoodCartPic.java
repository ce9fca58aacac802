/*
 * Holds menu cards for a picture collage, all cards plus the selected ones, and cuts the selection
 * into display lists capped at a maximum size. Capped lists come from List.subList, so they are
 * views over info, not copies.
 */
package com.calnoria.chating.model.menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//多张图片拼接
public class FoodCartPic implements Serializable {
    public List<MenuCard> allInfo;
    public List<MenuCard> info;//选择的图片

    /**
     * Null when nothing is selected; else at most FoodPicMaxSize items, e.g. 5 selected with max 3
     * gives the first 3.
     */
    public List<MenuCard> getSelectFoodList(int FoodPicMaxSize) {
        if (info == null) {
            return null;
        }
        if (info.size() > FoodPicMaxSize) {
            return info.subList(0, FoodPicMaxSize);
        }
        return info;
    }

    /**
     * Resets only positive counts.
     */
    public void clearNum() {
        if (allInfo != null) {
            for (int i = 0; i < allInfo.size(); i++) {
                if (allInfo.get(i).selectNum > 0) {
                    allInfo.get(i).selectNum = 0;
                }
            }
        }
    }

    public List<MenuCard> getSelectFoodListWithDel(int FoodPicMaxSize, boolean isTopPic) {
        if (info == null) {
            return null;
        }
        if (isTopPic) {
            // One fresh card with isAddType 6 per shown slot, e.g. 5 selected and max 3 gives 3
            // blank cards.
            List<MenuCard> info3a = new ArrayList<>();
            for (int i = 0; i < Math.min(info.size(), FoodPicMaxSize); i++) {
                MenuCard foodCard = new MenuCard();
                foodCard.isAddType = 6;
                info3a.add(foodCard);
            }
            return info3a;
        }
        if (info.size() > FoodPicMaxSize) {
            return info.subList(0, FoodPicMaxSize);
        }
        return info;
    }

    public List<MenuCard> getSelectFoodList(int size, boolean type) {
        // Leads with an add card (isAddType 1) and fills up to size in total, e.g. size 4 with 6
        // selected gives the add card plus 3; with nothing selected the same add card is repeated
        // three times.
        if (type) {
            List<MenuCard> info2 = new ArrayList<>();
            MenuCard addPic = new MenuCard();
            addPic.isAddType = 1;
            info2.add(addPic);
            if (info == null || info.size() == 0) {
                info2.add(addPic);
                info2.add(addPic);
                return info2;
            }
            if (info.size() > size - 1) {
                info2.addAll(info.subList(0, size - 1));
            } else {
                info2.addAll(info);
            }
            return info2;
        } else {
            if (info == null || info.size() <= size) {
                return info;
            }
            return info.subList(0, size);
        }
    }
}
