/*
 * Shows one group dining order with its members, dishes, shop card and media carousel, and runs
 * the member actions on it: joining, leaving, approving or removing members, liking, following and
 * changing dish counts. initIntent reads the extras, initView builds the adapters around the
 * shared member list, and each onResume asks the BaseMenuFoodDataManage to load the detail, which
 * calls back into showDetailDatas. That callback refills the list, then getPzById loads issueOrder
 * once and getShop fills the shop card and recipe grid. EventBus events, dialog choices and server
 * replies mostly end in getData or refershData, which reload everything.
 */
package com.calnoria.chating.view.order.pz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuCardChange;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.MenuFoodDataManage.BaseMenuFoodDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.PunchCombinaDataManage;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.menu.RecipeTypeAdapter3;
import com.calnoria.chating.view.order.report.CompaintMutliUserActivity;
import com.calnoria.chating.view.pz.data.NoPayOrderVo;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.dialog.SelectDefaultTagDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the item listener of PzOrderDishesDetailAdapter and the view callback of
 * BaseMenuFoodDataManage. Dish taps arrive through onaddClick, onDelClick and onShowDetail, and
 * loaded data arrives through showDetailDatas and the other interface methods. Many of those
 * callbacks only forward to baseDataManage.
 */
public class PzOrderDetailActivity extends BaseActivity implements PzOrderDishesDetailAdapter.ItemClickListener, BaseMenuFoodDataManage.UpDateViewIntface {

    @BindView(R.id.rv_recipe_type)
    RecyclerView rv_recipe_type;

