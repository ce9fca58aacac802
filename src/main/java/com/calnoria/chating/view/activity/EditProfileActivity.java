/*
 * Shows the profile-editing screen, which hosts one EditProfilePersonFragment, uploads a new
 * avatar and runs the experience-officer application. onCreate registers with EventBus and binds
 * views. initData then reads the intent extras to pick the title and the save-button label, and
 * adds the fragment. getData fetches the user info and hands it to the OnDataCallback set through
 * setListener. A picked image goes through doOver: it is uploaded to object storage, recorded on
 * the server, shown in the fragment, stored in SPManager and broadcast as an event. In application
 * mode, the save click passes through the fragment's checkData, two face dialogs, payment and
 * finally addShopAuth; a payment-success event resumes that last step.
 */
package com.calnoria.chating.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.R;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.pay.PayGourmetApplyDialogActivity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.fragment.EditProfilePersonFragment;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑资料界面
 */

public class EditProfileActivity extends BaseV4Activity {
    /**
     * Log tag used by getData and onActivityResult.
     */
    private final String TAG = "testEditProfile";
    /**
     * Intent extra keys read by initData: the three boolean flags are passed unchanged to the
     * fragment's newInstance, and a non-empty message opens a tips dialog.
     */
    public static String KET_UPDATE = "isUpdate";
    public static String KEY_ISSUE = "isIssue";
    public static String KEY_ZM = "is_zm";
    public static String KEY_MSG = "message";

