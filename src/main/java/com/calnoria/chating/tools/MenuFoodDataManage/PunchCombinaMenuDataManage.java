/*
 * Loads one group order by id, turns its participants into the flat row list the adapter shows,
 * and decides whether the current user may add, remove or pay for food. getDetailData fetches
 * "/order/getClockLog", parses the reply on a background task into issueOrder, and then passes the
 * same id on to getPunchPerson. issueCallBackTask parses a participant list into
 * issueOrder.punchPersons, builds rows with getPunchCards and hands them to
 * updateListner.showDetailData. issueOrder is the shared state: most queries return a default
 * while it is null, but isMaster, orderIsEnding, myOrderIsCancel and getCancelFoodTips read it
 * directly, so they need a loaded order.
 */
package com.calnoria.chating.tools.MenuFoodDataManage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.ArrayMap;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.punch.punchMainInfo;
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
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 点菜数据管理类
 */
public class PunchCombinaMenuDataManage extends BaseMenuFoodDataManage {

    /**
     * Read once in the constructor and compared with user ids in isMaster, checkCanDelFood,
     * myOrderIsCancel, toPayNoPaidOrder and updataFoodForNoPay.
     */
    private String myUserId; //当前登陆用户ID

    /**
     * Holds the constructor's Activity cast to BaseActivity, so passing any other Activity
     * subclass throws ClassCastException at construction.
     */
    private BaseActivity activity;

    /**
     * Null until the first successful parse in getDetailData; it is assigned on the background
     * thread and later read on the UI thread.
     */
    punchMainInfo issueOrder; //发单主表

    String currentMenuId;

    /**
     * Set by the caller and used only when building status text in getUserStatusString; isMaster()
     * instead compares myUserId with the loaded order's user id.
     */
    boolean isMenuMaster; //我是否是发单人

    public PunchCombinaMenuDataManage(Activity activity, boolean isMenuMaster, String currentMenuId) {
        this.activity = (BaseActivity) activity;
        this.isMenuMaster = isMenuMaster;
        this.currentMenuId = currentMenuId;
        this.myUserId = SPManager.getCurrentUserId(activity);
    }

