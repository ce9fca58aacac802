/*
 * Fetches a clock order by id and builds a punchMoreFoodDetailInfo from the order's invitee list.
 * Utils.getClockOrder returns the raw JSON, and an AsyncTask parses it off the callback thread
 * into the shared issueOrder field. In that field the invitee whose user_id matches the stored
 * current user becomes master, and the first invitee supplies the menu ids. When parsing ends,
 * updateListner, if set, gets showDetailData with the task's result. The other overridden methods
 * return fixed values or have empty bodies.
 */
package com.calnoria.chating.tools.MenuFoodDataManage;

import android.app.Activity;
import android.os.AsyncTask;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.punch.punchMoreFoodDetailInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PunchNoCartDataMange extends BaseMenuFoodDataManage {
    /**
     * The constructor casts to BaseActivity, so passing any other Activity throws
     * ClassCastException there. It is the context used to read the current user id while parsing.
     */
    private BaseActivity activity;
    boolean isMenuMaster;
    String currentMenuId;
    /**
     * Written only by the background task. It stays null until a response with state 0 and a
     * non-empty invitee_info list arrives, and each such response replaces it with a new object.
     */
    punchMoreFoodDetailInfo issueOrder;

    public PunchNoCartDataMange(Activity activity, boolean isMenuMaster, String currentMenuId) {
        this.activity = (BaseActivity) activity;
        this.isMenuMaster = isMenuMaster;
        this.currentMenuId = currentMenuId;
    }

    @Override
    public void getDetailData(String id) {
        /*获取竟来生成的订单*/
        Utils.getClockOrder(id, new ResultCallback<String>() {
            // On failure updateListner still gets a callback, with no data.
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("testNoCart", "error:" + e);
                if (updateListner != null) {
                    updateListner.showDetailData(null);
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testNoCart", "response:" + response);
                // A new task is made per response because an AsyncTask instance can execute only
                // once; reusing one would throw.
                new noCartCallBackTask().execute(response);
            }
        });
    }

    private class noCartCallBackTask extends AsyncTask<String, Void, List<FoodCartInfo>> {
        @Override
        protected List<FoodCartInfo> doInBackground(String... params) {
            // The state string is parsed as an int, and only 0 leads on to the data field; any
            // other value leaves issueOrder as it was.
            String state = JSONUtil.getJSONString("state", params[0]);
            if (Integer.parseInt(state) == 0) {
                String data = JSONUtil.getJSONString("data", params[0]);
                // invitee_info is read from the nested data JSON, not from the top-level response.
                List<punchPerson> punchPersons = JSONUtil.getList("invitee_info", data, punchPerson.class);
                if (punchPersons != null && !punchPersons.isEmpty()) {
                    issueOrder = new punchMoreFoodDetailInfo();
                    String currentUserId = SPManager.getCurrentUserId(activity);
                    // The loop checks every invitee without breaking. If two entries match the
                    // current user, the last one becomes master; if none match, master stays null.
                    for (int i = 0; i < punchPersons.size(); i++) {
                        if (StringUtils.equals(punchPersons.get(i).user_id, currentUserId)) {
                            issueOrder.master = punchPersons.get(i);
                        }
                    }
                    // The menu ids come from the list's first entry whichever invitee is master;
                    // for example, with invitees A and B and B as current user, the ids are still
                    // A's.
                    issueOrder.menu_user_id = punchPersons.get(0).menu_user_id;
                    issueOrder.clock_menu_user_id = punchPersons.get(0).clock_menu_user_id;
                    issueOrder.allPersons = punchPersons;
                }
            }
            // Every path returns null, so showDetailData receives null here as well; the parsed
            // data is kept only in issueOrder.
            return null;
        }

        @Override
        protected void onPostExecute(List<FoodCartInfo> myFoodCartInfos) {
            super.onPostExecute(myFoodCartInfos);
            // Runs on the main thread after parsing; the listener is checked at this point, not
            // when the request started, so a listener set to null meanwhile is skipped.
            if (updateListner != null) {
                updateListner.showDetailData(myFoodCartInfos);
            }
        }
    }

    @Override
    public void getPzById(String pzId) {

    }

    @Override
    public boolean checkCanAddFood() {
        return false;
    }

    @Override
    public void goAddNewFood(String issueId) {

    }

    @Override
    public void cancelMyAllFood() {

    }

    @Override
    public double getMyNoPaidFoodPrice(String menuId) {
        return 0;
    }

    @Override
    public ArrayList<MenuCard> getMyNoPaidFoodCard(String menuId) {
        return null;
    }

    @Override
    public void showFoodPicDetail(ArrayList<MenuCard> listDatas, int position) {

    }

    @Override
    public boolean checkCanDelFood(String foodId) {
        return false;
    }

    @Override
    public void updataFoodForNoPay(String foodId, String number, boolean andLoad) {

    }

    @Override
    public int getMyNoPaidFoodNum(String menuId) {
        return 0;
    }

    @Override
    public String getMyClockId(String sponsor_id) {
        return null;
    }

    @Override
    public boolean includeClock(String myclockId) {
        return false;
    }

    @Override
    public void toPayNoPaidOrder(String menuId, String clock_menu_user_id, ArrayList<MenuCard> advanceCards, int totalMoney) {

    }

    @Override
    public void goToPayPage(String checkTotalCarts, String floorBossId, String toString, int menuFoodTotalMoney, String menuId) {

    }

    @Override
    public void toPayNoPaidOrder(String currentMenuId, String clockId, ArrayList<MenuCard> checkTotalCarts, int menuFoodTotalMoney, boolean shouldInitOrder) {

    }

    @Override
    public boolean myOrderIsCancel() {
        return false;
    }

    @Override
    public String getCancelFoodTips() {
        // Returns the same fixed label on every call, whatever the order's state.
        return "取消所有菜品";
    }

    @Override
    public boolean orderIsEnding() {
        return false;
    }

    @Override
    public boolean isMaster() {
        return false;
    }

    @Override
    public String getMyMenuId() {
        return null;
    }

    @Override
    public boolean checkCanDelFoodForSell() {
        return false;
    }
}
