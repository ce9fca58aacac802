/*
 * Bottom sheet where the room owner switches the room between video, audio and text modes and
 * picks free or paid entry with three prices. initData reads the arguments packed by getInstance,
 * draws the mode icons and starts reloadData. That request's response feeds the saved room JSON
 * through showRoomJsonView into the freeCheck/time1Check flags and price fields, then chains into
 * getMyUserInfo. Clicks arrive in itemClick, which changes those flags and openModel and reports
 * to the MySettingListener. While isInitData is true the save-price bar stays hidden, so fields
 * filled during loading don't look like user edits. The dialog subscribes to the default EventBus
 * in initData and unsubscribes in onDestroy.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.model.user.UserNoVip;
import com.calnoria.chating.model.user.UserVip;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播间设置底部弹窗：直播模式切换与付费设置
 */
public class RTCRoomSettingDialog extends BaseBottomDialog {

    @BindView(R.id.tv_theme_title)
    TextView tvThemeTitle;
    /**
     * Room theme input; themeWatch toggles tvThemeTitle from its text, and its text is what every
     * itemSave call reports.
     */
    @BindView(R.id.edt_theme)
    MyEditText edtTheme;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Check mark for the free option, drawn by notifyCheckPayView from freeCheck.
     */
    @BindView(R.id.img_free)
    ImageView imgFree;
    /**
     * Paid-group marker, drawn selected whenever freeCheck is false, so it mirrors the opposite of
     * imgFree.
     */
    @BindView(R.id.img_times)
    ImageView imgTimes;
    /**
     * imgTimes1 to imgTimes3 all follow the single time1Check flag, so the three paid items are
     * always shown checked or unchecked together.
     */
    @BindView(R.id.img_times1)
    ImageView imgTimes1;
    @BindView(R.id.img_times2)
    ImageView imgTimes2;
    @BindView(R.id.img_times3)
    ImageView imgTimes3;
    /**
     * Price fields for room JSON ids 1, 2 and 3; showRoomJsonView fills them from the server and
     * getCurrentRoomJsonMap/getSaveMap read them back, writing "0" for an empty field.
     */
    @BindView(R.id.edt_times1)
    EditText edtTimes1;
    @BindView(R.id.edt_times2)
    EditText edtTimes2;
    @BindView(R.id.edt_times3)
    EditText edtTimes3;
    @BindView(R.id.tv_commit_pay)
    TextView tvCommitPay;
    @BindView(R.id.cb_video)
    ImageView cbVideo;
    @BindView(R.id.cb_audio)
    ImageView cbAudio;
    @BindView(R.id.cb_chat)
    ImageView cbChat;
    @BindView(R.id.tv_video_tip)
    TextView tvVideoTip;
    @BindView(R.id.tv_audio_tip)
    TextView tvAudioTip;
    @BindView(R.id.tv_chat_tip)
    TextView tvChatTip;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.tv_pass_ali)
    TextView tvPassAli;
    /**
     * Hidden when the room is already live (isOpenLive), shown otherwise.
     */
    @BindView(R.id.ll_exit_live)
    View llExitLive;
    /**
     * Save-price bar; showCommitPay reveals it only outside loading, and the tv_commit_pay click
     * hides it again through hindCommitPay before saving.
     */
    @BindView(R.id.ll_save_pay)
    View llSavePay;
    @BindView(R.id.ll_video_change)
    View llVideoChange;
    @BindView(R.id.tv_end_time_str)
    TextView tvEndTimeStr;
    /**
     * Collapsed paid entry; tapping it hides this view and reveals flTimes1 and flTimesDetail,
     * which initData hides at start.
     */
    @BindView(R.id.fl_times)
    View flTimes;
    @BindView(R.id.fl_times1)
    View flTimes1;
    @BindView(R.id.ll_comp_dis)
    View llCompDis;
    @BindView(R.id.ll_time_detail)
    View flTimesDetail;

    /**
     * Callback to the host; may stay null, and every call site checks for null before using it.
     */
    MySettingListener listener;
    /**
     * onActivityResult acts only on this request code, and only when the result is RESULT_OK.
     */
    private final int RequestCode_OpenRoom = 0x113;
    private final int RequestCode_Person = 0x114;

    /**
     * Set this before the dialog loads: reloadData's response calls itemSave only if the listener
     * is non-null at that moment, so a later assignment misses that report.
     */
    public void setOnSelectListener(MySettingListener listener) {
        this.listener = listener;
    }

    /**
     * Packs the values into the arguments Bundle so they survive fragment recreation; initData
     * reads them back by the same keys. openStyle is stored as "openModel", where 0 is video, 1
     * audio and anything else text.
     */
    public static RTCRoomSettingDialog getInstance(int liveUserSize, String roomJson, String firstName, String headImgUrl, String theme,
                                                   int openStyle, boolean isOpenLive, long leftMinute, boolean status, boolean showBgImg) {
        RTCRoomSettingDialog fragment = new RTCRoomSettingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("personNum", liveUserSize);
        bundle.putString("roomJson", roomJson);
        bundle.putString("userName", firstName);
        bundle.putString("iconUrl", headImgUrl);
        bundle.putString("theme", theme);
        bundle.putInt("openModel", openStyle);
        bundle.putBoolean("isOpenLive", isOpenLive);
        bundle.putLong("allMinute", leftMinute);
        bundle.putBoolean("isJoinClose", status);
        bundle.putBoolean("isCompType", showBgImg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True when the room is already live: mode switches then only change the icons and leave the
     * dialog open without calling itemChangeModel.
     */
    boolean isOpenLive;
    /**
     * Remaining paid minutes, taken from the server's leftMinute in reloadData; initUserDetailInfo
     * branches on it being above zero, and a successful open-room result sets it to 10000.
     */
    long allMinute;
    private int openModel;//0视频 1音频 2文本
    /**
     * True when the server status reads "1"; setJoinClose also sets it and reports "1" through
     * itemChangeJoin.
     */
    boolean isJoinClose;

    public boolean getIsOpenLive() {
        return isOpenLive;
    }

    /**
     * Loading guard read by showCommitPay. reloadData sets it true and clears it only after a
     * state-0 response, so after an error or a non-zero state it stays true and the save bar never
     * appears.
     */
    boolean isInitData;

    @Override
    public void initData() {
        // Set before anything below runs, because selectFeeType and the price watchers call
        // showCommitPay, which must stay quiet while the dialog fills itself.
        isInitData = true;
        isOpenLive = getArguments().getBoolean("isOpenLive");
        if (isOpenLive) {
            llExitLive.setVisibility(View.GONE);
        } else {
            llExitLive.setVisibility(View.VISIBLE);
        }
        int thisRoomSize = getArguments().getInt("personNum");
        if (thisRoomSize > 0 && !isOpenLive) {
            tvThemeTitle.setText("# 饭团号话题 #");
            edtTheme.setHint("# 创建饭团号话题 #");
        } else {
            tvThemeTitle.setText("# 饭团号话题 #");
            edtTheme.setHint("# 创建饭团号话题 #");
        }
        if (getArguments().getBoolean("isCompType")) {
            flTimes.setVisibility(View.VISIBLE);
            llCompDis.setVisibility(View.VISIBLE);
        } else {
            flTimes.setVisibility(View.VISIBLE);
            llCompDis.setVisibility(View.VISIBLE);
        }
        // Detailed paid options start hidden; the fl_times click reveals them.
        flTimes1.setVisibility(View.GONE);
        flTimesDetail.setVisibility(View.GONE);
        // Asynchronous: the fee flags, price fields and remaining time are filled when the
        // response arrives, after initData has returned.
        reloadData();
        String userName = getArguments().getString("userName");
        String iconUrl = getArguments().getString("iconUrl");
        // Appends an OSS image-processing query asking for a 150-pixel-wide resize, so only a
        // small thumbnail is downloaded for the avatar.
        Glide.with(getContext()).load(iconUrl + "?x-oss-process=image/resize,w_150,limit_0").centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
        tv_name.setText(userName);
        // Restored from the arguments, which onSaveInstanceState rewrites; values 0 and 1 select
        // video and audio, and any other value draws the text mode while the field keeps its raw
        // value.
        openModel = getArguments().getInt("openModel");
        if (openModel == 1) {
            selectLiveModel(1);
        } else if (openModel == 0) {
            selectLiveModel(0);
        } else {
            selectLiveModel(2);
        }
        // Watchers attach after reloadData has started but before its response can arrive, so
        // server-filled prices pass through them and are held back only by isInitData.
        edtTimes1.addTextChangedListener(time1Watch);
        edtTimes2.addTextChangedListener(time2Watch);
        edtTimes3.addTextChangedListener(time3Watch);
        // themeWatch is attached before the theme is set, so the initial text already decides
        // whether tvThemeTitle is visible; an empty theme hides it.
        edtTheme.addTextChangedListener(themeWatch);
        edtTheme.setText(getArguments().getString("theme"));
        getBottomRecyData();
        // The isRegistered check lets initData run again without a second register call, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (UserRoleData.aliAuth()) {
            tv_auth.setText("已完成实人认证");
        } else {
            tv_auth.setText("未完成实人认证");
        }
    }

    /**
     * EventBus subscriber with the default thread mode, so it runs on the posting thread; only
     * changeType 153 triggers a fresh reload of the room settings.
     */
    @Subscribe
    public void paySetting(SomethingChangEvent event) {
        if (event.changeType == 153) {
            reloadData();
        }
    }

    /**
     * Free/paid choice: selectFeeType and removeCheckType keep exactly one of freeCheck and
     * time1Check true, and the dialog starts with free selected.
     */
    boolean freeCheck = true;

    boolean isSelectComp = false;
    boolean isSelectMouth = false;
    boolean isSelectTime = false;
    boolean isSelectFree = false;

    String singleFee1;
    String singleFee2;
    String compFee1;
    String compFee2;
    String timeFee;


    /**
     * Background music settings copied from the room info; built by string concatenation, so a
     * missing musicUrl becomes the text "null".
     */
    String musicUrl;
    boolean musicOpen;

    /**
     * Parses the saved room JSON, a list of maps with string "id" and "select". It applies
     * selected ids "0" to "3" to the fee flags and fills the matching price fields. The
     * selected entries are rebuilt in the same shape getCurrentRoomJsonMap() produces, so
     * checkInitSelect() can compare the two as plain strings.
     */
    private void showRoomJsonView(String roomJson) {
        if (!StringUtils.isEmpty(roomJson)) {
            List<Map<String, Object>> listSave = new ArrayList<>();
            // A null list is skipped, leaving listSave empty and initRoomJson unchanged.
            List<Map<String, Object>> list = JSONUtil.getList(roomJson);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Ids and select flags are compared as strings, so a numeric 0 or 1 in the
                    // JSON does not match and that entry is ignored.
                    if ("0".equals(list.get(i).get("id"))) {
                        if ("1".equals(list.get(i).get("select"))) {
                            selectFeeType("0");
                            Map<String, Object> map = new ArrayMap<>();
                            map.put("id", "0");
                            map.put("select", "1");
                            listSave.add(map);
                        }
                    } else if ("1".equals(list.get(i).get("id"))) {
                        // Ids 1, 2 and 3 all map to the same paid flag through selectFeeType; its
                        // showCommitPay call is a no-op here because reloadData keeps isInitData
                        // true during this parse.
                        if (("1".equals(list.get(i).get("select")))) {
                            selectFeeType("1");
                            Map<String, Object> map = new ArrayMap<>();
                            map.put("id", "1");
                            map.put("select", "1");
                            map.put("money", (list.get(i).get("money")) + "");
                            listSave.add(map);
                        }
                        // The price field is filled even when the item is not selected, so a
                        // previously saved price reappears if the user switches to paid later.
                        if (list.get(i).get("money") != null) {
                            edtTimes1.setText((list.get(i).get("money")) + "");
                            Utils.getIntStr(list.get(i).get("money") + "");
                        }
                    } else if ("2".equals(list.get(i).get("id"))) {
                        if (("1".equals(list.get(i).get("select")))) {
                            selectFeeType("2");
                            Map<String, Object> map = new ArrayMap<>();
                            map.put("id", "2");
                            map.put("select", "1");
                            map.put("money", (list.get(i).get("money")) + "");
                            listSave.add(map);
                        }
                        if (list.get(i).get("money") != null) {
                            edtTimes2.setText((list.get(i).get("money")) + "");
                        }
                    } else if ("3".equals(list.get(i).get("id"))) {
                        if (("1".equals(list.get(i).get("select")))) {
                            selectFeeType("3");
                            Map<String, Object> map = new ArrayMap<>();
                            map.put("id", "3");
                            map.put("select", "1");
                            map.put("money", (list.get(i).get("money")) + "");
                            listSave.add(map);
                        }
                        if (list.get(i).get("money") != null) {
                            edtTimes3.setText((list.get(i).get("money")) + "");
                            Utils.getIntStr(list.get(i).get("money") + "");
                        }
                    }
                }
            }
            // When nothing was selected the old initRoomJson is kept rather than cleared.
            if (listSave.size() > 0) {
                initRoomJson = JSON.toJSONString(listSave);
                MyLog.i("testRoomJson", "initRoomJson:" + initRoomJson);
            }
        }
        // Runs even for an empty roomJson so the check icons always match the current flags after
        // a reload.
        notifyCheckPayView();
    }

    /**
     * Baseline snapshot written by showRoomJsonView; null until a load with at least one selected
     * entry, and then checkInitSelect never reports a match.
     */
    String initRoomJson;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.i("testdialog", "onSaveInstance");
        // The arguments Bundle is restored with the fragment, so writing the current mode here
        // makes a recreated dialog reopen in the mode the user last chose instead of the one it
        // was created with.
        getArguments().putInt("openModel", openModel);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData so the destroyed dialog no longer receives
        // SomethingChangEvent.
        EventBus.getDefault().unregister(this);
        if (edtTimes1 != null) {
            edtTimes1.removeTextChangedListener(time1Watch);
            edtTimes2.removeTextChangedListener(time2Watch);
            edtTimes3.removeTextChangedListener(time3Watch);
            edtTheme.removeTextChangedListener(themeWatch);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_rtcroom;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Snapshot of the current choice: free gives the single entry id 0, paid gives ids 1 to 3 with
     * their prices. Example: paid with fields "5", "" and "8" gives three entries with money "5",
     * "0" and "8". checkInitSelect compares it as text, so "5" and "5.00" count as different.
     */
    public String getCurrentRoomJsonMap() {
        List<Map<String, Object>> listSave = new ArrayList<>();
        if (freeCheck) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("id", "0");
            map.put("select", "1");
            listSave.add(map);
        } else {
            if (time1Check) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("id", "1");
                map.put("select", "1");
                if (!TextUtils.isEmpty(edtTimes1.getText())) {
                    map.put("money", edtTimes1.getText().toString());
                } else {
                    map.put("money", "0");
                }
                listSave.add(map);
            }
            if (time1Check) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("id", "2");
                map.put("select", "1");
                if (!TextUtils.isEmpty(edtTimes2.getText())) {
                    map.put("money", edtTimes2.getText().toString());
                } else {
                    map.put("money", "0");
                }
                listSave.add(map);
            }
            if (time1Check) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("id", "3");
                map.put("select", "1");
                if (!TextUtils.isEmpty(edtTimes3.getText())) {
                    map.put("money", edtTimes3.getText().toString());
                } else {
                    map.put("money", "0");
                }
                listSave.add(map);
            }
        }
        return JSON.toJSONString(listSave);
    }


    /**
     * Saving is blocked only when paid is selected and every one of the three prices is empty or
     * numerically zero. For example "0.00", "" and "0" is blocked, while "0", "" and "12" is
     * allowed. Text that is not a number also blocks saving.
     */
    public boolean canSaveMoney() {

        try {
            // The && chain stops at the first false term: with free selected nothing is parsed,
            // and with field 1 holding "5", field 2 is never parsed, so "5" and "abc" is allowed
            // while "abc" in field 1 is blocked.
            if (time1Check &&
                    (TextUtils.isEmpty(edtTimes1.getText()) || BigDecimal.ZERO.compareTo(new BigDecimal(edtTimes1.getText().toString())) == 0)
                    &&
                    (TextUtils.isEmpty(edtTimes2.getText()) || BigDecimal.ZERO.compareTo(new BigDecimal(edtTimes2.getText().toString())) == 0)
                    &&
                    (TextUtils.isEmpty(edtTimes3.getText()) || BigDecimal.ZERO.compareTo(new BigDecimal(edtTimes3.getText().toString())) == 0)
            ) {
                showToastMessage("当前价格为0 付费无效");
                return false;
            }
        } catch (NumberFormatException e) {
            showToastMessage("价格格式有误");
            return false;
        }
        return true;
    }

    /**
     * Unlike getCurrentRoomJsonMap, this always writes all four ids 0 to 3 with select "1" or "0",
     * and ids 1 to 3 share time1Check. Example: free selected with empty fields gives id 0 select
     * "1" and ids 1 to 3 with select "0" and money "0". It sends the JSON to the listener through
     * itemSave and returns a body holding room_json and the current user id.
     */
    private Map getSaveMap() {
        List<Map<String, Object>> listSave = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("id", String.valueOf(i));
            if (i == 0) {
                map.put("select", freeCheck ? "1" : "0");
            } else if (i == 1) {
                map.put("select", time1Check ? "1" : "0");
                if (!TextUtils.isEmpty(edtTimes1.getText())) {
                    map.put("money", edtTimes1.getText().toString());
                } else {
                    map.put("money", "0");
                }
            } else if (i == 2) {
                map.put("select", time1Check ? "1" : "0");
                if (!TextUtils.isEmpty(edtTimes2.getText())) {
                    map.put("money", edtTimes2.getText().toString());
                } else {
                    map.put("money", "0");
                }
            } else if (i == 3) {
                map.put("select", time1Check ? "1" : "0");
                if (!TextUtils.isEmpty(edtTimes3.getText())) {
                    map.put("money", edtTimes3.getText().toString());
                } else {
                    map.put("money", "0");
                }
            }
            listSave.add(map);
        }
        Map<String, Object> map = new ArrayMap<>();
        String jsonSave = JSON.toJSONString(listSave);
        if (listener != null) {
            listener.itemSave(edtTheme.getText().toString(), jsonSave);
        }
        map.put("room_json", jsonSave);
        map.put("id", SPManager.getCurrentUserId(getContext()));
        return map;
    }

    /**
     * Reveals the save-price bar only once loading is over; it is never hidden again here, only by
     * hindCommitPay.
     */
    private void showCommitPay() {
        if (!isInitData) {
            llSavePay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * True when the current choice serializes to exactly the text captured at load time.
     */
    private boolean checkInitSelect() {
        String json = getCurrentRoomJsonMap();
        MyLog.i("testPayChange", "current:" + json + " initRoom:" + initRoomJson);
        return StringUtils.equals(json, initRoomJson);
    }

    private void hindCommitPay() {
        llSavePay.setVisibility(View.GONE);
    }

    /**
     * Shows the theme title only while the theme has text, covering both typing and the initial
     * setText in initData.
     */
    TextWatcher themeWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                tvThemeTitle.setVisibility(View.VISIBLE);
            } else {
                tvThemeTitle.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Single flag for all three paid items; the three price watchers, the icons and both JSON
     * builders all read it.
     */
    boolean time1Check = false;

    /**
     * Price edits reveal the save bar only while paid is selected; while free is selected the
     * typed prices are kept but ignored.
     */
    TextWatcher time1Watch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (time1Check) {
                showCommitPay();
            }
        }
    };
    TextWatcher time2Watch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (time1Check) {
                showCommitPay();
            }
        }
    };
    TextWatcher time3Watch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (time1Check) {
                showCommitPay();
            }
        }
    };

    /**
     * Every stop reports the current theme with an empty room JSON, the same call the fl_base
     * click makes; only getSaveMap and reloadData pass real room JSON.
     */
    @Override
    public void onStop() {
        if (listener != null) {
            listener.itemSave(edtTheme.getText().toString(), "");
        }
        super.onStop();
    }

    boolean isChangeBg;

    /**
     * Message type "16" carries the user list and "17" carries none; user, group user and group id
     * all use the current user id. The message goes onto the default EventBus as a
     * ChatMqttSendMsg, and any subscriber to that type takes it from there.
     */
    private void sendMqttForJoinClose(boolean isAdd, String userJson) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("user_id", SPManager.getCurrentUserId(getContext()));
        map.put("group_user_id", SPManager.getCurrentUserId(getContext()));
        map.put("group_id", SPManager.getCurrentUserId(getContext()));
        map.put("chat_type", "3");
        ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
        if (isAdd) {
            map.put("userIds", userJson);
            map.put("type", "16");
        } else {
            map.put("type", "17");
        }
        mqttSendMsg.sendMsgJson = JSON.toJSONString(map);
        mqttSendMsg.groupId = SPManager.getCurrentUserId(getContext());
        EventBus.getDefault().post(mqttSendMsg);
    }

    /**
     * The server request does not gate the rest: the message, local flag, confirmation dialog and
     * itemChangeJoin all run immediately, whatever the response or error.
     */
    private void setJoinClose(String userJson) {
        Map map = new ArrayMap();
        map.put("id", SPManager.getCurrentUserId(getContext()));
        map.put("userIds", userJson);
        Utils.GetDefaultMapRequestGet(map, "/chat/setWhiteForGroupLog", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "饭团号白名单：" + response);
            }
        });
        sendMqttForJoinClose(true, userJson);
        isJoinClose = true;
        showConfigeMessage("私密维权已开启\n" +
                "私密模式下 禁止粉丝加入会客");
        showJoinCloseView();
        if (listener != null) {
            listener.itemChangeJoin(isJoinClose ? "1" : "0");
        }
    }


    private void toSelectMusic() {
        isChangeBg = true;
        startActivity(CreateNewBGVideoActivity.getCallingIntentForType(getContext(), musicUrl, musicOpen, 1));
        if (listener != null) {
            listener.toSelectBg();
        }
        dismiss();
    }

    /**
     * The host handles the image background change; the dialog only notifies it and closes.
     */
    private void toChangeImgBg() {
        if (listener != null) {
            listener.toSelectImgBg();
        }
        dismiss();
    }

    @OnClick({R.id.tv_commit_pay, R.id.tv_exit, R.id.fl_video, R.id.img_close, R.id.fl_audio, R.id.fl_times,
            R.id.ll_free, R.id.fl_times1, R.id.fl_times2, R.id.fl_times3, R.id.fl_chat, R.id.tv_cancel, R.id.fl_base, R.id.tv_end_time_str,
            R.id.ll_base, R.id.tv_pass_ali, R.id.fl_change_bg})
    void itemClick(View view) {
        // Debounces repeated taps; any click that isFastClick flags is dropped before the switch.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_change_bg:
                toChangeImgBg();
                break;
            case R.id.ll_base:
                if (getActivity() != null) {
                    KeyBordUtils.closeKeyBord(getActivity());
                }
                break;
            case R.id.fl_base:
                if (listener != null) {
                    listener.itemSave(edtTheme.getText().toString(), "");
                }
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
            // Free can always be chosen directly; selectFeeType clears the paid flag.
            case R.id.ll_free:
                selectFeeType("0");
                break;
            // Only expands the paid options; no fee flag changes until an item below is tapped.
            case R.id.fl_times:
                flTimes.setVisibility(View.GONE);
                flTimes1.setVisibility(View.VISIBLE);
                flTimesDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_times1:
                // The three items toggle the shared flag. Example: with paid on, tapping fl_times2
                // clears time1Check, removeCheckType then finds nothing selected and falls back to
                // free.
                if (time1Check) {
                    removeCheckType("1");
                } else {
                    selectFeeType("1");
                }
                break;
            case R.id.fl_times2:
                if (time1Check) {
                    removeCheckType("2");
                } else {
                    selectFeeType("2");
                }
                break;
            case R.id.fl_times3:
                if (time1Check) {
                    removeCheckType("3");
                } else {
                    selectFeeType("3");
                }
                break;
            // A tap on the current mode returns early. Switching needs real-name auth; without it
            // the verification prompt opens and openModel is left unchanged.
            case R.id.fl_video:
                if (openModel == 0) {
                    return;
                }
                MyLog.i("test", "groupOpen: " + true);
                if (UserRoleData.aliAuth()) {
                    openModel = 0;
                    selectLiveModel(0);
                    toPayGroupRoom(1);
                    // When the room is not live the switch is reported at once and the dialog
                    // closes; when live, only the icons change here.
                    if (!isOpenLive) {
                        showToastMessage("已切换为视频模式");
                        changeSelectModel();
                        dismiss();
                    }
                } else {
                    openAliFace();
                }
                break;
            case R.id.fl_audio:
                if (openModel == 1) {
                    return;
                }
                if (UserRoleData.aliAuth()) {
                    openModel = 1;
                    selectLiveModel(1);
                    toPayGroupRoom(1);
                    if (!isOpenLive) {
                        showToastMessage("已切换为音频模式");
                        changeSelectModel();
                        dismiss();
                    }
                } else {
                    openAliFace();
                }
                break;
            // Text mode needs no auth and is chosen only from video or audio; a tap while already
            // in text mode does nothing.
            case R.id.fl_chat:
                if (openModel == 0 || openModel == 1) {
                    openModel = 2;
                    selectLiveModel(2);
                    if (!isOpenLive) {
                        showToastMessage("已切换为群聊模式");
                        changeSelectModel();
                        dismiss();
                    }
                }
                break;
            // Forces text mode, reports it, then closes and signals exit, in that order, so the
            // host gets the mode change before itemExit.
            case R.id.tv_cancel:
                openModel = 2;
                cbChat.setImageResource(R.mipmap.icon_chat_mode_live_stream);
                changeSelectModel();
                dismiss();
                if (listener != null) {
                    listener.itemExit();
                }
                break;
            // Validation comes first; on failure the bar stays visible so the user can correct the
            // prices.
            case R.id.tv_commit_pay:
                if (!canSaveMoney()) {
                    break;
                }
                hindCommitPay();
                // Its return value is dropped here; the call matters for the itemSave report it
                // makes to the listener.
                getSaveMap();
                saveBookJson();
                break;
            case R.id.tv_exit:
                dismiss();
                if (listener != null) {
                    listener.itemExit();
                }
                break;
            // Starts verification only for users who are not yet verified; verified users' taps
            // are ignored.
            case R.id.tv_pass_ali:
                if (!UserRoleData.aliAuth()) {
                    openAliFace();
                }
                break;
            case R.id.tv_end_time_str:
                toPayVIPRecord();
                break;
        }
    }

    /**
     * Reports openModel as 0 video, 1 audio or 2 text.
     */
    private void changeSelectModel() {
        if (listener != null) {
            listener.itemChangeModel(openModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i("test", "activityResult");
        // Any result other than RESULT_OK, or any other request code, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode_OpenRoom:
                    //开通视频音频
                    if (!SPManager.getMyGroupRoomOpen(getContext())) {
                        showToastMessage("视频音频权限已开启");
                    }
                    allMinute = 10000;
                    SPManager.setMyGroupRoomOpen(getContext(), true);
                    // Acts further only once getMyUserInfo has filled userDetailInfo; before that,
                    // only the stored flag and allMinute change.
                    if (userDetailInfo != null) {
                        // Verified users get the mode drawn and the dialog closed; unverified
                        // users are told the payment finished and are then asked to verify.
                        if (UserRoleData.aliAuth()) {
                            if (isOpenVideo) {//视频模式
                                selectLiveModel(0);
                            } else {//音频模式
                                selectLiveModel(1);
                            }
                            if (!isOpenLive) {
                                changeSelectModel();
                            }
                            if (listener != null) {
                                listener.itemPayOver();
                            }
                            dismiss();
                        } else {
                            if (listener != null) {
                                listener.itemPayOver();
                            }
                            openAliFace();
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Resets the three mode labels and the exit text to fixed strings on each selectLiveModel
     * call.
     */
    private void initTipsText(UserDetailInfo2 registInfo) {
        tvVideoTip.setText("视频直播模式");
        tvAudioTip.setText("音频直播模式");
        tvChatTip.setText("文本纯聊模式");
        tvExit.setText("退出饭圈号");
    }

    /**
     * Only redraws icons and label colors; callers must set openModel themselves. The chosen mode
     * gets the selected icon and dark text, the other two grey, and any value other than 0 or 1
     * draws text mode.
     */
    private void selectLiveModel(int select) {
        initTipsText(SPManager.getUserRegistInfo(getContext()));
        if (select == 0) {
            cbVideo.setImageResource(R.mipmap.icon_video_moded_live_stream);
            cbAudio.setImageResource(R.mipmap.icon_audio_mode_live_stream);
            cbChat.setImageResource(R.mipmap.icon_chat_mode_live_stream);
            tvVideoTip.setTextColor(getResources().getColor(R.color.color_161A2A));
            tvAudioTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvChatTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        } else if (select == 1) {
            cbVideo.setImageResource(R.mipmap.icon_video_mode_live_stream);
            cbAudio.setImageResource(R.mipmap.icon_audio_moded_live_stream);
            cbChat.setImageResource(R.mipmap.icon_chat_mode_live_stream);
            tvVideoTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvAudioTip.setTextColor(getResources().getColor(R.color.color_161A2A));
            tvChatTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        } else {
            cbVideo.setImageResource(R.mipmap.icon_video_mode_live_stream);
            cbAudio.setImageResource(R.mipmap.icon_audio_mode_live_stream);
            cbChat.setImageResource(R.mipmap.icon_chat_moded_live_stream);
            tvVideoTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvAudioTip.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            tvChatTip.setTextColor(getResources().getColor(R.color.color_161A2A));
        }
    }

    /**
     * Any value other than "0" selects paid, so "1", "2" and "3" all have the same effect.
     */
    private void selectFeeType(String select) {
        if ("0".equals(select)) {
            freeCheck = true;
            time1Check = false;
        } else {
            freeCheck = false;
            time1Check = true;
        }
        notifyCheckPayView();
        showCommitPay();
    }

    /**
     * Clearing paid leaves nothing selected unless free is already on, so the else branch
     * reselects free and exactly one option stays checked.
     */
    private void removeCheckType(String select) {
        time1Check = false;
        if (freeCheck || time1Check) {
            notifyCheckPayView();
        } else {
            selectFeeType("0");
        }
        showCommitPay();
    }

    /**
     * Redraws all five icons from the two flags; call it after any flag change, since the flags
     * alone don't update the view.
     */
    private void notifyCheckPayView() {
        imgFree.setImageDrawable(getResources().getDrawable(freeCheck ? R.drawable.select_yellow : R.drawable.rate_select_no1));
        imgTimes1.setImageDrawable(getResources().getDrawable(time1Check ? R.drawable.select_yellow : R.drawable.rate_select_no1));
        imgTimes2.setImageDrawable(getResources().getDrawable(time1Check ? R.drawable.select_yellow : R.drawable.rate_select_no1));
        imgTimes3.setImageDrawable(getResources().getDrawable(time1Check ? R.drawable.select_yellow : R.drawable.rate_select_no1));
        imgTimes.setImageDrawable(getResources().getDrawable(freeCheck ? R.drawable.rate_select_no1 : R.drawable.select_yellow));
    }

    public boolean checkUserPass() {
        if (!UserRoleData.aliAuth()) {
            return true;
        } else {
            new CustomDialog.Builder(getContext())
                    .setMessage("请先认证服务身份")
                    .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    toUpdate();
                }
            }).create().show();
            return false;
        }

    }

    private void showInputPrice(int type) {
        CreateNickNameDialog dialog = CreateNickNameDialog.getInstance("", "", "输入付费项目价格", "", 5, 3);
        dialog.setOnChangeCommitListener(new CreateNickNameDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String nickName) {
                setPriceValue(type, nickName);
            }
        });
        dialog.show(getChildFragmentManager(), "price");
    }

    private void setPriceValue(int type, String price) {
        showCommitPay();
    }

    /**
     * Filled by getMyUserInfo on a state-0 response; onActivityResult does nothing further while
     * it is null.
     */
    UserInfoNew userDetailInfo;

    boolean isOpenVideo;

    /**
     * The response is dropped once the dialog's view is no longer active, so no views are touched
     * after dismissal.
     */
    private void getMyUserInfo() {
        Utils.getUserInfo(SPManager.getCurrentUserId(getContext()), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("test", "userresponse:" + response);
                RestObjectModel ob = Utils.getRestObjectFromString(response);
                if (ob == null) {
                    return;
                }
                if (ob.getState() == 0) {
                    userDetailInfo = JSONUtil.getData("data", response, UserInfoNew.class);
                    initUserDetailInfo();
                }
            }
        });
    }

    /**
     * Sets the label's text and color from the auth state and allMinute; each branch keeps the
     * view hidden.
     */
    private void initUserDetailInfo() {
        if (userDetailInfo == null) {
            return;
        }
        if (tvPassAli != null) {
            if (UserRoleData.aliAuth()) {
                tvPassAli.setVisibility(View.GONE);
                tvPassAli.setText("已完成实人认证");
                tvPassAli.setTextColor(getResources().getColor(R.color.color_9CA0AB));
            } else {
                if (allMinute > 0) {
                    tvPassAli.setVisibility(View.GONE);
                    tvPassAli.setText("需完成实人认证");
                    tvPassAli.setTextColor(getResources().getColor(R.color.red_point));
                } else {
                    tvPassAli.setVisibility(View.GONE);
                }
            }
        }
    }

    private String saveJson() {
        List<Map<String, Object>> listSave = new ArrayList<>();

        if (isSelectFree) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("id", "0");
            map.put("select", "1");
            listSave.add(map);
        }
        if (isSelectTime && !TextUtils.isEmpty(timeFee)) {
            Map<String, Object> map;
            map = new ArrayMap<>();
            map.put("id", "1");
            map.put("money", timeFee);
            map.put("select", "1");
            listSave.add(map);
        }
        if (isSelectMouth) {
            if (!TextUtils.isEmpty(singleFee1)) {
                Map<String, Object> map;
                map = new ArrayMap<>();
                map.put("id", "4");
                map.put("money", singleFee1);
                map.put("select", "1");
                listSave.add(map);
            }
            if (!TextUtils.isEmpty(singleFee2)) {
                Map<String, Object> map;
                map = new ArrayMap<>();
                map.put("id", "5");
                map.put("money", singleFee2);
                map.put("select", "1");
                listSave.add(map);
            }
        }
        if (isSelectComp) {
            if (!TextUtils.isEmpty(compFee1)) {
                Map<String, Object> map;
                map = new ArrayMap<>();
                map.put("id", "2");
                map.put("money", compFee1);
                map.put("select", "1");
                listSave.add(map);
            }
            if (!TextUtils.isEmpty(compFee2)) {
                Map<String, Object> map;
                map = new ArrayMap<>();
                map.put("id", "3");
                map.put("money", compFee2);
                map.put("select", "1");
                listSave.add(map);
            }
        }

        return JSON.toJSONString(listSave);
    }


    private void getBottomRecyData() {
    }

    /**
     * Page count from the VIP record response, written on the background thread.
     */
    int liveUserSize = 0;

    /**
     * First link of a chain: each request's onPostExecute starts the next (VIP records, then
     * payType 4, 3, 2 and 1 orders). An error callback is empty, so a failed request ends the
     * chain there.
     */
    private void getMyChatRoomVipRecord() {
        Map map = new ArrayMap();
        map.put("type", "6");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        map.put("entityId", SPManager.getCurrentUserId(getContext()));
        Utils.GetDefaultMapJsonRequest(map, "/pay/pageUserVipForSeller", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "vipRecord:" + response);
                // Parsing runs in the background; the view-active check lets the task skip its
                // post step once the dialog is gone.
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<UserVip>>() {
                            @Override
                            public List<UserVip> doInBackground(IPublishProgress<Void> progress, String... params) {
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", params[0]));
                                // A non-zero state returns null; the post step only logs the size
                                // when the list is non-null and still continues the chain.
                                if (state == 0) {
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    liveUserSize = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                    return JSONUtil.getList("records", data, UserVip.class);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<UserVip>>() {
                            @Override
                            public void onPostExecute(List<UserVip> datas) {
                                if (datas != null) {
                                    MyLog.i("test", "vipRecord size:" + datas.size());
                                }
                                getCompBuyRecord();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(response);
            }
        });
    }

    /**
     * Page count read from the payType 4 response.
     */
    int compSize;

    private void getCompBuyRecord() {
        Map map = new ArrayMap();
        map.put("payType", "4");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        Utils.GetDefaultMapJsonRequest(map, "/law/pageOrderForSeller", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testComp", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<UserNoVip>>() {
                            @Override
                            public List<UserNoVip> doInBackground(IPublishProgress<Void> progress, String... strings) {
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", strings[0]));
                                if (state == 0) {
                                    String data = JSONUtil.getJSONString("data", strings[0]);
                                    compSize = Utils.getIntStr(JSONUtil.getJSONString("pages", strings[0]));
                                    return JSONUtil.getList("records", data, UserNoVip.class);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<UserNoVip>>() {
                            @Override
                            public void onPostExecute(List<UserNoVip> videoForDialogList) {
                                getSingleBuyRecord();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(response);
            }
        });
    }


    /**
     * Page count read from the payType 3 response.
     */
    int singleSize;

    private void getSingleBuyRecord() {
        Map map = new ArrayMap();
        map.put("payType", "3");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        Utils.GetDefaultMapJsonRequest(map, "/law/pageOrderForSeller", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testSingleBuy", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<UserNoVip>>() {
                            @Override
                            public List<UserNoVip> doInBackground(IPublishProgress<Void> progress, String... strings) {
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", strings[0]));
                                if (state == 0) {
                                    String data = JSONUtil.getJSONString("data", strings[0]);
                                    singleSize = Utils.getIntStr(JSONUtil.getJSONString("pages", strings[0]));
                                    return JSONUtil.getList("records", data, UserNoVip.class);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<UserNoVip>>() {
                            @Override
                            public void onPostExecute(List<UserNoVip> videoForDialogList) {
                                getTimeBuyRecord();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(response);
            }
        });
    }

    /**
     * Page count read from the payType 2 response.
     */
    int timeSize;

    private void getTimeBuyRecord() {
        Map map = new ArrayMap();
        map.put("payType", "2");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        Utils.GetDefaultMapJsonRequest(map, "/law/pageOrderForSeller", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testTimeBuy", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<UserNoVip>>() {
                            @Override
                            public List<UserNoVip> doInBackground(IPublishProgress<Void> progress, String... strings) {
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", strings[0]));
                                if (state == 0) {
                                    String data = JSONUtil.getJSONString("data", strings[0]);
                                    timeSize = Utils.getIntStr(JSONUtil.getJSONString("pages", strings[0]));
                                    return JSONUtil.getList("records", data, UserNoVip.class);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<UserNoVip>>() {
                            @Override
                            public void onPostExecute(List<UserNoVip> videoForDialogList) {
                                getFreeBuyRecord();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(response);
            }
        });
    }

    /**
     * Page count read from the payType 1 response, the last request in the chain.
     */
    int freeSize;

    private void getFreeBuyRecord() {
        Map map = new ArrayMap();
        map.put("payType", "1");
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        Utils.GetDefaultMapJsonRequest(map, "/law/pageOrderForSeller", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testFreeBuy", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<UserNoVip>>() {
                            @Override
                            public List<UserNoVip> doInBackground(IPublishProgress<Void> progress, String... strings) {
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", strings[0]));
                                if (state == 0) {
                                    String data = JSONUtil.getJSONString("data", strings[0]);
                                    freeSize = Utils.getIntStr(JSONUtil.getJSONString("pages", strings[0]));
                                    return JSONUtil.getList("records", data, UserNoVip.class);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<UserNoVip>>() {
                            @Override
                            public void onPostExecute(List<UserNoVip> videoForDialogList) {
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(response);
            }
        });
    }

    /**
     * Sets the loading guard before the request so everything the response writes into the views
     * stays out of the save bar.
     */
    public void reloadData() {
        isInitData = true;
        Utils.getGroupRoomInfo(SPManager.getCurrentUserId(getContext()), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testGroupInfo", "response:" + response);
                RestObjectModel ob = Utils.getRestObjectFromString(response);
                // Only a state-0 response updates anything; on any other state the dialog keeps
                // its current values and isInitData stays true.
                if (ob.getState() == 0) {
                    Map map = (Map) ob.getData();
                    // Concatenating with "" turns a missing value into the text "null", and that
                    // text is what showRoomJsonView and itemSave receive.
                    String roomJson = "" + map.get("roomJson");
                    showRoomJsonView(roomJson);
                    // Example: leftMinute 1500 shows the remaining-time label built by TimeUtils,
                    // while 0 shows the no-purchase text.
                    allMinute = Utils.getIntStr("" + map.get("leftMinute"));
                    if (allMinute > 0) {
                        tvEndTimeStr.setText("视频、音频维权权限还剩 " + TimeUtils.getTimeDistanceForMinuteToDay(allMinute));
                    } else {
                        tvEndTimeStr.setText("暂无购买");
                    }
                    // Comparing the concatenated text means both the string "1" and the number 1
                    // count as on; musicOpen below works the same way.
                    isJoinClose = StringUtils.equals("" + map.get("status"), "1");
                    musicUrl = "" + map.get("musicUrl");
                    musicOpen = StringUtils.equals("" + map.get("musicOpen"), "1");
                    // Reports the raw server room JSON, the only itemSave call made before any
                    // user action.
                    if (listener != null) {
                        listener.itemSave(edtTheme.getText().toString(), roomJson);
                    }
                    // Cleared after showRoomJsonView has applied the saved selection, so the save
                    // bar appears only on later user changes.
                    isInitData = false;
                    showJoinCloseView();
                    getMyUserInfo();
                }
            }
        });
    }

    private void saveBookJson() {
    }

    private void showJoinCloseView() {
    }

    private void switchJoinClose() {
    }


    private void toPayVIPRecord() {
    }

    private void toPayGroupRoom(int openModel) {
    }

    private void toUpdate() {
    }


    /**
     * Runs after a successful face check; a state-0 response is parsed and stored in the
     * UserManager singleton, and errors show a retry toast if the dialog is still active.
     */
    private void getUserRole(String user_id) {
        Utils.getUserRole(user_id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getUserRole", "error:" + e);
                showToastMessage("获取权限信息失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getUserRole", "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserRoleData userRoleData = JSONUtil.getData(response, UserRoleData.class);
                    UserManager.getInstance().setUserRoleData(userRoleData);
                }
            }
        });
    }

    /**
     * Asks first: only the positive button starts face verification, and the negative button just
     * closes the prompt.
     */
    private void openAliFace() {
        new CustomDialog.Builder(getContext())
                .setMessage("直播权限已开通，还需要完成实人验证")
                .setNegativeButton("暂不验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startFace();
                dialog.dismiss();
            }
        }).create().show();
    }

    private void startFace() {
        RequestAliFaceDialog dialog = new RequestAliFaceDialog();
        // Back and outside taps cannot close it. It closes itself: after a pass through onFaceEnd, or on a failure.
        dialog.setCancelable(false);
        // Only a successful check refreshes the user's role; a failed check leaves the role as it
        // was.
        dialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean isSuccess) {
                if (isSuccess) {
                    getUserRole(SPManager.getCurrentUserId(getContext()));
                }
            }
        });
        dialog.show(getChildFragmentManager(), "aliFace");
    }

    /**
     * Host callbacks; each call site checks that the listener is non-null first.
     */
    public interface MySettingListener {
        /**
         * Sent by the tv_exit and tv_cancel clicks after dismiss has been called.
         */
        void itemExit();

        /**
         * Receives "1" when the private mode is switched on by setJoinClose.
         */
        void itemChangeJoin(String joinStatus);

        /**
         * Sent after a successful open-room result, before either closing or asking for
         * verification.
         */
        void itemPayOver();

        void toSelectBg();

        void toSelectImgBg();

        /**
         * Receives openModel: 0 video, 1 audio, 2 text.
         */
        void itemChangeModel(int changeModel);

        /**
         * Receives the theme text and room JSON; an empty roomJson comes from onStop or the
         * fl_base click, and a full four-entry list comes from getSaveMap.
         */
        void itemSave(String content, String roomJson);
    }
}
