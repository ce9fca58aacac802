/*
 * Runs a payment dialog whose flow is picked by an integer round type that each static factory
 * stores in the launch Intent, alongside a "needPay" amount and flow-specific extras. initData
 * reads those extras, adds the matching detail fragment and asks for the account balance, and the
 * balance reply enables commit and preselects a pay method. TvCommit sends the flow's payment
 * request with the chosen payType (0 balance, 1 the Wx row, 2 the Zfb row). reLivePersonCallback
 * then either hands the returned map to PayWayUtils or settles the attempt through backlive. Local
 * broadcasts, PayWayUtils callbacks and an order-status check on each resume also report into
 * backlive, which returns a result to the caller and finishes the page.
 */
package com.calnoria.chating.view.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.issue.IssueDetailData_Configs_Sizes;
import com.calnoria.chating.model.product.CartItems;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PayWayUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.ItemSupportDialogFragment;
import com.calnoria.chating.view.fragment.MoenySupportDialogFragment;
import com.calnoria.chating.view.fragment.RewardVideoSupportDialogFragment;
import com.calnoria.chating.view.fragment.pay.IssueSelectPayDialogFragment;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class paydialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {

    /**
     * Row for payType 1; it is highlighted by WxPay, and by setBanPayNum when the balance cannot
     * be chosen or the flow is a recharge.
     */
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;
    /**
     * Selection dot for balance payment (payType 0); initImg resets it before any row is marked.
     */
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;

    /**
     * Shows the balance held in money, prefixed with a currency sign, once payCallBack succeeds.
     */
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;
    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.close_dialog)
    TextView closeDialog;

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String activityId;    //直播间id
    private String videoId;    //视频id
    private String msgId;    //实时聊天id
    private String anchorId;    //主播id
    private String cartId;    //购物车id
    private String addressId;  //地址id
    private String groupId;
    private String requestId;
    private String tribeId;
    private String number;
    /**
     * Set from the intent for round types 5 and 19, by goPayIssue callbacks and by
     * getOrderIdCallBack; while it is non-empty, every onResume asks the server whether this order
     * is already paid.
     */
    private String orderId;

    /**
     * Latched true by the first successful backlive; after that every backlive call returns at
     * once, so the success result and finish happen once only.
     */
    boolean isBackLiveSuccess;
    /**
     * Replaced by the "showCard" extra returned from the Request_Code_Address screen.
     */
    private String showCard = "0";
    private final String TAG = "testpaydialogActivity";
    /**
     * Balance as a decimal string; stays "0" until the balance query succeeds, and setBanPayNum
     * parses it with Double.valueOf.
     */
    private String money = "0";
    /**
     * -1 means nothing chosen (set in initData) and makes commit stop with a prompt; 0, 1 and 2
     * pick balance or one of the two external rows and decide how reLivePersonCallback handles the
     * reply.
     */
    private int payType;
    private int payLevel;
    /**
     * Chooses the fragment in initData, the request in TvCommit and the success handling in
     * backlive; a missing extra gives 0, which only takes the default branch.
     */
    private int roundType;
    /**
     * String form of the needPay double, so 12.5 becomes "12.5" and a missing extra becomes "0.0";
     * the sponsor fragment may overwrite it with the amount the user picks, and commit parses it
     * back into a number.
     */
    public String currentPay;  //所需支付
    /**
     * Filled only for round type 2 from the "selectItem" extra; getSelectItem hands it to
     * fragments.
     */
    List<CartItems> selectItem = new ArrayList<>();

    private int currentMonth;
    /**
     * Request codes matched in onActivityResult; both set addressId, and only this one also sets
     * showCard.
     */
    private final int Request_Code_Address = 0x0101;
    private final int Request_Create_Address = 0x0102;
    /**
     * Fragment added in initData; for round type 21 it is cast to IssueSelectPayDialogFragment in
     * setBanPayNum and onBackPressed, so other fragment types there would not work with that cast.
     */
    Fragment showDetailTop;
    /**
     * Becomes true only in a successful balance reply; until then the balance row ignores taps.
     */
    private boolean isCanPay;
    /**
     * Last result passed to backlive; dismissListener finishes the page only when it is true.
     */
    private boolean isPaySuccess;
    List<String> userList;
    List<String> nickNameList;
    List<String> headImgList;
    /**
     * Issue count from the goPayIssue callbacks, returned as "orderNum" on success of round type
     * 21.
     */
    int orderNum;
    /**
     * Created by onStartLoadingAnimation or by commit for round type 10; backlive and hindProgress
     * dismiss it.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.tv_pay_type)
    TextView payTitleText;
    @BindView(R.id.tv_wxpay_tips)
    TextView tvWxPayTips;
    @BindView(R.id.tv_zfbpay_tips)
    TextView tvZfbPayTips;

    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @BindView(R.id.tv_wait)
    TextView waitText;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;

    /**
     * Kept so onDestroy can unregister the same receiver that registerBroadCast added.
     */
    private LocalBroadcastManager localBroadcastManager;


    /**
     * Builds the round type 1 intent; that type has no case of its own in initData or in the
     * commit switch, so the page only loads the balance.
     */
    public static Intent getSupportIntent(Context pActivity, double needPay, String anchorId, String activityId, String tribeId, String name, String headImg) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("anchorId", anchorId);
        mIntent.putExtra("activityId", activityId);
        mIntent.putExtra("tribeId", tribeId);
        mIntent.putExtra("roundType", 1);
        mIntent.putExtra("name", name);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("roundType", 1);
        return mIntent;
    }

    /**
     * Round type 2; the "cardId2" extra carries showCard and is passed to getItemTotalMoney.
     * initData logs the first item's first selectedConf, so the list must hold at least one item
     * with a configuration.
     */
    public static Intent getItemIntent(Context pActivity, double needPay, String cardId, String showCard, List<CartItems> mCartDatas) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("cardId", cardId);
        mIntent.putExtra("cardId2", showCard);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("selectItem", (Serializable) mCartDatas);
        mIntent.putExtra("roundType", 2);
        return mIntent;
    }

    //口令进房支付
    public static Intent getPayJoinRoomIntent(Context pActivity, double needPay, String payJson, String userId, String userImg, String title, String selectId) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("userImg", userImg);
        mIntent.putExtra("payJson", payJson);
        mIntent.putExtra("title", title);
        mIntent.putExtra("selectId", selectId);
        mIntent.putExtra("roundType", 41);
        return mIntent;
    }

    //充值保证金
    public static Intent getDepositIntent(Context pActivity, double needPay, int depositType, boolean isFreeze) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("roundType", 19); //支付保证金
        mIntent.putExtra("depositType", depositType);
        mIntent.putExtra("isSend", isFreeze);
        return mIntent;
    }

    /**
     * 进入故障金支付
     */
    public static Intent getPayIssueFaultIntent(Context pActivity, double needPay, String lineId) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("lineId", lineId);
        mIntent.putExtra("roundType", 20); //故障金支付
        return mIntent;
    }

    /**
     * 支付小故障金
     */
    public static Intent getPayIssueMinFalutIntent(Context pActivity, double needPay, String sizeId) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("sizeId", sizeId);
        mIntent.putExtra("roundType", 28);
        return mIntent;
    }

    /**
     * 支付开通口令直播
     */
    public static Intent getPayOpenRoomIntent(Context pActivity, double needPay, int openType, long minute) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("openType", openType);
        mIntent.putExtra("minute", minute);
        mIntent.putExtra("roundType", 40);
        return mIntent;
    }

    //领取问时间
    public static Intent getPayAskTime(Context pActivity, String constJson, int selectType, String userId, String userType, String endTime, String userInfo, String orderMapJson, String iconUrl) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", 0);

        mIntent.putExtra("constJson", constJson);

        mIntent.putExtra("userId", userId);
        mIntent.putExtra("roundType", 37);
        mIntent.putExtra("selectType", selectType);  //选择第几条
        MyLog.i("test", "askTime:" + userType);
        mIntent.putExtra("userType", userType);
        mIntent.putExtra("endTime", endTime);
        mIntent.putExtra("userInfo", userInfo);
        mIntent.putExtra("orderMapJson", orderMapJson);
        mIntent.putExtra("iconUrl", iconUrl);

        return mIntent;
    }

    /**
     * Round type 4 hides the balance row, relabels the pay rows for topping up and never
     * preselects balance.
     */
    public static Intent getReChargeIntent(Context pActivity, double needPay) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("roundType", 4); //充值
        return mIntent;
    }

    //清算支付
    public static Intent getPayIssueIntent(Context pActivity, double needPay, String orderId) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("roundType", 5); //清算支付
        return mIntent;
    }

    //清算列表支付
    public static Intent getPayIssueSelectIntent(Context pActivity, double needPay, List<IssueDetailData_Configs_Sizes> selectList, String lineId, boolean isPointPay) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sizes", (Serializable) selectList);
        mIntent.putExtras(bundle);
        mIntent.putExtra("roundType", 21); //清算页面支付
        mIntent.putExtra("lineId", lineId);
        mIntent.putExtra("canPointPay", isPointPay);
        return mIntent;
    }

    /**
     * Same flow as the previous overload, with needPay also copied into the Bundle and foodJson
     * added only when non-empty; needAddressTip is stored under "canPointPay".
     */
    public static Intent getPayIssueSelectIntent(Context pActivity, double needPay, List<IssueDetailData_Configs_Sizes> selectList, String lineId, String needWater, boolean needAddressTip) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);

        Bundle bundle = new Bundle();
        bundle.putSerializable("sizes", (Serializable) selectList);
        bundle.putDouble("needPay", needPay);
        if (!StringUtils.isEmpty(needWater)) bundle.putString("foodJson", needWater);
        mIntent.putExtras(bundle);
        mIntent.putExtra("roundType", 21); //清算页面支付
        mIntent.putExtra("lineId", lineId);
        mIntent.putExtra("canPointPay", needAddressTip);
        return mIntent;
    }

    /**
     * Adds orderId and foodJson to the Bundle only when they are non-empty, so the fragment can
     * tell "not given" from an empty value.
     */
    public static Intent getPayIssueSelectIntent(Context pActivity, double needPay, List<IssueDetailData_Configs_Sizes> selectList, String lineId, String param, boolean needAddressTip, boolean isAddFood, String orderId, String cartjson) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);

        Bundle bundle = new Bundle();
        bundle.putSerializable("sizes", (Serializable) selectList);
        bundle.putDouble("needPay", needPay);
        if (!StringUtils.isEmpty(param)) bundle.putString("foodJson", param);
        if (!StringUtils.isEmpty(orderId)) bundle.putString("orderId", orderId);
        mIntent.putExtras(bundle);
        mIntent.putExtra("isAddFood", isAddFood);

        mIntent.putExtra("roundType", 21); //清算页面支付
        mIntent.putExtra("lineId", lineId);
        mIntent.putExtra("canPointPay", needAddressTip);
        mIntent.putExtra("cartJson", cartjson);
        return mIntent;
    }

    /**
     * Round type 6; its commit case only logs, so no payment is sent for it.
     */
    public static Intent getBookLiveIntent(Context pActivity, double needPay, String bookId, String bookTitle, String bookerId, String headImg, String name, String time) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        Log.i("test", needPay + "\n" + bookId + "\n" + bookTitle + "\n" + bookTitle + "\n" + headImg + "\n" + name + "\n" + time + "\n");
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("activityId", bookId);
        mIntent.putExtra("bookerId", bookerId);
        mIntent.putExtra("bookTitle", bookTitle);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("anchorName", name);
        mIntent.putExtra("startTime", time);
        mIntent.putExtra("roundType", 6);
        return mIntent;
    }

    /**
     * Round type 42; onCreate copies "groupId" into the field used as roomId in the success
     * message, and the "userId" extra becomes the message's groupId.
     */
    public static Intent getRewardGroupPersonIntent(Context pActivity, double payMoney, String userId, String userName, String headImg, String groupId) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", payMoney);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("anchorName", userName);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("groupId", groupId);
        mIntent.putExtra("roundType", 42);
        return mIntent;
    }

    /**
     * Round type 47; commit sends only payType and the parsed amount.
     */
    public static Intent getFoodCatIntent(Context pActivity, double foodCatSubmitMoney) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", foodCatSubmitMoney);
        mIntent.putExtra("roundType", 47);
        return mIntent;
    }

    //打赏视频
    public static Intent getRewardVideoIntent(Context pActivity, double needPay, String videoId, String anchorName, String headImg) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("videoId", videoId);
        mIntent.putExtra("anchorName", anchorName);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("roundType", 7); //打赏视频
        return mIntent;
    }

    //菜单详情页
    public static Intent getActivMenuBookIntent(Context pActivity) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("roundType", 33);
        return mIntent;
    }

    /**
     * Round type 11 shares the fragment branch of type 12 and sends msgId on commit.
     */
    public static Intent getRewardChatVideoIntent(Context pActivity, double needPay, String msgId, String anchorName, String headImg) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("msgId", msgId);
        mIntent.putExtra("anchorName", anchorName);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("roundType", 11);
        return mIntent;
    }

    /**
     * Round type 12; same extras as type 11, but commit uses a different payment call.
     */
    public static Intent getRewardChatCreateIntent(Context pActivity, double needPay, String msgId, String anchorName, String headImg) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("msgId", msgId);
        mIntent.putExtra("anchorName", anchorName);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("roundType", 12);
        return mIntent;
    }

    //打赏个人
    public static Intent getRewardPersonIntent(Context pActivity, double needPay, String userId, String anchorName, String headImg) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("anchorName", anchorName);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("roundType", 8);
        return mIntent;
    }

    //打赏默认支付
    public static Intent getRewardDefaultIntent(Context pActivity, double needPay, String entityId, int entityType, String anchorName, String headImg) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("entityId", entityId);
        mIntent.putExtra("entityType", entityType);
        mIntent.putExtra("anchorName", anchorName);
        mIntent.putExtra("headImg", headImg);
        mIntent.putExtra("roundType", 38); //直接支付
        return mIntent;
    }

    //打赏QQ群
    public static Intent getRewardGroupIntent(Context pActivity, double needPay, List<String> mUserInfos, List<String> mNickNames, List<String> mIcons) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("userList", (ArrayList<String>) mUserInfos);
        bundle.putStringArrayList("nickNameList", (ArrayList<String>) mNickNames);
        bundle.putStringArrayList("headImgList", (ArrayList<String>) mIcons);
        mIntent.putExtra("list", bundle);
        mIntent.putExtra("roundType", 9);
        return mIntent;
    }

    /**
     * Round type 36 takes the default branch in initData and has no commit case.
     */
    public static Intent getPayLSVip(Context pActivity, double needPay, String userType, String endTime, String userInfo, String iconUrl) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("roundType", 36);
        mIntent.putExtra("userType", userType);
        mIntent.putExtra("endTime", endTime);
        mIntent.putExtra("userInfo", userInfo);
        mIntent.putExtra("iconUrl", iconUrl);
        return mIntent;
    }

    //打赏商品
    public static Intent getChatItemIntent(Context pActivity, double needPay, List<String> mItems, String itemId, String itemName, boolean isBuyNow) {
        Intent mIntent = new Intent(pActivity, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("roundType", 10); //打赏实时聊天商品
        mIntent.putExtra("itemImg", (Serializable) mItems);
        mIntent.putExtra("itemId", itemId);
        mIntent.putExtra("itemName", itemName);
        mIntent.putExtra("isBuyNow", isBuyNow);
        return mIntent;
    }

    /**
     * Round type 29 takes the default branch; backlive shows a success toast for it.
     */
    public static Intent getPayUnderLine(Context context, double needPay, String orderId) {
        Intent mIntent = new Intent(context, paydialogActivity.class);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("roundType", 29);
        return mIntent;
    }

    /**
     * Round type 22; orderMap goes in a Bundle under "foodParams", and on success backlive returns
     * the orderId field.
     */
    public static Intent getPayFoodSelect(Context context, double needPay, HashMap orderMap) {
        Intent mIntent = new Intent(context, paydialogActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("foodParams", orderMap);
        mIntent.putExtras(bundle);
        mIntent.putExtra("needPay", needPay);

        mIntent.putExtra("roundType", 22); //点菜下单
        return mIntent;
    }

    /**
     * Round type 30; tags is stored as "orderIds" and sent beside orderId when paying.
     */
    public static Intent getPayMenuFoodCommit(Context context, double needPay, String orderId, String tags) {
        Intent mIntent = new Intent(context, paydialogActivity.class);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("orderIds", tags);
        mIntent.putExtra("roundType", 30); //点菜下单
        return mIntent;
    }

    /**
     * Round type 23; commit passes this orderId to doPayContinue.
     */
    public static Intent getPayAddMenuFood(Context context, double needPay, String orderId) {
        Intent mIntent = new Intent(context, paydialogActivity.class);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("roundType", 23); //继续下单
        return mIntent;
    }

    /**
     * Round type 24 takes the default branch in initData and has no commit case.
     */
    public static Intent getPayMenuFoodAfterCommit(Context context, double needPay, String orderId, boolean isMaster, String cartJson) {
        Intent mIntent = new Intent(context, paydialogActivity.class);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("cartJson", cartJson);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("isMaster", isMaster);
        mIntent.putExtra("roundType", 24); //点菜下单
        return mIntent;
    }

    /**
     * Round type 34 takes the default branch in initData and has no commit case.
     */
    public static Intent getStopRider(Context context, String mId, String status, double needPay) {
        Intent mIntent = new Intent(context, paydialogActivity.class);
        mIntent.putExtra("id", mId);
        mIntent.putExtra("status", status);
        mIntent.putExtra("needPay", needPay);
        mIntent.putExtra("roundType", 34);
        return mIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initData, because initData writes to them at once.
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay2);
        ButterKnife.bind(this);
        initData();
        registerBroadCast();
        groupId = getIntent().getStringExtra("groupId");
    }

    /**
     * Close, cancel and wait-next all end here; closeIssueOrder only logs, so the page just
     * finishes without a result.
     */
    @OnClick({R.id.iv_close, R.id.cancel_tevi, R.id.tv_waitnext})
    void closePage() {
        closeIssueOrder();
        finish();
    }

    private void closeIssueOrder() {
        MyLog.i("test", "roundType:" + roundType + "    orderId:" + orderId);
    }

    /**
     * 注册广播
     */
    private void registerBroadCast() {
        // Listens for a live-close action, which finishes the page, and for the two Wx pay
        // outcomes, which go to backlive.
        IntentFilter filter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        filter.addAction("com.calnoria.chating.view.activity.LiveClose");
        filter.addAction("WxPaySuccess");
        filter.addAction("WxPayError");
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Catches payments that finished while another app was in front, through the order-status
        // query.
        checkPaySuccess();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onCreate.
        closeReceiverBroad();
    }

    /**
     * 关闭监听广播
     */
    private void closeReceiverBroad() {
        localBroadcastManager.unregisterReceiver(receiver);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", "paydialog 当前接受到广播" + intent.getAction());
            if (intent.getAction().equals("com.calnoria.chating.view.activity.LiveClose")) {
                finish();
            } else if (intent.getAction().equals("WxPaySuccess")) {
                Log.i("test", "pay 微信操作成功");
                backlive(true);
            } else if (intent.getAction().equals("WxPayError")) {
                Log.i("test", "payDialog 微信支付失败");
                backlive(false);
                closeIssueOrder();
            }
        }
    };

    /**
     * Called after a successful balance reply, when isCanPay is already true. So balance is
     * preselected in every flow except recharge (type 4), where the payType 1 row is chosen.
     * Example: a reply of 88 shows the formatted 88 and sets payType 0.
     */
    public void setBanPayNum() {
        tvBangeTxt.setText("￥" + Utils.getDoubleStr(Double.valueOf(money)));
        if (this.showDetailTop instanceof IssueSelectPayDialogFragment) {
            ((IssueSelectPayDialogFragment) this.showDetailTop).setBangeMoney(Utils.getDoubleStr(Double.valueOf(money)));
        }
        //余额支付  不能充值
        if (isCanPay && roundType != 4) {
            imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
            llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            payType = 0;
        } else {
            imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
            wxLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            payType = 1;
        }
    }

    /**
     * Commit starts disabled and is re-enabled by the balance reply, so nothing can be paid before
     * the balance request answers.
     */
    public void initData() {
        tvCommit.setEnabled(false);
        payType = -1;
        roundType = getIntent().getIntExtra("roundType", 0);
        Log.i("test", "roundType:" + roundType);
        // Example: an extra of 20.0 makes currentPay "20.0", which the balance request receives as
        // the amount.
        currentPay = getIntent().getDoubleExtra("needPay", 0) + "";
        waitText.setVisibility(View.GONE);
        payTitleText.setVisibility(View.GONE);
        Log.i("test", "needPay:" + currentPay);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (roundType) {
            case 2:
                selectItem = (List<CartItems>) getIntent().getSerializableExtra("selectItem");
                // These logs read index 0, so an empty selectItem list throws here.
                Log.i("test", "测试传递过来的值color：" + selectItem.get(0).selectedConf.get(0).color);
                Log.i("test", "item_name:" + selectItem.get(0).item_name);
                cartId = getIntent().getStringExtra("cardId");
                Log.i("test", "传过来的cardId:" + getIntent().getStringExtra("cardId2"));
                showDetailTop = new ItemSupportDialogFragment();
                ft.add(R.id.frml_show_detail, showDetailTop);
                tvCommit.setEnabled(false);
                getItemTotalMoney(getIntent().getStringExtra("cardId2"));
                break;
            case 11:    //直播间打赏实时消息
            case 12:
            case 4:  //充值
                // Types 11, 12 and 4 share one branch; only recharge changes the labels and hides
                // the balance row.
                if (roundType == 4) {
                    tvWxPayTips.setText("微信充值");
                    tvZfbPayTips.setText("支付宝充值");
                    tvCommit.setText("立即充值");
                    showDetailTop = new MoenySupportDialogFragment();
                    ft.add(R.id.frml_show_detail, showDetailTop);
                    llBalancepay.setVisibility(View.GONE);
                    tvCommit.setEnabled(false);
                } else {
                    msgId = getIntent().getStringExtra("msgId");
                    showDetailTop = new RewardVideoSupportDialogFragment();
                    ft.add(R.id.frml_show_detail, showDetailTop);
                }
                getCurrentMoney();
                break;
            case 7://视频打赏
                videoId = getIntent().getStringExtra("videoId");
                showDetailTop = new RewardVideoSupportDialogFragment();
                ft.add(R.id.frml_show_detail, showDetailTop);
                getCurrentMoney();
                break;
            case 8:
            case 38:
            case 42:
                tvCommit.setText(new StringBuilder("我要赞助"));
                tvTitle.setText("赞助");
                // The fragment gets the starting amount; entityType falls back to 2 when the extra
                // is missing.
                showDetailTop = RewardVideoSupportDialogFragment.getInstance(currentPay, getIntent().getIntExtra("entityType", 2));
                RewardVideoSupportDialogFragment rvsdFragment = (RewardVideoSupportDialogFragment) showDetailTop;
                rvsdFragment.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String name) {
                        // The picked amount string replaces currentPay, so commit pays the choice
                        // rather than the launch amount.
                        currentPay = name;
                    }
                });
                ft.add(R.id.frml_show_detail, showDetailTop);
                getCurrentMoney();
                break;
            case 21://清算
                // Passes the whole extras Bundle, including sizes, needPay, foodJson and orderId,
                // to the fragment.
                showDetailTop = IssueSelectPayDialogFragment.newInstance(getIntent().getExtras(), getIntent().getBooleanExtra("canPointPay", false));
                ((IssueSelectPayDialogFragment) showDetailTop).setOnViewClickListener(this);
                ft.add(R.id.frml_show_detail2, showDetailTop);
                ((IssueSelectPayDialogFragment) showDetailTop).setIssueId(getIntent().getStringExtra("lineId"));
                // The custom section is hidden because the issue fragment goes into a different
                // container.
                rlCustom.setVisibility(View.GONE);
                getCurrentMoney();
                break;

            case 19:
            case 5:

                // Reads orderId for types 19 and 5; the deposit factory supplies none, so it is
                // null for type 19.
                orderId = getIntent().getStringExtra("orderId");
                showDetailTop = ItemSupportDialogFragment.newInstance(getIntent().getDoubleExtra("needPay", 0));
                ft.add(R.id.frml_show_detail, showDetailTop);
                getCurrentMoney();
                break;
            default:
                getCurrentMoney();
                break;
        }

        // All branches add at most one fragment to this single transaction.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // For round type 21, back is handed to the fragment's tips instead of closing the page.
        if (roundType != 21) {
            super.onBackPressed();
        } else {
            ((IssueSelectPayDialogFragment) showDetailTop).showBackTips();
        }
    }

    /**
     * Stretches the window to full width and height at full opacity.
     */
    public void showViewMax() {
        Log.i("test", "显示最大化");
        Window window = getWindow();
        WindowManager.LayoutParams loadParams = window.getAttributes();
        loadParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        loadParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        loadParams.alpha = 1.0f;
        window.setAttributes(loadParams);
    }

    public void getCurrentMoney() {
        // payCallBack handles the reply: it enables commit and, on state 0, fills money and
        // isCanPay.
        Utils.getCurrentMoney(getSessionId(), currentPay + "", getCurrentUserId(), payCallBack);
    }

    public List<CartItems> getSelectItem() {
        return selectItem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case Request_Code_Address:
                    addressId = data.getStringExtra("addressId");
                    showCard = data.getStringExtra("showCard");
                    Log.i(TAG, "addressId:" + addressId + " showCard:" + showCard);
                    break;
                case Request_Create_Address:
                    addressId = data.getStringExtra("addressId");
                    Log.i(TAG, "addressId:" + addressId + " showCard:" + showCard);
                    break;
            }
        }
    }

    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        if (!isCanPay) {
            return;
        }
        initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 0;
    }

    @OnClick(R.id.ll_wxpay)
    void WxPay() {
        // Clears all three rows first so only one selection mark is shown.
        initImg();
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 1;
    }

    @OnClick(R.id.ll_zfbmoney)
    void ZfbMoney() {
        initImg();
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 2;
    }

    private boolean isZero(String totalBalance) {
        // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero; text that is not a
        // number throws.
        BigDecimal bigDecimal = new BigDecimal(totalBalance);
        int result = bigDecimal.compareTo(BigDecimal.ZERO);
        return result == 0;
    }

    @OnClick(R.id.tv_commit)
    void TvCommit() {
        // Repeated taps within TimeUtils' short window are dropped.
        if (TimeUtils.isFastClick()) {
            return;
        }
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            hindProgress();
            return;
        }
        // Disabled once a pay method is chosen. Every callback path that ends the attempt turns it
        // back on; case 6 and types with no case leave it off.
        tvCommit.setEnabled(false);

        // The overlay is hidden again by hindProgress or by the request callbacks.
        showProgress();
        switch (roundType) {
            case 6:
                Log.i("test", "paydialog :" + currentPay + " activityId:" + activityId);
                break;
            case 7:  //打赏视频
                // currentPay must parse as a double; a non-numeric amount throws here before any
                // request.
                Utils.PayRewardVideo(getSessionId(), payType, Double.parseDouble(currentPay), videoId, reLivePersonCallback);
                break;
            case 8:  //打赏个人
            case 42:
                // The userId extra (type 8) or the groupId extra (type 42) is sent with string
                // concatenation, so a missing extra becomes "null".
                Utils.PayRewardPerson(payType, Double.parseDouble(currentPay), "" + getIntent().getStringExtra(roundType == 8 ? "userId" : "groupId"),
                        reLivePersonCallback);
                break;
            case 10:  //打赏商品
                // addressId is set only by the address screens in onActivityResult, so this branch
                // re-enables commit and waits.
                if (StringUtils.isEmpty(addressId)) {
                    showToastMessage("请完善收货地址信息");
                    hindProgress();
                    tvCommit.setEnabled(true);
                    return;
                }
                // With isPaySuccess true, dismissing this dialog finishes the page through
                // dismissListener.
                loadingDialog = LoadingDialog.show(this, "支付中...", true, dismissListener);
                MyLog.i(TAG, "cartId:" + cartId + "\naddressId:" + addressId);
                Utils.PayRewardChatItem(getSessionId(), payType, Double.parseDouble(currentPay), cartId, addressId, reLivePersonCallback);
                break;
            case 11:  //打赏实时消息视频
                Utils.PayRewardChatVideo(getSessionId(), payType, Double.parseDouble(currentPay), msgId, reLivePersonCallback);
                break;
            case 12:
                Utils.PayRewardChatCreate(getSessionId(), payType, Double.parseDouble(currentPay), msgId, reLivePersonCallback);
                break;
            case 19:
                // Sends the depositType extra as text, defaulting to "0".
                Utils.PayDeposit(getSessionId(), payType, Double.parseDouble(currentPay), getIntent().getIntExtra("depositType", 0) + "", reLivePersonCallback);
                break;
            case 23:
                doPayContinue(getIntent().getStringExtra("orderId"));
                break;
            case 30:
                // Pays an existing food order together with the extra order ids; the payType and
                // amount are sent as strings.
                Utils.payFoodSelectOrderId(getSessionId(), getIntent().getStringExtra("orderId"), getIntent().getStringExtra("orderIds"), payType + "", currentPay + "", "0", true, null, reLivePersonCallback);
                break;
            case 38:
                Utils.PayRewardDefault(getSessionId(), payType, Double.parseDouble(currentPay), "" + getIntent().getStringExtra("entityId"),
                        getIntent().getIntExtra("entityType", 0), reLivePersonCallback);
                break;
            case 40:
                MyLog.i("test", "number:" + number);
                // Sends the number field with payType as text; no other extra of round type 40 is
                // read here.
                Utils.createGroupRoom(payType + "", number, reLivePersonCallback);
                break;
            case 47:
                Utils.PayRegistFoodCat(payType, Double.parseDouble(currentPay), reLivePersonCallback);
                break;
        }
    }

    public void initImg() {
        // Unmarks all three rows and gives them the plain background; each pay-row handler then
        // marks one.
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
    }

    /**
     * Selection dot for payType 1; it is marked by WxPay and by setBanPayNum.
     */
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;

    private void showProgress() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    private void hindProgress() {
        // Hides the overlay and also dismisses any loading dialog, which can fire dismissListener.
        rlProgress.setVisibility(View.GONE);
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shared by every commit path: it decides from state and payType whether to start an external
     * payment, settle through backlive or re-enable commit.
     */
    private ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // A network failure re-enables commit and hides the overlay and dialog, so the user
            // can retry.
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());
            showToastMessage(e.getMessage());
            tvCommit.setEnabled(true);
            rlProgress.setVisibility(View.GONE);
            hindProgress();
            closeIssueOrder();
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "赞助：" + response);
            // An empty reply counts as failure through backlive and leaves the overlay to
            // backlive's hindProgress.
            if (TextUtils.isEmpty(response)) {
                tvCommit.setEnabled(true);
                backlive(false);
                return;
            }
            RestObjectModel model = Utils.getRestObjectFromString(response);
            // State 0 is success; data holds the parameters for the external payment, or nothing
            // for balance.
            if (model.getState() == 0) {
                //分不同支付平台
                if (null != model.getData()) {
                    // The data is treated as a Map; a non-map payload would throw here.
                    Map jsonMap = (Map) model.getData();
                    if (payType == 1) { //微信支付
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(paydialogActivity.this);
                        builder.setMapInfo(jsonMap);
                        builder.setListener(payListener);
                        // The outcome returns later through payListener or the Wx broadcasts, so
                        // commit is enabled again now.
                        builder.build().startPay(payType);   //微信 或支付宝
                        tvCommit.setEnabled(true);

                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(paydialogActivity.this);
                        builder.setMapInfo(jsonMap);
                        builder.setListener(payListener);
                        builder.build().startPay(payType);   //微信 或支付宝
                        tvCommit.setEnabled(true);
                    } else if (payType == 0) {
                        // Balance payments are settled on the server, so success is reported at
                        // once.
                        backlive(true);
                    }
                } else {
                    // A balance payment may succeed with no data. For the other methods, empty
                    // data ends the attempt as failed and commit can be tapped again.
                    if (payType == 0) {
                        backlive(true);
                    } else {
                        tvCommit.setEnabled(true);
                        backlive(false);
                    }
                }
            } else if (500 == (model.getState())) {
                hindProgress();
                if (roundType == 4) {
                    new ConfirmDialog.Builder(paydialogActivity.this)
                            .setMessage(model.getMessage())
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton("知道的了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    showToastMessage(model.getMessage());
                }
                tvCommit.setEnabled(true);
                closeIssueOrder();
            } else {
                closeIssueOrder();
                hindProgress();
                tvCommit.setEnabled(true);
                Log.e(TAG, model.getMessage());
                showToastMessage(model.getMessage());
            }
            // Hides the overlay after every path except the early return for an empty reply.
            rlProgress.setVisibility(View.GONE);
        }
    };


    /**
     * Handles the balance query from getCurrentMoney; commit is enabled whether or not it
     * succeeds.
     */
    private ResultCallback<String> payCallBack = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "获取余额失败" + e.getMessage());
            tvCommit.setEnabled(true);
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "余额" + response);
            tvCommit.setEnabled(true);
            RestObjectModel model = Utils.getRestObjectFromString(response);
            if (model.getState() == 0) {
                final MemberAccountData mMemberAccountData = JSONUtil.getData(response,
                        MemberAccountData.class);
                // The account amount is turned into text and later parsed back by setBanPayNum.
                money = mMemberAccountData.data.accountAmount + "";
                isCanPay = true;
                setBanPayNum();
            } else if (500 == (model.getState())) {
                showToastMessage(model.getMessage());
            } else {
                Log.e(TAG, model.getMessage());
            }
        }
    };

    /**
     * Receives the external payment outcome: success and cancel go through backlive, while a
     * failure only shows its message and logs.
     */
    PayWayUtils.PayWayListener payListener = new PayWayUtils.PayWayListener() {
        @Override
        public void paySuccess() {
            backlive(true);
        }

        @Override
        public void payCancel() {
            backlive(false);
            closeIssueOrder();
        }

        @Override
        public void payFail(String msg) {
            showToastMessage(msg);
            closeIssueOrder();
        }
    };

    // Closes the page once the loading dialog is dismissed after a successful payment
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Only a finished successful payment closes the page; a failure leaves it open for
            // retry.
            if (isPaySuccess) {
                finish();
            }
        }
    };


    /**
     * Only a success sets the latch, so a failure followed by a success still delivers the
     * success.
     */
    public void backlive(boolean isSuccess) {
        //保证只通知一次退出广播
        if (isBackLiveSuccess) return;
        if (isSuccess) {
            isBackLiveSuccess = true;
        }
        // Example for round type 21: a success puts "paymoney" as currentPay and "orderNum", sets
        // RESULT_OK and finishes. A failure shows the fail message on any dialog, hides the
        // overlay and keeps the page open.
        isPaySuccess = isSuccess;
        Intent intent = new Intent();
        intent.putExtra("paymoney", currentPay);
        if (isSuccess) {
            switch (roundType) {
                case 2:
                    showToastMessage("购买成功");
                    break;
                case 4:  //充值
                    showToastMessage("充值成功");
                    break;
                case 8:
                    showToastMessage("感谢打赏");
                    break;
                case 10:
                    if (loadingDialog != null) {
                        // Returns before setResult and finish; the page closes when the success
                        // dialog dismisses, through dismissListener, so no result Intent is set
                        // for this flow.
                        loadingDialog.dismissSuccessMsg("支付成功");
                        return;
                    }
                    break;
                case 11:
                case 12:
                    showToastMessage("感谢打赏");
                    break;
                case 19:  //保证支付成功
                    showToastMessage("保障金支付成功");
                    break;
                case 21:  //清算支付返回更新价格
                    intent.putExtra("orderNum", orderNum);
                    break;
                case 22:  //点菜支付成功
                    intent.putExtra("orderId", orderId);
                    break;
                case 29:
                    showToastMessage("支付成功");
                    break;
                case 42:
                    showToastMessage("感谢你的赞助");
                    // Builds a group chat message announcing the sponsorship, from the stored user
                    // info and currentPay, and posts it on the default EventBus.
                    UserDetailInfo2 userInfo = SPManager.getUserRegistInfo(paydialogActivity.this);
                    Map tribeMap = new ArrayMap();
                    tribeMap.put("roomId", groupId);
                    tribeMap.put("chatType", "3");
                    tribeMap.put("msgType", "3");
                    tribeMap.put("type", "10");
                    tribeMap.put("msgId", tribeMap.get("id"));
                    tribeMap.put("groupId", getIntent().getStringExtra("userId"));
                    tribeMap.put("userId", userInfo.userId);
                    tribeMap.put("iconUrl", userInfo.icon);
                    tribeMap.put("nickName", userInfo.nickName);
                    tribeMap.put("money", currentPay);
                    tribeMap.put("msg", userInfo.nickName + "赞助了" + currentPay + "元");
                    // The map is serialized to JSON and carried as sendMsgJson in the posted
                    // message.
                    String tribeJson = JSON.toJSONString(tribeMap);
                    ChatMqttSendMsg mTribeMsg = new ChatMqttSendMsg();
                    mTribeMsg.sendMsgJson = tribeJson;
                    //推送消息到群组
                    mTribeMsg.groupId = getIntent().getStringExtra("userId");
                    EventBus.getDefault().post(mTribeMsg);
                    break;
            }
            // Other flows close any loading dialog before returning RESULT_OK.
            if (null != loadingDialog)
                loadingDialog.dismiss();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (null != loadingDialog)
                loadingDialog.dismissFailMsg("支付失败");
            hindProgress();

        }
    }

    /**
     * Does nothing without an orderId; otherwise a status of "1" in the reply counts as paid. The
     * value is turned into a string first, so a numeric 1 matches too.
     */
    public void checkPaySuccess() {
        if (!StringUtils.isEmpty(orderId)) {
            Utils.checkOrderHavePay(orderId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String s) {
                    // Replies arriving after the page is gone are ignored.
                    if (thisViewActive()) {
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(s);
                        if (null != restObjectModel && null != restObjectModel.getData())
                            if (StringUtils.equals("" + ((Map) restObjectModel.getData()).get("status"), "1")) {
                                //支付成功
                                backlive(true);
                            }
                    }
                }
            });
        }
    }


    /**
     * Creates at most one loading dialog; a second start while one is shown is ignored.
     */
    @Override
    public void onStartLoadingAnimation() {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.show(this, "支付中...", true,
                    dismissListener);
        }
    }

    @Override
    public void onStopLoadingAnimation() {
        // Clearing the field lets the next start create a new dialog.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Only records what to pay; payType "6" forces balance with a zero total. Otherwise a positive
     * total uses the parsed type, e.g. "2" with "15.00" gives payType 2, and a total of "0" gives
     * balance.
     */
    @Override
    public void goPayIssue(String issueId, String payType, String totalPayMoney, String payPoint, String foodJson, int issueNum) {
        this.orderId = issueId;
        this.orderNum = issueNum;
        if (StringUtils.equals(payType, "6")) {
            this.payType = 0;
            totalPayMoney = "0";
        }
        // totalPayMoney must be a numeric string, or BigDecimal throws.
        if (new BigDecimal(totalPayMoney).floatValue() > 0) {
            this.payType = Utils.getIntStr(payType);
        } else {
            this.payType = 0;
        }
    }

    @Override
    public void goPayIssueWithDespoirt(String issueOrderId, String payType, String totalPayMoney, String payPoint, String despoirt, int orderNum) {
        MyLog.i("test", "orderId:" + issueOrderId + " payMoney:" + totalPayMoney + " payPonint:" + payPoint);
        this.orderId = issueOrderId;
        this.orderNum = orderNum;
        if (StringUtils.equals(payType, "6")) {
            this.payType = 0;
            totalPayMoney = "0";
        }
        if (new BigDecimal(totalPayMoney).floatValue() > 0) {
            this.payType = Utils.getIntStr(payType);
        } else {
            this.payType = 0;
        }
    }

    /**
     * Success reads "order_id" from the data map and continues payment with it; the reply is
     * skipped if the page was already destroyed.
     */
    ResultCallback<String> getOrderIdCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            hindProgress();
        }

        @Override
        public void onResponse(String s) {
            MyLog.i("test", s);
            if (paydialogActivity.this.isDestroyed()) return;
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(s);
            if (restObjectModel.getState() == 0) {
                Map map = (Map) restObjectModel.getData();
                orderId = map.get("order_id") + "";
                doPayContinue(orderId);
            } else if (restObjectModel.getState() == 500) {
                showToastMessage(restObjectModel.getMessage());
                hindProgress();
            } else {
                showToastMessage("支付失败");
                hindProgress();
            }
        }
    };

    /**
     * A zero or negative amount forces balance payment; for example "0.0" gives floatValue 0, so
     * payType becomes 0 whatever was chosen.
     */
    private void doPayContinue(String orderId) {
        if (!(new BigDecimal(currentPay).floatValue() > 0)) {
            payType = 0;
        }
        // The result comes back through reLivePersonCallback, like the other commit requests.
        Utils.payFoodSelectOrderId(getSessionId(), orderId, "", payType + "", currentPay + "", null, false, null, reLivePersonCallback);
    }


    /**
     * Called by initData for round type 2 with the "cardId2" extra.
     */
    public void getItemTotalMoney(String cartId) {
    }
}
