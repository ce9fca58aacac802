/*
 * Turns a group order's server response into a flat list of display rows and answers the UI's
 * questions about that order. An issueCallBackTask parses the JSON off the main thread, picks the
 * participant marked master, stores the order in issueOrder and builds rows with getPunchCards,
 * then hands them to updateListner on the main thread. Most other methods read issueOrder, so
 * before a load succeeds they return defaults or do nothing. The check methods show toasts through
 * updateListner and return false to block adding, removing or paying, and the navigation methods
 * start add-food, picture or pay screens.
 */
package com.calnoria.chating.tools.MenuFoodDataManage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.punch.punchMoreFoodDetailInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.StatusUtils.CancelTipsUtils;
import com.calnoria.chating.utils.StatusUtils.OrderStatusUtils;
import com.calnoria.chating.view.activity.menu.MenuPayShowSelectFoodActivity;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class MenuOrderCombinaDataManage extends BaseMenuFoodDataManage {
    private BaseActivity activity;
    /**
     * Written on the AsyncTask's background thread and read on the main thread, hence volatile; it
     * stays null until a response with a master participant has been parsed, and a later failed
     * parse leaves the previous order in place.
     */
    volatile punchMoreFoodDetailInfo issueOrder;
    boolean isMenuMaster;
    String currentMenuId;
    /**
     * Current user id cached once at construction and compared against the master's id and against
     * the user id passed to the check and pay methods.
     */
    private String myUserId;

    public MenuOrderCombinaDataManage(Activity activity, boolean isMenuMaster, String currentMenuId) {
        // The cast requires a BaseActivity; any other Activity throws ClassCastException here.
        this.activity = (BaseActivity) activity;
        this.isMenuMaster = isMenuMaster;
        this.currentMenuId = currentMenuId;
        myUserId = SPManager.getCurrentUserId(activity);
    }

    /**
     * Builds rows person by person: a header, then for the first person a clock row, then the food
     * rows, then a summary. Example: two persons, the first with no foods and the second with two,
     * give [type 3, head, clock, clock, clock, summary, head, food, food, summary, null]. A null
     * or empty input returns null before setAdapterDelAddNum is called.
     */
    private List<FoodCartInfo> getPunchCards(List<punchPerson> allJionPersons, String senderUserId, int delNum, int addNum) {
        if (allJionPersons == null || allJionPersons.size() == 0) {
            return null;
        }
        List<FoodCartInfo> list = new ArrayList<>();
        String currentUserId = SPManager.getCurrentUserId(activity);
        for (int i = 0; i < allJionPersons.size(); i++) {
            /**
             *  第一个是点菜的人
             *  第二个是他的菜
             *  第三个是他的订餐小结
             */
            List<FoodCartInfo> one = new ArrayList<>();
            FoodCartInfo userHead = new FoodCartInfo();
            userHead.isHead = 1;
            userHead.icon_url = allJionPersons.get(i).icon_url;
            userHead.nick_name = allJionPersons.get(i).nick_name;
            userHead.user_id = allJionPersons.get(i).user_id;
            userHead.order_id = allJionPersons.get(i).order_id;
            one.add(userHead);
            List<FoodCartInfo> foods = allJionPersons.get(i).allInitSelectFoodCart();
            if (foods == null || foods.size() == 0) {
                // Only the first person gets clock rows; with no foods the same clock object is
                // added three times, so a change to one of those rows shows in all three
                // positions.
                if (i == 0) {
                    FoodCartInfo clock = new FoodCartInfo();
                    clock.isHead = 5;
                    clock.clockMenuUserId = allJionPersons.get(i).clock_menu_user_id;
                    one.add(clock);
                    one.add(clock);
                    one.add(clock);
                }
            } else {
                // When the first person has foods, a single clock row goes between the header and
                // the food rows.
                if (i == 0) {
                    FoodCartInfo clock = new FoodCartInfo();
                    clock.isHead = 5;
                    clock.clockMenuUserId = allJionPersons.get(i).clock_menu_user_id;
                    one.add(clock);
                }
                one.addAll(foods);// foods
            }
            FoodCartInfo summary = new FoodCartInfo();
            summary.isHead = 2;
            summary.user_id = allJionPersons.get(i).user_id;
            summary.order_id = allJionPersons.get(i).order_id;
            summary.remark = allJionPersons.get(i).remark;//remark
            summary.setNum(allJionPersons.get(i).food_num);//food_num
            summary.setTotalPrice(allJionPersons.get(i).getTotalPrice());//total_price
            summary.setNoPaid(allJionPersons.get(i).getNoPaid());//no_paid_price
            summary.no_paid_food_cart = allJionPersons.get(i).no_paid_food_cart;
            summary.menuDiscount = allJionPersons.get(i).getMenuMaxDiscount();
            summary.isShowOrder = true;
            // prime_num is the number of food rows, so an empty food list and a null one both give
            // 0.
            if (foods != null) {
                summary.setPrime_num(foods.size());
            } else {
                summary.setPrime_num(0);
            }
            summary.is_paid = allJionPersons.get(i).is_paid;//is_paid

            // isSender is true for the row whose user id equals senderUserId, which the task
            // passes as the master's user id.
            summary.isSender = StringUtils.equals(senderUserId, allJionPersons.get(i).user_id);
            summary.isMine = StringUtils.equals(currentUserId, allJionPersons.get(i).user_id);
            summary.isNeedPay = true;
            summary.payStatusString = getPayStatusString(allJionPersons.get(i).food_num, allJionPersons.get(i).getTotalPrice(),
                    allJionPersons.get(i).getNoPaid(), StringUtils.equals(currentUserId, allJionPersons.get(i).user_id), summary.isSender);
            // getUserStatusString reads issueOrder, so issueOrder must be set before this method
            // runs; the task assigns it first for that reason.
            summary.statusString = getUserStatusString(allJionPersons.get(i).status, StringUtils.equals(currentUserId, allJionPersons.get(i).user_id),
                    allJionPersons.get(i).isMaster(), allJionPersons.get(i).paid_price, allJionPersons.get(i).penalty);
            one.add(summary);
            list.addAll(one);
        }
        // A type 3 row is inserted at index 0 and a null entry is appended at the end, so the list
        // always has two more entries than the person rows.
        FoodCartInfo temp = new FoodCartInfo();
        temp.isHead = 3;
        list.add(0, temp);
        list.add(null);
        // delNum and addNum are forwarded to the adapter as given; the task always passes 0 and 0.
        if (updateListner != null)
            updateListner.setAdapterDelAddNum(delNum, addNum);
        return list;
    }

    /**
     * Example: num 2, price 30.0, has_paid 12.5, isMine true gives "我点了2份菜 ¥…", then the pending
     * amount and " [立即支付]", with both amounts formatted by Utils.subZeroAndDot. With num 0 only
     * "暂未点菜" is returned.
     */
    private String getPayStatusString(int num, double price, double has_paid, boolean isMine, boolean isSender) {
        StringBuilder bs = new StringBuilder();
        if (num > 0) {
            bs.append(isMine ? "我点了" : "TA点了").append(num).append("份菜").append(" ¥").append(Utils.subZeroAndDot(price + ""));
            // has_paid receives the unpaid amount from the caller. A positive value adds the
            // pending-payment text, and zero or less adds "已支付".
            if (new BigDecimal(has_paid).compareTo(BigDecimal.ZERO) > 0) {
                bs.append(" 待支付").append("¥").append(Utils.subZeroAndDot(has_paid + ""));
                if (isMine) {
                    bs.append(" [立即支付]");
                }

            } else {
                bs.append(" 已支付");
            }
        } else {
            bs.append("暂未点菜");
        }
        return bs.toString();
    }

    @Override
    public boolean orderIsEnding() {
        // Requires issueOrder to be non-null; callers check that first.
        return !issueOrder.isPuncing(false);
    }

    @Override
    public boolean isMaster() {
        //判断我是不是发车人
        if (StringUtils.equals(myUserId, issueOrder.master.user_id)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean myOrderIsCancel() {
        // The master is never treated as cancelled; for anyone else the order's own cancel record
        // decides.
        if (!isMaster()) {
            return issueOrder.checkUserCancel(myUserId);
        }
        return false;
    }

    @Override
    public void cancelMyAllFood() {
    }

    @Override
    public void getDetailData(String buyerId) {
    }


    @Override
    public void getPzById(String buyerId) {
    }

    @Override
    public void goAddNewFood(String buyerId) {
        // Without a loaded order or a listener, the add-food page opens with empty ids and zero
        // counts instead of being blocked.
        if (issueOrder == null || updateListner == null) {
            Intent intent = UserMenuFoodActivity.getAddFoodCallingIntent(activity, "", "", 8, null, 0, 0, 0, "");
            activity.startActivity(intent);
            return;
        }
        // The ending check comes before the cancel check. In an ended order the master sees the
        // end reason with "不支持加菜", and others see the initiator-and-merchant-only message.
        if (orderIsEnding()) {
            if (isMaster()) {
                String reason = issueOrder.getEndReasonInAllFoodList(false);
                updateListner.showToastMsgImp(new StringBuilder(reason).append(" 不支持加菜").toString());
            } else {
                updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            }
            return;
        }
        if (!isMaster() && myOrderIsCancel()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return;
        }
        String myId=SPManager.getCurrentUserId(activity);
        String menuId;
        // menuId comes from the clock id for the current user, and the same clock id is passed
        // again as the last intent argument.
        menuId = issueOrder.getMyClockId(myId);
        Intent intent = UserMenuFoodActivity.getAddFoodCallingIntent(activity, issueOrder.menu_user_id,menuId,
                8, issueOrder.getMyNoPaidFoodCart(myId),issueOrder.getMyFoodNumber(myId),
                issueOrder.getMyPaidFoodPrice(myId),issueOrder.getMyTimeOutNumber(myId),
                issueOrder.getMyClockId(myId));
        activity.startActivity(intent);
    }


    @Override
    public void showFoodPicDetail(ArrayList<MenuCard> menus, int currentMenu) {
        if (issueOrder == null) {
            return;
        }
        // Reads master.getBuyerVo() without a null check, so a loaded order is assumed to carry
        // buyer info.
        boolean isCollect = issueOrder.master.getBuyerVo().collectUser;
        new Navigator().navigateFoodPicPage(activity, issueOrder.menu_user_id, "", "", menus, currentMenu, null, false, isCollect);
    }

    @Override
    public boolean checkCanAddFood() {
        if (issueOrder == null || updateListner == null) {
            return false;
        }
        if (orderIsEnding()) {
            String reason = issueOrder.getEndReasonInAllFoodList(false);
            updateListner.showToastMsgImp(new StringBuilder(reason).append(" 不支持加菜").toString());
            return false;
        }
        if (!isMaster() && myOrderIsCancel()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return false;
        }
        return true;
    }

    @Override
    public boolean checkCanDelFood(String userId) {
        if (issueOrder == null) {
            return false;
        }
        // Removing another user's food is allowed only for the master. The ended and cancelled
        // checks then apply to everyone who passes this one.
        if (!StringUtils.equals(userId, myUserId) && !isMaster()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return false;
        }
        if (orderIsEnding()) {
            String reason = issueOrder.getEndReasonInAllFoodList(false);
            updateListner.showToastMsgImp(new StringBuilder(reason).append(" 不支持减菜").toString());
            return false;
        }
        if (myOrderIsCancel()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return false;
        }
        return true;
    }

    @Override
    public boolean checkCanDelFoodForSell() {
        // A missing order passes this check and returns true; only a loaded order past its time
        // limit blocks removal.
        if (issueOrder != null && issueOrder.orderIs24HourAfter()) {
            updateListner.showToastMsgImp("订单结束已超48小时 不支持减菜");
            return false;
        }
        return true;
    }

    @Override
    public int getMyNoPaidFoodNum(String userId) {
        if (issueOrder != null) {
            return issueOrder.getMyNoPaidFoodNum(userId);
        }
        return 0;
    }

    @Override
    public double getMyNoPaidFoodPrice(String userId) {
        if (issueOrder != null) {
            return issueOrder.getMyNoPaidFoodPrice(userId);
        }
        return 0;
    }

    @Override
    public ArrayList<MenuCard> getMyNoPaidFoodCard(String userId) {
        if (issueOrder != null) {
            return issueOrder.getMyNoPaidFoodCart(userId);
        }
        return null;
    }

    @Override
    public String getMyMenuId() {
        if (issueOrder != null) {
            return issueOrder.menu_user_id;
        }
        return null;
    }

    @Override
    public String getCancelFoodTips() {
        if (issueOrder == null) {
            return "";
        }
        // Tips come from the current user's participant entry. If there is no order or the user is
        // not in it, the result is an empty string.
        punchPerson mine = issueOrder.getMyPunchPerson(SPManager.getCurrentUserId(activity));
        if (mine != null) {
            return CancelTipsUtils.PunchMoreBuyerCancel(mine.food_num,
                    mine.getPaidPrice(), mine.getTotalPrice(), mine.getOutTimeNum());
        }
        return "";
    }

    @Override
    public void toPayNoPaidOrder(String userId, String orderId, ArrayList<MenuCard> cards, int requestCode) {
        if (issueOrder == null) {
            return;
        }
        if (orderIsEnding()) {
            String reason = issueOrder.getEndReasonInAllFoodList(false);
            updateListner.showToastMsgImp(new StringBuilder(reason).append(" 不支持支付").toString());
            return;
        }
        // Users can pay only for their own order; for anyone else the call returns without a
        // message. The remark is always empty here.
        if (!StringUtils.equals(userId, myUserId)) {
            return;
        }
        String remark = "";
        goToPayPage(orderId, issueOrder.menu_user_id, cards, requestCode, remark);
    }

    @Override
    public void toPayNoPaidOrder(String userId, String orderId, ArrayList<MenuCard> cards, int requestCode, boolean isCombina) {
    }

    @Override
    public void goToPayPage(String orderId, String menuId, ArrayList<MenuCard> cards, int requestCode, String remark) {
        Intent intent = MenuPayShowSelectFoodActivity.getIssueCallingIntent(activity, orderId, menuId, cards, 0, remark);
        activity.startActivityForResult(intent, requestCode);
        // The order is posted as a sticky event after the pay screen is started. EventBus keeps
        // sticky events, so a subscriber that registers later still receives issueOrder.
        EventBus.getDefault().postSticky(issueOrder);
    }

    @Override
    public void updataFoodForNoPay(String orderId, String userId, boolean hasAdd) {
        // Commits against the master's menu_id with the current user's clock id and dereferences
        // issueOrder directly, so an order must be loaded. The result goes to
        // updataFoodForNoPaySuccess together with hasAdd.
        Utils.joinCommitPunchOrder(issueOrder.master.menu_id, userId,issueOrder.getMyClockId(myUserId),
                new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the listener gets a failure result plus a retry
                        // toast. Without a listener, both outcomes are dropped.
                        if (updateListner != null) {
                            updateListner.updataFoodForNoPaySuccess(hasAdd, false);
                            updateListner.showToastMsgImp("网络异常，请重试");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "response:" + response);
                        if (updateListner != null) {
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            // A reply that parses but is not ok reports failure and shows the
                            // server's own message.
                            if (restObjectModel.isOk()) {
                                updateListner.updataFoodForNoPaySuccess(hasAdd, true);
                            } else {
                                updateListner.updataFoodForNoPaySuccess(hasAdd, false);
                                updateListner.showToastMsgImp(restObjectModel.getMessage());
                            }
                        }
                    }
                });
    }

    private class issueCallBackTask extends AsyncTask<String, Void, List<FoodCartInfo>> {

        @Override
        protected List<FoodCartInfo> doInBackground(String... params) {
            List<FoodCartInfo> me = null;
            // Only state 0 is processed. A state that is not numeric makes parseInt throw inside
            // doInBackground.
            if (Integer.parseInt(JSONUtil.getJSONString("state", params[0])) == 0) {
                String jdata = JSONUtil.getJSONString("data", params[0]);

                List<punchPerson> allJionPersons = JSONUtil.getList("invitee_info", jdata, punchPerson.class);
                if (allJionPersons != null) {
                    punchMoreFoodDetailInfo order = new punchMoreFoodDetailInfo();
                    for (int i = 0; i < allJionPersons.size(); i++) {
                        // If several persons are marked master, the last one wins. If none is,
                        // the order is not loaded.
                        if (allJionPersons.get(i).isMaster()) {
                            order.master = allJionPersons.get(i);
                        }
                    }
                    order.menu_user_id = JSONUtil.getJSONString("menu_user_id", jdata);
                    order.allPersons = allJionPersons;
                    // If no participant is marked master, issueOrder is left unchanged and null is
                    // returned, so the listener receives null rows.
                    if (order.master != null) {
                        issueOrder = order;
                        me = getPunchCards(allJionPersons, order.master.user_id, 0, 0);
                    }
                }
            }
            return me;
        }

        @Override
        protected void onPostExecute(List<FoodCartInfo> o) {
            // Runs on the main thread and passes the rows, which may be null, straight to
            // showDetailData.
            super.onPostExecute(o);
            if (updateListner != null) {
                updateListner.showDetailData(o);
            }
        }
    }

    @Override
    public boolean includeClock(String muesrId) {
        if (issueOrder != null) {
            return issueOrder.includeClock(muesrId);
        }
        return false;
    }

    @Override
    public String getCurrentClockId(String userid) {
        if (issueOrder != null) {
            return issueOrder.getCurrentClockId(userid);
        }
        return null;
    }

    @Override
    public String getMyClockId(String userId) {
        if (issueOrder != null) {
            return issueOrder.getMyClockId(userId);
        }
        return null;
    }

    /**
     * Combines the person's own status, paid amount and penalty with order-wide flags from
     * issueOrder and the master's status, plus isMenuMaster from the constructor, so issueOrder
     * and its master must be set.
     */
    private String getUserStatusString(String action, boolean isMine, boolean isMaster, double paidPrice, double penalty) {
        return OrderStatusUtils.PunchMoreOrderString(action, isMine, isMaster, isMenuMaster, issueOrder.isStartPre(),
                issueOrder.isCommitOrder(), issueOrder.master.status, paidPrice, penalty);
    }
}
