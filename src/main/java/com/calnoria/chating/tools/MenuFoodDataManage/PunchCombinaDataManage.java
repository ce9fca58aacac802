/*
 * Drives a shared-table order screen. getPzById loads the order into issueOrder. getDetailData
 * fetches the member page and hands the parsed list to updateListner on the main thread. Most
 * other methods read issueOrder to decide whether an action may go ahead: adding, removing or
 * paying for dishes, joining, leaving, dissolving, pausing, or hiding profile details. Those
 * methods return a default or do nothing until an order has been stored, and getDetailData saves
 * the clockId that later refreshes reuse. Successful changes usually post an EventBus event, send
 * an MQTT notice to the seller and call getDetailData again; the activity is held weakly and
 * cleared on unbind.
 */
package com.calnoria.chating.tools.MenuFoodDataManage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.ArrayMap;
import android.util.Log;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.MsgOpenHelp;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ShareModelCreateUtils;
import com.calnoria.chating.utils.StatusUtils.CancelTipsUtils;
import com.calnoria.chating.utils.StatusUtils.OrderStatusUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.menu.MenuPayShowSelectFoodActivity;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.pz.dialog.SelectHideTableInfoDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.SelectDefaultTagDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results and toasts go through updateListner, inherited from BaseMenuFoodDataManage; many
 * callbacks test it for null because the view may already be unbound when a request returns.
 */
public class PunchCombinaDataManage extends BaseMenuFoodDataManage {

    /**
     * Order loaded by getPzById. It stays null until a response with state 0 arrives, or until
     * initErrorData puts an empty one in. While it is null, most methods below return false, null
     * or 0, or do nothing.
     */
    public punchMainInfo issueOrder;
    String currentMenuId;
    /**
     * Read only by getUserStatusString, which hands it to OrderStatusUtils; unlike isMaster() it
     * is fixed at construction and is not derived from issueOrder.
     */
    boolean isMenuMaster;
    /**
     * Read only by joinPunch, which hands it to JoinPzDialog; it stays null when the
     * three-argument constructor is used.
     */
    PzOrderBean pzOrderBean;
    /**
     * Current user id, read once from SPManager at construction; several methods read SPManager
     * again instead of using this copy.
     */
    private String myUserId;
    /**
     * Shared by every request that shows a spinner, so dismissLoadingWithTips and the success
     * callbacks close whichever dialog was opened last.
     */
    LoadingDialog loadingDialog;
    /**
     * Weak so pending network callbacks do not keep the activity alive; once unBindViewListener
     * clears it, get() returns null and the callbacks that test it skip their UI work.
     */
    private WeakReference<BaseActivity> activity;
    /**
     * Filled lazily by switchHintInfo with seven choices and then reused by every later call.
     */
    private List<CommonListBean> hideInfoList = new ArrayList<>();
    /**
     * Index last picked in the hide-info picker, or -1 for none; it is sent to the server as index
     * + 1, or as "0" when it is -1.
     */
    private int hideInfoPosition = -1;
    private IPzModel iPzModel = new PzModel();
    /**
     * Set by getDetailData and reused by later refreshes and MQTT notices, so it is null until the
     * member page has been requested once.
     */
    private String clockId;
    public PunchCombinaDataManage(WeakReference<BaseActivity> activity, boolean isMenuMaster, String clickMenuId) {
        this.activity = activity;
        this.isMenuMaster = isMenuMaster;
        this.currentMenuId = clickMenuId;
        // The activity must still be alive here, because the current user id is read through it.
        myUserId = SPManager.getCurrentUserId(activity.get());
    }

