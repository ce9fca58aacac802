/*
 * Loads and holds the detail of a multi-person "punch" order for one screen, then answers that
 * screen's questions about it. getDetailData requests "/order/getClockLog" and parses the reply
 * off the main thread into the shared issueOrder field. The permission checks (add, delete, pay,
 * cancel), the per-user getters and the list builder getPunchCards all read issueOrder, and most
 * return false, 0 or null until a load has succeeded. Network actions report back through
 * updateListner, and the activity is held weakly so it can be released in unBindViewListener.
 */
package com.calnoria.chating.tools.MenuFoodDataManage;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.ArrayMap;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PunchMoreDetaManage  extends BaseMenuFoodDataManage {

    /**
     * Held weakly and cleared by unBindViewListener; after that get() returns null, which makes
     * the background task's isViewActive check fail so its post-execute step does not run.
     */
    private WeakReference<BaseActivity> activity;

    /**
     * Written on the background thread of getDetailData's task when the reply has state 0; stays
     * null until then, and a later failed reply leaves the previous value in place.
     */
    punchMainInfo issueOrder;
    /**
     * Supplied by the creator; decides whether the first person gets an issue title row, which
     * order id cancelMyAllFood cancels, and whether a successful batch update sends an MQTT change
     * message.
     */
    boolean isMenuMaster;
    String currentMenuId;
    /**
     * Read once at construction; isMaster compares it with the order's user id, so a user switch
     * afterwards is not reflected here.
     */
    private String myUserId;
    /**
     * Set by getDetailData and later sent with the MQTT change message in updataFoodForNoPay.
     */
    private String clockId;

    /**
     * The user id is read immediately through activity.get(), so the reference must still point to
     * a live activity when this runs.
     */
    public PunchMoreDetaManage(WeakReference<BaseActivity> weakReference, boolean isMenuMaster, String menuId) {
        this.activity = weakReference;
        this.isMenuMaster = isMenuMaster;
        this.currentMenuId = menuId;
        myUserId = SPManager.getCurrentUserId(activity.get());
    }

    @Override
    public void unBindViewListener() {
        // The base class is unbound first, then the weak reference is emptied so this manager no
        // longer reaches the activity.
        super.unBindViewListener();
        if (activity != null) {
            activity.clear();
        }
    }

    @Override
    public void getPzById(String pzId) {

    }

    @Override
    public void getDetailData(final String id) {
        this.clockId = id;
        // The clock id is the only query parameter of the GET request.
        Map paramsMap = new ArrayMap();
        paramsMap.put("id", id);
        Utils.GetDefaultMapRequestGet(paramsMap, "/order/getClockLog", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only shows a toast, and only while a listener is attached.
                if (updateListner != null) updateListner.showToastMsgImp("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issueOrder:" + response);
                // Parsing runs on MyAsyncTask's worker; start(response) hands the raw reply in as
                // params[0].
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, punchMainInfo>() {
                    @Override
                    public punchMainInfo doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        // A "state" of 0 marks success and the "data" object is parsed into
                        // punchMainInfo; any other state returns null without touching issueOrder.
                        if (Utils.getIntStr(JSONUtil.getJSONString("state", params[0])) == 0) {
                            String todo = JSONUtil.getJSONString("data", params[0]);
                            issueOrder = JSONUtil.getData(todo, punchMainInfo.class);
                            return issueOrder;
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<punchMainInfo>() {
                    @Override
                    public void onPostExecute(punchMainInfo half) {
                        // Stops when no order is held; otherwise continues to the participant step
                        // for the same id.
                        if (issueOrder == null) {
                            return;
                        }
                        getPunchPerson(id);
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // The post-execute step runs only while the activity is alive and reports
                        // itself active.
                        return activity.get() != null && activity.get().thisViewActive();
                    }
                }).start(response);
            }
        });
    }
    private void getPunchPerson(String clockId) {
    }

    /**
     * Parses the "records" array of the reply's data into punchPerson objects, attaches them to
     * issueOrder and builds the display list with zero delete and add counts. issueOrder must
     * already be loaded. Integer.parseInt throws NumberFormatException when state is not a number.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<FoodCartInfo>> {

        @Override
        protected List<FoodCartInfo> doInBackground(String... params) {
            if (Integer.parseInt(JSONUtil.getJSONString("state", params[0])) == 0) {
                String todo = JSONUtil.getJSONString("data", params[0]);
                List<punchPerson> list = JSONUtil.getList("records", todo, punchPerson.class);
                issueOrder.punchPersons = list;
                // The order's user id is passed as sellerId, so isSender marks the row of the
                // person who started the order.
                return getPunchCards(list, issueOrder.getUserId(), 0, 0);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<FoodCartInfo> menuCards) {
            super.onPostExecute(menuCards);
            // null reaches showDetailData when the state is non-zero or there are no records.
            if (updateListner != null) updateListner.showDetailData(menuCards);
        }
    }

    /**
     * 按拼单人生成列表数据：头部、菜品、退菜和汇总项
     */
    private List<FoodCartInfo> getPunchCards(List<punchPerson> list, String sellerId, int delFoodNum, int addFoodNum) {
        // A null or empty participant list yields null, not a list holding only the header rows.
        if (list == null || list.size() == 0) return null;
        // Final layout: a total header (isHead 3) at index 0, then one block per person in input
        // order, then a trailing null element.
        List<FoodCartInfo> allList = new ArrayList<>();
        // The current user is read from SPManager on each call, not taken from myUserId.
        String currentUserId = SPManager.getCurrentUserId(activity.get());
        for (int i = 0; i < list.size(); i++) {
            // Each block is: person head (isHead 1), optional issue title (5) and media row (8),
            // food rows, optional refund title (10) with refund copies, then the summary row (2).
            List<FoodCartInfo> personList = new ArrayList<>();
            //头部
            FoodCartInfo foodCartInfo = new FoodCartInfo();
            foodCartInfo.isHead = 1;
            foodCartInfo.userVo = list.get(i).getBuyerVo();
            foodCartInfo.setUserId(list.get(i).getUserId());
            foodCartInfo.setOrderId(list.get(i).getId());
            foodCartInfo.setType(list.get(i).type);
            foodCartInfo.isFirst = list.get(i).getIsFirst();
            foodCartInfo.baseOrder = list.get(i).getMenuFoodOrder();
            foodCartInfo.isHintMsg = list.get(i).getBuyerVo().isHindMsg();
            foodCartInfo.status = list.get(i).status;
            personList.add(foodCartInfo);

            //3.init food cart
            List<FoodCartInfo> noPaidAndInitFoodCartInfo = list.get(i).allInitSelectFoodCart();
            // Food rows, the refund section and, for the first person, the media row appear only
            // when this person has entries.
            if (noPaidAndInitFoodCartInfo != null && noPaidAndInitFoodCartInfo.size() != 0) {
                // Only the first person in the list carries the issue title and media rows, and
                // the title only when the viewer is not the menu master.
                if (i == 0) {
                    if (!isMenuMaster) {
                        FoodCartInfo issueCartTitle = new FoodCartInfo();
                        issueCartTitle.isHead = 5;
                        issueCartTitle.clockMenuUserId = list.get(i).getSellerId();
                        //用于显示 menu 的 status
                        issueCartTitle.status = list.get(i).status;
                        personList.add(issueCartTitle);

                    }
                    // The media row shows the order's media and the order owner's user info, not
                    // this person's.
                    if (issueOrder.getEntityMediaVoList() != null && issueOrder.getEntityMediaVoList().size() > 0) {
                        FoodCartInfo foodCartInfo1 = new FoodCartInfo();
                        foodCartInfo1.isHead = 8;
                        foodCartInfo1.entityMediaList = issueOrder.getEntityMediaVoList();
                        foodCartInfo1.userVo = issueOrder.getUserVo();
                        foodCartInfo1.clockMenuUserId = list.get(i).getSellerId();
                        foodCartInfo1.status = list.get(i).status;
                        personList.add(foodCartInfo1);
                    }
                }

                //2.refundFood 退菜
                List<FoodCartInfo> refundc = new ArrayList<>();
                for (int m = 0; m < noPaidAndInitFoodCartInfo.size(); m++) {
                    // A dish with refunds is split. Example: num 2, refundNum 1 gives the original
                    // row with num 2 here plus a copy with num 1 under the refund title. With num
                    // 0 and refundNum 2, only the copy appears.
                    if (noPaidAndInitFoodCartInfo.get(m).getRefundNum() > 0) {
                        //该菜品还有没有退的菜
                        if (noPaidAndInitFoodCartInfo.get(m).getNum() > 0) {
                            personList.add(noPaidAndInitFoodCartInfo.get(m));
                        }
                        // The copy is changed instead of the original, so setNum on it does not
                        // alter the row already added above.
                        FoodCartInfo tempFood = (FoodCartInfo) noPaidAndInitFoodCartInfo.get(m).clone();
                        tempFood.isRefund = true;
                        tempFood.setNum(tempFood.getRefundNum());
                        refundc.add(tempFood);
                    } else {
                        personList.add(noPaidAndInitFoodCartInfo.get(m));
                    }
                }
                // The refund title and its rows are added only when at least one dish had refunds,
                // after all normal rows.
                if (refundc.size() > 0) {
                    FoodCartInfo refundTitle = new FoodCartInfo();
                    refundTitle.title = "已退菜";
                    refundTitle.isHead = 10;
                    personList.add(refundTitle);
                    personList.addAll(refundc);
                }
            } else if (i == 0 && !isMenuMaster) {
                FoodCartInfo issueCartTitle = new FoodCartInfo();
                issueCartTitle.isHead = 5;
                issueCartTitle.clockMenuUserId = list.get(i).getSellerId();
                //用于显示 menu 的 status
                issueCartTitle.status = list.get(i).status;
                personList.add(issueCartTitle);
            }

            //一级菜单
            FoodCartInfo menuFoodCart = new FoodCartInfo();
            menuFoodCart.isHead = 2;
            menuFoodCart.title = issueOrder.getMenuTitle();
            menuFoodCart.isFirst = list.get(i).getIsFirst();
            menuFoodCart.userVo = list.get(i).getBuyerVo();
            menuFoodCart.setUserId(list.get(i).getUserId());
            menuFoodCart.setOrderId(list.get(i).getId());
            menuFoodCart.remark = list.get(i).remark;
            menuFoodCart.setTotalNum(list.get(i).getTotalNum());
            menuFoodCart.setTotalPrice(list.get(i).getTotalPrice());
            menuFoodCart.setNoPaid(list.get(i).getNoPaid());
            menuFoodCart.isFirst = list.get(i).getIsFirst();
            menuFoodCart.no_paid_food_cart = list.get(i).getNoPayFoodCar();
            menuFoodCart.menuDiscount = list.get(i).getMenuMaxDiscount();
            menuFoodCart.startTime = list.get(i).getStartDate();
            menuFoodCart.endTime = list.get(i).getEndDate();
            // A head count of 0 or below is shown as 1.
            menuFoodCart.personNum = list.get(i).getNum() > 0 ? list.get(i).getNum() : 1;
            // Only the row whose isFirst is "1" shows the order description; the others get an
            // empty string.
            menuFoodCart.description = "1".equals(list.get(i).getIsFirst()) ? issueOrder.description : "";
            menuFoodCart.isShowOrder = true;
            menuFoodCart.status = list.get(i).status;
            // prime_num counts the entries before the refund split, so a dish with refunds counts
            // once even when it yields two rows.
            if (noPaidAndInitFoodCartInfo != null) {
                menuFoodCart.setPrime_num(noPaidAndInitFoodCartInfo.size());
            } else {
                menuFoodCart.setPrime_num(0);
            }
            menuFoodCart.is_paid = list.get(i).getIsPaid();
            // isSender and isMine compare by the person's user id, while the pay text below
            // decides "mine" by buyer id.
            menuFoodCart.isSender = StringUtils.equals(sellerId, list.get(i).getUserId());
            menuFoodCart.isMine = StringUtils.equals(currentUserId, list.get(i).getUserId());
            menuFoodCart.isNeedPay = true;

            menuFoodCart.payStatusString = getPayStatusString(list.get(i).getTotalNum(),
                    list.get(i).getTotalPrice(),
                    list.get(i).getNoPaid(),
                    StringUtils.equals(currentUserId, list.get(i).getBuyerId()),
                    "1".equals(menuFoodCart.is_paid));

            // Combines the person's status with order-level flags held in issueOrder.
            menuFoodCart.statusString = getUserStatusString(list.get(i).status, StringUtils.equals(currentUserId, list.get(i).getUserId()), list.get(i).isMaster(), list.get(i).getPaid(), list.get(i).getNoPaid());
            personList.add(menuFoodCart);

            allList.addAll(personList);

        }
        FoodCartInfo addTotalTitle = new FoodCartInfo();
        addTotalTitle.isHead = 3;
        allList.add(0, addTotalTitle);
        // The trailing null is part of the returned list, so consumers must accept a null element
        // at the end.
        allList.add(null);
        if (updateListner != null) {
            // From issueCallBackTask both counts are always 0.
            updateListner.setAdapterDelAddNum(delFoodNum, addFoodNum);
        }
        return allList;
    }

    //计算出每一个用户显示状态
    private String getUserStatusString(String status, boolean isThisUser, boolean isMaster, double totalPay, double noPay) {
        // Dereferences issueOrder, so it must only run after a successful load, as it does inside
        // getPunchCards.
        return OrderStatusUtils.PunchMoreOrderString(status, isThisUser, isMaster, isMenuMaster, this.issueOrder.isStartPre(), this.issueOrder.isCommitOrder(), this.issueOrder.status, totalPay, noPay);
    }

    //计算出每一个用户支付状态
    private String getPayStatusString(int totalNum, double totalPrice, double noPrice, boolean isMySelf, boolean isPayPunch) {
        StringBuilder builder = new StringBuilder();
        if (totalNum > 0) {
            builder.append(isMySelf ? "我点了" : "TA点了");
            builder.append(totalNum).append("份菜 ¥").append(Utils.subZeroAndDot(totalPrice + ""));
            if (isPayPunch) {
                builder.append(" 已支付");
            } else {
                if (noPrice > 0) builder.append(" 待支付¥").append(Utils.subZeroAndDot(noPrice + ""));
            }
        } else {
            if (noPrice > 0) {
                if (isPayPunch) {
                    builder.append("已支付¥").append(Utils.subZeroAndDot(noPrice + ""));
                } else {
                    builder.append("待支付¥").append(Utils.subZeroAndDot(noPrice + ""));
                }

            } else {
                if (isPayPunch) {
                    builder.append("已支付");

                } else {
                    builder.append("暂未点菜");
                }
            }
        }
        return builder.toString();
    }


    @Override
    public boolean checkCanAddFood() {
        // Checks run in order: order loaded and listener present, order not ended, then for
        // non-masters their own order not cancelled.
        if (issueOrder == null || updateListner == null) return false;
        if (orderIsEnding()) {
            // The end reason is looked up for the current user from SPManager.
            String endReason = issueOrder.getEndReasonInAllFoodList(false, SPManager.getCurrentUserId(activity.get()));
            updateListner.showToastMsgImp(endReason + " 不支持加菜");
            return false;
        }
        if (!isMaster()) {
            if (myOrderIsCancel()) {
                updateListner.showToastMsgImp("仅限发起人和商家加减菜");
                return false;
            }
        }
        return true;
    }

    //goto add new food
    @Override
    public void goAddNewFood(String orderId) {
        if (issueOrder == null || updateListner == null) return;
        if (orderIsEnding()) {
            // Unlike checkCanAddFood, a non-master on an ended order gets the generic permission
            // message instead of the end reason.
            if (isMaster()) {
                String endReason = issueOrder.getEndReasonInAllFoodList(false, myUserId);
                updateListner.showToastMsgImp(endReason + " 不支持加菜");
            } else {
                updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            }
            return;
        }
        if (!isMaster()) {
            if (myOrderIsCancel()) {
                updateListner.showToastMsgImp("仅限发起人和商家加减菜");
                return;
            }
        }
        String userId = SPManager.getCurrentUserId(activity.get());
        // The current user's clock id is looked up and also passed as the last argument.
        String clockId = issueOrder.getMyClockId(userId);
        Intent dishIntent = UserMenuFoodActivity.getAddFoodCallingIntent(activity.get(),
                issueOrder.getMunuUserId(),
                clockId
                , 8,
                issueOrder.getMyNoPaidFoodCart(userId),
                issueOrder.getMyFoodNumber(userId),
                issueOrder.getMyPaidFoodPrice(userId),
                issueOrder.getMyTimeOutNumber(userId), issueOrder.getMyClockId(userId));
        // Uses activity.get() directly, so it expects the screen still attached.
        activity.get().startActivity(dishIntent);
    }

    @Override
    public boolean orderIsEnding() {
        // Returns false before a successful load, so an unloaded order is treated as open.
        if (issueOrder == null) return false;
        return issueOrder.isEnd();
    }

    @Override
    public boolean isMaster() {
        if (issueOrder == null) return false;
        // Master means the current user started the loaded order; false before load.
        return StringUtils.equals(myUserId, issueOrder.getUserId());
    }

    @Override
    public boolean myOrderIsCancel() {
        // A master is never treated as cancelled; for others issueOrder is dereferenced, so
        // callers check that it is loaded first.
        if (!isMaster()) {
            return issueOrder.checkUserCancel(myUserId);
        }
        return false;
    }

    @Override
    public boolean checkCanDelFood(String userId) {
        if (issueOrder == null) return false;
        // Another user's food may only be reduced by the master; a user may always try to reduce
        // their own.
        if (!StringUtils.equals(userId, myUserId)) {
            if (!isMaster()) {
                updateListner.showToastMsgImp("仅限发起人和商家加减菜");
                return false;
            }
        }
        // The ended check runs after the ownership check, so a non-master touching others' food
        // gets the permission message first.
        if (orderIsEnding()) {
            String reason = issueOrder.getEndReasonInAllFoodList(false, myUserId);
            updateListner.showToastMsgImp(reason + " 不支持减菜");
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
        // Always allows the deletion, with no checks.
        return true;
    }

    @Override
    public int getMyNoPaidFoodNum(String userId) {
        // Delegates to the loaded order; 0 before load.
        if (issueOrder != null) {
            return issueOrder.getMyNoPaidFoodNum(userId);
        }
        return 0;
    }

    @Override
    public double getMyNoPaidFoodPrice(String userId) {
        // Delegates to the loaded order; 0 before load.
        if (issueOrder != null) {
            return issueOrder.getMyNoPaidFoodPrice(userId);
        }
        return 0;
    }

    @Override
    public ArrayList<MenuCard> getMyNoPaidFoodCard(String userId) {
        // Delegates to the loaded order; null before load.
        if (issueOrder != null) {
            return issueOrder.getMyNoPaidFoodCart(userId);
        }
        return null;
    }

    @Override
    public String getMyMenuId() {
        if (issueOrder != null) {
            // Returns the order owner's user id, not a menu id field.
            return issueOrder.getUserId();
        }
        return null;
    }

    @Override
    public void showFoodPicDetail(ArrayList<MenuCard> menuCards, int position) {

    }

    @Override
    public String getCancelFoodTips() {
        // Requires a loaded order; gives an empty string when the current user is not a
        // participant.
        punchPerson person = issueOrder.getMyPunchPerson(SPManager.getCurrentUserId(activity.get()));
        String cancelTips = "";
        if (person != null) {
            cancelTips = CancelTipsUtils.PunchMoreBuyerCancel(person.food_num, person.getPaidPrice(), person.getTotalPrice(), person.getOutTimeNum());
        }
        return cancelTips;
    }

    @Override
    public void cancelMyAllFood() {
        // The menu master cancels the master order; anyone else cancels their own order.
        String orderId = isMenuMaster ? issueOrder.getMasterOrderId() : issueOrder.getMyOrderId(myUserId);
        String cancelOrderId = orderId;
        Utils.stopPunching(cancelOrderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (updateListner == null) return;
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    // On success, event code 60 with the user's clock id is posted before the
                    // listener is told the cancel finished.
                    EventBus.getDefault().post(new SomethingChangEvent(60, issueOrder.getMyClockId(myUserId)));
                    updateListner.cancelFoodOver(true, "");
                } else {
                    updateListner.showToastMsgImp(restObjectModel.getMessage());
                }
            }
        });
    }

    @Override
    public void toPayNoPaidOrder(String userId, String orderId, ArrayList<MenuCard> noPaidFoodCart, int requestCode) {
        if (issueOrder == null) return;
        // The ended check comes first, so its message shows even when the request concerns another
        // user.
        if (orderIsEnding()) {
            String reason = issueOrder.getEndReasonInAllFoodList(false, myUserId);
            updateListner.showToastMsgImp(reason + " 不支持支付");
            return;
        }
        // Only the current user's own unpaid order can be paid; other requests return silently.
        if (!StringUtils.equals(userId, myUserId)) return;
        // The order owner's id is passed as the seller id, with no extra info.
        goToPayPage(orderId, issueOrder.getUserId(), noPaidFoodCart, requestCode, "");

    }

    @Override
    public void toPayNoPaidOrder(String userName, String orderId, ArrayList<MenuCard> noPaidFoodCart, int requestCode, boolean isCart) {

    }

    @Override
    public void goToPayPage(String orderId, String sellId, ArrayList<MenuCard> noPaidFoodCart, int requestCode, String extraInfo) {
        Intent intent = MenuPayShowSelectFoodActivity.getIssueCallingIntent(activity.get(), orderId,
                sellId,
                noPaidFoodCart, 0, extraInfo);
        activity.get().startActivityForResult(intent, requestCode);
        // Posted sticky after the activity starts, so subscribers that register after this call
        // still receive the order.
        EventBus.getDefault().postSticky(issueOrder);
    }

    @Override
    public void updataFoodForNoPay(String noPayOrderId, String cartId, final boolean addFood) {
        // The cart id is sent as the JSON body; network errors report a failed update for the same
        // addFood flag.
        Utils.GetDefaultMapJsonRequest(cartId, "/order/batchUpdateFoodCart", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (updateListner != null) updateListner.updataFoodForNoPaySuccess(addFood, false);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (updateListner != null) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()) {
                        // Only the menu master announces the change over MQTT, using the clock id
                        // from the last getDetailData.
                        if(isMenuMaster){
                            MqttSendCreateUtils.sendChangeFoodMqtt(myUserId, clockId);
                        }
                        updateListner.updataFoodForNoPaySuccess(addFood, true);
                    } else {
                        updateListner.updataFoodForNoPaySuccess(addFood, false);
                        updateListner.showToastMsgImp(restObjectModel.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public boolean includeClock(String userId) {
        // False before load or when the user has no clock in the order.
        return issueOrder != null && issueOrder.includeClock(userId);
    }

    @Override
    public String getCurrentClockId(String userId) {
        if (issueOrder != null) {
            // Delegates to the loaded order; null before load.
            return issueOrder.getCurrentClockId(userId);
        }
        return null;
    }

    @Override
    public String getMyClockId(String userId) {
        if (issueOrder != null) {
            // Delegates to the loaded order; null before load.
            return issueOrder.getMyClockId(userId);
        }
        return null;
    }
}
