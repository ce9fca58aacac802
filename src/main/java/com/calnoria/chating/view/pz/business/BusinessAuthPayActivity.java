/*
 * Collects a company's certification details (company name, alphanumeric code, legal person's name
 * and phone, region and address, and a business-licence image) and submits them to the
 * "/member/user/company/add" endpoint. On open, the form is filled either from the server via
 * getCompany or from a per-user draft kept in shared preferences under "businessAuthPzy" plus the
 * user id, and leaving through the top bar writes that draft back. The licence image is picked
 * with MediaPickerActivity, shown at once, and uploaded to object storage, whose callback replaces
 * licenseUrl with the remote address. Submission goes through a face check first when
 * UserRoleData.aliAuth() is false, and then either closes the screen or opens the payment screen
 * depending on needPay. A PayCompanySuccessEvent received over EventBus closes the screen.
 */
package com.calnoria.chating.view.pz.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.BlogSpData;
import com.calnoria.chating.dataNew.BusinessAuthPaySpData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.event.PayCompanySuccessEvent;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.SPUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pay.PayBusinessDialogActivity;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.wheelview.AddressNoViewComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The province, city, town and address fields declared at the bottom are shared state: the draft
 * restore, the server fetch and the address picker write them, and addCompany and the draft save
 * read them.
 */
public class BusinessAuthPayActivity extends BaseV4Activity {