    public PunchCombinaDataManage(WeakReference<BaseActivity> activity, boolean isMenuMaster, String clickMenuId, PzOrderBean pzOrderBean) {
        this.activity = activity;
        this.isMenuMaster = isMenuMaster;
        this.currentMenuId = clickMenuId;
        this.pzOrderBean = pzOrderBean;
        myUserId = SPManager.getCurrentUserId(activity.get());
    }
    @Override
    public void unBindViewListener() {
        super.unBindViewListener();
        if (activity != null) {
            // Clearing the reference makes later activity.get() calls return null, which is how
            // in-flight callbacks that test it learn the screen is gone.
            activity.clear();
        }
    }
    /**
     * Loads the order for the given code into issueOrder. Only a response whose state is 0
     * replaces it. A network error or any other state keeps the previous value, so this method
     * gives no sign of whether loading worked.
     */
    @Override
    public void getPzById(String code) {
        Utils.getPzById(code, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                if (objectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                }
            }
        });
    }
    /**
     * Returns null until an order has been loaded; after that it returns a share model built from
     * the order.
     */
    @Override
    public ShareModel getShareMode() {
        if (this.issueOrder == null) {
            return null;
        }
        return ShareModelCreateUtils.getShareModlePunch(this.issueOrder);
    }
    /**
     * Requests page 1 of the members for the given clock id, with a page size of 100 and
     * returnUser set to "1". The id is stored first so that refreshes after joining, leaving or
     * changing settings reload the same table. A network error reaches no listener, so the view
     * keeps whatever it showed before.
     */
    @Override
    public void getDetailData(String clockId) {
        this.clockId = clockId;
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum",1);
        params.put("pageSize","100");
        params.put("returnUser","1");
        params.put("stId",clockId);

        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                // A new task is made for each response because an AsyncTask instance can be
                // executed only once; parsing then runs off the main thread.
                issueCallBackTask task = new issueCallBackTask();
                task.execute(response);
            }
        });
    }

    /**
     * Parses the member page off the main thread and delivers it on the main thread. It yields
     * null whenever "code" is not 0, and the listener receives that null. A missing or non-numeric
     * code is treated the same as a non-zero code.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {
            int state;
            try {
                state = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
            } catch (NumberFormatException e) {
                return null;
            }
            if (state == 0) {
                // The member records sit under data.records, so the payload is unwrapped twice:
                // first the data object as a string, then its records array as punchPerson
                // objects.
                String data = JSONUtil.getJSONString("data", params[0]);
                return JSONUtil.getList("records", data, punchPerson.class);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> list) {
            super.onPostExecute(list);
            // When the view has unbound, the parsed list is simply dropped.
            if (updateListner != null) {
                updateListner.showDetailDatas(list);
            }
        }
    }
    /**
     * Turns raw members into display rows by filling per-row flags, the order-wide person limit
     * and discount, and two status lines, then reports lastMaxDiscount and lastPersonNum to the
     * listener. It returns null without touching the listener when the list is null or empty.
     * issueOrder must be loaded, since it is read for every row. Example: with three members, an
     * order still running and the viewer as buyer of the second, only the second row gets
     * showTopSwitch true.
     */
    private List<punchPerson> getPunchCards(List<punchPerson> list, String clickMenuId, int lastMaxDiscount, int lastPersonNum) {
        if (list == null || list.size() == 0) {
            return null;
        }

        String myuserId = SPManager.getCurrentUserId(activity.get());
        for (int i = 0; i < list.size(); i++) {
            // Once the order has ended no row shows the top switch; before that, a row shows it
            // only when its buyer's user id equals the current user's.
            if (issueOrder.isEnd()) {
                list.get(i).showTopSwitch = false;
            } else {
                list.get(i).showTopSwitch = StringUtils.equals((list.get(i).getBuyerVo().getUserId()), myuserId);
            }
            MyLog.i("testM", "isEnd:"+issueOrder.isEnd() + " status:"+issueOrder.status);
            List<FoodCartInfo> list1 = list.get(i).allInitSelectFoodCart();
            if (list1 == null || list1.size() == 0) {
                // Whether or not the first row has dishes, an order with media gets a FoodCartInfo
                // with isHead 8 at index 0 of that row's cart list. It carries the media, the
                // order's user, and the row's seller id and status, ahead of the dishes.
                if (i == 0) {
                    if (issueOrder.getEntityMediaVoList() != null && issueOrder.getEntityMediaVoList().size() > 0) {
                        FoodCartInfo info = new FoodCartInfo();
                        info.isHead = 8;
                        info.entityMediaList = issueOrder.getEntityMediaVoList();
                        info.userVo = issueOrder.getUserVo();
                        info.clockMenuUserId = list.get(i).getSellerId();
                        info.status = list.get(i).status;
                        list.get(i).getFoodCartVoList().add(0, info);
                    }
                }
            } else {
                if (i == 0) {
                    if (issueOrder.getEntityMediaVoList() != null && issueOrder.getEntityMediaVoList().size() > 0) {
                        FoodCartInfo info = new FoodCartInfo();
                        info.isHead = 8;
                        info.entityMediaList = issueOrder.getEntityMediaVoList();
                        info.userVo = issueOrder.getUserVo();
                        info.clockMenuUserId = list.get(i).getSellerId();
                        info.status = list.get(i).status;
                        list.get(i).getFoodCartVoList().add(0, info);
                    }
                }
            }
            // Every row gets the order's person limit and maximum discount, the discount turned
            // into a string.
            list.get(i).personNum = issueOrder.getLimitNumValue();
            list.get(i).menuDiscount = "" + issueOrder.getMaxDiscountValue();
            // Cached on the row so the adapter can read the unpaid cart without recomputing it.
            list.get(i).no_paid_food_cart = list.get(i).getNoPayFoodCar();
            // Only the first row carries these flags. Going to dishes is offered until the order
            // ends, and joining whenever issueOrder.showJoinPunch allows it for the viewer.
            if (i == 0) {
                 list.get(i).isGoDishes = !issueOrder.isEnd();
                 list.get(i).isJoin = issueOrder.showJoinPunch(myuserId);
            }

            // The cancel and apply flags passed here belong to the viewer, not to the row. A
            // viewer who has cancelled or is applying therefore sees every row in the short form,
            // without paid or unpaid amounts.
            list.get(i).payStatusString = getPayStatusString(list.get(i).getTotalNum(),
                    list.get(i).getTotalPrice(), list.get(i).getNoPaid(),
                    StringUtils.equals(myuserId, list.get(i).getUserId()), "1".equals(list.get(i).getIsPaid()),
                    list.get(i).getPaid(), myOrderIsCancel(), myOrderIsApply());
            // The status line also mixes row data with order-wide flags; getUserStatusString shows
            // which ones.
            list.get(i).statusString = getUserStatusString(list.get(i).status,
                    StringUtils.equals(myuserId, list.get(i).getUserId()), list.get(i).isMaster(),
                    list.get(i).getTotalPrice(), list.get(i).getNoPaid());
        }

        if (updateListner != null) {
            updateListner.setAdapterDelAddNum(lastMaxDiscount, lastPersonNum);
        }

        return list;
    }


    /**
     * Builds one row's payment summary. The current user's row starts with the first-person
     * wording, other rows with the TA wording. Example, without cancel or apply: 3 dishes, total
     * 45.0, isPaid true, alreadyPrice 20.0 and noPaid 25.0 give the ordered text with 3 and 45.0,
     * then the paid part with 20.0, then the unpaid part with 25.0. Each amount passes through
     * Utils.subZeroAndDot.
     */
    private String getPayStatusString(int totalNum, double totalPrice, double noPaid,
                                      boolean isMyorder, boolean isPaid, double alreadyPrice,
                                      boolean isOrderCancel, boolean isApply) {
        StringBuilder builder = new StringBuilder();
        // While the viewer has cancelled or is applying, only the dish count and total appear, or
        // the not-yet-ordered text when there are no dishes.
        if (isOrderCancel || isApply) {
            if (totalNum > 0) {
                builder.append(isMyorder ? "我点了" : "TA点了").append(totalNum).append("份菜 ¥").append(Utils.subZeroAndDot("" + totalPrice));
            } else {
                builder.append("暂未点菜");
            }
        } else {
            if (totalNum > 0) {
                builder.append(isMyorder ? "我点了" : "TA点了").append(totalNum).append("份菜 ¥").append(Utils.subZeroAndDot("" + totalPrice));
                if (isPaid) {
                    builder.append(" 已支付¥").append(Utils.subZeroAndDot("" + alreadyPrice));
                }
                if (noPaid > 0) {
                    builder.append(" 待支付¥").append(Utils.subZeroAndDot("" + noPaid));
                }
            } else {
                // With no dishes but an unpaid amount, for example noPaid 12.0 and isPaid false,
                // the result is the to-pay label, then ¥ and the formatted 12.0. With isPaid true
                // the paid label replaces it, but the noPaid figure is still shown.
                if (noPaid > 0) {
                    builder.append(isPaid ? "已支付" : "待支付");
                    builder.append("¥").append(Utils.subZeroAndDot("" + noPaid));
                } else {
                    // With no dishes and nothing unpaid, a paid row shows only the paid label,
                    // because noPaid is not above 0 in this branch; an unpaid row shows the
                    // not-yet-ordered text.
                    if (isPaid) {
                        builder.append("已支付");
                        if (noPaid > 0) {
                            builder.append("¥").append(Utils.subZeroAndDot("" + noPaid));
                        }
                    } else {
                        builder.append("暂未点菜");
                    }
                }
            }
        }
        return builder.toString();
    }
    /**
     * False while no order is loaded, so an unloaded order counts as still running.
     */
    @Override
    public boolean orderIsEnding() {
        if (this.issueOrder == null) {
            return false;
        }
        return this.issueOrder.isEnd();
    }
    /**
     * The current user is master when their id equals the order's user id; with no order loaded
     * this is false.
     */
    @Override
    public boolean isMaster() {
        if (this.issueOrder == null) {
            return false;
        }
        return StringUtils.equals(myUserId, this.issueOrder.getUserId());
    }
    /**
     * False for the master; for anyone else it asks issueOrder whether the current user cancelled,
     * so issueOrder must already be loaded before a non-master calls this.
     */
    @Override
    public boolean myOrderIsCancel() {
        if (!isMaster()) {
            return this.issueOrder.checkUserCancel(myUserId);
        }

        return false;
    }

    /**
     * Same pattern as myOrderIsCancel, but it asks issueOrder.checkUserApply for the current user;
     * the master again gets false.
     */
    public boolean myOrderIsApply() {
        if (!isMaster()) {
            return this.issueOrder.checkUserApply(myUserId);
        }

        return false;
    }

    /**
     * Like myOrderIsCancel but for any user id, guarded against an unloaded order and without the
     * master shortcut.
     */
    public boolean orderIsCancel(String userId) {
        if (this.issueOrder == null) {
            return false;
        }
        return this.issueOrder.checkUserCancel(userId);
    }
    /**
     * Opens the add-food screen after a chain of checks. A missing order or unbound listener
     * returns silently. An ended order, a non-master who is not an active member, and an order
     * without a menu user id each end with a toast and no navigation. Example: a member who is not
     * master and has not cancelled, in a running order with a menu user id, reaches the intent.
     */
    @Override
    public void goAddNewFood(String menuId) {
        if (this.issueOrder == null) {
            return;
        }
        if (updateListner == null) {
            return;
        }

        if (orderIsEnding()) {
            if (isMaster()) {
                // The master sees the order's end reason followed by the no-adding suffix; other
                // users get a fixed ended message.
                String tipsSTring = issueOrder.getEndReasonInAllFoodList(false, myUserId);
                StringBuilder tipsBuilder = new StringBuilder(tipsSTring).append(" 不支持加菜");
                updateListner.showToastMsgImp(tipsBuilder.toString());
            } else {
                updateListner.showToastMsgImp("拼桌已结束");
            }
            return;
        }

        // A non-master passes only when they have not cancelled and issueOrder finds a punch
        // person for them.
        if (!isMaster() && (myOrderIsCancel() || !(issueOrder.getMyPunchPerson(myUserId) != null))) {
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return;
        }
        if (StringUtils.isEmpty(this.issueOrder.getMunuUserId())) {
            updateListner.showToastMsgImp("该商家菜谱准备中 仅支持店内点菜");
            return;
        }
        Context ctx = this.activity.get();
        // These locals shadow the fields myUserId and clockId. The clock id here is the viewer's
        // own, looked up in issueOrder, not the one stored by getDetailData.
        String myUserId = SPManager.getCurrentUserId(activity.get());
        String clockId = this.issueOrder.getMyClockId(myUserId);
        MyLog.i("testMyOrder", "my orderId:" + clockId);
        // The viewer's clock id goes in as the third argument and again, from a fresh lookup, as
        // the last. The viewer's unpaid cart, dish count, paid price and timeout count are passed
        // between them.
        Intent intent = UserMenuFoodActivity.getAddFoodCallingIntent(ctx, this.issueOrder.getMunuUserId(),
                clockId, 8, issueOrder.getMyNoPaidFoodCart(myUserId),
                issueOrder.getMyFoodNumber(myUserId), issueOrder.getMyPaidFoodPrice(myUserId),
                issueOrder.getMyTimeOutNumber(myUserId), issueOrder.getMyClockId(myUserId));
        this.activity.get().startActivity(intent);
    }
    /**
     * Options menu for a member row. The master, while the order runs, may remove the member
     * identified by tableId. Anyone else gets the same hide-info and leave choices as in
     * popWindowClick. For non-masters hide must be non-null, since equals is called on it.
     */
    @Override
    public void popWindowClick2(String clockId, boolean isSwitchOpen, boolean isStart, String tableId, String hide) {

        if (this.issueOrder == null) {
            MyLog.i("test", "order null or listern null");
            return;
        }
        if (updateListner == null) {
            MyLog.i("test", "order null or listern null");
            return;
        }


        if (isMaster()) {
            if (orderIsEnding()) {
                updateListner.showToastMsgImp("拼桌已结束");
                return;
            }
            SelectDefaultTagDialog dialog = null;
            // The master's menu has a single entry, the remove option, so only position 0 does
            // anything.
            dialog = SelectDefaultTagDialog.getInstance(new String[]{"移除拼桌"}, 0);
            dialog.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int position, String selectString) {
                    if (position == 0) {
                        new CustomDialog.Builder(activity.get())
                                .setMessage("移除拼桌")
                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setPositiveButton("移除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Kept in the field so the shared failure helper can close it.
                                loadingDialog = LoadingDialog.show(activity.get(), "", false, null);
                                // Removal goes through dealMember with "4"; leaving, in exitPunch,
                                // uses the same call with "3".
                                iPzModel.dealMember(AndroidApplication.getContext(), tableId, "4", new AfterRequestSuccessListener<CommonResultData>() {
                                    @Override
                                    public void success(CommonResultData data) {
                                        if (data != null && data.isSuccess()) {
                                            // The follow-up UI work runs only while the activity
                                            // still exists and reports itself active.
                                            if (activity.get() != null &&
                                                    activity.get().thisViewActive()) {
                                                if (loadingDialog != null) {
                                                    loadingDialog.dismiss();
                                                }
                                                if (updateListner != null) {
                                                    updateListner.showToastMsgImp("已移除拼桌");
                                                }
                                                // Event type 19 with the order id lets EventBus
                                                // subscribers react; it is also posted after
                                                // leaving, dissolving and pausing. The MQTT call
                                                // then sends the seller a cancel notice for the
                                                // order.
                                                SomethingChangEvent event = new SomethingChangEvent();
                                                event.changeType = 19;
                                                event.changeValue = issueOrder.getId();
                                                EventBus.getDefault().post(event);
                                                MqttSendCreateUtils.sendCancelOrderMqtt(issueOrder.getSellerId(), issueOrder.getId());
                                                // Qualified with the outer instance because this
                                                // method's own clockId parameter would otherwise
                                                // shadow the field, and the refresh must use the id
                                                // saved by getDetailData.
                                                getDetailData(PunchCombinaDataManage.this.clockId);
                                            }
                                        } else {
                                            // A null or unsuccessful response is handled the same
                                            // way as a network failure or a parse error.
                                            dismissLoadingWithTips("移除失败");
                                        }
                                    }

                                    @Override
                                    public void failure() {
                                        dismissLoadingWithTips("移除失败");
                                    }

                                    @Override
                                    public void parsingError(String errorBody) {
                                        dismissLoadingWithTips("移除失败");
                                    }

                                });


                            }
                        }).create().show();
                    }
                }
            });
            dialog.show(activity.get().getSupportFragmentManager(), "hint");

        } else {
            // status2 (isJoinIng) takes priority for the second label, then status (isJoiningEnd).
            // Only when both are false is the plain leave label shown and a confirm dialog offered
            // at position 1.
            boolean status = this.issueOrder.isJoiningEnd(myUserId);
            boolean status2= this.issueOrder.isJoinIng(myUserId);
            SelectDefaultTagDialog dialog = null;
            String tagString = status2 ?"拼桌申请中":(status?"已退出拼桌":"退出拼桌");
            // A hide value of "1" gets the make-public label and any other value the hide label;
            // both open the same hide-info picker.
            dialog = SelectDefaultTagDialog.getInstance(new String[]{hide.equals("1")?"公开我的拼桌信息":"隐藏我的拼桌信息",tagString}, 0);

            dialog.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int postion, String selectValue) {
                    if (postion == 0) {
                        switchHintInfo(hide,tableId);

                    }else if (postion == 1) {
                        // If either flag is set, choosing the second item does nothing.
                        if( !status && !status2){
                            new CustomDialog.Builder(activity.get())
                                    .setMessage("退出美妙的拼桌吗")
                                    .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("退 出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    exitPunch(tableId);
                                }
                            }).create().show();

                        }
                    }
                }
            });
            dialog.show(activity.get().getSupportFragmentManager(), "hint");

        }
    }

    /**
     * Shows the picker of profile parts to hide, with the last picked index preselected, and saves
     * each pick for order tableId as soon as it is made. The choice list is built only on the
     * first call.
     */
    private void switchHintInfo(String hide, String tableId) {
        if (hideInfoList == null||hideInfoList.size() == 0) {
            hideInfoList.add(new CommonListBean("全部", 1));
            hideInfoList.add(new CommonListBean("头像", 2));
            hideInfoList.add(new CommonListBean("昵称", 3));
            hideInfoList.add(new CommonListBean("年龄", 4));
            hideInfoList.add(new CommonListBean("性别", 5));
            hideInfoList.add(new CommonListBean("职业", 6));
            hideInfoList.add(new CommonListBean("标签", 7));
        }
        SelectHideTableInfoDialog sel = new SelectHideTableInfoDialog();
        sel.setListener(new SelectHideTableInfoDialog.EducationListener() {
            @Override
            public void onCheck(final int position) {
                // The previous index is kept so that a failed request can roll back the local
                // choice.
                final int lastPosition = hideInfoPosition;
                hideInfoPosition = position;
                Map<String,Object> params = new ArrayMap<>();
                params.put("orderId",tableId);
                // An index of -1 maps to "0" and any other index to index + 1. For example,
                // picking index 2 sends "3", which matches the id of the third entry built above.
                if (hideInfoPosition == -1)
                    params.put("hide","0");
                else
                    params.put("hide",""+(hideInfoPosition + 1));
                Utils.GetDefaultMapRequestGet(params, "/product/order/updateHide", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Rolls back only if no later pick has replaced this one, so a late error
                        // cannot undo a newer choice.
                        if (hideInfoPosition == position) {
                            hideInfoPosition = lastPosition;
                        }
                        if (updateListner != null) {
                            updateListner.showToastMsgImp("设置失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        RestObjectModel model = Utils.getRestObjectFromString(response);
                        // Nothing is done while the view is unbound. On success the seller gets a
                        // join-change notice with "-1" and the members are reloaded with the saved
                        // clockId; otherwise the server's message is shown.
                        if(updateListner !=null){
                            if(model.isOk()){
                                MqttSendCreateUtils.sendChangeUserJoinMqtt(issueOrder.getSellerId(), clockId, "-1");
                                getDetailData(clockId);
                            }else{
                                updateListner.showToastMsgImp(model.getMessage());
                            }
                        }
                    }
                });
                Log.d("===", position + "");
            }
        },hideInfoList,hideInfoPosition);

        sel.show(activity.get().getSupportFragmentManager(), "hideTable");

    }

    /**
     * Closes the shared loading dialog if there is one, then shows tips when a listener is bound.
     */
    private void dismissLoadingWithTips(String tips) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (updateListner != null) {
            updateListner.showToastMsgImp(tips);
        }
    }

    /**
     * Leaves the table through dealMember with "3". The loading dialog is closed when the request
     * completes, and a failure shows a message.
     */
    private void exitPunch(String tableId) {
        loadingDialog = LoadingDialog.show(activity.get(), "", false, null);
        iPzModel.dealMember(AndroidApplication.getContext(), tableId, "3", new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data != null && data.isSuccess()) {
                    if (activity.get() != null &&
                            activity.get().thisViewActive()) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (updateListner != null) {
                            updateListner.showToastMsgImp("已退出拼桌");
                        }
                        // Same follow-up as removal: event type 19 with the order id, an MQTT
                        // cancel notice to the seller, then a member reload with the saved
                        // clockId.
                        SomethingChangEvent event = new SomethingChangEvent();
                        event.changeType = 19;
                        event.changeValue = issueOrder.getId();
                        EventBus.getDefault().post(event);
                        MqttSendCreateUtils.sendCancelOrderMqtt(issueOrder.getSellerId(), issueOrder.getId());
                        getDetailData(clockId);
                    }
                } else {
                    dismissLoadingWithTips("退出失败");
                }
            }

            @Override
            public void failure() {
                dismissLoadingWithTips("退出失败");
            }

            @Override
            public void parsingError(String errorBody) {
                dismissLoadingWithTips("退出失败");
            }

        });

    }

    /**
     * Options menu for the table as a whole. The master, while the order runs, may dissolve the
     * table or switch joining on or off. Other users get the hide-info and leave choices also used
     * by popWindowClick2, and need a non-null hide.
     */
    @Override
    public void popWindowClick(String hide, boolean isSwitchOpen, String tableId) {
        if (this.issueOrder == null) {
            MyLog.i("test", "order null or listern null");
            return;
        }
        if (updateListner == null) {
            MyLog.i("test", "order null or listern null");
            return;
        }

        if (isMaster()) {
            if (orderIsEnding()) {
                updateListner.showToastMsgImp("拼桌已结束");
                return;
            }
            SelectDefaultTagDialog dialog = null;
            // The second label names the action: with joining open (isSwitchOpen true) it offers
            // to pause, otherwise to resume.
            dialog = SelectDefaultTagDialog.getInstance(new String[]{"解散拼桌", isSwitchOpen ? "暂停加入" : "恢复拼桌"}, 0);
            dialog.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int postion, String selectValue) {
                    if (postion == 0) {
                        new CustomDialog.Builder(activity.get())
                                .setMessage("要解散美妙的拼桌吗？")
                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("解散", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loadingDialog = LoadingDialog.show(activity.get(), "", false, null);
                                // Dissolving calls stopPunching with the order id; a network error
                                // only closes the spinner, without a message.
                                Utils.stopPunching(issueOrder.getId(), new ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        MyLog.i("test", "response:" + response);
                                        if (activity.get() != null &&
                                                activity.get().thisViewActive()) {
                                            RestObjectModel model = Utils.getRestObjectFromString(response);
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            // State 0 counts as success; any other state shows the
                                            // server's message.
                                            if (model.getState() == 0) {
                                                if (updateListner != null) {
                                                    updateListner.showToastMsgImp("已解散拼桌");
                                                }
                                                SomethingChangEvent event = new SomethingChangEvent();
                                                event.changeType = 19;
                                                event.changeValue = issueOrder.getId();
                                                EventBus.getDefault().post(event);
                                                MqttSendCreateUtils.sendCancelOrderMqtt(issueOrder.getSellerId(), issueOrder.getId());
                                                getDetailData(clockId);
                                            } else {
                                                if (updateListner != null) {
                                                    updateListner.showToastMsgImp(model.getMessage());
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }).create().show();
                    } else if (postion == 1) {
                        // The request sends the opposite of the current switch: isSwitchOpen true
                        // sends isOpen false, pausing the table, and false sends true.
                        boolean openTable = !isSwitchOpen;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("isOpen", openTable);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        iPzModel.updateTables(AndroidApplication.getContext(), issueOrder.getId(), jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData data) {
                                if (data != null && data.isSuccess()) {
                                    if (activity.get() != null &&
                                            activity.get().thisViewActive()) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        // The toast follows the old switch value: an open table is
                                        // reported as paused, a closed one as resumed.
                                        if (isSwitchOpen) {
                                            ToastUtils.showToast(AndroidApplication.getContext(), "拼桌已暂停");
                                        } else {
                                            ToastUtils.showToast(AndroidApplication.getContext(), "拼桌已恢复");
                                        }

                                        SomethingChangEvent event = new SomethingChangEvent();
                                        event.changeType = 19;
                                        event.changeValue = issueOrder.getId();
                                        EventBus.getDefault().post(event);
                                        MqttSendCreateUtils.sendCancelOrderMqtt(issueOrder.getSellerId(), issueOrder.getId());
                                        getDetailData(clockId);
                                    }
                                }
                            }

                            @Override
                            public void failure() {

                            }

                            // A parse error shows the raw error body as a toast; failure() shows
                            // nothing.
                            @Override
                            public void parsingError(String errorBody) {
                                ToastUtils.showToast(AndroidApplication.getContext(), errorBody);
                            }

                        });
                    }
                }
            });
            dialog.show(activity.get().getSupportFragmentManager(), "hint");

        } else {
            // Same non-master branch as in popWindowClick2: hide-info picker at position 0 and,
            // when neither flag is set, the leave confirmation at position 1.
            boolean status = this.issueOrder.isJoiningEnd(myUserId);
            boolean status2= this.issueOrder.isJoinIng(myUserId);
            SelectDefaultTagDialog dialog = null;
            String tagString = status2 ?"拼桌申请中":(status?"已退出拼桌":"退出拼桌");
            dialog = SelectDefaultTagDialog.getInstance(new String[]{hide.equals("1")?"公开我的拼桌信息":"隐藏我的拼桌信息",tagString}, 0);

            dialog.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int position, String selectValue) {
                    if (position == 0) {
                        switchHintInfo(hide,tableId);

                    }else if (position == 1) {
                        if( !status && !status2){
                            new CustomDialog.Builder(activity.get())
                                    .setMessage("退出美妙的拼桌吗")
                                    .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("退 出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    exitPunch(tableId);
                                }
                            }).create().show();

                        }
                    }
                }
            });
            dialog.show(activity.get().getSupportFragmentManager(), "hint");

        }
    }

    /**
     * Opens the picture page at the given position with the order owner's id and whether the order
     * has ended; nothing happens until an order is loaded.
     */
    @Override
    public void showFoodPicDetail(ArrayList<MenuCard> foodCarts, int position) {
        if (this.issueOrder == null) {
            return;
        }
        new Navigator().navigateFoodPicPage(activity.get(), this.issueOrder.getUserId(), "", "", foodCarts, position, null,
                this.issueOrder.isEnd(),1);
    }

    /**
     * A lighter check than goAddNewFood. It blocks an ended order and, for non-masters, a
     * cancelled viewer, but does not check membership or the menu user id. It returns false
     * silently when no order is loaded or no listener is bound.
     */
    @Override
    public boolean checkCanAddFood() {
        if (this.issueOrder == null) {
            return false;
        }
        if (updateListner == null) {
            return false;
        }

        if (orderIsEnding()) {
            String tipsSTring = issueOrder.getEndReasonInAllFoodList(false, SPManager.getCurrentUserId(activity.get()));
            StringBuilder tipsBuilder = new StringBuilder(tipsSTring).append(" 不支持加菜");
            updateListner.showToastMsgImp(tipsBuilder.toString());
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
    /**
     * Delegates to issueOrder.canJoinPunch for the current user; false when no order is loaded.
     */
    @Override
    public boolean canJoinPunch() {
        if (this.issueOrder == null) {
            return false;
        }
        if (!this.issueOrder.canJoinPunch(myUserId)) {
            return false;
        }

        return true;
    }
    /**
     * Shows the join dialog built from pzOrderBean. On confirm, it joins order issueOrder.getId()
     * with the current location and two empty strings. Success posts event type 32, sends the
     * seller a join notice with "0" and reloads members with the saved clockId; any other state
     * shows the server message. issueOrder must be loaded before the confirm button is pressed.
     */
    @Override
    public void joinPunch() {
        new JoinPzDialog.Builder(activity.get()).setPzOrderBean(pzOrderBean)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("知道了，我要加入",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loadingDialog = LoadingDialog.show(activity.get(), "加入中...", false,null);
                                Utils.joinPunching(issueOrder.getId(), "", "",
                                        SPManager.getCurrentLocation(activity.get()),new ResultCallback<String>() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                if (loadingDialog != null) {
                                                    loadingDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                if (activity.get() != null &&
                                                        activity.get().thisViewActive()) {
                                                    RestObjectModel model = Utils.getRestObjectFromString(response);
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    if (model.getState() == 0) {
                                                        if (updateListner != null) {
                                                            updateListner.showToastMsgImp("已加入拼桌");
                                                        }
                                                        SomethingChangEvent event = new SomethingChangEvent();
                                                        event.changeType = 32;
                                                        event.changeValue = issueOrder.getId();
                                                        EventBus.getDefault().post(event);
                                                        MqttSendCreateUtils.sendChangeUserJoinMqtt(issueOrder.getSellerId(), issueOrder.getId(), "0");
                                                        getDetailData(clockId);
                                                    } else {
                                                        if (updateListner != null) {
                                                            updateListner.showToastMsgImp(model.getMessage());
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            }
                        }).create().show();
    }
    /**
     * Checks run in this order. Removing another user's dish needs the master. An ended order then
     * blocks everyone, showing its end reason and the no-removing suffix, and finally a viewer who
     * cancelled is blocked. Example: the master removing a member's dish in a running order passes
     * all three, since myOrderIsCancel is false for the master. These paths call updateListner
     * without a null check, so it must be bound.
     */
    @Override
    public boolean checkCanDelFood(String userId) {
        if (this.issueOrder == null) {
            return false;
        }
        MyLog.i("test", "userId:" + userId + " myUserId:" + myUserId);
        if (!StringUtils.equals(userId, myUserId)) {
            if (!isMaster()) {
                MyLog.i("test", "isOtherFood");
                updateListner.showToastMsgImp("仅限发起人和商家加减菜");
                return false;
            }
        }

        if (orderIsEnding()) {
            String tipsSTring = issueOrder.getEndReasonInAllFoodList(false, myUserId);
            StringBuilder tipsBuilder = new StringBuilder(tipsSTring).append(" 不支持减菜");
            updateListner.showToastMsgImp(tipsBuilder.toString());
            return false;
        }

        if (myOrderIsCancel()) {
            MyLog.i("test", "myOrderIsCancel");
            updateListner.showToastMsgImp("仅限发起人和商家加减菜");
            return false;
        }

        return true;
    }
    /**
     * Blocks seller-side removal once issueOrder.orderIs24HourAfter is true; with no order loaded
     * it allows removal. updateListner must be bound when that check fires.
     */
    @Override
    public boolean checkCanDelFoodForSell() {
        if (this.issueOrder != null) {
            if (this.issueOrder.orderIs24HourAfter()) {
                updateListner.showToastMsgImp("订单结束已超48小时 不支持减菜");
                return false;
            }
        }

        return true;
    }
    /**
     * These three methods delegate to issueOrder for the given owner and fall back to 0, 0 and
     * null when no order is loaded.
     */
    @Override
    public int getMyNoPaidFoodNum(String ownerid) {
        if (this.issueOrder != null) {
            return this.issueOrder.getMyNoPaidFoodNum(ownerid);
        }

        return 0;
    }
    @Override
    public double getMyNoPaidFoodPrice(String ownerid) {
        if (this.issueOrder != null) {
            return this.issueOrder.getMyNoPaidFoodPrice(ownerid);
        }

        return 0;
    }
    @Override
    public ArrayList<MenuCard> getMyNoPaidFoodCard(String ownerid) {
        if (this.issueOrder != null) {
            return this.issueOrder.getMyNoPaidFoodCart(ownerid);
        }

        return null;
    }
    /**
     * Returns issueOrder.getUserId(), the order owner's id, or null before loading.
     */
    @Override
    public String getMyMenuId() {
        if (this.issueOrder != null) {
            return this.issueOrder.getUserId();
        }

        return null;
    }
    /**
     * Builds the cancel tip from the current user's punch person, or returns an empty string when
     * there is none. issueOrder must be loaded here, since it is read without a check.
     */
    @Override
    public String getCancelFoodTips() {
        String total = "";
        punchPerson person = this.issueOrder.getMyPunchPerson(SPManager.getCurrentUserId(activity.get()));
        if (person != null) {
            total = CancelTipsUtils.PunchMoreBuyerCancel(person.food_num, person.getPaidPrice(), person.getTotalPrice(), person.getOutTimeNum());
        }
        return total;
    }
    /**
     * Only the viewer's own orders are handled; other owners are ignored. Before the order ends it
     * shows the not-ended, no-paying toast. Once it has ended, orderIsEnding is true, so
     * goToPayPage takes its pay-screen branch and the empty JSON is never sent as a cart update.
     */
    @Override
    public void toPayNoPaidOrder(String ownerId, String menuId, ArrayList<MenuCard> noPaidCard, int requestCode) {
        if (this.issueOrder == null) {
            return;
        }
        if (!StringUtils.equals(ownerId, myUserId)) {
            return;
        }
        if (orderIsEnding()) {
            goToPayPage(menuId, this.issueOrder.getUserId(), this.issueOrder.getMyNoPaidFoodCart(ownerId), requestCode, "");
        } else {
            if (updateListner != null) {
                updateListner.showToastMsgImp(new StringBuilder("拼桌未结束").append(" 不支持支付").toString());
            }
        }
    }
    /**
     * Opens the pay screen directly, for the viewer's own orders only and without checking that
     * the order has ended. It uses the passed noPaidCard and the unpaid price issueOrder computes
     * for the user stored in SPManager, and the result returns under requestCode.
     */
    @Override
    public void toPayNoPaidOrder(String ownerId, String menuId, ArrayList<MenuCard> noPaidCard, int requestCode, boolean canDel) {
        if (this.issueOrder == null) {
            return;
        }
        if (!StringUtils.equals(ownerId, myUserId)) {
            return;
        }
        Intent intent = MenuPayShowSelectFoodActivity.getIssueCallingIntent(activity.get(),
                menuId, this.issueOrder.getUserId(), noPaidCard, 0, "", this.issueOrder,
                "" + issueOrder.getMyNoPaidFoodPrice(SPManager.getCurrentUserId(activity.get())));
        activity.get().startActivityForResult(intent, requestCode);
    }
    /**
     * On an ended order this opens the pay screen for result requestCode. On a running order it
     * saves newAddJson as a batch cart update with scrolling requested, so the same call either
     * pays or just records dishes.
     */
    @Override
    public void goToPayPage(String ownerId, String menuId, ArrayList<MenuCard> noPaidCard, int requestCode, String newAddJson) {
        if (this.issueOrder == null) {
            return;
        }
        if (noPaidCard != null) {
            MyLog.i("test", "noPaidCard:" + noPaidCard.size());
        }
        MyLog.i("test", "goPay:" + ownerId + " menuId:" + menuId + " newAddJson:" + newAddJson);
        if (this.issueOrder.isEnd()) {
            Intent intent = MenuPayShowSelectFoodActivity.getIssueCallingIntent(activity.get(),
                    ownerId, menuId, noPaidCard, 0, newAddJson, this.issueOrder,
                    "" + issueOrder.getMyNoPaidFoodPrice(SPManager.getCurrentUserId(activity.get())));
            activity.get().startActivityForResult(intent, requestCode);
        } else {
           updataFoodForNoPay(ownerId, newAddJson,true);
        }
    }

    /**
     * Posts reqJson to the batch cart endpoint. On success the listener gets (isNeedScroll, true)
     * and the seller a food-change MQTT notice for the saved clockId; a failed state gives
     * (isNeedScroll, false) plus the server message. A network error is only logged, nothing is
     * reported while the view is unbound, and the success path needs issueOrder loaded.
     */
    @Override
    public void updataFoodForNoPay(final String ownerId, final String reqJson,final boolean isNeedScroll) {
        Utils.GetDefaultMapJsonRequest(
                reqJson, "/order/batchUpdateFoodCart", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyLog.i("test", "e:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "response:" + response);
                        if (updateListner != null) {
                            RestObjectModel model = Utils.getRestObjectFromString(response);
                            if (model.isOk()) {
                                updateListner.updataFoodForNoPaySuccess(isNeedScroll,true);
                                MyLog.i("testSend", "sellerId:" + issueOrder.getSellerId()
                                        + " clockId:" + clockId + " orderId:" + ownerId);
                                MqttSendCreateUtils.sendChangeFoodMqtt(issueOrder.getSellerId(), clockId);
                            } else {
                                updateListner.updataFoodForNoPaySuccess(isNeedScroll,false);
                                updateListner.showToastMsgImp(model.getMessage());
                            }
                        }
                    }
                });
    }
    /**
     * Asks issueOrder whether it contains the clock id; false when no order is loaded.
     */
    @Override
    public boolean includeClock(String clockId) {
        if (this.issueOrder == null) {
            return false;
        }

        return this.issueOrder.includeClock(clockId);
    }

    /**
     * This lookup and getMyClockId both delegate to issueOrder and return null before loading.
     */
    @Override
    public String getCurrentClockId(String menuId) {
        if (this.issueOrder != null) {
            return this.issueOrder.getCurrentClockId(menuId);
        }

        return null;
    }

    @Override
    public String getMyClockId(String menuId) {
        if (this.issueOrder != null) {
            return this.issueOrder.getMyClockId(menuId);
        }

        return null;
    }

    /**
     * Combines the row's status, ownership and totals with the order-wide pre-start, commit and
     * status values and the constructor's isMenuMaster flag, and hands them all to
     * OrderStatusUtils.PunchMoreOrderString.
     */
    private String getUserStatusString(String status, boolean isMyorder, boolean isPunchMaster, double total, double noPaid) {
        return OrderStatusUtils.PunchMoreOrderString(status, isMyorder, isPunchMaster, isMenuMaster,
                this.issueOrder.isStartPre(), this.issueOrder.isCommitOrder(), this.issueOrder.status, total,
                noPaid);
    }

    /**
     * Passes the order to MsgOpenHelp.OpenBlogMsg with index 0; nothing happens before loading.
     */
    @Override
    public void showMediaPage() {
        if (this.issueOrder == null) {
            return;
        }
        MsgOpenHelp msgOpenHelp = new MsgOpenHelp(activity.get());
        msgOpenHelp.OpenBlogMsg(this.issueOrder, 0);

    }

    /**
     * Replaces issueOrder with an empty punchMainInfo and sends placeholder rows to the listener.
     * After this the null guards above no longer return early; they read a blank order instead.
     */
    @Override
    public void initErrorData() {
        this.issueOrder = new punchMainInfo();
        List<FoodCartInfo> list = new ArrayList<>();
        FoodCartInfo info = new FoodCartInfo();
        info.isHead = 1;
        // The head row uses the current user's avatar from SPManager and a fixed nickname.
        info.icon_url = SPManager.getCurrentUserImg(activity.get());
        info.nick_name = "嗯 哼";
        info.status = "-1";
        list.add(info);

        // One body FoodCartInfo object is added three times, so the three rows share a single
        // instance and a change to one shows in all of them.
        info = new FoodCartInfo();
        info.isHead = 0;
        info.status = "-1";

        list.add(info);
        list.add(info);
        list.add(info);
        info = new FoodCartInfo();
        info.isHead = 2;
        info.order_id = "12341542132341234";
        info.menuDiscount = "-1";
        info.status = "-1";
        list.add(info);
        // The list ends with a null entry. Every other entry has status "-1", and the isHead 2 row
        // carries a fixed order id and a discount of "-1".
        list.add(null);
        if (updateListner != null) {
            updateListner.showDetailData(list);
        }
    }
    @Override
    public void cancelMyAllFood() {

    }
}
