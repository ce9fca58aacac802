/*
 * Shows a business event's member order list, a header card for the shop owner and a two-dish
 * recipe grid, and lets the current user join, order, change dishes and pay. initIntent reads
 * orderId, stId and a PzOrderBean. initView builds BusinessDishesDetailsAdapter over the shared
 * list field and creates a PunchCombinaDataManage, which initListener binds to this activity as
 * its view. On resume the data manager is asked for details by stId or orderId, and
 * showDetailDatas refills list in place, reloads the event into issueOrder, fetches the shop and
 * its dishes, and sets the ordering, pay and join bars from the event and member statuses. Dish
 * edits are sent at once through addPzFood and also kept in menuCardChanges for the summary, while
 * EventBus events and payment results end in refershData, which drops pending edits and reloads.
 */
package com.calnoria.chating.view.pz.business.diancai;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuCardChange;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.SelectFoodOver;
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
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.menu.RecipeTypeAdapter3;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.business.join.JoinBusinessPzActivity;
import com.calnoria.chating.view.pz.business.join.PayJoinPzBusinessDialogActivity;
import com.calnoria.chating.view.pz.dialog.JoinBusinessDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Acts as the listener for the dish adapter's item callbacks and as the data manager's view. Both
 * paths feed the single list field, which the dish adapter, the recipe grid and the join logic all
 * read.
 */
public class BusinessShowAllFoodListForWatch extends BaseActivity implements  BusinessDishesDetailsAdapter.ItemClickListener, BaseMenuFoodDataManage.UpDateViewIntface {


    @BindView(R.id.tv_change_desc)
    TextView tvChangeDesc;// 显示改变了多少个菜

    @BindView(R.id.tv_change_desc_price)
    TextView tvChangeDescPrice;// 显示改变了多少钱

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    /**
     * Hidden directly after a successful no-pay change. onActivityResult also uses this view's
     * post queue to run the refresh after a payment returns.
     */
    @BindView(R.id.ll_master_change)
    LinearLayout llCommitChange; // 菜 提交改变 父布局


    /**
     * Built in initView over the same list instance, so list has to be changed in place with clear
     * and addAll, not reassigned, for the adapter to see new rows.
     */
    BusinessDishesDetailsAdapter menuAdapter;
    /**
     * Holds one punchPerson per member order from the latest detail load. Many handlers find the
     * current user's entry by comparing buyer.userId with the stored current user id.
     */
    List<punchPerson> list = new ArrayList<>();
    /**
     * Created only on the no-pay path of delFoodCommit and dismissed in updataFoodForNoPaySuccess.
     * It is null until then, which is why that callback checks it.
     */
    LoadingDialog loadingDialog; // 加载框
    /**
     * Request code given to each data-manager payment call in this class. onActivityResult
     * refreshes only when RESULT_OK comes back with this code.
     */
    private final int RequestCode_PayAddFood = 258;
    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * Right toolbar icon. initView shows it with the share drawable, and clicks on it are handled
     * under R.id.iv_right.
     */
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;
    /**
     * Set by getShop. The follow button's handler and onFavUserClick read it later, so it holds a
     * value only after that request has succeeded.
     */
    ShopData shopData;
    /**
     * Event detail parsed from getPzById responses. It is written by several request callbacks
     * (getPzById, getPzByIdStatus, the ordering button and the non-member branch of
     * showDetailDatas), so whichever response arrives last wins. The share and head clicks return
     * early while it is null.
     */
    punchMainInfo issueOrder;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    @BindView(R.id.rating_bar_card)
    MyRatingBar ratingBar;
    @BindView(R.id.tv_tag_info)
    TextView tagText;

    @BindView(R.id.tv_limit_info)
    TextView limitText;

