/*
 * Lets a user fill in and submit a shop profile for review, and switch between a business tab, a
 * personal tab and a third tab that shows EditProfilePersonFragment instead of the shop form.
 * Loading is chained: getData fetches the business categories, then getShop loads the stored form
 * into umsShopForm, then initData fills the views, then changeType picks the tab, and finally a
 * user-info request sets the submit button. The views, umsShopForm, oldMenuBook, the license paths
 * changeFile1/changeFile2 and the tab flags isPerson/isFoodCat are shared by the click handlers
 * and checkData. Submitting runs checkData to build a request map, posts it with Utils.updateShop,
 * and on success asks for face verification before addShopAuth. Change listeners call
 * showSaveItem, which does nothing until initViewData has set isInit, and isNeedSave decides
 * whether leaving shows a save prompt.
 */
package com.calnoria.chating.view.activity.menu;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.UmsShopFormUmsShopForm;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuBookChangeEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.pay.PayGourmetApplyDialogActivity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.qrcode.ShopQrCodeActivity;
import com.calnoria.chating.view.activity.menu.qrcode.ShopQrCodeItemData;
import com.calnoria.chating.view.activity.punch.PunchSearchActivity;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;
import com.calnoria.chating.view.fragment.EditProfilePersonFragment;
import com.calnoria.chating.view.my.vip.CoopPayActivity;
import com.calnoria.chating.view.pay.PayTranslatActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyScrollview;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.CreateMoreLineDialog;
import com.calnoria.chating.view.selfview.dialog.InputIssueTagDialog;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.dialog.SelectCoopPayDialog;
import com.calnoria.chating.view.selfview.dialog.SelectDefaultTagDialog;
import com.calnoria.chating.view.selfview.dialog.ShowVipActDialog;
import com.calnoria.chating.view.selfview.dialog.timeBetweenDialog;
import com.calnoria.chating.view.selfview.editText.DecimalDigitsInputFilter;
import com.calnoria.chating.view.service.SelectFoodMenuDialog;
import com.calnoria.chating.view.service.VoicePlayerService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家信息编辑
 */
public class MenuBookEditActivty extends BaseActivity {
    /**
     * Holds EditProfilePersonFragment; changeType shows it and hides sv_shop when the third tab is
     * chosen.
     */
    @BindView(R.id.edit_profile_activity_root)
    FrameLayout edit_profile_activity_root;
    /**
     * Scroll view with the whole shop form; its visibility is always the opposite of
     * edit_profile_activity_root after changeType.
     */
    @BindView(R.id.sv_shop)
    MyScrollview sv_shop;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;//店铺名称
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;//店铺地址

    /**
     * checkData copies this text into umsShopForm.phone, and an empty value stops the submit.
     */
    @BindView(R.id.et_shop_phone)
    EditText et_shop_phone;
    /**
     * Bound as a TextView and filled only from the description dialog or from stored data;
     * checkData reads it as the required introduce field.
     */
    @BindView(R.id.edt_desc)
    TextView edtDesc;

    /**
     * Icon and frame for the member-discount toggle, which mirrors umsShopForm.isEvent.
     */
    @BindView(R.id.img_isEvent)
    ImageView img_isEvent;
    @BindView(R.id.rl_isEvent)
    RelativeLayout rl_isEvent;
    /**
     * Icon and frame for the table-sharing cashback toggle, which mirrors isRateEvent.
     */
    @BindView(R.id.img_isRateEvent)
    ImageView img_isRateEvent;
    @BindView(R.id.rl_isRateEvent)
    RelativeLayout rl_isRateEvent;

    /**
     * Dish and service tags for the selected business category, served by smallLaberAdapter with
     * at most 3 selected.
     */
    @BindView(R.id.foodtype_recy_view)
    RecyclerView foodTypeRecyView;
    /**
     * Business categories, served by houseLaberAdapter with a single selection; checkData sends
     * the selected one as tags1.
     */
    @BindView(R.id.housetype_recy_view)
    RecyclerView houseRecyView;
    /**
     * Parsed with Integer.parseInt into comMoney by checkData, so it must hold a whole number and
     * may not be empty.
     */
    @BindView(R.id.edt_rating_order_limit)
    EditText orderLimitEdit;
    /**
     * Parsed with Integer.parseInt into comNum by checkData; an empty field blocks the submit.
     */
    @BindView(R.id.edt_rating_order_number)
    EditText numberEdit;

    /**
     * Shows the first license image; its path lives in changeFile1.
     */
    @BindView(R.id.img_comp_pic)
    ImageView imgCompPic;

    /**
     * Shows the second license image; its path lives in changeFile2.
     */
    @BindView(R.id.img_comp_pic2)
    ImageView imgCompPic2;

    /**
     * Check icons of the two cooperation modes; setModelView marks one of them as chosen.
     */
    @BindView(R.id.img_model_1)
    ImageView imgModel1;

    @BindView(R.id.img_model_2)
    ImageView imgModel2;

    @BindView(R.id.tv_model1)
    RelativeLayout modelLayout;
    @BindView(R.id.tv_model2)
    RelativeLayout modelLayout2;

    /**
     * Delete icons, visible only while the matching license image is set.
     */
    @BindView(R.id.img_del_1)
    ImageView img_del_1;
    @BindView(R.id.img_del_2)
    ImageView img_del_2;

    /**
     * Required for the business tab; checkData copies it into umsShopForm.orgCode.
     */
    @BindView(R.id.et_orgCode)
    EditText et_orgCode;

    /**
     * Cashback detail block, visible only while isRateEvent is true.
     */
    @BindView(R.id.ll_israte)
    LinearLayout ll_israte;
    /**
     * The first of three opening-hour slots; setTimeView writes each end as "HH:mm" and checkData
     * joins start and end with "_".
     */
    @BindView(R.id.tv_time_first_start)
    TextView tvTimeFirst;
    @BindView(R.id.tv_time_first_end)
    TextView tvTimeFirstEnd;

    @BindView(R.id.tv_time_two_start)
    TextView tvTimeNoonStart;

    @BindView(R.id.tv_time_two_end)
    TextView tvTimeNoonEnd;

    @BindView(R.id.tv_time_three_start)
    TextView tvTimeNightStart;

    @BindView(R.id.tv_time_three_end)
    TextView tvTimeNightEnd;

    /**
     * Tab headers; changeType enlarges the chosen title to 20sp and shrinks the others to 16sp.
     */
    @BindView(R.id.tv_title_msj)
    TextView tv_title_msj;
    @BindView(R.id.tv_title_business)
    TextView tv_title_business;
    @BindView(R.id.tv_title_personal)
    TextView tv_title_personal;
    @BindView(R.id.ll_title_business)
    LinearLayout ll_title_business;
    @BindView(R.id.ll_title_personal)
    LinearLayout ll_title_personal;
    @BindView(R.id.ll_title_msj)
    LinearLayout ll_title_msj;
    @BindView(R.id.ll_pay_order)
    View llPayOrder;
    @BindView(R.id.ll_pay_order_over)
    View payOrderOver;
    /**
     * Business-only sections, hidden by changeType on the personal tab, where checkData also skips
     * their checks.
     */
    @BindView(R.id.layout_compic)
    LinearLayout layout_compic;
    @BindView(R.id.layout_orgCode)
    LinearLayout layout_orgCode;
    @BindView(R.id.layout_qrcode)
    LinearLayout layout_qrcode;
    @BindView(R.id.layout_model)
    LinearLayout layout_model;
    /**
     * Read-only chips of the dish tags chosen in SelectFoodMenuDialog; setChooseFoodTypeAdapter
     * gives it a new adapter on each call.
     */
    @BindView(R.id.rv_choose_foodtype)
    RecyclerView rv_choose_foodtype;

    String media_id;
    SmallLaberAdapter smallLaberAdapter;
    SmallLaberAdapter chooseLaberAdapter;
    SmallLaberAdapter houseLaberAdapter;
    /**
     * Cashback rate in percent; checkData sends progress divided by 100 as reRate.
     */
    @BindView(R.id.seek_bar_charge)
    SeekBar seekBarCharge;
    /**
     * 外卖字段
     */
    @BindView(R.id.tv_model1_txt)
    TextView tvModel1Txt;
    /**
     * Filled from menuBook.low_fee only when that value is above zero.
     */
    @BindView(R.id.edt_low_fee)
    EditText edtLowFee;
    @BindView(R.id.edt_box_fee)
    EditText edtBoxFee;

    /**
     * Three delivery fees for the distance bands split at edtDistance1 and edtDistance2.
     */
    @BindView(R.id.edt_send_fee1)
    EditText edtSendFee1;
    @BindView(R.id.edt_send_fee2)
    EditText edtSendFee2;
    @BindView(R.id.edt_send_fee3)
    EditText edtSendFee3;
    @BindView(R.id.edt_distance1)
    EditText edtDistance1;
    @BindView(R.id.edt_distance2)
    EditText edtDistance2;
    /**
     * Minimum spend for the cashback; limited to two decimals and five characters, and sent as
     * reMin.
     */
    @BindView(R.id.edt_low_change)
    EditText edtLowCharge;
    @BindView(R.id.edt_height_change)
    EditText edtHeightChange;

