/*
 * Hosts the app's five-page bottom-tab screen and the session-wide work tied to it. initView
 * builds the pager over a fixed fragment list whose positions match the index constants, and
 * setTab with showBottomBlack keeps the bottom bar in step with the shown page, with moves to most
 * pages past 0 gated by checkLogin. onResume and the login-success broadcast both drive initMQTT,
 * which fetches connection settings and then a token before creating mqttSimple. EventBus
 * subscribers route subscribe, send and link-request events into that client, and queue link
 * requests in needShowAskList while a request dialog is already open. getData starts the
 * location-permission flow and the remote version check, and unBindListener releases the receiver,
 * observer, services and connection.
 */
package com.calnoria.chating.view;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.common_map.location.utils.SPUtils;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttConnect;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.partner.ChatRtcState;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.AppCornerUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.PushUtil;
import com.calnoria.chating.view.MsgQuen.Config;
import com.calnoria.chating.view.MsgQuen.MqttSimple;
import com.calnoria.chating.view.activity.LinkAskDialogActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.SplashBeforeActivity;
import com.calnoria.chating.view.activity.UpdateVersionDialogActivity;
import com.calnoria.chating.view.blog.BlogIndexFragment;
import com.calnoria.chating.view.fragment.main.ChatGroupListManageFragment2;
import com.calnoria.chating.view.home.HomeFragment;
import com.calnoria.chating.view.my.MyFragment;
import com.calnoria.chating.view.pz.PzFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.NoScrollViewPager;
import com.calnoria.chating.view.selfview.dialog.LocationRequestDialog;
import com.calnoria.chating.view.selfview.dialog.YSTipsDialog;
import com.calnoria.chating.view.service.AutoLoginService;
import com.calnoria.chating.view.service.LocationService;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.bottom_chat_img)
    RadioButton bottomChatImg;

    @BindView(R.id.rb_punch)
    RadioButton rbPunch;
    @BindView(R.id.own_img)
    RadioButton rbOwn;
    @BindView(R.id.fav_img)
    RadioButton favImg;

    @BindView(R.id.tv_bottom_pz)
    TextView pzText;
    @BindView(R.id.pz_img)
    RadioButton pzButton;

    @BindView(R.id.main_pager)
    NoScrollViewPager mainPager;


    @BindView(R.id.tv_bottom_3)
    TextView tvBottom3;
    @BindView(R.id.tv_bottom_4)
    TextView tvBottom4;
    @BindView(R.id.tv_bottom_5)
    TextView tvBottom5;

    @BindView(R.id.id_bottom_main)
    View llBottomMain;

    /**
     * Shows the unread chat count, capped as 99+, and is hidden when the count is zero or less.
     */
    @BindView(R.id.tv_news_number)
    TextView tv_news_number; /*未读消息*/

    @BindView(R.id.view_bottom_main)
    View viewBottomMain;
    @BindView(R.id.tv_bottom_fav)
    TextView tvBottomFav;
    @BindView(R.id.bottom_chat_hint)
    View bottom_chat_hint;
    @BindView(R.id.rl_my_live)
    RelativeLayout rl_my_live;
    @BindView(R.id.iv_live)
    ImageView iv_live;
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;


    /**
     * Pages in pager order. The position in this list is what punchIndex through userIndex refer
     * to, so adding or reordering fragments must keep those constants in step. loginSuccessReceive
     * and loginOutApp also scan this list to notify pages that implement IMainFragmentListener.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private MyFragment myFragment;
    private HomeFragment homeFragment;
    private BlogIndexFragment blogIndexFragment;
    private PzFragment pzFragment;

    private ChatGroupListManageFragment2 chatTags;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Pager positions follow the add order in initView: 0 HomeFragment, 1 BlogIndexFragment, 2
     * PzFragment, 3 ChatGroupListManageFragment2, 4 MyFragment. setTab uses them as case labels,
     * so they must stay final and initialized with constants.
     */
    private final int punchIndex = 0;
    private final int punchfavIndex = 1;
    private final int pzIndex = 2;
    private final int chatIndex = 3;
    private final int userIndex = 4;
    /**
     * Page that loginOutApp returns to.
     */
    private final int defaultIndex = punchIndex;

    @BindView(R.id.layout_open_loc)
    RelativeLayout layout_open_loc;
    @BindView(R.id.tv_open_loc)
    TextView tv_open_loc;

    /**
     * True until loginSuccessReceive has run for the current login. It blocks repeat handling of
     * success broadcasts, is reset to true by loginOutApp, and is written into the saved instance
     * state.
     */
    boolean isFirst = true;
    /**
     * True between onResume and onPause. startService and the navigation to the location-power
     * page act only while it is set.
     */
    boolean isFont;
    /**
     * When true, a login success that did not come from a notification reruns checkHaveOrderTips.
     */
    private boolean isCheckVersion;


    /**
     * Refreshed on every resume and bound to the push account there.
     */
    private String userId;

    /**
     * The two distinct request codes let onRequestPermissionsResult tell the location permission
     * request apart from the settings round trip.
     */
    private final int RequestCodeGPS = 1015;
    private final int RequestCodeLocation = 1013;
    /**
     * Only fine location is checked. Its first entry also drives the rationale check after a
     * denial.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * First-in, first-out queue of incoming link requests that arrived while LinkAskDialogActivity
     * was already open. Event 112 shows and removes the head, and masterExitRoom drops the first
     * entry whose roomId matches a type 1 MqttModel.
     */
    List<ChatRtcState> needShowAskList = new ArrayList<>();


    /**
     * Null until both the config and the token requests succeed, and null again after logout or
     * teardown. Every subscriber here that uses it checks for null and drops the event rather than
     * queuing it.
     */
    MqttSimple mqttSimple;
    /**
     * Created in initView, and again in onResume if unBindListener cleared it. startService needs
     * it non-null, and unBindListener stops the service through it.
     */
    Intent regIntent;


    /**
     * Shortcut that opens page 1 with an empty talker id.
     */
    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, 1);
    }

    public static Intent getCallingIntent(Context context, int position) {
        return getCallingIntent(context, position, "");
    }

    /**
     * When the activity is delivered again, onNewIntent uses position to pick the pager page. A
     * fresh launch still opens on pzIndex, as set in initView.
     */
    public static Intent getCallingIntent(Context context, int position, String talkerUserId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("is_call_inside", true);
        intent.putExtra("talkerUserId", talkerUserId);
        intent.putExtra("position", position);

        return intent;
    }


    /**
     * The window feature request has to come before the content view is set, and Fresco has to be
     * initialized before a SimpleDraweeView such as sdv is inflated from the layout. That is why
     * both happen here, ahead of returning the layout id.
     */
    @Override
    protected int getContentViewID() {
        //初始化Fresco
        Fresco.initialize(getApplicationContext());

        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();

        /**
         * 设置状态栏字体图标为深色*/
        setStatusBarLightMode(true);

        return R.layout.activity_main;
    }

    @Override
    protected void initIntent() {
        MyLog.i("testFresco", "isInit:" + Fresco.hasBeenInitialized());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing position falls back to 0, the home page. If the page actually changes,
        // swithShearch runs, so positions above 0 still pass checkLogin.
        int position = intent.getIntExtra("position", 0);
        if (mainPager != null)
            mainPager.setCurrentItem(position, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i("testFresco", "isInit:" + Fresco.hasBeenInitialized());
        // Set before startService, which starts nothing unless the activity is in front.
        isFont = true;
        // unBindListener nulls regIntent, so it is rebuilt here before startService needs it.
        if (regIntent == null) {
            regIntent = new Intent(this, AutoLoginService.class);
        }
        startService();
        getChatAllCorner();
        // initMQTT discards any current client and rebuilds it from fresh config and token
        // requests, so every resume reconnects.
        initMQTT();
        // The push account is bound to whatever user id is stored at this moment.
        userId = SPManager.getCurrentUserId(this);
        PushUtil.bindAccount(userId);
    }

    /**
     * Fetches the unread chat count and mirrors it on the launcher badge and on tv_news_number. A
     * request error or a non-zero state leaves both untouched.
     */
    private void getChatAllCorner() {
        //初始化未读消息
        Utils.getChatAllCorner(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String msgRead) {
                MyLog.i(getLogTag(), "未读聊天消息数msgRead:" + msgRead);
                RestObjectModel restObject = Utils.getRestObjectFromString(msgRead);
                if (restObject.getState() == 0) {
                    // The data is turned into text first and then handed to Utils.getIntStr, so
                    // any data type whose string form that helper parses will work.
                    int newsNum = Utils.getIntStr(restObject.getData() + "");//消息条数
                    // The response can land after the views are unbound. Returning here also skips
                    // the launcher badge update.
                    if (tv_news_number == null) return;
                    AppCornerUtils.changeBadge(newsNum, MainActivity.this);
                    // Example: 150 shows 99+, 42 shows 42, and 0 or a negative count hides the
                    // label.
                    if (newsNum > 0) {
                        if (newsNum > 99) {
                            tv_news_number.setText("99+");
                        } else {
                            tv_news_number.setText(newsNum + "");
                        }
                        tv_news_number.setVisibility(View.VISIBLE);
                    } else {
                        tv_news_number.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Any restore with a bundle, as on recreation from saved state, sends the user back through
     * SplashBeforeActivity and finishes this instance. Pages, login state and the MQTT client are
     * not rebuilt from the bundle, and the restored isFirst is only logged.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        MyLog.i("testActivity", "MainActivity onRestoreInstanceState");
        if (savedInstanceState != null) {
            isFirst = savedInstanceState.getBoolean("isFirst");
            MyLog.i("testActivity", "MainActivity onRestoreInstanceState :isFirst:" + isFirst);
            // 重启APP
            startActivity(new Intent(this, SplashBeforeActivity.class));
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MyLog.i("testActivity", "MainActivity onSaveInstanceState");
        // Written before super so the flag is in the bundle that onRestoreInstanceState reads
        // back.
        outState.putBoolean("isFirst", isFirst);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant the location flow is retried. On a denial, showDialogAskUser picks its dialog
        // by whether a rationale should still be shown for fine location. RequestCodeGPS also
        // leads back into startLocationService.
        switch (requestCode) {
            case RequestCodeLocation:
                MyLog.i(getLogTag(), "授权回调：" + PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults));
                if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                    startLocationService();
                } else {
                    showDialogAskUser(PremissionNewUtils.shouldShowRequestPermissionRationale(this, needPermissions[0]), null);
                }
                break;
            case RequestCodeGPS:
                startLocationService();
                break;
        }
    }

    /**
     * When canAsk is true, a custom dialog lets the user request the permission again under
     * RequestCodeLocation, which loops back into onRequestPermissionsResult; ignoring it just
     * dismisses. Otherwise the LocationRequestDialog fragment is shown and can be cancelled.
     */
    private void showDialogAskUser( boolean canAsk,  Intent intent) {
        MyLog.i(getLogTag(), "授权显示Dialog");
        if (canAsk) {
            Dialog dialog = new CustomDialog.Builder(this)
                    .setMessage("开启定位  发现附近更多美食")
                    .setCancelable(false)
                    .setNegativeButton("忽 略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("开 启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (canAsk) {
                                PremissionNewUtils.getPermissinoPower(MainActivity.this, needPermissions, RequestCodeLocation);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                PremissionNewUtils.StartSettingPage(MainActivity.this);
                            }
                        }
                    })
                    .create();
            dialog.show();
        } else {
            LocationRequestDialog dialogFragment = new LocationRequestDialog();
            dialogFragment.setCancelable(true);
            dialogFragment.show(getSupportFragmentManager(), "location");
        }

    }

    /**
     * The fragments are created and listed even when mainPager is missing, because initListener
     * registers the answer callback on all five of them unconditionally.
     */
    @Override
    protected void initView() {
        regIntent = new Intent(this, AutoLoginService.class);

        homeFragment = new HomeFragment();
        blogIndexFragment = new BlogIndexFragment();
        pzFragment = new PzFragment();

        chatTags = new ChatGroupListManageFragment2();
        myFragment = new MyFragment();

        fragments.add(homeFragment);
        fragments.add(blogIndexFragment);
        fragments.add(pzFragment);
        fragments.add(chatTags);
        fragments.add(myFragment);

        // Without the pager, the adapter, the page listener and the initial tab styling are all
        // skipped.
        if (mainPager == null) return;
        MyLog.i("testMain", "mainpager not null");
        // The adapter calls getItem only for pages the FragmentManager does not already hold, and
        // it hands back the instances built above, so the fields and the pager show the same
        // objects.
        mainPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 5 covers all four neighbours of any page among five, so every page is created
        // up front and kept alive while the tabs switch.
        mainPager.setOffscreenPageLimit(5);
        // Page 2 is selected before the listener is attached, so onPageSelected does not fire for
        // it. setTab(pzIndex) below sets the bar by hand, and no login check runs for this first page.
        mainPager.setCurrentItem(pzIndex, false);   //默认选中 pz 页
        mainPager.addOnPageChangeListener(swithShearch);

        setTab(pzIndex);
    }

    /**
     * Opens the system location source settings, started for result with RequestCodeGPS; choosing
     * to ignore just closes the dialog.
     */
    private void showDialogAskGPS() {
        Dialog dialog = new CustomDialog.Builder(this)
                .setMessage("定位位置开关未开启")
                .setCancelable(false)
                .setNegativeButton("忽略", (dialog12, which) -> {
                    dialog12.dismiss();
                })
                .setPositiveButton("开启", (dialog1, which) -> {
                    Intent callGPSSettingIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(callGPSSettingIntent, RequestCodeGPS);
                    dialog1.dismiss();
                })
                .create();
        dialog.show();
    }

    /**
     * Page 0 is selected without a login check. For any other page, a failed checkLogin opens the
     * login page and resets the pager to 0, which re-enters onPageSelected with 0 and styles the
     * bar. Example: swiping to page 3 while logged out leaves the bar on tab 0, not tab 3.
     */
    ViewPager.OnPageChangeListener swithShearch = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            if (position > 0) {
                MyLog.i("testActivity", "checkLogin pre onPageSelected:" + position);
                if (checkLogin()) {
                    setTab(position);
                }
            } else {
                setTab(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            MyLog.i("testTouch", "state" + state);
        }
    };


    /**
     * Needs initView to have run first, since the fragments are created there. Each registration
     * here is undone in unBindListener.
     */
    @Override
    protected void initListener() {
        myFragment.setMainAnswerListener(answer);
        chatTags.setMainAnswerListener(answer);
        homeFragment.setMainAnswerListener(answer);
        blogIndexFragment.setMainAnswerListener(answer);
        pzFragment.setMainAnswerListener(answer);

        registBroadReceive();
        initSomeSysSetting();
        // From here on the @Subscribe methods can fire before any MQTT client exists, which is why
        // they check mqttSimple first.
        EventBus.getDefault().register(this);
    }

    /**
     * Callback given to every page fragment so a page can hide or show the bottom bar or jump back
     * to page 0.
     */
    IMainFramgnetAnswer answer = new IMainFramgnetAnswer() {
        @Override
        public void showBottom() {
            MyLog.i("testScroll", "scrollEndMain");
            if (llBottomMain != null)
                llBottomMain.setVisibility(View.VISIBLE);
        }

        @Override
        public void hindBottom() {
            if (llBottomMain == null)
                return;
            if (llBottomMain.getVisibility() == View.VISIBLE) {
                llBottomMain.setVisibility(View.GONE);
            }

        }

        @Override
        public void onBackClick() {
            // Smooth scroll to page 0. The page listener then updates the bar.
            mainPager.setCurrentItem(punchIndex);
        }

        @Override
        public void getChatPoint() {

        }

        @Override
        public void goChannel() {

        }
    };


    @Subscribe
    public void ChatMsgConnect(ChatMqttConnect chatMqttConnect) {
        // Events that arrive before the client exists are dropped, not queued. Type 0 subscribes
        // the user's group topic and type 1 the group activity topic; other types do nothing.
        if (mqttSimple == null) {
            return;
        }
        if (chatMqttConnect.type == 0) {
            mqttSimple.subscribeGroupTopic(chatMqttConnect.userId);
        } else if (chatMqttConnect.type == 1) {
            mqttSimple.subscribeGroupActivity(chatMqttConnect.userId);
        }
    }

    /**
     * 接受发送 mqtt消息
     */
    @Subscribe
    public void sendChatMqttMsg(ChatMqttSendMsg chatMqttSendMsg) {
        MyLog.i("sendChatMqttMsg", "==" + chatMqttSendMsg.sendMsgJson);
        if (mqttSimple == null) {
            return;
        }
        // A non-empty stId routes the message to the activity channel; otherwise it is published
        // peer to peer.
        if (!TextUtils.isEmpty(chatMqttSendMsg.stId)) {
            mqttSimple.publishActivityMessage(chatMqttSendMsg);
        } else {
            mqttSimple.publishP2PMessage(chatMqttSendMsg);
        }

    }

    /**
     * 接受发送 mqtt消息
     */
    @Subscribe
    public void SendAliMqttMsg(MqttModel mqttModel) {
        // Also carries the online notice posted by sendLoaginSuccessMqtt. In the default posting
        // mode it runs on the thread that posted the event.
        if (mqttSimple == null) {
            return;
        }
        mqttSimple.publishMessage(mqttModel);
    }

    /**
     * Types 6 and 7 only show a toast, and do so even while the app is in the background. Type 1
     * builds a ChatRtcState and shows or queues the request dialog. Type 2 is forwarded as change
     * event 114. Types 1 and 2 are ignored while the app is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RtcGetApply(ChatRtcGet chatRtcGet) {
        /*接收 发送mqtt*/
        Log.w(TAG, "收到mqtt连麦的消息啦");
        if ("6".equals(chatRtcGet.type)) {/*S-M 链麦拒绝*/
            if (!StringUtils.isEmpty(chatRtcGet.userName)) {
                this.showToastMessage(Utils.getSimpleString(chatRtcGet.userName) + "已拒绝连麦");
            }
        } else if ("7".equals(chatRtcGet.type)) {/*M-S 取消连麦*/
            if (!StringUtils.isEmpty(chatRtcGet.userName)) {
                this.showToastMessage(Utils.getSimpleString(chatRtcGet.userName) + "已取消连麦");
            }
        } else if (!ActivityUtils.isBackground(this) && chatRtcGet != null) {
            if (StringUtils.equals("1", chatRtcGet.type)) {
                ChatRtcState chatRtcState = new ChatRtcState();
                chatRtcState.isReceive = true;
                chatRtcState.isWorking = false;
                chatRtcState.userId = chatRtcGet.userId;
                chatRtcState.userName = chatRtcGet.userName;
                chatRtcState.userImg = chatRtcGet.userImg;
                chatRtcState.endTime = chatRtcGet.endTime;
                chatRtcState.groupId = chatRtcGet.groupId;
                chatRtcState.groupUserId = chatRtcGet.groupUserId;
                chatRtcState.roomId = chatRtcGet.roomId;
                chatRtcState.roomUserId = chatRtcGet.groupUserId;
                // isCloseVideo is true only when linkModel is exactly 1.
                chatRtcState.isCloseVideo = "1".equals(chatRtcGet.linkModel);
                showDialogForAskLink(chatRtcState);
            } else if (StringUtils.equals("2", chatRtcGet.type)) {
                /*连麦已 接受*/
                MyLog.i("testlink", "主页接到同意mqtt :" + chatRtcGet.userId);
                ChatRtcState chatRtcState = new ChatRtcState();
                chatRtcState.isReceive = true;
                chatRtcState.isWorking = false;
                chatRtcState.userId = chatRtcGet.userId;
                chatRtcState.userName = chatRtcGet.userName;
                chatRtcState.userImg = chatRtcGet.userImg;
                chatRtcState.endTime = chatRtcGet.endTime;
                chatRtcState.roomId = chatRtcGet.groupId;
                chatRtcState.roomUserId = chatRtcGet.groupUserId;
                chatRtcState.isCloseVideo = "1".equals(chatRtcGet.linkModel);
                // Event 114 carries linkModel as its value, with groupId in extra and the sender's
                // userId in extra2, for other subscribers to act on.
                SomethingChangEvent changEvent = new SomethingChangEvent(114, chatRtcGet.linkModel);
                changEvent.extra = chatRtcGet.groupId;
                changEvent.extra2 = chatRtcGet.userId;
                EventBus.getDefault().post(changEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMainIndexPaper(SomethingChangEvent event) {
        // Receives the same SomethingChangEvent type as AutoLoginClose, but reacts only to the
        // changeValue mainIndexPaper and moves to page 0.
        if ("mainIndexPaper".equals(event.changeValue)) {
            mainPager.setCurrentItem(punchIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void masterExitRoom(MqttModelGet mqttModelGet) {
        // For type 1, only the first queued request whose roomId equals group_id is removed. The
        // break also keeps the index loop from skipping the element that shifts down after the
        // removal.
        MqttModel mqttModel = mqttModelGet.mqttModel;
        if (mqttModel.type == 1) {
            /*主播移除 直播间*/
            if (needShowAskList != null && needShowAskList.size() > 0) {
                for (int i = 0; i < needShowAskList.size(); i++) {
                    if (StringUtils.equals(needShowAskList.get(i).roomId, mqttModel.group_id)) {
                        needShowAskList.remove(i);
                        break;
                    }
                }

            }
        }
    }


    /**
     * Priority 10 delivers this ahead of lower-priority subscribers in the same thread mode. It
     * runs on the posting thread, which can be the ContentObserver's thread, so the UI work for
     * types 46 and 53 goes through runOnUiThread.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)  //消息优先级
    public void AutoLoginClose(SomethingChangEvent event) {
        // Type 7 restarts the auto-login service if it is not running, unless this activity is
        // destroyed. startService itself still needs isFont.
        if (event.changeType == 7 && !isDestroyed()) {
            if (isFont) {
                startService();
            }
        } else if (event.changeType == 14) {
            // 退出登录事件在此不处理
        } else if (event.changeType == 46) {
            // Type 46 is posted by mGpsMonitor when the location switch changes; it reruns the
            // whole location flow.
            runOnUiThread(() -> startLocationService());
        } else if (event.changeType == 53) {
            if (!ActivityUtils.isBackground(this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTipsDialog("通话已满30分钟 系统已关闭通话");
                    }
                });
            }
        } else if (event.changeType == 112) {
            MyLog.i("test", "event 112");
            //主播 接收连麦 后
            // After 500 ms, shows the oldest queued request and removes it from the queue.
            tvBottom3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A request queued after this delayed check waits for the next 112 event.
                    if (needShowAskList != null && needShowAskList.size() > 0) {
                        //显示连麦弹窗
                        showDialogForAskLink(needShowAskList.get(0));
                        needShowAskList.remove(0);
                    }
                }
            }, 500);
        } else if (event.changeType == 161) {
            // Type 161 reapplies the bar colours from the current checked states without changing
            // the tab.
            showBottomBlack(false);
        } else if (event.changeType == 40) {  /*订阅MQTT 群组主题*/
            // Type 40 carries the group topic in changeValue. Empty values are ignored, and so is
            // the event while no client exists.
            if (StringUtils.isEmpty(event.changeValue)) {
                return;
            }
            if (mqttSimple != null)
                mqttSimple.subscribeGroupTopic(event.changeValue);
        }
    }

    /*展示Dialog 衔接或者存储在list*/
    private void showDialogForAskLink(ChatRtcState chatRtcState) {
        // Only one LinkAskDialogActivity is started at a time. Later requests wait in
        // needShowAskList until an event 112 shows the oldest of them.
        if (!ActivityUtils.isExistActivity(this, LinkAskDialogActivity.class)) {
            MyLog.i("test", "no isExistActivity");
            startActivity(LinkAskDialogActivity.getCallingIntent(this, chatRtcState));
        } else {
            MyLog.i("test", "isExistActivity");
            needShowAskList.add(chatRtcState);
        }
    }


    @Override
    protected void onPause() {
        // Cleared before super so that services and navigation are not started from the
        // background.
        isFont = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        onExit();
    }

    private long exitTime = 0;

    /**
     * exitTime starts at 0, so the first press only shows the toast. Example: presses at t and
     * t+1500 ms finish the activity, while a second press at t+2500 ms shows the toast again and
     * restarts the 2000 ms window.
     */
    public void onExit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToastMessage("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }


    private void startService() {
        // The running check matches the service by this class-name string, so renaming or moving
        // AutoLoginService also needs this literal changed.
        if (!Utils.isServiceWork(this, "com.calnoria.chating.view.service.AutoLoginService")) {
            if (regIntent != null) {
                Log.i("test", "开启后台自动登陆服务");
                // Even with regIntent set, nothing starts while the activity is in the background.
                if (isFont) {
                    ActivityUtils.startService(this, regIntent);
                }
            }
        } else {
            Log.i("test", "自动更新程序已启动");
        }
    }


    /**
     * Undoes what initListener, onResume and initMQTT set up. unRegistBroadReceive relies on
     * localBroadcastManager from registBroadReceive, so initListener must have run. regIntent is
     * nulled so that onResume rebuilds it, and the client's resources are released before the
     * reference is dropped.
     */
    @Override
    protected void unBindListener() {
        unRegistLocationListener();
        unRegistBroadReceive();
        EventBus.getDefault().unregister(this);
        if (regIntent != null) {
            this.stopService(regIntent);
            this.regIntent = null;
        }
        if (mqttSimple != null) {
            mqttSimple.unBindResounce();
            mqttSimple = null;
        }
    }

    @Override
    protected void getData() {
        // When the tips flag is set, YSTipsDialog decides: accepting starts the location flow and
        // declining finishes the activity. Otherwise the location flow and the version check start
        // at once.
        if (SPManager.getLoginTipsShowr(this)) {
            showYSTipsDialog();
        } else {
            startLocationService();
            checkVersion();
        }

    }

    private void registBroadReceive() {
        IntentFilter filter = new IntentFilter();
        // Local broadcasts are confined to the app process, so only in-app senders reach this
        // receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        filter.addAction("com.calnoria.chating.view.service.login.success");
        filter.addAction("com.calnoria.chating.view.service.login.first");
        filter.addAction("com.calnoria.chating.view.service.DownLogin");
        localBroadcastManager.registerReceiver(receiver, filter);

    }

    private void unRegistBroadReceive() {
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * A login success runs loginSuccessReceive, retried once after 2000 ms if homeFragment is not
     * built yet. DownLogin calls loginOutApp to reset this screen.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.calnoria.chating.view.service.login.success")) {
                MyLog.i(getLogTag(), "mainActivity 广播接收到Login_Success");
                if (homeFragment != null) {
                    loginSuccessReceive();
                } else {
                    tvBottom5.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginSuccessReceive();
                        }
                    }, 2000);

                }
            } else if (intent.getAction().equals("com.calnoria.chating.view.service.DownLogin")) {
                MyLog.i(getLogTag(), "mainActivity 广播接收到Login_Down");
                loginOutApp();
            }
        }
    };


    private void initSomeSysSetting() {
        initLocationListener();
    }

    private void initLocationListener() {
        MyLog.i("testLocationChange", "initLocationListener");
        // Watches the secure setting LOCATION_PROVIDERS_ALLOWED, without descendants, so changes
        // to the location switch arrive in mGpsMonitor.
        getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                false, mGpsMonitor);
    }

    private void unRegistLocationListener() {
        if (getContentResolver() != null) {
            getContentResolver().unregisterContentObserver(mGpsMonitor);
        }
    }

    /**
     * Counts change callbacks starting from 2, and an event is posted only on even counts, that
     * is, on every second callback. Example: the first change makes 3 and is skipped, the second
     * makes 4 and posts, the third makes 5 and is skipped.
     */
    int MonitorPosition = 2;   /*位置改变监听*/
    /**
     * With a null handler, onChange runs on the thread that delivers the notification rather than
     * the main thread. The change is therefore posted over EventBus, and AutoLoginClose moves the
     * work to the UI thread.
     */
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean baseChange) {
            super.onChange(baseChange);
            MonitorPosition++;
            MyLog.i("testLocationChange", "isChange:" + baseChange + " %=" + MonitorPosition % 2);
            if (MonitorPosition % 2 == 0) {
                SomethingChangEvent changEvent = new SomethingChangEvent();
                changEvent.changeType = 46;
                // changeValue is 0 when the location switch is on and 1 when it is off.
                changEvent.changeValue = PremissionNewUtils.isOPen(getApplicationContext()) ? "0" : "1";
                EventBus.getDefault().post(changEvent);
            }
        }
    };


    /**
     * Login is judged only by a non-empty stored session id. On failure this opens the login page
     * and jumps to page 0 without animation, so callers should move the pager only when it returns
     * true.
     */
    public boolean checkLogin() {
        MyLog.i("testActivity", "checkLogin start");
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            MyLog.i("testActivity", "checkLogin toLoginPage");
            new Navigator().navigateToLoginPage(this, ActivityUtils.getTransitionExplodeBundle(this));
            mainPager.setCurrentItem(punchIndex, false);
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_bottom_pz, R.id.pz_img, R.id.bottom_chat_btn, R.id.bottom_chat_img,
            R.id.rb_punch, R.id.ll_punch, R.id.fav_img, R.id.rl_fav, R.id.own_img, R.id.rl_own})
    void viewClick(View view) {

        // The home tab skips the login check, while the chat, favourites, pz and own tabs require
        // it. Moving the pager fires swithShearch, which calls setTab.
        switch (view.getId()) {
            case R.id.bottom_chat_btn:
            case R.id.bottom_chat_img:
                if (checkLogin()) {
                    mainPager.setCurrentItem(chatIndex);
                }
                break;
            case R.id.rb_punch:
            case R.id.ll_punch:
                mainPager.setCurrentItem(punchIndex);
                break;
            case R.id.fav_img:
            case R.id.rl_fav:
                if (checkLogin()) {
                    mainPager.setCurrentItem(punchfavIndex);
                }
                break;
            case R.id.pz_img:
            case R.id.tv_bottom_pz:
                if (checkLogin()) {
                    mainPager.setCurrentItem(pzIndex);
                }
                break;
            case R.id.own_img:
            case R.id.rl_own:
                MyLog.i("testActivity", "checkLogin pre own");
                if (checkLogin()) {
                    mainPager.setCurrentItem(userIndex, false);
                }
                // The file and cache cleanup runs on every own-tab tap, whether or not the login
                // check passed.
                FileUtils.deleteFile();
                FileUtils.delCatchFile(this);
                break;
        }
    }

    IIndexModel iIndexModel = new IndexModel();

    /**
     * Scans the returned key and value list twice. The first pass finds the remote version code;
     * only if it is higher than the installed code does the second pass collect the version name,
     * notes, URL and force flag. Keys match by suffix, so prefixed names still count, and a later
     * match overwrites an earlier one.
     */
    private void checkVersion() {
        iIndexModel.getVersionUpdate(this, new AfterRequestSuccessListener<VersionUpdateData>() {


            @Override
            public void parsingError(String errorMsg) {

            }

            @Override
            public void success(VersionUpdateData data) {
                if (data != null) {
                    String android_version = "";
                    String android_detail = "";
                    String android_url = "";
                    boolean isForce = false;
                    // If no non-empty android_version_code entry arrives, the remote code stays 1,
                    // so an installed code of 1 or more shows no dialog.
                    int android_version_code = 1; /*线上版本号默认为 1*/
                    for (VersionUpdateData.VersionUpdate tdata : data.data) {
                        if (tdata.attrName.endsWith("android_version_code")&&!TextUtils.isEmpty(tdata.attrValue)) {
                            android_version_code = Integer.parseInt(tdata.attrValue);
                        }
                    }
                    // Example: remote 25 against installed 24 opens the update dialog; 24 against
                    // 24 does not.
                    if (android_version_code > getVersionCode(MainActivity.this)) {     /*云控版本版本号>当前*/
                        for (VersionUpdateData.VersionUpdate tdata : data.data) {
                            if (tdata.attrName.endsWith("android_version")) {
                                android_version = tdata.attrValue;
                            }
                            if (tdata.attrName.endsWith("android_detail")) {
                                android_detail = tdata.attrValue;
                            }
                            if (tdata.attrName.endsWith("android_url")) {
                                android_url = tdata.attrValue;
                            }
                            if (tdata.attrName.endsWith("android_force")) {
                                try {
                                    // Only the number 1 forces the update. Other numbers and
                                    // unparseable text give false.
                                    isForce = Integer.parseInt(tdata.attrValue) == 1;
                                } catch (NumberFormatException e) {
                                    isForce = false;
                                }
                            }
                        }
                        delayedUpdataDialog(isForce, android_url, android_detail, "200");
                    }
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    //获取当前本地apk的版本
    public static int getVersionCode(Context mContext) {
        //获取packagemanager的实例
        PackageManager packageManager = mContext.getPackageManager();
        //0代表是获取版本信息
        PackageInfo packInfo = null;
        // Flags 0 ask for basic package info. versionCode is the integer compared against
        // android_version_code.
        try {
            packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionCode;
    }


    private void autoGoLoginForStartApp() {
        // For a launch from a notification with no stored user id, runs checkLogin, which opens
        // the login page and resets the pager.
        boolean isNoticeGo = getIntent().getBooleanExtra("IS_NOTICE", false);
        if (isNoticeGo) {
            if (StringUtils.isEmpty(SPManager.getCurrentUserId(this)))
                checkLogin();
        }
    }

    private void delayedUpdataDialog(boolean isForce, String url, String matters, String msg) {
        // The update dialog activity starts at once with FLAG_ACTIVITY_NEW_TASK added. The last
        // argument arrives as the fixed text 200.
        Intent intent = UpdateVersionDialogActivity.getCallingIntent(this, isForce, url, matters, msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void checkHaveOrderTips() {
        // Same gate as getData, but without the version check.
        if (SPManager.getLoginTipsShowr(this)) {
            showYSTipsDialog();
        } else {
            startLocationService();
        }
    }

    private void showYSTipsDialog() {
        // Option 0 stores the flag as true and closes the activity, so getData shows the dialog
        // again on the next launch. Option 1 stores false and goes on to the location flow. Other
        // positions do nothing.
        YSTipsDialog fragment = new YSTipsDialog();
        fragment.show(getSupportFragmentManager(), "ysDialog");
        fragment.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String value) {
                if (position == 0) {
                    SPManager.setLoginTipsShow(MainActivity.this, true);
                    MainActivity.this.finish();
                }
                if (position == 1) {
                    SPManager.setLoginTipsShow(MainActivity.this, false);
                    startLocationService();
                }
            }
        });

    }

    private void startLocationService() {
        // A stored refusal together with a still-missing permission exits silently. The refusal
        // flag is written by the cancel button below.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "refuselocationInfo"))&&!PremissionNewUtils.permissionCheck(this, needPermissions)) {
            return;
        }
        // With the permission missing, an explanation dialog is shown. Its confirm button does not
        // request the permission; it runs the same switch check as the granted path below.
        if (!PremissionNewUtils.permissionCheck(this, needPermissions)) {
            Dialog dialog= new CustomDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("发现附近有趣的人")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SPUtils.putString(MainActivity.this,"refuselocationInfo","1");
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MyLog.i(getLogTag(),"授权后开始定位");
                            // With the location switch off, a foreground user is sent to the
                            // location-power page; with it on, LocationService starts with
                            // CHECK_PRE set.
                            if (!PremissionNewUtils.isOPen(MainActivity.this)) {
                                if (isFont) {
                                    Navigator navigator = new Navigator();
                                    navigator.navigateToGetLocationPower(MainActivity.this, getResources().getString(R.string.location_reason_default), false);
                                }
                            } else {
                                MyLog.i("testStartLocation", "MainActivity");
                                Intent intent = new Intent(MainActivity.this, LocationService.class);
                                intent.putExtra(LocationService.CHECK_PRE, true);
                                ActivityUtils.startService(MainActivity.this, intent);
                            }
                        }
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        } else {
            MyLog.i(getLogTag(),"授权后开始定位");
            if (!PremissionNewUtils.isOPen(this)) {
                if (isFont) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToGetLocationPower(this, getResources().getString(R.string.location_reason_default), false);
                }
            } else {
                MyLog.i("testStartLocation", "MainActivity");
                Intent intent = new Intent(this, LocationService.class);
                intent.putExtra(LocationService.CHECK_PRE, true);
                ActivityUtils.startService(this, intent);
            }
        }
    }

    /**
     * Unchecks every tab button first so that exactly one ends up checked, and showBottomBlack
     * then reads those checked states, so this order must stay. Page 1 also turns off swiping on
     * the pager. An index outside 0 to 4 leaves all buttons unchecked and skips the styling.
     */
    private void setTab(int index) {
        rbOwn.setChecked(false);
        rbPunch.setChecked(false);
        bottomChatImg.setChecked(false);
        favImg.setChecked(false);
        pzButton.setChecked(false);
        switch (index) {
            case punchIndex:
                mainPager.setNoScroll(false);
                rbPunch.setChecked(true);
                showBottomBlack(false);
                break;
            case punchfavIndex:
                mainPager.setNoScroll(true);
                favImg.setChecked(true);
                showBottomBlack(false);
                break;
            case pzIndex:
                mainPager.setNoScroll(false);
                pzButton.setChecked(true);
                showBottomBlack(false);
                break;
            case chatIndex:
                mainPager.setNoScroll(false);
                bottomChatImg.setChecked(true);
                // The chat page passes true, which overrides the dark-theme preference in
                // showBottomBlack.
                showBottomBlack(true);
                break;
            case userIndex:
                mainPager.setNoScroll(false);
                rbOwn.setChecked(true);
                showBottomBlack(false);
                break;
        }

    }

    /**
     * Colours each label and icon from its button's checked state: a checked button gets the
     * highlight colour and the filled icon, an unchecked one the grey colour and the outline icon.
     * The dark-theme preference is read, but the chat tab overrides it.
     */
    private void showBottomBlack(boolean isChatTab) {
        boolean isDarkT = SPManager.getDarkTheme(this);
        if (isChatTab) isDarkT = false;
        MyLog.i("testBottom", "isDarkT:" + isDarkT + " isC1:" + favImg.isChecked() + "  rbp:" + rbPunch.isChecked());
        if (isDarkT) {
            viewBottomMain.setBackgroundColor(getResources().getColor(R.color.color_F4F6FA));
            tvBottomFav.setTextColor(getResources().getColor(favImg.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            favImg.setButtonDrawable(favImg.isChecked() ? R.mipmap.icon_attentioned : R.mipmap.icon_attention);
            tvBottom5.setTextColor(getResources().getColor(rbPunch.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            rbPunch.setButtonDrawable(rbPunch.isChecked() ? R.mipmap.icon_clockined : R.mipmap.icon_clockin);
            tvBottom4.setTextColor(getResources().getColor(rbOwn.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            rbOwn.setButtonDrawable(getResources().getDrawable(rbOwn.isChecked() ? R.mipmap.icon_menued : R.mipmap.icon_menu));
            tvBottom3.setTextColor(getResources().getColor(bottomChatImg.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            bottomChatImg.setButtonDrawable(getResources().getDrawable(bottomChatImg.isChecked() ? R.mipmap.icon_iceringed : R.mipmap.icon_icering));
            pzText.setTextColor(getResources().getColor(pzButton.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            pzButton.setBackgroundResource(pzButton.isChecked() ? R.mipmap.icon_joined : R.mipmap.icon_join);
        } else {
            viewBottomMain.setBackgroundColor(getResources().getColor(R.color.color_F4F6FA));
            tvBottomFav.setTextColor(getResources().getColor(favImg.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            favImg.setButtonDrawable(favImg.isChecked() ? R.mipmap.icon_attentioned : R.mipmap.icon_attention);
            tvBottom5.setTextColor(getResources().getColor(rbPunch.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            rbPunch.setButtonDrawable(rbPunch.isChecked() ? R.mipmap.icon_clockined : R.mipmap.icon_clockin);
            tvBottom4.setTextColor(getResources().getColor(rbOwn.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            rbOwn.setButtonDrawable(getResources().getDrawable(rbOwn.isChecked() ? R.mipmap.icon_menued : R.mipmap.icon_menu));
            tvBottom3.setTextColor(getResources().getColor(bottomChatImg.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            bottomChatImg.setButtonDrawable(getResources().getDrawable(bottomChatImg.isChecked() ? R.mipmap.icon_iceringed : R.mipmap.icon_icering));
            pzText.setTextColor(getResources().getColor(pzButton.isChecked() ? R.color.color_FCE150 : R.color.color_A8AEC0));
            pzButton.setBackgroundResource(pzButton.isChecked() ? R.mipmap.icon_joined : R.mipmap.icon_join);
        }

        // Runs after the colours so that the transparent background wins on page 1. It tests the
        // pager's current item, not the tab passed to setTab.
        if (mainPager.getCurrentItem() == punchfavIndex) {
            viewBottomMain.setBackgroundColor(getResources().getColor(R.color.transparent_color));
        }
    }

    private void loginSuccessReceive() {
        // Guarded by isFirst, so repeated success broadcasts within one login do nothing until
        // loginOutApp resets the flag.
        if (isFirst) {
            initUmengShare();  //登陆成功后方初始化分享
            // If the activity was launched from a notification, the stored launch_data intent is
            // replayed with all its extras. IS_NOTICE is then cleared, so a later login does not
            // replay it.
            boolean isNoticeGo = getIntent().getBooleanExtra("IS_NOTICE", false);
            if (isNoticeGo) {
                MyLog.i("testNotify", "跳转对应页面");
                Intent launch_data = getIntent().getExtras().getParcelable("launch_data");
                Class<?> cls = (Class<?>) launch_data.getExtras().getSerializable("Go_Activity");
                // Pushes such as CHAT name no Go_Activity: their target is launch_data's own component.
                Intent intent = cls != null ? new Intent(this, cls) : new Intent().setComponent(launch_data.getComponent());
                intent.putExtras(launch_data.getExtras());
                startActivity(intent);
                getIntent().putExtra("IS_NOTICE", false);
            } else {
                if (isCheckVersion) checkHaveOrderTips();
            }
            // Tells every IMainFragmentListener page about the login.
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof IMainFragmentListener) {
                    ((IMainFragmentListener) fragments.get(i)).getMainStateChange().loginSuccess();
                }
            }
            // Reconnects with the new session. onResume may already have started a connection, and
            // initMQTT releases that one first.
            initMQTT();
            isFirst=false;
        }
    }


    /**
     * Makes two chained requests: the config gives username, url and port, then the token request
     * gives the password. Each response is dropped if the activity is no longer active, and
     * request errors are ignored. The token and its fetch time are cached through SPManager.
     */
    private void initMQTT() {
        MyLog.i("initMQTT", "initMQTT");
        // Dropping the old client right away means events that arrive before the token response
        // find mqttSimple null and are ignored.
        if (mqttSimple != null) {
            mqttSimple.unBindResounce();
            mqttSimple = null;
        }
        Utils.getAliMQTTConfig(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getAliMQTTConfig", "response:" + response);
                RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                if (objectModel.getState() == 0) {
                    Map<Object, Object> objectMap = (Map) objectModel.getData();
                    // Each value is joined with empty text, so a missing key becomes the text null
                    // instead of throwing.
                    String username = objectMap.get("username") + "";
                    String server = objectMap.get("url") + "";
                    String port = objectMap.get("port") + "";
                    Utils.getAliMQTTToken(new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            MyLog.i("getAliMQTTToken", "response:" + response);
                            if (!thisViewActive()) {
                                return;
                            }
                            RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                            if (objectModel.getState() == 0) {
                                String token = objectModel.getData() + "";
                                SPManager.setCurrentMqttToken(MainActivity.this, token);
                                SPManager.setMqttTokenTime(MainActivity.this, System.currentTimeMillis());
                                Config config = new Config();
                                config.userName = username;
                                config.passWord = token;
                                // The broker address is url and port joined with a colon. Example:
                                // url abc and port 80 give abc:80.
                                config.setConfig(username, SPManager.getCurrentUserId(MainActivity.this), server + ":" + port);
                                config.setToken(token);
                                // Two overlapping initMQTT calls, such as onResume and a login
                                // success close together, can both reach this point, so any
                                // earlier client is released before the new one replaces it.
                                if (mqttSimple != null) {
                                    mqttSimple.unBindResounce();
                                }
                                mqttSimple = new MqttSimple(MainActivity.this, config);
                                mqttSimple.test();
                                // The online notice follows one second later through
                                // SendAliMqttMsg.
                                sendLoaginSuccessMqtt();
                            }
                        }
                    });
                }
            }
        });

    }

    /*发送登陆成功 MQTT 一秒倒计时*/
    private void sendLoaginSuccessMqtt() {
        // Posted 1000 ms later on tvBottom3's handler. The MqttModel marks the stored user as
        // online with chatType 5, and SendAliMqttMsg publishes it if a client exists by then.
        tvBottom3.postDelayed(new Runnable() {
            @Override
            public void run() {
                MqttModel tmqtt = new MqttModel();
                tmqtt.user_id = SPManager.getCurrentUserId(MainActivity.this);
                tmqtt.is_online = "1";
                tmqtt.chatType = "5";
                EventBus.getDefault().post(tmqtt);
            }
        }, 1000);
    }


    /**
     * Releases the client, notifies every IMainFragmentListener page, returns to defaultIndex, and
     * re-arms isFirst so the next success broadcast runs loginSuccessReceive again.
     */
    private void loginOutApp() {
        if (mqttSimple != null) {
            mqttSimple.unBindResounce();
            mqttSimple = null;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof IMainFragmentListener) {
                ((IMainFragmentListener) fragments.get(i)).getMainStateChange().loginOut();
            }
        }
        // Jumping to page 0 fires swithShearch with 0, which restyles the bar without a login
        // check.
        mainPager.setCurrentItem(defaultIndex, false);
        isFirst = true;
    }

    private void initUmengShare() {
        /*友盟分享config*/
        if (UMConfigure.getInitStatus()) return;
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                "Umeng", 1, "");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_ID", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.calnoria.chating.view.activity.fileprovider");
        PlatformConfig.setSinaFileProvider("com.calnoria.chating.view.activity.fileprovider");
        PlatformConfig.setWXFileProvider("com.calnoria.chating.view.activity.fileprovider");
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
        com.umeng.socialize.Config.isJumptoAppStore = true;
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }
}
