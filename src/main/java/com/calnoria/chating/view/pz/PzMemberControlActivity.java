/*
 * Shows the member list for one entry identified by stId, hosting PzMemberControlFragment in
 * fl_fragment under a title chosen by the bean's stType. Callers start it through the static
 * jumpActivity variants, which pack the extras that initIntent reads. initView needs those fields,
 * so initIntent must have run before it. initView also starts getPzById, whose response sets
 * issueOrder and fills missing venue and date fields on pzOrderBean for the share button. When
 * started through jumpActivitySign, it may offer a departure/arrival check-in that addOrderArrive
 * sends to the server before posting RefreshOrderEvent. EventBus registration in initListener is
 * paired with unregistering in onDestroy.
 */
package com.calnoria.chating.view.pz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.RefreshOrderEvent;
import com.calnoria.chating.view.pz.business.SharePzBusinessActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.OrderArriveDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PzMemberControlActivity extends BaseActivity  {
    /**
     * Views injected by PzMemberControlActivity_ViewBinding; img_back and iv_right also route
     * their clicks to onClick.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Public static, so every launch's initIntent overwrites the value held for the whole class;
     * it is also handed to the fragment, to getPzById and to the share data.
     */
    public static String stId;
    private String name;
    /**
     * Static like stId and overwritten on each launch; addOrderArrive sends pzOrderBean.id as
     * orderId, not this value.
     */
    public static String orderId;
    public static String userId;
    private PzOrderBean pzOrderBean;
    private boolean isAdd;
    /**
     * Set only by a successful getPzById response and null until then, so before that the
     * non-stType-1 share branch returns without doing anything.
     */
    punchMainInfo issueOrder;
    private boolean isMain;
    private int nextListPos;
    /**
     * True only when started through jumpActivitySign; it decides whether initView runs the
     * check-in prompt.
     */
    private boolean isSign;

    @Override
    protected int getContentViewID() {
        // A window feature must be requested before any content is added, so this runs here,
        // before the returned layout is applied.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_member_control;
    }

    @Override
    protected void initIntent() {
        // Missing string extras come back as null, and missing booleans and ints fall back to the
        // given defaults (false, 0).
        stId = getIntent().getStringExtra("stId");
        name = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("userId");
        orderId = getIntent().getStringExtra("orderId");
        // initView reads pzOrderBean.stType right away, so every launch must supply this extra.
        pzOrderBean = (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");
        isAdd = getIntent().getBooleanExtra("isAdd",false);
        isMain = getIntent().getBooleanExtra("isMain",false);
        nextListPos =  getIntent().getIntExtra("nextListPos",0);
        isSign = getIntent().getBooleanExtra("isSign",false);
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initView() {
        iv_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        img_back.setImageResource(R.mipmap.icon_return);
        iv_right.setImageResource(R.mipmap.icon_share);
        iv_right.setVisibility(View.GONE);
        // A stType of "1" selects the conference-attendance title; an empty or any other value
        // selects the joined title.
        if(!TextUtils.isEmpty(pzOrderBean.stType)&& pzOrderBean.stType.equals("1")){
            tv_title.setText("TA们都参会了");
        }else{
            tv_title.setText("TA们都加入了");
        }
        // The fragment is attached at once with the bean as passed in; getPzById fills the bean's
        // missing fields only later, asynchronously.
        setFragment();
        getPzById(stId);

        if(isSign){
            // Empty ArriveVo placeholders let the id checks below run without null checks; an
            // empty id means that step has not been recorded.
            if(pzOrderBean.arriveVo0==null){
                pzOrderBean.arriveVo0 = new PzOrderBean.ArriveVo();
            }
            if(pzOrderBean.arriveVo1==null){
                pzOrderBean.arriveVo1 = new PzOrderBean.ArriveVo();
            }
            // The prompt appears only when memberStatus is "1" and status is "0" or "1"; for
            // example, status "2" skips check-in entirely.
            if(pzOrderBean!=null&&pzOrderBean.memberStatus.equals("1")&&
                    (pzOrderBean.status.equals("0")||pzOrderBean.status.equals("1"))){
                if(TextUtils.isEmpty(pzOrderBean.arriveVo1.id)){
                    // Neither departure nor arrival is recorded, so a dialog offers "departed"
                    // (type 0) or "arrived" (type 1).
                    if(TextUtils.isEmpty(pzOrderBean.arriveVo0.id)){
                        new OrderArriveDialog.Builder(this)
                                .setCancelable(true)
                                .setTitle("签到状态")
                                .setMessage("大家都在等你，快出发吧。")
                                .setNegativeButton("我已出发", (dialog, which) -> {
                                    dialog.dismiss();
                                    addOrderArrive(this,pzOrderBean,0);
                                })
                                .setPositiveButton("我已到达", (dialog, which) -> {
                                    dialog.dismiss();
                                    addOrderArrive(this,pzOrderBean,1);
                                }).create()
                                .show();
                    }else if(TextUtils.isEmpty(pzOrderBean.arriveVo1.id)){
                        // Departure is already recorded but arrival is not, so arrival is sent
                        // straight away without a dialog.
                        addOrderArrive(this,pzOrderBean,1);
                    }
                }
            }
        }
    }

    //1到达 0出发
    private void addOrderArrive(Context context,PzOrderBean pzOrderBean, int type) {
        // Private preferences file from which the last stored latitude and longitude are read for
        // the request parameters.
        final SharedPreferences shared = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        // Only arrival (type 1) checks location settings and distance; departure (type 0) goes
        // straight to the request.
        if(type==1){
            // With location switched off, the user is offered the system location settings and
            // nothing is sent; nothing here retries after they return.
            if(!PremissionNewUtils.isOPen2(context)){
                Dialog dialog= new CustomDialog.Builder(context)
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
                                //转到手机设置界面，用户设置GPS
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivity(intent);
                            }
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            // The distance stays 0 when there are no coordinates, so the check below passes. The
            // venue comes from umsShopVo first, then umsShopVo1, then the bean's own
            // longitude/latitude strings.
            long distance = 0;
            if(pzOrderBean.umsShopVo!=null){
                distance = DistanceUtils.getDistance(context,pzOrderBean.umsShopVo.longitude,pzOrderBean.umsShopVo.latitude);
            }else if(pzOrderBean.umsShopVo1 !=null){
                distance = DistanceUtils.getDistance(context,pzOrderBean.umsShopVo1.longitude,pzOrderBean.umsShopVo1.latitude);
            }else if(!TextUtils.isEmpty(pzOrderBean.longitude)&&!TextUtils.isEmpty(pzOrderBean.latitude)){
                distance = DistanceUtils.getDistance(context,pzOrderBean.longitude,pzOrderBean.latitude);
            }
            // Strictly greater than 300, the limit the message states in metres. For example, 301
            // blocks the arrival, while 300 sends it.
            if(distance>300){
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
        // The location fields come from the stored current-user values in SPManager. Latitude and
        // longitude default to empty strings when nothing was stored.
        Map<String, String> params = new ArrayMap<>();
        params.put("province",SPManager.getCurrentUserProvince(context));
        params.put("address",SPManager.getCurrentUserPoi(context));
        params.put("city",SPManager.getCurrentUserCity(context));
        params.put("town",SPManager.getCurrentUserTown(context));
        params.put("latitude",shared.getString("USER_LATITUDE",""));
        params.put("longitude", shared.getString("USER_LONGITUDE",""));
        params.put("orderId",pzOrderBean.id);
        // The type goes out as the string "0" or "1".
        params.put("type",type+"");
        Utils.addOrderArrive(params, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("addOrderArrive", "onResponse:" + response);
                // Only on an OK result is the toast shown and RefreshOrderEvent posted for
                // subscribers elsewhere; a failed result or a network error shows nothing.
                if(Utils.getRestObjectFromString(response).isOk()) {
                    if (type == 0) {
                        ToastUtils.showToast(context, "我已出发");
                    } else if (type == 1) {
                        ToastUtils.showToast(context,"我已到达");
                    }
                    EventBus.getDefault().post(new RefreshOrderEvent());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * Looks the fragment up by its class simple name so that at most one instance is kept under
     * that tag.
     */
    private void setFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(PzMemberControlFragment.class.getSimpleName());
        if (fragment == null) {
            // First attachment builds the fragment with stId, the bean, isAdd and isMain as they
            // stand now.
            ft.add(R.id.fl_fragment, new PzMemberControlFragment(stId,pzOrderBean,isAdd,isMain),
                    PzMemberControlFragment.class.getSimpleName()).commit();
        } else if (fragment.isAdded()) {
            // Already attached, so it is only made visible again.
            ft.show(fragment).commit();
        } else {
            // Known to the manager under the tag but not attached, so the same instance is added
            // back rather than building a new one.
            ft.add(R.id.fl_fragment, fragment, PzMemberControlFragment.class.getSimpleName()).commit();
        }
    }


    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }


    @Override
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @OnClick({R.id.iv_right,R.id.img_back})
    public void onClick(View v) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener installed by the
        // binding class.
        if (TimeUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                // Returns with no bean, because both share paths read fields from it.
                if(pzOrderBean==null){
                    return;
                }
                //如果是赛事跳赛事分享界面
                if(!TextUtils.isEmpty(pzOrderBean.stType)&&pzOrderBean.stType.equals("1")){
                    jumpPzBusinessDetailActivity();
                }else{
                    // No server record yet, meaning getPzById has not succeeded, so there is
                    // nothing to share.
                    if(issueOrder==null){
                        return;
                    }
                    ShareModel shareModel = new ShareModel();
                    shareModel.issueOrder = issueOrder;
                    shareModel.entityType = String.valueOf(43);
                    new Navigator().navigateToSharePage(PzMemberControlActivity.this,shareModel,null);
                }
                break;
        }

    }

    /**
     * The success check is state 0, which comes before parsing the "data" object into issueOrder.
     * Bean fields are filled only where they are null, so values passed in the extras win. For
     * example, a bean whose startDate1 is null takes issueOrder.startDate1, while a bean with its
     * own endDate1 keeps it.
     */
    public void getPzById(String stId) {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMember", "getPzById info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    issueOrder = JSONUtil.getData("data",response, punchMainInfo.class);
                    if(pzOrderBean!=null){
                        if(pzOrderBean.umsShopVo1 ==null){
                            pzOrderBean.umsShopVo1 = issueOrder.umsShopVo1;
                        }
                        if(pzOrderBean.startDate1 ==null){
                            pzOrderBean.startDate1 = issueOrder.startDate1;
                        }
                        if(pzOrderBean.endDate1 ==null){
                            pzOrderBean.endDate1 = issueOrder.endDate1;
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Copies the bean's details into SharePzBusinessData and opens the business share screen with
     * it.
     */
    private void jumpPzBusinessDetailActivity() {
        if(pzOrderBean==null){
            return;
        }
        SharePzBusinessData pzBusinessData = new SharePzBusinessData();
        pzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        pzBusinessData.topic = pzOrderBean.getDescription();
        pzBusinessData.desc = pzOrderBean.introduce;
        // Both dates are formatted with the same "yyyy-MM-dd HH:mm:ss" pattern passed to
        // TimeUtils.
        pzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.startDate);
        pzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.endDate);
        if(pzOrderBean.umsShopVo!=null){
            pzBusinessData.shopName = pzOrderBean.umsShopVo.name;
        }else{
            pzBusinessData.shopName = pzOrderBean.shopName;
        }
        if(pzOrderBean.umsShopVo1 !=null){
            pzBusinessData.shopName1 = pzOrderBean.umsShopVo1.name;
        }
        // The second time slot is copied only when both its start and its end are non-empty.
        if(!TextUtils.isEmpty(pzOrderBean.startDate1)
                &&!TextUtils.isEmpty(pzOrderBean.endDate1)){
            pzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.startDate1);
            pzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.endDate1);
        }
        pzBusinessData.money = pzOrderBean.money;
        pzBusinessData.tags = pzOrderBean.tags;
        pzBusinessData.collectInfo = pzOrderBean.collectInfo;
        pzBusinessData.auth = pzOrderBean.auth;
        // Parsed only when the value holds no "_". For example, "20" gives 20, while a "10_20"
        // form is skipped and the field keeps its default.
        if(!TextUtils.isEmpty(pzOrderBean.memberNum)&&!pzOrderBean.memberNum.contains("_")){
            pzBusinessData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        pzBusinessData.remark = pzOrderBean.remark;
        // A non-empty smsStFlowVoList is preferred, with smsStFlowFormList as fallback; when both
        // are empty the field is left unset.
        if(pzOrderBean.smsStFlowVoList!=null&&pzOrderBean.smsStFlowVoList.size()>0){
            pzBusinessData.smsShareTablesMediaFormList= pzOrderBean.smsStFlowVoList;
        }else if(pzOrderBean.smsStFlowFormList!=null&&pzOrderBean.smsStFlowFormList.size()>0){
            pzBusinessData.smsShareTablesMediaFormList= pzOrderBean.smsStFlowFormList;
        }
        pzBusinessData.userId = pzOrderBean.userVo.userId;
        // stId is used for both the stId and the id of the share data.
        pzBusinessData.stId = stId;
        pzBusinessData.id = stId;
        pzBusinessData.isOpen = pzOrderBean.isOpen;

        // Sets the location fields from the same source as the earlier shopName choice: the shop
        // object when present, otherwise the bean's own fields.
        if(pzOrderBean.umsShopVo!=null){
            pzBusinessData.shopName = pzOrderBean.umsShopVo.name;
            pzBusinessData.province = pzOrderBean.umsShopVo.province;
            pzBusinessData.city = pzOrderBean.umsShopVo.city;
            pzBusinessData.town = pzOrderBean.umsShopVo.town;
            pzBusinessData.address = pzOrderBean.umsShopVo.address;
        }else{
            pzBusinessData.shopName = pzOrderBean.shopName;
            pzBusinessData.province = pzOrderBean.province;
            pzBusinessData.city = pzOrderBean.city;
            pzBusinessData.town = pzOrderBean.town;
            pzBusinessData.address = pzOrderBean.address;
        }
        if(!TextUtils.isEmpty(pzOrderBean.startDate1)
                &&!TextUtils.isEmpty(pzOrderBean.endDate1)){
            pzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.startDate1);
            pzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),pzOrderBean.endDate1);
        }
        pzBusinessData.isOpen = pzOrderBean.isOpen;
        SharePzBusinessActivity.jumpActivity(PzMemberControlActivity.this,pzBusinessData);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pairs with the register call in initListener, so the EventBus does not keep a reference to a
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Basic launcher. It passes no isAdd, isSign or nextListPos, so those fall back to false,
     * false and 0.
     */
    public static void jumpActivity(Context context, String stId, String name, String userId, String orderId, PzOrderBean pzOrderBean, boolean isMain) {
        Intent intent = new Intent(context, PzMemberControlActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("name", name);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pzOrderBean", pzOrderBean);
        intent.putExtra("isMain",isMain);
        context.startActivity(intent);
    }

    /**
     * The only launcher that sets isSign, which makes initView consider the check-in prompt.
     */
    public static void jumpActivitySign(Context context, String stId, String name, String userId, String orderId, PzOrderBean pzOrderBean, boolean isMain) {
        Intent intent = new Intent(context, PzMemberControlActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("name", name);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pzOrderBean", pzOrderBean);
        intent.putExtra("isMain",isMain);
        intent.putExtra("isSign",true);
        context.startActivity(intent);
    }

    public static void jumpActivityFromOrder(Context context, String stId, String name, String userId, String orderId, PzOrderBean pzOrderBean, boolean isMain) {
        // Overwrites the caller's bean id with stId before packing it, and that id is what
        // addOrderArrive later sends as orderId.
        pzOrderBean.setId(stId);
        Intent intent = new Intent(context, PzMemberControlActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("name", name);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pzOrderBean", pzOrderBean);
        intent.putExtra("isMain",isMain);
        context.startActivity(intent);
    }

    /**
     * Adds nextListPos to the basic extras; isAdd and isSign stay false.
     */
    public static void jumpActivity(Context context, String stId, String name, String userId, String orderId,PzOrderBean pzOrderBean, boolean isMain,int nextListPos) {
        Intent intent = new Intent(context, PzMemberControlActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("name", name);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pzOrderBean", pzOrderBean);
        intent.putExtra("isMain", isMain);
        intent.putExtra("nextListPos",nextListPos);
        context.startActivity(intent);
    }

    /**
     * The only launcher that passes isAdd, which reaches the fragment through setFragment.
     */
    public static void jumpActivity(Context context, String stId, String name, String userId, String orderId,PzOrderBean pzOrderBean, boolean isAdd, boolean isMain) {
        Intent intent = new Intent(context, PzMemberControlActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("name", name);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pzOrderBean", pzOrderBean);
        intent.putExtra("isAdd",isAdd);
        intent.putExtra("isMain", isMain);
        context.startActivity(intent);
    }

}
