/*
 * Shows one owner's menu as a two-column grid under a header of owner and shop details, where a
 * visitor picks dishes and the owner edits categories and dishes. On load, getData starts two
 * parallel chains. One goes user info, then shop data, then the shop log page for the header. The
 * other goes dish list, then category list, and getMenuCardsForTag merges the two into a flat list
 * for MenuGraidCardAdapter3. Selections are kept in allSelectMenuFood and the adapter, and
 * OrderBuyNotifyView totals them together with the already-paid baseline from the intent. The
 * intent's resultType decides whether the bottom button opens a booking screen or posts a
 * SelectFoodOver event back to the caller. The EventBus subscription is registered in initListener
 * and dropped in unBindListener, and all three subscriber methods receive every
 * SomethingChangEvent.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.SerializableMap;
import com.calnoria.chating.model.chat.ChatMqttConnect;
import com.calnoria.chating.model.menu.AddFoodEvent;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.MenuFoodTag;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.publish.BlogTipsPub;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.ClockAddressData;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserBean;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.pay.AddMenuNumDialogActivity;
import com.calnoria.chating.pay.PersonSellerAddMenuDialog;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.ShareDialogActivity;
import com.calnoria.chating.view.activity.partner.ItemTouch;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter3;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.MyScrollview;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.dialog.EditMenuFoodDialog;
import com.calnoria.chating.view.selfview.dialog.InputIssueTagDialog;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.chating.view.service.SelectMyMenuTagDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's item callback target and the scroll listener's state target, so grid taps,
 * edits, likes, drags and paging all arrive as the overridden methods below.
 */