    /**
     * Shown while getData's request is in flight and hidden again on both response and error.
     */
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.tv_save_person)
    TextView tvSave;

    @BindView(R.id.ll_save_person)
    LinearLayout saveLayout;

    /**
     * Made visible when the payment-success event arrives, just before the application is
     * resubmitted.
     */
    @BindView(R.id.layout_pay_success)
    RelativeLayout layout_pay_success;

    /**
     * The single fragment added in initData; setHead, onRestart and the save click check its type
     * before casting, so they do nothing for any other fragment type.
     */
    Fragment fragment;
    /**
     * Read from SPManager in initData; the value "1" makes goCameraPage open the camera in
     * company-avatar mode, and anything else opens it in personal mode.
     */
    private String userType;    //1 企业，其他 个人
    /**
     * The two request codes keep camera results, which carry a file_url extra, apart from
     * media-picker results, which carry MediaItem selections.
     */
    private final int RequestCode_ImgHead = 0x0101;
    private final int INTENT_SELECT_IMG = 0x0102;

    /**
     * Receives the parsed UserInfoNew from getData's asynchronous request, so it must be set
     * before that response arrives or the data is dropped; onDestroy clears it.
     */
    private OnDataCallback onDataCallback;

    public void setListener(OnDataCallback onDataCallback) {
        this.onDataCallback = onDataCallback;
    }

    public interface OnDataCallback {
        void onCallback(UserInfoNew data);
    }

    /**
     * Order matters here: EventBus is registered first so the payment event can reach this screen,
     * and ButterKnife.bind must follow setContentView and come before initData, which writes to
     * topTitle and tvSave.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        initData();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity returns to the foreground after being stopped, it calls the
        // fragment's upDataPwd.
        if (fragment instanceof EditProfilePersonFragment) {
            ((EditProfilePersonFragment) fragment).upDataPwd();
        }
    }

    /**
     * On RESULT_OK, a camera result's file_url is passed straight to setHead without an upload,
     * while each picker item goes through doOver. A cancelled picker result with a goCamera extra
     * of true switches to the camera page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode_ImgHead:
                    MyLog.i(TAG, "头像地址：" + data.getStringExtra("file_url"));
                    String head = data.getStringExtra("file_url");
                    setHead(head);
                    break;
                case INTENT_SELECT_IMG:
                    List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);

                    for (MediaItem item : mediaItems) {
                        // The cropped path is preferred; the original path is used only when no
                        // cropped URI exists. The picker allows one item, so this loop runs once.
                        String fileUrl = item.getUriCropped() == null ? item.getPathOrigin(this) : item.getPathCropped(this);
                        doOver(fileUrl);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == INTENT_SELECT_IMG) {
            // A cancelled picker may return no Intent at all, so the goCamera extra is read only
            // when data is present.
            if (data == null) {
                return;
            }
            boolean goCameraPage = data.getBooleanExtra("goCamera", false);
            if (goCameraPage)
                goCameraPage();
        }
    }

    /**
     * Builds the storage key from the user id and the current millisecond time; for example, user
     * 42 at time 123456 gives "user/head/42/img_123456.png", so each upload gets a new key. The
     * loading dialog stays open until the server update answers.
     */
    private void doOver(String fileUrl) {
        loadingDialog = LoadingDialog.show(this, "头像更换中", false, null);
        String keyDir = "user/head/" + getCurrentUserId();
        final String key = keyDir + "/img_" + new Date().getTime() + ".png";
        MyLog.i("test", "compile key:" + key + " fileurl:" + fileUrl);
        OSSUpLoadUtils ossUpLoadUtils = OSSUpLoadUtils.getInstance();

        ossUpLoadUtils.asynPutObject(this, key, fileUrl, 500, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(String fileUrl) {
                // The server receives the relative storage key as iconUrl; the full URL is built
                // only after the server accepts it.
                Map<String, String> map = new HashMap<>();
                map.put("iconUrl", fileUrl);
                map.put("id", SPManager.getCurrentUserId(EditProfileActivity.this));
                Utils.updateTourise(map, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        //失败方法
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "resp:" + response);
                        // Stops here if the screen is no longer active, so no view or dialog of a
                        // closed screen is touched.
                        if (!thisViewActive()) {
                            return;
                        }
                        RestObjectModel m = Utils.getRestObjectFromString(response);
                        if (m.getState() == 0) {
                            // The shown and stored avatar URL is the host prefix joined to the
                            // uploaded key.
                            String headUrl = ApiPaths.host("https://media-bucket.example/") + fileUrl;
                            setHead(headUrl);
                            if (loadingDialog != null) loadingDialog.dismiss();
                            // Stores the new URL and posts a SomethingChangEvent with changeType 1
                            // so other listeners can refresh the avatar. That event also reaches
                            // payGourmetSuccessEvent here, where its URL value does not match.
                            SPManager.setCurrentUserImg(EditProfileActivity.this, headUrl);
                            //加入通知更新头像
                            SomethingChangEvent event = new SomethingChangEvent();
                            event.changeType = 1;
                            event.changeValue = headUrl;
                            EventBus.getDefault().post(event);
                        } else if (500 == m.getState()) {
                            if (loadingDialog != null) loadingDialog.dismissFailMsg(m.getMessage());
                        } else {
                            if (loadingDialog != null) loadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request) {
                ossUpLoadUtils.reUpLoadingFile(request, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    /**
     * Forwards the avatar path or URL to the fragment, which displays it.
     */
    private void setHead(String file) {
        if (fragment instanceof EditProfilePersonFragment) {
            ((EditProfilePersonFragment) fragment).setHead(file);
        }
    }

    /**
     * isAuth is true only when the authStatus extra is non-empty; authStatus "0" means the gourmet
     * application and "1" the in-store one, and it is later parsed as the int type for
     * addShopAuth.
     */
    private boolean isAuth = false;
    private String authStatus = ""; //认证类型 0美食  1到店
    private void initData() {
        authStatus = getIntent().getStringExtra("authStatus");

        // With no authStatus, the screen is plain profile editing and the save button starts
        // hidden; the fragment can show it later through showSave.
        if (TextUtils.isEmpty(authStatus)) {
            isAuth = false;
            topTitle.setText("我的资料");
            tvSave.setVisibility(View.GONE);
            tvSave.setText("保存");
        } else {
            isAuth = true;
            if (authStatus.equals("0"))
                topTitle.setText("美食体验官认证资料");
            else if (authStatus.equals("1"))
                topTitle.setText("到店体验官认证资料");

            tvSave.setVisibility(View.VISIBLE);
            // The button label tells the user the next step: face verification if it has not been
            // done, otherwise continuing to payment.
            if (!UserRoleData.aliAuth())
                tvSave.setText("人脸识别认证");
            else
                tvSave.setText("继续支付");
        }

        boolean updateUrl = getIntent().getBooleanExtra(KET_UPDATE, false);
        boolean issue = getIntent().getBooleanExtra(KEY_ISSUE, false);
        boolean is_zm = getIntent().getBooleanExtra(KEY_ZM, false);
        String msg = getIntent().getStringExtra(KEY_MSG);
        if (!StringUtils.isEmpty(msg))
            showTipsDialog(msg);
        userType = SPManager.getCurrentUserNewType(this);
        // 切换fragment
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // The fragment is added, not replaced, into the root container, and it receives the same
        // flags and authStatus that this activity read.
        fragment = EditProfilePersonFragment.newInstance(updateUrl, issue, is_zm, authStatus);
        mFragmentTransaction.add(R.id.edit_profile_activity_root, fragment);
        mFragmentTransaction.commit();
    }

    private void getData() {
        // The request is made only with a session. State 0 parses "data" into UserInfoNew for the
        // callback, 500 shows the server message as a toast, and any other state is only logged.
        if (getSessionId() != null) {
            rlProgress.setVisibility(View.VISIBLE);
            Utils.getUserInfo(new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.e(TAG, "onError: ", e);
                    if (!thisViewActive()) {
                        return;
                    }
                    rlProgress.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    if (!thisViewActive()) {
                        return;
                    }
                    Log.i(TAG, "response:" + response);
                    rlProgress.setVisibility(View.GONE);
                    int state = Utils.getIntStr(JSONUtil.getJSONString("state", response));
                    String message = JSONUtil.getJSONString("message", response);
                    switch (state) {
                        case 0:
                            UserInfoNew userInfo = JSONUtil.getData("data", response, UserInfoNew.class);
                            if (onDataCallback != null) {
                                onDataCallback.onCallback(userInfo);
                            }
                            break;
                        case 500:
                            showToastMessage(message);
                            break;
                        default:
                            Log.e(TAG, "onResponse: " + message);
                            break;
                    }
                }
            });
        }
    }

    //人脸，验证
    private void toRegistAli(int type) {
        // Shows the first face dialog and, only when it passes, opens the second one through
        // openRealCheck with the same application type; a failure here gives no feedback.
        RequestAliFaceDialog aliFaceDialog = new RequestAliFaceDialog();
        aliFaceDialog.setCancelable(false);
        aliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean pass) {
                if (pass) {
                    // 认证通过
                    openRealCheck(type);
                }
            }
        });
        aliFaceDialog.show(getSupportFragmentManager(), "aliFace");
    }

    //实名认证
    private void openRealCheck(int type) {
        // The second dialog decides the next step: on pass, an unpaid user is sent to the payment
        // screen (amount 660.0) and a paid user submits at once; on fail, a toast asks the user to
        // retry.
        RequestAliFaceDialog aliFaceDialog = new RequestAliFaceDialog();
        aliFaceDialog.setCancelable(false);
        aliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean pass) {
                if (pass) {

                    UserInfoNew userInfoNew = UserManager.getInstance().getUserInfoNew();
                    if (!userInfoNew.payGourmet) {
                        Intent intent = PayGourmetApplyDialogActivity.getIntent(EditProfileActivity.this, 660.0);
                        startActivity(intent);
                    } else {
                        addShopAuth(type);
                    }
                } else {
                    showToastMessage("认证失败，请重新认证");
                }
            }
        });
        aliFaceDialog.show(getSupportFragmentManager(), "aliFace");
    }

    // 支付申请成功, 继续 提交申请表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payGourmetSuccessEvent(SomethingChangEvent event) {
        // Every SomethingChangEvent arrives here, including the avatar events from doOver, so only
        // a changeValue equal to "payGourmetSuccessEvent" continues. The submission then runs 1000
        // ms later on the main thread.
        if (event.changeValue.equals("payGourmetSuccessEvent")) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    layout_pay_success.setVisibility(View.VISIBLE);
                    addShopAuth(Integer.valueOf(authStatus));
                }
            }, 1000);
        }
    }

    //提交体验官申请
    public void addShopAuth(int type) {
        // A state of 0 shows "applied" and saves the fragment's data through
        // saveDataNormal(false); any other state shows the server's message, and a network error
        // asks the user to retry.
        Utils.addShopAuth(type, new ResultCallback<String>() {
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
                Log.i(getLogTag(), "response:" + response);
                RestObjectModel m = Utils.getRestObjectFromString(response);
                if (m.getState() == 0) {
                    showToastMessage("已申请");
                    ((EditProfilePersonFragment) fragment).saveDataNormal(false);
                } else {
                    showToastMessage(m.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so no further events are
        // delivered to this destroyed screen.
        if (onDataCallback != null) {
            onDataCallback = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showSave() {
        tvSave.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the button's layout space, unlike the GONE used in initData.
     */
    public void hindSave() {
        tvSave.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_back_home, R.id.top_plane, R.id.tv_save_person})
    public void onClick(View view) {
        // Both the back text and top_plane act as back. Save, in application mode, runs only when
        // the fragment's checkData passes; it then goes to face verification, payment or direct
        // submission, depending on what is already done. Outside application mode, save just saves
        // the fragment's data. The keyboard is closed after every save click.
        switch (view.getId()) {
            case R.id.tv_back_home:
                onBackPressed();
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_save_person:
                if (fragment instanceof EditProfilePersonFragment) {
                    if(isAuth){ //申请美食体验官
                        if (((EditProfilePersonFragment) fragment).checkData()) {
                            if (!UserRoleData.aliAuth())//未进行人脸识别认证
                                toRegistAli(Integer.valueOf(authStatus));
                            else { //已经进行过人脸识别
                                UserInfoNew userInfoNew = UserManager.getInstance().getUserInfoNew();
                                if (!userInfoNew.payGourmet) { //未支付
                                    Intent intent = PayGourmetApplyDialogActivity.getIntent(EditProfileActivity.this, 660.0);
                                    startActivity(intent);
                                } else {
                                    addShopAuth(Integer.valueOf(authStatus));
                                }
                            }
                        }
                    } else
                        ((EditProfilePersonFragment) fragment).saveDataNormal(false);
                }
                KeyBordUtils.closeKeyBord(this);
                break;
        }
    }

    public void goPicSelectPage() {
        // Opens the media picker in single-select mode with at most one item; its result comes
        // back to onActivityResult under INTENT_SELECT_IMG.
        MediaOptions.Builder builder = new MediaOptions.Builder()
                .canSelectMulti(false);

        MediaOptions options = builder.selectMode(0)
                .setMaxSelectItem(1)
                .build();
        MediaPickerActivity.open(this, INTENT_SELECT_IMG, options,
                ActivityUtils.getTransitionExplodeBundle(this));
    }

    //到拍照页面
    private void goCameraPage() {
        // Camera results return under RequestCode_ImgHead, whose file_url goes straight to
        // setHead.
        CameraNewCoreActivity.StartPicForResult(this, "1".equals(userType) ? "avatarCompany" : "avatarPerson", null, RequestCode_ImgHead, null);
    }
}
