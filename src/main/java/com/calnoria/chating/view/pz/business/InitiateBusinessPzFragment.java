/*
 * Drives a form for creating a shared group activity at a venue and submits it as one JSON
 * request. The user fills topic, introduction, up to three keywords, a venue, a time range, rules,
 * price, refund and an ordered list of process steps. Values are kept in fields and updated by
 * dialogs, result screens and an EventBus location event. Venue choice runs in a chain:
 * permission, then GPS check, then the search screen, then a LocationSend event, then a shop
 * lookup that fills shopData. The time picker and the submit step both need shopData. On submit,
 * getSaveSettingMap validates the fields in a fixed order and builds the payload, and
 * addShareTables posts it and opens the share screen with the new id.
 */
package com.calnoria.chating.view.pz.business;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.punch.PunchSearchActivity;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.fragment.publish.InputTextDialogFragment;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.CreateMoneyDialog;
import com.calnoria.chating.view.selfview.dialog.SelectEatTimeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps every form value in fields and pushes it to the views by hand, so any value set by a
 * dialog or result callback must also refresh its label itself.
 */
public class InitiateBusinessPzFragment extends BaseV4Fragment {

    /**
     * The bundle is empty, so the fragment takes no launch arguments and starts with every field
     * at its default.
     */
    public static InitiateBusinessPzFragment newInstance() {
        Bundle args = new Bundle();
        InitiateBusinessPzFragment fragment = new InitiateBusinessPzFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Views injected by ButterKnife in onCreateView; they are only usable after that bind call.
     */
    @BindView(R.id.tv_what_to_eat)
    TextView nameText;//选择地址

    @BindView(R.id.tv_eat_time)
    TextView timeText;
    @BindView(R.id.tv_rule)
    TextView tv_rule;//活动设置
    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;//选择退款时间
    @BindView(R.id.tv_setting_price)
    TextView tv_setting_price;//设置价格
    @BindView(R.id.switch_isPay)
    CheckBox switch_isPay;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.switch_refund)
    CheckBox switch_refund;
    @BindView(R.id.ll_refund_time)
    LinearLayout ll_refund_time;
    @BindView(R.id.switch_isAuth)
    CheckBox switch_isAuth;
    @BindView(R.id.switch_needInfo)
    CheckBox switch_needInfo;

    @BindView(R.id.tv_what_topic)
    TextView tv_what_topic;//话题主题
    @BindView(R.id.tv_keyword1)
    TextView tv_keyword1;//话题关键词
    @BindView(R.id.tv_keyword2)
    TextView tv_keyword2;//话题关键词
    @BindView(R.id.tv_keyword3)
    TextView tv_keyword3;//话题关键词
    @BindView(R.id.rv_process)
    RecyclerView rv_process;
    @BindView(R.id.rl_add_process)
    RelativeLayout rl_add_process;//创建活动流程
    @BindView(R.id.ll_process)
    LinearLayout ll_process;//添加了活动流程数据后展示
    @BindView(R.id.tv_desc)
    TextView tv_desc;//活动介绍
    @BindView(R.id.tv_topic_num)
    TextView tv_topic_num;
    @BindView(R.id.tv_desc_num)
    TextView tv_desc_num;


    private LayoutInflater mInflater;
    /**
     * Raw keyword text without the '#' prefix; null or empty means the slot is unused and its
     * label shows the placeholder.
     */
    String keyword1, keyword2, keyword3;
    /**
     * Backed by smsShareTablesMediaFormList itself, so edits to that list show up only after
     * notifyDataSetChanged.
     */
    private PzProcessAdapter mProcessAdapter;


