package com.calnoria.chating.view.pz;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.SendPzBean;
import com.calnoria.chating.model.punch.punchSetting;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.AssetAudioPlayUtil;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PhoneUtil;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.muxer.MyWebpMuxerUtil;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.PreviewAudioActivity;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.activity.punch.PunchSearchActivity;
import com.calnoria.chating.view.adapter.menu.BespokenOrderAdapter;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.adapter.punch.InitiatePzVideoAdapter;
import com.calnoria.chating.view.fragment.publish.InputTextDialogFragment;
import com.calnoria.chating.view.pz.business.InitiateBusinessPzFragment;
import com.calnoria.chating.view.pz.dialog.InitPzPersonNumDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.PzMatchPortraitDialog;
import com.calnoria.chating.view.selfview.dialog.SelectEatTimeDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitiatePzActivity extends BaseActivity {
    private AssetAudioPlayUtil audioPlayUtils;
    /**
     * Request codes let onActivityResult tell results apart; RequestCodeLocation is also handed to
     * the permission helper when location access is requested.
     */
    private final int RequestCodeGPS = 0x102;
    private final int RequestCodeLocation = 0x101;
    private final int INTENT_SELECT_IMG = 0x105;
    private final int RequestIssueCode = 0x112;
    /**
     * When true, initView switches straight to the business tab through changeType(1).
     */
    private boolean isBusiness;
    private ShopData shopData;
    private int allNeedUp;
    /**
     * Head count for boys as returned by InitPzPersonNumDialog, where -1 reads as "no limit";
     * getSaveSettingMap sends any value that is not positive as -1.
     */
    private int boysNum;
    @BindView(R.id.checkbox_sound_the_switch)
    CheckBox checkBox;
    /**
     * Index into imageList of the tile opened for preview; the RequestCode_PreFile result uses it
     * to remove or update that entry, so it must still point at the same item when the preview
     * returns.
     */
    private int currentEditPosition;
    /**
     * Holds a placeholder until getData's response replaces it in initPunchSetting; supplies the
     * voice status and the list of existing media that getSaveSettingMap marks for deletion.
     */
    private punchSetting currentSetting;
    @BindView(R.id.iv_eat_right)
    View eatImage;
    private Date endDate;
    private int girlsNum;
    private boolean isNeedSaveData;
    /**
     * Rating mode: changes titles, forces payment type "5" and shows the checked menu cards; it
     * comes from the intent or is forced on in initView.
     */
    private boolean isPj;
    /**
     * Re-entry guard for publishing: set in saveSettingAllData and cleared only in saveOver, so a
     * second tap while uploads run is ignored.
     */
    private boolean isSaveSettingData;
    private boolean isUpLoading;
    @BindView(R.id.layout_menu)
    LinearLayout layout_menu;
    private LoadingDialog loadingNormalDialog;
    private BespokenOrderAdapter menuAdapter;
    @BindView(R.id.tv_what_to_eat)
    TextView nameText;
    private boolean notifyOpen;
    @BindView(R.id.tv_people_to_eat)
    TextView numberText;
    private OSSUpLoadUtils ossUpLoadUtils;
    private String payType;
    @BindView(R.id.tv_pz_play)
    TextView playText;
    @BindView(R.id.rv_add_video)
    RecyclerView recyclerView;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    private boolean saveAfterShake;
    /**
     * Matching preferences (sex, age range, education, job, tags); created lazily when the match
     * dialog opens or in initPunchSetting, and read by getSaveSettingMap only when non-null.
     */
    private SendPzBean sendPzBean;
    /**
     * The chosen meal window; both ends are set together by the time dialog, and startDate == null
     * means no time has been chosen yet.
     */
    private Date startDate;
    @BindView(R.id.tv_and_who_table)
    TextView tableText;
    @BindView(R.id.tv_eat_time)
    TextView timeText;
    @BindView(R.id.tv_what_topic)
    EditText topicEdit;
    @BindView(R.id.tv_clock_in_table)
    TextView tv_clock_in_table;
    @BindView(R.id.tv_keyword1)
    TextView tv_keyword1;
    @BindView(R.id.tv_keyword2)
    TextView tv_keyword2;
    @BindView(R.id.tv_keyword3)
    TextView tv_keyword3;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_business)
    TextView tv_title_business;
    @BindView(R.id.tv_title_pz)
    TextView tv_title_pz;
    @BindView(R.id.tv_top_num)
    TextView tv_top_num;
    /**
     * Entry type from the intent; the value "3" locks the restaurant (see checkCanSelectMenu).
     */
    private String type;
    private UserLocation userLocation;
    private String yjString;
    private boolean isShowSetting = false;
    private List<CommonListBean> playList = new ArrayList<>();
    /**
     * playPosition and numberPosition start at -1 for "nothing chosen"; checkSettingData rejects
     * the form while numberPosition is still -1.
     */
    private int playPosition = -1;
    private List<CommonListBean> numberList = new ArrayList<>();
    private int numberPosition = -1;
    /**
     * One-shot flag that checkUserIdentity clears on its first call.
     */
    private boolean isNeedCheckIdentity = true;
    /**
     * Bookable time slots from the "menuBookTime" extra, handed to SelectEatTimeDialog.
     */
    ArrayList<MenuBook_RoomJson> list = new ArrayList<>();
    /**
     * Menu cards from the "checkMenu" extra, listed only in rating mode.
     */
    private List<MenuCard> buyList = new ArrayList<>();

    /**
     * Packs the launch extras under the keys initIntent reads back; note that shopId travels as
     * "entityId" and name as "entityType". This overload also passes booking slots for the time
     * dialog.
     */
    public static Intent getCallingIntent(Context context, String shopId, String name, String type
            , String latitude, String longitude, String title, String address, String province, String city, String town
            , String yuJiaoPrice, SelectFoodOver over,ArrayList<MenuBook_RoomJson> menuBookTime) {
        Intent intent = new Intent(context, InitiatePzActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("entityId", shopId);
        intent.putExtra("entityType", name);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("title", title);
        intent.putExtra("address", address);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("town", town);
        intent.putExtra("yj", yuJiaoPrice);
        intent.putExtra("SelectFoodOver", over);
        intent.putExtra("menuBookTime",menuBookTime);
        return intent;
    }

    /**
     * Same as the overload above but without booking slots, so the time dialog receives an empty
     * list.
     */
    public static Intent getCallingIntent(Context context, String shopId, String name, String type
            , String latitude, String longitude, String title, String address, String province, String city, String town
            , String yuJiaoPrice, SelectFoodOver over) {
        Intent intent = new Intent(context, InitiatePzActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("entityId", shopId);
        intent.putExtra("entityType", name);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("title", title);
        intent.putExtra("address", address);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("town", town);
        intent.putExtra("yj", yuJiaoPrice);
        intent.putExtra("SelectFoodOver", over);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        // The window feature has to be requested before the layout this method returns is
        // installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_initiate_pz;
    }

    /**
     * Resolves the starting place with a fixed precedence: explicit latitude extras first,
     * otherwise a serialized ShopData. If neither is present the location stays empty until
     * initPunchSetting fills it.
     */
    @Override
    protected void initIntent() {
        userLocation = new UserLocation();
        type = getIntent().getStringExtra("type");
        isPj = getIntent().getBooleanExtra("isPj", false);
        isBusiness = getIntent().getBooleanExtra("isBusiness", false);
        shopData = (ShopData) getIntent().getSerializableExtra("shopData");
        if (!StringUtils.isEmpty(getIntent().getStringExtra("latitude"))) {
            userLocation.latitude = getIntent().getStringExtra("latitude");
            userLocation.longitude = getIntent().getStringExtra("longitude");
            userLocation.province = getIntent().getStringExtra("province");
            userLocation.city = getIntent().getStringExtra("city");
            userLocation.district = getIntent().getStringExtra("town");
            userLocation.menuTitle = getIntent().getStringExtra("title");
            userLocation.details = getIntent().getStringExtra("address");

            // entityId and entityType are copied only when an id was passed, so a bare coordinate
            // keeps them unset.
            if (!StringUtils.isEmpty(getIntent().getStringExtra("entityId"))) {
                userLocation.entityId = getIntent().getStringExtra("entityId");
                userLocation.entityType = getIntent().getStringExtra("entityType");
            }
            MyLog.i("testPunch", "locationtype:" + userLocation.entityType);
        } else if (shopData != null) {
            userLocation.latitude = shopData.latitude;
            userLocation.longitude = shopData.longitude;
            userLocation.province = shopData.province;
            userLocation.city = shopData.city;
            userLocation.district = shopData.town;
            userLocation.menuTitle = shopData.name;
            userLocation.details = shopData.address;
            userLocation.entityId = shopData.id;
            nameText.setText(userLocation.menuTitle);
        }
        // A missing extra leaves the booking slot list empty rather than null.
        ArrayList<MenuBook_RoomJson> mList = (ArrayList<MenuBook_RoomJson>) getIntent().getSerializableExtra("menuBookTime");
        if (mList != null){
            list.clear();
            list.addAll(mList);
        }
        // Keeps the previous yjString when the extra is empty or absent.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("yj"))) {
            yjString = getIntent().getStringExtra("yj");
        }
    }

    /**
     * EventBus subscriber run on the main thread; only events of type 2 update this form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMapLocation(LocationSend send) {
        MyLog.i("test", "获取到的位置:" + send.getTitle() + "\n" + send.getTown() + "\n" + send.getCity() + "\n" + send.getProvince());
        if (send.getType() == 2) {
            saveLocationToUserLocation(send);
        }
    }

    /**
     * Overwrites every location field from the event and shows its title, then fetches the shop
     * behind menuUserId so that shopData, which the time dialog requires, matches the new place.
     */
    private void saveLocationToUserLocation(LocationSend send) {
        // Appending "" turns the numeric coordinates into the String fields UserLocation uses.
        userLocation.latitude = send.getLatitude() + "";
        userLocation.longitude = send.getLongitude() + "";
        userLocation.province = send.getProvince();
        userLocation.city = send.getCity();
        userLocation.district = send.getTown();
        userLocation.entityType = send.entityType;
        MyLog.i("testPunch", "locationtype1:" + userLocation.entityType);
        userLocation.entityId = send.entityId;
        userLocation.details = send.getAddress();
        userLocation.poiAddress = send.getTitle();
        userLocation.menuUserId = send.menuUserId;
        nameText.setText(send.getTitle());
        getShopNoAuth(userLocation.menuUserId);
    }

    @Override
    protected void initView() {
        // Puts the business form fragment into layout_business_pz; changeType only toggles
        // visibility between it and the regular form.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        fragment = InitiateBusinessPzFragment.newInstance();
        beginTransaction.add(R.id.layout_business_pz, fragment);
        beginTransaction.commit();
        if (UserManager.getInstance().getUserInfoNew() != null) {
            // A status value of 2 in either user status field forces rating mode, whatever the
            // intent said.
            if (UserManager.getInstance().getUserInfoNew().status1 == 2 || UserManager.getInstance().getUserInfoNew().status2 == 2) {
                isPj = true;
            }
        }
        layout_menu.setVisibility(View.GONE);
        if (isPj) {
            tv_title.setText("餐厅评级");
            tv_clock_in_table.setText("提交评级订单");
            // The checked menu is shown only in rating mode and only when it has at least one
            // card; otherwise layout_menu stays hidden.
            List<MenuCard> menuCards = (List<MenuCard>) getIntent().getSerializableExtra("checkMenu");
            if (menuCards != null) {
                buyList.addAll(menuCards);
                if (buyList.size() > 0) {
                    layout_menu.setVisibility(View.VISIBLE);
                    menuAdapter = new BespokenOrderAdapter(getApplicationContext(), buyList);
                    rv_menu.setAdapter(menuAdapter);
                    rv_menu.setLayoutManager(new LinearLayoutManager(this));
                    menuAdapter.notifyDataSetChanged();
                }
            }
        } else {
            tv_title.setText("拼桌活动");
            tv_clock_in_table.setText("发布");
        }
        // Three-column grid of media tiles; the delete callback removes the entry at the adapter
        // position from imageList directly.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new InitiatePzVideoAdapter(getApplicationContext(), imageList, new InitiatePzVideoAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                imageList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        // Placeholder so the checkbox listener and saveSettingAllData have a non-null setting
        // before the server response arrives.
        currentSetting = new punchSetting();
        // Type "3" locks the restaurant. Everything below, including the topic watcher and
        // switching to the business tab, is skipped.
        if (!checkCanSelectMenu()) {
            eatImage.setVisibility(View.GONE);
            return;
        }
        // Caps the topic at 60 characters and shows a counter such as "12/60". Typing a 61st
        // character at the end gives a cursor at 61, so s.delete(60, 61) drops it; setText then
        // runs the watcher again at 60 characters, which deletes nothing and ends the loop.
        topicEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_top_num.setText("" + s.length()+"/60");
                selectionStart = topicEdit.getSelectionStart();
                selectionEnd = topicEdit.getSelectionEnd();
                // wordNum was captured in onTextChanged for this same edit, so this measures the
                // text after the change.
                if (wordNum.length() > 60) {
                    s.delete(selectionStart-1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // The cursor is saved first because setText moves it.
                    topicEdit.setText(s);
                    topicEdit.setSelection(tempSelection);
                }
            }
        });
        if (isBusiness) {
            changeType(1);
        }
    }

    /**
     * Shared state for the topic watcher: onTextChanged stores the text and afterTextChanged reads
     * it together with the selection bounds.
     */
    CharSequence wordNum;
    int selectionStart;
    int selectionEnd;

    @OnClick({R.id.img_back, R.id.ll_what_to_eat, R.id.ll_people_to_eat, R.id.ll_pz_play, R.id.ll_and_who_table
            , R.id.tv_clock_in_table, R.id.ll_eat_time, R.id.ll_title_pz, R.id.ll_title_business, R.id.tv_keyword1, R.id.tv_keyword2, R.id.tv_keyword3})
    public void onClick(View view) {
        // The keyboard is closed before any click is handled, so dialogs and new pages open
        // without it.
        KeyBordUtils.closeKeyBord(InitiatePzActivity.this);
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.ll_what_to_eat) {
            if (!checkCanSelectMenu()) {
                showToastMessage("不能更换餐厅");
                return;
            }
            // Order of checks: with location permission and GPS on, open the place search; with
            // permission but GPS off, ask to enable it; without permission, request it and let
            // onActivityResult continue under RequestCodeLocation.
            if (PremissionNewUtils.permissionCheck(InitiatePzActivity.this, needPermissions)) {
                if (PremissionNewUtils.isOPen(InitiatePzActivity.this)) {
                    goSelectLocationPage();
                } else {
                    showDialogAskGPS();
                }
            } else {
                PremissionNewUtils.getPermissinoPower(InitiatePzActivity.this, needPermissions, RequestCodeLocation);
            }
        } else if (view.getId() == R.id.ll_pz_play) {
            showPlayDialog();
        } else if (view.getId() == R.id.ll_people_to_eat) {
            showPersonNumberDialog();
        } else if (view.getId() == R.id.ll_eat_time) {
            showSelectTimeDialog();
        } else if (view.getId() == R.id.ll_and_who_table) {
            // The dialog edits the shared bean; its callback stores the returned bean and marks
            // the field as chosen.
            PzMatchPortraitDialog mDialog = new PzMatchPortraitDialog();
            if (sendPzBean == null) {
                sendPzBean = new SendPzBean();
            }
            mDialog.setData(sendPzBean, sendPzBean1 -> {
                InitiatePzActivity.this.sendPzBean = sendPzBean1;
                tableText.setText("已选择");
            });
            mDialog.show(getSupportFragmentManager(), "MatchPortrait");
        } else if (view.getId() == R.id.tv_clock_in_table) {
            // A user flagged as violating cannot publish; the dialog offers to dismiss or to phone
            // customer service, and nothing is validated or saved.
            if (UserManager.getInstance().getUserInfoNew().isViolate) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("您已超时或爽约评级3次，请联系客服重新获取评级权限").setTitle("温馨提示").
                        setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUtil.callPhone(InitiatePzActivity.this, "0000-55501234");
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return;
            }
            saveAfterShake = true;
            // Saving starts only after every required field passes validation.
            if (checkSettingData()) {
                saveSettingAllData();
            }
        } else if (view.getId() == R.id.ll_title_pz) {
            changeType(0);
        } else if (view.getId() == R.id.ll_title_business) {
            changeType(1);
        } else if (view.getId() == R.id.tv_keyword1) {
            createInputKeyWordDialog(0);
        } else if (view.getId() == R.id.tv_keyword2) {
            createInputKeyWordDialog(1);
        } else if (view.getId() == R.id.tv_keyword3) {
            createInputKeyWordDialog(2);
        }
    }

    /**
     * pos 0 to 2 selects the keyword slot; the dialog opens prefilled with that slot's value, and
     * any other pos opens it empty.
     */
    private void createInputKeyWordDialog(int pos) {
        String key = "";
        if (pos == 0) {
            key = keyword1;
        } else if (pos == 1) {
            key = keyword2;
        } else if (pos == 2) {
            key = keyword3;
        }
        InputTextDialogFragment fragment = InputTextDialogFragment.newInstance("话题关键词" + (pos + 1), key);
        fragment.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String keyword, SmallCheckAdapter.DataBean item, boolean isChecked, View view) {
                KeyBordUtils.closeKeyBord(AndroidApplication.getContext().getApplicationContext());
                // Stores the new text into the slot, then refreshes all three labels: a filled
                // slot shows "#" plus the word, an empty one its placeholder.
                if (pos == 0) {
                    keyword1 = keyword;
                } else if (pos == 1) {
                    keyword2 = keyword;
                } else if (pos == 2) {
                    keyword3 = keyword;
                }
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
        fragment.show(getSupportFragmentManager(), "inputDialog");
    }

    /**
     * 0 shows the regular form and 1 the business fragment, swapping the tab backgrounds; other
     * values change nothing.
     */
    private void changeType(int type) {
        if (type == 0) {
            layout_content_pz.setVisibility(View.VISIBLE);
            layout_business_pz.setVisibility(View.GONE);
            ll_title_pz.setBackgroundResource(R.mipmap.bg_shop_edit_choose);
            ll_title_business.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
        } else if (type == 1) {
            layout_content_pz.setVisibility(View.GONE);
            layout_business_pz.setVisibility(View.VISIBLE);
            ll_title_pz.setBackgroundResource(R.mipmap.bg_shop_edit_unchoose);
            ll_title_business.setBackgroundResource(R.mipmap.bg_shop_edit_choose);
        }
    }

    /**
     * Default window starting 60 minutes from now and lasting two hours: at 18:10 it gives 19:10
     * to 21:10.
     */
    private void initCreateTime() {
        Date startTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        calendar.add(Calendar.MINUTE, 60);
        startDate = calendar.getTime();
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        endDate = calendar.getTime();

    }


    private void notifyDayTimeView() {
        // The label updates only once both ends exist.
        if (startDate != null && endDate != null) {
            timeText.setText(TimeUtils.getIssueTimeDuring(startDate, endDate));
        }
    }

    /**
     * Needs shopData, set either from the intent or by getShopNoAuth after a place is picked,
     * because the chosen window is checked against shopData.openTime1.
     */
    private void showSelectTimeDialog() {
        //先判断之前是否已经选择过餐厅了
        if (shopData == null) {
            showToastMessage("请先选择餐厅");
            return;
        }
        SelectEatTimeDialog instance = SelectEatTimeDialog.getInstance(startDate, endDate,list);
        instance.show(getSupportFragmentManager(), "time");
        instance.setOnItemSelectListener((startDate, endDate) -> {
            this.startDate = startDate;
            this.endDate = endDate;
            notifyDayTimeView();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = calendar.get(Calendar.MINUTE);
            calendar.setTime(endDate);
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            //如果不在营业范围内弹框提示
            boolean rightTime = false;
            // Opening hours are read as "HH:mm_HH:mm"; a shop without them, or without the "_"
            // separator, accepts any window silently.
            boolean hasOpenTime = shopData != null && !TextUtils.isEmpty(shopData.openTime1) && shopData.openTime1.contains("_");
            if (hasOpenTime) {
                String[] split = shopData.openTime1.split("_");
                // The window passes if the start is at or after opening and the end at or before
                // closing, comparing hours first and minutes only when the hours are equal. With
                // "10:30_22:00", 18:00–20:00 passes the first branch (10 < 18 and 22 > 20), while
                // 10:00–12:00 fails every branch because the start minute 0 is earlier than 30.
                if (Utils.getIntStr(split[0].split(":")[0]) < startHour && Utils.getIntStr(split[1].split(":")[0]) > endHour) {
                    rightTime = true;
                } else if (Utils.getIntStr(split[0].split(":")[0]) == startHour && Utils.getIntStr(split[0].split(":")[1]) <= startMinute
                        && Utils.getIntStr(split[1].split(":")[0]) == endHour &&
                        Utils.getIntStr(split[1].split(":")[1]) >= endMinute) {
                    rightTime = true;
                } else if (Utils.getIntStr(split[0].split(":")[0]) < startHour
                        && Utils.getIntStr(split[1].split(":")[0]) == endHour && Utils.getIntStr(split[1].split(":")[1]) >= endMinute) {
                    rightTime = true;
                } else if (Utils.getIntStr(split[0].split(":")[0]) == startHour && Utils.getIntStr(split[0].split(":")[1]) <= startMinute
                        && Utils.getIntStr(split[1].split(":")[0]) > endHour) {
                    rightTime = true;
                }
            }
            // An out-of-hours window stays selected; the dialog only warns the user.
            if (!rightTime && hasOpenTime) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                builder.setTitle("番外食提示").setMessage("该商家营业时间为" + shopData.openTime1.split("_")[0]
                        + "-" + shopData.openTime1.split("_")[1] + "\n请在营业时间段内预约用餐").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    private boolean checkCanSelectMenu() {
        // Any type other than "3", including null, allows changing the restaurant.
        return !"3".equals(type);
    }


    /**
     * The request map is built before any upload and kept in addLogMap so that upLoadOver can add
     * the media list once the uploads finish. The loading dialog stays up until saveOver.
     */
    private void saveSettingAllData() {
        if (isSaveSettingData) {
            return;
        }
        loadingNormalDialog = LoadingDialog.show(this, "");
        isSaveSettingData = true;
        MyLog.i("test", "开始保存数据");
        Map<String, Object> saveSettingMap = getSaveSettingMap();
        isNeedSaveData = false;
        addLogMap = saveSettingMap;
        // Copies the checkbox state into the setting so the shake sound below follows the current
        // switch.
        currentSetting.setVoiceStatus(checkBox.isChecked() ? "1" : "0");
        if ("1".equals(currentSetting.getVoiceStatus())) {
            playAssetVideo("shack.mp3");
        }
        saveMediaList();
        // The change event is posted as soon as the uploads start, not when the post succeeds.
        EventBus.getDefault().post(new SomethingChangEvent(1665, ""));
    }

    private Thread mediaThread;
    private MediaPlayer player;
    private boolean audioIsPlaying;

    /**
     * Plays an asset on a worker thread. It does nothing when the sound switch is off or a clip is
     * already playing; audioIsPlaying is reset only by the completion listener.
     */
    private void playAssetVideo(String path) {
        if (checkBox.isChecked() == false) {
            return;
        }
        if (audioIsPlaying) {
            return;
        }
        stopPlaySpack();
        mediaThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    audioIsPlaying = true;
                    player = new MediaPlayer();
                    // The asset descriptor can be closed right after setDataSource because the
                    // player has taken offset and length from it; prepare() blocks, which is why
                    // this runs off the UI thread.
                    AssetFileDescriptor fileDescriptor = getAssets().openFd(path);
                    player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    fileDescriptor.close();
                    player.prepare();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.start();
                    player.setVolume(1, 1);
                    player.setOnCompletionListener(mp -> {
                        audioIsPlaying = false;
                        stopPlay();
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        mediaThread.start();
    }

    /**
     * Interrupts the worker if it is still running, then stops and releases the player. An
     * IllegalStateException is swallowed because stop() can throw once the player has already been
     * released, as when onDestroy follows a finished clip.
     */
    private void stopPlay() {
        if (mediaThread != null && mediaThread.isAlive()) {
            mediaThread.interrupt();
        }
        if (player == null) {
            return;
        }
        try {
            player.stop();
            player.release();
        } catch (IllegalStateException i) {
        }
    }

    @Override
    protected void onStop() {
        // Only the AssetAudioPlayUtil helper is stopped here; the MediaPlayer is released in
        // onDestroy.
        stopPlaySpack();
        super.onStop();
    }

    public void stopPlaySpack() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }


    /**
     * Index of the imageList entry currently being uploaded; it advances only on a successful
     * upload or when a null tile is skipped.
     */
    private int currentUpLoadNum;

    /**
     * Restarts the sequential upload chain at the first tile.
     */
    private void saveMediaList() {
        currentUpLoadNum = 0;
        allNeedUp = imageList.size();
        upLoadNext();
    }

    /**
     * Uploads one tile per call and recurses: a success in upLoadingFile increments
     * currentUpLoadNum and calls back here, so tiles go out strictly in list order, and reaching
     * the end hands over to upLoadOver. Object keys join a folder for the media kind, the user id,
     * the current time and the tile index, so tiles uploaded in the same second still get distinct
     * keys.
     */
    private void upLoadNext() {
        MyLog.i("test", "upLoadsize:" + currentUpLoadNum);
        if (imageList.size() == currentUpLoadNum) {
            upLoadOver();
        } else {
            if (imageList.get(currentUpLoadNum) == null) {
                currentUpLoadNum++;
                upLoadNext();
            } else {
                //是视频
                if (imageList.get(currentUpLoadNum).isVideo()) {
                    // Video tiles upload the clip and also a cover whose extension comes from the
                    // cover file's content type.
                    String videoUrl = "power/video/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + ".mp4";
                    String suffix = FileUtils.getContentType(imageList.get(currentUpLoadNum).coverUrl);
                    String picUrl = "power/video/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + "." + suffix;
                    // Public URLs are host plus key and are stored on the entity before the upload
                    // completes; upLoadOver reads them later.
                    imageList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.sample.example/") + videoUrl;
                    imageList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media.sample.example/") + picUrl;
                    upLoadingFile(imageList.get(currentUpLoadNum).fileUrl, videoUrl, imageList.get(currentUpLoadNum).coverUrl, picUrl);
                } else if (imageList.get(currentUpLoadNum).isPic()) {
                    String picUrl = "power/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + ".png";
                    imageList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.sample.example/") + picUrl;
                    upLoadingFile(imageList.get(currentUpLoadNum).fileUrl, picUrl, "", "");
                } else if (imageList.get(currentUpLoadNum).isAudio()) {
                    String recordUrl = "power/audio/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + ".aac";
                    String picUrl = "";
                    if (!StringUtils.isEmpty(imageList.get(currentUpLoadNum).coverUrl)) {
                        picUrl = "power/audio/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + ".png";
                    }
                    // An audio file that is already remote ("http...") is not uploaded again; only
                    // its cover is, and that cover upload is the one that advances the chain.
                    if (imageList.get(currentUpLoadNum).fileUrl.startsWith("http")) {
                        imageList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media.sample.example/") + picUrl;
                        upLoadingFile(imageList.get(currentUpLoadNum).coverUrl, picUrl, "", "");
                    } else {
                        imageList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.sample.example/") + recordUrl;
                        if (!StringUtils.isEmpty(picUrl)) {
                            imageList.get(currentUpLoadNum).coverWebUrl = ApiPaths.host("https://media.sample.example/") + picUrl;
                        }
                        upLoadingFile(imageList.get(currentUpLoadNum).fileUrl, recordUrl, imageList.get(currentUpLoadNum).coverUrl, picUrl);
                    }
                } else {
                    // Any other kind goes into the generic file folder with an extension derived
                    // from its content type.
                    String suffix = FileUtils.getContentType(imageList.get(currentUpLoadNum).fileUrl);
                    String recordUrl = "power/file/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + currentUpLoadNum + "." + suffix;
                    imageList.get(currentUpLoadNum).webUrl = ApiPaths.host("https://media.sample.example/") + recordUrl;
                    upLoadingFile(imageList.get(currentUpLoadNum).fileUrl, recordUrl, "", "");
                }
            }
        }
    }

    /**
     * Turns imageList into the media payload. The trailing null add tile is dropped from the
     * count, and type codes are video "1", picture "0", audio "2", anything else "5". Relies on
     * getData having made imageList non-empty.
     */
    private void upLoadOver() {
        List<FileUrlsEntity> fileUrlsEntities = new ArrayList<>();
        int saveSize = imageList.size();
        if (imageList.get(saveSize - 1) == null) {
            saveSize--;
        }
        for (int i = 0; i < saveSize; i++) {
            FileUrlsEntity entity = new FileUrlsEntity();
            if (!StringUtils.isEmpty(imageList.get(i).webUrl)) {
                entity.fileUrl = imageList.get(i).webUrl;
            }
            if (imageList.get(i).isVideo()) {
                entity.fileType = "1";
                entity.coverUrl = imageList.get(i).coverWebUrl;
            } else if (imageList.get(i).isPic()) {
                entity.fileType = "0";
            } else if (imageList.get(i).isAudio()) {
                entity.fileType = "2";
                entity.coverUrl = imageList.get(i).coverWebUrl;
                entity.duration = imageList.get(i).duration;
            } else {
                entity.fileType = "5";
            }
            fileUrlsEntities.add(entity);
        }
        // Replaces any entityMediaFormList that getSaveSettingMap built from saveUrls with the
        // list uploaded by this chain.
        if (addLogMap != null) {
            addLogMap.put("entityMediaFormList", fileUrlsEntities);
        }
        addOrderLog(addLogMap);
    }

    /**
     * Posts the form; both callbacks return early once the activity is no longer active, and a
     * non-OK response shows the server message before failing.
     */
    private void addOrderLog(Map map) {
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) {
                    return;
                }
                saveOver(false);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testaddOrderLog", "respose:" + response);
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                if (restObjectFromString.isOk()) {
                    saveOver(true);
                } else {
                    showToastMessage(restObjectFromString.getMessage());
                    saveOver(false);
                }
            }
        });
    }

    /**
     * Clears the re-entry guard so the user can retry after a failure; only a success shows a
     * confirmation and leaves the page.
     */
    private void saveOver(boolean isOK) {
        isSaveSettingData = false;
        if (loadingNormalDialog != null) {
            loadingNormalDialog.dismiss();
        }
        if (isOK) {
            if (isPj) {
                showToastMessage(("已提交评级订单"));
            } else {
                showToastMessage(("已发起拼桌活动"));
            }
            onBackPressed();
        }
    }

    /**
     * picUrl is the object key for filePath, and coverUrl/coverKey are the local cover path and
     * its key. Only the main upload's listener advances the chain; on failure it re-submits
     * through reUpLoadingFile with the same listener, so the chain resumes when the retry
     * succeeds.
     */
    private void upLoadingFile(String filePath, String picUrl, String coverUrl, String coverKey) {
        if (ossUtils == null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }
        ossUtils.asynPutObject(InitiatePzActivity.this, picUrl, filePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String key) {
                currentUpLoadNum++;
                upLoadNext();
            }

            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onFail(PutObjectRequest request) {
                MyLog.i("test", "upLoadingFaile");
                ossUtils.reUpLoadingFile(request, this);
            }
        });
        // The cover upload runs in parallel with no listener, so the chain does not wait for it.
        if (!StringUtils.isEmpty(coverUrl)) {
            ossUtils.asynPutObject(InitiatePzActivity.this, coverKey, coverUrl, null);
        }
    }

    private OSSUpLoadUtils ossUtils;

    @BindView(R.id.ll_title_pz)
    LinearLayout ll_title_pz;
    @BindView(R.id.ll_title_business)
    LinearLayout ll_title_business;
    @BindView(R.id.layout_business_pz)
    FrameLayout layout_business_pz;
    @BindView(R.id.layout_content_pz)
    LinearLayout layout_content_pz;

    private Map addLogMap;


    /**
     * Builds the publish body from the current form state. Rating mode always sends type "5";
     * otherwise type is sent only once a payment mode is chosen.
     */
    private Map getSaveSettingMap() {
        Map resultMap = new ArrayMap();
        if (!TextUtils.isEmpty(userLocation.entityId)) {
            resultMap.put("shopId", userLocation.entityId);
        }
        resultMap.put("shopName", nameText.getText().toString());
        resultMap.put("province", userLocation.province);
        resultMap.put("city", userLocation.city);
        resultMap.put("town", userLocation.district);
        resultMap.put("address", userLocation.details);
        resultMap.put("sound", checkBox.isChecked());
        if (sendPzBean != null) {
            resultMap.put("auth", sendPzBean.getAuth());
        }
        if (isPj) {
            resultMap.put("type", "5");
        } else {
            if (!StringUtils.isEmpty(payType)) {
                resultMap.put("type", payType);
            }
        }
        // Counts that are not positive are sent as -1, and memberNum "-1" is added only when both
        // counts are exactly 0. Boys 2 and girls 0 send boysNum 2 and girlsNum -1, with no
        // memberNum.
        if (boysNum > 0) {
            resultMap.put("boysNum", boysNum);
        } else {
            resultMap.put("boysNum", -1);
        }
        if (girlsNum > 0) {
            resultMap.put("girlsNum", girlsNum);
        } else {
            resultMap.put("girlsNum", -1);
        }
        if (boysNum == 0 && girlsNum == 0) {
            resultMap.put("memberNum", "-1");
        }
        if (!TextUtils.isEmpty(topicEdit.getText())) {
            resultMap.put("description", topicEdit.getText().toString());
        }
        // Joins the filled keyword slots with commas and trims the trailing one: slots "a", empty
        // and "c" give "a,c".
        String keyword = "";
        if (!TextUtils.isEmpty(keyword1)) {
            keyword += keyword1 + ",";
        }
        if (!TextUtils.isEmpty(keyword2)) {
            keyword += keyword2 + ",";
        }
        if (!TextUtils.isEmpty(keyword3)) {
            keyword += keyword3 + ",";
        }
        if (!TextUtils.isEmpty(keyword)) {
            resultMap.put("keyword", keyword.substring(0, keyword.length() - 1));
        }
        if (startDate != null) {
            // endDate is formatted without a null check; the time dialog sets both ends together.
            resultMap.put("startDate", TimeUtils.getCurrentTimeFormat(startDate));
            resultMap.put("endDate", TimeUtils.getCurrentTimeFormat(endDate));
        }
        if (saveUrls != null && saveUrls.size() > 0) {
            List mList = new ArrayList();
            for (int i = 0; i < saveUrls.size(); i++) {
                // Only new uploads, with no id but a URL, are listed, each with its index in
                // saveUrls as its position.
                if (StringUtils.isEmpty(saveUrls.get(i).id) && !StringUtils.isEmpty(saveUrls.get(i).fileUrl)) {
                    Map map = new ArrayMap();
                    MyLog.i("test", "filedata:" + saveUrls.get(i).fileUrl);
                    map.put("fileUrl", saveUrls.get(i).fileUrl);
                    map.put("position", String.valueOf(i));
                    map.put("fileType", saveUrls.get(i).getRealType());
                    map.put("coverUrl", saveUrls.get(i).coverUrl);
                    mList.add(map);
                }
            }
            // Every media id from the loaded setting is sent with delFlag "1", but only when
            // saveUrls is non-empty, since this loop sits inside that check.
            if (currentSetting != null && currentSetting.getEntityMediaVoList() != null) {
                for (int i = 0; i < currentSetting.getEntityMediaVoList().size(); i++) {
                    Map map = new ArrayMap();
                    map.put("delFlag", "1");
                    map.put("id", currentSetting.getEntityMediaVoList().get(i).id);
                    mList.add(map);
                }
            }
            if (mList.size() > 0) {
                resultMap.put("entityMediaFormList", mList);
            }
        }
        if(sendPzBean != null){
            if (!StringUtils.isEmpty(sendPzBean.getSex())) {//0 男, 1 女, -1 不限
                if(sendPzBean.getSex().equals("男")){
                    resultMap.put("sex", "0");
                }else if(sendPzBean.getSex().equals("女")){
                    resultMap.put("sex", "1");
                }else if(sendPzBean.getSex().equals("不限")){
                    resultMap.put("sex", "-1");
                }
            }
            if (!StringUtils.isEmpty(sendPzBean.getProfessional())) {//职业
                resultMap.put("professional", sendPzBean.getProfessional());
            }

            if (!StringUtils.isEmpty(sendPzBean.getEducation())) {//教育
                resultMap.put("education", sendPzBean.getEducationTag()+"");
            }

            // Age range and tags are sent whenever a bean exists, even if the user never opened
            // the match dialog.
            resultMap.put("ageStart", sendPzBean.getAgeStart());
            resultMap.put("ageEnd", sendPzBean.getAgeEnd());
            resultMap.put("tags", sendPzBean.getTags());
        }
        return resultMap;
    }

    /**
     * Checks in order restaurant name, payment mode, start time, head count and topic; the first
     * missing field shows a toast and stops the save.
     */
    private boolean checkSettingData() {
        if (TextUtils.isEmpty(nameText.getText())) {
            showToastMessage("请选择拼桌餐厅");
            return false;
        }
        if (StringUtils.isEmpty(payType)) {
            showToastMessage("请选择拼桌玩法");
            return false;
        }
        if (startDate == null) {
            showToastMessage("请选择拼桌时段");
            return false;
        }
        if (numberPosition == -1) {
            showToastMessage("请选择拼桌人数");
            return false;
        }
        if (TextUtils.isEmpty(topicEdit.getText())) {
            showToastMessage("请输入话题");
            return false;
        }
        return true;
    }

    /**
     * The option list is built once and reused. In rating mode payType is preset to "5" and an
     * extra first option is added.
     */
    public void showPlayDialog() {
        if (playList == null || playList.size() == 0) {
            if (isPj) {
                payType = "5";
                playList.add(new CommonListBean("美食家菜品体验邀约(免费吃)"));
            }
            playList.add(new CommonListBean(getString(R.string.aa), true, "AA制拼桌用餐，发起人支付全部\n金额，用餐结束后产生AA账单，\n支付金额给发起人。"));
            playList.add(new CommonListBean(getString(R.string.go_dutch)));
            playList.add(new CommonListBean(getString(R.string.my_treat)));
            playList.add(new CommonListBean(getString(R.string.ceng_rice)));
        }
        CommonListDialog dialog = new CommonListDialog();
        dialog.setIsPj(isPj);
        dialog.setData(playPosition, getString(R.string.pz_play), position -> {
            if (isPj) {
                payType = "5";
                playPosition = position;
                playText.setText("美食家菜品体验邀约(免费吃)");
            } else {
                // Outside rating mode the code is position + 1: AA 1, go dutch 2, my treat 3, ceng
                // rice 4, the same mapping setPayLimitView uses for labels.
                payType = (position + 1) + "";
                playPosition = position;
                playText.setText(playList.get(position).getTitle());
            }
        }, playList);
        dialog.show(getSupportFragmentManager(), "pzPlay");
    }

    /**
     * Confirming sets numberPosition to 1, which only marks the count as chosen for
     * checkSettingData.
     */
    public void showPersonNumberDialog() {
        InitPzPersonNumDialog dialog = new InitPzPersonNumDialog();
        dialog.setData(boysNum, girlsNum, new InitPzPersonNumDialog.CheckListListener() {
            @Override
            public void onCheck(int checkedBoysNum, int checkedGirlsNum) {
                numberPosition = 1;
                boysNum = checkedBoysNum;
                girlsNum = checkedGirlsNum;
                String data = "";
                // In the label, -1 means "no limit" for that sex and 0 means none. Boys -1 with
                // girls 3 reads as boys unlimited and three girls; pairs such as 0/0 or -1/-1 fall
                // through to the unlimited-seats, any-gender label.
                if (boysNum > 0 && girlsNum > 0) {
                    data = "男生" + boysNum + "个、女生" + girlsNum + "个 ";
                } else if ((boysNum == 0 || boysNum == -1) && girlsNum > 0) {
                    if (boysNum == -1) {
                        data = "男生不限，女生" + girlsNum + "个 ";
                    } else {
                        data = "女生" + girlsNum + "个 ";
                    }
                } else if (boysNum > 0 && (girlsNum == 0 || girlsNum == -1)) {
                    if (girlsNum == -1) {
                        data = "男生" + boysNum + "个、女生不限 ";
                    } else {
                        data = "男生" + boysNum + "个 ";
                    }
                } else if (boysNum == -1 && girlsNum == 0) {
                    data = "男生不限 ";
                } else if (boysNum == 0 && girlsNum == -1) {
                    data = "女生不限 ";
                } else {
                    data = "席位不限、性别不限 ";
                }
                numberText.setText(data);
            }
        });
        dialog.show(getSupportFragmentManager(), "pzNumber");
    }

    private void setNumLimitView(int position) {
        numberText.setText(numberList.get(position).getTitle());
        checkUserIdentity();
    }

    private void checkUserIdentity() {
        if (!isNeedCheckIdentity) {
            return;
        }
        isNeedCheckIdentity = false;
    }

    private void goSelectLocationPage() {
        if (userLocation == null) {
            return;
        }
        startActivity(PunchSearchActivity.getCallingIntent(this, 1, userLocation.entityId, userLocation.entityType, null, false, ""));
    }

    /**
     * Non-cancellable; "open" launches the system location settings under RequestCodeGPS, and
     * onActivityResult re-checks GPS before continuing to the place search.
     */
    private void showDialogAskGPS() {
        CustomDialog.Builder builder = new CustomDialog.Builder(InitiatePzActivity.this);

        builder.setMessage("定位位置开关未开启").setCancelable(false).
                setNegativeButton("忽略", (dialog, which) -> dialog.dismiss()).
                setPositiveButton("开启", (dialog, which) -> {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), RequestCodeGPS);
                    dialog.dismiss();
                });

        builder.create().show();
    }

    protected String[] needPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Registers for LocationSend events and keeps the setting's voice status in step with the
     * sound switch.
     */
    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> currentSetting.setVoiceStatus(isChecked ? "1" : "0"));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A null entry is the add tile. A video tile only records its position, an audio
                // tile opens the audio preview under RequestCode_PreFile, and a picture tile opens
                // the picture preview.
                FileUrlsEntity fileUrlsEntity = imageList.get(position);
                if (fileUrlsEntity == null) {
                    //没数据 添加
                    goAddItem();
                } else if (fileUrlsEntity.isVideo()) { //视频
                    List<String> files = new ArrayList<>();
                    files.add(fileUrlsEntity.fileUrl);
                    currentEditPosition = position;
                } else if (fileUrlsEntity.isAudio()) {
                    currentEditPosition = position;
                    Intent intent = PreviewAudioActivity.getCallingIntent(getApplicationContext(), fileUrlsEntity.fileUrl, fileUrlsEntity.coverUrl, true);
                    startActivityForResult(intent, RequestCode_PreFile);
                } else if (fileUrlsEntity.isPic()) {
                    currentEditPosition = position;
                    ArrayList<FileUrlsEntity> mList = new ArrayList<>();
                    mList.add(fileUrlsEntity);
                    Intent intent = PreviewPictureActivity.getCallingIntent(getApplicationContext(), mList, true, false, "", true, 0);
                    startActivityForResult(intent, 1, ActivityUtils.getScanXYAnimationBundle(view));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Free slots are MaxItemSize minus the real items, the add tile excluded: four media plus the
     * add tile give 9 - (5 - 1) = 5. Results return under INTENT_Add_IMG.
     */
    private void goAddItem() {
        int itemLeft = MaxItemSize - (imageList.size() - 1);
        if (itemLeft == 0) {
            showToastMessage("最多选择" + MaxItemSize + "个多媒体");
            return;
        }
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.selectMode(2).setTopText("选择笔记文件")
                .setCanGoCamera(true).setVideoNeedCrop(true).setMaxSelectVideo(1).setMaxSelectItem(itemLeft).setFirstShowPic(1);
        builder.setShowCreateAudio(true).setShowLocalAudio(true);
        startActivityForResult(MediaPickerActivity.getCallingIntent(this, builder.build()), INTENT_Add_IMG);
    }

    private final int MaxItemSize = 9;
    //多媒体相关
    public static final int RequestCode_EditVideo = 0x201;
    public static final int RequestCode_PreFile = 0x202;
    public static final int INTENT_Add_IMG = 0x203;
    /**
     * Descriptors of media uploaded right after capture or picking; each new batch clears them,
     * and getSaveSettingMap and refershModelView read them.
     */
    private ArrayList<IssueDetailDataUrls> saveUrls;
    private InitiatePzVideoAdapter adapter;
    private List<FileUrlsEntity> imageList = new ArrayList<>();
    /**
     * allLoadCount is how many successes finish the current immediate batch, and uploadedCount
     * counts them; both are reset at the start of each batch.
     */
    private int allLoadCount;
    private AtomicInteger uploadedCount;
    /**
     * Pending storage uploads that clearFileTask cancels before a new batch starts.
     */
    private List<OSSAsyncTask> fileTasks = new ArrayList<>();

    /**
     * Adds the null add tile only when the list is empty, so repeated calls do not stack tiles,
     * then loads the user's saved punch setting.
     */
    @Override
    protected void getData() {
        if (imageList.size() == 0) {
            //空项作为添加入口
            imageList.add(null);
        }
        adapter.notifyDataSetChanged();
        Utils.getPunchSettingInfo(SPManager.getCurrentUserId(this),new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "打卡setting:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, punchSetting>() {
                    @Override
                    public punchSetting doInBackground(IPublishProgress<Void> progress, String... strings) {
                        // A response whose state is not 0 yields null, which initPunchSetting
                        // ignores; the post-execute step runs only while the view is active.
                        if (Integer.parseInt(JSONUtil.getJSONString("state", strings[0])) != 0) {
                            return null;
                        }
                        String data = JSONUtil.getJSONString("data", strings[0]);
                        return JSONUtil.getData(data, punchSetting.class);
                    }
                }).setPostExecute(new IPostExecute<punchSetting>() {
                    @Override
                    public void onPostExecute(punchSetting punchSetting) {
                        initPunchSetting(punchSetting);
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(new String[]{response});
            }
        });
    }

    /**
     * Applies the saved setting. When no location is known yet, it uses the setting's address if
     * GPS is off or no city is cached and that address exists, and otherwise the cached location;
     * the entity id and type then come from the setting.
     */
    private void initPunchSetting(punchSetting setting) {
        if (setting == null) {
            return;
        }
        currentSetting = setting;
        notifyOpen = "0".equals(currentSetting.getNotifyStatus());
        if (userLocation == null || StringUtils.isEmpty(userLocation.latitude)) {
            if (!PremissionNewUtils.isOPen(this) || StringUtils.isEmpty(SPManager.getCurrentUserCity(this))) {
                if (!StringUtils.isEmpty(setting.address)) {
                    userLocation.latitude = setting.latitude;
                    userLocation.longitude = setting.longitude;
                    userLocation.poiAddress = setting.title;
                    userLocation.province = setting.province;
                    userLocation.city = setting.city;
                    userLocation.district = setting.town;
                    userLocation.details = setting.address;
                } else {
                    userLocation = SPManager.getCurrentLocation(this);
                }
            } else {
                userLocation = SPManager.getCurrentLocation(this);
            }
            userLocation.entityId = setting.getAddressId();
            userLocation.entityType = setting.getAddressType();
        }
        // Guards against a title that was stored as the literal text "null".
        if (userLocation.menuTitle != null && !userLocation.menuTitle.equals("null")) {
            nameText.setText(userLocation.menuTitle);
        }
        if (sendPzBean == null) {
            sendPzBean = new SendPzBean();
        }
        if (!StringUtils.isEmpty(setting.description)) {
            topicEdit.setText(setting.description);
        }
        checkBox.setChecked("1".equals(setting.getVoiceStatus()));
    }

    /**
     * Fills shopData for the picked place when the response state is 0; errors are ignored and
     * leave the previous shopData in place.
     */
    private void getShopNoAuth(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        Utils.getShopNoAuth(id, new ResultCallback<String>(){

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel object = Utils.getRestObjectFromString(response);
                if (object.getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                }
            }
        });
    }

    /**
     * Maps payment codes 1 to 4 to labels; any other code is stored but leaves the label
     * unchanged.
     */
    private void setPayLimitView(String payType) {
        this.payType = payType;
        if ("1".equals(payType)) {
            playText.setText("AA付");
        } else if ("2".equals(payType)) {
            playText.setText("各付各");
        } else if ("3".equals(payType)) {
            playText.setText("我请客");
        } else if ("4".equals(payType)) {
            playText.setText("我蹭饭");
        }
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }

    Fragment fragment;
    /**
     * Keyword slots start null; the TextUtils.isEmpty checks treat null and empty the same.
     */
    String keyword1, keyword2, keyword3;

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // Each request code below handles its own result; an absent data intent ends handling for
        // most of them.
        super.onActivityResult(reqCode, resCode, data);
        switch (reqCode) {
            case RequestCodeGPS:
                if (PremissionNewUtils.isOPen(this)) {
                    goSelectLocationPage();
                }
                break;
            case RequestCodeLocation:
                if (PremissionNewUtils.isOPen(this)) {
                    goSelectLocationPage();
                } else {
                    showDialogAskGPS();
                }
                break;
            case RequestIssueCode://添加图片后的回调
                // Camera result: the first entry decides the path, so videos are uploaded one call
                // each and anything else goes up as one picture batch; a "goSelect" flag switches
                // to the picker.
                if (resCode == RESULT_OK && data != null) {
                    ArrayList<FileUrlsEntity> picFiles = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("filePath");
                    boolean isPic = picFiles.get(0).isVideo();
                    if (isPic) {
                        for (FileUrlsEntity mlist : picFiles) {
                            onUploadVideoFile(mlist);
                        }
                    } else {
                        onUploadPicFile(picFiles);
                    }
                } else if (data != null && data.getBooleanExtra("goSelect", false)) {//去选择
                    saveDataGoPhoto();
                } else if (data == null) {
                    return;
                }

                break;
            case INTENT_Add_IMG:
                // Picker result from the add tile. Each item prefers its cropped path, and new
                // entries go in at index 0 so the add tile stays last.
                if (resCode == RESULT_OK && data != null) {
                    ArrayList<MediaItem> picFiles = MediaPickerActivity.getMediaItemSelected(data);
                    if (picFiles == null) {
                        return;
                    } else {
                        for (MediaItem mlist : picFiles) {
                            String uriStr = null;
                            if (mlist.getUriCropped() == null) {
                                uriStr = mlist.getPathOrigin(this);
                            } else {
                                uriStr = mlist.getPathCropped(this);
                            }
                            if (mlist.isVideo()) {
                                // A video is added only after its cover has been extracted. The
                                // entity is added on the UI thread, and an extraction failure adds
                                // nothing.
                                MyWebpMuxerUtil.muexVideo2Webp(uriStr, new MyWebpMuxerUtil.MuxListener() {
                                    @Override
                                    public void muxSuccess(String webp, String png) {
                                        MyLog.i("testMuxer", "得到封面：" + webp + "  pngPath:" + png);
                                        FileUrlsEntity entity = new FileUrlsEntity();
                                        entity.fileUrl = mlist.getPathOrigin(InitiatePzActivity.this);
                                        entity.coverUrl = StringUtils.isEmpty(webp) ? png : webp;
                                        entity.fileType = "1";
                                        entity.duration = mlist.getDurationSecond() + "";
                                        runOnUiThread(() -> {
                                            imageList.add(0, entity);
                                            adapter.notifyDataSetChanged();
                                        });
                                    }

                                    @Override
                                    public void muxFail(String msg) {

                                    }
                                });
                            } else if (mlist.isAudio()) {
                                FileUrlsEntity entity = new FileUrlsEntity(uriStr, null, 0, null, false);
                                entity.fileType = "2";
                                entity.duration = mlist.getDurationSecond() + "";
                                imageList.add(0, entity);
                                adapter.notifyDataSetChanged();
                            } else {
                                FileUrlsEntity entity = new FileUrlsEntity(uriStr, null, 0, null, false);
                                entity.fileType = "0";
                                imageList.add(0, entity);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (data != null && data.getBooleanExtra("goCamera", false)) {
                    goCameraTakePicPage();
                } else if (data == null) {
                    return;
                }
                break;
            case INTENT_SELECT_IMG: //本地图片
                // Result of saveDataGoPhoto: videos get a cover and are then uploaded at once,
                // while pictures are converted and uploaded as one batch.
                if (resCode == RESULT_OK && data != null) {
                    ArrayList<MediaItem> picFiles = MediaPickerActivity.getMediaItemSelected(data);
                    boolean isVideo = picFiles.get(0).isVideo();
                    if (isVideo) {
                        for (MediaItem item : picFiles) {
                            String uriStr = null;
                            if (item.getUriCropped() == null) {
                                uriStr = item.getPathOrigin(this);
                            } else {
                                uriStr = item.getPathCropped(this);
                            }
                            if (item.isVideo()) {
                                MyWebpMuxerUtil.muexVideo2Webp(uriStr, new MyWebpMuxerUtil.MuxListener() {
                                    @Override
                                    public void muxSuccess(String webp, String png) {
                                        MyLog.i("testMuxer", "得到封面：" + webp + "  pngPath:" + png);
                                        FileUrlsEntity entity = new FileUrlsEntity();
                                        entity.fileUrl = item.getPathOrigin(InitiatePzActivity.this);
                                        entity.coverUrl = StringUtils.isEmpty(webp) ? png : webp;
                                        entity.fileType = "1";
                                        entity.duration = item.getDurationSecond() + "";
                                        onUploadVideoFile(entity);
                                    }

                                    @Override
                                    public void muxFail(String msg) {

                                    }
                                });
                            }
                        }
                    } else {
                        List<FileUrlsEntity> picPaths = FileUtils.MediaItem2FielUrlEntity(this, picFiles);
                        onUploadPicFile((ArrayList<FileUrlsEntity>) picPaths);
                    }
                } else if (data != null && data.getBooleanExtra("goCamera", false)) {
                    goCameraTakePicPage();
                } else if (data == null) {
                    return;
                }

                break;
            // Preview result: "isDel" removes the edited tile, and "isChange" stores the new cover
            // and clears the file id so the entry counts as new.
            case RequestCode_PreFile://预览已上传的文件
                if (data == null) {
                    return;
                }
                boolean isDel = data.getBooleanExtra("isDel", false);
                boolean isChange = data.getBooleanExtra("isChange", false);
                //删除adapter的值
                if (isDel) {
                    FileUrlsEntity entity = imageList.get(currentEditPosition);
                    if (!StringUtils.isEmpty(entity.getFileId())) {
                        if (imageList == null) {
                            imageList = new ArrayList<>();
                        }
                        imageList.add(entity);
                    }
                    imageList.remove(currentEditPosition);
                    adapter.notifyDataSetChanged();
                }else if(isChange){
                    imageList.get(currentEditPosition).setCoverUrl(data.getStringExtra("coverUrl"));
                    imageList.get(currentEditPosition).setFileId("");
                    adapter.notifyItemChanged(currentEditPosition);
                }
        }
    }

    /**
     * Cancels every tracked upload so a new batch's completion count is not disturbed by an older
     * one.
     */
    private void clearFileTask() {
        if (fileTasks.size() > 0) {
            for (int i = 0; i < fileTasks.size(); i++) {
                fileTasks.get(i).cancel();
            }
        }
        fileTasks.clear();
    }

    /**
     * A local video counts as two uploads, cover and clip, so allLoadCount is 2; both keys share
     * one timestamp. A remote video is only logged and nothing is uploaded.
     */
    public void onUploadVideoFile(FileUrlsEntity fileUrlsEntity) {
        if (fileUrlsEntity == null) {
            return;
        }
        if (saveUrls == null) {
            saveUrls = new ArrayList<>();
        }
        clearFileTask();
        saveUrls.clear();
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        uploadedCount = new AtomicInteger(0);
        allLoadCount = 2;
        String picFolderUrl = "issue/pic/" + SPManager.getCurrentUserId(this);
        String videoFolderUrl = "issue/video/" + SPManager.getCurrentUserId(this);
        long currentTime = new Date().getTime();
        if (!fileUrlsEntity.isNetworkFile()) {
            final String filePath = fileUrlsEntity.getFileUrl();
            StringBuilder sb = new StringBuilder(picFolderUrl).append("/sample_image_").append(currentTime).append("_").append(0).append(".png");
            StringBuilder sb2 = new StringBuilder(videoFolderUrl).append("/sample_video_").append(currentTime).append("_").append(0).append(".mp4");

            IssueDetailDataUrls urls = new IssueDetailDataUrls();
            urls.fileUrl = ApiPaths.host("https://media.sample.example/") + sb2.toString();
            urls.coverUrl = ApiPaths.host("https://media.sample.example/") + sb.toString();
            urls.fileType = "1";//视频
            urls.sequence = 0;
            urls.localUrl = filePath;
            isUpLoading = true;
            saveUrls.add(urls);
            asynPutObject(sb.toString(), fileUrlsEntity.coverUrl);
            OSSAsyncTask fileTask = asynPutObject(sb2.toString(), filePath);
            fileTasks.add(fileTask);
        } else {
            MyLog.i("test", "isNetFile");
        }
    }

    /**
     * Listener shared by one batch. Progress is taken from the callback only for a single-file
     * batch; with several files it is derived from completions, so three pictures give 33.33, then
     * 66.67, and the third success refreshes the tiles. A failure re-submits with the same
     * listener, so the count still completes.
     */
    private OSSAsyncTask asynPutObject(String name, String fileUrl) {
        MyLog.i("test", "上传 objectKey:" + name + " filePath:" + fileUrl);
        return ossUpLoadUtils.asynPutObject(InitiatePzActivity.this, name, fileUrl, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float percent) {
                MyLog.i("test", "present:" + percent);
                if (allLoadCount == 1) {
                    currentProgress = percent;
                }
            }

            @Override
            public void onSuccess(String key) {
                MyLog.i("testPath", "上传成功objectKey:" + key);
                if (uploadedCount.incrementAndGet() == allLoadCount) {
                    MyLog.i("testPath", "刷新界面");
                    currentProgress = 100;
                    refershModelView(saveUrls);
                } else if (allLoadCount > 1) {
                    currentProgress = new BigDecimal(uploadedCount.get()).multiply(new BigDecimal(100)).divide(new BigDecimal(allLoadCount), 2, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }

            @Override
            public void onFail(PutObjectRequest request) {
                ossUpLoadUtils.reUpLoadingFile(request, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    private float currentProgress = 0;

    /**
     * Inserting each descriptor at index 0 reverses the batch order: descriptors A and B end up as
     * B, A in front of the earlier tiles.
     */
    private void refershModelView(List<IssueDetailDataUrls> newUrls) {
        MyLog.i("test", "refershModeView");
        List<FileUrlsEntity> newfile = new ArrayList<>();
        if (newUrls != null) {
            for (int i = 0; i < newUrls.size(); i++) {
                FileUrlsEntity entity = new FileUrlsEntity();
                entity.id = newUrls.get(i).id;
                entity.fileType = newUrls.get(i).fileType;
                entity.fileUrl = newUrls.get(i).fileUrl;
                entity.coverUrl = newUrls.get(i).coverUrl;
                entity.duration = newUrls.get(i).duration + "";
                newfile.add(entity);
                imageList.add(0, entity);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Remote entries are subtracted from allLoadCount first, so completion is reached after
     * exactly the local uploads. Each key includes the loop index, keeping keys distinct when two
     * files share a millisecond.
     */
    public void onUploadPicFile(ArrayList<FileUrlsEntity> newData) {
        if (newData == null || newData.size() == 0) {
            return;
        }
        if (saveUrls == null) {
            saveUrls = new ArrayList<>();
        }
        clearFileTask();
        saveUrls.clear();
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        MyLog.i("test", "urlSize:" + newData.size());
        uploadedCount = new AtomicInteger(0);
        allLoadCount = newData.size();
        for (FileUrlsEntity entity : newData) {
            if (entity.isNetworkFile()) {
                allLoadCount--;
            }
        }
        for (int i = 0; i < newData.size(); i++) {
            FileUrlsEntity fileUrlsEntity = newData.get(i);
            String picFolderUrl = "issue/pic/" + SPManager.getCurrentUserId(this);
            long currentTime = new Date().getTime();
            if (fileUrlsEntity.isNetworkFile()) {
                MyLog.i("test", "isNetFile");
            } else {
                final String filePath = fileUrlsEntity.getFileUrl();
                StringBuilder sb = new StringBuilder(picFolderUrl).append("/sample_image_").append(currentTime).append("_").append(i).append(".png");
                IssueDetailDataUrls urls = new IssueDetailDataUrls();
                urls.fileUrl = ApiPaths.host("https://media.sample.example/") + sb.toString();
                urls.fileType = "0";
                urls.sequence = i;
                urls.localUrl = filePath;
                isUpLoading = true;
                saveUrls.add(urls);
                OSSAsyncTask fileTask = asynPutObject(sb.toString(), filePath);
                fileTasks.add(fileTask);
            }
        }
    }

    /**
     * The camera result comes back under RequestIssueCode.
     */
    private void goCameraTakePicPage() {//去拍照
        Bundle otherbundle = new Bundle();
        KeyBordUtils.closeKeyBord(this);
        CameraNewCoreActivity.StartPicForResult(InitiatePzActivity.this, "issueEat", otherbundle, RequestIssueCode, null);
    }

    /**
     * Opens the picker for up to MaxItemSize files with at most one video; the result returns
     * under INTENT_SELECT_IMG.
     */
    public void saveDataGoPhoto() {
        KeyBordUtils.closeKeyBord(this);
        MediaOptions.Builder builder = new MediaOptions.Builder();
        builder.setMaxSelectItem(MaxItemSize).setVideoNeedCrop(true)
                .setMaxSelectVideo(1).setFirstShowPic(0).selectMode(2);
        startActivityForResult(MediaPickerActivity.getCallingIntent(this, builder.build()), INTENT_SELECT_IMG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to balance initListener, then releases any player left from
        // the shake sound.
        EventBus.getDefault().unregister(this);
        stopPlay();
    }
}