    @BindView(R.id.top_title)
    TextView titleText;

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.img_comp_pic)
    ImageView imgCompPic;
    @BindView(R.id.img_del_1)
    ImageView img_del_1;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Request code that onActivityResult matches to recognise the result of the image picker
     * started in goTakeCompPic.
     */
    private final int INTENT_SELECT_IMG = 0x0111;
    /**
     * Created on the first upload and reused for later uploads.
     */
    OSSUpLoadUtils ossUtils;
    /**
     * Holds the last picked region so that reopening the address picker starts at the previous
     * choice; stays null until the picker is first opened.
     */
    private UserLocation currentLocation;
    /**
     * Holds a local file path right after picking, or a remote URL after a successful upload or
     * when loaded from the server or draft; addCompany refuses to submit while it is empty.
     */
    String licenseUrl;
    /**
     * Day count between now and the user's st2EndDate, as computed in initView; stays 0 when that
     * date is absent.
     */
    int st2EndDate = 0;

    /**
     * Set in initView when the day count is not positive; after a successful submit it sends the
     * user to the payment screen instead of closing.
     */
    private boolean needPay = false;

    /**
     * Starts this screen with no extras; everything it shows comes from the current user, the
     * server or the saved draft.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, BusinessAuthPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, since initView writes to the bound views; the
        // EventBus registration here is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_business_auth_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        titleText.setText("企业活动认证");
        et_code.addTextChangedListener(new TextWatcher() { //只允许输入数字和字母
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Only the final character of the whole text is checked after each edit, not the one
            // just inserted. A trailing digit or ASCII letter is kept and anything else is
            // deleted, e.g. "-" typed after "AB12" leaves "AB12".
            @Override public void afterTextChanged(Editable s) {
                try {
                    String etstring=s.toString();
                    // When the text becomes empty, substring(-1, 0) throws and the empty catch
                    // below swallows it, so clearing the field is allowed.
                    String substring = etstring.substring(etstring.length() - 1, etstring.length());
                    char[] cs=substring.toCharArray();
                    // 48–57, 65–90 and 97–122 are the ASCII codes of '0'–'9', 'A'–'Z' and 'a'–'z'.
                    if(cs[0]>=48&&cs[0]<=57){ //数字
                    }else if(cs[0]>=65&&cs[0]<=90){//大写字母
                    }else if(cs[0]>=97&&cs[0]<=122){//小写字母
                    }else {
                        s.delete(etstring.length()-1, etstring.length());
                    }
                }catch (Exception ex){

                }
            }
        });
        // The button text and needPay depend on the user's st2EndDate; with no user info neither
        // is touched.
        if(UserManager.getInstance().getUserInfoNew()!=null){
            if(!TextUtils.isEmpty(UserManager.getInstance().getUserInfoNew().st2EndDate)){
                String startTime = TimeUtils.longToTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

                st2EndDate = TimeUtils.daysBetween(startTime, UserManager.getInstance().getUserInfoNew().st2EndDate);
                // A positive count, e.g. 10, keeps needPay false and shows the submit label; a
                // count of 0 or -3 shows "立即认证" and sets needPay.
                if(st2EndDate>0) {
                    tv_confirm.setText("提交企业活动认证申请");
                }else{
                    tv_confirm.setText("立即认证");
                    needPay = true;
                }
            }else{
                // No end date means no payment: the submit label is shown and needPay stays false.
                tv_confirm.setText("提交企业活动认证申请");
            }
        }
        // The server record is fetched only when the user is business-authenticated and none of
        // the four seller or food-category states, passed or in progress, is set; otherwise the
        // local draft is tried.
        if (UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().isBusinessAuth()
                && !UserManager.getInstance().getUserInfoNew().isPassingSellerPower()
                && !UserManager.getInstance().getUserInfoNew().isSellerPower()
                && !UserManager.getInstance().getUserInfoNew().isPassFoodCat()
                && !UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
            getCompany();
        } else {
            // The same key string is used for the draft save in onClick and for clearing after a
            // successful submit, so all three must stay in sync.
            String name = "businessAuthPzy" + SPManager.getCurrentUserId(this);
            // When nothing is stored under the key, neither the draft nor the server is consulted
            // and the form starts empty. getCompany is reached here only when this check passes
            // but reading the entry as BusinessAuthPaySpData gives null.
            if (SPUtils.get(name, name, BlogSpData.class) != null) {
                String shareTag = "businessAuthPzy" + SPManager.getCurrentUserId(this);
                BusinessAuthPaySpData sp = SPUtils.getObject(shareTag, shareTag, BusinessAuthPaySpData.class);
                if (sp != null) {
                    licenseUrl = sp.licenseUrl;
                    if (!TextUtils.isEmpty(licenseUrl)) {
                        // The Glide load is posted to the main looper, so it runs after the
                        // current main-thread work, which includes the rest of onCreate.
                        Handler h = new Handler(Looper.getMainLooper());
                        h.post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(BusinessAuthPayActivity.this).load(licenseUrl).into(imgCompPic);
                            }
                        });
                        img_del_1.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(sp.companyName)) {
                        et_company_name.setText(sp.companyName);
                    }
                    if (!TextUtils.isEmpty(sp.orgCode)) {
                        et_code.setText(sp.orgCode);
                    }
                    if (!TextUtils.isEmpty(sp.name)) {
                        et_name.setText(sp.name);
                    }
                    if (!TextUtils.isEmpty(sp.phone)) {
                        et_phone.setText(sp.phone);
                    }
                    // city and town are copied only when province is non-empty, so a draft without
                    // a province leaves all three at their previous values.
                    if (!TextUtils.isEmpty(sp.province)) {
                        province = sp.province;
                        city = sp.city;
                        town = sp.town;
                    }
                    if (!TextUtils.isEmpty(sp.address)) {
                        address = sp.address;
                    }
                    // Parts are joined without separators, e.g. "A", "B", "C", "D" display as
                    // "ABCD"; parts still holding their initial empty string add nothing.
                    tv_address.setText(province + city + town + address);
                } else {
                    getCompany();
                }
            }
        }
    }

    @OnClick({R.id.top_plane, R.id.img_comp_pic, R.id.tv_address, R.id.tv_confirm})
    public void onClick(View v) {
        // Clicks that TimeUtils.isFastClick judges too close to the previous one are ignored for
        // every button.
        if(TimeUtils.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.top_plane:
                // Leaving through the top bar saves the current form as a draft before closing,
                // including licenseUrl whether it is a local path or an uploaded URL, so initView
                // can restore it next time.
                BusinessAuthPaySpData spData = new BusinessAuthPaySpData();
                spData.companyName = et_company_name.getText().toString();
                spData.orgCode = et_code.getText().toString();
                spData.name = et_name.getText().toString();
                spData.phone = et_phone.getText().toString();
                spData.province = province;
                spData.city = city;
                spData.town = town;
                spData.address = address;
                spData.licenseUrl = licenseUrl;

                String shareTag = "businessAuthPzy" + SPManager.getCurrentUserId(this);
                SPUtils.setObject(shareTag, shareTag, spData);
                finish();
                break;
            case R.id.img_comp_pic:
                goTakeCompPic();
                break;
            case R.id.tv_address:
                selectCityImp();
                break;
            case R.id.tv_confirm:
                // addCompany validates first and may go through the face check before anything is
                // sent.
                addCompany();
                break;
        }
    }

    private void selectCityImp() {
        // currentLocation is created on first use so that show() below can read its fields. The
        // callback writes both currentLocation, to preselect next time, and the activity's address
        // fields, for submission.
        if (currentLocation == null) {
            currentLocation = new UserLocation();
        }
        AddressNoViewComponent.getInstance(this, null, null
                        , null, null, false, "确认",
                new AddressNoViewComponent.CallBack() {

                    @Override
                    public void onCallBackCity(String province, String city, String district, String details) {
                        currentLocation.province = province;
                        currentLocation.city = city;
                        currentLocation.district = district;
                        currentLocation.details = details;
                        BusinessAuthPayActivity.this.province = province;
                        BusinessAuthPayActivity.this.city = city;
                        BusinessAuthPayActivity.this.town = district;
                        BusinessAuthPayActivity.this.address = details;
                        tv_address.setText(BusinessAuthPayActivity.this.province + BusinessAuthPayActivity.this.city + BusinessAuthPayActivity.this.town
                        +BusinessAuthPayActivity.this.address);
                    }
                }).show(currentLocation.province, currentLocation.city
                ,  currentLocation.district,  currentLocation.details);
    }

    /**
     * Loads the user's saved company record with a GET by userId and copies each non-empty field
     * into the form, leaving fields the server omits unchanged. Network errors are ignored, and a
     * non-OK reply shows its message as a toast.
     */
    private void getCompany() {
        Map<String, Object> map = new ArrayMap<String, Object>();
        String currentUserId = SPManager.getCurrentUserId(this);
        map.put("userId", currentUserId);
        Utils.GetDefaultMapRequestGet(map, "/member/user/company/get",
                new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String reponse) {
                        // The response is dropped when the screen is no longer active, since the
                        // code below touches views.
                        if (!thisViewActive()) {
                            return;
                        }
                        MyLog.i("getCompany", "respose:" + reponse);
                        RestObjectModel rest = Utils.getRestObjectFromString(reponse);
                        if (rest.isOk()) {
                            // The record is read from the "data" member of the response; a null
                            // result leaves the form untouched.
                            BusinessAuthPaySpData authPaySpData = JSONUtil.getData("data", reponse, BusinessAuthPaySpData.class);
                            if (authPaySpData != null) {
                                licenseUrl = authPaySpData.licenseUrl;
                                if (!TextUtils.isEmpty(licenseUrl)) {
                                    // Unlike the draft path, this load decodes as a bitmap and
                                    // caches the source data on disk.
                                    Glide.with(BusinessAuthPayActivity.this).load(licenseUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic);
                                    img_del_1.setVisibility(View.VISIBLE);
                                }

                                if (!TextUtils.isEmpty(authPaySpData.companyName)) {
                                    et_company_name.setText(authPaySpData.companyName);
                                }
                                if (!TextUtils.isEmpty(authPaySpData.orgCode)) {
                                    et_code.setText(authPaySpData.orgCode);
                                }
                                if (!TextUtils.isEmpty(authPaySpData.name)) {
                                    et_name.setText(authPaySpData.name);
                                }
                                if (!TextUtils.isEmpty(authPaySpData.phone)) {
                                    et_phone.setText(authPaySpData.phone);
                                }
                                if (!TextUtils.isEmpty(authPaySpData.province)) {
                                    province = authPaySpData.province;
                                    city = authPaySpData.city;
                                    town = authPaySpData.town;
                                }
                                if (!TextUtils.isEmpty(authPaySpData.address)) {
                                    address = authPaySpData.address;
                                }
                                tv_address.setText(province + city + town
                                        +address);
                            }
                        } else {
                            showToastMessage(rest.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks the required fields in order and stops at the first empty one with a toast. For
     * example, a filled name and code but an empty phone gives "填写法人电话号码" without checking the
     * address or licence. The address check looks only at the detail address, not at province or
     * city.
     */
    private void addCompany() {
        String companyName = et_company_name.getText().toString();
        String orgCode = et_code.getText().toString();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            showToastMessage("填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(orgCode)) {
            showToastMessage("填写统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToastMessage("填写法人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToastMessage("填写法人电话号码");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToastMessage("填写公司地址");
            return;
        }
        if (TextUtils.isEmpty(licenseUrl)) {
            showToastMessage("上传营业执照");
            return;
        }
        // The same map serves both the direct request below and the face-check path, where
        // openRealCheck hands it on to auth.
        Map<String, Object> map = new ArrayMap<String, Object>();
        map.put("companyName", companyName);
        map.put("orgCode", orgCode);
        map.put("name", name);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("town", town);
        map.put("address", address);
        map.put("licenseUrl", licenseUrl);

        // When aliAuth reports no face verification, the request is deferred to openRealCheck, and
        // the map reaches the server only if that check succeeds.
        if(!UserRoleData.aliAuth()){//未认证到人脸识别
            openRealCheck(map);
            return;
        }
        Utils.GetDefaultMapJsonRequest(map, "/member/user/company/add",
                new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String reponse) {
                        if (!thisViewActive()) {
                            return;
                        }
                        MyLog.i("addCompany", "respose:" + reponse);
                        RestObjectModel rest = Utils.getRestObjectFromString(reponse);
                        if (rest.isOk()) {
                            //上报成功
                            SPUtils.setObject("businessAuthPzy" + SPManager.getCurrentUserId(BusinessAuthPayActivity.this),
                                    "businessAuthPzy" + SPManager.getCurrentUserId(BusinessAuthPayActivity.this),
                                    null);
                            // Without payment the screen closes one second after the toast. With
                            // payment PayBusinessDialogActivity opens, and this screen stays until
                            // a PayCompanySuccessEvent arrives.
                            if(!needPay) {
                                showToastMessage("已申请企业认证");
                                Handler handler=new Handler();
                                handler.postDelayed(new Runnable() {  //延时关闭页面
                                    @Override
                                    public void run() {finish(); }
                                },1000);
                            }else{
                                Intent intent = PayBusinessDialogActivity.getIntent(BusinessAuthPayActivity.this);
                                startActivity(intent);
                            }
                        } else {
                            showToastMessage(rest.getMessage());
                        }
                    }
                });
    }

    private void openRealCheck(final Map<String, Object> map) {
        // The dialog cannot be cancelled, so the user must finish the face check. A true result
        // submits the prepared map via auth; false shows a failure toast and nothing is sent.
        RequestAliFaceDialog dialog = new RequestAliFaceDialog();
        dialog.setCancelable(false);
        dialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override public void onFaceEnd(boolean result) {
                if(result){
                    auth(map);
                }else{
                    showToastMessage("认证失败");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "aliFace");
    }

    /**
     * Sends the same add request after a successful face check and handles the reply exactly as
     * addCompany does, so a change to the submit handling has to be made in both places.
     */
    private void auth(final Map<String, Object> map) {
        Utils.GetDefaultMapJsonRequest(map, "/member/user/company/add",
                new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String reponse) {
                        if (!thisViewActive()) {
                            return;
                        }
                        MyLog.i("addCompany", "respose:" + reponse);
                        RestObjectModel rest = Utils.getRestObjectFromString(reponse);
                        if (rest.isOk()) {
                            //上报成功
                            SPUtils.setObject("businessAuthPzy" + SPManager.getCurrentUserId(BusinessAuthPayActivity.this),
                                    "businessAuthPzy" + SPManager.getCurrentUserId(BusinessAuthPayActivity.this),
                                    null);
                            if(!needPay) {
                                showToastMessage("已申请企业认证");
                                Handler handler=new Handler();
                                handler.postDelayed(new Runnable() {  //延时关闭页面
                                    @Override
                                    public void run() {finish(); }
                                },1000);
                            }else{
                                Intent intent = PayBusinessDialogActivity.getIntent(BusinessAuthPayActivity.this);
                                startActivity(intent);
                            }
                        } else {
                            showToastMessage(rest.getMessage());
                        }
                    }
                });
    }

    private void goTakeCompPic() {
        // Opens the picker for a single image from the gallery with the camera disabled; the
        // result returns to onActivityResult under INTENT_SELECT_IMG.
        MediaOptions.Builder builder = new MediaOptions.Builder();
        builder.canSelectMulti(false);
        builder
                .selectMode(0)
                .setCommitText("保 存")
                .setCanGoCamera(false)
                .setTopText("营业执照")
                .setMaxSelectItem(1)
        ;
        MediaOptions options = builder.build();
        Intent intent = new Intent(BusinessAuthPayActivity.this, MediaPickerActivity.class);
        intent.putExtra("extra_media_options", options);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the current image and
        // licenseUrl unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_IMG:
                    ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                    if (mediaItems != null && mediaItems.size() > 0) {
                        for (MediaItem mediaItem : mediaItems) {
                            // The cropped file is used when the picker produced a crop, otherwise
                            // the original. This local path is shown at once and kept in
                            // licenseUrl until the upload succeeds.
                            licenseUrl = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(this) : mediaItem.getPathCropped(this);
                            MyLog.i(getLogTag(), "licenseUrl:" + licenseUrl);
                            Glide.with(this).load(licenseUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCompPic);
                            img_del_1.setVisibility(View.VISIBLE);

                            // The literal 1 is appended as text, so user "42" with time string T
                            // gives "user/head/menu/pic/42_T1.png".
                            String objectKey = "user/head/menu/pic/" + SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + 1 + ".png";
                            upLoadingFile(licenseUrl, objectKey);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows a loading dialog while the file is sent asynchronously to object storage under the
     * given key. The dialog is dismissed on success and on failure.
     */
    private void upLoadingFile(String localFile, String Objectkey) {
        if (ossUtils == null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }
        loadingDialog = LoadingDialog.show(this, "上传中"
                , false, null);
        MyLog.i(getLogTag(), "obj:" + Objectkey + "  localFile:" + localFile);
        ossUtils.asynPutObject(this, Objectkey, localFile, new OSSUpLoadUtils.OnLoadingListener() {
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
                // On success licenseUrl switches from the local path to the resource host plus the
                // returned storage path, which is what a later submit sends.
                licenseUrl = ApiPaths.host("https://res.example/") + ossPath;
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                MyLog.i(getLogTag(), "upLoadingFaile");
                // A failure hands the request back to reUpLoadingFile with this same listener, so
                // a later success still updates licenseUrl.
                ossUtils.reUpLoadingFile(putObjectRequest, this);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus keeps no reference to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; it closes this screen once payment has succeeded, which ends
     * the needPay path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPayCompanySuccessEvent(PayCompanySuccessEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * These start as empty strings so the address text shows nothing for unset parts; addCompany
     * requires only address to be non-empty.
     */
    String province = "";
    String city = "";
    String town = "";
    String address = "";
}