    /**
     * Request codes 257 to 261 are distinct, so onActivityResult can tell which launched screen is
     * answering by the code alone.
     */
    private final int RequestCodeLocation = 257;
    private final int RequestCodeGPS = 258;
    private final int RequestCode_Title = 259;
    private final int RequestCode_Process = 260;
    private final int RequestCode_Desc = 261;
    /**
     * Fine location is the only permission checked before the venue search opens.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Filled only by the shop lookup after a venue is picked; while null, the time picker refuses
     * to open and submit stops with a toast.
     */
    private ShopData shopData;
    /**
     * Created lazily in goSelectLocationPage and then overwritten field by field when a location
     * event arrives.
     */
    private UserLocation userLocation;

    private Date startDate;
    private Date endDate;
    private String topic;
    private String introduce;
    /**
     * Both rule flags start true and are sent as true unless the rule dialog changes them.
     */
    private boolean isSmoke = true;
    private boolean isLeave = true;
    private boolean isPay;
    private boolean isAuth;
    private boolean isRefund;
    private boolean collectInfo;
    /**
     * Zero means not set; with refund switched on, submit is blocked until the refund dialog gives
     * a non-zero day count.
     */
    private int refundDay;


    private int take_personal_num;
    /**
     * Zero means no price; with paid mode switched on, submit is blocked while it stays 0.
     */
    private double money = 0;
    private String remark;

    /**
     * Ordered process steps shared by the adapter, the preview data and the payload; a step's
     * position here is the index passed to the step editor.
     */
    List<TablesProcessMedia> smsShareTablesMediaFormList = new ArrayList<>();
    ArrayList<MenuBook_RoomJson> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to run before initListener and the RecyclerView setup, because both use the
        // injected views.
        View fragmentView = inflater.inflate(R.layout.fragment_initiate_business_pz_person, null);
        ButterKnife.bind(this, fragmentView);
        initListener();