    @BindView(R.id.rl_shop_info)
    RelativeLayout rl_shop_info;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_pager_images)
    DiscreteScrollView viewPagerImages;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uuid)
    TextView tvUUid;
    @BindView(R.id.rating_bar_card)
    MyRatingBar ratingBar;
    @BindView(R.id.tv_tag_info)
    TextView tagText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_limit_info)
    TextView limitText;
    @BindView(R.id.tv_dan_num)
    NumPeopleTextView tvDanNum;
    @BindView(R.id.tv_good_num)
    NumPeopleTextView tvGoodNum;
    @BindView(R.id.tv_distance)
    NumDistanceTextView tvDistance;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    /**
     * Both adapters are created in initView. menuAdapter keeps a reference to the shared list
     * field, so showDetailDatas changes that list in place and calls notifyDataSetChanged rather
     * than building a new adapter.
     */
    PzOrderDishesDetailAdapter menuAdapter;
    PzOrderMediaAdapter scanPicAdapter;

    @BindView(R.id.rl_pz_operate_status)
    RelativeLayout rl_pz_operate_status;
    @BindView(R.id.tv_pz_operate_status)
    TextView tv_pz_operate_status;

    @BindView(R.id.rl_pz_operate)
    RelativeLayout rl_pz_operate;
    @BindView(R.id.tv_pz_operate)
    TextView tv_pz_operate;

    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * Set in initView to a PunchCombinaDataManage. getData, onResume and most callbacks use it
     * without a null check, so initView must run before onResume; the EventBus handlers do check
     * it for null.
     */
    BaseMenuFoodDataManage baseDataManage;

    /**
     * The two ids of the record. Wherever both are possible, stId is used when non-empty and
     * orderId otherwise, as in getData, onResume, showDetailDatas and joinPunch.
     */
    private String stId;
    private String orderId;
    /**
     * Order status string. It comes from the intent; when that is empty, showDetailDatas fills it
     * from the first loaded member, and the join-button rules then read it.
     */
    private String status;
    /**
     * Request code handed to every payment-page launch from this class. onActivityResult only
     * calls super, so after returning, the screen is updated by the reload in onResume.
     */
    private final int RequestCode_PayAddFood = 258;

    /**
     * Last carousel position reported by the item-changed listener in initView, kept within the
     * bounds of fileUrlsEntityList.
     */
    private int currentPos;
    private int initPosition;

    /**
     * Order passed in the intent; it is null when the extra is absent. initView checks for that,
     * but the menu handlers, joinPunch and the payment helpers read its fields directly.
     */
    private PzOrderBean pzOrderBean;
    /**
     * The record fetched by getPzById. It stays null until that request succeeds, and once set it
     * is not fetched again, so the share, like and shop-card code either guard on it or assume the
     * load has finished.
     */
    punchMainInfo issueOrder;

    @BindView(R.id.iv_fav)
    ImageView tvFav;

    @BindView(R.id.iv_right)
    ImageView tbnSwitch;

    LoadingDialog loadingDialog;

    /**
     * The first value comes from the intent's order; showDetailDatas may overwrite it from the
     * first member while status is still empty. The dishes adapter receives the value when it is
     * built, so later changes here don't reach it.
     */
    boolean isGrade;
    private int dataType;//0 餐位预定 ，1 拼桌模式，2 单点模式,3.外卖 4 自点 5.组合活动 6.组合点餐 7 商家

    /**
     * Backing list of the carousel. It is filled in initView, and the item-changed listener
     * indexes into it.
     */
    private List<FileUrlsEntity> fileUrlsEntityList = new ArrayList<>();
    /**
     * Written on the background thread in getComment and read in its post-execute step. When a
     * reply has a non-zero code, the previous total is shown again.
     */
    int totalCommentSize = 0;
    String id = "";
    private IIndexModel iIndexModel = new IndexModel();

    /**
     * Each mode predicate compares dataType with one fixed value. In this class only isBookModel,
     * isPzModel and isSingleOnce change behaviour, in delFoodCommit and selectFoodOver.
     */
    public boolean isPzModel() {
        return dataType == 1;
    }

    public boolean isBookModel() {
        return dataType == 0;
    }

    public boolean isSingleOnce() {
        return dataType == 2;
    }

    public boolean isOutFoodModel() {
        return dataType == 3;
    }

    public boolean isOutFoodSelfModel() {
        return dataType == 4;
    }


    public boolean isCombinaTion() {
        return dataType == 5;
    }

    public boolean isCombinaMenu() {
        return dataType == 6;
    }

    public boolean isBusiness() {
        return dataType == 7;
    }


    /**
     * Builds the launch intent with four extras; mid_id is stored under the "stId" key. No
     * dataType, isShowDetail, fromOrder or isPz extra is set, so initIntent falls back to 0 or
     * false for those, and dataType 0 makes isBookModel true.
     */
    public static Intent getCallingIntent(Context context, String mid_id, String orderId, String status, PzOrderBean pzOrderBean) {
        Intent intent = new Intent(context, PzOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("stId", mid_id);
        intent.putExtra("status", status);
        intent.putExtra("pzOrderBean", pzOrderBean);
        return intent;
    }

    private boolean isShowDetail;
    /**
     * fromOrder decides which id the leave and cancel dialogs send: the order's own id when true,
     * and the tapped member record's id otherwise.
     */
    private boolean fromOrder;
    private boolean isPz;
    String longitude;
    String latitude;

    /**
     * Turns on light status-bar mode as a side effect before returning the layout id to the base
     * class.
     */
    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_pz_order_detail;
    }

    /**
     * Every extra read here has a default, so a missing key gives null strings, dataType 0 and
     * false flags instead of an error. pzOrderBean is null when the serializable extra is absent.
     */
    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
        stId = getIntent().getStringExtra("stId");
        dataType = getIntent().getIntExtra("dataType", 0);
        isShowDetail = getIntent().getBooleanExtra("isShowDetail", false);
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        isPz = getIntent().getBooleanExtra("isPz", false);
        status = getIntent().getStringExtra("status");
        pzOrderBean = (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");
        longitude = SPManager.getLongitude(this);
        latitude = SPManager.getLatitude(this);
    }

    /**
     * The order of steps matters here: isGrade is copied from the order before the dishes adapter
     * is built, because the adapter takes the boolean by value.
     */
    @Override
    protected void initView() {

        if (pzOrderBean != null) {
            isGrade = pzOrderBean.isGrade;
            // Some orders carry the person under buyer rather than userVo; copying it over lets
            // later reads of userVo find it.
            if (pzOrderBean.userVo == null) {
                pzOrderBean.userVo = pzOrderBean.buyer;
            }
            // The join button text depends on isPj. Whether the button is visible is decided
            // later, in showDetailDatas.
            if (pzOrderBean.isPj()) {
                tv_pz_operate.setText("加入美食品鉴活动");
            } else {
                tv_pz_operate.setText("加入拼桌一起吃");
            }
        }
        topTitle.setText("TA们都加入了");
        // The adapter gets the shared list, this activity as its click listener, the grade flag,
        // the order and a WeakReference to the activity.
        menuAdapter = new PzOrderDishesDetailAdapter(this, list, this, isGrade, pzOrderBean, new WeakReference<>(this));
        recyclerView.setAdapter(menuAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        // The data manager receives only a weak reference to the activity, so it does not keep the
        // screen alive after the screen closes.
        baseDataManage = new PunchCombinaDataManage(new WeakReference<BaseActivity>(this), false, "", pzOrderBean);
        scanPicAdapter = new PzOrderMediaAdapter(this, pzOrderBean);
        scanPicAdapter.setOnItemClickListener(new PzOrderMediaAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {

            }
        });
        scanPicAdapter.setOnItemLongClickListener(new PzOrderMediaAdapter.OnItemLongClickListener() {
            @Override
            public void OnItemLongClickListener(int position) {

            }

        });
        viewPagerImages.setAdapter(scanPicAdapter);

        viewPagerImages.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // Only positions inside 0..size-1 are used. With three entries, a report of 3 or
                // -1 leaves currentPos unchanged and logs nothing.
                if (adapterPosition >= 0 && adapterPosition < fileUrlsEntityList.size()) {
                    FileUrlsEntity fileUrlsEntity = fileUrlsEntityList.get(adapterPosition);
                    MyLog.i(TAG, "fileurl:" + fileUrlsEntity.fileUrl + "\n" +
                            "coverUrl:" + fileUrlsEntity.coverUrl + " id:" + fileUrlsEntity.getFileId());
                    currentPos = adapterPosition;
                }
            }
        });


        // Media from the table record are copied into the carousel list, which the item-changed
        // listener also reads.
        if (pzOrderBean != null && pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.smsShareTablesMediaVoList != null) {
            fileUrlsEntityList.addAll(pzOrderBean.smsShareTablesVo.smsShareTablesMediaVoList);

        }

        // When the table record has no media, the carousel shows a single entry built from the
        // publisher's icon.
        if (pzOrderBean != null && pzOrderBean.smsShareTablesVo != null && CommonUtil.isListEmpty(pzOrderBean.smsShareTablesVo.smsShareTablesMediaVoList)) {
            FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
            fileUrlsEntity.fileType = "0";
            fileUrlsEntity.fileUrl = pzOrderBean.smsShareTablesVo.userVo.icon;
            fileUrlsEntityList.add(fileUrlsEntity);
        }
        // setData runs after both the media copy and the icon fallback, so the adapter receives
        // the final list.
        scanPicAdapter.setData(fileUrlsEntityList);
    }

    /**
     * The manager's view listener is bound before the EventBus registration, so manager callbacks
     * are wired before any event can start refershData. unBindListener undoes both steps in
     * reverse order.
     */
    @Override
    protected void initListener() {

        if (baseDataManage != null) {
            baseDataManage.bindViewListner(this);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unBindListener() {
        // Pairs with the register call in initListener; without it, EventBus would keep delivering
        // events to this activity after it closes.
        EventBus.getDefault().unregister(this);
        if (baseDataManage != null) {
            baseDataManage.unBindViewListener();
        }
    }

    /**
     * Discards any pending dish edit session before reloading. With menuCardChanges set to null,
     * the next onDelClick starts a new session through initMyNoPaidInfo and takes a fresh snapshot
     * of unpaid food.
     */
    private void refershData() {
        if (menuCardChanges != null) {
            menuCardChanges.clear();
            menuCardChanges = null;
        }
        showCommitChange(false);
        getData();
    }


    /**
     * Asks the data manager to load the record, preferring stId. Results come back asynchronously
     * through showDetailDatas.
     */
    @Override
    protected void getData() {
        if (!TextUtils.isEmpty(stId)) {
            baseDataManage.getDetailData(stId);
        } else {
            baseDataManage.getDetailData(orderId);
        }
    }


    /**
     * Fills the two-column recipe grid with the shop user's menu cards. The reply is cut to at
     * most two cards, and when none remain, two placeholder cards with isAddType 1 are shown. Five
     * records give two cards; one record gives one card.
     */
    public void selectFoodByUserId(String userId) {
        Utils.selectFoodByUserId(userId, false, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("selectFoodByUserId", "" + response);
                String str = JSONUtil.getJSONString("code", response);
                int state = Utils.getIntStr(str);
                // A code other than 0, or a network error, leaves the grid as it was.
                if (state == 0) {
                    String dataStr = JSONUtil.getJSONString("data", response);

                    List<MenuCard> menuCardList = JSONUtil.getList("records", dataStr, MenuCard.class);

                    List<MenuCard> newList = new ArrayList<>();
                    if (!CommonUtil.isListEmpty(menuCardList) && menuCardList.size() > 2) {
                        newList.addAll(menuCardList.subList(0, 2));
                    } else {
                        newList.addAll(menuCardList);
                    }
                    if (newList.size() == 0) {
                        for (int i = 0; i < 2; i++) {
                            MenuCard local = new MenuCard();
                            local.isAddType = 1;
                            newList.add(local);
                        }
                    }

                    // A new layout manager and adapter are built on every successful reply, so
                    // repeated calls replace the grid instead of adding to it.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(PzOrderDetailActivity.this, 2);
                    rv_recipe_type.setLayoutManager(gridLayoutManager);
                    RecipeTypeAdapter3 recyclerAdapter = new RecipeTypeAdapter3(PzOrderDetailActivity.this, newList, list);
                    recyclerAdapter.setBusiness(false);
                    recyclerAdapter.setListener(new RecipeTypeAdapter3.OnBuyClickListener() {
                        // The current user's member record supplies clockId and whether
                        // memberStatus is "1". Working through the branches, the last argument to
                        // UserRecipeActivity is true only when the order status is "0" or "1" and
                        // the user is either a member or passes neither food-cat check; otherwise
                        // it is false.
                        @Override
                        public void onAddBuyClick(int position, String s, int isMemberOrder) {

                            // If the current user has no member record, clockId stays null and
                            // isMemberShip stays false.
                            String clockId = null;
                            boolean isMemberShip = false;
                            for (punchPerson punchPerson : list) {
                                if (punchPerson.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                                    clockId = punchPerson.getId();
                                    if (punchPerson.memberStatus.equals("1")) {
                                        isMemberShip = true;
                                    }
                                    break;
                                }
                            }
                            if (!UserManager.getInstance().getUserInfoNew().isPassFoodCat() &&
                                    !UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
                                Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1")) ? true : false);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                if (isMemberShip) {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1")) ? true : false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                            }
                        }

                        // Delete clicks open the same recipe page with the same flag rules as
                        // onAddBuyClick; nothing is removed at this point.
                        @Override
                        public void onDeleteBuyClick(int position, String s, int isMemberOrder) {
                            String clockId = null;
                            boolean isMemberShip = false;
                            for (punchPerson punchPerson : list) {
                                if (punchPerson.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                                    clockId = punchPerson.getId();
                                    if (punchPerson.memberStatus.equals("1")) {
                                        isMemberShip = true;
                                    }
                                    break;
                                }
                            }
                            if (!UserManager.getInstance().getUserInfoNew().isPassFoodCat() &&
                                    !UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
                                Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1")) ? true : false);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                if (isMemberShip) {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1")) ? true : false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onShowError(String msg) {
                            ToastUtils.showToast(PzOrderDetailActivity.this, msg);
                        }

                        // Sends a like with 0 as the second argument. State 0 marks the card as
                        // liked in the grid adapter and shows a toast, state 500 shows the server
                        // message, and any other state changes nothing.
                        @Override
                        public void foodLikeClick(String foodId, int position) {
                            Utils.LikeFood(foodId, 0, new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    MyLog.i("test", "onerroer" + e);
                                }

                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "response:" + response);
                                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                                    if (restObjectModel.getState() == 0) {
                                        recyclerAdapter.foodLikeSuccess(position);
                                        ToastUtils.showToast(PzOrderDetailActivity.this, getResources().getString(R.string.food_like_success));
                                    } else if (restObjectModel.getState() == 500) {
                                        ToastUtils.showToast(PzOrderDetailActivity.this, restObjectModel.getMessage());
                                    }
                                }
                            });
                        }

                        // For the big-picture tap, both sides of the food-cat check choose the
                        // same flag. It comes down to: true when the user is a member and the
                        // order status is "0", "1" or "8"; false for every non-member.
                        @Override
                        public void selectBigPic(int pos, String username) {
                            String clockId = null;
                            boolean isMemberShip = false;
                            for (punchPerson punchPerson : list) {
                                if (punchPerson.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                                    clockId = punchPerson.getId();
                                    if (punchPerson.memberStatus.equals("1")) {
                                        isMemberShip = true;
                                    }
                                    break;
                                }
                            }
                            if (!UserManager.getInstance().getUserInfoNew().isPassFoodCat() &&
                                    !UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
                                if (isMemberShip) {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1") || pzOrderBean.status.equals("8")) ? true : false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                if (isMemberShip) {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1") || pzOrderBean.status.equals("8")) ? true : false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, clockId, false);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    rv_recipe_type.setAdapter(recyclerAdapter);
                }
            }
        });
    }


    /**
     * Requests the first page of 20 comments for the entity and parses the reply off the main
     * thread. Only the total count is used, shown in tvDanNum. The task is given an isViewActive
     * hook tied to thisViewActive.
     */
    private void getComment(String entityId) {
        Utils.getShareTablesComment("", entityId, 20, 1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test", "response" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {

                MyLog.i("test", "getCommentByEntityID response" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                    @Override
                    public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        String str = JSONUtil.getJSONString("code", params[0]);
                        int state = Utils.getIntStr(str);
                        if (state == 0) {
                            String dataStr = JSONUtil.getJSONString("data", params[0]);
                            totalCommentSize = Utils.getIntStr(JSONUtil.getJSONString("total", dataStr));
                            return JSONUtil.getList("records", dataStr, CommentData.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> list) {
                        tvDanNum.setNumber(totalCommentSize);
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


    /**
     * Pending dish edits of the current session. Null means no session is open: initMyNoPaidInfo
     * creates the list on the first edit, and refershData and cancelFoodCommit clear it.
     */
    List<MenuCardChange> menuCardChanges;

    /**
     * Builds the shop card from issueOrder. With a shop record, it shows the shop's name, score,
     * tags, address, likes and follow button and loads the opening hours. Without one, it uses
     * issueOrder's own name and address and shows a placeholder recipe grid.
     */
    private void getShop() {
        if (issueOrder != null && issueOrder.umsShopVo != null) {
            selectFoodByUserId(issueOrder.umsShopVo.userVo.userId);

            final String lastAccountId = SPManager.getCurrentUserId(tvFav.getContext());
            // isMine picks the owner prompts instead of the visitor messages for missing hours and
            // address, and it hides the follow button on the user's own shop.
            boolean isMine = StringUtils.equals(issueOrder.umsShopVo.userVo.userId, lastAccountId);

            Utils.getShopNoAuth(issueOrder.umsShopVo.userVo.userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    // The reply may arrive after the screen has closed, in which case the views
                    // are not touched.
                    if (!thisViewActive()) return;
                    MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.getState() == 0) {
                        ShopData shopData = JSONUtil.getData("data", response, ShopData.class);
                        // When all three slots are empty, a red prompt is shown. Otherwise each
                        // empty slot becomes "" so the concatenation does not print "null". For
                        // openTime1 "10:00-14:00" with the other two null, the text is the label,
                        // the hours and two trailing spaces.
                        if (StringUtils.isEmpty(shopData.openTime1) && StringUtils.isEmpty(shopData.openTime2) && StringUtils.isEmpty(shopData.openTime3)) {
                            tvTime.setText(new StringBuilder(isMine ? "完善营业时间" : "营业时间未完善"));
                            tvTime.setTextColor(getResources().getColor(R.color.red_point));
                        } else {
                            if (StringUtils.isEmpty(shopData.openTime1)) {
                                shopData.openTime1 = "";
                            }
                            if (StringUtils.isEmpty(shopData.openTime2)) {
                                shopData.openTime2 = "";
                            }
                            if (StringUtils.isEmpty(shopData.openTime3)) {
                                shopData.openTime3 = "";
                            }
                            tvTime.setText("营业：" + shopData.openTime1 + " " + shopData.openTime2 + " " + shopData.openTime3);
                            tvTime.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                        }
                    }
                }
            });


            imgUserTag.setImageDrawable(issueOrder.umsShopVo.userVo.getUserDrawable(imgUserTag.getContext()));
            // A resize query is added to the icon URL, asking for a version 80 pixels wide. If
            // loading fails, the empty-head image is shown.
            Glide.with(imgHead.getContext()).load(issueOrder.umsShopVo.userVo.icon + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().error(R.mipmap.icon_empty_head).into(imgHead);
            if (!TextUtils.isEmpty(issueOrder.umsShopVo.name)) {
                tvName.setText(Utils.getSimpleString(issueOrder.umsShopVo.name));
            }
            tvUUid.setText("番号 " + issueOrder.umsShopVo.userVo.inviteCode);
            ratingBar.setVisibility(View.VISIBLE);

            ratingBar.setStar(issueOrder.umsShopVo.score, false);
            if (!StringUtils.isEmpty(issueOrder.umsShopVo.tags1)) {
                tagText.setText(issueOrder.umsShopVo.tags1);
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(issueOrder.umsShopVo.longitude)) {
                // The distance is set only when a longitude exists; the latitude is passed without
                // its own check.
                tvDistance.setLoLat(issueOrder.umsShopVo.longitude, issueOrder.umsShopVo.latitude);
            }
            if (StringUtils.isEmpty(issueOrder.umsShopVo.address)) {
                tvAddress.setText(isMine ? "完善餐厅地址" : "用餐地址未完善");
                tvAddress.setTextColor(getResources().getColor(R.color.red_point));
            } else {
                tvAddress.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                // The address line joins province, city, town and street with no separators. Only
                // the street field decides whether the red prompt appears.
                tvAddress.setText("地址：" + issueOrder.umsShopVo.province +
                        issueOrder.umsShopVo.city + issueOrder.umsShopVo.town + issueOrder.umsShopVo.address);
            }
            // The like counter is hidden at zero, and the thumb icon follows isLike.
            // shareTablesLike later updates both in the same way.
            if (issueOrder.likeNum > 0) {
                tvGoodNum.setNumber(issueOrder.likeNum);
                tvGoodNum.setVisibility(View.VISIBLE);
            } else {
                tvGoodNum.setVisibility(View.GONE);
            }
            if (issueOrder.isLike) {
                imgGood.setBackgroundResource(R.mipmap.icon_greated_livestream);
            } else {
                imgGood.setBackgroundResource(R.mipmap.icon_great_livestream_black);
            }
            tvFav.setVisibility(isMine ? View.GONE : View.VISIBLE);
            tvFav.setImageResource(issueOrder.umsShopVo.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
            tvFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unfollowing asks for confirmation, while following happens at once. Both
                    // paths pass the current isCollect to onFavShopUserClick, which flips it after
                    // the server agrees.
                    if (issueOrder.umsShopVo.userVo.isCollect) {
                        Dialog dialog = new CustomDialog.Builder(view.getContext())
                                .setMessage("确认取消关注吗？")
                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        onFavShopUserClick(issueOrder.umsShopVo.userVo.isCollect, issueOrder.umsShopVo.userVo.userId);
                                    }
                                }).create();
                        dialog.show();
                    } else {
                        onFavShopUserClick(issueOrder.umsShopVo.userVo.isCollect, issueOrder.umsShopVo.userVo.userId);
                    }


                }
            });

        } else {

            // Without a shop record, the shop-only rows are hidden and tvAddress2 is shown in
            // place of tvAddress.
            Glide.with(imgHead.getContext()).load("").asBitmap().error(R.mipmap.icon_empty_head).into(imgHead);
            if (!TextUtils.isEmpty(issueOrder.shopName)) {
                tvName.setText(Utils.getSimpleString(issueOrder.shopName));
            }
            tvUUid.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tagText.setVisibility(View.GONE);
            limitText.setVisibility(View.GONE);

            tvTime.setVisibility(View.GONE);
            tvAddress2.setVisibility(View.VISIBLE);
            // Each address part defaults to "" so a missing part drops out. With province "P",
            // city null, town "T" and address "A", the line reads the label followed by "PTA".
            String province = "";
            if (!TextUtils.isEmpty(issueOrder.province)) {
                province = issueOrder.province;
            }
            String city = "";
            if (!TextUtils.isEmpty(issueOrder.city)) {
                city = issueOrder.city;
            }
            String town = "";
            if (!TextUtils.isEmpty(issueOrder.town)) {
                town = issueOrder.town;
            }
            String address = "";
            if (!TextUtils.isEmpty(issueOrder.address)) {
                address = issueOrder.address;
            }
            tvAddress2.setText("地址：" + province +
                    city + town + address);

            if (!StringUtils.isEmpty(issueOrder.longitude)) {
                tvDistance.setLoLat(issueOrder.longitude, issueOrder.latitude);
            }

            final String lastAccountId = SPManager.getCurrentUserId(tvFav.getContext());
            boolean isMine = StringUtils.equals(issueOrder.userVo.userId, lastAccountId);
            // In this branch, ownership is judged from issueOrder.userVo. The follow icon is set,
            // but no click listener is attached here.
            tvFav.setVisibility(isMine ? View.GONE : View.VISIBLE);
            tvFav.setImageResource(issueOrder.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);

            // Two placeholder cards with isAddType 1 fill the grid, and no click listener is set
            // on this adapter.
            List<MenuCard> newList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                MenuCard local = new MenuCard();
                local.isAddType = 1;
                newList.add(local);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rv_recipe_type.setLayoutManager(gridLayoutManager);
            RecipeTypeAdapter3 recyclerAdapter = new RecipeTypeAdapter3(this, newList, list);
            recyclerAdapter.setBusiness(false);
            rv_recipe_type.setAdapter(recyclerAdapter);

        }
    }

    /**
     * Runs on every resume, so returning from the payment or recipe pages reloads the record. An
     * empty orderId ends with initErrorData even when stId is set. Comments are fetched only when
     * stId is present.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isEmpty(orderId)) {
            baseDataManage.initErrorData();
            return;
        }
        if (!TextUtils.isEmpty(stId)) {
            baseDataManage.getDetailData(stId);
            getComment(stId);
        } else {
            baseDataManage.getDetailData(orderId);
        }

    }

    /**
     * Like icon. getShop sets its first background, and shareTablesLike swaps it after each
     * successful toggle.
     */
    @BindView(R.id.img_good)
    ImageView imgGood;

    private IOrderModel iOrderModel = new OrderModel();


    /**
     * A fast-click guard drops rapid repeat taps before any case runs. The share icon and fl_share
     * open the same share page with entity type 43, but only fl_share checks the network first.
     */
    @OnClick(value = {R.id.fl_dan, R.id.iv_right, R.id.tv_comment, R.id.ll_head, R.id.rl_recipe, R.id.fl_share, R.id.rl_good, R.id.top_plane})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_right:
                if (issueOrder == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.issueOrder = issueOrder;
                shareModel.entityType = String.valueOf(43);
                new Navigator().navigateToSharePage(PzOrderDetailActivity.this, shareModel, null);
                break;
            case R.id.fl_share:
                toShareData();
                break;
            case R.id.top_plane:
                this.onBackPressed();
                break;
            case R.id.tv_comment:
            case R.id.fl_dan:
                toCommentData();
                break;
            case R.id.rl_good:
                shareTablesLike();
                break;
            case R.id.ll_head:
                // Needs the shop record. The current user's member id, or null when there is none,
                // goes to the recipe page together with canDiancai.
                if (issueOrder == null || issueOrder.umsShopVo == null) {
                    return;
                }
                String id = null;
                for (punchPerson punchPerson : list) {
                    if (punchPerson.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                        id = punchPerson.getId();

                        break;
                    }
                }

                Intent intent = UserRecipeActivity.getCallingIntent(PzOrderDetailActivity.this, issueOrder.umsShopVo.userId, id, canDiancai);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rl_recipe:
                // Users with seller power get the seller detail page and everyone else gets the
                // menu detail page. Both pages receive the order's stId, id, status and the order
                // itself.
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    Intent intent1 = PzSellerOrderDetailActivity.getCallingIntent(view.getContext(), pzOrderBean.stId, pzOrderBean.id, pzOrderBean.status, pzOrderBean);
                    view.getContext().startActivity(intent1);
                } else {
                    Intent intent1 = PzOrderMenuDetailActivity.getCallingIntent(view.getContext(), pzOrderBean.stId, pzOrderBean.id, pzOrderBean.status, pzOrderBean);
                    view.getContext().startActivity(intent1);
                }


                break;
        }


    }

    /**
     * The server call toggles the like, and local state changes only after an ok reply. The toast
     * is chosen from the state before the flip, and the count stops at zero: isLike true with
     * likeNum 1 becomes false with 0, which hides the counter.
     */
    private void shareTablesLike() {
        Utils.shareTablesLike(issueOrder.id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                MyLog.i(getLogTag(), "shareTablesLike:" + response);
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel data = Utils.getRestObjectFromString(response);
                if (data.isOk()) {
                    if (issueOrder.isLike) {
                        showToastMessage("已取消点赞");
                    } else {
                        showToastMessage("已点赞");
                    }
                    issueOrder.isLike = !issueOrder.isLike;

                    if (issueOrder.isLike) {
                        issueOrder.likeNum += 1;
                        imgGood.setBackgroundResource(R.mipmap.icon_greated_livestream);

                    } else {
                        issueOrder.likeNum -= 1;
                        if (issueOrder.likeNum < 0) {
                            issueOrder.likeNum = 0;

                        }
                        imgGood.setBackgroundResource(R.mipmap.icon_great_livestream_black);

                    }

                    if (issueOrder.likeNum > 0) {
                        tvGoodNum.setNumber(issueOrder.likeNum);
                        tvGoodNum.setVisibility(View.VISIBLE);
                    } else {
                        tvGoodNum.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void toShareData() {
        if (issueOrder == null) {
            return;
        }
        // Sharing is skipped when there is no record or no network.
        if (isNoNetWork()) return;
        ShareModel shareModel = new ShareModel();
        shareModel.issueOrder = issueOrder;
        shareModel.entityType = String.valueOf(43);
        new Navigator().navigateToSharePage(PzOrderDetailActivity.this, shareModel, null);
    }

    private void toCommentData() {
        if (pzOrderBean == null) {
            return;
        }
        // The comment page reads description, so an empty one is filled from the table record
        // before navigating.
        if (TextUtils.isEmpty(pzOrderBean.description)) {
            if (pzOrderBean.smsShareTablesVo != null) {
                pzOrderBean.description = pzOrderBean.smsShareTablesVo.description;
            }
        }
        new Navigator().navigateToPzTopicCommentSimpleActivity(this, pzOrderBean);
    }


    /**
     * Drops the pending edits and resets the adapter counters without any server call. With
     * nothing pending, it does nothing.
     */
    private void cancelFoodCommit() {

        if (menuCardChanges == null || menuCardChanges.size() == 0) {
            return;
        }
        menuCardChanges.clear();
        menuCardChanges = null;
        menuAdapter.reSetChangeNum();
    }

    /**
     * Snapshot of the current user's unpaid dishes, taken when an edit session starts.
     * delFoodCommit treats a positive count as an addition that has to be paid.
     */
    private int myNoPaidNum;
    private double myNoPaidPrice;

    @Override
    public void onAddOrderArrive(PzOrderBean orderId, int type) {
        addOrderArrive(this, orderId, type);

    }

    /**
     * @param type 1.确认到达    0.我出发
     */
    private void addOrderArrive(Context context, PzOrderBean bean, int type) {

        // The coordinates sent to the server come from this preferences file, separately from the
        // SPManager address fields.
        SharedPreferences sharedPreferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        // Arrival (type 1) needs location turned on and a distance of at most 300. The distance
        // comes from umsShopVo, then umsShopVo1, then the order's own coordinates, and stays 0,
        // which passes, when none exist. A distance of 450 shows the dialog and stops; 120 goes
        // ahead.
        if (type == 1) {
            if (!PremissionNewUtils.isOPen2(context)) {
                Dialog dialog = new CustomDialog.Builder(context)
                        .setTitle("开启位置")
                        .setMessage("开启位置后确认到达")
                        .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivity(intent);
                            }
                        }).create();
                // Not cancelable, so the user has to pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            long distance = 0;
            if (bean.umsShopVo != null) {
                distance = DistanceUtils.getDistance(context, bean.umsShopVo.longitude, bean.umsShopVo.latitude);
            } else if (bean.umsShopVo1 != null) {
                distance = DistanceUtils.getDistance(context, bean.umsShopVo1.longitude, bean.umsShopVo1.latitude);
            } else if (!TextUtils.isEmpty(bean.longitude) && !TextUtils.isEmpty(bean.latitude)) {
                distance = DistanceUtils.getDistance(context, bean.longitude, bean.latitude);
            }
            if (distance > 300) {
                new ConfirmDialog.Builder(context)
                        .setMessage("我已到达现场\n系统检测到距离目的地大于300米，请在距目的地小于300米再操作。")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                return;
            }
        }

        // Type 0 skips all checks above and is sent at once. The type is sent as a string.
        Map<String, String> params = new ArrayMap<>();
        params.put("province", SPManager.getCurrentUserProvince(context));
        params.put("address", SPManager.getCurrentUserPoi(context));
        params.put("city", SPManager.getCurrentUserCity(context));
        params.put("town", SPManager.getCurrentUserTown(context));
        params.put("latitude", sharedPreferences.getString("USER_LATITUDE", ""));
        params.put("longitude", sharedPreferences.getString("USER_LONGITUDE", ""));
        params.put("orderId", bean.id);
        params.put("type", type + "");
        Utils.addOrderArrive(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addOrderArrive", "onResponse:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // On success, the toast matches the type and the record reloads. Network errors
                // and refusals show nothing.
                if (restObjectModel.isOk()) {
                    if (type == 0) {
                        ToastUtils.showToast(context, "我已出发");
                    } else if (type == 1) {
                        ToastUtils.showToast(context, "我已到达");
                    }
                    getData();
                }
            }
        });

    }

    @Override
    public void onShowDetail(ImageView imageView, int row, int pos) {
        // Rows with isHead 8 are headers, not dishes. They are left out of menuCards and
        // subtracted from the tapped position. headerNum counts only the headers before pos.
        // Example: two members, each with one header and two dishes,
        // give rows H,D,D,H,D,D; tapping pos 5 gives 5 - 2 = 3, the fourth dish in menuCards.
        ArrayList<MenuCard> menuCards = new ArrayList<>();
        int headerNum = 0;
        int index = 0;
        for (punchPerson personInfo : list) {
            List<FoodCartInfo> listfoodinfo = personInfo.getFoodCartVoList();
            for (FoodCartInfo foodInfo : listfoodinfo) {
                if (foodInfo.isHead == 8) {
                    if (index < pos) {
                        headerNum++;
                    }
                } else {
                    menuCards.add(foodInfo.getFoodVo());
                }
                index++;

            }
        }
        baseDataManage.showFoodPicDetail(menuCards, pos - headerNum);
    }

    private void goAddNewFood(String foodId) {
        baseDataManage.goAddNewFood(foodId);
    }

    /**
     * needDialog false only dismisses the loading dialog. True shows a success message that
     * depends on willPay and then reloads, which also drops the pending edits.
     */
    @Override
    public void updataFoodForNoPaySuccess(boolean willPay, boolean needDialog) {
        if (!needDialog) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissSuccessMsg(willPay ? "耶～ 搞定了" : "已减菜");
            }
            refershData();
        }

    }

    public void showCommitChange(boolean show) {

    }

    /**
     * Only members trigger a reload; for others, the screen is left as it is.
     */
    @Override
    public void cancelFoodOver(boolean isMember, String message) {
        if (isMember) {
            refershData();
        }

    }

    @Override
    public void showPhoneView(boolean rider, String phone, String userId, String buyId, String shopId) {
        MyLog.i("testphone", "show:" + rider + " rider:" + userId + " selle:" + buyId + " name:" + shopId);
    }

    @Override
    public void showSinglePunchTips(int order_type, String orderId) {

    }


    /**
     * An addition needs checkCanAddFood to pass. Allowed additions go through onDelClick with num
     * 1, and a refusal just reloads the record.
     */
    @Override
    public void onaddClick(int pos, int cartPos, String food_id, String cart_id, String order_id, String remark) {
        boolean cancanAdd = baseDataManage.checkCanAddFood();
        if (cancanAdd) {
            onDelClick(pos, cartPos, food_id, cart_id, order_id, 1, remark, "", 0, "");
        } else {
            getData();
        }
    }

    /**
     * Returns the first entry for this cart and food whose changeNum is not zero. An entry that
     * nets to zero is skipped: +1 then -1 leaves changeNum 0, so the next +1 adds a new entry
     * instead of reusing the old one.
     */
    public int getPositionForList(String foodId, String cartId) {
        if (menuCardChanges != null && menuCardChanges.size() > 0) {

            for (int i = 0; i < menuCardChanges.size(); i++) {
                boolean isSames = menuCardChanges.get(i).isSame(cartId, foodId);
                if (isSames && menuCardChanges.get(i).changeNum != 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Starts an edit session: the unpaid count and price are read for the current user before the
     * empty change list is created.
     */
    private void initMyNoPaidInfo() {
        String lastAccountId = SPManager.getCurrentUserId(this);
        myNoPaidNum = getMyNoPaidFoodNum(lastAccountId);
        myNoPaidPrice = getMyNoPaidFoodPrice(lastAccountId);
        menuCardChanges = new ArrayList<>();
    }


    /**
     * Merges a dish change into the session and sends it at once. An open entry gets num added to
     * changeNum and remainNum, so changeNum 2 and remainNum 5 with num -1 become 1 and 4. A new
     * removal entry needs checkCanDelFood to allow it, and its remainNum is the cart total plus
     * num: total 3 with num -1 gives 2.
     */
    @Override
    public void onDelClick(int pos, int cartPos, String food_id, String cart_id, String orderId, int num, String remarkText, String extraParam, int extraNum, String extraText) {

        if (menuCardChanges == null) {
            initMyNoPaidInfo();
        }

        int positionForList = getPositionForList(food_id, cart_id);
        if (positionForList != -1) {
            menuCardChanges.get(positionForList).changeNum = menuCardChanges.get(positionForList).changeNum + num;

            menuCardChanges.get(positionForList).remainNum += num;


        } else {

            if (num < 0) {
                boolean cancanDel = baseDataManage.checkCanDelFood(remarkText);
                if (!cancanDel) {
                    return;
                }
            }
            MenuCardChange menuCardChange = new MenuCardChange();
            menuCardChange.changeNum = num;
            menuCardChange.food_id = food_id;
            menuCardChange.cart_id = cart_id;
            menuCardChange.order_id = orderId;
            // pos and cartPos index into list and into the member's cart list, so they must match
            // the rows the adapter showed.
            menuCardChange.remainNum = list.get(pos).getFoodCartVoList().get(cartPos).getTotalNum() + num;
            menuCardChanges.add(menuCardChange);

        }
        // The adapter count changes before the server replies; addPzFood reloads afterwards so the
        // shown count matches the server.
        menuAdapter.changeNum(pos, cartPos, num, food_id);

        addPzFood(orderId, food_id, num);
    }

    /**
     * Sends a single change as {id, omsOrderItemFormList:[{foodId, num}]}. Any reply, success or
     * not, triggers getData. A network error only logs, so the count shown early stays until the
     * next reload.
     */
    private void addPzFood(String orderId, String foodId, int num) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> foodMap = new HashMap<>();
        foodMap.put("foodId", foodId);
        foodMap.put("num", num);

        list.add(foodMap);

        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("id", orderId);
        orderMap.put("omsOrderItemFormList", list);

        Utils.addPzFood(orderMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() != 0) {
                    ToastUtils.showToast(PzOrderDetailActivity.this, restObjectModel.getMessage());
                }
                getData();
            }
        });
    }

    @Override
    public void foodLikeClick(String foodId, int position) {
        Utils.LikeFood(foodId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                Utils.getRestObjectFromString(response);
            }
        });
    }

    @Override
    public void addNewFood(String foodId) {
        goAddNewFood(foodId);
    }

    /**
     * Sends the whole session in one request. In pz mode, the target is the current user's clock
     * id instead of orderId. Entries with changeNum 0 are left out. Any positive change or any
     * unpaid dish counts as an addition, which opens the payment page with the unpaid cards; pure
     * removals go through updataFoodForNoPay behind a loading dialog. Changes [+1, -2, 0] give two
     * entries and a payment page.
     */
    private void delFoodCommit() {

        if (menuCardChanges == null || menuCardChanges.size() == 0) {
            return;
        }
        String baseOrderId = orderId;
        String lastaccountId = SPManager.getCurrentUserId(this);
        String changeOrderId = baseOrderId;
        if (isPzModel()) {
            changeOrderId = baseDataManage.getMyClockId(lastaccountId);
        }


        List<Map<String, Object>> list = new ArrayList<>();
        boolean isAdd = false;
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).changeNum != 0) {
                list.add(menuCardChanges.get(i).getChangeMap(false, isPzModel(), menuCardChanges.get(i).order_id));
            }
            if (menuCardChanges.get(i).changeNum > 0) {
                isAdd = true;
            }
        }
        if (myNoPaidNum > 0) {
            isAdd = true;
        }
        // Nothing is sent when every entry nets to zero, even if unpaid dishes exist.
        if (list.size() == 0) {
            return;
        }
        String json = JSON.toJSONString(list);
        MyLog.i("testupdataFood", "id:" + changeOrderId + "changeJson:" + json);
        // Modes other than pz, single or booking send nothing.
        if (isPzModel() || isSingleOnce()) {
            if (isAdd) {
                ArrayList<MenuCard> myNoPaidFoodCard = getMyNoPaidFoodCard(lastaccountId);
                ArrayList<MenuCard> menuCards = new ArrayList<>();

                if (myNoPaidFoodCard != null && myNoPaidFoodCard.size() > 0) {
                    menuCards.addAll(myNoPaidFoodCard);
                }

                baseDataManage.goToPayPage(changeOrderId, baseDataManage.getMyMenuId(), menuCards, RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(changeOrderId));
            } else {


                loadingDialog = LoadingDialog.show(this, "", false, null);

                baseDataManage.updataFoodForNoPay(changeOrderId, json, isAdd);
            }
        } else if (isBookModel()) {
            if (isAdd) {

                ArrayList<MenuCard> myNoPaidFoodCard = getMyNoPaidFoodCard(SPManager.getCurrentUserId(this));
                ArrayList<MenuCard> menuCards = new ArrayList<>();
                if (myNoPaidFoodCard != null && myNoPaidFoodCard.size() > 0) {
                    menuCards.addAll(myNoPaidFoodCard);
                }

                baseDataManage.goToPayPage(changeOrderId, baseDataManage.getMyMenuId(), menuCards, RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(changeOrderId));
            } else {

                // Same flow as the pz branch, except that the loading dialog's third argument is
                // true.
                loadingDialog = LoadingDialog.show(this, "", true, null);

                baseDataManage.updataFoodForNoPay(changeOrderId, json, isAdd);
            }
        }


    }

    /**
     * After confirmation, the seller cancel is sent. Success posts a PzChangeModel and closes the
     * screen, a refusal shows the server message, and transport or parsing failures show nothing.
     */
    private void cancelOrderForSeller() {

        Dialog dialog = new CustomDialog.Builder(this)
                .setMessage("取消该订单")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        iOrderModel.cancelBySeller(PzOrderDetailActivity.this, orderId, new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData data) {
                                if (data != null && data.isSuccess()) {
                                    MyLog.i("cancelBySeller", "cancelBySeller success");
                                    showToastMessage("订单已取消");
                                    EventBus.getDefault().post(new PzChangeModel());
                                    finish();
                                } else if (data != null) {
                                    showToastMessage(data.showMsg());
                                }
                            }

                            @Override
                            public void failure() {

                            }

                            @Override
                            public void parsingError(String message) {

                            }
                        });
                    }
                }).create();
        dialog.show();
    }

    /**
     * Status "1" or "0" picks the dialog text, and the status value is sent unchanged; any other
     * status gives an empty message. Success reloads.
     */
    private void checkGrade(String id, String status) {

        String message = "";
        if (status.equals("1")) {
            message = "拒绝到店评级";
        } else if (status.equals("0")) {
            message = "同意到店评级";
        }

        Dialog dialog = new CustomDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        iOrderModel.checkGrade(PzOrderDetailActivity.this, id, status, new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData data) {
                                if (data != null && data.isSuccess()) {
                                    MyLog.i("checkGrade", "checkGrade success");
                                    getData();
                                } else if (data != null) {
                                    showToastMessage(data.showMsg());
                                }
                            }

                            @Override
                            public void failure() {

                            }

                            @Override
                            public void parsingError(String message) {

                            }
                        });
                    }
                }).create();
        dialog.show();
    }


    /**
     * Pauses the main video only when its holder and media player exist, so playback stops when
     * the user leaves the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (scanPicAdapter != null && scanPicAdapter.mainVideoViewHolder != null && scanPicAdapter.mainVideoViewHolder.mMediaPlayer != null) {
            scanPicAdapter.pauseVideo(scanPicAdapter.mainVideoViewHolder);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds a JSON array of the cards whose selectNum is above 0, writing the count as both num
     * and selectNum. Null gives null, and an empty or all-zero list gives "[]". Cards with
     * selectNum 2 and 0 produce one element with num 2.
     */
    public String getSelectFoodJson(List<MenuCard> menuCards) {
        if (menuCards == null) {
            return null;
        }
        List<Map<String, Object>> selectFoodList = new ArrayList<>();
        for (int i = 0; i < menuCards.size(); i++) {
            if (menuCards.get(i).selectNum > 0) {
                Map<String, Object> foodInfoMap = new ArrayMap<>();
                foodInfoMap.put("food_id", menuCards.get(i).getFoodId());
                foodInfoMap.put("num", menuCards.get(i).selectNum);
                foodInfoMap.put("selectNum", menuCards.get(i).selectNum);
                foodInfoMap.put("price", menuCards.get(i).price);
                foodInfoMap.put("discount", menuCards.get(i).discount);
                selectFoodList.add(foodInfoMap);
            }
        }
        return JSON.toJSONString(selectFoodList);
    }

    /**
     * Joins the non-standard values in the fixed order spicy, salt, oil, sugar, cook, ice, three
     * spaces apart, then trims. A remark with spicy "A", salt at the standard value and ice "B"
     * gives "A   B". Empty input, a map that cannot be parsed, or all standard values return the
     * standard label.
     */
    public String getRemarkString(String remark) {
        if (StringUtils.isEmpty(remark)) {
            return "标准";
        }
        StringBuilder remarkBuilder = new StringBuilder();
        Map<?, ?> remarkMap = JSONUtil.getMap(remark);
        if (remarkMap == null) {
            return "标准";
        }
        if (remarkMap.get("spicy") != null && !StringUtils.equals("" + remarkMap.get("spicy"), "标准")) {
            remarkBuilder.append(remarkMap.get("spicy"));
            remarkBuilder.append("   ");
        }
        if (remarkMap.get("salt") != null && !StringUtils.equals("" + remarkMap.get("salt"), "标准")) {
            remarkBuilder.append(remarkMap.get("salt"));
            remarkBuilder.append("   ");
        }
        if (remarkMap.get("oil") != null && !StringUtils.equals("" + remarkMap.get("oil"), "标准")) {
            remarkBuilder.append(remarkMap.get("oil"));
            remarkBuilder.append("   ");
        }
        if (remarkMap.get("sugar") != null && !StringUtils.equals("" + remarkMap.get("sugar"), "标准")) {
            remarkBuilder.append(remarkMap.get("sugar"));
            remarkBuilder.append("   ");
        }
        if (remarkMap.get("cook") != null && !StringUtils.equals("" + remarkMap.get("cook"), "标准")) {
            remarkBuilder.append(remarkMap.get("cook"));
            remarkBuilder.append("   ");
        }
        if (remarkMap.get("ice") != null && !StringUtils.equals("" + remarkMap.get("ice"), "标准")) {
            remarkBuilder.append(remarkMap.get("ice"));
            remarkBuilder.append("   ");
        }
        if (remarkBuilder.length() != 0 && remarkBuilder.toString().trim().length() != 0) {
            return remarkBuilder.toString().trim();
        }
        return "标准";
    }

    /**
     * Reads only the no_add key; a missing, empty or standard value returns the "none" label. A
     * non-empty result is returned without trimming.
     */
    public String getNoRemarkString(String remark) {
        if (StringUtils.isEmpty(remark)) {
            return "无";
        }
        StringBuilder remarkBuilder = new StringBuilder();
        Map<?, ?> remarkMap = JSONUtil.getMap(remark);
        if (remarkMap == null) {
            return "无";
        }
        if (remarkMap.get("no_add") != null && !StringUtils.equals("" + remarkMap.get("no_add"), "标准")) {
            remarkBuilder.append(remarkMap.get("no_add"));
        }
        if (StringUtils.isEmpty(remarkBuilder.toString().trim())) {
            return "无";
        }
        return remarkBuilder.toString();
    }

    /**
     * These three read the current user's unpaid dishes from the data manager. delFoodCommit and
     * selectFoodOver use them to add earlier unpaid dishes to a payment.
     */
    public int getMyNoPaidFoodNum(String myUserId) {
        return baseDataManage.getMyNoPaidFoodNum(myUserId);
    }

    public double getMyNoPaidFoodPrice(String myUserId) {
        return baseDataManage.getMyNoPaidFoodPrice(myUserId);
    }

    public ArrayList<MenuCard> getMyNoPaidFoodCard(String myUserId) {
        return baseDataManage.getMyNoPaidFoodCard(myUserId);
    }

    /**
     * pos and num are not passed on; the manager gets the payment request code and true.
     */
    @Override
    public void toPayNoPaidOrder(String order_id, String menuId, ArrayList<MenuCard> orderFoodList, int pos, int num) {
        baseDataManage.toPayNoPaidOrder(order_id, menuId, orderFoodList, RequestCode_PayAddFood, true);
    }

    /**
     * Runs on the main thread. Only an event whose clockId equals orderId reloads, so events for
     * other orders are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pzChangeEvent(PzChangeModel pzChangeModel) {
        if (baseDataManage != null) {
            MyLog.i("testPzEvent", "clockId:" + pzChangeModel.clockId + " orderId" + orderId);
            if (StringUtils.equals(pzChangeModel.clockId, orderId)) {
                refershData();
            }
        }
    }

    /**
     * POSTING delivers on the poster's thread, so each reload is wrapped in runOnUiThread. The
     * listed change types reload only when changeValue equals orderId, type 58 always reloads, and
     * type 60 reloads when includeClock returns true for changeValue. Other types, including the
     * 32 posted by joinPunching, do nothing here.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void orderIsChange(SomethingChangEvent somethingChangEvent) {
        MyLog.i("test", somethingChangEvent.changeType + "接收到刷新事件：" + orderId + "  value:" + somethingChangEvent.changeValue);
        if (somethingChangEvent.changeType == 4
                || somethingChangEvent.changeType == 5
                || somethingChangEvent.changeType == 11
                || somethingChangEvent.changeType == 19
                || somethingChangEvent.changeType == 21
                || somethingChangEvent.changeType == 57
                || somethingChangEvent.changeType == 59) {
            if (StringUtils.equals(somethingChangEvent.changeValue, orderId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }
        } else if (somethingChangEvent.changeType == 58) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refershData();
                }
            });
        } else if (somethingChangEvent.changeType == 60) {
            if (baseDataManage != null && baseDataManage.includeClock(somethingChangEvent.changeValue)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }
        }
    }

    /**
     * Only type 10 messages for the current user's own clock id reload the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttMsg(MqttModelGet mqttModelGet) {
        if (mqttModelGet == null) {
            return;
        }
        MqttModel get = mqttModelGet.getMqttModl();
        if (get.type == 10) {
            if (baseDataManage != null && (StringUtils.equals(get.entityId, baseDataManage.getMyClockId(SPManager.getCurrentUserId(this))))) {
                refershData();
            }
        }
    }

    /**
     * Handles the end of dish selection (resultType 8). pz mode pays into the user's clock id.
     * Single mode does the same when the user's menu user id is empty or matches the event's, and
     * uses null otherwise. Other modes keep orderId. Each card gets otherDiscount and hours 1, and
     * the JSON carries changeSelectNum as num.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectFoodOver(SelectFoodOver selectFoodOver) {
        MyLog.i("testSelectFood", "select over");
        if (selectFoodOver.resultType == 8) {
            //结束点餐 去支付 如果是拼桌模式下的支付需要更换order_id 去支付那个
            String finalClockid = orderId;
            if (isPzModel()) {
                finalClockid = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this));
            } else if (isSingleOnce()) {
                String mySelectFoodMenuUserId = baseDataManage.getMySelectFoodMenuUserId(SPManager.getCurrentUserId(this));
                if (StringUtils.isEmpty(mySelectFoodMenuUserId) || StringUtils.equals(mySelectFoodMenuUserId, selectFoodOver.menuUserId)) {
                    finalClockid = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this));
                } else {
                    finalClockid = null;
                }
            } else {
                MyLog.i("testSelectFood", "select  no pz");
            }
            MyLog.i("test", "baseOrderId:" + orderId + " changeOrderId:" + finalClockid);
            ArrayList<MenuCard> orderFoodList = selectFoodOver.menuCards;

            ArrayList<MenuCard> myNoPaidFoodCard = getMyNoPaidFoodCard(SPManager.getCurrentUserId(this));
            if (myNoPaidFoodCard != null) {
                // The unpaid cards are added to the list object carried by the event, so the
                // event's own list grows too.
                orderFoodList.addAll(myNoPaidFoodCard);
            }

            List<Map<String, Object>> orderFoods = new ArrayList<>();
            for (int i = 0; i < orderFoodList.size(); i++) {
                orderFoodList.get(i).otherDiscount = menuAdapter.changeNumHaveDiscount(orderFoodList.get(i).getFoodId());
                orderFoodList.get(i).hours = 1;
                Map<String, Object> orderFoodMap = new ArrayMap<>();
                orderFoodMap.put("foodId", orderFoodList.get(i).getFoodId());
                orderFoodMap.put("orderId", finalClockid);
                orderFoodMap.put("num", orderFoodList.get(i).changeSelectNum);
                orderFoods.add(orderFoodMap);
            }
            String orderFoodJson = JSON.toJSONString(orderFoods);
            if (baseDataManage != null) {
                baseDataManage.goToPayPage(finalClockid, selectFoodOver.menuId, orderFoodList, RequestCode_PayAddFood, orderFoodJson);
            }
        }
    }


    @Override
    public void showToastMsgImp(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void setAdapterDelAddNum(int pos, int num) {
        menuAdapter.setAllChangeNum(pos, num);
    }

    @Override
    public void showDetailData(List<FoodCartInfo> cartInfos) {
        if (!thisViewActive()) return;
        hindEmptyView();
        if (cartInfos != null && cartInfos.size() > 0) {
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    public void setInitLocation(double one, double two, double three, double four, double five, double six) {

    }

    /**
     * Loads issueOrder once; any later call returns at once, so the shop card is filled only by
     * the first successful load. Success passes control to getShop.
     */
    public void getPzById(String id) {
        if (issueOrder != null) {
            return;
        }
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);

                    getShop();
                }
            }
        });
    }


    /**
     * Member records shown by the dishes adapter and searched by the recipe, join and menu
     * handlers for the current user. The list is refilled in place and never replaced.
     */
    List<punchPerson> list = new ArrayList<>();

    boolean canDiancai = false;

    /**
     * An empty result only shows the empty view. Otherwise the method refills list, gives the
     * adapter the record id, starts both record loads, and decides the join button from the order
     * status and the current user's membership.
     */
    @Override
    public void showDetailDatas(List<punchPerson> punchPersonInfos) {
        if (!thisViewActive()) {
            return;
        }
        hindEmptyView();
        if (punchPersonInfos != null && punchPersonInfos.size() > 0) {
            list.clear();
            list.addAll(punchPersonInfos);
            menuAdapter.notifyDataSetChanged();
            //查询接口
            if (!TextUtils.isEmpty(stId)) {
                menuAdapter.setOrderId(stId);
                baseDataManage.getPzById(stId);
                getPzById(stId);
            } else {
                menuAdapter.setOrderId(orderId);
                baseDataManage.getPzById(orderId);
                getPzById(orderId);
            }
            boolean statusSet = false;
            String memberStatus = "";
            String lastAccountId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            for (punchPerson punchPerson : list) {
                // status and isGrade are taken from the first member, and only while status is
                // empty. The loop stops at the current user's record, which supplies memberStatus.
                if (TextUtils.isEmpty(status)) {
                    status = punchPerson.status;
                    isGrade = punchPerson.isGrade;
                }
                if (punchPerson.buyer.userId.equals(lastAccountId)) {
                    memberStatus = punchPerson.memberStatus;
                    statusSet = true;
                    break;
                }
            }
            // Before joining, pending unpaid orders are checked. If there are any, the user is
            // offered to pay the first one through payOrder; if there are none, joinPunch runs. A
            // network error only logs.
            rl_pz_operate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.getNoPayOrderList(new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            MyLog.i("test", "response錯誤:" + e.toString());
                        }

                        @Override
                        public void onResponse(String response) {


                            MyLog.i("getNoPayOrderList", "response:" + response);
                            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<NoPayOrderVo>>() {
                                @Override
                                public List<NoPayOrderVo> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                                    int code = Integer.parseInt(JSONUtil.getJSONString("code", strings[0]));
                                    if (code == 0) {
                                        String data = JSONUtil.getJSONString("data", strings[0]);
                                        return JSONUtil.getList("records", data, NoPayOrderVo.class);
                                    }
                                    return null;
                                }
                            }).setPostExecute(new IPostExecute<List<NoPayOrderVo>>() {
                                @Override
                                public void onPostExecute(List<NoPayOrderVo> list) {
                                    if (!CommonUtil.isListEmpty(list)) {
                                        Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this)
                                                .setMessage("您有" + list.size() + "个订单待支付")
                                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();

                                                    }
                                                })
                                                .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        payOrder(list.get(0).order_id);
                                                    }
                                                }).create();
                                        dialog.show();
                                    } else {
                                        joinPunch();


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
            });
            // Both rows are hidden first. With order status "0" or "1", the join row shows when
            // the user's memberStatus is "6" or when the user has no record; any other status
            // keeps it hidden. For status "1" and memberStatus "1", it stays hidden.
            rl_pz_operate.setVisibility(View.GONE);
            rl_pz_operate_status.setVisibility(View.GONE);
            if ((status.equals("0") || status.equals("1")) && memberStatus.equals("6")) {
                rl_pz_operate.setVisibility(View.VISIBLE);
                rl_pz_operate_status.setVisibility(View.GONE);

            } else if (status.equals("0") || status.equals("1")) {
                if (statusSet) {
                    rl_pz_operate.setVisibility(View.GONE);
                } else {
                    rl_pz_operate.setVisibility(View.VISIBLE);
                }
            } else {
                rl_pz_operate.setVisibility(View.GONE);
            }
        } else {
            showEmptyView();
        }
    }


    @Override
    public void onMenuSwitchClick(String nickName, MenuFoodOrder menuFoodOrder, String phone, boolean saleTime, String toDist) {
        baseDataManage.popWindowClick(phone, saleTime, toDist);
    }

    @Override
    public void onMenuSwitchClick2(String curStatus, boolean isPushBack, boolean isOpenNotice, String time, String clockId, String status) {
        baseDataManage.popWindowClick2(curStatus, isPushBack, isOpenNotice, time, clockId, status);
    }

    /**
     * Null users and users with seller power are not rated.
     */
    @Override
    public void onRateUser(UserDetailInfo2 userDetailInfo2, int position) {
        if (userDetailInfo2 == null) return;
        if (userDetailInfo2.isSellerPower()) {
            return;
        }
        new Navigator().navigateToIssueRate(this, "", userDetailInfo2.getUserId(), true, null);
    }

    @Override
    public void onShowMedia(int type) {
        baseDataManage.showMediaPage();
    }

    @Override
    public void onJoinPunch(String type) {
        baseDataManage.joinPunch();
    }

    @Override
    public void onUserHeadClick(String userId, String inviteCode) {
        new Navigator().navigateToUserMenuPage(this, userId, inviteCode, null);
    }

    /**
     * type 0 builds the table-level menu; any other value builds a member menu and is also used as
     * an index into list. The table owner gets management entries, and everyone else gets the
     * optional status text plus complaint.
     */
    @Override
    public void onMenuClick(punchPerson punchPersonInfo, int type) {
        if (type == 0) {
            if (pzOrderBean.smsShareTablesVo.userVo.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                SelectDefaultTagDialog dialog;
                // tips is one of two labels for the second entry, chosen by the grade flag or
                // stType "1", and is used when isOpen is false; with isOpen true, that entry
                // offers pausing instead. tips2 and tips3 depend on order status "8".
                String tips = pzOrderBean.isGrade || pzOrderBean.stType.equals("1") ? "开启活动" : "开启拼桌";
                String tips2 = pzOrderBean.status.equals("8") ? "取消品鉴评级申请" : "取消品鉴评级";
                String tips3 = pzOrderBean.status.equals("8") ? "取消本次到店评级申请" : "取消本次到店评级";
                dialog = SelectDefaultTagDialog.getInstance(new String[]{isGrade ? tips2 : "解散拼桌",
                        pzOrderBean.smsShareTablesVo.isOpen ? "暂停粉丝加入" : tips
                        , "投诉"}, 0);
                String finalTips2 = tips3;
                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Positions follow the array: 0 confirms and calls stopPunching, 1 pauses
                        // or resumes, and 2 files a complaint.
                        if (position == 0) {
                            Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this).setMessage(isGrade ? finalTips2 : "要解散美妙的拼桌吗？")
                                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            stopPunching(pzOrderBean.smsShareTablesVo.id);
                                        }
                                    }).create();
                            dialog.show();
                        } else if (position == 1) {
                            // Pausing an open table asks first, while reopening a paused one calls
                            // pauseTables directly; pauseTables flips isOpen in both cases.
                            if (pzOrderBean.smsShareTablesVo.isOpen) {
                                Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this).setMessage(pzOrderBean.isGrade ? "暂停该评级活动申请" : "暂停该拼桌申请")
                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                pauseTables(pzOrderBean);
                                            }
                                        }).create();
                                dialog.show();
                            } else {
                                pauseTables(pzOrderBean);
                            }
                        } else if (position == 2) {
                            CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "hint");
            } else {
                SelectDefaultTagDialog dialog1;
                // The optional status line moves the complaint entry to position 1: with
                // statusString set, position 1 complains, and without it, position 0 does. The
                // status entry itself does nothing.
                dialog1 = SelectDefaultTagDialog.getInstance(TextUtils.isEmpty(punchPersonInfo.statusString) ? new String[]{"投诉"} : new String[]{punchPersonInfo.statusString, "投诉"}, 0);
                dialog1.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (!TextUtils.isEmpty(punchPersonInfo.statusString)) {
                            if (position == 1) {
                                CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                            }
                        } else if (position == 0) {
                            CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                        }
                    }
                });
                dialog1.show(getSupportFragmentManager(), "hint");
            }
        } else {
            if (pzOrderBean.smsShareTablesVo.userVo.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {

                // For the owner, member status "1" offers removal, "0" offers review, and any
                // other value gives the status-and-complaint menu.
                if (punchPersonInfo.memberStatus.equals("1")) {

                    SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{"移除该成员", "投诉"}, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (position == 0) {
                                Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this)
                                        .setMessage("移除该成员")
                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The record to remove is found in the order's page
                                                // records by buyer userId, and the first match is
                                                // used.
                                                for (PzOrderBean.Page.Records records : pzOrderBean.page.records) {
                                                    if (records.buyer != null && records.buyer.userId.equals(punchPersonInfo.buyer.userId)) {
                                                        removeMember(records.id);
                                                        break;
                                                    }
                                                }
                                                dialog.dismiss();
                                            }
                                        }).create();
                                dialog.show();

                            } else if (position == 1) {
                                CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "hint");
                } else if (punchPersonInfo.memberStatus.equals("0")) {
                    SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{"审核该成员申请", "投诉"}, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (position == 0) {
                                Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this)
                                        .setMessage("审核该成员申请")
                                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Reject sends "2" and approve sends "1", both for
                                                // the record at list index type.
                                                dealMember(list.get(type).id, "2");
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dealMember(list.get(type).id, "1");
                                                dialog.dismiss();
                                            }
                                        }).create();
                                dialog.show();

                            } else if (position == 1) {
                                CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "hint");
                } else {
                    SelectDefaultTagDialog dialog1;
                    dialog1 = SelectDefaultTagDialog.getInstance(TextUtils.isEmpty(punchPersonInfo.statusString) ? new String[]{"投诉"} : new String[]{punchPersonInfo.statusString, "投诉"}, 0);
                    dialog1.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (!TextUtils.isEmpty(punchPersonInfo.statusString)) {
                                if (position == 1) {
                                    CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                                }
                            } else if (position == 0) {
                                CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                            }
                        }
                    });
                    dialog1.show(getSupportFragmentManager(), "hint");
                }

            } else {
                if (punchPersonInfo.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {

                    // memberStatus is copied from the tapped record only when the order does not
                    // already carry one.
                    if (TextUtils.isEmpty(pzOrderBean.memberStatus)) {
                        pzOrderBean.memberStatus = punchPersonInfo.memberStatus;
                    }


                    // With order status "0" or "1" and member status "0" or "1", status "1" offers
                    // leaving and "0" offers cancelling the application. fromOrder then chooses
                    // between the order id and the record id.
                    if (punchPersonInfo.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext())) && (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1")) && (pzOrderBean.memberStatus.equals("0") || pzOrderBean.memberStatus.equals("1"))) {
                        SelectDefaultTagDialog dialog;
                        String tips = isGrade ? "退出品鉴评级" : "退出拼桌";
                        String tips2 = isGrade ? "退出该品鉴活动" : "退出该拼桌";
                        String tips3 = isGrade ? "取消本次品鉴评级申请" : "取消本次拼桌活动申请";
                        String tips4 = isGrade ? "取消品鉴评级" : "取消申请";
                        dialog = SelectDefaultTagDialog.getInstance(new String[]{pzOrderBean.memberStatus.equals("1") ? tips : tips4, "投诉"}, 0);
                        dialog.setOnSelectListener(new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    if (pzOrderBean.memberStatus.equals("1")) {
                                        Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this)
                                                .setMessage(tips2)
                                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (fromOrder) {
                                                            exitPunch(pzOrderBean.id, pzOrderBean.memberStatus);
                                                        } else {
                                                            exitPunch(list.get(type).id, pzOrderBean.memberStatus);
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                }).create();
                                        dialog.show();
                                    } else {
                                        Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this).setMessage(isGrade ? tips3 : "取消本次拼桌活动申请")
                                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (fromOrder) {
                                                            cancelApply(pzOrderBean.id, pzOrderBean.memberStatus);
                                                        } else {
                                                            cancelApply(list.get(type).id, pzOrderBean.memberStatus);
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                }).create();
                                        dialog.show();
                                    }

                                } else if (position == 1) {

                                    CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "hint");
                    } else if (pzOrderBean.memberStatus.equals("0") || pzOrderBean.memberStatus.equals("1")) {
                        // For other order statuses the same choices appear, and both confirmations
                        // call exitPunch, whose status mapping decides between leaving and
                        // cancelling.
                        SelectDefaultTagDialog dialog;
                        String tips = pzOrderBean.isGrade ? "退出品鉴评级" : "退出拼桌";
                        dialog = SelectDefaultTagDialog.getInstance(new String[]{pzOrderBean.memberStatus.equals("1") ? tips : (pzOrderBean.isGrade ? "取消品鉴评级" : "取消申请"), "投诉"}, 0);
                        dialog.setOnSelectListener(new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    if (pzOrderBean.memberStatus.equals("1")) {
                                        Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this)
                                                .setMessage(pzOrderBean.isGrade ? "退出该品鉴活动" : "退出该拼桌")
                                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (fromOrder) {
                                                            exitPunch(pzOrderBean.id, pzOrderBean.memberStatus);
                                                        } else {
                                                            exitPunch(list.get(type).id, pzOrderBean.memberStatus);
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                }).create();
                                        dialog.show();
                                    } else {
                                        Dialog dialog = new CustomDialog.Builder(PzOrderDetailActivity.this).setMessage(pzOrderBean.isGrade ? "取消本次品鉴活动申请" : "取消本次拼桌活动申请")
                                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (fromOrder) {
                                                            exitPunch(pzOrderBean.id, pzOrderBean.memberStatus);
                                                        } else {
                                                            exitPunch(list.get(type).id, pzOrderBean.memberStatus);
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                }).create();
                                        dialog.show();
                                    }

                                } else if (position == 1) {
                                    CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "hint");
                    } else {
                        // A member whose status is not "0" or "1" gets only the
                        // status-and-complaint menu.
                        SelectDefaultTagDialog dialog;
                        dialog = SelectDefaultTagDialog.getInstance(TextUtils.isEmpty(punchPersonInfo.statusString) ? new String[]{"投诉"} : new String[]{punchPersonInfo.statusString, "投诉"}, 0);
                        dialog.setOnSelectListener(new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (!TextUtils.isEmpty(punchPersonInfo.statusString)) {
                                    if (position == 1) {
                                        CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                                    }
                                } else if (position == 0) {
                                    CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "hint");
                    }

                } else {
                    // Another member's row, for a non-owner: status text and complaint only.
                    SelectDefaultTagDialog dialog1;
                    dialog1 = SelectDefaultTagDialog.getInstance(TextUtils.isEmpty(punchPersonInfo.statusString) ? new String[]{"投诉"} : new String[]{punchPersonInfo.statusString, "投诉"}, 0);
                    dialog1.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (!TextUtils.isEmpty(punchPersonInfo.statusString)) {
                                if (position == 1) {
                                    CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                                }
                            } else if (position == 0) {
                                CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                            }
                        }
                    });
                    dialog1.show(getSupportFragmentManager(), "hint");
                }

            }
        }
    }

    @Override
    public void onMenuReportClick(punchPerson punchPersonInfo, int type) {
        SelectDefaultTagDialog dialog;
        dialog = SelectDefaultTagDialog.getInstance(new String[]{"投诉"}, 0);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (position == 0) {
                    CompaintMutliUserActivity.jumpActivity(PzOrderDetailActivity.this, pzOrderBean);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "hint");
    }

    /**
     * Maps the member status to the value sent: "0" becomes "6" and everything else becomes "3".
     * The toast follows the mapped value, and success reloads.
     */
    private void exitPunch(String s1, String status) {
        String status1 = "";
        if (status.equals("0")) {
            status1 = "6";
        } else {
            status1 = "3";
        }
        String finalStatus1 = status1;
        iPzModel.dealMember(AndroidApplication.getContext(), s1, status1, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data.isSuccess()) {
                    if (finalStatus1.equals("6")) {
                        showToastMessage("已取消申请");
                    } else {
                        showToastMessage("已退出");
                    }

                    getData();
                } else {
                    showToastMessage(data.showMsg());
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });
    }

    private IPzModel iPzModel = new PzModel();

    /**
     * operater "1" and "2" each get their own toast and any other value gets none; success reloads
     * in every case.
     */
    private void dealMember(String s1, String operater) {
        iPzModel.dealMember(AndroidApplication.getContext(), s1, operater, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data.isSuccess()) {
                    if (operater.equals("1")) {
                        showToastMessage("已通过");
                    } else if (operater.equals("2")) {
                        showToastMessage("已拒绝");
                    }
                    getData();
                } else {
                    showToastMessage(data.showMsg());
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });
    }

    /**
     * Removal sends the fixed value "4" for the given record id.
     */
    private void removeMember(String s1) {
        iPzModel.dealMember(AndroidApplication.getContext(), s1, "4", new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data.isSuccess()) {
                    showToastMessage("已退出");
                    getData();
                } else {
                    showToastMessage(data.showMsg());
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });
    }

    /**
     * Maps the other way round from exitPunch: "1" becomes "3" and anything else becomes "6". For
     * "0" and "1" both methods send the same value; for "2", exitPunch sends "3" while this method
     * sends "6".
     */
    private void cancelApply(String s1, String status) {

        String status1 = "";
        if (status.equals("1")) {
            status1 = "3";
        } else {
            status1 = "6";
        }

        String finalStatus = status1;
        iPzModel.dealMember(AndroidApplication.getContext(), s1, status1, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data.isSuccess()) {
                    if (finalStatus.equals("6")) {
                        showToastMessage("已取消申请");
                    } else {
                        showToastMessage("已退出");
                    }
                    getData();
                } else {
                    showToastMessage(data.showMsg());
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });


    }

    /**
     * Sends the negated isOpen. The local flag flips only after success, so the toast reflects the
     * new state. A failure leaves the flag unchanged; a refusal shows the server's message.
     */
    private void pauseTables(PzOrderBean pzOrderBean) {
        JSONObject object = new JSONObject();
        try {
            object.put("isOpen", !pzOrderBean.smsShareTablesVo.isOpen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iPzModel.updateTables(AndroidApplication.getContext(), pzOrderBean.smsShareTablesVo.id, object, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data != null && data.isSuccess()) {
                    pzOrderBean.smsShareTablesVo.isOpen = !pzOrderBean.smsShareTablesVo.isOpen;
                    // The toast texts use the activity's isGrade, not the order's own flag.
                    String tips = isGrade ? "已恢复该品鉴评级申请" : "已恢复该社交活动申请";
                    String tips1 = isGrade ? "已暂停该品鉴评级申请" : "已暂停该社交活动申请";
                    showToastMessage(pzOrderBean.smsShareTablesVo.isOpen ? tips : tips1);
                    getData();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });
    }

    /**
     * An ok reply shows a toast and reloads; a refusal shows the server message; a network error
     * shows nothing.
     */
    private void stopPunching(String tables_id) {
        Utils.stopPunching(tables_id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    showToastMessage("已解散");
                    getData();
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * The same collectUser call serves both follow and unfollow. After an ok reply, the adapter
     * row at pos gets the negated favState.
     */
    @Override
    public void onFavUserClick(boolean favState, String userId, int pos) {

        Utils.collectUser(userId, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                RestObjectModel data = Utils.getRestObjectFromString(response);
                if (data.isOk()) {
                    showToastMessage(favState ? "已取消关注" : "已关注");
                    menuAdapter.setCollectUser(!favState, pos);
                }
            }
        });
    }


    /**
     * On an ok reply, the shop owner's isCollect flips and the icon follows it; replies that
     * arrive after the screen has closed are dropped.
     */
    public void onFavShopUserClick(boolean isCollect, String userId) {
        Utils.collectUser(userId, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                RestObjectModel data = Utils.getRestObjectFromString(response);
                if (data.isOk()) {
                    showToastMessage(isCollect ? "已取消关注" : "已关注");
                    issueOrder.umsShopVo.userVo.isCollect = !isCollect;
                    tvFav.setImageResource(issueOrder.umsShopVo.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                }
            }
        });

    }

    /**
     * Shows the join dialog. On confirm, users with seller power are refused, and others join with
     * stId when present, else with the order id.
     */
    public void joinPunch() {
        new JoinPzDialog.Builder(this)
                .setPzOrderBean(pzOrderBean)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                            ToastUtils.showToast(PzOrderDetailActivity.this, "暂不支持商家加入拼桌");
                            return;
                        }
                        if (!TextUtils.isEmpty(stId)) {
                            clickJoinPz(stId);
                        } else {
                            clickJoinPz(pzOrderBean.id);
                        }
                    }
                }).create().show();
    }

    /**
     * Fetches the record again so that a current-user order marked with member status "4" is
     * refused before any local checks. A null record or a non-zero state does nothing.
     */
    public void clickJoinPz(String pzId) {
        Utils.getPzById(pzId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    punchMainInfo punchInfo = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (punchInfo != null) {
                        if (punchInfo.omsOrderVo != null && !TextUtils.isEmpty(punchInfo.omsOrderVo.memberStatus) && punchInfo.omsOrderVo.memberStatus.equals("4")) {
                            ToastUtils.showToast(PzOrderDetailActivity.this, "您已被发起人移除拼桌");
                        } else {
                            clickJoinPzStatus();
                        }
                    }
                }
            }
        });
    }

    /**
     * Decides from the member list. The first record gives the table status and grade flag, and
     * the current user's record, if found, gives memberStatus. For a member, that status picks a
     * toast, and "6" moves on to checkAuth. A non-member has an empty memberStatus, so when the
     * table status is "0", "1", "2", or "8" for graded tables, only the removal check on the order
     * can stop checkAuth. Statuses "5", "6" and "7" only show a toast.
     */
    private void clickJoinPzStatus() {
        if (list == null) {
            return;
        }
        String lastAccountId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        boolean isMember = false;
        String memberStatus = "";
        String pzStatus = "";
        String firstUserId = "";
        boolean isGradePz = false;
        for (punchPerson punchPerson : list) {
            if (TextUtils.isEmpty(pzStatus)) {
                pzStatus = punchPerson.status;
                isGradePz = punchPerson.isGrade;
            }
            if (TextUtils.isEmpty(firstUserId)) {
                firstUserId = punchPerson.buyer.userId;
            }
            if (punchPerson.buyer != null && punchPerson.buyer.userId.equals(lastAccountId)) {
                isMember = true;
                memberStatus = punchPerson.memberStatus;
                break;
            }
        }
        if (isMember) {
            if (memberStatus.equals("1")) {
                ToastUtils.showToast(this, "你已加入拼桌");
            } else if (memberStatus.equals("0")) {
                ToastUtils.showToast(this, "您已申请,等待发起人审核");
            } else if (memberStatus.equals("2")) {
                ToastUtils.showToast(this, "该拼桌席位已满，下次早点来~");
            } else if (memberStatus.equals("3")) {
                ToastUtils.showToast(this, "您已退出拼桌");
            } else if (memberStatus.equals("4")) {
                ToastUtils.showToast(this, "您已被发起人移除拼桌");
            } else if (memberStatus.equals("6")) {
                checkAuth();
            }
        } else if (pzStatus.equals("0") || pzStatus.equals("1") || pzStatus.equals("2") || (isGradePz && pzStatus.equals("8"))) {
            if (memberStatus.equals("1")) {
                ToastUtils.showToast(this, "你已加入拼桌");
            } else if (memberStatus.equals("0")) {
                ToastUtils.showToast(this, "您已申请,等待发起人审核");
            } else if (memberStatus.equals("2")) {
                ToastUtils.showToast(this, "该拼桌席位已满，下次早点来~");
            } else if (memberStatus.equals("3")) {
                ToastUtils.showToast(this, "您已退出拼桌");
            } else if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                ToastUtils.showToast(this, "您已被发起人移除拼桌");
            } else {
                checkAuth();
            }
        } else if (pzStatus.equals("5") || pzStatus.equals("6") || pzStatus.equals("7")) {
            if (pzStatus.equals("6")) {
                if (pzOrderBean.isPj()) {
                    ToastUtils.showToast(this, "品鉴活动已解散");
                } else {
                    ToastUtils.showToast(this, "拼桌已取消");
                }
            } else if (pzOrderBean.isPj()) {
                ToastUtils.showToast(this, "品鉴活动已解散");
            } else {
                ToastUtils.showToast(this, "拼桌已解散");
            }
        } else if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
            ToastUtils.showToast(this, "您已被发起人移除拼桌");
        }
    }

    /**
     * A user who is already authorised joins directly. Otherwise the settings list is fetched, and
     * the last non-empty attribute whose name ends in android_auth replaces the default "0,0"; the
     * order's own auth "1" can still require the check. With "1,0" and order auth "1",
     * openRealCheck runs; with a value that has no comma, only the order decides.
     */
    private void checkAuth() {
        if (UserRoleData.aliAuth()) {
            joinPunching();
            return;
        }
        iIndexModel.getVersionUpdate(this, new AfterRequestSuccessListener<VersionUpdateData>() {
            @Override
            public void success(VersionUpdateData data) {
                if (data == null) {
                    return;
                }
                // second value of the "android_auth" setting turns on the real-person check
                String authConfig = "0,0";
                for (VersionUpdateData.VersionUpdate versionUpdate : data.data) {
                    if (versionUpdate.attrName.endsWith("android_auth") && !TextUtils.isEmpty(versionUpdate.attrValue)) {
                        authConfig = versionUpdate.attrValue;
                    }
                }
                if (!TextUtils.isEmpty(authConfig) && authConfig.contains(",")) {
                    if (authConfig.split(",")[1].equals("1")) {
                        openRealCheck();
                    } else if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                        openRealCheck();
                    } else {
                        joinPunching();
                    }
                } else if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                    openRealCheck();
                } else {
                    joinPunching();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }

    /**
     * Checks authorisation again, then offers face verification in a non-cancelable dialog. Only a
     * successful verification joins; a failed one leaves the user outside.
     */
    private void openRealCheck() {
        if (UserRoleData.aliAuth()) {
            joinPunching();
            return;
        }
        new CustomDialog.Builder(this)
                .setTitle("")
                .setMessage("该拼桌需要实人认证")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RequestAliFaceDialog aliFaceDialog = new RequestAliFaceDialog();
                        aliFaceDialog.setCancelable(false);
                        aliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                            @Override
                            public void onFaceEnd(boolean success) {
                                if (success) {
                                    joinPunching();
                                }
                            }
                        });
                        aliFaceDialog.show(getSupportFragmentManager(), "aliFace");
                    }
                }).create().show();
    }

    /**
     * Joins with stId when present, else with the order id. Success shows a toast, posts change
     * type 32 with the order id and hides the join row without reloading; a refusal shows the
     * server message.
     */
    final void joinPunching() {
        Utils.joinPunching(!TextUtils.isEmpty(pzOrderBean.stId) ? pzOrderBean.stId : pzOrderBean.id, "", "", SPManager.getCurrentLocation(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                        ToastUtils.showToast(PzOrderDetailActivity.this, "实人认证已通过，请等待发起人审核");
                    } else {
                        ToastUtils.showToast(PzOrderDetailActivity.this, "等待发起人审核");
                    }
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 32;
                    somethingChangEvent.changeValue = pzOrderBean.id;
                    EventBus.getDefault().post(somethingChangEvent);
                    rl_pz_operate.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(PzOrderDetailActivity.this, "" + restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Loads the order to pay, parses it off the main thread, and opens BespokenOrderActivity with
     * each unpaid dish as a card, using noPaidNum as the selected count.
     */
    private void payOrder(String payOrderId) {
        Utils.getOrderDetail(payOrderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail", "onResponse:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, PzOrderBean>() {
                    @Override
                    public PzOrderBean doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        int state = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                        if (state == 0) {
                            return JSONUtil.getData(JSONUtil.getJSONString("data", params[0]), PzOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<PzOrderBean>() {
                    @Override
                    public void onPostExecute(PzOrderBean orderBean) {
                        if (orderBean == null) {
                            return;
                        }
                        // share-table orders collect the unpaid dishes of all members
                        boolean needMemberFoods = (orderBean.type.equals("1") || orderBean.type.equals("3"))
                                && (orderBean.stType.equals("1")
                                ? orderBean.smsShareTablesVo != null && orderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)
                                : !orderBean.stType.equals("2") && (orderBean.stType.equals("3")
                                ? orderBean.smsShareTablesVo != null && orderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)
                                : orderBean.stType.equals("4") && orderBean.smsShareTablesVo != null && !orderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)));
                        // Reading the condition: type must be "1" or "3". stType "1" or "3" needs
                        // the table record and the current user as its owner, "2" never qualifies,
                        // "4" needs a table record owned by someone else, and other values do not
                        // qualify. Type "1" with stType "4" and another owner gives true.
                        List<MenuCard> menuCardList = new ArrayList<>();
                        if (needMemberFoods) {
                            Map<String, Object> params = new ArrayMap<>();
                            // Only the first page of up to 100 members is read. pageSize is sent
                            // as a string while pageNum is a number.
                            params.put("pageNum", 1);
                            params.put("pageSize", "100");
                            params.put("returnUser", "1");
                            params.put("stId", orderBean.stId);
                            Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/page", new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String memberResponse) {
                                    MyLog.i("test", "issue:" + memberResponse);
                                    if (Integer.parseInt(JSONUtil.getJSONString("code", memberResponse)) == 0) {
                                        List<punchPerson> persons = JSONUtil.getList("records", JSONUtil.getJSONString("data", memberResponse), punchPerson.class);
                                        if (persons != null) {
                                            for (punchPerson person : persons) {
                                                for (FoodCartInfo foodInfo : person.omsOrderItemVoList) {
                                                    if (foodInfo.noPaidNum > 0) {
                                                        MenuCard menuCard = new MenuCard();
                                                        menuCard.selectNum = foodInfo.noPaidNum;
                                                        menuCard.title = foodInfo.title;
                                                        menuCard.icon = foodInfo.icon;
                                                        menuCard.id = foodInfo.foodId;
                                                        menuCard.price = "" + foodInfo.price;
                                                        menuCardList.add(menuCard);
                                                    }
                                                }
                                            }
                                            // The payment page opens only when the member list was
                                            // parsed; a non-zero code or a network error leaves
                                            // the user on this screen.
                                            Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                            intent.putExtra("checkMenu", (Serializable) menuCardList);
                                            intent.putExtra("userId", orderBean.umsShopVo.userId);
                                            intent.putExtra("shopId", orderBean.umsShopVo.id);
                                            intent.putExtra("fromOrder", true);
                                            intent.putExtra("orderBean", orderBean);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        } else {
                            // Here only the order's own items are scanned, so unpaid dishes of
                            // other members are not included.
                            for (FoodCartInfo foodInfo : orderBean.omsOrderItemVoList) {
                                if (foodInfo.noPaidNum > 0) {
                                    MenuCard menuCard = new MenuCard();
                                    menuCard.selectNum = foodInfo.noPaidNum;
                                    menuCard.title = foodInfo.title;
                                    menuCard.icon = foodInfo.icon;
                                    menuCard.price = "" + foodInfo.price;
                                    menuCard.id = "" + foodInfo.foodId;
                                    menuCardList.add(menuCard);
                                }
                            }
                            Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                            intent.putExtra("checkMenu", (Serializable) menuCardList);
                            intent.putExtra("userId", orderBean.umsShopVo.userId);
                            intent.putExtra("shopId", orderBean.umsShopVo.id);
                            intent.putExtra("fromOrder", true);
                            intent.putExtra("orderBean", orderBean);
                            startActivity(intent);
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
}