    /**
     * Shows the range as "first  至  second", rebuilt whenever either distance field changes.
     */
    @BindView(R.id.tv_distance_change)
    TextView tvDistanceChange;
    /**
     * Promotion percentage; checkData sends progress / 100 as proRate, and the cashback seek bar
     * is clamped so the two add up to no more than 100.
     */
    @BindView(R.id.seek_consumption_charge)
    SeekBar edtEndorsePersent;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_sex_limit)
    TextView tvSexLimit;

    /**
     * Submit button; updateBtnSubmit and the user-info response in getShop set its text, enabled
     * state and background.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * 充电设置
     */
    @BindView(R.id.tv_charge_time)
    TextView tvChargeTime;
    /**
     * Distance limit in kilometres; on release oldMenuBook.distanceLimit is set to progress × 1000
     * metres.
     */
    @BindView(R.id.seek_bar_charge2)
    SeekBar seekBarCharge2;
    /**
     * Status label; setMenuPower shows it only while the menu is active or under review.
     */
    @BindView(R.id.tv_menu_power)
    TextView tvMenuPower;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * 选中的模式 -1 未选择
     */
    int selectModelType = -1;
    int allLoadCount;
    @BindView(R.id.tv_month_tip)
    TextView tvMonthTip;


    private final int RequestCode_Sit = 0x101;
    private final int RequestCode_Location = 0x103;

    private final int RequestCode_AddFoodPic = 0x105;
    private final int RequestCode_AddFood = 0x106;
    private final int RequestCode_EditFood = 0x107;
    private final int RequestCodeComp = 0x108;
    private final int RequestCodeComp2 = 0x109;

    /**
     * Request codes of the two license pickers; onActivityResult uses them to pick which image and
     * path field to update.
     */
    private final int INTENT_SELECT_IMG = 0x111;
    private final int INTENT_SELECT_IMG2 = 0x112;

    /**
     * Holds settings edited on this screen (minute limit, sex limit, distance limit, check
     * status); its isActiving() result blocks edits while under review.
     */
    private MenuBook oldMenuBook = new MenuBook();
    private OSSUpLoadUtils ossUpLoadUtils;
    /**
     * Set at the end of initViewData; until then showSaveItem ignores change callbacks, so filling
     * the views does not count as an edit.
     */
    private boolean isInit;

    /**
     * Shared by saveData and upLoadingFile; each of them overwrites it, so only the dialog shown
     * most recently is dismissed by later callbacks.
     */
    LoadingDialog loadingDialog;
    private final int RequestCode_PayAccess = 0x110;
    private final int RequestCode_QrCode = 0x130;
    // 定位需要 动态权限
    private final String[] NeedLocation_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    protected String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * loginDown opens the login page only when this is true.
     */
    boolean isGotoLogin;
    /**
     * Toggled by rl_isRateEvent and derived from reMin/reRate in initData; when false checkData
     * sends zero for reMin, reRate and reTime.
     */
    private boolean isRateEvent;
    private double latitude;
    private double longitude;
    List<Map> foodSaveMaps;
    List<Map> saveFiles;
    /**
     * Released in unBindListener: playback is stopped before the binder is dropped, then the
     * connection is unbound.
     */
    private ServiceConnection serviceConnection;
    private VoicePlayerService.VoiceBinder voiceBinder;
    /**
     * Created on the first location event and then updated on each later one.
     */
    private UserLocation userLocation;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MenuBookEditActivty.class);
        return callingIntent;
    }

    /**
     * Switches to a light status bar before giving back the layout id.
     */
    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_edit_menubook;
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initIntent() {
    }


    /**
     * Starts true, is cleared by initViewData and by successful saves, and is set again by
     * showSaveItem; onBackPressed shows the save prompt while it is true.
     */
    boolean isNeedSave = true;
    /**
     * Each holds a local file path right after picking, the OSS path after a successful upload, or
     * a full URL built from stored data; an empty value means no image.
     */
    String changeFile1, changeFile2;

    /**
     * Form that checkData validates and fills; getShop swaps in the stored form when one exists,
     * so references to the old object become stale.
     */
    private UmsShopFormUmsShopForm umsShopForm = new UmsShopFormUmsShopForm();

    /**
     * Adds the fragment, sets up both tag grids, starts the balance request and then runs
     * initViewData on the still-empty oldMenuBook.
     */
    @Override
    protected void initView() {
        topTitle.setText("番外食会员认证");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is always added here; changeType only changes the visibility of its
        // container.
        fragment = EditProfilePersonFragment.newInstance("0");
        ft.add(R.id.edit_profile_activity_root, fragment);
        ft.commit();
        smallLaberAdapter = new SmallLaberAdapter();
        smallLaberAdapter.setMaxSelectCount(3);
        smallLaberAdapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String text, SmallLaberAdapter.DataBean dataBean, boolean isChecked,
                                 CheckBox checkBox, int selectCount) {
                changeSaveTrue();
            }

            @Override
            public void onAddClick() {
                showFoodTypeInputDialog();
            }

            // Sends the tag delete request with delFlag "1" and removes the tag locally without
            // waiting for the response, so a failed request is not shown to the user.
            @Override
            public void onDelTag(int position) {
                Map map = new ArrayMap();
                map.put("id", smallLaberAdapter.getData().get(position).id);
                map.put("delFlag", "1");
                Utils.GetDefaultMapJsonRequest(map, "/food/updateMenuTag", null);
                smallLaberAdapter.delItem(position);
            }
        });
        smallLaberAdapter.setOnErrorChangeListener(new SmallLaberAdapter.OnErrorChangeListener() {
            @Override
            public void onErrorMax(int maxSelectCount) {
                showToastMessage(String.format("最多可选%d个菜系与服务", maxSelectCount));

            }
        });
        // Four-column grid where tags shorter than 4 characters take one span and longer ones take
        // two, e.g. a 3-character tag fills a quarter row and a 5-character one a half row.
        final GridLayoutManager mgr = new GridLayoutManager(this, 4);
        mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int length = smallLaberAdapter.getStringLength(position);
                if (length < 4) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        foodTypeRecyView.setAdapter(smallLaberAdapter);
        foodTypeRecyView.setLayoutManager(mgr);
        // 商圈
        houseLaberAdapter = new SmallLaberAdapter();
        houseLaberAdapter.setMaxSelectCount(1);
        houseLaberAdapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String text, SmallLaberAdapter.DataBean dataBean, boolean isChecked, CheckBox checkBox, int selectCount) {
                // Choosing the category that is already current returns early, so the tag fetch
                // and the dialog are not repeated.
                if (StringUtils.equals(text, currentPartnerTag)) {
                    return;
                }
                changeSaveTrue();
                currentPartnerTag = text;
                // selectCount is used as the index into both the adapter data and tagList;
                // getFirstTagValue fills both from the same response, which keeps the positions
                // aligned.
                initFoodType(houseLaberAdapter.getData().get(selectCount).id, text);
                List<AddressRateScoreData> chooselist = new ArrayList<>();
                if (tagList != null && tagList.size() > 0) {
                    if (tagList.get(selectCount).childList.size() > 0) {
                        for (int i = 0; i < tagList.get(selectCount).childList.size(); i++) {
                            AddressRateScoreData data = new AddressRateScoreData();
                            data.id = tagList.get(selectCount).childList.get(i).id;
                            data.tag = tagList.get(selectCount).childList.get(i).tag;
                            chooselist.add(data);
                        }
                    }
                }
                // Offers the child tags of the chosen category; on select, tags2 is replaced only
                // by a non-empty description string, while the chip list always shows the chosen
                // tags.
                SelectFoodMenuDialog dialog = SelectFoodMenuDialog.getInstance(chooselist);
                dialog.show(getSupportFragmentManager(), "dialog");
                dialog.setOnSelectListener(new SelectFoodMenuDialog.OnSelectListener() {
                    @Override
                    public void onSelect(List<String> tags, String descString) {
                        if (!TextUtils.isEmpty(descString)) {
                            umsShopForm.tags2 = descString;
                        }
                        setChooseFoodTypeAdapter(tags);
                    }
                });
            }

            @Override
            public void onAddClick() {
                showHourseTypeInputDialog();
            }

            @Override
            public void onDelTag(int position) {
                houseLaberAdapter.delItem(position);
            }
        });
        final GridLayoutManager mgr2 = new GridLayoutManager(this, 4);
        mgr2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int length = houseLaberAdapter.getStringLength(position);
                if (length < 4) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        houseRecyView.setAdapter(houseLaberAdapter);
        houseRecyView.setLayoutManager(mgr2);
        // The balance request runs in parallel with the data chain; its result sets the default
        // pay type through initPayType.
        getMyMoney();
        initViewData(oldMenuBook);
    }

    /**
     * Builds a new non-editable adapter each time and fills it from tagList; a null list leaves it
     * empty so the caller can call setData afterwards, as initData does.
     */
    private void setChooseFoodTypeAdapter(List<String> tagList) {
        chooseLaberAdapter = new SmallLaberAdapter();
        chooseLaberAdapter.setCanChange(false);
        rv_choose_foodtype.setAdapter(chooseLaberAdapter);
        chooseLaberAdapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String text, SmallLaberAdapter.DataBean dataBean, boolean isChecked,
                                 CheckBox checkBox, int selectCount) {
            }

            @Override
            public void onDelTag(int position) {
                chooseLaberAdapter.delItem(position);
            }

            @Override
            public void onAddClick() {

            }

        });
        final GridLayoutManager mgr = new GridLayoutManager(this, 4);
        // In this grid short tags take 3 of 4 spans and longer ones 2, e.g. a 2-character tag
        // nearly fills a row while two long tags share one.
        mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int length = chooseLaberAdapter.getStringLength(position);
                if (length < 4) {
                    return 3;
                } else {
                    return 2;
                }
            }
        });
        rv_choose_foodtype.setAdapter(chooseLaberAdapter);
        rv_choose_foodtype.setLayoutManager(mgr);
        chooseLaberAdapter.clearAll();
        if (tagList != null) {
            List<AddressRateScoreData> list = new ArrayList<>();
            for (String tag : tagList) {
                AddressRateScoreData data = new AddressRateScoreData();
                data.tag = tag;
                list.add(data);
            }
            chooseLaberAdapter.setData(list);
        }
        updateBtnSubmit();
    }

    // 用户选择编辑
    private void showSaveItem() {
        if (!isInit || oldMenuBook == null) {
            return;
        }
        // 如果 在激活中 显示不可编辑
        if (oldMenuBook.isActiving()) {
            return;
        }
        isNeedSave = true;
        MyLog.i("test", "showSave");
        tvSave.setVisibility(View.VISIBLE);
        tvMenuPower.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // Two decimal places and at most five characters, e.g. "99999" or "12.50".
        edtLowCharge.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(5)});
        //5位数
        edtLowCharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBtnSubmit();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                double money = Utils.getDoubleStr(editable.toString());
                if (money > 99999) {
                    edtLowFee.setText("99999");
                    return;
                }
                changeSaveTrue();
            }
        });
        // Updates the kilometre label as the user drags; the stored limit changes only when the
        // drag ends.
        seekBarCharge2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeekCharge2.setText(new StringBuilder().append(progress).append("公里"));
                updateBtnSubmit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                changeSaveTrue();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (oldMenuBook != null) {
                    // Converts kilometres to metres, e.g. progress 5 gives a distanceLimit of
                    // 5000.
                    oldMenuBook.distanceLimit = seekBar.getProgress() * 1000;
                }
            }
        });
        // Two decimals at most; a value above 99999 is replaced with "99999", which runs the
        // watcher again and then passes.
        edtHeightChange.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        edtHeightChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double money = Utils.getDoubleStr(editable.toString());
                if (money > 99999) {
                    edtHeightChange.setText("99999");
                    return;
                }
                changeSaveTrue();
            }
        });
        edtEndorsePersent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pesenterText.setText(new StringBuilder().append(progress).append("%"));
                updateBtnSubmit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBarCharge.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeekCharge.setText(new StringBuilder().append(progress).append("%"));
                updateBtnSubmit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                changeSaveTrue();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When released under review, the previous values are restored from the discount
                // JSON and a toast is shown, so the drag has no effect.
                if (!isInit || oldMenuBook == null) {
                    return;
                }
                if (oldMenuBook.isActiving()) {
                    showToastMessage("认证审核中");
                    if (!StringUtils.isEmpty(oldMenuBook.getDiscountJson())) {
                        Map discountJson = JSONUtil.getMap(oldMenuBook.getDiscountJson());
                        if (discountJson.get("min") != null) {
                            edtLowCharge.setText(discountJson.get("min") + "");
                        }
                        edtHeightChange.setText(discountJson.get("max") + "");
                        seekBarCharge.setProgress(Utils.getIntStr(discountJson.get("discount") + ""));
                    }
                } else {
                    // Keeps the cashback and promotion percentages at no more than 100 together,
                    // e.g. promotion 30 and cashback 80 add to 110, so cashback is reset to 70;
                    // otherwise a dialog confirms the chosen percentage.
                    if (edtEndorsePersent.getProgress() > 0 && new BigDecimal(edtEndorsePersent.getProgress()).add(new BigDecimal(seekBarCharge.getProgress())).compareTo(new BigDecimal(100)) > 0) {
                        seekBarCharge.setProgress(100 - edtEndorsePersent.getProgress());
                    } else {
                        showTipsDialog("当前消费折扣比例" + seekBar.getProgress() + "%");
                    }
                }
            }
        });
        initEditErrorTextWatch(edtLowFee);
        initEditErrorTextWatch(edtBoxFee);
        initEditErrorTextWatch(edtSendFee1);
        initEditErrorTextWatch(edtSendFee2);
        initEditErrorTextWatch(edtSendFee3);
        // When Utils.IsEditErrorStart flags the text, the first character is dropped and the
        // cursor moved to the end; that setText runs this watcher again with the shorter text.
        edtDistance1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.IsEditErrorStart(editable)) {
                    edtDistance1.setText(String.valueOf(editable.subSequence(1,
                            editable.length())));
                    edtDistance1.setSelection(edtDistance1.getText().length());
                } else {
                    // The range label is rebuilt from this field and the current value of the
                    // second distance field.
                    tvDistanceChange.setText(String.format("%s  至  %s", editable.toString(),
                            edtDistance2.getText().toString()));
                    changeSaveTrue();
                }
            }
        });
        edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeSaveTrue();
            }
        });
        edtDistance2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeSaveTrue();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.IsEditErrorStart(editable)) {
                    edtDistance2.setText(String.valueOf(editable.subSequence(1,
                            editable.length())));
                    edtDistance2.setSelection(edtDistance2.getText().length());
                } else {
                    tvDistanceChange.setText(String.format("%s  至  %s", edtDistance1.getText().toString(), editable.toString()));
                    changeSaveTrue();
                }
            }
        });
        // Matched by the unregister call in unBindListener; the @Subscribe methods below receive
        // events only between the two.
        EventBus.getDefault().register(this);
    }


    private void goSelectAddress() {
        startActivity(PunchSearchActivity.getCallingIntent(this, 2, "", "", null, false, ""));
    }

    /**
     * Attaches a watcher that drops a flagged first character, as for the distance fields, and
     * marks the form edited in both branches.
     */
    public void initEditErrorTextWatch(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.IsEditErrorStart(editable)) {
                    editText.setText(String.valueOf(editable.subSequence(1,
                            editable.length())));
                    editText.setSelection(editText.getText().length());
                }
                changeSaveTrue();
            }
        });
    }

    public void changeSaveTrue() {
        showSaveItem();
    }

    /**
     * Handles changeType 6: "1" closes the screen, after opening the login page when isGotoLogin
     * is set; any other value shows a failure message. payGourmetSuccessEvent also receives every
     * SomethingChangEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginDown(SomethingChangEvent eventData) {
        if (eventData.changeType == 6) {
            if ("1".equals(eventData.changeValue)) {
                if (isGotoLogin) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Navigator navigator = new Navigator();
                    navigator.navigateToLoginPage(MenuBookEditActivty.this, ActivityUtils.getTransitionExplodeBundle(this));
                }
                this.onBackPressed();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismissFailMsg("退出账号失败");
                }
            }
        }
    }

    /**
     * Receives the place picked from PunchSearchActivity (opened from the name and address rows)
     * and copies it into the form.
     */
    @Subscribe
    public void addMapLocation(LocationSend locationSend) {
        MyLog.i("test", "获取位置:" + locationSend.getAddress() + " lat:" + locationSend.getLatitude() + " long:" + locationSend.getLongitude());
        saveLocationToUserLocation(locationSend);
    }

    /**
     * 保存选择的店铺位置
     */
    private void saveLocationToUserLocation(LocationSend locationSend) {
        if (userLocation == null) {
            userLocation = new UserLocation();
        }
        userLocation.latitude = locationSend.getLatitude() + "";
        userLocation.longitude = locationSend.getLongitude() + "";
        userLocation.province = locationSend.getProvince();
        userLocation.city = locationSend.getCity();
        userLocation.district = locationSend.getTown();
        userLocation.entityType = locationSend.entityType;
        MyLog.i("testPunch", "locationtype1:" + userLocation.entityType);
        userLocation.entityId = locationSend.entityId;
        userLocation.details = locationSend.getAddress();
        userLocation.poiAddress = locationSend.getTitle();
        userLocation.menuUserId = locationSend.menuUserId;
        tv_shop_name.setText(locationSend.getTitle());
        tv_shop_address.setText(locationSend.getAddress());
        umsShopForm.name = locationSend.getTitle();
        umsShopForm.province = locationSend.getProvince();
        umsShopForm.city = locationSend.getCity();
        umsShopForm.town = locationSend.getTown();
        umsShopForm.address = locationSend.getAddress();
        umsShopForm.latitude = locationSend.getLatitude();
        umsShopForm.longitude = locationSend.getLongitude();
        updateBtnSubmit();
    }

    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
        if (voiceBinder != null) {
            if (voiceBinder.isPlaying()) {
                voiceBinder.stopPlay();
            }
            voiceBinder = null;
        }
        if (serviceConnection != null) {
            // unbindService throws IllegalArgumentException when the connection was never bound,
            // so that case is skipped.
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                // 服务未绑定时忽略
            }
        }
        serviceConnection = null;
    }

    @Override
    protected void getData() {
        getFirstTagValue();
    }

    /**
     * 获取营业分类 之后获取店铺信息
     */
    private void getFirstTagValue() {
        Utils.getShopTagList(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getFirstTagValue", "getFirstTagValue info:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<AddressRateScoreData>>() {
                    @Override
                    public List<AddressRateScoreData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // This response is checked through its "code" field, while initFoodType
                        // checks "state"; parsing runs off the main thread and the result arrives
                        // in onPostExecute.
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            return JSONUtil.getList(JSONUtil.getJSONString("data", params[0]), AddressRateScoreData.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<AddressRateScoreData>>() {
                    @Override
                    public void onPostExecute(List<AddressRateScoreData> data) {
                        // tagList is refilled in place and the same data goes to
                        // houseLaberAdapter, so their positions line up for the category listener.
                        tagList.clear();
                        if (data != null) {
                            tagList.addAll(data);
                        }
                        houseLaberAdapter.setData(data);
                        List<AddressRateScoreData> chooselist = new ArrayList<>();
                        if (data != null && data.size() > 0 && data.get(0).childList.size() > 0) {
                            for (int i = 0; i < data.get(0).childList.size(); i++) {
                                AddressRateScoreData item = new AddressRateScoreData();
                                item.id = data.get(0).childList.get(i).id;
                                item.tag = data.get(0).childList.get(i).tag;
                                chooselist.add(item);
                            }
                        }
                        getShop();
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
     * 根据菜谱信息初始化界面
     */
    private void initViewData(MenuBook menuBook) {
        if (menuBook == null) {
            return;
        }
        if (!StringUtils.isEmpty(oldMenuBook.description)) {
            edtDesc.setText(oldMenuBook.description);
        }
        notifyChangeTime();
        // True only when the menu is neither active nor under review.
        needRegist = !menuBook.isActivMenu() && !menuBook.isActiving();
        // Preselects the stored first tags and loads dish tags for the selected category, using
        // the first entry's name to decide later preselection.
        if (!StringUtils.isEmpty(oldMenuBook.getFirstTag())) {
            String[] firstTags = oldMenuBook.getFirstTag().split(",");
            houseLaberAdapter.initSelectLaber(firstTags);
            initFoodType(houseLaberAdapter.getSelectItemId(), firstTags[0]);
        }
        // Media with msg "0" go to the first license image and "1" to the second; other values are
        // ignored.
        if (oldMenuBook.entityMediaVoList != null && oldMenuBook.entityMediaVoList.size() > 0) {
            for (int i = 0; i < oldMenuBook.entityMediaVoList.size(); i++) {
                if ("0".equals(oldMenuBook.entityMediaVoList.get(i).msg)) {
                    Glide.with(this).load(oldMenuBook.entityMediaVoList.get(i).getFileUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic);
                    img_del_1.setVisibility(View.VISIBLE);
                } else if ("1".equals(oldMenuBook.entityMediaVoList.get(i).msg)) {
                    img_del_2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(oldMenuBook.entityMediaVoList.get(i).getFileUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic2);
                }
            }
        }
        if (oldMenuBook.isActivMenu() && tvSave.getVisibility() == View.GONE) {
            tvMenuPower.setVisibility(View.GONE);
        }
        setMenuPower(oldMenuBook.checkStatus, oldMenuBook.getEnvironment());
        // BigDecimal compares the stored fee against zero, so "0" or "0.00" leaves the field
        // empty; subZeroAndDot formats the shown value.
        if (!StringUtils.isEmpty(menuBook.low_fee) && new BigDecimal(menuBook.low_fee).compareTo(BigDecimal.ZERO) > 0) {
            edtLowFee.setText(Utils.subZeroAndDot(menuBook.low_fee));
        }
        if (!StringUtils.isEmpty(menuBook.box_fee) && new BigDecimal(menuBook.box_fee).compareTo(BigDecimal.ZERO) > 0) {
            edtBoxFee.setText(Utils.subZeroAndDot(menuBook.box_fee));
        }
        // send_fee is a JSON list of bands: entry 0 gives the first boundary from distance2, entry
        // 2 the second from distance1, and the three fees are filled only when at least three
        // entries exist.
        if (!StringUtils.isEmpty(menuBook.send_fee)) {
            List sendFees = JSONUtil.getListMap(menuBook.send_fee);
            if (sendFees.size() > 0) {
                edtDistance1.setText(((Map) sendFees.get(0)).get("distance2") + "");
            }
            if (sendFees.size() > 2) {
                edtDistance2.setText(((Map) sendFees.get(2)).get("distance1") + "");
                edtSendFee1.setText(((Map) sendFees.get(0)).get("fee") + "");
                edtSendFee2.setText(((Map) sendFees.get(1)).get("fee") + "");
                edtSendFee3.setText(((Map) sendFees.get(2)).get("fee") + "");
            }
        }
        if (!StringUtils.isEmpty(menuBook.getDiscountJson())) {
            Map discountJson = JSONUtil.getMap(menuBook.getDiscountJson());
            if (discountJson.get("min") != null) {
                edtLowCharge.setText(discountJson.get("min") + "");
            }
            edtHeightChange.setText(discountJson.get("max") + "");
            seekBarCharge.setProgress(Utils.getIntStr(discountJson.get("discount") + ""));
        }
        if (!StringUtils.isEmpty(menuBook.getPromotionDiscount())) {
            String promotionDiscount = menuBook.getPromotionDiscount();
            // Drops a trailing percent sign before parsing, e.g. "15%" sets the seek bar to 15.
            String percent = promotionDiscount.contains("%") ? promotionDiscount.split("%")[0] : promotionDiscount;
            edtEndorsePersent.setProgress(Integer.parseInt(percent));
        }
        if (!StringUtils.isEmpty(menuBook.getStartTime())) {
            tvTimeFirst.setText(menuBook.getStartTime());
            tvTimeFirstEnd.setText(menuBook.getEndTime());
        }
        if (!StringUtils.isEmpty(menuBook.getStartTime2())) {
            tvTimeNoonStart.setText(menuBook.getStartTime2());
            tvTimeNoonEnd.setText(menuBook.getEndTime2());
        }
        if (!StringUtils.isEmpty(menuBook.getStartTime3())) {
            tvTimeNightStart.setText(menuBook.getStartTime3());
            tvTimeNightEnd.setText(menuBook.getEndTime3());
        }
        // Turns metres back into kilometres for the seek bar, e.g. 5000 gives 5; a limit of 0
        // leaves the bar where it is.
        if (oldMenuBook.distanceLimit > 0) {
            seekBarCharge2.setProgress(oldMenuBook.distanceLimit / 1000);
        }
        tvSexLimit.setText(oldMenuBook.getSexLimitString());
        // Marks initialization done and clears isNeedSave, so the setText calls above do not count
        // as unsaved edits.
        isInit = true;
        isNeedSave = false;
        MyLog.i("test", "isInit");
    }

    /**
     * 会员按月付费提示
     */
    private void selectCoopPayDialog() {
        SelectCoopPayDialog dialog = SelectCoopPayDialog.getInstance();
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String tagName) {
            }
        });
        dialog.show(getSupportFragmentManager(), "coop");
    }

    private void showVipActDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle("会员充值折扣说明").
                setMessage("商家开通会员充值折扣活动，番外食充值会员用户可使用平台优惠券、折扣券等参与商家消费减免活动。").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Information clicks, with no under-review check, unlike itemClickDelay.
     */
    @OnClick({R.id.tv_isEvent, R.id.tv_isRate, R.id.tv_model1, R.id.tv_model2})
    void itemClickDelay2(View v) {
        if (oldMenuBook == null) {
            oldMenuBook = new MenuBook();
        }
        // TimeUtils.isFastClick is used to drop repeated taps.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_isEvent:
                showVipActDialog();
                break;
            case R.id.tv_isRate:
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                builder.setTitle("拼桌返现说明").
                        setMessage("开通拼桌返现，给予该发起拼桌活动的用户佣金返现，促进商家线下客流订单与消费").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.tv_model2:
                CoopPayActivity.jumpActivity(this);
                break;
            case R.id.tv_model1:
                showToastMessage("暂不支持订单分成模式");
                break;
        }
    }

    /**
     * 菜谱描述
     */
    private void createDescDialog() {
        CreateMoreLineDialog dialog = CreateMoreLineDialog.getInstance("菜谱简介", edtDesc.getText().toString(), "请输入","", 999);
        dialog.setOnChangeCommitListener(new CreateMoreLineDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String text) {
                edtDesc.setText(text);
                changeSaveTrue();
                updateBtnSubmit();
            }
        });
        dialog.show(getSupportFragmentManager(), "moreline");
    }

    private void updateBtnSubmit() {
        tvSave.setEnabled(true);
        tvSave.setText("提交审核");
        tvSave.setBackgroundResource(R.drawable.solid_radius_fce150_20);
    }


    /**
     * Every editing click passes this handler; while the menu is under review each click only
     * shows a toast.
     */
    @OnClick({R.id.ll_pay_order, R.id.ll_real, R.id.ll_pay,
            R.id.ll_title_business, R.id.ll_title_personal, R.id.ll_title_msj,
            R.id.tv_save
            , R.id.tv_time_first_start, R.id.tv_time_first_end, R.id.tv_time_two_start, R.id.tv_time_two_end,
            R.id.tv_time_three_start, R.id.tv_time_three_end, R.id.img_del_1, R.id.img_del_2,
            R.id.img_comp_pic2, R.id.img_comp_pic, R.id.tv_distance1_force, R.id.tv_distance2_force,
            R.id.ll_desc, R.id.tv_charge_time, R.id.ll_sex_limit, R.id.ll_qrcode,
            R.id.ll_shop_address, R.id.ll_shop_name, R.id.rl_isEvent, R.id.rl_isRateEvent})
    void itemClickDelay(View v) {
        if (oldMenuBook == null) {
            oldMenuBook = new MenuBook();
        }
        if (TimeUtils.isFastClick()) {
            return;
        }
        if (oldMenuBook.isActiving()) {
            showToastMessage("认证审核中");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_qrcode:
                ShopQrCodeActivity.jumpActivity(this, umsShopForm, RequestCode_QrCode);
                break;
            case R.id.ll_sex_limit:
                selectSexLimit();
                break;
            case R.id.tv_charge_time:
                selectChargeTime();
                break;
            case R.id.ll_desc:
                createDescDialog();
                break;
            // Both rows open the place search with updateShop set; the picked place comes back as
            // a LocationSend event, not as an activity result.
            case R.id.ll_shop_name:
            case R.id.ll_shop_address:
                Intent intent = PunchSearchActivity.getCallingIntent(this, 1);
                intent.putExtra("updateShop", true);
                startActivity(intent);
                break;
            case R.id.img_comp_pic2:
                goTakeCompPic2();
                break;
            case R.id.img_del_2:
                // Clearing the path resets the placeholder image; checkData then refuses a
                // business submit until a new image is picked.
                changeFile2 = "";
                imgCompPic2.setImageResource(R.mipmap.pic_food_permit);
                img_del_2.setVisibility(View.GONE);
                break;
            case R.id.img_comp_pic:
                goTakeCompPic();
                break;
            case R.id.img_del_1:
                changeFile1 = "";
                imgCompPic.setImageResource(R.mipmap.pic_business_license);
                img_del_1.setVisibility(View.GONE);
                break;

            // The picker opens on the current slot times or on fixed defaults, and the trailing 0,
            // 1 or 2 tells setTimeView which slot to fill.
            case R.id.tv_time_first_start:
            case R.id.tv_time_first_end:
                showTimePickDialog("营业时段",
                        !TextUtils.isEmpty(tvTimeFirst.getText().toString()) ? TimeUtils.formatDateForString(TimeUtils.formatJustTime, tvTimeFirst.getText().toString()) : TimeUtils.formatDateForString(TimeUtils.formatJustTime, "06:00"),
                        !TextUtils.isEmpty(tvTimeFirstEnd.getText().toString()) ? TimeUtils.formatDateForString(TimeUtils.formatJustTime, tvTimeFirstEnd.getText().toString()) : TimeUtils.formatDateForString(TimeUtils.formatJustTime, "10:00"), 0
                );
                break;
            case R.id.tv_time_two_start:
            case R.id.tv_time_two_end:
                showTimePickDialog("营业时段",
                        !TextUtils.isEmpty(tvTimeNoonStart.getText().toString()) ? TimeUtils.formatDateForString(TimeUtils.formatJustTime, tvTimeNoonStart.getText().toString()) : TimeUtils.formatDateForString(TimeUtils.formatJustTime, "10:00"),
                        !TextUtils.isEmpty(tvTimeNoonStart.getText().toString()) ? TimeUtils.formatDateForString(TimeUtils.formatJustTime, tvTimeNoonEnd.getText().toString()) : TimeUtils.formatDateForString(TimeUtils.formatJustTime, "14:00"), 1
                );
                break;
            case R.id.tv_time_three_start:
            case R.id.tv_time_three_end:
                showTimePickDialog("营业时段",
                        !TextUtils.isEmpty(tvTimeNightStart.getText().toString()) ? TimeUtils.formatDateForString(TimeUtils.formatJustTime, tvTimeNightStart.getText().toString()) : TimeUtils.formatDateForString(TimeUtils.formatJustTime, "10:00"),
                        !TextUtils.isEmpty(tvTimeNightEnd.getText().toString()) ? TimeUtils.formatDateForString(TimeUtils.formatJustTime, tvTimeNightEnd.getText().toString()) : TimeUtils.formatDateForString(TimeUtils.formatJustTime, "14:00"), 2
                );
                break;
            case R.id.tv_distance1_force:
                edtDistance1.requestFocus();
                KeyBordUtils.openKeyBord(edtDistance1);
                break;
            case R.id.tv_distance2_force:
                edtDistance2.requestFocus();
                KeyBordUtils.openKeyBord(edtDistance2);
                break;
            case R.id.tv_save:
                // On the third tab the fragment data is checked first; users without face
                // verification go to toRegistAli, others to the payment screen or to toRegistAli,
                // depending on payGourmet.
                if (isFoodCat) {
                    if (((EditProfilePersonFragment) fragment).checkData()) {
                        if (!UserRoleData.aliAuth()) {
                            toRegistAli(0);
                            return;
                        }
                        if (!UserManager.getInstance().getUserInfoNew().payGourmet) {
                            Intent intentPay = PayGourmetApplyDialogActivity.getIntent(this, 660.0);
                            startActivity(intentPay);
                        } else {
                            toRegistAli(0);
                        }
                    }
                    return;
                } else {
                    // The other tabs go through checkData and updateShop, which on success
                    // continue to face verification with status 2.
                    saveData();
                }
                break;
            case R.id.ll_pay_order:
                toPayJoin();
                break;
            case R.id.ll_pay:
                toSelectPayType();
                break;
            case R.id.ll_real:
                openRealCheck();
                break;
            // Toggles the cashback block; turning it on also shows the explanation dialog.
            case R.id.rl_isRateEvent:
                isRateEvent = !isRateEvent;
                if (isRateEvent) {
                    rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
                    img_isRateEvent.setImageResource(R.mipmap.icon_choosed);
                    ll_israte.setVisibility(View.VISIBLE);
                    ConfirmDialog.Builder builder1 = new ConfirmDialog.Builder(this);
                    builder1.setTitle("拼桌返现说明").
                            setMessage("开通拼桌返现，给予该发起拼桌活动的用户佣金返现，促进商家线下客流订单与消费").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                } else {
                    rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
                    img_isRateEvent.setImageResource(R.mipmap.icon_un_choose);
                    ll_israte.setVisibility(View.GONE);
                }
                updateBtnSubmit();
                break;
            case R.id.rl_isEvent:
                // The member-discount flag is stored on umsShopForm at once, so checkData sends it
                // as it stands.
                umsShopForm.isEvent = !umsShopForm.isEvent;
                if (umsShopForm.isEvent) {
                    rl_isEvent.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
                    img_isEvent.setImageResource(R.mipmap.icon_choosed);
                    ShowVipActDialog dialog = ShowVipActDialog.getInstance();
                    dialog.show(getSupportFragmentManager(), "vipShow");
                } else {
                    rl_isEvent.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
                    img_isEvent.setImageResource(R.mipmap.icon_un_choose);
                }
                updateBtnSubmit();
                break;
            case R.id.ll_title_business:
                changeType(false, false);
                break;
            case R.id.ll_title_personal:
                changeType(true, false);
                break;
            // The third tab opens only once userInfoNew has loaded and the user is neither an
            // approved nor a pending seller.
            case R.id.ll_title_msj:
                if (userInfoNew == null) return;
                if (userInfoNew.isSellerPower()) {
                    showToastMessage("你已认证商家身份");
                    return;
                }
                if (userInfoNew.isPassingSellerPower()) {
                    showToastMessage("商家身份认证审核中");
                    return;
                }
                changeType(true, true);
                break;
        }
    }

    // 人脸认证后提交申请
    private void toRegistAli(int status) {
        RequestAliFaceDialog dialog = new RequestAliFaceDialog();
        dialog.setCancelable(false);
        dialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean isSuccessful) {
                if (isSuccessful) {
                    if (isSuccessful) {
                        if (status == 0) {
                            if (!UserManager.getInstance().getUserInfoNew().payGourmet) {
                                Intent intentPay = PayGourmetApplyDialogActivity.getIntent(MenuBookEditActivty.this, 660.0);
                                startActivity(intentPay);
                            } else {
                                ((EditProfilePersonFragment) fragment).saveDataNormal(true);
                                addShopAuth(status);
                            }
                        } else {
                            addShopAuth(status);
                        }
                    } else {
                        showToastMessage("认证失败，请重新认证");
                    }
                }
            }
        });

        dialog.show(getSupportFragmentManager(), "aliFace");
    }

    /**
     * Shows the shop form or the profile fragment and highlights one tab: the third tab whenever
     * isFoodCat is set, otherwise business or personal, with the business-only sections hidden on
     * the personal tab.
     */
    private void changeType(boolean isPerson, boolean isFoodCat) {
        this.isFoodCat = isFoodCat;
        this.isPerson = isPerson;
        // 商家
        if (!isPerson) {
            if (isFoodCat) {
                ll_title_msj.setBackgroundResource(R.mipmap.bg_shop_edit_choose);
                ll_title_personal.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                ll_title_business.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                tv_title_business.setTextSize(16);
                tv_title_personal.setTextSize(16);
                tv_title_msj.setTextSize(20);
                sv_shop.setVisibility(View.GONE);
                edit_profile_activity_root.setVisibility(View.VISIBLE);
            } else {
                ll_title_business.setBackgroundResource(R.mipmap.bg_shop_edit_choose);
                ll_title_personal.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                ll_title_msj.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                tv_title_business.setTextSize(20);
                tv_title_personal.setTextSize(16);
                tv_title_msj.setTextSize(16);
                layout_compic.setVisibility(View.VISIBLE);
                layout_orgCode.setVisibility(View.VISIBLE);
                layout_qrcode.setVisibility(View.VISIBLE);
                layout_model.setVisibility(View.VISIBLE);
                sv_shop.setVisibility(View.VISIBLE);
                edit_profile_activity_root.setVisibility(View.GONE);
            }
        } else {
            // 自由职业
            if (isPerson) {
                if (isFoodCat) {
                    ll_title_msj.setBackgroundResource(R.mipmap.bg_shop_edit_choose);
                    ll_title_personal.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                    ll_title_business.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                    tv_title_business.setTextSize(16);
                    tv_title_personal.setTextSize(16);
                    tv_title_msj.setTextSize(20);
                    sv_shop.setVisibility(View.GONE);
                    edit_profile_activity_root.setVisibility(View.VISIBLE);
                } else {
                    ll_title_business.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                    ll_title_personal.setBackgroundResource(R.mipmap.bg_shop_edit_choose);
                    ll_title_msj.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
                    tv_title_business.setTextSize(16);
                    tv_title_personal.setTextSize(20);
                    tv_title_msj.setTextSize(16);
                    layout_compic.setVisibility(View.GONE);
                    layout_orgCode.setVisibility(View.GONE);
                    layout_qrcode.setVisibility(View.GONE);
                    layout_model.setVisibility(View.GONE);
                    sv_shop.setVisibility(View.VISIBLE);
                    edit_profile_activity_root.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens the picker for one image without the camera option; the result comes back under
     * INTENT_SELECT_IMG.
     */
    private void goTakeCompPic() {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = builder.canSelectMulti(false)
                .selectMode(0)
                .setCommitText("保 存")
                .setCanGoCamera(false)
                .setTopText("营业执照")
                .setMaxSelectItem(1)
                .build();
        Intent intent = new Intent(this,
                MediaPickerActivity.class);
        intent.putExtra("extra_media_options", options);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    public boolean canChangePic() {
        if (oldMenuBook == null) {
            return false;
        }
        if (oldMenuBook.isActiving()) {
            showToastMessage("认证审核中 不可修改");
            return false;
        }
        return true;
    }

    private void goTakeCompPic2() {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = builder.canSelectMulti(false)
                .selectMode(0)
                .setCommitText("保 存")
                .setCanGoCamera(false)
                .setTopText("经营许可证")
                .setMaxSelectItem(1)
                .build();
        Intent intent = new Intent(this,
                MediaPickerActivity.class);
        intent.putExtra("extra_media_options", options);
        startActivityForResult(intent, INTENT_SELECT_IMG2);
    }


    /**
     * auth 0 finishes the screen after a success toast; any other value saves the profile or the
     * email, clears the edit state, posts a MenuBookChangeEvent and leaves through onBackPressed.
     */
    public void addShopAuth(int auth) {
        Utils.addShopAuth(auth, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) {
                    return;
                }
                showToastMessage("申请失败，请重试");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "addShopAuth:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    if (auth == 0) {
                        showToastMessage("已申请");
                        finish();
                    } else {
                        if (isPerson) {
                            saveProfile(true);
                        } else {
                            updateUserInfoEmail();
                        }
                        // isNeedSave is cleared before onBackPressed so leaving does not show the
                        // save prompt again.
                        isNeedSave = false;
                        changeFile1 = "";
                        changeFile2 = "";
                        saveFiles = null;
                        MenuBookChangeEvent event = new MenuBookChangeEvent();
                        event.bookChange = true;
                        EventBus.getDefault().post(event);
                        MyLog.i("test", "needRegist:" + needRegist);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        showToastMessage("已保存");
                        onBackPressed();
                    }
                } else {
                    showToastMessage(Utils.getRestObjectFromString(response).getMessage());
                }
            }
        });
    }


    /**
     * Loads the stored shop, then fetches user info to set the submit button; both steps run only
     * when the shop request reports state 0.
     */
    public void getShop() {
        Utils.getShopByUserId(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) {
                    return;
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "getShopByUserId:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    if (!thisViewActive()) {
                        return;
                    }
                    // A stored shop replaces the local form entirely. Without one the empty form
                    // stays, and the tab falls back to business.
                    UmsShopFormUmsShopForm saved = JSONUtil.getData("data", response, UmsShopFormUmsShopForm.class);
                    if (saved != null) {
                        umsShopForm = saved;
                        initData();
                        if (umsShopForm.userVo != null) {
                            // The personal flag comes from the stored user, and the third tab is
                            // chosen when the user has passed or is in its review.
                            changeType(umsShopForm.userVo.isPerson, UserManager.getInstance().getUserInfoNew().isPassFoodCat() || UserManager.getInstance().getUserInfoNew().isPassingFoodCat());
                        } else {
                            changeType(false, UserManager.getInstance().getUserInfoNew().isPassFoodCat() || UserManager.getInstance().getUserInfoNew().isPassingFoodCat());
                        }
                    } else {
                        changeType(false, UserManager.getInstance().getUserInfoNew().isPassFoodCat() || UserManager.getInstance().getUserInfoNew().isPassingFoodCat());
                    }
                    Utils.getUserInfo(SPManager.getCurrentUserId(MenuBookEditActivty.this), new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            if (!thisViewActive()) {
                                return;
                            }
                            MyLog.i("testUserInfo", "userMenu info:" + response);
                            RestObjectModel userRestObject = Utils.getRestObjectFromString(response);
                            if (userRestObject.getState() == 0) {
                                userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                                // With a coop end date set, status3 == 1 locks the button as under
                                // review; otherwise the button stays enabled.
                                if (userInfoNew != null && !TextUtils.isEmpty(userInfoNew.shopCoopEndDate)) {
                                    if (userInfoNew.status3 == 1) {
                                        tvSave.setText("信息审核中");
                                        tvSave.setEnabled(false);
                                        tvSave.setBackgroundResource(R.drawable.solid_radius_fce150_20);
                                    } else {
                                        tvSave.setText("提交审核");
                                        tvSave.setEnabled(true);
                                        tvSave.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
                                    }
                                } else {
                                    tvSave.setText("提交审核");
                                    tvSave.setEnabled(true);
                                    tvSave.setBackgroundResource(R.drawable.solid_radius_fce150_20);
                                }
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * 个人更新邮箱
     */
    private void updateUserInfoEmail() {
        Map<String, String> map = new ArrayMap<>();
        map.put("email", umsShopForm.email);
        Utils.updateUserInfo(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "response:" + response);
                Utils.getRestObjectFromString(response).getState();
            }
        });
    }

    /**
     * 保存基本信息
     */
    public void saveData() {
        Map map = checkData();
        if (map != null) {
            map.put("userId", SPManager.getCurrentUserId(MenuBookEditActivty.this));
            loadingDialog = LoadingDialog.show(this, "保存中", false, null);
            Utils.updateShop(map, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (!thisViewActive()) {
                        return;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i(getLogTag(), "response:" + response);
                    RestObjectModel restObject = Utils.getRestObjectFromString(response);
                    if (restObject.getState() == 0) {
                        if (!thisViewActive()) {
                            return;
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A saved shop moves on to face verification; addShopAuth(2) runs only
                        // after a passed check.
                        toRegistAli(2);
                    } else if (restObject.getState() == 500) {
                        loadingDialog.dismissFailMsg(restObject.getMessage());
                    } else {
                        loadingDialog.dismissFailMsg(restObject.getMessage());
                    }
                }
            });
        }

    }

    /**
     * The response is only turned into a toast when it is not OK; success shows nothing.
     */
    private void saveProfile(boolean isUpdate) {
        Utils.updateUserInfo(isUpdate, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                if (!restObject.isOk()) {
                    showToastMessage(restObject.getMessage());
                }
            }
        });
    }


    OSSUpLoadUtils ossUtils;
    AtomicInteger uploadedCount;

    /**
     * Uploads one license image; type 1 or 2 picks which path field receives the OSS path, and
     * until then that field keeps the local path.
     */
    private void upLoadingFile(String file, String objectKey, int type) {
        if (ossUtils == null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }
        loadingDialog = LoadingDialog.show(this, "上传中", false, null);
        MyLog.i(getLogTag(), "obj:" + objectKey + "  localFile:" + file);
        ossUtils.asynPutObject(this, objectKey, file, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float present) {
                MyLog.i(getLogTag(), "present:" + present);
            }

            @Override
            public void onSuccess(String ossPath) {
                MyLog.i(getLogTag(), "ossPath:" + ossPath);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (type == 1) {
                    changeFile1 = ossPath;
                } else if (type == 2) {
                    changeFile2 = ossPath;
                }
            }

            @Override
            public void onFail(PutObjectRequest request) {
                MyLog.i(getLogTag(), "upLoadingFaile");
                // On failure the same listener is passed to reUpLoadingFile, so a later success
                // still writes the matching path field.
                ossUtils.reUpLoadingFile(request, this);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Set only through changeType; checkData uses isPerson to skip the business-only checks.
     */
    private boolean isPerson = false;
    private boolean isFoodCat = false;

    /**
     * Copies the stored form into the views; it runs after the category list is loaded so tags1
     * can be matched by name.
     */
    private void initData() {
        if (umsShopForm != null) {
            tv_shop_name.setText(umsShopForm.name);
            tv_shop_address.setText(umsShopForm.address);
            et_shop_phone.setText(umsShopForm.phone);
            edtDesc.setText(umsShopForm.introduce);
            edtLowCharge.setText("" + umsShopForm.reMin);
            // reRate is stored as a fraction, e.g. 0.15 sets the seek bar to 15.
            seekBarCharge.setProgress((int) (umsShopForm.reRate * 100));
            et_shop_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateBtnSubmit();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // The cashback toggle is on when either the minimum or the rate is above zero.
            if (umsShopForm.reMin > 0 || umsShopForm.reRate > 0) {
                isRateEvent = true;
            } else {
                isRateEvent = false;
            }
            if (isRateEvent) {
                rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
                img_isRateEvent.setImageResource(R.mipmap.icon_choosed);
                ll_israte.setVisibility(View.VISIBLE);
            } else {
                rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
                img_isRateEvent.setImageResource(R.mipmap.icon_un_choose);
                ll_israte.setVisibility(View.GONE);
            }

            // A missing time limit falls back to 60 minutes, the "1小时" option of selectChargeTime.
            if (umsShopForm.reTime == 0) {
                umsShopForm.reTime = 60;
            }
            oldMenuBook.setMinute(umsShopForm.reTime);
            if (oldMenuBook.getMinute() == 0) {
                oldMenuBook.setMinute(60);
            }
            tvChargeTime.setText(oldMenuBook.getChangeTimeShow());
            edtEndorsePersent.setProgress((int) (umsShopForm.proRate * 100));
            if (umsShopForm.isEvent) {
                rl_isEvent.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
                img_isEvent.setImageResource(R.mipmap.icon_choosed);
            } else {
                rl_isEvent.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
                img_isEvent.setImageResource(R.mipmap.icon_un_choose);
            }
            if (umsShopForm.comMoney > 0) {
                orderLimitEdit.setText(umsShopForm.comMoney + "");
            }
            orderLimitEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateBtnSubmit();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            if (umsShopForm.comNum > 0) {
                numberEdit.setText(umsShopForm.comNum + "");
            }
            numberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateBtnSubmit();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Stored slots look like "08:00_10:00"; an empty slot saved as "_" splits into zero
            // parts, so the length check skips it.
            if (!TextUtils.isEmpty(umsShopForm.openTime1)) {
                if (umsShopForm.openTime1.contains("_")) {
                    String[] time = umsShopForm.openTime1.split("_");
                    if (time.length > 0) {
                        tvTimeFirst.setText(time[0]);
                        tvTimeFirstEnd.setText(time[1]);
                    }
                }
            }
            if (!TextUtils.isEmpty(umsShopForm.openTime2)) {
                if (umsShopForm.openTime2.contains("_")) {
                    String[] time = umsShopForm.openTime2.split("_");
                    if (time.length > 0) {
                        tvTimeNoonStart.setText(time[0]);
                        tvTimeNoonEnd.setText(time[1]);
                    }
                }
            }
            if (!TextUtils.isEmpty(umsShopForm.openTime3)) {
                if (umsShopForm.openTime3.contains("_")) {
                    String[] time = umsShopForm.openTime3.split("_");
                    if (time.length > 0) {
                        tvTimeNightStart.setText(time[0]);
                        tvTimeNightEnd.setText(time[1]);
                    }
                }
            }

            // 默认显示菜系与服务
            for (SmallLaberAdapter.DataBean dataBean : houseLaberAdapter.getData()) {
                if (dataBean == null) continue;
                if (!TextUtils.isEmpty(umsShopForm.tags1)) {
                    if (umsShopForm.tags1.equals(dataBean.name)) {
                        dataBean.isSelected = true;
                        currentPartnerTag = dataBean.name;
                        houseLaberAdapter.notifyDataSetChanged();
                        initFoodType(dataBean.id, dataBean.name);
                        break;
                    }
                }
            }

            // Marks dish tags whose names appear in the comma-separated tags2; a single tag
            // without a comma stops at its match.
            for (SmallLaberAdapter.DataBean dataBean : smallLaberAdapter.getData()) {
                if (!TextUtils.isEmpty(umsShopForm.tags2)) {
                    // 用户提交过
                    if (umsShopForm.tags2.contains(",")) {
                        String[] tags = umsShopForm.tags2.split(",");
                        for (String tag : tags) {
                            if (tag.equals(dataBean.name)) {
                                dataBean.isSelected = true;
                                smallLaberAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (umsShopForm.tags2.equals(dataBean.name)) {
                            dataBean.isSelected = true;
                            smallLaberAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // Builds the chips for the chosen tags, e.g. "Noodles,Tea" gives two chips.
            List<AddressRateScoreData> chooselist = new ArrayList<>();
            if (!TextUtils.isEmpty(umsShopForm.tags2)) {
                if (umsShopForm.tags2.contains(",")) {
                    String[] tags = umsShopForm.tags2.split(",");
                    for (String tag : tags) {
                        AddressRateScoreData data = new AddressRateScoreData();
                        data.tag = tag;
                        chooselist.add(data);
                    }
                } else {
                    AddressRateScoreData data = new AddressRateScoreData();
                    data.tag = umsShopForm.tags2;
                    chooselist.add(data);
                }
            }
            setChooseFoodTypeAdapter(null);
            chooseLaberAdapter.setData(chooselist);

            // Only a comma-joined pair is loaded; relative paths get the OSS host from
            // ApiPaths.host, and full http or https URLs are used as they are.
            if (!TextUtils.isEmpty(umsShopForm.licenseUrl)) {
                if (umsShopForm.licenseUrl.contains(",")) {
                    if (!umsShopForm.licenseUrl.split(",")[0].startsWith("http://") && !umsShopForm.licenseUrl.split(",")[0].startsWith("https://")) {
                        changeFile1 = ApiPaths.host("https://oss-bucket.example/") + umsShopForm.licenseUrl.split(",")[0];
                    } else {
                        changeFile1 = umsShopForm.licenseUrl.split(",")[0];
                    }
                    if (!umsShopForm.licenseUrl.split(",")[1].startsWith("http://") && !umsShopForm.licenseUrl.split(",")[1].startsWith("https://")) {
                        changeFile2 = ApiPaths.host("https://oss-bucket.example/") + umsShopForm.licenseUrl.split(",")[1];
                    } else {
                        changeFile2 = umsShopForm.licenseUrl.split(",")[1];
                    }

                    if (!TextUtils.isEmpty(changeFile1)) {
                        img_del_1.setVisibility(View.VISIBLE);
                        Glide.with(this).load(changeFile1).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic);
                    } else {
                        img_del_1.setVisibility(View.GONE);
                        imgCompPic.setImageResource(R.mipmap.pic_business_license);
                    }
                    if (!TextUtils.isEmpty(changeFile2)) {
                        img_del_2.setVisibility(View.VISIBLE);
                        Glide.with(this).load(changeFile2).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic2);
                    } else {
                        img_del_2.setVisibility(View.GONE);
                        imgCompPic2.setImageResource(R.mipmap.pic_food_permit);
                    }
                }
            }
            // 信用代码
            et_orgCode.setText(umsShopForm.orgCode);
            if (umsShopForm.isEvent) {
                img_isEvent.setImageResource(R.mipmap.icon_choose);
            } else {
                img_isEvent.setImageResource(R.mipmap.icon_un_choose);
            }
        }
    }


    /**
     * 检查并组装餐厅参数
     */
    private Map checkData() {
        Map map = new ArrayMap();
        if (TextUtils.isEmpty(umsShopForm.name)) {
            showToastMessage("请输入餐厅名称");
            return null;
        } else {
            map.put("name", umsShopForm.name);
        }
        if (TextUtils.isEmpty(umsShopForm.address)) {
            showToastMessage("请输入餐厅地址");
            return null;
        } else {
            map.put("province", umsShopForm.province);
            map.put("city", umsShopForm.city);
            map.put("town", umsShopForm.town);
            map.put("address", umsShopForm.address);
            map.put("latitude", umsShopForm.latitude);
            map.put("longitude", umsShopForm.longitude);
        }
        umsShopForm.phone = et_shop_phone.getText().toString();
        if (TextUtils.isEmpty(umsShopForm.phone)) {
            showToastMessage("请输入联系电话");
            return null;
        } else {
            map.put("phone", umsShopForm.phone);
        }
        umsShopForm.introduce = edtDesc.getText().toString();
        if (TextUtils.isEmpty(umsShopForm.introduce)) {
            showToastMessage("请输入餐厅简介");
            return null;
        } else {
            map.put("introduce", umsShopForm.introduce);
        }
        if (isRateEvent) {
            // When the event is on, the minimum must be filled in; an empty field, or only ".", is
            // refused here.
            if (TextUtils.isEmpty(edtLowCharge.getText()) || ".".equals(edtLowCharge.getText().toString())) {
                showToastMessage("请输入拼桌返现最低消费");
                return null;
            }
            // Parsed as a double, e.g. "12.5" gives 12.5; the check above refuses an empty field
            // or a lone ".".
            umsShopForm.reMin = Double.parseDouble(edtLowCharge.getText().toString());
            map.put("reMin", umsShopForm.reMin);
            // Progress 15 is kept as 15 on the form but sent as 0.15.
            umsShopForm.reRate = (float) seekBarCharge.getProgress();
            map.put("reRate", umsShopForm.reRate / 100);
            umsShopForm.reTime = oldMenuBook.getMinute();
            map.put("reTime", umsShopForm.reTime);
        } else {
            map.put("reMin", 0);
            map.put("reRate", 0);
            map.put("reTime", 0);
        }
        umsShopForm.proRate = edtEndorsePersent.getProgress();
        map.put("proRate", umsShopForm.proRate / 100.0F);
        if (TextUtils.isEmpty(orderLimitEdit.getText())) {
            showToastMessage("请输美食家评级订单用餐限额");
            return null;
        } else if (TextUtils.isEmpty(numberEdit.getText())) {
            showToastMessage("请输入每日评级订单数量");
            return null;
        } else {
            umsShopForm.comMoney = Integer.parseInt(orderLimitEdit.getText().toString());
            umsShopForm.comNum = Integer.parseInt(numberEdit.getText().toString());
            map.put("comMoney", umsShopForm.comMoney);
            map.put("comNum", umsShopForm.comNum);
        }

        map.put("isEvent", umsShopForm.isEvent);
        if (StringUtils.isEmpty(houseLaberAdapter.getSelectItem())) {
            showToastMessage("请选择营业分类");
            return null;
        } else {
            umsShopForm.tags1 = houseLaberAdapter.getSelectItem();
            map.put("tags1", umsShopForm.tags1);
        }
        if (StringUtils.isEmpty(umsShopForm.tags2)) {
            showToastMessage("请选择菜系与服务");
            return null;
        } else {
            // Drops one trailing comma, e.g. "A,B," is sent as "A,B".
            if (!TextUtils.isEmpty(umsShopForm.tags2) && umsShopForm.tags2.endsWith(",")) {
                umsShopForm.tags2 = umsShopForm.tags2.substring(0, umsShopForm.tags2.length() - 1);
            }
            map.put("tags2", umsShopForm.tags2);
        }
        if (TextUtils.isEmpty(orderLimitEdit.getText())) {
            showToastMessage("请输入美食家评级订单用餐限额");
            return null;
        }
        // Submit stops only when all six time views are empty; otherwise all three slots are sent,
        // with an unset one as "_".
        if (TextUtils.isEmpty(tvTimeFirst.getText()) && TextUtils.isEmpty(tvTimeFirstEnd.getText()) && TextUtils.isEmpty(tvTimeNoonStart.getText()) && TextUtils.isEmpty(tvTimeNoonEnd.getText()) && TextUtils.isEmpty(tvTimeNightStart.getText()) && TextUtils.isEmpty(tvTimeNightEnd.getText())) {
            showToastMessage("请选择营业时段");
            return null;
        } else {
            umsShopForm.openTime1 = tvTimeFirst.getText().toString() + "_" + tvTimeFirstEnd.getText().toString();
            umsShopForm.openTime2 = tvTimeNoonStart.getText().toString() + "_" + tvTimeNoonEnd.getText().toString();
            umsShopForm.openTime3 = tvTimeNightStart.getText().toString() + "_" + tvTimeNightEnd.getText().toString();
            map.put("openTime1", umsShopForm.openTime1);
            map.put("openTime2", umsShopForm.openTime2);
            map.put("openTime3", umsShopForm.openTime3);
        }
        // Business submits also need both license images, the credit code, the table settings and
        // a coop end date.
        if (!isPerson) {
            if (TextUtils.isEmpty(changeFile1)) {
                showToastMessage("请上传营业执照");
                return null;
            }
            if (TextUtils.isEmpty(changeFile2)) {
                showToastMessage("请上传食品经营许可证");
                return null;
            }
            umsShopForm.licenseUrl = changeFile1 + "," + changeFile2;
            map.put("licenseUrl", umsShopForm.licenseUrl);

            if (TextUtils.isEmpty(et_orgCode.getText())) {
                showToastMessage("请输入社会信用代码");
                return null;
            }
            map.put("tablePrefix", umsShopForm.tablePrefix);
            map.put("tableNum", umsShopForm.tableNum);
            List codes = new ArrayList();
            // Each QR-code item becomes a map holding only its text under "name".
            for (ShopQrCodeItemData data : umsShopForm.shopQrCodeItemDataList) {
                Map mapCode = new ArrayMap();
                mapCode.put("name", data.text);
                codes.add(mapCode);
            }
            map.put("umsShopTableFormList", codes);
            umsShopForm.orgCode = et_orgCode.getText().toString();
            map.put("orgCode", umsShopForm.orgCode);
            // shopCoopEndDate holds the remaining days computed in getUserBaseInfo; 0 stops the
            // submit.
            if (shopCoopEndDate == 0) {
                showToastMessage("请先支付商家营业包月服务");
                return null;
            }
            umsShopForm.shopCoopEndDate = userInfoNew.shopCoopEndDate;
            map.put("shopCoopEndDate", umsShopForm.shopCoopEndDate);
        }
        return map;
    }

    /**
     * 选择营业时段
     */
    public void showTimePickDialog(String leftText, Date startDate, Date endDate, final int type) {
        timeBetweenDialog dialog = new timeBetweenDialog(this, leftText);
        dialog.setSaveDateLister(new timeBetweenDialog.saveDateInterface() {
            @Override
            public void saveDateInfo(Bundle bundle) {
                setTimeView(bundle, type);
                changeSaveTrue();
                updateBtnSubmit();
            }
        });
        dialog.show(this, false, startDate, endDate);
    }

    /**
     * Formats the picked hours and minutes with two digits each, e.g. hour 8 and minute 5 become
     * "08:05", and type 0, 1 or 2 chooses the slot.
     */
    private void setTimeView(Bundle bundle, int type) {
        int starthour = bundle.getInt("hour");
        int endHour = bundle.getInt("hour2");
        int startmin = bundle.getInt("minute");
        int endmin = bundle.getInt("minute2");
        switch (type) {
            case 0:
                StringBuilder builder = new StringBuilder().append(String.format("%02d", starthour));
                builder.append(":");
                builder.append(String.format("%02d", startmin));
                tvTimeFirst.setText(builder);

                StringBuilder endSB = new StringBuilder().append(String.format("%02d", endHour));
                endSB.append(":");
                endSB.append(String.format("%02d", endmin));
                tvTimeFirstEnd.setText(endSB);
                break;
            case 1:
                StringBuilder builder2 = new StringBuilder().append(String.format("%02d", starthour));
                builder2.append(":");
                builder2.append(String.format("%02d", startmin));
                tvTimeNoonStart.setText(builder2);

                StringBuilder endSB2 = new StringBuilder().append(String.format("%02d", endHour));
                endSB2.append(":");
                endSB2.append(String.format("%02d", endmin));
                tvTimeNoonEnd.setText(endSB2);
                break;
            case 2:
                StringBuilder builder3 = new StringBuilder().append(String.format("%02d", starthour));
                builder3.append(":");
                builder3.append(String.format("%02d", startmin));
                tvTimeNightStart.setText(builder3);

                StringBuilder endSB3 = new StringBuilder().append(String.format("%02d", endHour));
                endSB3.append(":");
                endSB3.append(String.format("%02d", endmin));
                tvTimeNightEnd.setText(endSB3);
                break;
        }
    }

    /**
     * 添加标签
     */
    private void showTagInputDialog() {
        InputIssueTagDialog dialog = new InputIssueTagDialog.Builder(this).setCancelable(true)
                .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                    @Override
                    public void onCompanyListner(final String tag) {
                        if (!StringUtils.isEmpty(tag)) {
                            changeSaveTrue();
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Records the check status and model on oldMenuBook; when the order model cannot be used and
     * the model is "0", the model text is greyed and the environment cleared before setModelView
     * is reached.
     */
    private void setMenuPower(String checkStatus, String model) {
        MyLog.i("test", "checkStatus:" + checkStatus + " model:" + model);
        oldMenuBook.checkStatus = checkStatus;
        if (!oldMenuBook.canUserOrderModel(this)) {
            tvModel1Txt.setTextColor(getResources().getColor(R.color.text_default_no));
            if ("0".equals(model)) {
                oldMenuBook.setEnvironment("");
                return;
            }
        }
        oldMenuBook.setEnvironment(model);
        // The label is empty for an active menu and shows the review text otherwise; it is hidden
        // when the menu is neither active nor under review.
        tvMenuPower.setText(oldMenuBook.isActivMenu() ? "" : "认证审核中");
        tvMenuPower.setTextColor(getResources().getColor(oldMenuBook.isActivMenu() ? R.color.text_default : R.color.red_point));
        if (!oldMenuBook.isActiving() && !oldMenuBook.isActivMenu()) {
            tvMenuPower.setVisibility(View.GONE);
            tvMenuPower.setText("");
        } else {
            tvMenuPower.setVisibility(View.VISIBLE);
        }
        setModelView(model);
    }

    public void setModelView(String model) {
        if ("0".equals(model)) {
            imgModel1.setImageResource(R.mipmap.icon_choosed);
            modelLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
            imgModel2.setImageResource(R.mipmap.icon_un_choose);
            modelLayout2.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
            selectModelType = 0;
        } else if ("1".equals(model)) {
            imgModel2.setImageResource(R.mipmap.icon_choosed);
            modelLayout2.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
            imgModel1.setImageResource(R.mipmap.icon_un_choose);
            modelLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
            selectModelType = 1;
        } else {
            selectModelType = -1;
        }
    }


    /**
     * Set when a license image is picked and by initViewData; addShopAuth only logs it.
     */
    boolean needRegist;

    /**
     * A status3 of 1 marks the info as under review, so leaving skips the save prompt.
     */
    @Override
    public void onBackPressed() {
        if (userInfoNew != null && userInfoNew.status3 == 1) {
            isNeedSave = false;
        }
        if (isNeedSave) {
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * "Leave" clears isNeedSave and calls onBackPressed again so it closes; "Save" runs saveData,
     * which may stop at a checkData toast.
     */
    private void showSaveDialog() {
        new CustomDialog.Builder(this).setMessage("编辑尚未保存").setNegativeButton("离 开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isNeedSave = false;
                dialog.dismiss();
                MenuBookEditActivty.this.onBackPressed();
            }
        }).setPositiveButton("保 存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveData();
                dialog.dismiss();
            }
        }).create().show();
    }

    @OnClick({R.id.top_plane})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
        }
    }

    /*
     * 选择时长限制
     * */
    private void selectChargeTime() {
        if (oldMenuBook == null) {
            return;
        }
        SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{"30分钟", "1小时", "2小时", "3小时"}, getMinutePosition(oldMenuBook.getMinute()), true);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String tagName) {
                oldMenuBook.setMinute(getMinute(position));
                notifyChangeTime();
                changeSaveTrue();
                updateBtnSubmit();
            }
        });
        dialog.show(getSupportFragmentManager(), "time");
    }

    /**
     * A zero minute value is shown and kept as 60.
     */
    private void notifyChangeTime() {
        if (oldMenuBook != null) {
            if (oldMenuBook.getMinute() == 0) {
                oldMenuBook.setMinute(60);
            }
            tvChargeTime.setText(oldMenuBook.getChangeTimeShow());
        }
    }

    private boolean checkSelectPic() {
        if (oldMenuBook == null) {
            return false;
        }
        if (oldMenuBook.entityMediaVoList != null && oldMenuBook.entityMediaVoList.size() > 0) {
            return true;
        } else if (!StringUtils.isEmpty(changeFile1) || !StringUtils.isEmpty(changeFile2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on each onResume and turns the coop end date into remaining days, e.g. 12 days reads as
     * 12 days and 45 days as 45 / 30 = 1 month.
     */
    private void getUserBaseInfo() {
        Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel userRestObject = Utils.getRestObjectFromString(response);
                if (userRestObject.getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (userInfoNew != null && !TextUtils.isEmpty(userInfoNew.shopCoopEndDate)) {
                        shopCoopEndDate = TimeUtils.daysBetween(TimeUtils.longToTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), userInfoNew.shopCoopEndDate);
                        if (shopCoopEndDate > 0) {
                            if (shopCoopEndDate < 30) {
                                tvMonthTip.setText(String.format("会员包月还剩%d天", shopCoopEndDate));
                            } else {
                                tvMonthTip.setText(String.format("会员包月还剩%d个月", shopCoopEndDate / 30));
                            }
                        } else {
                            tvMonthTip.setText(null);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserBaseInfo();
    }


    @BindView(R.id.tv_seek_charge2)
    TextView tvSeekCharge2;
    @BindView(R.id.tv_seek_charge)
    TextView tvSeekCharge;
    @BindView(R.id.tv_endorse_pesenter_charge)
    TextView pesenterText;

    /*
     * 性别
     * */
    private void selectSexLimit() {
        SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{"男女不限", "只接待男", "只接待女"}, 0, false);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String tagName) {
                if (oldMenuBook != null) {
                    if (position == 0) {
                        oldMenuBook.sexLimit = -1;
                    } else if (position == 1) {
                        oldMenuBook.sexLimit = 0;
                    } else {
                        oldMenuBook.sexLimit = 1;
                    }
                    tvSexLimit.setText(oldMenuBook.getSexLimitString());
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "time");
    }

    /*
     * 限制分钟数
     * */
    private int getMinute(int posi) {
        if (posi == 0) {
            return 30;
        } else if (posi == 1) {
            return 60;
        } else if (posi == 2) {
            return 120;
        } else if (posi == 3) {
            return 180;
        }
        return 60;
    }

    /**
     * Inverse of getMinute; any minute value outside the four options gives position 1.
     */
    private int getMinutePosition(int minute) {
        if (minute == 30) {
            return 0;
        } else if (minute == 60) {
            return 1;
        } else if (minute == 120) {
            return 2;
        } else if (minute == 180) {
            return 3;
        }
        return 1;
    }

    UserInfoNew userInfoNew;
    private boolean haveFood;
    // 实名认证
    private void openRealCheck() {
        if (userInfoNew == null || userInfoNew.isPassAli) {
            return;
        }
        RequestAliFaceDialog dialog = new RequestAliFaceDialog();
        dialog.setCancelable(false);
        dialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean isSuccessful) {
                if (isSuccessful) {
                    userInfoNew.isPassAli = true;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "aliFace");
    }

    /**
     * Does nothing until a pay type exists; balance payment requires strictly more than 800, so a
     * balance of exactly 800 gets the failure tip, while other pay types go straight to payment.
     */
    private void toPayJoin() {
        if (payType == -1) {
            return;
        }
        if (payType == 0) {
            if (myMoney > 800) {
                startActivityForResult(PayTranslatActivity.getPayItemAccessIntent(this, payType, "800"), RequestCode_PayAccess);
            } else {
                showTipsDialog("余额不足，支付失败", "提示");
            }
        } else {
            startActivityForResult(PayTranslatActivity.getPayItemAccessIntent(this, payType, "800"), RequestCode_PayAccess);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The RequestCodeComp and RequestCodeComp2 results carry a "filePath" extra; each
                // shows the image at once and then uploads it under a key built from the user id
                // and the current time.
                case RequestCodeComp:
                    changeFile1 = data.getStringExtra("filePath");
                    needRegist = true;
                    MyLog.i(getLogTag(), "changeFile1:" + changeFile1);
                    Glide.with(this).load(changeFile1).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic);
                    img_del_1.setVisibility(View.VISIBLE);
                    showSaveItem();
                    String imgUrl = "user/head/menu/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + "1.png";
                    upLoadingFile(changeFile1, imgUrl, 1);
                    break;
                case RequestCodeComp2:
                    changeFile2 = data.getStringExtra("filePath");
                    Glide.with(this).load(changeFile2).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic2);
                    img_del_2.setVisibility(View.VISIBLE);
                    needRegist = true;
                    showSaveItem();
                    imgUrl = "user/head/menu/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + "2.png";
                    upLoadingFile(changeFile2, imgUrl, 2);
                    break;
                case INTENT_SELECT_IMG:
                    ArrayList<MediaItem> selectedItems = MediaPickerActivity.getMediaItemSelected(data);
                    if (selectedItems != null && selectedItems.size() > 0) {
                        // The picker allows one item, so the loop runs once; a cropped path is
                        // used when present, otherwise the original.
                        for (MediaItem mediaItem : selectedItems) {
                            changeFile1 = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(this) : mediaItem.getPathCropped(this);
                            needRegist = true;
                            MyLog.i(getLogTag(), "changeFile1:" + changeFile1);
                            Glide.with(this).load(changeFile1).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic);
                            img_del_1.setVisibility(View.VISIBLE);
                            showSaveItem();
                            imgUrl = "user/head/menu/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + "1.png";
                            upLoadingFile(changeFile1, imgUrl, 1);
                            updateBtnSubmit();
                        }
                    }
                    break;
                case INTENT_SELECT_IMG2:
                    ArrayList<MediaItem> selectedItems2 = MediaPickerActivity.getMediaItemSelected(data);
                    if (selectedItems2 != null && selectedItems2.size() > 0) {
                        for (MediaItem mediaItem2 : selectedItems2) {
                            changeFile2 = mediaItem2.getUriCropped() == null ? mediaItem2.getPathOrigin(this) : mediaItem2.getPathCropped(this);
                            needRegist = true;
                            MyLog.i(getLogTag(), "changeFile1:" + changeFile2);
                            Glide.with(this).load(changeFile2).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic2);
                            img_del_2.setVisibility(View.VISIBLE);
                            showSaveItem();
                            imgUrl = "user/head/menu/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + "2.png";
                            upLoadingFile(changeFile2, imgUrl, 2);
                            updateBtnSubmit();
                        }
                    }
                    break;
                // The QR-code screen returns the table prefix, table count, email and item list;
                // the list replaces the old items rather than adding to them.
                case RequestCode_QrCode:
                    umsShopForm.tablePrefix = data.getStringExtra("tablePrefix");
                    umsShopForm.tableNum = data.getIntExtra("tableNum", 0);
                    umsShopForm.email = data.getStringExtra("email");
                    umsShopForm.shopQrCodeItemDataList.clear();
                    umsShopForm.shopQrCodeItemDataList.addAll((Collection<? extends ShopQrCodeItemData>) data.getSerializableExtra("shopQrCodeItemDataList"));
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case RequestCode_AddFoodPic:
                    if (data == null) {
                        return;
                    }
                    // When the picker is cancelled with the goCamera extra set, the camera screen
                    // opens instead.
                    if (data.getBooleanExtra("goCamera", false)) {
                        goCameraTake();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
        switch (requestCode) {
            case RequestCode_Location:
                // 定位权限
                if (PremissionNewUtils.permissionCheck(this, NeedLocation_PERMISSIONS)) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToSelectMapLocation(this, 1, ActivityUtils.getTransitionExplodeBundle(this));
                } else {
                    if (!PremissionNewUtils.shouldShowRequestPermissionRationale(this,
                            NeedLocation_PERMISSIONS[0])) {
                        showDialogLocationSetting(false);
                    }
                }
                break;
        }
    }

    /**
     * With canAsk false, the positive button opens the app settings page; otherwise it only closes
     * the dialog.
     */
    private void showDialogLocationSetting(boolean canAsk) {
        new CustomDialog.Builder(this).setMessage("开启定位 获取当前位置")
                .setNegativeButton("忽 略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("开 启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!canAsk) {
                            // 打开系统 应用信息页面
                            PremissionNewUtils.StartSettingPage(MenuBookEditActivty.this);
                        }
                    }
                })
                .create()
                .show();
    }


    Fragment fragment;
    ArrayList<MenuCard> allNoEditFood = null;


    /**
     * 生成添加项 以及未完善的菜品
     */
    private List<MenuCard> getMenuCards2(List<MenuCard> originSize) {
        List<MenuCard> menuCards = new ArrayList<>();
        allNoEditFood = new ArrayList();
        MenuCard manager = new MenuCard();
        manager.isAddType = 1;
        if (originSize != null && originSize.size() > 0) {
            for (int i = originSize.size() - 1; i > -1; i--) {
                if (!originSize.get(i).isUnSell()) {
                    if (originSize.get(i).isNoComple()) {
                        allNoEditFood.add(originSize.get(i));
                        originSize.remove(i);
                    } else {
                        haveFood = true;
                    }
                }
            }
        }
        menuCards.add(manager);
        if (allNoEditFood.size() == 0) {
            menuCards.add(manager);
            menuCards.add(manager);
        } else if (allNoEditFood.size() == 1) {
            menuCards.add(manager);
            menuCards.add(allNoEditFood.get(0));
        } else {
            menuCards.add(allNoEditFood.get(0));
            menuCards.add(allNoEditFood.get(1));
        }
        return menuCards;

    }


    private void goSelectPic() {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = builder.canSelectMulti(true)
                .setMaxSelectItem(36)
                .selectMode(0)
                .build();
        Intent intent = MediaPickerActivity.getCallingIntent(this,
                options);
        startActivityForResult(intent, RequestCode_AddFoodPic);
    }

    /**
     * Opens the camera screen with a limit of 36 pictures; its result comes back under
     * RequestCode_AddFood.
     */
    private void goCameraTake() {
        Bundle bundle = new Bundle();
        bundle.putInt("maxSize", 36);
        startActivityForResult(CameraNewCoreActivity.getCallingIntent(this, "menuFoodPic", bundle), RequestCode_AddFood);
    }

    /**
     * 初始化标签 并设置选中
     *
     * @param lastId
     * @param name
     */
    private void initFoodType(String lastId, String name) {
        if (StringUtils.isEmpty(lastId)) {
            return;
        }
        Map map = new ArrayMap();
        map.put("lastId", lastId);
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("userId", SPManager.getCurrentUserId(this));
        Utils.GetDefaultMapJsonRequest(map, "/food/pageMenuTag", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<AddressRateScoreData>>() {
                    @Override
                    public List<AddressRateScoreData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // This response is checked through "state" and its list is read from
                        // data.records.
                        int code = Integer.parseInt(JSONUtil.getJSONString("state", params[0]));
                        if (code == 0) {
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), AddressRateScoreData.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<AddressRateScoreData>>() {
                    @Override
                    public void onPostExecute(List<AddressRateScoreData> data) {
                        smallLaberAdapter.setData(data);
                        smallLaberAdapter.addDIY();
                        if (oldMenuBook != null && StringUtils.equals(oldMenuBook.getFirstTag(), name)) {
                            smallLaberAdapter.initSelectLaber(oldMenuBook.getSecondTags());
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

    /**
     * 添加标签
     */
    private void showFoodTypeInputDialog() {
        InputIssueTagDialog dialog = new InputIssueTagDialog.Builder(this).setCancelable(true)
                .setTitle("自定义菜系")
                .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                    @Override
                    public void onCompanyListner(final String tag) {
                        if (!StringUtils.isEmpty(tag)) {
                            if (!checkSameFoodType(tag)) {
                                return;
                            }
                            final String lastId = houseLaberAdapter.getSelectItemId();
                            if (StringUtils.isEmpty(lastId)) {
                                return;
                            }
                            Map map = new ArrayMap();
                            map.put("lastId", lastId);
                            map.put("tag", tag);
                            Utils.GetDefaultMapJsonRequest(map, "/food/addMenuTag", new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "respnse:" + response);
                                    if (!thisViewActive()) {
                                        return;
                                    }
                                    RestObjectModel model = Utils.getRestObjectFromString(response);
                                    if (model.isOk()) {
                                        smallLaberAdapter.addMenuTag(tag, model.getData() + "");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 添加标签
     */
    private void showHourseTypeInputDialog() {
        InputIssueTagDialog dialog = new InputIssueTagDialog.Builder(this).setCancelable(true)
                .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                    @Override
                    public void onCompanyListner(final String tag) {
                        if (!StringUtils.isEmpty(tag)) {
                            if (!checkSameFoodType(tag)) {
                                return;
                            }
                            houseLaberAdapter.addNormalTagAfterSelect(tag);
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Names are matched exactly against the dish tags; a match shows a toast and returns false.
     */
    private boolean checkSameFoodType(String content) {
        for (int i = 0; i < smallLaberAdapter.getData().size(); i++) {
            if (StringUtils.equals(smallLaberAdapter.getData().get(i).name, content)) {
                showToastMessage("已有该标签");
                return false;
            }
        }
        return true;
    }

    // 商圈数据
    List<AddressRateScoreData> tagList = new ArrayList<>();
    private String currentPartnerTag;

    private void initHouseType() {
    }

    private int shopCoopEndDate = 0;

    /**
     * 选择支付方式
     */
    private void toSelectPayType() {
        String[] payList = new String[]{"余额支付", "微信支付", "支付宝支付"};
        payList[0] = "余额支付(¥" + Utils.subZeroAndDot(myMoney + "") + ")";
        SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(payList, payType, true);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String label) {
                payType = position;
                if (payType == 0) {
                    tvPay.setText("余额支付");
                } else {
                    tvPay.setText(label);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "selectDefault");

    }

    /**
     * payType stays -1 until the balance request succeeds, and toPayJoin does nothing until then.
     */
    private double myMoney;
    int payType = -1;

    /**
     * 获取余额
     */
    private void getMyMoney() {
        Utils.getCurrentMoney(SPManager.getSessionId(this), "0", SPManager.getCurrentUserId(this), new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                Log.i("test", "获取余额失败" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                Log.i("test", "余额" + response);
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                if (restObject.getState() == 0) {
                    // The balance comes from "accountNumber"; a missing value turns into the text
                    // "null" and is skipped, so myMoney stays 0.
                    String myMoneyTxt = ((Map) restObject.getData()).get("accountNumber") + "";
                    if (!StringUtils.isEmpty(myMoneyTxt) && !myMoneyTxt.equals("null")) {
                        myMoney = new BigDecimal(myMoneyTxt).doubleValue();
                    }
                    initPayType();
                } else if (500 == restObject.getState()) {
                    showToastMessage(restObject.getMessage());
                }
            }
        });
    }

    /**
     * Balances below 800 default to payType 1, 800 and above to balance payment, e.g. 500 gives 1
     * and 800 gives 0.
     */
    private void initPayType() {
        if (new BigDecimal(myMoney).compareTo(new BigDecimal(800)) < 0) {
            payType = 1;
            tvPay.setText("微信支付");
        } else {
            payType = 0;
            tvPay.setText("余额支付");
        }
    }

    /**
     * After a successful payment event, addShopAuth(0) runs with a one-second delay on the main
     * looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payGourmetSuccessEvent(SomethingChangEvent event) {
        if (event.changeValue.equals("payGourmetSuccessEvent")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addShopAuth(0);
                }
            }, 1000);
        }
    }
}