public class UserMenuFoodActivity
        extends BaseActivity
        implements MenuGraidCardAdapter3.itemClickListener, MyRecyScollListener.MyScollStateListener {
    /**
     * Request code for the edit screen opened by onEditViewClick. On RESULT_OK, onActivityResult
     * broadcasts change type 182 and reloads the whole menu.
     */
    private static final int RESULT_EDIT = 513;
    /**
     * Category id that saveFoodPics puts on newly created dishes. It is set by onAddViewClick from
     * the tapped placeholder, or by initAddFoodCartImg from the adapter's first category.
     */
    public String newAddTagId;
    /**
     * Cart lines of an unpaid order found by getMyNoPaidOrder. When non-empty,
     * saveFoodToNoPaidOrder does not create a second order.
     */
    public List<FoodCartInfo> noPaidBaseFoods;
    /**
     * Id of that unpaid order, empty when none was found. A non-empty value sends the cancel
     * buttons to clearSingleOrder and is passed to the booking screen as oldOrderId.
     */
    public String noPaidOrderId;
    /**
     * Paging scroll listener. reSetData is called before every page-one reload, and setTotalNum is
     * fed from the category response on a background thread.
     */
    MyRecyScollListener listener;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /*
     * top title bar
     * */
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Menu parsed from the user info response. Sharing, rating, booking checks and returning a
     * selection all return early or refetch while it is null.
     */
    MenuBook oldMenuBook;
    @BindView(R.id.scroll_view)
    MyScrollview scrollview;
    @BindView(R.id.rating_bar_menu)
    MyRatingBar allRationBar;
    @BindView(R.id.tv_edit_mymenu)
    TextView tvEditMyMenu;


    /**
     * Holds the merged list of headers, add placeholders and dishes, and owns each dish's
     * selectNum; the totals below are recomputed from its selected cards.
     */
    MenuGraidCardAdapter3 menuAdapter;
    @BindView(R.id.part_default1)
    View partDefault1;
    @BindView(R.id.tv_empty_part)
    TextView tvEmpty;
    @BindView(R.id.cv_buy_view_normal)
    View cvBuyNormal;
    @BindView(R.id.tv_buy_normal)
    TextView tvBuyNormal;
    @BindView(R.id.tv_all_price_normal)
    TextView tvAllPriceNormal;


    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.iv_focus_on)
    ImageView tvFav;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView ageText;
    @BindView(R.id.tv_professional)
    TextView professionalText;
    @BindView(R.id.tv_tag_info)
    TextView tagText;
    @BindView(R.id.tv_limit_info)
    TextView limitText;

    private ItemTouchHelper mItemTouchHelper;
    @BindView(R.id.part_1)
    View part1;

    /*
     * user info part 1
     * */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_location)
    LinearLayout locationLayout;
    @BindView(R.id.tv_distance)
    NumDistanceTextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_roles)
    ImageView imgUserTag;

    /*
     * user info part 2
     * */
    @BindView(R.id.flow_layout)
    DiscussionAvatarView flowLayout;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_my_id)
    TextView tvIdNumber;
    @BindView(R.id.tv_all_person)
    TextView tvAllPerson;
    @BindView(R.id.ll_merchants)
    LinearLayout merchantsLayout;
    @BindView(R.id.ll_star_merchants)
    LinearLayout starLayout;
    @BindView(R.id.ll_user_info)
    LinearLayout userInfoLayout;


    @BindView(R.id.iv_live_streaming)
    ImageView liveStreamImage;
    private UserInfoNew userInfoNew;
    LoadingDialog loadingDialog;
    /**
     * True when the viewed userId equals the signed-in user. It hides the follow button, enables
     * drag sorting and adds owner-only placeholders in getMenuCardsForTag.
     */
    private boolean isMine;
    /**
     * 0 default ;普通点菜模式
     * 其他值为从订单等页面进入的选菜模式
     */
    private int resultType;
    /**
     * Set only by the no-argument getShopNoAuth, from the shop of the user held in UserManager
     * rather than the viewed owner.
     */
    private String shopId;
    /**
     * Shop of the viewed owner. initUserView draws nothing until both this and userInfoNew are
     * set, and getShopLogPage needs its id.
     */
    private ShopData shopData;
    /**
     * Parsed from the same user info response as userInfoNew. Its collectUser flag is flipped
     * locally by collectPerson after a successful toggle.
     */
    BlogTipsPub tipsPub;
    ClockAddressData clockAddressData;
    boolean isLoadingPZ;


    /*==========  other id=========*/
    private final int RequestCode_Remark = 260;
    /**
     * Camera capture request from goCameraTake. Its result carries FileUrlsEntity paths that are
     * saved as dishes the same way as picked images.
     */
    private final int RequestCode_AddFood = 257;
    private final int RequestCode_EditFood = 258;
    /**
     * Media picker request from goSelectPic. A cancelled result carrying goCamera=true falls
     * through to the camera instead.
     */
    private final int RequestCode_AddFoodPic = 259;

    /**
     * Owner whose menu is shown, used as the seller id for every menu, category and order request.
     */
    private String userId;
    /**
     * Order id passed in by order screens. When non-empty, cancelling goes through
     * cancelOrderTips, and change type 55 compares against it.
     */
    private String oldOrderId;
    private boolean isNeedPay;
    private boolean isOutFood;
    private String currentRemark;
    /**
     * Already-paid dish count from the intent. OrderBuyNotifyView adds it to every displayed
     * count, so the bar can stay visible after the new selection is cleared.
     */
    private int initPayNum;
    /**
     * Already-paid amount, read as a double extra and narrowed to float. It is added to every
     * displayed price.
     */
    private float initPayPrice;
    /**
     * Last displayed price including the paid baseline, reused by showPayDialog's title.
     */
    private float showAllPrice;
    /**
     * Last displayed count including the paid baseline. The buy button, isNeedPay and
     * isNeedSaveData all test it against zero.
     */
    private int showAllNum;
    /**
     * Adapter index of the dish sent to the edit screen, read back when that screen returns a
     * deleted or changed dish.
     */
    private int currentPosition;
    /**
     * Visitor's current selection. onOrderBuy merges single changes into it and
     * notifySelectFoodView replaces it with the adapter's selected cards.
     */
    ArrayList<MenuCard> allSelectMenuFood;
    SerializableMap otherSelectMenuCardMap;
    /**
     * When non-empty, initSelectFoodIds marks these cards selected instead of asking the server
     * for an unpaid order.
     */
    ArrayList<MenuCard> selectOldCard;
    /**
     * Dishes from getFoodByMenu, replaced on a background thread and read by getMenuCardsForTag
     * and by onAddViewClick's upload quota check.
     */
    List<MenuCard> issueDates = new ArrayList<>();
    private int MaxPZPageNum = 10;
    private int watchPzPageNum = 1;
    private int menuType = -1;
    /**
     * Plain ordering entry: resultType 0 shows the pay-first back dialog and the no-paid-order
     * restore.
     */
    public static Intent getCallingIntent(Context context , String userId){
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("resultType", 0);
        return intent;
    }
    /**
     * The saveFood pictures become dishes of the first category; initAddFoodCartImg consumes them once.
     */
    public static Intent getCallingIntent(Context context , String userId,ArrayList<String> saveFood){
        // The list travels as a string-array extra under saveFood, next to the plain ordering
        // extras.
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("resultType", 0);
        intent.putStringArrayListExtra("saveFood",saveFood);
        return intent;
    }
    /**
     * Lets callers choose any resultType; with 0 it behaves like the plain ordering entry.
     */
    public static Intent getCallingIntent(Context context , String userId,int type){
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("resultType", type);
        return intent;
    }
    /**
     * Sets no resultType, so initIntent falls back to 0. The second string goes under representId,
     * which this class does not read back.
     */
    public static Intent getCallingIntent(Context context , String shopId,String banner){
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId",shopId);
        intent.putExtra("representId", banner);
        return intent;
    }
    /**
     * Wraps selectFood in a SerializableMap under selectMenuCards only when it is non-null;
     * initIntent then reads that into otherSelectMenuCardMap. The remaining flags become
     * isNeedPay, isOutFood and remarkString.
     */
    @Deprecated
    public static Intent getCallingIntent(Context context, String shopId, int resultType, boolean isNeedPay, String foodIds, Map<String , String > selectFood, boolean isOutFood, String remarkString, ArrayList<MenuCard> menuCards) {
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId", shopId);
        intent.putExtra("isNeedPay", isNeedPay);
        intent.putExtra("resultType", resultType);
        intent.putExtra("foodIds", foodIds);
        intent.putExtra("isOutFood", isOutFood);
        intent.putExtra("remarkString", remarkString);
        Bundle bundle = new Bundle();
        SerializableMap tmpMap=new SerializableMap();
        if(selectFood != null){
            tmpMap.setMap(selectFood);
            bundle.putSerializable("selectMenuCards", tmpMap);
        }
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * @param shopId 店面
     * @param selectMenuCards 选中的菜
     * @param initPayNum 已支付的菜 数量
     * @param initPayPrice  已支付的菜  价格
     */
    public static Intent getAddFoodCallingIntent(Context context, String shopId, String  orderId, int resultType, ArrayList<MenuCard> selectMenuCards
            , int initPayNum, double initPayPrice, int initOutTimeNum , String clockId) {
        // initPayNum and initPayPrice set the paid baseline that OrderBuyNotifyView adds to the
        // new selection. For example, 2 paid dishes at 30 plus one new dish at 12 displays 3
        // dishes and 42.
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId", shopId);
        intent.putExtra("resultType", resultType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("initPayNum", initPayNum);
        intent.putExtra("initPayPrice", initPayPrice);
        intent.putExtra("initOutTimeNum", initOutTimeNum);
        intent.putExtra("clockId", clockId);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }
    /**
     * Mode 4: the buy button posts the selection as a SelectFoodOver event and then closes the
     * screen.
     */
    public static Intent getIssueCallingIntent(Context context, String ShopId, ArrayList<MenuCard> selectMenuCards) {
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId", ShopId);
        intent.putExtra("resultType", 4);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Mode 5: isPayed=false makes the back arrow post the selection as unpaid through
     * saveDataForSelect when anything is selected.
     */
    public static Intent getPunchCallingIntent(Context context, String shopId, ArrayList<MenuCard> selectMenuCards, boolean isPayed, String orderId) {
        Intent intent = new Intent(context, UserMenuFoodActivity.class);
        intent.putExtra("userId", shopId);
        intent.putExtra("resultType", 5);
        intent.putExtra("isPayed", isPayed);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }
    /**
     * Posts a type-0 connect event for the viewed owner; whichever EventBus subscriber handles
     * ChatMqttConnect acts on it. It is sent once per creation from initIntent.
     */
    private void sendRegistGroupMqtt() {
        ChatMqttConnect chatMqttConnect = new ChatMqttConnect();
        chatMqttConnect.userId = userId;
        chatMqttConnect.type = 0;
        EventBus.getDefault().post(chatMqttConnect);
    }
    /**
     * Requests the no-title window feature and adjusts the status bar before returning the layout,
     * since Android only accepts window features before content is set.
     */
    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_usermenu_food;
    }

    /**
     * Reads every launch extra into fields before any view or data call uses them; isMine is
     * derived here by comparing userId with the stored current user id.
     */
    @Override
    protected void initIntent() {
        oldOrderId = getIntent().getStringExtra("orderId");
        resultType = getIntent().getIntExtra("resultType", 0);
        userId = getIntent().getStringExtra("userId");
        MyLog.i("test","userId:"+userId);
        isMine = StringUtils.equals(userId,SPManager.getCurrentUserId(this));
        isNeedPay = getIntent().getBooleanExtra("isNeedPay", false);
        isOutFood = getIntent().getBooleanExtra("isOutFood", false);
        currentRemark = getIntent().getStringExtra("remarkString");
        initPayNum = getIntent().getIntExtra("initPayNum", 0);
        initPayPrice = (float) getIntent().getDoubleExtra("initPayPrice", 0);
        // Only the deprecated entry puts selectMenuCards, and only for a non-null map; other
        // entries leave otherSelectMenuCardMap null.
        if(getIntent().getExtras().getSerializable("selectMenuCards") != null){
            MyLog.i("testdiscount","discount nonull");
            otherSelectMenuCardMap  = (SerializableMap) getIntent().getExtras().getSerializable("selectMenuCards");
        }
        sendRegistGroupMqtt();
    }

    /**
     * Builds the grid. Span size per position comes from the adapter, so an item may take one or
     * both of the two columns, and drag reordering is attached only for the owner.
     */
    @Override
    protected void initView() {
        tvFav.setVisibility(isMine ? View.GONE : View.VISIBLE);
        menuAdapter = new MenuGraidCardAdapter3();
        menuAdapter.setitemClickListener(UserMenuFoodActivity.this);
        menuAdapter.setMineAndBuy(isMine,true);
        recyclerView.setAdapter(menuAdapter);
        recyclerView.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return menuAdapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 4-pixel inset on every side leaves 8 pixels between neighbouring cells.
                outRect.set(4,4,4,4);
            }
        });

        initErrorData();
        if (isMine) {
            initItemTouch();
        }
    }

    /**
     * Attaches the paging scroll listener, routes a rating bar value of -1 to the rating screen,
     * and registers for EventBus. unBindListener undoes all three.
     */
    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        allRationBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float mark) {
                if(mark == -1){
                    goToRateMenu();
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * Handles only events for this owner. isClear wipes the selection; otherwise the adapter
     * adjusts the card's count first, so that onOrderBuy reads the updated selectNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFoodEvent(AddFoodEvent addFoodEvent) {
        if(addFoodEvent  != null && StringUtils.equals (addFoodEvent.userId,userId)){
            if(addFoodEvent.isClear){
                clearSelectNum();
            }else {
                menuAdapter.changeNum(addFoodEvent.menuCard, addFoodEvent.isAdd);
                onOrderBuy(addFoodEvent.menuCard, addFoodEvent.isAdd, null, false);

            }
        }
    }
    /**
     * Reacts to change types by number. Type 3 clears the selection; type 15 closes the screen in
     * modes 2, 3, 6, 7 and 8; type 54 posts the selection as paid under the event's order id, then
     * closes.
     */
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void headChange(SomethingChangEvent somethingChangEvent){
        if(somethingChangEvent.changeType == 3){
            clearSelectNum();
        }else if(somethingChangEvent.changeType == 15){
            if(resultType == 2 || resultType == 3 || resultType == 6|| resultType == 7 || resultType ==  8){
                this.finish();
            }
        }else if(somethingChangEvent.changeType == 54){
            saveDataForSelect(true, somethingChangEvent.changeValue);
            this.finish();
        }else if(somethingChangEvent.changeType == 55){
            // Type 55 clears the adapter's newly changed dishes only when the event's value
            // matches this screen's order id.
            if(StringUtils.equals(somethingChangEvent.changeValue ,oldOrderId)) {
                menuAdapter.clearNewChangeFood();
            }
        }else if(somethingChangEvent.changeType == 182){
            // Type 182 forwards a value and extra to the adapter. This class posts it with an
            // empty value after category or dish edits.
            menuAdapter.setNewUrl(somethingChangEvent.changeValue,somethingChangEvent.extra);
        }
    }

    /**
     * Null checks cover views and listeners that were never bound. Unregistering pairs with the
     * register in initListener, so events stop reaching a finished screen.
     */
    @Override
    protected void unBindListener() {
        if(recyclerView != null) {
            recyclerView.removeOnScrollListener(listener);
            if(listener != null) {
                listener.unBindListener();
            }
            allRationBar.setOnRatingChangeListener(null);
        }
        if(menuAdapter != null)
        menuAdapter.setitemClickListener(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resets adapter counts and passes zeros to OrderBuyNotifyView. Because the paid baseline is
     * still added there, a screen with initPayNum 2 keeps showing 2 dishes.
     */
    public void clearSelectNum() {
        if (menuAdapter != null) {
            menuAdapter.clearSelectNum();
        }
        OrderBuyNotifyView(0, 0, 0);
        if (allSelectMenuFood != null) {
            allSelectMenuFood.clear();
        }
    }

    /**
     * First load. It looks up the signed-in user's own shop id, starts both menu chains, and sets
     * loadCount so onResume reloads on later resumes.
     */
    @Override
    protected void getData() {
        getShopNoAuth();
        loadData();
        loadCount = 1;
    }
    /**
     * Zero until getData has run, so onResume skips reloading until the first load has started.
     */
    private int loadCount;
    /**
     * Starts the header chain (user info, then shop, then shop log) and the menu chain (dishes,
     * then categories); the two run independently.
     */
    public void loadData(){
        getUserBaseInfo(userId);
        getMenuBookInfo(userId);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reloads both chains whenever the screen returns to the foreground after the first load,
     * picking up edits made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(loadCount>=1) {
            loadData();
        }
    }

    /**
     * Runs only from the shop callback and draws nothing until both userInfoNew and shopData are
     * set. It hides the buy bar on the owner's own shop and shows a closing dialog for a
     * blacklisted owner.
     */
    private void initUserView() {
        if(userInfoNew != null && shopData != null) {
            if (userInfoNew.userId.equals(SPManager.getCurrentUserId(this))) {
                cvBuyNormal.setVisibility(View.GONE);
            } else {
                cvBuyNormal.setVisibility(View.VISIBLE);
            }
            if(shopData.userVo.isBlack){
                showDJDialog("账号已被冻结");
            }

            Glide.with(imgCover.getContext())
                    .load(shopData.userVo.icon + "?x-oss-process=image/resize,w_80,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgCover);
            // The invite code line is set only when a code exists, so an earlier value stays in
            // the view otherwise.
            if (!StringUtils.isEmpty(shopData.userVo.inviteCode))
                tvIdNumber.setText(new StringBuilder().append("番号：").append(shopData.userVo.inviteCode) );
            tvName.setText(userInfoNew.nickName);
            topTitle.setText(new StringBuilder().append(StringUtils.isEmpty(shopData.name)?userInfoNew.nickName:shopData.name));
            if (!TextUtils.isEmpty(shopData.userVo.age)) {
                ageText.setText(shopData.userVo.age + "岁");
                ageText.setVisibility(View.VISIBLE);
            }else{
                ageText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopData.userVo.professional)) {
                professionalText.setVisibility(View.VISIBLE);
                professionalText.setText(shopData.userVo.professional);
            }else{
                professionalText.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(shopData.tags1)){
                tagText.setText(shopData.tags1);
                tagText.setVisibility(View.VISIBLE);
            }else{
                tagText.setVisibility(View.GONE);
            }
            String limitText = "";
            // reRate is treated as a fraction, so 0.5 is shown as 50 percent, through decimal
            // arithmetic so 0.07 shows as 7.
            if(shopData.reRate > 0){
                // With reRate 0.5 the string becomes 50, and with 0.07 it becomes 7; a zero or
                // negative rate leaves the text empty and the view hidden.
                limitText = new BigDecimal(String.valueOf(shopData.reRate)).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
                limitText = "消费折扣"+limitText+"%";
            }
            if(!StringUtils.isEmpty(limitText)){
                this.limitText.setVisibility(View.VISIBLE);
                this.limitText.setText(limitText);
            }else{
                this.limitText.setVisibility(View.GONE);
            }
            // An empty opening time shows a red prompt whose wording depends on whether the viewer
            // is the owner.
            if(StringUtils.isEmpty(shopData.openTime1)){
             tvTime.setText(new StringBuilder().append(isMine?"完善营业时间": "营业时间未完善"));
                tvTime.setTextColor(getResources().getColor(R.color.red_point));
            }else{
                tvTime.setText(shopData.openTime1);
                tvTime.setTextColor(getResources().getColor(R.color.color_9CA0AB));

            }

            // Distance is shown only when the shop has a longitude and the viewer is not the
            // owner. INVISIBLE keeps the row's space in the layout.
            if (!StringUtils.isEmpty(shopData.longitude)
                    && !StringUtils.equals(userId, SPManager.getCurrentUserId(getApplicationContext()))) {
                locationLayout.setVisibility(View.VISIBLE);
                tvDistance.setLoLat(shopData.longitude, shopData.latitude);
            } else {
                locationLayout.setVisibility(View.INVISIBLE);
            }
            if(StringUtils.isEmpty(shopData.address)){
            tvAddress.setText(isMine ? "完善餐厅地址" : "用餐地址未完善");
                tvAddress.setTextColor(getResources().getColor(R.color.red_point));
            }else{
                tvAddress.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                tvAddress.setText(shopData.province+shopData.city+shopData.town+shopData.address);
            }

            // Owner status 1 or 2 swaps the personal info row for the merchant and star rows.
            if (userInfoNew.status3 == 1 || userInfoNew.status3 == 2) {
                userInfoLayout.setVisibility(View.GONE);
                merchantsLayout.setVisibility(View.VISIBLE);
                starLayout.setVisibility(View.VISIBLE);
            } else {
                merchantsLayout.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.VISIBLE);
                starLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Any press on the dialog dismisses it and closes the screen, so a blacklisted shop cannot be
     * browsed.
     */
    private void showDJDialog(String message ) {
        showTipsDialog(message, false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Errors are ignored. On success, on the user's own menu, the loaded user replaces the one
     * held by UserManager, and the shop request starts only now, so initUserView can find both
     * objects set.
     */
    private void getUserBaseInfo(final String userId) {
        // The callback is dropped once the screen is inactive. The same response is parsed three
        // times: into user info, the menu from its UserBean form, and follow state.
        if(StringUtils.isEmpty( userId))return;
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                MyLog.i("testUserInfo","userMenu info:"+response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    oldMenuBook = JSONUtil.getData("data", response, UserBean.class).getMenu();
                    tipsPub = JSONUtil.getData("data", response, BlogTipsPub.class);
                    if (isMine) {
                        UserManager.getInstance().setUserInfoNew(userInfoNew);
                    }
                    // The shop request is chained here, per owner, so shopData always arrives
                    // after userInfoNew for the same owner.
                    getShopNoAuth(userId);

                }
            }
        });
    }

    /**
     * Parses the owner's shop, draws the header, then asks for the shop log page. Errors and
     * non-zero states leave the previous shop data in place.
     */
    private void getShopNoAuth(final String userId) {
        if(StringUtils.isEmpty( userId))return;
        Utils.getShopNoAuth(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;

                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                    initUserView();
                   getShopLogPage();
                }
            }


        });
    }

    /**
     * Requests page 1 of the shop log for shopData's id. A background task turns the records into
     * resized avatar URLs and stores the total count.
     */
    private void getShopLogPage() {
        if(shopData == null)return;
        Utils.getShopLogPage(shopData.id,1,new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;

                MyLog.i("getShopLogPage", "getShopLogPage info:" + response);

                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<String>>() {
                    @Override
                    public List<String> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        // A non-zero code returns null, which the post step treats like an empty
                        // page and leaves the avatar row unchanged.
                        String response = JSONUtil.getJSONString("code", params[0]);
                        List<String>strings = null;
                        if (Utils.getIntStr(response) == 0) {
                            response = JSONUtil.getJSONString("data", params[0]);
                            // roomUserAllNum is written on the background thread and read in
                            // onPostExecute, which runs after this step.
                            roomUserAllNum = Utils.getIntStr(JSONUtil.getJSONString("total", response));
                            List<UserSimpleInfo> userSimpleInfos = JSONUtil.getList("records",response,UserSimpleInfo.class) ;
                            List<String > urlStrings = new ArrayList<>();
                            if(userSimpleInfos != null){
                                for(int i = 0 ; i<userSimpleInfos.size() ; i++){
                                    urlStrings.add(userSimpleInfos.get(i).getIcon_url()+"?x-oss-process=image/resize,w_80,limit_0");
                                }
                            }
                            return urlStrings;
                        }
                        return strings;
                    }
                }).setPostExecute(new IPostExecute<List<String>>() {
                    @Override
                    public void onPostExecute(List<String> list) {
                        // Shows the total and at most three avatars; five records display the
                        // first three, while the count shows the server total.
                        if (list != null && list.size()>0) {
                            tvAllPerson.setText("" + roomUserAllNum);
                            List<String> strings = new ArrayList<>();
                            if (list.size() > 3) {
                                strings.add(list.get(0));
                                strings.add(list.get(1));
                                strings.add(list.get(2));
                            } else {
                                strings.addAll(list);
                            }
                            flowLayout.initDatas(strings);
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }


        });
    }

    private int roomUserAllNum;

    /**
     * Starts the dish-then-category chain; an empty owner id loads nothing.
     */
    private void getMenuBookInfo(final String mainBranch) {
        if(StringUtils.isEmpty( mainBranch))return;
        getFoodByMenu(mainBranch, 1);
    }

    /**
     * Restores prior selections. Preset cards take priority; otherwise getMyNoPaidOrder, which
     * acts only in mode 0, fetches the unpaid cart.
     */
    private void initSelectFoodIds() {
        if (selectOldCard != null && selectOldCard.size() > 0) {
            menuAdapter.initSelectFoods(selectOldCard);
            notifySelectFoodView();
        }else {
            getMyNoPaidOrder();
        }
    }

    /**
     * Re-reads the selection from the adapter and sums count and unit price times quantity over
     * cards with a price. A card priced 12.5 with selectNum 2 adds 2 to the count and 25 to the
     * price.
     */
    private void notifySelectFoodView() {
        allSelectMenuFood =  menuAdapter.getSelectMenuCard();
        float allPrice = 0;
        float priceOne = 0;
        int allSelectNum = 0;
        for (int i = 0; i < allSelectMenuFood.size(); i++) {
            MenuCard menuCard = allSelectMenuFood.get(i);
            if (allSelectMenuFood.get(i).selectNum > 0 && !StringUtils.isEmpty(menuCard.price)) {
                allSelectNum = allSelectNum + allSelectMenuFood.get(i).selectNum;
                priceOne = new BigDecimal(priceOne).add(new BigDecimal(menuCard.price).multiply(new BigDecimal(allSelectMenuFood.get(i).selectNum))).floatValue();
                allPrice = new BigDecimal(allPrice).add(new BigDecimal(menuCard.getTotalPrice())).floatValue();
            }
        }
        OrderBuyNotifyView(allSelectNum, allPrice, priceOne);
    }

    /**
     * Page 1 clears the adapter and resets paging before the request, so a reload never shows
     * stale rows. The response is parsed off the main thread and merged with issueDates.
     */
    private void getShopFoodCategory(String shopId, final int pageNum) {
        if(StringUtils.isEmpty(shopId))return;
        if (listener != null && pageNum == 1) {
            listener.reSetData();
            menuAdapter.removeAll();
        }
        Utils.getShopFoodCategory(shopId, pageNum, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testmainbranchs", "food response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<MenuCard>>() {
                            @Override
                            public List<MenuCard> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                                String response = JSONUtil.getJSONString("code", params[0]);
                                if (Utils.getIntStr(response) == 0) {
                                    response = JSONUtil.getJSONString("data", params[0]);
                                    // The total page count goes to the scroll listener from the
                                    // background thread.
                                    int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", response));
                                    if (listener != null) listener.setTotalNum(pages);
                                    List<MenuFoodTag> menuBooks = JSONUtil.getList("records", response, MenuFoodTag.class);
                                   // Relies on issueDates already holding the dish list;
                                   // getFoodByMenu calls this method only after its own parse has
                                   // finished.
                                   return getMenuCardsForTag(menuBooks);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<MenuCard>>() {
                            @Override
                            public void onPostExecute(List<MenuCard> menuBooks) {
                                hindEmptyView();
                                // A non-empty result is set on the adapter before selections are
                                // restored and pictures imported, since both read adapter data. An
                                // empty result shows the empty text.
                                if(menuBooks != null && menuBooks.size() >0){
                                    menuAdapter.setData(menuBooks);
                                    initSelectFoodIds();
                                    partDefault1.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(View.GONE);
                                    initAddFoodCartImg();
                                }else {
                                    menuEmpty();
                                }
                                addDataCompare();

                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })
                        .start(response);
            }
        });
    }


    /**
     * Runs after setData because it takes the adapter's first category id. Clearing the extra
     * afterwards keeps later reloads from importing the same pictures again.
     */
    private void initAddFoodCartImg(){
        if(getIntent().getStringArrayListExtra("saveFood") != null){
            foodSaveMaps = new ArrayList<>();
            newAddTagId = menuAdapter.getFirstTagId();
            saveFoodPics(getIntent().getStringArrayListExtra("saveFood"));

            getIntent().putStringArrayListExtra("saveFood",null);
        }
    }

    /**
     * Each picture becomes a dish of newAddTagId: uploaded as EditMenuFoodDialog uploads a dish
     * picture, then saved. The menu reloads once all are saved; name and price are filled in
     * EditMenuFoodDialog.
     */
    private void saveFoodPics(final List<String> picPaths) {
        // Upload keys share one timestamp and differ by index, so three pictures get keys ending
        // in _0, _1 and _2. The counter rises on both save success and save error, so the reload
        // and dialog dismissal happen once, after the last save.
        if (picPaths == null || picPaths.size() == 0) return;
        showLoadingDialog("上传中...");
        final AtomicInteger savedCount = new AtomicInteger(0);
        final OSSUpLoadUtils upLoadUtils = OSSUpLoadUtils.getInstance();
        long time = new Date().getTime();
        for (int i = 0; i < picPaths.size(); i++) {
            final String objectKey = "issue/pic/" + SPManager.getCurrentUserId(this) + "/app_image_" + time + "_" + i + ".png";
            upLoadUtils.asynPutObject(this, objectKey, picPaths.get(i), new OSSUpLoadUtils.OnLoadingListener() {
                @Override
                public void onProgress(float present) {
                }

                @Override
                public void onSuccess(String path) {
                    // Builds and sends the save request on the main thread from the upload
                    // callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MenuCard menuCard = new MenuCard();
                            menuCard.setCoverUrl(ApiPaths.host("https://media-bucket.example/") + objectKey);
                            // The save map of a card carrying only a cover is extended with the
                            // category and a single media entry of file type 0.
                            Map map = menuCard.getSaveMap();
                            map.put("categoryId", newAddTagId);
                            Map<String, String> media = new ArrayMap<>();
                            media.put("fileUrl", menuCard.getCoverUrl());
                            media.put("fileType", "0");
                            List<Map> mediaList = new ArrayList<>();
                            mediaList.add(media);
                            map.put("pmsFoodMediaFormList", mediaList);
                            Utils.UpDateMenuFoodInfo(map, new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    if (!thisViewActive()) return;
                                    if (savedCount.incrementAndGet() == picPaths.size()) {
                                        hindLoadingDialog();
                                        getFoodByMenu(userId, 1);
                                    }
                                }

                                @Override
                                public void onResponse(String response) {
                                    if (!thisViewActive()) return;
                                    if (savedCount.incrementAndGet() == picPaths.size()) {
                                        hindLoadingDialog();
                                        getFoodByMenu(userId, 1);
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onFail(PutObjectRequest putObjectRequest) {
                    // A failed upload is retried rather than counted, so the loading dialog stays
                    // until that picture's save request finishes.
                    upLoadUtils.reUpLoadingFile(putObjectRequest, this);
                }
            });
        }
    }

    /**
     * Tells the scroll listener a page of data has been added; it is called after each category
     * response, empty or not.
     */
    private void addDataCompare() {
        if(listener != null) {
            listener.addDataCompare();
        }
    }
    /**
     * 获取菜品，完成后再加载菜谱分类
     */
    private void getFoodByMenu(String shopId, final int pageNum) {

        // Requests up to 100 dishes in one page and reads the state field, where the category
        // response uses code. A non-zero state leaves issueDates unchanged, but categories are
        // still loaded; a network error stops the chain.
        Utils.getFoodByMenu4Seller(shopId, "100", "" + pageNum, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("getFoodByMenu", "food response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<MenuCard>>() {
                            @Override
                            public List<MenuCard> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                                String response = JSONUtil.getJSONString("state", params[0]);
                                if (Utils.getIntStr(response) == 0) {
                                    response = JSONUtil.getJSONString("data", params[0]);
                                    MyLog.i("111我的菜谱state：", "" + response);
                                    List<MenuCard> pageModel = JSONUtil.getList("records", response, MenuCard.class);
                                     // issueDates is replaced on the background thread, before the
                                     // post step starts the category request that reads it.
                                     issueDates = pageModel;
                                    return issueDates;
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<MenuCard>>() {
                            @Override
                            public void onPostExecute(List<MenuCard> pageModel) {
                                // Here shopId is this method's parameter, which shadows the field,
                                // so categories load for the same owner id as the dishes.
                                getShopFoodCategory(shopId,1);
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })
                        .start(response);
            }
        });



    }
    /**
     * Flattens categories and dishes into adapter rows. Each category gets a header (type 5); the
     * owner also gets an add placeholder (type 1) per category, and dishes are matched to a
     * category by title.
     */
    private List<MenuCard> getMenuCardsForTag(List<MenuFoodTag> menuBooks) {
        List<MenuCard> menuCards = new ArrayList<>();
        String tagID = "";
        if (menuBooks != null) {
            for (int i = 0; i < menuBooks.size(); i++) {
                MenuCard menuCard = new MenuCard();
                menuCard.isAddType = 5;
                menuCard.tag = menuBooks.get(i).title;
                menuCard.setId(menuBooks.get(i).id);
                // For categories A and B, dishes a1 in A, b1 in B and x with no category id, the
                // owner sees A, add, a1, B, add, b1, the add-category header, add, x; a visitor
                // sees A, a1, B, b1.
                if(isMine) {
                    menuCards.add(menuCard);
                    // The last category whose tag equals this literal supplies the id for the
                    // trailing placeholder; when none matches, that id stays empty.
                    if(StringUtils.equals("%S-1",menuBooks.get(i).tag)) {
                        tagID  = menuBooks.get(i).id;
                    }
                    MenuCard menuCard1 = new MenuCard();
                    menuCard1.isAddType = 1;
                    menuCard1.setId(menuBooks.get(i).id);
                    menuCards.add(menuCard1);
                }
                if (issueDates != null && issueDates.size() > 0) {
                    // Visitors get a category header only when there is at least one dish, but
                    // then every category header is added, even for a category with no dishes.
                    if(!isMine) {
                        menuCards.add(menuCard);
                    }
                    if (issueDates.size() > 0) {
                        for (int j = 0; j < issueDates.size(); j++) {
                            if (issueDates.get(j).pmsCategoryVo != null && !TextUtils.isEmpty(issueDates.get(j).pmsCategoryVo.id) && issueDates.get(j).pmsCategoryVo.title.equals(menuBooks.get(i).title)) {
                                    issueDates.get(j).pmsCategoryVo.title = menuBooks.get(i).title;
                                    // A matched dish's categoryId is rewritten to the category's
                                    // id, so edits made from the grid save under the listed
                                    // category.
                                    issueDates.get(j).pmsCategoryVo.categoryId = menuBooks.get(i).id;
                                    menuCards.add(issueDates.get(j));
                            }
                        }
                    }
                }
            }
        }
        // Owner-only tail: an add-category header with no id, which onTitleEdit treats as a new
        // category; a placeholder; then dishes whose category id is empty, with their category
        // fields blanked.
        if(isMine) {
            MenuCard menuCard = new MenuCard();
            menuCard.isAddType = 5;
            menuCard.tag = "添加菜谱分类";
            menuCards.add(menuCard);
            MenuCard menuCard1 = new MenuCard();
            menuCard1.isAddType = 1;
            menuCard1.setId(tagID);
            menuCards.add(menuCard1);
            if (issueDates.size() > 0) {
                for (int j = 0; j < issueDates.size(); j++) {
                    if (issueDates.get(j).pmsCategoryVo != null && TextUtils.isEmpty(issueDates.get(j).pmsCategoryVo.id)) {
                        issueDates.get(j).pmsCategoryVo.title = "";
                        issueDates.get(j).pmsCategoryVo.categoryId = "";
                        menuCards.add(issueDates.get(j));
                    }
                }
            }


        }
        return menuCards;
    }

    /**
     * Opens the share screen only once the menu is known; otherwise the call does nothing.
     */
    private void toShareMenuBook() {
        if(oldMenuBook != null) {
            Intent intent = ShareDialogActivity.getCallingIntent(UserMenuFoodActivity.this, oldMenuBook.getShareModel());
            startActivity(intent);
        }
    }

    /**
     * Unverified menus are not rated. The owner is offered the menu edit screen to verify, a
     * visitor gets a tip; verified menus open rating with the menu address, menu id and owner id.
     */
    private void goToRateMenu() {
        if(oldMenuBook == null){
            return;
        }

        if (!oldMenuBook.isActivMenu()) {
            if(isMine) {
                new CustomDialog.Builder(UserMenuFoodActivity.this)
                        .setMessage("该餐厅尚未认证，暂不支持评级")
                        .setNegativeButton("稍后认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = MenuBookEditActivty.getCallingIntent(UserMenuFoodActivity.this);
                                startActivity(intent);
                            }
                        }).create().show();
            }else {
                showTipsDialog("该餐厅尚未认证，暂不支持评级");
            }
            return;
        }
        Intent goRateIntent = AddressRateActivity.getCallingIntent(this, oldMenuBook.getMenuAddress(),oldMenuBook.getId() , userId);
        startActivity(goRateIntent);
    }

    /**
     * Ignores rapid repeat taps and switches the adapter back to normal mode before any action, so
     * a pending edit or drag state ends on every handled click.
     */
    @OnClick({R.id.img_back, R.id.ll_buy_share, R.id.ll_live_stream, R.id.flow_layout, R.id.iv_share, R.id.rl_select_food, R.id.tv_cancel_select,R.id.ll_buy_normal,R.id.tv_edit_mymenu,R.id.iv_focus_on})
    void itemClick(View view) {
        if(TimeUtils.isFastClick()){
            return;
        }

        menuAdapter.switchToNormalModle();
        switch (view.getId()) {
            case R.id.flow_layout:
                showPart2();
                break;
            case R.id.rl_select_food:
                if(shopData == null){
                    return;
                }
                String shopIdStr = shopData.id;
                String userIdStr = userId;
                // The owner id is passed in both user slots, next to the shop id; without shop
                // data the tap does nothing.
                Intent intent = WatchOnesSelectFoodActivity.getCallingIntent(this, "",shopIdStr,userIdStr,userIdStr);
                startActivity(intent);
                break;
            case R.id.img_back:
                // In mode 5, leaving with an unpaid selection posts it as unpaid under the
                // incoming order id before the usual back handling runs.
                if(resultType == 5) {
                    MyLog.i("test", "isNeedSave:"+isNeedSaveData());
                    if(isNeedSaveData()){
                        saveDataForSelect(false,oldOrderId);
                    }
                }
                onBackPressed();
                break;
            case R.id.iv_focus_on:
                collectPerson();
                break;
            case R.id.iv_share:
                if(shopData == null){
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.shopData = shopData;
                shareModel.entityType = String.valueOf(17);
                Navigator navigator = new Navigator();

                navigator.navigateToSharePagefromGoodDetail(this, shareModel, null);
                break;
            case R.id.ll_buy_normal:
                // showAllNum includes the paid baseline, so a screen with paid dishes passes this
                // check even with nothing new selected.
                if (showAllNum == 0) {
                    showToastMessage("请先点菜");
                    return;
                }
                // Order-driven modes return the selection as an event with the new-dish JSON, the
                // total from getNeedPay, the remark and the menu ids. Modes 4, 5 and 8 also close.
                // A missing menu refetches user info instead, and the user must tap again.
                if (resultType == 2 || resultType == 3 || resultType == 4 || resultType == 6|| resultType == 7 || resultType ==  8 || resultType == 5) {
                    if (oldMenuBook == null) {
                        getUserBaseInfo(userId);
                        return;
                    }
                    MyLog.i("test", "resultType event back");
                    SelectFoodOver selectFoodOver = new SelectFoodOver();
                    selectFoodOver.menuCards = menuAdapter.getSelectMenuCard();
                    selectFoodOver.newSelectFoodJson = menuAdapter.getNewChangeFoodJson("");
                    selectFoodOver.needPay = getNeedPay(selectFoodOver.menuCards);
                    selectFoodOver.remarkString = currentRemark;
                    selectFoodOver.menuUserId = oldMenuBook.getUserId();
                    selectFoodOver.menuId = oldMenuBook.getMenuId();
                    selectFoodOver.resultType = resultType;
                    EventBus.getDefault().post( selectFoodOver);
                    if(resultType == 4 || resultType == 5 || resultType == 8){
                        onBackPressed();
                    }
                } else {
                    // Plain mode opens booking only when canAddFood passes, sending the menu, the
                    // selected cards, any unpaid order id, the owner and the shop id.
                    if(canAddFood(true)) {
                        intent = new Intent(getApplicationContext(), BespokenOrderActivity.class);
                        intent.putExtra("data", oldMenuBook);
                        intent.putExtra("checkMenu", menuAdapter.getSelectMenuCard());
                        intent.putExtra("oldOrderId", noPaidOrderId);
                        intent.putExtra("userId", userId);
                        intent.putExtra("shopId", shopData.id);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_cancel_select:
            case R.id.ll_buy_share:
                // Cancelling picks the first matching case: an incoming order asks for
                // confirmation, an unpaid order found on load goes to clearSingleOrder, and
                // otherwise the selection is simply cleared.
                if (!StringUtils.isEmpty(oldOrderId)) {
                    cancelOrderTips();
                } else if (!StringUtils.isEmpty(noPaidOrderId)) {
                    clearSingleOrder();
                } else {
                    clearSelectNum();
                }
                break;
            case R.id.ll_live_stream:
                if(userInfoNew == null){
                    getUserBaseInfo(userId);
                    return;
                }
                Navigator navigator1= new Navigator();
                navigator1.navigateToChatRecordPage(this,userId,userInfoNew.nickName,null);
                break;
            case R.id.tv_edit_mymenu:
                Navigator navigator2= new Navigator();
                navigator2.navigateToMenuBookEdit(this, null);

                break;

        }

    }

    /**
     * Shows a non-cancelable loading dialog and starts no request.
     */
    public void clearSingleOrder() {
        loadingDialog = LoadingDialog.show(UserMenuFoodActivity.this, "", false, null);
    }

    /**
     * Modes 6, 7 and 8 confirm before clearing. The confirm button also zeroes the paid baseline,
     * so the bar can hide, and then shows a loading dialog; other modes clear without asking.
     */
    public void cancelOrderTips() {
        if (resultType == 6) {
            new CustomDialog.Builder(this)
                    .setMessage("取消全部菜品")
                    .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("取 消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            initPayNum = 0;
                            initPayPrice = 0;
                            clearSelectNum();
                            loadingDialog = LoadingDialog.show(UserMenuFoodActivity.this, "", false, null);
                        }
                    }).create().show();
        }else if(resultType == 7){
            new CustomDialog.Builder(this)
                    .setMessage("取消全部菜品")
                    .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("取 消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            initPayNum = 0;
                            initPayPrice = 0;
                            clearSelectNum();
                            loadingDialog = LoadingDialog.show(UserMenuFoodActivity.this, "", false, null);
                        }
                    }).create().show();
        }else if( resultType == 8){
            new CustomDialog.Builder(this)
                    .setMessage("取消全部菜品")
                    .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("取 消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            initPayNum = 0;
                            initPayPrice = 0;
                            clearSelectNum();
                            loadingDialog = LoadingDialog.show(UserMenuFoodActivity.this, "", false, null);
                        }
                    }).create().show();
        } else {
            clearSelectNum();
        }
    }
    /**
     * Disables the follow button while the toggle request runs and re-enables it on every outcome.
     * The local flag and icon flip only when the server reports success; without follow state,
     * nothing is sent.
     */
    void collectPerson() {
        tvFav.setEnabled(false);
        if (tipsPub != null) {
            Utils.switchCollect(userId, "2", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    tvFav.setEnabled(true);
                }

                @Override
                public void onResponse(String response) {
                    if (!thisViewActive()) return;

                    tvFav.setEnabled(true);
                    if (Utils.getRestObjectFromString(response).isOk()) {
                        tipsPub.collectUser = !tipsPub.collectUser;
                        if (tipsPub.collectUser) {
                            tvFav.setImageResource(R.mipmap.icon_unsubscribe);
                            showToastMessage("已关注");
                        } else {
                            showToastMessage("已取消关注");
                            tvFav.setImageResource(R.mipmap.icon_subscribe);
                        }
                    }

                }
            });
        } else {
            tvFav.setEnabled(true);
        }
    }

    /**
     * Sums each card's total, adds the menu's charge as a percentage rounded to cents, then rounds
     * again. Totals of 10.5 and 20 with charge 10 give 30.5 + 3.05 = 33.55; a null list gives 0.
     */
    public double getNeedPay(List<MenuCard> menuCardList) {
        double needPay = 0;
        if (menuCardList == null) {
            return 0;
        }
        for (int i = 0; i < menuCardList.size(); i++) {
            needPay = new BigDecimal(needPay).add(new BigDecimal(menuCardList.get(i).getTotalPrice())).doubleValue();
        }
        if (oldMenuBook != null) {
            if(!StringUtils.isEmpty(oldMenuBook.charge))
                needPay = new BigDecimal(needPay).add(new BigDecimal(needPay).multiply(new BigDecimal(oldMenuBook.charge)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)).doubleValue();
        }
        needPay = new BigDecimal(needPay).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return needPay;
    }

    /**
     * Does nothing, so the scroll listener never triggers a request here, and categories are only
     * ever requested from page 1.
     */
    @Override
    public void onLoadMore(int pageNum) {
    }

    @Override
    public void onScrolledState(int stateCode) {
    }

    /**
     * Non-seller or personal accounts with six or more dishes go through a quota check against
     * publishNum. With publishNum 10 and 7 dishes, 3 uploads remain and the picker opens after
     * confirmation; with none left, the buy-quota or edit-menu dialog shows. Everyone else goes
     * straight to the picker.
     */
    @Override
    public void onAddViewClick( String tagId) {
        newAddTagId = tagId;
        // Reads whatever user UserManager last held; getUserBaseInfo refreshes it on the user's own
        // menu.
        if(!UserManager.getInstance().getUserInfoNew().isSellerPower() || UserManager.getInstance().getUserInfoNew().isPerson ){
        if(issueDates != null && issueDates.size() >= 6 ) {
            if ( UserManager.getInstance().getUserInfoNew().publishNum -issueDates.size()> 0) {
                new CustomDialog.Builder(this)
                        .setMessage("您还可以继续上传"+(UserManager.getInstance().getUserInfoNew().publishNum -issueDates.size())+"个菜品")
                        .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("去上传", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                goSelectPic();
                            }
                        }).create().show();
            } else {
            new PersonSellerAddMenuDialog.Builder(UserMenuFoodActivity.this)
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = AddMenuNumDialogActivity.getIntent(UserMenuFoodActivity.this);
                            startActivity(intent);
                        }
                    })
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Navigator navigator= new Navigator();
                            navigator.navigateToMenuBookEdit(UserMenuFoodActivity.this, null);
                        }
                    })
                    .create().show();
            }
            return;
        }
        }
        goSelectPic();
    }

    /**
     * Multi-select picker for up to 36 images without the in-picker camera. Cancelling with
     * goCamera set opens the capture screen instead.
     */
    private void goSelectPic() {
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(true).setCanGoCamera(false);
        builder.setMaxSelectItem(36);
        builder.setTopText("选择菜谱图片");
        builder.selectMode(0);
        Intent intent = MediaPickerActivity.getCallingIntent(this, builder.build());
        startActivityForResult(intent, RequestCode_AddFoodPic);
    }
    /**
     * Camera capture for up to 36 pictures. Its result is handled under RequestCode_AddFood and
     * saved through saveFoodPics like picked images.
     */
    private void goCameraTake(){

        Bundle bundle1 = new Bundle();
        bundle1.putInt("maxSize", 36);
        Intent intent = CameraNewCoreActivity.getCallingIntent(UserMenuFoodActivity.this, "menuFoodPic", bundle1);
        startActivityForResult(intent, RequestCode_AddFood);

    }
    /**
     * Remembers the tapped position and opens the edit screen for the whole card list at that
     * position; the result arrives under RESULT_EDIT.
     */
    @Override
    public void onEditViewClick(ArrayList<MenuCard> menuCards, int position, ImageView imgView) {
        currentPosition = position;
        if(menuCards != null){
            MyLog.i("test","position:"+position+" menuCards size:"+menuCards.size());
        }else{
            MyLog.i("test","position:"+position);
        }

        Intent intent = EditMenuFoodDialog.getInstance(getApplicationContext(), "", userId, menuCards, position,false);
        startActivityForResult(intent, RESULT_EDIT);
    }

    @Override
    public void onOrderBuy(MenuCard menuCard, boolean isAdd, ImageView imgShow, boolean isOutMainBranch) {
        //下单
        if (allSelectMenuFood == null) {
            // The first change creates the list, and it adds the card only when the change is an
            // add.
            allSelectMenuFood = new ArrayList<>();
            if (isAdd)
                allSelectMenuFood.add(menuCard);
        } else {
            // Existing entries take the card's new count by id, so a count dropping to 0 leaves
            // the entry in place. The summing loop skips it because it requires selectNum above
            // zero.
            boolean isExite = false;
            for (int i = 0; i < allSelectMenuFood.size(); i++) {
                if (StringUtils.equals(allSelectMenuFood.get(i).getId(), menuCard.getId())) {
                    this.allSelectMenuFood.get(i).selectNum = menuCard.selectNum;
                    isExite = true;
                }
            }
            if (!isExite && isAdd) {
                allSelectMenuFood.add(menuCard);
            }
        }
        float allPrice = 0;
        float priceOne = 0;
        int allSelectNum = 0;
        // Recomputes the totals from the whole list rather than applying a delta, so repeated
        // events cannot drift.
        for (int i = 0; i < allSelectMenuFood.size(); i++) {
            MenuCard menuCard1 = allSelectMenuFood.get(i);
            if (allSelectMenuFood.get(i).selectNum > 0 && !StringUtils.isEmpty(menuCard1.price)) {
                allSelectNum = allSelectNum + allSelectMenuFood.get(i).selectNum;
                priceOne = new BigDecimal(priceOne).add(new BigDecimal(menuCard1.price).multiply(new BigDecimal(allSelectMenuFood.get(i).selectNum))).floatValue();
                allPrice = new BigDecimal(allPrice).add(new BigDecimal(menuCard1.getTotalPrice())).floatValue();
            }
        }
        OrderBuyNotifyView(allSelectNum, allPrice, priceOne);
    }

    /**
     * isClick records whether anything new is selected before the paid baseline is added. Mode 0
     * labels the sum a total, and mode 5 labels it as still to pay.
     */
    private void OrderBuyNotifyView(int allSelectNum, float allPrice, float priceOne) {
        boolean isClick = false;

        if (allSelectNum > 0) {
            isClick = true;
        }
        allSelectNum = allSelectNum + initPayNum;
        priceOne = priceOne + initPayPrice;
        showAllPrice = priceOne;
        showAllNum = allSelectNum;
        if (resultType == 0) {
            if (allSelectNum > 0) {
                cvBuyNormal.setVisibility(View.VISIBLE);
                tvBuyCount.setText("已选：" + allSelectNum);
                tvAllPriceNormal.setText(new StringBuilder().append( "合计 ¥ ").append( Utils.subZeroAndDot(String.valueOf(priceOne))));

            } else {
                cvBuyNormal.setVisibility(View.GONE);
            }


        } else if (resultType == 5) {
            if (allSelectNum > 0) {
                cvBuyNormal.setVisibility(View.VISIBLE);
                tvBuyCount.setText("已选：" + allSelectNum);
                tvAllPriceNormal.setText( new StringBuilder().append("待支付 ¥ ").append( Utils.subZeroAndDot(String.valueOf(priceOne))));

            } else {
                cvBuyNormal.setVisibility(View.GONE);
            }


        }else {
            if (allSelectNum > 0) {
                cvBuyNormal.setVisibility(View.VISIBLE);
                tvBuyCount.setText("已选：" + allSelectNum);
                StringBuilder allBuyPrice=new StringBuilder().append("合计 ¥ ").append(Utils.subZeroAndDot(String.valueOf(priceOne)));
                // In other modes, with new dishes, the price line also appends the paid amount.
                // With only paid dishes, just the button text changes, and the price line keeps
                // its last value.
                if (isClick) {
                    if (initPayNum > 0)
                        allBuyPrice.append( "已支付 ¥ ").append(  Utils.subZeroAndDot(String.valueOf(initPayPrice)));
                    tvAllPriceNormal.setText(allBuyPrice.toString());
                    tvBuyNormal.setText("选好了");
                } else {
                    if (initPayNum > 0)
                        tvBuyNormal.setText("已支付");
                    else
                        tvBuyNormal.setText("选好了");
                }

            } else {
                cvBuyNormal.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Checks in order: open for orders, opening hours, dining type, title, then address. The first
     * failure returns false, with a toast when isNeedTips is set. A missing menu fails silently.
     */
    public boolean canAddFood(boolean isNeedTips) {
        if(oldMenuBook == null){
            return false;
        }
        if (!oldMenuBook.canBuy()) {
            if (isNeedTips) {
                showToastMessage("主人营业准备中");
            }
            return false;
        } else if (StringUtils.isEmpty(oldMenuBook.getAllTimeString())){
            if(isNeedTips){
                showToastMessage( "该餐厅营业时间未完善 " + "暂不支持预约");
            }
            return false;
        } else if (StringUtils.isEmpty(oldMenuBook.type)){
            if(isNeedTips){
                showToastMessage( "该餐厅用餐环境未完善 " + "暂不支持预约");
            }
            return false;
        }
        else if (StringUtils.isEmpty(oldMenuBook.title)){
            if(isNeedTips){
                showToastMessage( "该餐厅名未完善 " + "暂不支持预约");
            }
            return false;
        }
        else if (StringUtils.isEmpty(oldMenuBook.address)){
            if(isNeedTips){
                showToastMessage( "该餐厅服务地址未完善 " + "暂不支持预约");
            }
            return false;
        }
        return true;
    }

    /**
     * Needs the owner's icon, so it refetches user info and returns when that is missing. It opens
     * the picture pager over all cards at the tapped card's index, with ordering disabled for the
     * owner.
     */
    @Override
    public void onShowDetail(ImageView imgView,int position) {
        if (userInfoNew == null) {
            getUserBaseInfo(userId);
            return;
        }
        ArrayList<MenuCard> menuCards = menuAdapter.getAllMenuCard();
        MenuCard menuCard = menuAdapter.getData().get(position);
        boolean canAddFood =  canAddFood(false);
        if(isMine){
            canAddFood = false;
        }
        Navigator navigator= new Navigator();
        navigator.navigateFoodPicPage(UserMenuFoodActivity.this,userId,userInfoNew.icon,menuCard.getId(),menuCards,menuCards.indexOf(menuCard),canAddFood,ActivityUtils.getTransitionExplodeBundle(this),true,false);

    }

    @Override
    public void onShowError(String message) {
        showToastMessage(message);
    }

    /**
     * State 0 marks the like in the adapter and shows success; state 500 shows the server message.
     * Other states and network errors show nothing.
     */
    @Override
    public void foodLikeClick(String foodId, final int position) {

        Utils.LikeFood(foodId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    menuAdapter.foodLikeSuccess(position);
                    showToastMessage(getResources().getString(R.string.food_like_success));
                }  else if (model.getState() == 500) {
                    showToastMessage(model.getMessage());
                }
            }
        });
    }

    /**
     * The adapter's no-argument check always shows the failure toast.
     */
    @Override
    public boolean canAddFood() {
        return canAddFood(true);
    }

    /**
     * After confirmation, sends a delete flag of 1 for the category. On success, posts change type
     * 182, clears the grid and reloads dishes, then categories.
     */
    @Override
    public void onDelMenuTag(final MenuCard menuCard,int position) {
        new CustomDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("删除该菜谱分类和分类下所有菜品？")
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Map<String , String > data = new ArrayMap<>();
                        data.put("delFlag","1");
                        data.put("id",menuCard.getId());
                        Utils.GetDefaultMapJsonRequest(data, "/product/food/category/update", new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }
                            @Override
                            public void onResponse(String response) {
                                if (!thisViewActive()) return;


                                RestObjectModel model = Utils.getRestObjectFromString(response);
                                if (model.isOk()) {
                                    EventBus.getDefault().post(new SomethingChangEvent(182, ""));
                                    if(listener != null) listener.reSetData();
                                    menuAdapter.removeAll();
                                    getFoodByMenu(userId, 1);
                                } else {
                                    showToastMessage(model.getMessage());
                                }
                            }
                        });
                    }
                }).create().show();
    }

    /**
     * Moves the category to the top on the server, then does the same broadcast and full reload as
     * a delete.
     */
    @Override
    public void onTopMenuTag(final MenuCard menuCard, int position) {
        Map<String , String > data = new ArrayMap<>();
        data.put("id",menuCard.getId());

        Utils.GetDefaultMapRequestGet(data, "/product/food/category/top", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;

                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.isOk()) {
                    EventBus.getDefault().post(new SomethingChangEvent(182, ""));
                    if(listener != null) listener.reSetData();
                    menuAdapter.removeAll();
                    getFoodByMenu(userId, 1);
                } else {
                    showToastMessage(model.getMessage());
                }
            }
        });

    }

    /**
     * An empty id comes from the owner's add-category header and opens the category picker to
     * create one. Any other id opens a rename dialog, and an empty name is ignored.
     */
    @Override
    public void onTitleEdit( final String id ,final String title  ,int position) {
        if (StringUtils.isEmpty(id)) {
            SelectMyMenuTagDialog selectMyMenuTagDialog = SelectMyMenuTagDialog.getInstance("菜谱分类", true);
            selectMyMenuTagDialog.show(this.getSupportFragmentManager(), "dialog");
            selectMyMenuTagDialog.setOnSelectListener(new SelectMyMenuTagDialog.OnSelectListener() {
                @Override
                public void onSelect(int result, String title, String description) {
                    addFoodTag(title);
                }
            });
        } else {
            new InputIssueTagDialog.Builder(UserMenuFoodActivity.this)
                        .setCancelable(true)
                        .setTitle("菜谱分类")
                        .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                            @Override
                            public void onCompanyListner(String company) {
                                if(!StringUtils.isEmpty(company) ) {
                                    upDataFoodTag(company , id);
                                }
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).create().show();

        }
    }

    /**
     * Drag starts only when the touch helper exists, which initView sets up only for the owner.
     */
    @Override
    public void onItemStartDrag(RecyclerView.ViewHolder holder) {
        if(mItemTouchHelper != null){
            mItemTouchHelper.startDrag(holder);
        }
    }

    /**
     * Sends the adapter's current order as JSON; the response is only logged, and the grid is not
     * reloaded.
     */
    @Override
    public void onSaveSortList() {
        Utils.GetDefaultMapJsonRequest(JSON.toJSONString(menuAdapter.getSaveFoodSort()), "/food/batchUpdateFood", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test","response:"+response);
            }

        });

    }

    /**
     * Creates a category for this owner. Both success and failure dismiss the loading dialog, and
     * success reloads the menu so the new header appears.
     */
    private void addFoodTag(String tagTitle) {
        showLoadingDialog("添加中...");
        Map<String, String> data = new ArrayMap<>();
        data.put("title", tagTitle);
        data.put("userId", userId);
        Utils.GetDefaultMapJsonRequest(data, "/product/food/category/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) return;
                hindLoadingDialog();
                showToastMessage("添加失败");
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                hindLoadingDialog();
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.isOk()) {
                    getFoodByMenu(userId, 1);
                } else {
                    showToastMessage(model.getMessage());
                }
            }
        });
    }

    /**
     * Renames the category by id and reloads the menu on success; a server refusal shows its
     * message.
     */
    private void upDataFoodTag(String tagTitle , String id) {
        showLoadingDialog("修改中...");
        Map<String , String > data = new ArrayMap<>();
        data.put("title",tagTitle);
        data.put("id",id);
        Utils.GetDefaultMapJsonRequest(data, "/product/food/category/update", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;

                hindLoadingDialog();
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.isOk()) {
                    getFoodByMenu(userId, 1);
                } else {
                    showToastMessage(model.getMessage());
                }
            }
        });
    }

    /**
     * Looks up the shop of the user held in UserManager, not the viewed owner, and only stores its
     * id; the header is not redrawn.
     */
    private void getShopNoAuth() {
        Utils.getShopNoAuth(UserManager.getInstance().getUserInfoNew().userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;

                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    ShopData data = JSONUtil.getData("data", response, ShopData.class);
                    if (data != null) {
                        shopId = data.id;
                    }
                }
            }
        });
    }


    /**
     * Empty overrides, so base class calls to show or hide an empty state change nothing here;
     * menuEmpty handles the empty menu instead.
     */
    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void showEmptyView() {

    }

    private void initErrorData() {
    }
    /**
     * Dispatches by request code on success. Picked images prefer the cropped path, and camera
     * results give file URLs; both go to saveFoodPics.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            MenuCard menuCard1;
            ArrayList<String> picPaths = new ArrayList<>();
            switch (requestCode) {
                case RequestCode_AddFoodPic:
                    for (MediaItem item : MediaPickerActivity.getMediaItemSelected(data)) {
                        picPaths.add(item.getUriCropped() == null ? item.getPathOrigin(this) : item.getPathCropped(this));
                    }
                    saveFoodPics(picPaths);
                    break;
                case RequestCode_AddFood:
                    for (FileUrlsEntity fileUrl : (ArrayList<FileUrlsEntity>) data.getSerializableExtra("filePaths")) {
                        picPaths.add(fileUrl.getFileUrl());
                    }
                    saveFoodPics(picPaths);
                    break;
                case RequestCode_EditFood:
                    // A null menu means the dish was deleted, so its row is removed. isNeedReGroup
                    // reloads everything because the dish may belong under another header;
                    // otherwise the row is replaced in place.
                    menuCard1 = (MenuCard) data.getSerializableExtra("menu");
                    if (menuCard1 == null) {
                        menuAdapter.delData(currentPosition);
                    } else if (data.getBooleanExtra("isNeedReGroup", false)){
                        if(listener != null) {
                            listener.reSetData();
                        }
                        getFoodByMenu(userId, 1);
                    }else {
                        menuAdapter.changeItem(menuCard1, currentPosition);
                    }
                    break;
                case RequestCode_Remark:
                    // Stores a new remark only when it differs, and confirms the change with a
                    // toast.
                    if (!StringUtils.equals(currentRemark,data.getStringExtra("selectRemark"))) {
                        currentRemark = data.getStringExtra("selectRemark");
                        showToastMessage("已选好口味");
                    }
                    break;
                case RESULT_EDIT:
                    EventBus.getDefault().post(new SomethingChangEvent(182, ""));
                    getFoodByMenu(userId, 1);
                    break;
                default:
                    break;
            }
        } else if(resultCode == RESULT_CANCELED) {
            if (requestCode == RequestCode_AddFoodPic) {
                if(data == null)return;
                if(data.getBooleanExtra("goCamera",false)){
                    goCameraTake();

                }
            }

        }
    }

    /**
     * In modes 0, 2 and 3, with anything selected or paid, back shows the unpaid dialog instead of
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if (isNeedPay()) {
            showPayDialog();

            return;
        }
        super.onBackPressed();
    }
    /**
     * True only in mode 5 when the intent did not say the order is paid and something is shown as
     * selected.
     */
    public boolean isNeedSaveData(){
        if(resultType == 5 && !getIntent().getBooleanExtra("isPayed",false) && showAllNum>0){
            return true;
        }
        return false;
    }
    /**
     * Posts the adapter's selection with its total, remark, payment flag, order id and menu
     * location for whichever screen subscribes to SelectFoodOver.
     */
    private void saveDataForSelect(boolean isPayed, String orderId) {
        SelectFoodOver selectFoodOver = new SelectFoodOver();
        selectFoodOver.menuCards = menuAdapter.getSelectMenuCard();
        selectFoodOver.needPay = getNeedPay(selectFoodOver.menuCards);
        selectFoodOver.remarkString = currentRemark;
        selectFoodOver.isPayed = isPayed;
        selectFoodOver.orderId = orderId;
        selectFoodOver.setLocationSend(oldMenuBook);
        EventBus.getDefault().post(selectFoodOver);
    }
    /**
     * Uses showAllNum, which includes the paid baseline, so paid dishes alone also trigger the
     * dialog.
     */
    public boolean isNeedPay(){
        if ((resultType == 0 || resultType == 2 || resultType == 3) && showAllNum > 0) {
            return true;
        }
        return false;
    }
    /**
     * Builds the title from the shown count and price, with wording by mode and isOutFood. The
     * negative button saves to an unpaid order in mode 0, or just closes in other modes; the
     * positive button only dismisses, keeping the user here.
     */
    public void showPayDialog() {
        String title = "";
        String content = "";
        String postStr = "";
        if (resultType == 0) {
            title = String.format("点了 %d 份菜 ¥ %s 尚未支付", showAllNum, Utils.addZeroAndDot(showAllPrice + ""));
            postStr = "继续预约";
            content = "预约未完成 要离开吗";
        } else if (resultType == 2) {
            title = String.format("加了 %d 份菜 ¥ %s 尚未支付", showAllNum, Utils.addZeroAndDot(showAllPrice + ""));
            if (!isOutFood) {
                postStr = "继续加菜";
                content = "加菜未完成 要离开吗";
            } else {
                postStr = "继续拼单";
                content = "拼单未完成 要离开吗";
            }

        } else if (resultType == 3) {
            title = String.format("点了 %d 份菜 ¥ %s 尚未支付", showAllNum, Utils.addZeroAndDot(showAllPrice + ""));
            if (!isOutFood) {
                if (isNeedPay)
                    postStr = "继续拼桌";
                else
                    postStr = "继续蹭饭";
                content = "拼桌未完成 要离开吗";
            } else {
                postStr = "继续拼单";
                content = "拼单未完成 要离开吗";
            }

        }
        new CustomMoreMsgDialog.Builder(UserMenuFoodActivity.this).setMessage(content)
                .setLitterMessage(title)
                .setNegativeButton("稍后再来", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (resultType == 0) {
                            saveFoodToNoPaidOrder();
                        } else {
                            finish();
                        }

                    }
                })
                .setPositiveButton(postStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (resultType == 0) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }

                    }
                }).create().show();
    }

    /**
     * Creates an unpaid order only when none was found on load and no cart lines exist. It then
     * sends the selection as cart lines without waiting for the reply and closes; otherwise it
     * closes without saving.
     */
    private void saveFoodToNoPaidOrder() {
        MyLog.i("testOrder","noPaidOrderId:"+noPaidOrderId+" baseFoods:"+ (noPaidBaseFoods == null));
        if(StringUtils.isEmpty(noPaidOrderId)  && (noPaidBaseFoods == null || noPaidBaseFoods.size() == 0)){
            showLoadingDialog("保存中...");
            Map<String, String> data = new ArrayMap<>();
            data.put("sellerId", userId);
            data.put("type", "0");
            Utils.GetDefaultMapJsonRequest(data, "/order/addFoodOrder", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (!thisViewActive()) return;
                    hindLoadingDialog();
                    showToastMessage("保存失败");
                }

                @Override
                public void onResponse(String response) {
                    if (!thisViewActive()) return;
                    hindLoadingDialog();
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (!model.isOk()) {
                        showToastMessage(model.getMessage());
                        return;
                    }
                    noPaidOrderId = ""  + model.getData();
                    Utils.GetDefaultMapJsonRequest(menuAdapter.getSelectFoodJson(noPaidOrderId), "/order/batchUpdateFoodCart", null);
                    finish();
                }
            });
        }else{
            finish();
        }
    }

    /**
     * Only mode 0 looks for an unpaid order. Shared-table orders and empty carts count as none;
     * otherwise each cart line's dish gets the line's quantity and is marked selected.
     */
    private void getMyNoPaidOrder() {
        if(resultType != 0 ){
            return;
        }
        Map<String, String> data = new ArrayMap<>();
        data.put("sellerId", userId);
        Utils.GetDefaultMapRequestGet( data, "/order/getNoPaidFoodOrder", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("test","noPaidOrder:"+response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, MenuFoodOrder>() {
                            @Override
                            public MenuFoodOrder doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                                String response = JSONUtil.getJSONString("state", params[0]);
                                if (Utils.getIntStr(response) == 0) {
                                    response = JSONUtil.getJSONString("data", params[0]);
                                    return JSONUtil.getData(response, MenuFoodOrder.class);
                                } else {
                                    return null;
                                }

                            }
                        })
                        .setPostExecute(new IPostExecute<MenuFoodOrder>() {
                            @Override
                            public void onPostExecute(MenuFoodOrder menuFoodOrder) {
                                if (menuFoodOrder == null||menuFoodOrder.isSharePzOrder()||menuFoodOrder.getFoodCartVoList().size()==0) {
                                    noPaidOrderId = "";
                                    noPaidBaseFoods = null;
                                }else {
                                    noPaidOrderId = menuFoodOrder.getOrderId();
                                    noPaidBaseFoods = menuFoodOrder.getFoodCartVoList();
                                    if(noPaidBaseFoods != null && noPaidBaseFoods.size() > 0) {
                                        ArrayList<MenuCard> menuCards=new ArrayList<>();
                                        for (int i = 0; i < noPaidBaseFoods.size(); i++) {
                                            MenuCard  menuCard=noPaidBaseFoods.get(i).getFoodVo();
                                            menuCard.selectNum= noPaidBaseFoods.get(i).getNum();
                                            menuCards.add(menuCard);
                                        }
                                        menuAdapter.initSelectFoods(menuCards);
                                        notifySelectFoodView();
                                    }
                                }
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })
                        .start(response);
            }
        });
    }
    /**
     * Resets the header scroll view to the top when it is bound.
     */
    private void scrollToTop() {
        if (scrollview != null) {
            scrollview.scrollTo(0, 0);
        }
    }

    /**
     * Opens the selection view for the menu's address id and owner; without the menu, nothing
     * happens.
     */
    private void showPart2() {
        if (oldMenuBook == null) return;

        Intent intent = WatchOnesSelectFoodActivity.getCallingIntent(this, "",oldMenuBook.getUseAddressId(),userId);
        startActivity(intent);
    }

    /**
     * Hides the menu section and shows the empty text, the opposite of a successful load.
     */
    private void menuEmpty(){
        partDefault1.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }


    /**
     * Binds the drag helper to the adapter, allowing moves between rows of different kinds;
     * onItemStartDrag then starts drags on the owner's rows.
     */
    public void initItemTouch() {
        ItemTouch itemTouch =new ItemTouch(menuAdapter);
        itemTouch.setEnableDiffMove(true);
        mItemTouchHelper=new ItemTouchHelper(itemTouch);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }
    /**
     * Runs for every SomethingChangEvent, but acts only on this value. It refreshes user info
     * after one second so onAddViewClick sees the updated publishNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payAddMenuNumSuccessEvent(SomethingChangEvent somethingChangEvent) {
        if (somethingChangEvent.changeValue.equals("payAddMenuNumSuccessEvent")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getUserBaseInfo(userId);
                }
            }, 1000);


        }
    }


    /**
     * Empty implementation of the adapter callback.
     */
    @Override
    public void onPZStart() {

    }


    /**
     * Set to a new empty list by initAddFoodCartImg before pictures are imported.
     */
    List<Map> foodSaveMaps;

    /**
     * Change type 183 clears the grid and reloads dishes, then categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void somethingChangEvent(SomethingChangEvent somethingChangEvent) {
        if (somethingChangEvent.changeType == 183) {
            if(listener != null) {
                listener.reSetData();
            }
            menuAdapter.removeAll();
            getFoodByMenu(userId, 1);
        }
    }

}