    @Override
    public void getDetailData(final String id) {
        // The request sends a single "id" parameter; a network error falls back to the placeholder
        // rows of initErrorData.
        Map params = new ArrayMap();
        params.put("id", id);
        Utils.GetDefaultMapRequestGet(params, "/order/getClockLog", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                initErrorData();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issueOrder:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, punchMainInfo>() {
                    @Override
                    public punchMainInfo doInBackground(IPublishProgress<Void> progress, String... params) {
                        String data;
                        // A "state" of 0 counts as success; any other value returns null and
                        // leaves a previously loaded issueOrder untouched.
                        if (Utils.getIntStr(JSONUtil.getJSONString("state", params[0])) == 0) {
                            data = JSONUtil.getJSONString("data", params[0]);
                            issueOrder = JSONUtil.getData(data, punchMainInfo.class);
                            return issueOrder;
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<punchMainInfo>() {
                    @Override
                    public void onPostExecute(punchMainInfo result) {
                        // Runs whether or not parsing succeeded, so getPunchPerson is also called
                        // with the id when result is null.
                        getPunchPerson(id);
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // activity is the context the constructor cast to BaseActivity.
                        return activity != null && activity.thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    private void getPunchPerson(String clockMenuUserId) {
    }

    /**
     * Parses a participant-list reply; params[0] is the raw JSON. Integer.parseInt throws
     * NumberFormatException if "state" is not numeric, and issueOrder must already be loaded
     * because its punchPersons field is overwritten.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<FoodCartInfo>> {
        @Override
        protected List<FoodCartInfo> doInBackground(String... params) {
            //解析返回状态
            String data;
            if (Integer.parseInt(JSONUtil.getJSONString("state", params[0])) == 0) {
                data = JSONUtil.getJSONString("data", params[0]);
                List<punchPerson> punchPersons = JSONUtil.getList("records", data, punchPerson.class);
                issueOrder.punchPersons = punchPersons;
                // The two zero counts are only forwarded by getPunchCards to setAdapterDelAddNum.
                return getPunchCards(punchPersons, issueOrder.getUserId(), 0, 0);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<FoodCartInfo> aVoid) {
            super.onPostExecute(aVoid);
            // A null result from a failed parse is still passed on to showDetailData.
            if (updateListner != null)
                updateListner.showDetailData(aVoid);
        }
    }


    /**
     * Flattens participants into adapter rows keyed by isHead: for each person a header row (1),
     * then their paid items, then a summary row (2). The first person also gets a placeholder row
     * (5). A top marker (3) is inserted at index 0 and a null is appended as the end marker.
     * Example: two people, the first with 2 paid items and the second with none, gives [3, 1, 5,
     * item, item, 2, 1, 2, null], nine entries. Returns null for a null or empty list, and in that
     * case setAdapterDelAddNum is not called.
     */
    private List<FoodCartInfo> getPunchCards(List<punchPerson> allPunchPerson, String clockMenuUserId, int myAddFoodFoodNum, int myNewFinishOrderCancel) {
        if (allPunchPerson == null || allPunchPerson.size() == 0)
            return null;

        List<FoodCartInfo> allFood = new ArrayList<>();
        String currentUserId = SPManager.getCurrentUserId(activity);

        FoodCartInfo one;
        List<FoodCartInfo> innerOfInner;
        for (int i = 0; i < allPunchPerson.size(); i++) {
            //一级
            innerOfInner = new ArrayList<>();
            one = new FoodCartInfo();
            one.isHead = 1;
            one.userVo = allPunchPerson.get(i).getBuyerVo();
            one.setUserId(allPunchPerson.get(i).getUserId());
            one.setOrderId(allPunchPerson.get(i).getId());
            one.status = allPunchPerson.get(i).status;
            innerOfInner.add(one);
            //二级
            List<FoodCartInfo> alreadyPaidMenu = allPunchPerson.get(i).allInitSelectFoodCart();
            if (alreadyPaidMenu != null && alreadyPaidMenu.size() != 0) {//有深层次数据
                // With items present, only the first person gets one placeholder row, placed after
                // their header and before their items.
                if (i == 0) {
                    one = new FoodCartInfo();
                    one.isHead = 5;//首行占位
                    one.status = "-1";
                    one.clockMenuUserId = clockMenuUserId;
                    innerOfInner.add(one);
                }
                innerOfInner.addAll(alreadyPaidMenu);
            } else if (i == 0) {//首行在无深层次数据的时候也需要占位
                one = new FoodCartInfo();
                one.status = "-1";
                one.isHead = 5;//占位
                one.clockMenuUserId = clockMenuUserId;
                innerOfInner.add(one);
                innerOfInner.add(one);
                innerOfInner.add(one);
            }
            //三级
            one = new FoodCartInfo();
            one.isHead = 2;
            one.userVo = allPunchPerson.get(i).getBuyerVo();
            one.setUserId(allPunchPerson.get(i).getUserId());
            one.setOrderId(allPunchPerson.get(i).getId());
            one.remark = allPunchPerson.get(i).remark;
            one.setNum(allPunchPerson.get(i).food_num);
            one.setTotalPrice(allPunchPerson.get(i).getTotalPrice());
            one.setNoPaid(allPunchPerson.get(i).getNoPaid());
            one.no_paid_food_cart = allPunchPerson.get(i).no_paid_food_cart;
            one.menuDiscount = allPunchPerson.get(i).getMenuMaxDiscount();
            one.isShowOrder = true;
            one.status = allPunchPerson.get(i).status;
            // prime_num records how many paid item rows sit above this summary row, 0 when there
            // are none.
            if (alreadyPaidMenu != null)
                one.setPrime_num(alreadyPaidMenu.size());
            else
                one.setPrime_num(0);
            one.is_paid = allPunchPerson.get(i).is_paid;//是否支付
            // isSender marks the summary of the order's creator; isMine marks the logged-in user's
            // own summary.
            one.isSender = StringUtils.equals(clockMenuUserId, allPunchPerson.get(i).getUserId());
            one.isMine = StringUtils.equals(currentUserId, allPunchPerson.get(i).getUserId());
            one.isNeedPay = true;//可付款
            // Only myOrder affects the text; the "pay now" suffix appears just on the current
            // user's row.
            one.payStatusString = getPayStatusString(allPunchPerson.get(i).food_num, allPunchPerson.get(i).getTotalPrice(),
                    allPunchPerson.get(i).getNoPaid(), StringUtils.equals(currentUserId, allPunchPerson.get(i).user_id), one.isSender);
            // The person's isMaster() result is passed in the isSender slot of
            // getUserStatusString.
            one.statusString = getUserStatusString(allPunchPerson.get(i).status,
                    StringUtils.equals(currentUserId, allPunchPerson.get(i).getUserId()),
                    allPunchPerson.get(i).isMaster(), allPunchPerson.get(i).paid_price, allPunchPerson.get(i).penalty);
            innerOfInner.add(one);
            allFood.addAll(innerOfInner);
        }
        //给头部添加标识
        one = new FoodCartInfo();
        one.isHead = 3;
        one.status = "-1";
        // Inserted after the loop so the marker is first regardless of how many people there are.
        allFood.add(0, one);
        //尾部添加结束标识
        allFood.add(null);

        if (updateListner != null) {
            updateListner.setAdapterDelAddNum(myAddFoodFoodNum, myNewFinishOrderCancel);
        }

        return allFood;
    }

    /**
     * Builds a fixed placeholder list so the screen has a layout when loading fails: a header with
     * the current user's avatar, three references to one isHead 0 row, a summary row, and the
     * trailing null end marker.
     */
    @Override
    public void initErrorData() {
        List<FoodCartInfo> menuCards = new ArrayList<>();
        FoodCartInfo f = new FoodCartInfo();
        f.isHead = 1;//顶部
        f.icon_url = SPManager.getCurrentUserImg(activity);
        f.nick_name = "嗯 哼";
        f.status = "-1";
        menuCards.add(f);
        FoodCartInfo h = new FoodCartInfo();
        h.isHead = 0;
        h.status = "-1";
        menuCards.add(h);
        menuCards.add(h);
        menuCards.add(h);
        FoodCartInfo lastCard = new FoodCartInfo();
        lastCard.isHead = 2;
        lastCard.order_id = "12341542132341234";
        lastCard.menuDiscount = "-1";
        lastCard.status = "-1";
        menuCards.add(lastCard);
        menuCards.add(null);
        if (updateListner != null) {
            updateListner.showDetailData(menuCards);
        }
    }

    @Override
    public boolean isMaster() {
        // Needs issueOrder loaded; true when the logged-in user created the order.
        return StringUtils.equals(myUserId, issueOrder.getUserId());
    }

    @Override
    public boolean checkCanAddFood() {
        // Without a loaded order or a listener to show a toast, adding is refused silently.
        if (issueOrder == null || updateListner == null) {
            return false;
        }
        // Checks run in order: ended order first, with its reason text, and then a cancelled
        // non-creator.
        if (orderIsEnding()) {
            String str = issueOrder.getEndReasonInAllFoodList(false, SPManager.getCurrentUserId(activity));
            updateListner.showToastMsgImp(new StringBuilder(str).append(" 不支持加菜").toString());
            return false;
        }
        if (!isMaster() && myOrderIsCancel()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return false;
        }
        return true;
    }

    @Override
    public boolean checkCanDelFood(String targetUserId) {
        if (issueOrder == null) {
            return false;
        }
        // Removing someone else's food is allowed only for the order's creator; this check runs
        // before the ended-order check, so that message wins.
        if (!StringUtils.equals(targetUserId, myUserId) && !isMaster()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");   //大众点菜减别人菜
            return false;
        }
        if (orderIsEnding()) {
            String str = issueOrder.getEndReasonInAllFoodList(false, SPManager.getCurrentUserId(activity));
            updateListner.showToastMsgImp(new StringBuilder(str).append(" 不支持减菜").toString());
            return false;
        }
        // myOrderIsCancel is always false for the creator, so only a cancelled participant is
        // stopped here.
        if (myOrderIsCancel()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜"); //大众点菜减自己菜
            return false;
        }
        return true;
    }

    @Override
    public int getMyNoPaidFoodNum(String userId) {
        if (issueOrder != null)
            return issueOrder.getMyNoPaidFoodNum(userId);
        return 0;
    }

    @Override
    public double getMyNoPaidFoodPrice(String userId) {
        if (issueOrder != null)
            return issueOrder.getMyNoPaidFoodPrice(userId);
        return 0;
    }

    @Override
    public ArrayList<MenuCard> getMyNoPaidFoodCard(String userId) {
        if (issueOrder != null)
            return issueOrder.getMyNoPaidFoodCart(userId);
        return null;
    }

    @Override
    public boolean checkCanDelFoodForSell() {
        // Returns true when issueOrder is null, so selling-side deletion is blocked only for a
        // loaded order whose orderIs24HourAfter is true.
        if (issueOrder != null && issueOrder.orderIs24HourAfter()) {
            updateListner.showToastMsgImp("订单结束已超48小时 不支持减菜");
            return false;
        }
        return true;
    }

    @Override
    public String getMyMenuId() {
        // Returns the order creator's user id, not a separate menu id.
        if (issueOrder != null)
            return issueOrder.getUserId();
        return null;
    }


    @Override
    public void goAddNewFood(String menuId) {
        if (issueOrder == null || updateListner == null)
            return;

        if (orderIsEnding()) {
            // On an ended order the creator gets the end reason, while everyone else gets the
            // generic creator-and-merchant tip.
            if (isMaster()) {
                String str = issueOrder.getEndReasonInAllFoodList(false, SPManager.getCurrentUserId(activity));
                updateListner.showToastMsgImp(new StringBuilder(str).append(" 不支持加菜").toString());
            } else {
                updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            }
            return;
        }

        if (!isMaster() && myOrderIsCancel()) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return;
        }

        String currentUserId = SPManager.getCurrentUserId(activity);
        // Resolves the current user's clock id once; the same lookup is repeated for the last
        // argument of the intent.
        String myClockId = issueOrder.getMyClockId(currentUserId);
        Intent callingIntent = UserMenuFoodActivity.getAddFoodCallingIntent(activity, issueOrder.getUserId(),
                myClockId, 8, issueOrder.getMyNoPaidFoodCart(currentUserId),
                issueOrder.getMyFoodNumber(currentUserId), issueOrder.getMyPaidFoodPrice(currentUserId),
                issueOrder.getMyTimeOutNumber(currentUserId), issueOrder.getMyClockId(currentUserId));
        activity.startActivity(callingIntent);
    }

    /**
     * Builds a one-line payment summary. With foodNum 0 or less it is just the "not ordered yet"
     * text. Otherwise it gives the count and total, then either the unpaid amount, when
     * noPaidPrice is above zero, or the paid text. Prices pass through Utils.subZeroAndDot as
     * strings.
     */
    private String getPayStatusString(int foodNum, double totalPrice, double noPaidPrice, boolean myOrder, boolean isSender) {
        StringBuilder strBuild = new StringBuilder();
        if (foodNum > 0) {
            strBuild.append(myOrder ? "我点了" : "TA点了").append(foodNum).append("份菜 ").append("¥").append(Utils.subZeroAndDot(totalPrice + ""));
            // BigDecimal compares the double exactly against zero, so any positive amount, however
            // small, counts as unpaid and a negative amount reads as paid.
            if (new BigDecimal(noPaidPrice).compareTo(BigDecimal.ZERO) > 0) {
                strBuild.append(" 待支付¥").append(Utils.subZeroAndDot(noPaidPrice + ""));
                if (myOrder) {
                    strBuild.append(" [立即支付]");
                }
            } else {
                strBuild.append(" 已支付");
            }
        } else {
            strBuild.append("暂未点菜");
        }
        return strBuild.toString();
    }

    @Override
    public boolean orderIsEnding() {
        // Needs issueOrder loaded.
        return issueOrder.isEnd();
    }

    @Override
    public void showFoodPicDetail(ArrayList<MenuCard> currentAllMenuCards, int showIndex) {
        if (issueOrder != null) {
            // The empty strings fill two unused slots of the navigator call, and the order's end
            // state and creator's collect flag are passed through.
            new Navigator().navigateFoodPicPage(activity, issueOrder.getUserId(), "", "",
                    currentAllMenuCards, showIndex, null, issueOrder.isEnd(), issueOrder.getUserVo().collectUser);
        }
    }

    @Override
    public boolean myOrderIsCancel() {
        // The creator never counts as cancelled; other users are looked up by myUserId in
        // issueOrder.
        if(!isMaster()){
            return issueOrder.checkUserCancel(myUserId);
        }
        return false;
    }

    @Override
    public String getCancelFoodTips() {

        // Returns an empty string when the current user has no participant entry in the loaded
        // order.
        punchPerson myPunchPerson = issueOrder.getMyPunchPerson(SPManager.getCurrentUserId(activity));
        if (myPunchPerson != null) {
            return CancelTipsUtils.PunchMoreBuyerCancel(myPunchPerson.food_num, myPunchPerson.getPaidPrice(), myPunchPerson.getTotalPrice(), myPunchPerson.getOutTimeNum());
        }
        return "";
    }

    @Override
    public void getPzById(final String punchId) {

    }

    @Override
    public void toPayNoPaidOrder(String id, String userName, ArrayList<MenuCard> noPaidCards, int payRequestCode, boolean isFromBottomOfPay) {

    }

    /**
     * Needs updateListner set when the order has ended. An ended order is refused with a toast,
     * and a row whose id is not the current user's returns without any message, so only the user's
     * own unpaid food reaches the pay page.
     */
    @Override
    public void toPayNoPaidOrder(String id, String userName, ArrayList<MenuCard> noPaidCards, int payRequestCode) {

        if (issueOrder == null)
            return;

        if (orderIsEnding()) {
            String str = issueOrder.getEndReasonInAllFoodList(false, SPManager.getCurrentUserId(activity));
            updateListner.showToastMsgImp(new StringBuilder(str).append(" 不支持支付").toString());
            return;
        }

        if (!StringUtils.equals(id, myUserId)) {
            return;
        }

        // userName is passed in goToPayPage's userId slot, and the order creator's id is passed as
        // menuId.
        goToPayPage(userName, issueOrder.getUserId(), noPaidCards, payRequestCode, "");
    }

    @Override
    public void goToPayPage(String userId, String menuId, ArrayList<MenuCard> noPaidCards, int payRequestCode, String addFoodJsonInfo) {
        MyLog.i("test", "goPay:" + userId + " menuId:" + menuId + " newAddJson:" + addFoodJsonInfo);
        Intent selectCard = MenuPayShowSelectFoodActivity.getIssueCallingIntent(activity, userId, menuId, noPaidCards, 0, addFoodJsonInfo);
        // The pay page's result comes back to the activity under payRequestCode.
        activity.startActivityForResult(selectCard, payRequestCode);
        //eventBus传递
        EventBus.getDefault().postSticky(issueOrder);
    }

    @Override
    public void updataFoodForNoPay(String id, String addFoodJsonInfo, final boolean hasAddNum) {
        // Needs issueOrder to be set. Network errors are reported as a failed update, and when
        // updateListner is null the result is dropped as well.
        Utils.joinCommitPunchOrder(issueOrder.getId(), addFoodJsonInfo, issueOrder.getMyClockId(myUserId), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (updateListner != null) {
                    updateListner.updataFoodForNoPaySuccess(hasAddNum, false);
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (updateListner != null) {
                    RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                    // A reply that the REST model reports as not OK counts as a failed update, and
                    // its message is shown as a toast.
                    if (restObjectFromString.isOk()) {
                        updateListner.updataFoodForNoPaySuccess(hasAddNum, true);
                    } else {
                        updateListner.updataFoodForNoPaySuccess(hasAddNum, false);
                        updateListner.showToastMsgImp(restObjectFromString.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public boolean includeClock(String accId) {
        if(issueOrder != null){
            return issueOrder.includeClock(accId);
        }
        return false;
    }

    @Override
    public String getCurrentClockId(String accId) {
        if (issueOrder != null) {
            return issueOrder.getCurrentClockId(accId);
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

    @Override
    public void cancelMyAllFood() {

    }

    private String getUserStatusString(String status, boolean isMine, boolean isSender, double payPrice, double penalty) {

        // Order-level flags come from issueOrder, so it must be loaded; the row's own status,
        // payment and penalty come from the arguments.
        return OrderStatusUtils.PunchMoreOrderString(status, isMine, isSender, isMenuMaster, issueOrder.isStartPre(), issueOrder.isCommitOrder(), issueOrder.status, payPrice, penalty);
    }

}