    @BindView(R.id.tv_distance)
    NumDistanceTextView tvDistance;
    @BindView(R.id.iv_fav)
    ImageView tvFav;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uuid)
    TextView tvUUid;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.layout_isPz)
    LinearLayout layout_isPz;
    @BindView(R.id.rl_join_business)
    RelativeLayout rl_join_business;
    @BindView(R.id.tv_pz_diancai)
    TextView tv_pz_diancai;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.rv_recipe_type)
    RecyclerView rv_recipe_type;

    /**
     * Single handler for the six bound views. A fast repeated click, as judged by
     * TimeUtils.isFastClick, is dropped before the switch runs.
     */
    @OnClick({R.id.tv_join_business,R.id.iv_right, R.id.ll_head, R.id.tv_commit_change, R.id.top_plane, R.id.tv_change_cancel})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            // Join flow. A closed event stops with a toast chosen by whether status is "2". The
            // event creator is told not to join again. Anyone else has the event re-fetched by id
            // before clickJoinPzStatus decides what to do.
            case R.id.tv_join_business:

                if(!pzOrderBean.isOpen){
                    if(pzOrderBean.status.equals("2")){
                        showToastMessage("该企业活动人脉圈已暂停加入");
                    }else{
                        showToastMessage("该企业活动已暂停加入");
                    }
                    return;
                }

                String currId = SPManager.getCurrentUserId(this);
                String createName = pzOrderBean.userVo.userId;
                if (createName.equals(currId)) {
                    ToastUtils.showToast(this, "已加入，发起人无需重复加入");
                    return;
                }

                clickJoinPz(pzOrderBean.id);

                break;
            case R.id.tv_commit_change:
                delFoodCommit();
                break;
            case R.id.tv_change_cancel:
                // showCommitChange has an empty body, so the visible effect of cancelling comes
                // from cancelFoodCommit resetting the adapter's pending counts.
                showCommitChange(false);
                cancelFoodCommit();
                break;

            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.iv_right:
                // Shares the loaded event detail with entityType passed as the string "43".
                // Nothing happens until getPzById has filled issueOrder.
                if (issueOrder == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.issueOrder = issueOrder;
                shareModel.entityType = String.valueOf(43);
                new Navigator().navigateToSharePage(this, shareModel, null);
                break;
            case R.id.ll_head:

                if (issueOrder == null || issueOrder.umsShopVo == null) {
                    return;
                }
                // Looks up the current user's own order id among the members. It stays null when
                // the user has no entry in list, and is passed on as null in that case.
                String orderId = null;
                for (punchPerson personInfo : list) {
                   if (personInfo.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                       orderId = personInfo.getId();
                       break;
                   }
                }
                // Opens the shop owner's recipe page with both boolean flags true.
                // FLAG_ACTIVITY_NEW_TASK is added because the intent is built from the application
                // context.
                Intent intent = UserRecipeActivity.getCallingIntentFromBusiness(AndroidApplication.getContext(), issueOrder.umsShopVo.userId, orderId,true,true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
        }
    }

    /**
     * Re-fetches the event before deciding. Network errors, a non-zero state or a null detail end
     * with no message. A memberStatus of "4" on the event's own order stops with the removal
     * toast. Any other result goes on to clickJoinPzStatus. The fetched detail is kept in a local
     * variable and does not replace the issueOrder field.
     */
    public void clickJoinPz(String id){
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    punchMainInfo issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);

                    if (issueOrder != null) {
                        if(issueOrder.omsOrderVo!=null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus)&& issueOrder.omsOrderVo.memberStatus.equals("4")){
                            ToastUtils.showToast(BusinessShowAllFoodListForWatch.this, "您已被发布人移除本次活动");
                            return;
                        }
                        clickJoinPzStatus();

                    }
                }
            }
        });


    }

    /**
     * Scans list once. status and isGrade come from the first member with a non-empty status, and
     * buyerId from the first member with a non-empty buyer id. The loop stops at the current
     * user's entry and takes its memberStatus. Example: members A (status "1") and the current
     * user B (memberStatus "0") give isMyPz true and the waiting-for-review toast.
     */
    private void clickJoinPzStatus(){
        if(list==null){
            return;
        }
        String currId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        boolean isMyPz = false;
        String memberStatus = "";
        String status = "";
        String buyerId = "";
        boolean isGrade = false;
        for (punchPerson personInfo : list) {
            if(TextUtils.isEmpty(status)){
                status = personInfo.status;
                isGrade = personInfo.isGrade;
            }
            if(TextUtils.isEmpty(buyerId)){
                buyerId = personInfo.buyer.userId;
            }

            if (personInfo.buyer != null && personInfo.buyer.userId.equals(currId)) {
                isMyPz = true;
                memberStatus = personInfo.memberStatus;
                break;
            }
        }
        // For a member, each memberStatus from "0" to "4" maps to one toast. Any other value shows
        // nothing and opens no dialog.
        if (isMyPz) {
            if (memberStatus.equals("1")) {
                ToastUtils.showToast(this, "你已加入企业活动人脉圈");
            }else if(memberStatus.equals("0")){
                ToastUtils.showToast(this, "您已申请，等待发布人审核");
            }else if(memberStatus.equals("2")){
                ToastUtils.showToast(this, "该企业活动席位已满，下次早点来~");
            }else if(memberStatus.equals("3")){
                ToastUtils.showToast(this, "您已退出本次企业活动");
            }else if(memberStatus.equals("4")){
                ToastUtils.showToast(this, "您已被发布人移除本次活动");
            }

        } else {
            // For a non-member, memberStatus is still "" here, so none of the inner memberStatus
            // checks match. Only the removal check on pzOrderBean.omsOrderVo can stop the join
            // dialog. Status "8" counts as open only when isGrade is set.
            if (status.equals("0")|| status.equals("1") || status.equals("2")||(isGrade&&status.equals("8"))) {
                if(memberStatus.equals("1")){
                    ToastUtils.showToast(this, "你已加入企业活动人脉圈");
                }else if(memberStatus.equals("0")){
                    ToastUtils.showToast(this, "您已申请，等待发布人审核");
                }else if(memberStatus.equals("2")){
                    ToastUtils.showToast(this, "该企业活动席位已满，下次早点来~");
                }else if(memberStatus.equals("3")){
                    ToastUtils.showToast(this, "您已退出本次企业活动");
                }else if(pzOrderBean.omsOrderVo!=null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus)&& pzOrderBean.omsOrderVo.memberStatus.equals("4")){
                    ToastUtils.showToast(this, "您已被发布人移除本次活动");
                }else{
                    joinBusinessDialog();
                }
            } else if (status.equals("5")||status.equals("6")||status.equals("7")) {
                ToastUtils.showToast(this, "该企业活动人脉圈已解散");
            }else{
                if(pzOrderBean.omsOrderVo!=null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus)&& pzOrderBean.omsOrderVo.memberStatus.equals("4")){
                    ToastUtils.showToast(this, "您已被发布人移除本次活动");
                }
            }
        }
    }


    /**
     * 加入企业活动
     */
    public void joinBusinessDialog(){

        // The dialog is built from pzOrderBean. Only the agree button continues, and it passes
        // that same bean to jumpJoinBusinessPzActivity.
        JoinBusinessDialog.Builder builder = new JoinBusinessDialog.Builder(this);

      builder.setPzOrderBean(pzOrderBean).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("我已阅读，同意加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        jumpJoinBusinessPzActivity(pzOrderBean);

                    }
                }).create().show();
    }


    /**
     * 跳转企业活动详情页面
     */
    private void jumpPzBusinessDetailActivity(PzOrderBean pzOrdbean) {
        // Copies the bean into a SharePzBusinessData for the detail page. Both dates are
        // reformatted by TimeUtils with the yyyy-MM-dd HH:mm:ss pattern. shopName is filled only
        // when umsShopVo is present.
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrdbean.getDescription();
        sharePzBusinessData.desc = pzOrdbean.introduce;
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.endDate);
        if (pzOrdbean.umsShopVo != null) {
            sharePzBusinessData.shopName = pzOrdbean.umsShopVo.name;
        }
        sharePzBusinessData.money = pzOrdbean.money;
        sharePzBusinessData.tags = pzOrdbean.tags;
        sharePzBusinessData.collectInfo = pzOrdbean.collectInfo;
        // memberNum is parsed only when it is non-empty and has no underscore, so a value such as
        // "2_5" leaves take_personal_num untouched.
        if (!TextUtils.isEmpty(pzOrdbean.memberNum) && !pzOrdbean.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrdbean.memberNum);
        }
        sharePzBusinessData.remark = pzOrdbean.remark;
        sharePzBusinessData.smsShareTablesMediaFormList = pzOrdbean.smsStFlowFormList;
        sharePzBusinessData.userId = pzOrdbean.userVo.userId;
        sharePzBusinessData.stId = pzOrdbean.id;
        PzBusinessDetailActivity.jumpActivity(this, sharePzBusinessData, pzOrdbean);
    }


    /**
     * 跳转加入企业活动页面
     */
    private void jumpJoinBusinessPzActivity(PzOrderBean pzOrdbean) {
        // Returns at once for a null bean. The join dialog passes the pzOrderBean that came with
        // the intent.
        if (pzOrdbean==null) return;
        final SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrdbean.getDescription();
        sharePzBusinessData.desc = pzOrdbean.introduce;
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.endDate);
        if (pzOrdbean.umsShopVo !=null) {
            sharePzBusinessData.shopName = pzOrdbean.umsShopVo.name;
        }
        if (pzOrdbean.umsShopVo1 !=null) {
            sharePzBusinessData.shopName1 = pzOrdbean.umsShopVo1.name;
        }

        sharePzBusinessData.money = pzOrdbean.money;
        sharePzBusinessData.tags = pzOrdbean.tags;
        sharePzBusinessData.collectInfo = pzOrdbean.collectInfo;
        sharePzBusinessData.auth = pzOrdbean.auth;
        if (!TextUtils.isEmpty(pzOrdbean.memberNum)) {
            if(!pzOrdbean.memberNum.contains("_")){
                sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrdbean.memberNum);
            }
        }
        sharePzBusinessData.remark = pzOrdbean.remark;
        sharePzBusinessData.smsShareTablesMediaFormList = pzOrdbean.smsStFlowFormList;
        sharePzBusinessData.userId = pzOrdbean.userVo.userId;
        sharePzBusinessData.stId = pzOrdbean.id;
        sharePzBusinessData.isOpen = pzOrdbean.isOpen;

        // startDate1 and endDate1 are copied only when both are present, so the two always arrive
        // together or not at all.
        if (!TextUtils.isEmpty(pzOrdbean.startDate1) && !TextUtils.isEmpty(pzOrdbean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.endDate1);
        }
        if (!TextUtils.isEmpty(pzOrdbean.startDate1) && !TextUtils.isEmpty(pzOrdbean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrdbean.endDate1);
        }
        // Routes on the copied values. Without collectInfo, a free event with take_personal_num 0
        // or -1 goes through checkAuth, and a paid event with take_personal_num 0 opens the
        // payment dialog activity. Every other case, including any collectInfo event, opens the
        // form page. Example: collectInfo false, take_personal_num 0 and money 20 picks the
        // payment dialog, while take_personal_num -1 and money 20 falls through to the form page.
        if (!sharePzBusinessData.collectInfo && ((sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money == 0) || (sharePzBusinessData.take_personal_num == -1 && sharePzBusinessData.money == 0))) {
            checkAuth(sharePzBusinessData);
        } else if(sharePzBusinessData.collectInfo == false && sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money > 0){
            Intent intent = PayJoinPzBusinessDialogActivity.getIntent(this, sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
            startActivity(intent);
        }else {
            // 跳转到 填写信息页面
            JoinBusinessPzActivity.jumpActivity(this, sharePzBusinessData);
        }
    }


    /**
     * A user who is already authenticated pays directly. Otherwise the app configuration is
     * fetched, and the last entry whose attrName ends with android_auth and has a non-empty value
     * supplies a comma-separated setting, defaulting to "0,0". A second field of "1" forces face
     * verification. Otherwise verification is needed only when the event asks for it and the user
     * is still unauthenticated.
     */
    private void checkAuth(final SharePzBusinessData sharePzBusinessData) {
        if (UserRoleData.aliAuth()) { // 已经认证过了
            payShareTables(sharePzBusinessData.stId);
        } else {
            iIndexModel.getVersionUpdate(this, new AfterRequestSuccessListener<VersionUpdateData>() {
                @Override
                public void success(VersionUpdateData versionUpdateData) {
                    if (versionUpdateData != null) {
                        String trainConfigStr = "0,0";
                        for (VersionUpdateData.VersionUpdate vu : versionUpdateData.data) {
                            if (vu.attrName.endsWith("android_auth")) {
                                if (!TextUtils.isEmpty(vu.attrValue)) {
                                    trainConfigStr = vu.attrValue;
                                }
                            }
                        }
                        // The default value always contains a comma, so the else branch runs only
                        // for a configured value without one. Both branches then apply the same
                        // event-level rule.
                        if (!TextUtils.isEmpty(trainConfigStr) && trainConfigStr.contains(",")) {
                            if (trainConfigStr.split(",")[1].equals("1")) {
                                openRealCheck(sharePzBusinessData, false);
                            } else {
                                // 判断是否需要
                                if (sharePzBusinessData.isAuth() && !UserRoleData.aliAuth()) { // 发起人需要实名认证
                                    openRealCheck(sharePzBusinessData, false);
                                } else {
                                    payShareTables(sharePzBusinessData.stId);
                                }
                            }
                        } else {
                            // 判断是否需要
                            if (sharePzBusinessData.isAuth() && !UserRoleData.aliAuth()) { // 发起人需要实名认证
                                openRealCheck(sharePzBusinessData, false);
                            } else {
                                payShareTables(sharePzBusinessData.stId);
                            }
                        }
                    }
                }

                // A failure or a parse error leaves the user on this page with no message and no
                // payment.
                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String errorMsg) {

                }
            });
        }
    }
    /**
     * 拼桌支付
     */
    public void payShareTables(final String stId) {
        // Posts a single-seat join payment for event stId with fixed appType "2" and payType "0".
        // On state 0 it posts two change events and closes the activity. Any other state shows the
        // server message. Network errors are ignored.
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("appType", "2");
        paramsMap.put("payType", "0");
        paramsMap.put("stId", stId);
        paramsMap.put("num", 1);
        Utils.GetDefaultMapJsonRequest(paramsMap, "/product/shareTables/member/pay", new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {
                Log.i("test", "加入企业活动：" + response);
                RestObjectModel rom = Utils.getRestObjectFromString(response);
                if (rom.getState() == 0) {
                    showToastMessage("已加入，等待发起人审核");

                    // Posts changeType 32 with the event id, then a type-0 event carrying
                    // PayJoinPzBusinessSuccessEvent. orderIsChange in this class has no branch for
                    // types 32 or 0, so this activity ignores both of its own events.
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 32;
                    somethingChangEvent.changeValue = stId;
                    EventBus.getDefault().post(somethingChangEvent);
                    EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));

                    // Closes this screen only after both events are posted. Their subscribers run
                    // first because EventBus posting-thread delivery is synchronous.
                    finish();
                } else {
                    showToastMessage(rom.getMessage());
                }
            }
        });
    }
    /**
     * Shows a face-check dialog that cannot be dismissed by cancelling. Only a successful result
     * continues: to the payment dialog activity when needPay is true, or to payShareTables
     * otherwise. Every shown caller passes false.
     */
    private void openRealCheck(final SharePzBusinessData sharePzBusinessData, final boolean needPay) {
        RequestAliFaceDialog requestAliFaceDialog = new RequestAliFaceDialog();
        requestAliFaceDialog.setCancelable(false);
        requestAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean success) {
                if (success) {
                    if (needPay) {
                        Intent intent = PayJoinPzBusinessDialogActivity.getIntent(BusinessShowAllFoodListForWatch.this, sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
                        startActivity(intent);
                    } else {
                        payShareTables(sharePzBusinessData.stId);
                    }
                }
            }
        });
        requestAliFaceDialog.show(getSupportFragmentManager(), "aliFace");
    }
    /**
     * The body is empty, so calls here have no visible effect. The commit bar is hidden directly
     * through llCommitChange in updataFoodForNoPaySuccess.
     */
    public void showCommitChange(boolean isShow) {
    }

    /**
     * Drops every pending change and sets the list to null, so the next onDelClick starts a new
     * session and re-reads the unpaid totals through initMyNoPaidInfo. With nothing pending it
     * returns early and leaves the adapter untouched.
     */
    private void cancelFoodCommit() {
        if (menuCardChanges == null || menuCardChanges.size() == 0) {
            return;
        }
        menuCardChanges.clear();
        menuCardChanges = null;
        menuAdapter.reSetChangeNum();
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * The location callback is ignored. The distance label is driven by the shop's own coordinates
     * in getShop.
     */
    @Override
    public void setInitLocation(double longitude, double latitude, double para1Longitude, double para1Latitude, double para2Longitude, double para2Latitude) {

    }

    String longitude;
    String latitude;
    /**
     * Created in initView as a PunchCombinaDataManage. It is used without a null check in
     * onResume, getData and the click handlers, so those rely on initView having already run.
     */
    BaseMenuFoodDataManage baseDataManage;

    /**
     * Puts orderId and the serializable bean under the keys that initIntent reads. No stId extra
     * is added here, so stId stays null for activities opened through this intent.
     */
    public static Intent getCallingIntent(Context context, String orderId, PzOrderBean pzOrderBean) {
        Intent callingIntent = new Intent(context, BusinessShowAllFoodListForWatch.class);
        callingIntent.putExtra("orderId", orderId);
        callingIntent.putExtra("pzOrderBean", pzOrderBean);
        return callingIntent;
    }

    /**
     * When stId is present it takes precedence over orderId for detail requests, event reloads and
     * the ordering button.
     */
    private String orderId;
    private String stId;
    private PzOrderBean pzOrderBean;

    /**
     * Sets the light status bar as a side effect before returning the layout id.
     */
    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_business_show_all_food_watch;
    }

    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
        stId = getIntent().getStringExtra("stId");
        pzOrderBean = (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");
        longitude = SPManager.getLongitude(this);
        latitude = SPManager.getLatitude(this);
    }

    @Override
    protected void initView() {
        // The dish adapter gets the shared list, this activity as its listener, and the bean from
        // the intent.
        menuAdapter = new BusinessDishesDetailsAdapter(this, list,  this, pzOrderBean);
        recyclerView.setAdapter(menuAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        topTitle.setText("企业活动配餐");
        // Built after the adapter and handed only a weak reference to this activity, together with
        // the intent's bean.
        baseDataManage = new PunchCombinaDataManage(new WeakReference<BaseActivity>(this), false, "", pzOrderBean);
    }


    @Override
    protected void initListener() {
        // Binds this activity as the data manager's view and registers for EventBus.
        // unBindListener undoes both, in the reverse order.
        if (null != baseDataManage) {
            baseDataManage.bindViewListner(this);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
        if (null != baseDataManage) {
            baseDataManage.unBindViewListener();
        }
    }

    /**
     * Discards pending changes, which leaves menuCardChanges null so the next edit re-reads the
     * unpaid totals, and then reloads through getData. The EventBus refresh handlers and the
     * payment return all end here.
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
     * Loads by stId when it is set, and by orderId otherwise.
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
     * Fetches the shop by its owner's user id and fills the header card. It stops silently on a
     * non-zero state, a null shop, or a shop without userVo.
     */
    private void getShop(String userId) {

        Utils.getShopNoAuth(userId, new ResultCallback<String>() {


            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel rom = Utils.getRestObjectFromString(response);
                if (rom.getState() == 0) {

                    shopData = JSONUtil.getData("data", response, ShopData.class);
                    if (shopData == null) return;
                    if (shopData.userVo == null) {
                        return;
                    }
                    imgUserTag.setImageDrawable(shopData.userVo.getUserDrawable(imgUserTag.getContext()));
                    // Appends the OSS resize parameter so an image 80 pixels wide is requested. A
                    // load failure falls back to the launcher icon.
                    Glide.with(imgHead.getContext())
                            .load(shopData.userVo.icon + "?x-oss-process=image/resize,w_80,limit_0")
                            .asBitmap()

                            .error(R.drawable.ic_launcher)
                            .into(imgHead);
                    if (!TextUtils.isEmpty(shopData.userVo.nickName)) {
                        tvName.setText(Utils.getSimpleString(shopData.userVo.nickName));
                    }
                    tvUUid.setText("番号 " + shopData.userVo.inviteCode);

                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setStar(shopData.score, false);
                    if (!StringUtils.isEmpty(shopData.tags1)) {
                        tagText.setText(shopData.tags1);
                        tagText.setVisibility(View.VISIBLE);
                    }else{
                        tagText.setVisibility(View.GONE);
                    }

                    String limitInfo = "";
                    // reRate is read as a fraction. movePointRight(2) turns 0.05 into 5.0, which
                    // gives the label "消费返现5.0%". Zero or a negative value leaves limitInfo empty,
                    // and the label is hidden.
                    if (shopData.reRate > 0) {
                        String minusLimit = BigDecimal.valueOf(shopData.reRate).movePointRight(2).doubleValue() + "";
                        limitInfo = "消费返现" + minusLimit + "%";
                    }
                    if(!StringUtils.isEmpty(limitInfo)){
                        limitText.setVisibility(View.VISIBLE);
                        limitText.setText(limitInfo);
                    }else{
                        limitText.setVisibility(View.GONE);
                    }

                    String currentUserId = SPManager.getCurrentUserId(tvFav.getContext());
                    // When the viewer owns the shop, empty fields show prompts to fill them in and
                    // the follow button is hidden. Other viewers see plain notices and the follow
                    // button.
                    boolean isMyUser = StringUtils.equals(shopData.userVo.userId,currentUserId);
                    if (!StringUtils.isEmpty(shopData.openTime1)) {
                        tvTime.setText("营业：" + shopData.openTime1);
                        tvTime.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    } else {
                        tvTime.setText(isMyUser?"完善营业时间":"营业时间未完善");
                        tvTime.setTextColor(getResources().getColor(R.color.red_point));
                    }
                    if (!StringUtils.isEmpty(shopData.longitude)) {
                        tvDistance.setLoLat(shopData.longitude, shopData.latitude);
                    }
                    if (StringUtils.isEmpty(shopData.address)) {
                        tvAddress.setText(isMyUser?"完善餐厅地址":"用餐地址未完善");
                        tvAddress.setTextColor(getResources().getColor(R.color.red_point));
                    } else {
                        tvAddress.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                        // Builds the address by joining province, city, town and address with no
                        // separators.
                        tvAddress.setText(shopData.province + shopData.city + shopData.town + shopData.address);
                    }
                    tvFav.setVisibility(isMyUser ? View.GONE : View.VISIBLE);
                    tvFav.setImageResource(shopData.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                    // The listener reads shopData when clicked, so it uses the isCollect flag as
                    // last flipped by onFavUserClick.
                    tvFav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onFavUserClick(shopData.userVo.isCollect, shopData.userVo.userId, 0);
                        }
                    });


                }
            }
        });
    }
    /**
     * Reloads on every resume. An empty orderId goes to initErrorData even when stId is set.
     * Otherwise stId wins over orderId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isEmpty(orderId)) {
            baseDataManage.initErrorData();
        } else {
            if (!TextUtils.isEmpty(stId)) {
                baseDataManage.getDetailData(stId);

            } else if (!TextUtils.isEmpty(orderId)){
                baseDataManage.getDetailData(orderId);

            } else if (pzOrderBean != null) {
                baseDataManage.getDetailData(pzOrderBean.id);
            }

        }
    }


    // 点击需要放大显示菜品
    @Override
    public void onShowDetail(ImageView view, int position, int detailsPosition) {
        // Flattens every member's cart into one picture list, skipping entries whose isHead is 8,
        // and shifts detailsPosition back by the total number skipped. Example: one skipped entry
        // and detailsPosition 3 open picture index 2.
        ArrayList<MenuCard> list = new ArrayList<>();
        int headNum = 0;
        for (punchPerson personInfo : this.list){
            for (FoodCartInfo foodCartInfo : personInfo.getFoodCartVoList()){
                if (foodCartInfo.isHead != 8) {
                    list.add(foodCartInfo.getFoodVo());
                }else{
                    headNum++;
                }

            }
        }
        baseDataManage.showFoodPicDetail(list, detailsPosition - headNum);
    }



    private void goAddNewFood(String groupId) {
        baseDataManage.goAddNewFood(groupId);
    }

    /**
     * Called after the no-pay update started by delFoodCommit. On success it replaces the loading
     * dialog with a message matching isAdd, hides the commit bar and reloads. On failure it only
     * closes the dialog, so pending changes stay.
     */
    @Override
    public void updataFoodForNoPaySuccess(boolean isAdd, boolean isSuccess) {
        if (isSuccess) {
            String addFoodTips = isAdd ? "耶～ 搞定了" : "已减菜";

            if (null != loadingDialog) {
                loadingDialog.dismissSuccessMsg(addFoodTips);
            }
            llCommitChange.setVisibility(View.GONE);
            refershData();
        } else {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Only a successful cancel refreshes. The orderId argument is not compared with this
     * activity's order.
     */
    @Override
    public void cancelFoodOver(boolean isSuccess, String orderId) {
        if (isSuccess) {
            refershData();
        }
    }

    /**
     * Only logs the values. No phone view is shown here.
     */
    @Override
    public void showPhoneView(boolean showRider, String userName, String riderPhone, String sellerPhone, String status) {

        MyLog.i("testphone", "show:" + showRider + " rider:" + riderPhone + " selle:" + sellerPhone + " name:" + status);
    }


    /**
     * Adding reuses onDelClick with change +1 and empty gift values, and only after the data
     * manager allows more food.
     */
    @Override
    public void onaddClick(final int groupPosition, final int childPosition, final String foodId, final String cartId, final String orderId, final String foodRemark) {
        boolean checkCanAddFood = baseDataManage.checkCanAddFood();
        if (checkCanAddFood)
            onDelClick(groupPosition, childPosition, foodId, cartId, orderId, 1, foodRemark, "", 0, "");
    }


    @Override
    public void showSinglePunchTips(final int tipType, final String type) {
    }

    /**
     * Linear search for a pending change on the same cart and food. Entries whose changeNum has
     * gone back to 0 are skipped, so the next change on that item adds a new entry. Returns -1
     * when there is no match or no session.
     */
    public int getPositionForList(String foodId, String cartId) {
        if (menuCardChanges == null || menuCardChanges.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).isSame(cartId, foodId) && menuCardChanges.get(i).changeNum != 0) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Pending edits, one entry per cart and food pair. null means no edit session is open, and
     * onDelClick opens one through initMyNoPaidInfo. cancelFoodCommit and refershData both close
     * it.
     */
    List<MenuCardChange> menuCardChanges;

    /**
     * Taken when an edit session starts. notifyChangeDesc adds it to the added totals, and
     * delFoodCommit forces payment when it is above zero.
     */
    private int myNoPaidNum;//成员未支付数据
    private double myNoPaidPrice;//成员未支付数据


    /**
     * Takes the unpaid count and price for the current user from the data manager, then opens an
     * empty change list. It runs only when menuCardChanges is null.
     */
    private void initMyNoPaidInfo() {
        String userId = SPManager.getCurrentUserId(this);
        myNoPaidNum = getMyNoPaidFoodNum(userId);
        myNoPaidPrice = getMyNoPaidFoodPrice(userId);
        menuCardChanges = new ArrayList<>();
    }


    /**
     * change is signed: +1 from onaddClick, negative for a removal. A matching pending entry has
     * change added to both changeNum and remainNum. A new entry is refused for removals the data
     * manager rejects for this remark, and otherwise starts from the item's total plus change.
     * Example: a total of 3 and change -1 give remainNum 2. Both paths then update the adapter and
     * the summary, and send the change.
     */
    @Override
    public void onDelClick(int groupPosition, int childPosition, String foodId, String cartId, String orderId, int change, String remark,String gifUrl, int giftNum, String giftName) {
        if (menuCardChanges == null) {
            initMyNoPaidInfo();
        }
        int position = getPositionForList(foodId, cartId);
        if (position != -1) {
            int totalDel = menuCardChanges.get(position).changeNum + change;
            menuCardChanges.get(position).changeNum = totalDel;
            menuCardChanges.get(position).remainNum = menuCardChanges.get(position).remainNum + change;
        } else {
            if (change < 0) {
                if (!baseDataManage.checkCanDelFood(remark)) {
                    return;
                }
            }
            MenuCardChange menuCardChange = new MenuCardChange();
            menuCardChange.changeNum = change;
            menuCardChange.food_id = foodId;
            menuCardChange.cart_id = cartId;
            menuCardChange.order_id = orderId;
            // remainNum reads list by groupPosition and childPosition, so those indexes must match
            // the adapter's current rows.
            menuCardChange.remainNum = list.get(groupPosition).getFoodCartVoList().get(childPosition).getTotalNum() + change;
            menuCardChanges.add(menuCardChange);

            menuAdapter.changeNum(groupPosition, childPosition, change, foodId);
            notifyChangeDesc();
            // The change is also sent to the server at once. The pending list only drives the
            // summary text and delFoodCommit.
            addPzFood(orderId,foodId,change);
            return;
        }
        menuAdapter.changeNum(groupPosition, childPosition, change, foodId);
        notifyChangeDesc();
        addPzFood(orderId,foodId,change);

    }

    /**
     * Sends one {foodId, num} item for the order id, where num is the signed change. State 0
     * reloads through getData. Any other state shows the server message, and network errors are
     * only logged.
     */
    private void addPzFood(String orderId, String foodId, int num){
        List <Map<String,Object> > list = new ArrayList<>();
        Map<String,Object> item = new HashMap<>();
        item.put("foodId",foodId);
        item.put("num",num);
        list.add(item);

        Map<String,Object> map = new HashMap<>();
        map.put("id",orderId);
        map.put("omsOrderItemFormList",list);
        Utils.addPzFood(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("addPzFood", "response:" + response);

                RestObjectModel rom = Utils.getRestObjectFromString(response);
                if (rom.getState() == 0) {
                    getData();
                } else {
                    ToastUtils.showToast(BusinessShowAllFoodListForWatch.this, rom.getMessage());
                }
            }
        });

    }

    /**
     * The like result is only logged and parsed, and the list is not updated. The recipe grid's
     * own handler calls foodLikeSuccess instead.
     */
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
    public void addNewFood(String addId) {
        goAddNewFood(addId);
    }


    /**
     * Forwards to the data manager with the payment request code. payFoodPrice and isAddNewMember
     * are not passed on.
     */
    @Override
    public void toPayNoPaidOrder(String storeName, String storeId, ArrayList<MenuCard> foodCardIds, int payFoodPrice, int isAddNewMember) {
        baseDataManage.toPayNoPaidOrder(storeName, storeId, foodCardIds, RequestCode_PayAddFood, true);
    }

    /**
     * Null details are ignored. The rating page opens only for users without seller power.
     */
    @Override
    public void onRateUser(UserDetailInfo2 detailInfo, int customLayoutPosition) {
        if (detailInfo == null) {
            return;
        }

        if (!detailInfo.isSellerPower()) {
            Navigator navigator = new Navigator();
            navigator.navigateToIssueRate(this, "", detailInfo.getUserId(), true, null);
        }
    }

    @Override
    public void onShowMedia(int topRightPosition) {
        baseDataManage.showMediaPage();
    }

    @Override
    public void onJoinPunch(String flag) {
        baseDataManage.joinPunch();
    }

    @Override
    public void onUserHeadClick(String userId, String userName) {
        new Navigator().navigateToUserMenuPage(this, userId, userName, null);
    }

    /**
     * Toggles the follow state. On success the toast reflects the previous isFav, and shopData's
     * flag is set to !isFav so the icon flips. It reads shopData, so it relies on getShop having
     * succeeded. Responses that arrive after the view is inactive are dropped.
     */
    @Override
    public void onFavUserClick(final boolean isFav, String userId, int headPosition) {
        Utils.collectUser(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    showToastMessage(isFav ? "已取消关注" : "已关注");
                    shopData.userVo.isCollect = !isFav;
                    tvFav.setImageResource(shopData.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                }
            }
        });
    }

    /**
     * Loads the shop's dishes and shows at most the first two in a two-column grid. Only code 0
     * builds the grid; anything else leaves the previous adapter in place.
     */
    public void selectFoodByUserId(String userId) {
        Utils.selectFoodByUserId(userId, false, new ResultCallback<String>() {


            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final String response) {
                int code = Utils.getIntStr(JSONUtil.getJSONString("code", response));
                List<MenuCard> menuCardList;
                if (code == 0) {
                    String data = JSONUtil.getJSONString("data", response);
                    menuCardList = JSONUtil.getList("records", data, MenuCard.class);
                    List<MenuCard> cardList = new ArrayList();
                    // More than two records are cut to the first two. Two or fewer are copied
                    // whole.
                    if (!CommonUtil.isListEmpty(menuCardList) && menuCardList.size() > 2) {
                        cardList.addAll(menuCardList.subList(0, 2));

                    } else {
                        cardList.addAll(menuCardList);
                    }

                    GridLayoutManager layoutManager = new GridLayoutManager(BusinessShowAllFoodListForWatch.this, 2);

                    rv_recipe_type.setLayoutManager(layoutManager);
                    // The grid adapter also receives the shared member list.
                    RecipeTypeAdapter3 adapter = new RecipeTypeAdapter3(BusinessShowAllFoodListForWatch.this, cardList, list);
                    adapter.setBusiness(true);
                    adapter.setListener(new RecipeTypeAdapter3.OnBuyClickListener() {
                        @Override
                        public void onAddBuyClick(int position, String foodId, int num) {
                            // Each buy handler looks up the current user's order id in list, and
                            // it stays null if the user has no entry. Setting isAddOrMinusMenu
                            // makes the next showDetailDatas return right after refreshing the
                            // rows, which skips the event reload and the button logic.
                            String stId = null;
                            for (punchPerson personInfo : list) {
                                if(personInfo.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                                    stId = personInfo.getId();
                                    break;
                                }
                            }
                            // The success toast is shown before the server answers.
                            ToastUtils.showToast(BusinessShowAllFoodListForWatch.this, "已加菜");
                            isAddOrMinusMenu = true;
                            addPzFood(stId,foodId,num);
                        }

                        @Override
                        public void onDeleteBuyClick(int position, String foodId, int num) {
                            String stId = null;
                            for (punchPerson personInfo : list) {
                                if(personInfo.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                                    stId = personInfo.getId();
                                    break;
                                }
                            }
                            isAddOrMinusMenu = true;
                            addPzFood(stId,foodId,num);
                        }

                        @Override
                        public void onShowError(String errorMsg) {
                            ToastUtils.showToast(BusinessShowAllFoodListForWatch.this, errorMsg);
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
                                    RestObjectModel rom = Utils.getRestObjectFromString(response);
                                    if (rom.getState() == 0) {
                                        // State 0 marks the like in the grid and shows the success
                                        // string. State 500 shows the server message. Other states
                                        // do nothing.
                                        adapter.foodLikeSuccess(position);
                                        ToastUtils.showToast(BusinessShowAllFoodListForWatch.this, getResources().getString(R.string.food_like_success));
                                    } else if (rom.getState() == 500) {
                                        ToastUtils.showToast(BusinessShowAllFoodListForWatch.this, rom.getMessage());
                                    }
                                }
                            });
                        }

                        @Override
                        public void selectBigPic(int position, String foodId) {
                            String stId = null;
                            for (punchPerson personInfo : list) {
                                if(personInfo.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                                    stId = personInfo.getId();
                                    break;
                                }
                            }
                            // The event creator gets the fourth flag true unless the status is
                            // "5", "6" or "7". Everyone else gets false. The shop comes from
                            // issueOrder.umsShopVo, or umsShopVo1 when it is absent, which must
                            // already be loaded.
                            String shopUserId = issueOrder.umsShopVo != null ? issueOrder.umsShopVo.userId : issueOrder.umsShopVo1.userId;
                            if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext())) ) {
                                if (pzOrderBean.status.equals("5")||pzOrderBean.status.equals("6")||pzOrderBean.status.equals("7")) {
                                    Intent intent = UserRecipeActivity.getCallingIntentFromBusiness(AndroidApplication.getContext(),shopUserId, stId, false,true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }else{
                                    Intent intent = UserRecipeActivity.getCallingIntentFromBusiness(AndroidApplication.getContext(),shopUserId,stId,true,true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = UserRecipeActivity.getCallingIntentFromBusiness(AndroidApplication.getContext(),shopUserId, stId, false,true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    });
                    rv_recipe_type.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * showEmptyView and hindEmptyView have empty bodies in this class, so this callback has no
     * visible effect.
     */
    @Override
    public void showDetailData(List<FoodCartInfo> list) {
        if (!thisViewActive()) {
            return;
        }
        hindEmptyView();
        if (list == null || list.size() <= 0) {
            showEmptyView();
        }
    }

    /**
     * Stores the event detail in issueOrder, then loads the header card and the dish grid for the
     * shop, preferring umsShopVo over umsShopVo1. With neither present, only issueOrder changes.
     */
    public void getPzById(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                RestObjectModel rom = Utils.getRestObjectFromString(response);
                if (rom.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if(issueOrder.umsShopVo!=null){
                        getShop(issueOrder.umsShopVo.userId);
                        selectFoodByUserId(issueOrder.umsShopVo.userId);
                    }else if(issueOrder.umsShopVo1!=null){
                        getShop(issueOrder.umsShopVo1.userId);
                        selectFoodByUserId(issueOrder.umsShopVo1.userId);
                    }

                }
            }
        });
    }

    /**
     * Also replaces issueOrder. It hides the join bar when the event's own order has memberStatus
     * "4", and it never shows the bar. Because the request is asynchronous, the hide lands after
     * showDetailDatas has already made the bar visible.
     */
    public void getPzByIdStatus(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                RestObjectModel rom = Utils.getRestObjectFromString(response);
                if (rom.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if(issueOrder.omsOrderVo!=null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus)&&issueOrder.omsOrderVo.memberStatus.equals("4")){
                        rl_join_business.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
    /**
     * Set in showDetailDatas. It is true only for a member with memberStatus "1" when the event
     * status is "0", "1" or "8", and it decides whether the join bar logic runs at all.
     */
    boolean canDiancai = false;
    /**
     * One-shot flag set by the recipe grid's buy handlers. showDetailDatas clears it and returns
     * early once.
     */
    private boolean isAddOrMinusMenu = false;

    // 展示数据
    @Override
    public void showDetailDatas(final List<punchPerson> list) {
        // Main render path. Nothing happens while the view is inactive. A null or empty result
        // shows the empty view and keeps the old rows.
        if (!thisViewActive()) {
            return;
        }

        this.hindEmptyView();
        if (list != null && list.size() > 0) {
            // Cleared and refilled rather than replaced, because both adapters hold this same
            // list.
            this.list.clear();


            this.list.addAll(list);

            menuAdapter.notifyDataSetChanged();

            // After a grid add or remove, only the rows are refreshed, and the bar states stay as
            // they were.
            if(isAddOrMinusMenu){
                isAddOrMinusMenu = false;
                return;
            }

            /*获取企业活动详情*/
            if (!TextUtils.isEmpty(stId)) {
                // Each full render loads the event detail twice: once in the data manager, and
                // once locally, where it also refreshes the header card and the dish grid.
                menuAdapter.setOrderId(stId);
                baseDataManage.getPzById(stId);
                getPzById(stId);
            } else {
                menuAdapter.setOrderId(orderId);
                baseDataManage.getPzById(orderId);
                getPzById(orderId);
            }

            // The first non-empty shop id, buyer id, status (with its isGrade), type and stType
            // are taken from the earliest members. The loop stops at the current user's row, so
            // rows after it are never read.
            String currentId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            boolean isJoinBusiness = false;

            String memberStatus = "";
            String stStatus = "";
            String stShopId = "";
            String stBuyId = "";
            String stType = "";
            String smsStDetailStType = "";
            boolean isGrade = false;
            for (punchPerson personInfo : list) {

                if(TextUtils.isEmpty(stShopId)){
                    stShopId = personInfo.shopId;
                }
                if(TextUtils.isEmpty(stBuyId)){
                    stBuyId = personInfo.buyerId;
                }

                // The id field is filled only while it is empty, so it keeps the first value it
                // got across refreshes.
                if(TextUtils.isEmpty(this.id)){
                    this.id = personInfo.id;
                }
                if(TextUtils.isEmpty(stStatus)){
                    stStatus = personInfo.status;
                    personInfo.getId();
                    isGrade = personInfo.isGrade;
                }

                if(TextUtils.isEmpty(stType)){
                    stType = personInfo.type;
                }

                if(TextUtils.isEmpty(smsStDetailStType)){
                    smsStDetailStType = personInfo.stType;
                }

                if (personInfo.buyer.userId.equals(currentId)) {
                    isJoinBusiness = true;
                    memberStatus = personInfo.memberStatus;
                    break;
                }
            }



            layout_isPz.setVisibility(View.VISIBLE);
            // A member with no status is treated as "0". A non-member also ends up with "0" here,
            // so in the open-status branch below the join bar ends hidden for non-members.
            if (TextUtils.isEmpty(memberStatus)) {
                memberStatus = "0";
            }
            if(isJoinBusiness){
                // Ordering is enabled only for status "0", "1" or "8" together with memberStatus
                // "1". Every other combination hides the ordering button.
                if (stStatus.equals("0")|| stStatus.equals("1")) {
                    if(memberStatus.equals("1")){
                        tv_pz_diancai.setVisibility(View.VISIBLE);
                        canDiancai = true;
                    }else{
                        tv_pz_diancai.setVisibility(View.GONE);
                        canDiancai = false;
                    }
                }else if(stStatus.equals("8")){
                    if(memberStatus.equals("1")){
                        tv_pz_diancai.setVisibility(View.VISIBLE);
                        canDiancai = true;
                    }else{
                        tv_pz_diancai.setVisibility(View.GONE);
                        canDiancai = false;
                    }
                }else{
                    tv_pz_diancai.setVisibility(View.GONE);
                    canDiancai = false;
                }
                // Re-fetches the event. It then takes the first member's buyer as the initiator
                // and the current user's row as the order id. For stType "1", only that initiator
                // may order, using umsShopVo1 when it is present. Otherwise the shop is umsShopVo,
                // since stType is not "1" on that path.
                tv_pz_diancai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.getPzById(!TextUtils.isEmpty(stId) ? stId : orderId, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(String response) {
                                MyLog.i("getPzById", "getPzById info:" + response);
                                RestObjectModel rom = Utils.getRestObjectFromString(response);
                                if (rom.getState() == 0) {
                                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                                    // list here is the final parameter captured at render time,
                                    // not the field, and the same holds in the pay handler below.
                                    if (list == null) {
                                        return;
                                    }
                                    if (list.size() == 0) {
                                        return;
                                    }
                                    String currentUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
                                    String stId = "";
                                    String stUserId = "";
                                    for (punchPerson personInfo : list) {
                                        if(TextUtils.isEmpty(stUserId)){
                                            stUserId = personInfo.buyer.userId;
                                        }
                                    }

                                    for (punchPerson personInfo : list) {
                                        if (personInfo.buyer.userId.equals(currentUserId)) {
                                            stId = personInfo.id;
                                            break;
                                        }
                                    }

                                    // With stType "1", a member who is not the initiator gets a
                                    // toast saying only the initiating company may order.
                                    if(!TextUtils.isEmpty(issueOrder.stType) && issueOrder.stType.equals("1")){
                                        if(stUserId.equals(SPManager.getCurrentUserId(BusinessShowAllFoodListForWatch.this))){
                                            String userId = "";
                                            if(issueOrder.umsShopVo1!=null){
                                                userId = issueOrder.umsShopVo1.userId;
                                            }else{
                                                userId = issueOrder.umsShopVo.userId;
                                            }
                                            Intent intent = UserRecipeActivity.getCallingIntentFromBusiness(AndroidApplication.getContext(),userId, stId,true,true);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);

                                        }else{
                                            ToastUtils.showToast(BusinessShowAllFoodListForWatch.this,"仅限发起企业点菜");
                                        }
                                    }else{
                                        String userId = "1".equals(issueOrder.stType) ? issueOrder.umsShopVo1.userId : issueOrder.umsShopVo.userId;
                                        Intent intent = UserRecipeActivity.getCallingIntentFromBusiness(AndroidApplication.getContext(),userId, stId,true,true);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                });


                // Sums unpaid money over the current user's rows. The pay button shows only when
                // the sum is positive and the first member's buyer id is the current user.
                double noPaidPrice = 0;
                for (punchPerson personInfo : list) {
                    if (personInfo.buyer.userId.equals(currentId)) {
                        noPaidPrice += personInfo.noPaidMoney;
                    }
                }

                if(noPaidPrice>0){
                    if(stBuyId.equals(SPManager.getCurrentUserId(this))){
                        tv_go_pay.setVisibility(View.VISIBLE);
                    }else{
                        tv_go_pay.setVisibility(View.GONE);
                    }

                }else{
                    tv_go_pay.setVisibility(View.GONE);
                }

                // Collects unpaid items (noPaidNum above 0) from every member's
                // omsOrderItemVoList, not only the current user's, and takes the current user's
                // first order id. The price is converted to a string for MenuCard.
                tv_go_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ArrayList<MenuCard> orderCard = new ArrayList<>();
                        String stId = "";
                        for (punchPerson personInfo : list) {
                            if (personInfo.buyer.userId.equals(currentId) && TextUtils.isEmpty(stId)) {
                                stId = personInfo.id;
                            }
                            for (FoodCartInfo foodCartInfo : personInfo.omsOrderItemVoList) {
                                MenuCard menuCard = new MenuCard();
                                if (foodCartInfo.noPaidNum > 0) {
                                    menuCard.id = foodCartInfo.foodId;
                                    menuCard.selectNum = foodCartInfo.noPaidNum;
                                    menuCard.title = foodCartInfo.title;
                                    menuCard.icon = foodCartInfo.icon;
                                    menuCard.price = foodCartInfo.price + "";
                                    menuCard.noPaidMoney = foodCartInfo.noPaidMoney;
                                    orderCard.add(menuCard);
                                }
                            }
                        }
                        baseDataManage.toPayNoPaidOrder(currentId, stId, orderCard, RequestCode_PayAddFood, true);
                    }
                });
            }else{
                // Non-members cannot order. The event detail is still fetched so that issueOrder
                // is set for the share and head clicks.
                tv_pz_diancai.setVisibility(View.GONE);
                canDiancai = false;


                Utils.getPzById(!TextUtils.isEmpty(stId) ? stId : orderId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getPzById", "getPzById info:" + response);
                        RestObjectModel rom = Utils.getRestObjectFromString(response);
                        if (rom.getState() == 0) {
                            issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);

                        }
                    }
                });

            }


            // The join bar starts hidden, and only the branches below can show it, and only while
            // ordering is not enabled.
            rl_join_business.setVisibility(View.GONE);
            if(!canDiancai){
                // For a member, the first chain shows the bar only for a memberStatus outside "0"
                // to "4". The second chain then re-hides it for those listed values, so its
                // outcome matches the first.
                if (isJoinBusiness) {
                    if (memberStatus.equals("1")) {
                        rl_join_business.setVisibility(View.GONE);
                    } else if (memberStatus.equals("0")) {
                        rl_join_business.setVisibility(View.GONE);
                    }else if (!memberStatus.equals("2")&&!memberStatus.equals("3")&&!memberStatus.equals("4")) {
                        rl_join_business.setVisibility(View.VISIBLE);
                    }

                    if (memberStatus.equals("0")) {
                        rl_join_business.setVisibility(View.GONE);
                    } else if (memberStatus.equals("1")) {//已加入
                    } else if (memberStatus.equals("2")) {
                        rl_join_business.setVisibility(View.GONE);
                    } else if (memberStatus.equals("3")) {//退出
                        rl_join_business.setVisibility(View.GONE);
                    } else if (memberStatus.equals("4")) { //已被踢出
                        rl_join_business.setVisibility(View.GONE);
                    }
                } else {


                    // For a non-member, an open status ("0", "1", or "8" with isGrade) shows the
                    // bar and then applies the memberStatus checks. Because memberStatus is "0"
                    // here, the bar is hidden again.
                    if (stStatus.equals("0")
                            || stStatus.equals("1")
                            ||(isGrade&&stStatus.equals("8"))) {

                        if (memberStatus.equals("1")) {//已加入
                            rl_join_business.setVisibility(View.GONE);

                        } else {

                            // Starts the asynchronous status check, which may hide the bar again
                            // later if the event's order has memberStatus "4".
                            getPzByIdStatus(pzOrderBean.id);

                            rl_join_business.setVisibility(View.VISIBLE);

                            if (memberStatus.equals("0")) {

                                rl_join_business.setVisibility(View.GONE);
                            } else if (memberStatus.equals("1")) {//已加入
                            } else if (memberStatus.equals("2")) {
                                rl_join_business.setVisibility(View.GONE);
                            } else if (memberStatus.equals("3")) {//退出
                                rl_join_business.setVisibility(View.GONE);
                            }else if (pzOrderBean.omsOrderVo!=null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus)&& pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                                rl_join_business.setVisibility(View.GONE);
                            }
                        }
                    } else if (stStatus.equals("5")||stStatus.equals("6")||stStatus.equals("7")) {
                        rl_join_business.setVisibility(View.GONE);
                    }else{
                        if(pzOrderBean.omsOrderVo!=null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus)&& pzOrderBean.omsOrderVo.memberStatus.equals("4")){
                            rl_join_business.setVisibility(View.GONE);
                        }else {
                            rl_join_business.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        } else {
            showEmptyView();
        }

    }

    /**
     * Only a successful return carrying the payment request code is handled. Other results and
     * codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode_PayAddFood:
                    MyLog.i("test", "支付完成返回");
                    // Posting through the commit bar view runs the toast and the refresh later on
                    // the UI thread rather than inside this callback.
                    llCommitChange.post(new Runnable() {
                        @Override
                        public void run() {
                            showCommitChange(false);
                            showToastMessage("耶～ 搞定了");
                            refershData();
                        }
                    });
                    break;

            }
        }

    }


    @Override
    public void setAdapterDelAddNum(int positon, final int change) {
        menuAdapter.setAllChangeNum(positon, change);
    }

    @Override
    public void showToastMsgImp(String msg) {
        showToastMessage(msg);
    }


    /**
     * 提交改变的点菜的信息
     */
    private void delFoodCommit() {
        // Nothing is sent when there is no session or when every pending change has gone back to
        // zero, even if unpaid food exists.
        if (menuCardChanges == null || menuCardChanges.size() == 0) {
            return;
        }
        String currentUserId = SPManager.getCurrentUserId(this);
        // The order id is the current user's clock id from the data manager, not this activity's
        // orderId.
        String orderId = baseDataManage.getMyClockId(currentUserId);
        List<Object> idAndNum = new ArrayList<>();
        boolean needPay = false;
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).changeNum != 0) {
                idAndNum.add(menuCardChanges.get(i).getChangeMap(false,true,menuCardChanges.get(i).order_id));
            }
            if (menuCardChanges.get(i).changeNum > 0) {
                needPay = true;
            }
        }
        if (myNoPaidNum > 0) {
            needPay = true;
        }
        if (idAndNum.size() == 0) {
            return;
        }
        String changeJson = JSON.toJSONString(idAndNum);
        MyLog.i("testupdataFood", "id:" + orderId + "changeJson:" + changeJson);
        // Any positive change, or any existing unpaid food, goes to the payment page with all
        // unpaid cards and the adapter's change JSON. Otherwise a loading dialog opens and the
        // changes go out without payment.
        if (needPay) {
            ArrayList<MenuCard> allNoPaidCard = getMyNoPaidFoodCard(currentUserId);
            ArrayList<MenuCard> orderCard = new ArrayList<>();
            if (allNoPaidCard != null && allNoPaidCard.size() > 0) {
                orderCard.addAll(allNoPaidCard);
            }
            baseDataManage.goToPayPage(orderId, baseDataManage.getMyMenuId(), orderCard, RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(orderId));
        } else {
            loadingDialog = LoadingDialog.show(this, "", false, null);
            baseDataManage.updataFoodForNoPay(orderId, changeJson, needPay);
        }

    }


    // 格式化制作备注
    public String getRemarkString(String remarkJson) {

        // Formats the cooking-note JSON. Each of spicy, salt, oil, sugar, cook and ice that is
        // present and not 标准 is appended, in that fixed order, followed by three spaces, and the
        // result is trimmed. Example: {"spicy":"mild","salt":"标准"} gives "mild". Empty input, a
        // null map, or all-standard values give 标准.
        if(StringUtils.isEmpty(remarkJson)){
            return "标准";
        }
        StringBuilder sb = new StringBuilder();

        Map<String, Object> remarkMap = JSONUtil.getMap(remarkJson);
        if (remarkMap == null) return "标准";

        if (remarkMap.get("spicy") != null) {
            if (!StringUtils.equals(remarkMap.get("spicy") + "", "标准")) {
                sb.append(remarkMap.get("spicy"));
                sb.append("   ");
            }
        }

        if (remarkMap.get("salt") != null) {
            if (!StringUtils.equals(remarkMap.get("salt") + "", "标准")) {
                sb.append(remarkMap.get("salt"));
                sb.append("   ");
            }
        }
        if (remarkMap.get("oil") != null) {
            if (!StringUtils.equals(remarkMap.get("oil") + "", "标准")) {
                sb.append(remarkMap.get("oil"));
                sb.append("   ");
            }
        }
        if (remarkMap.get("sugar") != null) {
            if (!StringUtils.equals(remarkMap.get("sugar") + "", "标准")) {
                sb.append(remarkMap.get("sugar"));
                sb.append("   ");
            }
        }
        if (remarkMap.get("cook") != null) {
            if (!StringUtils.equals(remarkMap.get("cook") + "", "标准")) {
                sb.append(remarkMap.get("cook"));
                sb.append("   ");
            }
        }
        if (remarkMap.get("ice") != null) {
            if (!StringUtils.equals(remarkMap.get("ice") + "", "标准")) {
                sb.append(remarkMap.get("ice"));
                sb.append("   ");
            }
        }

        if (sb.length() == 0 || sb.toString().trim().length() == 0) {
            return "标准";
        }
        return sb.toString().trim();
    }

    // 格式化 no_add 备注
    public String getNoRemarkString(String remarkJson) {

        // Reads only the no_add key and returns it untrimmed. Empty input, a null map, or an
        // absent, standard or blank value gives 无.
        if(StringUtils.isEmpty(remarkJson)){
            return "无";
        }
        StringBuilder sb = new StringBuilder();

        Map<String, Object> remarkMap = JSONUtil.getMap(remarkJson);
        if (remarkMap == null) return "无";

        if (remarkMap.get("no_add") != null) {
            if (!StringUtils.equals(remarkMap.get("no_add") + "", "标准")) {
                sb.append(remarkMap.get("no_add"));
            }
        }

        if (StringUtils.isEmpty(sb.toString().trim())) {
            return "无";
        }
        return sb.toString();
    }

    /**
     * After confirmation, asks the order model to cancel orderId as the seller. Success shows a
     * toast and closes the screen. A result without success shows its message.
     */
    private void cancelOrderForSeller() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("取消该订单").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.cancelBySeller(BusinessShowAllFoodListForWatch.this, orderId, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData commonResultData) {
                        if (commonResultData != null && commonResultData.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            showToastMessage("已取消订单");
                            finish();
                        } else {
                            showToastMessage(commonResultData.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String showMsg) {

                    }
                });

            }
        });
        builder.create().show();
    }

    /**
     * Created along with the activity. They serve the seller cancel, the grade check and the auth
     * configuration requests.
     */
    private IOrderModel iOrderModel = new OrderModel();
    private IIndexModel iIndexModel = new IndexModel();

    /**
     * Per the dialog text, type "1" asks to confirm rejecting the grade and "0" asks to confirm
     * approving it. Any other type leaves the message empty. A successful result reloads through
     * getData.
     */
    private void checkGrade(final String clockId, final String type) {
        String message = "";
        if (type.equals("1")) {
            message = "确认拒绝该评级？";
        } else if (type.equals("0")) {
            message = "确认同意该评级？";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(message).setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.checkGrade(BusinessShowAllFoodListForWatch.this, clockId, type, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData commonResultData) {
                        if (commonResultData != null && commonResultData.isSuccess()) {
                            MyLog.i("checkGrade", "checkGrade success");
                            getData();
                        } else {
                            showToastMessage(commonResultData.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String showMsg) {

                    }
                });

            }
        });
        builder.create().show();
    }


    /**
     * Returns the constant 1. notifyChangeDesc passes it to getChangePrice, and selectFoodOver
     * stores it in each card's hours.
     */
    private int getCurrentHours() {
        return 1;
    }

    /**
     * Set by notifyChangeDesc to the message for the current mix of added and removed dishes.
     */
    String addFoodTips = "";

    //返回计算结果是否需要支付
    public boolean addFoodIsNeedPay() {
        // Returns true, so notifyChangeDesc always uses the computed amounts rather than the ¥0
        // texts.
        return true;
    }

    /**
     * Filled from the first member's id in showDetailDatas and kept across refreshes.
     */
    String id = "";

    // 通知底部的点餐改变内容变化
    private void notifyChangeDesc() {
        // Walks every member's cart, skipping entries whose isHead is 8, and splits the changes
        // into added and removed counts and prices. Prices are summed with MyBigDecimalUtils.
        // Example: +2 on one dish and -1 on another give addNum 2 and minuseNum -1, so both parts
        // appear in the text.
        int addNum = 0;
        int minuseNum = 0;
        double addPrice = 0;
        double minusPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            for (FoodCartInfo menuCard : list.get(i).getFoodCartVoList()) {

                if(menuCard.isHead==8){
                    continue;
                }

                int changeNum = menuCard.getChangeNum();
                double changePrice = menuCard.getChangePrice(getCurrentHours());
                if (changeNum > 0) {
                    addNum += changeNum;
                    addPrice = MyBigDecimalUtils.add(addPrice, changePrice);
                } else if (changeNum < 0) {
                    minuseNum += changeNum;
                    minusPrice = MyBigDecimalUtils.add(minusPrice, changePrice);
                }
            }

        }
        // Unpaid food from the session snapshot counts as added, so it appears in the totals even
        // with no new edits.
        if (myNoPaidNum > 0) {
            addNum += myNoPaidNum;
            addPrice = MyBigDecimalUtils.add(addPrice, myNoPaidPrice);
        }
        boolean isNeedPay = addFoodIsNeedPay();
        String addPriceText = isNeedPay ? ("合计：¥ " + Utils.subZeroAndDot(addPrice + "")) : "合计：¥0";
        String minusPriceText = isNeedPay ? ("退款：¥ " + Utils.subZeroAndDot(Math.abs(minusPrice) + "")) : "退款：¥0";


        // The three branches choose the text for both kinds, added only, or removed only. With no
        // changes, the labels keep their previous text.
        if (addNum != 0 && minuseNum != 0) {
            addFoodTips = "耶～ 搞定了";
            tvChangeDesc.setText("加菜：" + addNum + " " + addPriceText + " " + "减菜：" + Math.abs(minuseNum) + " " + minusPriceText);
            tvChangeDescPrice.setText("合计：¥ " + Utils.subZeroAndDot((addPrice - minusPrice) + ""));

        } else if (addNum != 0) {
            addFoodTips = "耶～ 搞定了";
            tvChangeDesc.setText("加菜：" + addNum + " " + addPriceText);
            tvChangeDescPrice.setText("合计：¥ " + Utils.subZeroAndDot(addPrice + ""));

        } else if (minuseNum != 0) {
            addFoodTips = "已减菜";
            tvChangeDesc.setText("减菜：" + Math.abs(minuseNum) + " " + minusPriceText);
            tvChangeDescPrice.setText("合计：¥ " + Utils.subZeroAndDot(Math.abs(minusPrice) + ""));

        }
        if (addNum == 0 && minuseNum == 0) {
            showCommitChange(false);
        } else {
            showCommitChange(true);
        }


    }

    /**
     * Thin delegates to the data manager for the given user's unpaid food count, price and cards.
     */
    public int getMyNoPaidFoodNum(String userId) {
        return baseDataManage.getMyNoPaidFoodNum(userId);
    }

    public double getMyNoPaidFoodPrice(String userId) {
        return baseDataManage.getMyNoPaidFoodPrice(userId);
    }

    public ArrayList<MenuCard> getMyNoPaidFoodCard(String userId) {
        return baseDataManage.getMyNoPaidFoodCard(userId);
    }

    /**
     * Delivered on the main thread. It refreshes only when the event's clockId equals this
     * activity's orderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pzChangeEvent(PzChangeModel pzChangeModel) {
        if (null == baseDataManage) return;
        MyLog.i("testPzEvent", "clockId:" + pzChangeModel.clockId + " orderId" + orderId);
        if (StringUtils.equals(pzChangeModel.clockId, orderId)) {
            refershData();
        }

    }

    /**
     * Delivered on the posting thread with priority 100, so every refresh is moved onto the UI
     * thread. Types 4, 5, 11, 19, 21, 57 and 59 refresh when the value equals orderId. Type 58
     * always refreshes, and type 60 refreshes when the data manager includes that clock id. Any
     * other type is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void orderIsChange(SomethingChangEvent somethingChangEvent) {

        MyLog.i("test", somethingChangEvent.changeType + "接收到刷新事件：" + this.orderId + "  value:" + somethingChangEvent.changeValue);
        if (somethingChangEvent.changeType == 4 ||
                somethingChangEvent.changeType == 5 ||
                somethingChangEvent.changeType == 11 ||
                somethingChangEvent.changeType == 19 ||
                somethingChangEvent.changeType == 21 ||
                somethingChangEvent.changeType == 57 ||
                somethingChangEvent.changeType == 59) {

            if (StringUtils.equals(somethingChangEvent.changeValue, this.orderId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }
        } else if (somethingChangEvent.changeType == 58) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refershData();
                }
            });
        } else if (somethingChangEvent.changeType == 60) {
            if (null != baseDataManage && baseDataManage.includeClock(somethingChangEvent.changeValue)) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }
        }

    }

    /**
     * Only type 10 messages are handled, and they refresh only when the entity id is the current
     * user's own clock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttMsg(MqttModelGet mqttModelGet) {
        if (mqttModelGet == null) {
            return;
        }
        MqttModel modl = mqttModelGet.getMqttModl();
        if (modl.type == 10) {

            if (null != baseDataManage && StringUtils.equals(modl.entityId, baseDataManage.getMyClockId(SPManager.getCurrentUserId(this)))) {
                refershData();
            }
        }
    }

    /**
     * Handles resultType 8 only. It appends the user's unpaid cards to the selected ones, changing
     * the event's own menuCards list in place, and then opens payment for the current user's
     * clock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectFoodOver(SelectFoodOver selectFoodOver) {
        MyLog.i("testSelectFood", "select over");
        if (selectFoodOver.resultType != 8) return;

        String changeOrderId = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this));
        MyLog.i("test", "baseOrderId:" + this.orderId + " changeOrderId:" + changeOrderId);
        ArrayList<MenuCard> foodCardIds = selectFoodOver.menuCards;
        ArrayList<MenuCard> myNoPaid = getMyNoPaidFoodCard(SPManager.getCurrentUserId(this));
        if (myNoPaid != null) {
            foodCardIds.addAll(myNoPaid);
        }

        List<Map<String, Object>> idAndNum = new ArrayList<>();
        // Stamps each card with the adapter's discount for its food and with the hours value, and
        // pairs foodId and the clock id with changeSelectNum as num.
        for (int i = 0; i < foodCardIds.size(); i++) {
            foodCardIds.get(i).otherDiscount = menuAdapter.changeNumHaveDiscount(foodCardIds.get(i).getFoodId());
            foodCardIds.get(i).hours = getCurrentHours();

            Map<String, Object> changePair = new ArrayMap<>();
            changePair.put("foodId", foodCardIds.get(i).getFoodId());
            changePair.put("orderId", changeOrderId);
            changePair.put("num", foodCardIds.get(i).changeSelectNum);
            idAndNum.add(changePair);
        }

        if (null != baseDataManage) {
            baseDataManage.goToPayPage(changeOrderId, selectFoodOver.menuId, foodCardIds, RequestCode_PayAddFood, JSON.toJSONString(idAndNum));
        }


    }

    /**
     * Serializes only cards with selectNum above 0, as food_id, num, selectNum, price and
     * discount. Null input gives null, and an empty list or one with no positive selectNum gives
     * "[]".
     */
    public String getSelectFoodJson(List<MenuCard> foodCardIds2) {
        if (foodCardIds2 == null) return null;

        List changeListData = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < foodCardIds2.size(); i++) {
            if (foodCardIds2.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", foodCardIds2.get(i).getFoodId());
                map.put("num", foodCardIds2.get(i).selectNum);
                map.put("selectNum", foodCardIds2.get(i).selectNum);
                map.put("price", foodCardIds2.get(i).price);
                map.put("discount", foodCardIds2.get(i).discount);

                changeListData.add(map);
            }
        }

        return JSON.toJSONString(changeListData);
    }


}
