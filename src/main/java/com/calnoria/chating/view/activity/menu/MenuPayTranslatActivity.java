/*
 * Turns a food selection passed in an Intent into the lists used for payment and into JSON food
 * payloads, and starts payment when an IssueFoodOrder event arrives. A static factory builds the
 * Intent. initIntent reads its extras into isIssue, changeOrderId, type, addMenuCards,
 * delMenuCards and, for type 1, menuFoodPartners. Once initListener registers with EventBus, a
 * sticky IssueFoodOrder reaches onGetIssueInfo, which stores it and calls doPay, and payResult
 * then closes the screen or shows an error. unBindListener drops any leftover sticky order and
 * unregisters, and the JSON builders all produce the same output shape.
 */
package com.calnoria.chating.view.activity.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.Base.BasePayActivity;
import com.calnoria.chating.model.issue.IssueFoodOrder;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.modeltree.menu.MenuFoodPartner;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuPayTranslatActivity extends BasePayActivity {

    /**
     * Chooses the flow. It is read from the "type" extra with 0 as the fallback, and only the
     * value 1 makes initIntent load menuFoodPartners; both PZ factories always pass 1.
     */
    private int type = 0;

    private String changeOrderId;
    MenuFoodOrder menuFood;
    IssueFoodOrder issueOrder;
    List<MenuFoodPartner> menuFoodPartners;
    boolean isIssue;
    /**
     * 0x101 is 257, so Request_Code_Address below is 258.
     */
    private final int Request_Create_Address = 0x101;
    private final int Request_Code_Address = Request_Create_Address + 1;
    String payOrderId;

    /**
     * Filled only when the Intent carries no non-empty masterCards list; in that path it holds
     * every menu card whose selectNum is 0 or less.
     */
    List<MenuCard> delMenuCards;//当前选择中数量不大于0的菜
    /**
     * getSelectFoodJson(boolean) and the two-argument getSelectFoodWithOtherFood serialize from
     * this list, skipping entries whose selectNum is not above 0.
     */
    List<MenuCard> addMenuCards;//原来菜单中不改变的菜和当前选择的大于0的菜

    /**
     * Issue flow with a remark. The cards go into a Bundle that putExtras merges, so they sit
     * under "menuCards" beside the plain extras.
     */
    public static Intent getIssueCallingIntent(Context context, String orderId,
                                               ArrayList<MenuCard> menucards, String remark, int type) {
        Intent intent = new Intent(context, MenuPayTranslatActivity.class);
        intent.putExtra("isIssue", true);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menucards);
        intent.putExtra("remark", remark);
        intent.putExtra("type", type);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Issue flow that carries masterCards, the earlier cards that initIntent merges with
     * menuCards; no remark is set.
     */
    public static Intent getIssueCallingIntent(Context context, String orderId,
                                               ArrayList<MenuCard> menucards, int type, ArrayList<MenuCard> masterCards) {
        Intent intent = new Intent(context, MenuPayTranslatActivity.class);
        intent.putExtra("isIssue", true);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menucards);
        intent.putExtra("type", type);
        bundle.putSerializable("masterCards", masterCards);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Menu flow (isIssue false) with a type chosen by the caller and no masterCards, so initIntent
     * splits the cards into addMenuCards and delMenuCards.
     */
    public static Intent getMenuCallingIntent(Context context, String orderId,
                                              ArrayList<MenuCard> menucards, int type) {
        Intent intent = new Intent(context, MenuPayTranslatActivity.class);
        intent.putExtra("isIssue", false);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menucards);
        intent.putExtra("type", type);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Fixes type to 1 so that initIntent also reads the menuFoodPartners list; isIssue is true.
     */
    public static Intent getIssuePZCallingIntent(Context context, String orderId,
                                                 ArrayList<MenuCard> menucards, ArrayList<MenuFoodPartner> fps) {
        Intent intent = new Intent(context, MenuPayTranslatActivity.class);
        intent.putExtra("isIssue", true);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menucards);
        bundle.putSerializable("menuFoodPartners", fps);
        intent.putExtra("type", 1);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same extras as getIssuePZCallingIntent except that isIssue is false.
     */
    public static Intent getMenuPZCallingIntent(Context context, String orderId,
                                                ArrayList<MenuCard> menucards, ArrayList<MenuFoodPartner> fps) {
        Intent intent = new Intent(context, MenuPayTranslatActivity.class);
        intent.putExtra("isIssue", false);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menucards);
        bundle.putSerializable("menuFoodPartners", fps);
        intent.putExtra("type", 1);
        intent.putExtras(bundle);
        return intent;
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_translat_pay;
    }

    @Override
    protected void getMyMoney(String money) {

    }

    /**
     * On success it returns RESULT_OK with haveFood false, posts the close event and finishes. On
     * failure the screen stays open, and the message is toasted only when it is non-empty.
     */
    @Override
    protected void payResult(boolean result,String message) {
        if(result){
            Intent intent = new Intent();
            intent.putExtra("haveFood", false);
            setResult(Activity.RESULT_OK, intent);

            closeSelectFoodPage();
            finish();
        } else {
            if(!StringUtils.isEmpty(message)){
                showToastMessage(message);
            }

        }
    }

    /**
     * Posts a SomethingChangEvent with changeType 15; this class only sends that code, and
     * receivers match on it.
     */
    private void closeSelectFoodPage(){
        SomethingChangEvent scEvent = new SomethingChangEvent();
        scEvent.changeType = 15;
        EventBus.getDefault().post(scEvent);
    }

    @Override
    protected void initIntent() {
        isIssue = getIntent().getBooleanExtra("isIssue", false);
        changeOrderId = getIntent().getStringExtra("orderId");
        MyLog.i("test", "changeOrderId:" + changeOrderId);
        // Passing the field as the default keeps 0 when the extra is absent.
        type = getIntent().getIntExtra("type", type);
        addMenuCards = new ArrayList<MenuCard>();
        delMenuCards = new ArrayList<MenuCard>();
        List<MenuCard> menuCards = (List<MenuCard>) getIntent().getExtras().get("menuCards");
        // This is null unless the Intent came from the factory overload that takes masterCards.
        List<MenuCard> masterCards = (List<MenuCard>) getIntent().getExtras().get("masterCards");
        if (menuCards != null) {
            // Merge path. Every master card with selectNum above 0 is kept, then each new card
            // above 0 is appended, while a card at 0 or below adjusts the count of any kept card
            // with the same food id. Example: masters [A:2] and menu [B:1, A:-1] give [A:2, B:1]
            // first, then A's -1 is added to the kept A, leaving [A:1, B:1]. This writes into the
            // MenuCard objects read from the Intent, and delMenuCards stays empty here.
            if (masterCards != null && masterCards.size() > 0) {
                for (int i = 0; i < masterCards.size(); i++) {
                    MyLog.i("test", "i:" + i + "  num:" + masterCards.get(i).selectNum);
                    if (masterCards.get(i).selectNum > 0) {
                        addMenuCards.add(masterCards.get(i));
                    }
                }
                for (int i = 0; i < menuCards.size(); i++) {
                    MyLog.i("test", "i:" + i + "  num:" + menuCards.get(i).selectNum);
                    if (menuCards.get(i).selectNum > 0) {
                        addMenuCards.add(menuCards.get(i));
                    } else {
                        // Matching uses StringUtils.equals on food id, which treats two null ids
                        // as equal; a card with no match is simply dropped.
                        for (int k = 0; k < addMenuCards.size(); k++) {
                            if (StringUtils.equals(addMenuCards.get(k).getFoodId(), menuCards.get(i).getFoodId())) {
                                addMenuCards.get(k).selectNum += menuCards.get(i).selectNum;
                            }
                        }
                    }
                }
            } else {
                // Split path. Cards above 0 go to addMenuCards and the rest to delMenuCards, each
                // keeping its input order.
                for (int i = 0; i < menuCards.size(); i++) {
                    MyLog.i("test", "i:" + i + "  num:" + menuCards.get(i).selectNum);
                    if (menuCards.get(i).selectNum > 0) {
                        addMenuCards.add(menuCards.get(i));
                    } else {
                        delMenuCards.add(menuCards.get(i));
                    }
                }
            }
        }

        // Partners are read only for type 1, so menuFoodPartners stays null for other types.
        if (type == 1) {
            menuFoodPartners = (List<MenuFoodPartner>) getIntent().getExtras().getSerializable("menuFoodPartners");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registering here lets an IssueFoodOrder that was posted as sticky before this Activity
        // existed be delivered to onGetIssueInfo straight away.
        EventBus.getDefault().register(this);
    }

    /**
     * A non-null order is kept in issueOrder and starts payment through doPay. Removing the sticky
     * event afterwards stops it from being delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetIssueInfo(IssueFoodOrder order) {
        if (order == null) {
            EventBus.getDefault().cancelEventDelivery(order);
            return;
        }
        issueOrder = order;
        doPay();
        EventBus.getDefault().removeStickyEvent(order);
    }
    @Override
    protected void unBindListener() {
        // Clearing the sticky order before unregistering stops a leftover IssueFoodOrder from
        // starting payment in the next instance that registers.
        IssueFoodOrder oldOrder = EventBus.getDefault().getStickyEvent(IssueFoodOrder.class);
        if (oldOrder != null) {
            EventBus.getDefault().removeStickyEvent(oldOrder);
        }
        EventBus.getDefault().unregister(this);
        super.unBindListener();
    }

    /**
     * Builds a JSON array of objects with food_id and num, plus cart_id when isNeedAndroidFoodId
     * is true and cart_id is non-empty. Entries from addMenuCards need selectNum above 0, but
     * every otherMenuCards entry is written whatever its count. Example: add [A:2 with cart c1],
     * other [B:0] and flag true give one object for A with cart c1 and num 2, and one for B with
     * num 0. If addMenuCards is null it returns an empty string, not "[]".
     */
    public String getSelectFoodWithOtherFood(List<MenuCard> otherMenuCards,boolean isNeedAndroidFoodId){
        List<Map<String, Object>> list = new ArrayList<>();
        if (addMenuCards == null) {
            return "";
        }
        for (int i = 0; i < addMenuCards.size(); i++) {
            if (addMenuCards.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", addMenuCards.get(i).getFoodId());
                if (!StringUtils.isEmpty(addMenuCards.get(i).cart_id) && isNeedAndroidFoodId) {
                    map.put("cart_id", addMenuCards.get(i).cart_id);
                }
                map.put("num", addMenuCards.get(i).selectNum);
                list.add(map);
            }
        }
        for(int j=0; j<otherMenuCards.size(); j++){
            Map<String,Object> map = new ArrayMap<>();
            map.put("food_id",otherMenuCards.get(j).getFoodId());
            if(!StringUtils.isEmpty(otherMenuCards.get(j).cart_id) && isNeedAndroidFoodId) {
                map.put("cart_id", otherMenuCards.get(j).cart_id);
            }
            map.put("num",otherMenuCards.get(j).selectNum);
            list.add(map);
        }
        return JSON.toJSONString(list);
    }

    /**
     * Same object shape, but built only from addMenuCards. With no card above 0 the result is an
     * empty JSON array, while a null list gives an empty string.
     */
    public String getSelectFoodJson(boolean isNeedAndroidFoodId) {

        List<Map<String, Object>> list = new ArrayList<>();
        if (addMenuCards == null) {
            return "";
        }

        for (int i = 0; i < addMenuCards.size(); i++) {
            if (addMenuCards.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", addMenuCards.get(i).getFoodId());
                if (isNeedAndroidFoodId && !StringUtils.isEmpty(addMenuCards.get(i).cart_id)) {
                    map.put("cart_id", addMenuCards.get(i).cart_id);
                }
                map.put("num", addMenuCards.get(i).selectNum);
                list.add(map);
            }
        }

        return JSON.toJSONString(list);
    }

    /**
     * Only sets pay type 0 on the base class; the payment itself is carried out there.
     */
    private void doPay() {
        setPayType(0);

    }

    /**
     * Reads the selected cards from selectMeanCards instead of addMenuCards. The null check covers
     * only selectMeanCards.
     */
    public String getSelectFoodWithOtherFood(List<MenuCard> otherMenuCards,List<MenuCard> selectMeanCards,boolean isNeedAndroidFoodId){
        List<Map<String, Object>> list = new ArrayList<>();
        if (selectMeanCards == null) {
            return "";
        }
        for (int i = 0; i < selectMeanCards.size(); i++) {
            if (selectMeanCards.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", selectMeanCards.get(i).getFoodId());
                if (!StringUtils.isEmpty(selectMeanCards.get(i).cart_id) && isNeedAndroidFoodId) {
                    map.put("cart_id", selectMeanCards.get(i).cart_id);
                }
                map.put("num", selectMeanCards.get(i).selectNum);
                list.add(map);
            }
        }
        for(int j=0; j<otherMenuCards.size(); j++){
            Map<String,Object> map = new ArrayMap<>();
            map.put("food_id",otherMenuCards.get(j).getFoodId());
            if(!StringUtils.isEmpty(otherMenuCards.get(j).cart_id) && isNeedAndroidFoodId) {
                map.put("cart_id", otherMenuCards.get(j).cart_id);
            }
            map.put("num",otherMenuCards.get(j).selectNum);
            list.add(map);
        }
        return JSON.toJSONString(list);
    }

    /**
     * Applies the same selectNum-above-0 filter and cart_id rule as getSelectFoodJson(boolean) to
     * menuSelectedCards instead.
     */
    public String getSelectFoodJson(List<MenuCard> menuSelectedCards,boolean isNeedAndroidFoodId) {

        List<Map<String, Object>> list = new ArrayList<>();
        if (menuSelectedCards == null) {
            return "";
        }

        for (int i = 0; i < menuSelectedCards.size(); i++) {
            if (menuSelectedCards.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", menuSelectedCards.get(i).getFoodId());
                if (isNeedAndroidFoodId && !StringUtils.isEmpty(menuSelectedCards.get(i).cart_id)) {
                    map.put("cart_id", menuSelectedCards.get(i).cart_id);
                }
                map.put("num", menuSelectedCards.get(i).selectNum);
                list.add(map);
            }
        }

        return JSON.toJSONString(list);
    }



}