        rv_process.setLayoutManager(new LinearLayoutManager(getContext()));
        mProcessAdapter = new PzProcessAdapter(getActivity(), smsShareTablesMediaFormList);
        // Tapping a step reopens the editor with that step's local images and its index, so the
        // result edits the step in place instead of appending a new one.
        mProcessAdapter.setListener(new PzProcessAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {

                AddPzActivityProcessActivity.jumpActivity(InitiateBusinessPzFragment.this, smsShareTablesMediaFormList.get(position).localFileUrlsEntityList, position, RequestCode_Process);

            }
        });
        rv_process.setAdapter(mProcessAdapter);


        return fragmentView;
    }

    /**
     * Switch listeners copy each checked state into its field; the pay and refund switches also
     * show or hide their detail rows, so the hidden row and the flag always agree.
     */
    private void initListener() {
        // Registration runs from onCreateView and is paired with the unregister in onDestroy; the
        // instance is retained, so a view rebuilt on a configuration change finds it registered.
        // Location events are delivered to addMapLocation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        switch_isPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPay = isChecked;
                if (isChecked) {
                    ll_pay.setVisibility(View.VISIBLE);
                } else {
                    ll_pay.setVisibility(View.GONE);
                }
            }
        });
        switch_refund.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRefund = isChecked;
                if (isChecked) {
                    ll_refund_time.setVisibility(View.VISIBLE);
                } else {
                    ll_refund_time.setVisibility(View.GONE);
                }
            }
        });
        switch_isAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAuth = isChecked;
            }
        });
        switch_needInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                collectInfo = isChecked;
            }
        });
    }

    /**
     * One handler for every tappable row and button in the form; the view id picks the action.
     */
    @OnClick({
            R.id.tv_keyword1, R.id.tv_keyword2, R.id.tv_keyword3,
            R.id.ll_what_to_eat, R.id.ll_eat_time,
            R.id.ll_rule, R.id.ll_refund_time, R.id.ll_setting_price,
            R.id.ll_what_topic, R.id.ll_desc, R.id.iv_add_process,
            R.id.rl_add_process, R.id.tv_preview, R.id.tv_post
    })
    public void onClick(View view) {
        // Repeated rapid taps are dropped, so a double tap cannot open two dialogs or post the
        // form twice.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Without the permission, the request goes to the host activity with
            // RequestCodeLocation and nothing else happens, so the user taps again once it is
            // granted.
            case R.id.ll_what_to_eat:
                //是否有定位权限
                if (PremissionNewUtils.permissionCheck(getActivity(), needPermissions)) {//有权限才可以定位
                    //判断是否开启了GPS，如果没开启GPS，提示开启
                    if (PremissionNewUtils.isOPen(getActivity())) {
                        goSelectLocationPage();
                    } else {
                        //定位是否开启
                        showDialogAskGPS();
                    }
                } else {
                    PremissionNewUtils.getPermissinoPower(getActivity(), needPermissions, RequestCodeLocation);
                }

                break;
            case R.id.ll_what_topic:
                // The current topic is passed as the initial text; the edited text comes back in
                // onActivityResult under RequestCode_Title.
                InputTextActivity.jumpFragment(this, "活动主题", topic, RequestCode_Title);
                break;
            case R.id.iv_add_process:
            case R.id.rl_add_process:
                // A null image list and position -1 mark a new step, which onActivityResult
                // appends to the end of the list.
                AddPzActivityProcessActivity.jumpActivity(this, null, -1, RequestCode_Process);
                break;
            case R.id.ll_desc:
                InputTextActivity.jumpFragment(this, "活动介绍", introduce, RequestCode_Desc);
                break;
            case R.id.ll_eat_time:
                showSelectTimeDialog();
                break;

            case R.id.tv_post:
                //提交数据
                Map SettingMap = getSaveSettingMap();
                if (SettingMap != null) {
                    addShareTables(SettingMap);
                }
                break;
            case R.id.tv_preview:
                // Preview uses an empty id and keeps this screen open, unlike the post path.
                jumpSuccessShare(true,"");
                break;
            case R.id.ll_rule:
                showInitPzbusinessRuleDialog();

                break;
            case R.id.ll_refund_time:
                showInitPzBusinessRufundTimeDialog();
                break;

            case R.id.ll_setting_price:
                createMoneyDialog();

                break;
            case R.id.tv_keyword1:
                createInputKeyWordDialog(0);
                break;
            case R.id.tv_keyword2:
                createInputKeyWordDialog(1);
                break;
            case R.id.tv_keyword3:
                createInputKeyWordDialog(2);
                break;


        }
    }

    /**
     * pos 0, 1 and 2 map to keyword1, keyword2 and keyword3; the dialog title shows pos + 1, so
     * pos 1 gives "话题关键词2".
     */
    private void createInputKeyWordDialog(final int pos) {
        String content = "";
        if (pos == 0) {
            content = keyword1;
        } else if (pos == 1) {
            content = keyword2;
        } else if (pos == 2) {
            content = keyword3;
        }
        final InputTextDialogFragment dialog = InputTextDialogFragment.newInstance("话题关键词" + (pos + 1), content);
        // Only onChange carries the edited text; the DataBean, checked flag and view arguments go
        // unused here.
        dialog.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String content, SmallCheckAdapter.DataBean t, boolean isChecked, View v) {
                KeyBordUtils.closeKeyBord(AndroidApplication.getContext().getApplicationContext());
                if (pos == 0) {
                    keyword1 = content;
                } else if (pos == 1) {
                    keyword2 = content;
                } else if (pos == 2) {
                    keyword3 = content;
                }
                // All three labels are redrawn on each change. For example, pos 1 with "火锅" shows
                // "#火锅" in the second label, and empty text brings back "#关键词2".
                if (!TextUtils.isEmpty(keyword1)) {
                    tv_keyword1.setText("#" + keyword1);
                } else {
                    tv_keyword1.setText("#关键词1");
                }
                if (!TextUtils.isEmpty(keyword2)) {
                    tv_keyword2.setText("#" + keyword2);
                } else {
                    tv_keyword2.setText("#关键词2");
                }
                if (!TextUtils.isEmpty(keyword3)) {
                    tv_keyword3.setText("#" + keyword3);
                } else {
                    tv_keyword3.setText("#关键词3");
                }

            }

            @Override
            public void onCancel() {

            }

        });
        dialog.show(getFragmentManager(), "inputDialog");
    }

    /**
     * Copies the current form state into SharePzBusinessData. With isPreview true it opens the
     * detail page and stays; otherwise it opens the share page with the server id and finishes the
     * host activity.
     */
    private void jumpSuccessShare(boolean isPreview,String shareId) {
        SharePzBusinessData data = new SharePzBusinessData();
        data.id = shareId;
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = topic;
        data.desc = introduce;
        data.startDate = startDate;
        data.endDate = endDate;
        if (shopData != null) {
            data.shopName = shopData.name;
        }
        data.money = money;
        data.isSmoke = isSmoke;
        data.isLeave = isLeave;
        data.take_personal_num = take_personal_num;
        data.remark = remark;
        // The fragment's own list is assigned, not a copy.
        data.smsShareTablesMediaFormList = smsShareTablesMediaFormList;
        if (isPreview) {
            PzBusinessDetailActivity.jumpActivity(getActivity(), data);
        } else {
            SharePzBusinessActivity.jumpActivity(getActivity(), data);
            getActivity().finish();
        }

    }

    /**
     * Posts the map built by getSaveSettingMap. Only a success reply that carries an "id" moves on
     * to the share screen; a success without an id shows the toast and stays put.
     */
    private void addShareTables(Map SettingMap) {
        Utils.GetDefaultMapJsonRequest(SettingMap, "/product/shareTables/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment's view is gone, so it is dropped before
                // any view or toast is touched.
                if (!thisViewActive())
                    return;
                MyLog.i("testaddOrderLog", "respose:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                // The data is cast to Map<String, String>, so the id is read as the string the
                // share screen receives.
                if (model.isOk()) {
                    showToastMessage("发布成功");
                    Map<String, String> map = (Map<String, String>) model.getData();
                    if (map != null && map.get("id") != null) {
                        jumpSuccessShare(false,map.get("id"));
                    }
                } else {
                    showToastMessage(model.getMessage());
                }
            }
        });
    }

    /**
     * Validates in order: topic, introduction, at least one keyword, venue, start time, then price
     * if paid and refund days if refundable. It returns null at the first failure, after its
     * toast, or otherwise returns the full request body.
     */
    private Map getSaveSettingMap() {
        Map<String, Object> map = new ArrayMap<>();
        String tag = "";
        if (TextUtils.isEmpty(topic)) {
            showToastMessage("请输入活动主题");
            return null;
        }
        if (TextUtils.isEmpty(introduce)) {
            showToastMessage("请输入活动介绍");
            return null;
        }
        // Non-empty keywords are joined with a trailing comma. For example, keyword1 "a", keyword2
        // empty and keyword3 "c" give "a,c,", which is trimmed to "a,c" below.
        if (!TextUtils.isEmpty(keyword1)) {
            tag = tag + keyword1 + ",";
        }
        if (!TextUtils.isEmpty(keyword2)) {
            tag = tag + keyword2 + ",";
        }
        if (!TextUtils.isEmpty(keyword3)) {
            tag = tag + keyword3 + ",";
        }
        if (TextUtils.isEmpty(tag)) {
            showToastMessage("请输入话题关键词");
            return null;
        }


        // The server key "description" holds the topic, and "introduce" holds the introduction.
        map.put("description", topic);
        map.put("introduce", introduce);
        if (!TextUtils.isEmpty(tag)) {
            map.put("keyword", tag.substring(0, tag.length() - 1));
        }

        // All venue fields come from the shop lookup, so a venue whose lookup has not finished
        // counts as not chosen.
        if (shopData != null) {
            map.put("shopId", shopData.id);
            map.put("shopName", shopData.name);
            map.put("province", shopData.province);
            map.put("city", shopData.city);
            map.put("town", shopData.town);
            map.put("address", shopData.address);
        } else {
            showToastMessage("请选择活动地址");
            return null;
        }
        // endDate is not checked on its own; both dates are set together by the time picker.
        if (startDate == null) {
            showToastMessage("请选择活动时间");
            return null;
        }
        if (startDate != null) {
            map.put("startDate", TimeUtils.getCurrentTimeFormat(startDate));
            map.put("endDate", TimeUtils.getCurrentTimeFormat(endDate));
        }
        map.put("smoke", isSmoke);
        map.put("leave", isLeave);
        map.put("memberNum", take_personal_num);
        map.put("remark", remark);
        // The auth flag goes out as 1 or 0, while smoke, leave, removeRefund and collectInfo go
        // out as booleans.
        if (isAuth) {
            map.put("auth", 1);
        } else {
            map.put("auth", 0);
        }
        // "money" is added only in paid mode, so a free activity sends no price key at all.
        if (isPay) {
            if (money == 0) {
                showToastMessage("请设置价格");
                return null;
            }
            map.put("money", money);
        }
        if (isRefund) {
            if (refundDay == 0) {
                showToastMessage("请设置退款时间");
                return null;
            }
            map.put("refundDay", refundDay);
        }

        // "removeRefund" carries the refund switch state whether or not refundDay was added.
        map.put("removeRefund", isRefund);
        map.put("collectInfo", collectInfo);


        // Each step becomes its own map with fileType "0". Its uploaded image URLs are joined with
        // commas; the local image list is not sent.
        List<Map<String, Object>> smsShareTablesMediaForm = new ArrayList<>();
        for (int i = 0; i < smsShareTablesMediaFormList.size(); i++) {
            Map<String, Object> map2 = new ArrayMap<>();
            map2.put("content", smsShareTablesMediaFormList.get(i).content);
            map2.put("fileType", "0");
            map2.put("startDate", smsShareTablesMediaFormList.get(i).startDate);
            map2.put("endDate", smsShareTablesMediaFormList.get(i).endDate);
            String fileUrl = "";
            for (FileUrlsEntity url : smsShareTablesMediaFormList.get(i).fileUrlsEntityList) {
                fileUrl = fileUrl + url.fileUrl + ",";
            }
            // Strips the trailing comma. For example, "u1,u2," becomes "u1,u2"; a step with no
            // images keeps "" and is not trimmed.
            if (!TextUtils.isEmpty(fileUrl) && fileUrl.contains(",")) {
                fileUrl = fileUrl.substring(0, fileUrl.length() - 1);
            }
            map2.put("fileUrl", fileUrl);

            smsShareTablesMediaForm.add(map2);
        }
        // The key is left out entirely when there are no steps, instead of being sent as an empty
        // list.
        if (smsShareTablesMediaForm.size() > 0) {
            map.put("smsShareTablesMediaFormList", smsShareTablesMediaForm);
        }

        map.put("stType", 1);
        map.put("type", 2);
        return map;
    }

    /**
     * The dialog opens with the current price as text, such as "0.0" before any price is set.
     */
    private void createMoneyDialog() {
        CreateMoneyDialog dialog = CreateMoneyDialog.getInstance("设置价格(单人)", money + "", "请输入", "", 999);
        dialog.setOnChangeCommitListener(new CreateMoneyDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String c) {
                // Empty input resets the price to 0, which submit treats as unset in paid mode.
                if (!TextUtils.isEmpty(c)) {
                    money = Double.parseDouble(c);
                } else {
                    money = 0;
                }
                // The label uses one colour for a positive price and another for zero, and always
                // shows the formatted amount after "¥".
                if (money > 0) {
                    tv_setting_price.setTextColor(Color.parseColor("#EB5222"));
                } else {
                    tv_setting_price.setTextColor(Color.parseColor("#9CA0AB"));
                }
                tv_setting_price.setText("¥" + PriceUtils.formatPrice(money));
            }
        });
        dialog.show(getFragmentManager(), "refundMoney");

    }


    /**
     * The dialog opens with the current rule values and writes all four back together; the label
     * then just says "已设置" and does not show the values.
     */
    public void showInitPzbusinessRuleDialog() {
        InitPzbusinessRuleDialog dialog = new InitPzbusinessRuleDialog();
        dialog.setData(isSmoke, isLeave, take_personal_num, remark, new InitPzbusinessRuleDialog.CheckListListener() {
            @Override
            public void onCheck(boolean _isSmoke, boolean _isLeave, int _take_personal_num, String remarks) {
                isSmoke = _isSmoke;
                isLeave = _isLeave;
                take_personal_num = _take_personal_num;
                remark = remarks;
                tv_rule.setText("已设置");
            }
        });
        dialog.show(getFragmentManager(), "InitPzbusinessRuleDialog");
    }

    /**
     * The chosen day count is stored and shown with a "天" suffix, so 3 shows as "3天".
     */
    public void showInitPzBusinessRufundTimeDialog() {
        InitPzBusinessRufundTimeDialog dialog = new InitPzBusinessRufundTimeDialog();
        dialog.setData(refundDay, new InitPzBusinessRufundTimeDialog.CheckListListener() {
            @Override
            public void onCheck(int currentLike) {
                refundDay = currentLike;
                tv_refund_time.setText(refundDay + "天");
            }
        });
        dialog.show(getFragmentManager(), "InitPzbusinessRuleDialog");
    }


    /**
     * The picker needs a venue first, because the result is checked against that venue's opening
     * hours.
     */
    private void showSelectTimeDialog() {
        if (shopData == null) {
            showToastMessage("请先选择餐厅");
            return;
        }
        SelectEatTimeDialog dialog = SelectEatTimeDialog.getInstance(startDate, endDate, list);
        dialog.show(getFragmentManager(), "time");
        // The new start and end are stored and shown before the hours check, so an out-of-hours
        // choice stays selected; the check only warns.
        dialog.setOnItemSelectListener((date, date1) -> {
            startDate = date;
            endDate = date1;
            notifyDayTimeView();

            // Only hour and minute are compared with the opening hours, so the date part of either
            // value plays no role.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = calendar.get(Calendar.MINUTE);
            calendar.setTime(endDate);
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);

            // 判断所选时间段是否在商家营业时间内
            boolean hasOpenTime = shopData != null && !TextUtils.isEmpty(shopData.openTime1) && shopData.openTime1.contains("_");
            // openTime1 is read as "HH:mm_HH:mm". If it is missing or has no '_', no check is done
            // and no warning appears.
            boolean isConform = false;
            if (hasOpenTime) {
                String[] s = shopData.openTime1.split("_");
                // Four cases count as within hours. For example, with "10:00_22:00", 12:30 to
                // 14:00 passes the first case because 10 < 12 and 22 > 14, while a 9:00 start
                // fails all four cases.
                if (
                        (Utils.getIntStr(s[0].split(":")[0]) < startHour && Utils.getIntStr(s[1].split(":")[0]) > endHour)
                                ||
                                (Utils.getIntStr(s[0].split(":")[0]) == startHour && Utils.getIntStr(s[0].split(":")[1]) <= startMinute && Utils.getIntStr(s[1].split(":")[0]) == endHour && Utils.getIntStr(s[1].split(":")[1]) >= endMinute)
                                ||
                                (Utils.getIntStr(s[0].split(":")[0]) < startHour && Utils.getIntStr(s[0].split(":")[1]) <= startMinute && Utils.getIntStr(s[1].split(":")[0]) == endHour && Utils.getIntStr(s[1].split(":")[1]) >= endMinute)
                                ||
                                (Utils.getIntStr(s[0].split(":")[0]) == startHour && Utils.getIntStr(s[0].split(":")[1]) <= startMinute && Utils.getIntStr(s[1].split(":")[0]) > endHour && Utils.getIntStr(s[1].split(":")[1]) >= endMinute)
                        ) {
                    isConform = true;
                }

            }
            // The warning shows the venue's opening range and only closes the dialog; it does not
            // clear the chosen times.
            if (!isConform && hasOpenTime) {
                new ConfirmDialog.Builder(getActivity()).setTitle("番外食提示")
                        .setMessage("该商家营业时间为" + shopData.openTime1.split("_")[0] + "-" + shopData.openTime1.split("_")[1]
                                + "\n请在营业时间段内预约用餐")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

            }
        });
    }

    /**
     * The label is updated only when both ends of the range are set.
     */
    private void notifyDayTimeView() {
        if (startDate != null && endDate != null) {
            timeText.setText(TimeUtils.getIssueTimeDuring(startDate, endDate));
        }

    }

    /**
     * Runs on the main thread, so it can set view text directly; only events with type 2 are used
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMapLocation(LocationSend sendLocationData) {
        MyLog.i("test", "获取到的位置:" + sendLocationData.getTitle() + "\n" + sendLocationData.getTown() + "\n" + sendLocationData.getCity() + "\n" + sendLocationData.getProvince());
        if (sendLocationData.getType() == 2) {
            saveLocationToUserLocation(sendLocationData);
        }
    }

    /**
     * Writes into the userLocation object made by goSelectLocationPage, shows the place title,
     * then starts the shop lookup that fills shopData.
     */
    private void saveLocationToUserLocation(LocationSend sendLocationData) {
        this.userLocation.latitude = "" + sendLocationData.getLatitude();
        this.userLocation.longitude = "" + sendLocationData.getLongitude();
        this.userLocation.province = sendLocationData.getProvince();
        this.userLocation.city = sendLocationData.getCity();
        this.userLocation.district = sendLocationData.getTown();
        this.userLocation.entityType = sendLocationData.entityType;
        MyLog.i("testPunch", "locationtype1:" + this.userLocation.entityType);

        this.userLocation.entityId = sendLocationData.entityId;
        this.userLocation.details = sendLocationData.getAddress();
        this.userLocation.poiAddress = sendLocationData.getTitle();
        this.userLocation.menuUserId = sendLocationData.menuUserId;
        nameText.setText(sendLocationData.getTitle());
        // menuUserId picks the shop; an empty id skips the lookup, and shopData keeps its previous
        // value.
        getShopNoAuth(userLocation.menuUserId);
    }

    private void getShopNoAuth(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        Utils.getShopNoAuth(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive())
                    return;
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                // State 0 is taken as success, and only then is shopData replaced with the parsed
                // "data" object.
                if (model.getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                }
            }
        });
    }


    /**
     * The search screen is started without a result code, so the pick comes back through the
     * EventBus handler, not onActivityResult.
     */
    private void goSelectLocationPage() {
        if (userLocation == null) {
            userLocation = new UserLocation();
        }


        // The last chosen entity id and type are passed along, so the search screen can start from
        // the previous pick.
        startActivity(PunchSearchActivity.getCallingIntent(getActivity(), 1, userLocation.entityId, userLocation.entityType, null, false, ""));


    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so the user must either ignore it or
     * open the system location settings.
     */
    private void showDialogAskGPS() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("定位位置开关未开启");
        builder.setCancelable(false);
        builder.setNegativeButton("忽略", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("开启", (dialog, which) -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // onActivityResult has no case for RequestCodeGPS, so returning from settings falls to
            // default and does nothing; the user taps the venue row again.
            startActivityForResult(intent, RequestCodeGPS);
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Each request code updates its own field and view. Topic and introduction come back as a
     * "content" extra, and process steps come back as several extras plus a position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //标题
            case RequestCode_Title:
                if (data != null && data.getStringExtra("content") != null) {
                    topic = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(topic)) {
                        // A topic over 60 characters shows a toast and returns before the labels
                        // are updated, so the field holds the long text while the view shows the
                        // old text.
                        if (topic.length() > 60) {
                            showToastMessage("内容过长");
                            return;
                        }
                        tv_topic_num.setText(topic.length() + "/60");
                    }
                    tv_what_topic.setText(topic);
                }
                break;
            //信息介绍
            case RequestCode_Desc:
                if (data != null && data.getStringExtra("content") != null) {
                    introduce = data.getStringExtra("content");
                    // The same limit pattern with 3000 characters: a longer introduction is stored
                    // but not shown, and a toast appears.
                    if (introduce.length() > 3000) {
                        showToastMessage("内容过长");
                        return;
                    }
                    tv_desc.setText(introduce);
                    tv_desc_num.setText(introduce.length() + "/3000");

                }
                break;
            //活动流程编辑
            case RequestCode_Process:

                // Every extra is optional, and only the ones present overwrite the step's values,
                // so the editor can send back just the parts that changed.
                if (data != null) {
                    TablesProcessMedia tablesProcessMedia = new TablesProcessMedia();
                    // A position other than -1 selects the existing step at that index, so the
                    // changes below update it in place.
                    if (data.getIntExtra("position", -1) != -1) {
                        for (int i = 0; i < smsShareTablesMediaFormList.size(); i++) {
                            if (data.getIntExtra("position", -1) == i) {
                                tablesProcessMedia = smsShareTablesMediaFormList.get(i);
                                break;
                            }
                        }
                    }
                    if (data.getStringExtra("content") != null) {

                        tablesProcessMedia.content = data.getStringExtra("content");
                    }

                    if (data.getStringExtra("startDate") != null) {
                        tablesProcessMedia.startDate = data.getStringExtra("startDate");
                    }
                    if (data.getStringExtra("endDate") != null) {
                        tablesProcessMedia.endDate = data.getStringExtra("endDate");
                    }
                    // Local and uploaded image lists are kept apart: the local list goes back to
                    // the editor on a later tap, and the uploaded list goes into the payload.
                    if (data.getSerializableExtra("processLocalPics") != null) {
                        List<FileUrlsEntity> file = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("processLocalPics");
                        if (file != null) {
                            tablesProcessMedia.localFileUrlsEntityList.clear();
                            tablesProcessMedia.localFileUrlsEntityList.addAll(file);
                        }
                    }
                    if (data.getSerializableExtra("processPics") != null) {
                        List<FileUrlsEntity> file2 = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("processPics");
                        if (file2 != null && file2 != null) {
                            tablesProcessMedia.fileUrlsEntityList.clear();
                            tablesProcessMedia.fileUrlsEntityList.addAll(file2);
                        }
                    }
                    // Position -1 means a new step, which is appended only after all its fields
                    // are filled.
                    if (data.getIntExtra("position", -1) == -1) {
                        smsShareTablesMediaFormList.add(tablesProcessMedia);
                    }
                    // Delete removes by index through List.remove(int), using the same position
                    // extra.
                    if (data.getBooleanExtra("isDelete", false)) {
                        smsShareTablesMediaFormList.remove(data.getIntExtra("position", -1));
                    }
                    mProcessAdapter.notifyDataSetChanged();
                    // The add prompt and the step list swap visibility, so an empty list shows the
                    // prompt again.
                    if (smsShareTablesMediaFormList.size() > 0) {
                        rl_add_process.setVisibility(View.GONE);
                        ll_process.setVisibility(View.VISIBLE);

                    } else {
                        rl_add_process.setVisibility(View.VISIBLE);
                        ll_process.setVisibility(View.GONE);
                    }

                }

                break;

            default:
                break;
        }
    }

    /**
     * Pairs with the registration in initListener, so events stop reaching this fragment once it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
