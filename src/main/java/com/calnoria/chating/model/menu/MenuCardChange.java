/*
 * Records a quantity change for one cart and food line and turns it into request maps. isSame
 * matches on cart id and food id null-safely, so two null ids also match.
 */
package com.calnoria.chating.model.menu;

import android.util.ArrayMap;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuCardChange {

    public int changeNum;
    public int remainNum;

    public String cart_id;
    public String food_id;
    public String order_id;

    public boolean isSame(String cart_id, String food_id) {
        return StringUtils.equals(cart_id, this.cart_id) && StringUtils
                .equals(food_id, this.food_id);
    }

    public MenuCardChange() {

    }

    /**
     * With remainNum 0, it sends delFlag "1" and the cart id and leaves out num. Otherwise it
     * sends num, plus the cart id when changeNum is negative. isSeller adds "isSeller" "1".
     */
    public Map getChangeMap(boolean isSeller) {
        Map map = new ArrayMap();
        if (isSeller) {
            map.put("isSeller", "1");
        }
        if (changeNum < 0) {
            map.put("id", cart_id);
        }
        map.put("foodId", food_id);
        map.put("orderId", order_id);
        if (remainNum == 0) {
            map.put("delFlag", "1");
            map.put("id", cart_id);
        } else {
            map.put("num", changeNum);
        }
        return map;

    }

    /**
     * A negative change sends this object's order_id, and any other change sends the passed
     * orderId. num is always sent; delFlag is added only when nothing remains and seller_1 is
     * true.
     */
    public Map getChangeMap(boolean isSeller, boolean seller_1, String orderId) {
        Map map = new ArrayMap();

        if (changeNum < 0) {
            map.put("orderId", order_id);
        } else {
            map.put("orderId", orderId);
        }
        map.put("foodId", food_id);

        if (remainNum == 0) {
            if (seller_1) {
                map.put("delFlag", "1");
            }

            map.put("num", changeNum);
        } else {
            map.put("num", changeNum);
        }
        return map;

    }
}
