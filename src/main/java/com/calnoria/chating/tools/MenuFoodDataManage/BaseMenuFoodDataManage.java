/*
 * Abstract base for the order-dish pages of a group table, an order or a menu. Subclasses load the
 * data, check whether dishes can be added, removed or paid, and report back through a listener
 * that pages attach with bindViewListner and drop with unBindViewListener. Some operations have
 * empty or null default bodies, so a subclass overrides only what its page uses.
 */
package com.calnoria.chating.tools.MenuFoodDataManage;

import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点菜详情（拼桌、订单、菜单）的数据管理类：子类加载订单，判断加菜、减菜、支付是否可行，
 * 结果通过 updateListner 交给页面；页面离开后 updateListner 为 null，子类每次调用前都要判断
 */
public abstract class BaseMenuFoodDataManage {

    /**
     * Null before binding and after unbinding, so each callback must be guarded.
     */
    protected UpDateViewIntface updateListner;

    public void bindViewListner(UpDateViewIntface updateListner) {
        this.updateListner = updateListner;
    }

    public void unBindViewListener() {
        this.updateListner = null;
    }

    //获取详情信息
    public abstract void getDetailData(String id);

    //获取拼桌主表
    public abstract void getPzById(String pzId);

    //能否加菜，不能时给出提示
    public abstract boolean checkCanAddFood();

    //能否减这个人的菜，不能时给出提示
    public abstract boolean checkCanDelFood(String userId);

    //商家能否减菜
    public abstract boolean checkCanDelFoodForSell();

    //进入加菜页面
    public abstract void goAddNewFood(String id);

    //取消我所有的菜
    public abstract void cancelMyAllFood();

    /**
     * Count of this user's dishes not yet paid.
     */
    public abstract int getMyNoPaidFoodNum(String userId);

    /**
     * Total price of this user's unpaid dishes.
     */
    public abstract double getMyNoPaidFoodPrice(String userId);

    /**
     * The user's unpaid dishes, as passed to the payment calls.
     */
    public abstract ArrayList<MenuCard> getMyNoPaidFoodCard(String userId);

    //菜品大图
    public abstract void showFoodPicDetail(ArrayList<MenuCard> menuCards, int position);

    //提交加减菜
    public abstract void updataFoodForNoPay(String id, String json, boolean hasAdd);

    /**
     * This user's own clock id, or empty when the user has not ordered yet.
     */
    public abstract String getMyClockId(String userId);

    /**
     * Whether the given clock id belongs to the loaded data.
     */
    public abstract boolean includeClock(String clockId);

    //支付未支付的菜品
    public abstract void toPayNoPaidOrder(String userId, String orderId, ArrayList<MenuCard> cards, int requestCode);

    /**
     * Same as above; isCombina marks a combined payment.
     */
    public abstract void toPayNoPaidOrder(String userId, String orderId, ArrayList<MenuCard> cards, int requestCode, boolean isCombina);

    //进入支付页面
    public void goToPayPage(String orderId, String menuId, ArrayList<MenuCard> cards, int requestCode, String remark) {
    }

    //进入支付页面（菜品为 json）
    public void goToPayPage(String orderId, String menuId, String cardsJson, int totalMoney, String remark) {
    }

    /**
     * Whether the current user's order has been cancelled.
     */
    public abstract boolean myOrderIsCancel();

    /**
     * Text shown before cancelling dishes.
     */
    public abstract String getCancelFoodTips();

    //订单是否已结束
    public abstract boolean orderIsEnding();

    //我是不是发起人
    public abstract boolean isMaster();

    /**
     * Menu id whose owner getMySelectFoodMenuUserId returns.
     */
    public abstract String getMyMenuId();

    /**
     * Default has no clock and returns null.
     */
    public String getCurrentClockId(String id) {
        return null;
    }

    /**
     * 我点的菜所在菜单的主人：我还没有点菜（没有自己的 clock）时为 null
     */
    public String getMySelectFoodMenuUserId(String userId) {
        // StringUtils.isEmpty is true for null and for "", so a user with no clock gets null.
        if (StringUtils.isEmpty(getMyClockId(userId))) {
            return null;
        }
        // The userId only decides whether there is a result; the result comes from getMyMenuId.
        return getMyMenuId();
    }

    //数据加载失败时的占位数据
    public void initErrorData() {
    }

    /**
     * By default joining is not offered.
     */
    public boolean canJoinPunch() {
        return false;
    }

    //加入拼桌
    public void joinPunch() {
    }

    /**
     * By default there is nothing to share.
     */
    public ShareModel getShareMode() {
        return null;
    }

    //查看拼桌的图片视频
    public void showMediaPage() {
    }

    /**
     * The popup click handlers below do nothing unless a subclass overrides them.
     */
    public void popWindowClick(String id, boolean isSwitchOpen, String tableId) {
    }

    public void popWindowClick2(String id, boolean isSwitchOpen, boolean isStart, String tableId, String hide) {
    }

    public void popWindowClick2(String id, boolean isFirst, boolean singlePayJump, String memberOrderId, String customerId, String orderType) {
    }

    /**
     * Page callbacks that subclasses call to show data, prompts and submit results.
     */
    public interface UpDateViewIntface {
        /*加减菜提交的结果*/
        void updataFoodForNoPaySuccess(boolean hasAdd, boolean success);

        /**
         * Result of cancelling dishes, with remark text.
         */
        void cancelFoodOver(boolean success, String remark);

        /**
         * Latitude and longitude to place on the map: start, user and seller.
         */
        void setInitLocation(double lat, double lon, double myLat, double myLon, double sellerLat, double sellerLon);

        /**
         * Contact numbers to show, with whether cancelling is offered.
         */
        void showPhoneView(boolean showCancel, String riderPhone, String riderName, String sellerPhone, String sellerName);

        /**
         * Single-person group prompt; type picks the kind.
         */
        void showSinglePunchTips(int type, String tips);

        /**
         * Dishes of the order for the list.
         */
        void showDetailData(List<FoodCartInfo> foodCartInfos);

        /**
         * Members of the group table with their dishes.
         */
        void showDetailDatas(List<punchPerson> punchPersons);

        /**
         * Counts of pending removals and additions for the list adapter.
         */
        void setAdapterDelAddNum(int delFoodNum, int addFoodNum);

        /**
         * Short message to show the user.
         */
        void showToastMsgImp(String msg);
    }
}
